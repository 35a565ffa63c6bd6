/*
 * Holds a static class-name string that is public and reassignable.
 */
package app.timezone;

public abstract class ProcessorClassNames {
    public static String className =
            "app.timezone.TimeZoneList";
}
