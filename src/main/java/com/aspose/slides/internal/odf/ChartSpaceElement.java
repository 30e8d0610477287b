package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The root of a chartEx part (cx:chartSpace): its chart data (see {@link ChartDataElement}), its
 * chart (see {@link ChartContentElement}), its shape and text properties (see
 * {@link ShapeProperties}, {@link TextBody}), its color map override,
 * its format overrides, its print settings and its extension list, kept as {@link ChartExElement}
 * keeps them. The chart data and the chart are required and exist before anything is read.
 */
public class ChartSpaceElement extends ChartExElement implements ChartPart
{
    /** The chartEx namespace, which the root declares under the cx prefix. */
    private static final String CHARTEX_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2014/chartex";
    private static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    private static final FormatNameTable childNames = new FormatNameTable("chartData", "chart", "spPr", "txPr",
            "clrMapOvr", "fmtOvrs", "printSettings", "extLst");

    private ShapeProperties.Adder shapePropertiesHolder;
    private TextBody.Adder textPropertiesHolder;
    private ExtLst2.ExtLstSetter extLstSetter;

    public ChartSpaceElement()
    {
        initialize();
    }

    public ChartSpaceElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected void createChildren()
    {
        super.createChildren();
        setChild("chartData", new ChartDataElement());
        setChild("chart", new ChartContentElement());
    }

    @Override
    protected void initDelegates()
    {
        extLstSetter = childSetter("extLst", "ChartSpaceElement.setExtLst(ExtLst2)");
        shapePropertiesHolder = new ShapeProperties.Adder()
        {
            @Override
            public ShapeProperties invoke()
            {
                ShapeProperties properties = getShapeProperties();
                if (properties == null)
                {
                    properties = new ShapeProperties();
                    setChild("spPr", properties);
                }
                return properties;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartSpaceElement.getShapePropertiesHolder()";
            }
        };
        textPropertiesHolder = new TextBody.Adder()
        {
            @Override
            public TextBody invoke()
            {
                TextBody properties = getTextProperties();
                if (properties == null)
                {
                    properties = new TextBody();
                    setChild("txPr", properties);
                }
                return properties;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartSpaceElement.getTextPropertiesHolder()";
            }
        };
    }

    @Override
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        if ("chartData".equals(localName))
            return new ChartDataElement(reader);
        if ("chart".equals(localName))
            return new ChartContentElement(reader);
        if ("spPr".equals(localName))
            return new ShapeProperties(reader);
        if ("txPr".equals(localName))
            return new TextBody(reader);
        if ("extLst".equals(localName))
            return new ExtLst2(reader);
        return super.readChild(localName, reader);
    }

    /**
     * Written as the root of its part under the cx prefix, whatever prefix is passed: the chart
     * data elements write their children under cx, so the root declares it with the chartEx
     * namespace. The drawing and relationship namespaces that the shape and text properties use
     * are declared when not in scope.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement("cx", localName, CHARTEX_NAMESPACE);
        writeAttributes(writer);
        if (writer.lookupPrefix(DRAWING_NAMESPACE) == null)
            writer.writeAttributeString("xmlns", "a", null, DRAWING_NAMESPACE);
        if (writer.lookupPrefix(RELATIONSHIPS_NAMESPACE) == null)
            writer.writeAttributeString("xmlns", "r", null, RELATIONSHIPS_NAMESPACE);
        writeChildren("cx", writer);
        writer.writeEndElement();
    }

    /** The chart data (cx:chartData): the data sets the series take. */
    public final ChartDataElement getDataSection()
    {
        return (ChartDataElement) getChild("chartData");
    }

    /** The chart (cx:chart). */
    public final ChartContentElement getChart()
    {
        return (ChartContentElement) getChild("chart");
    }

    /** The chart, as getChart (the name the plot area writer uses). */
    public final ChartContentElement getChartElement()
    {
        return getChart();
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

    /** Gives the shape properties, adding them when absent. */
    public final ShapeProperties.Adder getShapePropertiesHolder()
    {
        return shapePropertiesHolder;
    }

    /** Gives the text properties, adding them when absent. */
    public final TextBody.Adder getTextPropertiesHolder()
    {
        return textPropertiesHolder;
    }

    /** This chart space: the part's content is its root. */
    public final ChartSpaceElement getChartSpace()
    {
        return this;
    }

    /** The extension list of the chart space (cx:extLst), as the chart's settings keep it; null when absent. */
    public final ExtLst2 getFill()
    {
        return (ExtLst2) getChild("extLst");
    }

    /** Replaces the extension list of the chart space (cx:extLst); null removes it. */
    public final ExtLst2.ExtLstSetter getFillProperty()
    {
        return extLstSetter;
    }

    /** The extension list of the chart (cx:chart's cx:extLst), as the chart's settings keep it; null when absent. */
    public final ExtLstHolder getMarker()
    {
        return getChart().getExtensionList();
    }

    /**
     * The data display options of the chart (the dataDisplayOptions16 entry of cx:chart's
     * extension list, as a c:chart keeps them in its own); null when absent. A chartEx chart space
     * has no plotVisOnly child of its own.
     */
    public final BooleanElementData getPlotVisOnly()
    {
        return new DataDisplayOptionsExtension(getMarker()).getDataDisplayOptions();
    }

    /** Replaces the extension list of the chart (cx:chart's cx:extLst); null removes it. */
    public final ExtLstHolder.ExtLstSetter getMarkerProperty()
    {
        return getChart().getExtensionListSetter();
    }
}
