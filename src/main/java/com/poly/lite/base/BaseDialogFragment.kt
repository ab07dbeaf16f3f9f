/*
 * Base dialog fragment that catches failures from show, forwards progress calls to a hosting
 * BaseActivity and supplies page tracking data. Referrer data is read from the fragment arguments,
 * and fillTrackParams adds only this dialog's own trackParams.
 */
package com.poly.lite.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.poly.event.core.IPageTrackNode
import com.poly.event.core.ITrackNode
import com.poly.event.core.NoParentTrackNodeImpl
import com.poly.event.core.TrackParams
import com.poly.lite.R
import track.TrackUtils
import app.track.Tracker
import app.event.track.getTrackParams

open class BaseDialogFragment : DialogFragment(),IPageTrackNode {
    //打点对象
    protected val trackParams: TrackParams by lazy { TrackParams() }

    /**
     * Final so subclasses keep the catch; an exception from super.show is printed and the dialog
     * simply does not appear.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun showProgress(){
        // Nothing happens when the host is not a BaseActivity or the fragment is detached; true
        // asks for a transparent dialog background.
        if (activity is BaseActivity){
            (activity as BaseActivity).showProgress(true)
        }
    }
    open fun hideProgress() {
        if (activity is BaseActivity){
            (activity as BaseActivity).hideProgress()
        }
    }

    override fun referrerKeyMap(): Map<String, String>? {
        return null
    }

    /**
     * 获取上一页的打点数据
     */
    override fun referrerTrackNode(): ITrackNode {
        val referrerParams = arguments?.getTrackParams()
        val referrerTrackParams =  if (referrerParams != null) {
            TrackParams().apply {
                TrackUtils
                    .merge(this, referrerKeyMap(), referrerParams)
                TrackUtils
                    .merge(this, Tracker.INSTANCE.globalParams, referrerParams)
            }
        } else {
            null
        }
        return NoParentTrackNodeImpl(referrerTrackParams)
    }

    /**
     * 此页面的打点参数数据
     */
    override fun fillTrackParams(params: TrackParams) {
        params.merge(trackParams)
    }
    /**
     * 确定dialog样式，对于所有不同样式的弹出框，子类只需重写此方法来实现定制的样式。
     * 默认是透明背景无标题栏。
     */
    open fun setStyle() {
        // Must run once the dialog exists and before its content is set, because requestFeature
        // fails after setContentView; with no dialog or window nothing is applied.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setWindowAnimations(R.style.AniScale)
        }
    }
}
