/*
 * Compares and searches strings for one locale: nulls are settled first, the two ordinal option
 * values compare by char code, and any other options use a Collator of the locale whose strength
 * depends on the ignore-case bit. Every comparison result is reduced to -1, 0 or 1.
 */
package com.aspose.slides.internal.globalization;

import java.text.Collator;
import java.util.Locale;

/**
 * Culture-aware string comparison. Options (CompareOptions): 1 IgnoreCase, 0x40000000 Ordinal,
 * 0x10000000 OrdinalIgnoreCase; other flags compare by the culture's collation.
 */
public class CompareInfo {
    public static final int NONE = 0;
    public static final int IGNORE_CASE = 1;
    public static final int ORDINAL_IGNORE_CASE = 0x10000000;
    public static final int ORDINAL = 0x40000000;

    private final Locale locale;

    CompareInfo(Locale locale) {
        this.locale = locale;
    }

    public int compare(String a, String b) {
        return compare(a, b, NONE);
    }

    /** -1, 0 or 1; null sorts before any string. */
    public int compare(String a, String b, int options) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        // The ordinal modes apply only when options equals the flag exactly, so ORDINAL combined
        // with IGNORE_CASE falls through to the collator.
        if (options == ORDINAL) {
            return Integer.signum(a.compareTo(b));
        }
        if (options == ORDINAL_IGNORE_CASE) {
            return Integer.signum(a.toUpperCase(Locale.ROOT).compareTo(b.toUpperCase(Locale.ROOT)));
        }
        Collator collator = Collator.getInstance(locale);
        // SECONDARY strength ignores case differences but still tells accents apart; TERTIARY
        // tells both apart.
        collator.setStrength((options & IGNORE_CASE) != 0 ? Collator.SECONDARY : Collator.TERTIARY);
        return Integer.signum(collator.compare(a, b));
    }

    public int compareWithOptions(String a, String b, long options) {
        // The long options are narrowed to int, dropping any bits above the low 32.
        return compare(a, b, (int) options);
    }

    public int indexOf(String source, String value, int options) {
        // Either ignore-case flag upper-cases both strings with the locale; any other options
        // search char by char, and -1 means not found.
        if ((options & (IGNORE_CASE | ORDINAL_IGNORE_CASE)) != 0) {
            return source.toUpperCase(locale).indexOf(value.toUpperCase(locale));
        }
        return source.indexOf(value);
    }

    public boolean isPrefix(String source, String prefix, int options) {
        // Only the first prefix.length() characters of source are compared, so a source shorter
        // than the prefix is compared whole against it.
        return compare(source.substring(0, Math.min(source.length(), prefix.length())), prefix, options) == 0;
    }
}
