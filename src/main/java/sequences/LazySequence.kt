package sequences

/** A sequence whose items are computed one by one, only as far as it is read. */
fun <T> lazySequenceOf(vararg producers: () -> T): Sequence<T> = producers.asSequence().map { it() }
