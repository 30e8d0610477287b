package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
  Represents the <code>&lt;table:dependency&gt</code> element.
*/
public class DependencyElement extends ElementBase
{
    /**
     * Single-entry table; index 0 is the only case handled.
     */
    private static final FormatNameTable tableIdType = new FormatNameTable
    (
        "table:id"
    );

    private String tableId;

    /**
      The class factory constructor.
    */
    public DependencyElement()
    {
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public DependencyElement(XmlReader reader)
    {
        super();
        load(reader);
    }

    /**
      An XML parser helper to parse element attributes.
    */
    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched by its qualified name first. Only when that fails is the
        // getLocalName result tried against the same table. A repeated match overwrites, so the
        // last one read wins.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean ___processed;
            ___processed = false;

            int attributeType;

            attributeType = tableIdType.find(reader.getName());

            switch (attributeType)
            {
                case 0: // "table:id".
                {
                    ___processed = true;
                    tableId = reader.getValue();
                    break;
                }
            }

            if (!___processed)
            {
                String attributeName;
                attributeName = getQualifiedName(reader);

                attributeType = tableIdType.find(attributeName);

                switch (attributeType)
                {
                    case 0: // "table:id".
                    {
                        tableId = reader.getValue();
                        break;
                    }
                }

            }

        }

        // Returns the reader from the last attribute to the element, so isEmptyElement and read in
        // readChildren act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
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

                        elementType = tableIdType.find(reader.getLocalName());

                        {
                            // No children are kept. Each one is skipped with its subtree, and the
                            // flag stops the loop from reading past the node that skip landed on.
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
                String value;

                value = tableId;

                // Written under the fixed qualified name table:id, whatever prefix was passed in.
                if (value != null)
                {
                    writer.writeAttributeString("table:id", value);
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

    /**
      Represents a pointer to the <b>Append</b> method of the <b>Dependencies</b> collection.
    */
    public abstract static class ElementAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
      Represents a pointer to the <b>Add</b> method of the <b>Dependencies</b> collection.
    */
    public abstract static class ElementAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
