/*
 * Checks the server for a newer app version on a background thread, then on the UI thread either
 * shows a confirm dialog or reports through UpdateCallback that there is none. When the user
 * confirms, the url of the stored latestVersion is handed to UpgradeService. showUpdateDialog must
 * run before dialogCommConfirm because it sets latestVersion.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.UpdateCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.service.UpgradeService;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.connection.galbetraApi.VersionNetWork;

public class UpdataAsync extends AsyncTask<Object, Integer, Version> implements
        DialogCommDoneCallback, IValueNames {
    private Context context = null;

    /**
     * When true the check is silent: results are filtered by the upgrade flag, and a failed or
     * empty check produces no toast and no noNewerVersion call.
     */
    private boolean autoCheck = false;

    private Version latestVersion = null;
    private UpdateCallback callback;
    private String updateType;

    public UpdataAsync(Context context, boolean autoCheck,
            UpdateCallback callback, String updateType) {
        this.context = context;
        this.autoCheck = autoCheck;
        this.callback = callback;
        this.updateType = updateType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Version doInBackground(Object... params) {
        // A cancelled task, a null context or any exception from the request all yield null, which
        // onPostExecute handles like "no newer version".
        if (!isCancelled()) {
            try {
                if (context != null) {
                    return new VersionNetWork(context, false).getData();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Version result) {
        if (result != null && result.version != null) {
            if (autoCheck) {// 若为自动检查版本
                // Upgrade "1" always prompts, and "2" prompts only if SystemUtils.isUpdateVersion
                // accepts result.version. Any other value shows nothing and calls no callback.
                if (result.upgrade.equals("1")) {
                    showUpdateDialog(result);
                } else if (result.upgrade.equals("2")) {
                    if (SystemUtils.isUpdateVersion(context, result.version)) {
                        showUpdateDialog(result);
                    }
                }
            } else {
                showUpdateDialog(result);
            }
        } else {
            // Only non-automatic checks react to a null result. The toast appears only for
            // "manual_update_version", but every non-automatic check gets noNewerVersion.
            if (!autoCheck) {
                if (updateType.equals("manual_update_version")) {
                    ToastUtil.showToast(context, R.string.more_updata);
                }
                callback.noNewerVersion();
            }
        }
    }

    private void showUpdateDialog(Version result) {
        // Stored before the dialog opens so that dialogCommConfirm can read its url.
        latestVersion = result;
        callback.haveNewerVersion();
        if (updateType.equals("auto_update_version")) {
            new DialogComm(context, this, DialogTypeEnum.DialogMain).show("",
                    "" + result.msg);
        } else {

            new DialogComm(context, this, DialogTypeEnum.DialogMain).show("",
                    "" + result.msg);
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dtype) {
        // 开启先下载更新包
        Intent intent = new Intent(context, UpgradeService.class);
        // The download url travels to UpgradeService in the "intent_updata" extra.
        intent.putExtra("intent_updata", latestVersion.url);
        context.startService(intent);
    }

    @Override
    public void dialogCommCancel() {

    }

}
