package com.poly.lite.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/** A ScrollView that does not jump to a child when the child takes focus; it scrolls only when told. */
class NoFocusScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    override fun requestChildFocus(child: View?, focused: View?) {
        // no scroll to the focused child
    }
}
