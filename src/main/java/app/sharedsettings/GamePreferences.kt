package app.sharedsettings

import android.content.SharedPreferences

/** The preferences the game screen reads its settings from. */
class GamePreferences(val sharedPreferences: SharedPreferences)
