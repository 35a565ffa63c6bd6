/*
 * Tells a callback whether the device has working internet, and calls it only when that answer
 * changes. A system network callback and a check of the active network at construction both feed
 * handleCapabilities. That method rejects a network at once if it lacks the internet or
 * not-suspended capability; otherwise it runs InternetChecker in a coroutine on the main
 * dispatcher. A change counter drops results that newer network events have overtaken. Call stop
 * when done: it unregisters the callback and cancels the scope.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import connectivity.InternetChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class NetworkMonitor(
    context: Context,
    private val onNetworkAvailable: (Boolean) -> Unit
) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var connectivityJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Starts as null, so the first result, whether true or false, always reaches the callback.
     */
    private var lastOnline: Boolean? = null

    // Incremented on every change so that a stale check result is ignored
    private val changeCount = AtomicInteger(0)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            checkNetwork(network)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            handleCapabilities(networkCapabilities)
        }

        override fun onLost(network: Network) {
            // Bumping the counter and cancelling the pending check keeps a check that began before
            // the loss from reporting online afterwards.
            changeCount.incrementAndGet()
            connectivityJob?.cancel()
            setOnline(false)
        }
    }

    /**
     * Declared before init, so it is already false when init reads it.
     */
    private var registered = false

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // A registration failure is printed and otherwise ignored, and the initial check below
        // still runs.
        try {
            if (!registered) {
                connectivityManager.registerNetworkCallback(request, networkCallback)
                registered = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkActiveNetwork()
    }

    /**
     * Checks only the internet and not-suspended capabilities; whether the internet is actually
     * reachable is left to InternetChecker.
     */
    private fun hasValidatedInternet(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
    }

    private fun checkActiveNetwork() {
        val network = connectivityManager.activeNetwork
        if (network == null) {
            setOnline(false)
            return
        }
        checkNetwork(network)
    }

    private fun checkNetwork(network: Network) {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities == null) {
            setOnline(false)
            return
        }
        handleCapabilities(capabilities)
    }

    private fun handleCapabilities(capabilities: NetworkCapabilities) {
        if (!hasValidatedInternet(capabilities)) {
            changeCount.incrementAndGet()
            connectivityJob?.cancel()
            setOnline(false)
            return
        }

        // Worked example: with the counter at 5, this check takes id 6. If onLost then raises the
        // counter to 7, the finished check sees 7 ≠ 6 and its result is dropped.
        val currentId = changeCount.incrementAndGet()
        connectivityJob?.cancel()
        connectivityJob = scope.launch {
            val isOnline = InternetChecker.hasInternetAccess()
            if (changeCount.get() == currentId) {
                setOnline(isOnline)
            }
        }
    }

    private fun setOnline(isOnline: Boolean) {
        // Repeated equal results are swallowed, so the callback fires only on transitions.
        if (lastOnline != isOnline) {
            lastOnline = isOnline
            onNetworkAvailable(isOnline)
        }
    }

    /**
     * Exceptions are caught silently. Unregistering comes first so that no new checks are launched
     * while the scope is being cancelled.
     */
    fun stop() {
        try {
            if (registered) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                registered = false
            }
            connectivityJob?.cancel()
            scope.cancel()
        } catch (e: Exception) {
        }
    }

}
