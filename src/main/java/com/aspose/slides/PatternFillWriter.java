package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * Writes a pattern format as an ODF bitmap fill: the pattern's tile in its fore and back colours
 * (as PatternFormat draws it) is stored as a PNG picture of the package and repeated over the
 * area. FillFormatWriter has already set the fill kind to bitmap.
 */
class PatternFillWriter
{
    static void writePattern(IPatternFormatEffectiveData patternFormat, FillFormatContext fillParamSources,
            OdpExportContext odpExportContext)
    {
        if (patternFormat == null)
            throw new ArgumentNullException("patternFormat");

        if (fillParamSources == null)
            throw new ArgumentNullException("fillParamSources");

        IPPImage tile = OdpHelpers.toPngImage(PatternFormat.createPatternImage(false, patternFormat.getPatternStyle(),
                ArgbColor.fromArgb(patternFormat.getBackColor()), ArgbColor.fromArgb(patternFormat.getForeColor())));
        PictureFillHelper.writeImage(tile, "repeat", fillParamSources, odpExportContext);
    }
}
