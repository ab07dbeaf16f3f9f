package app.list

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for a list's items until the first page arrives: one row with a spinner, [paddingTop]
 * below the list's top. A failed load makes the row the retry button ([retryView]).
 */
class StatusAdapter(private val context: Context, private val paddingTop: Int) : RecyclerView.Adapter<StatusAdapter.ViewHolder>() {
    var retryView: View? = null
        private set

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = FrameLayout(context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setPadding(0, paddingTop, 0, 0)
        row.addView(ProgressBar(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        retryView = row
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
