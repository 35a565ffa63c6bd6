/*
 * Every call ends at a TaggedLogger, which writes through either Timber's untagged forest or a
 * tagged tree at the named level. The shared logger has no tag. tag and log(tag, message) build a
 * new tagged logger on each call.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber (nothing shows until a tree is planted).
 */
object Logger2 {
    /** The same log for Java callers that hold it as a logger. */
    @JvmField
    val logger = TaggedLogger(null)

    /**
     * Each call makes a new logger. A logger holds nothing but its tag.
     */
    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun log(message: String) = logger.debug(message)

    /** Logs under [tag]: a string, or any object whose class name tags the line. */
    fun log(tag: Any, message: String) =
        TaggedLogger(tag as? String ?: tag.javaClass.simpleName).debug(message)

    fun debug(message: String) = logger.debug(message)

    fun info(message: String) = logger.info(message)

    fun error(message: String) = logger.error(message)

    fun error(throwable: Throwable, message: String) = logger.error(throwable, message)

    class TaggedLogger internal constructor(private val tag: String?) {
        // Timber.tag applies only to the next log call on the current thread, so the tree is
        // fetched again for every line.
        private fun tree(): Timber.Tree = if (tag == null) Timber.Forest else Timber.tag(tag)

        fun debug(message: String) = tree().d(message)

        fun info(message: String) = tree().i(message)

        fun warning(message: String) = tree().w(message)

        fun error(message: String) = tree().e(message)

        fun error(throwable: Throwable, message: String) = tree().e(throwable, message)
    }
}
