package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

/** Binding of native_list_large.xml: a RecyclerView of native ads. */
public final class NativeListLargeBinding implements ViewBinding {

    public final RecyclerView rvNativeAds;

    private NativeListLargeBinding(RecyclerView rvNativeAds) {
        this.rvNativeAds = rvNativeAds;
    }

    @Override
    public RecyclerView getRoot() {
        return rvNativeAds;
    }

    public static NativeListLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_list_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeListLargeBinding((RecyclerView) root);
    }
}
