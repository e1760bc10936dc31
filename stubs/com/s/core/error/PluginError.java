// Stand-in for the SDK's plug-in core (com.s.core), which can't be had here: only the members
// the share plug-in uses, kept plain so it can be built and tested without the SDK.
package com.s.core.error;

import java.util.HashMap;
import java.util.Map;

/**
 * An error a plug-in reports to the game: a code and a message.
 */
public class PluginError {
    protected int code;
    protected String msg;

    /**
     * Code 0 and no message; subclasses such as ShareError rely on it.
     */
    public PluginError() {
    }

    public PluginError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * "code" as a decimal string and "msg"; the map is new and may be changed.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("code", String.valueOf(code));
        map.put("msg", msg);
        return map;
    }
}
