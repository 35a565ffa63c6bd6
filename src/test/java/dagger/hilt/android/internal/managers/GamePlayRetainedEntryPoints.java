package dagger.hilt.android.internal.managers;

/** Hilt's retained-component entry points, whose outer class is package-private, made reachable for the game-play test graph. */
public interface GamePlayRetainedEntryPoints
    extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {}
