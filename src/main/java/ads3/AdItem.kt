package ads3

/**
 * One ad slot row of a LazyNativeAdAdapter: the slot's ad key and its position among the slots.
 */
data class AdItem(val key: Int, val index: Int)
