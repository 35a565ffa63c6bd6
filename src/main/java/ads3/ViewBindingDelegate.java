/*
 * Lifecycle-bound holder for a view binding: bind stores the binding, registers as an observer on
 * the given lifecycle and returns the binding's root view, and requireBinding gives the stored
 * binding back. When onDestroy arrives the observer unregisters itself and clears both binding and
 * lifecycle, so any requireBinding after that throws with the stored class name. The other
 * lifecycle callbacks only run their defaults.
 */
package ads3;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a view binding while a lifecycle runs and drops it in onDestroy.
 */
public final class ViewBindingDelegate implements AdBindingHost, DefaultLifecycleObserver {
    public ViewBinding binding;
    public Lifecycle lifecycle;
    /**
     * Used only in the error message of requireBinding; bind stores "N/A" when given null.
     */
    public String className;

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    /**
     * Must run before requireBinding; calling it again replaces the stored binding, lifecycle and
     * name.
     */
    public View bind(ViewBinding binding, Lifecycle lifecycle, String className, Function1 callback) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.binding = binding;
        this.lifecycle = lifecycle;
        Lifecycle l = lifecycle;
        if (l != null) {
            // Registers itself as an observer so onDestroy can later clear the binding and unregister.
            l.addObserver((DefaultLifecycleObserver) this);
        }
        this.className = className != null ? className : "N/A";
        // The optional callback runs once with the new binding before the root view is returned.
        if (callback != null) {
            callback.invoke((Object) binding);
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public ViewBinding requireBinding(Function1 callback) {
        // Throws, naming the class, when called before bind or after onDestroy has cleared the binding.
        Object current = binding;
        String name;
        if (current != null) {
            // The optional callback receives the binding before it is returned.
            if (callback != null) {
                callback.invoke(current);
            }
            return (ViewBinding) current;
        } else {
            name = className;
            // bind always stores a non-null name, so className is null only if bind never ran;
            // that case throws an uninitialized-property error instead.
            if (name == null) {
                Intrinsics.throwUninitializedPropertyAccessException("className");
                name = null;
            }

            String shownName = name;
            throw new IllegalStateException(("Accessing binding outside of Fragment lifecycle: " + shownName).toString());
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        Lifecycle current = lifecycle;
        if (current != null) {
            current.removeObserver((DefaultLifecycleObserver) this);
        }

        // Clearing both fields drops the references to the binding and lifecycle and makes later
        // requireBinding calls throw.
        lifecycle = null;
        binding = null;
    }
}
