package app.accesswarning

import ads3.AdViewModel

/** View model of the access warning screen: the premium icon follows [isPremium]. */
class AccessWarningViewModel : AdViewModel()
