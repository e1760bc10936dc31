/*
 * Makes share errors as PluginError objects with code 11.
 */
package com.s.plugin.share.error;

import com.s.core.error.PluginError;

public class ShareError extends PluginError {

    public static PluginError createError(String msg) {
        return new PluginError(11, msg);
    }

}
