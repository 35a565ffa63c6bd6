/*
 * A full-screen, transparent dialog offering two choices: one button runs the premium callback and
 * the other runs the watch-ad callback, each after dismissing the dialog. The binding is inflated
 * in the constructor. Content, background, dim flag and click handlers are set in onCreate. The
 * window is stretched to fill the screen with a 0.72 dim in onStart, each time the dialog starts.
 * Back press or an outside touch cancels it without running either callback.
 */
package app.garvorix;

import app.binding.PremiumDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialog extends Dialog {
    public final Function0 onPremiumClick;
    public final Function0 onWatchAdClick;
    public final PremiumDialogBinding binding;

    public PremiumDialog(Context context, Function0 onPremiumClick, Function0 onWatchAdClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onPremiumClick, "onPremiumClick");
        Intrinsics.checkNotNullParameter(onWatchAdClick, "onWatchAdClick");
        this.onPremiumClick = onPremiumClick;
        this.onWatchAdClick = onWatchAdClick;
        // Inflating here only builds the views; they are attached as content in onCreate.
        PremiumDialogBinding inflated = PremiumDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Flag 2 is FLAG_DIM_BEHIND; the dim amount itself is set in onStart.
            window2.addFlags(2);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.binding.premiumButton.setOnClickListener(view -> onPremiumClicked(this, view));
        this.binding.watchAdButton.setOnClickListener(view -> onWatchAdClicked(this, view));
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
            window.setLayout(-1, -1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            attributes.dimAmount = 0.72f;
            window2.setAttributes(attributes);
        }
    }

    public static final void onPremiumClicked(PremiumDialog this$0, View view) {
        this$0.dismiss();
        this$0.onPremiumClick.invoke();
    }

    public static final void onWatchAdClicked(PremiumDialog this$0, View view) {
        this$0.dismiss();
        this$0.onWatchAdClick.invoke();
    }
}
