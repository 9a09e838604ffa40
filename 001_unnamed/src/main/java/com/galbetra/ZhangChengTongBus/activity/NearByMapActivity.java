/*
 * Hosts NewNearByJjFragment full screen. onCreate reads a Station and an AutoItem from the
 * launching intent into public fields, then adds the fragment to the content container. The back
 * key is always consumed here and passed to the fragment's onKeyBack, so leaving the screen is up
 * to the fragment.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

/**
 * 附近站点地图界面
 */
public class NearByMapActivity extends FragmentActivity implements IValueNames {

    private NewNearByJjFragment nearByFragment;

    public Station station = null;
    public AutoItem poiStation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_near_by_map);
        station = (Station) getIntent().getSerializableExtra("nearby_station_data");
        poiStation = (AutoItem) getIntent().getSerializableExtra("NearByFg_STATION");
        addFragment();
    }

    private void addFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        nearByFragment = new NewNearByJjFragment();
        // The fragment receives this activity through setContext before the transaction attaches
        // it.
        nearByFragment.setContext(this);
        beginTransaction.replace(R.id.content, nearByFragment);

        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // change may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a back key arriving afterwards skips the fragment call.
        nearByFragment = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean keyDown;
        // Back is reported as handled even with no fragment, so the activity's default back
        // handling never runs from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (nearByFragment != null) {
                nearByFragment.onKeyBack();
            }
            keyDown = true;
        } else {
            keyDown = super.onKeyDown(keyCode, event);
        }
        return keyDown;
    }


}
