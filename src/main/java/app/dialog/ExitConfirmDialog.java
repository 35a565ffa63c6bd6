/*
 * Shows a confirmation dialog whose title, message and two button labels come from the
 * constructor. The constructor stores the strings, inflates the layout, sizes the window and then
 * calls bindViews, which fills the texts and wires both buttons. Exit and cancel both dismiss the
 * dialog; exit then runs the listener given to setOnExitAppListener, if one is set by then.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import app.binding.ExitDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensions;

public final class ExitConfirmDialog extends Dialog {
    public final ExitDialogBinding binding;
    public final String title;
    public final String message;
    public final String exitText;
    public final String cancelText;
    public Function0<Unit> onExitAppListener;

    public ExitConfirmDialog(Context context, String title, String message, String exitText, String cancelText) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exitText, "exitText");
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        this.title = title;
        this.message = message;
        this.exitText = exitText;
        this.cancelText = cancelText;
        ExitDialogBinding viewBinding = ExitDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        this.binding = viewBinding;
        setContentView(viewBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content.
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Color 0 is fully transparent, so the layout's own background shows instead of the
            // default dialog frame.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Together these flags keep back presses and outside taps from closing the dialog; only
        // the two buttons close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Must run after binding and the string fields are assigned, since it reads both.
        bindViews();
    }

    public final void bindViews() {
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.btnExit.setText(exitText);
        binding.btnCancel.setText(cancelText);
        // Only the message text gets this custom font, loaded from resources.
        binding.tvMessage.setTypeface(ResourcesCompat.getFont(getContext(), 2131296267));
        Button btnExit = binding.btnExit;
        Intrinsics.checkNotNullExpressionValue(btnExit, "btnExit");
        ViewExtensions.setOnSafeClick(btnExit, view -> {
            dismissIfShowing();
            // The listener is read at click time, so one set after construction still takes
            // effect; without one, exit only dismisses.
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

    public final void dismissIfShowing() {
        // The guard skips dismiss when the dialog is not showing.
        if (isShowing()) {
            dismiss();
        }
    }

    public final void setOnExitAppListener(Function0<Unit> onClickExitApp) {
        Intrinsics.checkNotNullParameter(onClickExitApp, "onClickExitApp");
        onExitAppListener = onClickExitApp;
    }
}
