/*
 * Handles the Retrofit reply to a login request from LoginAty. A missing body shows the HTTP code
 * and message; a successful body stores the user id app-wide and asks the activity to load that
 * user's info; a server-side failure logs the error code and message and shows the matching
 * ErrorEnum text. The loading dialog is hidden on every path except success, where the follow-up
 * user-info load goes on.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.LoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.ErrorEnum;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.androidapi.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<LoginRevRepo> {

    final LoginAty loginAty;

    public LoginResponseCallback(final LoginAty a) {
        loginAty = a;
    }

    @Override
    public void onResponse(final Call<LoginRevRepo> call, final Response<LoginRevRepo> resp) {
        // body() is null for non-2xx responses, so that case is handled first.
        LoginRevRepo r = resp.body();
        if (r == null) {
            LoadingUIHelper.hideDialogForLoading();
            ToastUtil.showToast(LoginAty.getContext(loginAty), resp.code() + " " + resp.message());
            return;
        }
        if(r.isSuccess()) {
            // The id is set on MyApplication before loadUserInfo is called with that same id.
            MyApplication.setUserId(r.getUserId());
            LoginAty.loadUserInfo(loginAty, r.getUserId());
        } else {
            loginAty.logError("code=" + r.getErrCode());
            loginAty.logError("msg=" + r.getErrMsg());
            LoadingUIHelper.hideDialogForLoading();
            ToastUtil.showToast(LoginAty.getContext(loginAty), ErrorEnum.valueOf(r.getErrCode()).toString());
        }
    }

    @Override
    public void onFailure(final Call<LoginRevRepo> call, final Throwable t) {
        // Transport failures are logged, the loading dialog is hidden and the user is told.
        t.printStackTrace();
        LoadingUIHelper.hideDialogForLoading();
        // String.valueOf turns a null exception message into the text "null" rather than passing
        // null to the toast.
        ToastUtil.showToast(LoginAty.getContext(loginAty), String.valueOf(t.getMessage()));
    }
}
