package app.core.activity;

import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity;

/**
 * Implemented by whatever generatedComponent() returns; BaseCoreActivity casts that result to this type before
 * calling it.
 */
public interface CoreSelectionListener {
  void onCoreSelected(ChangeCoreActivity activity);
}
