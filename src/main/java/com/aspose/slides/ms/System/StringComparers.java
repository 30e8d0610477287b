/*
 * Provides two shared, stateless string comparers, ordinal and ordinal ignoring case. Each serves
 * both as a sorting Comparator and as an equality comparer for hashed keys, and ignore-case
 * equality and hashing both work on the Locale.ROOT upper-case form, so they stay consistent.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;

import java.util.Comparator;
import java.util.Locale;

/** String comparers usable both for sorting and as dictionary key comparers. */
public final class StringComparers {
    /** A string comparer by UTF-16 code units, optionally ignoring case. */
    public static final class StringComparer implements Comparator<String>, IGenericEqualityComparer<String> {
        private final boolean ignoreCase;

        StringComparer(boolean ignoreCase) {
            this.ignoreCase = ignoreCase;
        }

        private String key(String s) {
            // Upper-casing with Locale.ROOT keeps results independent of the default locale;
            // ordinally "B" sorts before "a" (66 < 97), but ignoring case "a" becomes "A" and
            // sorts first.
            return ignoreCase ? s.toUpperCase(Locale.ROOT) : s;
        }

        public int compare(String a, String b) {
            if (a == null || b == null) {
                // Null sorts before any string and compares equal only to null.
                return a == b ? 0 : a == null ? -1 : 1;
            }
            return key(a).compareTo(key(b));
        }

        public boolean equals(Object x, Object y) {
            // Non-string arguments fall back to their own equals.
            return x == null || y == null ? x == y : x instanceof String && y instanceof String ? equalsT((String) x, (String) y) : x.equals(y);
        }

        public int hashCode(Object obj) {
            return obj instanceof String ? hashCodeT((String) obj) : obj.hashCode();
        }

        public boolean equalsT(String x, String y) {
            return compare(x, y) == 0;
        }

        public int hashCodeT(String obj) {
            return key(obj).hashCode();
        }
    }

    private static final StringComparer ORDINAL = new StringComparer(false);
    private static final StringComparer ORDINAL_IGNORE_CASE = new StringComparer(true);

    private StringComparers() {
    }

    public static StringComparer getOrdinal() {
        return ORDINAL;
    }

    public static StringComparer getOrdinalIgnoreCase() {
        return ORDINAL_IGNORE_CASE;
    }

    /**
     * The default comparer is ordinal and case-sensitive.
     */
    public static StringComparer getComparer() {
        return ORDINAL;
    }

    /** The comparer of font-name keys: names match without regard to case. */
    public static StringComparer getKeyComparer() {
        return ORDINAL_IGNORE_CASE;
    }
}
