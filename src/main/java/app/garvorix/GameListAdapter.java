/*
 * Shows a list of GameItem rows in a RecyclerView and reports taps back through the onPlay
 * callback. setItems swaps in a new list and redraws everything, and onCreateViewHolder inflates a
 * row layout. Each GameViewHolder fills its row from one item and wires the click handlers. While
 * an item is installing, its row text is dimmed and taps on it are ignored.
 */
package app.garvorix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ShapedImageListItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
    public final Function1 onPlay;
    public List items;

    public GameListAdapter(Function1 onPlay) {
        Intrinsics.checkNotNullParameter(onPlay, "onPlay");
        this.onPlay = onPlay;
        // Starts empty so getItemCount returns 0 before the first setItems call.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The list is untyped, so an element that is not a GameItem fails here with a
        // ClassCastException.
        holder.bind((GameItem) this.items.get(position));
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ShapedImageListItemBinding binding = ShapedImageListItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new GameViewHolder(binding);
    }

    public final void setItems(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is kept by reference, and notifyDataSetChanged rebinds every visible row
        // because no finer change is computed.
        this.items = value;
        notifyDataSetChanged();
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        public final ShapedImageListItemBinding binding;

        public GameViewHolder(ShapedImageListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(GameItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ShapedImageListItemBinding binding = this.binding;
            GameListAdapter adapter = GameListAdapter.this;
            String title = item.getGameTitle();
            binding.shapedImage.setImageResource(item.getCoverRes());
            binding.subtitleText.setText((CharSequence) title);
            // Sets the same fixed string resource id on every row, whatever the item.
            binding.titleText.setText(2132083061);
            binding.titleText.setEnabled(!item.isInstalling());
            // The enabled state drives the look: full opacity normally, 0.65 while the item is
            // installing.
            binding.titleText.setAlpha(binding.titleText.isEnabled() ? 1.0F : 0.65F);
            // Listeners are replaced on every bind so a recycled row reacts for its current item,
            // not the one it showed before.
            binding.getRoot().setOnClickListener((view) -> {
               onCoverClick(binding, adapter, item, view);
            });
            binding.titleText.setOnClickListener((view) -> {
               onInstallClick(binding, adapter, item, view);
            });
         }

        public static final void onCoverClick(ShapedImageListItemBinding binding, GameListAdapter adapter, GameItem item, View view) {
            // Reads the enabled flag at click time, so a tap on an installing item does nothing.
            if (!binding.titleText.isEnabled()) return;
            adapter.onPlay.invoke(item);
        }

        public static final void onInstallClick(ShapedImageListItemBinding binding, GameListAdapter adapter, GameItem item, View view) {
            if (!binding.titleText.isEnabled()) return;
            adapter.onPlay.invoke(item);
        }
    }
}
