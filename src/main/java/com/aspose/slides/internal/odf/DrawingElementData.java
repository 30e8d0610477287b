/*
 * Holds an ordered list of drawing children, each an InlineDrawing or an AnchorElement wrapped in
 * a ColorChoice that pairs the child with its element name. readContent builds these children
 * straight from the reader and skips any other child. addElement, reached through the factory that
 * initDelegates sets up, appends a new empty child chosen by name. writeContent walks the list in
 * order and writes each child under the wp prefix, using the name stored in its ColorChoice.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DrawingElementData extends ElementBase
{
    /**
     * Index 0 means anchor and index 1 means inline in addElement, readContent and writeContent
     * alike, so reordering this table would swap the child types everywhere.
     */
    private static final FormatNameTable elementNames = new FormatNameTable(
            new String[] {
                "anchor", "inline", 
            }
    );

    /**
     * Reset creates a fresh list; the order of insertion is the order of output, and anchors and
     * inlines may be mixed freely.
     */
    private List<ColorChoice> elements;
    private ColorChoice.ColorChoiceFactory elementFactory;


    public DrawingElementData()
    {
        initialize();
    }


    public DrawingElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Example: "inline" gives index 1, so a ColorChoice named inline that wraps a new
     * InlineDrawing is appended and returned. A name outside the table throws with "Wrong element:
     * " followed by the name, and the list is left unchanged. The list must already exist, which
     * reset provides.
     */
    private ColorChoice addElement(String elementName)
    {
        int elementId = elementNames.indexOf(elementName);
        ColorChoice colorChoice;
        switch (elementId) {
            case 1: {
                colorChoice = new ColorChoice("inline", new InlineDrawing());
                break;
            }
            case 0: {
                colorChoice = new ColorChoice("anchor", new AnchorElement());
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }
        this.elements.addItem(colorChoice);
        return colorChoice;
    }


    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        elements = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), nodeName))) {
            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            // Recognised children are built by constructors that consume them from the reader, so
            // skipped goes back to false and the next pass reads on normally.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 1: {
                    InlineDrawing child = new InlineDrawing(reader);
                    this.elements.addItem(new ColorChoice("inline", child));
                    break;
                }
                case 0: {
                    AnchorElement child = new AnchorElement(reader);
                    this.elements.addItem(new ColorChoice("anchor", child));
                    break;
                }
                default:
                    // Unrecognised children are passed over with their whole subtree.
                    reader.skip();
                    skipped = true;
                    continue;
            }
            skipped = false;
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);

        Iterator<ColorChoice> iterator = this.elements.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice colorChoice = iterator.next();
                // The stored name decides the cast. A ColorChoice whose name is not in the table
                // matches neither case and writes nothing.
                switch (elementNames.indexOf(colorChoice.getName())) {
                    case 1: {
                        ((InlineDrawing) colorChoice.getValue()).writeContent("wp", writer, colorChoice.getName());
                        continue;
                    }
                    case 0: {
                        ((AnchorElement) colorChoice.getValue()).writeContent("wp", writer, colorChoice.getName());
                        continue;
                    }
                }
            }
        } finally {
            // Disposal runs even if a child's writeContent throws, and only when the iterator
            // implements IDisposable.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory routes to addElement, so code holding it can add an empty child by element
        // name; unknown names throw just as in addElement.
        elementFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String elementName)
            {
                return addElement(elementName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DrawingElementData.AddDrawingInternal(System.String)";
            }
        };
    }
}
