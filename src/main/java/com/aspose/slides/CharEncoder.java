package com.aspose.slides;

import com.aspose.slides.internal.charsets.CharsetMap;
import com.aspose.slides.internal.codepages.CodePageEncodings;

/**
 * Encodes a character in the code page of a font's character set (LOGFONT lfCharSet), as the
 * bytes a symbol font maps through its private use area.
 */
final class CharEncoder
{
    private CharEncoder()
    {
    }

    /**
     * The bytes of ch in the code page of charSet; DEFAULT_CHARSET (1), SYMBOL_CHARSET (2) and
     * unknown sets use the Western code page 1252, as LogFont does.
     */
    static byte[] encode(char ch, byte charSet)
    {
        return CodePageEncodings.fromCodePage(CharsetMap.toCodePage(charSet, 1252)).getBytes(new char[] { ch });
    }
}
