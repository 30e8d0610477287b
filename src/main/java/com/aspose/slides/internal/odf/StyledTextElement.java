/*
 * Models an element with an optional text:style-name attribute and plain character content.
 * readContent takes the attribute, appends text from node types 3, 13 and 14, and skips every
 * child element; writeContent writes the attribute when set, then the text. ValueReader and
 * ValueWriter are nested abstract delegate types that each require only getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class StyledTextElement extends ElementBase
{
    private static final FormatNameTable styleNameKey = new FormatNameTable("text:style-name");


    public StyledTextElement() { initialize(); }


    public StyledTextElement(com.aspose.slides.ms.System.Xml.XmlReader reader) { load(reader); }


    /**
     * Value of text:style-name; while null, the attribute is left out.
     */
    private String styleName;
    /**
     * Gathered character content; while null, no text is written.
     */
    private String text;


    /**
     * The local name is matched first and the name from getQualifiedName second, so either form
     * sets styleName. Attributes named exactly xmlns are skipped, and moveToElement returns the
     * reader to the element.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while(reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean consumed = true;
            switch(styleNameKey.indexOf(reader.getAttributeLocalName()))
            {
                case 0: styleName = reader.getAttributeValue(); break;
                default: consumed = false; break;
            }
            if (consumed) continue;
            switch(styleNameKey.indexOf(getQualifiedName(reader)))
            {
                case 0: styleName = reader.getAttributeValue(); break;
            }
        }
        reader.moveToElement();
    }


    @Override
    protected void createChildren() {}


    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getElementName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Set when skipNode has already moved the reader onto the following node.
        boolean next = false;
        while((next && !reader.isEndOfElement()) || reader.readNext())
        {
            next = false;
            if (reader.getNodeType() == 15 && StringHelper.isEqual(reader.getElementName(), elementName)) return;
            if (reader.getNodeType() != 1)
            {
                // Fragments are appended in order, so split text joins into one string.
                if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) text = StringHelper.concat(text, reader.getAttributeValue());
                continue;
            }
            switch(styleNameKey.indexOf(reader.getElementName()))
            {
                // Every child element is skipped with its subtree, and next marks that the reader
                // has already advanced.
                default: reader.skipNode(); next = true;
            }
        }
    }


    @Override
    public void writeContent(String tagPrefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        writer.startElement(tagPrefix, elementName, null);
        // This class uses writeAttributeString, while the sibling element classes call
        // writeAttribute.
        if (styleName != null) writer.writeAttributeString("text:style-name", styleName);
        if (text != null) writer.writeText(text);
        writer.endElement();
    }


    @Override
    protected void reset() {}


    @Override
    protected void initDelegates() {}


    /**
     * Adds nothing to DelegateBase except a required identifier string.
     */
    public static abstract class ValueReader extends DelegateBase {
        public abstract String getDelegateId();
    }


    public static abstract class ValueWriter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
