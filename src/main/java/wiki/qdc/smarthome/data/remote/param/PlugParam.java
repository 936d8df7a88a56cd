/*
 * Request body that bindPlug and updatePlug in HostService send, holding a serial, an alais string
 * and integer room and scene indexes.
 */
package wiki.qdc.smarthome.data.remote.param;

public class PlugParam {

        private String alais;
        private String hostSn;
        /**
         * Both indexes are primitive ints that default to 0, so an index that was never set cannot
         * be told apart from index 0.
         */
        private int roomIdx;
        private int senceIdx;

        public String getAlais() {
            return alais;
        }

        public void setAlais(String alais) {
            this.alais = alais;
        }

        public String getHostSn() {
            return hostSn;
        }

        public void setHostSn(String hostSn) {
            this.hostSn = hostSn;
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
