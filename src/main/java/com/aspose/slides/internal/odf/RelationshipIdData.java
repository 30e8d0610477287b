/*
 * Holds one relationship id that is read from, and written back to, an XML element's r:id
 * attribute. readContent takes the id through readAttributes, then skips every child element up to
 * the element's own end tag. writeContent emits the element with r:id and declares the
 * relationships namespace under prefix r if the writer has no prefix bound to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipIdData extends ElementBase2
{
    public abstract static class SetRIdDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
    public abstract static class AddRIdDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public RelationshipIdData()
    {
        initialize();
    }

    public RelationshipIdData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Stays null until an r:id attribute is read, and writeContent expects it to be set.
     */
    private String rId;

    // region innerContent
    private static final FormatNameTable rIdName = new FormatNameTable
    (
        "r:id"
    );

    /**
     * Namespace declarations are passed over. For each other attribute the local name is tried
     * first; if that does not give index 0, the name from getQualifiedName is tried, which is the
     * prefixed form used by the table's single entry.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            String attrName = xmlReader.getLocalName();
            boolean found = true;
            switch (rIdName.indexOf(attrName))
            {
                case 0:
                    this.rId = xmlReader.getValue();
                    break;
            default:
                    found = false;
                    break;
            }

            if (!found)
            {
                switch (rIdName.indexOf(getQualifiedName(xmlReader)))
                {
                    case 0:
                        this.rId = xmlReader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from its last attribute to the element, so that isEmptyElement and
        // read in readContent act on the element itself.
        xmlReader.moveToElement();
    }

    // endregion

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        String sName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag, so reading on would consume the following
        // siblings.
        if (xmlReader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        for (;;)
        {
            boolean canRead;
            // After a skip the current node is used again unless isEndOfElement is true, in which
            // case read advances.
            if (skipped && !xmlReader.isEndOfElement())
                canRead = true;
            else
                canRead = xmlReader.read();
            skipped = false;

            // node type 15 is an end element, 1 an element
            if (!canRead || (xmlReader.getNodeType() == 15 &&
                StringUtil.equals(xmlReader.getName(), sName)))
            {
                break;
            }

            if (xmlReader.getNodeType() != 1)
            {
                continue;
            }

            // no child elements are known, so every one is skipped
            rIdName.indexOf(xmlReader.getName());

            // skip consumes the child with its whole subtree, so nothing inside it is kept or
            // written back.
            xmlReader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        Debug.assertTrue(this.rId != null, "Required property \"R_Id\" is uninitialized.");

        // Declaring the namespace only when no prefix is bound avoids repeating it where an
        // enclosing element already declared it.
        if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        

        writer.writeAttribute("r:id", this.rId);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
