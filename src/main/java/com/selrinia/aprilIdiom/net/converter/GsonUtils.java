/*
 * One shared Gson instance with two settings: untyped Object fields keep whole numbers as Long,
 * and org.json JSONObject and JSONArray values pass through as raw JSON. Each org.json adapter
 * writes the value's own JSON text. It reads by parsing the token into a Gson tree, then
 * rebuilding the org.json type from that tree's text.
 */
package com.selrinia.aprilIdiom.net.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 全局 Gson：org.json 的 JSONObject/JSONArray 字段按原样读写，Object 字段里的整数保持整数
 */
public class GsonUtils {

    /**
     * With LONG_OR_DOUBLE, 3 becomes Long 3 and 3.5 becomes Double 3.5, instead of the default
     * Double 3.0 for 3.
     */
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .registerTypeAdapter(JSONObject.class, new OrgJsonAdapter<JSONObject>() {
                @Override
                JSONObject parse(String json) throws JSONException {
                    return new JSONObject(json);
                }
            }.nullSafe())
            .registerTypeAdapter(JSONArray.class, new OrgJsonAdapter<JSONArray>() {
                @Override
                JSONArray parse(String json) throws JSONException {
                    return new JSONArray(json);
                }
            }.nullSafe())
            .create();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    private abstract static class OrgJsonAdapter<T> extends TypeAdapter<T> {

        abstract T parse(String json) throws JSONException;

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // jsonValue inserts the text unescaped, so the output holds a nested object rather
            // than a quoted string.
            out.jsonValue(value.toString());
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            try {
                return parse(element.toString());
            } catch (JSONException e) {
                // Wrapped so that a malformed value surfaces through Gson's IOException path.
                throw new IOException(e);
            }
        }
    }
}
