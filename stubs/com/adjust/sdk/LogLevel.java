// Stand-in for the Adjust SDK's log levels (Adjust is not served), lowest first.
package com.adjust.sdk;

/**
 * Unlike the Adjust SDK's enum, these levels carry no Android log priority; Logger pairs them with
 * one itself.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
