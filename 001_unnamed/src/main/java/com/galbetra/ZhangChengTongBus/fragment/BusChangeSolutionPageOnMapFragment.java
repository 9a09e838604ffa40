/*
 * Shows one bus transfer plan on a Baidu map: the ridden stretch of each bus line as a green
 * polyline with stop markers, plus up to three walking routes (origin to boarding stop, between
 * transfer stops with different names, final stop to destination). onCreate reads the plan list
 * and the trip endpoints from MyApplication's shared data and indexes lines and stations by id.
 * onResume runs initView, which uses the page chosen by setPage to build the ordered role markers,
 * then for each line loads its stops from StaticLinesManager, cuts out the ridden stretch in
 * getCompareData and draws it in drawOnMap. Walking routes are requested asynchronously from three
 * RoutePlanSearch instances, and each one's listener replaces its own overlay. Per-line lists are
 * cleared after each drawOnMap, while markerStations and allStations last until the next initView,
 * and allStations backs the marker-click bubble.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusChangeSolutionPageOnMapFragment extends BaseMapFragment {
    /**
     * Loads a line's stop list by line id; closeHelper is called on it in onDestory.
     */
    private StaticLinesManager linesManager;

    /**
     * Coordinates of the ridden stretch of the line being drawn, built in getCompareData and
     * cleared at the end of drawOnMap.
     */
    private List<LatLng> polylinePoints = new ArrayList<>();
    /**
     * Stops of the current line from the first to the second stop that matched a role marker,
     * inclusive.
     */
    private List<Station> segmentStations = new ArrayList<>();
    /**
     * Positions in validStations whose id matched a marker station, ascending in line order; only
     * the first two are used.
     */
    private List<Integer> matchedIndexes = new ArrayList<>();
    /**
     * Role markers for the whole trip in travel order, built by getPopStation; index 0 is the
     * origin and the last entry is the destination, and drawOnMap relies on both.
     */
    private List<Station> markerStations = new ArrayList<>();
    /**
     * Stops of the current line that have a position where neither coordinate parses to zero.
     */
    private List<Station> validStations = new ArrayList<>();
    public Station curStation;
    /**
     * Every stop loaded for both lines since the last initView, including stops without positions;
     * searched by name when a marker is clicked.
     */
    private List<Station> allStations = new ArrayList<>();
    /**
     * Lines and stations of the plan keyed by id, filled by initData; a later entry with the same
     * id replaces an earlier one.
     */
    private HashMap<Integer, Line> lineMap = new HashMap<>();
    private HashMap<Integer, Station> stationMap = new HashMap<>();

    /**
     * Plan list and its extend data, read from shared application data under the key change_list;
     * pageIndex picks the plan that is shown.
     */
    private ChangeSolution changeSolution;
    private int pageIndex;
    /**
     * Line of the current drawOnMap pass; initView sets it to null before drawing the second line,
     * so addStationToMap uses firstLine and secondLine to tell which line a stop belongs to.
     */
    private Line firstLine;
    private Line secondLine;

    private Solution currentSolution; // 当前选中的方案
    /**
     * Trip endpoints (from and to, each with name, pos and type), read under the key
     * change_the_list.
     */
    private com.galbetra.app.bus.model.ChangeSolution changeInfo;
    /**
     * Title of the last marker whose click was handled.
     */
    private String selectedName; // 用于多个markerw切换标识

    // 步行覆盖物相关
    private WalkingRouteOverlay startOverlay; // 步行起点覆盖物
    private WalkingRouteOverlay transferOverlay; // 换乘步行覆盖物
    private WalkingRouteOverlay endOverlay; // 步行终点覆盖物
    private RoutePlanSearch firstRouteSearch; // 第一段步行搜索
    private RoutePlanSearch secondRouteSearch; // 第二段步行搜索
    private RoutePlanSearch thirdRouteSearch; // 第三段步行搜索

    /**
     * Sum in metres of the straight-line walking distances in drawOnMap; += narrows the double
     * from DistanceUtil to int, e.g. 0 + 123.7 stores 123.
     */
    private int totalDistance; // 步行总距离

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linesManager = new StaticLinesManager(context);

        // If change_list holds nothing, lineMap and stationMap stay empty and initView returns
        // before drawing.
        changeSolution = (ChangeSolution) MyApplication.instance.getData("change_list");
        changeInfo = (com.galbetra.app.bus.model.ChangeSolution) MyApplication.instance.getData("change_the_list");
        if (changeSolution != null) {
            initData(changeSolution.extend);
        }
        // The three searches are created once here and reused by every drawOnMap pass.
        initRouteSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume, together with a full redraw.
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        initView();
    }

    public void initView() {
        // Resets all per-trip state and clears every overlay, so a resume or page change redraws
        // from scratch.
        totalDistance= 0;
        firstLine = null;
        secondLine = null;
        mBaiduMap.clear();
        markerStations.clear();
        polylinePoints.clear();
        validStations.clear();
        segmentStations.clear();
        allStations.clear();
        matchedIndexes.clear();

        // Without solutions nothing is drawn; pageIndex is not range-checked, so setPage must pass
        // an index within changeSolution.solution.
        if (changeSolution == null || changeSolution.solution == null || changeSolution.solution.isEmpty()) {
            return;
        }

        currentSolution = changeSolution.solution.get(pageIndex);
        // Role markers must exist before getCompareData, which copies their IconType onto matching
        // line stops and uses them to cut out the ridden stretch.
        getPopStation(currentSolution);
        firstLine = lineMap.get(currentSolution.section1.get(0).lid);
        if (firstLine != null) {
            getCompareData(linesManager.selectLineStation(firstLine.id));
            drawOnMap();
        }

        // For a transfer plan the second line fills the per-line lists that the previous drawOnMap
        // emptied, and firstLine is set to null so that addStationToMap styles these stops as
        // second-line stops; drawOnMap also requests the origin and destination walks again, and
        // their listeners replace the earlier overlays.
        if (currentSolution.type.equals("2")) {
            secondLine = lineMap.get(currentSolution.section2.get(0).lid);
            if (secondLine != null) {
                getCompareData(linesManager.selectLineStation(secondLine.id));
                firstLine = null;
                drawOnMap();
            }
        }
    }

    /**
     * Turns one line's ordered stop list into the ridden stretch: it keeps stops with usable
     * positions and marks those whose id matches a role marker, then copies the stops from the
     * first to the second match into segmentStations and polylinePoints; with fewer than two
     * matches no stretch is added.
     */
    public void getCompareData(List<Station> stations) {
        if (stations == null || stations.isEmpty()) {
            return;
        }
        // Added before filtering, so allStations also holds the stops skipped below.
        allStations.addAll(stations);
        for (Station station : stations) {
            if (station == null) {
                continue;
            }
            if (station.pos == null) {
               continue;
            }
            // Swaps the two coordinates into a new array so that, as with every other pos in this
            // class, index 1 is read as latitude and index 0 as longitude; this changes the
            // Station object passed in.
            station.pos = new String[]{station.pos[1], station.pos[0]};
            // A zero in either coordinate leaves the stop out of the stretch.
            if (Double.parseDouble(station.pos[1]) == 0 || Double.parseDouble(station.pos[0]) == 0) {
                continue;
            }
            validStations.add(station);
        }

        int curIndex = 0;
        // Records each stop's index in validStations at most once, at its first matching marker,
        // so matchedIndexes stays in line order.
        for (Station validStation : validStations) {
            for (Station markerStation : markerStations) {
                if (markerStation.id == validStation.id) {
                    validStation.IconType = markerStation.IconType;
                    matchedIndexes.add(curIndex);
                    break;
                }
            }
            curIndex++;
        }


        // Example: with the boarding stop at index 3 and the alighting stop at index 7, stops 3 to
        // 7 inclusive (five stops) form the stretch; any later match is ignored.
        if (matchedIndexes.size() >= 2) {
            int startIdx = matchedIndexes.get(0); // 第一个匹配点索引
            int endIdx = matchedIndexes.get(1);   // 第二个匹配点索引

            for (int i = startIdx; i <= endIdx; i++) {
                segmentStations.add(validStations.get(i));
            }
        }

        int count = 0;
        for (Station station : segmentStations) {
            LatLng latLng = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
            polylinePoints.add(latLng);
            count++;
        }

    }

    /**
     * Builds markerStations in travel order, with IconType 1 for origin, 2 for boarding, 3 for a
     * same-name transfer, 4 for alighting and 5 for destination. A single-line plan gives origin,
     * board, alight, destination. A transfer at a same-name stop gives origin, board, transfer
     * (3, the alighting stop and then the second boarding stop), final alight, destination. A
     * transfer between different stops gives origin, board,
     * alight, second board, final alight, destination.
     */
    public void getPopStation(Solution solution) {
        Station myLocationStation = new Station();
        myLocationStation.pos = changeInfo.from.pos;
        myLocationStation.name = changeInfo.from.name;
        myLocationStation.IconType = 1;
        markerStations.add(myLocationStation);

        // IconType is written onto the Station objects from extend, which stationMap shares, so a
        // stop keeps the role set by the most recent call.
        Station onStaion = stationMap.get(solution.section1.get(0).on_id);
        onStaion.IconType = 2;
        markerStations.add(onStaion);

        // A direct plan adds nothing between the boarding stop and the final alighting stop.
        if (solution.type.equals("1")) {

        } else if (solution.type.equals("2")) {
            // These are the off stop of the first line and the on stop of the second line; if
            // either is not found in extend.station, no transfer markers are added.
            int offId = solution.section1 != null ? solution.section1.get(0).off_id:0;
            int onId = solution.section2 != null ? solution.section2.get(0).on_id : 0;
            Station offStaion = null;
            Station onStationSecond = null;

            for (Station station : changeSolution.extend.station) {
                if (station.id == offId) {
                    offStaion = station;
                }

                if (station.id == onId) {
                    onStationSecond = station;
                }
            }

            if (offStaion != null && onStationSecond != null) {
                // Equal names mean a transfer at one stop with no walk; different names get
                // IconType 4 and 2, which makes hasNoTransferStation return true, so drawOnMap
                // adds a walk between them.
                if (offStaion.name.equals(onStationSecond.name)) {
                    offStaion.IconType = 3;
                    markerStations.add(offStaion);
                    onStationSecond.IconType = 3;
                    markerStations.add(onStationSecond);
                } else {
                    offStaion.IconType = 4;
                    markerStations.add(offStaion);
                    onStationSecond.IconType = 2;
                    markerStations.add(onStationSecond);
                }
            }
        }

        // The final alighting stop comes from the second section for a transfer plan and from the
        // first section otherwise.
        if (solution.type.equals("2")) {
            Station lastStationSecond = stationMap.get(solution.section2.get(0).off_id);
            lastStationSecond.IconType = 4;
            markerStations.add(lastStationSecond);
        } else {
            Station lastStationFirst = stationMap.get(solution.section1.get(0).off_id);
            lastStationFirst.IconType = 4;
            markerStations.add(lastStationFirst);
        }

        Station lastStationLocation = new Station();
        lastStationLocation.pos = changeInfo.to.pos;
        lastStationLocation.name = changeInfo.to.name;
        lastStationLocation.IconType = 5;
        markerStations.add(lastStationLocation);
    }

    /**
     * Draws one line pass: it requests up to three walks, draws the stretch polyline and its stop
     * markers, recentres the map on the origin, then clears the per-line lists so initView can
     * load the next line.
     */
    public void drawOnMap() {
        // The sum is reset on each pass, so after both passes of a transfer plan totalDistance
        // holds only the second pass's walks.
        totalDistance = 0;
        if (changeInfo.from != null) {
            Change.ChangeType fromType = changeInfo.from.type;

            // The first walk is requested unless the origin type is neither LOCATION nor MAP and
            // its name equals the boarding stop's name; the position check below can also skip it.
            if (fromType == Change.ChangeType.LOCATION || fromType == Change.ChangeType.MAP ||
                    !(markerStations.get(1).name.equals(changeInfo.from.name))) {
                Station station1 = markerStations.get(0);
                Station station2 = markerStations.get(1);

                // A null or short pos array skips the walk instead of failing the parse.
                if (station1.pos != null &&
                        station1.pos.length > 1 &&
                        station1.pos[0] != null &&
                        station2.pos != null &&
                        station2.pos.length > 1) {
                    LatLng pt1 = new LatLng(Double.parseDouble(station1.pos[1]), Double.parseDouble(station1.pos[0]));
                    LatLng pt2 = new LatLng(Double.parseDouble(station2.pos[1]), Double.parseDouble(station2.pos[0]));
                    // 计算距离
                    totalDistance += DistanceUtil.getDistance(pt1, pt2);
                    searchFirstWalkingRoute(pt1, pt2);
                }
            }

            // Runs only on the second-line pass and only when the transfer stops have different
            // names; markers 2 and 3 are then the first alighting stop and the second boarding
            // stop.
            if (secondLine != null && hasNoTransferStation()) {
                Station station3 = markerStations.get(2);
                Station station4 = markerStations.get(3);

                if (station3.pos != null &&
                        station3.pos.length > 1 &&
                        station3.pos[0] != null &&
                        station4.pos != null &&
                        station4.pos.length > 1) {
                    LatLng pt3 = new LatLng(Double.parseDouble(station3.pos[1]), Double.parseDouble(station3.pos[0]));
                    LatLng pt4 = new LatLng(Double.parseDouble(station4.pos[1]), Double.parseDouble(station4.pos[0]));
                    // 计算距离
                    totalDistance += DistanceUtil.getDistance(pt3, pt4);
                    searchSecondWalkingRoute(pt3, pt4);
                }
            }

            // 动态获取最后一段步行路线的起终点
            Change.ChangeType toType = changeInfo.to.type;
            Station lastMarker = markerStations.get(markerStations.size() - 1);
            Station markerBeforeLast = markerStations.get(markerStations.size() - 2);

            // Mirrors the first walk: it runs from the final alighting stop (marker before last)
            // to the destination (last marker) unless the destination type is neither LOCATION nor
            // MAP and its name equals that stop's name.
            if ((toType == Change.ChangeType.LOCATION || toType == Change.ChangeType.MAP ||
                    !markerBeforeLast.name.equals(changeInfo.to.name))
                    && markerBeforeLast.pos != null
                    && markerBeforeLast.pos.length > 1 && markerBeforeLast.pos[0] != null && lastMarker.pos != null && lastMarker.pos.length > 1) {
                LatLng pt5 = new LatLng(Double.parseDouble(markerBeforeLast.pos[1]), Double.parseDouble(markerBeforeLast.pos[0]));
                LatLng pt6 = new LatLng(Double.parseDouble(lastMarker.pos[1]), Double.parseDouble(lastMarker.pos[0]));

                totalDistance += DistanceUtil.getDistance(pt5, pt6);
                searchThirdWalkingRoute(pt5, pt6);
            }
        }

        // A polyline needs at least two points, so a stretch of one stop gets a marker only.
        if (polylinePoints != null && polylinePoints.size() > 1) {
            drawPolyline(polylinePoints);
        }

        if (segmentStations != null && !segmentStations.isEmpty()) {
            int count = 0;
            for (Station station : segmentStations) {
                if (station == null || station.pos == null) {
                    continue;
                }
                addStationToMap(new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0])), station, count++);
            }
        }

        // Recentres the map on the origin at the current zoom through refreshLocation.
        if (changeInfo != null) {
            if (changeInfo.from != null &&
                    changeInfo.from.pos != null &&
                    changeInfo.from.pos[0] != null &&
                    changeInfo.from.pos.length > 1) {
                BDLocation location = new BDLocation();
                location.setLatitude(Double.parseDouble(changeInfo.from.pos[1]));
                location.setLongitude(Double.parseDouble(changeInfo.from.pos[0]));
                refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);
            }
        }

        // Clears per-line state for the next pass; markerStations and allStations are kept for the
        // second line and for marker clicks.
        polylinePoints.clear();
        validStations.clear();
        matchedIndexes.clear();
        segmentStations.clear();
    }

    /**
     * Returns false only when some marker has IconType 3, i.e. the transfer is between stops of
     * the same name; an empty marker list counts as having no transfer stop.
     */
    private boolean hasNoTransferStation() {
        if (markerStations == null || markerStations.isEmpty()) {
            return true;
        }
        for (Station station : markerStations) {
            if (station.IconType == 3) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the id maps only when extend is non-null; a null extend leaves the previous maps
     * unchanged.
     */
    public void initData(Extend extend) {
        if (extend != null) {
            lineMap.clear();
            stationMap.clear();
            if (extend.line != null) {
                for (Line line : extend.line) {
                    lineMap.put(line.id, line);
                }
            }

            if (extend.station != null) {
                for (Station station : extend.station) {
                    stationMap.put(station.id, station);
                }
            }
        }
    }

    /**
     * 添加站点到地图
     */
    public void addStationToMap(LatLng point, Station station, int index) {

        // Builds one stop marker from an inflated view turned into a bitmap and titles it with the
        // stop name so the click listener can find it; the icon and label depend on the stop's
        // IconType and on whether firstLine or secondLine is set for the current pass.
        if (mBaiduMap != null) {
            View markView = ((Activity) context).getLayoutInflater().inflate(R.layout.sublayout_mapschange_station, null);
            LinearLayout stationPopTop = (LinearLayout) markView.findViewById(R.id.layout_station_pop_top);
            LinearLayout stationPopAll = (LinearLayout) markView.findViewById(R.id.layout_station_pop_all);
            TextView stationName = (TextView) markView.findViewById(R.id.tv_map_change_station);
            TextView lineName = (TextView) markView.findViewById(R.id.tv_map_change_line);
            ImageView markStation = (ImageView) markView.findViewById(R.id.iv_map_change_station);
            TextView lineMap = (TextView) markView.findViewById(R.id.tv_line_map);

            stationName.setText(station.name);
            // Stops with IconType 0 hide the top part of the view and show only their name.
            if (station.IconType != 0) {
                stationPopTop.setVisibility(View.VISIBLE);
            } else {
                stationPopTop.setVisibility(View.GONE);
            }

            // First-line pass: the boarding stop gets the start icon only when it has the origin's
            // name and shows the line name and terminus; a same-name transfer stop hides its whole
            // bubble here, because the second pass styles it.
            if (firstLine != null) {
                if (station.IconType == 2) {
                    if (station.name.equals(markerStations.get(0).name)) {
                        markStation.setImageResource(R.mipmap.icon_map_line_begin);
                    } else {
                        markStation.setImageResource(R.mipmap.icon_map_site);
                    }

                    lineName.setText(firstLine.name + getString(R.string.arrow) + firstLine.to);
                } else if (station.IconType == 3) {
                    stationPopAll.setVisibility(View.GONE);
                }
            }

            // Second-line pass: the boarding or same-name transfer stop shows the transfer icon
            // and a label built from to_to_to, the line name and the terminus; any other stop gets
            // the end icon when it has the destination marker's name.
            if (secondLine != null) {
                if (station.IconType == 3 || station.IconType == 2) {
                    stationPopAll.setVisibility(View.VISIBLE);
                    markStation.setImageResource(R.mipmap.icon_map_line_change);
                    lineName.setText(context.getString(R.string.to_to_to) + secondLine.name + getString(R.string.arrow) + secondLine.to);
                    String tvContent = lineName.getText().toString();
                    // The first two characters are coloured blue, so a label of two characters or
                    // fewer is left uncoloured.
                    if (!StringUtils.isEmpty(tvContent) && tvContent.length() > 2) {
                        lineName.setText(Util.changeTextColor(tvContent, context.getResources().getColor(R.color.blue), 0,2));
                    }
                } else {
                    if (station.name.equals(markerStations.get(markerStations.size() - 1).name)) {
                        markStation.setImageResource(R.mipmap.icon_map_line_end);
                    } else {
                        markStation.setImageResource(R.mipmap.icon_map_site);
                    }
                }
            }

            BitmapDescriptor circle = BitmapDescriptorFactory.fromBitmap(SystemUtils.convertViewToBitmap(markView));
            MarkerOptions ooA = new MarkerOptions()
                    .position(point)
                    .icon(circle)
                    .title(station.name)
                    .alpha(1);
            ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(ooA);
        }
    }

    /**
     * 点击站点添加气泡
     */
    private void showStationPop(Station station) {
        View pop = getLayoutInflater(null).inflate(R.layout.sublayout_map_station_pop, null);
        if (station != null) {
            TextView stationName = (TextView) pop.findViewById(R.id.tv_map_station_pop);
            stationName.setText(station.name);

            // Latitude is read from pos[1] and longitude from pos[0]; the window is placed at the
            // stop with a y offset of 28 dp converted to pixels and negated.
            LatLng point = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));

            InfoWindow mInfoWindow = new InfoWindow(pop, point, -SystemUtils.dip2px(context, 28));
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    private void drawPolyline(List<LatLng> resultPoints) {
        BitmapDescriptor realTimeBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark);

        List<BitmapDescriptor> realTimeTextureList = new ArrayList<>();
        realTimeTextureList.add(realTimeBitmap);

        List<LatLng> realTimePoints = new ArrayList<>();
        List<Integer> realTimeTextureIndexs = new ArrayList<>();

        int count = 0;
        for (LatLng point : resultPoints) {
            realTimePoints.add(point);
            if (count < resultPoints.size() - 1) {
                realTimeTextureIndexs.add(0);
            }
            count++;
        }

        // Draws the stretch as a solid green line of width 8 through the points in their given
        // order.
        PolylineOptions realTimePolylineOption = new PolylineOptions().width(8)
                .color(context.getResources().getColor(R.color.green_map))
                .points(realTimePoints)
                .dottedLine(false);

        mBaiduMap.addOverlay(realTimePolylineOption);

    }

    /**
     * 步行覆盖物-- 起点步行
     */
    public class StartWalkingOverlay extends WalkingRouteOverlay {
        /**
         * Overlay for the origin walk: the start icon marks the origin and the tran icon marks the
         * boarding stop.
         */
        public StartWalkingOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // 自定义起点Marker
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_line_begin);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            // 自定义终点Marker
            return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
        }
    }

    /**
     * 步行覆盖物-- 换乘步行
     */
    public class TransferWalkingOverlay extends WalkingRouteOverlay {
        /**
         * Overlay for the walk between two transfer stops; both ends use the tran icon.
         */
        public TransferWalkingOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // 自定义起点Marker
            return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            // 自定义终点Marker
            return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
        }
    }

    /**
     * 步行覆盖物-- 终点步行
     */
    public class EndWalkingOverlay extends WalkingRouteOverlay {
        /**
         * Overlay for the final walk: the tran icon marks the alighting stop and the end icon
         * marks the destination.
         */
        public EndWalkingOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // 自定义起点Marker
            return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            // 自定义终点Marker
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_line_end);
        }
    }

    // 初始化路线搜索
    private void initRouteSearch() {
        // One search object per walk lets each result reach its own listener, which replaces only
        // that walk's overlay.
        firstRouteSearch = RoutePlanSearch.newInstance();
        firstRouteSearch.setOnGetRoutePlanResultListener(firstRouteListener);

        secondRouteSearch = RoutePlanSearch.newInstance();
        secondRouteSearch.setOnGetRoutePlanResultListener(secondRouteListener);

        thirdRouteSearch = RoutePlanSearch.newInstance();
        thirdRouteSearch.setOnGetRoutePlanResultListener(thirdRouteListener);
    }

    // 步行路线搜索结果监听
    private OnGetRoutePlanResultListener firstRouteListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

            // An empty or failed result returns early and leaves any earlier origin-walk overlay
            // on the map.
            if (result == null
                    || result.getRouteLines() == null
                    || result.getRouteLines().isEmpty()
                    || result.getRouteLines().get(0) == null) {
                return;
            }

            // Removes the previous origin-walk overlay so that repeated searches, such as the
            // second drawOnMap pass of a transfer plan, do not stack routes.
            if (startOverlay != null) {
                startOverlay.removeFromMap();
            }

            // 获取第一条路线
            WalkingRouteLine routeLine = result.getRouteLines().get(0);

            // 创建并渲染覆盖物
            startOverlay = new StartWalkingOverlay(mBaiduMap);
            // Only the first suggested route is drawn.
            startOverlay.setData(routeLine);
            startOverlay.addToMap();
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }


        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // 不需要处理驾车路线
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            // 不需要处理公交路线
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            // 不需要处理骑行路线
        }
    };

    // 步行路线搜索结果监听
    private OnGetRoutePlanResultListener secondRouteListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

            // Same handling as the origin listener, for the walk between the two transfer stops.
            if (result == null
                    || result.getRouteLines() == null
                    || result.getRouteLines().isEmpty()
                    || result.getRouteLines().get(0) == null) {
                return;
            }

            if (transferOverlay != null) {
                transferOverlay.removeFromMap();
            }

            // 获取第一条路线
            WalkingRouteLine routeLine = result.getRouteLines().get(0);

            // 创建并渲染覆盖物
            transferOverlay = new TransferWalkingOverlay(mBaiduMap);
            transferOverlay.setData(routeLine);
            transferOverlay.addToMap();
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // 不需要处理驾车路线
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            // 不需要处理公交路线
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            // 不需要处理骑行路线
        }
    };

    // 步行路线搜索结果监听
    private OnGetRoutePlanResultListener thirdRouteListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {


            // Same handling for the final walk to the destination.
            if (result == null
                    || result.getRouteLines() == null
                    || result.getRouteLines().isEmpty()
                    || result.getRouteLines().get(0) == null) {
                return;
            }

            if (endOverlay != null) {
                endOverlay.removeFromMap();
            }

            // 获取第一条路线
            WalkingRouteLine routeLine = result.getRouteLines().get(0);

            // 创建并渲染覆盖物
            endOverlay = new EndWalkingOverlay(mBaiduMap);
            endOverlay.setData(routeLine);
            endOverlay.addToMap();
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // 不需要处理驾车路线
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            // 不需要处理公交路线
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            // 不需要处理骑行路线
        }
    };

    // 执行第一段步行搜索
    private void searchFirstWalkingRoute(LatLng start, LatLng end) {
        // The search runs asynchronously and its result reaches firstRouteListener; nothing is
        // requested if initRouteSearch has not run.
        if (firstRouteSearch != null) {
            PlanNode startNode = PlanNode.withLocation(start);
            PlanNode endNode = PlanNode.withLocation(end);
            firstRouteSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));
        }
    }

    // 执行第二段步行搜索
    private void searchSecondWalkingRoute(LatLng start, LatLng end) {
        // The result reaches secondRouteListener.
        if (secondRouteSearch != null) {
            PlanNode startNode = PlanNode.withLocation(start);
            PlanNode endNode = PlanNode.withLocation(end);
            secondRouteSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));
        }
    }

    // 执行第三段步行搜索
    private void searchThirdWalkingRoute(LatLng start, LatLng end) {
        // The result reaches thirdRouteListener.
        if (thirdRouteSearch != null) {
            PlanNode startNode = PlanNode.withLocation(start);
            PlanNode endNode = PlanNode.withLocation(end);
            thirdRouteSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));
        }
    }


    private BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         *
         * @param marker 被点击的 marker
         */
        @Override
        public boolean onMarkerClick(Marker marker) {

            // A repeat click on the marker last handled does nothing more; selectedName changes
            // only when a marker with a different title is clicked.
            if (marker.getTitle().equals(selectedName)) {
                return false;
            }

            selectedName = marker.getTitle();

            // Calls showStationPop for every loaded stop with the clicked title, so a name that
            // appears in both lines' stop lists is matched more than once.
            for (Station station : allStations) {
                if (station.name.equals(marker.getTitle())) {
                    showStationPop(station);
                }
            }

            return false;
        }
    };

    /**
     * Selects which solution initView draws; it takes effect at the next onResume or initView
     * call.
     */
    public void setPage(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onDestory() {
        // Calls closeHelper on linesManager after the base teardown.
        super.onDestory();
        if (linesManager != null) {
            linesManager.closeHelper();
        }
    }
}
