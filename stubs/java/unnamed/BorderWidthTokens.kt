/*
 * Stand-in for the design system's border-width tokens, which the SDK's theme reads and which
 * can't be had here: the called members only.
 */
package unnamed

import androidx.compose.ui.unit.dp

object BorderWidthTokens {
    val borderWidth00 = 0.dp
    val borderWidth01 = 1.dp
    val borderWidth02 = 2.dp
    val borderWidth03 = 3.dp
    val borderWidth04 = 4.dp
    val borderWidth05 = 6.dp
}
