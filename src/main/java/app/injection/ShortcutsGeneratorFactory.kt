/*
 * Builds a ShortcutsGenerator from the context and the core server's Retrofit client;
 * GameInteractorFactory receives it as its second argument.
 */
package app.injection

import android.content.Context
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import retrofit2.Retrofit

/** Home-screen shortcuts of games (AppInjector id 32). */
object ShortcutsGeneratorFactory {
    @JvmStatic
    fun provide(context: Context, retrofit: Retrofit): ShortcutsGenerator = ShortcutsGenerator(context, retrofit)
}
