package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;

import java.util.Locale;

/** A dictionary with string keys, compared with or without regard to case. */
public class StringDictionary<T> extends Dictionary<String, T> {
    private static final IGenericEqualityComparer<String> IGNORE_CASE = new IGenericEqualityComparer<String>() {
        @Override
        public boolean equals(Object x, Object y) {
            return equalsT((String) x, (String) y);
        }

        @Override
        public int hashCode(Object obj) {
            return hashCodeT((String) obj);
        }

        @Override
        public boolean equalsT(String x, String y) {
            return x == null ? y == null : x.equalsIgnoreCase(y);
        }

        @Override
        public int hashCodeT(String obj) {
            return obj == null ? 0 : obj.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        }
    };

    /** A dictionary whose keys are compared exactly. */
    public StringDictionary() {
        this(true);
    }

    /** With caseSensitive false, "Arial" and "ARIAL" are the same key. */
    public StringDictionary(boolean caseSensitive) {
        super(caseSensitive ? null : IGNORE_CASE);
    }
}
