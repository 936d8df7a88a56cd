/*
 * Walks the user through putting a device on the phone's WiFi network. The SSID and password
 * fields are prefilled from the connected network and from saved records. Pressing next makes
 * startSmartConfig fetch a bind token from the server on an io thread, open a UDP listener on
 * local port 3000 and run an EsptouchTask. When SmartConfig succeeds, sendBindTokenUDP sends the
 * token as JSON to the device and keeps resending until the listener thread records a reply or the
 * retries run out; a reply leads to requestCheckDeviceSuccess, which reports the SSID, password
 * and token to the server. The shared socket, token, device address and log buffer tie these steps
 * together, and onDestroy disposes the tracked flows, closes the socket and interrupts the task.
 */
package wiki.qdc.smarthome.ui.net;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.WifiRepository;
import wiki.qdc.smarthome.data.local.entity.Wifi;
import wiki.qdc.smarthome.data.remote.param.BindTokenParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.BindResultVO;
import wiki.qdc.smarthome.data.remote.vo.BindTokenVO;
import wiki.qdc.smarthome.databinding.ActivityConfigNetBinding;
import wiki.qdc.smarthome.event.DeviceTokenBean;
import wiki.qdc.smarthome.event.HwUdp;
import wiki.qdc.smarthome.log.LoggerUtil;
import wiki.qdc.smarthome.ui.device.add.AllocDeviceActivity;
import wiki.qdc.smarthome.util.GsonUtil;
import wiki.qdc.smarthome.util.ToastUtil;
import wiki.qdc.smarthome.util.WifiUtil;

/**
 * 配置网络界面
 */
@SuppressWarnings("all")
public class ConfigNetActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ConfigNetActivity";
    private static final String LOG_SMART_CONFIG = "SMART_CONFIG";
    private ActivityConfigNetBinding mBinding;

    // 异步任务，用于取消异步任务使用
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Gson mGson = new Gson();
    private ProgressDialog mProgressDialog;

    /**
     * 主机sn，由启动Intent传入
     */
    private String hostSn;
    /**
     * 从服务器获取的bindToken，配网成功后通过UDP发送给硬件
     */
    private String bindToken;

    /**
     * EsptouchTask 是smartConfig 的工作者
     */
    private EsptouchTask mEsptouchTask;

    ///////////////////////////// 接收UDP消息 ///////////////////////////////////////
    /**
     * UDP接收线程是否运行
     */
    private volatile boolean receiveUDPFlag;

    /**
     * 临时的接收到的UDP数据
     */
    private String tmpReceiveUDPData;
    /**
     * SmartConfig 成功后得到的硬件地址，只接收来自该地址的UDP消息
     */
    private volatile InetAddress deviceAddress;
    /**
     * One socket bound to local port 3000 is shared by the receive loop and the token sender, so
     * each creates it only when it is null; stopReceiveUDPLoop closes it and sets it back to null,
     * and volatile lets the listener thread see that change.
     */
    private volatile DatagramSocket mSocket;
    /**
     * Counts token resends in the current attempt; it goes back to 0 whenever the attempt ends by
     * a reply, by running out of retries or by a send error.
     */
    private int retryCount = 0;
    /**
     * Collects numbered step notes from several threads during one attempt; on failure it is
     * written to LoggerUtil under LOG_SMART_CONFIG, and each finished attempt replaces it with a
     * new builder.
     */
    private StringBuilder logStringBuilder = new StringBuilder();
    /**
     * The SSID and password of the latest attempt are kept so that requestCheckDeviceSuccess can
     * send them after the asynchronous steps finish.
     */
    private String currentSsid = "";
    private String currentPsw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_config_net);
        // 初始化状态栏
        mBinding.barConfigNet.appBarIvBack.setOnClickListener((v) -> onBackPressed());
        mBinding.barConfigNet.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barConfigNet.appBarTvTitle.setText("配置网络");

        // Null when the starting Intent has no "hostSn" extra.
        hostSn = getIntent().getStringExtra("hostSn");
        // 如果已有连接WiFi，则在输入框展示WiFi名字，根据已有的WiFi记录自动填延WiFi密码
        final String connectedWifiSsid = WifiUtil.getConnectedWifiSsid(this);
        if (!TextUtils.isEmpty(connectedWifiSsid)) {
            mBinding.etConfigNetName.setText(connectedWifiSsid);
            // The password is looked up by SSID among the records that saveWifi stored in earlier
            // attempts; if none is found, the field stays empty.
            Wifi wifi = WifiRepository.getWifi(connectedWifiSsid);
            if (wifi != null) {
                mBinding.etConfigNetPassword.setText(wifi.password);
            }
        }
        mBinding.btnConfigNetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSmartConfig();
            }
        });

        // Asked after the fields are filled; if the permission is granted later,
        // onPermissionsGranted refills the SSID field, since the dialog states that WiFi state
        // needs location permission.
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops late io results from reaching the destroyed UI; closing the socket
        // then makes a blocked receive throw, which ends the listener thread, and the SmartConfig
        // task is interrupted last.
        mCompositeDisposable.clear();
        stopReceiveUDPLoop();
        cancelSmartConfig();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1638 is the request code passed in checkPermission; results for other codes are ignored.
        if (requestCode == 1638) {
            refreshText();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * 检查授权
     */
    private void checkPermission() {
        // The request is made only from the dialog's positive button and only when the permission
        // is missing.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("扫描WiFi状态需要地理位置权限，请允许")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        EasyPermissions.requestPermissions(this, "扫描WiFi状态需要地理位置权限", 1638, Manifest.permission.ACCESS_FINE_LOCATION);
                    })
                    .show();
        }
    }


    /**
     * 刷新文本
     */
    private void refreshText() {
        String connectedWifiSsid = WifiUtil.getConnectedWifiSsid(this);
        // An empty SSID leaves whatever the field already holds.
        if (!TextUtils.isEmpty(connectedWifiSsid)) {
            mBinding.etConfigNetName.setText(connectedWifiSsid);
        }
    }

    /**
     * 开始配置网络
     */
    private void startSmartConfig() {
        // 前置检查
        if (!WifiUtil.isWifiConnected(this)) {
            // The checks run in order, and each failure shows a toast and returns before any
            // dialog, saving or network work starts.
            ToastUtil.show("请先连接WiFi");
            return;
        }
        final String currentSsid = mBinding.etConfigNetName.getText().toString();
        // A field that contains "unknown ssid" is rejected, so the user has to replace it by hand.
        if (currentSsid.contains("unknown ssid")) {
            ToastUtil.show("无法自动获取到WiFi名称，请手动填写");
            return;
        }

        String currentPsw = mBinding.etConfigNetPassword.getText().toString();
        if (TextUtils.isEmpty(currentPsw)) {
            ToastUtil.show("请输入WiFi密码");
            return;
        }

        // The loading dialog stays up until one of the outcome paths below calls
        // dismissLoadingDialog.
        showLoadingDialog();

        // 保存输入的WiFi信息
        WifiRepository.saveWifi(currentSsid, currentPsw);
        this.currentPsw = currentPsw;
        // A reply kept from an earlier attempt must not count for this one.
        tmpReceiveUDPData = null;

        logStringBuilder.append("1. 开始配网；");
        // Runs on an io thread because both the token call, through execute(), and
        // executeForResult block; results are handed to the observer on the main thread.
        Observable.create((ObservableOnSubscribe<IEsptouchResult>) emitter -> {
            try {
                // 1. 从服务器获取bindToken，失败则发布onError事件
                logStringBuilder.append("2. 从服务器请求bindToken；");
                Response<BaseVO<BindTokenVO>> response = RetrofitManager.getHostService().getBindToken().execute();
                final BaseVO<BindTokenVO> bindTokenVO = response.body();
                // Retrofit gives a null body for non-success HTTP responses; a null data field
                // instead throws inside this check, and the catch below turns that into an error
                // as well.
                if (bindTokenVO == null || bindTokenVO.data.getToken() == null) {
                    logStringBuilder.append("3. 无法从服务器请求到bindToken；");
                    Throwable throwable = new Throwable("Can not get bind token via app/host/bind/token restful api");
                    emitter.tryOnError(throwable);
                    return;
                }
                // If the screen was destroyed while the token was requested, nothing is started.
                if (emitter.isDisposed()) {
                    return;
                }
                // 2. 开启UDP监听循环
                startReceiveUDPLoop();
                // 3. 执行配网
                bindToken = bindTokenVO.data.getToken();
                logStringBuilder.append("3. 获取到bindToken，开启UDP监听循环；");

                logStringBuilder.append("4. 调用EsptouchTask执行配网；");
                // The SSID sent to the device is the one in the text field, which the user may
                // have typed when the system could not give it.
                this.currentSsid = currentSsid;
                // The BSSID comes from the system's connected network, not from a field; the SSID
                // and password are converted to bytes by ByteUtil.
                mEsptouchTask = new EsptouchTask(ByteUtil.getBytesByString(this.currentSsid),
                        TouchNetUtil.parseBssid2bytes(WifiUtil.getConnectedWifiBssid(this)),
                        ByteUtil.getBytesByString(currentPsw), this);
                // Makes the task send its packets as broadcasts.
                mEsptouchTask.setPackageBroadcast(true);
                // executeForResult blocks until the task ends or is interrupted, and its single
                // result goes to onNext.
                emitter.onNext(mEsptouchTask.executeForResult());
            } catch (Exception e) {
                // tryOnError drops the error once the screen is destroyed and the flow disposed.
                emitter.tryOnError(e);
            } finally {
                // Runs on every path; after tryOnError has ended the flow, this call has no
                // effect.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IEsptouchResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the disposable lets onDestroy stop delivery of a late result.
                mCompositeDisposable.add(d);
            }

            /**
             * SmartConfig 成功则通过UDP发送bindToken给硬件，失败则结束配网并提示错误。
             */
            @Override
            public void onNext(@NonNull IEsptouchResult result) {
                if (result.isSuc()) {
                    logStringBuilder.append("5. SmartConfig 成功；");
                    Log.i(TAG, "SmartConfig 成功");
                    // 构建发送给硬件的json
                    DeviceTokenBean deviceToken = new DeviceTokenBean();
                    // 10 * 60 puts 600 into the JSON field sent to the device.
                    deviceToken.setExpire_time(10 * 60);
                    deviceToken.setToken(bindToken);

                    // 发送BindToken给硬件
                    logStringBuilder.append("6. 通过UDP发送bindToken给硬件；");
                    // Set before sending so that the listener thread accepts only packets from
                    // this device's address.
                    deviceAddress = result.getInetAddress();
                    // The token goes to port 8266 at the address the SmartConfig result reported.
                    sendBindTokenUDP(result.getInetAddress(), 8266, mGson.toJson(deviceToken));
                } else {
                    // 关闭轮询监听，关闭加载框，显示错误弹窗
                    stopReceiveUDPLoop();
                    dismissLoadingDialog();
                    showConfigNetErrorDialog();
                    logStringBuilder.append("5. SmartConfig 失败；");
                    LoggerUtil.log(LOG_SMART_CONFIG, logStringBuilder.toString());
                    logStringBuilder = new StringBuilder();
                    Log.i(TAG, "SmartConfig 失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null" so Log.e gets a string.
                Log.e(TAG, String.valueOf(e.getMessage()));
                // 关闭轮询监听，关闭加载框，显示错误弹窗
                stopReceiveUDPLoop();
                dismissLoadingDialog();
                showConfigNetErrorDialog();
                logStringBuilder.append("5. 配网失败，").append(e.getMessage()).append("；");
                LoggerUtil.log(LOG_SMART_CONFIG, logStringBuilder.toString());
                logStringBuilder = new StringBuilder();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void cancelSmartConfig() {
        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
            mEsptouchTask = null;
        }
    }

    /**
     * 通过UDP发送bindToken给智能硬件
     *
     * @param ip   硬件的ip
     * @param port 硬件的端口号
     * @param msg  消息正文
     */
    private void sendBindTokenUDP(InetAddress ip, int port, String msg) {
        // Each call sends one packet and then schedules one check; when no reply has arrived, the
        // check calls this method again, so retries chain instead of looping. Trace: with no
        // reply, retryCount goes 0, 1 … 5 over five resends, so up to six packets go out, each
        // followed by a 3 s sleep and a 2 s timer, before the error dialog.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            DatagramPacket dp = new DatagramPacket(msg.getBytes(), msg.getBytes().length, ip, port);
            // Creates the shared socket only if the listener has not; if binding fails, the field
            // stays null and the else branch below runs.
            if (mSocket == null) {
                try {
                    mSocket = new DatagramSocket(3000);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
            if (mSocket != null) {
                try {
                    // 延迟3秒后发送
                    Thread.sleep(3000);
                    mSocket.send(dp);
                } catch (Exception e) {
                    // The sleep is interrupted when the screen is destroyed; tryOnError then drops
                    // the error, otherwise it reaches the error handler below.
                    emitter.tryOnError(e);
                    return;
                }
                logStringBuilder.append("7. UDP发送成功；");
                emitter.onNext(true);
            } else {
                // false is emitted when no socket could be bound.
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
            // 等待设备返回UDP再去调用服务器的接口 延迟2秒，接收UDP消息
            mCompositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                logStringBuilder.append("8. 延迟2s，检查接收硬件的消息；");
                // A non-null value means the loop has accepted at least one packet from
                // deviceAddress in this attempt; startSmartConfig clears it for each attempt.
                if (tmpReceiveUDPData == null) {
                    // 重试次数小于五次再次发送
                    if (retryCount < 5) {
                        logStringBuilder.append("9. 没有接收到，重复发送UDP；");
                        retryCount++;
                        sendBindTokenUDP(ip, port, msg);
                    } else {
                        // 第9 步，失败，且多次重试全部失败
                        retryCount = 0;
                        stopReceiveUDPLoop();
                        dismissLoadingDialog();
                        showConfigNetErrorDialog();
                        logStringBuilder.append("9. 五次都没收到，配网失败，关闭循环监听；");
                        LoggerUtil.log(LOG_SMART_CONFIG, logStringBuilder.toString());
                        logStringBuilder = new StringBuilder();
                    }
                } else {
                    // 第9步，成功
                    // 接收到硬件消息，停止接收，向服务器确认配网结果
                    stopReceiveUDPLoop();
                    retryCount = 0;
                    requestCheckDeviceSuccess();
                }
            }));
        }, e -> {
            // 发送失败，关闭循环监听，关闭加载框，显示错误弹窗
            retryCount = 0;
            stopReceiveUDPLoop();
            dismissLoadingDialog();
            showConfigNetErrorDialog();
            logStringBuilder.append("8. UDP发送失败，").append(e.getMessage()).append("；");
            LoggerUtil.log(LOG_SMART_CONFIG, logStringBuilder.toString());
            logStringBuilder = new StringBuilder();
        }));
    }

    /**
     * 确认配网成功，并创建设备
     */
    private void requestCheckDeviceSuccess() {
        logStringBuilder.append("9. 接收到硬件消息，发送bindToken给服务器；");
        BindTokenParam param = new BindTokenParam();
        // The MAC is always sent as an empty string.
        param.setMac("");
        param.setSsid(currentSsid);
        param.setPsw(currentPsw);
        param.setToken(bindToken);

        RetrofitManager.getHostService().bindResult(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseVO<BindResultVO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseVO<BindResultVO> bindResultVO) {
                dismissLoadingDialog();
                // Success needs both code 0 and the result "succ"; anything else counts as
                // failure, and the response JSON is appended to the log.
                if (bindResultVO.code == 0 && "succ".equals(bindResultVO.data.getResult())) {
                    showConfigNetSuccessDialog();
                    logStringBuilder.append("10. 服务返回正常，配网成功；");
                    // On success the buffer is replaced without being written to LoggerUtil.
                    logStringBuilder = new StringBuilder();
                } else {
                    showConfigNetErrorDialog();
                    logStringBuilder.append("10. 服务返回错误，配网失败。").append(GsonUtil.toJson(bindResultVO)).append("；");
                    LoggerUtil.log(LOG_SMART_CONFIG, logStringBuilder.toString());
                    logStringBuilder = new StringBuilder();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showConfigNetErrorDialog();
                logStringBuilder.append("10. 请求错误，配网失败。").append(e.getMessage()).append("；");
                LoggerUtil.log(LOG_SMART_CONFIG, logStringBuilder.toString());
                logStringBuilder = new StringBuilder();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 开启UDP接受消息循环，
     */
    private void startReceiveUDPLoop() {
        // 建立UDP连接，监听消息
        if (receiveUDPFlag) {
            return;
        }
        receiveUDPFlag = true;
        Log.i(TAG, "开启监听UDP循环");
        Log.i(TAG, "启用本地UDP接听: " + WifiUtil.getIp(this) + ":3000");
        if (mSocket == null) {
            try {
                // If binding fails, mSocket stays null and the new thread leaves its loop at the
                // first null check.
                mSocket = new DatagramSocket(3000);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        // A plain thread, not tracked by the disposable; it ends only when the flag is false or
        // the socket is null.
        new Thread(() -> {
            // 开启UDP监听循环
            while (receiveUDPFlag) {
                try {
                    // A 1024-byte buffer, so a longer datagram is cut to its first 1024 bytes.
                    byte[] receiveMsg = new byte[1024];
                    DatagramPacket receivedDatagramPacket = new DatagramPacket(receiveMsg, receiveMsg.length);
                    // The socket is read once: the main thread may stop the loop and clear it at
                    // any time. A null socket (stopped, or never created) ends the loop.
                    DatagramSocket socket = mSocket;
                    if (socket == null) {
                        break;
                    }
                    socket.receive(receivedDatagramPacket);
                    InetAddress expectedAddress = deviceAddress;
                    // Packets that arrive before deviceAddress is set, or that come from any other
                    // host, are logged and skipped.
                    if (expectedAddress == null || !expectedAddress.equals(receivedDatagramPacket.getAddress())) {
                        Log.i(TAG, "忽略非硬件地址的UDP消息：" + receivedDatagramPacket.getAddress());
                        continue;
                    }
                    // Only the received bytes are decoded, using offset and length; each accepted
                    // packet overwrites the previous value.
                    tmpReceiveUDPData = new String(receivedDatagramPacket.getData(), receivedDatagramPacket.getOffset(), receivedDatagramPacket.getLength());
                    Log.i(TAG, "接收到UDP消息：" + tmpReceiveUDPData);
                } catch (IOException e) {
                    // A receive on a socket closed by stopReceiveUDPLoop ends here, and the loop
                    // then rechecks the flag.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 关闭UDP接收消息循环
     */
    private void stopReceiveUDPLoop() {
        // The flag is cleared before the close, so the thread woken by the close sees false and
        // exits.
        receiveUDPFlag = false;
        // 关闭UDP连接
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }

    private void showLoadingDialog() {
        // Builds a new dialog on every call; back and outside touches cannot close it, and its
        // "取消" button calls cancelSmartConfig.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在配网，请等待配网完毕...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnCancelListener(dialog -> {
            // to cancel smartConfig
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
                mEsptouchTask = null;
            }
        });
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> cancelSmartConfig());
        mProgressDialog.show();
    }

    private void dismissLoadingDialog() {
        // The null check and reset let several outcome paths call this more than once.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void showConfigNetErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle("配网失败")
                .setMessage("您的设备配网失败")
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .show();
    }

    private void showConfigNetSuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle("配网成功")
                .setMessage("您的设备已经配网成功！")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The OK button opens AllocDeviceActivity, passes the device_id parsed from
                    // the last accepted UDP reply as "hostSn" when one exists, and finishes this
                    // screen.
                    Intent intent = new Intent(this, AllocDeviceActivity.class);
                    if (tmpReceiveUDPData != null) {
                        HwUdp hwUdp = GsonUtil.fromJson(tmpReceiveUDPData, HwUdp.class);
                        intent.putExtra("hostSn", hwUdp.getDevice_id());
                    }
                    startActivity(intent);
                    finish();
                })
                .setCancelable(false)
                .show();
    }
}
