/*
 * Receives the user account from a subscription and passes it on to three places. It updates the
 * app-wide account, the mine fragment's name and avatar views, and the circle module's current
 * user. onNext only delegates to updateUserView, which can also be called directly with a bean.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;

public class UserInfoSubscriber2 extends BaseSubscriber<UserInfoRevRepo.UserAccountBean> {

	final MineFragment fragment;

	public UserInfoSubscriber2(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onNext(UserInfoRevRepo.UserAccountBean userAccountBean) {
		updateUserView(userAccountBean);
	}

	public void updateUserView(UserInfoRevRepo.UserAccountBean uinfo) {
		// The account is stored app-wide before any view is touched.
		MyApplication.setUserAccount(uinfo);

		fragment.mTvLoginIn.setText(uinfo.getNickName());
		DatasUtil.curUser.setName(uinfo.getNickName());

		// When the head portrait is empty, the avatar view and stored head URL stay as they were
		// and only the nickname changes.
		if (!TextUtils.isEmpty(uinfo.getHeadPortrait())) {
			Bitmap bitmap = uinfo.getBitmap();
			// A bitmap already on the bean is shown directly. Otherwise Glide, tied to the
			// fragment's activity, loads the portrait address into the avatar view without
			// animation.
			if (bitmap != null) {
				fragment.mIvLoginIn.setImageBitmap(bitmap);
			} else {
				Glide.with(fragment.getActivity()).load(uinfo.getHeadPortrait()).
						dontAnimate().into(fragment.mIvLoginIn);
			}
			DatasUtil.curUser.setHeadUrl(uinfo.getHeadPortrait());
		}
	}
}
