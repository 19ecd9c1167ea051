package com.torbedor.iReader.mine.util

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun getContentsJsonString(contents: ArrayList<Contents>): JSONArray {
    var contentsJsonArray = JSONArray()
    try {
       for (i in contents){
           var contentsJson = JSONObject()
           contentsJson.put("content",isNull(i.content))
           contentsJson.put("content_number",isNull(i.content_number))
           contentsJson.put("content_id",isNull(i.content_id))
           contentsJson.put("content_type",isNull(i.content_type))
           contentsJsonArray.put(contentsJson)
       }
    } catch (e: JSONException) {
        // On failure, the items added so far are still returned.
        e.printStackTrace()
    }
    return contentsJsonArray
}

fun isNull(str: String?):String{
    // Null becomes "None" so each key is still written to the JSON.
    return if (str==null) "None" else str
}
