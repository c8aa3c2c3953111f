package com.norbelor.media.internal.obf.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.api.VideoQualityOption

/** One row of the quality list: the option's title and subtitle, the selected one in bold. */
object QualityOptionRow {
    @Composable
    fun Content(option: VideoQualityOption, onClick: () -> Unit) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            Text(
                text = option.title,
                color = if (option.isSelected) Color.White else Color(0xFFB0BAD1),
                fontWeight = if (option.isSelected) FontWeight.Bold else FontWeight.Normal,
            )
            if (option.subtitle.isNotEmpty()) {
                Text(text = option.subtitle, color = Color(0xFF8F98B2))
            }
        }
    }
}
