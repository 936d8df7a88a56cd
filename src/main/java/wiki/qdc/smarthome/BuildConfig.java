package wiki.qdc.smarthome;

/**
 * 自带特殊常量属性的 Java 类，像 Constants.java 这样
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "wiki.qdc.smarthome";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.0.0";
}
