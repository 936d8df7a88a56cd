/*
 * Splits a room's plugs into two lists of DetailBean, total and onLine. Unlike DeviceVO and RoomVO
 * it is not Parcelable, so it cannot be put into a Bundle as a Parcelable. DetailBean carries flat
 * plug fields with no hub or child-lock data.
 */
package wiki.qdc.smarthome.data.remote.vo;

import java.util.List;

public class RoomDetailVO {

    /**
     * Both lists are null until set, so code that iterates them must handle null.
     */
    private List<DetailBean> total;
    private List<DetailBean> onLine;

    public List<DetailBean> getTotal() {
        return total;
    }

    public void setTotal(List<DetailBean> total) {
        this.total = total;
    }

    public List<DetailBean> getOnLine() {
        return onLine;
    }

    public void setOnLine(List<DetailBean> onLine) {
        this.onLine = onLine;
    }

    /**
     * Every numeric field is a primitive int, so a value that is never set reads as 0, the same as
     * a real 0. It carries createUserId, which DeviceVO does not have.
     */
    public static class DetailBean {

        /**
         * id : 0
         * hostSn : string
         * alias : string
         * createUserId : 0
         * online : 0
         * masterOnoff : 0
         * roomIdx : 0
         * senceIdx : 0
         */

        private int id;
        private String hostSn;
        private String alias;
        private int createUserId;
        private int online;
        private int masterOnoff;
        private int roomIdx;
        private int senceIdx;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHostSn() {
            return hostSn;
        }

        public void setHostSn(String hostSn) {
            this.hostSn = hostSn;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getMasterOnoff() {
            return masterOnoff;
        }

        public void setMasterOnoff(int masterOnoff) {
            this.masterOnoff = masterOnoff;
        }

        public int getRoomIdx() {
            return roomIdx;
        }

        public void setRoomIdx(int roomIdx) {
            this.roomIdx = roomIdx;
        }

        public int getSenceIdx() {
            return senceIdx;
        }

        public void setSenceIdx(int senceIdx) {
            this.senceIdx = senceIdx;
        }
    }

}
