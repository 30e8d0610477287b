/*
 * Reads text-layout parameters from an ODF algorithm element into fields that start with fixed
 * defaults, then exposes them through getters. The constructor walks the element's parameters once
 * and switches on each parameter's numeric type; unknown types are ignored, and two cases pass
 * values to inherited LayoutStyle setters instead of fields. Later parameters overwrite earlier
 * ones, so the order of parameters in the element can change the result. After the loop, a zero
 * column count or orientation is replaced with a fallback.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.odf.AlgorithmElement;
import com.aspose.slides.internal.odf.ParamElement;
import com.aspose.slides.ms.System.IntHelper;

class ShapeTextAttributes extends LayoutStyle
{
    /**
     * Lookup table for parseOrientation: position 0 holds "upr" and position 1 holds "grav".
     */
    private static final FormatNameTable orientationCodes = new FormatNameTable("upr", "grav");
    private int anchorType = 1;
    private double leftMargin = 15.0;
    private double topMargin = 35.0;
    private double rightMargin = 90.0;
    private double bottomMargin = 90.0;
    private int wrapMode = 2;
    private int columnSpacing = 2;
    private int numColumns = 0;
    private int orientation = 0;
    private int anchorMode = 2;
    private int columnCount = 2;
    private int columns = 1;
    private boolean vertical = false;
    private boolean verticalCenter = false;
    private boolean horizontalCenter = false;

    public ShapeTextAttributes(AlgorithmElement element)
    {
        ParamElement[] paramElements = element.getParams();
        for (ParamElement paramElement : paramElements)
        {
            switch (paramElement.getType())
            {
                case 2:
                    anchorType = parseOrientation(paramElement.getValue());
                    break;
                case 21:
                    setLayoutValue(parseInt(paramElement.getValue()));
                    break;
                case 23:
                    leftMargin = parseDouble(paramElement.getValue(), 15.0);
                    break;
                case 24:
                    topMargin = parseDouble(paramElement.getValue(), 35.0);
                    break;
                case 25:
                    rightMargin = parseDouble(paramElement.getValue(), 90.0);
                    break;
                case 26:
                    bottomMargin = parseDouble(paramElement.getValue(), 90.0);
                    break;
                case 30:
                    // Type 30 sets both wrapMode and numColumns, while type 41 sets numColumns
                    // alone. For example, 30=4 followed by 41=2 gives wrapMode 4 and numColumns 2,
                    // but the reverse order gives numColumns 4.
                    wrapMode = parseInt(paramElement.getValue());
                    numColumns = wrapMode;
                    break;
                case 31:
                    // Type 31 feeds both columnSpacing and orientation in the same way, so a later
                    // type 42 overrides orientation only.
                    columnSpacing = parseInt(paramElement.getValue());
                    orientation = columnSpacing;
                    break;
                case 41:
                    numColumns = parseInt(paramElement.getValue());
                    break;
                case 42:
                    orientation = parseInt(paramElement.getValue());
                    break;
                case 46:
                    anchorMode = IntHelper.parse(paramElement.getValue());
                    break;
                case 48:
                    // Exact, case-sensitive match: only "ctr" sets the flag, and a null value
                    // yields false instead of throwing.
                    verticalCenter = "ctr".equals(paramElement.getValue());
                    break;
                case 49:
                    horizontalCenter = "ctr".equals(paramElement.getValue());
                    break;
                case 50:
                    columnCount = parseIntValue(paramElement.getValue());
                    break;
                case 51:
                    columns = parseIntValue(paramElement.getValue());
                    break;
                case 52:
                    vertical = "vert".equals(paramElement.getValue());
                    break;
                case 54:
                    setLayoutMode(parseIntValue(paramElement.getValue()));
                    break;
            }
        }

        // Runs after every parameter has been read, so a zero left by the default or by a parsed
        // value becomes 1 column.
        if (numColumns == 0) {
            numColumns = 1;
        }

        // Orientation follows the same rule: 0 becomes 3.
        if (orientation == 0) {
            orientation = 3;
        }


    }
  
    /**
     * Maps "upr" to 1 and "grav" to 2. Any other value returns 0, which differs from the field
     * default of 1 that applies when no type 2 parameter is present.
     */
    private int parseOrientation(String value)
    {
        int idx = orientationCodes.indexOf(value);
        switch (idx)
        {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        return 0;
    }

    public final boolean isHorizontalCenter()
    {
        return horizontalCenter;
    }

    public final double getBottomMargin()
    {
        return bottomMargin;
    }
   
    public final int getWrapMode()
    {
        return wrapMode;
    }

    public final int getNumColumns()
    {
        return numColumns;
    }

    public final int getAnchorMode()
    {
        return anchorMode;
    }

    public final int getAnchorType()
    {
        return anchorType;
    }

    public final int getColumnCount()
    {
        return columnCount;
    }

    public final double getLeftMargin()
    {
        return leftMargin;
    }

    public final int getColumns()
    {
        return columns;
    }

    public final double getTopMargin()
    {
        return topMargin;
    }

    public final boolean isVertical()
    {
        return vertical;
    }

    public final double getRightMargin()
    {
        return rightMargin;
    }

    public final boolean isVerticalCenter()
    {
        return verticalCenter;
    }

}
