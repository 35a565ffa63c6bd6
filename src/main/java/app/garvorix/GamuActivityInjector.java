/*
 * Injection hook that GamuFragmentBase invokes on its component for RecentGamesFragment.
 */
package app.garvorix;

import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment;

public interface GamuActivityInjector {
   void injectInto(RecentGamesFragment fragment);
}
