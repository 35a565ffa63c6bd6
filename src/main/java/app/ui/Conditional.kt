package app.ui

/** Runs [block] only when [condition] holds. */
inline fun conditional(condition: Boolean, block: () -> Unit) {
    if (condition) block()
}
