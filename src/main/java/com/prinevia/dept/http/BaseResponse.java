package com.prinevia.dept.http;

import com.google.gson.JsonElement;

/**
 * The envelope of every answer. code: 200 ok, 8001 token missing or invalid, other: data is the
 * message.
 */
public class BaseResponse {

    private int code;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    /**
     * The payload as text: a string or number as it is, an object or array as JSON for the caller
     * to parse, null when absent.
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
