/*
 * Builds the signed FeedbackList request from the saved Mid and the app name, fetches it in the
 * constructor and parses the reply into Submit items.
 */
package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;

import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AllUnloadListParser;

import java.io.InputStream;
import java.util.List;

/**
 * Loads this device's reports with the replies not yet fetched (FeedbackList.ashx).
 */
public class AllUnloadListNetWork extends BaseNetwork {

    public AllUnloadListNetWork(Context context, boolean isShowErr) {
        super(context, isShowErr);
        // Sign is the MD5 of a fixed prefix, then MID, then APP, and must match what the server
        // computes from the same values in that order.
        url = url + "FeedbackList.ashx?" + params_MID + MID + "&" + params_APP + APP
                + "&" + params_Sign + MD5.set("YOUR_SIGN_SECRET" + MID + APP);
        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new AllUnloadListParser(this.context, is, isShowErr);
    }

    @Override
    public List<Submit> getData() {
        // Null when the fetch failed, since parser then stays unset.
        return parser != null ? (List<Submit>) parser.parseAndPrintData() : null;
    }
}
