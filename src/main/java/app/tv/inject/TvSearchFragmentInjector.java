/*
 * Injection hook on the generated component, called once by HiltTvSearchFragment.inject.
 */
package app.tv.inject;

import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;

public interface TvSearchFragmentInjector {
    void injectFragment(TVSearchFragment tVSearchFragment);

}
