// Stand-in for greenrobot EventBus's Android components, built on this project's eventbus.Components.
package org.greenrobot.eventbus.android;

import eventbus.Components;
import eventbus.FallbackThreadSupport;
import eventbus.TaggedLogger;

public class AndroidComponentsImpl extends Components {
    public static int d;

    public AndroidComponentsImpl() {
        // Unlike the library's class, which passes an AndroidLogger tagged "EventBus" and Android
        // main-thread support, this stub passes TaggedLogger and FallbackThreadSupport.
        super(new TaggedLogger("EventBus"), new FallbackThreadSupport());
    }
}
