/*
 * Reads the month and day from a Calendar, by default the current time in the device's zone, and
 * maps them to a SaleOffType.
 */
package sale

import java.util.Calendar

/**
 * Which holiday sale runs on a date: Halloween from October 24 to 31, Christmas from December 18
 * to 25, New Year from December 26 to January 7, none otherwise.
 */
object SaleOffManager {
    fun getSaleOffType(now: Calendar = Calendar.getInstance()): SaleOffType {
        // Calendar.MONTH is zero-based, so the month is matched against Calendar constants rather
        // than plain numbers.
        val day = now.get(Calendar.DAY_OF_MONTH)
        return when (now.get(Calendar.MONTH)) {
            // October ends on the 31st, so day >= 24 covers the 24th through the 31st.
            Calendar.OCTOBER -> if (day >= 24) SaleOffType.HALLOWEEN else SaleOffType.NONE
            Calendar.DECEMBER -> when {
                day in 18..25 -> SaleOffType.CHRISTMAS
                // For example, December 31 gives NEW_YEAR, and January 1 through 7 continue it.
                day > 25 -> SaleOffType.NEW_YEAR
                else -> SaleOffType.NONE
            }
            Calendar.JANUARY -> if (day <= 7) SaleOffType.NEW_YEAR else SaleOffType.NONE
            else -> SaleOffType.NONE
        }
    }
}
