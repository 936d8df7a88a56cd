/*
 * Summary of one room: its id, alias, background image, and the counts of plugs online and in
 * total. It is Parcelable so it can travel in a Bundle. The parcel order is onlineCount,
 * roomAlias, backgroudimage, id, totalCount, which differs from declaration order, and the Parcel
 * constructor reads the same sequence.
 */
package wiki.qdc.smarthome.data.remote.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomVO implements Parcelable {

    /**
     * id : 6
     * onlineCount : 0
     * roomAlias : 厨房
     * backgroudimage : XXXX
     * totalCount : 51
     */

    private int id;
    private int onlineCount;
    private int totalCount;
    private String roomAlias;
    private String backgroudimage;

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getRoomAlias() {
        return roomAlias;
    }

    public void setRoomAlias(String roomAlias) {
        this.roomAlias = roomAlias;
    }

    public String getBackgroudimage() {
        return backgroudimage;
    }

    public void setBackgroudimage(String backgroudimage) {
        this.backgroudimage = backgroudimage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public RoomVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With the sample values id 6, onlineCount 0 and totalCount 51, the ints go out as 0, then two
     * strings, then 6 and 51. If the reader took id and totalCount in the other order, id would
     * come back as 51 and totalCount as 6.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.onlineCount);
        dest.writeString(this.roomAlias);
        dest.writeString(this.backgroudimage);
        dest.writeInt(this.id);
        dest.writeInt(this.totalCount);
    }

    protected RoomVO(Parcel in) {
        this.onlineCount = in.readInt();
        this.roomAlias = in.readString();
        this.backgroudimage = in.readString();
        this.id = in.readInt();
        this.totalCount = in.readInt();
    }

    /**
     * Looked up by its name when unparcelling, as in DeviceVO. newArray only allocates the array.
     */
    public static final Parcelable.Creator<RoomVO> CREATOR = new Parcelable.Creator<RoomVO>() {
        @Override
        public RoomVO createFromParcel(Parcel source) {
            return new RoomVO(source);
        }

        @Override
        public RoomVO[] newArray(int size) {
            return new RoomVO[size];
        }
    };
}
