/*
 * Shows one notice's title, content and record time, read from the serialized intent_model_notice
 * extra when the views are set up.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.NoticeList;

/**
 * 通知内容
 */
public class SystemNoticeDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener {

	private TextView titleView;	//标题
	private	TextView contentView;
	private TextView timeView;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.notice_detail);
		super.onCreate(savedInstanceState);
		StatusBarUtil.StatusBarLightMode(this);
	}

	@Override
	protected void initView() {
		setTitleText(R.string.mor_inform);
		Intent intent = getIntent();
		NoticeList notice = (NoticeList) intent.getSerializableExtra("intent_model_notice");
		titleView = (TextView) findViewById(R.id.tev_detail_title);
		contentView = (TextView) findViewById(R.id.tev_detail_content);
		timeView = (TextView) findViewById(R.id.tev_detail_time);
		// The notice extra must be present. Each field is set only when non-null, so a missing
		// value leaves the layout's default text.
		if(notice.title!=null)
			titleView.setText(notice.title);
		if(notice.content!=null)
			contentView.setText(notice.content);
		if(notice.recordtime!=null)
			timeView.setText(notice.recordtime);
	}

	@Override
	public void onDismiss() {
		
	}

	@Override
	protected void desotryItems() {
		
	}

	@Override
	protected void initData() {
		
	}


	@Override
	public void onClick(View v) {
		// The right title button does nothing here; every other click goes to the base class.
		switch (v.getId()) {
		case R.id.title_right:
			break;
		default:
			super.onClick(v);
			break;
		}
	}
}
