/*
 * Routes all JSON conversion through one static Gson built when the class loads, so callers share
 * it.
 */
package wiki.qdc.smarthome.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public class GsonUtil {
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return sGson.fromJson(json, tClass);
    }
}
