/*
 * Serializes a list of Contents into a JSONArray of objects with the keys content, content_number,
 * content_id and content_type, using noneIfNull so a null field is written as the text "None". If
 * a JSONException occurs, the stack trace is printed and the array built up to that point is
 * returned.
 */
package com.torbedor.iReader.mine.util

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun getContentsJsonArray(contents: ArrayList<Contents>): JSONArray {
    var contentsJsonArray = JSONArray()
    try {
       for (item in contents){
           var contentsJson = JSONObject()
           contentsJson.put("content",noneIfNull(item.content))
           contentsJson.put("content_number",noneIfNull(item.content_number))
           contentsJson.put("content_id",noneIfNull(item.content_id))
           contentsJson.put("content_type",noneIfNull(item.content_type))
           // Each object is appended in list order, so the array mirrors the input order.
           contentsJsonArray.put(contentsJson)
       }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return contentsJsonArray
}

fun noneIfNull(str: String?):String{
    return if (str==null) "None" else str
}
