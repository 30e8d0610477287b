/*
 * Static character helpers: a null-checked attribute lookup on a MemberInfo, and single-character
 * case conversion under a culture's locale that falls back to Java's root locale when no culture
 * is given.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.reflection.MemberInfo;

public abstract class Chars
{

    public static boolean containsElement(MemberInfo sequence, Type t)
    {
        if (sequence == null)
            throw new ArgumentNullException("element");

        return sequence.isDefined(t, true);
    }

    /** The upper-case form of a character under a culture's casing rules. */
    public static char toUpper(char c, com.aspose.slides.internal.globalization.StringUtils culture)
    {
        String s = String.valueOf(c).toUpperCase(culture == null ? java.util.Locale.ROOT : culture.getLocale());
        // When casing expands to several characters, as 'ß' upper-casing to "SS" does, the
        // original character is returned unchanged; toLower below does the same.
        return s.length() == 1 ? s.charAt(0) : c;
    }

    public static char toLower(char c, com.aspose.slides.internal.globalization.StringUtils culture)
    {
        String s = String.valueOf(c).toLowerCase(culture == null ? java.util.Locale.ROOT : culture.getLocale());
        return s.length() == 1 ? s.charAt(0) : c;
    }
}
