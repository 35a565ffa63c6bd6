package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import androidx.core.view.WindowCompat;

import config.DialogProperties;

import kotlin.jvm.internal.Intrinsics;

import listener.AdRefreshListener;

import observer.DialogLifecycleObserver;

import util.SecureFlags;

/**
 * Subclasses supply content, listeners, resource release, stop handling and the secure flag;
 * onCreate calls the first two in a fixed order.
 */
public abstract class LifecycleDialog extends Dialog implements LifecycleObserver {


    public final DialogProperties dialogProperties;
    public final Activity activity;
    public final Lifecycle lifecycle;
    public DialogLifecycleObserver lifecycleObserver;
    public AdRefreshListener windowPolicy;

    /**
     * Initializes a new instance of the [LifecycleDialog] class.
     *
     * @param activity         The activity context used by the dialog.
     * @param lifecycle        The lifecycle used to manage dialog events.
     * @param dialogProperties The properties used to configure the dialog.
     * @param themeResId       The theme resource ID for the dialog's appearance.
     */
    public LifecycleDialog(Activity activity, Lifecycle lifecycle, DialogProperties dialogProperties, int themeResId) {
        super(activity, themeResId);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(dialogProperties, "dialogProperties");
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.dialogProperties = dialogProperties;
        // Read once at construction and may be null; every use checks for null first.
        this.windowPolicy = dialogProperties.getAdRefreshListener();
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        DialogLifecycleObserver.Callbacks observerCallbacks = new DialogLifecycleObserver.Callbacks() {
            @Override // observer.DialogLifecycleObserver.Callbacks
            public void onShowRequested(boolean visible) {
                AdRefreshListener listener = LifecycleDialog.getWindowPolicy(LifecycleDialog.this);
                if (listener != null) {
                    // The flag is cleared before show(), so it stays cleared even when show()
                    // declines to display.
                    listener.setDismissed(false);
                }
                LifecycleDialog.this.show();
            }

            @Override // observer.DialogLifecycleObserver.Callbacks
            public void onDismissRequested() {
                AdRefreshListener listener = LifecycleDialog.getWindowPolicy(LifecycleDialog.this);
                if (listener != null) {
                    // The flag is set before dismiss(), so the listener sees it during dismissal.
                    listener.setDismissed(true);
                }
                LifecycleDialog.this.dismiss();
            }

            @Override // observer.DialogLifecycleObserver.Callbacks
            public void onStart() {
            }

            @Override // observer.DialogLifecycleObserver.Callbacks
            public void onStop() {
                // A stop reported by the observer releases resources and dismisses, while
                // Dialog.onStop only calls onHostStopped.
                LifecycleDialog.this.dismissDialog();
            }
        };
        DialogLifecycleObserver dialogObserver = new DialogLifecycleObserver(applicationContext, lifecycle, observerCallbacks);
        this.lifecycleObserver = dialogObserver;
    }

    public static final AdRefreshListener getWindowPolicy(LifecycleDialog dialog) {
        return dialog.windowPolicy;
    }

    public abstract void setupContent();

    public abstract void setupListeners();

    public abstract void releaseResources();

    public abstract void onHostStopped();

    public abstract void setSecureFlag(boolean isSecure);

    /**
     * Releases the dialog's resources and dismisses it.
     */
    public final void dismissDialog() {
        // Resources are released before dismissing on every call, even if the dialog was never
        // shown.
        releaseResources();
        dismiss();
    }

    public final void applyCancelable() {
        setCancelable(this.dialogProperties.isCancelable());
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the transparent
            // bar colours below take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= 28) {
                window.getAttributes().layoutInDisplayCutoutMode = 1;
            }
            // MATCH_PARENT in both directions with centre gravity (17) and a transparent
            // background with no decor padding, so content spans the full window.
            window.setLayout(-1, -1);
            window.setGravity(17);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before content is set, so this precedes setupContent.
        requestWindowFeature(1);
        this.lifecycle.addObserver(this);
        setupContent();
        setupListeners();
        // Cancelable state and window settings are applied after content and listeners exist.
        applyCancelable();
        configureWindow();
    }

    @Override // android.app.Dialog
    public void onStop() {
        super.onStop();
        onHostStopped();
    }


    /**
     * Registers a callback to be invoked when this dialog is dismissed.
     *
     * @param listener The [DialogInterface.OnDismissListener] to be called when the dialog is dismissed.
     */
    @Override // android.app.Dialog
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Displays the dialog on the screen.
     * The dialog is only shown if the activity is not finishing and the lifecycle is at least resumed.
     */
    @Override // android.app.Dialog
    public void show() {
        // Otherwise show() does nothing and gives the caller no signal.
        if (!this.activity.isFinishing() && this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            super.show();
            // The secure flag is reapplied from the activity's current state after every
            // successful show.
            setSecureFlag(SecureFlags.isSecure(this.activity));
        }
    }
}
