/*
 * Initializes the default Firebase app during androidx.startup app startup, and declares no
 * dependencies, so no other initializer has to run first.
 */
package com.pelreno.lemuroid.app.mobile.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initializeFirebase(context)
    }

    fun initializeFirebase(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
