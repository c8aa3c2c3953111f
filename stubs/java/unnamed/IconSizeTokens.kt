/*
 * Stand-in for the design system's icon-size tokens, which the SDK's theme reads and which can't
 * be had here: the called members only.
 */
package unnamed

import androidx.compose.ui.unit.dp

object IconSizeTokens {
    val iconSize01 = 16.dp
    val iconSize03 = 20.dp
    val iconSize04 = 24.dp
    val iconSize05 = 28.dp
    val iconSize06 = 32.dp
    val iconSize07 = 40.dp
    val iconSize08 = 48.dp
    val iconSize09 = 56.dp
    val iconSize10 = 64.dp
}
