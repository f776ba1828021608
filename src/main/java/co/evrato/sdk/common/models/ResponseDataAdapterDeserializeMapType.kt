package co.evrato.sdk.common.models

import com.google.gson.reflect.TypeToken

/**
 * Type token for deserializing a string-keyed map.
 */
class ResponseDataAdapterDeserializeMapType : TypeToken<Map<String, Any>>() {}
