/*
 * Exposes the application graph to Hilt's runtime. The retained-component manager asks it for a
 * builder, and the fragment context fix asks it for its flag set. Both answers are forwarded to
 * abstract accessors that a concrete subclass must implement.
 */
package app.injection;

import com.pelreno.lemuroid.app.LemuroidApplication;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The application component: Hilt reaches the retained components and the flags through it. */
public abstract class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void inject(LemuroidApplication application);

    public abstract Set b();

    public abstract ActivityRetainedComponentBuilder c();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return c();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // b() is declared with a raw Set, so returning it as Set<Boolean> is an unchecked
        // conversion. The warning is suppressed; nothing checks the element type at run time.
        return b();
    }
}
