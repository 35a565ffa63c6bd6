/*
 * Shows InfoPage texts in a RecyclerView, one inflated TextView per page. ListAdapter diffs each
 * submitted list with PageDiff off the main thread before it updates the pages.
 */
package app.billing.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelreno.lemuroid.R

/** Pages of the paywall's feature slides, one text each. */
class InfoPagerAdapter(context: Context) : ListAdapter<InfoPage, InfoPagerAdapter.PageHolder>(PageDiff) {
    private val inflater = LayoutInflater.from(context)

    /**
     * The layout's root must itself be a TextView, or the cast fails. attachToRoot is false
     * because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(inflater.inflate(R.layout.item_paywall_info, parent, false) as TextView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.text.text = getItem(position).text
    }

    class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Sameness here is whole-value equality, so a page whose text changes counts as removed and
     * inserted rather than updated.
     */
    private object PageDiff : DiffUtil.ItemCallback<InfoPage>() {
        override fun areItemsTheSame(oldItem: InfoPage, newItem: InfoPage) = oldItem == newItem

        override fun areContentsTheSame(oldItem: InfoPage, newItem: InfoPage) = oldItem == newItem
    }
}
