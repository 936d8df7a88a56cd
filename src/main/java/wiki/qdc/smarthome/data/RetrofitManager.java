/*
 * Builds one shared Retrofit client for the app's REST services, with the base URL from resources,
 * Gson for bodies and RxJava 2 call adapters. Each request first passes an interceptor that adds
 * the logged-in user's token. Once the response arrives, that interceptor writes the whole
 * exchange to the app log when the call looks failed. A second interceptor logs full bodies only
 * in debuggable builds. Service proxies are created on first use and cached in static fields.
 */
package wiki.qdc.smarthome.data;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import wiki.qdc.smarthome.MainApplication;
import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.HostService;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.log.LoggerUtil;

public class RetrofitManager {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static Gson sGson = new Gson();

    /**
     * The token header is added only when a user is logged in, so requests sent before login go
     * out without it.
     */
    private static final Interceptor interceptor = chain -> {
        Request.Builder builder = chain.request().newBuilder();
        User loginUser = UserRepository.getLoginUser();
        if (loginUser != null) {
            builder.addHeader("token", loginUser.getToken());
        }
        Request request = builder.build();

        boolean isSuccess = true;
        String method = request.method();
        String url = String.valueOf(request.url());
        // the login token is kept out of the error log
        String headers = request.headers().newBuilder().removeAll("token").build().toString();
        RequestBody requestBody = request.body();
        String body = "";
        String contentType = "";
        // The body is copied into a separate buffer for the log and kept only when its first bytes
        // look like text; otherwise it stays empty.
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType requestBodyContentType = requestBody.contentType();
            if (requestBodyContentType != null) {
                charset = requestBodyContentType.charset(charset);
            }

            body = isPlaintext(buffer) && charset != null ? buffer.readString(charset) : "";
            if (requestBody.contentType() != null) {
                contentType = "" + requestBody.contentType();
            }
        }

        // proceed with the network request
        Response response = chain.proceed(request);
        String code = String.valueOf(response.code());
        String responseMsg = response.message();
        String responseHeaders = response.headers().toString();
        ResponseBody responseBody = response.body();
        String respBody = "";
        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            Charset charset = UTF8;
            MediaType contentTypeResp = responseBody.contentType();
            if (contentTypeResp != null) {
                charset = contentTypeResp.charset(charset);
            }
            // contentLength is -1 when unknown, so such bodies are still read; only a declared
            // empty body is skipped.
            if (contentLength != 0 && charset != null) {
                Buffer clone = buffer.clone();
                respBody = clone.readString(charset);
            }
        }
        // A non-OK status message marks failure, but a body that parses as JSON overrides it: code
        // 0 means success, and any other code, a missing code or invalid JSON means failure. For
        // example, message OK with body {"code":1} gets logged.
        if (!"OK".equals(response.message())) {
            isSuccess = false;
        }
        if (!TextUtils.isEmpty(respBody)) {
            try {
                JSONObject jsonObject = new JSONObject(respBody);
                int bodyCode = jsonObject.getInt("code");
                if (bodyCode == 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }
        // Only failed exchanges are logged: method, URL, request headers and body, then status,
        // response headers and body.
        if (!isSuccess) {
            LoggerUtil.log("NET", "--->" + " " + method + " " + url + " " + "\nHEADERS" + "\n" + (TextUtils.isEmpty(contentType) ? "" : ("Content-Type: " + contentType + "\n")) + headers + " " + "\nDATA" + "\n" + body + "\n\n"
                    + "------" + "\n\n"
                    + "<--- END " + code + " " + responseMsg + " " + "\nHEADERS" + "\n" + " " + responseHeaders + " " + "\nBODY" + "\n" + " " + respBody);
        }

        return response;
    };

    /**
     * Judges text from at most the first 64 bytes, decoding at most 16 code points. A control
     * character other than whitespace, or a UTF-8 sequence cut off in that prefix, counts as
     * binary. For example, a 10-byte JSON body is copied whole and passes, while a body starting
     * with a zero byte fails at once.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Truncated UTF-8 sequence.
            return false;
        }
    }

    /**
     * The level is fixed when the class loads, from the application's debuggable flag.
     */
    private static final Interceptor logIntercept = new HttpLoggingInterceptor().setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    private static boolean isDebuggable() {
        return (MainApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The token interceptor is added first, so the logging interceptor sees requests that already
     * carry the token header. Connections time out after 5 seconds; other timeouts keep OkHttp
     * defaults.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logIntercept).connectTimeout(5, TimeUnit.SECONDS).build();

    private static Retrofit instance;
    private static AreaService areaService;
    private static HostService hostService;
    private static UserService userService;

    /**
     * Creates a proxy for any service interface on the shared instance without caching it; the
     * getters below cache their own.
     */
    public static <T> T create(Class<T> tClass) {
        return getInstance().create(tClass);
    }

    public static AreaService getAreaService() {
        if (areaService == null) {
            areaService = create(AreaService.class);
        }
        return areaService;
    }

    public static HostService getHostService() {
        if (hostService == null) {
            hostService = create(HostService.class);
        }
        return hostService;
    }

    public static UserService getUserService() {
        if (userService == null) {
            userService = create(UserService.class);
        }
        return userService;
    }

    /**
     * Built once under a lock on the class; the second null check makes threads that waited on the
     * lock reuse the instance.
     */
    private static Retrofit getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    String baseUrl = MainApplication.getContext().getString(R.string.BASE_URL);
                    instance = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(okHttpClient)
                            .build();
                }
            }
        }
        return instance;
    }

}
