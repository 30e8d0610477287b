package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.BooleanParser;

/**
  Represents an element with the <code>table:execute</code> attribute.
*/
public class ExecuteElement extends ElementBase
{
    /**
     * Index 0, table:execute, is the only name handled.
     */
    private static final FormatNameTable executeType = new FormatNameTable
    (
        "table:execute"
    );

    /**
     * initialize sets this to true, so an element read without the attribute keeps true.
     */
    private boolean execute;

    /**
      The class factory constructor.
    */
    public ExecuteElement()
    {
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public ExecuteElement(XmlReader reader)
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
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean ___processed;
            ___processed = false;

            int attributeType;

            // Qualified name first, then the getLocalName result. Each match overwrites, so the
            // last one read wins.
            attributeType = executeType.find(reader.getName());

            switch (attributeType)
            {
                case 0: // "table:execute".
                {
                    ___processed = true;
                    execute = BooleanParser.parse(reader.getValue());
                    break;
                }
            }

            if (!___processed)
            {
                String attributeName;
                attributeName = getQualifiedName(reader);

                attributeType = executeType.find(attributeName);

                switch (attributeType)
                {
                    case 0: // "table:execute".
                    {
                        execute = BooleanParser.parse(reader.getValue());
                        break;
                    }
                }

            }

        }

        // Moves back from the attributes to the element before isEmptyElement is checked.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // True is the default. writeContent omits the attribute while the value is true, so the
        // default round-trips without being written.
        execute = true;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName;
        elementName = reader.getLocalName();

        // Attributes.
        {
            readAttributes(reader);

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
                advancedNextNode = false;
                if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), elementName))) break;

                switch (reader.getNodeType())
                {
                    case 1:
                    {
                        int elementType;

                        elementType = executeType.find(reader.getLocalName());

                        {
                            // No child elements are kept; each one is skipped with its subtree.
                            advancedNextNode = true;
                            reader.skip();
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
        writer.writeStartElement(prefix, elementName, null);

        // Attributes.
        {
            // Optional attributes.
            {
                boolean value;

                value = execute;

                // Excluding default attributes.
                if (!value)
                {
                    // Reached only for false, so the literal written is always "false".
                    writer.writeAttributeString("table:execute", value ? "true" : "false");
                }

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
    }
}
