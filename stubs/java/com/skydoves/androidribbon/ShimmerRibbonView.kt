/*
 * Stand-in for the ribbon view of the AndroidRibbon library (com.skydoves.androidribbon), which
 * isn't served here: a plain text label that layouts can place and the app can show or hide.
 */
package com.skydoves.androidribbon

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ShimmerRibbonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
