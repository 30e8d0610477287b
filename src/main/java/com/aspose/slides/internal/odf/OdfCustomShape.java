package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The geometry of an ODF custom shape (draw:enhanced-geometry) as the custom shape formulas read
 * it: its shape type (draw:type), view box (svg:viewBox), the size of its sub-views
 * (drawooo:sub-view-size, "width height"), modifiers (draw:modifiers), stretch points
 * (draw:path-stretchpoint-x and -y), text areas (draw:text-areas) and its equations
 * (draw:equation children, see {@link OdfEquation}). It is kept as read (see
 * {@link VerbatimElement}); the accessors read the attributes and children themselves, and a
 * text attribute that is absent gives null.
 */
public class OdfCustomShape extends VerbatimElement
{
    public OdfCustomShape()
    {
    }

    public OdfCustomShape(XmlReader reader)
    {
        super(reader);
    }

    /** draw:type. */
    public final String getShapeType()
    {
        return getAttribute("draw:type");
    }

    public final void setShapeType(String value)
    {
        setAttribute("draw:type", value);
    }

    public final void setViewBox(String value)
    {
        setAttribute("svg:viewBox", value);
    }

    public final void setEnhancedPath(String value)
    {
        setAttribute("draw:enhanced-path", value);
    }

    /** svg:viewBox, four numbers: left, top, width and height. */
    public final String getViewBox()
    {
        return getAttribute("svg:viewBox");
    }

    /** drawooo:sub-view-size, two numbers: width and height. */
    public final String getSize()
    {
        return getAttribute("drawooo:sub-view-size");
    }

    /** draw:modifiers, the adjustment values separated by spaces. */
    public final String getModifiers()
    {
        return getAttribute("draw:modifiers");
    }

    /** draw:enhanced-path: the path commands of the shape, in view box units, with equation ("?f0") and modifier ("$0") references. */
    public final String getEnhancedPath()
    {
        return getAttribute("draw:enhanced-path");
    }

    /** draw:text-areas. */
    public final String getTextAreas()
    {
        return getAttribute("draw:text-areas");
    }

    /** draw:path-stretchpoint-x; 0 when absent. */
    public final double getXStretch()
    {
        return parseStretch(getAttribute("draw:path-stretchpoint-x"));
    }

    /** draw:path-stretchpoint-y; 0 when absent. */
    public final double getYStretch()
    {
        return parseStretch(getAttribute("draw:path-stretchpoint-y"));
    }

    private static double parseStretch(String value)
    {
        return value == null ? 0 : parseDouble(value);
    }

    /** The draw:equation children in document order, each with its draw:name and draw:formula. */
    public final OdfEquation[] getEquations()
    {
        VerbatimElement[] children = getChildElements("draw:equation");
        OdfEquation[] result = new OdfEquation[children.length];
        for (int i = 0; i < children.length; i++)
        {
            result[i] = new OdfEquation();
            result[i].setName(children[i].getAttribute("draw:name"));
            result[i].setFormula(children[i].getAttribute("draw:formula"));
        }
        return result;
    }
}
