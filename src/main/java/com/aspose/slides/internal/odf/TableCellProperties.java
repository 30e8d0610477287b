package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:table-cell-properties element: the formatting of a table cell style. All its
 * attributes and children are kept as read (see {@link VerbatimElement}); the properties the
 * document model reads are reached through the accessors below, which read the attributes
 * themselves.
 */
public class TableCellProperties extends VerbatimElement
{
    private static final StringEnumMap VERTICAL_ALIGNS = new StringEnumMap(1, new String[] {"top", "middle", "bottom",
            "automatic"});

    public TableCellProperties()
    {
    }

    public TableCellProperties(XmlReader reader)
    {
        super(reader);
    }

    /** The background image child is read into its own class, so that its link can be looked up. */
    @Override
    protected VerbatimElement newChildElement(String name)
    {
        return "style:background-image".equals(name) ? new BackgroundImageElement() : super.newChildElement(name);
    }

    /** style:background-image: the picture that fills the cell; null when absent. */
    public final BackgroundImageElement getPictureData()
    {
        return (BackgroundImageElement) getChildElement("style:background-image");
    }

    /** A side's own attribute, else the attribute for all sides. */
    private String getSide(String name, String side)
    {
        String value = getAttribute(name + "-" + side);
        return value != null ? value : getAttribute(name);
    }

    /** fo:background-color: the cell's fill color ("#rrggbb" or "transparent"). */
    public final String getFillColor()
    {
        return getAttribute("fo:background-color");
    }

    /** style:vertical-align: 1 top, 2 middle, 3 bottom, 4 automatic; 0 when absent or unknown. */
    public final int getVerticalAlign()
    {
        String value = getAttribute("style:vertical-align");
        return VERTICAL_ALIGNS.contains(value) ? VERTICAL_ALIGNS.indexOf(value) : 0;
    }

    public final String getPaddingLeft()
    {
        return getSide("fo:padding", "left");
    }

    public final String getPaddingTop()
    {
        return getSide("fo:padding", "top");
    }

    public final String getPaddingRight()
    {
        return getSide("fo:padding", "right");
    }

    public final String getPaddingBottom()
    {
        return getSide("fo:padding", "bottom");
    }

    /** fo:border: the border of all four sides ("0.06pt solid #000000"). */
    public final String getBorder()
    {
        return getAttribute("fo:border");
    }

    public final String getBorderLeft()
    {
        return getAttribute("fo:border-left");
    }

    public final String getBorderTop()
    {
        return getAttribute("fo:border-top");
    }

    public final String getBorderRight()
    {
        return getAttribute("fo:border-right");
    }

    public final String getBorderBottom()
    {
        return getAttribute("fo:border-bottom");
    }
}
