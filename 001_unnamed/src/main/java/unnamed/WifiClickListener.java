/*
 * Connects to the Wi-Fi network in a row when it is tapped, using the adapter's wifi admin object.
 * A network that already has a saved configuration is connected directly. A new open network gets
 * a configuration with an empty password and is then connected. A new encrypted network opens a
 * password dialog, and WifiPasswordDialogListener builds and connects its configuration once the
 * user confirms. The adapter's wifi listener, if set, then hears of the click. Nothing happens
 * when the adapter has no wifi admin.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.wifi.WifiConfiguration;
import android.view.View;
import android.widget.EditText;

import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.adapter.WifiAdp;
import com.galbetra.ZhangChengTongBus.model.WifiBO;
import com.galbetra.androidapi.util.DensityUtil;

public class WifiClickListener implements View.OnClickListener {
    final WifiAdp.WifiVH viewHolder;
    final WifiBO wifi;

    public WifiClickListener(WifiAdp.WifiVH viewHolder, WifiBO wifi) {
        this.viewHolder = viewHolder;
        this.wifi = wifi;
    }

    @Override
    public void onClick(View v) {
        DebugUtil.logInfo("array", wifi.getCapabilities());
        DebugUtil.logInfo("array", wifi.getType() + "");
        WifiConfiguration config = null;
        // The admin is fetched again for each use, so it must stay set for the whole method.
        if (WifiAdp.peekWifiAdmin(viewHolder.adapter) != null) {
            //检测这个wifi是否存在，假如已经存在，就直接连接
            config = WifiAdp.peekWifiAdmin(viewHolder.adapter).IsExsits(wifi.getSSID());
            if (config == null) {//假如不存在，我们先检测这个wifi是否需要密码
                DebugUtil.logInfo("wifiadp", "wifi is new");
                // For an encrypted new network config stays null here, so the check below logs the
                // null-config warning; the connection itself happens later in the dialog's OK
                // handler.
                if (wifi.isEncryption()) {
                    //如果需要密码的话，我们就列出输入密码的对话框，让用户输入密码
                    AlertDialog.Builder builder = new AlertDialog.Builder(viewHolder.mContext);
                    builder.setTitle("给老子输入密码");
                    final EditText input = new EditText(viewHolder.mContext);
                    input.setHint("给老子输入密码");
                    int p = DensityUtil.dip2px(viewHolder.mContext, 16.0F);
                    input.setPadding(p, p, p, p);
                    builder.setView(input);
                    // The dialog listener keeps this listener and the input field, and reads the
                    // text only when OK is pressed.
                    builder.setPositiveButton("确定", new WifiPasswordDialogListener(this, input));
                    // A null listener on the negative button just dismisses the dialog without
                    // connecting.
                    builder.setNegativeButton("取消", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                //假如不需要密码，那就直接把这个wifi信息封装成对象，在下面直接尝试连接就可以了
                else
                    config = WifiAdp.peekWifiAdmin(viewHolder.adapter).CreateWifiInfo(wifi.getSSID(), "", wifi.getType());
            }
            if (config != null) {
                DebugUtil.logInfo("wifiadp", "connect wifi");
                //假如成功创建出wifi的配置文件后，我们就尝试连接
                WifiAdp.peekWifiAdmin(viewHolder.adapter).connectWifi(config);
            } else {
                DebugUtil.logWarning("wifi null", "wifi config is null");
            }
            if (WifiAdp.peekWifiListenner(viewHolder.adapter) != null) {
                // The listener is told at once, before any password has been entered for an
                // encrypted network, and gets whatever BSSID value the view holder currently
                // stores.
                WifiAdp.peekWifiListenner(viewHolder.adapter).WifiClick(wifi, WifiAdp.getBssid(viewHolder));
            } else {
                DebugUtil.logDebug("wifi listenner", "wifilistenner is null");
            }
        }
    }
}
