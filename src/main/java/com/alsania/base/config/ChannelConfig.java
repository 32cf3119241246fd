package com.alsania.base.config;

/**
 * The distribution channel the app was published through, set once at start.
 */
public class ChannelConfig {
    private static String channel;

    public static void setChannel(String channel) {
        ChannelConfig.channel = channel;
    }
}
