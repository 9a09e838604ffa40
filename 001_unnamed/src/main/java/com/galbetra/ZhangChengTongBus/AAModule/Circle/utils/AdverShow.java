/*
 * Fetches the given URL with connect and read timeouts of 8 seconds each and joins the body lines
 * without separators. It reports an ad unless the body is exactly "false". Network errors are
 * thrown to the caller, and because the call blocks it must not run on the main thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the ad server (getAD) whether it has a banner: the body "false" means none.
 */
public class AdverShow {
    public static boolean isHavaAd(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        StringBuilder response = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
        } finally {
            connection.disconnect();
        }
        return !"false".equals(response.toString());
    }
}
