/*
 * Declares the Retrofit endpoints that bind, switch, update, unbind and delete plugs, and that
 * update their hubs and child lock. All methods but getBindToken return cold RxJava Observables.
 * getBindToken returns a Retrofit Call, which runs only when the caller invokes execute()
 * (blocking) or enqueue(), and each Call can run once. Form and query keys are sent exactly as
 * written, so hostSN on delete, switch and unbind and hostSn on the hub and child lock updates are
 * different parameter names. Paths that end in a slash keep it in the URL.
 */
package wiki.qdc.smarthome.data.remote;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import wiki.qdc.smarthome.data.remote.param.BindTokenParam;
import wiki.qdc.smarthome.data.remote.param.ChildLockUpdateParam;
import wiki.qdc.smarthome.data.remote.param.HubUpdateParam;
import wiki.qdc.smarthome.data.remote.param.PlugParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.BindResultVO;
import wiki.qdc.smarthome.data.remote.vo.BindTokenVO;

/**
 * switchPower sends enable as the int's decimal text in the form body. hubUpdate and
 * childLockUpdate combine a converted body with query parameters, so the serial travels in the URL
 * while the settings travel in the body.
 */
public interface HostService {

    /**
     * POST /host/bind : 绑定插座
     */
    @POST("app/host/bind")
    Observable<BaseVO> bindPlug(@Body PlugParam plugParam);

    /**
     * POST /host/bind/result : 插座绑定结果
     */
    @POST("app/host/bind/result")
    Observable<BaseVO<BindResultVO>> bindResult(@Body BindTokenParam bindTokenParam);

    /**
     * POST /host/delete : 删除插座
     */
    @FormUrlEncoded
    @POST("app/host/delete")
    Observable<BaseVO> deletePlug(@Field("hostSN") String hostSn);

    /**
     * POST /host/switch : 开关插座
     */
    @FormUrlEncoded
    @POST("app/host/switch")
    Observable<BaseVO> switchPower(@Field("hostSN") String hostSn,
                                   @Field("enable") int enable);

    /**
     * POST /host/update : 更新插座
     */
    @POST("app/host/update")
    Observable<BaseVO> updatePlug(@Body PlugParam plugParam);

    /**
     * POST /host/unbind : 解绑定插座
     */
    @POST("app/host/unbind")
    Observable<BaseVO> unbindPlug(@Header("Content-Type") String contentType,
                                  @Query("hostSN") String hostSn);

    /**
     * post /hub/update
     */
    @POST("app/host/hub/update/")
    Observable<BaseVO> hubUpdate(@Body HubUpdateParam hubUpdateParam,
                                              @Query("hostSn") String hostSn,
                                              @Query("hubName") String hubName);

    /**
     * POST /host/childLock/update : 更新儿童锁
     */
    @POST("app/host/childLock/update/")
    Observable<BaseVO> childLockUpdate(@Body ChildLockUpdateParam childLockUpdateParam,
                                                    @Query("hostSn") String hostSn);

    /**
     * get /host/bindReq : 获取绑定插座 token
     */
    @GET("app/host/bindReq")
    Call<BaseVO<BindTokenVO>> getBindToken();
}
