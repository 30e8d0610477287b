package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The tile of a pattern fill for an HTML page: the pattern's image in its two colours (as
 * PatternFormat draws it), as a base64 PNG data URL, which a CSS background repeats.
 */
class PatternCssFormatter {
    static String formatPattern(byte patternStyle, ArgbColor backColor, ArgbColor foreColor) {
        Bitmap2 tile = PatternFormat.createPatternImage(false, patternStyle, backColor, foreColor);
        try {
            MemoryStream stream = new MemoryStream();
            try {
                tile.save(stream, ImageFormat.getPng());
                return StringUtil.concat("data:image/png;base64,",
                        com.aspose.slides.ms.System.Convert.toBase64String(stream.toArray()));
            } finally {
                stream.dispose();
            }
        } finally {
            tile.dispose();
        }
    }
}
