/*
 * An abstract fragment that shows a list of M in a LoadMoreRecycleView, fills it with a first page
 * and then appends further pages as the user pulls up or taps the footer. First-page responses go
 * through updateItems, which turns the response data into a list and either creates the adapter or
 * diffs the shared items list. Page loads run in LoadMoreTask and fresh first-page loads in
 * RefreshTask, both on AsyncTask. The isLoadingMore and isLoadingRefresh flags stop a load-more
 * from starting while either kind of load is running. currentPage is reset to 2 after each first
 * page and goes up by one for each appended page; when a header exists, a StatusAdapter is shown
 * first and a cached page may be displayed before the network refresh.
 */
package app.list

import android.content.Context
import com.poly.lite.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.ResourceUtils
import app.ui.adapter.ItemActionListener
import app.ui.adapter.Retryable
import com.poly.lite.base.loadmore.LoadMoreDefaultFooterView
import com.poly.lite.base.loadmore.LoadMoreRecycleView
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.ListItemData
import android.os.AsyncTask
import java.lang.ref.WeakReference

/**
 * 使用 RecyclerView 展示列表（带上拉加载更多）。
 */
abstract class RecycleViewFragment<M> : BaseFragment(), ListLoader {

    /* ---------------- 基础 ---------------- */

    /** 数据源 */
    private val items = mutableListOf<M>()

    /** 加载状态 */
    private var isLoadingMore = false

    /**
     * Set when RefreshTask is started and cleared when its result is delivered; while true,
     * pull-up and footer clicks start no load-more.
     */
    private var isLoadingRefresh = false

    /** 列表视图 */
    private var listView: LoadMoreRecycleView? = null

    /** 头部容器 & ViewHolder */
    private var headerRoot: View? = null
    /**
     * Holds whatever createHeaderHolder returned, so it is null when there is no header;
     * onDataLoaded binds cached data into it.
     */
    private var headerVH: BaseViewHolder<Any>? = null

    /** 页码（下一页） */
    private var currentPage = 1

    /** 是否启用上拉加载 */
    private var canLoadMoreEnabled = true

    /** Adapter */
    private var listAdapter: BaseListAdapter<M>? = null

    /** 状态 Adapter */
    private var statusAdapter: StatusAdapter? = null

    /** 加载更多脚视图 */
    private var loadMoreFooter: ItemActionListener? = null

    /* ---------------- 生命周期 ---------------- */

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val v = inflater.inflate(R.layout.fragment_islands_list, container)
        listView = v.findViewById<View>(R.id.islands_list) as LoadMoreRecycleView
        // With no item animator, the row changes that ListDiffer makes are applied without
        // animation.
        listView?.itemAnimator = null
        setStatus(0)

        // 是否启用“上拉加载”
        canLoadMoreEnabled = arguments?.getBoolean("NEED_LOAD_MORE", true) ?: true

        // With load-more turned off by the NEED_LOAD_MORE argument, no footer and no pull-up
        // listener are installed, and loadMoreFooter stays null, so the later footer calls do
        // nothing.
        if (canLoadMoreEnabled) {
            // ① 创建脚视图控件
            val footer = LoadMoreDefaultFooterView(requireContext())
            // ② 设置为列表的脚视图
            listView?.setLoadMoreFooterView(footer)
            // ③ 点击脚视图重新加载更多，并保存引用
            footer.setOnClickListener {
                // Unlike the pull-up path, a footer tap does not check canLoadMore. Any earlier
                // LoadMoreTask is cancelled before a new one is created, so at most one is
                // referenced at a time.
                if (!isLoadingMore && isNetworkAvailable() && !isLoadingRefresh) {
                    loadMoreFooter?.onItemClick(null)
                    isLoadingMore = true
                    mLoadMoreTask?.cancel(true)
                    mLoadMoreTask = LoadMoreTask(this)
                    mLoadMoreTask?.execute()
                }
            }
            // From here on, updateItems, onNoMoreData and onError drive the footer's look through
            // these ItemActionListener calls.
            loadMoreFooter = footer
            // ④ 打开上拉事件入口
            listView?.setOnLoadMoreListener(object : Retryable {
                override fun retry() {
                    if (!isLoadingMore && isNetworkAvailable() && !isLoadingRefresh) {
                        // When the subclass says there is nothing more to load, no task is
                        // started. onNoMoreData marks the footer and turns pull-up off.
                        if (canLoadMore()) {
                            listView?.showLoading()
                            isLoadingMore = true
                            mLoadMoreTask?.cancel(true)
                            mLoadMoreTask = LoadMoreTask(this@RecycleViewFragment)
                            mLoadMoreTask?.execute()
                        } else {
                            onNoMoreData(null)
                        }
                    }
                }
            })
        }

        // The layout manager is set before setupHeader, because setupHeader may attach an adapter
        // and start loading.
        listView?.let {
            setupLayoutManager(it)
            setupHeader(it)
        }
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling only stops the background work. onPostExecute still checks the weak reference
        // and the context before touching the fragment.
        mLoadMoreTask?.cancel(true)
        mRefreshTask?.cancel(true)
    }

    /* ---------------- 可选：Header ---------------- */

    /**
     * 如果需要 Header，返回一个 BaseViewHolder。
     * - 默认返回 null（不显示 Header）
     * - 子类需要时自行覆盖并实现
     */
    protected open fun createHeaderHolder(): BaseViewHolder<Any>? = null

    /**
     * With a header, the list starts on a StatusAdapter and adapterInitialized becomes true. That
     * flag sends loadInitialData to the cache and onDataLoaded to the header and refresh path.
     */
    private fun setupHeader(rv: LoadMoreRecycleView) {
        val holder = createHeaderHolder()
        if (holder != null) {
            val inflater = LayoutInflater.from(requireContext())
            val view = holder.createView(inflater, rv)
            holder.initView(view, 0)
            rv.addHeaderView(view)
            headerRoot = view
            statusAdapter = StatusAdapter(
                requireContext(),
                ResourceUtils.getDimensionPixelSize2(R.dimen.tip_image_padding_top)
            )
            rv.adapter = statusAdapter
            adapterInitialized = true
            setProgressVisible(false)
            startLoading()
        }
        // 无论是否有头，都保持引用（可能为 null）
        headerVH = holder
    }

    /* ---------------- 加载：入口与回调 ---------------- */

    /** 加载数据，由子类实现 */
    protected abstract fun loadData(
        isRefresh: Boolean,
        start: Int,
        nextPage: Int
    ): ApiResponse<*>?

    protected open fun loadCache(isCache: Boolean): ApiResponse<*>? {
        // Returning null makes loadInitialData fall back to loadData for page 1.
        return null
    }

    /** 网络结果回调（第一页） */
    override fun onDataLoaded(apiResponse: ApiResponse<*>) {
        // Three cases apply. With no header, the response goes straight to updateItems. With a
        // header and a network result, it goes through onRefresh. With a header and a cached
        // result, the header is bound with the cached data and a RefreshTask fetches page 1 again.
        if (adapterInitialized) {
            if (!isFromCacheView) {
                onRefresh(apiResponse)
            } else {
                headerVH?.bind(0, apiResponse.data, 0)
                refresh()
            }
        } else {
            updateItems(apiResponse)
        }
    }

    /**
     * The task keeps only a weak reference, so a queued or running load does not keep a destroyed
     * fragment in memory.
     */
    private class RefreshTask(fragment: RecycleViewFragment<*>) :
        AsyncTask<Void?, Void?, ApiResponse<*>>() {
        private var mWeakRef: WeakReference<RecycleViewFragment<*>> = WeakReference(fragment)

        override fun onPostExecute(response: ApiResponse<*>?) {
            val fragment = mWeakRef.get()
            // isLoadingRefresh is cleared only inside this branch. If the fragment is gone or the
            // response is null, the flag stays set.
            if (fragment != null && !fragment.isDetached && fragment.context != null && response != null) {
                if (!response.isError) {
                    // An empty response keeps the statusAdapter field. A non-empty one clears it
                    // through onRefreshNoEmpty before updateItems runs.
                    if (response.isEmpty) {
                        fragment.onRefresh(response) //正常返回但是数据为空
                    } else {
                        fragment.onRefreshNoEmpty(response) //只有正常的数据
                    }
                } else {
                    fragment.bindRetryClick(response)
                }
                fragment.isLoadingRefresh = false
            }
        }

        protected override fun doInBackground(vararg params: Void?): ApiResponse<*>? {
            val fragment = mWeakRef.get()
            if (fragment != null && !fragment.isDetached && fragment.context != null) {
                // A thrown exception becomes an error response. A null result becomes a non-error
                // response with null data, so onPostExecute never sees null while the fragment is
                // alive.
                var response = try {
                    fragment.loadData(true, 0, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val result = ApiResponse<Any>()
                    result.isError = true
                    return result
                }
                if (response == null) {
                    response = ApiResponse<Any>()
                    response.data = null
                    response.isError = false
                }
                return response
            }
            return null
        }
    }

    /**
     * The list is built in this order: extractItems first, then a raw array or collection,
     * otherwise empty. For example, a ListItemData holding 20 items gives 20 rows. A plain String
     * gives none.
     */
    private fun updateItems(apiResponse: ApiResponse<*>?) {
        //获取数据
        val dataTemp = apiResponse?.data
        val list1: MutableList<M> = ArrayList()
        if (dataTemp != null) {
            //从新的数据里面获取到新的list
            val list = extractItems(dataTemp, true)
            if (list != null) { //提取到了列表
                list1.addAll(list)
            } else { //不做处理数据
                if (dataTemp.javaClass.isArray) {
                    list1.addAll(dataTemp as Array<M>)
                } else if (dataTemp is Collection<*>) {
                    list1.addAll(dataTemp as Collection<M&Any>)
                }
            }
        }

        // The first adapter is built on the items list itself, so later ListDiffer.update calls
        // change the list the adapter reads.
        if (listAdapter == null) {
            //首次设置 Adapter
            items.addAll(list1)
            listAdapter = ListAdapter(requireContext(), items)
            listView?.setAdapter(listAdapter)
        } else {
            //列表局部刷新
            ListDiffer.update(items, list1, listAdapter!!)
        }
        // After any first page, the next page number is 2, and pull-up is turned back on even if
        // onNoMoreData had turned it off.
        loadMoreFooter?.onItemClick(null)
        //重置页数
        currentPage = 2
        //启用加载功能
        if (canLoadMoreEnabled) {
            listView?.let {
                it.setLoadMoreEnabled(true)
                it.onLoadComplete()
            }
        }
    }

    /**
     * Pull-up stays off until the next updateItems turns it back on.
     */
    override fun onNoMoreData(apiResponse: ApiResponse<*>?) {
        loadMoreFooter?.onItemChecked(null, false)
        listView?.setLoadMoreEnabled(false)
    }

    /**
     * The response's code and message are passed to the footer; pull-up stays enabled, so the user
     * can try again.
     */
    override fun onError(apiResponse: ApiResponse<*>) {
        loadMoreFooter?.onItemAction(null, apiResponse.getCode(), apiResponse.getMsg())
    }

    /**
     * The new page is appended to a copy of the current items, and the result is diffed into
     * items. With 20 items and a page of 10, items becomes 30 rows and currentPage goes from 2 to
     * 3.
     */
    override fun onMoreLoaded(apiResponse: ApiResponse<*>) {
        //获取数据
        val data = apiResponse.data
        //需要追加的数据
        val newData = extractItems(data, false)
        val combined: MutableList<M> = ArrayList()
        combined.addAll(items)

        //这步是追加数据
        if (newData != null) {  //提取到了列表，那么使用提取的数据
            combined.addAll(newData)
        } else if (data!!.javaClass.isArray) {
            combined.addAll(data as Array<M&Any>)
        } else if (data is List<*>) {
            combined.addAll(data as List<M&Any>)
        }
        listAdapter?.let {
            ListDiffer.update(items, combined, it)
        }

        //页码加一
        currentPage++

        //数据加载完成，可以开启正常的上拉加载
        if (canLoadMoreEnabled) {
            listView?.onLoadComplete()
        }
    }

    /* ---------------- 扩展点 ---------------- */

    protected open fun setupLayoutManager(rv: RecyclerView) {
        rv.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    /**
     * By default, items come only from ListItemData. Any other type returns null, which makes the
     * callers try arrays and lists instead.
     */
    protected open fun extractItems(data: Any?, isFirst: Boolean): MutableList<M>? {
        return if (data is ListItemData<*>) {
            data.getItems() as MutableList<M>?
        } else null
    }

    protected open fun getItemViewType(dataIndex: Int, item: M): Int = 0

    /**
     * Checked only on the pull-up path before a LoadMoreTask starts.
     */
    open fun canLoadMore(): Boolean = true

    /** item 的 ViewHolder 工厂方法 */
    protected abstract fun createViewHolder(viewType: Int): BaseViewHolder<*>

    protected fun getAdapter(): RecyclerView.Adapter<*>? = listAdapter

    /**
     * Both view type and view holder are delegated back to the fragment's overridable methods.
     */
    private inner class ListAdapter(mContext: Context?, items: List<M>) :
        BaseListAdapter<M>(mContext, items) {
        override fun getItemViewType(dataIndex: Int, item: M): Int =
            this@RecycleViewFragment.getItemViewType(dataIndex, item)
        protected override fun createViewHolder(viewType: Int): BaseViewHolder<M> =
            this@RecycleViewFragment.createViewHolder(viewType) as BaseViewHolder<M>
    }

    protected fun getItems(): MutableList<M> = items

    /** 上拉任务 */
    inner class LoadMoreTask(fragment: ListLoader) :
        AsyncTask<Void?, Void?, ApiResponse<*>>() {
        private val mWeakRef: WeakReference<ListLoader> = WeakReference(fragment)

        override fun onPostExecute(response: ApiResponse<*>?) {
            val mLoadMoreFragment = mWeakRef.get() ?: return
            val fragment = mLoadMoreFragment as Fragment
            // There are three outcomes: no response or an empty one means no more data, an error
            // goes to onError, and anything else is appended.
            if (!fragment.isDetached && fragment.context != null) {
                // A null or empty response means no more data; a non-error, non-empty one is
                // appended.
                if (response != null && !response.isEmpty) {
                    if (!response.isError) {
                        mLoadMoreFragment.onMoreLoaded(response)
                    } else {
                        mLoadMoreFragment.onError(response)
                    }
                } else {
                    mLoadMoreFragment.onNoMoreData(response)
                }
                // Called on every path where the fragment is still attached, so isLoadingMore is
                // cleared. Callers never receive null here.
                mLoadMoreFragment.onLoadMoreFinished(response ?: ApiResponse<Any>())
            }
        }

        /**
         * An exception becomes an error response. A null from loadNextPage is passed on and
         * treated as no more data.
         */
        protected override fun doInBackground(vararg params: Void?): ApiResponse<*>? {
            val mLoadMoreFragment: ListLoader? = mWeakRef.get()
            if (mLoadMoreFragment == null) {
                return null
            } else {
                var response: ApiResponse<*>? = null
                try {
                    response = mLoadMoreFragment.loadNextPage()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val result = ApiResponse<Any>()
                    result.isError = true
                    return result
                }
                return response
            }
        }
    }

    /* ---------------- 经典回调：成功 / 失败 / 没有数据 ---------------- */

    private var mLoadMoreTask: LoadMoreTask? = null

    /**
     * The offset is the current row count. After a first page of 20 rows, the call is
     * loadData(false, 20, 2).
     */
    override fun loadNextPage(): ApiResponse<*>? {
        return loadData(false, items.size, currentPage)
    }

    override fun onLoadMoreFinished(apiResponse: ApiResponse<*>) {
        isLoadingMore = false
    }

    private var mRefreshTask: RefreshTask? = null

    /**
     * The flag is set before execute, so a pull-up right after this call is ignored until the
     * result arrives.
     */
    private fun refresh() {
        mRefreshTask?.cancel(true)
        mRefreshTask = RefreshTask(this)
        isLoadingRefresh = true
        mRefreshTask?.execute()
    }

    private fun onRefreshNoEmpty(apiResponse: ApiResponse<*>?) {
        statusAdapter = null
        updateItems(apiResponse)
    }

    private fun onRefresh(apiResponse: ApiResponse<*>?) {
        updateItems(apiResponse)
    }

    /**
     * The cache is tried only when a header exists. Its argument is true when there is no network.
     * A cached page is used only if it is successful and non-empty; otherwise page 1 is fetched
     * with loadData.
     */
    override fun loadInitialData(): ApiResponse<*>? {
        if (adapterInitialized) {
            val cache = loadCache(!isNetworkAvailable())
            if (cache != null && cache.isSuccess && !cache.isEmpty) {
                isFromCacheView = true
                return cache
            }
        }
        isFromCacheView = false
        return loadData(true, 0, 1)
    }

    /**
     * The retry view gets its click handler only while the list is still showing the
     * StatusAdapter. A click starts a new RefreshTask.
     */
    private fun bindRetryClick(result: ApiResponse<*>?) {
        val adapter = listView?.iAdapter
        if (adapter != null && adapter is StatusAdapter) {
            statusAdapter?.retryView?.let {
                it.setOnClickListener { refresh() }
            }
        }
    }

    /**
     * Becomes true only in setupHeader, and selects the cache and refresh behaviour in
     * loadInitialData and onDataLoaded.
     */
    private var adapterInitialized: Boolean = false

    /**
     * Set by loadInitialData to record whether the last initial result came from loadCache.
     */
    private var isFromCacheView = false

    companion object

}
