/*
 * Base activity that can host one fragment under an optional title view, styles the status bar,
 * and feeds page tracking and permission results. When createFragment returns a fragment, onCreate
 * inflates a frame layout, puts the title view first and swaps the fragment into its container;
 * otherwise subclasses set their own content. Referrer tracking comes from the launching intent,
 * and this page's own data comes from trackParams. One lazily built progress dialog is shared by
 * showProgress and hideProgress.
 */
package com.poly.lite.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.poly.event.core.IPageTrackNode
import com.poly.event.core.ITrackNode
import com.poly.event.core.NoParentTrackNodeImpl
import com.poly.event.core.TrackParams
import com.poly.lite.R
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.user.UserCenter
import com.poly.lite.module.live.rtm.CallManager
import com.poly.lite.widgets.Toolbar
import app.dialog.ExitDialog
import app.dialog.MessageDialog
import permission.PermissionDispatcher
import track.TrackUtils
import app.track.Tracker
import app.event.track.getTrackParams

open class BaseActivity : AppCompatActivity(), IPageTrackNode, PermissionDispatcher.PermissionCallbacks {

    //打点对象
    val trackParams: TrackParams by lazy { TrackParams() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null, no content view is set here and the subclass must call setContentView itself.
        createFragment()?.let { fragment ->
            val root = layoutInflater.inflate(R.layout.activity_framelayout, null, false)
            val contentParent = root as ViewGroup
            val mTitleView = createTitleView(this.layoutInflater, contentParent)
            mTitleView?.let {
                // Index 0 puts the title before the fragment container in the frame.
                contentParent.addView(it, 0)
            }
            setContentView(contentParent)
            supportFragmentManager.beginTransaction().run {
                replace(R.id.containerView, fragment)
                // Commits even after state has been saved, so the transaction may be lost if the
                // activity is later restored.
                commitAllowingStateLoss()
            }
        }
        //设置状态栏
        setStatusBarColor()
        UserCenter.getInstance().fetchUnitPrices()
    }

    /**
     * 返回碎片
     * 默认为空，需要碎片的页面重写此方法
     */
    open fun createFragment(): Fragment? {
        return null
    }

    /**
     * 创建页面标题
     * 默认为空，需要标题的页面重写此方法
     */
    open fun createTitleView(
        mInflater: LayoutInflater?,
        mContainer: ViewGroup?
    ): View? {
        return null
    }
    /**
     * 用于打点当前页面
     * 默认为空，实现页面打点的页面重写此方法
     */
    open fun getCurrentPage(): String? {
        return null
    }

    override fun referrerKeyMap(): Map<String, String>? {
        return null
    }
    /**
     * 获取上一页的打点数据
     */
    override fun referrerTrackNode(): ITrackNode {
        // Only the launching intent is read; without referrer params the returned node carries
        // null.
        val referrerParams = intent?.getTrackParams()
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
        getCurrentPage()?.let {
            // putIfNull keeps a cur_page already present on params.
            params.putIfNull("cur_page", it)
        }
        params.merge(trackParams)
    }


    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        // Only layouts with a Toolbar of id toolbar get the text mirrored; otherwise just the
        // window title changes.
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        toolbar?.setTbTitle(title.toString())
    }

    override fun setTitle(@StringRes resId: Int) {
        super.setTitle(resId)
        setTitle(getString(resId))
    }
    /**
     * Runs on every resume. It pushes the user's id and signature to IMManager (both null with no
     * login), calls CallManager.logout, and builds a new ExitDialog each time sessionKey is
     * non-empty.
     */
    override fun onResume() {
        super.onResume()
        IMManager.updateProfile(UserCenter.getInstance().loginUser?.userId,UserCenter.getInstance().loginUser?.timSig)
        CallManager.logout()
        if(!TextUtils.isEmpty(UserCenter.getInstance().sessionKey)){
            ExitDialog(this, UserCenter.getInstance().sessionKey).show()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // ImmersionBar lays the window out stable, so the theme's action bar hands its height to the content as an
        // inset: the page's root takes it, or the page starts under the bar.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = true
    }

    open fun setStatusBarColor(){
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.statur_bg_color)
            .fitsSystemWindows(true)
            .init()
    }
    /**
     * Returns false for every permission, so callers checking this activity are never told to show
     * a rationale.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    /**
     * 权限申请
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionDispatcher receives this activity as the callback target; the granted and
        // denied hooks below are empty for subclasses to override.
        PermissionDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode:Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    private var mProgressDialog: MessageDialog? = null

    /**
     * The dialog is built once from the first call's arguments; later calls reuse it and ignore
     * new transparentBackground, content or fullScreen values.
     */
    fun showProgress(transparentBackground: Boolean = false, content: String = "", fullScreen: Boolean = true) {
        if (mProgressDialog == null) {
            mProgressDialog = MessageDialog(this, transparentBackground, fullScreen, content)
        }
        mProgressDialog?.apply { show() }
    }

    fun hideProgress() {
        // Dismisses only a showing dialog and keeps the instance for the next showProgress.
        mProgressDialog?.takeIf { it.isShowing }?.apply { dismiss() }
    }

}
