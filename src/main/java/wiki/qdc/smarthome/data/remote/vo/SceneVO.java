/*
 * Holds one scene as the server sends it and carries it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order: id, alias,
 * backgroudimage, defualtSence, createTime.
 */
package wiki.qdc.smarthome.data.remote.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scene as a Parcelable. The spellings backgroudimage and defualtSence are the wire keys;
 * defualtSence is 1 for the default scene, which cannot be edited.
 */
public class SceneVO implements Parcelable {

    /**
     * id : 0
     * alias : string
     * backgroudimage : string
     * defualtSence : 0
     * createTime : string
     */

    private int id;
    private String alias;
    private String backgroudimage;
    private int defualtSence;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getBackgroudimage() {
        return backgroudimage;
    }

    public int getDefualtSence() {
        return defualtSence;
    }

    public String getCreateTime() {
        return createTime;
    }

    public SceneVO() {
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.alias);
        dest.writeString(this.backgroudimage);
        dest.writeInt(this.defualtSence);
        dest.writeString(this.createTime);
    }

    /**
     * Reads in exactly the write order; swapping two string reads would silently exchange values,
     * for example alias would receive the image address.
     */
    protected SceneVO(Parcel in) {
        this.id = in.readInt();
        this.alias = in.readString();
        this.backgroudimage = in.readString();
        this.defualtSence = in.readInt();
        this.createTime = in.readString();
    }

    /**
     * The static CREATOR field is what Android uses to rebuild a SceneVO from a Parcel, such as an
     * Intent extra.
     */
    public static final Parcelable.Creator<SceneVO> CREATOR = new Parcelable.Creator<SceneVO>() {
        @Override
        public SceneVO createFromParcel(Parcel source) {
            return new SceneVO(source);
        }

        @Override
        public SceneVO[] newArray(int size) {
            return new SceneVO[size];
        }
    };
}
