// Stand-in for the SDK's plug-in core (com.s.core), which can't be had here: only the members
// the share plug-in uses, kept plain so it can be built and tested without the SDK.
package com.s.core.plugin.share;

import android.app.Activity;

import org.json.JSONObject;

/**
 * What the core asks of a share plug-in.
 */
public interface SIShareFinal {

    /**
     * Binds the plug-in to the activity and the social platform it shares to; true on success.
     */
    boolean attach(Activity activity, int socialId, JSONObject params);
}
