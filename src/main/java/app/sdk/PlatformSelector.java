/*
 * Chooses Kotlin's default Random implementation from the Android SDK level, which is read once by
 * reflection. From API 34, or when the level cannot be read, it returns PlatformThreadLocalRandom;
 * otherwise it uses the JDK7 base behaviour. SdkVersion caches the level in a static field at
 * class initialization, and isSdkAtLeast compares against it.
 */
package app.sdk;

import java.lang.reflect.Field;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * SDK 버전에 따라 구현을 선택합니다.
 */
public class PlatformSelector extends JDK7PlatformImplementations {

    @Override
    public Random defaultPlatformRandom() {
        // For example, a level of 33 gives false here and falls through to the superclass, while
        // 34 or a null level takes this branch.
        if (isSdkAtLeast(34)) {
            return new PlatformThreadLocalRandom();
        }
        return super.defaultPlatformRandom();
    }

    public final boolean isSdkAtLeast(int version) {
        // SDK 버전을 알 수 없으면 true로 봅니다.
        boolean isUnknown = SdkVersion.sdkInt == null;
        if (isUnknown) {
            return true;
        }
        return SdkVersion.sdkInt.intValue() >= version;
    }

    public static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        /**
         * Computed once when SdkVersion is initialized and never refreshed.
         */
        public static final Integer sdkInt = findSdkInt();

        // android.os.Build$VERSION.SDK_INT를 리플렉션으로 읽습니다. 읽을 수 없거나 0 이하이면 null입니다.
        private static Integer findSdkInt() {
            Integer found = null;
            try {
                Class<?> klass = Class.forName("android.os.Build$VERSION");
                Field field = klass.getField("SDK_INT");
                Object value = field.get(null);
                if (value instanceof Integer) {
                    found = (Integer) value;
                }
            } catch (Throwable ignored) {
            }
            if (found == null) return null;
            // A value such as 0 or -1 becomes null here, so isSdkAtLeast answers true for every
            // version.
            if (!(found.intValue() > 0)) return null;
            return found;
        }
    }
}
