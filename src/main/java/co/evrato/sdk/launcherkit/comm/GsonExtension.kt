/*
 * Turns an object into a map by a JSON round trip, and gives null for null input or any failure.
 */
package co.evrato.sdk.launcherkit.comm

import com.google.gson.Gson

internal fun Gson.toMap(it: Any?) : Map<String, Any?>? {
 return try {
  if (it == null) {
   null
  } else {
   fromJson(toJson(it), HashMap::class.java) as Map<String, Any?>
  }
 } catch (e : Exception) {
  null
 }
}
