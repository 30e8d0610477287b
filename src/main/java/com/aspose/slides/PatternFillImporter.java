package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ShadowStyle;

/**
 * Reads an ODF hatch fill into a pattern format. The fill names a draw:hatch of the styles
 * document (draw:fill-hatch-name), whose colour draws the lines: it becomes the foreground colour.
 * The background is the fill colour where the hatch lies on it (draw:fill-hatch-solid), else
 * transparent, as the area shows through between the lines. The tree numbers no pattern styles
 * for the hatch's line kinds and angles, so the pattern style is left as it is.
 */
class PatternFillImporter
{
    static void applyPattern(PatternFormat format, GraphicProperties graphicProperties, OdpImportContext ctx)
    {
        if (format == null)
            throw new ArgumentNullException("format");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        String hatchName = graphicProperties.getHatchName();
        if (hatchName != null && ctx.getStylesDocument().getHatches().containsKey(hatchName))
        {
            ShadowStyle hatch = ctx.getStylesDocument().getHatches().get_Item(hatchName);
            ((ColorFormat) format.getForeColor()).setColorFromValue(OdpHelpers.parseColor(hatch.getColor()).toArgb());
        }

        if (graphicProperties.getHatchSolid() == 1)
        {
            ((ColorFormat) format.getBackColor()).setColorFromValue(OdpHelpers.parseColor(graphicProperties.getFillColor()).toArgb());
        }
        else
        {
            ((ColorFormat) format.getBackColor()).setColorFromValue(OdpHelpers.parseColor(graphicProperties.getFillColor()).toArgb() & 0x00FFFFFF);
        }
    }
}
