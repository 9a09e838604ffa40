/*
 * Receives a BusEStop from an Rx stream and finds the first station on its home line whose name
 * equals stationName. It collects that station's position and the positions of up to stationCount
 * stations before it into the caller's points list. The points are sent to the page's navi
 * JavaScript function at once, and again after each page load through a NaviPageFinishedClient.
 * When logTiming is set, onStart and onCompleted log the elapsed milliseconds.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebView;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class JsNaviSubscriber extends BaseSubscriber {
    final MyChangePagerAdapter_With_Dis adapter;
    final boolean logTiming;
    final String stationName;
    final int stationCount;
    /**
     * Supplied by the caller and only appended to here; earlier contents stay and are sent along
     * with the new points.
     */
    final List points;
    final WebView webView;
    private long timestamp = 0;

    public JsNaviSubscriber(MyChangePagerAdapter_With_Dis myChangePagerAdapter_With_Dis, boolean logTiming, String stationName, int stationCount, List points, WebView webView) {
        this.adapter = myChangePagerAdapter_With_Dis;
        this.logTiming = logTiming;
        this.stationName = stationName;
        this.stationCount = stationCount;
        this.points = points;
        this.webView = webView;
    }

    public void onNext(Object obj) {
        loadRoute((BusEStop) obj);
    }

    public void onStart() {
        super.onStart();
        if (this.logTiming) {
            this.timestamp = System.currentTimeMillis();
        }
    }

    public void onCompleted() {
        super.onCompleted();
        if (this.logTiming) {
            long currentTimeMillis = System.currentTimeMillis();
            Log.i("loadBusEstop.formnet", "onCompleted: " + (currentTimeMillis - this.timestamp));
            this.timestamp = currentTimeMillis;
        }
    }

    /**
     * Stops at the first name match; with no match nothing is added and no JavaScript runs. Each
     * visited station's pos needs at least two entries, since both are logged.
     */
    public void loadRoute(BusEStop busEStop) {
        List<Station> stations = busEStop.line_home.sta;
        for (int i = 0; i < stations.size(); i++) {
            String[] pos = ((Station) stations.get(i)).pos;
            Log.e("当前线路pos", ((Station) stations.get(i)).name + "=" + pos[0] + "====" + pos[1]);
            if (this.stationName.equals(((Station) stations.get(i)).name)) {
                // Adds stationCount+1 points ending at the match. Example: i=4 and stationCount=1
                // gives indices 3 and 4. If i < stationCount the points start at index 0.
                for (int j = Math.max(0, i - this.stationCount); j < i + 1; j++) {
                    this.points.add(new JsEntity.ResultBean.NewsBean(((Station) stations.get(j)).pos[0], ((Station) stations.get(j)).pos[1]));
                }
                Log.e("长度是", this.points.size() + "==");
                com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity.ResultBean resultBean = new com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity.ResultBean();
                resultBean.setNews(this.points);
                new JsEntity().setResult(resultBean);
                String json = resultBean.toString();
                Log.e("这是数据是多少", json + "==");
                // Runs navi on the current page now; the client set next repeats it after each
                // later page load and replaces any previous WebViewClient.
                this.webView.loadUrl("javascript:navi(" + json + ")");
                this.webView.setWebViewClient(new NaviPageFinishedClient(this, json));
                return;
            }
        }
    }
}
