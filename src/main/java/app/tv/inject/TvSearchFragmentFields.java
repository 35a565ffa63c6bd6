/*
 * Static setters that write a cover loader, a game interactor and a database straight into a
 * TVSearchFragment's fields. Each setter touches one field and enforces no order or null checks.
 */
package app.tv.inject;

import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import app.covers.CoverLoader;
import app.interaction.GameInteractor;

public abstract class TvSearchFragmentFields {
    public static void setCoverLoader(TVSearchFragment tVSearchFragment, CoverLoader coverLoader) {
        tVSearchFragment.coverLoader = coverLoader;
    }


    public static void setGameInteractor(TVSearchFragment tVSearchFragment, GameInteractor game) {
        tVSearchFragment.gameInteractor = game;
    }


    /**
     * The target field is retrogradeDatabase, not a field named database.
     */
    public static void setDatabase(TVSearchFragment tVSearchFragment, RetrogradeDatabase database) {
        tVSearchFragment.retrogradeDatabase = database;
    }

}
