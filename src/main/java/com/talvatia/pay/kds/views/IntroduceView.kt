package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Area of the welcome screen that stands in for the introduction; the welcome image replaces it.
 */
class IntroduceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
