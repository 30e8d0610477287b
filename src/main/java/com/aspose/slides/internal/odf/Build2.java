/*
 * Keeps two attribute values, the string "bld" and the boolean "animBg", and ignores any child
 * elements. readContent parses the attributes and then skips every child until the end tag with
 * this element's local name. reset sets the defaults "allAtOnce" and true, and writeContent writes
 * only values that differ from them, so a default element is written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Build2 extends ElementBase2
{
    /**
     * Index 0 is "bld" and index 1 is "animBg"; both readAttributes switches rely on this order.
     */
    private static final FormatNameTable tagNames = new FormatNameTable("bld", "animBg");

    public Build2()
    {
        initialize();
    }

    public Build2(XmlReader reader)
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
                    // The string is kept as read, with no check against a list of allowed values.
                    build = reader.getValue();
                    matched = 1;
                    break;
                case 1:
                    // Parsed with XmlConvert.toBoolean, so the text is read in XML boolean form
                    // rather than by Java's Boolean rules.
                    animateBg = XmlConvert.toBoolean(reader.getValue());
                    matched = 1;
                    break;
                default:
                    matched = 0;
            }
            if (matched == 0)
            {
                // A second lookup by qualified name, used only when the plain name matched neither
                // entry; an attribute matching neither name is left out.
                switch (tagNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                        build = reader.getValue();
                        break;
                    case 1:
                        animateBg = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader to the element so readContent can test isEmptyElement and read on
        // from there.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        build = "allAtOnce";
        animateBg = true;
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
                    // A skip already moved the reader forward, so read() runs only when no skip
                    // happened or input has ended; a false result ends the loop.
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
                            // No child names are handled, so each child element is skipped along
                            // with all it contains.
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

        if (!"allAtOnce".equals(build))
            w.writeAttributeString("bld", build);
        // This branch runs only when animateBg is false, so the value written here is always "0".
        if (!animateBg)
            w.writeAttributeString("animBg", animateBg ? "1" : "0");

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

    private String build;
    private boolean animateBg;
}
