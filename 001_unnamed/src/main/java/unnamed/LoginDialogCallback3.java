/*
 * Dialog callback for MineFragment: confirming opens the login screen, and cancelling does
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

public class LoginDialogCallback3 implements DialogCommDoneCallback {

	final MineFragment fragment;

	public LoginDialogCallback3(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), LoginAty.class);
        // Because it is started for a result with request code 121, the outcome comes back to the
        // fragment's onActivityResult under that code.
        fragment.startActivityForResult(intent, 121);
    }

    @Override
    public void dialogCommCancel() {
    }

}
