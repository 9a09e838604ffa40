/*
 * Handles the OK button of the Wi-Fi password dialog. It reads the entered text and stores it on
 * the view holder through WifiAdp.setBssid. It then builds a configuration from the network's
 * SSID, that text and the network's type, and asks the wifi admin to connect. An empty entry is
 * passed on as is.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.wifi.WifiConfiguration;
import android.widget.EditText;

import com.galbetra.ZhangChengTongBus.adapter.WifiAdp;

class WifiPasswordDialogListener implements android.content.DialogInterface.OnClickListener {
    final WifiClickListener clickListener;
    final EditText passwordInput;

    WifiPasswordDialogListener(WifiClickListener clickListener, EditText passwordInput) {
        this.clickListener = clickListener;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        String password = passwordInput.getText().toString();
        WifiAdp.setBssid(clickListener.viewHolder, password);

        // WifiClickListener opens this dialog only when the admin is non-null; the admin is
        // fetched again here, so it must still be set when OK is pressed.
        WifiConfiguration config = WifiAdp.peekWifiAdmin(clickListener.viewHolder.adapter).CreateWifiInfo(clickListener.wifi.getSSID(), password, clickListener.wifi.getType());
        WifiAdp.peekWifiAdmin(clickListener.viewHolder.adapter).connectWifi(config);
    }
}
