package com.poly.lite.widgets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A page's title bar: a back button at the start, which closes the page unless a listener is set,
 * and the page title in the middle.
 */
class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val backButton = ImageButton(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setBackgroundColor(0)
        contentDescription = "back"
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 18f
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    private val confirmView = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(com.poly.lite.R.string.toolbar_confirm)
        visibility = View.GONE
    }

    init {
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(confirmView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        backButton.setOnClickListener { findActivity(getContext())?.onBackPressed() }
    }

    fun setTbTitle(title: String?) {
        titleView.text = title
    }

    fun setTbTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    /** Lets a title too long for the bar scroll while the bar is selected. */
    fun setMarquee() {
        titleView.ellipsize = TextUtils.TruncateAt.MARQUEE
        titleView.marqueeRepeatLimit = -1
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        titleView.isSelected = selected
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        backButton.setOnClickListener(listener)
    }

    /** Shows the confirm text at the end of the bar, for pages that submit what they edit. */
    fun showConfirmText() {
        confirmView.visibility = View.VISIBLE
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        confirmView.setOnClickListener(listener)
    }

    fun setTextConfirmEnabled(enabled: Boolean) {
        confirmView.isEnabled = enabled
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
