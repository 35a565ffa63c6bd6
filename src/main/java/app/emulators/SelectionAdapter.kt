/*
 * A plain RecyclerView adapter over a list of strings. setItems swaps the list and redraws every
 * row, and each bound row shows its string as the title.
 */
package app.emulators

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTextBinding

/** Rows of the ROM or emulator list, one name each. */
class SelectionAdapter(private val context: Context) : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {
    private var items: List<String> = emptyList()

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Inflating against the parent without attaching gives the row RecyclerView's layout params;
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FrameTextBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleText.text = items[position]
        // The subtitle is hidden on every bind, so each row shows one line.
        holder.binding.subtitleText.visibility = View.GONE
    }

    class ViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)
}
