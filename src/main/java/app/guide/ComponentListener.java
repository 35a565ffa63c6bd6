package app.guide;

/**
 * The Hilt component entry point for this Fragment.
 */
public interface ComponentListener {

  /**
   * Called once per fragment instance from HiltFragmentBase.inject().
   */
  void injectGuide(GuideFragment guideFragment);
}
