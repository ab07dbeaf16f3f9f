/*
 * Builds a settings screen: seven localized labels go into a recycler view, where row 0 is a
 * do-not-disturb switch and the other rows are tappable entries chosen by index. onViewCreated
 * fills the labels and installs an adapter that returns the switch holder for index 0 and the
 * plain holder for every other index. The row's position, not its label, decides what a click
 * opens. The switch holder changes the UserState flag only after the server reports success.
 * Logout and delete-account handlers are attached only for a logged-in user. createContentView
 * must run before onViewCreated, because it assigns binding.
 */
package com.poly.lite.module.setting

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import api.ApiResponseHandler
import app.analytics.AiHelpManager
import app.anim.AppUtils
import app.anim.yesNo
import app.billing.ui.BillingDetailFragment
import app.binding.AbstractIconTextBinding
import app.binding.BaseToolbarRecyclerBinding
import app.binding.SwitchRowBinding
import app.dialog.ConfirmDialog2
import app.dialog.DeleteInputDialog
import app.dialog.SingleButtonDialog
import app.event.track.trackFragment
import app.list.BaseFragment2
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.upgrade.PreferenceStore
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.user.login.LoginActivity
import com.poly.lite.module.user.login.LoginFragment

/**
 * 设置页面
 * 设置方面的所有的跳转方法和逻辑
 */
class SettingFragment : BaseFragment2() {
    companion object Factory {
        fun newInstance(arguments: Bundle): SettingFragment {
            // Storing the bundle as fragment arguments lets Android restore it when the fragment
            // is recreated.
            val fragment = SettingFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * 设置页面控件绑定
     */
    private lateinit var binding: BaseToolbarRecyclerBinding
    /**
     * 设置类型列表
     * 免打扰，支付记录，取消订阅，屏蔽列表，常见问题，评分，关于我们
     */
    private val items = mutableListOf<String>()

    /**
     * 删除账号逻辑（已经登录账号的情况下）
     */
    private fun deleteAccount(){
        AppUtils.subscribeIgnoringErrors(
            ApiProvider.accountApi.deleteAccount()
        ) { response ->
            if (!ApiResponseHandler.handleResponse(response)) {
                UserCenter.getInstance().logout()
                LoginActivity.start(requireContext(), null, LoginFragment.buildArguments("SettingFragment"))
            }
        }
    }

    /**
     *  免打扰开关条目
     */
    inner class DoNotDisturbViewHolder : BaseViewHolder<String> {

        private lateinit var itemBinding: SwitchRowBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_do_not_disturb_view, parentView, false)
        }

        /**
         *  判断免打扰模式
         */
        override fun bind(index: Int, model: String, extra: Int) {
            // Clicks are taken on the divider view, not on the switch itself. The switch changes
            // only inside onNotDisturbClick.
            itemBinding.divider.setOnClickListener {
                onNotDisturbClick()
            }

            // Re-reads the account flag on every bind. A row rebound after a failed request
            // therefore shows the last confirmed state.
            itemBinding.switchButton.setCheckedImmediatelyNoEvent(UserState.INSTANCE.account.disturbed)
        }

        override fun initView(viewContainer: View, index: Int) {
            itemBinding = SwitchRowBinding.bind(viewContainer)
        }

        private fun onNotDisturbClick(){
            // 免打扰未开启
            if(!UserState.INSTANCE.account.disturbed){
                SingleButtonDialog(requireContext(),{
                    trackNode.set("switch_status", true.yesNo())
                    this@SettingFragment.trackFragment("click_disturb")
                    showProgress()
                    ApiProvider.setDoNotDisturb(true){ success ->
                        hideProgress()
                        // Progress is hidden in either case. On failure neither the switch nor
                        // UserState changes.
                        if(success){
                            itemBinding.switchButton.isChecked = true
                            UserState.INSTANCE.setDisturbed(true)
                        }
                    }
                }).show()
            }else{
                trackNode.set("switch_status", false.yesNo())
                this@SettingFragment.trackFragment("click_disturb")
                showProgress()
                ApiProvider.setDoNotDisturb(false){ success ->
                    hideProgress()
                    if(success){
                        itemBinding.switchButton.isChecked = false
                        UserState.INSTANCE.setDisturbed(false)
                    }
                }
            }
        }


    }

    /**
     * 	普通设置条目
     */
    inner class SettingViewHolder : BaseViewHolder<String>, View.OnClickListener {
        // 第几个item
        private var position = 0
        // 条目控件绑定
        private lateinit var itemBinding: AbstractIconTextBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_setting_view, parentView, false)
        }

        override fun bind(index: Int, model: String, extra: Int) {
            // Kept so onClick can branch on the row index. Index 0 never reaches this holder,
            // because the adapter gives it view type 0.
            position = index
            itemBinding.textView.text = model
            itemBinding.root.setOnClickListener(this)
        }

        override fun initView(viewContainer: View, index: Int) {
            itemBinding = AbstractIconTextBinding.bind(viewContainer)
        }

        /**
         * 按不同item类型跳转到不同的页面
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View) {
            var override = false
            // Cases follow the add order in onViewCreated: 1 payment history, 2 cancel
            // subscription, 3 blocked list, 4 FAQ, 5 rate, 6 about. Reordering the labels without
            // updating these cases opens the wrong page.
            when (position) {
                // 支付记录
                1 -> NavigationActivity.start(requireContext(), 4
                , BillingDetailFragment.newArguments(true))
                // 取消订阅
                2 -> {
                    // Opens an external help page instead of an in-app screen, so no transition
                    // override is set.
                    AppUtils.openIntentUri(requireContext(),"https://support.google.com/googleplay/answer/7018481")
                }
                // 屏蔽列表
                3 -> {
                    NavigationActivity.start(requireContext(), 7, UserListFragment.Companion.buildArguments())
                    override = true
                }
                // 常见问题
                4 -> {
                    showProgress()
                    // The callback's success value is ignored. Progress is hidden and showFaq is
                    // called whether or not init succeeded.
                    AiHelpManager.init(requireContext()){ success ->
                        hideProgress()
                        AiHelpManager.showFaq()
                    }
                }
                // google play 评分
                5 -> {
                    AppUtils.openInPlayStore(requireContext(), Uri.parse("market://details?id=com.poly.lite"))
                }
                // 关于
                6 -> {
                    NavigationActivity.start(requireContext(), 8, AboutFragment.Companion.defaultArgs())
                    override = true
                }
            }
            // Only the blocked-list and about rows set override, so only they get the slide
            // transition.
            if (override) {
                activity?.overridePendingTransition(
                    R.anim.activity_slide_right_enter,
                    R.anim.activity_slide_left_exit
                )
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 添加的字符串
        items.add(getString(R.string.do_not_disturb))
        // Append order fixes each row's index. For example, payment history lands at index 1,
        // which SettingViewHolder.onClick maps to the billing page.
        items.add(getString(R.string.payment_history_title))
        // 取消订阅
        items.add(getString(R.string.cancel_subscription))
        // 屏蔽列表
        items.add(getString(R.string.blocked_list))
        items.add(getString(R.string.faq))
        items.add(getString(R.string.rate_us))
        items.add(getString(R.string.about_us))

        // 设置列表适配器
        binding.recyclerView.adapter = object : BaseListAdapter<String>(requireContext(), items) {
            // 第一项为免打扰开关
            override fun getItemViewType(index: Int): Int {
                // Example: index 0 returns type 0 and becomes DoNotDisturbViewHolder. Index 5
                // returns type 1 and becomes SettingViewHolder.
                if (index == 0) {
                    return 0
                }

                return 1
            }

            override fun createViewHolder(viewType: Int): BaseViewHolder<String> {
                return if (viewType == 0) DoNotDisturbViewHolder() else SettingViewHolder()
            }
        }

        // 根据登录状态显示登出按钮
        showLogoutButton()
    }

    /**
     * 创建fragment 显示component
     *
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is the only place binding is assigned. onViewCreated and showLogoutButton read it
        // afterwards.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    /**
     * 退出登陆
     */
    private fun onLogoutClick(view: View){
        ConfirmDialog2(requireContext(), {
            // Runs only from the dialog's confirm callback. Dismissing the dialog keeps the
            // session.
            UserCenter.getInstance().logout()

            // 记录用户主动登出
            PreferenceStore.put(defaultPrefs, "click_logout", true)
            LoginActivity.start(requireContext(), null, LoginFragment.buildArguments("SettingFragment"))
        }).show()
    }

    /**
     * 注销账号确认
     */
    private fun onDeleteAccountClick(view: View){
        DeleteInputDialog(requireContext(), {
            // deleteAccount is called only from the dialog's callback, so no request is sent
            // unless the dialog invokes it.
            deleteAccount()
        }, null).show()
    }

    /**
     * 显示登出按钮
     */
    private fun showLogoutButton() {
        val isLoggedIn = UserCenter.isLoggedIn()
        // The delete-account listener is attached only in this branch. That button's visibility is
        // not changed here in either branch.
        if (isLoggedIn) {
            binding.logoutButton.visibility = View.VISIBLE
            binding.logoutButton.setOnClickListener(this::onLogoutClick)
            binding.deleteAccountButton.setOnClickListener(this::onDeleteAccountClick)
        } else {
            binding.logoutButton.visibility = View.GONE
        }
    }

}
