package com.velnevel.game.api.proxy;

public class AdapterProxy {

    // Class name of the channel adapter proxy
    public static String createProxy(){
        // This class name is only a string, so moving or renaming LHAdapterProxy breaks it without
        // a compile error.
        return "com.velnevel.game.api.yougu.proxy.LHAdapterProxy";
    }
}
