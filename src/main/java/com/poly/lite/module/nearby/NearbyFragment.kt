/*
 * Shows a nearby-users list inside a container that is rebuilt on every resume and torn down
 * shortly after every pause. Each resume makes a fresh NearbyLayout and starts a fetch whose
 * result fills the layout and the location label. Paging requests from the layout arrive through
 * onRequestMore and append via updateData. Item taps open a detail screen for VIP users and a
 * subscription screen for everyone else. The single disposable field holds whichever fetch is
 * current.
 */
package com.poly.lite.module.nearby

import com.poly.lite.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.anim.ActivityUtils
import app.anim.loadImage
import app.binding.UserInfoBinding
import app.list.BaseFragment2
import io.reactivex.rxjava3.disposables.Disposable
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.nearby.NearbyInfo
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.nearby.widget.NearbyLayout

class NearbyFragment : BaseFragment2(), NearbyLayout.Callback {

    /**
     * Holds only the latest fetch, and every new fetch disposes the previous one first so results
     * from two requests never race onto the same layout.
     */
    private var disposable: Disposable? = null

    private var layout: NearbyLayout? = null

    private lateinit var binding: UserInfoBinding

    override fun onPause() {
        super.onPause()
        // The current disposable and layout are copied into locals so that the delayed cleanup
        // tears down only what existed at pause time. It leaves alone a new layout or request that
        // a quick onResume may have installed in the fields.
        val pausedDisposable = disposable
        val pausedLayout = layout
        postDelayed2({
            pausedDisposable?.dispose()
            pausedLayout?.also {
                it.resetView()
                binding.frameContainer.removeView(it)
            }
        }, delay = 20)
    }

    override fun onResume() {
        super.onResume()
        // Skips rebuilding when the hosting activity is no longer alive, leaving the container as
        // the last pause left it.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // Clears the container first so a layout whose delayed removal has not yet run cannot stay
        // stacked under the new one.
        binding.frameContainer.removeAllViews()
        layout = NearbyLayout(requireContext())
        binding.frameContainer.addView(layout)

        disposable?.dispose()
        disposable = ApiProvider.fetchNearby {
            if (it != null) {
                layout?.showResponse(it, this)
                // An empty or null location falls back to the logged-in user's country, and with
                // no logged-in user the label is set to null.
                binding.ageText.text = it.location.takeIf {
                    !it.isNullOrEmpty()
                } ?: UserCenter.getCurrentLoginUser()?.country
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserCenter.getCurrentLoginUser()?.also {
            loadImage(binding.ivAvatar, it.avatar)
        }
    }

    override fun onItemClick(info: NearbyInfo) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // Non-VIP users are sent to the subscription screen with the "nearby" source tag and never
        // reach the detail page.
        if (!UserState.INSTANCE.isVip) {
            NavigationActivity.startVipSubscription(requireContext(), "nearby")
            return
        }
        NavigationActivity.start(
            requireContext(),
            5,
            DetailFragment.buildArguments(info?.anchorInfo?.userId)
        )
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before onViewCreated, so binding is already set when the avatar is loaded there.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nearby, container, false)
        return binding.also {
            ImmersionBar.setTitleBar(this@NearbyFragment, it.spacer)
        }.root
    }

    /**
     * Replaces any fetch still in flight, and appends results through updateData instead of
     * rebuilding through showResponse.
     */
    override fun onRequestMore() {
        disposable?.dispose()
        disposable = ApiProvider.fetchNearby {
            if (it != null) {
                layout?.updateData(it)
                binding.ageText.text = it.location.takeIf {
                    !it.isNullOrEmpty()
                } ?: UserCenter.getCurrentLoginUser()?.country
            }
        }
    }

    override fun apply() {

    }

    companion object {
        /**
         * Attaches an empty argument bundle, so the fragment reads no arguments.
         */
        fun newInstance(): NearbyFragment {
            val args = Bundle()
            val fragment = NearbyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
