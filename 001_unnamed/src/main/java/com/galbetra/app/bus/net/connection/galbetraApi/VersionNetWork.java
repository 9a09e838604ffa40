/*
 * Builds the signed Version request from the app name and the saved version name, fetches it in
 * the constructor, so construct it off the UI thread, and parses the reply into a Version.
 */
package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;

import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.galbetraApi.VersionParser;

import java.io.InputStream;

/**
 * Asks for the newest app version (Version.ashx).
 */
public class VersionNetWork extends BaseNetwork {

    public VersionNetWork(Context context, boolean isShowErr) {
        super(context, isShowErr);
        // The signed string repeats the query's values, platform "android", APP and VER, in its
        // own order; VER is "0" when no version was saved.
        url = url + "Version.ashx?" + params_APP + APP + "&platform=android&" + params_VER + VER
                + "&" + params_Sign + MD5.set("YOUR_SIGN_SECRET" + "android" + APP + VER);
        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new VersionParser(this.context, is, isShowErr);
    }

    @Override
    public Version getData() {
        return parser != null ? (Version) parser.parseAndPrintData() : null;
    }
}
