/*
 * Holds an optional fillRect rectangle for its element. Reading builds the rectangle from a
 * <fillRect> child and skips every other child. The delegate from getAddFillRectDelegate creates
 * an empty rectangle through addFillRect, which allows only one. writeContent emits the element
 * and, when a rectangle is present, writes it under prefix a; without one, the element is written
 * empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class StretchInfo extends ElementBase
{
    private static final FormatNameTable fillRectTags = new FormatNameTable(
            "fillRect"
    );

    private RelativeRect fillRect;

    public StretchInfo()
    {
        initialize();
    }

    public StretchInfo(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset() { }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * Throws once a rectangle exists, whether it came from reading or from an earlier add, so the
     * element never holds two.
     */
    private RelativeRect addFillRect()
    {
        if (fillRect != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <fillRect> element can be added.");

        fillRect = new RelativeRect();

        return fillRect;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentElement = reader.currentLocalName();

        readAttributes(reader);

        // A self-closing element has no <fillRect> child, so fillRect keeps whatever value it had.
        if (reader.isSelfClosing()) return;

        String nameFromTag;
        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        // Walks the children until the end tag of the entry element. After a skip, hasReachedEnd
        // replaces nextNode, because skipSubtree has already left the reader on the next node.
        while (((wasStarted && !reader.hasReachedEnd()) || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), currentElement)))
        {
            wasStarted = false;

            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;

            nameFromTag = reader.currentLocalName();
            switch(fillRectTags.indexOf(nameFromTag))
            {
                case 0:
                {
                    // A repeated <fillRect> replaces the earlier one without the check that
                    // addFillRect makes.
                    fillRect = new RelativeRect(reader);
                    break;
                }
                default:
                    reader.skipSubtree();
                    wasStarted = true;
                    break;
            }
        }
    }

    @Override
    protected void initDelegates()
    {
        // The add delegate calls addFillRect, so a rectangle created through it is the same object
        // that getFillRect returns and writeContent writes.
        addFillRectDelegate = new RelativeRect.AddRelativeRectDelegate()
        {
            @Override
            public com.aspose.slides.internal.odf.RelativeRect invoke() { return addFillRect(); }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRectInternal()";
            }
        };

        setFillRectDelegate = new RelativeRect.SetRelativeRectDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.SetFillRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }

    private RelativeRect.AddRelativeRectDelegate addFillRectDelegate;
    private RelativeRect.SetRelativeRectDelegate setFillRectDelegate;

    @Override
    protected void createChildren() {}

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        String ns_a = "a";
        String ns_dml = "http://schemas.openxmlformats.org/drawingml/2006/main";

        // lookupPrefix decides the namespace argument. When the DrawingML URI is already mapped to
        // a, null avoids a second declaration; otherwise the URI is passed.
        writer.writeStartElement(prefix, name, ns_a.equals(writer.lookupPrefix(ns_dml)) ? null : ns_dml);

        if (fillRect != null)
            fillRect.writeContent("a", writer, "fillRect");

        writer.writeEndElement();
    }

    public final RelativeRect.AddRelativeRectDelegate getAddFillRectDelegate()
    {
        return addFillRectDelegate;
    }

    public final RelativeRect getFillRect()
    {
        return fillRect;
    }
}
