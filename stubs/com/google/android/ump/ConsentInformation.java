// Stand-in for the User Messaging Platform's ConsentInformation. No consent form exists in this
// build, so the status is "not required", under which the SDK lets ads be requested.
package com.google.android.ump;

public final class ConsentInformation {
    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;
    static final ConsentInformation INSTANCE = new ConsentInformation();

    private ConsentInformation() {
    }

    /**
     * UMP gives UNKNOWN before a consent info update; never here.
     */
    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == NOT_REQUIRED || status == OBTAINED;
    }
}
