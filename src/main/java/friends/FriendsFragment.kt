/*
 * Shows the anchors the user follows as a paged list. loadData fetches each page synchronously,
 * FollowingHolder binds a row and opens the anchor's detail on a tap, and a FollowingEvent from
 * the bus triggers a full refresh. The bus subscription lasts from onCreate to onDestroy.
 */
package friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.anim.loadImage
import app.binding.ProfileHeaderBinding
import app.list.BaseViewHolder
import app.list.RecycleViewFragment
import com.poly.lite.R
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.ListItemData
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.module.detail.DetailFragment
import com.poly.lite.module.home.NavigationActivity
import event.EventBusRegistry
import event.FollowingEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The following list, a tab of the Messages page: the anchors the user follows, from the server,
 * 20 a page. A row opens the anchor's detail; a follow or unfollow elsewhere reloads the list.
 */
class FriendsFragment : RecycleViewFragment<AnchorInfo>() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; EventBusRegistry ignores a repeated
        // registration.
        EventBusRegistry.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
    }

    /**
     * MAIN delivery runs the refresh on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowingChanged(event: FollowingEvent) {
        refreshData()
    }

    override fun loadData(isRefresh: Boolean, start: Int, nextPage: Int): ApiResponse<*> {
        val response = try {
            // A blocking call with a page size of 20. An exception or a null body falls through to
            // the fallback below instead of throwing.
            ApiProvider.iMessageApi.getFollows(nextPage, 20).execute().body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Never returns null: a page that could not be loaded becomes a new ApiResponse.
        return response ?: ApiResponse<ListItemData<AnchorInfo>>("")
    }

    override fun createViewHolder(viewType: Int): BaseViewHolder<*> = FollowingHolder()

    inner class FollowingHolder : BaseViewHolder<AnchorInfo> {
        private lateinit var binding: ProfileHeaderBinding
        private var anchor: AnchorInfo? = null

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View =
            inflater.inflate(R.layout.item_following, parentView, false)

        override fun initView(viewContainer: View, viewType: Int) {
            binding = ProfileHeaderBinding.bind(viewContainer)
            viewContainer.setOnClickListener {
                // anchor is set in bind, so a tap before the first bind does nothing.
                anchor?.let { NavigationActivity.start(requireContext(), 5, DetailFragment.buildArguments(it.userId)) }
            }
        }

        // Runs again for each reused row and replaces anchor, so a click opens the row now shown.
        override fun bind(position: Int, model: AnchorInfo, viewType: Int) {
            anchor = model
            binding.avatar.loadImage(model.avatar)
            binding.titleText.text = model.userName
            binding.subtitleText.text = model.country
        }
    }

    companion object {
        /**
         * The three flags go into the arguments before the fragment is attached.
         */
        fun newInstance(): FriendsFragment = FriendsFragment().apply {
            arguments = android.os.Bundle().apply {
                putBoolean("arg_load_on_start", true)
                putBoolean("arg_need_refresh", true)
                putBoolean("NEED_LOAD_MORE", true)
            }
        }
    }
}
