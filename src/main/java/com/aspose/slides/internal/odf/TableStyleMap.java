/*
 * Carries the same four style-name attributes as TableStyle and handles them the same way.
 * readAttributes fills tableStyleName, tableParagraphStyleName, textStyleName and
 * textParagraphStyleName from table: and text: attributes. readContent skips every child element,
 * and writeContent asserts each name is non-null and writes them in a fixed order. Getters expose
 * only the table and text style names. The class also declares two abstract Delegate subtypes that
 * carry an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyleMap extends ElementBase
{
    /**
     * Filled from table:style-name; writeContent asserts it is non-null before writing it.
     */
    private String tableStyleName;

    public final String getTableStyleName()
    {
        return tableStyleName;
    }

    private String textStyleName;

    public final String getTextStyleName()
    {
        return textStyleName;
    }

    /**
     * Filled from text:paragraph-style-name; there is no getter, and it is used only when writing.
     */
    private String textParagraphStyleName;
    /**
     * Filled from table:paragraph-style-name; there is no getter, and it is used only when
     * writing.
     */
    private String tableParagraphStyleName;

    /**
     * Both switches in readAttributes depend on this order: 0 table:style-name, 1
     * table:paragraph-style-name, 2 text:style-name, 3 text:paragraph-style-name.
     */
    private final static FormatNameTable attributeNames = new FormatNameTable("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name" );

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // xmlns declarations are not style attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            String name = reader.getName();
            // The name as written, prefix included, is tried first. For example,
            // "table:paragraph-style-name" gives index 1 and sets tableParagraphStyleName.
            int index = attributeNames.indexOf(name);
            switch (index)
            {
                case 0:
                    this.tableStyleName = reader.getValue();
                    break;
                case 1:
                    this.tableParagraphStyleName = reader.getValue();
                    break;
                case 2:
                    this.textStyleName = reader.getValue();
                    break;
                case 3:
                    this.textParagraphStyleName = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // Only unmatched attributes get a second lookup under getQualifiedName's name. If that
            // also fails, the attribute is ignored.
            if (handled) continue;
            String name2 = getQualifiedName(reader);
            int index2 = attributeNames.indexOf(name2);
            switch (index2)
            {
                case 0:
                    this.tableStyleName = reader.getValue();
                    break;
                case 1:
                    this.tableParagraphStyleName = reader.getValue();
                    break;
                case 2:
                    this.textStyleName = reader.getValue();
                    break;
                case 3:
                    this.textParagraphStyleName = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the attributes to the element, which readContent needs before
        // checking isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String localName;
        boolean skipped = false;

        localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has nothing after its attributes, so reading ends here.
        if (reader.isEmptyElement()) return;

        // Reads up to the matching end element (node type 15); after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            skipped = false;
            if (reader.getNodeType() != 1) continue; // not an element

            // No child elements are known; they are skipped
            attributeNames.indexOf(reader.getLocalName());
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Every name is asserted non-null before it is written. The attributes always come out in
        // the same order, independent of the order they were read in.
        Debug.assertTrue(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
      writer.writeAttributeString("table:style-name", tableStyleName);
        Debug.assertTrue(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
      writer.writeAttributeString("table:paragraph-style-name", tableParagraphStyleName);
        Debug.assertTrue(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
      writer.writeAttributeString("text:style-name", textStyleName);
        Debug.assertTrue(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
      writer.writeAttributeString("text:paragraph-style-name", textParagraphStyleName);
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    public TableStyleMap()
    {
        this.initialize();
    }

    public TableStyleMap(XmlReader reader)
    {
        this.load(reader);
    }

    @Override
    protected void createChildren()
    {
    }


    /**
     * An abstract Delegate subtype whose only member is an identifier string.
     */
    public abstract static class TableStyleFactoryDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }


    /**
     * Same shape as TableStyleFactoryDelegate: an abstract Delegate subtype exposing only an
     * identifier string.
     */
    public abstract static class TableStyleDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }
}
