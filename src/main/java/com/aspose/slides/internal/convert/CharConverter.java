/*
 * Maps single characters to upper or lower case under the culture from StringUtils.getCulture, and
 * boxes a char for APIs that take objects.
 */
package com.aspose.slides.internal.convert;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.Chars;

public class CharConverter
{
    public static char toUpper(char c)
    {
        return Chars.toUpper(c, StringUtils.getCulture());
    }

    public static char toLower(char c)
    {
        return Chars.toLower(c, StringUtils.getCulture());
    }

    /** The character boxed, for APIs that take objects. */
    public static Character toCharObject(char c)
    {
        return Character.valueOf(c);
    }
}
