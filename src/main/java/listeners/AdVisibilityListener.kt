/*
 * A single callback that receives the slot's new visibility on each change.
 */
package listeners

/** Told when a screen's native ad slot is shown or hidden. */
interface AdVisibilityListener {
    fun onAdVisibilityChanged(isVisible: Boolean)
}
