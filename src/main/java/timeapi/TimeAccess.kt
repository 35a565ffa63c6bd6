/*
 * A single yes-or-no check of whether access holds right now.
 */
package timeapi

/**
 * Access that lasts for a window of time.
 */
interface TimeAccess {
    fun hasAccess(): Boolean
}
