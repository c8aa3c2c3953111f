/*
 * Stand-in for the design system's corner-shape tokens, which the SDK's theme reads and which
 * can't be had here: the called members only, as plain rounded-corner shapes.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    val radius00 = RoundedCornerShape(0.dp)
    val radius01 = RoundedCornerShape(4.dp)
    val radius02 = RoundedCornerShape(8.dp)
    val radius03 = RoundedCornerShape(12.dp)
    val radius04 = RoundedCornerShape(16.dp)
}
