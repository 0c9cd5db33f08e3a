/*
 * Turns server JSON into BaseBean subclasses with fastjson by first flattening each response into
 * a string-keyed map and then re-serializing that map into the target class. json2Entity reads a
 * list of rows, each holding an "id" and a "columns" array of name/value pairs. json2Entity4Custom
 * builds one object from "success", chosen top-level fields, and pairs or entries found under one
 * key. Both methods print the stack trace and return null when any lookup or cast throws.
 */
package com.torvifen.oldexam.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvifen.oldexam.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Json2Entity {

    /**
     * Returns null when "success" is "false", when tags is absent, or on any exception. Example:
     * {"success":true,"rows":[{"id":7,"columns":[{"name":"title","value":"A"}]}]} with tags "rows"
     * yields one bean built from {"id":"7","title":"A"}.
     */
    public static <T extends BaseBean> List<T> json2Entity(String json, Class<T> clazz, String tags) {
        try {
            Map<String, String> jsonMap = (Map<String, String>) JSON.parse(json);
            // A response without "success" makes get return null, so toString throws and the catch
            // below returns null.
            if (jsonMap.get("success").toString().equals("false") || !jsonMap.containsKey(tags))//是失败的
            {
                return null;
            }
            JSONArray ja = JSONArray.parseArray(jsonMap.get(tags).toString());
            List<T> result = new ArrayList<>();
            for (Object obj : ja) {
                Map<String, String> temp = new HashMap<>();
                // The id is stored as its string form before the columns are added, so a column
                // named "id" overwrites it.
                temp.put("id", ((Map<String, String>) obj).get("id").toString());
                List<TempEntity> aList = new ArrayList<>(JSONArray.parseArray(((Map<String, String>) obj).get("columns").toString(), TempEntity.class));
                for (TempEntity b : aList) {
                    temp.put(b.name, b.value);
                }
                // Round-tripping the map through JSON text lets fastjson convert the string values
                // into the typed fields of clazz.
                result.add(JSON.parseObject(((JSONObject) JSONObject.toJSON(temp)).toJSONString(), clazz));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Uses "name" and "value" as the field names inside each pair.
     */
    public static <T extends BaseBean> T json2Entity4Custom(String json, Class<T> clazz, String key, String[] keys) {
        return json2Entity4Custom(json, clazz, key, keys, "name", "value");
    }
    /**
     * Any name in keys that is missing at the top level throws, and null is returned. Example:
     * keyName "name" with [{"name":"score","value":"90"}] under key adds score=90, and a later
     * duplicate name overwrites an earlier one.
     */
    public static <T extends BaseBean> T json2Entity4Custom(String json, Class<T> clazz, String key, String[] keys, String keyName, String keyValue) {
        try {
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);

            Map<String, String> temp = new HashMap<String, String>();
            temp.put("success", jsonMap.get("success").toString());

            if (null != keys) {
                for (int j = 0; j < keys.length; j++) {
                    String tKey = keys[j];
                    String tValue = jsonMap.get(tKey).toString();
                    temp.put(tKey, tValue);
                }
            }

            try {
                // With nothing under key, the bean is built from "success" and the keys fields
                // alone.
                if(jsonMap.get(key) == null) {
                    return JSON.parseObject(((JSONObject) JSONObject.toJSON(temp)).toJSONString(), clazz);
                }
                JSONArray ja = JSONArray.parseArray(jsonMap.get(key).toString());
                for (Object obj : ja) {
                    temp.put(((Map<String, String>) obj).get(keyName), ((Map<String, String>) obj).get(keyValue));
                }
            } catch (Exception e) {
                // the value under key is an object rather than an array: copy its entries
                Map<String, String> tempJson = (Map<String, String>) jsonMap.get(key);
                Set<String> keySet = tempJson.keySet();
                for (String js : keySet) {
                    temp.put(js, tempJson.get(js));
                }
            }

            return JSON.parseObject(((JSONObject) JSONObject.toJSON(temp)).toJSONString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
