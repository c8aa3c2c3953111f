/*
 * Turns a colour string from a template into a Compose Color. The enum entries carry display names
 * for five palette families of ten shades each. The companion resolves a string in one of two
 * ways: it parses it as hex when it starts with "#", or otherwise matches it against those display
 * names and returns the matching top-level color constant. Names that match nothing give
 * Color.Unspecified, while malformed hex is left to the platform parser. The composable entry
 * point only delegates, so both entry points give identical results.
 */
package com.melsania.mediamobile.themes.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ColorMap(val value: String) {

    /**
     * Each value string is the exact key that fromColorTemplate compares against, so editing one
     * changes which template text resolves to which shade.
     */
    WASPGOLD01("Wasp Gold 01"),
    WASPGOLD02("Wasp Gold 02"),
    WASPGOLD03("Wasp Gold 03"),
    WASPGOLD04("Wasp Gold 04"),
    WASPGOLD05("Wasp Gold 05"),
    WASPGOLD06("Wasp Gold 06"),
    WASPGOLD07("Wasp Gold 07"),
    WASPGOLD08("Wasp Gold 08"),
    WASPGOLD09("Wasp Gold 09"),
    /**
     * Lookup goes by the value "Wasp Gold 10", not by this constant's name.
     */
    WASPGOLD010("Wasp Gold 10"),

    MARVELBLUE01("Marvel Blue 01"),
    MARVELBLUE02("Marvel Blue 02"),
    MARVELBLUE03("Marvel Blue 03"),
    MARVELBLUE04("Marvel Blue 04"),
    MARVELBLUE05("Marvel Blue 05"),
    MARVELBLUE06("Marvel Blue 06"),
    MARVELBLUE07("Marvel Blue 07"),
    MARVELBLUE08("Marvel Blue 08"),
    MARVELBLUE09("Marvel Blue 09"),
    MARVELBLUE10("Marvel Blue 10"),

    CINEMAPINK01("Cinema Pink 01"),
    CINEMAPINK02("Cinema Pink 02"),
    CINEMAPINK03("Cinema Pink 03"),
    CINEMAPINK04("Cinema Pink 04"),
    CINEMAPINK05("Cinema Pink 05"),
    CINEMAPINK06("Cinema Pink 06"),
    CINEMAPINK07("Cinema Pink 07"),
    CINEMAPINK08("Cinema Pink 08"),
    CINEMAPINK09("Cinema Pink 09"),
    CINEMAPINK10("Cinema Pink 10"),

    BINGEBLUE01("Binge Blue 01"),
    BINGEBLUE02("Binge Blue 02"),
    BINGEBLUE03("Binge Blue 03"),
    BINGEBLUE04("Binge Blue 04"),
    BINGEBLUE05("Binge Blue 05"),
    BINGEBLUE06("Binge Blue 06"),
    BINGEBLUE07("Binge Blue 07"),
    BINGEBLUE08("Binge Blue 08"),
    BINGEBLUE09("Binge Blue 09"),
    BINGEBLUE10("Binge Blue 10"),

    PANTHERGREY01("Panther Grey 01"),
    PANTHERGREY02("Panther Grey 02"),
    PANTHERGREY03("Panther Grey 03"),
    PANTHERGREY04("Panther Grey 04"),
    PANTHERGREY05("Panther Grey 05"),
    PANTHERGREY06("Panther Grey 06"),
    PANTHERGREY07("Panther Grey 07"),
    PANTHERGREY08("Panther Grey 08"),
    PANTHERGREY09("Panther Grey 09"),
    PANTHERGREY10("Panther Grey 10");


    /**
     * The lookup needs no entry instance, so callers reach it as ColorMap.fromColorTemplate.
     */
    companion object {


        /**
         * The annotation restricts this function to composition, though it computes nothing
         * composable; non-UI code can call fromColorTemplate directly.
         */
        @Composable
        fun fromTemplate(color: String): Color = fromColorTemplate(color = color)


        /**
         * Resolves a "#..." hex string or a palette name such as "Wasp Gold 01" to a color;
         * unknown names give [Color.Unspecified].
         */
        fun fromColorTemplate(color: String): Color {

            // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and returns an ARGB int.
            // For example, "#FF0000" becomes opaque red. A malformed string like "#XYZ" throws
            // IllegalArgumentException instead of falling through to Unspecified.
            if (color.startsWith("#")) return Color(android.graphics.Color.parseColor(color))

            // Matching is exact and case-sensitive, so "wasp gold 01" or "Wasp Gold 1" reaches the
            // else branch.
            return when (color) {


                WASPGOLD01.value -> WaspGold01
                WASPGOLD02.value -> WaspGold02
                WASPGOLD03.value -> WaspGold03
                WASPGOLD04.value -> WaspGold04
                WASPGOLD05.value -> WaspGold05
                WASPGOLD06.value -> WaspGold06
                WASPGOLD07.value -> WaspGold07
                WASPGOLD08.value -> WaspGold08
                WASPGOLD09.value -> WaspGold09
                WASPGOLD010.value -> WaspGold10

                MARVELBLUE01.value -> MarvelBlue01
                MARVELBLUE02.value -> MarvelBlue02
                MARVELBLUE03.value -> MarvelBlue03
                MARVELBLUE04.value -> MarvelBlue04
                MARVELBLUE05.value -> MarvelBlue05
                MARVELBLUE06.value -> MarvelBlue06
                MARVELBLUE07.value -> MarvelBlue07
                MARVELBLUE08.value -> MarvelBlue08
                MARVELBLUE09.value -> MarvelBlue09
                MARVELBLUE10.value -> MarvelBlue10

                CINEMAPINK01.value -> CinemaPink01
                CINEMAPINK02.value -> CinemaPink02
                CINEMAPINK03.value -> CinemaPink03
                CINEMAPINK04.value -> CinemaPink04
                CINEMAPINK05.value -> CinemaPink05
                CINEMAPINK06.value -> CinemaPink06
                CINEMAPINK07.value -> CinemaPink07
                CINEMAPINK08.value -> CinemaPink08
                CINEMAPINK09.value -> CinemaPink09
                CINEMAPINK10.value -> CinemaPink10

                BINGEBLUE01.value -> BingeBlue01
                BINGEBLUE02.value -> BingeBlue02
                BINGEBLUE03.value -> BingeBlue03
                BINGEBLUE04.value -> BingeBlue04
                BINGEBLUE05.value -> BingeBlue05
                BINGEBLUE06.value -> BingeBlue06
                BINGEBLUE07.value -> BingeBlue07
                BINGEBLUE08.value -> BingeBlue08
                BINGEBLUE09.value -> BingeBlue09
                BINGEBLUE10.value -> BingeBlue10

                // Input must spell "Grey" as in the entry values; "Panther Gray 01" matches
                // nothing even though the target constants are spelled Gray.
                PANTHERGREY01.value -> PantherGray01
                PANTHERGREY02.value -> PantherGray02
                PANTHERGREY03.value -> PantherGray03
                PANTHERGREY04.value -> PantherGray04
                PANTHERGREY05.value -> PantherGray05
                PANTHERGREY06.value -> PantherGray06
                PANTHERGREY07.value -> PantherGray07
                PANTHERGREY08.value -> PantherGray08
                PANTHERGREY09.value -> PantherGray09
                PANTHERGREY10.value -> PantherGray10
                else -> Color.Unspecified

            }


        }

    }


}
