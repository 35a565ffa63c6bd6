package sale

/** The holiday sale running now, which picks the sale screen's theme. */
enum class SaleOffType { NONE, NEW_YEAR, CHRISTMAS, HALLOWEEN }
