/*
 * Draws a live badge: a red dot followed by a one-line label. LiveTagUi and LiveTagTextUi use
 * RedDotAnimation, a looping Lottie clip, while StaticLiveTagTextUi uses RedDot, a plain filled
 * circle. All three variants put the same test tags on their row and text, so tests cannot tell
 * them apart by tag alone.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediasdk.mobile.fused.R

/**
 * Test tags shared by every badge variant: the first goes on the row, the second on the label, and
 * the third on the animated dot.
 */
const val TAG_LIVE_TAG_UI = "tag_live_tag_ui"
const val TAG_LIVE_TAG_UI_TEXT = "tag_live_tag_ui_text"
const val TAG_RED_DOT_ANIMATION = "tag_red_dot_animation"

/**
 * The animated dot is shown even when text is empty. Only the label is skipped, so in that case
 * the badge is just the dot.
 */
@Composable
fun LiveTagUi(
    text: String,
    modifier: Modifier = Modifier,
    dotSize: Dp = HotstarTheme.spacings.space03,
    style: TextStyle = HotstarTheme.typography.captionSemiBold2
) {
    Row(
        modifier = modifier.testTag(TAG_LIVE_TAG_UI),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The animated dot's box is twice dotSize, so with the default space03 it is two space03
        // wide and tall.
        RedDotAnimation(
            modifier = Modifier.size(dotSize * 2)
        )
        Spacer(modifier = Modifier.width(HotstarTheme.spacings.space01))
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.testTag(TAG_LIVE_TAG_UI_TEXT),
                color = Color.Unspecified,
                maxLines = 1,
                style = style,
            )
        }
    }
}

/**
 * Emits nothing at all for empty text. Otherwise it shows a static dot with space02 of padding on
 * both sides.
 */
@Composable
fun StaticLiveTagTextUi(
    text: String,
    modifier: Modifier = Modifier,
    dotSize: Dp = HotstarTheme.spacings.space02,
    style: TextStyle = HotstarTheme.typography.captionSemiBold2,
) {
    if (text.isNotEmpty()) {
        Row(
            modifier = modifier.testTag(TAG_LIVE_TAG_UI),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(HotstarTheme.spacings.space02))
            RedDot(
                modifier = Modifier.size(dotSize)
            )
            Spacer(modifier = Modifier.width(HotstarTheme.spacings.space02))
            Text(
                text = text,
                modifier = Modifier.testTag(TAG_LIVE_TAG_UI_TEXT),
                color = HotstarTheme.colors.onImage,
                maxLines = 1,
                style = style
            )
        }
    }
}

/**
 * Like LiveTagUi, but it emits nothing for empty text and colors the label with onImage. Its
 * default dotSize is space02, so the animated box defaults to twice space02.
 */
@Composable
fun LiveTagTextUi(
    text: String,
    modifier: Modifier = Modifier,
    dotSize: Dp = HotstarTheme.spacings.space02,
    style: TextStyle = HotstarTheme.typography.captionSemiBold2
) {
    if (text.isNotEmpty()) {
        Row(
            modifier = modifier.testTag(TAG_LIVE_TAG_UI),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RedDotAnimation(
                modifier = Modifier.size(dotSize * 2)
            )
            Spacer(modifier = Modifier.width(HotstarTheme.spacings.space01))
            Text(
                text = text,
                modifier = Modifier.testTag(TAG_LIVE_TAG_UI_TEXT),
                color = HotstarTheme.colors.onImage,
                maxLines = 1,
                style = style
            )
        }
    }
}

@Composable
fun RedDot(
    modifier: Modifier = Modifier
) {
    // The theme color is read during composition and then captured by the draw lambda below.
    val redDotColor = HotstarTheme.colors.redDot
    Canvas(
        modifier = modifier
    ) {
        // With no radius or center given, the circle is centered and fills the smaller side of the
        // canvas.
        drawCircle(color = redDotColor)
    }
}

@Composable
fun RedDotAnimation(
    modifier: Modifier = Modifier
) {
    // The composition is null until the raw resource is parsed, and nothing is drawn until then.
    // The cacheKey lets every dot share one parsed composition.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = R.raw.red_dot_lottie
        ),
        cacheKey = "red_dot_lottie"
    )
    // Int.MAX_VALUE is the value Lottie treats as repeat forever, so the dot pulses endlessly.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.testTag(TAG_RED_DOT_ANIMATION),
    )
}
