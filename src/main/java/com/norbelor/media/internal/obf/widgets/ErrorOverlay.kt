package com.norbelor.media.internal.obf.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.api.PlayerError
import com.melsania.mediamobile.atoms.icons.HSFontIcon
import com.melsania.mediamobile.icons.SoulIcons

/**
 * The player's error view: the error's title, message and code, a retry button when the error is
 * retryable and a close button. Fullscreen covers the whole player.
 */
@Composable
fun ErrorOverlay(
    error: PlayerError,
    isFullscreen: Boolean,
    retryIconName: String?,
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = (if (isFullscreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
            .background(Color(0xE6000000)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (error.title.isNotEmpty()) {
                Text(text = error.title, color = Color.White, textAlign = TextAlign.Center)
            }
            Text(text = error.message, color = Color(0xFFCAD2E5), textAlign = TextAlign.Center)
            if (error.code.isNotEmpty()) {
                Text(text = error.code, color = Color(0xFF8F98B2))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (error.isRetryable) {
                    Button(onClick = onRetry) {
                        if (!retryIconName.isNullOrEmpty()) {
                            HSFontIcon(icon = SoulIcons.getByName(retryIconName), color = Color.White)
                        }
                        Text(text = error.retryLabel.ifEmpty { "Retry" })
                    }
                }
                TextButton(onClick = onClose) {
                    Text(text = "Close", color = Color.White)
                }
            }
        }
    }
}
