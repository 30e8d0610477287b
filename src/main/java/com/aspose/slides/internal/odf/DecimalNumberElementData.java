/*
 * Holds one integer read from the element's w:val attribute and writes it back. readContent takes
 * the value from the attributes first, then steps past every child node without keeping any of it.
 * writeContent emits the element with w:val always present, so a value of 0 is still written. The
 * two nested abstract delegate types declare only getDelegateId, and FFDDListElementData creates
 * anonymous subclasses of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DecimalNumberElementData extends ElementBase
{
    private static final FormatNameTable valueNames = new FormatNameTable(
            new String[] {
                "w:val"
            }
    );

    /**
     * Parsed from w:val with XmlConvert.toInt32 and written back by writeContent with
     * XmlConvert.toString.
     */
    private int value;


    public DecimalNumberElementData()
    {
        initialize();
    }


    public DecimalNumberElementData(XmlReader reader)
    {
        load(reader);
    }


    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched first by its prefixed name, then by the name readAttributeName
        // gives, so w:val is found either way.
        while (reader.moveToNextAttribute()) {
            String localName = reader.getName();
            if ("xmlns".equals(localName)) {
                continue;
            }

            boolean processed = true;
            if (valueNames.indexOf(reader.getPrefixedName()) == 0) {
                value = XmlConvert.toInt32(reader.getValue());
                continue;
            } else {
                processed = false;
            }

            if (processed || valueNames.indexOf(getQualifiedName(reader)) != 0) {
                continue;
            }
            value = XmlConvert.toInt32(reader.getValue());
        }
        // Returns the reader from the attribute list to the element itself, so readContent's
        // isEmptyElement check and child loop start from the right position.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured before any reading because the loop below stops only on a node of type 15
        // carrying this same local name, and by then the reader has moved on.
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no closing node, so reading further would run
        // into the parent's content.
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
            valueNames.indexOf(reader.getLocalName());
            // Each node of type 1 is skipped whole, subtree included, because this element keeps
            // no child data.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);

        // Written with no check for 0, unlike the optional attributes of EastAsianLayoutData.
        writer.writeAttributeString("w:val", XmlConvert.toString(value));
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

    /**
     * Declares nothing but getDelegateId; FFDDListElementData builds its result and default
     * delegates from this type and ValueAdderDelegate.
     */
    public abstract static class ValueSetterDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class ValueAdderDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }
}
