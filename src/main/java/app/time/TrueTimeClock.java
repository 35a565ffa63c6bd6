/*
 * Supplies the current time in epoch milliseconds from the network-synchronised TrueTime clock. It
 * falls back to the device clock, and logs a warning or error, when TrueTime is not initialised or
 * throws.
 */
package app.time;

import timeapi.TimeProvider;

import logging.Logger2;

import com.instacart.library.truetime.TrueTime;

public final class TrueTimeClock implements TimeProvider {
    @Override
    public long trueTimeMillis() {
        try {
            if (TrueTime.isInitialized()) {
                return TrueTime.now().getTime();
            } else {
                Logger2.logger.warning("TrueTime not initialized, fallback to System time");
                return System.currentTimeMillis();
            }
        } catch (Exception e) {
            Logger2.logger.error(e, "TrueTime error — fallback to system time");
            return System.currentTimeMillis();
        }
    }
}
