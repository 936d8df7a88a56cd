/*
 * Declares the Retrofit endpoints for rooms, scenes and the plugs assigned to them. Retrofit
 * generates the implementation, and each method returns a cold RxJava Observable, so no request is
 * sent until something subscribes. Paths have no leading slash, so they resolve against the base
 * URL's path. Every response is wrapped in BaseVO, and its type argument is what the converter
 * decodes the payload into.
 */
package wiki.qdc.smarthome.data.remote;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import wiki.qdc.smarthome.data.remote.param.RoomSaveParam;
import wiki.qdc.smarthome.data.remote.param.SaveSceneParam;
import wiki.qdc.smarthome.data.remote.param.UpdateSceneParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.data.remote.vo.SceneRoomsVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;

public interface AreaService {

    /**
     * The id replaces {id} in the path and is URL-encoded by Retrofit. The literal segments are
     * the route, so a spelling such as listBysence must stay as written.
     */
    @GET("app/area/home/listBysence/{id}")
    Observable<BaseVO<SceneRoomsVO>> getRoomListBySceneId(@Path("id") String id);

    @GET("app/area/listByRoomIdx/{id}")
    Observable<BaseVO<List<DeviceVO>>> getRoomDetailByRoomId(@Path("id") String id);

    /**
     * Uses the same path as getBackgroundImgList. The two differ only in whether the JSON array is
     * decoded into a List or a String array.
     */
    @GET("app/area/room/backImgList")
    Observable<BaseVO<List<String>>> getBackImgList();

    /**
     * Add and update send the same RoomSaveParam as the body through the converter. Only the path
     * differs.
     */
    @POST("app/area/room/v2/add")
    Observable<BaseVO> addRoom(@Body RoomSaveParam roomSaveParam);

    @POST("app/area/room/v2/update")
    Observable<BaseVO> updateRoom(@Body RoomSaveParam roomSaveParam);

    @POST("app/area/delete/{id}")
    Observable<BaseVO> delete(@Path("id") String id);

    @GET("app/area/room/backImgList")
    Observable<BaseVO<String[]>> getBackgroundImgList();

    @GET("app/area/plug/info/{host_sn}")
    Observable<BaseVO<DeviceVO>> getPlugInfoBySn(@Path("host_sn") String hostSn);

    @FormUrlEncoded
    @POST("app/area/room/plug/remove")
    Observable<BaseVO> removePlug(@Field("host_sn") String hostSn);

    /**
     * There is no body, so every value goes in the query string, and the caller supplies the
     * Content-Type header as a plain string. Retrofit leaves a null query value out of the URL.
     */
    @POST("app/area/room/plug/add")
    Observable<BaseVO> addPlug(@Header("Content-Type") String contentType,
                               @Query("room_id") String roomId,
                               @Query("host_sn") String hostSn,
                               @Query("sence_id") String sceneId);

    @GET("app/area/sence/list")
    Observable<BaseVO<List<SceneVO>>> getScenesList();

    @POST("app/area/sence/setDefault")
    Observable<BaseVO> postDefaultScene(@Query("host_sn") String hostSn);

    @POST("app/area/sence/save")
    Observable<BaseVO> addScene(@Body SaveSceneParam saveSceneParam);

    @POST("app/area/sence/update")
    Observable<BaseVO> updateScene(@Body UpdateSceneParam updateSceneParam);

    /**
     * Like delete, the scene id goes in the path of a POST that has no body.
     */
    @POST("app/area/sence/delete/{id}")
    Observable<BaseVO> deleteScene(@Path("id") String id);

    @GET("app/area/plug/listBySenceId/{id}")
    Observable<BaseVO<List<DeviceVO>>> getPlugListByScenesId(@Path("id") String id);
}
