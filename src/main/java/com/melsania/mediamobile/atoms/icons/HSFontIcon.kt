/*
 * Draws one glyph from the bundled soul_icons font onto a Compose Canvas, taking the right-to-left
 * glyph when the layout is RTL and the icon has one. HSFontIcon reads the context, density and
 * layout direction, loads the typeface once per context and builds a native Paint sized in pixels.
 * drawIconText then centres the glyph horizontally and shifts it vertically by the requested
 * alignment. If the font fails to load, an error is logged and nothing is drawn.
 */
package com.melsania.mediamobile.atoms.icons

import android.graphics.Paint
import android.graphics.Typeface

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat

import com.melsania.mediamobile.icons.FontIcon
import com.melsania.mediasdk.mobile.fused.R
import com.norbelor.media.internal.obf.logging.Logger

private const val TAG = "HSFontIcon"

/**
 * Icon drawn as a glyph of the bundled soul_icons font.
 *
 * @param size icon size; converted to pixels and used as the text size.
 */
@Composable
fun HSFontIcon(
    icon: FontIcon,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    color: Color = LocalContentColor.current,
    shadow: Shadow = Shadow.None,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val layoutDirection = LocalLayoutDirection.current
    val context = LocalContext.current
    val density = LocalDensity.current

    // Convert the dp size to pixels for the paint's text size.
    val sizePx = with(density) { size.toPx() }
    val glyphSize = sizePx

    // The null result of getFont is cached too, so a missing font returns early on every
    // recomposition without retrying.
    val typeface = remember(context) {
        val tf = ResourcesCompat.getFont(context, R.font.soul_icons)
        if (tf == null) {
            Logger.error(TAG, "soul_icons font failed to load — icons will render blank")
        }
        tf
    } ?: return
    // When the icon has no RTL glyph, src is used, so RTL layouts still get a character.
    val glyph = (if (layoutDirection == LayoutDirection.Rtl) {
        icon.srcRtl ?: icon.src
    } else {
        icon.src
    }).toString()

    val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize = sizePx
        this.color = color.toArgb()
        isAntiAlias = true
        // Only a real shadow adds a shadow layer, so plain icons draw without one.
        if (shadow != Shadow.None) {
            setShadowLayer(
                shadow.blurRadius,
                shadow.offset.x,
                shadow.offset.y,
                shadow.color.toArgb(),
            )
        }
    }

    Canvas(modifier = modifier.size(size)) {
        drawIconText(alignment, glyphSize, textPaint, typeface, glyph, scope = this)
    }
}

private fun drawIconText(
    alignment: Alignment.Vertical,
    sizePx: Float,
    textPaint: Paint,
    typeface: Typeface,
    glyph: String,
    scope: DrawScope,
) {
    // A quarter of the size moves the glyph up or down; for example, a 24dp icon at density 2 is
    // 48px, so Top raises it by 12px and Bottom lowers it by 12px.
    val offsetY = when (alignment) {
        Alignment.Top -> -sizePx / 4
        Alignment.Bottom -> sizePx / 4
        else -> 0f
    }

    scope.drawContext.canvas.nativeCanvas.apply {
        textPaint.typeface = typeface
        // The y value is the text baseline, so it sits half the size below the centre; at 48px
        // with a centre of 24, the baseline is 48 before the offset.
        drawText(
            glyph,
            scope.center.x,
            sizePx / 2 + scope.center.y + offsetY,
            textPaint,
        )
    }
}
