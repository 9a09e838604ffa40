/*
 * Fetches notices for the current area from Notice.ashx and returns them as a List of NoticeList.
 * The query combines the caller's type and limit with the inherited CODE, APP and Noticeid. It is
 * signed with an MD5 over a fixed string, "android", APP, CODE, Noticeid and type, in that order;
 * limit is not part of the signature.
 */
package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;

import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NoticeParser;

import java.io.InputStream;
import java.util.List;

public class NoticeNetWork extends BaseNetwork{

    String noticePath = "Notice.ashx?";

    public NoticeNetWork(Context context,String type,String limit, boolean isShowErr) {
        super(context, isShowErr);
        url = url + noticePath + "Area=" + CODE
                + "&App=" + APP
                + "&platform=android"
                + "&Type=" + type
                + "&noticeid=" + Noticeid
                + "&limit=" + limit
                + "&Sign=" + MD5.set("YOUR_SIGN_SECRET" + "android" + APP + CODE + Noticeid+type);
        InputStream is = getWebContent("UTF-8");
        // No parser is built if either the stream or the context is null, and getData then returns
        // null.
        if (is != null && this.context != null) {
            parser = new NoticeParser(this.context, is, isShowErr);
        }

    }

    @Override
    public List<NoticeList> getData() {
        Object data = null;
        if (parser != null) {
            data = parser.parseAndPrintData();
        }
        return data != null ? (List<NoticeList>) data : null;
    }
}
