/*
 * Declares the Retrofit endpoints for login, registration, SMS codes, password reset, profile
 * lookup and update, the more data and file upload. Each returns a cold RxJava Observable. login,
 * getUserInfo and uploadFile decode into their own response types rather than into BaseVO.
 */
package wiki.qdc.smarthome.data.remote;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import wiki.qdc.smarthome.data.remote.param.LoginParam;
import wiki.qdc.smarthome.data.remote.param.RegisterParam;
import wiki.qdc.smarthome.data.remote.param.SmsTypeParam;
import wiki.qdc.smarthome.data.remote.param.UserUpdateParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.LoginVO;
import wiki.qdc.smarthome.data.remote.vo.MoreVO;
import wiki.qdc.smarthome.data.remote.vo.UploadVO;
import wiki.qdc.smarthome.data.remote.vo.UserInfoVO;

public interface UserService {

    @POST("app/login")
    Observable<LoginVO> login(@Body LoginParam loginParam);

    @POST("app/register")
    Observable<BaseVO> register(@Body RegisterParam registerParam);

    /**
     * Only lint checks type against SmsTypeParam, at build time. Any int still compiles and is
     * sent as the query value.
     */
    @GET("app/verification/sms/get")
    Observable<BaseVO> getSms(@Query("mobile") String mobile,
                              @Query("type") @SmsTypeParam int type);

    @GET("app/user/info/{userId}")
    Observable<UserInfoVO> getUserInfo(@Path("userId") String userId);

    @POST("app/user/more")
    Observable<BaseVO<MoreVO>> more();

    /**
     * Three form fields are sent, and the Java parameter password goes out under the key newPsw.
     */
    @FormUrlEncoded
    @POST("app/resetPsw")
    Observable<BaseVO> resetPsw(@Field("mobile") String mobile,
                                       @Field("code") String code,
                                       @Field("newPsw") String password);

    @POST("app/user/update")
    Observable<BaseVO> userUpdate(@Body UserUpdateParam user);

    /**
     * The part name embeds a quoted filename, so Retrofit writes a Content-Disposition with name
     * file and filename pp.png on every upload, whatever the real file is. The RequestBody
     * supplies the bytes and the media type.
     */
    @Multipart
    @POST("app/user/upload")
    Observable<UploadVO> uploadFile(@Part("file\"; filename=\"pp.png")
                                                   RequestBody file);

}
