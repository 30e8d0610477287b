package com.aspose.slides;

import java.util.Locale;

/**
 * Reads an ODF border (fo:border and its per-side forms) into a line of a table cell: a width, a
 * style and a colour in any order, such as "0.06pt solid #000000", or "none". The style names
 * are those BorderCssBuilder writes: "solid", "dotted" (dash style 1, dot), "dashed" (2, dash),
 * and "double" (line style 1, the double compound line); "none", "hidden", a missing style or a
 * zero width remove the line. A border without a colour is black.
 */
class BorderImporter
{
    /**
     * The border reads the same from a cell's paragraph properties (fromCellProperties false) as
     * from its table-cell properties (true).
     */
    static void applyBorder(ILineFormat line, String border, boolean fromCellProperties, OdpImportContext context)
    {
        LineFormat format = (LineFormat) line;
        String style = null;
        String color = null;
        double width = Double.NaN;
        for (String token : border.trim().split("\\s+"))
        {
            String lower = token.toLowerCase(Locale.ROOT);
            if (lower.startsWith("#"))
            {
                color = lower;
            }
            else if (isStyleName(lower))
            {
                style = lower;
            }
            else
            {
                double points = OdpHelpers.parseLength(lower);
                if (!Double.isNaN(points))
                {
                    width = points;
                }
            }
        }

        if (style == null || "none".equals(style) || "hidden".equals(style) || width == 0.0)
        {
            format.getFillFormat().setFillType(FillType.NoFill);
            return;
        }

        format.getFillFormat().setFillType(FillType.Solid);
        ((ColorFormat) format.getFillFormat().getSolidFillColor()).setColorFromValue(OdpHelpers.parseColor(color));
        if (!Double.isNaN(width))
        {
            format.setWidth(width);
        }
        format.setStyle((byte) ("double".equals(style) ? 1 : 0));
        format.setDashStyle((byte) ("dotted".equals(style) ? 1 : "dashed".equals(style) ? 2 : 0));
    }

    private static boolean isStyleName(String value)
    {
        switch (value)
        {
            case "none":
            case "hidden":
            case "solid":
            case "double":
            case "dotted":
            case "dashed":
            case "groove":
            case "ridge":
            case "inset":
            case "outset":
                return true;
            default:
                return false;
        }
    }
}
