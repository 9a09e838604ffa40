/*
 * Handles a date picked in the birthday dialog of the personal centre screen. It formats the date
 * as a zero-padded year-month-day string and shows it. It then sends the date as a profile update
 * and stores it on the cached user account.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

/**
 * 选择生日回调
 */
public class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final PersonCenterAty activity;

    public BirthdaySetListener(PersonCenterAty activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from 0, so one is added: month index 2 with day 5 becomes
        // "-03-05".
        monthOfYear += 1;
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        // Month and day are padded to two digits so the string always has the form yyyy-MM-dd.
        if (monthOfYear < 10)
            sb.append("0");
        sb.append(monthOfYear);
        sb.append("-");
        if (dayOfMonth < 10)
            sb.append("0");
        sb.append(dayOfMonth);
        String birthday = sb.toString();
        activity.tv_birthday_detail.setText(birthday);

        // Only the birthday is set on this request before the activity's updateProfile sends it.
        PersonCenterReqRepo repo = new PersonCenterReqRepo();
        repo.setBirthday(birthday);
        PersonCenterAty.updateProfile(activity, repo);
        // The account copy held by the application is updated to match what was sent.
        activity.userAccount.setBirthday(birthday);
        MyApplication.setUserAccount(activity.userAccount);
    }
}
