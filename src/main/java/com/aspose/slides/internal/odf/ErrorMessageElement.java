/*
 * Represents a table:error-message element with a title, a display flag, a message type and a list
 * of paragraph children. readAttributes fills the three attribute fields, and readContent collects
 * each p child as an OdfTextElementParser while skipping others. writeContent leaves out the
 * display and message-type attributes when they hold their defaults, then writes the paragraphs.
 * reset sets display to false, sets the message type to stop and creates an empty paragraph list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.BooleanParser;

import java.util.Iterator;

/**
  Represents the <code>&lt;table:error-message&gt</code> element.
*/
public class ErrorMessageElement extends ElementBase
{
    /**
     * Parsed once, when the class is initialized, from the text stop. reset starts every instance
     * with this value, and writeContent omits message-type when the field still equals it.
     */
    public static final int stopType = com.aspose.slides.internal.odf.MessageType.parse("stop"); // Default value.

    /**
     * One table serves two lookups. Index 0 (p) is acted on only for child element names, while
     * indexes 1 to 3 are acted on only for attribute names.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable
    (
        "p",
        "table:title",
        "table:display",
        "table:message-type"
    );

    // Cached delegates.
    private OdfTextElementParser.ContentHandler paragraphAppender;

    /**
     * false unless the attribute is present and parses as true.
     */
    private boolean display;
    /**
     * Stays null when no table:title attribute is read, and then no title attribute is written.
     */
    private String title;
    /**
     * An int code from MessageType.parse that MessageType.format turns back into text on writing.
     */
    private int messageType;

    /**
     * Paragraph children in document order, duplicates kept.
     */
    private List<OdfTextElementParser> paragraphs;

    // Cached delegates.
    private OdfTextElementParser.ElementFactory paragraphAdder;

    /**
      The class factory constructor.
    */
    public ErrorMessageElement()
    {
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public ErrorMessageElement(XmlReader reader)
    {
        super();
        load(reader);
    }

    /**
      An XML parser helper to parse element attributes.
    */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not treated as data
            // attributes.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean ___processed;
            ___processed = false;

            int attributeType;

            // The first lookup uses the attribute's name exactly as the reader reports it. Only
            // indexes 1 to 3 have cases, so an attribute named p is ignored.
            attributeType = attributeNames.find(reader.getName());

            switch (attributeType)
            {
                case 1: // "table:title".
                {
                    ___processed = true;
                    title = reader.getValue();
                    break;
                }
                case 2: // "table:display".
                {
                    ___processed = true;
                    // The text is converted by BooleanParser. A later attribute with the same name
                    // overwrites the earlier value.
                    display = BooleanParser.parse(reader.getValue());
                    break;
                }
                case 3: // "table:message-type".
                {
                    ___processed = true;
                    messageType = com.aspose.slides.internal.odf.MessageType.parse(reader.getValue());
                    break;
                }
            }

            // If the raw name did not match, a second lookup uses the name that getQualifiedName
            // builds. An attribute written under another prefix spelling can still match this way.
            if (!___processed)
            {
                String attributeName;
                attributeName = getQualifiedName(reader);

                attributeType = attributeNames.find(attributeName);

                switch (attributeType)
                {
                    case 1: // "table:title".
                    {
                        title = reader.getValue();
                        break;
                    }
                    case 2: // "table:display".
                    {
                        display = BooleanParser.parse(reader.getValue());
                        break;
                    }
                    case 3: // "table:message-type".
                    {
                        messageType = com.aspose.slides.internal.odf.MessageType.parse(reader.getValue());
                        break;
                    }
                }

            }

        }

        // Moves the reader from its last attribute back to the element itself, so that
        // isEmptyElement and the child loop in readContent see the element node.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // title is not assigned here, so a fresh instance keeps the field's null default.
        display = false;
        messageType = stopType;
        paragraphs = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName;
        // Marks where the child loop stops: at a node of type 15 with this local name.
        elementName = reader.getLocalName();

        // Attributes.
        {
            readAttributes(reader);

            // For an empty element the attributes have been read, but the paragraph list stays
            // empty.
            if (reader.isEmptyElement()) return;
        }

        // Child elements.
        {
            boolean advancedNextNode;
            advancedNextNode = false;

            while (true)
            {
                // After a skip the reader already stands on the next node.
                if (!((advancedNextNode && !reader.isEof()) || reader.read())) break;
                // Cleared each pass so that only the pass right after a skip avoids calling read.
                advancedNextNode = false;
                if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), elementName))) break;

                switch (reader.getNodeType())
                {
                    case 1:
                    {
                        int elementType;

                        // Child lookup by local name: only index 0 is accepted. A child named
                        // title, for example, matches index 1, falls to default and is skipped.
                        elementType = attributeNames.find(reader.getLocalName());

                        switch (elementType)
                        {
                            case 0: // "p".
                            {
                                OdfTextElementParser item;
                                // Each paragraph parses itself from the shared reader and is
                                // appended in document order.
                                item = new OdfTextElementParser(reader);
                                paragraphs.addItem(item);
                                break;
                            }
                            default:
                            {
                                // Skipping leaves the reader on the next node. The flag stops the
                                // following pass from reading past it.
                                advancedNextNode = true;
                                reader.skip();
                                break;
                            }
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
      Writes the current object's XML representation.

      @param prefix A prefix of the XML namespace associated with the current XML element.
      @param writer An XML writer to write to.
      @param elementName Element's local name.
    */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        // The caller's prefix and name are used only for this start tag.
        writer.writeStartElement(prefix, elementName, null);

        // Attributes.
        {
            // Optional attributes.
            {
                String value;

                value = title;
                if (value != null)
                {
                    writer.writeAttributeString("table:title", value);
                }

                boolean value1;

                // display defaults to false, so only true is written. A parsed "true" comes back
                // as table:display="true", while a parsed "false" disappears.
                value1 = display;

                // Excluding default attributes.
                if (value1)
                {
                    writer.writeAttributeString("table:display", value1 ? "true" : "false");
                }

                int value2;

                // If the input said stop, or had no message-type at all, the attribute is omitted.
                // Any other parsed value is written back through MessageType.format.
                value2 = messageType;
                if (value2 != stopType)
                {
                    writer.writeAttributeString("table:message-type", com.aspose.slides.internal.odf.MessageType.format(value2));
                }

            }
        }

        // Child elements.
        Iterator iterator = paragraphs.iterator();
        try
        {
            // Every paragraph is written as text:p, whatever prefix this element uses.
            while (iterator.hasNext())
            {
                ((OdfTextElementParser)iterator.next()).writeContent("text", writer, "p");
            }
        }
        finally
        {
            // Runs even if a paragraph write throws, and disposes the iterator only when it
            // implements IDisposable.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
      Resets the element instance.
    */
    @Override
    protected void createChildren()
    {
    }

    /**
      Creates delegates.
    */
    @Override
    protected void initDelegates()
    {
        // Both delegates override only getDelegateId, returning fixed identifier strings.
        paragraphAdder = new OdfTextElementParser.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AddPInternal()";
            }
        };

        paragraphAppender = new OdfTextElementParser.ContentHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }
}
