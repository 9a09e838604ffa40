/*
 * Fetches HTTP content from the URL given at construction and returns it as an InputStream, or
 * null on a non-200 reply or an exception. GET requests use an HttpURLConnection from
 * checkNetType, which goes through the system default proxy while mobile data is active. POST
 * requests use a new Apache DefaultHttpClient per call with UTF-8 form-encoded parameters.
 * Failures can show a toast through the Context, which must be an Activity.
 */
package com.galbetra.androidapi.net;

import android.app.Activity;
import android.content.Context;
import android.net.Proxy;

import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SystemUtil;
import com.galbetra.androidapi.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class GalbetraBaseNetwork {
	private Context context;
	private String url;
	private static final String AUTH_KEY = "Authorization";
	private static final String METHOD_GET = "GET";
	/**
	 * When true, getWebContent toasts on a non-200 reply or an exception; getWebWithoutAuth toasts
	 * on exceptions whatever this holds.
	 */
	private boolean isShowErr;

	public GalbetraBaseNetwork(Context context, String url, boolean isShowErr) {
		this.url = url;
		this.context = context;
		this.isShowErr = isShowErr;
	}

	/**
	 * Sends auth_key as the Authorization header and returns the connection's live stream; the
	 * connection is not disconnected here, so the caller reads and closes it.
	 */
	protected InputStream getWebContent(String auth_key) {
		HttpURLConnection conn = null;
		try {
			URL urlGet = new URL(url);
			DebugUtil.printDebugInfo(new StringBuilder("url--->")
					.append(url).toString());

			conn = checkNetType(urlGet, conn, context);
			conn.setRequestProperty(AUTH_KEY, auth_key);
			conn.setRequestMethod(METHOD_GET);
			// Only the connect timeout is set; no read timeout is configured.
			conn.setConnectTimeout(20000);
			DebugUtil
					.printDebugInfo(new StringBuilder("responeCode:")
							.append(conn.getResponseCode()).toString());
			// getResponseCode sends the request; any status other than exactly 200, such as 204,
			// gives null.
			if (conn.getResponseCode() != 200) {
				if (isShowErr)
					showErr();
				return null;
			}
			return conn.getInputStream();
		} catch (Exception e) {
			if (isShowErr)
				showErr();
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Sends no Authorization header and allows a 60000 ms connect timeout; a non-200 reply returns
	 * null without a toast.
	 */
	protected InputStream getWebWithoutAuth() {
		HttpURLConnection conn = null;
		try {
			URL urlGet = new URL(url);
			conn = checkNetType(urlGet, conn, context);

			conn.setRequestMethod(METHOD_GET);

			conn.setConnectTimeout(60000);
			if (conn.getResponseCode() != 200) {
				return null;
			}
			return conn.getInputStream();
		} catch (Exception e) {
			showErr();
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * The toast is posted with runOnUiThread; if context is not an Activity, the cast fails, the
	 * exception is printed and no toast appears.
	 */
	private void showErr() {
		try {
			((Activity) context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ToastUtil.showToast(context, "网络错误");

				}
			});
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The whole reply body is read into a string before returning, so the caller gets an in-memory
	 * stream rather than an open network stream.
	 */
	protected InputStream getContentWithPOST(List<NameValuePair> params) {
		HttpResponse httpResponse;
		HttpPost httpRequest = new HttpPost(url.toString());

		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			httpResponse = new DefaultHttpClient().execute(httpRequest);

			int response = httpResponse.getStatusLine().getStatusCode();
			DebugUtil.printDebugInfo(new StringBuilder("发送错误请求responseCode:")
					.append(response).toString());
			if (httpResponse.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			String strResult = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
			// The body is decoded with the reply's charset (UTF-8 when none is given) and handed on
			// as UTF-8 bytes.
			InputStream in = new ByteArrayInputStream(strResult.getBytes(HTTP.UTF_8));
			return in;

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Posts to the url argument, not the stored field, and only logs the reply.
	 */
	protected void sendInfo(String url, List<NameValuePair> params,
			boolean isErr) {

		HttpPost httpRequest = new HttpPost(url);
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			// With isErr the connect timeout is 2500 ms; otherwise the client's defaults apply.
			if (isErr) {
				defaultHttpClient.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 2500);
			}
			HttpResponse httpResponse = defaultHttpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				DebugUtil.printDebugInfo("send = " + strResult);
			} else {
				DebugUtil.printDebugInfo(new StringBuilder("运行记录返回httpcode:")
						.append(httpResponse.getStatusLine().getStatusCode())
						.toString());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// On mobile data, connects through the system's default proxy if one is set.
	private HttpURLConnection checkNetType(URL urlGet, HttpURLConnection conn,
			Context context) throws IOException {
		// The conn argument is only overwritten, so its incoming value has no effect.
		if (SystemUtil.isMobileActive(context)) {
			String proxyHost = Proxy.getDefaultHost();

			if (proxyHost == null) {
				conn = (HttpURLConnection) urlGet.openConnection();
			} else {
				// The host and port both come from the system's default proxy settings.
				int proxyPort = Proxy.getDefaultPort();
				java.net.Proxy proxy = null;
				proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP,
						new InetSocketAddress(proxyHost, proxyPort));

				if (proxy != null) {
					conn = (HttpURLConnection) urlGet.openConnection(proxy);
				}
			}
		} else {
			conn = (HttpURLConnection) urlGet.openConnection();
		}
		return conn;
	}
}
