package app.settings

import app.injection.EntryPointFragment

/** SettingsFragment2's Hilt base: the one the other pages without a first-commit base use. */
typealias BaseSettingsFragment<B, VM> = EntryPointFragment<B, VM>
