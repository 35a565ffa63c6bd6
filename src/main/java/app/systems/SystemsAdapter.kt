/*
 * Shows SystemInfo rows in a RecyclerView: the list is diffed by system, each bind writes the
 * localized name and a pluralized game count, and a tap passes the row's MetaSystemID to
 * onSystemClick.
 */
package app.systems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextCardBinding
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.lib.library.MetaSystemID

/** A system of the systems tab and the number of games it holds. */
data class SystemInfo(val metaSystem: MetaSystemID, val count: Int)

/** Rows of the systems tab: name and game count; a tap hands the system on. */
class SystemsAdapter(
    private val context: Context,
    private val onSystemClick: (MetaSystemID) -> Unit,
) : ListAdapter<SystemInfo, SystemsAdapter.SystemViewHolder>(DIFF) {

    class SystemViewHolder(val binding: IconTextCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The binding is inflated without attaching, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SystemViewHolder(IconTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SystemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleText.text = context.getString(item.metaSystem.nameRes)
        /**
         * item.count both picks the plural form by the locale's rules and fills the number into
         * the chosen text.
         */
        holder.binding.subtitleText.text =
            context.resources.getQuantityString(R.plurals.home_system_games, item.count, item.count)
        /**
         * The listener captures this bind's item; a rebind replaces it, so a tap reports the
         * system last bound to the row.
         */
        holder.binding.root.setOnClickListener { onSystemClick(item.metaSystem) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SystemInfo>() {
            // Rows match by system alone, while contents compare the whole data class, so a
            // changed count rebinds the same row instead of replacing it.
            override fun areItemsTheSame(oldItem: SystemInfo, newItem: SystemInfo) = oldItem.metaSystem == newItem.metaSystem

            override fun areContentsTheSame(oldItem: SystemInfo, newItem: SystemInfo) = oldItem == newItem
        }
    }
}
