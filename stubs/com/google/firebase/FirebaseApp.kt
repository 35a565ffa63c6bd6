// Stand-in for Firebase's app entry point (not served): initializing records the context only.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var app: FirebaseApp? = null

        /**
         * Never null, unlike Firebase lacking its default options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            app ?: FirebaseApp(context.applicationContext ?: context).also { app = it }
    }
}
