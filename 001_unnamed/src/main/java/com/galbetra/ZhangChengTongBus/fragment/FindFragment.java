/*
 * Shows a grid of FindDetail entries loaded from StaticFindManager and reloads them when an
 * action_change_city broadcast arrives. onCreateView binds the grid, fills the findDetails list
 * and adapter, sets the item click listener and registers the receiver, and onDestroyView
 * unregisters the receiver. The receiver refills the same findDetails list and then calls
 * notifyDataSetChanged on the adapter. Confirming the dialog opens the dialer with the number
 * stored through setPhoneNumber.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.adapter.FindAdp;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticFindManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.FindDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.FindItemClickListener;

public class FindFragment extends BaseFragment implements DialogCommDoneCallback, IValueNames {
    /**
     * The receiver clears and refills this list in place instead of assigning a new one.
     */
    public List<FindDetail> findDetails;
    FindAdp adapter;
    private String phoneNumber;
    private CityChangeReceiver cityChangeReceiver;
    @Bind(R.id.nlv_find)
    GridView mNLVFind;

    /**
     * Static setter that stores the number on the given fragment and returns it; dialogCommConfirm
     * parses whatever is stored here, so it has to be set before that dialog is confirmed.
     */
    public static String setPhoneNumber(FindFragment findFragment,String phone) {
        return findFragment.phoneNumber = phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, null);
        ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarLightMode(getActivity());
        findDetails = new StaticFindManager(context).selectAll();
        adapter = new FindAdp(context, findDetails);
        mNLVFind.setAdapter(adapter);
        mNLVFind.setOnItemClickListener(new FindItemClickListener(this));
        cityChangeReceiver = new CityChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_change_city");
        // Registration uses the base class helper with the action string, and onDestroyView undoes
        // it.
        registReceiver(cityChangeReceiver, "action_change_city");
        return view;
    }

    /**
     * @param context
     * @param pkName  包名
     * @return true:已安装；false：未安装
     */
    public static boolean isAppInstalled(Context context, String pkName) {

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only path that returns false.
            context.getPackageManager().getPackageInfo(pkName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestory() {

    }

    public static FindFragment getFragment(Context context) {
        final FindFragment fragment = new FindFragment();
        // Kept in a static field as well as returned; the context must be set here because
        // onCreateView uses it to build the manager and the adapter.
        instance = fragment;
        fragment.setContext(context);

        return fragment;
    }

    private static FindFragment instance;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        Uri uri = Uri.parse(phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void dialogCommCancel() {

    }

    /**
     * 解决Fragment内存泄漏
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onCreateView created the receiver.
        if(cityChangeReceiver != null){
            unRegistReceiver(cityChangeReceiver);
        }
    }

    class CityChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("CityChangeReceiver", "onReceive: "+ intent.getAction());
            if("action_change_city".equals(intent.getAction())){
                List<FindDetail> list= new StaticFindManager(context).selectAll();
                // An existing list is emptied and reused rather than replaced, so the adapter
                // built in onCreateView still holds the list that gets the new rows.
                if(findDetails == null){
                    findDetails = new ArrayList<>();
                }else{
                    findDetails.clear();
                }
                if(adapter == null){
                    // Reached only if onCreateView never ran; this adapter is not set on the grid.
                    adapter = new FindAdp(context,findDetails);
                }
                findDetails.addAll(list);
                adapter.notifyDataSetChanged();
            }

        }
    }
}
