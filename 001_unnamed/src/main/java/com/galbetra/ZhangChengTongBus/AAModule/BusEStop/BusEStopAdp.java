/*
 * Shows the stations of one bus line as expandable rows and reports bus distance and status for
 * each stop. notify loads a BusEStop, decides which station row to expand and which is nearest,
 * and triggers a rebind. bindStation then draws each row. For the expanded row, it calls the navi
 * or navi1 scripts in the shared WebView, and the WebViewClient writes any returned "dis" URL into
 * that row's distance text. All holders share the pressed-row fields and the static isSelected and
 * hasSelected, so the WebView constructors must run first to create isSelected.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.JsEntity;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.widget.CircleIconView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BusEStopAdp extends BaseAdp<Station,BusEStopAdp.BusEStopVH> {
    /**
     * Static, so every adapter instance shares it. It is created by initSelection, keyed by row
     * index, and bindStation writes to it on every bind.
     */
    public static Map<Integer, Boolean> isSelected;//用来记录按钮的点击状态
    /**
     * Colour used only for the "(离我最近)" suffix on the nearest station.
     */
    private static final int highlightColor= Color.parseColor("#0ca0e6");
    /**
     * Holds positions as boxed Integers, so they are removed by value.
     */
    public static List<Integer>hasSelected=new ArrayList<Integer>();//保存被选中的item itmer角标
    /**
     * Data from the last notify call. The more-stations click reads its line ids from here.
     */
    private BusEStop busEStop;
    /**
     * These three are the views of the row last expanded. A press on another row uses them to
     * clear the old circle and text highlight.
     */
    private View pressView;
    private CircleIconView pressCircle;
    private TextView pressTextView;
    /**
     * Station id shown as nearest. notify sets it, and it is -1 when unknown.
     */
    private int nearStationId      =-1;
    /**
     * Row index currently expanded, or -1 when none is.
     */
    private int pressIndex         =-1;
    /**
     * Station id to expand at the next bind while pressIndex is -1. bindStation resets it to -1
     * once a row matches, and notify replaces a pending -2 with bus.req_sta_id.
     */
    private long pressedStationId  =-1;
    private long initialStationId  =-1;//初始打开时定位站点id
    /**
     * Station id of the expanded row, or -1. The row click handler compares against it to decide
     * whether to open or close.
     */
    private long lastStationId     =-1;
    private int selectedIndex=-1;
    private boolean autoSelect     =true;
    /**
     * Caches the nearest station id per line id, so later notify calls for the same line keep the
     * first value found.
     */
    private Map<Integer,Integer> nearStationMap=new HashMap<>();
    private ClickCallBack clickCallBack;
    private BusEStopAdpCallback requestCallback;
    private String cityName;
    int updatePosition=-2;
    int updatePosition1=-2;
    private int lineId=-1;
    String updateText1;
    private OnUpdateStationDis stationDisListener;
    private OnUpdateDisTime disTimeListener;
    /**
     * Created in the WebView constructor and used only by CalcuateBusInfoDis.
     */
    RoutePlanSearch routeSearch= null;
   int displayMode=-1;
    TransitRouteResult transitResult=null;
    int stationCount=0;
    boolean refreshing=false;
    public BusEStopAdp(Context context, List<Station> cell) {
        super(context, cell);
    }

    /**
     * Stores the station id and text, writes the text into the given view at once, then rebinds
     * every row.
     */
    public void setUpdataPostion(int updataStatID,String updataName,TextView updateDis){
        this.updatePosition=updataStatID;
        this.updateText=updataName;
        updateDis.setText(updataName);
        this.notifyDataSetChanged();
    }
    public void setUpdataPostion1(int updataStatID,String updataName,TextView updateDis){
        this.updatePosition1=updataStatID;
        this.updateText1=updataName;
        updateDis.setText(updataName);
        this.notifyDataSetChanged();
    }
    public void setOnUpdateStationDis(OnUpdateStationDis listener){
        this.stationDisListener=listener;
    }
    public void setOnUpdateDisTime(OnUpdateDisTime timeListener){
        this.disTimeListener=timeListener;
    }


    /**
     * Every method has an empty default, so a listener overrides only the ones it needs.
     */
    public interface OnUpdateStationDis{
        default void onUpdateDis(String text,int staid,View dis_view,TextView updateDis){}
        default void onUpdateDisSecond(String text,int staid,View dis_view,TextView updateDis){}
        default void onUpdateStationDis(String name){}
    }
    public interface OnUpdateDisTime{
        default void onUpdateDis1(String text){}
        default void onUpdateDis2(String text){}
        default void onUpdateTime1(String text,TextView mTvArriveTime1, int seximg){}
        default void onUpdateTime2(String text,TextView mTvArriveTime2,int ordersimg){}
        default void onHideTime1(String text,TextView mTvArriveTime1, int seximg){}
        default void onHideTime2(String text,TextView mTvArriveTime2,int ordersimg){}
        default void onUpdateDisTime(String disTime, int latest){}
    }
    public interface BusEStopAdpCallback{
        void onRequestError(int state);
    }


    public class BusEStopVH extends BaseViewHolder {
        @Bind(R.id.iv_upline)
        ImageView mIvUpline;
        @Bind(R.id.civ_circle)
        public CircleIconView mCivCircle;
        @Bind(R.id.iv_downline)
        public
        ImageView mIvDownline;
        @Bind(R.id.tv_stationName)
        public TextView mTvStationName;
        @Bind(R.id.tv_arrive_num)
        TextView mTvArriveNum;
        @Bind(R.id.tv_onway_num)
        TextView mTvOnwayNum;
        @Bind(R.id.tv_lastest)
        TextView mTvLastest;
        @Bind(R.id.tv_second)
        TextView mTvSecond;
        @Bind(R.id.tv_refresh)
        TextView mTvRefresh;
        @Bind(R.id.tv_more_station)
        TextView mTvMoreStation;
        @Bind(R.id.last_dis)
        TextView last_dis;
        @Bind(R.id.second_dis)
        TextView second_dis;
        //加载view
        @Bind(R.id.ll_more)
        public
        View mLlMore;
        @Bind(R.id.ll_bus)
        View mLlBus;
        @Bind(R.id.iv_refresh)
        public
        ImageView mIvRefresh;

        Map<Integer, String> stationNames = new TreeMap<>();
        private Animation loadingAnimation;
        private final boolean sameCity;
        /**
         * The loading animation repeats without end, and the linear interpolator keeps the
         * rotation speed even. sameCity is read once here, so a holder keeps the city state from
         * when it was created.
         */
        public BusEStopVH(View itemView, Context context) {
            super(itemView, context);
            loadingAnimation = AnimationUtils.loadAnimation(context,R.anim.f_roate_loading);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lin = new LinearInterpolator();
            loadingAnimation.setInterpolator(lin);
            pathNames = new ArrayList<String>();
            sameCity = MyApplication.instance.isSameCity();
        }

        @Override
        public void setMsg(Object o, int position, View view) {
            bindStation((Station)o,position,view);
        }

        /**
         * Draws one row and installs its click handlers. The expand and distance decisions read
         * the adapter's shared press state, so the result depends on the order in which rows bind.
         */
        public void bindStation(final Station station,final int Index ,final View view){
            Log.e(TAG, "setMsg: pressIndex="+mCell.size()+"pos"+mCell.get(Index).pos[0]+"="+mCell.get(Index).pos[1]+"  station.pingyin="+mCell.get(Index).name+ "第一个位置" +station.pinyin+"==第二个位置" +station.tel );
            // Stops any spin started by the refresh click; every rebind ends it.
            mIvRefresh.clearAnimation();
            // Adds an entry only for rows above the expanded row that have a bus on the way, keyed
            // by the stop count.
            if (pressIndex > Index&&station.latest>0){
                stationNames.put(station.latest, station.name);
            }

            //第一个item的点，第0个item
            if (Index == 0) {
                mIvUpline.setVisibility(View.INVISIBLE);
            }else {
                mIvUpline.setVisibility(View.VISIBLE);
            }
            // Expands the row either when it is the pressed index or when notify asked for this
            // station id and no index is chosen yet. In that case, pressIndex is pinned to this
            // row and pressedStationId is reset, so only one row takes it. Example: notify(bus,
            // 42) leaves pressIndex -1, and the row whose station id is 42 becomes pressIndex.
            if (pressIndex==Index||(pressedStationId == station.id&&pressIndex==-1)) {
                Log.e("EStopadp", "index"+pressIndex+"    name"+station.name+"    pos"+Index);
                mLlMore.setVisibility(View.VISIBLE);
                pressedStationId=-1;

                pressIndex  =Index;
                lastStationId=station.id;

                pressView    =mLlMore;
                pressCircle  =mCivCircle;
                pressTextView=mTvStationName;
                isSelected.put(Index, true);
            } else {
                mLlMore.setVisibility(View.GONE);
                isSelected.put(Index, false);
            }

            // The last row hides its lower connector unless it is expanded, so an open panel still
            // shows the line.
            if (Index==mCell.size()-1&&pressIndex!=Index) {
                mIvDownline.setVisibility(View.INVISIBLE);
            } else {
                mIvDownline.setVisibility(View.VISIBLE);
            }
            mTvStationName.setSelected(pressIndex == Index);

            mCivCircle.setPress(pressIndex == Index);
            Log.i(TAG, "setMsg: stationId="+station.id+";defaultId="+nearStationId);
            // The highlight span runs from the end of the name to the end of the text, so only the
            // suffix is coloured. In this branch the circle's current-location flag is left
            // unchanged.
            if (sameCity&& station.id == nearStationId){
                SpannableString spanText=new SpannableString(station.name + "(离我最近)");
                spanText.setSpan(new ForegroundColorSpan(highlightColor),station.name.length(), spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvStationName.setText(spanText);
            }else{
                mTvStationName.setText(station.name);
                mCivCircle.setIsCurLoc(false);
            }
            mCivCircle.setTextWithPos(Index);

            // Counts are shown as "x" plus the number, for example "x3". A count of zero or less
            // hides the label.
            if (station.arriveNum>0) {
                mTvArriveNum.setVisibility(View.VISIBLE);
                mTvArriveNum.setText("x"+station.arriveNum);
                stationNames.put(Index, station.name);
            }else {
                mTvArriveNum.setVisibility(View.GONE);
            }
            if (station.onWayNum>0) {
                mTvOnwayNum.setVisibility(View.VISIBLE);
                mTvOnwayNum.setText("x"+station.onWayNum);
                stationNames.put(Index, station.name);
            }else{
                mTvOnwayNum.setVisibility(View.GONE);
            }

            // latest is -2 for arrived, 0 for arriving soon, a positive stop count, or any other
            // negative value for not departed. The first two are shown in red. Example: latest 3
            // gives "距离3站" in black.
            if (station.latest==-2||station.latest==0){
                mTvLastest.setTextColor(Color.parseColor("#e60012"));
            }else {
                mTvLastest.setTextColor(Color.parseColor("#000000"));
            }
            if (station.latest==-2){
                mTvLastest.setText("已到站");
                last_dis.setVisibility(View.GONE);
            }else if (station.latest==0){
                mTvLastest.setText("即将到站");
            }else if (station.latest>0){
                // Distance is requested only for the expanded row. Each request replaces the
                // WebView's client and its target view, so asking for every row would overwrite
                // the earlier ones.
                if (pressIndex==Index || (pressedStationId == station.id&&pressIndex==-1)){
                    Log.e("位置",Index+"=="+station.latest+"=="+station.pinyin);
                    CalcuateCurrentPosDis(Index, station.latest,last_dis);
                }
                mTvLastest.setText("距离" +station.latest + "站");
            }else {
                mTvLastest.setText("未发车");
                last_dis.setVisibility(View.GONE);
            }

            // Same mapping as latest, applied to the second bus with second_dis and navi1.
            if (station.second==-2||station.second==0){
                mTvSecond.setTextColor(Color.parseColor("#e60012"));
            }else {
                mTvSecond.setTextColor(Color.parseColor("#000000"));
            }
            if (station.second==-2){
                mTvSecond.setText("已到站");
                second_dis.setVisibility(View.GONE);
            }else if (station.second==0){
                mTvSecond.setText("即将到站");
            }else if (station.second>0){
                mTvSecond.setText("距离" +station.second + "站");
                if (pressIndex==Index || (pressedStationId == station.id&&pressIndex==-1)){
                    Log.e("位置",Index+"=="+station.latest+"=="+station.pinyin);
                    CalcuateCurrentSecondPosDis(Index, station.second,second_dis);
                }
            }else {
                mTvSecond.setText("未发车");
                second_dis.setVisibility(View.GONE);
            }
            // Stamps the row with the time of this bind, not the time the data was fetched.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String date = sdf.format(new Date());
            mTvRefresh.setText("刷新 " + date);

            //条目点击，更改箭头方向
            mLlBus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // This branch is taken when nothing has been pressed yet; a tap on the
                    // pressed row goes on to close it below.
                    if (lastStationId == -1&&pressIndex==-1) {// 第一次点击
                        pressIndex  =Index;
                        lastStationId=station.id;

                        pressView    =mLlMore;
                        pressCircle  =mCivCircle;
                        pressTextView=mTvStationName;
                        isSelected.put(Index, true);
                        hasSelected.add(Index);

                        mLlMore.setVisibility(View.VISIBLE);
                        mLlMore.requestFocus();
                        BusEStopAdp.this.notifyDataSetChanged();
                    }else  {
                        if (lastStationId == station.id) {// 点击行和上一条是同一行
                            // Closes the open row only if its isSelected entry is true. Otherwise
                            // nothing changes, but the callback below still fires.
                            if (true&&isSelected.get(Index) == true) {// 如果是已选中情况
                                lastStationId = -1;
                                pressIndex = -1;
                                isSelected.put(Index, false);
                                hasSelected.remove((Integer) Index);
                                BusEStopAdp.this.notifyDataSetChanged();
                            }
                        } else {
                            if (pressCircle != null) {
                                pressCircle.setPress(false);
                            }
                            if (pressTextView != null) {
                                pressTextView.setSelected(false);
                                isSelected.put(pressIndex, false);
                            }
                            // The views are stored before the rebind, so the next press can clear
                            // this row.
                            if (pressView == null) {
                                lastStationId = station.id;
                                pressView = mLlMore;
                                pressCircle = mCivCircle;
                                pressTextView = mTvStationName;
                                isSelected.put(Index, true);
                                mLlMore.setVisibility(View.VISIBLE);
                                mLlMore.requestFocus();
                                BusEStopAdp.this.notifyDataSetChanged();
                            } else {
                                if (true&&!isSelected.get(Index)) {   //如果当前的行没有展开。
                                    pressView = mLlMore;
                                    pressIndex=Index;
                                    mLlMore.setVisibility(View.VISIBLE);
                                    mLlMore.requestFocus();
                                    lastStationId = station.id;
                                    pressCircle = mCivCircle;
                                    pressTextView = mTvStationName;
                                    isSelected.put(Index, true);
                                    BusEStopAdp.this.notifyDataSetChanged();

                                }
                            }
                        }
                    }
                    if (BusEStopAdp.this.clickCallBack!=null){
                        BusEStopAdp.this.clickCallBack.click(true,v,Index);
                    }
                }
            });

            if (initialStationId != -1&&initialStationId==station.id){
            }

            //附近站点点击
            mTvMoreStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the request from this station and the line of the last notify data.
                    // zdlx must be numeric, since Integer.parseInt throws otherwise.
                    BusMinuteEntity.PBean bBean = new BusMinuteEntity.PBean();
                    bBean.sdt = station.name;
                    bBean.lid = busEStop.line_home.line.lid;
                    bBean.ori_sta_id = station.id;
                    bBean.line_id = busEStop.line_home.line.id;
                    bBean.orien = Integer.parseInt(busEStop.line_home.line.zdlx);

                    // requestPos is static, so the request is visible outside this adapter even on
                    // API 18 and below, where no script runs.
                    LineFragmentAdapter.requestPos.p=bBean;
                    if(Build.VERSION.SDK_INT>18) {
                    String url = "javascript:nearbyStop(" + JSON.toJSONString(LineFragmentAdapter.requestPos) + ")";
                    webView.loadUrl(url);
                    }
                }
            });
            //刷新
            mTvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Hides the refresh text and spins the loading icon until the rows rebind. The
                // callback receives false and the expanded row's index, so it can tell a refresh
                // from a row tap.
                v.setVisibility(View.GONE);
                mIvRefresh.setImageResource(R.mipmap.f_new_loading);
                mIvRefresh.startAnimation(loadingAnimation);
                if (clickCallBack!=null){
                        clickCallBack.click(false,v,pressIndex);
                    }
                }
            });
        }
    }

    /**
     * Example: size 4 with hasSelected [2] gives {0:false, 1:false, 2:true, 3:false}. The first
     * call creates the shared map. Later calls reset each index and then re-mark the saved ones,
     * checking every saved position for each index.
     */
    private void initSelection(int size) {
        if (isSelected == null) {
            isSelected = new HashMap<Integer, Boolean>();
            for (int i = 0; i < size; i++) {
                isSelected.put(i, false);
            }
        } else{
            //为了重新刷新车辆信息的时候不会让选中的item消失
            for (int i = 0; i < size; i++) {
                isSelected.put(i, false);
                int b = hasSelected.size();
                for (int j = 0; j < b; j++) {
                    if (i == hasSelected.get(j)) {
                        isSelected.put(i, true);
                    }
                }
            }
        }
    }

    /**
     * The two overloads differ only by parameter type. One takes the click listener and the other
     * takes the request error listener.
     */
    public void setCallback(ClickCallBack callBack){
        this.clickCallBack=callBack;
    }
    public void setCallback(BusEStopAdpCallback callback){
        this.requestCallback=callback;
    }
    @Override
    public long getItemId(int position) {
        // Uses the station id as the stable item id, so ids follow the station rather than the row
        // position.
        return mCell.get(position).id;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.f_bus_estop_detail_itm;
    }
    public interface ClickCallBack{
        void click(boolean isClickItem,View view,int position);
    }
    public void notifyFirstTime(String time){

    }
    public boolean hasData(){
        return mCell!=null&&!mCell.isEmpty();
    }
    public void putStation(int lineId,int stationId){
        nearStationMap.put(lineId,stationId);
    }
    /**
     * Returns -1 both when the line has no entry and when the stored id is negative.
     */
    public int getNearStationId(int lineId){
        Integer posId = nearStationMap.get(lineId);
        return (posId!=null&&posId>=0)?posId:-1;
    }
    public long getPressStation(){
        return pressedStationId;
    }
    /**
     * -1 means no explicit station, so the existing pressed-station rules apply.
     */
    public void notify(BusEStop bus){
        notify(bus,-1);
    }
    /**
     * An explicit station id wins, and clearing pressIndex makes bindStation match by id.
     * Otherwise a pending -2 becomes the requested station. An initial station then overrides
     * whenever no row is open, so if the user has closed every row, the next notify reopens the
     * initial station. lastStationId is copied so the click handler sees that station as the last
     * one pressed.
     */
    public void notify(BusEStop bus,long stationId){
        this.busEStop=bus;
        if(stationId!=-1){
            pressIndex=-1;
            pressedStationId=stationId;
        }else
            if(pressedStationId == -2){
                pressedStationId=bus.req_sta_id;
            }
        if(initialStationId!=-1&&pressIndex==-1){
            pressIndex=-1;
            pressedStationId=initialStationId;
        }
        nearStationId=getNearStationId(bus.line_home.line.id);
        // Only "type_net" data falls back to the requested station as nearest, and that value is
        // then cached for the line.
        if(nearStationId==-1&&bus.category.equals("type_net")){
            // 如果是网络得到的
            nearStationId= bus.req_sta_id;
            putStation(bus.line_home.line.id, nearStationId);
        }
        lastStationId=pressedStationId;
        // Replaces the rows in place and then rebinds them all with the new state.
        mCell.clear();
        mCell.addAll(bus.line_home.sta);

        lineId=bus.line_home.line.id;
        this.notifyDataSetChanged();
    }

    public WebView webView;
    public  BusEStopPresenterImp presenter;
    /**
     * Delegates with -1 as the initial station, then keeps the transit result.
     */
    public BusEStopAdp(Context context, BusEStopPresenterImp presenter, long initialStationId,TransitRouteResult transitResult1, WebView webView) {
        this(context, presenter, -1L,webView);
        transitResult=transitResult1;

    }

    /**
     * webView must be non-null because it is used at once. The city name comes from the "cur_city"
     * application data and is used for every route search.
     */
    public BusEStopAdp(Context context, BusEStopPresenterImp presenter, long initialStationId, WebView webView) {
        this(context,new ArrayList());
        this.webView = webView;
        // Exposes a JsBridge to page scripts under the name "jsObj".
        webView.addJavascriptInterface(new JsBridge(), "jsObj");
        initSelection(mCell.size());
        this.presenter = presenter;
        this.initialStationId = initialStationId;
        cityName = ((City)MyApplication.instance.getData("cur_city")).name;
        routeSearch = RoutePlanSearch.newInstance();
    }
    @Override
    protected BusEStopVH getViewHolder(View convertView, Context context) {
        return new BusEStopVH(convertView,context);
    }
    //公交车距离计算
    String updateText;
    /**
     * Targets of the last distance request. currentIndex is also overwritten by
     * CalcuateCurrentPosDis.
     */
    TextView disTextView;
    int currentIndex;
    TextView secondDisView;
    int secondIndex;
    View disView;
    ArrayList<String> pathNames;
    /**
     * Records the target index and views first, then searches for a transit route within cityName.
     * The search runs from the `to` place to the `from` place.
     */
    public void CalcuateBusInfoDis(String from,String to,int index,View dis_view,int busType ,TextView updateDis) {
        Log.e("计算距离大约",from+"=="+to+"=="+cityName+"类型"+busType);
        currentIndex=index;
        disView=dis_view;
        disTextView=updateDis;
        PlanNode stNode = PlanNode.withCityNameAndPlaceName(cityName,from);
        PlanNode enNode = PlanNode.withCityNameAndPlaceName(cityName,to);
        displayMode=busType;
        routeSearch.transitSearch((new TransitRoutePlanOption())
                .from(enNode).city(cityName).to(stNode));
    }
    private TextView currentPosView;
    /**
     * currentIndex here is the stop count, not the field of the same name, which receives
     * currentPosIndex. The points run from currentPosIndex-currentIndex through currentPosIndex
     * inclusive. For example, position 5 and count 2 give positions 3, 4 and 5, three points in
     * all. If the count is larger than the position, the points start at position 0.
     */
    public void CalcuateCurrentPosDis(int currentPosIndex,int currentIndex,TextView currentView) {
        currentView.setVisibility(View.VISIBLE);
        currentPosView=currentView;
        this.currentIndex=currentPosIndex;
        List<JsEntity.ResultBean.NewsBean> newsBeen=new ArrayList<JsEntity.ResultBean.NewsBean>();
        for (int j=Math.max(0,currentPosIndex-currentIndex);j<currentPosIndex+1;j++){
            newsBeen.add(new JsEntity.ResultBean.NewsBean(mCell.get(j).pos[0],mCell.get(j).pos[1]));
        }
        Log.e("长度是",newsBeen.size()+"==");

        JsEntity.ResultBean resultBeen=new JsEntity.ResultBean();
        resultBeen.setNews(newsBeen);
        JsEntity jsEntity=new JsEntity();
        jsEntity.setResult(resultBeen);

        String urlBody=resultBeen.toString();
        Log.e("这是数据是多少"  ,urlBody+"==");

        // Passes the stop coordinates to the page's navi function, using ResultBean's string form
        // as the argument.
        String navString = "javascript:navi(" + urlBody + ")";
        webView.loadUrl(navString);
        // This client replaces any client set earlier, including the one from
        // CalcuateCurrentSecondPosDis. Whichever of the two ran last receives later "dis" URLs.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL starting with "dis" is written to the text view as is. Every URL returns
                // true, so the WebView never navigates away from the page.
                if (url.startsWith("dis")) {
                    try {
                        String disSize = url;
                        currentPosView.setText(disSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;//两种方式，返回false，impact仍会执行，返回true，不会执行
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url,Bitmap f) {
            }

            @Override
            public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
                // Stops loading whenever a certificate error occurs.
                handler.cancel(); // 证书无效时不继续加载
            }
            //页面加载失败
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
            @Override
            public void onPageFinished(WebView view, final String url) {
            }
        });
    }
    /**
     * Works like CalcuateCurrentPosDis but for the second bus: it calls navi1 and writes to
     * secondDisView. Example: position 5 and count 4 send positions 1 through 5, five points in
     * all.
     */
    public void CalcuateCurrentSecondPosDis(int currentPosIndex,int currentIndex,TextView currentView) {
        currentView.setVisibility(View.VISIBLE);
        secondDisView=currentView;
        this.secondIndex=currentPosIndex;
        List<JsEntity.ResultBean.NewsBean> newsBeen=new ArrayList<JsEntity.ResultBean.NewsBean>();
        for (int j=Math.max(0,currentPosIndex-currentIndex);j<currentPosIndex+1;j++){
            newsBeen.add(new JsEntity.ResultBean.NewsBean(mCell.get(j).pos[0],mCell.get(j).pos[1]));
        }
        Log.e("长度1是",newsBeen.size()+"==");

        JsEntity.ResultBean resultBeen=new JsEntity.ResultBean();
        resultBeen.setNews(newsBeen);
        JsEntity jsEntity=new JsEntity();
        jsEntity.setResult(resultBeen);

        String urlBody=resultBeen.toString();

        String navString = "javascript:navi1(" + urlBody + ")";
        webView.loadUrl(navString);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("dis")) {
                    try {
                        String disSize = url;
                        secondDisView.setText(disSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;//两种方式，返回false，impact仍会执行，返回true，不会执行
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url,Bitmap f) {
            }

            @Override
            public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不继续加载
            }
            //页面加载失败
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
            @Override
            public void onPageFinished(WebView view, final String url) {
            }
        });
    }
    /**
     * Registered as "jsObj" but declares no methods, so page scripts get an object with nothing to
     * call.
     */
    final class JsBridge{
        private JsBridge() {
        }
    }
}
