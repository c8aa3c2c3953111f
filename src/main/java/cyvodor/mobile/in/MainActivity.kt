package cyvodor.mobile.`in`

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's one host activity after the splash: activity_main holds the NavHostFragment of the
 * navigation graph app_details, whose destinations are the app's screens.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
