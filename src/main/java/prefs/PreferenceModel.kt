/*
 * Lets each Kotpref model choose its file through a method, which is read every time Kotpref asks
 * for kotprefName.
 */
package prefs

import android.content.Context
import com.chibatching.kotpref.KotprefModel

/**
 * Kotpref preferences kept in the file that [preferencesFileName] names.
 */
abstract class PreferenceModel(context: Context) : KotprefModel(context) {
    abstract fun preferencesFileName(): String

    override val kotprefName: String
        get() = preferencesFileName()
}
