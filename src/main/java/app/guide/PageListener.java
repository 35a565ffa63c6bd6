/*
 * Injection hook on the generated component, called once per GuideStepFragment by
 * HiltFragment.inject.
 */
package app.guide;

public interface PageListener {

    void injectPage(GuideStepFragment fragment);
}
