/*
 * Lets the user edit their nickname and send it to the server. initData fills the title bar and
 * seeds the edit box from the PET_NAME extra. onclick routes taps on back, save and clear. A save
 * starts an Rx chain from the stored token, running on an IO thread and delivering on the main
 * thread. The instance method savePetName reads the account held by MyApplication, builds a
 * PersonCenterReqRepo with the entered name and enqueues the update call. The static accessors let
 * other classes call that private method and reach the context.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ModifyPetNameSubscriber;
import unnamed.TokenFetchFunc2;
import unnamed.PetNameUpdateCallback;

@BindLayout(R.layout.activity_modify_pet_name)
public class ModifyPetNameAty extends BaseAty {

	/**
	 * Intent extra key for the current nickname; PersonCenterAty fills it from its nickname label
	 * before starting this screen.
	 */
	public static final String KEY_PET_NAME = "PET_NAME";

	@Bind(R.id.tv_title)
	TextView mTvTitle;

	@Bind(R.id.title_button_right)
	TextView title_button_right;//右上角的保存按钮

	@Bind(R.id.et_pet_name)
	EditText et_pet_name;

	@Override
	protected void initData() {
		mTvTitle.setText("昵称");
		title_button_right.setVisibility(View.VISIBLE);
		title_button_right.setText("保存");

		// Extras may be missing or lack the key; in both cases the edit box simply starts empty.
		final Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey(KEY_PET_NAME)) {
			et_pet_name.setText(extras.getString(KEY_PET_NAME));
		}
	}

	@OnClick({R.id.title_left, R.id.title_button_right, R.id.iv_login_clear})
	public void onclick(View v) {

		switch (v.getId()) {

			case R.id.title_left://退出
				ModifyPetNameAty.this.finish();
				break;

			case R.id.title_button_right:
				bindTitleViews();
				break;
			case R.id.iv_login_clear:
				et_pet_name.setText("");
				break;
		}

	}

	/**
	 * The token passes through TokenFetchFunc2 on an IO thread, and ModifyPetNameSubscriber
	 * receives the result on the main thread, so it can touch views.
	 */
	private void bindTitleViews() {
		Observable.just(MyApplication.getToken())
				.flatMap(new TokenFetchFunc2(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ModifyPetNameSubscriber(this));
	}

	private void savePetName(String token) {
		// The text is taken exactly as entered; only a zero-length entry is rejected, with a hint
		// toast and no request.
		final String trim = et_pet_name.getText().toString();
		if (trim.isEmpty()) {
			ToastUtil.showToast(mContext, R.string.login_hint_input_pet_name);
			return;
		}
		UserInfoRevRepo.UserAccountBean account = MyApplication.getAppAccount();
		// With no account held, the method returns without a request or any message to the user.
		if(account != null){
			String appType = account.getAppType();
			String id = account.getId();
			String phone = account.getPhone();

			PersonCenterReqRepo setPetNameReq = new PersonCenterReqRepo();
			setPetNameReq.setAppType(appType);
			setPetNameReq.setNickName(trim);
			setPetNameReq.setUserId(id);
			setPetNameReq.setPhone(phone);
			setPetNameReq.setToken(token);
			Log.i(TAG, "setPetNameReq: okhttp");


			// enqueue runs the call asynchronously; the callback gets this activity and the
			// entered name for use once the response arrives.
			ApiManager.getService()
					.updateUserAccountInfo(setPetNameReq)
					.enqueue(new PetNameUpdateCallback(this, trim));
		}
	}

	/**
	 * Static accessors expose the private save and the base-class context to classes outside this
	 * one.
	 */
	public static void savePetName(ModifyPetNameAty a, String token) { a.savePetName(token); }

	public static Context getContext(ModifyPetNameAty a) { return a.mContext; }

	public static Context getHostContext(ModifyPetNameAty a) { return a.mContext; }

	@Override
	public String getTitleStr() {
		return mContext.getResources().getString(R.string.pet_name);
	}

}
