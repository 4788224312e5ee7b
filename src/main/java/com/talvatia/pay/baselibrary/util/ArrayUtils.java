/*
 * Static converters between Java collections, primitive long arrays, comma-separated strings,
 * org.json arrays and objects, and XML text. Many methods return an empty list, map or string for
 * null or empty input, and several swallow parse failures instead of throwing. The arrayToString
 * overloads all funnel into arrayToString(Collection, String), which appends the separator after
 * each element and then deletes the trailing one. The XML and JSON pair wraps the xmltojson
 * library and returns null when conversion fails.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import fr.arnaudguyon.xmltojsonlib.JsonToXml;
import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类型转换
 *
 */
public class ArrayUtils {
    /**
     * The set must be non-null; values are copied in iteration order, and a null element throws
     * NullPointerException when it is unboxed.
     */
    public static long[] setToArray(Set<Long> set) {
        long[] result = new long[set.size()];
        int i = 0;
        for (Long aLong : set) {
            result[i] = aLong;
            i++;
        }
        return result;
    }

    public static long[] longListToArray(List<Long> list) {
        if (list == null || list.isEmpty()) return new long[0];
        long[] result = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // A null element in the list throws NullPointerException on unboxing.
            result[i] = list.get(i);
        }
        return result;
    }

    public static List<Long> arrayToList(long[] arrays) {
        if (arrays == null) return new ArrayList<>(0);
        List<Long> result = new ArrayList<>(arrays.length);
        for (long array : arrays) {
            result.add(array);
        }
        return result;
    }

    public static String listToString(List<String> list) {
        // Elements are joined with "," and no spaces, so ["a","b"] gives "a,b"; a null or empty
        // list gives "".
        StringBuffer tempStr = new StringBuffer("");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                tempStr.append(list.get(i));
                if (i < list.size() - 1) {
                    tempStr.append(",");
                }
            }
        }

        return tempStr.toString();
    }

    public static List<String> stringToList(String tempStr) {
        try {
            if (!TextUtils.isEmpty(tempStr)) {
                // split drops trailing empty pieces, so "a,b," gives [a, b] while "a,,b" keeps the
                // empty middle piece; the ArrayList copy makes the result resizable, unlike the
                // fixed-size Arrays.asList view.
                return new ArrayList<>(Arrays.asList(tempStr.split(",")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * 尝试判断验证有无空
     */
    public static List<String> stringEmptyToList(String tempStr) {
        try {
            if (!TextUtils.isEmpty(tempStr)) {
                // Padding each comma makes every piece non-empty, so split keeps empty fields,
                // including trailing ones, and trim turns them back into "": "a,,b," becomes [a,
                // "", b, ""]. trim also strips spaces around real values.
                tempStr=tempStr.replace(",", " , ");
                String[] strings = tempStr.split(",");
                List<String> list = new ArrayList<>(strings.length);
                for (String string : strings) {
                    list.add(string.trim());
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public static List<Long> jsonArrayToLongList(JSONArray jsonArray) {
        List<Long> result = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optLong yields 0 for entries that are not numbers.
                result.add(jsonArray.optLong(i));
            }
        }

        return result;
    }

    public static List<Long> stringToArray(String tempStr) {
        List<Long> result = null;
        if (!TextUtils.isEmpty(tempStr)) {
            String[] strings = tempStr.split(",");
            if (strings.length > 0) {
                result = new ArrayList<>(strings.length);
                for (String string : strings) {
                    try {
                        // Pieces that fail to parse, including ones with spaces, are skipped
                        // without a placeholder: "1, 2,x,3" gives [1, 3].
                        long tempLong = Long.parseLong(string);
                        result.add(tempLong);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result == null ? new ArrayList<Long>(0) : result;
    }

    public static String arrayToString(long[] temp) {
        List<Long> result; //为了方便计算
        if (temp != null) {
            result = new ArrayList<>(temp.length);
            for (int i = 0; i < temp.length; i++) {
                result.add(temp[i]);
            }
        } else {
            result = new ArrayList<>(0);
        }

        // For example {1,2,3} gives "1,2,3", and a null array gives "".
        return arrayToString(result);
    }

    public static String arrayToString(Collection<?> temp) {
        return arrayToString(temp, ",");
    }

    /**
     * 数组转换成字符串 带分隔符
     * @param list 需要转换的数组
     * @param split 分隔符
     * @param <T> 数组的泛型
     * @return 以split作为分隔符的字符串
     */
    public static <T> String arrayToString(T[] list, String split) {
        return arrayToString(Arrays.asList(list), split);
    }

    /**
     * 数组转换成字符串 带分隔符
     * @param list 需要转换的数组
     * @param split 分隔符
     * @param <T> 数组的泛型
     * @return 以spilt作为分隔符的字符串
     */
    public static <T> String arrayToString(Collection<T> list, String split) {

        StringBuffer buffer = new StringBuffer("");

        if (list != null && list.size() > 0) {

            for (T str : list) {
                // A null element is appended as the text "null".
                buffer.append(str).append(split);
            }

            int len = split.length();
            if(len > 0){
                // Only the last separator's length is removed: [1,2] with ", " builds "1, 2, " and
                // trims it to "1, 2". An empty separator skips the deletion.
                int start = buffer.length() - len;
                int end = buffer.length();
                //删除最后一个分隔符
                buffer.delete(start, end);
            }
        }
        return buffer.toString();
    }

    public static String jsonArrayToString(JSONArray jsonArray) {
        StringBuffer stringBuffer = new StringBuffer();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                stringBuffer.append(jsonArray.opt(i)).append(",");
            }
            // This drops the comma after the last entry, so [1,2] gives "1,2".
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        }

        return stringBuffer.toString();
    }

    /**
     * 判断 setSource是否有 包含setTarget的元素，只有一个就返回，相同为true
     *
     * @param setSource
     * @param setTarget
     * @return
     */
    public static boolean setContains(Set<Long> setSource, Set<Long> setTarget) {
        // Returns true on the first element the two sets share, so it tests for any overlap, not
        // for containment; a null argument gives false.
        if (setSource != null && setTarget != null) {
            for (Long aSetSource : setSource) {
                if (setTarget.contains(aSetSource)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断 setSource是否有 包含setTarget的元素，只有一个就返回，相同为true
     *
     * @param setSource
     * @param setTarget
     * @return
     */
    public static boolean setContains(List<Long> setSource, List<Long> setTarget) {
        if (setSource != null && setTarget != null) {
            for (Long aSetSource : setSource) {
                // List.contains scans linearly, so the check costs up to source size times target
                // size comparisons.
                if (setTarget.contains(aSetSource)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断 setSource是否有 包含 target,存在就返回true
     *
     * @param setSource
     * @param target
     * @return
     */
    public static boolean arrayContains(long[] setSource, long target) {
        boolean flag = false;
        if (setSource == null || setSource.length == 0) {
            return flag;
        }
        //数组、集合的遍历一般使用foreach
        for (long tt : setSource) {
            if (tt == target) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * 判断 setSource是否有 包含 target,存在就返回true
     *
     * @param setSource
     * @param target
     * @return
     */
    public static boolean setContains(List<Long> setSource, long target) {
        boolean flag = false;
        if (setSource == null || setSource.isEmpty()) {
            return flag;
        }

        // target is boxed to Long, and Long.equals compares by value.
        return setSource.contains(target);
    }

    public static String setToString(Set<String> pickImageList, String splitStr) {
        StringBuffer stringBuffer = new StringBuffer("");
        if (pickImageList != null && pickImageList.size() > 0) {
            Iterator iterator = pickImageList.iterator();
            while (iterator.hasNext()) {
                // The output order follows the set's iterator, so with a HashSet it is not
                // insertion order.
                stringBuffer.append(iterator.next()).append(splitStr);
            }

            // Removes one trailing character: {"a","b"} with "," builds "a,b," and returns "a,b".
            int start = stringBuffer.length() - 1;
            int end = stringBuffer.length();
            stringBuffer.delete(start, end);
        }

        return stringBuffer.toString();
    }

    public static String[] listToArray(List<String> imgs) {
        String[] arrs = new String[imgs.size()];
        // imgs must be non-null; the array is sized exactly, so toArray fills it and returns it.
        return imgs.toArray(arrs);
    }

    public static String stringSpace(String paramString, int size, String splitStr) {
        StringBuffer stringBuffer = new StringBuffer();
        int start = 0;
        int before = 0;

        // The loop runs up to the length itself, so a final short chunk is emitted too: "abcdefg"
        // with size 3 and "-" appends "abc-", then "def-", then at i=7 "g-", and the last
        // character is deleted to give "abc-def-g". An empty string yields "".
        for (int i = 0; i < paramString.length() + 1; ++i) {
            if ((i % size == 0 || i == paramString.length()) && i > 0) {
                start = before;
                before += size;
                int end = before;
                if (before > paramString.length()) {
                    end = paramString.length();
                }

                stringBuffer.append(paramString.substring(start, end)).append(splitStr);
            }
        }

        if (stringBuffer.length() > 0) {
            int start1 = stringBuffer.length() - 1;
            int end1 = stringBuffer.length();
            stringBuffer.delete(start1, end1);
        }

        return stringBuffer.toString();
    }

    public static Map<String, String> jsonObjectToMap(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            return jsonObjectToMap(object);
        } catch (Exception e) {
            // Any failure, such as malformed or null input, yields an empty map.
            return new HashMap<>(0);
        }
    }

    public static Map<String, String> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, String> result = new HashMap<>();

        try {
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString turns numbers, booleans and nested objects or arrays into their text
                // form.
                String v = jsonObject.optString(key);
                result.put(key, v);
            }
        } catch (Exception e) {

        }

        return result;
    }

    public static void parseJSONArray(List<Long> list, JSONArray array) {
        // The list is cleared first, so a null array leaves it empty; the list must be non-null
        // and modifiable.
        list.clear();
        if (array == null) {
            return;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optLong(i));
            }
        } catch (Exception e) {

        }
    }

    public static void parseStringJSONArray(List<String> list, JSONArray array) {
        list.clear();
        if (array == null) {
            return;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (Exception e) {

        }
    }

    public static JSONObject xmlToJSON(String xml) {
        JSONObject jsonObject = null;
        try {
            // On any failure this returns null, not an empty object, so callers must check for
            // null.
            XmlToJson xmlToJson = new XmlToJson.Builder(xml)
                    .build();
            jsonObject = xmlToJson.toJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    public static String jsonToXML(String json) {
        JsonToXml jsonToXml = null;
        String xml = null;
        try {
            jsonToXml = new JsonToXml.Builder(json).build();
            // toString of the built converter gives the XML text; on failure xml stays null.
            xml = jsonToXml.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return xml;

    }
}
