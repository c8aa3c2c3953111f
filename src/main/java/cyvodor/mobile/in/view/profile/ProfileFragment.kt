/*
 * Shows the account and settings screen, building it once each time the view is created. The name,
 * phone and picture come from the values stored in SharedPreferencesHelper. Its verification flag
 * sets the sign-in label and decides whether the profile and order rows open their own screens or
 * the login screen. Other rows navigate through the generated ProfileFragmentDirections actions,
 * open web pages in a custom tab through Inappbrowser, or start store and share intents built from
 * the package name that CheckPackage returns.
 */
package cyvodor.mobile.`in`.view.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.Inappbrowser
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.SlientViewModel

class ProfileFragment : Fragment(R.layout.fragment_profile) {

    /**
     * Created for every view, but getSlientAPI is called only for verified users, and none of its
     * results are observed here.
     */
    private lateinit var slientViewModel: SlientViewModel

    /**
     * Supplies the verification flag, name, phone and profile image, and provides Logout.
     */
    private var prefHelper = SharedPreferencesHelper()

    private val appDetails = CheckPackage()

    /**
     * Set in onViewCreated before any tap can happen, so the rating and share listeners always see
     * a value.
     */
    private lateinit var DirName: String

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val browser = Inappbrowser()
        //initialize viewmodel
        slientViewModel = ViewModelProvider(this).get(SlientViewModel::class.java)

        //check the status of User Authentication

        if (prefHelper.getIsVerified() == true) {

            //initialize slientAPI
            view.findViewById<TextView>(R.id.sign_txt).text = "Sign Out"
            // Reached only when getIsVerified() returns exactly true; a false or null flag shows
            // "Login" instead.
            slientViewModel.getSlientAPI()

        } else {
            view.findViewById<TextView>(R.id.sign_txt).text = "Login"

        }

        view.findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            findNavController().navigateUp()
        }


        // This package name is used in both the store listing intent and the shared text.
        DirName = appDetails.getPackageName(requireContext())


        val contact = view.findViewById<LinearLayout>(R.id.contact_linear)


        // Contact opens for every user, whether signed in or not, unlike the profile and order
        // rows.
        contact.setOnClickListener {

            val action = ProfileFragmentDirections.actionProfileFragmentToContactFragment()
            findNavController().navigate(action)
        }

        view.findViewById<MaterialCardView>(R.id.about_us).setOnClickListener {

            val about = "https://vendor.example/about-us.html"

            // Builds a custom tab with the app's purple_200 toolbar color; the privacy row repeats
            // the same steps for its own page.
            val builder = CustomTabsIntent.Builder()

            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.purple_200))

            val customTabsIntent = builder.build()

            browser.openCustomTab(requireContext(), customTabsIntent, Uri.parse(about))
        }

        val profile = view.findViewById<LinearLayout>(R.id.profile_linear)
        profile.setOnClickListener {

            // The flag is read again on each tap rather than kept from view creation, so a change
            // made since then takes effect here.
            if (prefHelper.getIsVerified() == true) {
                val action = ProfileFragmentDirections.actionProfileFragmentToProfileEditFragment()
                findNavController().navigate(action)
            } else {
                val action = ProfileFragmentDirections.actionProfileFragmentToLoginFragment()
                findNavController().navigate(action)
            }

        }
        // Loads the stored profile image into the avatar, with a placeholder shown while it loads.
        Glide.with(this).load(prefHelper.getProfileImg()).placeholder(R.drawable.globe).fitCenter()
            .into(requireView().findViewById<CircleImageView>(R.id.usr_img))

        val privacy = view.findViewById<MaterialCardView>(R.id.privacy)

        privacy.setOnClickListener {
            val policy = "https://vendor.example/privacy-policy.html"

            val builder = CustomTabsIntent.Builder()

            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.purple_200))

            val customTabsIntent = builder.build()

            browser.openCustomTab(requireContext(), customTabsIntent, Uri.parse(policy))
        }

        view.findViewById<LinearLayout>(R.id.order_linear).setOnClickListener {

            if (prefHelper.getIsVerified() == true) {
                val action = ProfileFragmentDirections.actionProfileFragmentToOrderFragment()
                findNavController().navigate(action)
            } else {
                val action = ProfileFragmentDirections.actionProfileFragmentToLoginFragment()
                findNavController().navigate(action)
            }
        }

        // Sends a view intent with a market-scheme URI carrying this app's package name, so a
        // store app can show its listing.
        view.findViewById<LinearLayout>(R.id.rating_linear).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$DirName")
                )
            )
        }

        // Phone and name are shown as stored in preferences, without waiting for any network call.
        view.findViewById<TextView>(R.id.phone_txt).text = prefHelper.getPhone()
        view.findViewById<TextView>(R.id.usr_txt).text = prefHelper.getName()

        val signout = view.findViewById<LinearLayout>(R.id.signout_layout)

        signout.setOnClickListener {
            // Logout runs before navigating, so the login screen opens after the stored session
            // has been handled.
            prefHelper.Logout()

            val action = ProfileFragmentDirections.actionProfileFragmentToLoginFragment()
            findNavController().navigate(action)
        }
        // The version text comes from CheckPackage.checkVersion for the current context.
        view.findViewById<TextView>(R.id.version_txt).text =
            "Version: ${appDetails.checkVersion(requireContext())}"

        val lang = view.findViewById<LinearLayout>(R.id.preference)

        lang.setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToLanguageFragment()
            findNavController().navigate(action)
        }

        view.findViewById<LinearLayout>(R.id.share_linear).setOnClickListener {
            // Shares the store's web link for this package as plain text; createChooser with a
            // null title lets the user pick any app that accepts it.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND

                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=$DirName"
                )

                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }
}
