/*
 * Handles item taps from an IOS-style selection dialog on the personal centre screen, with the
 * dialog's purpose chosen by type. Type 0 sends the tapped position to the activity's image
 * picker. Type 2 treats the item as a sex choice: it shows it, stores a numeric code on the cached
 * account and sends the text as a profile update. Any other type does nothing, and both callbacks
 * return true.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

/**
 * 性别选择中
 * 图片获取方式
 */
public class SexSelectListener implements IOSSelectDialog.IOSItemClickListenner {
    final PersonCenterAty activity;
    final int type;

    public SexSelectListener(PersonCenterAty activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean onItemClick(int position, String item) {
        switch (type) {
            case 0:
                PersonCenterAty.getImagePicker(activity).pickImage(position);
                break;
            case 2:
                activity.tv_sex_detail.setText(item);
                PersonCenterReqRepo repo = new PersonCenterReqRepo();
                // The text maps to a code: 男 to 1, 女 to 0, 保密 to 2. Any other text leaves the
                // account's code unchanged, though it is still shown and sent.
                switch (item) {
                    case "男":
                        activity.userAccount.setSex(1);
                        break;
                    case "女":
                        activity.userAccount.setSex(0);
                        break;
                    case "保密":
                        activity.userAccount.setSex(2);
                        break;
                }
                MyApplication.setUserAccount(activity.userAccount);
                // The request carries the display text, not the numeric code stored on the
                // account.
                repo.setSex(item);
                PersonCenterAty.updateProfile(activity, repo);
                break;
        }
        return true;
    }

    @Override
    public boolean onCancelClick(String string) {
        return true;
    }
}
