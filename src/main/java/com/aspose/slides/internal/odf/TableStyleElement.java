/*
 * Carries four style-name attributes, two in the table namespace and two in the text namespace, on
 * an element whose child elements are all skipped. readAttributes matches each attribute against
 * the name table, first by its raw name and then by getQualifiedName, and stores the value in the
 * field for that slot. writeContent writes all four attributes in table order and checks each one
 * with Debug.assertTrue. Only the table and text style names have getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
  Represents an element with table and text style name attributes.
*/
public class TableStyleElement extends ElementBase
{
    /**
     * Position in this table is the case label in readAttributes. For example, text:style-name
     * gives 2 and lands in textStyleName, and text:paragraph-style-name gives 3 and lands in
     * textParagraphStyleName.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable
    (
        "table:style-name",
        "table:paragraph-style-name",
        "text:style-name",
        "text:paragraph-style-name"
    );

    /**
     * Each of these four fields stays null until a matching attribute is read, and reset does not
     * clear them. The case 1 and case 2 slots map to tableParagraphStyleName and textStyleName,
     * not to the field order shown here.
     */
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;

    /**
      The class factory constructor.
    */
    public TableStyleElement()
    {
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public TableStyleElement(XmlReader reader)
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
            // Namespace declarations are excluded before any name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean ___processed;
            ___processed = false;

            int attributeType;

            // First pass by the reader's own name. A repeated attribute overwrites the value
            // stored earlier.
            attributeType = attributeNames.find(reader.getName());

            switch (attributeType)
            {
                case 0: // "table:style-name".
                {
                    ___processed = true;
                    tableStyleName = reader.getValue();
                    break;
                }
                case 1: // "table:paragraph-style-name".
                {
                    ___processed = true;
                    tableParagraphStyleName = reader.getValue();
                    break;
                }
                case 2: // "text:style-name".
                {
                    ___processed = true;
                    textStyleName = reader.getValue();
                    break;
                }
                case 3: // "text:paragraph-style-name".
                {
                    ___processed = true;
                    textParagraphStyleName = reader.getValue();
                    break;
                }
            }

            // An attribute that missed on the raw name is tried again under the name built by
            // getQualifiedName. Names that miss both lookups are ignored.
            if (!___processed)
            {
                String attributeName;
                attributeName = getQualifiedName(reader);

                attributeType = attributeNames.find(attributeName);

                switch (attributeType)
                {
                    case 0: // "table:style-name".
                    {
                        tableStyleName = reader.getValue();
                        break;
                    }
                    case 1: // "table:paragraph-style-name".
                    {
                        tableParagraphStyleName = reader.getValue();
                        break;
                    }
                    case 2: // "text:style-name".
                    {
                        textStyleName = reader.getValue();
                        break;
                    }
                    case 3: // "text:paragraph-style-name".
                    {
                        textParagraphStyleName = reader.getValue();
                        break;
                    }
                }

            }

        }

        // Puts the reader back on the element so that readContent can test isEmptyElement and walk
        // the children.
        reader.moveToElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName;
        // Used to recognize this element's closing node, which has type 15 and this local name.
        elementName = reader.getLocalName();

        // Attributes.
        {
            readAttributes(reader);

            // A self-closing element ends after its attributes.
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
                // Reading stops at a type 15 node with the captured name, or when read returns
                // false.
                if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), elementName))) break;

                switch (reader.getNodeType())
                {
                    case 1:
                    {
                        int elementType;

                        // Every child element is skipped whatever the lookup returns. The flag
                        // keeps the next pass from reading past the node the skip left the reader
                        // on.
                        elementType = attributeNames.find(reader.getLocalName());

                        {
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
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        // The start tag takes the caller's prefix and name. All four attributes are then written
        // with fixed qualified names.
        writer.writeStartElement(prefix, elementName, null);

        // Attributes.
        {
            // Required attributes.
            {
                String value;

                value = tableStyleName;

                // Each required value is checked with Debug.assertTrue before it is written. The
                // four attributes come out in this fixed order whatever order they were read in.
                Debug.assertTrue(value != null, "Required property \"Table_StyleName\" is uninitialized.");

                writer.writeAttributeString("table:style-name", value);

                value = tableParagraphStyleName;

                Debug.assertTrue(value != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");

                writer.writeAttributeString("table:paragraph-style-name", value);

                value = textStyleName;

                Debug.assertTrue(value != null, "Required property \"Text_StyleName\" is uninitialized.");

                writer.writeAttributeString("text:style-name", value);

                value = textParagraphStyleName;

                Debug.assertTrue(value != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");

                writer.writeAttributeString("text:paragraph-style-name", value);

            }
        }

        writer.writeEndElement();
    }

    /**
      Resets the element instance.
    */
    @Override
    protected void reset()
    {
    }

    /**
      Creates delegates.
    */
    @Override
    protected void initDelegates()
    {
    }

    /**
     * Returns the value read from table:style-name, or null if none was read.
     */
    public final String getTableStyleName()
    {
        return this.tableStyleName;
    }

    /**
     * Returns the value read from text:style-name, or null if none was read.
     */
    public final String getTextStyleName()
    {
        return this.textStyleName;
    }

}
