package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small helpers to read and build the JSON the stand-in's services exchange. */
final class Json {

    private Json() {
    }

    /** An object from key, value pairs; a null value leaves the key out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2)
            if (pairs[i + 1] != null)
                o.add((String) pairs[i], value(pairs[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values)
            a.add(value(v));
        return a;
    }

    static JsonElement value(Object v) {
        if (v == null)
            return JsonNull.INSTANCE;
        if (v instanceof JsonElement e)
            return e;
        if (v instanceof Boolean b)
            return new JsonPrimitive(b);
        if (v instanceof Number n)
            return new JsonPrimitive(n);
        if (v instanceof Collection<?> c)
            return arr(c);
        return new JsonPrimitive(v.toString());
    }

    /** The text at a path of object keys, or null when any step is missing or null. */
    static String s(JsonElement e, String... path) {
        for (String key : path) {
            if (e == null || !e.isJsonObject())
                return null;
            e = e.getAsJsonObject().get(key);
        }
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonObject o(JsonElement e, String... path) {
        for (String key : path) {
            if (e == null || !e.isJsonObject())
                return null;
            e = e.getAsJsonObject().get(key);
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The objects of the array at key, or an empty list. */
    static List<JsonObject> list(JsonElement e, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement a = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        if (a != null && a.isJsonArray())
            for (JsonElement item : a.getAsJsonArray())
                if (item.isJsonObject())
                    list.add(item.getAsJsonObject());
        return list;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
