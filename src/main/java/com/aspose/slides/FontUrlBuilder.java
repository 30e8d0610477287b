package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The link by which a page's @font-face rule refers to an embedded font written beside the page:
 * the font's name with the extension of the font format (FontFormat: 0 Woff, 1 Eot), so
 * "Calibri" in format 0 gives "Calibri.woff".
 */
class FontUrlBuilder {
    static String build(IFontData font, int format) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        switch (format) {
            case 0:
                return StringUtil.concat(font.getFontName(), ".woff");
            case 1:
                return StringUtil.concat(font.getFontName(), ".eot");
            default:
                throw new ArgumentException("Unknown font format: " + format);
        }
    }
}
