package com.poly.lite.module.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The voice-recording area of the chat input bar. */
class InputAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
