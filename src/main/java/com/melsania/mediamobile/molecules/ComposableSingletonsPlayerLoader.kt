/*
 * Holds one composable lambda that plays the raw loader Lottie animation, tagged for UI tests and
 * set to Int.MAX_VALUE iterations so it keeps looping for as long as it is shown.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsania.mediasdk.mobile.fused.R

object ComposableSingletonsPlayerLoaderKt {

	// Looping loader animation shown while the player is buffering
	val lambda1: @Composable () -> Unit = {
		LottieAnimation(
			composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader)).value,
			modifier = Modifier.testTag("tag_player_spinner"),
			iterations = Int.MAX_VALUE
		)
	}

}
