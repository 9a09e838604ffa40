package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SubmitParser;

import java.io.InputStream;

/**
 * Sends a feedback or error report (Feedback.ashx); id is the start record ("current_id") for a
 * new report, or the report's fbid for a follow-up message. The reply is the report with its
 * messages.
 */
public class SubmitNetWork extends BaseNetwork {

    public SubmitNetWork(Context context, String id, String type, String content, boolean isShowErr) {
        super(context, isShowErr);
        // type and content are URI-encoded for the query, but Sign hashes type unencoded and
        // leaves content out.
        url = url + "Feedback.ashx?" + params_MID + MID + "&" + params_APP + APP + "&" + params_Area + CODE
                + "&Id=" + id + "&Type=" + Uri.encode(type) + "&Content=" + Uri.encode(content)
                + "&" + params_Sign + MD5.set("YOUR_SIGN_SECRET" + MID + APP + CODE + id + type);
        // This blocks on the network, so construct the object off the main thread.
        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new SubmitParser(this.context, is, isShowErr);
    }

    @Override
    public Fb getData() {
        // Null when the request failed or the reply could not be read.
        return parser != null ? (Fb) parser.parseAndPrintData() : null;
    }
}
