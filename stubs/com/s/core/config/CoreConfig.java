// Stand-in for the SDK's plug-in core (com.s.core), which can't be had here: only the members
// the share plug-in uses, kept plain so it can be built and tested without the SDK.
package com.s.core.config;

public class CoreConfig {
    private static final CoreConfig INSTANCE = new CoreConfig();

    private volatile boolean debug;

    public static CoreConfig getInstance() {
        return INSTANCE;
    }

    /**
     * False unless set with setDebug.
     */
    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
