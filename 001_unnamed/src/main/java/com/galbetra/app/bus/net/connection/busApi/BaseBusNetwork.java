/*
 * Abstract base for requests to a city's bus API. The constructor stores the context and city, and
 * initData sets url and the Authorization value from city.api. A subclass appends its path and
 * query to url, fetches a stream through getWebContent, getWebWithoutAuth or getContentWithPOST,
 * and wraps it in a parser. getData, getSuccess and getInfo then read from that parser. On a WAP
 * network, connections go through the APN's HTTP proxy.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;

import com.galbetra.androidapi.secre.DES;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.app.bus.interfaces.ValueName;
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
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 朸客网络访问接口，基类
 */
public abstract class BaseBusNetwork implements ValueName {

	/**
	 * Stays "" until initData finds city.api; it then becomes "Basic " followed by the DES.Des
	 * output of the city's auth value.
	 */
	protected String AUTH_SECRET = "";// 验证所需的token
	protected String BASE_URL = "";
	protected String params_sign = "sign=";
	protected String params_cityId = "cityId=";
	protected String params_userId = "userId=";
	protected String params_catagory = "catagory=";
	protected String params_pageSize = "pageSize=";
	protected String params_pageIndex = "pageIndex=";

	public static final String METHOD_GET = "GET";
	public static final String AUTH_KEY = "Authorization";

	protected String ACCEPT_ENCODING = "Accept-Encoding";
	protected String GZIP = "gzip";
	public Context context;

	public BaseParser parser;
	public boolean isShowErr;
	/**
	 * Field initialisers run while BASE_URL is still "", so url starts empty; initData reassigns
	 * it when a city API is present.
	 */
	public String url = BASE_URL;

	/**
	 * 请求所在的城市
	 */
	protected City city;


	/**
	 * 构造方法参数 context上下文对象 city请求所在的城市
	 */
	public BaseBusNetwork(Context context, City city, boolean isShowErr) {
		this.context = context;
		this.city = city;
		// Must run after city is assigned, since initData reads it.
		initData();
		this.isShowErr = isShowErr;
		
	}

	public void initData() {
		// Without a city or api, url stays "" and AUTH_SECRET empty, so a subclass's appended path
		// becomes the whole URL.
		if (city != null && city.api != null) {
			BASE_URL = city.api.url;
			this.url = BASE_URL;
			this.AUTH_SECRET = "Basic " + DES.Des(city.api.auth);
		}
	}

	/**
	 * Returns -1 when no parser was created, for example when the request returned no stream.
	 */
	public int getSuccess() {
		return parser != null ? parser.getSuccess() : -1;
	}

	public String getInfo() {
		return parser != null ? parser.getMessage() : "";
	}

	/**
	 * Sends a GET with the Authorization header and a gzip request. Only a 200 reply yields a
	 * stream; every other case returns null. The caller owns the returned stream and must close
	 * it.
	 */
	public InputStream getWebContent(String charset) {
		try {
			URL tUrl = new URL(url);
			DebugUtil.printDebugInfo("url--->" + url);
			HttpURLConnection conn;
			conn = openConnection(tUrl, null, this.context);
			conn.setRequestProperty(AUTH_KEY, AUTH_SECRET);
			conn.setRequestProperty(ACCEPT_ENCODING, GZIP);
			conn.setRequestMethod(METHOD_GET);
			conn.setConnectTimeout(20000);
			// The first getResponseCode call sends the request; the second returns the cached
			// code.
			DebugUtil.printDebugInfo("responeCode:"+conn.getResponseCode());
			if (conn.getResponseCode() == 200) {
				InputStream inStream = null;
				// equalsIgnoreCase on the constant copes with a missing Content-Encoding (null)
				// without throwing; only a gzip reply is wrapped for unzipping.
				if (GZIP.equalsIgnoreCase(conn.getContentEncoding())) {
					inStream = new GZIPInputStream(conn.getInputStream());
				} else {
					inStream = conn.getInputStream();
				}
				return inStream;
			}
			if (isShowErr) {
				onRequestError();
			}
		} catch (Exception e) {
			if(isShowErr){
				onRequestError();
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like getWebContent, but sends no Authorization header and uses a 60 s connect timeout. On an
	 * exception it calls onRequestError whatever isShowErr is; a non-200 reply just returns null.
	 */
	protected InputStream getWebWithoutAuth(String charset) {
		try {
			HttpURLConnection conn;
			conn = openConnection(new URL(url), null, this.context);
			conn.setRequestMethod(METHOD_GET);
			conn.setRequestProperty(ACCEPT_ENCODING, GZIP);
			conn.setConnectTimeout(60 * 1000);
			if (conn.getResponseCode() == 200) {
				InputStream inStream = null;
				if (GZIP.equalsIgnoreCase(conn.getContentEncoding())) {
					inStream = new GZIPInputStream(conn.getInputStream());
				} else {
					inStream = conn.getInputStream();
				}
				return inStream;
			}

		} catch (Exception e) {
			onRequestError();
			e.printStackTrace();
		}
		return null;
	}
	
	
	
	private void onRequestError() {
	}

	/**
	 * 根据上传队列，上传到服务器
	 * 
	 * @return
	 */
	protected InputStream getContentWithPOST(List<NameValuePair> postParams) {
		// Form-encodes the parameters as UTF-8 and POSTs them with a new client. On 200 the whole
		// body is read into memory and re-wrapped as a byte stream, so parsers take it like a GET
		// stream. Any other status or any exception returns null.
		HttpPost httpRequest = new HttpPost(url.toString());
		UrlEncodedFormEntity entity;
		try {
			entity = new UrlEncodedFormEntity(postParams, HTTP.UTF_8);
			httpRequest.setEntity(entity);
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httpRequest);
			response.getStatusLine().getStatusCode();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// Decoded with the reply's charset (UTF-8 when none is given) and handed on as UTF-8 bytes.
				String strResult = EntityUtils.toString(response.getEntity(), "UTF-8");
				InputStream inStream = new ByteArrayInputStream(strResult.getBytes("UTF-8"));
				return inStream;
			}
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
	 * 通用的POST方式发送信息(不用输出数据)
	 * 
	 * @param url
	 *            请求的url
	 * @param postParams
	 *            线上参数
	 * @param isShort
	 *            是否设置超时时间，超时结束，若不设置则按系统默认
	 */
	protected void sendInfo(String url, List<NameValuePair> postParams, boolean isShort) {
		// The reply body is read and discarded; a non-200 status or an exception is only printed,
		// and the caller gets no result.
		HttpPost httpRequest = new HttpPost(url);
		UrlEncodedFormEntity entity;
		try {
			entity = new UrlEncodedFormEntity(postParams, HTTP.UTF_8);
			httpRequest.setEntity(entity);
			HttpClient httpclient = new DefaultHttpClient();
			// 设置请求超时2.5s
			if (isShort)
				httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 2500);
			HttpResponse response = httpclient.execute(httpRequest);
			int code = response.getStatusLine().getStatusCode();

			if (code == HttpStatus.SC_OK) {
				/* 读返回数据 */
				EntityUtils.toString(response.getEntity());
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
	 * APNManager decides the route: on a WAP network the request goes through its proxy host and
	 * port, otherwise it connects directly. The conn argument is always replaced.
	 */
	private HttpURLConnection openConnection(URL url, HttpURLConnection conn, Context context) throws IOException {
		APNManager apnManager = new APNManager(context);
		if (apnManager.isWapNetwork()) {
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(apnManager.getProxy(),
					apnManager.getProxyPort()));
			conn = (HttpURLConnection) url.openConnection(proxy);
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}
		return conn;
	}

	/**
	 * 每个网络请求接口类，传回相应的实体类
	 */
	public abstract Object getData();
}
