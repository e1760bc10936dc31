package com.velnevel.game.api.connector;

/**
 * 退出回调
 */
public interface IExitCallback {

    /**
     * The channel has handled the exit (for example with its own dialog).
     *
     * @param exit true when the game should quit directly
     */
    void onExit(boolean exit);

    /**
     * The channel has no exit dialog, so the game shows its own.
     *
     * @param data extra data from the channel, may be null (yougu passes null)
     */
    void onNoExiterProvide(Object data);
}
