package com.poly.lite.module.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat screen's input bar; the keyboard is hidden through it. */
class InputLayoutUI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
