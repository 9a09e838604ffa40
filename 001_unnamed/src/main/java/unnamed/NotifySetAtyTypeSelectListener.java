/*
 * Applies the notify type picked in the selection dialog of NotifySetAty. The row index chooses a
 * NotifySetTypeEnum value, setType stores it on the activity, and getType reads it back for the
 * mTvNotify text.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetTypeEnum;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

public class NotifySetAtyTypeSelectListener implements IOSSelectDialog.IOSItemClickListenner {
    final NotifySetAty activity;

    public NotifySetAtyTypeSelectListener(NotifySetAty activity) {
        this.activity=activity;
    }

    @Override
    public boolean onItemClick(int which, String text) {
        // Row 0 gives ONCE, 1 gives WORK_TIME, 2 gives OFF_TIME and 3 gives WEEKEDND; any other
        // index keeps the current type.
        switch (which){
            case 0://仅1次
                NotifySetAty.setType(activity, NotifySetTypeEnum.ONCE);
                break;
            case 1://工作日
                NotifySetAty.setType(activity,NotifySetTypeEnum.WORK_TIME);
                break;
            case 2://休息日
                NotifySetAty.setType(activity,NotifySetTypeEnum.OFF_TIME);
                break;
            case 3://周末
                NotifySetAty.setType(activity,NotifySetTypeEnum.WEEKEDND);
                break;
        }
        // For example, row 2 stores OFF_TIME and shows its getStr text, while an unknown row shows
        // the type already stored again.
        activity.mTvNotify.setText(NotifySetAty.getType(activity).getStr());
        return true;
    }

    @Override
    public boolean onCancelClick(String text) {
        // Cancel leaves the type unchanged and returns true.
        return true;
    }
}
