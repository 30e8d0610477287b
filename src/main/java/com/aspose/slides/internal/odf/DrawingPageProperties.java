package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:drawing-page-properties element: the fill and the presentation settings (visibility,
 * background, footer fields) of a drawing page style. All its attributes and children are kept as
 * read (see {@link VerbatimElement}); the properties the document model reads and writes are
 * reached through the accessors below, which read and set the attributes themselves, as
 * GraphicProperties does: a property with a fixed list of values takes and gives the number of the
 * value in its list (from 1; 0 when the attribute is absent or its value unknown), and a yes/no
 * property is set from 1 (true) or another value (false).
 */
public class DrawingPageProperties extends VerbatimElement
{
    private static final StringEnumMap FILLS = new StringEnumMap(1, new String[] {"none", "solid", "bitmap", "gradient",
            "hatch"});
    private static final StringEnumMap VISIBILITIES = new StringEnumMap(1, new String[] {"visible", "hidden"});

    public DrawingPageProperties()
    {
    }

    public DrawingPageProperties(XmlReader reader)
    {
        super(reader);
    }

    private void setCode(String name, StringEnumMap values, int code)
    {
        setAttribute(name, values.nameOf(code));
    }

    private int getCode(String name, StringEnumMap values)
    {
        String value = getAttribute(name);
        return values.contains(value) ? values.indexOf(value) : 0;
    }

    /** Sets an xs:boolean attribute from 1 (true) or another value (false). */
    private void setFlag(String name, byte value)
    {
        setAttribute(name, value == 1 ? "true" : "false");
    }

    /** draw:fill: 1 none, 2 solid, 3 bitmap, 4 gradient, 5 hatch. */
    public final int getFillKind()
    {
        return getCode("draw:fill", FILLS);
    }

    public final void setFill(int value)
    {
        setCode("draw:fill", FILLS, value);
    }

    /** The solid fill color, draw:fill-color ("#rrggbb"). */
    public final String getSolidColor()
    {
        return getAttribute("draw:fill-color");
    }

    public final void setFillColor(String value)
    {
        setAttribute("draw:fill-color", value);
    }

    /** draw:opacity: the opacity of the fill as a percentage ("40%"). */
    public final String getColorAlpha()
    {
        return getAttribute("draw:opacity");
    }

    /** draw:fill-image-name: the name of the draw:fill-image style of a bitmap fill. */
    public final String getPictureHref()
    {
        return getAttribute("draw:fill-image-name");
    }

    /** style:repeat: how a bitmap fill covers the page: "no-repeat", "repeat" or "stretch". */
    public final String getImageRepeat()
    {
        return getAttribute("style:repeat");
    }

    /** draw:fill-gradient-name: the name of the draw:gradient style of a gradient fill. */
    public final String getGradientName()
    {
        return getAttribute("draw:fill-gradient-name");
    }

    /** presentation:visibility: 1 visible, 2 hidden (a hidden slide). */
    public final void setVisibility(int value)
    {
        setCode("presentation:visibility", VISIBILITIES, value);
    }

    /** presentation:background-visible: 1 for true. */
    public final void setBackgroundVisible(byte value)
    {
        setFlag("presentation:background-visible", value);
    }

    /** presentation:background-objects-visible, whether the master's shapes show: "true" or "false". */
    public final void setBackgroundObjectsVisible(String value)
    {
        setAttribute("presentation:background-objects-visible", value);
    }

    /** presentation:display-footer: 1 for true. */
    public final void setDisplayFooter(byte value)
    {
        setFlag("presentation:display-footer", value);
    }

    /** presentation:display-page-number: 1 for true. */
    public final void setDisplayPageNumber(byte value)
    {
        setFlag("presentation:display-page-number", value);
    }

    /** presentation:display-date-time: 1 for true. */
    public final void setDisplayDateTime(byte value)
    {
        setFlag("presentation:display-date-time", value);
    }
}
