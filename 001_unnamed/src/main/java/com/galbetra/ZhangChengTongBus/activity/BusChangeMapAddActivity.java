/*
 * Full-screen host for the map-picking step of transfer input. It reads the change type, both
 * endpoints and isFor from its intent, then installs one BusChangeMapAddFragment and hands it
 * those values.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.fragment.BusChangeMapAddFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeStation;

/**
 * Fields are public so the hosted fragment can read them through its activity reference.
 */
public class BusChangeMapAddActivity extends FragmentActivity implements IValueNames {
    public int changeType;
    public ChangeStation fromStation, toStation;

    public boolean isFor;

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_bus_change_map_add);
        SystemUtils.initSystemStatueBar(this);
        super.onCreate(bundle);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        Intent intent = getIntent();
        // It reads "intent_change_result_type" rather than the caller's "intent_change_type"; a
        // missing value falls back to 33.
        changeType = intent.getIntExtra("intent_change_result_type", 33);
        fromStation = (ChangeStation) intent.getSerializableExtra("intent_change_from");
        toStation = (ChangeStation) intent.getSerializableExtra("intent_change_to");
        isFor = intent.getBooleanExtra("intent_IS_FOR", false);

        addMapFragment();
    }

    private void addMapFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        final BusChangeMapAddFragment fragment = new BusChangeMapAddFragment();
        // The fragment gets this activity and its data through setters before the commit.
        fragment.setContext(this);
        fragment.setActivity(this);
        fragment.setData(changeType,fromStation,toStation,isFor);
        transaction.replace(R.id.content, fragment);
        // Committing while allowing state loss means the transaction is not refused if the state
        // has already been saved.
        transaction.commitAllowingStateLoss();
    }
}
