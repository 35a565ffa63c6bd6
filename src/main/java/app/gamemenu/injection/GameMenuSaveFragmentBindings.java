/*
 * Static setters that store a SaveFileStore in saveManager and a SlotPreviewStore in saveCallback
 * on a GameMenuSaveFragment, used during that fragment's member injection.
 */
package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;
import com.pelreno.lemuroid.lib.saves.SaveFileStore;

import app.savestates.SlotPreviewStore;

public abstract class GameMenuSaveFragmentBindings {
  public static void bindSaveManager(GameMenuSaveFragment fragment, SaveFileStore saveManager) {
    fragment.saveManager = saveManager;
  }

  public static void bindSaveCallback(GameMenuSaveFragment fragment, SlotPreviewStore saveCallback) {
    fragment.saveCallback = saveCallback;
  }
}
