/*
 * Stand-in for the slider view of the auto image slider library (com.smarteist.autoimageslider),
 * which isn't served here: a plain container that layouts can place and the app can show or hide.
 */
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
