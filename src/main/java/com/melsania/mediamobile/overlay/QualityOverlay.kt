package com.melsania.mediamobile.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.api.VideoQualityOption

/**
 * The landscape quality picker: a panel at the end of the player listing [qualities] under
 * [title], scrolled to the selected one. A tap outside the panel dismisses it.
 */
@Composable
fun BoxScope.QualityOverlay(
    isVisible: Boolean,
    title: String,
    qualities: List<VideoQualityOption>,
    onQualitySelected: (VideoQualityOption) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!isVisible) return
    val listState = rememberLazyListState()
    val selectedIndex = qualities.indexOfFirst { it.isSelected }
    LaunchedEffect(selectedIndex) { scrollToSelectedQualityOption(selectedIndex, listState) }
    Box(
        modifier = Modifier
            .matchParentSize()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .fillMaxWidth(0.4f)
                .background(Color(0xF016181F))
                .padding(vertical = 16.dp),
        ) {
            Text(text = title, color = Color.White, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            LazyColumn(state = listState) {
                items(
                    count = qualities.size,
                    key = QualityKeyFunction({ it.code }, qualities),
                    contentType = QualityContentTypeFunction(QualityNoContentType, qualities),
                    itemContent = QualityItemContent(qualities, onQualitySelected),
                )
            }
        }
    }
}
