/*
 * Turns an event name into a TikTok event with no properties, a new one per toEvent call; build is
 * the only way to construct it.
 */
package tiktokevents

import com.tiktok.appevents.base.TTBaseEvent

/** A named custom event for TikTok. */
class CustomEventRequest private constructor(private val name: String) {
    fun toEvent(): TTBaseEvent = TTBaseEvent(name)

    companion object {
        @JvmStatic
        fun build(name: String) = CustomEventRequest(name)
    }
}
