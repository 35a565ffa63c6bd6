/*
 * Forwards to an untagged Timber.d, passing the throwable along with the message.
 */
package logging

import timber.log.Timber

/** Debug log lines, with the error that caused them. */
object Logger {
    fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)
}
