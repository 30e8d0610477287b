/*
 * Holds one double from the "rad" attribute, stored as the integer divided by 12700, so "25400"
 * reads as 2.0. readContent parses the attributes and skips all child elements until this
 * element's end tag. writeContent multiplies by 12700 and rounds to a 64-bit integer, and it
 * leaves the attribute out when the value is 0, the default set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Radius extends ElementBase2
{
    /**
     * Only "rad" is listed, so index 0 means that attribute and no child element name matches.
     */
    private static final FormatNameTable tagNames = new FormatNameTable("rad");

    public Radius()
    {
        initialize();
    }

    public Radius(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over and never parsed as values.
            if ("xmlns".equals(reader.getPrefix())) continue;

            // Cleared only in the default case, so the qualified-name lookup below is a fallback
            // for a plain name that did not match.
            int matched = 1;
            switch (tagNames.indexOf(reader.getName()))
            {
                case 0:
                    // Parsed as a 64-bit integer, so a fractional string is not read as a
                    // fraction; the division then turns 12700 into 1.0.
                    radius = (double) XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                default:
                    matched = 0;
            }
            if (matched == 0 && tagNames.indexOf(getQualifiedName(reader)) == 0)
                radius = (double) XmlConvert.toInt64(reader.getValue()) / 12700.0;
        }

        // Puts the reader back on the element after the last attribute, as readContent requires.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        radius = 0.0;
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
                    // Skips leave the reader on the next node, so read() runs only when no skip
                    // happened or at end of input.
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
                            reader.skip();
                            readNextNode = 1;
                        }
                    }
                }
            } while (true);
        }
    }

    @Override
    public void writeContent(String uri, com.aspose.slides.internal.xml.XmlWriter w, String startTagPrefix)
    {
        w.writeStartElement(uri, startTagPrefix, null);

        // Zero is the reset default and is not written, so "0" read in is written back with no
        // attribute; 1.5 writes as "19050".
        if (radius != 0)
            w.writeAttributeString("rad", XmlConvert.toString(TypeChecker.toInt64(MathUtil.round(radius * 12700), 14)));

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

    private double radius;
}
