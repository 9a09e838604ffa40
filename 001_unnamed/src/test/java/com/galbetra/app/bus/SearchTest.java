/*
 * Robolectric tests of the search screens: a line name, a station name or a place, each tapped in
 * the result list, must open the right screen with the right ids. setUp sets the test server's
 * clock, the position and city code 100, and loads that city's static database by running
 * DownloadDBService by hand. It also empties the line and place history, so every test starts with
 * no history. Each test saves a position with at(), opens a screen, and uses typeAndTap to type a
 * query and tap the first row of a given type.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search for a line, a station or a place; all lines of a station. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        // Sets the test server's clock to 10:00 before any screen queries the server.
        new URL("http://api.transit.example:8182/test/clock?time=10:00").openStream().close();
        System.setProperty("location.fail", "false");
        System.setProperty("location.lat", "31.3010");
        System.setProperty("location.lng", "120.6040");
        AppDriver.useGalbetra();
        // The code 100 must match the service's intent_code and the isdownloadfinished100 flag
        // waited on below.
        SharedPreUtil.putStringValue(app, "current_cityCode", "100");
        // the city's static database, as the start services load it
        Intent i = new Intent(app, DownloadDBService.class).putExtra("intent_code", "100");
        // buildService(...).create() only runs onCreate, so onStartCommand is called by hand with
        // the same intent.
        Service s = Robolectric.buildService(DownloadDBService.class, i).create().get();
        s.onStartCommand(i, 0, 1);
        assertTrue(AppDriver.waitFor(() -> SharedPreUtil.getBooleanValue(app, "isdownloadfinished100", false), 20000));
        // The withNoHistory test relies on this, asserting that the history starts empty.
        new History_LineManager(app).deletedAll();
        new History_POIManager(app).deletedAll();
    }

    /** The last saved position (the app keeps it in these preferences). */
    private void at(String lat, String lon) {
        // Both coordinates are stored as strings under the keys the app reads.
        SharedPreUtil.putStringValue(app, "location_lat", lat);
        SharedPreUtil.putStringValue(app, "location_lon", lon);
    }

    private SearchActivity open() {
        SearchActivity a = AppDriver.launch(SearchActivity.class, null);
        // A condition that never holds only lets up to one second pass, giving the screen time to
        // settle before typing.
        AppDriver.waitFor(() -> false, 1000);
        return a;
    }

    /** Types the text, then taps the first row of that type in the result list and returns the screen it asked for. */
    private Intent typeAndTap(Activity a, ListView lv, EditText input, String text, String type) {
        input.setText(text);
        // Holds the index found inside the lambda; it stays -1 until a row of the wanted type
        // appears.
        int[] row = {-1};
        assertTrue(AppDriver.waitFor(() -> {
            // The adapter is null until the first results arrive; each pass rescans every row, and
            // each item is cast to AutoItem.
            if (lv.getAdapter() == null) return false;
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                if (type.equals(((AutoItem) lv.getAdapter().getItem(i)).type)) { row[0] = i; return true; }
            return false;
        }, 20000));
        AppDriver.waitFor(() -> false, 300);
        AppDriver.tap(AppDriver.row(lv, row[0]));
        // Gives null if the tap started no screen, as with BusSearchActivity, which finishes with
        // a result instead.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lineNameOpensItsRealTimeScreen() {
        at("31.3010", "120.6040");
        SearchActivity a = open();
        Intent next = typeAndTap(a, a.searchLv, a.mEtSearch, "1路", "type_line");
        assertEquals(BusEStopAty.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra(BusEStopAty.KEY_LID, 0));
    }

    @Test
    public void stationNameOpensTheStationWithAllItsLines() {
        at("31.3010", "120.6040");
        SearchActivity a = open();
        Intent next = typeAndTap(a, a.searchLv, a.mEtSearch, "东湖", "type_station");
        assertEquals(StationAty.class.getName(), next.getComponent().getClassName());
        // 东湖 is passed as a serialized Station with id 1006.
        assertEquals(1006, ((Station) next.getSerializableExtra("StationAty_STATION")).id);
        // the tap is kept in the search history
        assertTrue(AppDriver.waitFor(() -> !new History_POIManager(app).selectedPoiOrStation(5, "type_station").isEmpty(), 5000));
        assertEquals("东湖", new History_POIManager(app).selectedPoiOrStation(5, "type_station").get(0).name);

        StationAty station = AppDriver.launch(StationAty.class, next);
        ListView lines = station.findViewById(R.id.lv_line);
        // Two lines serve 东湖: 1路 towards 东站 and 5路 towards 科技园.
        assertTrue(AppDriver.waitFor(() -> lines.getAdapter().getCount() == 2, 20000));
        String shown = AppDriver.screen(station);
        assertTrue(shown, shown.contains("1路") && shown.contains("开往 东站") && shown.contains("5路") && shown.contains("开往 科技园"));
        AppDriver.tap(lines.getChildAt(0).findViewById(R.id.ll_line));
        Intent line = shadowOf(app).getNextStartedActivity();
        assertEquals(BusEStopAty.class.getName(), line.getComponent().getClassName());
        assertEquals(101L, line.getLongExtra(BusEStopAty.KEY_LID, 0));
        // The first row is 1路 (101), and the station the user came from, 1006, goes along as the
        // current stop.
        assertEquals(1006L, line.getLongExtra(BusEStopAty.KEY_CUR_SID, 0));
    }

    @Test
    public void placeOpensTheTransferScreenToIt() {
        at("31.3010", "120.6040");
        SearchActivity a = open();
        Intent next = typeAndTap(a, a.searchLv, a.mEtSearch, "博物馆", "type_poi");
        assertEquals(BusChangeSolutionsActivity.class.getName(), next.getComponent().getClassName());
        ChangeSolution s = (ChangeSolution) next.getSerializableExtra("intent_change_solution");
        assertEquals("加贝特拉博物馆", s.to.name);
        // The destination's coordinates are strings; the second one, parsed as a double, must
        // equal 31.30105 to within 1e-6.
        assertEquals(31.30105, Double.parseDouble(s.to.pos[1]), 1e-6);
    }

    @Test
    public void emptyQueryGoesBackToHistoryAndNearbyStations() {
        at("31.3010", "120.6040");
        SearchActivity a = open();
        a.mEtSearch.setText("东湖");
        a.mEtSearch.setText("");
        // Checked without waiting: clearing the text switches the view back to history at once,
        // inside the text change.
        assertEquals(View.GONE, a.searchLv.getVisibility());
        assertEquals(View.VISIBLE, a.lv_history.getVisibility());
        // The nearby section is filled from the saved position, where 图书馆 is the nearest station.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(a).contains("附近站点") && AppDriver.screen(a).contains("图书馆"), 20000));
    }

    @Test
    public void withNoHistoryAndNoStationNearbyALineIsStillFound() {
        at("24.486", "118.14");
        SearchActivity a = open();
        assertTrue(a.historyData.isEmpty());
        Intent next = typeAndTap(a, a.searchLv, a.mEtSearch, "2路", "type_line");
        assertEquals(201L, next.getLongExtra(BusEStopAty.KEY_LID, 0));
    }

    @Test
    public void nearTabSearchReturnsThePickedStation() {
        at("31.3010", "120.6040");
        BusSearchActivity a = AppDriver.launch(BusSearchActivity.class, null);
        // This screen has its own list and input ids; picking a station finishes it with a result
        // rather than starting a screen.
        typeAndTap(a, a.findViewById(R.id.lv_auto), a.findViewById(R.id.edt_input), "北街", "type_station");
        assertTrue(a.isFinishing());
        assertEquals(1011, ((AutoItem) shadowOf(a).getResultIntent().getSerializableExtra("NearByFg_STATION")).id);
        // the Near tab shows the picked station, placed at its stop, with the distance from here
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewNearByFg fg = new NewNearByFg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fg).commitNow();
        assertTrue(AppDriver.waitFor(() -> fg.stationLists.size() == 5, 20000));
        // The picked result is handed to the tab directly with request code 0 and RESULT_OK.
        fg.onActivityResult(0, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        // Distance from 北街's stop at (31.303, 120.6) to the saved position (31.301, 120.604); the
        // tab's value must match it to within 1 m.
        double metres = DistanceUtil.getDistance(new LatLng(31.303, 120.6), new LatLng(31.301, 120.604));
        assertTrue(AppDriver.waitFor(() -> fg.stationLists.size() == 1 && "北街".equals(fg.stationLists.get(0).sta.name), 20000));
        assertEquals(metres, fg.stationLists.get(0).sta.distance, 1);
    }
}
