/*
 * RecyclerView adapter over a list of BiosInfo, shown in the platform's two-line list item. text1
 * gets the file name, and text2 gets a present or missing label.
 */
package settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bios.BiosInfo
import com.pelreno.lemuroid.R

/** The BIOS list: each file's name and whether it is installed. */
class BIOSAdapter : RecyclerView.Adapter<BIOSAdapter.Holder>() {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<BiosInfo> = emptyList()

    /**
     * Replaces the list wholesale and rebinds every row, with no diffing and no change animation.
     */
    fun setItems(items: List<BiosInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.state.setText(if (item.installed) R.string.bios_state_present else R.string.bios_state_missing)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * View.requireViewById needs API 28 or later and throws if the id is missing. The platform
         * two-line layout provides text1 and text2.
         */
        val name: TextView = view.requireViewById(android.R.id.text1)
        val state: TextView = view.requireViewById(android.R.id.text2)
    }
}
