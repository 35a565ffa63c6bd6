/*
 * Implements the Adjust SDK logging interface by passing every call to a wrapped SDK Logger. For
 * calls that carry a message, it then formats that message and copies it to the analytics log when
 * it looks like a tracking result or a failure. Level settings and locking reach only the wrapped
 * logger, and the forwarding check never looks at them, so a matching message reaches the
 * analytics log at any level.
 */
package analytics.adjust;

import tracking.AnalyticsLog;

import com.adjust.sdk.ILogger;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.Logger;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

/* Delegates to the Adjust SDK logger and forwards tracking results and failures to the analytics log. */
public final class AdjustLogWrapper implements ILogger {
    /**
     * Receives every call first, level settings included; the wrapper keeps no state of its own.
     */
    public final Logger logger = new Logger();

    /**
     * Returns "" for null or blank text and the raw text when there are no parameters; otherwise
     * it returns the US-locale formatted string. If formatting throws, for example on a mismatched
     * specifier, the raw text is returned instead of the error propagating.
     */
    public final String formatMessage(String message, Object[] parameters) {
        if (message == null || StringsKt.isBlank(message)) return "";
        if (parameters.length == 0) return message;
        try {
            return String.format(Locale.US, message, Arrays.copyOf(parameters, parameters.length));
        } catch (Throwable e) {
            return message;
        }
    }

    /**
     * Every check ignores case: text containing "Response message: Event tracked" matches, and so
     * does any text that isFailureResponse accepts.
     */
    public final boolean isTrackedEventMessage(String text) {
        return StringsKt.contains(text, "\"message\":\"Ad revenue tracked\"", true)
                || StringsKt.contains(text, "\"purchase\"", true)
                || StringsKt.contains(text, "\"message\":\"Event tracked", true)
                || StringsKt.contains(text, "Response message: Event tracked", true)
                || isFailureResponse(text);
    }

    /**
     * Needs both a response or failure marker and the word fail or error: "Response message:
     * request failed" passes, "Response string: ok" does not, and "Event Failure" passes on its
     * own because it contains "fail".
     */
    public final boolean isFailureResponse(String text) {
        if (StringsKt.contains(text, "Response string:", true) || StringsKt.contains(text, "Response message:", true) || StringsKt.contains(text, "Event Failure", true)) {
            if (StringsKt.contains(text, "fail", true) || StringsKt.contains(text, "error", true)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Blank formatted text stops early, so an empty message never reaches the analytics log;
     * messages that match are logged with the prefix "Adjust ".
     */
    public final void logTrackedMessage(String message, Object[] parameters) {
        String formatted = formatMessage(message, parameters);
        if (StringsKt.isBlank(formatted)) return;
        if (isTrackedEventMessage(formatted)) {
            AnalyticsLog.log("Adjust " + formatted);
        }
    }

    @Override
    public void Assert(String message, Object... parameters) {
        // The SDK logger gets a copy of the argument array, while formatting uses the original.
        this.logger.Assert(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }

    @Override
    public void debug(String message, Object... parameters) {
        this.logger.debug(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }

    @Override
    public void error(String message, Object... parameters) {
        this.logger.error(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }

    @Override
    public void info(String message, Object... parameters) {
        this.logger.info(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }

    @Override
    public void lockLogLevel() {
        this.logger.lockLogLevel();
    }

    @Override
    public void setLogLevel(LogLevel logLevel, boolean isProductionEnvironment) {
        this.logger.setLogLevel(logLevel, isProductionEnvironment);
    }

    @Override
    public void setLogLevelString(String logLevelString, boolean isProductionEnvironment) {
        this.logger.setLogLevelString(logLevelString, isProductionEnvironment);
    }

    @Override
    public void verbose(String message, Object... parameters) {
        this.logger.verbose(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }

    @Override
    public void warn(String message, Object... parameters) {
        this.logger.warn(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }

    @Override
    public void warnInProduction(String message, Object... parameters) {
        this.logger.warnInProduction(message, Arrays.copyOf(parameters, parameters.length));
        logTrackedMessage(message, parameters);
    }
}
