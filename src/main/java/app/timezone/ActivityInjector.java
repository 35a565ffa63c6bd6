/*
 * Target that the generated component is cast to so it can inject the activity.
 */
package app.timezone;

import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity;

public interface ActivityInjector {
    void inject(TimeZoneActivity activity);
}
