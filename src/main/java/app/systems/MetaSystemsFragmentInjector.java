/*
 * A single static setter that writes the database into MetaSystemsFragment's retrogradeDb field,
 * replacing any value already there.
 */
package app.systems;

import com.pelreno.lemuroid.app.mobile.feature.systems.MetaSystemsFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/** Writes MetaSystemsFragment's database field. */
public final class MetaSystemsFragmentInjector {
  public static void injectDatabase(MetaSystemsFragment instance, RetrogradeDatabase database) {
    instance.retrogradeDb = database;
  }
}
