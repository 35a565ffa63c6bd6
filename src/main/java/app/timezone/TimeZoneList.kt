/*
 * Holds a fixed, hand-written list of time zone names with their GMT offsets, built once when the
 * view model is created, and passes through a Boolean flow inherited from the ad view model base
 * class.
 */
package app.timezone

import ads3.AdViewModel
import kotlinx.coroutines.flow.Flow

class TimeZoneList : AdViewModel() {

    /**
     * Assigned once in init and never changed; entries keep their written order, not sorted by
     * offset, and offsets repeat (GMT+1, GMT+2, GMT+3, GMT+9), so an offset alone does not
     * identify one entry.
     */
    val timeZones: List<TimeZoneModel>

    init {

        // Offsets are plain strings, not parsed values, and may carry minutes, as in "GMT+5:30".
        timeZones = listOf(

            TimeZoneModel("Eastern European", "GMT+2"),
            TimeZoneModel("Central Time", "GMT-6"),
            TimeZoneModel("Arabian Time", "GMT+3"),
            TimeZoneModel("Gulf Standard Time", "GMT+4"),
            TimeZoneModel("West Africa Time", "GMT+1"),
            TimeZoneModel("Greenwich Mean Time", "GMT+0"),
            TimeZoneModel("Hawaii-Aleutian Time", "GMT-10"),
            TimeZoneModel("Pitcairn Standard Time", "GMT-8"),
            TimeZoneModel("Indochina Time", "GMT+7"),
            TimeZoneModel("China Standard Time", "GMT+8"),
            TimeZoneModel("Central European Time", "GMT+1"),
            TimeZoneModel("Argentina Time", "GMT-3"),
            TimeZoneModel("South Africa Standard Time", "GMT+2"),
            TimeZoneModel("Indian Standard Time", "GMT+5:30"),
            TimeZoneModel("Moscow Time", "GMT+3"),
            TimeZoneModel("Eastern Standard Time", "GMT-5"),
            TimeZoneModel("Korea Standard Time", "GMT+9"),
            TimeZoneModel("Australian Eastern Time", "GMT+10"),
            TimeZoneModel("Japan Standard Time", "GMT+9")
        )
    }

    /** True while the native ads are hidden (premium users). */
    fun premiumState(): Flow<Boolean> = primaryConfig

}
