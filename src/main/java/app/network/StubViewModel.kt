package app.network

import ads3.AdViewModel

/**
 * Declares no members, so it behaves exactly as AdViewModel does.
 */
class StubViewModel : AdViewModel()
