/*
 * Tests reachability by opening and closing one TCP socket on the IO dispatcher; any thread may
 * change the fields before the next check.
 */
package connectivity

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the internet is reachable: a TCP connection to [host]:[port] opens within [timeoutMillis].
 */
object InternetChecker {
    @Volatile
    var host = "clients3.google.com"

    @Volatile
    var port = 80

    @Volatile
    var timeoutMillis = 1500

    suspend fun hasInternetAccess(): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // Only the connect is bounded by timeoutMillis; an unresolvable host, a refusal or
                // a timeout all end in false.
                Socket().use { it.connect(InetSocketAddress(host, port), timeoutMillis) }
                true
            } catch (e: Exception) {
                false
            }
        }
}
