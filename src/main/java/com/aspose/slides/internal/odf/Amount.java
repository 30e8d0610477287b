/*
 * Holds one float taken from the "amt" attribute, which is either a percent string or an integer
 * scaled by 1000. readContent parses the attributes and then skips all child elements until the
 * element's own end tag. writeContent writes the attribute only when the value differs from the
 * default of 100.0 set by reset, so a default value is written as an element with no attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Amount extends ElementBase2
{
    /**
     * Only "amt" is listed, so index 0 identifies that attribute, and child element names looked
     * up here fall to the default case.
     */
    private static final FormatNameTable tagNames = new FormatNameTable("amt");

    public Amount()
    {
        initialize();
    }

    public Amount(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the "xmlns" prefix are namespace declarations, not values, and are
            // ignored.
            if ("xmlns".equals(reader.getPrefix())) continue;

            int matched;
            switch (tagNames.indexOf(reader.getName()))
            {
                case 0:
                    // A trailing "%" means a percent, so "50%" gives 50.0. Otherwise
                    // the value is divided by 1000, so "50000" gives 50.0. The value must be
                    // non-empty, since its last character is read first.
                    amount = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                    matched = 1;
                    break;
                default:
                    matched = 0;
            }
            // The qualified name is tried only after the plain name missed; a match is parsed
            // exactly as in case 0, so either spelling yields the same value.
            if (matched == 0 && tagNames.indexOf(getQualifiedName(reader)) == 0)
            {
                amount = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                        ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
            }
        }

        // Puts the reader back on the element after the attribute walk, which readContent needs
        // before it checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        amount = 100.0f;
    }

    public final void setAmount(float value)
    {
        amount = value;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // set after a skipped element, as skipping already moved the reader to the next node
        int readNextNode = 0;
        mainLoopBreak:
        {
            do
            {
                mainLoopContinue:
                {
                    // After a skip, the reader already stands on the next node, so read() is
                    // called only when no skip happened or input has ended.
                    if (!((readNextNode != 0 && !reader.isEOF()) || reader.read())) break mainLoopBreak;
                    // node type 15 is an end element, 1 an element
                    if (reader.getNodeType() == 15 &&
                            StringUtil.areEqual(reader.getLocalName(), elementName)) break mainLoopBreak;
                    readNextNode = 0;
                    if (reader.getNodeType() != 1) break mainLoopContinue;

                    String tagName = reader.getLocalName();
                    switch (tagNames.indexOf(tagName))
                    {
                        default:
                        {
                            // Children of this element are never kept: each is skipped with its
                            // whole subtree.
                            reader.skip();
                            readNextNode = 1;
                        }
                    }
                }
            } while (true);
        }
    }

    @Override
    public void writeContent(String uri, XmlWriter w, String startTagPrefix)
    {
        w.writeStartElement(uri, startTagPrefix, null);

        // Comparing against 100.0 drops the default: 100.0 writes no attribute, while 50.0 writes
        // "50000", or the value with a "%" suffix when usePercentage is set.
        if (amount != 100.0)
            w.writeAttributeString("amt", (w.usePercentage) ? StringUtil.concat(XmlConvert.toString(amount), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(amount * 1000.0f)), 14)));

        w.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final float getAmount()
    {
        return amount;
    }

    private float amount;
}
