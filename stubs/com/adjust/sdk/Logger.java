// Stand-in for the Adjust SDK's logger (Adjust is not served): writes the messages at or above its
// level to logcat under the tag "Adjust".
package com.adjust.sdk;

import android.util.Log;

import java.util.Locale;

public class Logger implements ILogger {
    private LogLevel logLevel = LogLevel.INFO;
    private boolean locked;

    @Override
    public void setLogLevel(LogLevel logLevel, boolean isProductionEnvironment) {
        if (!locked) this.logLevel = isProductionEnvironment ? LogLevel.SUPPRESS : logLevel;
    }

    @Override
    public void setLogLevelString(String logLevelString, boolean isProductionEnvironment) {
        if (logLevelString == null) return;
        try {
            setLogLevel(LogLevel.valueOf(logLevelString.toUpperCase(Locale.US)), isProductionEnvironment);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void lockLogLevel() {
        locked = true;
    }

    private void write(LogLevel level, int priority, String message, Object... parameters) {
        if (level.ordinal() < logLevel.ordinal()) return;
        String text = message;
        try {
            if (parameters.length > 0) text = String.format(Locale.US, message, parameters);
        } catch (Exception ignored) {
        }
        Log.println(priority, "Adjust", text);
    }

    @Override
    public void verbose(String message, Object... parameters) { write(LogLevel.VERBOSE, Log.VERBOSE, message, parameters); }

    @Override
    public void debug(String message, Object... parameters) { write(LogLevel.DEBUG, Log.DEBUG, message, parameters); }

    @Override
    public void info(String message, Object... parameters) { write(LogLevel.INFO, Log.INFO, message, parameters); }

    @Override
    public void warn(String message, Object... parameters) { write(LogLevel.WARN, Log.WARN, message, parameters); }

    @Override
    public void warnInProduction(String message, Object... parameters) { write(LogLevel.WARN, Log.WARN, message, parameters); }

    @Override
    public void error(String message, Object... parameters) { write(LogLevel.ERROR, Log.ERROR, message, parameters); }

    @Override
    public void Assert(String message, Object... parameters) { write(LogLevel.ASSERT, Log.ASSERT, message, parameters); }
}
