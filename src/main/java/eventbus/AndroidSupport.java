/*
 * Detects an Android main looper and builds the Android-specific Components. hasMainLooper reaches
 * android.os.Looper only through reflection, so this code loads even where Android classes are
 * absent. create instantiates AndroidComponentsImpl reflectively and turns any failure into null,
 * so callers must handle a null result.
 */
package eventbus;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidSupport {
    public static Components create()  {
        try {
            // touches the implementation class before creating it
            int support = AndroidComponentsImpl.d;
            // Needs a public no-argument constructor. Any Throwable here or in the line above ends
            // in the null return below.
            return AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable error) {

        }
        return null;
    }

    public static boolean hasMainLooper() {
        try {

            Class<?> looperClass = Class.forName("android.os.Looper");
            java.lang.reflect.Method mainLooperMethod = looperClass.getDeclaredMethod("getMainLooper");
            // getMainLooper is static, so the receiver passed to invoke is null.
            Object mainLooper = mainLooperMethod.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
            return false; // not running on Android or main looper not available
        }
    }
}
