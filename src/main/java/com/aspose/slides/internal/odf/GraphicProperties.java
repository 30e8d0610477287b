package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:graphic-properties element: the fill, stroke, shadow and text area formatting of a
 * graphic style. All its attributes and children are kept as read (see {@link VerbatimElement});
 * the properties the document model reads and writes are reached through the accessors below,
 * which read and set the attributes themselves. Properties with a fixed list of values take and
 * give the number of the value in its list (from 1; 0 when the attribute is absent or its value
 * unknown); yes/no properties give 1 (true), 0 (false) or -1 (absent).
 */
public class GraphicProperties extends VerbatimElement
{
    private static final StringEnumMap FILLS = new StringEnumMap(1, new String[] {"none", "solid", "bitmap", "gradient",
            "hatch"});
    private static final StringEnumMap STROKES = new StringEnumMap(1, new String[] {"none", "dash", "solid"});
    private static final StringEnumMap VERTICAL_ALIGNS = new StringEnumMap(1, new String[] {"top", "middle", "bottom",
            "justify"});
    private static final StringEnumMap HORIZONTAL_ALIGNS = new StringEnumMap(1, new String[] {"left", "center", "right",
            "justify"});
    private static final StringEnumMap WRAPS = new StringEnumMap(1, new String[] {"none", "left", "right", "parallel",
            "dynamic", "run-through", "biggest"});
    private static final StringEnumMap WRAP_OPTIONS = new StringEnumMap(1, new String[] {"no-wrap", "wrap"});
    private static final StringEnumMap SHADOWS = new StringEnumMap(1, new String[] {"visible", "hidden"});

    public GraphicProperties()
    {
    }

    public GraphicProperties(XmlReader reader)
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

    /** An xs:boolean attribute as 1 (true) or 0 (false), -1 when absent. */
    private byte getFlag(String name)
    {
        String value = getAttribute(name);
        return value == null ? (byte) -1 : parseTriState(value);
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

    /** draw:fill-color: the color of a solid fill ("#rrggbb"). */
    public final String getFillColor()
    {
        return getAttribute("draw:fill-color");
    }

    public final void setFillColor(String value)
    {
        setAttribute("draw:fill-color", value);
    }

    /** The solid fill color, draw:fill-color (see getFillColor). */
    public final String getSolidColor()
    {
        return getFillColor();
    }

    /** draw:opacity: the opacity of the fill as a percentage ("40%"). */
    public final String getColorAlpha()
    {
        return getAttribute("draw:opacity");
    }

    public final void setColorAlpha(String value)
    {
        setAttribute("draw:opacity", value);
    }

    /** draw:stroke: 1 none, 2 dash, 3 solid. */
    public final void setStroke(int value)
    {
        setCode("draw:stroke", STROKES, value);
    }

    /** fo:margin-*: the space around the frame (lengths such as "0.1in"). */
    public final String getMarginTop()
    {
        return getAttribute("fo:margin-top");
    }

    public final String getMarginBottom()
    {
        return getAttribute("fo:margin-bottom");
    }

    public final String getMarginLeft()
    {
        return getAttribute("fo:margin-left");
    }

    public final String getMarginRight()
    {
        return getAttribute("fo:margin-right");
    }

    /** fo:padding-*: the space between the frame's border and its text (lengths such as "0.1in"). */
    public final String getPaddingTop()
    {
        return getAttribute("fo:padding-top");
    }

    public final void setPaddingTop(String value)
    {
        setAttribute("fo:padding-top", value);
    }

    public final String getPaddingBottom()
    {
        return getAttribute("fo:padding-bottom");
    }

    public final void setPaddingBottom(String value)
    {
        setAttribute("fo:padding-bottom", value);
    }

    public final String getPaddingLeft()
    {
        return getAttribute("fo:padding-left");
    }

    public final void setPaddingLeft(String value)
    {
        setAttribute("fo:padding-left", value);
    }

    public final String getPaddingRight()
    {
        return getAttribute("fo:padding-right");
    }

    public final void setPaddingRight(String value)
    {
        setAttribute("fo:padding-right", value);
    }

    /** draw:textarea-vertical-align: 1 top, 2 middle, 3 bottom, 4 justify. */
    public final int getVerticalAlign()
    {
        return getCode("draw:textarea-vertical-align", VERTICAL_ALIGNS);
    }

    public final void setTextAreaVerticalAlign(int value)
    {
        setCode("draw:textarea-vertical-align", VERTICAL_ALIGNS, value);
    }

    /** draw:textarea-horizontal-align: 1 left, 2 center, 3 right, 4 justify. */
    public final void setTextAreaHorizontalAlign(int value)
    {
        setCode("draw:textarea-horizontal-align", HORIZONTAL_ALIGNS, value);
    }

    /**
     * style:wrap, how text of the page flows around the frame: 1 none, 2 left, 3 right, 4 parallel,
     * 5 dynamic, 6 run-through, 7 biggest.
     */
    public final void setWrap(int value)
    {
        setCode("style:wrap", WRAPS, value);
    }

    /** fo:wrap-option, whether the frame's own text wraps: 1 no-wrap, 2 wrap. */
    public final int getWrapOption()
    {
        return getCode("fo:wrap-option", WRAP_OPTIONS);
    }

    /** draw:auto-grow-height: whether the frame grows to fit its text (1 yes, 0 no, -1 absent). */
    public final byte getAutofitMode()
    {
        return getFlag("draw:auto-grow-height");
    }

    public final void setAutoGrowHeight(byte value)
    {
        setFlag("draw:auto-grow-height", value);
    }

    /** draw:auto-grow-width: 1 for true. */
    public final void setAutoGrowWidth(byte value)
    {
        setFlag("draw:auto-grow-width", value);
    }

    /** style:shrink-to-fit: 1 for true. */
    public final void setShrinkToFit(byte value)
    {
        setFlag("style:shrink-to-fit", value);
    }

    /** style:protect: "none", or any of "content", "position" and "size" separated by spaces. */
    public final void setProtect(String value)
    {
        setAttribute("style:protect", value);
    }

    /** draw:shadow: 1 visible, 2 hidden. */
    public final void setShadowMode(int value)
    {
        setCode("draw:shadow", SHADOWS, value);
    }

    /** draw:shadow-color ("#rrggbb"). */
    public final void setShadowColor(String value)
    {
        setAttribute("draw:shadow-color", value);
    }

    /** draw:shadow-opacity, a percentage ("50%"). */
    public final void setOpacity(String value)
    {
        setAttribute("draw:shadow-opacity", value);
    }

    /** draw:shadow-offset-x, a length ("0.1cm"; negative to the left). */
    public final void setOffsetX(String value)
    {
        setAttribute("draw:shadow-offset-x", value);
    }

    /** draw:shadow-offset-y, a length ("0.1cm"; negative upwards). */
    public final void setOffsetY(String value)
    {
        setAttribute("draw:shadow-offset-y", value);
    }

    /** The left inner margin of the text frame: the padding (fo:padding-left), the attribute the writer sets it in. */
    public final String getLeftMargin()
    {
        return getPaddingLeft();
    }

    /** The right inner margin of the text frame: the padding (fo:padding-right). */
    public final String getRightMargin()
    {
        return getPaddingRight();
    }

    /** The top inner margin of the text frame: the padding (fo:padding-top). */
    public final String getTopMargin()
    {
        return getPaddingTop();
    }

    /** The bottom inner margin of the text frame: the padding (fo:padding-bottom). */
    public final String getBottomMargin()
    {
        return getPaddingBottom();
    }

    /** The anchoring of the text: the text area vertical alignment (see getVerticalAlign), 0 when absent. */
    public final int getAnchoring()
    {
        return getVerticalAlign();
    }

    /** draw:stroke: 1 none, 2 dash, 3 solid; 0 when absent. */
    public final int getStrokeKind()
    {
        return getCode("draw:stroke", STROKES);
    }

    /** svg:stroke-color: the line color ("#rrggbb"). */
    public final String getStrokeColor()
    {
        return getAttribute("svg:stroke-color");
    }

    public final void setStrokeColor(String value)
    {
        setAttribute("svg:stroke-color", value);
    }

    /** svg:stroke-width: the line width, a length ("0.1cm"). */
    public final String getStrokeWidth()
    {
        return getAttribute("svg:stroke-width");
    }

    public final void setStrokeWidth(String value)
    {
        setAttribute("svg:stroke-width", value);
    }

    /** svg:stroke-opacity: the opacity of the line as a percentage ("40%"). */
    public final String getStrokeOpacity()
    {
        return getAttribute("svg:stroke-opacity");
    }

    public final void setStrokeOpacity(String value)
    {
        setAttribute("svg:stroke-opacity", value);
    }

    /** draw:stroke-linejoin: "miter", "round", "bevel", "middle" or "none". */
    public final String getStrokeLineJoin()
    {
        return getAttribute("draw:stroke-linejoin");
    }

    /** svg:stroke-linecap: "butt", "square" or "round". */
    public final String getStrokeLineCap()
    {
        return getAttribute("svg:stroke-linecap");
    }

    /** draw:fill-gradient-name: the name of the draw:gradient style of a gradient fill. */
    public final String getGradientName()
    {
        return getAttribute("draw:fill-gradient-name");
    }

    public final void setGradientName(String value)
    {
        setAttribute("draw:fill-gradient-name", value);
    }

    /** draw:fill-hatch-name: the name of the draw:hatch style of a hatch fill. */
    public final String getHatchName()
    {
        return getAttribute("draw:fill-hatch-name");
    }

    /** draw:fill-hatch-solid: whether the hatch lies on the fill color (1 yes, 0 no, -1 absent). */
    public final byte getHatchSolid()
    {
        return getFlag("draw:fill-hatch-solid");
    }

    /** draw:fill-image-name: the name of the draw:fill-image style of a bitmap fill. */
    public final String getPictureHref()
    {
        return getAttribute("draw:fill-image-name");
    }

    public final void setPictureHref(String value)
    {
        setAttribute("draw:fill-image-name", value);
    }

    /** style:repeat: how a bitmap fill covers the area: "no-repeat", "repeat" or "stretch". */
    public final String getImageRepeat()
    {
        return getAttribute("style:repeat");
    }

    public final void setImageRepeat(String value)
    {
        setAttribute("style:repeat", value);
    }

    /** draw:shadow: 1 visible, 2 hidden; 0 when absent. */
    public final int getShadowMode()
    {
        return getCode("draw:shadow", SHADOWS);
    }

    public final String getShadowColor()
    {
        return getAttribute("draw:shadow-color");
    }

    public final String getShadowOpacity()
    {
        return getAttribute("draw:shadow-opacity");
    }

    public final String getShadowOffsetX()
    {
        return getAttribute("draw:shadow-offset-x");
    }

    public final String getShadowOffsetY()
    {
        return getAttribute("draw:shadow-offset-y");
    }
}
