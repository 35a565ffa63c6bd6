package cache

/** The cache size limits the advanced settings offer, in bytes. */
object CacheSizeOptions {
    private const val MB = 1024L * 1024L

    /** The limit until the user picks one. */
    const val DEFAULT_SIZE = 512 * MB

    fun getSizes(): List<Long> = listOf(128 * MB, 256 * MB, DEFAULT_SIZE, 1024 * MB, 2048 * MB, 4096 * MB)
}
