/*
 * Wraps one private SharedPreferences file, opened through Config.getContext(), as a string
 * key-value store in which every write commits synchronously.
 */
package com.obmevia.library.model;

import android.content.Context;
import android.content.SharedPreferences;

import correct.org.apache.commons.lang3.ObjectUtils;
import correct.org.apache.commons.lang3.text.StrBuilder;

import java.util.Map;

public class Preferences {

    protected final SharedPreferences prefs;

    public Preferences(final String preferenceFileName) {
        prefs = Config.getContext().getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
    }

    public void clear() {

        prefs.edit().clear().commit();
    }

    public String get(final String key) {

        // An absent key reads as "", so has is needed to tell it apart from a stored empty string.
        return prefs.getString(key, "");
    }

    public boolean has(final String key) {

        return prefs.contains(key);
    }

    public void put(final String key, final String value) {

        prefs.edit().putString(key, value).commit();
    }

    public void remove(final String key) {

        prefs.edit().remove(key).commit();
    }

    @Override
    public String toString() {

        return toString("\n");
    }

    public String toString(final String separator) {
        final StrBuilder sb = new StrBuilder();
        // appendSeparator adds nothing before the first entry, so the result is key=value pairs
        // joined by the separator, and null values print as "null".
        for (final Map.Entry<String, ?> e : prefs.getAll().entrySet())
            sb.appendSeparator(separator).append(e.getKey()).append("=")
                    .append(ObjectUtils.toString(e.getValue(), "null"));
        return sb.toString();
    }
}
