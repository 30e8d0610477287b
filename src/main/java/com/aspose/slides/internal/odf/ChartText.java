/*
 * Holds the single text child of a chart text element, which is either a string reference (strRef)
 * or rich text (rich). The child is stored as a NamedValue whose name records which of the two it
 * is. It arrives either from readContent, which builds it from the reader, or through the adder
 * delegate built in initDelegates, which calls addText. writeContent then uses the stored name to
 * choose the cast and writes the child between its own start and end tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Strings;

public class ChartText extends ElementBase
{
    abstract public static class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }

	abstract public static class Factory extends com.aspose.slides.ms.System.Delegate
	{
		abstract public ChartText create();
	}
    /**
     * Index 0 is strRef and index 1 is rich; the switches in addText, readContent and writeContent
     * all depend on this order.
     */
    private static final FormatNameTable CHILD_NAMES = new FormatNameTable("strRef", "rich");
    /**
     * Null until a child is added or read; at most one child is kept at a time.
     */
    private NamedValue text;

    public ChartText()
    {
        initialize();
    }

    public ChartText(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private NamedValue.CreateNamedValueDelegate textAdder;

    /**
     * Creates an empty child for the given element name and stores it. A second call throws even
     * for the other name, so text cannot be switched from strRef to rich here. For example
     * addText("rich") stores a NamedValue named rich around a new TextBody, while a name outside
     * the table, such as tx, throws with that name in the message.
     */
    private NamedValue addText(String name)
    {
        if (this.text != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Text already is initialized.");
        }
        switch (CHILD_NAMES.indexOf(name))
        {
            case 0:
            {
                this.text = new NamedValue("strRef", new StrRefElement());
                break;
            }
            case 1:
            {
                this.text = new NamedValue("rich", new TextBody());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
            }
        }
        return this.text;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String parentName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;
        // offset is 1 right after an unknown child was skipped; the reader then already stands on the next node
        int offset = 0;
        // Stops at the end of input or at the end tag whose local name matches this element; node
        // type 15 is an end element and type 1 a start element, so text and whitespace nodes fall
        // through.
        while (((offset != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !Strings.areEqual(reader.getLocalName(), parentName)))
        {
            offset = 0;
            if (reader.getNodeType() != 1)
                continue;
            switch (CHILD_NAMES.indexOf(reader.getLocalName()))

            {
                // Unlike addText, a child read here replaces any earlier one without error, so
                // when both strRef and rich are present the later one wins.
                case 0:
                {
                    this.text = new NamedValue("strRef", new StrRefElement(reader));
                    break;
                }

                case 1:
                {
                    this.text = new NamedValue("rich", new TextBody(reader));
                    break;
                }

                // Unknown children are skipped with their subtree and are not kept, so they are
                // absent on write.
                default:
                {
                    reader.skip();
                    offset = 1;
                    break;
                }

            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter stream, String name)
    {
        stream.writeStartElement(prefix, name, null);

        NamedValue data = text;
        if (data != null)
        {
            // The stored name chooses the cast. A NamedValue with any other name produces an empty
            // element. The child takes the element's own prefix (c in a chart part, cx in a chartEx
            // part).
            switch (CHILD_NAMES.indexOf(data.getName()))
            {
                case 0:
                {
                    ((StrRefElement)this.text.getValue()).writeContent(prefix, stream, this.text.getName());
                    break;
                }
                case 1:
                {
                    ((TextBody)this.text.getValue()).writeContent(prefix, stream, this.text.getName());
                    break;
                }
            }
        }
        stream.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    public final NamedValue.CreateNamedValueDelegate getTextAdder()
    {
        return textAdder;
    }

    @Override
    protected void initDelegates()
    {
        // Only forwards to addText, so the delegate has the same one-child rule.
        textAdder = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String name)
            {
                return addText(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData.AddTextInternal(System.String)";
            }
        };

    }

    public final NamedValue getText()
    {
        return text;
    }
}
