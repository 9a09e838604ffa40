/*
 * Receives a BusEStop from an Rx stream and finds the first station on its home line whose name
 * equals stationName. It collects the positions of that station and of up to stationCount stations
 * before it into the caller's points list. The points go to the page's navi1 JavaScript function
 * right away, and again after each page load through a Navi1PageFinishedClient. When logTiming is
 * set, onStart and onCompleted log the elapsed milliseconds.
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

public class JsNavi1Subscriber extends BaseSubscriber {
    final MyChangePagerAdapter_With_Dis adapter;
    final boolean logTiming;
    final String stationName;
    final int stationCount;
    /**
     * Supplied by the caller and only appended to here; nothing in this class clears it, so points
     * from earlier calls are sent again.
     */
    final List points;
    final WebView webView;
    /**
     * Set in onStart and moved forward in onCompleted; only used when logTiming is true.
     */
    private long timestamp = 0;

    public JsNavi1Subscriber(MyChangePagerAdapter_With_Dis myChangePagerAdapter_With_Dis, boolean logTiming, String stationName, int stationCount, List points, WebView webView) {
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
     * visited station's pos needs at least two entries, since both are logged before the name
     * check.
     */
    public void loadRoute(BusEStop busEStop) {
        List<Station> stations = busEStop.line_home.sta;
        for (int i = 0; i < stations.size(); i++) {
            String[] pos = ((Station) stations.get(i)).pos;
            Log.e("当前线路pos", ((Station) stations.get(i)).name + "=" + pos[0] + "====" + pos[1]);
            if (this.stationName.equals(((Station) stations.get(i)).name)) {
                // Adds stationCount+1 points, from i-stationCount through i. Example: i=5 and
                // stationCount=2 gives indices 3, 4 and 5. A match with i < stationCount starts
                // at index 0.
                for (int j = Math.max(0, i - this.stationCount); j < i + 1; j++) {
                    this.points.add(new JsEntity.ResultBean.NewsBean(((Station) stations.get(j)).pos[0], ((Station) stations.get(j)).pos[1]));
                }
                Log.e("长度是", this.points.size() + "==");
                com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity.ResultBean resultBean = new com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity.ResultBean();
                resultBean.setNews(this.points);
                new JsEntity().setResult(resultBean);
                String json = resultBean.toString();
                Log.e("这是数据是多少", json + "==");
                // Runs navi1 on the current page now; the client set next repeats the call after
                // later page loads and replaces any WebViewClient the WebView had.
                this.webView.loadUrl("javascript:navi1(" + json + ")");
                this.webView.setWebViewClient(new Navi1PageFinishedClient(this, json));
                return;
            }
        }
    }
}
