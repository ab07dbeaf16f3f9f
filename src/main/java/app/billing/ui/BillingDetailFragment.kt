/*
 * Shows two tabs of billing history in one RecyclerView. onViewCreated wires the tabs and opens
 * the one the arguments name. Each tab asks PayApi for its first page, and load turns the response
 * into pairs of text lines. show then posts to the list, sets whether the empty text is visible,
 * and puts in a new adapter that draws each pair as a two-line row.
 */
package app.billing.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiResponseHandler
import api.PayApi
import app.list.BaseFragment2
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import com.poly.lite.R
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.ListItemData
import net.api.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Billing history: the user's recharge orders (GET /pay/orders) and coin records (GET /my/records), one tab each. */
class BillingDetailFragment : BaseFragment2() {
    /**
     * Built on first use, from the shared Retrofit client.
     */
    private val payApi by lazy { RetrofitClient.getInstance().create(PayApi::class.java) }
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView
    private lateinit var ordersTab: TextView
    private lateinit var recordsTab: TextView

    override fun getPageName(): String = "BillingDetailFragment"

    override fun createBodyView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_billing_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setTbTitle(R.string.billing_history)
        list = view.requireViewById(R.id.billing_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        empty = view.requireViewById(R.id.billing_empty)
        ordersTab = view.requireViewById(R.id.billing_tab_orders)
        recordsTab = view.requireViewById(R.id.billing_tab_records)
        ordersTab.setOnClickListener { showOrders() }
        recordsTab.setOnClickListener { showRecords() }
        // Orders open unless the key is present and false. A missing key falls back to
        // getBoolean's default of true, and null arguments make the expression null, which is also
        // not false.
        if (arguments?.getBoolean(KEY_SHOW_ORDERS, true) != false) showOrders() else showRecords()
    }

    private fun showOrders() {
        select(ordersTab)
        // Only page 1 of PAGE_SIZE rows is requested. A status of 1 counts as paid and any other
        // value as unpaid; the first line holds the product and state, the second the order id and
        // time.
        load(payApi.getRechargeOrders(1, PAGE_SIZE)) { orders ->
            orders.map { order ->
                val state = getString(if (order.status == 1) R.string.billing_order_paid else R.string.billing_order_unpaid)
                "${order.product}  $state" to "${order.orderId}  ${formatTime(order.created)}"
            }
        }
    }

    private fun showRecords() {
        select(recordsTab)
        // Each day's items become one row apiece, with the day's date on the second line. For
        // example, coins 30 and msg "Gift" give "+30  Gift". A day whose items are null adds no
        // rows.
        load(payApi.getCoinRecords(1, PAGE_SIZE, 0)) { days ->
            days.flatMap { day ->
                day.items.orEmpty().map { "%+d  %s".format(it.coins, it.msg.orEmpty()) to "${day.date}  ${formatTime(it.time)}" }
            }
        }
    }

    private fun select(tab: TextView) {
        ordersTab.isSelected = tab == ordersTab
        recordsTab.isSelected = tab == recordsTab
    }

    /**
     * Times arrive in seconds, but DateFormat takes milliseconds, so 1700000000 becomes
     * 1700000000000 before formatting.
     */
    private fun formatTime(seconds: Long) = DateFormat.format("yyyy-MM-dd HH:mm", seconds * 1000).toString()

    /** Loads one page and shows its rows; an error or an empty page shows the empty text. */
    private fun <T> load(call: Call<ApiResponse<ListItemData<T>>>, rows: (List<T>) -> List<Pair<String, String>>) {
        call.enqueue(object : Callback<ApiResponse<ListItemData<T>>> {
            override fun onResponse(call: Call<ApiResponse<ListItemData<T>>>, response: Response<ApiResponse<ListItemData<T>>>) {
                val body = response.body()
                // Items are kept only when the body exists and handleResponse(body) returns false.
                // A true result, a null body, null data or null items all end as an empty list.
                val items = if (body != null && !ApiResponseHandler.handleResponse(body)) body.data?.items else null
                // rows is applied here, so only the finished strings reach show.
                show(rows(items.orEmpty()))
            }

            override fun onFailure(call: Call<ApiResponse<ListItemData<T>>>, t: Throwable) {
                // A failed call looks the same as an empty page.
                show(emptyList())
            }
        })
    }

    private fun show(rows: List<Pair<String, String>>) = list.post {
        // The post runs later, so the fragment may have been detached by then; without this check,
        // requireContext would throw.
        if (!isAdded) return@post
        empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        // Each load makes a new adapter, so switching tabs replaces the previous rows instead of
        // adding to them.
        list.adapter = object : BaseListAdapter<Pair<String, String>>(requireContext(), rows) {
            override fun createViewHolder(viewType: Int) = object : BaseViewHolder<Pair<String, String>> {
                private lateinit var row: View

                override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View =
                    inflater.inflate(android.R.layout.simple_list_item_2, parentView, false).also { row = it }

                override fun bind(position: Int, model: Pair<String, String>, viewType: Int) {
                    row.requireViewById<TextView>(android.R.id.text1).text = model.first
                    row.requireViewById<TextView>(android.R.id.text2).text = model.second
                }
            }
        }
    }

    companion object {
        private const val KEY_SHOW_ORDERS = "show_orders"
        private const val PAGE_SIZE = 50

        /** [showOrders]: open on the orders (true) or on the coin records (false). */
        fun newArguments(showOrders: Boolean) = Bundle().apply { putBoolean(KEY_SHOW_ORDERS, showOrders) }

        /**
         * args may be null; the fragment then opens on the orders tab.
         */
        fun newInstance(args: Bundle?) = BillingDetailFragment().apply { arguments = args }
    }
}
