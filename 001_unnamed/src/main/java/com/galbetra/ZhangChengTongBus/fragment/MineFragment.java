/*
 * Drives the "mine" tab: the selected city, login state and portrait, a circle entry, and red
 * badges for a newer version, notices and suggestions. onCreateView binds views, registers the
 * city-change receiver, creates the inquiry presenter, fills in the city name and starts an update
 * check whose callbacks toggle the update badge. Each onResume starts a notice task and a
 * suggestion task, reloads user info, and re-runs the circle check once the tab has been shown.
 * Login and logout results come back through onActivityResult with request codes 121 and 122,
 * matching the ones the click handler uses. View callbacks test for null because onDestroyView
 * clears the bound fields.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryPresentImp;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryViewI;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.FreeWifiGuideAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.asyncTask.UpdataAsync;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.UpdateCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.connection.galbetraApi.AllUnloadListNetWork;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CityChangeReceiver;
import unnamed.UserInfoSubscriber2;
import unnamed.LoginDialogCallback3;

public class MineFragment extends BaseFragment implements InquiryViewI, UpdateCallback, IValueNames {
    private static final String TAG = MineFragment.class.getSimpleName();


    /**
     * Extra key that onActivityResult reads from the login screen's result to get the new user id;
     * the name and portrait keys sit alongside it.
     */
    public static final String KEY_USER_ID = "MineFragment_USER_ID";
    public static final String KEY_USER_NAME = "MineFragment_USER_NAME";
    public static final String KEY_USER_HEADURL = "MineFragment_USER_HEADURL";

    @Bind(R.id.tv_mine_message_box)
    TextView tv_mine_message_box;
    @Bind(R.id.tv_mine_suggestion)
    TextView tv_mine_suggestion;
    @Bind(R.id.tv_mine_about_us)
    TextView tv_mine_about_us;
    private UpdataAsync updateTask;
    @Bind(R.id.iv_red_update)
    ImageView iv_red_update;
    @Bind(R.id.iv_red_sugesstion)
    ImageView iv_red_sugesstion;
    @Bind(R.id.iv_red_message)
    ImageView iv_red_message;
    @Bind(R.id.ly_system_set)
    LinearLayout ly_system_set;
    @Bind(R.id.tv_select_city_name)
    TextView tv_select_city_name;
    @Bind(R.id.iv_login_in)
    public
    ImageView mIvLoginIn;
    @Bind(R.id.tv_login_in)
    public
    TextView mTvLoginIn;

    /**
     * Registered for "action_change_city" in onCreateView; it is built with this fragment so it
     * can reach it when the city changes.
     */
    private BroadcastReceiver cityReceiver = new CityChangeReceiver(this);

    /**
     * Result code from the personal-centre screen (request 122) that makes onActivityResult log
     * out and reset the header.
     */
    public static final int KEY_RESULT_LOG_OUT = -5;

    /**
     * Static entry to the private initCityName, so code outside the class that holds a fragment
     * can refresh its city label.
     */
    public static void refreshCityName(MineFragment fragment) {
        fragment.initCityName();
    }

    /**
     * Null-checked because ButterKnife.unbind clears the circle view in onDestroyView, and it may
     * not be bound yet, while presenter callbacks can still arrive.
     */
    private void setCircleVisible(boolean isVisiable) {
        if (mTvCircle != null) {
            mTvCircle.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the current City from the application's "cur_city" slot. With no city it only logs an
     * error and leaves the label unchanged. In both cases afterCityInit runs last.
     */
    private void initCityName() {
        City selectedCity = (City) MyApplication.instance.getData("cur_city");
        if (selectedCity != null) {
            if (tv_select_city_name != null) {
                tv_select_city_name.setText(selectedCity.name);
            }
            Log.i(TAG, "initCityName: " + selectedCity.name);
        } else {
            DebugUtil.logError(TAG, "initCityName: selectedCity is null");
        }
        afterCityInit();

    }

    private void afterCityInit() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root is not attached here; the fragment framework
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before initCityName below, which writes to tv_select_city_name.
        ButterKnife.bind(this, view);
        // Kept so the logout branch of onActivityResult can restore the portrait without loading
        // it again.
        defaultPortrait = getResources().getDrawable(R.mipmap.list_mine_portrait);

        registReceiver(cityReceiver, "action_change_city");

        inquiryPresenter = new InquiryPresentImp(this);

        initCityName();

        // This fragment is passed in, and its noNewerVersion and haveNewerVersion hide or show
        // iv_red_update. A new task is created on each view creation because an AsyncTask instance
        // can run only once.
        updateTask = new UpdataAsync(context, false, this, "auto_update_version");
        updateTask.execute();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载最新消息

        noticeTask = new NoticeListTask();
        // A fresh task is made on every resume because an AsyncTask runs only once. new String[0]
        // becomes the params array itself, so the String[] cast in doInBackground holds.
        noticeTask.execute(new String[0]);

        unloadTask = new UnloadListTask();
        unloadTask.execute(new String[0]);


        // The user id is copied into DatasUtil.curUser before loadUserInfo; an empty id makes
        // loadUserInfo only log a warning.
        String userId = MyApplication.getUserId_2();

        DatasUtil.curUser.setId(userId);

        loadUserInfo(userId);

        // circlesShown becomes true only in setUserVisibleHint, so the circle check waits until
        // the tab has first been shown. If that happened before the views existed, this is where
        // the check actually runs.
        if (circlesShown) {
            checkCircleStatus();
        }
    }

    /**
     * Set once, on the first visible hint, and never reset in this class.
     */
    private boolean circlesShown = false;

    private void checkCircleStatus() {

        City cur_City = (City) MyApplication.instance.getData("cur_city");
        // The per-city flag is stored under "citycode" plus the city code, so code 101 gives key
        // "citycode101", with 0 when unset. A value of 1 shows the entry and, when there is a user
        // id, asks for a message count. A value of 2 hides it. Any other value, including the
        // default 0, asks the presenter whether the city has a circle.
        int value = SharedPreUtil.getIntValue(getActivity(), "citycode" + cur_City.code, 0);
        Log.i("value", "value:" + value + "citycode:" + cur_City.code);
        if (value == 1) {
            mTvCircle.setVisibility(View.VISIBLE);
            if (MyApplication.getUserId_2() != null) {
                inquiryPresenter.getMessageCount(MyApplication.getUserId_2());
            }
        } else if (value == 2) {
            mTvCircle.setVisibility(View.GONE);

        } else {
            /*获取该城市是否有圈子*/
            if (inquiryPresenter != null) {
                Log.i("quanquan", "mine circle");
                inquiryPresenter.hasCircle(getActivity(), MyApplication.getUserId_2());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestCode=" + requestCode);
        // Request 121 is the login screen opened from onClick. Its extras carry the user id under
        // KEY_USER_ID, and an empty id changes nothing.
        if (requestCode == 121 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.containsKey(KEY_USER_ID)) {
                String userId = bundle.getString(KEY_USER_ID);

                if (!TextUtils.isEmpty(userId)) {
                    // 保存当前用户ID
                    MyApplication.setUserId(userId);
                    DatasUtil.curUser.setId(userId);
                    loadUserInfo(userId);
                }
            }

        }

        // Request 122 is the personal-centre screen. Only the KEY_RESULT_LOG_OUT result logs out;
        // any other result leaves the header as it is.
        if (requestCode == 122) {
            if (resultCode == KEY_RESULT_LOG_OUT) {
                // 退出登录
                MyApplication.logOut();
                mTvLoginIn.setText("登录/注册");
                mIvLoginIn.setImageDrawable(defaultPortrait);
            }
        }

    }

    /**
     * Fetches the profile on the io scheduler and delivers it to UserInfoSubscriber2 on the main
     * thread, where view updates are allowed. synchronized covers only starting the subscription,
     * not its asynchronous result.
     */
    private synchronized void loadUserInfo(String userId) {
        Log.i(TAG, "loadUserInfo: userId=" + userId);

        if (TextUtils.isEmpty(userId)) {
            DebugUtil.logWarning("userId", "userid is null,please login first");
        } else {
            ApiUtils.getUserInfo(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoSubscriber2(this));
        }
    }


    /**
     * 首次可见时检查圈子状态
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only the first time the tab becomes visible. If the views or presenter are not
        // ready yet, only the flag is set and onResume runs the check later.
        if (isVisibleToUser && !circlesShown) {
            circlesShown = true;
            Log.i("isShowCircles", "isShowCircles");
            if (mTvCircle != null && inquiryPresenter != null) {
                checkCircleStatus();
            }
        }

    }

    @Override
    protected void onDestory() {

    }


    @Override
    @OnClick({R.id.ly_system_set, R.id.layout_person_center, R.id.iv_login_in, R.id.tv_login_in, R.id.tv_circle
            , R.id.tv_free_wifi, R.id.tv_select_city, R.id.tv_mine_offline_map, R.id.tv_mine_message_box, R.id.tv_mine_suggestion
            , R.id.tv_mine_about_us
    })
    public void onClick(View v) {
        // The request codes 121 and 122 used below must match the branches in onActivityResult.
        switch (v.getId()) {
            case R.id.ly_system_set:
                startActivity(new Intent(context, SystemSettingActivity.class));

                break;


            case R.id.tv_circle:
                // With no user id, a login prompt opens and its answer goes to
                // LoginDialogCallback3. Otherwise the circle screen opens with the id as "userId".
                if (MyApplication.getUserId_2().isEmpty()) {
                    new DialogComm(getActivity(), new LoginDialogCallback3(this), DialogTypeEnum.DialogLogin)
                            .show("提示", "该操作需要登录哦!\r\n是否选择登录");
                } else {
                    Intent intent = new Intent(getActivity(), CurrentInfoActivity.class);
                    intent.putExtra("userId", MyApplication.getUserId_2());
                    Log.e("userId", MyApplication.getUserId_2());
                    startActivity(intent);
                }
                break;

            case R.id.layout_person_center:
            case R.id.iv_login_in:
            case R.id.tv_login_in:

                // When not logged in, the login screen opens for result 121, which returns the new
                // user id. When logged in, the personal centre opens for result 122, which can
                // return the logout code.
                if (!MyApplication.isLogin()) {
                    startActivityForResult(new Intent(context, LoginAty.class), 121);
                } else {
                    startActivityForResult(new Intent(context, PersonCenterAty.class), 122);
                }

                break;
            case R.id.tv_free_wifi:
                // Users who are not logged in get the guide screen instead of the Wi-Fi screen.
                if (!MyApplication.isLogin()) {
                    startActivity(new Intent(context, FreeWifiGuideAty.class));
                } else {
                    startActivity(new Intent(getActivity(), WifiAty.class));
                }
                break;
            case R.id.tv_select_city:
                Intent intent = new Intent(context, CityListActivity.class);
                intent.putExtra("is_from_munu", true);
                startActivity(intent);
                break;
            case R.id.tv_mine_offline_map:
                startActivity(new Intent(context, MapOfflineActivity.class));
                break;
            case R.id.tv_mine_message_box:
                startActivity(new Intent(context, SystemNoticeActivity.class));
                break;
            case R.id.tv_mine_suggestion:
                startActivity(new Intent(context, SystemRetActivity.class));
                break;
            case R.id.tv_mine_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;

        }
    }

    /**
     * Separate from onClick and bound through its own entry in the binder; it opens the favourites
     * list through CollectAty.startAty.
     */
    @OnClick({R.id.tv_mine_my_favourite})
    public void onClick_(View v) {
        switch (v.getId()) {
            case R.id.tv_mine_my_favourite:
                CollectAty.startAty(context);
                break;
        }

    }

    @Bind(R.id.tv_circle)
    TextView mTvCircle;

    /**
     * Each call creates a new fragment and replaces the static instance, so that field refers only
     * to the most recently built one. The context is set before the fragment is returned.
     */
    public static MineFragment getFragment(Context context) {
        instance = new MineFragment();
        instance.setContext(context);
        return instance;
    }

    private static MineFragment instance;


    @Override
    public void showCitySelected() {

    }

    @Override
    public void hasCircle(boolean isCircleSucceed) {

    }

    /**
     * Presenter callback; it goes through setCircleVisible, which ignores the call once the view
     * is unbound.
     */
    @Override
    public void setCicleVisiable(boolean isVisiable) {
        setCircleVisible(isVisiable);
    }


    @Override
    public void showNetError() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void addSubscription(Subscription subscription) {

    }

    /**
     * Update callback; the null check covers results that arrive after onDestroyView has unbound
     * the badge.
     */
    @Override
    public void noNewerVersion() {
        if (iv_red_update != null) {
            iv_red_update.setVisibility(View.GONE);
        }
    }

    @Override
    public void haveNewerVersion() {
        if (iv_red_update != null) {
            iv_red_update.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null, which is why later callbacks test for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only tasks still RUNNING are cancelled. cancel(true) may interrupt the worker thread,
        // and a cancelled task skips onPostExecute, so it does not touch views after destroy.
        if (updateTask != null && updateTask.getStatus() == AsyncTask.Status.RUNNING) {
            //取消执行
            updateTask.cancel(true);
        }
        if (noticeTask != null && noticeTask.getStatus() == AsyncTask.Status.RUNNING) {
            //取消执行
            noticeTask.cancel(true);
        }
        if (unloadTask != null && unloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            //取消执行
            unloadTask.cancel(true);
        }
    }

    Drawable defaultPortrait;
    InquiryPresentImp inquiryPresenter;
    private NoticeListTask noticeTask;
    private UnloadListTask unloadTask;

    /**
     * Raw AsyncTask that loads notices off the main thread and updates the message badge on it;
     * params arrive as the String[] passed to execute.
     */
    class NoticeListTask extends AsyncTask {

        private NoticeListTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchNotices((String[]) params);
        }

        @Override
        protected void onPostExecute(Object obj) {
            showNoticeBadge((List<NoticeList>) obj);
        }


        protected List<NoticeList> fetchNotices(String... params) {
            List<NoticeList> data = null;
            String lable_cursor = "new";
            // The stored id defaults to -1, so the cursor is "new" only when the stored value is
            // exactly 0. An unset value (-1) or any saved notice id gives "next". The page size
            // "10" is passed as a string.
            int _id = SharedPreUtil.getIntValue(context, "latest_noticeid", -1);
            if (_id != 0) {
                lable_cursor = "next";
            }
            NoticeNetWork noticeNetWork = new NoticeNetWork(context, lable_cursor, "10", false);
            // 获取数据
            data = noticeNetWork.getData();
            return data;
        }

        /**
         * Runs on the main thread. A non-empty result saves the first notice's id as the latest,
         * stores the list through City_NoticeManager and shows the message badge. A null or empty
         * result lets the unread state already in the database decide the badge.
         */
        protected void showNoticeBadge(List<NoticeList> data) {
            if (data != null && data.size() > 0) {
                SharedPreUtil.putIntValue(context, "latest_noticeid", data.get(0).id);
                City_NoticeManager manager = new City_NoticeManager(context);
                manager.insert(data);
                SharedPreUtil.putIntValue(context, "latest_noticeid", data.get(0).id);
                if (iv_red_message != null) {
                    iv_red_message.setVisibility(View.VISIBLE);
                }
            } else {
                if (iv_red_sugesstion != null) {
                    if (new City_NoticeManager(context).isNotRead()) {
                        iv_red_message.setVisibility(View.VISIBLE);
                    } else {
                        iv_red_message.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Raw AsyncTask that fetches the suggestion list and updates the suggestion badge; like
     * NoticeListTask, it is created anew on each onResume.
     */
    class UnloadListTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return loadUnloadList((String[]) params);
        }

        @Override
        protected void onPostExecute(Object obj) {
            showUnloadBadge((List<Submit>) obj);
        }


        protected List<Submit> loadUnloadList(String... params) {
            List<Submit> data = null;
            AllUnloadListNetWork allUnloadListNetWork = new AllUnloadListNetWork(context, false);
            // 获取数据
            data = allUnloadListNetWork.getData();
            return data;
        }

        /**
         * Each Submit with a non-empty unloadlist has its entries stored through RetListManager
         * under its fbid. Any non-empty result shows the badge, even when every unloadlist is
         * empty; for example, two Submits with empty lists still make it visible. A null or empty
         * result falls back to the stored unread state.
         */
        protected void showUnloadBadge(List<Submit> data) {
            if (data != null && data.size() > 0) {
                Submit submit;
                for (int i = 0; i < data.size(); i++) {
                    submit = data.get(i);
                    if (submit.unloadlist != null && submit.unloadlist.size() > 0) {
                        RetListManager retListManager = RetListManager.getHelper(context);
                        retListManager.insertisslef(submit.unloadlist, submit.fbid);
                    }
                }
                iv_red_sugesstion.setVisibility(View.VISIBLE);
            } else {
                if (iv_red_sugesstion != null) {
                    if (RetListManager.getHelper(context).isNotRead()) {
                        iv_red_sugesstion.setVisibility(View.VISIBLE);
                    } else {
                        iv_red_sugesstion.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

}
