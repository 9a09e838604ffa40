/*
 * Downloads an update package from the URL in the "intent_updata" extra into downloadDir, shows
 * progress in a notification and then offers the file for install. onHandleIntent posts the start
 * notification and chooses startDownload for a fresh fetch, or resumeDownload when the "download"
 * preference holds a positive byte count. Both paths save progress to preferences after each chunk
 * and post handler messages: 1 for progress with bytes so far and total, 2 when done, and 3, 5 or
 * 6 on failures. The static updateProgress and onDownloadFinished lead to showProgress and
 * showInstallPrompt.
 */
package com.galbetra.app.bus.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.activity.BusMainFragmentActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.ActivityCallback;
import unnamed.LogUtil;
import unnamed.PrefUtils;
import unnamed.UpgradeHandler;

/********************
 * 下载
 * 
 *
 */
public class UpgradeService extends IntentService implements ActivityCallback {
	/**
	 * Preference key for bytes written so far; onHandleIntent reads it to pick a fresh or a
	 * resumed download.
	 */
	private final String downloadKey = "download";
	/**
	 * Preference key for the total size; startDownload saves it and resumeDownload reuses it.
	 */
	private final String newSizeKey = "NEWSIZE";
	private final String rangeHeader = "range";
	private final String userAgentHeader = "user-agent";
	private final String userAgentValue = "netfox";
	/**
	 * Byte offset to resume from; it comes from preferences and goes back to 0 when the server
	 * sends the whole body.
	 */
	private int downloadedSize;
	private String downloadUrl = "";
	/**
	 * Last path segment of the URL; the local file is downloadDir plus this name.
	 */
	private String fileName = "";

	private NotificationManager notificationManager;
	/**
	 * Shared by the start, progress and install notifications; onDestroy clears it, so
	 * showProgress rebuilds it when it is null.
	 */
	private Notification notification;

	public UpgradeService() {
		super("doudou_upgrade");
	}
	
	public UpgradeService(String name) {
		super(name);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		notification = null;
		notificationManager = null;
	}
	
	/**
	 * Needs notificationManager from onCreate; it cancels all of the app's notifications, then
	 * stops the service.
	 */
	public void cancelAndStop() {
		notificationManager.cancelAll();
		stopSelf();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {

		try {
			downloadUrl = intent.getStringExtra("intent_updata");
			// Keeps what follows the last slash, so a URL ending in /files/bus.apk gives bus.apk.
			fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
			if (downloadUrl == null || "".equals(downloadUrl)) {
				handler.sendEmptyMessage(5);
				return;
			}
			if (downloadUrl != "" && downloadUrl != null) {
				showStartNotification();
				// A missing key reads as -1, so a missing or zero count starts over and any
				// positive count resumes.
				downloadedSize = PrefUtils.getInt(this, downloadKey, -1);
				if (downloadedSize == -1 || downloadedSize <= 0) {
					startDownload();
				} else {
					resumeDownload();
				}
			}
		} catch (Exception E) {
			E.printStackTrace();
			handler.sendEmptyMessage(5);
		}

	}

	/**
	 * A file whose length equals the expected size counts as complete and sends message 2, so the
	 * caller can return early; a missing file or a size mismatch gives false.
	 */
	public boolean isDownloaded(int newSize) {
		File f = new File(downloadDir + fileName);
		if (f.exists() && newSize == f.length()) {
			handler.sendEmptyMessage(2);
			return true;
		} else {
			return false;
		}
	}

	public void resumeDownload() {
		RandomAccessFile raf = null;
		BufferedInputStream bis = null;
		
		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection conn;
			// Uses the size that startDownload saved; if none was saved, it asks the server over
			// an extra connection.
			int newSize = PrefUtils.getInt(this, newSizeKey, -1);
			if (newSize == -1 || newSize <= 0) {
				newSize = url.openConnection().getContentLength();
			}
			if (isDownloaded(newSize)) {
				return;
			}
			conn = (HttpURLConnection) url.openConnection();
			// Requests the bytes from the saved offset onward, so an offset of 40960 gives
			// "bytes=40960-".
			conn.addRequestProperty(rangeHeader, "bytes=" + downloadedSize + "-");
			// http请求头 user-agent
			conn.addRequestProperty(userAgentHeader, userAgentValue);
			//响应请求
			int responseCode = conn.getResponseCode();
			LogUtil.log("updata service responseCode==="
					+ responseCode);
			// A 200 reply carries the whole body rather than the requested range, so writing
			// restarts at the start of the file instead of appending.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				downloadedSize = 0;
			}

			raf = new RandomAccessFile(downloadDir + fileName, "rw");
			// With a 206 reply this puts the new bytes right after the ones already on disk.
			raf.seek(downloadedSize);

			bis = new BufferedInputStream(conn.getInputStream());
			byte[] buffer = new byte[1024];

			int len;
			// The count starts at the offset, so progress and the saved count cover the whole
			// file, not only this session.
			int total = downloadedSize;
			int count = 0;
			// 开始接收服务器响应，写入到本地
			while ((len = bis.read(buffer)) != -1) {
				total += len;
				int nowCount = count;
				count += 1;
				// Progress goes out on the first read and then on every 100th read (reads 0, 100,
				// 200), which keeps notification updates few.
				if (nowCount % 100 == 0) {
					Message message = handler.obtainMessage(1, total, newSize);
					handler.sendMessage(message);
				}

				raf.write(buffer, 0, len);
				// Saved after each write, so a run that stops resumes from the last chunk actually
				// written.
				saveInt(downloadKey, total);
			}
			Message message = handler.obtainMessage(2, newSize, newSize);
			handler.sendMessage(message);

		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(5);
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
		}
	}

	/**
	 * Fresh download through Apache HttpClient that writes the file again from its first byte.
	 */
	public void startDownload() {
		HttpClient client = null;
		HttpGet get = null;
		HttpResponse response = null;
		HttpEntity entity = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			client = new DefaultHttpClient();
			get = new HttpGet(downloadUrl);
			response = client.execute(get);
			entity = response.getEntity();
			// The length is -1 when the server sends none; saving it lets a later resume skip
			// asking for it.
			final int newSize = (int) entity.getContentLength();
			saveInt(newSizeKey, newSize);

			// Checked before the body is read, so a file that is already complete is not fetched
			// again.
			if (isDownloaded(newSize)) {
				return;
			}
			if (entity != null) {
				is = entity.getContent();
				int statusCode = response.getStatusLine().getStatusCode();
				// Any status other than 200 sends message 6 and stops before the file is opened.
				if (statusCode != 200) {
					handler.sendEmptyMessage(6);
					return;
				}
			}
 
				// 读取到内存，保存到本地
				File file = new File(downloadDir + fileName);
				File fileFolder = file.getParentFile();
				// Missing parent folders are created before the stream opens; an error here sends
				// message 5.
				if (!fileFolder.exists()) {
					try {
						fileFolder.mkdirs();
						file.createNewFile();
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(5);
						return;
					}
				}

				// Opening without append truncates the file, which matches total starting at 0.
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int total = 0;
				int len;
				int count = 0;
				while ((len = is.read(buffer)) != -1) {
					total += len;
					int nowcount = count;
					count += 1;
					if (nowcount % 100 == 0) {
						Message message = handler.obtainMessage(1, total, newSize);
						handler.sendMessage(message);
					}
					fos.write(buffer, 0, len);

					// 保存已下载进度
					saveInt(downloadKey, total);
				}
				Message message = handler.obtainMessage(2, newSize, newSize);
				handler.sendMessage(message);

		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);

		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
		}
	}

	public void saveInt(String key, int value) {
		PrefUtils.putInt(this, key, value);
	}

	/**
	 * Static entry that runs the private showInstallPrompt on the given service.
	 */
	public static void onDownloadFinished(UpgradeService context) {
		context.showInstallPrompt();
	}

	/**
	 * Replaces the progress notification with one whose tap opens the downloaded package in the
	 * installer, and also opens that installer view at once.
	 */
	private void showInstallPrompt() {
		notification = new Notification(R.drawable.icon, "下载完成", System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
		contentView.setTextViewText(R.id.title, "兜兜公交");
		contentView.setViewVisibility(R.id.progress, View.INVISIBLE);
		contentView.setTextViewText(R.id.content, "下载完成,点击安装.");
		contentView.setProgressBar(R.id.progress, 100, 100, false);
		notification.contentView = contentView;

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(new File(downloadDir + fileName)), "application/vnd.android.package-archive");
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = pendingIntent;
		// Every notification here uses R.drawable.icon as its id, so each notify replaces the one
		// before instead of adding another.
		notificationManager.notify(R.drawable.icon, notification);

		File f = new File(downloadDir + fileName);
		Intent i = new Intent();
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service, not
		// from an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
		startActivity(i);
	}

	/**
	 * Static entry that runs the private showProgress on the given service.
	 */
	public static void updateProgress(UpgradeService context, int progress, int max) {
		context.showProgress(progress, max);
	}

	private void showProgress(int progress, int max) {
		if (notification == null) {
			notification = new Notification(R.drawable.icon, "正在升级", System.currentTimeMillis());
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
			notification.contentView = contentView;
		}

		RemoteViews contentView = notification.contentView;
		contentView.setTextViewText(R.id.content, "");
		// Float math keeps progress*100 from overflowing int; 51200 of 204800 shows 25%, and a
		// zero max gives NaN or infinity before the int cast.
		contentView.setTextViewText(R.id.title, "兜兜公交" + "(" + (int) (progress * 100f / max) + "%)");
		contentView.setProgressBar(R.id.progress, max, progress, false);
		notificationManager.notify(R.drawable.icon, notification);
	}

	/**
	 * Built with this service when the service is constructed; the download methods post their
	 * status codes to it.
	 */
	public Handler handler = new UpgradeHandler(this);

	/**
	 * Resets the notification to 0% before any bytes are read; a tap brings up the main activity
	 * as a launcher tap would.
	 */
	private void showStartNotification() {
		notification = new Notification(R.drawable.icon, "正在升级", System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
		contentView.setTextViewText(R.id.title, "0%");
		contentView.setTextViewText(R.id.content, "");
		contentView.setProgressBar(R.id.progress, 100, 0, false);
		notification.contentView = contentView;

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(this, BusMainFragmentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = pendingIntent;
		notificationManager.notify(R.drawable.icon, notification);
	}
}
