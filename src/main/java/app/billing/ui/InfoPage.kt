package app.billing.ui

/** One slide of the paywall's feature pager. */
data class InfoPage(val text: String)
