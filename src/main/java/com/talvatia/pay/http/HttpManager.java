/*
 * Provides the app's shared HTTP layer on OkHttp: one shared instance builds requests from a
 * parameter map, sends them synchronously or asynchronously, downloads files, resolves redirects
 * and opens a WebSocket. Each request uses one of four clients, with long or short timeouts, over
 * either the default process network or a Wi-Fi-bound copy. init registers ConnectivityManager
 * callbacks that track Wi-Fi and Ethernet, bind the process to Ethernet and start
 * checkBestNetwork, whose timing probe sets the preference that useWifiNetwork reads. Asynchronous
 * results are parsed on OkHttp's thread in onParseRspData, then delivered by notifyCallback on the
 * Handler created in init, so init must run before any call that passes a callback.
 */
package com.talvatia.pay.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.interceptor.RetryIntercepter;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
public class HttpManager {

  public static final boolean httpRetry = true;

  private static final int MSG_START_REQUEST = 1;
  public static final String TAG = "HttpManager";

  public static final int NETWORK_TYPE_NONE = 0;
  public static final int NETWORK_TYPE_WIFI = 1;
  public static final int NETWORK_TYPE_ETH = 2;

  public static final long LONG_TIME_OUT = 60 * 1000;

  /**
   * 报错通知URL
   */
  private static final String WARN_URL = "http://merchant-api.example/reform";

  /**
   * Created when the class loads, so getInstance normally returns this object and its null branch
   * does not run.
   */
  private static HttpManager manager = new HttpManager();

  /**
   * These feed the timeouts of longHttpClient and of the Wi-Fi long client. They are declared
   * above the client fields so they are already set when those initializers run; declared below
   * them they would still be 0, which OkHttp treats as no timeout.
   */
  private long connectTimeSecond = 5;
  private long readTimeSecond = 25;
  private long writeTimeSecond = 5;

  /**
   * Set and cleared only by the ConnectivityManager callbacks registered in init. They stay false
   * when init never runs or when useNetChange is off.
   */
  private boolean hasWifi;
  private boolean hasETH;

  /**
   * Becomes true in setWifiClient once Wi-Fi-bound clients exist; useWifiNetwork needs it so that
   * it never selects a null client.
   */
  private boolean supportNetChange;

  /**
   * When false, init returns right after creating the Handler, so no network callbacks are
   * registered and every request goes through the default clients.
   */
  private boolean useNetChange = true;

  /**
   * 是否使用网络最优化
   */
  private boolean useNetBestChange = true;
  /**
   * Created in init on the calling thread's Looper; reqAsync, getRedirectURL and notifyCallback
   * post to it whenever a callback is supplied.
   */
  private Handler handler;
  /**
   * Result of the probe in checkBestNetwork: true keeps requests on the default (Ethernet-bound)
   * clients, false lets useWifiNetwork pick the Wi-Fi clients when both links are up.
   */
  private boolean hasEthNetork = true;

  /**
   * Guards checkBestNetwork so only one probe thread runs at a time; the probe thread clears it
   * when it finishes.
   */
  private boolean checkNetworking = false;

  private ConnectivityManager connectivityManager;
  private FyHttpConfig config = new FyHttpConfig();

  private int networkType = NETWORK_TYPE_NONE;

  /**
   * Extra headers merged into every request whose params have offlineRequest set; callers fill the
   * map returned by getOfflineHeaders.
   */
  private Map<String, String> offlineHeaders = new HashMap<>();

  /**
   * Default client for long requests. Its sockets come from the default factory, so they follow
   * whatever network the process is bound to. It allows TLS and cleartext connections, forces
   * HTTP/1.1 and wraps calls in RetryIntercepter(3).
   */
  OkHttpClient longHttpClient = new OkHttpClient.Builder()
      //重联机制
      .retryOnConnectionFailure(true)
      .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS,
          ConnectionSpec.CLEARTEXT))
      //重试次数
      .addInterceptor(new RetryIntercepter(3))
      //时间限制
      .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
      .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
      .readTimeout(readTimeSecond, TimeUnit.SECONDS)
      .protocols(Collections.singletonList(Protocol.HTTP_1_1))
      //build就是对自己进行初始化
      .build();

  /**
   * Same setup as longHttpClient but with fixed 3-second connect, write and read timeouts, for
   * quick requests such as getUrlFileSize and getRedirectURL.
   */
  OkHttpClient shortHttpClient = new OkHttpClient.Builder()
      //重联机制
      .retryOnConnectionFailure(true)
      .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS,
          ConnectionSpec.CLEARTEXT))
      //重试次数
      .addInterceptor(new RetryIntercepter(3))
      //时间限制
      .connectTimeout(3, TimeUnit.SECONDS)
      .writeTimeout(3, TimeUnit.SECONDS)
      .readTimeout(3, TimeUnit.SECONDS)
      .protocols(Collections.singletonList(Protocol.HTTP_1_1))
      //build就是对自己进行初始化
      .build();

  /**
   * Null until Wi-Fi first becomes available; setWifiClient then builds both clients on the Wi-Fi
   * network's socket factory. No connection specs are set on them, so OkHttp's defaults apply.
   */
  OkHttpClient longWifiHttpClient;
  OkHttpClient shortWifiHttpClient;

  private Logger Log = XLog.tag(TAG).build();

  public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private static SimpleDateFormat formatYYYY_MM_DD_HHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private OnNetworkChangeListener onNetworkChangeListener;

  /**
   * Built once by getWebSocketClient; volatile so its double-checked locking publishes a fully
   * built client to other threads.
   */
  private static volatile OkHttpClient webSocketClient;

  /**
   * The one live socket; connectWebSocket cancels it before replacing it.
   */
  public WebSocket mWebSocket;


  private HttpManager() {

    // Raises OkHttp's per-host concurrency limit for enqueued calls to 9, so up to 9 asynchronous
    // requests to one host run at once and the rest wait in the dispatcher queue.
    shortHttpClient.dispatcher().setMaxRequestsPerHost(9);
    longHttpClient.dispatcher().setMaxRequestsPerHost(9);
  }

  public static HttpManager getInstance() {
    if (manager == null) {
      manager = new HttpManager();
    }
    return manager;
  }

  /**
   * Double-checked locking: the field is read into a local, then read again under the class lock
   * before building, so concurrent first callers end up sharing one client. The client sends a
   * ping every 40 seconds to keep the connection alive.
   */
  private static OkHttpClient getWebSocketClient() {
    OkHttpClient mClient = webSocketClient;
    if (mClient == null) {
      synchronized (HttpManager.class) {
        mClient = webSocketClient;
        if (mClient == null) {
          mClient = new OkHttpClient.Builder()
              .pingInterval(40, TimeUnit.SECONDS)
              .build();
          webSocketClient = mClient;
        }
      }
    }
    return mClient;
  }

  public void connectWebSocket(String url,int port,WebSocketListener listener) {
    // An empty url or a port of 0 or below makes the call do nothing, and any existing socket
    // stays open.
    if (!TextUtils.isEmpty(url) && port>0){
      OkHttpClient mClient = getWebSocketClient();
      String ws="ws://"+url+":"+port;
      Request request = new Request.Builder()
          .url(ws)
          .build();
      // Cancelling the old socket before opening a new one keeps a single connection per manager;
      // the cancelled socket then reports its end through its own listener.
      if (mWebSocket!=null){
        mWebSocket.cancel();
      }
      // The wrapper forwards each event to the caller's listener on OkHttp's WebSocket thread. A
      // null listener is allowed and simply drops events.
      mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
          super.onOpen(webSocket, response);
          if (listener!=null){
            listener.onOpen(webSocket,response);
          }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
          super.onMessage(webSocket, text);
          if (listener!=null){
            listener.onMessage(webSocket,text);
          }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
          super.onMessage(webSocket, bytes);
          if (listener!=null){
            listener.onMessage(webSocket,bytes);
          }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
          super.onClosing(webSocket, code, reason);
          if (listener!=null){
            listener.onClosing(webSocket,code,reason);
          }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
          super.onClosed(webSocket, code, reason);
          if (listener!=null){
            listener.onClosed(webSocket,code,reason);
          }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
          super.onFailure(webSocket, t, response);
          if (listener!=null){
            listener.onFailure(webSocket,t,response);
          }
        }
      });

    }

  }


  /**
   * @return 获取当前网络类型
   */
  public int getNetworkType() {
    // With both links up, the answer follows useWifiNetwork, that is, the probe result. With one
    // link it is that link, and with none it is NETWORK_TYPE_NONE. The result is also cached in
    // networkType.
    if (hasWifi && hasETH) {

      if (useWifiNetwork()) {
        networkType = NETWORK_TYPE_WIFI;
      } else {
        networkType = NETWORK_TYPE_ETH;
      }

    } else if (hasWifi) {
      networkType = NETWORK_TYPE_WIFI;
    } else if (hasETH) {
      networkType = NETWORK_TYPE_ETH;
    } else {
      networkType = NETWORK_TYPE_NONE;
    }

    return networkType;
  }

  public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
    this.onNetworkChangeListener = onNetworkChangeListener;
  }

  public void setConfig(FyHttpConfig config) {
    // checkBestNetwork reads this config for its probe URL; setting null, or a config with no
    // check URL, turns the probe off.
    this.config = config;
  }

  public FyHttpConfig getConfig() {
    return config;
  }

  /**
   * 注入WIFI/ETH state自动切换逻辑
   *
   * @param context
   */
  public void init(Context context) {

    // Created before the useNetChange check, so asynchronous callbacks work even when network
    // switching is disabled.
    handler = new Handler();

    if (!useNetChange) {
      // 不支持双网络切换
      return;
    }
    connectivityManager = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // Any exception while registering, for example a missing permission, is printed and swallowed.
    // Whatever registration already succeeded stays active.
    try {
      //请求订阅WIFI网络状态
      NetworkRequest wifiRequest = new NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
          .build();
      // The Wi-Fi request also requires internet capability, so this callback only fires for Wi-Fi
      // networks that claim internet access.
      ConnectivityManager.NetworkCallback wifiCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
          super.onAvailable(network);
          Log.i("ConnectivityManager NetworkCallback onAvailable wifi");
          // The Wi-Fi clients are built before hasWifi is set and before checkBestNetwork runs,
          // because checkBestNetwork stops early while longWifiHttpClient is null or hasWifi is
          // false.
          setWifiClient(network);
          hasWifi = true;
          checkBestNetwork();
          if (onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkChange(hasWifi, hasETH);
          }
        }

        @Override
        public void onLost(Network network) {
          super.onLost(network);
          Log.i("ConnectivityManager NetworkCallback onLost wifi");
          hasWifi = false;

          // The process binding is cleared only when neither link remains; if Ethernet is still up
          // the process stays bound to it. The Wi-Fi clients are kept and reused when Wi-Fi
          // returns.
          if (!hasETH && !hasWifi) {
            connectivityManager.bindProcessToNetwork(null);
          }
          if (onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkChange(hasWifi, hasETH);
          }
        }
      };
      // requestNetwork keeps the callback registered, so these methods run again on every later
      // change to the matching network.
      connectivityManager.requestNetwork(wifiRequest,
          wifiCallback);

      NetworkRequest ethRequest = new NetworkRequest.Builder()
          .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
          .build();
      ConnectivityManager.NetworkCallback ethCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
          super.onAvailable(network);
          Log.i("ConnectivityManager NetworkCallback onAvailable eth");
          // Binding the process to Ethernet makes every default-factory socket, including
          // longHttpClient, shortHttpClient and the WebSocket client, use the wired link.
          boolean bindResult = connectivityManager.bindProcessToNetwork(network);
          Log.i("设置默认网络为有线网络 " + bindResult);
          hasETH = true;
          checkBestNetwork();
          if (onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkChange(hasWifi, hasETH);
          }
        }

        @Override
        public void onLost(Network network) {
          super.onLost(network);
          hasETH = false;
          Log.i("ConnectivityManager NetworkCallback onLost eth");
          // On cable loss the process is rebound to the system's active network. If there is none,
          // getActiveNetwork returns null and the binding is cleared.
          Network activeNetwork = connectivityManager.getActiveNetwork();
          connectivityManager.bindProcessToNetwork(activeNetwork);
          Log.i("网线断开，设置最佳网络模式");
          if (onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkChange(hasWifi, hasETH);
          }
        }
      };

      connectivityManager.requestNetwork(ethRequest, ethCallback);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Map<String, String> getOfflineHeaders() {
    return offlineHeaders;
  }

  private void setWifiClient(Network network) {
    SocketFactory wifiSocketFactory = network.getSocketFactory();

    // An existing Wi-Fi client is rebuilt through newBuilder so its interceptors and timeouts
    // carry over and RetryIntercepter is not added a second time; only the first build creates a
    // fresh builder.
    OkHttpClient.Builder wifiLongBuilder = longWifiHttpClient == null
        ?
        new OkHttpClient.Builder()
            //重联机制
            .retryOnConnectionFailure(true)
            //重试次数
            .addInterceptor(new RetryIntercepter(3))
            //时间限制
            .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
            .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
            .readTimeout(readTimeSecond, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
        : longWifiHttpClient.newBuilder();
    OkHttpClient.Builder wifiShortBuilder = shortWifiHttpClient == null
        ?
        new OkHttpClient.Builder()
            //重联机制
            .retryOnConnectionFailure(true)
            //重试次数
            .addInterceptor(new RetryIntercepter(3))
            //时间限制
            .connectTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
        : shortWifiHttpClient.newBuilder();

    // The shared NetworkDns instance is handed the Wi-Fi network and installed on both builders,
    // so name lookups go along with the Wi-Fi socket factory.
    NetworkDns dns = NetworkDns.getInstance();
    dns.setNetwork(network);
    wifiLongBuilder.socketFactory(wifiSocketFactory)
        .dns(dns);

    wifiShortBuilder.socketFactory(wifiSocketFactory)
        .dns(dns);
    // Both clients are replaced on every Wi-Fi onAvailable, so requests already running keep the
    // old client while new requests pick up the newly bound one.
    longWifiHttpClient = wifiLongBuilder.build();
    shortWifiHttpClient = wifiShortBuilder.build();
    // Same per-host limit of 9 concurrent asynchronous calls as the default clients.
    longWifiHttpClient.dispatcher().setMaxRequestsPerHost(9);
    shortWifiHttpClient.dispatcher().setMaxRequestsPerHost(9);

    Log.i("初始化wifiOkHttpCLient " + (longWifiHttpClient != null));
    supportNetChange = true;
  }

  /**
   * @return 判断当前是否正在使用WIFI网络进行请求
   */
  public boolean useWifiNetwork() {
    // With best-network selection on, Wi-Fi is used only when both links are up and the probe
    // found Ethernet slower; a missing link or hasEthNetork=true returns false at once.
    if (useNetBestChange) {
      if (!hasETH || !hasWifi || hasEthNetork) {
        return false;
      }
    }

    // Example: Ethernet and Wi-Fi up, hasEthNetork false, clients built → true. If Wi-Fi clients
    // were never built, supportNetChange keeps this false.
    return useNetChange && supportNetChange && hasWifi;
  }

  public boolean isHasWifi() {
    return hasWifi;
  }

  public boolean isHasETH() {
    return hasETH;
  }

  private OkHttpClient getOkHttpClient(boolean longRequest) {
    return getOkHttpClient(longRequest, null);
  }

  /**
   * Chooses Wi-Fi or default clients with useWifiNetwork, then long or short by the flag. The
   * chosen client may be replaced by a copy with a custom read timeout.
   */
  private OkHttpClient getOkHttpClient(boolean longRequest, HttpParams params) {
    OkHttpClient okHttpClient;
    String string;
    if (useWifiNetwork()) {
      string = I18nUtils.getString(R.string.shi_yong_wifihttpclientwang_luo_qing_qiu);
      if (longRequest) {
        okHttpClient = longWifiHttpClient;
      } else {
        okHttpClient = shortWifiHttpClient;
      }
    } else {
      string = I18nUtils.getString(R.string.shi_yong_mo_ren_httpclientwang_luo_qing_qiu);
      if (longRequest) {
        okHttpClient = longHttpClient;
      } else {
        okHttpClient = shortHttpClient;
      }
    }
    // The localized line saying which client was chosen is logged only when params ask for
    // logging.
    if (params != null && params.showLog) {
      Log.i(string);
    }
    // A positive readTimeOut, in seconds, gives a derived client whose read timeout alone differs;
    // for example, 10 on a short request means 3 s connect and write with 10 s read. Zero or less
    // keeps the shared client.
    if (params != null) {
      if (params.readTimeOut > 0) {
        okHttpClient = okHttpClient.newBuilder().readTimeout(params.readTimeOut, TimeUnit.SECONDS)
            .build();
      }
    }
    return okHttpClient;
  }

  /**
   * 构建Request
   *
   * @param async
   * @param url
   * @param method
   * @param headers
   * @param params
   * @return
   */
  private Request.Builder requestBuilder(boolean async, String url, HttpMethod method,
      Map<String, String> headers, HttpParams params) {

    // A null params is replaced by empty defaults, so the body builders below run with no fields
    // and no file list.
    if (params == null) {
      params = new HttpParams();
    }

    // Caller headers are copied first and offline headers second, so an offline header overrides a
    // caller header with the same name.
    Map<String, String> mHeaders = new HashMap<>();
    if (headers != null && !headers.isEmpty()) {
      mHeaders.putAll(headers);
    }
    if (params.offlineRequest && !offlineHeaders.isEmpty()) {
      //是离线请求存在离线请求头
      mHeaders.putAll(offlineHeaders);
    }

    Request.Builder builder = new Request.Builder();
    // Headers.of builds the request headers from the merged map; with no caller headers and no
    // offline headers the request carries none of its own.
    builder.headers(Headers.of(mHeaders));
    builder.url(url);
    // Any file list forces a multipart POST whatever method was passed. Without files, GET puts
    // the parameters in the query string, POST sends a form body and POST_JSON sends
    // params.getJSON() as the body.
    if (params.httpFiles == null) {
      switch (method) {
        case GET:
          // The URL is parsed again so that parameters are added to any query it already has; each
          // value is sent as its toString().
          HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
          //参数
          for (String key : params.keySet()) {
            httpBuilder.addQueryParameter(key, params.get(key).toString());
          }
          builder.url(httpBuilder.build());
          break;

        case POST: {
          FormBody.Builder formBodyBuilder = new FormBody.Builder();
          for (String key : params.keySet()) {
            formBodyBuilder.add(key, params.get(key).toString());
          }
          builder.post(formBodyBuilder.build());
          break;
        }
        // The JSON body is only the text getJSON returns; individual keys are not added here.
        case POST_JSON: {

          String jsonStr = params.getJSON();
          RequestBody requestBodyJson = RequestBody
              .create(JSON, jsonStr);
          builder.post(requestBodyJson);
          break;
        }
      }
    } else {
      //文件上传
      List<HttpFile> httpFiles = params.httpFiles;
      // Each file becomes a form part named by its key, carrying the file's own name, followed by
      // every plain parameter as a text part.
      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
          .setType(MultipartBody.FORM);
      for (HttpFile httpFile : httpFiles) {
        File file = new File(httpFile.getFilePath());
        multipartBuilder.addFormDataPart(httpFile.getKey(), file.getName(),
            RequestBody.create(MediaType.parse("multipart/form-data"), file));
      }

      for (String key : params.keySet()) {
        multipartBuilder.addFormDataPart(key, params.get(key).toString());
      }
      builder.post(multipartBuilder.build());
    }

    // Logs the original url rather than the URL rebuilt with query parameters, together with the
    // parameters as JSON.
    if (params != null && params.showLog) {
      Log.d("request url=" + url + " async=" + async);
      Log.d("request params\n" + params.getJSON());
    }
    return builder;
  }

  /**
   * 同步请求,一般在子线程操作
   *
   * @param url
   * @param method
   * @param headers
   * @param params
   * @return base HttpStatus
   */
  public HttpStatus reqSync(String url, HttpMethod method,
      Map<String, String> headers, HttpParams params) {

    HttpStatus rsp = new HttpStatus<>();
    // A null params means a long request; otherwise params.longRequest decides between the long
    // and short clients.
    OkHttpClient okHttpClient = getOkHttpClient(params == null || params.longRequest, params);
    rsp.startTime = System.currentTimeMillis();

    // async=false only changes the log text in requestBuilder.
    Request construct = requestBuilder(false, url, method, headers, params).build();
    Call call = okHttpClient.newCall(construct);
    if (params != null) {
      rsp.tag = params.tag;
      rsp.offlineRequest = params.offlineRequest;
    }
    try {

      Response response = call.execute();

      rsp.httpCode = response.code();
      // The body is read fully as a string. success here means only that the exchange completed,
      // so a 404 or 500 response still comes back with success=true and its httpCode.
      String body = response.body().string();
      rsp.obj = body;
      // rsp.code is not set here; the fy* wrappers fill it from the JSON envelope.
      rsp.success = true;

      rsp.msg = I18nUtils.getString(R.string.success);
      rsp.endTime = System.currentTimeMillis();
      printResponseLog(false, url, params, rsp, response, null);

    } catch (Exception e) {

      rsp.endTime = System.currentTimeMillis();
      // A timeout sets the flag on the status, so callers can tell it apart from other failures;
      // httpCode keeps its default.
      if (e instanceof SocketTimeoutException) {
        rsp.setTimeOut(true);
      }

      printResponseLog(false, url, params, rsp, null, e);
      // The failure message is the localized prefix, then the exception message, then a closing 】
      // bracket.
      rsp.msg = I18nUtils.getString(R.string.wang_luo_qing_qiu_shi_bai_dqing_jian_cha_wang_luo_m)
          + e.getMessage() + "】";

      // A failed offline request informs the network listener with the current link flags.
      if (rsp.offlineRequest && onNetworkChangeListener != null) {
        onNetworkChangeListener.onOfflineError(hasWifi, hasETH);
      }
    }

    return rsp;
  }

  /**
   * 异步请求,回调到调用handler
   *
   * @param url
   * @param method
   * @param headers
   * @param params
   * @param httpCallback
   */
  public void reqAsync(String url, HttpMethod method,
      Map<String, String> headers, HttpParams params, HttpCallback httpCallback) {
    // onHttpStart is posted to the Handler, so it runs on the init thread, possibly after the
    // network call has already been enqueued.
    if (httpCallback != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {

          httpCallback.onHttpStart();
        }
      });
    }
    // When params is null, the request defaults to a long request with no tag and no offline flag.
    final HttpStatus rsp = new HttpStatus<>();
    boolean longRequest = true;
    if (params != null) {
      rsp.tag = params.tag;
      rsp.offlineRequest = params.offlineRequest;
      longRequest = params.longRequest;
    }
    OkHttpClient okHttpClient = getOkHttpClient(longRequest, params);

    Request construct = requestBuilder(true, url, method, headers, params).build();
    Call call = okHttpClient.newCall(construct);

    rsp.startTime = System.currentTimeMillis();

    // Both callback methods run on an OkHttp dispatcher thread: onParseRspData is called there
    // directly, and only onResponse is moved to the Handler by notifyCallback.
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        rsp.endTime = System.currentTimeMillis();
        // Timeouts are flagged, but msg becomes the generic net_error text, unlike reqSync, which
        // puts in the exception message.
        if (e instanceof SocketTimeoutException) {
          rsp.setTimeOut(true);
        }

        printResponseLog(true, url, params, rsp, null, e);

        // Without a callback the failure is only logged and, for offline requests, passed on to
        // the network listener.
        if (httpCallback != null) {

          rsp.msg = I18nUtils.getString(R.string.net_error);
          httpCallback.onParseRspData(rsp);
          notifyCallback(httpCallback, rsp);
        }
        // Offline failures are reported whether or not a callback was given.
        if (rsp.offlineRequest && onNetworkChangeListener != null) {
          onNetworkChangeListener.onOfflineError(hasWifi, hasETH);
        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        rsp.httpCode = response.code();
        // A failure while reading the body is sent through onFailure, so the caller sees one
        // failure path and not a half-filled success.
        try {
          rsp.obj = response.body().string();
        } catch (IOException e) {
          onFailure(call, e);
          return;
        }
        // As in reqSync, any HTTP status counts as success at this level.
        rsp.success = true;
        rsp.msg = I18nUtils.getString(R.string.success);
        rsp.endTime = System.currentTimeMillis();
        printResponseLog(true, url, params, rsp, response, null);
        if (httpCallback != null) {
          httpCallback.onParseRspData(rsp);
          notifyCallback(httpCallback, rsp);
        }
      }
    });
  }

  private void printResponseLog(boolean async, String url, HttpParams params, HttpStatus rsp,
      Response response, Exception e) {

    try {
      boolean showLog = false;
      // A null params logs everything; otherwise the showLog flag decides.
      if (params != null) {
        if (params != null) {
          showLog = params.showLog;
        }
      } else {
        showLog = true;
      }

      // A non-null response marks success and is logged only when showLog is set. Failures are
      // always logged, at error level with the stack trace when showLog is set and at debug level
      // otherwise.
      if (response != null) {
        if (showLog) {
          Log.d("rsp 1 url=" + url + " async=" + async + " httpCode=" + response.code()
              + " 耗时：" + (rsp.endTime - rsp.startTime));
          Log.d("rsp:\n" + rsp.obj);
        }
      } else {
        if (showLog) {
          Log.e("rsp 2 url=" + url + " async=" + async + " " + "请求失败"
              + "【" + e.getMessage() + "】 httpCode=" + rsp.httpCode + " 耗时：" + (
              rsp.endTime - rsp.startTime), e);
        } else {
          Log.d("rsp url=" + url + " async=" + async + " " + "请求失败"
              + "【" + e.getMessage() + "】 httpCode=" + rsp.httpCode + " 耗时：" + (
              rsp.endTime - rsp.startTime));
        }
      }
    } catch (Exception e1) {
      Log.e(" Exception  : " + e1.getMessage());
    }
  }

  /***********************************************下载相关***************************************************/

  /**
   * 下载文件
   *
   * @param url
   * @param savePath
   * @param fileName
   */
  public void downloadFile(String url, final String savePath, final String fileName,
      final OnDownloadListener onDownloadListener) {
    // Downloads use a plain GET with no headers, on the long client, so they go over Wi-Fi when
    // useWifiNetwork says so.
    Request request = new Request.Builder().url(url).build();

    OkHttpClient okHttpClient = getOkHttpClient(true);

    Call call = okHttpClient.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Log.e("下载失败：", e);
        if (onDownloadListener != null) {
          onDownloadListener.onDownloadCallback(false, e.getMessage());
        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Writing the file happens on the OkHttp dispatcher thread, so the listener's progress and
        // result calls arrive there and not on the Handler.
        downloadFileWrite(response, savePath, fileName, onDownloadListener);
      }
    });
  }

  public long getUrlFileSize(String url) {
    try {
      Request request = new Request.Builder().url(url).build();
      // Sends a full GET on the short client with 3-second timeouts and reads only the declared
      // length.
      OkHttpClient okHttpClient = getOkHttpClient(false);
      Call call = okHttpClient.newCall(request);

      Response response = call.execute();
      Log.d("检测文件大小：" + url + "\nresponse=" + response);
      // 404 and any exception both give -1. Other statuses return the Content-Length, which OkHttp
      // reports as -1 when the server sends none.
      if (response.code() == 404) {
        return -1;
      } else {
        return response.body().contentLength();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 同步下载
   */
  public boolean syncDownloadFile(String url, String savePath, String fileName,
      OnDownloadListener onDownloadListener) {
    Request request = new Request.Builder().url(url).build();

    // Blocks the calling thread until the whole file is written; the return value is the result of
    // downloadFileWrite.
    OkHttpClient okHttpClient = getOkHttpClient(true);
    Call call = okHttpClient.newCall(request);

    try {
      Response response = call.execute();
      // Exceptions thrown by execute are caught here and reported once through the listener as a
      // failure.
      return downloadFileWrite(response, savePath, fileName, onDownloadListener);
    } catch (Exception e) {
      Log.e("下载失败：", e);
      if (onDownloadListener != null) {
        onDownloadListener.onDownloadCallback(false, e.getMessage());
      }
      return false;
    }
  }

  /**
   * release 下载文件
   *
   * @param response
   * @param savePath
   * @param fileName
   */
  private boolean downloadFileWrite(Response response, String savePath,
      String fileName, OnDownloadListener onDownloadListener) {

    InputStream is = null;
    byte[] buf = new byte[2048];
    int len = 0;
    FileOutputStream fos = null;

    try {
      is = response.body().byteStream();
      // Non-2xx responses are turned into an IOException, for example "HTTP 404", and reported as
      // a failure through the catch below.
      if (!response.isSuccessful()) {
        throw new IOException("HTTP " + response.code());
      }

      long total = response.body().contentLength();

      // savePath is treated as a directory and created with any missing parents.
      File file = new File(savePath);

      if (!file.exists()) {
        file.mkdirs();
      }

      File saveFile = new File(file, fileName);
      // An existing file of the same name is deleted first, so the download always starts on an
      // empty file.
      if (saveFile.exists()) {
        saveFile.delete();
      }

      fos = new FileOutputStream(saveFile);
      long sum = 0;

      while ((len = is.read(buf)) != -1) {
        fos.write(buf, 0, len);
        sum += len;

        // Progress is the percentage of bytes written against Content-Length; for a total of
        // 10,000 bytes, the first 2048-byte chunk reports 20.
        onDownloadListener.onDownloadProgress((int) (sum * 100 / total));
      }

      fos.flush();

      // The listener hears of success only after the output has been flushed.
      onDownloadListener.onDownloadCallback(true,
          I18nUtils.getString(R.string.xia_zai_wen_jian_cheng_gong));
      return true;
    } catch (final Exception e) {

      onDownloadListener.onDownloadCallback(false, e.getLocalizedMessage());
      return false;
    } finally {
      // Both streams are closed separately, and errors on close are ignored, so the result already
      // decided above stands.
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
      }
      try {
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e) {
      }
    }
  }

  /***********************************************post关键请求**************************************************/

  /**
   * post请求
   *
   * @param path
   * @param params
   * @param fyHttpClientCallback
   */
  public void fyPostAsync(String path, HttpParams params,
      final HttpCallback fyHttpClientCallback) {

    // Form-encoded variant; fyPostJsonAsync is the same with a JSON body.
    fyPostAsync(path, HttpMethod.POST, params, fyHttpClientCallback);
  }

  /**
   * postJson请求
   *
   * @param path
   * @param params
   * @param fyHttpClientCallback
   */
  public void fyPostJsonAsync(String path, HttpParams params,
      final HttpCallback fyHttpClientCallback) {
    fyPostAsync(path, HttpMethod.POST_JSON, params, fyHttpClientCallback);
  }

  /**
   * 异步通用解析
   *
   * @param path
   * @param method
   * @param params
   * @param callback
   */
  public void fyPostAsync(String path, HttpMethod method, HttpParams params,
      final HttpCallback callback) {
    // The inner callback sits between reqAsync and the caller: it rewrites the status from the
    // server's JSON envelope before the caller's onParseRspData, and records statistics before the
    // caller's onResponse.
    reqAsync(path, method, null, params, new HttpCallback() {
      @Override
      public void onHttpStart() {
        super.onHttpStart();
        if (callback != null) {
          callback.onHttpStart();
        }
      }

      @Override
      public void onParseRspData(HttpStatus httpStatus) {
        super.onParseRspData(httpStatus);

        // Only transport successes are parsed; a String body is parsed into JSON and a JSONObject
        // is used as is.
        if (httpStatus.success) {
          try {

            JSONObject jsonObject = null;
            Object o = httpStatus.obj;
            if (o instanceof JSONObject) {

              jsonObject = (JSONObject) o;
            } else if (o instanceof String) {

              jsonObject = new JSONObject((String) o);
            }

            // Time-zone rewriting of the response is skipped for offline requests and whenever
            // params holds the key timeZoneResponseFixed.
            if (params.offlineRequest == false && params
                .containsKey("timeZoneResponseFixed")==false) {
              TimeZoneUtils.workTimeZoneByJson(
                  jsonObject,
                  params.getTimeZoneResponseFields(),
                  params.getTimeZoneResponseWhiteFields(),
                  false);
            }
            // Three envelopes are recognised by their code key: resultCode and respCode succeed on
            // "000000", respCd on "0000". A body with none of these keys keeps success=true and
            // its raw body in obj.
            if (jsonObject.has("resultCode")) {

              httpStatus.code = jsonObject.optString("resultCode");
              // From here success means the business result: a 200 response with resultCode
              // "100001" ends with success=false.
              httpStatus.success = "000000".equals(httpStatus.code);
              if (jsonObject.has("enableOffline")) {

                httpStatus.enableOffline = jsonObject.getBoolean("enableOffline");
              }
              if (jsonObject.has("version")) {

                httpStatus.version = jsonObject.optString("version");
              }
              httpStatus.msg = jsonObject.optString("resultMsg");
              httpStatus.obj = jsonObject.opt("data");
              // isAndroidSys is true unless systemType is exactly "win", so it is true when the
              // field is missing too.
              httpStatus.isAndroidSys = !"win".equals(jsonObject.opt("systemType"));
              httpStatus.rspJSONObject = jsonObject;
            } else if (jsonObject.has("respCode")) {

              httpStatus.code = jsonObject.optString("respCode");
              httpStatus.success = "000000".equals(httpStatus.code);

              httpStatus.msg = jsonObject.optString("respDesc");
              httpStatus.obj = jsonObject.opt("data");
              httpStatus.rspJSONObject = jsonObject;
            } else if (jsonObject.has("respCd")) {

              //商户app
              httpStatus.code = jsonObject.optString("respCd");
              httpStatus.success = "0000".equals(httpStatus.code);

              httpStatus.msg = jsonObject.optString("respMsg");
              httpStatus.obj = jsonObject.opt("data");
              httpStatus.rspJSONObject = jsonObject;
            }

          } catch (Exception e) {
            e.printStackTrace();
            // Unparseable JSON and other errors in this block turn the status into a failure with
            // httpCode -1, overwriting the real HTTP code.
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.net_reqest_error);
            httpStatus.httpCode = -1;
          }
        } else {
          // A transport failure whose message contains the localized request-failed text gets the
          // full check-network message; any other failure is shown as "[code]msg", for example
          // "[E01]timeout".
          if (httpStatus.msg.contains(I18nUtils.getString(R.string.wang_luo_qing_qiu_shi_bai))) {
            httpStatus.msg = I18nUtils.getString(R.string.wang_luo_qing_qiu_shi_bai_dqing_jian_cha_wang_luo_i);
          } else {
            httpStatus.msg = "[" + httpStatus.code + "]" + httpStatus.msg;
          }
        }
        if (callback != null) {
          callback.onParseRspData(httpStatus);
        }
      }

      @Override
      public void onResponse(HttpStatus httpStatus) {

        // Runs on the Handler thread through notifyCallback; statistics record whether Ethernet
        // was up, before the caller sees the response.
        FUHttpStatistical.getInstance().httpInfo(hasETH, httpStatus);
        if (callback != null) {

          callback.onResponse(httpStatus);
        }
      }
    });
  }

  /**
   * 同步通用解析
   *
   * @param path
   * @param method
   * @param params
   */
  public HttpStatus fyPostSync(String path, HttpMethod method, HttpParams params) {

    // Blocks the calling thread. The envelope is parsed only when params is given and parseData is
    // set; otherwise obj keeps the raw body string.
    HttpStatus httpStatus = reqSync(path, method, null, params);
    if (httpStatus.success) {

      if (params != null && params.parseData) {

        try {
          // Only the resultCode envelope is handled here; respCode and respCd bodies give an empty
          // code and therefore success=false.
          JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
          if (params.offlineRequest == false && params
              .containsKey("timeZoneResponseFixed")==false) {
            TimeZoneUtils.workTimeZoneByJson(
                jsonObject,
                params.getTimeZoneResponseFields(),
                params.getTimeZoneResponseWhiteFields(),
                false);
          }
          // A missing resultCode makes optString return "", so success becomes false.
          httpStatus.code = jsonObject.optString("resultCode");
          httpStatus.success = "000000".equals(httpStatus.code);
          httpStatus.msg = jsonObject.optString("resultMsg");
          httpStatus.obj = jsonObject.opt("data");
          httpStatus.rspJSONObject = jsonObject;
        } catch (JSONException e) {
          e.printStackTrace();
          httpStatus.success = false;
          httpStatus.msg = I18nUtils.getString(R.string.ferqing_qiu_shu_ju_cuo_wu_dqing_shao_hou_zai_shi);
        }
      }
    } else {

      // Transport failures get the code prefixed to the message, as in the asynchronous path.
      httpStatus.msg = "[" + httpStatus.code + "]" + httpStatus.msg;
    }

    // Statistics are recorded for every outcome, parsed or not.
    FUHttpStatistical.getInstance().httpInfo(hasETH, httpStatus);
    return httpStatus;
  }

  /**
   * 在handler 回调
   *
   * @param callback
   * @param httpStatus
   */
  private void notifyCallback(final HttpCallback callback, final HttpStatus httpStatus) {

    // Posts to the Handler so the caller's onResponse, and then the global listener's
    // httpResponse, run on the thread that called init.
    handler.post(new Runnable() {
      @Override
      public void run() {
        callback.onResponse(httpStatus);
        if (onNetworkChangeListener != null) {
          onNetworkChangeListener.httpResponse(httpStatus);
        }
      }
    });
  }

  /**
   * 获取重定向 连接的url
   *
   * @param url
   * @param callback
   */
  public void getRedirectURL(final String url, final HttpCallback callback) {
    Request request = new Request.Builder().url(url.trim()).build();
    // Uses the short client, so the redirect chain must finish within its 3-second timeouts.
    Call call = getOkHttpClient(false).newCall(request);

    final HttpStatus status = new HttpStatus<>();
    status.startTime = System.currentTimeMillis();
    if (callback != null) {

      handler.post(new Runnable() {
        @Override
        public void run() {
          callback.onHttpStart();
        }
      });
    }
    // OkHttp follows redirects by default, so on success the final request's URL is the redirect
    // target.
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        status.endTime = System.currentTimeMillis();
        if (e instanceof SocketTimeoutException) {
          status.setTimeOut(true);
        }
        Log.e("getRedirectURL url=" + url + " 出现异常", e);
        if (callback != null) {
          status.success = false;
          status.msg = I18nUtils.getString(R.string.net_error);

          callback.onParseRspData(status);
          notifyCallback(callback, status);
        }
      }

      @Override
      public void onResponse(Call call, Response response) {

        // Any HTTP status counts as success; obj holds an HttpUrl, not a String.
        status.success = true;
        status.httpCode = response.code();
        status.msg = I18nUtils.getString(R.string.success);
        status.endTime = System.currentTimeMillis();
        // For a URL that redirects twice, obj holds the URL of the last request in the chain.
        status.obj = response.request().url();
        Log.e("getRedirectURL url=" + url + " 成功 " + response.request());
        if (callback != null) {
          callback.onParseRspData(status);
          notifyCallback(callback, status);
        }
      }
    });
  }

  /***********************************TOOl**************************/

  /**
   * 发送错误通知
   *
   * @param warnType
   * @param content
   */
  public static void sendWarn(String warnType, String content) {
    // HttpParams doubles as the form field map; these four fields make up the warning body.
    HttpParams params = new HttpParams();
    params.put("action", "warning");
    params.put("platId", "saasapp");
    params.put("content", content);
    params.put("warnType", warnType);
    // No callback is passed, so nothing is posted to the Handler and this works even if init has
    // not run; a failure is only logged.
    getInstance().reqAsync(WARN_URL, HttpMethod.POST, null,
        params, null);
  }

  /**********************************网络切换与选择*********************/

  /**
   * 检测WIFI 和 ETH 网络,判断la外网选择哪一个
   */
  public synchronized void checkBestNetwork() {

    // Synchronized only covers the checks and the start of the thread; the probe itself runs later
    // on the new thread.
    Log.i(
        "网络配置情况： hasETH " + hasETH + " hasWifi " + hasWifi + " useNetBestChange " + useNetBestChange);
    if (!useNetBestChange) {
      return;
    }

    // Without a check URL no probe runs and hasEthNetork keeps its last value.
    if (config == null || config.getCheckUrl() == null) {
      Log.i("未配置网络检测url，终止监测优先网络");
      return;
    }

    // With one link missing, or no Wi-Fi client yet, Ethernet/default is preferred at once and no
    // probe runs.
    if (longWifiHttpClient == null || !hasWifi || !hasETH) {
      hasEthNetork = true;
      Log.i("未连接wifi/eth ，使用默认网络");
      return;
    }
    // A second call while a probe is running returns here, so rapid network events start only one
    // probe.
    if (checkNetworking) {

      Log.i("已经有网络监测了");
      return;
    }
    checkNetworking = true;
    new Thread(new Runnable() {
      @Override
      public void run() {
        String checkUrl = config.getCheckUrl();
        Log.i("开始监测有线网络是否连接互联网，连接的URL：" + checkUrl);
        final HttpStatus ethStatus = new HttpStatus<>();
        // The Ethernet probe uses the default client; because the Ethernet callback binds the
        // process, it normally travels over the wire.
        OkHttpClient okHttpClient = longHttpClient;
        ethStatus.startTime = System.currentTimeMillis();
        Call ethCall = okHttpClient.newCall(
            new Request.Builder().url(checkUrl).build());
        try {
          Response ethResponce = ethCall.execute();

          ethStatus.httpCode = ethResponce.code();
          ethStatus.success = true;
          ethStatus.msg = I18nUtils.getString(R.string.success);
        } catch (IOException e) {

          ethStatus.msg = I18nUtils.getString(R.string.net_error);
          Log.e("网络请求失败【" + e.getMessage() + "】：", e);
          if (e instanceof SocketTimeoutException) {
            ethStatus.setTimeOut(true);
          }
        }
        ethStatus.endTime = System.currentTimeMillis();
        long ethTime = ethStatus.endTime - ethStatus.startTime;

        Log.i("开始监测WIFI网络是否连接互联网，连接的URL：" + checkUrl);
        final HttpStatus wifiStatus = new HttpStatus<>();
        // The Wi-Fi probe runs after the Ethernet one, on the client bound to the Wi-Fi socket
        // factory, so the two timings do not overlap.
        OkHttpClient wifiClient = longWifiHttpClient;
        wifiStatus.startTime = System.currentTimeMillis();
        Call wifCall = wifiClient.newCall(
            new Request.Builder().url(checkUrl).build());
        try {
          Response wifiResponce = wifCall.execute();

          wifiStatus.httpCode = wifiResponce.code();
          wifiStatus.success = true;
          wifiStatus.msg = I18nUtils.getString(R.string.success);
        } catch (IOException e) {

          wifiStatus.msg = I18nUtils.getString(R.string.net_error);

          Log.e("网络请求失败【" + e.getMessage() + "】：", e);
          if (e instanceof SocketTimeoutException) {
            wifiStatus.setTimeOut(true);
          }
        }

        wifiStatus.endTime = System.currentTimeMillis();
        long wifiTime = wifiStatus.endTime - wifiStatus.startTime;
        Log.i(
            "监测有线网络完成，有线网络连接：" + ethStatus.success + " 请求耗时：" + ethTime);
        Log.i(
            "监测WIFI网络完成，WIFI连接：" + wifiStatus.success + " 请求耗时：" + wifiTime);
        //两个都正常的情况下
        if (ethStatus.success && wifiStatus.success) {

          //如果wifi比有线网络快3s以上则使用wifi
          long last = ethTime - wifiTime;
          Log.i("有线网络比WiFi网络快：" + -last);
          // Wi-Fi wins only when it is more than 3 s faster: Ethernet 5000 ms and Wi-Fi 1500 ms
          // give 3500 → false, so Wi-Fi is used; Ethernet 4000 ms and Wi-Fi 2000 ms give 2000 →
          // true.
          hasEthNetork = last <= 3 * 1000;
        } else if (wifiStatus.success) {

          // 这种情况无论如何都是直接优先 网络
          hasEthNetork = false;
        } else {
          // 全部不通，使用默认网络切换逻辑
          hasEthNetork = true;
        }

        Log.i("优先网络监测完成：hasEthNetork " + hasEthNetork);
        // Cleared only after hasEthNetork is written, so a later probe cannot start before this
        // result is stored.
        checkNetworking = false;
      }
    }).start();
  }

}
