package tracking

/** Revenue earned by one ad impression. */
data class AdRevenueEvent(val value: Double, val currencyCode: String, val adSourceName: String)
