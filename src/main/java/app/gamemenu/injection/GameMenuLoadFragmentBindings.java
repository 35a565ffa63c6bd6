package app.gamemenu.injection;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import m9.FolderAccess;

/**
 * Each method writes one field directly; there is no null check, so a null argument is stored as
 * given.
 */
public abstract class GameMenuLoadFragmentBindings {
  public static void bindSaveManager(GameMenuLoadFragment fragment, SaveManager saveManager) {
    fragment.saveManager = saveManager;
  }

  public static void bindSaveCallback(GameMenuLoadFragment fragment, FolderAccess saveCallback) {
    fragment.saveCallback = saveCallback;
  }
}
