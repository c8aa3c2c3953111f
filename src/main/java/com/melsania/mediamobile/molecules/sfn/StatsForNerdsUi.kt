/*
 * Renders a full-size panel that lists label and value string pairs under a one-line title heading
 * with a bottom divider, and reports the display's pixel size to the caller. StatsForNerdsUi reads
 * width and height from the current context's display metrics. It passes them to the callback from
 * a LaunchedEffect keyed on both values, so the callback runs on first composition and again
 * whenever either one changes. Each pair is drawn lazily by SingleStatsKeyValue as "label : "
 * followed by the value.
 */
package com.melsania.mediamobile.molecules.sfn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.WatchTheme
import kotlin.Pair

/**
 * Test tag on the outermost Box, so UI tests can find the whole panel.
 */
const val TAG_STATS_FOR_NERDS_PARENT = "statsForNerdsParent"

@Composable
fun SingleStatsKeyValue(label: String, value: String?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "$label : ",
            style = HotstarTheme.typography.bodyRegular4.copy(color = HotstarTheme.colors.onImage),
        )
        // When value is null, the row shows only the "label : " text and no placeholder.
        value?.let {
            Text(
                text = value,
                style = HotstarTheme.typography.bodyRegular4.copy(color = HotstarTheme.colors.onImage),
            )
        }
    }
}

@Preview
@Composable
fun SingleStatsKeyValuePreview() {
    SingleStatsKeyValue(label = "App Version", value = "12.3.1")
}

@Composable
fun StatsForNerdsUi(
    list: List<Pair<String, String>>,
    modifier: Modifier = Modifier,
    title: String = "",
    onScreenResolutionChange: (width: Int, height: Int) -> Unit,
) {

    // Display metrics are in physical pixels, not dp.
    val resources = LocalContext.current.resources
    val screenHeightPixels = resources.displayMetrics.heightPixels
    val screenWidthPixels = resources.displayMetrics.widthPixels
    // The effect is keyed on both dimensions, so it restarts and calls the callback again only
    // when they change, for example from 1080 by 2400 to 2400 by 1080.
    LaunchedEffect(screenWidthPixels, screenHeightPixels) {
        onScreenResolutionChange.invoke(screenWidthPixels, screenHeightPixels)
    }
    Box(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxSize()
            .testTag(TAG_STATS_FOR_NERDS_PARENT),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Heading
            Box(
                modifier = Modifier.defaultMinSize(minHeight = HeadingLabelDefaults.HeadingMinHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                // The divider is aligned to the bottom of the heading Box, which is at least
                // HeadingMinHeight tall, so it underlines the whole heading area rather than the
                // text.
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = HotstarTheme.colors.border,
                )
                // maxLines = 1 keeps a long title on a single line.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = WatchTheme.spaces.sfnTitleStartPadding)
                        .padding(vertical = HotstarTheme.spacings.space04),
                    style = HotstarTheme.typography.title3.copy(
                        color = HotstarTheme.colors.onSurface,
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            // Rows are composed lazily, so only the visible rows of a long list are built.
            LazyColumn(
                modifier = Modifier.padding(start = WatchTheme.spaces.sfnContentStartPadding),
                contentPadding = PaddingValues(12.dp),
            ) {
                // Each row is looked up by index, and the pair's first element becomes the label
                // and its second the value.
                items(list.size) { index ->
                    val (first, second) = list[index]
                    SingleStatsKeyValue(first, second)
                }
            }
        }
    }
}
