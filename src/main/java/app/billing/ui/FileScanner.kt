package app.billing.ui

import androidx.lifecycle.ViewModel

/** The paywall's view model: the screen keeps its state itself. */
class FileScanner : ViewModel()
