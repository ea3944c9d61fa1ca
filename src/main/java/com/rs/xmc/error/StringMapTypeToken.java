/*
 * Captures the generic type Map<String, String> so that Gson can parse a JSON object into string
 * keys and values.
 */
package com.rs.xmc.error;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
