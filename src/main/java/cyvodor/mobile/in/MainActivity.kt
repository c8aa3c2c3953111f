package cyvodor.mobile.`in`

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer
import cyvodor.mobile.`in`.model.promo.PromoVideoRes

/**
 * The app's one host activity after the splash: activity_main holds the NavHostFragment of the
 * navigation graph app_details, whose destinations are the app's screens.
 */
class MainActivity : AppCompatActivity() {

    /** The promo player that PromoVideoFragment shows; it plays on when the promo closes. */
    var exoPlayer: ExoPlayer? = null

    /** The promo whose action the promo screen offers, and how its video is turned. */
    var allPromo: PromoVideoRes? = null
    var videoOrientation: String? = null

    /** Nothing in this build opens a picture-in-picture window for the promo, so none is left to close. */
    fun closePiP() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
