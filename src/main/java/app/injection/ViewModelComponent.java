/*
 * Answers Hilt's view-model factory by forwarding getHiltViewModelMap to a() and
 * getHiltViewModelAssistedMap to b(), so both maps come from whatever a subclass implements for
 * those abstract methods; the raw Map types are why unchecked warnings are suppressed.
 */
package app.injection;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** Builds the view models that Hilt screens ask for, by the view model's class name. */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map a();

    public abstract Map b();

    @Override
    @SuppressWarnings("unchecked")
    public Map getHiltViewModelMap() {
        return a();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map getHiltViewModelAssistedMap() {
        return b();
    }
}
