/*
 * A fun interface, so a lambda returning a fixed Long can replace the device clock.
 */
package timeapi

/**
 * The clock that time access is judged by. `TimeProvider()` gives the device clock.
 */
fun interface TimeProvider {
    fun trueTimeMillis(): Long

    companion object {
        operator fun invoke(): TimeProvider = TimeProvider { System.currentTimeMillis() }
    }
}
