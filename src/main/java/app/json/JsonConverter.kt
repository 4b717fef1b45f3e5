/*
 * Converts both ways between org.json trees and plain Kotlin maps and lists. toJsonObject and
 * toJsonArray build JSON and recurse into nested Map and List values through toJsonValue. toMap
 * and toList read JSON back and recurse through unwrapJson, which also turns BigDecimal into
 * Double and JSONObject.NULL into null. toNestedMap reads only one level and keeps each entry
 * whose value is an object.
 */
package app.json

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

private fun Any.unwrapJson(): Any? = when (val value = this) {
    is JSONObject -> value.toMap()
    is JSONArray -> value.toList()
    is BigDecimal -> value.toDouble()
    // Placed after the type checks, so only the NULL sentinel itself becomes a Kotlin null.
    JSONObject.NULL -> null
    else -> value
}

private fun Any?.toJsonValue(): Any? = when (val value = this) {
    is Map<*, *> -> value.toJsonObject()
    is List<*> -> value.toJsonArray()
    else -> value
}

fun List<*>?.toJsonArray(): JSONArray? {
    if (this == null) {
        return null
    }
    val array = JSONArray()
    for (elem in this) {
        array.put(elem.toJsonValue())
    }
    return array
}

fun Map<*, *>?.toJsonObject(): JSONObject? {
    if (this == null) {
        return null
    }
    val json = JSONObject()
    // An entry whose key is not a String is skipped, so a map keyed by Int produces an empty
    // object.
    for (entry in entries) {
        (entry.key as? String)?.let { key ->
            json.put(key, entry.value.toJsonValue())
        }
    }
    return json
}

fun JSONArray.toList(): List<Any?> {
    val list = mutableListOf<Any?>()
    for (elem in 0 until length()) {
        list.add(this.get(elem).unwrapJson())
    }
    return list
}

fun JSONObject.toMap(): Map<String, Any?> {
    // A linked map keeps entries in the order that keys() yields them.
    val map = linkedMapOf<String, Any?>()
    val keys: Iterator<String> = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        map[key] = this.get(key).unwrapJson()
    }
    return map
}

fun JSONObject.toNestedMap(): Map<String, Map<String, Any?>> {
    val outerMap = linkedMapOf<String, Map<String, Any?>>()
    val keys: Iterator<String> = this.keys()

    while (keys.hasNext()) {
        val key = keys.next()
        val value = this.get(key)

        // A value that is not an object, such as an array, a number or NULL, still keeps its key
        // but maps to an empty inner map.
        val innerMap = when (value) {
            is JSONObject -> value.toMap()
            is JSONArray -> emptyMap()
            JSONObject.NULL -> emptyMap()
            else -> emptyMap()
        }

        outerMap[key] = innerMap
    }

    return outerMap
}
