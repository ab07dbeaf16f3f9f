package friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.loadImage
import app.binding.ProfileHeaderBinding
import com.poly.lite.R
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.module.home.NavigationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The users the account follows (GET /my/follows): avatar and name; a tap opens the user's detail. */
class FriendsFragment : Fragment() {

    private val follows = mutableListOf<AnchorInfo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = FollowsAdapter()
        }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            val page = withContext(Dispatchers.IO) {
                runCatching { ApiProvider.iMessageApi.getFollows(1, 100).execute().body()?.data?.items }.getOrNull()
            } ?: return@launch
            follows.clear()
            follows.addAll(page)
            (view as? RecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }

    private inner class FollowsAdapter : RecyclerView.Adapter<FollowsAdapter.Holder>() {
        inner class Holder(val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_following, parent, false))

        override fun getItemCount() = follows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = follows[position]
            holder.binding.avatar.loadImage(user.avatar)
            holder.binding.titleText.text = user.userName
            holder.binding.root.setOnClickListener {
                NavigationActivity.start(it.context, 5, Bundle().apply { putString("user_id", user.userId) })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FriendsFragment = FriendsFragment()
    }
}
