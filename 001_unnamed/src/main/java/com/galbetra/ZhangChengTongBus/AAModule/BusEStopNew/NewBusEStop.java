/*
 * Bus e-stop activity on the f_bus_estop_aty layout that reuses BusEStopAty. It shows the name
 * only on the close button, prefixed with 返回, because setName ignores its argument. The startAty
 * overloads chain toward the fuller ones, filling in station id -1 and a null change list when
 * these aren't given. Each overload puts the ids in Intent extras and starts this activity. When a
 * StationList is passed, its sta.id goes in as CHANGE_INDEX and an Rx chain over it is subscribed
 * before the activity starts; otherwise CHANGE_STATION_LIST in MyApplication is set to null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStopNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util.DensityUtils;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;

import unnamed.LineDirectionMapper;
import unnamed.LineListToObservable;
import unnamed.StationListToLines;
import unnamed.StationListSaveSubscriber;
import unnamed.StationListLinesSetter;
import unnamed.LineDirectionResetMapper;
import unnamed.LineListObservableMapper;
import unnamed.StationListSaveSubscriber2;
import unnamed.StationListToLines2;
import unnamed.LinesToStationList;

@BindLayout(R.layout.f_bus_estop_aty)
public class NewBusEStop extends BusEStopAty {

    TextView closeButton;// 左控件

    @Override
    public void initData() {
        super.initData();
        // findViewById returns null when the layout has no view with this id, hence the check. The
        // text comes from getName, so a base name X shows as 返回X.
        closeButton = (TextView) findViewById(android.R.id.closeButton);
        if (null != closeButton) {
            closeButton.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 5.0F));
            closeButton.setTextSize(15F);
            closeButton.setTextColor(Color.parseColor("#3d485c"));
            closeButton.setText(getName());
        }
    }

    @Override
    public String getName() {
        return "返回" + super.getName();
    }

    @Override
    public void setName(String string) {
        // 不显示
    }

    /**
     * Delegates with station id -1L and no change list, so CHANGE_STATION_LIST is set to null.
     */
    public static void startAty(Context context, long lineID) {
        startAty(context, lineID, -1L);
    }

    public static void startAty(Context context, long lineID, long stationID) {
        startAty(context, lineID, stationID, null);
    }

    @Override
    public boolean destorySound() {
        return false;
    }

    public static void startAty(Context context, long lineID, long stationID, StationList changeSystemList) {
        Intent intent = new Intent(context, NewBusEStop.class);
        intent.putExtra("LineAty_LID", lineID);
        intent.putExtra("LineAty_SID", stationID);
        if (changeSystemList != null) {
            intent.putExtra("CHANGE_INDEX", changeSystemList.sta.id);
            // toList waits for every line the flatMap emits and passes them on as one list, so
            // LinesToStationList sees the whole set at once.
            Observable.just(changeSystemList)
                .map(new StationListToLines())
                .flatMap(new LineListToObservable())
                .map(new LineDirectionMapper())
                .toList()
                .map(new LinesToStationList(changeSystemList))
                .subscribe(new StationListSaveSubscriber2());
        } else {
            MyApplication.instance.putData("CHANGE_STATION_LIST", null);
        }

        context.startActivity(intent);
    }

    /**
     * Same flow as the four-argument overload, plus the station name extra, but it uses a separate
     * set of mapper and subscriber classes.
     */
    public static void startAty(Context context, long lineID, long stationID, String stationName, StationList changeSystemList) {
        Intent intent = new Intent(context, NewBusEStop.class);
        intent.putExtra("LineAty_LID", lineID);
        intent.putExtra("LineAty_SID", stationID);
        intent.putExtra("LineAty_SNAME", stationName);

        if (changeSystemList != null) {
            intent.putExtra("CHANGE_INDEX", changeSystemList.sta.id);

            Observable.just(changeSystemList)
                .map(new StationListToLines2())
                .flatMap(new LineListObservableMapper())
                .map(new LineDirectionResetMapper())
                .toList()
                .map(new StationListLinesSetter(changeSystemList))
                .subscribe(new StationListSaveSubscriber());
        } else {
            MyApplication.instance.putData("CHANGE_STATION_LIST", null);
        }

        context.startActivity(intent);
    }

}
