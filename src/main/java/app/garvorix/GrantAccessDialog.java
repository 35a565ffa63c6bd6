/*
 * A borderless dialog with a single grant button. Pressing the button dismisses the dialog and
 * then runs the callback passed to the constructor. The constructor inflates the layout, sets it
 * as content and allows closing on an outside touch. show first calls super.show so the window is
 * set up, then sizes the window to 300 by 410 dp and dims what lies behind it.
 */
package app.garvorix;

import app.binding.GrantDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GrantAccessDialog extends Dialog {
    public final Function0 onGrantClick;
    public final GrantDialogBinding binding;

    public GrantAccessDialog(Context context, Function0 onGrantClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onGrantClick, "onGrantClick");
        this.onGrantClick = onGrantClick;
        GrantDialogBinding inflated = GrantDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(inflated.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own drawing replace the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        inflated.grantButton.setOnClickListener(view -> onGrantClicked(this, view));
    }

    public static final void onGrantClicked(GrantAccessDialog this$0, View view) {
        // The dialog is dismissed before the callback runs.
        this$0.dismiss();
        this$0.onGrantClick.invoke();
    }

    public final int dpToPx(int i) {
        // Truncates toward zero: 410 dp at density 2.625 gives 1076.25, stored as 1076 px.
        return (int) (i * getContext().getResources().getDisplayMetrics().density);
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(dpToPx(300), dpToPx(410));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            Window window3 = getWindow();
            WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
            if (attributes != null) {
                // This dim amount only takes effect together with the dim-behind flag added below.
                attributes.dimAmount = 0.78f;
            }
            window2.setAttributes(attributes);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND.
            window4.addFlags(2);
        }
    }
}
