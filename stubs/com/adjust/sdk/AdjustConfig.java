/* Stand-in for the Adjust attribution SDK (not served): see Adjust. */
package com.adjust.sdk;

import android.content.Context;

/** How the SDK is started: app token, environment, log level, start delay. */
public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public double delayStart;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel level) {
        this.logLevel = level;
    }

    public void setDelayStart(double seconds) {
        // Any delay is kept here, but Adjust caps the start delay at ten seconds.
        this.delayStart = seconds;
    }
}
