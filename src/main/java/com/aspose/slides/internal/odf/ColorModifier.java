package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A color transform holding one percentage in its "val" attribute (tint, shade, alpha, sat, lum,
 * red, green, blue and their Off and Mod forms); the element name tells which. Reset sets it to
 * NaN, and child elements are all skipped.
 */
public class ColorModifier extends ElementBase
{
    private static final FormatNameTable tagNames = new FormatNameTable("val");

    public ColorModifier()
    {
        initialize();
    }

    public ColorModifier(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;

            int matched;
            switch (tagNames.indexOf(reader.getName()))
            {
                case 0:
                    // A "%" suffix means a percent, so "30%" gives 30.0. Otherwise
                    // the value is divided by 1000, so "30000" gives 30.0. The value must be
                    // non-empty, since its last character is checked first.
                    value = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                    matched = 1;
                    break;
                default:
                    matched = 0;
            }
            if (matched == 0 && tagNames.indexOf(getQualifiedName(reader)) == 0)
            {
                value = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                        ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
            }
        }

        // Moves back to the element so the isEmptyElement check in readContent refers to it, not
        // to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = Float.NaN;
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
    public void writeContent(String uri, XmlWriter w, String startTagPrefix)
    {
        w.writeStartElement(uri, startTagPrefix, null);

        // Written on every call. 30.0 writes "30%" in percent mode, else round(30.0 * 1000) =
        // "30000".
        w.writeAttributeString("val", (w.usePercentage) ? StringUtil.concat(XmlConvert.toString(value), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(value * 1000.0f)), 14)));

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

    private float value;
}
