/*
 * Message handler that, for message code 1, hides the view OauthDialog.a returns for the dialog if
 * it is non-null; setVisibility(8) is View.GONE.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.view.OauthDialog;

public class OauthDialogHandler extends Handler {
    final OauthDialog dialog;

    public OauthDialogHandler(OauthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1 && OauthDialog.a(this.dialog) != null) {
            OauthDialog.a(this.dialog).setVisibility(8);
        }
        if (msg.what == 2) {
        }
    }
}
