package com.galbetra.androidapi;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SystemUtil;
import com.galbetra.androidapi.util.TimeUtil;
import com.galbetra.androidapi.util.ToastUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handler for uncaught exceptions thrown by any thread.<br>
 * Implements java.lang.Thread.UncaughtExceptionHandler.<br>
 * Singleton: obtain it with getInstance(), install it with init().
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	public static final String TAG = "CrashHandler";
	// the system's previous default handler
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private static CrashHandler INSTANCE;
	private Context mContext;
	// collected error information
	private String mErrInfo = "";
	// error type
	private String mErrorType = "";
	
	private CrashHandler(){}
	/** Returns the singleton instance */
	public static CrashHandler getInstance(){
		// Not synchronized, so two threads calling this at once could each create an instance.
		if(INSTANCE == null){
			INSTANCE = new CrashHandler();
		}

		return INSTANCE;
	}

	/**
	 * Installs this handler as the default uncaught exception handler
	 * @param context
	 */
	public void init(Context context){
		mContext = context;
		// Captured before replacing it so the previous handler can still be delegated to, and so
		// saveLogFile can check it is non-null.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		// When handleException returns true, which it always does here, the previous handler is
		// never called and the process is killed through stop() instead.
		if(!handleException(ex) && mDefaultHandler != null){
			mDefaultHandler.uncaughtException(thread, ex);
		}else{
			stop();
		}
	}

	/**
	 * Finishes every tracked activity and then kills this process; nothing after killProcess runs.
	 */
	synchronized final void stop() {
		ToastUtil.cancelToast();
		int i;
		for (i = 0; i < GalbetraBaseActivity.activityList.size(); i++) {
			GalbetraBaseActivity.activityList.get(i).finish();
		}
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	/**
	 * Collects the error and device information and logs it
	 * @param ex
	 * @return always true
	 */
	private boolean handleException(Throwable ex){
		if(ex !=null){

			// Appends rather than assigns, so a second crash handled by this instance carries the
			// earlier stack trace too.
			mErrInfo += saveCrashInfoToFile(ex);
			// collect device parameters
			collectCrashDeviceInfo(mContext);
			// The timer fires after 40000 ms, but stop() kills the process right after this
			// returns, so the task normally never runs.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					DebugUtil.printDebugInfo("bug has been fixed" );
				}
			}, 40000);
			if (DebugUtil.isDebug) {// in debug mode the error is saved to a local file

				saveLogFile();

			}
			DebugUtil.printDebugInfo(mErrInfo);
			return true;
		}
		return true;
	}


	/**
	 * Collects device information from the Build fields
	 *
	 * @param ctx
	 */
	public void collectCrashDeviceInfo(Context ctx) {
		// Reads every static field of Build reflectively; a field that cannot be read is logged
		// and skipped, so one failure does not lose the rest.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				mErrInfo +=  "[" + field.getName() + ":" + field.get(null)
						+ "]";
				if (DebugUtil.isDebug) {
					Log.d(TAG, field.getName() + " : " + field.get(null));
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while collect crash info", e);
			}
		}
	}

	/**
	 * Builds the stack trace text of the exception and all its causes
	 *
	 * @param ex
	 * @return	the stack trace text
	 */
	private String saveCrashInfoToFile(Throwable ex) {

		StringWriter stw = new StringWriter();
		PrintWriter pw = new PrintWriter(stw);
		ex.printStackTrace(pw);
		Throwable cause = ex.getCause();
		// walk down to the root cause
		while (cause != null) {
			cause.printStackTrace(pw);
			// Overwritten on each step, and then again below, so the value from the cause loop
			// never survives.
			mErrorType = cause.toString();
			DebugUtil.printDebugInfo("FIND_ERROR_COUSE cause = " + mErrorType + "\\\\\\\\\\end--cause");
			cause = cause.getCause();
		}

		String result = stw.toString();
		pw.close();
		int i = 0;
		// Finds the first colon; the text before it becomes the error type, for example
		// "java.lang.NullPointerException: msg" gives "java.lang.NullPointerException".
		for (i = 0; i < result.length(); i++) {
			if (result.charAt(i) == ':') {
				DebugUtil.printDebugInfo("i = " + i);
				break;
			}
		}
		// without a colon the error type is empty
		if (i >= result.length()) {
			i = 0;
		}
		mErrorType = result.substring(0, i);
		return  result;
	}
	/** Appends the error to a local log file */
	private void saveLogFile() {

		// Without a previous default handler no log file is written.
		if (mDefaultHandler == null) {
			return;
		}

		String state = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(state)){

			// create the log directory
			String savePath = SystemUtil.getSDCardPath() + "/" + mContext.getPackageName();
			File dir = new File(savePath);

			if(!dir.exists()){
				dir.mkdirs();
				if(dir.exists()){
					System.out.println("mk success!");
				}else{
					System.out.println("mk fail!");
				}
			}
			// one log file per day
			String time = TimeUtil.getCurTime("yyyy_MM_dd");
			DebugUtil.printDebugInfo("local full time = " + time);
			//save the error message to a local file
			File file = new File(savePath +"/"+ time + ".log" );

			// build the entry, including the phone brand
			StringBuilder stringBuilder = new StringBuilder();

			stringBuilder.append( "\n" + "****" + Build.BRAND+ "****" +"\n");

			stringBuilder.append(time + "-->["+ "\n");

			stringBuilder.append(mErrInfo + "\n" +"]");

			String fileContent = stringBuilder.toString();
			try
			{
				boolean append = true;
				// Opened in append mode so several crashes on the same day accumulate in one file.
				FileWriter fileWriter = new FileWriter(file, append); // append to the file
				fileWriter.write(fileContent);
				fileWriter.flush();
				fileWriter.close();

			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}

}
