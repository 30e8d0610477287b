/*
 * Keeps one integer taken from the element's w:val attribute and writes it straight back as w:val.
 * readAttributes checks each attribute's prefixed name and then its qualified name against the
 * one-entry table, and readContent then skips the element's children whole. reset sets the value
 * to 0, and writeContent emits w:val even then.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Works like DecimalNumberElementData, but w:val goes through IntegerUtil.parse and format
 * instead of XmlConvert. Children are dropped.
 */
public class IntegerValueElementData extends ElementBase
{
    private static final FormatNameTable valueNames = new FormatNameTable(
            new String[] {
                "w_Val"
            }
    );

    /**
     * Set from w:val by IntegerUtil.parse; reset sets it to 0.
     */
    private int value;


    public IntegerValueElementData()
    {
        initialize();
    }


    public IntegerValueElementData(XmlReader reader)
    {
        load(reader);
    }


    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            String localName = reader.getName();
            if ("xmlns".equals(localName)) {
                continue;
            }

            boolean processed = true;
            // A prefixed-name match assigns the value and moves to the next attribute, so the
            // qualified-name lookup runs only when this one fails.
            if (valueNames.indexOf(reader.getPrefixedName()) == 0) {
                value = IntegerUtil.parse(reader.getValue());
                continue;
            } else {
                processed = false;
            }

            if (processed || valueNames.indexOf(getQualifiedName(reader)) != 0) {
                continue;
            }
            value = IntegerUtil.parse(reader.getValue());
        }
        // Puts the reader back on the element, so readContent's isEmptyElement check and child
        // loop start from it.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no closing node to wait for, so the loop is not entered.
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
            // Each child of type 1 is skipped together with its subtree.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);

        // Written with no check for 0, so the attribute is present on every output.
        writer.writeAttributeString("w:val", IntegerUtil.format(value));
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
     * SetterDelegate declares nothing of its own, while the other two declare only getDelegateId;
     * none of them is instantiated here.
     */
    public abstract static class SetterDelegate extends Delegate
    {
    }

    public abstract static class OptionSetterDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class AdderDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }
}
