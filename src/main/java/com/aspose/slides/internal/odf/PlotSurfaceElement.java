package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot surface of a chartEx plot area region (cx:plotSurface): its shape properties (spPr, see
 * {@link ShapeProperties}) and its extension list (extLst, see {@link ExtLst2}), kept as
 * {@link ChartExElement} keeps them. Both are null until read or set.
 */
public class PlotSurfaceElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("spPr", "extLst");

    private ShapeProperties.Factory shapePropertiesFactory;
    private ExtLst2.ExtLstSetter offsetSetter;

    public PlotSurfaceElement()
    {
        initialize();
    }

    public PlotSurfaceElement(XmlReader reader)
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
                return "PlotSurfaceElement.createShapeProperties()";
            }
        };
        offsetSetter = childSetter("extLst", "PlotSurfaceElement.setExtLst(ExtLst2)");
    }

    /** The shape properties (cx:spPr); null when absent. */
    public final ShapeProperties getShapeProperties()
    {
        return (ShapeProperties) getChild("spPr");
    }

    /** Makes new, empty shape properties in place of any the surface has. */
    public final ShapeProperties.Factory shapePropertiesFactory()
    {
        return shapePropertiesFactory;
    }

    /** The extension list (cx:extLst); null when absent. */
    public final ExtLst2 getOffset()
    {
        return (ExtLst2) getChild("extLst");
    }

    /** Sets the extension list; null removes it. */
    public final ExtLst2.ExtLstSetter offsetSetter()
    {
        return offsetSetter;
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract PlotSurfaceElement create();

        public abstract String getDelegateId();
    }
}
