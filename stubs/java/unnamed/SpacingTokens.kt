/*
 * Stand-in for the design system's spacing tokens, which the SDK's theme reads and which can't be
 * had here: the called members only, on the same scale as the SDK's tablet spacings.
 */
package unnamed

import androidx.compose.ui.unit.dp

object SpacingTokens {
    val space00 = 0.dp
    val space01 = 2.dp
    val space02 = 4.dp
    val space03 = 8.dp
    val space04 = 12.dp
    val space05 = 16.dp
    val space06 = 20.dp
    val space07 = 24.dp
    val space08 = 32.dp
    val space09 = 40.dp
    val space10 = 48.dp
    val space11 = 56.dp
    val space12 = 64.dp
    val space13 = 80.dp
    val space14 = 96.dp
    val space15 = 112.dp
    val space16 = 128.dp
    val space17 = 148.dp
    val space18 = 172.dp
    val space19 = 200.dp
    val space20 = 232.dp
}
