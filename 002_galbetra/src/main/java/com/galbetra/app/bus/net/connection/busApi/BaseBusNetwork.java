/*
 * Base for the bus API requests. The constructor takes the base URL and auth secret from the
 * city's API settings; subclasses then append an endpoint and query to url, fetch a stream and
 * hand it to a parser. getSuccess and getInfo report through that parser, falling back to -1 and
 * an empty string when no stream arrived. Requests go through a proxy on WAP networks, and
 * failures can show a toast on the UI thread.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.app.Activity;
import android.content.Context;

import com.galbetra.androidapi.secre.DES;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.BaseParser;
import com.galbetra.app.bus.util.APNManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public abstract class BaseBusNetwork implements IValueNames {
	public BaseBusNetwork(Context context, City city, boolean isShowErr) {
		super();
		this.context = context;
		this.city = city;
		// initData runs before isShowErr is assigned; it does not read that flag.
		initData();
		this.isShowErr = isShowErr;
	}
	/**
	 * Without a city or API settings, BASE_URL and url stay empty strings. Subclasses then build a
	 * URL with no scheme, new URL throws inside getWebContent, and that method returns null.
	 */
	public void initData(){
		if(city!=null&&city.api!=null){
			this.BASE_URL = city.api.url;
			this.url = BASE_URL;
			// The stored auth value goes through DES.Des and is sent as a Basic Authorization
			// header.
			this.AUTH_SECRET = "Basic "+DES.Des(city.api.auth);
		}
	}

	public abstract Object getData();
	protected BaseParser parser;

	/**
	 * -1 means no parser exists, because no response stream was obtained.
	 */
	public int getSuccess() {
		if (parser != null)
			return parser.getSuccess();
		return -1;
	}

	public String getInfo() {
		if (parser != null)
			return parser.getMessage();
		return "";
	}
	protected City city;
	
	protected String BASE_URL = "";
	protected String AUTH_SECRET = "";
	protected String params_sign = "sign=";
	protected String params_cityId = "cityId=";
	protected String params_userId = "userId=";
	protected String params_catagory = "catagory=";
	protected String params_pageSize = "pageSize=";
	protected String params_pageIndex = "pageIndex=";
	protected String ACCEPT_ENCODING = "Accept-Encoding";
	protected String GZIP = "gzip";
	protected boolean isShowErr;
	/**
	 * Field initialisers run before the constructor body, so url starts as "" and initData then
	 * replaces it; subclasses append to it after super returns.
	 */
	protected String url = BASE_URL;
	protected Context context;

	 public static final String METHOD_GET = "GET";
	 public static final String AUTH_KEY = "Authorization";

	/**
	 * Sends a GET with auth and gzip headers and a 20 s connect timeout. It returns the body
	 * stream, gunzipped when the server reports gzip, or null on a non-200 status or any
	 * exception.
	 */
	protected InputStream getWebContent(String encode) {
		InputStream input = null;
		try {
			URL url = new URL(this.url);
			HttpURLConnection con = null;
			con = checkNetType(url, con, context);
			con.setRequestProperty(AUTH_KEY, AUTH_SECRET);
			con.setRequestProperty(ACCEPT_ENCODING, GZIP);
			con.setRequestMethod(METHOD_GET);
			con.setConnectTimeout(20*1000);
			// getResponseCode sends the request, so every header and setting above must come
			// before it.
			if (con.getResponseCode() == 200) {
				// Calling equalsIgnoreCase on the constant means a missing Content-Encoding (null)
				// is simply treated as plain.
				if (GZIP.equalsIgnoreCase(con.getContentEncoding())) {
					input = new GZIPInputStream(con.getInputStream());
				} else {
					input = con.getInputStream();
				}
			}else{
				if (isShowErr) {
					showErr();
				}
			}
		} catch (Exception e) {
			if (isShowErr) {
				showErr();
			}
			e.printStackTrace();
		}
		return input;
	}
	/**
	 * Like getWebContent but without the Authorization header and with a 60 s connect timeout. A
	 * non-200 status returns null with no toast, while an exception always shows one regardless of
	 * isShowErr.
	 */
	protected InputStream getWebWithoutAuth(String encode) {
		InputStream input = null;
		try {

			URL url = new URL(this.url);
			HttpURLConnection con = null;
			con = checkNetType(url, con, context);
			con.setRequestMethod(METHOD_GET);
			con.setRequestProperty(ACCEPT_ENCODING, GZIP);
			con.setConnectTimeout(1000*60);

			if (con.getResponseCode() != 200) {
				return null;
			}
			if (GZIP.equalsIgnoreCase(con.getContentEncoding())) {
				input = new GZIPInputStream(con.getInputStream());
			} else {
				input = con.getInputStream();
			}
		} catch (Exception e) {
			showErr();
			e.printStackTrace();
		}
		return input;
	}
	
	/**
	 * Posts the toast to the UI thread; if context is not an Activity, the cast fails, the error
	 * is printed and no toast shows.
	 */
	private void showErr() {
		try {
			Runnable rb = new Runnable() {
				public void run() {
					ToastUtil
							.showToast(context, "读取失败");
				}
			};
			((Activity) context).runOnUiThread(rb);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the pairs form-encoded as UTF-8 to url, reads a 200 reply into a string and returns it
	 * as a byte stream; any other status or exception gives null.
	 */
	protected InputStream getContentWithPOST(List<NameValuePair> nameValuePairs) {
		HttpPost httpRequest = new HttpPost(url.toString());
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(
					nameValuePairs, "UTF-8"));
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			httpResponse.getStatusLine().getStatusCode();
			if (httpResponse.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			// Decoded with the reply's charset (UTF-8 when none is given) and handed on as UTF-8 bytes.
			InputStream in = new ByteArrayInputStream(strResult.getBytes("UTF-8"));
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
	 * POSTs to the url argument rather than the field. The 2.5 s connect timeout is applied only
	 * when isShowErr is true, a 200 reply body is read and discarded, and errors are only printed.
	 */
	protected void sendInfo(String url, List<NameValuePair> nameValuePair,
			boolean isShowErr) {
		HttpPost httpRequest = new HttpPost(url);
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			if (isShowErr) {
				defaultHttpClient.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 2500);
			}
			HttpResponse httpResponse = defaultHttpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The con passed in is overwritten. On a WAP network the connection goes through the APN's
	 * HTTP proxy; otherwise it opens directly.
	 */
	private HttpURLConnection checkNetType(URL url, HttpURLConnection con,
			Context context) throws IOException {
		APNManager apnManager = new APNManager(context);
		if (apnManager.isWapNetwork()) {
			Proxy proxy = new Proxy(java.net.Proxy.Type.HTTP,
					new InetSocketAddress(apnManager.getProxy(),
							apnManager.getProxyPort()));
			con = (HttpURLConnection) url.openConnection(proxy);
		} else {
			con = (HttpURLConnection) url.openConnection();
		}
		return con;
	}

}
