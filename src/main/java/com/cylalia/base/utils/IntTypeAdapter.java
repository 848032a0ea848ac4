/*
 * Gson adapter that reads JSON numbers or numeric strings as Integer, a blank string as 0 and JSON
 * null as null, and writes values as JSON numbers.
 */
package com.cylalia.base.utils;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextString also accepts a number token, so both 12 and "12" yield 12; "1.5" fails
            // parseInt and surfaces as JsonSyntaxException.
            String result = in.nextString();
            if (TextUtils.isEmpty(result)) {
                return 0;
            }
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
