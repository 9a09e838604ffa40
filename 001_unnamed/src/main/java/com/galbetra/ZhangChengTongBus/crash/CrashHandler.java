/*
 * Installs an uncaught-exception handler for the whole process. On a crash it reports the
 * throwable to MobclickAgent, adds its stack trace and every readable Build field to crashInfo,
 * and schedules a CrashTimerTask for 40 seconds later. In debug mode it also appends that text to
 * a timestamped log file on external storage. init must run first: it stores the context that
 * reporting and file naming use, and it remembers the previous default handler so the crash can be
 * passed on after collection. crashInfo and crashCause belong to the one shared instance, and
 * crashInfo is only ever appended to, so it keeps growing across calls.
 */
package com.galbetra.ZhangChengTongBus.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Timer;

import unnamed.CrashTimerTask;

/**
 * Crash处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public final static String TAG = "CrashHandler";

	/** 系统默认的UncaughtException处理类 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/** 单例模式 */
	private static CrashHandler instance;
	/** 上下文对象 */
	private Context context;
	/** 错误设备信息 */
	private String crashInfo = "";
	/** 错误原因 */
	private String crashCause = "";

	/** 获取CrashHandler实例 */
	public static CrashHandler getInstance() {
		// Creates the instance lazily on the first call; later calls return the same object.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		// The context is kept for MobclickAgent reporting and for the package name in the log
		// path, so init has to run before any crash is handled.
		this.context = context;
		// 获取系统默认的UncaughtException处理器（再次init时不取自己，否则转交时无限递归）
		if (Thread.getDefaultUncaughtExceptionHandler() != this)
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// After the crash info is collected, the default handler is invoked so the process is
		// terminated as usual.
		if (handleException(ex) && defaultHandler != null) {
			// 交由系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
		    	// This branch runs only when init captured no previous default handler, because
		    	// handleException always returns true; in that case the crash is not passed on.
		    	handleCrash();
		}
	}

	/**
	 * Static entry that runs handleCrash on the instance it is given, so that instance must not be
	 * null.
	 */
	public static void notifyCrash(CrashHandler instance) {
        instance.handleCrash();
    }
	
	/**
	 * Synchronized on the instance, so calls through notifyCrash and uncaughtException run one at
	 * a time.
	 */
	private synchronized void handleCrash(){
	}
	
	/**
	 * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
	 * 
	 * @param ex
	 * @return 始终返回true
	 */
	private boolean handleException(final Throwable ex) {
		//再向友盟发送报告啦
		MobclickAgent.reportError(context, ex);
		// A null throwable skips all collection, even though it has already been passed to
		// reportError above; the method still returns true.
		if (ex != null) {
			// 收集异常堆栈信息
			crashInfo += getStackTraceText(ex);
			// 收集设备参数信息
			collectCrashDeviceInfo(context);
			// 40s后执行定时任务
			Timer t = new Timer();
			// Each handled crash creates a new Timer whose task holds this handler and runs once
			// after 40000 ms.
			t.schedule(new CrashTimerTask(this), 40000L);
			// The file is written only in debug mode, and saveCrashLog adds its own conditions on
			// top of that.
			if (DebugUtils.isDebug) {
				// 保存日志文件
				saveCrashLog();
			}
			// Prints the whole accumulated crashInfo, which includes text from any earlier crash
			// handled by the same instance.
			DebugUtils.printErrorInfo("Crash", crashInfo);
		}
		return true;
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param context
	 */
	public void collectCrashDeviceInfo(Context context) {
		// get(null) reads the static fields; a field that throws is logged and skipped, so one
		// failure does not stop the loop. For example, a field MODEL with value X appends
		// [MODEL:X].
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				crashInfo += "[" + field.getName() + ":" + field.get(null) + "]";
				if (DebugUtils.isDebug) {
					Log.d(TAG, field.getName() + " : " + field.get(null));
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while collect crash info", e);
			}
		}
	}

	/**
	 * 获取异常堆栈文本
	 * 
	 * @param ex
	 * @return
	 */
	private String getStackTraceText(Throwable ex) {
		// Collects the full trace of ex and then, by following getCause, the trace of each cause
		// in turn, all into one string.
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			 crashCause = cause.toString();
			DebugUtils.printErrorInfo("Crash", "FIND_ERROR_COUSE cause = " + crashCause + "\\\\\\\\\\" + "end--cause");
			cause = cause.getCause();
		}
		Log.e(TAG, "crash: ", ex);
		String result = writer.toString();
		printWriter.close();
		// Finds the first colon, and crashCause becomes everything before it. For example,
		// "java.lang.IllegalStateException: bad" gives "java.lang.IllegalStateException". This
		// replaces the value set inside the loop above.
		int i;
		for ( i = 0; i < result.length(); i++) {
			if (result.charAt(i) == ':') {
				DebugUtils.printErrorInfo("Crash", "i = " + i);
				break;
			}
		}
		// 未找到冒号时取空串
		if (i >= result.length()) {
			i = 0;
		}
		DebugUtils.printErrorInfo("carsh", result);
		crashCause = result.substring(0, i);
		return result;
	}

	/**
	 * 保存错误日志
	 */
	private void saveCrashLog() {
		// 保存错误日志
		if (defaultHandler == null) {
			// No log file is written when init found no previous default handler.
			return;
		}
		// If external storage is not mounted, the method does nothing.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			String filePath = SystemUtils.getSDCardPath() + "/" + context.getPackageName();
			File dir = new File(filePath);
			if (!dir.exists()) {
				// The result of mkdirs is only printed, and the write below is attempted either
				// way.
				dir.mkdirs();
				if (dir.exists())
					System.out.println("mk success!");
				else
					System.out.println("mk fail!");
			}
			String fullTime = TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss");
			DebugUtils.printErrorInfo("Crash", "local full time = " + fullTime);

			// The file name is the current time to the second plus ".log". Append mode means two
			// crashes in the same second share one file.
			File file = new File(filePath, fullTime + ".log");
			String time = fullTime;
			// The entry has the form "\n****BRAND****\n<time>-->[\n<crashInfo>\n]".
			String errWrapped = "\n" + "****" + android.os.Build.BRAND + "****" 
									+ "\n" + time + "-->[" + "\n" + crashInfo + "\n" + "]";
			// A write failure is printed and swallowed.
			try {
				FileWriter fos = new FileWriter(file, true);
				fos.write(errWrapped);
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
