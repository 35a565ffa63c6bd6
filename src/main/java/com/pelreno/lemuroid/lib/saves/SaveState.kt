/*
 * Pairs raw state bytes with serializable metadata; diskIndex and version default to zero.
 */
package com.pelreno.lemuroid.lib.saves

import kotlinx.serialization.Serializable

class SaveState(val state: ByteArray, val metadata: Metadata) {
    @Serializable
    data class Metadata(
        val diskIndex: Int = 0,
        val version: Int = 0,
    )
}
