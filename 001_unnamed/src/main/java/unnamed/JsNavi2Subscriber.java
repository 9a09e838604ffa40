/*
 * Receives a BusEStop from an Rx stream, finds stations on its home line whose name equals
 * stationName, and appends the positions of each match and of up to stationCount stations before
 * it to the caller's points list. After each match the accumulated points go to the page's navi2
 * JavaScript function, and a Navi2PageFinishedClient repeats that call after page loads. When
 * logTiming is set, onStart and onCompleted log the elapsed milliseconds of the subscription.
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

public class JsNavi2Subscriber extends BaseSubscriber {
    final MyChangePagerAdapter_With_Dis adapter;
    final boolean logTiming;
    final String stationName;
    final int stationCount;
    /**
     * Supplied by the caller and only appended to here, so it grows across matches and across
     * calls.
     */
    final List points;
    final WebView webView;
    private long timestamp = 0;

    public JsNavi2Subscriber(MyChangePagerAdapter_With_Dis myChangePagerAdapter_With_Dis, boolean logTiming, String stationName, int stationCount, List points, WebView webView) {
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
     * There is no return after a match, so every station with the matching name adds its own run
     * of points to the same list and triggers another navi2 call that also carries the earlier
     * matches' points. Each visited station's pos needs at least two entries for the log line.
     */
    public void loadRoute(BusEStop busEStop) {
        List<Station> stations = busEStop.line_home.sta;
        for (int i = 0; i < stations.size(); i++) {
            String[] pos = ((Station) stations.get(i)).pos;
            Log.e("当前线路pos", ((Station) stations.get(i)).name + "=" + pos[0] + "====" + pos[1]);
            if (this.stationName.equals(((Station) stations.get(i)).name)) {
                // Adds stationCount+1 points ending at the match. Example: i=6 and stationCount=3
                // gives indices 3 to 6. The start index does not go below 0.
                int j = Math.max(0, i - this.stationCount);
                while (j < i + 1) {
                    this.points.add(new JsEntity.ResultBean.NewsBean(((Station) stations.get(j)).pos[0], ((Station) stations.get(j)).pos[1]));
                    j++;
                }
                Log.e("长度是", this.points.size() + "==");
                com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity.ResultBean resultBean = new com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity.ResultBean();
                resultBean.setNews(this.points);
                new JsEntity().setResult(resultBean);
                String json = resultBean.toString();
                Log.e("这是数据是多少", json + "==");
                // The client set next replaces any earlier one and re-runs navi2 with this json
                // after each finished page load.
                this.webView.loadUrl("javascript:navi2(" + json + ")");
                this.webView.setWebViewClient(new Navi2PageFinishedClient(this, json));
            }
        }
    }
}
