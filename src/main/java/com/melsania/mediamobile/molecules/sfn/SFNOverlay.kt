/*
 * Shows a translucent full-screen overlay that lists label/value stat pairs, with buttons to take
 * a snapshot (landscape only), copy the stats as text, and close. The snapshot path runs from its
 * button through checkPermissionAndSnapshot, which below API 33 may first ask for storage write
 * permission. It then reaches takeSnapshot, which captures the composing view to a bitmap and
 * saves it off the main thread. The permission launcher's callback re-enters takeSnapshot only on
 * grant. The close button and system back both end in the caller's onClose.
 */
package com.melsania.mediamobile.molecules.sfn

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.melsania.mediamobile.atoms.icons.HSFontIcon
import com.melsania.mediamobile.icons.FontIcon
import com.melsania.mediamobile.icons.SoulIcons
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.WatchTheme
import com.melsania.mediamobile.util.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Public so UI tests can locate the close button by this tag.
 */
const val TAG_SFN_OVERLAY_CLOSE = "TAG_SFN_OVERLAY_CLOSE"
//region SFN Overlay
@Composable
fun SFNButton(icon: FontIcon, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The whole icon is the touch target; size and tint come from the theme, so all overlay
    // buttons look alike.
    HSFontIcon(
        icon = icon,
        modifier = modifier.clickable { onClick() },
        size = HotstarTheme.spacings.space07,
        color = HotstarTheme.colors.onImage
    )
}
@Composable
fun SFNOverlaySpace(
    modifier: Modifier = Modifier,
    statsList: List<Pair<String, String>>,
    statsTitle: String = "",
    onStart: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    val context = LocalContext.current
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()

    // Looked up on every recomposition; used only by the copy button.
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val configuration = LocalConfiguration.current
    // Read from LocalConfiguration, so rotating recomposes the overlay and shows or hides the
    // snapshot button.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Registered for this composition; a denied permission ends here silently, with no snapshot
    // and no message.
    val permissionLauncher = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if(isGranted){
            takeSnapshot(context, coroutineScope, view)
        }
    }

    // While the overlay is composed, system back is intercepted and treated like the close button.
    BackHandler(onBack = onClose)

    // Keyed on Unit, so onStart runs once when the overlay enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onStart()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                HotstarTheme.colors.overlay.copy(alpha = 0.6f),
                RectangleShape
            )
            .testTag("TAG_SFN_OVERLAY")
            // Consumes clicks on the overlay
            .clickable {
            }
    ) {
        // The trailing two-argument callback gets an empty body, so whatever it reports is ignored
        // here.
        StatsForNerdsUi(
            list = statsList,
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .padding(bottom = HotstarTheme.spacings.space05),
            title = statsTitle
        ) { _, _ -> }
        Row(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = HotstarTheme.spacings.space06)) {
            //Snapshot Button is only available in Landscape Mode
            if (isLandscape) {
            SFNButton(icon = SoulIcons.screenshot, modifier = Modifier) {
                // Snapshot on press
                checkPermissionAndSnapshot(
                    context = context,
                    coroutineScope = coroutineScope,
                    permissionLauncher = permissionLauncher,
                    view = view
                )
            }}
            Spacer(modifier = Modifier.size(HotstarTheme.spacings.space04))
            SFNButton(icon = SoulIcons.copy) {
                // Each pair becomes one "label: value" line; for example,
                // [("fps","60"),("codec","h264")] copies as "fps: 60\ncodec: h264". An empty list
                // copies an empty string.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        "stats data",
                        statsList.joinToString("\n") { "${it.first}: ${it.second}" }
                    )
                )
                Toast.makeText(context, "Stats details are copied! ", Toast.LENGTH_LONG).show()
            }
            Spacer(modifier = Modifier.size(HotstarTheme.spacings.space04))
            SFNButton(
                icon = SoulIcons.close,
                modifier = Modifier.testTag(TAG_SFN_OVERLAY_CLOSE)
            ) {
                onClose()
            }
            // Trailing gap keeps the close button away from the screen edge.
            Spacer(modifier = Modifier.size(WatchTheme.spaces.sfnCloneButtonEndPadding))
        }
    }
}

private fun checkPermissionAndSnapshot(
    context: Context,
    coroutineScope: CoroutineScope,
    permissionLauncher: ActivityResultLauncher<String>,
    view: View
) {
    // Request Write_External_Storage before [Android13/API 33]
    if (Build.VERSION.SDK_INT < 33) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Request a permission
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Returning here defers the capture to the launcher callback, so nothing is saved
            // before the user answers the permission prompt.
            return
        }
    }
    // Take snapshot
    takeSnapshot(context, coroutineScope, view)
}

private fun takeSnapshot(
    context: Context,
    coroutineScope: CoroutineScope,
    view: View
) {
    // Captures the view that hosts this composition, so the result includes whatever that view
    // draws, not only the overlay.
    view.toBitmap(
        onBitmapReady = { bitmap ->
            // Writes the image on the I/O dispatcher, then toasts on success
            coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    // Saving runs on the IO dispatcher to keep disk writes off the main thread; if
                    // it throws, the success toast below is skipped.
                    DeviceUtils.saveImage(bitmap, context)
                }
                // After withContext returns, execution is back on the composition scope's
                // dispatcher, where showing a Toast is allowed.
                Toast.makeText(context, "Snapshot for stats saved!", Toast.LENGTH_LONG).show()
            }
        },
        onBitmapError = { exception ->
            Toast.makeText(context, "Snapshot for stats failed: ${exception.message}", Toast.LENGTH_LONG).show()
        }
    )
}

/**
 * Obtains a bitmap from a given view.
 *
 * @param onBitmapReady code to be executed when bitmap available.
 * @param onBitmapError code to be executed if there is an exception when generating bitmap.
 */
private fun View.toBitmap(onBitmapReady: (Bitmap) -> Unit, onBitmapError: (Exception) -> Unit) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A zero width or height makes createBitmap throw; the catch below turns that into
            // onBitmapError.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // A context that is not an Activity throws ClassCastException here, which is also
            // reported through onBitmapError.
            val window = (context as Activity).window
            val xy = IntArray(2)
            // PixelCopy takes window coordinates, so the view's offset is needed; for example, a
            // 1920x1032 view at (0, 48) gives Rect(0, 48, 1920, 1080).
            getLocationInWindow(xy)
            val x = xy[0]
            val y = xy[1]
            val rect = Rect(x, y, x + width, y + height)
            // The copy is asynchronous; its result arrives on a main-looper Handler, so both
            // callbacks may touch the UI.
            PixelCopy.request(window, rect, bmp, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    onBitmapReady(bmp)
                } else {
                    onBitmapError(Exception("PixelCopy failed: $copyResult"))
                }
            }, Handler(Looper.getMainLooper()))
        } else {
            // Before API 26, the view is redrawn into a software canvas instead; RGB_565 drops the
            // alpha channel and the result is delivered synchronously.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bmp)
            draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
            onBitmapReady(bmp)
        }
    } catch (e: Exception) {
        // Only exceptions thrown synchronously land here; PixelCopy failures arrive later as a
        // non-success copyResult.
        onBitmapError(e)
    }
}
//end-endregion SFN Overlay
