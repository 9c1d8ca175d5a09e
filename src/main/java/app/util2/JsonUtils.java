package app.util2;

import com.google.gson.Gson;

import java.util.Set;

public class JsonUtils {

    public static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The set as a JSON array, e.g. ["12","34"].
     */
    public static String toJsonSet(Set<String> set) {
        return GSON.toJson(set);
    }

    /**
     * Null when json is empty or not valid for the class.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
