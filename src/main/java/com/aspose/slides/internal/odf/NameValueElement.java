/*
 * Keeps a pair of strings, name and val, read from two attributes of one element and written back
 * as an empty element. When reading, attributes are matched by local name and then by qualified
 * name, and child elements are skipped. When writing, only the attributes that are not null are
 * emitted, so an element that was never filled is written bare. The nested factory type lets other
 * code create entries through create or its alias addNew.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class NameValueElement extends ElementBase
{
    public static abstract class NameValueRef extends DelegateBase {
    }

    /**
     * A delegate that makes new entries; a subclass supplies create, and addNew simply forwards to
     * it.
     */
    public static abstract class NameValueFactory extends DelegateBase {
        public abstract NameValueElement create();

        /** Adds a new entry, as create does (the name callers use). */
        public final NameValueElement addNew() {
            return create();
        }
    }

    private String name;
    private String val;

    public NameValueElement()
    {
        initialize();
    }

    public NameValueElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Index 0 fills name and index 1 fills val, in the order of attributeKeys; reordering that
     * table would swap the two fields. Attributes with the xmlns prefix are skipped.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            int index = attributeKeys.indexOf(xmlReader.getLocalName());
            boolean matched = true;
            switch (index)
            {
                case 0:
                    this.name = xmlReader.getValue();
                    break;
                case 1:
                    this.val = xmlReader.getValue();
                    break;
                default:
                    matched = false;
                    break;
            }

            if (matched)
                continue;

            // Not found by local name: try the qualified name
            int index2 = attributeKeys.indexOf(getQualifiedName(xmlReader));
            switch (index2)
            {
                case 0:
                    this.name = xmlReader.getValue();
                    break;
                case 1:
                    this.val = xmlReader.getValue();
                    break;
            }
        }

        // Moves the reader back from the last attribute to the element, so the end-of-element
        // checks that follow work on the right node.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }


    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        this.name = value;
    }

    public final String getVal()
    {
        return val;
    }

    public final void setVal(String value)
    {
        this.val = value;
    }

    /**
     * The position of each key is the case number used in parseAttributes.
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "name",
            "val");

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // Saved before the attributes are visited; the loop below stops at the end node with this
        // name.
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        // After skip() the reader already stands on the next node, so read() is called only when
        // skip is false.
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            switch (type)
            {
                case 1:
                    attributeKeys.indexOf(xmlReader.getName());
                    xmlReader.skip();
                    skip = true;
                    continue;
            }
        }
    }

    /**
     * The name parameter is the element name to write and hides the field, which is why the
     * attribute code uses this.name. For example, name="a" with val left null writes the element
     * with only name="a".
     */
    @Override
    public void writeContent(String ns, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(ns, name, null);
        if (this.name != null)
            xmlWriter.writeAttribute("name", this.name);

        if (this.val != null)
            xmlWriter.writeAttribute("val", this.val);

        xmlWriter.writeEndElement();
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
