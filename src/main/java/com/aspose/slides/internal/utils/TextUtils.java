package com.aspose.slides.internal.utils;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.MatchPredicate;

/**
 * Helpers on names and strings of the HTML output.
 */
public final class TextUtils
{
    private TextUtils()
    {
    }

    /**
     * The index of the first string the predicate matches; -1 when none does.
     */
    public static int findIndex(String[] array, MatchPredicate match)
    {
        if (array == null || match == null)
        {
            throw new ArgumentNullException(array == null ? "array" : "match");
        }
        for (int i = 0; i < array.length; i++)
        {
            if (match.invoke(array[i]))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * The font name as it goes between the single quotes of a CSS font-family value: without
     * leading and trailing blanks, backslashes and single quotes escaped; null gives an empty name.
     */
    public static String normalizeFontName(String fontName)
    {
        if (fontName == null)
        {
            return "";
        }
        return fontName.trim().replace("\\", "\\\\").replace("'", "\\'");
    }
}
