package cyvodor.mobile.`in`.view.chat

import android.content.ComponentName
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.SplashScreenActivity
import cyvodor.mobile.`in`.api.PollAPIService
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.BroadCastFragment
import cyvodor.mobile.`in`.view.dashboard.ChatFragment
import cyvodor.mobile.`in`.view.profile.FollowPollFragment
import cyvodor.mobile.`in`.view.profile.GoLiveFragment
import cyvodor.mobile.`in`.view.profile.PollScreenFragment
import cyvodor.mobile.`in`.view.profile.QRCodeFragment
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.idle
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.recreated
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AppChat
import standin.Backend

/**
 * Channels, their chat and polls, and creators' pages, from the program's start through the chat
 * tab, against the stand-in's channels (stubs/backend/data/chat) and IM service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ChatTest {
    private val prefs get() = SharedPreferencesHelper(RuntimeEnvironment.getApplication())
    private lateinit var podcastService: ServiceController<PlaybackService>

    @Before
    fun start() {
        Backend.start()
        prefs.Logout()
        // The home screen binds the podcast player service, as a device would let it.
        val app = RuntimeEnvironment.getApplication()
        podcastService = Robolectric.buildService(PlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), podcastService.get().onBind(null))
    }

    @After
    fun stop() {
        podcastService.destroy()
    }

    @Test
    fun aFoundChannelIsJoinedThenLeftFromItsMenu() {
        val main = chatTab(ASHA)
        val list = view<RecyclerView>(main, R.id.group_recycle)
        await { names(list).containsAll(listOf("Cricket Buzz", "Morning Ragas")) }
        assertFalse(names(list).contains("Film Club"))

        search(main, "film")
        val found = view<RecyclerView>(main, R.id.search_recycle)
        await { names(found) == listOf("Film Club") }
        val row = found.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.fow_btn).performClick()
        await { found.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.fow_btn)?.visibility == View.GONE }

        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { navController(main).currentDestination?.id == R.id.groupDetailsFragment }
        assertEquals("Film Club", view<TextView>(main, R.id.grp_title).text.toString())
        view<View>(main, R.id.menu_btn).performClick()
        val leave = sheetView<View>(main, R.id.leave_card)
        assertEquals(View.VISIBLE, leave.visibility)
        leave.performClick()
        await { navController(main).currentDestination?.id == R.id.chatMenuFragment }
        await {
            val names = main.findViewById<RecyclerView?>(R.id.group_recycle)?.let { names(it) }.orEmpty()
            names.contains("Cricket Buzz") && !names.contains("Film Club")
        }
    }

    @Test
    fun aChannelIsCreatedThenEditedByItsOwner() {
        val main = chatTab(ASHA)
        val nav = navController(main)
        view<View>(main, R.id.add_card).performClick()
        await { nav.currentDestination?.id == R.id.createFragment }
        view<View>(main, R.id.free_chl).performClick()
        await { nav.currentDestination?.id == R.id.createChannelFragment }
        view<EditText>(main, R.id.name_edt).setText("Spice Trail")
        view<EditText>(main, R.id.desc_edt).setText("Street food walks")
        view<View>(main, R.id.cate_card).performClick()
        val categories = sheetView<RecyclerView>(main, R.id.category_recycle)
        await { categories.childCount > 1 }
        categories.getChildAt(1).performClick()
        await { view<TextView>(main, R.id.category_txt).text.toString() == "News" }
        view<View>(main, R.id.create_grp).performClick()
        await { nav.currentDestination?.id == R.id.chatMenuFragment }
        assertEquals("Channel created successfully", ShadowToast.getTextOfLatestToast())
        await { main.findViewById<RecyclerView?>(R.id.group_recycle)?.let { names(it) }.orEmpty().contains("Spice Trail") }

        openChannel(main, "Spice Trail")
        view<View>(main, R.id.menu_btn).performClick()
        sheetView<View>(main, R.id.edit_card).performClick()
        await { nav.currentDestination?.id == R.id.createChannelFragment }
        val name = view<EditText>(main, R.id.name_edt)
        await { name.text.toString() == "Spice Trail" }
        assertEquals("News", view<TextView>(main, R.id.category_txt).text.toString())
        assertEquals("Street food walks", view<EditText>(main, R.id.desc_edt).text.toString())
        name.setText("Spice Trail Walks")
        view<View>(main, R.id.create_grp).performClick()
        await { nav.currentDestination?.id == R.id.chatMenuFragment }
        assertEquals("Channel updated successfully", ShadowToast.getTextOfLatestToast())
        await { main.findViewById<RecyclerView?>(R.id.group_recycle)?.let { names(it) }.orEmpty().contains("Spice Trail Walks") }
    }

    @Test
    fun theOwnerBroadcastsToAChannelAndAddsAMemberForItsQrCode() {
        val main = chatTab(ASHA)
        openChannel(main, "Cricket Buzz")
        await { view<View>(main, R.id.post_layout)?.visibility == View.VISIBLE }
        view<EditText>(main, R.id.chatbox).setText("Toss at 6 pm")
        view<View>(main, R.id.send_btn).performClick()
        await { texts(main.findViewById(R.id.mgs_recycle), R.id.usrmgs).contains("Toss at 6 pm") }

        tab(main, 3)
        val members = awaitValue { view<RecyclerView>(main, R.id.members_recycle) }
        await { names(members) == listOf(VIKRAM) }
        val phone = view<TextInputLayout>(main, R.id.txt_box).editText!!
        phone.setText("90000")
        view<View>(main, R.id.add_btn).performClick()
        assertEquals("Please enter 10 digit mobile number", ShadowToast.getTextOfLatestToast())
        phone.setText("9000000001")
        view<View>(main, R.id.add_btn).performClick()
        await { names(members) == listOf(VIKRAM, "9000000001") }
        view<View>(main, R.id.banner_btn).performClick()
        val qr = view<ImageView>(main, R.id.qr_img)
        await { qr.visibility == View.VISIBLE && qr.drawable != null }

        // The channel's row in the list shows its last broadcast.
        view<View>(main, R.id.details_back).performClick()
        await { navController(main).currentDestination?.id == R.id.chatMenuFragment }
        await {
            main.findViewById<RecyclerView?>(R.id.group_recycle)?.let { row(it, "Cricket Buzz") }
                ?.findViewById<TextView>(R.id.group_by)?.text.toString() == "Toss at 6 pm"
        }

        // The last tab, Go live, is shown again when the channel is opened again.
        openChannel(main, "Cricket Buzz")
        tab(main, 4)
        view<View>(main, R.id.details_back).performClick()
        openChannel(main, "Cricket Buzz")
        await { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.firstOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.group_detali_container) is GoLiveFragment }
        assertEquals(4, view<TabLayout>(main, R.id.group_detail_tab).selectedTabPosition)

        // A broadcast sent just before the owner picks another tab still becomes the channel's last.
        tab(main, 0)
        view<EditText>(main, R.id.chatbox).setText("Rain delay")
        view<View>(main, R.id.send_btn).performClick()
        view<TabLayout>(main, R.id.group_detail_tab).getTabAt(1)!!.select()
        commitNow(main)
        idle()
        view<View>(main, R.id.details_back).performClick()
        await {
            main.findViewById<RecyclerView?>(R.id.group_recycle)?.let { row(it, "Cricket Buzz") }
                ?.findViewById<TextView>(R.id.group_by)?.text.toString() == "Rain delay"
        }
    }

    @Test
    fun aChannelsTabShowsItsPageAgainWhenTheActivityIsRecreated() {
        var main = chatTab(ASHA)
        openChannel(main, "Cricket Buzz")
        listOf(BroadCastFragment::class, ChatFragment::class, PollScreenFragment::class, QRCodeFragment::class).forEachIndexed { index, kind ->
            tab(main, index)
            main = recreated(main)
            await { kind.isInstance(page(main)) && page(main)!!.view != null }
        }
        view<View>(main, R.id.details_back).performClick()
        openChannel(main, "Morning Ragas")
        tab(main, 2)
        main = recreated(main)
        await { page(main) is FollowPollFragment && page(main)!!.view != null }
    }

    @Test
    fun aChatMessageIsSentAndAnEmptyOneIsNot() {
        val main = chatTab(ASHA)
        openChannel(main, "Morning Ragas")
        tab(main, 1)
        val messages = awaitValue { view<RecyclerView>(main, R.id.mgs_recycle) }
        val box = view<EditText>(main, R.id.chatbox)
        box.setText("Good morning!")
        view<View>(main, R.id.send_btn).performClick()
        await { texts(messages, R.id.usrmgs).contains("Good morning!") && box.text.isEmpty() }
        assertEquals(ASHA, texts(messages, R.id.username)[texts(messages, R.id.usrmgs).indexOf("Good morning!")])

        val sent = messages.adapter!!.itemCount
        box.setText("   ")
        view<View>(main, R.id.send_btn).performClick()
        repeat(10) { idle() }
        assertEquals(sent, messages.adapter!!.itemCount)
        assertEquals("   ", box.text.toString())
    }

    @Test
    fun aSearchTabPickedBeforeTheResultsComeShowsThem() {
        val main = chatTab(ASHA)
        search(main, "vikram")
        commitNow(main)
        // The Users tab, picked while the search's answer is still on its way.
        view<TabLayout>(main, R.id.search_tabLayout).getTabAt(1)!!.select()
        await { names(view(main, R.id.search_recycle)) == listOf("Vikram Sen") }
    }

    @Test
    fun aFollowerVotesOnceAndTheOwnerSeesTheCount() {
        val follower = chatTab(VIKRAM)
        openChannel(follower, "Cricket Buzz")
        tab(follower, 2)
        val polls = awaitValue { view<RecyclerView>(follower, R.id.poll_recycle)?.takeIf { it.childCount > 0 } }
        val poll = polls.getChildAt(0)
        assertEquals("Who wins the final?", poll.findViewById<TextView>(R.id.questionTextView).text.toString())
        assertEquals(View.GONE, poll.findViewById<View>(R.id.option3Button).visibility)
        poll.findViewById<View>(R.id.option2Button).performClick()
        await { ShadowToast.getTextOfLatestToast() == "Success" }
        await { !polls.getChildAt(0).findViewById<View>(R.id.option1Button).isEnabled }

        // A second vote of the same user is refused.
        val again = PollAPIService().putVotePoll("p1", VIKRAM, ASHA, "g1", "1").blockingGet()
        assertEquals(409, again.statusCode)

        follower.finish()
        val owner = chatTab(ASHA)
        openChannel(owner, "Cricket Buzz")
        tab(owner, 2)
        val list = awaitValue { view<RecyclerView>(owner, R.id.poll_recycle)?.takeIf { it.childCount > 0 } }
        row(list, "Who wins the final?")!!.performClick()
        await { navController(owner).currentDestination?.id == R.id.voteResultFragment }
        await { view<TextView>(owner, R.id.op2_txt).text.toString() == "Chennai = 1" }
        assertEquals("Mumbai = 0", view<TextView>(owner, R.id.op1_txt).text.toString())
        assertEquals("Who wins the final?", view<TextView>(owner, R.id.polltopic_txt).text.toString())
    }

    @Test
    fun aCreatorEditsTheirPageAndFollowsAnother() {
        val main = chatTab(ASHA)
        val nav = navController(main)
        openChannel(main, "Cricket Buzz")
        view<View>(main, R.id.owner_card).performClick()
        await { nav.currentDestination?.id == R.id.storyFragment }
        await { view<TextView>(main, R.id.profile_txt).text.toString() == "Asha Rao" }
        val posts = awaitValue { view<RecyclerView>(main, R.id.page01List)?.takeIf { it.childCount > 0 } }
        assertEquals(listOf("https://youtu.be/kitchen01aa"), texts(posts, R.id.post_txt))

        // A post is added through the posts sheet's link dialog, and deleted from the page.
        view<View>(main, R.id.posts_fab).performClick()
        sheetView<View>(main, R.id.link_card).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.qus_name) != null } }
        dialog.findViewById<EditText>(R.id.qus_name).setText("https://youtu.be/newpost0001")
        dialog.findViewById<View>(R.id.submit_btn).performClick()
        await { ShadowToast.getTextOfLatestToast() == "Posts Created successfully..." }
        // Closing the sheet lists the new post.
        nav.popBackStack()
        await { posts(main).contains("https://youtu.be/newpost0001") }
        val added = posts(main).indexOf("https://youtu.be/newpost0001")
        view<RecyclerView>(main, R.id.page01List).getChildAt(added).findViewById<View>(R.id.del_btn).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await { posts(main) == listOf("https://youtu.be/kitchen01aa") }

        // The name is edited, and set back.
        for (name in listOf("Asha R", "Asha Rao")) {
            view<View>(main, R.id.edit_profile_img).performClick()
            val field = view<TextInputLayout>(main, R.id.edt_pro_edt)
            field.editText!!.setText(name)
            field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Name changed successfully..." }
            await { view<TextView>(main, R.id.profile_txt).text.toString() == name }
            ShadowToast.reset()
        }

        // Another creator, found by name: their channels, and a follow.
        nav.popBackStack(R.id.chatMenuFragment, false)
        search(main, "vikram")
        await { view<TextView>(main, R.id.msg_txt).visibility == View.VISIBLE }
        assertEquals("No results found for vikram.Try searching for some other word or name.",
            view<TextView>(main, R.id.msg_txt).text.toString())
        view<TabLayout>(main, R.id.search_tabLayout).getTabAt(1)!!.select()
        val users = view<RecyclerView>(main, R.id.search_recycle)
        await { names(users) == listOf("Vikram Sen") }
        users.getChildAt(0).findViewById<View>(R.id.info_btn).performClick()
        val follow = sheetView<View>(main, R.id.follow_card)
        await { follow.visibility == View.VISIBLE }
        follow.performClick()
        await { nav.currentDestination?.id == R.id.chatDetailsFragment }
        users.getChildAt(0).performClick()
        await { nav.currentDestination?.id == R.id.followersProfileFragment }
        // Their other tab and back, picked before their profile has come.
        commitNow(main)
        view<TabLayout>(main, R.id.story_tabLayout).apply { getTabAt(1)!!.select(); getTabAt(0)!!.select() }
        await { view<TextView>(main, R.id.profile_txt).text.toString() == "Vikram Sen" }
        view<TabLayout>(main, R.id.story_tabLayout).getTabAt(1)!!.select()
        await { view<RecyclerView>(main, R.id.grp_recycle)?.let { names(it) } == listOf("Film Club", "Morning Ragas") }
    }

    @Test
    fun aCreatorsPageShowsItsPostsAgainWhenTheActivityIsRecreated() {
        val main = chatTab(ASHA)
        openChannel(main, "Cricket Buzz")
        view<View>(main, R.id.owner_card).performClick()
        await { posts(main) == listOf("https://youtu.be/kitchen01aa") }
        val again = recreated(main)
        await { posts(again) == listOf("https://youtu.be/kitchen01aa") }

        navController(again).popBackStack(R.id.chatMenuFragment, false)
        search(again, "vikram")
        view<TabLayout>(again, R.id.search_tabLayout).getTabAt(1)!!.select()
        awaitValue { view<RecyclerView>(again, R.id.search_recycle).getChildAt(0) }.performClick()
        await { navController(again).currentDestination?.id == R.id.followersProfileFragment }
        await { view<TextView>(again, R.id.profile_txt).text.toString() == "Vikram Sen" }
        val third = recreated(again)
        await { view<TextView>(third, R.id.profile_txt).text.toString() == "Vikram Sen" && third.findViewById<View>(R.id.page01List) != null }
    }

    private fun chatTab(phone: String): AppCompatActivity {
        prefs.saveIsVerified(true)
        prefs.savePhone(phone)
        prefs.saveIsTour(true)
        prefs.saveCustomerID(if (phone == ASHA) "100001" else "100002")
        val main = startApp()
        val nav = navController(main)
        try {
            await { nav.currentDestination?.id == R.id.dashboardFragment }
        } catch (e: AssertionError) {
            throw AssertionError("the app stayed at " + nav.currentDestination?.label + " " + nav.currentDestination?.displayName, e)
        }
        main.findViewById<View>(R.id.chat).performClick()
        await { nav.currentDestination?.id == R.id.chatMenuFragment && main.findViewById<View>(R.id.group_recycle) != null }
        await { AppChat.savedToken(phone) == prefs.getFCM() }
        return main
    }

    private fun search(main: AppCompatActivity, text: String) {
        val field = view<TextInputLayout>(main, R.id.search_edt)
        field.editText!!.setText(text)
        field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        await { navController(main).currentDestination?.id == R.id.chatDetailsFragment }
    }

    /** Opens a channel of the chat tab's list. */
    private fun openChannel(main: AppCompatActivity, name: String) {
        val nav = navController(main)
        await { nav.currentDestination?.id == R.id.chatMenuFragment }
        awaitValue { main.findViewById<RecyclerView?>(R.id.group_recycle)?.let { row(it, name) } }.performClick()
        await { nav.currentDestination?.id == R.id.groupDetailsFragment }
    }

    /** The page that a channel's tab shows. */
    private fun page(main: AppCompatActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.findFragmentById(R.id.group_detali_container)

    /** A view of the screen, once it is there. */
    private fun <T : View> view(main: AppCompatActivity, id: Int): T = awaitValue { main.findViewById<T>(id) }

    /** Selects a tab of a channel's page, and lets its page take the place of the one shown. */
    private fun tab(main: AppCompatActivity, index: Int) {
        view<TabLayout>(main, R.id.group_detail_tab).getTabAt(index)!!.select()
        idle()
    }

    /**
     * Lets the screen's and its tabs' pending fragment changes take place now, as on a device they
     * do while an answer is still on its way.
     */
    private fun commitNow(main: AppCompatActivity) {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        host.childFragmentManager.executePendingTransactions()
        host.childFragmentManager.fragments.forEach { it.childFragmentManager.executePendingTransactions() }
    }

    /** A view of the bottom sheet that is showing. */
    private fun <T : View> sheetView(main: AppCompatActivity, id: Int): T = awaitValue {
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .firstNotNullOfOrNull { it.view?.findViewById<T>(id) }
    }

    /** The list's row whose group_name is this. */
    private fun row(list: RecyclerView, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.group_name).text.toString() == name }

    /** The links of the posts that a creator's page shows. */
    private fun posts(main: AppCompatActivity): List<String> =
        main.findViewById<RecyclerView?>(R.id.page01List)?.let { texts(it, R.id.post_txt) }.orEmpty()

    /** The texts of one view of each row of a list. */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** The group names that a list shows. */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.group_name).text.toString() }

    /** The program's start: the splash checks the version, then MainActivity shows its first screen. */
    private fun startApp(): AppCompatActivity {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val splash = shadowOf(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        awaitValue { splash.peekNextStartedActivity() }
        return Robolectric.buildActivity(MainActivity::class.java, splash.nextStartedActivity).setup().get()
    }

    companion object {
        /** Customers of the stand-in's store: Asha runs Cricket Buzz, Vikram Film Club and Morning Ragas. */
        const val ASHA = "9876543210"
        const val VIKRAM = "9123456780"
    }
}
