package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

/** Binding of native_list_large_setting.xml: a RecyclerView of native ads. */
public final class NativeListLargeSettingBinding implements ViewBinding {

    public final RecyclerView rvNativeAds;

    private NativeListLargeSettingBinding(RecyclerView rvNativeAds) {
        this.rvNativeAds = rvNativeAds;
    }

    @Override
    public RecyclerView getRoot() {
        return rvNativeAds;
    }

    public static NativeListLargeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_list_large_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeListLargeSettingBinding((RecyclerView) root);
    }
}
