/*
 * Feeds the VIP page's privilege banner: for each MenuItem the banner library asks for a holder,
 * which inflates item_vip_banner and looks up its two text views once, then binds that item's
 * title and description resources into it.
 */
package ui.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.poly.lite.R
import com.youth.banner.adapter.BannerAdapter

/** The VIP page's banner of privileges: each page shows one privilege's title and text. */
class MenuBannerAdapter(items: List<MenuItem>) : BannerAdapter<MenuItem, MenuBannerAdapter.Holder>(items) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at once if item_vip_banner lacks either id, so a layout mismatch
         * fails when the holder is made rather than at bind time.
         */
        val title: TextView = view.requireViewById(R.id.vip_menu_title)
        val desc: TextView = view.requireViewById(R.id.vip_menu_desc)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_banner, parent, false))

    override fun onBindView(holder: Holder, data: MenuItem, position: Int, size: Int) {
        // title and desc are string resource ids, so setText(Int) resolves them through the holder
        // view's resources.
        holder.title.setText(data.title)
        holder.desc.setText(data.desc)
    }
}
