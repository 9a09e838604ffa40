/*
 * Hosts Wi-Fi fragments in the f_wifi layout. initData opens WifiListFg through goToFg. goToFg
 * resolves a fragment class to an instance, taking it from the map when one is stored under its
 * simple name or else creating it by reflection, and adds it to the fg_subitm container. startAty
 * launches this screen from any context.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseFgAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.WifiListFg;
import com.galbetra.app.bus.R;

import java.util.HashMap;
import java.util.Map;

@BindLayout(R.layout.f_wifi)
public class WifiAty extends BaseFgAty {

    /**
     * Lookup keyed by simple class name; goToFg checks it before making a new instance.
     */
    Map<String, BaseFg> fragmentsByName = new HashMap<>();

    @Override
    public void initData() {
        super.initData();
        goToFg(WifiListFg.class);
    }

    public void goToFg(Class clazz){
        BaseFg destFg = null;
        final String canonicalName = clazz.getSimpleName();
        if (fragmentsByName.containsKey(canonicalName)){
            destFg = fragmentsByName.get(canonicalName);
        } else {
            // newInstance needs an accessible no-argument constructor; failures are printed and
            // leave destFg null.
            try {
                destFg = (BaseFg) clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                destFg = null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                destFg = null;
            }
        }

        // A class that could not be instantiated ends in a NullPointerException with a message
        // instead of an empty transaction.
        if (destFg == null) {
            throw new NullPointerException("illegal class fragment");

        }else{
            // The fragment is added, not replaced, and commit schedules the transaction rather
            // than running it at once.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fg_subitm, destFg)
                    .commit();
        }
    }

    /**开启Aty*/
    public static void startAty(Context context){
        context.startActivity(new Intent(context, WifiAty.class));
    }
}
