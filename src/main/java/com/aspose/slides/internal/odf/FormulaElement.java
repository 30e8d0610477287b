/*
 * Reads and writes one chart-data formula element. readAttributes takes its dir attribute,
 * readContent joins its text nodes into the formula text and skips any child element with its
 * subtree, and writeContent writes dir only when it is set, followed by the text. reset sets the
 * text to "" rather than null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A formula of chart data (cx:f, cx:nf): the formula text and the direction in which it runs
 * through the sheet (dir, "col" or "row", null when absent). Child elements are skipped.
 */
public class FormulaElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("dir");

    private String text;
    private String direction;

    public FormulaElement()
    {
        initialize();
    }

    public FormulaElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // A match by the written name or by the qualified name both set direction. A repeated
            // dir attribute overwrites the earlier one.
            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
                direction = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        text = "";
        direction = null;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        // After skip() the reader already stands on the next node, so read() is called only when
        // the previous step did not skip.
        while ((moved && !reader.isEOF()) || reader.read())
        {
            moved = false;
            int nodeType = reader.getNodeType();
            // Ends at the closing tag with this element's local name. Nested elements never reach
            // this check, because skip() consumes them whole.
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            if (nodeType == 1)
            {
                reader.skip();
                moved = true;
            }
            else if (nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14)
            {
                // Types 3, 4, 13 and 14 are text, CDATA, whitespace and significant whitespace,
                // and all are appended in order. For example, "A1" followed by a CDATA ":B2" gives
                // "A1:B2".
                text = StringUtil.concat(text, reader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (direction != null)
            writer.writeAttributeString("dir", direction);
        writer.writeString(text);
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

    public final String getText()
    {
        return text;
    }

    public final void setText(String value)
    {
        // Storing "" for null keeps text non-null, so writeContent can pass it to writeString.
        text = value == null ? "" : value;
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract FormulaElement create();

        public abstract String getDelegateId();
    }
}
