package wiki.qdc.smarthome.data.remote.param;

import java.util.List;

/**
 * JSON body for one hub: alias a, power en and the task settings t. The short field names are the
 * wire keys and mirror DeviceVO.HubBean.
 */
public class HubUpdateParam {
    private String a;
    /**
     * Primitive booleans have no unset state, so a new object always carries false.
     */
    private boolean en;
    private TBean t;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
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

    /**
     * tk turns smart mode on; list holds the hub's tasks.
     */
    public static class TBean {
        private boolean tk;
        private List<ListBean> list;

        public void setTk(boolean tk) {
            this.tk = tk;
        }

        /**
         * Returns the stored list itself, so edits to it change this body.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One task: en is the action, r the repeat, s the time and t the type ("c" countdown,
         * "t" timer).
         */
        public static class ListBean {
            /**
             * This en belongs to the task and is separate from the hub's own en.
             */
            private boolean en;
            private String r;
            /**
             * A primitive, so a task never given a time holds 0.
             */
            private long s;
            private String t;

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

            /**
             * Holds "c" for a countdown or "t" for a timer.
             */
            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
