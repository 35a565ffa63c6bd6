package ads3;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callbacks.l_2;

import kb.t_2;

import x1.a_2;

/**
 * Holds a view binding while a lifecycle runs and drops it in q.
 */
public final class ViewBindingDelegate implements AdBindingHost, DefaultLifecycleObserver {
    public a_2 binding;
    public Lifecycle lifecycle;
    public String className;

    @Override
    public void H(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.H(owner);
    }

    public View bind(a_2 binding, Lifecycle lifecycle, String className, l_2 callback) {
        t_2.f(binding, "binding");
        t_2.f(lifecycle, "lifecycle");
        this.binding = binding;
        this.lifecycle = lifecycle;
        Lifecycle l = lifecycle;
        if (l != null) {
            // Registers itself as an observer so q can later clear the binding and unregister.
            l.a((DefaultLifecycleObserver) this);
        }
        // A null class name appears as "N/A" in the error message.
        this.className = className != null ? className : "N/A";
        if (callback != null) {
            callback.invoke((Object) binding);
        }
        View root = binding.a();
        t_2.e(root, "getRoot(...)");
        return root;
    }

    @Override
    public void e(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.e(owner);
    }

    @Override
    public void l(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.l(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public a_2 requireBinding(l_2 callback) {
        // Throws, naming the class, when called before bind or after q has cleared the binding.
        Object current = binding;
        String name;
        if (current != null) {
            if (callback != null) {
                callback.invoke(current);
            }
            return (a_2) current;
        } else {
            name = className;
            if (name == null) {
                t_2.q("className");
                name = null;
            }

            String shownName = name;
            throw new IllegalStateException(("Accessing binding outside of Fragment lifecycle: " + shownName).toString());
        }
    }

    @Override
    public void p(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.p(owner);
    }

    @Override
    public void q(LifecycleOwner owner) {
        t_2.f(owner, "owner");
        DefaultLifecycleObserver.super.q(owner);
        Lifecycle current = lifecycle;
        if (current != null) {
            current.d((DefaultLifecycleObserver) this);
        }

        // Clearing both fields stops the delegate from holding on to the views and the lifecycle
        // after they end.
        lifecycle = null;
        binding = null;
    }
}
