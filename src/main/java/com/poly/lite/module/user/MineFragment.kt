/*
 * Shows the signed-in user's profile and account page: avatar, name with age, ID, country,
 * balance, VIP status and a menu banner, plus taps that open editing, VIP, coin store, orders,
 * support and account-binding screens. loadInitialData starts from the cached login user, fetches
 * the profile and account info, and pushes them into UserCenter tagged "mine". Its result goes to
 * onDataLoaded, which binds the views. The fragment stays on the event bus from attach to detach,
 * so login events reload the data and profile or account events from other sources rebind without
 * a reload.
 */
package com.poly.lite.module.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.anim.DateUtils
import app.anim.ResourceUtils
import app.anim.loadImage
import app.anim.loadSvgaAsset
import app.binding.LiveRoomBinding3
import app.analytics.AiHelpManager
import app.list.BaseFragment
import app.vip.billing.SkuTextFormatter
import api.ApiResponseHandler
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.poly.lite.module.discover.view.RTLCircleIndicator
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.user.bind.AccountInfoDialogFragment
import com.poly.lite.module.user.info.UserInfoEditFragment
import event.EventBusRegistry
import event.LoginEvent
import event.UpdateUserInfoEvent
import event.UserAccountEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.vip.MenuBannerAdapter
import ui.vip.MenuItems

class MineFragment : BaseFragment() {

    companion object {
        fun newInstance(): MineFragment {
            val fragment = MineFragment()

            fragment.arguments = bundleOf(
                "arg_load_on_start" to true,
                "arg_need_refresh" to true,
            )
            return fragment
        }
    }

    /**
     * Set in createContentView; the event handlers check view first so they never touch it before
     * that.
     */
    private lateinit var binding: LiveRoomBinding3

    private fun showAccountInfoDialog() {
        val dialog = AccountInfoDialogFragment()
        dialog.show(childFragmentManager)
    }

    private fun openCustomService() {
        // The progress indicator stays up until AiHelpManager's init callback runs, and the
        // conversation is opened only from that callback.
        showProgress()
        AiHelpManager.init(requireContext()) {
            hideProgress()
            AiHelpManager.showConversation()
        }
    }

    private fun showAccountInfo() {
        val dialog = AccountInfoDialogFragment()
        dialog.show(childFragmentManager)
    }

    private fun openMemberPage() {
        NavigationActivity.start(requireContext(), 6)
    }

    private fun openUserInfoEdit() {
        NavigationActivity.start(
            requireContext(),
            1,
            UserInfoEditFragment.createArguments(),
            trackNode.trackParams,
        )
    }

    private fun updateAccountInfo() {
        binding.hintText.text = ResourceUtils.getFormattedString(
            R.string.mine_account_balance,
            UserState.INSTANCE.getGemsBalance(),
        )

        // Order matters: the forever-VIP check runs before isVip, so it takes precedence and loads
        // the frame chosen with Int.MAX_VALUE.
        if (UserState.INSTANCE.hasVipOverDay()) {
            binding.detailText.text = ResourceUtils.getString2(R.string.common_forever_vip)
            binding.ivAvatar.hierarchy.roundingParams?.setBorderColor(ResourceUtils.getColor(R.color.vip_pro_gradient_start))
            loadSvgaAsset(binding.avatarFrame, SkuTextFormatter.getAvatarFrameFileName(Int.MAX_VALUE))
            binding.imageBadge.isVisible = true
            binding.avatarFrame.isVisible = true
        } else if (!UserState.INSTANCE.isVip()) {
            binding.detailText.text = ResourceUtils.getString2(R.string.mine_upgrade_to_vip)
            binding.ivAvatar.hierarchy.roundingParams?.setBorderColor(ResourceUtils.getColor(R.color.vip_lite_gradient_start))
            binding.imageBadge.isVisible = false
            binding.avatarFrame.isVisible = false
        } else {
            // vipExpired is treated as seconds: 1,700,000,000 becomes 1,700,000,000,000
            // milliseconds before DateUtils formats it.
            val expired = UserState.INSTANCE.getAccount().vipExpired
            binding.detailText.text = String.format(
                getString(R.string.vip_expire_on),
                DateUtils.formatDate(expired * 1000, null),
            )
            binding.ivAvatar.hierarchy.roundingParams?.setBorderColor(ResourceUtils.getColor(R.color.vip_pro_gradient_start))
            // A timed VIP gets the frame for the account's grade rather than the fixed maximum
            // used above.
            loadSvgaAsset(binding.avatarFrame, SkuTextFormatter.getAvatarFrameFileName(UserState.INSTANCE.getAccount().grade))
            binding.imageBadge.isVisible = true
            binding.avatarFrame.isVisible = true
        }

        // Only a positive count shows the expiry tip; zero or less hides it.
        if (UserState.INSTANCE.getTotalInactiveCoins() > 0) {
            binding.tipText.text = ResourceUtils.getFormattedString(
                R.string.mine_soon_expire_gems,
                UserState.INSTANCE.getTotalInactiveCoins(),
            )
            binding.tipText.isVisible = true
        } else {
            binding.tipText.isVisible = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts from attach to detach, longer than the view does, so subscribers
        // below may run while no view exists.
        EventBusRegistry.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusRegistry.unregister(this)
    }

    private fun openOrderList() {
        NavigationActivity.start(requireContext(), 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // 登录状态变化时重新加载数据
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfo(event: UpdateUserInfoEvent) {
        if (view == null) return
        // "mine" is the tag loadInitialData passes to UserCenter, and that data is already bound
        // by onDataLoaded, so only updates from other sources are rebound here.
        if ("mine" != event.source) {
            val user = UserCenter.getInstance().loginUser
            if (user != null) {
                bindUserInfo(user)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAccountChanged(event: UserAccountEvent) {
        if (view == null) return
        if ("mine" != event.source) {
            updateAccountInfo()
        }
    }


    private fun openLogoPage() {
        NavigationActivity.startVipSubscription(requireContext(), "unique_logo", trackNode.trackParams)
    }

    private fun showCoinStore() {
        val dialog = BottomCoinStoreFragment.newInstance(trackParams = trackNode.trackParams)
        dialog.show(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ImmersionBar sizes spaceBottom to the status bar so the content sits below it.
        ImmersionBar.setTitleBar(this, binding.spaceBottom)
        binding.contentLayout.setOnClickListener {
            showCoinStore()
        }
        binding.bottomLayout.setOnClickListener {
            openLogoPage()
        }
        binding.ivAvatar.setOnClickListener {
            openUserInfoEdit()
        }
        binding.imageLeft.setOnClickListener {
            openUserInfoEdit()
        }
        binding.imageTop.setOnClickListener {
            showAccountInfoDialog()
        }
        binding.countText.setOnClickListener {
            openCustomService()
        }
        binding.overlayLayout.setOnClickListener {
            openLogoPage()
        }
        binding.infoText.setOnClickListener {
            openMemberPage()
        }
        binding.nameText.setOnClickListener {
            openOrderList()
        }
        binding.tvBind.setOnClickListener {
            showAccountInfo()
        }
    }

    override fun loadInitialData(): ApiResponse<LoginUser> {
        // The result starts from the cached user with isError false, so a failed or thrown network
        // call still returns the cached data.
        val result = ApiResponse<LoginUser>()
        val loginUser = UserCenter.getCurrentLoginUser()
        result.data = loginUser
        result.isError = false

        try {
            // execute() blocks the calling thread until each response arrives.
            val response = ApiProvider.accountApi.getUserProfileCall(UserCenter.getUserId()).execute()
            val body = response.body()
            // A body is used only when handleResponse returns false; otherwise the cached user
            // stays in the result.
            if (body != null && !ApiResponseHandler.handleResponse(body)) {
                // UserCenter is updated through post2 rather than from this thread, tagged "mine"
                // so this fragment's own handlers skip it.
                post2 {
                    UserCenter.getInstance().setLoginUser(body.data, "mine")
                }
                result.data = body.data
            }
            // Account info is fetched even when the profile body was missing or rejected; only an
            // exception from the first call skips it.
            val response2 = ApiProvider.accountApi.accountInfo.execute()
            val body2 = response2.body()
            if (body2 != null && !ApiResponseHandler.handleResponse(body2)) {
                post2 {
                    UserCenter.getInstance().setUserAccount(body2.data, "mine")
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged, and the result keeps whatever data was set before it
            // was thrown.
            e.printStackTrace()
        }
        return result
    }

    private fun bindUserInfo(user: LoginUser) {
        binding.ivAvatar.loadImage(user.avatar)

        // Age is appended only when positive: "Ana" aged 25 gives "Ana,25", while 0 or less shows
        // the name alone.
        val age = DateUtils.yearsSince(user.birthday)
        val name = if (age <= 0) {
            user.userName
        } else {
            String.format("%s,%s", user.userName, age)
        }

        binding.statusText.text = name
        binding.timeText.text = ResourceUtils.getFormattedString(R.string.mine_account_id, user.userId)

        binding.tvCountry.isVisible = !user.country.isNullOrEmpty()
        binding.tvCountry.text = user.country

        // The bind entry shows only for accounts not yet bound.
        binding.tvBind.isVisible = !user.isBound
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LiveRoomBinding3.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cast relies on loadInitialData putting a LoginUser in data.
     */
    override fun onDataLoaded(response: ApiResponse<*>) {
        bindUserInfo(response.data as LoginUser)
        // Runs after bindUserInfo, so the avatar's rounding border colour is set once the image
        // has been bound.
        updateAccountInfo()
        setupBanner()
    }

    override fun getPageName(): String {
        return "MineFragment"
    }


    private fun setupBanner() {
        val list = MenuItems.getMenuItems()
        // The banner follows the view's lifecycle through viewLifecycleOwner, not the fragment's.
        binding.banner.setAdapter(MenuBannerAdapter(list))
            .setIndicator(RTLCircleIndicator(requireContext()))
            .addBannerLifecycleObserver(viewLifecycleOwner)
    }

}
