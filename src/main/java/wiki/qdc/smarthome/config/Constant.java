/*
 * Holds string keys shared across the app, grouped by purpose.
 */
package wiki.qdc.smarthome.config;

public class Constant {
    public static class StorageKey {
        // 首页选中的情景模式
        public static String HOME_SCENE_SELECTED = "HOME_SCENE_SELECTED";
    }
}
