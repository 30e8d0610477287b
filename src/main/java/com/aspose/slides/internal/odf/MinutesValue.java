/*
 * Holds a time value in minutes, read from and written to the integer "val" attribute, which
 * counts units of 1/60000 of a minute. readAttributes divides the integer by 60000 and
 * writeContent multiplies back and rounds, so "90000" reads as 1.5 and 1.5 writes as "90000".
 * Child elements are all skipped, and reset sets the value to NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class MinutesValue extends ElementBase
{
    /**
     * Index 0 is the "val" attribute; no child name is listed, so every child falls to the skip
     * branch.
     */
    private static final FormatNameTable tagNames = new FormatNameTable("val");

    public MinutesValue()
    {
        initialize();
    }

    public MinutesValue(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;

            // Starts as matched and is cleared only in the default case, so the qualified-name
            // lookup below runs only when the plain name missed.
            int matched = 1;
            switch (tagNames.indexOf(reader.getName()))
            {
                case 0:
                    // The text is parsed as a 32-bit integer and the result held as a float, so
                    // very large counts lose precision beyond float's 24-bit mantissa.
                    minutes = (float) XmlConvert.toInt32(reader.getValue()) / 60000.0f;
                    break;
                default:
                    matched = 0;
            }
            if (matched == 0 && tagNames.indexOf(getQualifiedName(reader)) == 0)
                minutes = (float) XmlConvert.toInt32(reader.getValue()) / 60000.0f;
        }

        // Moves the reader back to the element before readContent checks whether it is empty.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        minutes = Float.NaN;
    }

    public final void setMinutes(float value)
    {
        minutes = value;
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
                    // Calls read() only when the previous step did not skip, or when input has
                    // ended, since a skip already leaves the reader on the next node.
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
                            // Each child element is skipped whole, including its nested content.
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

        // The attribute is always written, even for the NaN default; 2.25 minutes becomes 135000.
        w.writeAttributeString("val", XmlConvert.toString(TypeChecker.toInt32(MathUtil.round(minutes * 60000.0f), 14)));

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

    public final float getMinutes()
    {
        return minutes;
    }

    private float minutes;
}
