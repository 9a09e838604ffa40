/*
 * Applies a choice from a settings popup, acting on the adapter's setting type. Refresh-interval,
 * reminder-method and reminder-station-count choices each save the clicked position under their
 * own preference key. They then copy the item text into the matching view on
 * EstopSettingActivity.instance and dismiss its popup. Clearing the picture cache empties the
 * image cache, shows the new size on the SystemSettingActivity that owns the adapter, and
 * dismisses that activity's popup.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;
import com.galbetra.ZhangChengTongBus.adapter.SystemSetAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;

public class SystemSetClickListener implements View.OnClickListener {
    final SystemSetAdapter adapter;
    final int position;

    public SystemSetClickListener(SystemSetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // These branches reach the settings screen through its static instance, so that instance
        // must be set whenever the adapter has one of the first three types.
        if (SystemSetAdapter.getSetType(adapter) == SystemSetType.REFRESH_INTERNAL) {
            // The item text is indexed by the clicked position, so position must lie within the
            // items array.
            EstopSettingActivity.instance.tv_refresh_interval.setText(SystemSetAdapter.getItems(adapter)[position]);
            SharedPreUtil.putIntValue(adapter.context, "sp_refresh_pos", position);
            int pos = SharedPreUtil.getIntValue(adapter.context, "sp_refresh_pos", 0);
            EstopSettingActivity.instance.popupWindow.dismiss();
        }
        if (SystemSetAdapter.getSetType(adapter) == SystemSetType.REMIND_METHOD) {
            SharedPreUtil.putIntValue(adapter.context, "sp_notice_pos", position);
            EstopSettingActivity.instance.tv_method.setText(SystemSetAdapter.getItems(adapter)[position]);
            // Unlike the refresh-interval branch, this one also writes the chosen text into the
            // adapter's textView in blue.
            adapter.textView.setTextColor(adapter.context.getResources().getColor(R.color.blue));
            adapter.textView.setText(SystemSetAdapter.getItems(adapter)[position]);
            EstopSettingActivity.instance.popupWindow.dismiss();
        }
        if (SystemSetAdapter.getSetType(adapter) == SystemSetType.REMIND_STATIONNUM) {
            SharedPreUtil.putIntValue(adapter.context, "sp_arrive_pos", position);
            EstopSettingActivity.instance.tv_num.setText(SystemSetAdapter.getItems(adapter)[position]);
            adapter.textView.setTextColor(adapter.context.getResources().getColor(R.color.blue));
            adapter.textView.setText(SystemSetAdapter.getItems(adapter)[position]);
            EstopSettingActivity.instance.popupWindow.dismiss();
        }
        if (SystemSetAdapter.getSetType(adapter) == SystemSetType.CLEAR_PIC_CACHE) {
            SystemSetAdapter.getImageCache(adapter).clearImageAllCache();
            // For this type the adapter's context must be a SystemSettingActivity; any other
            // context throws ClassCastException here.
            SystemSettingActivity context = (SystemSettingActivity) adapter.context;
            context.clear_pic_cache.setText(SystemSetAdapter.getImageCache(adapter).getCacheSize());
            adapter.textView.setTextColor(adapter.context.getResources().getColor(R.color.blue));
            adapter.textView.setText(SystemSetAdapter.getItems(adapter)[position]);
            // The success toast appears only when the size string after clearing reads exactly
            // "0.0Byte"; any other size or format shows no message.
            if (SystemSetAdapter.getImageCache(adapter).getCacheSize().equals("0.0Byte")) {
                Toast.makeText(adapter.context, "清除成功", Toast.LENGTH_SHORT).show();
            }
            context.popupWindow.dismiss();
        }
    }
}
