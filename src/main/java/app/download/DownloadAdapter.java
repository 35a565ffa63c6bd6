/*
 * Shows Download entries in a RecyclerView. Each row loads its logo through Coil and shows its
 * name, and a tapped entry is reported to the onClick callback given at construction. ListAdapter
 * works out list changes with DownloadDiff's callback.
 */
package app.download;

import app.binding.ImageTextItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensions;

public final class DownloadAdapter extends ListAdapter<Download, DownloadAdapter.ViewHolder> {
   public final Function1 onClick;

   public DownloadAdapter(Function1 onClick) {
      super(DownloadDiff.getDiffCallback());
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.onClick = onClick;
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The item is cast to Download, and bind ignores a null.
      holder.bind((Download)this.getItem(position));
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Not attached here, because RecyclerView adds the row view itself.
      ImageTextItemBinding binding = ImageTextItemBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ViewHolder(binding);
   }

   public final class ViewHolder extends RecyclerView.ViewHolder {
      public final ImageTextItemBinding binding;

      public ViewHolder(ImageTextItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind(Download download) {
         // A null entry leaves the row showing whatever it was last bound to.
         if (download != null) {
            DownloadAdapter adapter = DownloadAdapter.this;
            ImageTextItemBinding itemBinding = this.binding;
            ImageView logoView = itemBinding.iconImage;
            Intrinsics.checkNotNullExpressionValue(logoView, "ivWebsiteLogo");
            Integer logo = download.getLogo();
            // The int logo goes in as the request data, and the request targets the row's image
            // view.
            Coil.imageLoader(logoView.getContext()).enqueue(new ImageRequest.Builder(logoView.getContext()).data(logo).target(logoView).build());
            itemBinding.titleText.setText(download.getName());
            ConstraintLayout root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Each bind installs a new listener that captures this row's entry, so a recycled row
            // reports its current item.
            ViewExtensions.setOnSafeClick(root, view -> onItemClick(adapter, download, (View)view));
         }
      }

      // Row click: passes the bound item to the adapter's callback
      public static final Unit onItemClick(DownloadAdapter adapter, Download download, View it) {
         Intrinsics.checkNotNullParameter(it, "it");
         // Passes the row's entry to the adapter callback and returns Unit, the value the click
         // lambda needs.
         adapter.onClick.invoke(download);
         return Unit.INSTANCE;
      }
   }
}
