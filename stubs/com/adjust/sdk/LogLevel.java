/* Stand-in for the Adjust attribution SDK (not served): see Adjust. */
package com.adjust.sdk;

/** The SDK's log levels. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
