package app.billing.ui

import ads3.AdViewModel

/** The billing screen's view model: the premium and subscription state AdViewModel reads from billing. */
class BillingViewModel : AdViewModel()
