/*
 * Shows the transfer-plan screen. onCreate inflates the layout, binds the views, creates an
 * IChagePresenter and attaches this activity to it as its view, and onDestroy recycles that
 * presenter. Tapping the origin or destination field opens station search for a result, each with
 * its own number pair. The view callbacks required by BaseActivity and ChangePalnView have empty
 * bodies here.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.mvp.presenter.IChagePresenter;
import com.galbetra.ZhangChengTongBus.mvp.view.ChangePalnView;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.widget.TextView.MarqueeTextView;
import com.galbetra.app.bus.R;

/**
 * 换乘方案
 */
public class ChangeStatPlanActivity extends BaseActivity implements ChangePalnView {


    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.title_button_right)
    Button titleButtonRight;
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_comment)
    RelativeLayout titleComment;
    @Bind(R.id.bus_iv_from)
    ImageView busIvFrom;
    @Bind(R.id.bus_iv_to)
    ImageView busIvTo;
    @Bind(R.id.layout_bus_change)
    RelativeLayout layoutBusChange;
    @Bind(R.id.bus_edt_change_from)
    MarqueeTextView busEdtChangeFrom;
    @Bind(R.id.bus_ib_change_from_choice)
    ImageButton busIbChangeFromChoice;
    @Bind(R.id.layout_from)
    RelativeLayout layoutFrom;
    @Bind(R.id.bus_edt_change_to)
    MarqueeTextView busEdtChangeTo;
    @Bind(R.id.bus_ib_change_to_choice)
    ImageButton busIbChangeToChoice;
    @Bind(R.id.layout_to)
    RelativeLayout layoutTo;
    @Bind(R.id.bus_iv_change)
    ImageView busIvChange;
    @Bind(R.id.lv_change_list)
    ListView lvChangeList;

    private IChagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the fields already
        // hold views when the base onCreate runs.
        setContentView(R.layout.activity_change_solution);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // The presenter is attached only after binding, so it receives a view whose widgets are
        // already set.
        presenter = new IChagePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initData(Object datas) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreate has assigned the presenter.
        if (presenter != null) {
            presenter.recycle();
        }
    }

    @Override
    @OnClick({R.id.bus_edt_change_from, R.id.bus_edt_change_to})
    public void onClick(View view) {
        // The two fields differ only in the number pair they pass: 34 for the origin and 33 for
        // the destination, with the same flag for both.
        switch (view.getId()) {
            case R.id.bus_edt_change_from://出发
                StartChangeUntil.gotoStationSearchForResult(context, 34, 34, true);
                break;
            case R.id.bus_edt_change_to://结束
                StartChangeUntil.gotoStationSearchForResult(context, 33, 33, true);
                break;
            default:
                break;
        }
    }
}
