/*
 * Shows ScannedGameFile rows in a RecyclerView and passes a tapped file to the onAction callback
 * when its row is actionable. ListAdapter diffs each submitted list with diffCallback, pairing
 * rows by fingerprint and rebinding those whose files differ by equals. onCreateViewHolder
 * inflates one FileItemBinding per holder, and onBindViewHolder calls FileViewHolder.bind. bind
 * fills the title, subtitle, action label, colours and progress from the file's status, error
 * code, size, system id and modified time. GamuFileUtilsKt supplies the status and error messages
 * and the actionable test, and the progress width is set in a posted runnable.
 */
package app.garvorix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileItemBinding;
import app.scan.ScannedGameFile;
import app.system.SystemId;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class GamuFileAdapter extends ListAdapter<ScannedGameFile, GamuFileAdapter.FileViewHolder> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Rows match by fingerprint, so an edited or moved file is diffed as a change or move rather
    * than a removal plus an insertion. areContentsTheSame then decides from equals whether the row
    * is rebound.
    */
   public static final DiffUtil.ItemCallback<ScannedGameFile> diffCallback = new DiffUtil.ItemCallback<ScannedGameFile>() {
      @Override
      public boolean areItemsTheSame(ScannedGameFile oldItem, ScannedGameFile newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.getFingerprint(), newItem.getFingerprint());
      }

      @Override
      public boolean areContentsTheSame(ScannedGameFile oldItem, ScannedGameFile newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }
   };
   /**
    * Invoked with the row's file when the row or its action label is clicked, but only while that
    * label is enabled.
    */
   public final Function1<ScannedGameFile, Unit> onAction;

   public GamuFileAdapter(Function1<ScannedGameFile, Unit> onAction) {
      super(diffCallback);
      Intrinsics.checkNotNullParameter(onAction, "onAction");
      this.onAction = onAction;
   }

   @Override
   public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView attaches item views itself.
      FileItemBinding binding = FileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new FileViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(FileViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bind((ScannedGameFile)item);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }

   public final class FileViewHolder extends RecyclerView.ViewHolder {
      public final FileItemBinding binding;

      public FileViewHolder(FileItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind(ScannedGameFile file) {
         Intrinsics.checkNotNullParameter(file, "file");
         FileItemBinding binding = this.binding;
         GamuFileAdapter adapter = GamuFileAdapter.this;
         TextView titleView = binding.valueText;
         String displayTitle = file.getDisplayTitle();
         // The fallback title drops the last extension: "game.v2.zip" shows as "game.v2", and a
         // name with no dot is shown whole.
         if (displayTitle == null) {
            displayTitle = StringsKt.substringBeforeLast(file.getFileName(), '.', file.getFileName());
         }

         titleView.setText((CharSequence)displayTitle);
         String fileSize;
         // Divides by 1048576 (2^20) to get megabytes to one decimal, e.g. 5242880 bytes gives
         // "5.0 MB". A zero or negative size shows a resource string instead. String.format uses
         // the default locale, so the decimal mark may be a comma.
         if (file.getSizeBytes() > 0L) {
            fileSize = String.format("%.1f MB", Arrays.copyOf(new Object[]{(float)file.getSizeBytes() / 1048576.0F}, 1));
            Intrinsics.checkNotNullExpressionValue(fileSize, "format(...)");
         } else {
            fileSize = binding.getRoot().getContext().getString(2132083075);
            Intrinsics.checkNotNullExpressionValue(fileSize, "getString(...)");
         }

         String systemId = file.getSystemId();
         String systemName = null;
         if (systemId != null) {
            // An unknown system id leaves the system name out of the subtitle.
            try {
               systemName = binding.getRoot().getContext().getString(SystemId.Companion.fromDbName(systemId).getNameResId());
            } catch (Throwable e) {
               systemName = null;
            }
         }

         // Only UNSUPPORTED files, or files of another status that carry SOURCE_MISSING, get a
         // status message. UNSUPPORTED is checked first, so it picks getStatusMessage.
         String statusMessage = null;
         if (Intrinsics.areEqual(file.getStatus(), "UNSUPPORTED")) {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            statusMessage = GamuFileUtilsKt.getStatusMessage(file, context);
         } else if (Intrinsics.areEqual(file.getErrorCode(), "SOURCE_MISSING")) {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            statusMessage = GamuFileUtilsKt.getErrorMessage(file, context);
         }

         TextView subtitleView = binding.subtitleText;
         String subtitle;
         // Null parts are dropped and the rest are joined with a middle dot. With a message, the
         // subtitle is system name and message; otherwise it is system, size and date, so a file
         // with no system and no date shows just "5.0 MB".
         if (statusMessage != null) {
            subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{systemName, statusMessage}), " \u00b7 ", "", "", -1, "...", null);
         } else {
            String modifiedDate = null;
            long lastModified = file.getLastModified();
            // A timestamp of 0 or less counts as unknown; style 2 is DateFormat.MEDIUM in the
            // default locale.
            if (lastModified > 0L) {
               modifiedDate = DateFormat.getDateInstance(2).format(new Date(lastModified));
            }

            subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{systemName, fileSize, modifiedDate}), " \u00b7 ", "", "", -1, "...", null);
         }

         subtitleView.setText((CharSequence)subtitle);
         TextView actionView = binding.titleText;
         String actionText;
         // getStatus must be non-null here, because a switch on a null String throws
         // NullPointerException. INSTALLING clamps its percent, e.g. 130 shows "100%" and -5 shows
         // "0%". INSTALL and any unlisted status get the default label.
         switch (file.getStatus()) {
            case "UNSUPPORTED":
               actionText = binding.getRoot().getContext().getString(2132083076);
               Intrinsics.checkNotNullExpressionValue(actionText, "getString(...)");
               break;
            case "PLAY":
               actionText = binding.getRoot().getContext().getString(2132083059);
               Intrinsics.checkNotNullExpressionValue(actionText, "getString(...)");
               break;
            case "ERROR":
               if (Intrinsics.areEqual(file.getErrorCode(), "SOURCE_MISSING")) {
                  actionText = binding.getRoot().getContext().getString(2132083074);
               } else {
                  actionText = binding.getRoot().getContext().getString(2132083064);
               }

               Intrinsics.checkNotNull(actionText);
               break;
            case "INSTALLING":
               actionText = RangesKt.coerceIn(file.getInstallProgress(), 0, 100) + "%";
               break;
            default:
               actionText = binding.getRoot().getContext().getString(2132083049);
               Intrinsics.checkNotNullExpressionValue(actionText, "getString(...)");
               break;
         }

         actionView.setText((CharSequence)actionText);
         // Only PLAY rows get the alternate background and label colour, and only INSTALLING rows
         // show the bar (0 is View.VISIBLE, 8 is View.GONE). Other rows reset progress to 0 so
         // that a recycled holder loses its old width.
         boolean isPlay = Intrinsics.areEqual(file.getStatus(), "PLAY");
         boolean isInstalling = Intrinsics.areEqual(file.getStatus(), "INSTALLING");
         binding.frameLayout.setBackgroundResource(isPlay ? 2131230971 : 2131230963);
         binding.titleText.setTextColor(binding.getRoot().getContext().getColor(isPlay ? 2131099824 : 2131099825));
         View progress = binding.dividerView;
         Intrinsics.checkNotNullExpressionValue(progress, "progress");
         progress.setVisibility(isInstalling ? 0 : 8);
         this.updateProgress(isInstalling ? file.getInstallProgress() : 0);
         // The action label's enabled state, taken from isActionable, is what both click handlers
         // test; disabled rows are dimmed to 60% alpha.
         binding.titleText.setEnabled(GamuFileUtilsKt.isActionable(file));
         binding.getRoot().setAlpha(binding.titleText.isEnabled() ? 1.0F : 0.6F);
         // Listeners are replaced on each bind so that a recycled holder reports the file it now
         // shows.
         binding.getRoot().setOnClickListener(view -> onRootClick(binding, adapter, file, view));
         binding.titleText.setOnClickListener(view -> onActionClick(binding, adapter, file, view));
      }

      public static final void onRootClick(FileItemBinding binding, GamuFileAdapter adapter, ScannedGameFile file, View view) {
         if (binding.titleText.isEnabled()) {
            adapter.onAction.invoke(file);
         }
      }

      public static final void onActionClick(FileItemBinding binding, GamuFileAdapter adapter, ScannedGameFile file, View view) {
         if (binding.titleText.isEnabled()) {
            adapter.onAction.invoke(file);
         }
      }

      /**
       * Returns whether View.post queued the runnable. The width is read inside the runnable,
       * later on the UI thread, since getWidth is 0 before frameLayout is laid out.
       */
      public final boolean updateProgress(int progressInt) {
         FileItemBinding binding = this.binding;
         return binding.frameLayout.post(() -> applyProgressWidth(binding, progressInt));
      }

      // Sizes the progress bar to the given percent of the frame's width minus its padding.
      public static final void applyProgressWidth(FileItemBinding binding, int progressInt) {
         int parentWidth = RangesKt.coerceAtLeast(
            binding.frameLayout.getWidth()
               - binding.getRoot().getResources().getDimensionPixelSize(2131166372),
            0
         );
         View progress = binding.dividerView;
         ViewGroup.LayoutParams layoutParams = progress.getLayoutParams();
         // Example: a 400 px frame and a 40 px dimension leave 360 px, so progress 25 gives a 90
         // px bar. A dimension wider than the frame clamps the width to 0 px.
         layoutParams.width = MathKt.roundToInt((float)parentWidth * ((float)RangesKt.coerceIn(progressInt, 0, 100) / 100.0F));
         progress.setLayoutParams(layoutParams);
      }
   }
}
