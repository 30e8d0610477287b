package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The families of an open document style (the style:family attribute), int constants registered
 * by name: the names are the attribute's values in camel case, the values those
 * {@link StyleFamilyMap} gives them (numbered from 1). Default styles are keyed by these names.
 */
public final class StyleFamily
{
    public static final int Text = 1;
    public static final int Paragraph = 2;
    public static final int Section = 3;
    public static final int Ruby = 4;
    public static final int Table = 5;
    public static final int TableColumn = 6;
    public static final int TableRow = 7;
    public static final int TableCell = 8;
    public static final int Graphic = 9;
    public static final int Presentation = 10;
    public static final int DrawingPage = 11;
    public static final int Chart = 12;

    static
    {
        EnumNames.register(new Names());
    }

    private StyleFamily()
    {
    }

    private static final class Names extends EnumNames.ConstantTable
    {
        Names()
        {
            super(StyleFamily.class, Integer.class);
            addConstant("Text", Text);
            addConstant("Paragraph", Paragraph);
            addConstant("Section", Section);
            addConstant("Ruby", Ruby);
            addConstant("Table", Table);
            addConstant("TableColumn", TableColumn);
            addConstant("TableRow", TableRow);
            addConstant("TableCell", TableCell);
            addConstant("Graphic", Graphic);
            addConstant("Presentation", Presentation);
            addConstant("DrawingPage", DrawingPage);
            addConstant("Chart", Chart);
        }
    }
}
