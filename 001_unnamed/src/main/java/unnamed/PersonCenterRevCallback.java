/*
 * Retrofit callback for a profile update sent from the personal centre screen. It reports the
 * outcome to the user as a toast, using the body's own success flag to choose the message. A
 * failed call, such as a network error, shows nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.PersonCenterRevRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接受更新服务器同步结果
 */
public class PersonCenterRevCallback implements Callback<PersonCenterRevRepo> {
    final PersonCenterAty activity;

    public PersonCenterRevCallback(PersonCenterAty activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PersonCenterRevRepo> call, Response<PersonCenterRevRepo> response) {
        // A response with no body shows the HTTP status message.
        PersonCenterRevRepo body = response.body();
        if (body == null) {
            ToastUtil.showToast(PersonCenterAty.getUploadContext(activity), response.message());
            return;
        }
        // A successful body shows the pet_name_success text; any other body shows the error
        // message the server put in it.
        if (body.isSuccess()) {
            ToastUtil.showToast(PersonCenterAty.getPickerContext(activity), R.string.pet_name_success);
        } else {
            ToastUtil.showToast(PersonCenterAty.getUploadContext(activity),
                    body.getErrMsg());
        }
    }

    /**
     * Failures end here with no toast and no retry.
     */
    @Override
    public void onFailure(Call<PersonCenterRevRepo> call, Throwable t) {
    }
}
