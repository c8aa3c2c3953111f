package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.StreamsViewPagerAdapter
import cyvodor.mobile.`in`.databinding.ActivityStreamsBinding
import cyvodor.mobile.`in`.model.streams.StreamItems
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel

/**
 * The streams feed full screen: the items of the feed's page ("pageId") in a vertical pager,
 * opened at the tapped one ("contentId"). The current page plays on one shared player.
 */
class StreamsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStreamsBinding
    private lateinit var player: ExoPlayer
    private lateinit var adapter: StreamsViewPagerAdapter
    private lateinit var playViewModel: PlayableViewModel
    private val appDetails = CheckPackage()
    private val preHelper = SharedPreferencesHelper()
    private var current = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val contentId = intent.getStringExtra("contentId").toString()
        val pageId = intent.getStringExtra("pageId").toString()

        player = ExoPlayer.Builder(this).build().apply { repeatMode = Player.REPEAT_MODE_ONE }
        adapter = StreamsViewPagerAdapter({ finish() }, { it == current }, player)
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current = position
                player.stop()
                adapter.notifyDataSetChanged()
                val item = adapter.items[position]
                binding.progressIndicator.visibility = View.VISIBLE
                playViewModel.getPlay(preHelper.getPhone().toString(), item.contentId, "", item.typeId,
                    appDetails.getDeviceID(this@StreamsActivity), pageId)
            }
        })

        val liveViewModel = ViewModelProvider(this)[LiveTvViewModel::class.java]
        playViewModel = ViewModelProvider(this)[PlayableViewModel::class.java]
        liveViewModel.ottPage.observe(this) { page ->
            adapter.items.clear()
            page.page.body.rows.forEach { row ->
                row.items.forEach {
                    adapter.items.add(StreamItems(row.styleId, it.text.title, it.typeId.toString(), it.media.thumbnail, it.id))
                }
            }
            adapter.notifyDataSetChanged()
            binding.pager.setCurrentItem(adapter.items.indexOfFirst { it.contentId == contentId }.coerceAtLeast(0), false)
        }
        playViewModel.playContent.observe(this) { play ->
            binding.progressIndicator.visibility = View.GONE
            if (play.message.playStatus && !play.url.playable.isNullOrEmpty()) {
                player.setMediaItem(MediaItem.fromUri(play.url.playable))
                player.prepare()
                player.play()
            } else if (!play.message.validationMessage.isNullOrEmpty()) {
                MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Material3)
                    .setMessage(play.message.validationMessage)
                    .setPositiveButton("close") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
        liveViewModel.getOttPage(pageId, appDetails.checkIdentifier(this), appDetails.checkCountryCode(this))
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
