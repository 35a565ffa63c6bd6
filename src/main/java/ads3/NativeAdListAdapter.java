/*
 * Base list adapter for lists that mix app items with native ads, each row being a NativeAdResult
 * whose kind serves as the view type. onCreateViewHolder builds type 1 holders through the
 * subclass's createItemViewHolder and type 2 holders from an inflated ad layout chosen by
 * layoutVariant. onBindViewHolder sends NativeAdResult.Ad rows to NativeAdBinder and every other
 * row to the subclass's bindItem, and getItemData unwraps item rows for subclasses.
 */
package ads3;

import adlist.NativeAdBinder;
import adlist.NativeAdResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdListAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    public final int layoutVariant;
    public final LayoutInflater inflater;

    public NativeAdListAdapter(Context context, DiffUtil.ItemCallback diffUtil, int layoutVariant) {
        super(diffUtil);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(diffUtil, "diffUtil");
        this.layoutVariant = layoutVariant;
        // The inflater is taken once from the constructor's context and reused for every ad row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The row's kind is the view type, so it must be 1 or 2 or onCreateViewHolder throws.
     */
    @Override
    public int getItemViewType(int position) {
        NativeAdResult item = (NativeAdResult) getItem(position);
        return item.getKind();
    }

    public abstract BindingViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(BindingViewHolder holder, int position);

    /**
     * Returns the wrapped item for Item rows and null for Ad rows or any other row class.
     */
    public final Object getItemData(int position) {
        NativeAdResult item = (NativeAdResult) getItem(position);
        if (item instanceof NativeAdResult.Item) {
            return ((NativeAdResult.Item) item).getItem();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NativeAdResult item = (NativeAdResult) getItem(position);
        // Ad rows must report kind 2 and other rows kind 1, since the holder is cast by row class
        // here and only type 2 builds a NativeAdViewHolder.
        if (item instanceof NativeAdResult.Ad) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            NativeAdBinder binder = NativeAdBinder.INSTANCE;
            NativeAd nativeAd = ((NativeAdResult.Ad) item).getNativeAd();

            View rootView = adHolder.getRootView();
            // the native ad view inside the ad item layout
            View nativeAdView = rootView.findViewById(2131428222);
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "findViewById(...)");
            // Fills the NativeAdView found in this row with the row's NativeAd.
            binder.populateAdView(nativeAd, (NativeAdView) nativeAdView);
        } else {
            // Any non-Ad row goes to the subclass, with a holder it built in createItemViewHolder.
            bindItem((BindingViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = createItemViewHolder(parent, viewType);
                break;
            case 2:
                // ad item layouts, picked by layout variant
                View view = inflater.inflate((layoutVariant == 150) ? 2131624091 : 2131624062, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                holder = new NativeAdViewHolder(view);
                break;
            default:
                // Only kinds 1 and 2 are handled; a kind of 3, for example, throws here.
                throw new IllegalStateException(("Unknown view type: " + viewType).toString());
        }

        return holder;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
