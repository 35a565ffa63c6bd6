/*
 * Callback interface that receives the game info activity once it is ready.
 */
package app.garvorix;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity;

public interface GameInfoListener {
    void onGameInfoReady(GamuGameInfoActivity activity);
}
