/*
 * Shows the dashboard's group chat screen. It reads flags and operator details from
 * SharedPreferencesHelper, wires taps to navigation actions, and fills a RecyclerView from
 * BrandHubViewModel. onViewCreated builds every listener and subscribes to the view model's brands
 * and loading data. onResume then requests the group list whenever the user is verified, so each
 * return to the screen refreshes it. Unverified users see only a prompt that leads to login. A
 * one-time guided tour over toolbar and bottom-bar items is marked done in preferences once it is
 * finished or cancelled.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.GroupDetailsAdapter
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class ChatMenuFragment : Fragment(R.layout.fragment_chat_menu) {

    /**
     * Created in onViewCreated and used again in onResume; this is valid because the fragment
     * lifecycle always runs onViewCreated before onResume.
     */
    private lateinit var viewmodel: BrandHubViewModel
    /**
     * Starts with an empty list; rows arrive through the brands observer, and each tapped row is
     * handed to groupClickListener.
     */
    private lateinit var groupListAdapter: GroupDetailsAdapter

    private val preferencesHelper = SharedPreferencesHelper()
    /**
     * These three flags are snapshots taken at the start of onViewCreated, so later changes in
     * preferences are not seen until the view is created again.
     */
    private var is_token: Boolean = false
    private var is_auth: Boolean = false
    private var is_tour: Boolean = false

    private val appDetails = CheckPackage()

    //profile viewmodel
    private lateinit var proViewModel: ProfileViewModel

    /**
     * Requests the messaging token as soon as the fragment object is constructed. The Task is kept
     * so onViewCreated can attach a second listener, and Task listeners still run if the task has
     * already completed. A successful result is cached through saveFCM.
     */
    private val getToken = FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val fcm = task.result
            preferencesHelper.saveFCM(fcm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comparing with true turns any value other than true, including null, into false.
        is_tour = preferencesHelper.getIsTour() == true
        is_auth = preferencesHelper.getIsVerified() == true
        is_token = preferencesHelper.getIsToken() == true

        // main_layout and guest_txt are shown exclusively: verified users get the content,
        // everyone else only the guest prompt.
        view.findViewById<ConstraintLayout>(R.id.main_layout).visibility =
            if (is_auth) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.guest_txt).visibility =
            if (!is_auth) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.guest_txt).setOnClickListener {
            findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToLoginFragment())
        }

        // The adapter reports the tapped Result, which groupClickListener turns into navigation
        // arguments.
        groupListAdapter = GroupDetailsAdapter(arrayListOf()) { grpdetails ->
            groupClickListener(grpdetails)
        }

        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes but not the fragment itself.
        viewmodel = ViewModelProvider(this).get(BrandHubViewModel::class.java)
        proViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        val is_auth = preferencesHelper.getIsVerified() == true
        //on back handler
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                requireActivity().finish()
            })

        //Save User Fcm Id
        if (!is_token && is_auth) {
            // Runs only for verified users whose token flag is not yet set. The same token Task
            // then passes the id, together with the saved phone, to ProfileViewModel.saveFCMToken.
            getToken.addOnSuccessListener { fcmId ->
                proViewModel.saveFCMToken(fcmId, "${preferencesHelper.getPhone()}")
            }

        }

        //Own Groups
        view.findViewById<MaterialCardView>(R.id.broad_card).setOnClickListener {
            findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToOwngrpFragment())
        }

        //Load Profile
        Glide.with(this).load(
            if (preferencesHelper.getProfileImg().isNullOrEmpty()) R.drawable.xclusive else preferencesHelper.getProfileImg()
        ).fitCenter().into(view.findViewById<CircleImageView>(R.id.xclusive_img))

        // The search icon is active only for verified users and navigates only when the field
        // holds more than whitespace.
        view.findViewById<TextInputLayout>(R.id.search_edt).setEndIconOnClickListener {
            if (is_auth) {
                val action = ChatMenuFragmentDirections.actionChatMenuFragmentToChatDetailsFragment("")
                // The check uses the trimmed text, but the untrimmed text is sent, so an entry of
                // "  news " arrives with its spaces.
                if (view.findViewById<TextInputLayout>(R.id.search_edt).editText?.text!!.trim().isNotEmpty()) {
                    action.setSearch(view.findViewById<TextInputLayout>(R.id.search_edt).editText?.text!!.toString())
                    findNavController().navigate(action)
                }
            }

        }

        // For unverified users the tap is ignored; nothing is shown to them.
        view.findViewById<MaterialCardView>(R.id.add_card).setOnClickListener {
            if (is_auth) findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToCreateFragment())
        }

        view.findViewById<CircleImageView>(R.id.xclusive_img).setOnClickListener {
            if (is_auth) findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToStoryFragment())
        }

        //Setup Rv Group
        view.findViewById<RecyclerView>(R.id.group_recycle).apply {
            adapter = groupListAdapter
            // Vertical, non-reversed list, so groups appear top to bottom in the adapter's order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        //Operator Logo
        val operator = preferencesHelper.getOperatorName()
        val operatorId = preferencesHelper.getOperatorID()
        val operatorImg = preferencesHelper.getOperatorImage()
        // All four operator values come from preferences and decide below whether the app bar
        // shows an image, a title or neither.
        val companion_id = preferencesHelper.getCompanion()

        // Unlike the other actions, this button sends unverified users to login instead of
        // ignoring the tap.
        view.findViewById<ImageButton>(R.id.sub).setOnClickListener {
            if (is_auth) findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToSubscriptionFragment())
            else findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToLoginFragment())
        }

        // The logo image from preferences takes precedence. Only when it is exactly an empty
        // string does the code fall back to the name-based title.
        if (operatorImg == "") {
            // A fixed logo is loaded only for this specific companion and operator id combination;
            // otherwise operator_logo keeps its layout visibility.
            if (companion_id == "680765" && (operatorId == 19 || operatorId == 1494)) {
                view.findViewById<View>(R.id.appbar_line).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.operator_logo).visibility = View.VISIBLE
                Glide.with(view.findViewById<ImageView>(R.id.operator_logo))
                    .load("https://media.example/entity/operator/logo/csr.png")
                    .fitCenter().into(view.findViewById<ImageView>(R.id.operator_logo))
            }

            // INVISIBLE rather than GONE keeps the title's space in the app bar layout.
            if (operator == "") {
                view.findViewById<TextView>(R.id.operator_title).visibility = View.INVISIBLE
            } else {
                // The operator name is shown only when checkIdentifier returns something other
                // than "3.1".
                if (appDetails.checkIdentifier(requireContext()) != "3.1") {
                    view.findViewById<View>(R.id.appbar_line).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.operator_title).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.operator_title).text = operator
                }
            }
        } else {
            //Show Operator Image
            view.findViewById<View>(R.id.appbar_line).visibility = View.VISIBLE
            // The title is hidden so that only the image stands for the operator.
            view.findViewById<TextView>(R.id.operator_title).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.operator_logo).visibility = View.VISIBLE

            Glide.with(view.findViewById<ImageView>(R.id.operator_logo)).load(operatorImg)
                .fitCenter().into(view.findViewById<ImageView>(R.id.operator_logo))
        }


        /* Noti Notification Badge*/
        val badgeNoti = BadgeDrawable.create(requireContext()).apply {
            isVisible = true
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.orange)
            badgeTextColor = ContextCompat.getColor(requireContext(), R.color.white)
            number = 1
        }

        /**
         * Show Instructions
         */
        val tapTarget =
            TapTargetSequence(requireActivity()).targets(
                TapTarget.forView(
                    requireActivity().findViewById(cyvodor.mobile.app.`in`.R.id.sub),
                    "Subscription Panel",
                    "Click here to avail or view the subscribed ott packages",
                ).dimColor(android.R.color.white).outerCircleColor(R.color.black)
                    .targetCircleColor(android.R.color.holo_orange_dark).transparentTarget(true)
                    .textColor(android.R.color.white).cancelable(true).targetRadius(15).id(1),
                TapTarget.forView(
                    requireActivity().findViewById(R.id.profile_menu),
                    "Profile",
                    "Click here to update the profile and language preference",
                ).dimColor(android.R.color.white).outerCircleColor(R.color.black)
                    .targetCircleColor(android.R.color.holo_orange_dark).transparentTarget(true)
                    .textColor(android.R.color.white).cancelable(true).targetRadius(15).id(2),
                TapTarget.forView(
                    requireActivity().findViewById(R.id.livetv_menu),
                    "Live TV Section",
                    "Click here to explore live news, sports & entertainment channels",
                ).dimColor(android.R.color.white).outerCircleColor(R.color.black)
                    .targetCircleColor(android.R.color.holo_orange_dark).transparentTarget(true)
                    .cancelable(true).textColor(android.R.color.white).targetRadius(15).id(2)
            )
                .listener(object : TapTargetSequence.Listener {
                    // Finishing and cancelling both set the tour flag, so the sequence is shown at
                    // most until the user completes or dismisses it once.
                    override fun onSequenceFinish() {
                        preferencesHelper.saveIsTour(true)
                    }

                    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget) {
                        preferencesHelper.saveIsTour(true)
                    }
                })

        // The targets are looked up in the activity's view tree, because the bottom bar items
        // belong to it and not only to this fragment's layout.
        if (!is_tour) tapTarget.start()
        view.findViewById<MaterialToolbar>(R.id.topAppBar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.notificationMenu -> {
                    // The notification menu item leads to the profile screen.
                    findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToProfileFragment())
                    true
                }

                else -> false
            }
        }

        // The chat item is selected before the listener is attached, so this initial selection
        // does not pass through onNavigationListener.
        view.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId =
            R.id.chat
        view.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnItemSelectedListener(onNavigationListener)

        // Observers use viewLifecycleOwner, which exists only once the view is created, so this
        // call must stay inside onViewCreated.
        ObserveViewModel()

        // Limits playback to the 40% to 80% part of the animation.
        view.findViewById<LottieAnimationView>(R.id.group_animation)
            .setMinAndMaxProgress(0.4F, 0.8F)
        view.findViewById<LottieAnimationView>(R.id.group_animation).playAnimation()
    }

    private fun getCurrentDate(): String {
        val currentDate = Calendar.getInstance().time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(currentDate)
    }

    private fun chatScreen() {
    }

    /**
     * Copies the tapped group's fields into navigation arguments; a null or empty name is replaced
     * by the title "no".
     */
    private fun groupClickListener(grpdetails: Result) {
        val action = ChatMenuFragmentDirections.actionChatMenuFragmentToGroupDetailsFragment()
        action.setGroupId(grpdetails.id)
        action.setTitle(if (grpdetails.name.isNullOrEmpty()) "no" else grpdetails.name)
        action.setOwnerPhone(grpdetails.phone)
        action.setIsAdmin(grpdetails.isChannelOwner)
        action.setOwnerName(grpdetails.creatorName)
        action.setFollowers(grpdetails.totalUser)
        action.setVerified(grpdetails.verified)
        findNavController().navigate(action)
    }

    /**
     * Each bottom bar item maps to one navigation action from this screen; ids with no branch do
     * nothing.
     */
    private val onNavigationListener = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.home_menu -> {
                findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToDashboardFragment())
            }

            R.id.sport_menu -> {
                findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToSportFragment())
            }

            R.id.livetv_menu -> {
                findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToLivetvFragment())
            }

            R.id.profile_menu -> {
                findNavController().navigate(ChatMenuFragmentDirections.actionChatMenuFragmentToMoreBottomFragment())
            }
        }
        // Returning false tells the bottom bar not to mark the tapped item as selected, so chat
        // stays highlighted while navigation happens.
        return@OnItemSelectedListener false
    }

    override fun onResume() {
        super.onResume()
        //Refresh Data
        if (preferencesHelper.getIsVerified() == true) {
            // Reads verification from preferences again rather than using is_auth, so a login that
            // happened elsewhere is seen on return.
            viewmodel.getAllListGrps()
        }
        //Sync Menu Navigation
        view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.apply {
            // Resets the highlighted bottom bar item to chat, for example after coming back from a
            // screen where another item was selected.
            selectedItemId = R.id.chat
        }
    }

    private fun ObserveViewModel() {
        viewmodel.brands.observe(viewLifecycleOwner) {
            // Only non-empty results reach the adapter, so an empty response leaves the previously
            // shown groups in place.
            if (it.data.size > 0) groupListAdapter.getGrpList(it.data)
        }

        // Swaps the loading animation and main_layout: while loading only the animation shows, and
        // afterwards only the content. The safe calls skip the update if the view is already gone.
        viewmodel.loading.observe(viewLifecycleOwner) { isloading ->

            if (isloading) {
                view?.findViewById<LottieAnimationView>(R.id.group_animation)?.visibility =
                    View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.main_layout)?.visibility =
                    View.GONE
            } else {
                view?.findViewById<LottieAnimationView>(R.id.group_animation)?.visibility =
                    View.GONE
                view?.findViewById<ConstraintLayout>(R.id.main_layout)?.visibility =
                    View.VISIBLE
            }
        }
    }

}
