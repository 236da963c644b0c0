package com.evvario.ad.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Ad switches (AD_0, AD_1, AD_3, AD_5) from the settings file that AdManager.init reads. A switch
 * that the file lacks is 0, which turns its ad off.
 */
public class CustomEvents {
    private static final Properties switches = new Properties();

    static void load(InputStream in) throws IOException {
        switches.load(in);
    }

    public static int getEventSwitch(String key) {
        return Integer.parseInt(switches.getProperty(key, "0").trim());
    }
}
