/*
 * Handles the row picked in the notify type dialog of NotifySetAtyBack. The row index selects a
 * NotifySetTypeEnum value, setNotifyType stores it on the activity, and getNotifyType reads it
 * back for the mTvNotify text.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetTypeEnum;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

public class NotifySetAtyBackTypeSelectListener implements IOSSelectDialog.IOSItemClickListenner {
    final NotifySetAtyBack activity;

    public NotifySetAtyBackTypeSelectListener(NotifySetAtyBack activity) {
        this.activity=activity;
    }

    @Override
    public boolean onItemClick(int which, String text) {
        // Rows 0 to 3 map to ONCE, WORK_TIME, OFF_TIME and WEEKEDND; any other index leaves the
        // stored type as it was.
        switch (which){
            case 0://仅1次
                NotifySetAtyBack.setNotifyType(activity, NotifySetTypeEnum.ONCE);
                break;
            case 1://工作日
                NotifySetAtyBack.setNotifyType(activity,NotifySetTypeEnum.WORK_TIME);
                break;
            case 2://休息日
                NotifySetAtyBack.setNotifyType(activity,NotifySetTypeEnum.OFF_TIME);
                break;
            case 3://周末
                NotifySetAtyBack.setNotifyType(activity,NotifySetTypeEnum.WEEKEDND);
                break;
        }
        // The text is read back from the stored type rather than from the text argument, so an
        // unknown row shows the type that was set before.
        activity.mTvNotify.setText(NotifySetAtyBack.getNotifyType(activity).getStr());
        // Always returns true after a row is picked.
        return true;
    }

    @Override
    public boolean onCancelClick(String text) {
        // Cancel changes nothing and returns false.
        return false;
    }
}
