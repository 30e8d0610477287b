/*
 * Reads and writes one a:r run. readContent walks the children up to the run's end tag and keeps
 * the last rPr and the last t it meets. writeContent writes rPr only when one is present but
 * always writes a t, which is empty for a new run. Run properties can also be created through the
 * delegate from getRunPropertiesAdder, which refuses a second rPr; readContent itself replaces
 * runProperties without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A run of text (a:r): its optional run properties (a:rPr) and its text (a:t), written in that
 * order. Other children are skipped.
 */
public class TextRun extends ElementBase
{
    /** Positions 0 and 1 are the child names; readContent and writeContent switch on them. */
    private static final FormatNameTable childNames = new FormatNameTable("rPr", "t");

    /**
     * Null until an rPr is read or added, and then rPr is left out when writing.
     */
    private TextCharacterProperties runProperties;
    private String text;
    /**
     * Set in initDelegates; it hands out addRunProperties to callers that build the run.
     */
    private TextCharacterProperties.Creator runPropertiesAdder;

    public TextRun()
    {
        initialize();
    }

    public TextRun(XmlReader reader)
    {
        load(reader);
    }

    /** Only one rPr is allowed: a second call throws. */
    private TextCharacterProperties addRunProperties()
    {
        if (runProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
        runProperties = new TextCharacterProperties();
        return runProperties;
    }

    @Override
    protected void reset()
    {
        // a:t is required, so a new run has empty text rather than none.
        text = "";
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // moveToElement brings the reader back from any attribute to the element node, so
        // isEmptyElement and the loop start from the run's start tag.
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // After readElementText or skip the reader already stands on the next node, so read() is
        // not called again for it; the EOF check stops the loop at the end of input.
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            // Node type 15 is an end tag and 1 a start tag; an end tag with the run's own name
            // ends the loop at its closing tag.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // A later rPr replaces an earlier one here, unlike addRunProperties, which
                    // throws.
                    runProperties = new TextCharacterProperties(reader);
                    break;
                case 1:
                    // readElementText leaves the reader past the end tag of a:t.
                    text = reader.readElementText();
                    skipped = true;
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The a prefix is fixed for rPr and t, whatever prefix the run itself is written with.
        if (runProperties != null)
            runProperties.writeContent("a", writer, "rPr");
        // a:t is always written, even when the text is empty, so a new run still holds an empty
        // a:t.
        writer.writeStartElement("a", "t", null);
        writer.writeString(text);
        writer.writeEndElement();
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The delegate calls addRunProperties, so it throws once the run has rPr, whether that rPr
        // was read or added.
        runPropertiesAdder = new TextCharacterProperties.Creator()
        {
            @Override
            public TextCharacterProperties create()
            {
                return addRunProperties();
            }

            @Override
            public String getDelegateId()
            {
                return "TextRun.addRunProperties()";
            }
        };
    }

    public final TextCharacterProperties.Creator getRunPropertiesAdder()
    {
        return runPropertiesAdder;
    }

    public final TextCharacterProperties getRunProperties()
    {
        return runProperties;
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String value)
    {
        text = value;
    }
}
