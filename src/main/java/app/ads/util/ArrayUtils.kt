/*
 * Helpers that allocate an array with another array's runtime element type and check an exclusive
 * end index against a size.
 */
package app.ads.util

object ArrayUtils {
    fun <T> newTypedArray(reference: Array<T>, size: Int): Array<T> {
        @Suppress("UNCHECKED_CAST")
        return java.lang.reflect.Array
            .newInstance(reference.javaClass.componentType, size) as Array<T>
    }

    fun checkToIndex(toIndex: Int, size: Int) {
        // A toIndex equal to size passes, since it is an exclusive end.
        if (toIndex > size) {
            throw IndexOutOfBoundsException(
                "toIndex ($toIndex) is greater than size ($size)."
            )
        }
    }
}
