/*
 * Binds the bus_name label of a station popup with ButterKnife in the constructor, and setBusName
 * writes the given name into it. The constructor must finish binding before setBusName is called.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class BusStationPopHolder extends BaseHolder implements View.OnClickListener {

    @Bind(R.id.bus_name)
    TextView bus_name;


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void destory() {

    }

    public void setBusName(String busName){
        bus_name.setText(busName);
    }

    public BusStationPopHolder(Context context, View view) {
        super(context);
        ButterKnife.bind(this, view);

    }
}
