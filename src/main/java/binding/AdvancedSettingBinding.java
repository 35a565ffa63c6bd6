/*
 * Binds the fourteen child views of activity_advanced_setting under its LinearLayout root, among
 * them two LazyViewNativeAd slots, a SeekBar and five SwitchCompat toggles. inflate builds the
 * tree and passes it to bind; bind looks the ids up one by one in a fixed order and either returns
 * the binding or throws a NullPointerException naming the first missing id. Every field is final
 * and set once in the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/**
 * Binding of activity_advanced_setting: the advanced settings: switches, tilt seek bar, cache size and reset rows, two ad slots.
 */
public final class AdvancedSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout llCacheSizeLimit;

    @NonNull
    public final LinearLayout llResetSetting;

    /**
     * Both ad slots are required views: a layout without either one makes bind throw rather than
     * leave a null field.
     */
    @NonNull
    public final LazyViewNativeAd nativeAdView;

    @NonNull
    public final LazyViewNativeAd nativeAdViewTop;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SwitchCompat switchAutoSave;

    @NonNull
    public final SwitchCompat switchCheats;

    @NonNull
    public final SwitchCompat switchFastForward;

    @NonNull
    public final SwitchCompat switchRumble;

    @NonNull
    public final SwitchCompat switchRumbleDevice;

    @NonNull
    public final TextView tvCacheSizeLimit;

    @NonNull
    public final TextView tvRumbleDevice;

    @NonNull
    public final TextView tvRumbleDeviceInfo;

    /**
     * Arguments are positional and several share a type (five SwitchCompat, three TextView, two
     * LazyViewNativeAd), so the call in bind must keep this order or views land in the wrong
     * fields without a compile error.
     */
    public AdvancedSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout llCacheSizeLimit, @NonNull LinearLayout llResetSetting, @NonNull LazyViewNativeAd nativeAdView, @NonNull LazyViewNativeAd nativeAdViewTop, @NonNull SeekBar seekBar, @NonNull SwitchCompat switchAutoSave, @NonNull SwitchCompat switchCheats, @NonNull SwitchCompat switchFastForward, @NonNull SwitchCompat switchRumble, @NonNull SwitchCompat switchRumbleDevice, @NonNull TextView tvCacheSizeLimit, @NonNull TextView tvRumbleDevice, @NonNull TextView tvRumbleDeviceInfo) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llCacheSizeLimit = llCacheSizeLimit;
        this.llResetSetting = llResetSetting;
        this.nativeAdView = nativeAdView;
        this.nativeAdViewTop = nativeAdViewTop;
        this.seekBar = seekBar;
        this.switchAutoSave = switchAutoSave;
        this.switchCheats = switchCheats;
        this.switchFastForward = switchFastForward;
        this.switchRumble = switchRumble;
        this.switchRumbleDevice = switchRumbleDevice;
        this.tvCacheSizeLimit = tvCacheSizeLimit;
        this.tvRumbleDevice = tvRumbleDevice;
        this.tvRumbleDeviceInfo = tvRumbleDeviceInfo;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
     * attached nowhere.
     */
    @NonNull
    public static AdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so the returned view is its own root, not parent; addView
     * then attaches it, which throws if attachToParent is true and parent is null.
     */
    @NonNull
    public static AdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_advanced_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdvancedSettingBinding bind(@NonNull View view) {
        // Holds the id being looked up, so when a break leaves the block it still names the view
        // that was missing.
        int id;
        // Any null lookup breaks out of this labelled block; only passing all fourteen checks
        // reaches the return.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss: if both seek_bar and
            // tv_cache_size_limit were missing, the message names seek_bar.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) break missingId;

            id = R.id.ll_cache_size_limit;
            LinearLayout llCacheSizeLimit = ViewBindings.findChildViewById(view, id);
            if (llCacheSizeLimit == null) break missingId;

            id = R.id.ll_reset_setting;
            LinearLayout llResetSetting = ViewBindings.findChildViewById(view, id);
            if (llResetSetting == null) break missingId;

            // The generic lookup returns the declared type, so a view of another class at this id
            // fails with ClassCastException here rather than at a null check.
            id = R.id.native_ad_view;
            LazyViewNativeAd nativeAdView = ViewBindings.findChildViewById(view, id);
            if (nativeAdView == null) break missingId;

            id = R.id.native_ad_view_top;
            LazyViewNativeAd nativeAdViewTop = ViewBindings.findChildViewById(view, id);
            if (nativeAdViewTop == null) break missingId;

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar == null) break missingId;

            id = R.id.switch_auto_save;
            SwitchCompat switchAutoSave = ViewBindings.findChildViewById(view, id);
            if (switchAutoSave == null) break missingId;

            id = R.id.switch_cheats;
            SwitchCompat switchCheats = ViewBindings.findChildViewById(view, id);
            if (switchCheats == null) break missingId;

            id = R.id.switch_fast_forward;
            SwitchCompat switchFastForward = ViewBindings.findChildViewById(view, id);
            if (switchFastForward == null) break missingId;

            id = R.id.switch_rumble;
            SwitchCompat switchRumble = ViewBindings.findChildViewById(view, id);
            if (switchRumble == null) break missingId;

            id = R.id.switch_rumble_device;
            SwitchCompat switchRumbleDevice = ViewBindings.findChildViewById(view, id);
            if (switchRumbleDevice == null) break missingId;

            id = R.id.tv_cache_size_limit;
            TextView tvCacheSizeLimit = ViewBindings.findChildViewById(view, id);
            if (tvCacheSizeLimit == null) break missingId;

            id = R.id.tv_rumble_device;
            TextView tvRumbleDevice = ViewBindings.findChildViewById(view, id);
            if (tvRumbleDevice == null) break missingId;

            id = R.id.tv_rumble_device_info;
            TextView tvRumbleDeviceInfo = ViewBindings.findChildViewById(view, id);
            if (tvRumbleDeviceInfo == null) break missingId;

            // Casting the root throws ClassCastException when the layout's top view is not a
            // LinearLayout.
            return new AdvancedSettingBinding((LinearLayout) view, btnBack, llCacheSizeLimit, llResetSetting, nativeAdView, nativeAdViewTop, seekBar, switchAutoSave, switchCheats, switchFastForward, switchRumble, switchRumbleDevice, tvCacheSizeLimit, tvRumbleDevice, tvRumbleDeviceInfo);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
