/*
 * Retrofit callback for a nickname change. On a successful body it shows a toast and returns the
 * new name to the calling screen, then closes the activity. On a failed body it shows the server's
 * error and the screen stays open. A null body or a failed call does nothing.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.Repo.Rev.PersonCenterRevRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetNameUpdateCallback implements Callback<PersonCenterRevRepo> {
    final ModifyPetNameAty activity;
    final String petName;

    public PetNameUpdateCallback(ModifyPetNameAty activity, String petName) {
        this.activity = activity;
        this.petName = petName;
    }

    @Override
    public void onResponse(Call<PersonCenterRevRepo> call, Response<PersonCenterRevRepo> response) {
        PersonCenterRevRepo body = response.body();
        // With no body there is no success flag to read, so nothing is shown.
        if (body == null) return;

        if (body.isSuccess()) {
            ToastUtil.showToast(ModifyPetNameAty.getContext(activity), R.string.pet_name_success);

            Intent intent = new Intent();
            intent.putExtra("pet_name", petName);
            // The calling screen must check result code 888 and read the pet_name extra to get the
            // new name.
            activity.setResult(888, intent);
            activity.finish();
        } else {
            ToastUtil.showToast(ModifyPetNameAty.getHostContext(activity),
                    body.getErrMsg());
        }
    }

    @Override
    public void onFailure(Call<PersonCenterRevRepo> call, Throwable t) {
    }
}
