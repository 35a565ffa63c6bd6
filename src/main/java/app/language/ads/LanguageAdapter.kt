/*
 * Shows each LanguageOption as a flag, a label and a radio button, and lets ListAdapter diff new
 * lists by language code. A tap does not change the selection itself; the caller must submit a new
 * list with updated isSelected flags.
 */
package app.language.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding

/** Rows of the language picker; a tap reports the row's option to [onClick]. */
class LanguageAdapter(
    private val context: Context,
    private val onClick: (LanguageOption) -> Unit,
) : ListAdapter<LanguageOption, LanguageAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.ivFlag.setImageResource(option.flagRes)
        holder.binding.tvLanguage.setText(option.labelRes)
        holder.binding.rbSelected.isChecked = option.isSelected
        // The listener is set on every bind, so a recycled row reports the option now bound to it.
        holder.itemView.setOnClickListener { onClick(option) }
    }

    class ViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<LanguageOption>() {
        /**
         * Rows with the same code are one item, so toggling isSelected rebinds that row instead of
         * replacing it.
         */
        override fun areItemsTheSame(oldItem: LanguageOption, newItem: LanguageOption) = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: LanguageOption, newItem: LanguageOption) = oldItem == newItem
    }
}
