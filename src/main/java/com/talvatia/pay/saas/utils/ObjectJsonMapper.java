/*
 * Builds one shared Gson on first use and routes all parsing and serialising helpers here through
 * it. That Gson skips fields named extJson or tableId, formats dates with a fixed pattern and
 * leaves HTML characters unescaped. Its lenient number and String readers turn JSON null into 0 or
 * "" instead of null. Number readers also accept quoted numbers, and they read an empty string as
 * 0. Besides Gson, there are org.json helpers that copy keys between objects and turn BaseModel
 * lists into arrays, plus a text patch that quotes two specific -1 values in raw JSON.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.model.BaseModel;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObjectJsonMapper {

    /**
     * Null until the first getGson call; the built instance is then reused, so the configuration
     * below is fixed after that first call.
     */
    private static Gson gson;

    /**
     * Matched by field name alone in every class, so any field with one of these names is neither
     * written nor read.
     */
    public static final List<String> SKIP_FIELD_LIST = Arrays.asList("extJson","tableId");

    public static Gson getGson(){
        if(gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder()
                    // 禁止html 转义
                    .disableHtmlEscaping()
                    // 将不需要转换的字段进行排除
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return SKIP_FIELD_LIST.contains(f.getName());
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    });
            // The pattern is used both when writing and when parsing java.util.Date fields.
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            // Gson looks adapters up by exact type, so primitive and boxed classes are each
            // registered; with only one, fields of the other kind would use Gson's built-in
            // adapter.
            gsonBuilder.registerTypeAdapter(int.class, new IntTypeAdapter());
            gsonBuilder.registerTypeAdapter(Integer.class, new IntTypeAdapter());
            gsonBuilder.registerTypeAdapter(long.class, new LongTypeAdapter());
            gsonBuilder.registerTypeAdapter(Long.class, new LongTypeAdapter());
            gsonBuilder.registerTypeAdapter(Double.class, new DoubleTypeAdapter());
            gsonBuilder.registerTypeAdapter(double.class, new DoubleTypeAdapter());
            gsonBuilder.registerTypeAdapter(Float.class, new FloatTypeAdapter());
            gsonBuilder.registerTypeAdapter(float.class, new FloatTypeAdapter());
            gsonBuilder.registerTypeAdapter(String.class,new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    // JSON null becomes "" rather than null, so a String field present as null in
                    // the input is parsed as an empty string.
                    if(in.peek() == JsonToken.NULL){
                        in.nextNull();
                        return "";
                    }
                    // nextString also accepts a number token and returns its text, so {"name":12}
                    // gives "12".
                    return in.nextString();
                }
            });
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * Null or empty json gives null; malformed text makes Gson throw JsonSyntaxException.
     */
    public static <T> T parseJsonObject(String json, Class<T> classOfT){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return getGson().fromJson(json, classOfT);
    }
    /**
     * typeToken should describe a list type, e.g. new TypeToken<List<Foo>>(){}; the raw TypeToken
     * means the result is cast to List<T> unchecked.
     */
    public static <T> List<T> parseJsonList(String json, TypeToken typeToken){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return getGson().fromJson(json, typeToken.getType());
    }
    /**
     * A null source gives "" rather than the text "null".
     */
    public static <T> String toJson(T src){
        if(src == null){
            return  "";
        }else{
            return getGson().toJson(src);
        }
    }

    private static class IntTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // A null value is written as JSON null by JsonWriter.
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {

            if (in.peek() == JsonToken.NULL ) {
                in.nextNull();
                return 0;
            }
            try {
                // nextString takes both 12 and "12" and gives 12; "" gives 0, while "1.5" or "abc"
                // throw NumberFormatException, rethrown as JsonSyntaxException so Gson reports it
                // as bad JSON.
                String result = in.nextString();
                if ("".equals(result)) return 0;
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    private static class LongTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // A null or NaN value is written as 0 instead of null.
            if(value == null || Float.isNaN(value.floatValue())){
                out.value(0L);
                return;
            }
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {

            if (in.peek() == JsonToken.NULL ) {
                in.nextNull();
                return 0;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) return 0;
                // "12" gives 12L and "" gives 0; a decimal such as "3.0" fails to parse.
                return Long.parseLong(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    private static class DoubleTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Null or NaN is written as the long 0, so the output shows 0, not 0.0.
            if(value == null || Double.isNaN(value.doubleValue())){
                out.value(0L);
                return;
            }
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {

            if (in.peek() == JsonToken.NULL ) {
                in.nextNull();
                return 0;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) return 0;
                // Both 3.5 and "3.5" read as 3.5; "" gives 0.
                return Double.parseDouble(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    private static class FloatTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Same rule as doubles: null or NaN is written as 0.
            if(value == null || Float.isNaN(value.floatValue())){
                out.value(0L);
                return;
            }
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {

            if (in.peek() == JsonToken.NULL ) {
                in.nextNull();
                return 0;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) return 0;
                // The text is parsed straight to float, so "0.1" gives the nearest float value,
                // not a double.
                return Float.parseFloat(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    /**
     * Does nothing if either object is null; each key of src is put into target, overwriting a key
     * of the same name, and keys only in target stay.
     */
    public static void copyJSONObject(JSONObject src, JSONObject target){
        if(src != null && target != null){
            Iterator<String> keysIterator = src.keys();
            while (keysIterator.hasNext()){
                String key = keysIterator.next();
                try {
                    target.put(key, src.opt(key));
                } catch (Exception e) {
                    // A failing put is logged and the loop moves on to the next key.
                    XLog.e("save对象失败",e);

                }
            }
        }
    }

    /**
     * Never returns null: a null or empty list gives an empty array, otherwise each element's own
     * toJSONObject is added in list order.
     */
    public static JSONArray listToJSONArray(List<? extends BaseModel> list){
        JSONArray jsonArray = new JSONArray();
        if(list == null || list.isEmpty()){
            return jsonArray;
        }
        for(BaseModel baseModel: list){
            jsonArray.put(baseModel.toJSONObject());
        }
        return jsonArray;
    }

    /**
     * Replaces only the exact texts "saleCopiesLimit":-1 and "goodsCount":-1, so {"goodsCount":-1}
     * becomes {"goodsCount":"-1"}, while spaced forms like "goodsCount": -1 stay as they are; on
     * an exception the input is returned unchanged.
     */
    public static String updateErrorJson(String data){
        try {
            String newData = data.replace("\"saleCopiesLimit\":-1","\"saleCopiesLimit\":\"-1\"").
                    replace("\"goodsCount\":-1","\"goodsCount\":\"-1\"");
            return newData;
        }catch (Exception e){
            return data;
        }
    }

}
