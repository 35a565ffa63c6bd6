/*
 * Adds TVHomeFragment to the content view on first creation. The home then replaces itself inside
 * android.R.id.content as the user moves between screens.
 */
package com.pelreno.lemuroid.app.tv.main

import android.os.Bundle
import app.injection.EntryPointActivity
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment

/** The TV start, which the leanback launcher opens: hosts the TV home, which opens the other TV screens in its place. */
class TVMainActivity : EntryPointActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the existing fragment, so adding it
        // again would stack a second home on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, TVHomeFragment()).commit()
        }
    }
}
