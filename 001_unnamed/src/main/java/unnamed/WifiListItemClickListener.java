/*
 * Connects to the Wi-Fi network of a tapped row in WifiListFg. It ignores taps less than 5 seconds
 * after the previous one and shows a loading animation on the row while connecting. If the connect
 * call reports failure, it puts the row back the way it was and shows a toast. It also points the
 * fragment's loadingIcon and statusText fields at the tapped row's views, so later updates go to
 * that row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.WifiListFg;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class WifiListItemClickListener implements AdapterView.OnItemClickListener {
    final WifiListFg target;
    /**
     * Starts at 0, so the first tap is always far more than 5 seconds after it and goes through.
     */
    long lastClickTime ;
    public WifiListItemClickListener(WifiListFg target) {
        this.target = target;
        lastClickTime=  0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        //防止重复点击
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The time is saved even for taps that are ignored, so each tap restarts the window.
        // Example: taps at 0 s, 3 s and 6 s: the second comes 3 s after the first and the third 3
        // s after the second, so only the first connects.
        lastClickTime = time;
        if (timeD < 5000) {
            return;
        }

        // A static flag on MainActivity, set before the connect attempt and not reset here when it
        // fails.
        MainActivity.willGoToWebView = true;

        target.loadingIcon = (ImageView) view.findViewById(R.id.iv_loading);
        target.statusText = (TextView) view.findViewById(R.id.tv_curconnect);
        // Both views are looked up by id in the tapped row and may be missing, hence the null
        // checks.
        if(target.statusText!=null)
            target.statusText.setVisibility(View.GONE);
        if (target.loadingIcon != null) {
            target.loadingIcon.setVisibility(View.VISIBLE);

            if (target.loadingAnimation != null) {
                target.loadingIcon.startAnimation(target.loadingAnimation);
            }
        }
        // Uses the access point name from the fragment's wifiList at the tapped position, so that
        // list must match the adapter's rows.
        boolean bol = WifiUtils.ConnectWifi(WifiListFg.contextOf(target), target.wifiList.get(position).getApName());
        // Only a false return is handled here; on success the loading state stays as it is.
        if (!bol) {
            ToastUtil.showToast(WifiListFg.contextFrom(target),"连接失败，请重试");
            if (target.statusText != null)
                target.statusText.setVisibility(View.VISIBLE);
            if (target.loadingIcon != null)
                target.loadingIcon.setVisibility(View.GONE);
        }
    }
}
