// Stand-in for Kotpref's App Startup initializer (kotpref:initializer, not served): initializes Kotpref
// with the application context.
package com.chibatching.kotpref.initializer

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.Kotpref

class KotprefInitializer : Initializer<Kotpref> {
    override fun create(context: Context): Kotpref = Kotpref.apply { init(context) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
