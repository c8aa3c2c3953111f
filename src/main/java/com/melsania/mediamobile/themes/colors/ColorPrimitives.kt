/*
 * Defines the app's raw color palette as top-level Compose Color constants, written as 0xAARRGGBB
 * literals whose top byte is alpha. Numbered ramps per hue mostly run from light at 01 to dark at
 * 10. Later constants are built from earlier ones: aliases, translucent copies of Black and White,
 * and lists meant as gradient stops. Because of this, editing one ramp entry changes every alias
 * and list that names it.
 */
package com.melsania.mediamobile.themes.colors

import androidx.compose.ui.graphics.Color

val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)

val PantherGray01 = Color(0xFFE1E6F0)
val PantherGray02 = Color(0xFFCAD2E5)
val PantherGray03 = Color(0xFFB0BAD1)
val PantherGray04 = Color(0xFF8F98B2)
val PantherGray05 = Color(0xFF707A94)
val PantherGray06 = Color(0xFF4B5166)
val PantherGray07 = Color(0xFF373C4D)
val PantherGray08 = Color(0xFF202228)
val PantherGray09 = Color(0xFF16181F)
val PantherGray10 = Color(0xFF0F1014)
/**
 * PantherGray11 to 13 have alpha 0x99, which is 153/255 or about 0.6. Unlike 01 to 10, they blend
 * with whatever is drawn beneath them.
 */
val PantherGray11 = Color(0x99293038)
val PantherGray12 = Color(0x991F232B)
val PantherGray13 = Color(0x991D2227)

val MarvelBlue01 = Color(0xFFD1E8FF)
val MarvelBlue02 = Color(0xFFB4D5FA)
val MarvelBlue03 = Color(0xFF8CBFFA)
val MarvelBlue04 = Color(0xFF62A2F5)
val MarvelBlue05 = Color(0xFF3586F0)
val MarvelBlue06 = Color(0xFF095AE5)
val MarvelBlue07 = Color(0xFF0345A8)
val MarvelBlue08 = Color(0xFF052E75)
val MarvelBlue09 = Color(0xFF071D42)
val MarvelBlue10 = Color(0xFF071124)
/**
 * Color lists keep their order, so the first element is the start color. MarvelSky runs from
 * MarvelBlue06 to the darker MarvelBlue08.
 */
val MarvelSky = listOf(MarvelBlue06, MarvelBlue08)

val CinemaPink01 = Color(0xFFFFD6E8)
val CinemaPink02 = Color(0xFFFFB8D7)
val CinemaPink03 = Color(0xFFFF8FBF)
val CinemaPink04 = Color(0xFFFF66A8)
val CinemaPink05 = Color(0xFFFF338B)
val CinemaPink06 = Color(0xFFEB0066)
val CinemaPink07 = Color(0xFFAC0251)
val CinemaPink08 = Color(0xFF6F0134)
val CinemaPink09 = Color(0xFF470121)
val CinemaPink10 = Color(0xFF2F0016)

val SoulTeal01 = Color(0xFFA8FFF9)
val SoulTeal02 = Color(0xFF66FFFA)
val SoulTeal03 = Color(0xFF0FFFFF)
val SoulTeal04 = Color(0xFF09D4DB)
val SoulTeal05 = Color(0xFF07A8AD)
val SoulTeal06 = Color(0xFF02727A)
val SoulTeal07 = Color(0xFF02565C)
val SoulTeal08 = Color(0xFF02373D)
val SoulTeal09 = Color(0xFF022529)
val SoulTeal10 = Color(0xFF01161A)
val SoulTeal11 = Color(0xFF011624)

val BingeBlue01 = Color(0xFFCCEBFF)
val BingeBlue02 = Color(0xFFA8D9FF)
val BingeBlue03 = Color(0xFF7AC6FF)
val BingeBlue04 = Color(0xFF4DACFF)
val BingeBlue05 = Color(0xFF1492FF)
val BingeBlue06 = Color(0xFF0860C4)
val BingeBlue07 = Color(0xFF0544A3)
val BingeBlue08 = Color(0xFF042C7C)
val BingeBlue09 = Color(0xFF071C46)
val BingeBlue10 = Color(0xFF051129)

/**
 * CoralGrey10 is an alias holding the same value as PantherGray10, not a separate shade.
 */
val CoralGrey10 = PantherGray10
val Purple07 = Color(0xFF4820B6)

val InfiniteUniverse = listOf(BingeBlue05, BingeBlue06, CinemaPink06)

val StarkRed01 = Color(0xFFFFD9D6)
val StarkRed02 = Color(0xFFFFBFB8)
val StarkRed03 = Color(0xFFFF9A8F)
val StarkRed04 = Color(0xFFFF7066)
val StarkRed05 = Color(0xFFFF4538)
val StarkRed06 = Color(0xFFC7221C)
val StarkRed07 = Color(0xFF9E1510)
val StarkRed08 = Color(0xFF6B0D0D)
val StarkRed09 = Color(0xFF420909)
val StarkRed10 = Color(0xFF290606)

val HulkGreen01 = Color(0xFFC3FAD2)
val HulkGreen02 = Color(0xFF98F5AD)
val HulkGreen03 = Color(0xFF73E68E)
val HulkGreen04 = Color(0xFF43D160)
val HulkGreen05 = Color(0xFF2FA848)
val HulkGreen06 = Color(0xFF1C752B)
val HulkGreen07 = Color(0xFF155720)
val HulkGreen08 = Color(0xFF0F3814)
val HulkGreen09 = Color(0xFF0A240D)
val HulkGreen10 = Color(0xFF061407)

val HighlightGreen =Color(0xFF178C23)

val WaspGold01 = Color(0xFFFFE2A8)
val WaspGold02 = Color(0xFFFFCC75)
val WaspGold03 = Color(0xFFFAB132)
val WaspGold04 = Color(0xFFE09016)
val WaspGold05 = Color(0xFFBD7100)
val WaspGold06 = Color(0xFF804800)
val WaspGold07 = Color(0xFF613700)
val WaspGold08 = Color(0xFF402404)
val WaspGold09 = Color(0xFF261604)
val WaspGold10 = Color(0xFF140C04)

/**
 * BlueSoul climbs from the darkest blue through teal to White. Reversing the list reverses the
 * gradient direction.
 */
val BlueSoul = listOf(MarvelBlue09, MarvelBlue08, MarvelBlue06, SoulTeal03, White)
val MistyRain = listOf(PantherGray01, PantherGray03)
/**
 * copy(alpha = ...) keeps the RGB channels and replaces only alpha. The numeric suffix is the
 * opacity in percent; for example, Black32 is black at 0.32.
 */
val Black32 = Black.copy(alpha = 0.32f)
val Black64 = Black.copy(alpha = 0.64f)
val Black88 = Black.copy(alpha = 0.88f)
val Black80 = Black.copy(alpha = 0.8f)
val Black92 = Black.copy(alpha = 0.92f)
/**
 * Black0 is fully transparent black. It serves as the clear end of AsteroidDust, MidnightFog and
 * SelectableCardGradientList.
 */
val Black0 = Black.copy(alpha = 0.0f)

val White20 = White.copy(alpha = 0.2f)
val White60 = White.copy(alpha = 0.6f)
val DarkKnight = listOf(PantherGray09, PantherGray10)
val DeepSea = listOf(PantherGray10, MarvelBlue09)
val EternalInfinity = listOf(PantherGray10, SoulTeal09)
val WarmFlame = listOf(PantherGray10, StarkRed09)
val DesertRock = listOf(PantherGray10, WaspGold09)
val DelicateMoss = listOf(PantherGray10, HulkGreen09)
/**
 * Unlike the plain lists, this one pairs a stop offset in 0..1 with a color, and the offsets
 * ascend. Both edges are darker at 0.64 opacity, with a lighter band at 0.32 held flat between
 * offsets 0.4 and 0.6.
 */
val BladeMidnight = listOf(0f to Black64, 0.4f to Black32, 0.6f to Black32, 1f to Black64)
val AsteroidDust = listOf(Black0, Black88)
val MidnightFog = listOf(Black80, Black0)
val DisneyPlusBrand = Color(0xFF060322)

/**
 * Fades from black at 0.7 opacity down to transparent.
 */
val SelectableCardGradientList = listOf(
    Black.copy(alpha = 0.7f), Black0
)

val SubnavColorJioHotstar = listOf(
    Color(0xFF273B57),
    Color(0xFF263550),
    Color(0xFF42233D)
)

/**
 * The card backgrounds alias existing ramp shades. Four of them use step 07 of their hue, while
 * the fifth uses WaspGold06.
 */
val BackgroundCard01 = BingeBlue07
val BackgroundCard02 = CinemaPink07
val BackgroundCard03 = Purple07
val BackgroundCard04 = StarkRed07
val BackgroundCard05 = WaspGold06
