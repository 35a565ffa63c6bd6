package extensions;

import G5.f_2;

import kb.t_2;

import extensions.a_2;

public abstract class ConfigKt {
   /**
    * The receiver is only checked for null and has no effect on the result.
    */
   public static final f_2 getRemoteConfig(a_2 $this$remoteConfig) {
      t_2.f($this$remoteConfig, "<this>");
      f_2 instance = f_2.l();
      t_2.e(instance, "getInstance()");
      return instance;
   }
}
