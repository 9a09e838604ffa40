/*
 * Requests transfer solutions between a start and an end from the bus API and wraps the reply for
 * parsing. Each constructor builds the query on the inherited base url and fetches the content as
 * UTF-8 right away. A returned stream goes to a ChangeSolutionParser; when no stream comes back, a
 * "no_change_solu" broadcast is sent instead. getData then runs the parser and casts its result.
 */
package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BaseBusNetwork;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeSolutionParser;

import java.io.InputStream;

public class ChangeSolutionNetWork1 extends BaseBusNetwork implements IValueNames {
    String switchPath = "search/switch.json?";
    String switch2Path = "search/switch2.json?";
    /**
     * Path appended to the base url in init; it starts out as the switch2 path.
     */
    String activePath=switch2Path;
    /**
     * @param method    起点参数名，为"fgps"时起点值不编码
     * @param value     起点值
     * @param toMethod  终点参数名，为"fgps"时终点值不编码
     * @param toValue   终点值
     * @param id        附加到url的id，传-1则不附加
     * @param showErr   是否支持错误弹窗
     */
    public ChangeSolutionNetWork1(Context context, City city, String method, String value, String toMethod, String toValue, int id, boolean showErr) {
        super(context, city, showErr);
        init(context, city, method, value, toMethod, toValue, id);
    }

    public ChangeSolutionNetWork1(Context context, City city, String method, String value, String toMethod, String toValue, boolean showErr) {
        super(context, city, showErr);
        // Same as the other constructor with id -1, so no id parameter is appended.
        init(context, city, method, value, toMethod, toValue, -1);


    }

    public void init(Context context, City city, String method, String value, String toMethod, String toValue, int id) {
        // Values are URI-encoded unless their parameter name is "fgps". For example, method "fgps"
        // with "1.2,3.4" and toMethod "name" with "A B" give url +
        // "search/switch2.json?fgps=1.2,3.4&name=A%20B".
        url = url + activePath + method + "=" + (method.equals("fgps") ? value : Uri.encode(value)) + "&" + toMethod + "=" + (toMethod.equals("fgps") ? toValue : Uri.encode(toValue));
        if (id != -1)
            url = url + "&id=" + id;
        DebugUtils.printDebugInfo("换乘：", "" + url);

        // The fetch happens inside the constructor, so the parser is either ready or absent before
        // getData is ever called.
        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new ChangeSolutionParser(this.context, is, isShowErr);
        else this.context.sendBroadcast(new Intent("no_change_solu"));
    }

    /**
     * 查询url路径
     */
    public String getUrl() {
        return url;
    }

    @Override
    public ChangeSolution getData() {
        Object data = null;
        if (parser != null) {
            data = parser.parseAndPrintData();
        }
        // Null when no stream was fetched or the parser produced nothing.
        return data != null ? (ChangeSolution) data : null;
    }
}
