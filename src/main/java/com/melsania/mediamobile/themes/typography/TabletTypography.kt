package com.melsania.mediamobile.themes.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import unnamed.TabletTextStyles

// The parameter after defaultColor keeps its default value, so the styles are passed by name.
fun getTabletTypography(defaultFontFamily: FontFamily, defaultColor: Color) =
    getTypographyDefault(
        defaultFontFamily,
        defaultColor,
        displayBold1 = TabletTextStyles.displayBold1,
        displayBold2 = TabletTextStyles.displayBold2,
        displayBold3 = TabletTextStyles.displayBold3,
        titleBold1 = TabletTextStyles.titleBold1,
        titleBold2 = TabletTextStyles.titleBold2,
        titleBold3 = TabletTextStyles.titleBold3,
        titleSemiBold1 = TabletTextStyles.titleSemiBold1,
        titleSemiBold2 = TabletTextStyles.titleSemiBold2,
        titleSemiBold3 = TabletTextStyles.titleSemiBold3,
        subtitleSemiBold1 = TabletTextStyles.subtitleSemiBold1,
        subtitleSemiBold2 = TabletTextStyles.subtitleSemiBold2,
        bodySemiBold1 = TabletTextStyles.bodySemiBold1,
        bodySemiBold2 = TabletTextStyles.bodySemiBold2,
        bodySemiBold3 = TabletTextStyles.bodySemiBold3,
        bodyRegular1 = TabletTextStyles.bodyRegular1,
        bodyRegular2 = TabletTextStyles.bodyRegular2,
        bodyRegular3 = TabletTextStyles.bodyRegular3,
        bodyBold1 = TabletTextStyles.bodyBold1,
        bodyBold2 = TabletTextStyles.bodyBold2,
        captionSemiBold1 = TabletTextStyles.captionSemiBold1,
        captionSemiBold2 = TabletTextStyles.captionSemiBold2,
        captionSemiBold3 = TabletTextStyles.captionSemiBold3,
        captionRegular1 = TabletTextStyles.captionRegular1,
        captionRegular2 = TabletTextStyles.captionRegular2,
        captionRegular3 = TabletTextStyles.captionRegular3,
        buttonBold1 = TabletTextStyles.buttonBold1,
        buttonBold2 = TabletTextStyles.buttonBold2,
        buttonBold3 = TabletTextStyles.buttonBold3,
        buttonSemiBold1 = TabletTextStyles.buttonSemiBold1,
        buttonSemiBold2 = TabletTextStyles.buttonSemiBold2,
        buttonSemiBold3 = TabletTextStyles.buttonSemiBold3,
        overlineSemiBold = TabletTextStyles.overlineSemiBold,
        overlineRegular = TabletTextStyles.overlineRegular,
        labelSemiBold1 = TabletTextStyles.labelSemiBold1,
        labelSemiBold2 = TabletTextStyles.labelSemiBold2,
        tagSemiBold = TabletTextStyles.tagSemiBold,
        tagRegular = TabletTextStyles.tagRegular,
        microRegular = TabletTextStyles.microRegular
    )
