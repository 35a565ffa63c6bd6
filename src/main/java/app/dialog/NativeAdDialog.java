/*
 * Shows an exit dialog with a native ad slot above or below its buttons, picked from remote config
 * on first access. Each onStart hides the slot for premium users, or shows it and calls loadAd,
 * which keeps a recent ad, shows a cached one, requests a new one, or falls back to showAd.
 * lastAdShownTime throttles ad refresh and lastDialogShownTime throttles repeated shows. Exit
 * dismisses and runs the exit listener; the fallback view's close callback dismisses and notifies
 * the host activity when it is an AdHostActivity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.nativead.NativeAd;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import ads.nativead.NativeAdLayoutsKt;
import ads.nativead.PremiumResourceMapper;
import ads.nativead.SubscriptionGate;
import ads.nativead.TierLabelMapper;

import app.remoteconfig.FeatureConfig;

import app.binding.NativeAdDialogBinding;

import ads3.AdHostActivity;

import extensions.ViewExtensions;

import ads4.AdsExtensionsKt;

import placement.AdPlacement;

public final class NativeAdDialog extends Dialog {
    public final Activity activity;
    public final NativeAdDialogBinding binding;
    public long lastAdShownTime;
    public long lastDialogShownTime;
    public Function0<Unit> onExitAppListener;
    /**
     * Lazy, so the config choice in createAdView is made once and every later getAdView returns
     * the same slot.
     */
    public final Lazy<LazyViewNativeAd> adViewLazy;

    public NativeAdDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        NativeAdDialogBinding viewBinding = NativeAdDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        this.binding = viewBinding;
        NativeAdDialog dialog = this;
        adViewLazy = LazyKt.lazy(() -> createAdView(dialog));
        setContentView(viewBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setupButtons();
    }

    public final LazyViewNativeAd getAdView() {
        return adViewLazy.getValue();
    }

    public static final LazyViewNativeAd createAdView(NativeAdDialog dialog) {
        // Top slot when remote config asks for it, bottom slot otherwise.
        return FeatureConfig.instance.isShowExitNativeTop()
                ? dialog.binding.nativeAdTop
                : dialog.binding.nativeAdBottom;
    }

    public final void setupButtons() {
        binding.btnExit.setSelected(true);
        binding.btnCancel.setSelected(true);
        // The first value of the upgrade pair picks the ad layout; loadAd later reads it back to
        // look up the label resource.
        getAdView().setNativeAdLayout(((Number) PremiumResourceMapper.INSTANCE.getUpgradePair().getFirst()).intValue());
        Button btnExit = binding.btnExit;
        Intrinsics.checkNotNullExpressionValue(btnExit, "btnExit");
        ViewExtensions.setOnSafeClick(btnExit, view -> {
            dismissIfShowing();
            if (onExitAppListener != null) {
                onExitAppListener.invoke();
            }
            return Unit.INSTANCE;
        });
        Button btnCancel = binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        ViewExtensions.setOnSafeClick(btnCancel, view2 -> {
            dismissIfShowing();
            return Unit.INSTANCE;
        });
    }

    public final void loadAd(final int idMobNativeExit) {
        // When the gate reports the feature disabled, no ad is requested and the fallback view is
        // inflated at once.
        if (!SubscriptionGate.INSTANCE.isFeatureEnabled(activity)) {
            showAd(true);
            return;
        }

        long elapsed = System.currentTimeMillis() - lastAdShownTime;
        // Example: a refresh setting of 30 gives 30000 ms, so a dialog reopened 20 s after the
        // last ad keeps it, while at 31 s a new one is fetched; with lastAdShownTime still 0,
        // elapsed is the whole epoch time.
        long thresholdMs = FeatureConfig.instance.getTimeRefreshNative() * 1000L;

        // Keep the current ad while it is still within the refresh interval.
        if (elapsed <= thresholdMs) return;

        int requestedLabelRes = TierLabelMapper.INSTANCE.getLabelResId(getAdView().getNativeAdLayoutRes());
        // A cached ad for this id is shown at once; only on a miss is a load started, and its
        // failure inflates the fallback view.
        NativeAd nativeAd = AdsExtensionsKt.toAdsManager(AdPlacement.INSTANCE).getCachedAd(idMobNativeExit);

        if (nativeAd != null) {
            showNativeAd(nativeAd);
        } else {
            AdsExtensionsKt.toAdsManager(AdPlacement.INSTANCE).loadNativeAdOrFail(idMobNativeExit, value -> {
                showNativeAd((NativeAd) value);
                return Unit.INSTANCE;
            }, () -> {
                showAd(true);
                return Unit.INSTANCE;
            }, requestedLabelRes);
        }
    }

    public final void showAd(boolean isShowDirectly) {
        // With isShowDirectly false the call does nothing when an ad is already bound; every
        // caller here passes true.
        if (!isShowDirectly && getAdView().hasNativeAd()) {
            return;
        }
        NativeAdLayoutsKt.inflateAdView(this.getAdView(), false, () -> {
            dismissIfShowing();
            AdHostActivity<?> hostActivity;
            // Only an AdHostActivity is notified; any other activity just sees the dialog
            // dismissed.
            if (activity instanceof AdHostActivity) {
                hostActivity = (AdHostActivity<?>) activity;
            } else {
                hostActivity = null;
            }
            if (hostActivity != null) {
                hostActivity.onExitDialogClosed(null, null);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each show, so reopening re-enters loadAd, which skips reloading inside the
        // refresh interval; the second value of the upgrade pair is the ad id.
        if (!SubscriptionGate.INSTANCE.isPremium()) {
            this.loadAd(((Number) PremiumResourceMapper.INSTANCE.getUpgradePair().getSecond()).intValue());
            ViewExtensions.show(getAdView());
        } else {
            ViewExtensions.hide(getAdView());
        }
    }

    public final void showNativeAd(final NativeAd nativeAd) {
        // Stamped before binding so loadAd measures the refresh interval from this moment.
        this.lastAdShownTime = System.currentTimeMillis();
        getAdView().setNativeAd(nativeAd);
    }

    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void showThrottled() {
        // Ignore repeated show requests within one second.
        if (System.currentTimeMillis() - lastDialogShownTime < 1000L) return;
        // The timestamp moves only on an accepted show: calls at 0, 400 and 900 ms open the dialog
        // once, and the next call at 1000 ms or later opens it again.
        lastDialogShownTime = System.currentTimeMillis();
        show();
    }

    /**
     * Alias of setOnExitAppListener, as showDialog is of showThrottled.
     */
    public final void setOnExitConfirmed(Function0<Unit> onClickExitApp) {
        setOnExitAppListener(onClickExitApp);
    }

    public final void showDialog() {
        showThrottled();
    }

    public final void setOnExitAppListener(Function0<Unit> onClickExitApp) {
        Intrinsics.checkNotNullParameter(onClickExitApp, "onClickExitApp");
        onExitAppListener = onClickExitApp;
    }
}
