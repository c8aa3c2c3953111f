/*
 * Shows a splash image, checks the app version with a server, and then either holds on a
 * forced-upgrade dialog or opens MainActivity after a three-second delay. In onCreate it reads
 * stored flags, picks the splash image, starts the version check, refreshes pack and OTT data for
 * verified users, and queries the install referrer when the tour flag is false. The Rx
 * subscription and the referrer connection are released in onDestroy.
 */
package cyvodor.mobile.`in`

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Date
import cyvodor.mobile.`in`.api.CheckAPIService
import cyvodor.mobile.`in`.model.Version.version
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.ActivePackViewModel
import cyvodor.mobile.`in`.viewmodel.OTTViewModel

/**
 * Navigation to MainActivity starts from a version check whose result does not force an upgrade,
 * or from a failed one.
 */
class SplashScreenActivity : AppCompatActivity() {
    private val preferencesHelper = SharedPreferencesHelper()
    private val checkAPIService = CheckAPIService()
    /**
     * Holds the version-check subscription so onDestroy can dispose it and stop its result from
     * being delivered afterwards.
     */
    private val disposable = CompositeDisposable()
    private lateinit var ottViewModel: OTTViewModel
    private lateinit var referrerClient: InstallReferrerClient
    private lateinit var activePackViewModel: ActivePackViewModel
    private val version: CheckPackage = CheckPackage()
    private var isTour: Boolean = true
    private var isAuth: Boolean = false
    private lateinit var campaignId: String
    private var check: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        ottViewModel = ViewModelProvider(this).get(OTTViewModel::class.java)
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        activePackViewModel =
            ViewModelProvider(this).get(ActivePackViewModel::class.java)
        // Each !! throws if the helper returns null, so onCreate requires these four preferences
        // to be non-null. isAuth gates the pack and OTT fetches below, and isTour gates the
        // referrer query.
        isAuth = preferencesHelper.getIsVerified()!!
        check = preferencesHelper.getLangSelected()!!
        isTour = preferencesHelper.getIsTour()!!
        campaignId = preferencesHelper.getCompanion()!!
        val identifier = version.checkIdentifier(this)
        // The image depends on the identifier. "3" shows the stored splash image when one is saved
        // and falls back to the bundled splash_logo otherwise. "13" always shows splash_bd. Any
        // other value loads nothing into splash_img.
        if (identifier == "3") {
            if (preferencesHelper.getSplashImage().isNullOrEmpty()) {
                Glide.with(this)
                    .load(R.drawable.splash_logo)
                    .fitCenter()
                    .into(findViewById<ImageView>(R.id.splash_img))
            } else {
                Glide.with(this)
                    .load(preferencesHelper.getSplashImage())
                    .fitCenter()
                    .into(findViewById<ImageView>(R.id.splash_img))
            }
        } else if (identifier == "13") {
            Glide.with(this)
                .load(R.drawable.splash_bd)
                .fitCenter()
                .into(findViewById<ImageView>(R.id.splash_img))
        }
        val today: Date = Date()

        // Only this call leads to navigation, through its asynchronous result; the pack, OTT and
        // referrer requests below do not delay or trigger it.
        checkVersion()

        if (isAuth) {
            // Compares the text of the stored expiry with the text of the current Date, and a
            // result of zero or less fetches active packs; for example, identical strings give 0
            // and trigger the fetch.
            if (preferencesHelper.getExpiry().toString().compareTo(today.toString()) <= 0) {
                activePackViewModel.getActivePacks()
            }

            ottViewModel.getOTT()
        }

        if (!isTour) {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            // The listener runs later. An OK response stores the referrer only when it is
            // non-empty, unsupported and unavailable responses and disconnection are only logged,
            // and any other response code does nothing.
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            if (!response.installReferrer.isNullOrEmpty()) {
                                preferencesHelper.saveRefferID(response.installReferrer)
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> Log.d(
                            "referrer",
                            "not supported"
                        )
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> Log.d(
                            "referrer",
                            "service unavailable"
                        )
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    Log.d("referrer", "service disconnected")
                }
            })
        }

        val appLinkIntent = intent
        val appLinkAction = appLinkIntent.action
        val appLinkData = appLinkIntent.data


    }

    /**
     * After 3000 ms this starts MainActivity and finishes the splash screen, so Back does not
     * return to it. It is reached from the version check's non-forced success path and from its
     * error path.
     */
    private fun splashScreen() {
        Handler().postDelayed({
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }, 3000L)
    }

    /**
     * Sends the app version, identifier and stored phone text to the version API on a new thread,
     * and handles the single result on the main thread. The try block only catches exceptions
     * thrown while building or subscribing to the request; failures of the request itself arrive
     * in onError.
     */
    private fun checkVersion() {
        try {
            val appVersion = version.checkVersion(this)
            val identifier = version.checkIdentifier(this)
            val packageName = version.getPackageName(this)
            disposable.add(
                checkAPIService.getVersionAPI(
                    appVersion,
                    identifier,
                    preferencesHelper.getPhone().toString()
                )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<version>() {
                        override fun onSuccess(res: version) {
                            // A forced upgrade shows a dialog that cannot be cancelled, whose
                            // button opens the store page for this package. This branch does not
                            // call splashScreen, so the app never moves past the splash screen on
                            // this path.
                            if (res.result.forceUpgrade) {
                                MaterialAlertDialogBuilder(
                                    this@SplashScreenActivity,
                                    R.style.MaterialAlertDialog_Material3
                                )
                                    .setCancelable(false)
                                    .setMessage(res.result.message)
                                    .setPositiveButton(
                                        resources.getString(R.string.accept)
                                    ) { dialog, wich ->
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(
                                                    "market://details?id=$packageName"
                                                )
                                            )
                                        )
                                    }
                                    .show()
                            } else {
                                // A server campaign id is saved only when the stored one is empty,
                                // so the first saved value is kept. The operator logo and splash
                                // image are overwritten whenever present. Because the splash image
                                // was already loaded in onCreate, a newly saved image appears only
                                // on a later launch.
                                res.result.campaignId?.let {
                                    if (preferencesHelper.getCompanion()!!.isEmpty()) {
                                        preferencesHelper.saveCompanion(it)
                                    }
                                }
                                res.result.operatorLogo?.let {
                                    preferencesHelper.saveOperatorImage(it)
                                }

                                res.result.splashScreenImage?.let {
                                    preferencesHelper.saveSplashImage(it)
                                }
                                splashScreen()
                            }
                        }

                        // A failed version check is ignored: the app goes on as if no upgrade
                        // were needed.
                        override fun onError(e: Throwable) {
                            splashScreen()
                        }
                    })
            )
        } catch (e: Exception) {
            // When this runs, nothing schedules navigation, so the activity stays on the splash
            // screen.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        // Cancels a pending version-check result. The referrer connection is ended next;
        // referrerClient is assigned in onCreate, and this call relies on that.
        disposable.dispose()
        referrerClient.endConnection()
        super.onDestroy()
    }
}
