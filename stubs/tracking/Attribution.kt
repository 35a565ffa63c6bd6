// Stand-in for the install-attribution service (no attribution SDK is served here): the network it last reported.
package tracking

import placement.AdPlacement

/** The install attribution, as the placement reports it. */
fun AdPlacement.attribution(): Attribution = Attribution

/** Stands in for the attribution service: holds the ad network it last reported for this install. */
object Attribution {
    @Volatile
    private var network: String? = null

    /** Called when the service reports the install's network. */
    fun onAttribution(networkName: String?) {
        network = networkName
    }

    /** The ad network the install came from; null until one is reported. */
    fun networkName(): String? = network
}
