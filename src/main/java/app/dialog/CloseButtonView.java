/*
 * Wraps an inflated close-button layout in a FrameLayout and forwards taps on its button to a
 * caller-supplied no-argument callback.
 */
package app.dialog;

import app.binding.CloseButtonBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonView extends FrameLayout {
    public final CloseButtonBinding binding;

    public CloseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attachToParent true adds the layout's root as this frame's child, so no
        // separate addView call is needed.
        CloseButtonBinding viewBinding = CloseButtonBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        this.binding = viewBinding;
    }

    public CloseButtonView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of mask mark which trailing arguments fall back to defaults: mask 6 sets both bits,
        // so attrs becomes null and defStyleAttr 0 whatever was passed.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setOnCloseClickListener(Function0<Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // Each call replaces the button's previous listener, so only the latest callback runs.
        binding.btnClose.setOnClickListener(view -> setOnCloseClickListener$lambda$0(onClickListener, view));
    }

    public static final void setOnCloseClickListener$lambda$0(Function0<Unit> callback, View view) {
        callback.invoke();
    }
}
