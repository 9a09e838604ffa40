/*
 * Runs the first-launch guide: a ViewPager of three inflated pages, plus an enter button that
 * routes the user by the cities stored in the local database. onCreate may request coarse
 * location, and initView builds the pages and attaches layout and page-change listeners built from
 * this activity. With exactly one stored city, pressing enter matches its name against the country
 * list in the start data cached under "fisrt_request_data" and switches to the first match. Back
 * opens a confirm dialog whose confirm exits the app.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.LeadLayoutListener;
import unnamed.LeadPageChangeListener;

public class LeadActivity extends BaseActivity implements DialogCommDoneCallback {
    @Bind(R.id.vp_lead)
    ViewPager vp_lead;
    @Bind(R.id.rg_lead_tab)
    RadioGroup rg_lead_tab;
    @Bind(R.id.btn_enter)
    public Button btn_enter;
    @Bind(R.id.iv_indictor)
    public ImageView mIvIndictor;
    @Bind(R.id.view_first)
    View mViewFirst;
    @Bind(R.id.view_second)
    View mViewSecond;
    @Bind(R.id.view_third)
    View mViewThird;

    /**
     * Public fields here, along with the public view fields, are reachable from the helper
     * listeners that receive this activity.
     */
    public List<Integer> pageIndexes;
    private NewAppStart startData;

    private List<View> pageViews = new ArrayList<>();

    private CityListManager cityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lead);
        super.onCreate(savedInstanceState);
        // The request and startLocation both run only when permission is not granted and no
        // rationale is due; when permission is already granted, neither runs here. Request code
        // 123 identifies this request in any permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
            MyApplication.instance.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The layout listener is registered on the parent of the three indicator views, so it
        // receives layout passes of that container.
        ViewGroup parent = (ViewGroup) mViewFirst.getParent();
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new LeadLayoutListener(this, parent));
        // startData can be null if nothing was stored under that key, and onClick_ dereferences it
        // in the single-city path.
        startData = (NewAppStart) MyApplication.instance.getData("fisrt_request_data");
        View lead1 = getLayoutInflater().inflate(R.layout.sublayout_lead_n_01, null);
        View lead2 = getLayoutInflater().inflate(R.layout.sublayout_lead_n_02, null);
        View lead3 = getLayoutInflater().inflate(R.layout.sublayout_lead_n_03, null);
        pageViews.add(lead1);
        pageViews.add(lead2);
        pageViews.add(lead3);
        vp_lead.setAdapter(new MyPagerAdapter(pageViews));
        // The limit of 4 is above the page count of 3, so all pages stay attached while the user
        // swipes.
        vp_lead.setOffscreenPageLimit(4);
        cityManager = new CityListManager(context);
        vp_lead.addOnPageChangeListener(new LeadPageChangeListener(this));
    }

    @OnClick(R.id.btn_enter)
    public void onClick_(View v) {
        // With more than one city the user chooses from CityListActivity. With one city, for
        // example a stored name "Springfield City" matches a listed "Springfield" by containment,
        // and the first such match is switched to. If nothing matches, nothing happens.
        List<City> cities = cityManager.selectedAll();
        // The empty list, or a null first entry, falls to the toast branch.
        if (cities.size() > 1) {
            startActivity(new Intent(context, CityListActivity.class));
        } else if (!cities.isEmpty() && cities.get(0) != null) {
            String city = ((City) cityManager.selectedAll().get(0)).name;
            if (startData.area_list != null && startData.area_list.country != null) {
                List<City> c = CityUtil.getCityList(context, startData.area_list.country);
                if (c != null && !c.isEmpty()) {
                    for (City ci : c) {
                        if (city.contains(ci.name)) {
                            switchCity(ci);
                            break;
                        }
                    }
                }
            }
        } else {
            ToastUtil.showToast(context, "系统异常，请清除数据后重新登陆");
        }
    }


    private void switchCity(City c) {
        // The true flag is passed to the detail task. If GetOffBusService is running, it is
        // stopped and a cancellation toast is shown.
        new getCityDetailAsynTask(context, c, true).execute();
        if (SystemUtils.isServiceRunning(context, GetOffBusService.class.getName())) {
            stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context, R.string.cancelGetOffNotifySuccess);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and shows the confirm dialog; the activity never closes
        // from the key alone.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new DialogComm(this, this, DialogTypeEnum.DialogMain).show("", "");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        // Confirming exits through AppManager, and cancelling does nothing, so the guide stays
        // open.
        AppManager.getInstance().AppExit();
    }

    @Override
    public void dialogCommCancel() {
    }
}
