// Stand-in for the SDK's plug-in core (com.s.core), which can't be had here: only the members
// the share plug-in uses, kept plain so it can be built and tested without the SDK.
package com.s.core.manager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands plug-ins their callback to the game. The stand-in has one plug-in per type, created on
 * first use, which logs each result and keeps the last one.
 */
public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    private final Map<Class<?>, Plugin> plugins = new HashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized Plugin getPlugin(Class<?> type) {
        Plugin plugin = plugins.get(type);
        if (plugin == null) {
            plugin = new Plugin(type);
            plugins.put(type, plugin);
        }
        return plugin;
    }

    /**
     * The plug-in side that hands results on to the game.
     */
    public static class Plugin {
        private final Class<?> type;
        private int lastCode = -1;
        private Map<String, String> lastData;

        Plugin(Class<?> type) {
            this.type = type;
        }

        /**
         * Hands a result on to the game; here it is logged and kept.
         */
        public synchronized void _callback(int code, Map<String, String> data) {
            Log.i("PluginManager", type.getSimpleName() + " callback: code=" + code + ", data=" + data);
            lastCode = code;
            lastData = data;
        }

        /**
         * The last code handed on, -1 if none.
         */
        public synchronized int getLastCode() {
            return lastCode;
        }

        /**
         * The last data handed on, null if none.
         */
        public synchronized Map<String, String> getLastData() {
            return lastData;
        }
    }
}
