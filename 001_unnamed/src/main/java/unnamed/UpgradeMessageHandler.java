/*
 * Handler that turns numbered upgrade messages into notifications from the UpgradeService, or, for
 * failure codes, into a toast followed by stopping the service.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.service.UpgradeService;

/** 升级消息处理器 */
public class UpgradeMessageHandler extends Handler {
    final UpgradeService upgradeService;

    public UpgradeMessageHandler(UpgradeService upgradeService) {
        this.upgradeService = upgradeService;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1, 2, 3, 5 and 6 are handled; 4 and every other code fall to default and are
        // ignored.
        switch (msg.what) {
            case 1: // 下载过程中
                // arg1 and arg2 go straight to notifyProgress unchanged.
                UpgradeService.notifyProgress(upgradeService, msg.arg1, msg.arg2);
                break;
            case 2: // 下载结束
                // The download entry is set to -1 before the completion notice is sent.
                upgradeService.EditCommit("download", -1);
                UpgradeService.notifyComplete(upgradeService);
                break;
            case 3: // 更新过程出异常
                Toast.makeText(upgradeService, "更新过程出现异常\n请重新检测更新", Toast.LENGTH_SHORT).show();
                upgradeService.stop();
                break;
            case 5: // 连接服务端失败
                Toast.makeText(upgradeService, "连接服务端失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                upgradeService.stop();
                break;
            case 6: // 服务端响应失败
                Toast.makeText(upgradeService, "服务端响应失败，请稍后再试", Toast.LENGTH_SHORT).show();
                upgradeService.stop();
                break;
            default:
                break;
        }
    }
}
