/*
 * Holds one shared Gson for reading responses. ResponseData is read and written through a plain
 * map, so its keys and values stay untyped. Because of LONG_OR_DOUBLE, a value of 3 becomes Long 3
 * and 3.5 becomes Double 3.5, where Gson's default would make both Double.
 */
package co.evrato.sdk.common.utils

import co.evrato.sdk.common.models.ResponseData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/**
 * The Gson that reads identify API responses: a response's "data" object becomes a [ResponseData]
 * holding its fields as a map (whole numbers as Long), and writes back as that map.
 */
object GsonTools {
    /**
     * The TypeToken keeps the generic Map<String, Any?> type, so nested values are read as generic
     * objects.
     */
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type

    /**
     * A data object that deserializes to null becomes an empty map rather than a null
     * ResponseData.
     */
    val responseGson: Gson = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .registerTypeAdapter(ResponseData::class.java, JsonDeserializer { json, _, context ->
            ResponseData(context.deserialize<Map<String, Any?>>(json, mapType) ?: emptyMap())
        })
        .registerTypeAdapter(ResponseData::class.java, JsonSerializer<ResponseData> { src, _, context ->
            context.serialize(src.data, mapType)
        })
        .create()
}
