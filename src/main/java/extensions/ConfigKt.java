/*
 * Kotlin extension accessor that returns the shared FirebaseRemoteConfig instance for a Firebase
 * receiver; the receiver is null-checked but not otherwise used.
 */
package extensions;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;


public abstract class ConfigKt {
   public static final FirebaseRemoteConfig getRemoteConfig(Firebase $this$remoteConfig) {
      Intrinsics.checkNotNullParameter($this$remoteConfig, "<this>");
      FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
      return instance;
   }
}
