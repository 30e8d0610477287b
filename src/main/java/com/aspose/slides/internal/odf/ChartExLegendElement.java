package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The legend of a chartEx chart (cx:legend): its side (pos: l, t, r, b), its alignment along that
 * side (align) and whether it overlays the plot area (overlay), attributes kept as read, and its
 * shape properties (spPr, see {@link ShapeProperties}), text properties (txPr, see
 * {@link TextBody}) and extension list (see {@link ExtLst2}), kept as {@link ChartExElement}
 * keeps them.
 */
public class ChartExLegendElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("spPr", "txPr", "extLst");

    private ShapeProperties.Factory shapePropertiesFactory;
    private TextBody.TextBodyAdder textPropertiesFactory;

    public ChartExLegendElement()
    {
        initialize();
    }

    public ChartExLegendElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        if ("spPr".equals(localName))
            return new ShapeProperties(reader);
        if ("txPr".equals(localName))
            return new TextBody(reader);
        if ("extLst".equals(localName))
            return new ExtLst2(reader);
        return super.readChild(localName, reader);
    }

    @Override
    protected void initDelegates()
    {
        shapePropertiesFactory = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                ShapeProperties value = new ShapeProperties();
                setChild("spPr", value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartExLegendElement.createShapeProperties()";
            }
        };
        textPropertiesFactory = new TextBody.TextBodyAdder()
        {
            @Override
            public TextBody create()
            {
                TextBody value = new TextBody();
                setChild("txPr", value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartExLegendElement.createTextProperties()";
            }
        };
    }

    /** The side the legend stands on (pos: l, t, r or b); null when not given. */
    public final String getPos()
    {
        return getAttribute("pos");
    }

    public final void setPos(String value)
    {
        setAttribute("pos", value);
    }

    /** The alignment along the side (align: min, ctr or max); null when not given. */
    public final String getAlign()
    {
        return getAttribute("align");
    }

    public final void setAlign(String value)
    {
        setAttribute("align", value);
    }

    /** Whether the legend overlays the plot area (overlay); null when not given. */
    public final String getOverlay()
    {
        return getAttribute("overlay");
    }

    public final void setOverlay(boolean value)
    {
        setAttribute("overlay", value ? "1" : "0");
    }

    /** The shape properties (cx:spPr); null when absent. */
    public final ShapeProperties getShapeProperties()
    {
        return (ShapeProperties) getChild("spPr");
    }

    /** The text properties (cx:txPr); null when absent. */
    public final TextBody getTextProperties()
    {
        return (TextBody) getChild("txPr");
    }

    /** Makes new, empty shape properties in place of any the legend has. */
    public final ShapeProperties.Factory getShapePropertiesFactory()
    {
        return shapePropertiesFactory;
    }

    /** Makes new, empty text properties in place of any the legend has. */
    public final TextBody.TextBodyAdder getTextPropertiesFactory()
    {
        return textPropertiesFactory;
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract ChartExLegendElement create();

        public abstract String getDelegateId();
    }
}
