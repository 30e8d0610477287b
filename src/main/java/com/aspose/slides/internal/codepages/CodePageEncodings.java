/*
 * Gives the text encoding for a Windows code page number by handing the number straight to
 * Encoding.forCodePage.
 */
package com.aspose.slides.internal.codepages;

import com.aspose.slides.internal.textencoding.Encoding;

/** Encodings by Windows code page number. */
public final class CodePageEncodings {
    private CodePageEncodings() {
    }

    public static Encoding fromCodePage(int codePage) {
        return Encoding.forCodePage(codePage);
    }
}
