/*
 * Looks up an Encoding by code page number or by name, passing each straight to Encoding.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.textencoding.Encoding;

public class CharFactory
{
     public static Encoding fromCodePoint(int codepoint)
     {
         return Encoding.forCodePage(codepoint);
     }

     public static Encoding fromString(String source)
     {
         return Encoding.forName(source);
     }
}
