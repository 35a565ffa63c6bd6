/*
 * Shows TimeZoneModel rows in a RecyclerView and keeps a single selected row by position.
 * Submitted lists are diffed with TimeZoneDiffCallback, and onCreateViewHolder inflates one
 * FrameTextBinding per row. onBindViewHolder puts the GMT text in the title and the time zone in
 * the subtitle, then sets a click listener that moves the selection. selectedPosition is shared
 * with the inner view holders, which compare their bound position to it to choose the highlight
 * overlay and a themed background color.
 */
package app.timezone;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameTextBinding;
import com.pelreno.lemuroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneAdapter extends ListAdapter<TimeZoneModel, TimeZoneAdapter.TimeZoneViewHolder> {
    /**
     * Used to resolve the row color theme attributes, not the parent view's context.
     */
    public final Context context;
    /**
     * Starts at 0, so the first row is drawn as selected before any click. It is a list index and
     * is not adjusted when a new list is submitted.
     */
    public int selectedPosition;

    /**
     * Constructs a TimeZoneAdapter instance.
     *
     * @param context Context.
     */
    public TimeZoneAdapter(Context context) {
        super(new TimeZoneDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Sets the selected position in the adapter.
     *
     * @param pos The selected position.
     */
    private void setSelectedPosition(int pos) {
        // The old index is captured before it is overwritten, so both rows rebind. For example,
        // moving from 2 to 5 notifies row 2, which loses its highlight, and then row 5. Clicking
        // the selected row notifies that row twice.
        int oldPos = selectedPosition;
        selectedPosition = pos;
        notifyItemChanged(oldPos);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Binds the ViewHolder item.
     *
     * @param holder   TimeZoneViewHolder.
     * @param position The position of the item.
     */
    @Override
    public void onBindViewHolder(TimeZoneViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TimeZoneModel data = getItem(position);
        Intrinsics.checkNotNullExpressionValue(data, "getItem(...)");
        holder.bind(data, position);
        // The lambda captures the position from this bind, and each rebind replaces the listener.
        holder.itemView.setOnClickListener(v -> setSelectedPosition(position));
    }

    @Override
    public TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        FrameTextBinding binding = FrameTextBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TimeZoneViewHolder(binding);
    }

    /**
     * ViewHolder class for the TimeZoneAdapter.
     */
    public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
        public final FrameTextBinding binding;

        public TimeZoneViewHolder(FrameTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private void updateSelection(boolean isSelected) {
            binding.flSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // theme color attribute for the selected or unselected state
            int resId = isSelected ? R.attr.timeZoneRowColorSelected : R.attr.timeZoneRowColor;
            // Resolves a single attribute, so the color is at index 0 of the returned array.
            TypedArray rgb = context.obtainStyledAttributes(new int[]{resId});
            Intrinsics.checkNotNullExpressionValue(rgb, "obtainStyledAttributes(...)");
            // Falls back to 0, a fully transparent color, when the attribute does not resolve to a
            // color.
            int backgroundColor = rgb.getColor(0, 0);
            // Recycled only after the color has been read, since the array cannot be used once
            // released.
            rgb.recycle();
            binding.contentLayout.setBackgroundColor(backgroundColor);
        }

        public final void bind(TimeZoneModel data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            FrameTextBinding viewBinding = binding;
            viewBinding.subtitleText.setText(data.getTimeZone());
            viewBinding.titleText.setText(data.getGmt());
            // Recomputed on every bind, so rebinding after setSelectedPosition updates the overlay
            // and background.
            updateSelection(position == selectedPosition);
        }
    }
}
