/*
 * Holds one plug as the area endpoints return it, with four hub slots and a child lock, and makes
 * the whole tree Parcelable so it can be passed in a Bundle or Intent. Each Parcelable class
 * writes its fields in one fixed order, and its Parcel constructor reads them back in exactly that
 * order. Nested objects go through writeParcelable and are rebuilt by their own CREATOR, which is
 * resolved through the class loader given to readParcelable. Getters return the stored objects and
 * lists directly, so changing what they return changes this object.
 */
package wiki.qdc.smarthome.data.remote.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DeviceVO implements Parcelable {

    private String hostSn;
    private int masterOnoff;
    private int senceIdx;
    /**
     * The hub fields are declared in the order 2, 1, 4, 3, and both writeToParcel and the Parcel
     * constructor follow that order. Any change to the hub order must be made in both places, or
     * hubs come back in the wrong slots.
     */
    private HubBean hub2;
    private HubBean hub1;
    private HubBean hub4;
    private HubBean hub3;
    private String roomName;
    private String createTime;
    private ChildLockBean childLock;
    private String alias;
    private int online;
    private int id;
    private int roomIdx;


    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public int getMasterOnoff() {
        return masterOnoff;
    }

    public void setMasterOnoff(int masterOnoff) {
        this.masterOnoff = masterOnoff;
    }

    public int getSenceIdx() {
        return senceIdx;
    }

    public void setSenceIdx(int senceIdx) {
        this.senceIdx = senceIdx;
    }

    public HubBean getHub2() {
        return hub2;
    }

    public void setHub2(HubBean hub2) {
        this.hub2 = hub2;
    }

    public HubBean getHub1() {
        return hub1;
    }

    public void setHub1(HubBean hub1) {
        this.hub1 = hub1;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public HubBean getHub4() {
        return hub4;
    }

    public void setHub4(HubBean hub4) {
        this.hub4 = hub4;
    }

    public HubBean getHub3() {
        return hub3;
    }

    public void setHub3(HubBean hub3) {
        this.hub3 = hub3;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ChildLockBean getChildLock() {
        return childLock;
    }

    public void setChildLock(ChildLockBean childLock) {
        this.childLock = childLock;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomIdx() {
        return roomIdx;
    }

    public void setRoomIdx(int roomIdx) {
        this.roomIdx = roomIdx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hostSn);
        dest.writeInt(this.masterOnoff);
        dest.writeInt(this.senceIdx);
        // writeParcelable also records the object's class name and accepts null. A missing hub is
        // written as null and read back as null.
        dest.writeParcelable(this.hub2, flags);
        dest.writeParcelable(this.hub1, flags);
        dest.writeParcelable(this.hub4, flags);
        dest.writeParcelable(this.hub3, flags);
        dest.writeString(this.roomName);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.childLock, flags);
        dest.writeString(this.alias);
        dest.writeInt(this.online);
        dest.writeInt(this.id);
        dest.writeInt(this.roomIdx);
    }

    public DeviceVO() {
    }

    /**
     * Reads in exactly the write order. A mismatch does not fail here but shifts every later
     * value; for example, reading online before alias would feed the bytes of a string slot into
     * an int.
     */
    protected DeviceVO(Parcel in) {
        this.hostSn = in.readString();
        this.masterOnoff = in.readInt();
        this.senceIdx = in.readInt();
        // The HubBean class loader lets readParcelable resolve the nested class named in the
        // stream.
        this.hub2 = in.readParcelable(HubBean.class.getClassLoader());
        this.hub1 = in.readParcelable(HubBean.class.getClassLoader());
        this.hub4 = in.readParcelable(HubBean.class.getClassLoader());
        this.hub3 = in.readParcelable(HubBean.class.getClassLoader());
        this.roomName = in.readString();
        this.createTime = in.readString();
        this.childLock = in.readParcelable(ChildLockBean.class.getClassLoader());
        this.alias = in.readString();
        this.online = in.readInt();
        this.id = in.readInt();
        this.roomIdx = in.readInt();
    }

    /**
     * The framework finds this field by its name CREATOR to rebuild DeviceVO objects and arrays,
     * so it must stay public static final under that name.
     */
    public static final Parcelable.Creator<DeviceVO> CREATOR = new Parcelable.Creator<DeviceVO>() {
        @Override
        public DeviceVO createFromParcel(Parcel source) {
            return new DeviceVO(source);
        }

        @Override
        public DeviceVO[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null. The caller fills
            // it.
            return new DeviceVO[size];
        }
    };

    /**
     * Writes a, then t, then en, which is not declaration order. The Parcel constructor below
     * reads the same a, t, en sequence.
     */
    public static class HubBean implements Parcelable {
        public HubBean() {
        }

        // Short field names match the server's JSON keys.
        private String a;
        private boolean en;
        private TBean t;

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public boolean isEn() {
            return en;
        }

        public void setEn(boolean en) {
            this.en = en;
        }

        public TBean getT() {
            return t;
        }

        public void setT(TBean t) {
            this.t = t;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Holds a boolean and a list of ListBean, and is written as a nested Parcelable inside
         * HubBean.
         */
        public static class TBean implements Parcelable {
            public TBean() {
            }

            private boolean tk;
            private List<ListBean> list;

            public boolean isTk() {
                return tk;
            }

            public void setTk(boolean tk) {
                this.tk = tk;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero
                // byte reads back as true.
                dest.writeByte(this.tk ? (byte) 1 : (byte) 0);
                // writeList stores the size and then each element with its type, so every ListBean
                // passes through its own writeToParcel.
                dest.writeList(this.list);
            }

            protected TBean(Parcel in) {
                this.tk = in.readByte() != 0;
                // A fresh ArrayList is created before readList fills it, so list is non-null after
                // unparcelling. A TBean built by the no-arg constructor still has a null list
                // until setList.
                this.list = new ArrayList<ListBean>();
                in.readList(this.list, ListBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<TBean> CREATOR = new Parcelable.Creator<TBean>() {
                @Override
                public TBean createFromParcel(Parcel source) {
                    return new TBean(source);
                }

                @Override
                public TBean[] newArray(int size) {
                    return new TBean[size];
                }
            };

            /**
             * The parcel order is r, s, t, en, not declaration order, and the Parcel constructor
             * reads the same sequence.
             */
            public static class ListBean implements Parcelable {
                public ListBean() {
                }

                private boolean en;
                private String r;
                private long s;
                private String t;

                public boolean isEn() {
                    return en;
                }

                public void setEn(boolean en) {
                    this.en = en;
                }

                public String getR() {
                    return r;
                }

                public void setR(String r) {
                    this.r = r;
                }

                public long getS() {
                    return s;
                }

                public void setS(long s) {
                    this.s = s;
                }

                public String getT() {
                    return t;
                }

                public void setT(String t) {
                    this.t = t;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.r);
                    // s is a long and must be paired with readLong. A readInt would take only four
                    // of its eight bytes and misalign every value after it.
                    dest.writeLong(this.s);
                    dest.writeString(this.t);
                    dest.writeByte(this.en ? (byte) 1 : (byte) 0);
                }

                protected ListBean(Parcel in) {
                    this.r = in.readString();
                    this.s = in.readLong();
                    this.t = in.readString();
                    this.en = in.readByte() != 0;
                }

                public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.a);
            dest.writeParcelable(this.t, flags);
            dest.writeByte(this.en ? (byte) 1 : (byte) 0);
        }

        protected HubBean(Parcel in) {
            this.a = in.readString();
            // Resolved through the TBean class loader, and null when null was written.
            this.t = in.readParcelable(TBean.class.getClassLoader());
            this.en = in.readByte() != 0;
        }

        public static final Parcelable.Creator<HubBean> CREATOR = new Parcelable.Creator<HubBean>() {
            @Override
            public HubBean createFromParcel(Parcel source) {
                return new HubBean(source);
            }

            @Override
            public HubBean[] newArray(int size) {
                return new HubBean[size];
            }
        };
    }

    /**
     * Written as two boolean bytes, e then m, followed by the password string list.
     */
    public static class ChildLockBean implements Parcelable {
        public ChildLockBean() {
        }

        private boolean e;
        private boolean m;
        private List<String> password;

        public boolean isE() {
            return e;
        }

        public void setE(boolean e) {
            this.e = e;
        }

        public boolean isM() {
            return m;
        }

        public void setM(boolean m) {
            this.m = m;
        }

        public List<String> getPassword() {
            return password;
        }

        public void setPassword(List<String> password) {
            this.password = password;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.e ? (byte) 1 : (byte) 0);
            dest.writeByte(this.m ? (byte) 1 : (byte) 0);
            dest.writeStringList(this.password);
        }

        protected ChildLockBean(Parcel in) {
            this.e = in.readByte() != 0;
            this.m = in.readByte() != 0;
            // createStringArrayList returns a new ArrayList, or null when a null list was written,
            // so a null password stays distinct from an empty one across a parcel.
            this.password = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ChildLockBean> CREATOR = new Parcelable.Creator<ChildLockBean>() {
            @Override
            public ChildLockBean createFromParcel(Parcel source) {
                return new ChildLockBean(source);
            }

            @Override
            public ChildLockBean[] newArray(int size) {
                return new ChildLockBean[size];
            }
        };
    }
}
