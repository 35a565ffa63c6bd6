/*
 * Lists ImportGameType entries as rows of icon and title and tracks one selected row. ListAdapter
 * diffs submitted lists with HomeItemDiffCallback; each bind sets the row's content, its selected
 * state and a click listener that moves the selection, refreshes the old and new rows and passes
 * the clicked item to the callback given at construction.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.HomeItemBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdapter extends ListAdapter<ImportGameType, HomeAdapter.HomeViewHolder> {

    public final Context context;
    /**
     * Adapter position of the selected row; -1 means none yet, so no row starts highlighted.
     */
    public int selectedPosition;

    public final Function1<ImportGameType, Unit> onItemClick;

    public HomeAdapter(final Context context, Function1<ImportGameType, Unit> onClick) {
        super(new HomeItemDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.context = context;
        this.onItemClick = onClick;
        this.selectedPosition = -1;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImportGameType item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindData(item, position);
    }

    /**
     * RecyclerView binds through this payload overload, so selection state and click handling are
     * set here; payloads are ignored and each bind fully rebinds the row.
     */
    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ImportGameType item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindData(item, position);

        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            final int prevPosition = selectedPosition;
            // Read at click time rather than captured at bind, since items may have moved;
            // NO_POSITION means the row is being removed or not yet laid out, and the click is
            // dropped.
            final int clickedPosition = holder.getBindingAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clickedPosition;

            // Both rows are rebound so the old one clears its selected state and the new one sets
            // it, e.g. moving from row 2 to row 0 refreshes rows 2 and 0.
            notifyItemChanged(prevPosition);
            notifyItemChanged(selectedPosition);

            // The callback runs after the refresh requests, with the item at the new selection.
            onItemClick.invoke(getItem(selectedPosition));
        });
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HomeItemBinding binding = HomeItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new HomeViewHolder(binding);
    }

    public final class HomeViewHolder extends RecyclerView.ViewHolder {
        public final HomeItemBinding binding;

        public HomeViewHolder(final HomeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindData(final ImportGameType data, final int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            View ivRecommended = binding.ivRecommended;
            Intrinsics.checkNotNullExpressionValue(ivRecommended, "ivRecommended");
            // Only the first row shows the recommended marker, whatever item sits there.
            ivRecommended.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            // Each listed type sets its own start-side icon and title; any other constant throws
            // NoWhenBranchMatchedException.
            switch (data) {
                case ADD_GAME:
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(2131231133, 0, 0, 0);
                    binding.tvTitle.setText(binding.tvTitle.getContext().getString(2132082721));
                    return;

                case DOWNLOAD_GAME:
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(2131231122, 0, 0, 0);
                    binding.tvTitle.setText(binding.tvTitle.getContext().getString(2132082883));
                    return;

                case WATCH_TUTORIAL_VIDEO:
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(2131231156, 0, 0, 0);
                    binding.tvTitle.setText(binding.tvTitle.getContext().getString(2132083939));
                    return;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
