/*
 * Timer task that logs that the crash information failed to send, then passes the held handler to
 * CrashHandler.notifyCrash.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.crash.CrashHandler;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;

import java.util.TimerTask;

public class CrashReportTimerTask extends TimerTask {
	final CrashHandler handler;
	public CrashReportTimerTask(CrashHandler crashHandler){
		this.handler = crashHandler;
	}
	@Override
	public void run() {
		DebugUtils.printErrorInfo("Crash", "！！！！！！！错误信息未发送成功");
		CrashHandler.notifyCrash(handler);
	}
}
