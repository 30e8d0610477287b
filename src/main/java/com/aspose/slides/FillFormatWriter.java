/*
 * Writes an effective fill into an ODF fill context by mapping its fill type to an ODF fill kind.
 * Solid fills write their color and an alpha percent; gradient, pattern and picture fills are
 * passed to their writers. The mapping is: 1 gives kind 2, 2 gives kind 4, 3 and 4 both give kind
 * 3, and 0 or -1 give kind 1.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathHelper;

class FillFormatWriter {
    public static void writeFill(IFillFormatEffectiveData fillFormat, FillFormatContext fillParamSources,
            OdpExportContext odpExportContext) {
        if (fillFormat == null) {
            throw new ArgumentNullException("fillParamSources");
        }
        if (fillParamSources == null) {
            throw new ArgumentNullException("fillFormatContext");
        }
        // Both arguments are checked for null before any value is written.
        writeFillByType(fillFormat, fillParamSources, odpExportContext);
    }

    private static void writeFillByType(IFillFormatEffectiveData fillFormat, FillFormatContext fillParamSources,
            OdpExportContext odpExportContext) {
        switch (fillFormat.getFillType()) {
            case 1:
                fillParamSources.setFillKind(2);
                // The cast means only AccessibleFillFormatEffectiveData can supply a solid fill
                // here; any other implementation throws ClassCastException.
                AccessibleFillFormatEffectiveData fillFormatData = (AccessibleFillFormatEffectiveData) fillFormat;
                fillParamSources.setColorValue(OdpHelpers.formatColor(fillFormatData.getSolidColorValue().toArgb()));
                // Alpha is written only below 255, scaled to a percent: 128 * 100 / 255 = 50.2,
                // rounded to 50. The alpha byte is read unsigned (0 to 255).
                if (TypeChecker.castToInt(fillFormatData.getSolidColorValue().getAlpha() & 0xFF, 6) < 255) {
                    fillParamSources.setAlpha(OdpHelpers.formatInt(TypeChecker.castToInt(
                            MathHelper.round(TypeChecker.castToInt(fillFormatData.getSolidColorValue().getAlpha() & 0xFF, 6) * 100 / 255.0f), 14)));
                }
                break;
            case 2:
                fillParamSources.setFillKind(4);
                GradientFillWriter.writeGradient(fillFormat.getGradientFormat(), fillParamSources, odpExportContext);
                break;
            case 3:
                fillParamSources.setFillKind(3);
                PatternFillWriter.writePattern(fillFormat.getPatternFormat(), fillParamSources, odpExportContext);
                break;
            case 4:
                fillParamSources.setFillKind(3);
                PictureFillHelper.writePicture(fillFormat.getPictureFillFormat(), fillParamSources, odpExportContext);
                break;
            // No fill and an unset type are both written as kind 1. Group fill (5) and other types
            // write nothing.
            case 0:
            case -1:
                fillParamSources.setFillKind(1);
                break;
            default:
                break;
        }
    }
}
