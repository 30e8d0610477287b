/*
 * Reads and writes chart lines, keeping only their optional spPr child with the line formatting.
 * Reading goes through load into readContent, which stops at this element's end tag. writeContent
 * writes the element under the given prefix and name, with spPr inside it. The spPr factory built
 * in initDelegates ends in addSpPr, which lets the element have one spPr at most.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Chart lines (drop lines, high-low lines, gridlines, series lines): an optional spPr child with
 * the line formatting. Other children are skipped.
 */
public class ChartLinesElement extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("spPr");

    private ShapeProperties spPr;
    private ShapeProperties.Factory spPrFactory;

    public ChartLinesElement()
    {
        initialize();
    }

    public ChartLinesElement(XmlReader reader)
    {
        load(reader);
    }

    private ShapeProperties addSpPr()
    {
        // An spPr taken from the read XML counts too, so after reading an element that has one,
        // any add throws.
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");

        spPr = new ShapeProperties();
        return spPr;
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // An empty element has no end tag, so going on here would read past it into the parent's
        // nodes.
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated spPr replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            // Only local names are compared, so prefixes on the end tag make no difference.
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (childNames.indexOf(reader.getLocalName()) == 0)
                spPr = new ShapeProperties(reader);
            else
            {
                reader.skip();
                // Marking the advance makes the loop test the node skip() moved to before calling
                // read() again, so that node is not passed over.
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        spPrFactory = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_ChartLinesElementData.AddSpPrInternal()";
            }
        };
    }

    public final ShapeProperties getShapeProperties()
    {
        return spPr;
    }

    /** Adds the spPr child; a second add throws. */
    public final ShapeProperties.Factory getShapePropertiesHolder()
    {
        // The factory is built in initDelegates; each create call goes through addSpPr and returns
        // the new spPr.
        return spPrFactory;
    }

    public static abstract class ChartLinesFactory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ChartLinesElement create();
    }

    public static abstract class DropLinesSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
