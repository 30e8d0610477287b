/*
 * Reads and writes one font description: load fills four fields from the element's attributes,
 * readAttributes looking each name up in attributeNames and readAttribute storing the value by its
 * table index. writeContent writes the same fields back, leaving out pitchFamily and charset when
 * they equal the values reset gives them. Child elements are read past by skipContent and never
 * kept, so none are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text font (latin, ea, cs, sym, buFont or the font of an embedded font): typeface, panose,
 * pitch family and character set. Child elements are skipped.
 */
public class BulletFont extends ElementBase
{
    /**
     * The position of each name here is the case number readAttribute switches on, so the order
     * must stay typeface, panose, pitchFamily, charset.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("typeface", "panose", "pitchFamily", "charset");

    private String typeface;
    private String panose;
    private byte pitchFamily;
    private byte charset;

    public BulletFont()
    {
        initialize();
    }

    public BulletFont(XmlReader reader)
    {
        load(reader);
    }

    public final String getTypeface()
    {
        return typeface;
    }

    public final void setTypeface(String value)
    {
        typeface = value;
    }

    public final String getPanose()
    {
        return panose;
    }

    public final void setPanose(String value)
    {
        panose = value;
    }

    public final byte getPitchFamily()
    {
        return pitchFamily;
    }

    public final void setPitchFamily(byte value)
    {
        pitchFamily = value;
    }

    public final byte getCharset()
    {
        return charset;
    }

    public final void setCharset(byte value)
    {
        charset = value;
    }

    /**
     * A name not in the table gives index -1, which matches no case, so that attribute is ignored;
     * for example charset="2" gives index 3 and sets charset to 2.
     */
    private void readAttribute(int index, String value)
    {
        switch (index)
        {
            case 0:
                typeface = value;
                break;
            case 1:
                panose = value;
                break;
            case 2:
                pitchFamily = (byte) XmlConvert.toInt32(value);
                break;
            case 3:
                charset = (byte) XmlConvert.toInt32(value);
                break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            readAttribute(index, reader.getValue());
        }
        // Puts the reader back on the element node after the attribute walk, so skipContent in
        // readContent starts from the element and not from its last attribute.
        reader.moveToElement();
    }

    /** The schema defaults: pitch family 0, character set 1 (default). */
    @Override
    protected void reset()
    {
        // These two values must match the tests in writeContent (0 and 1), so an attribute absent
        // on reading stays absent on writing; typeface and panose are not touched here.
        pitchFamily = 0;
        charset = 1;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        // Everything under the element is read past and dropped.
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // typeface is always written; the others only when set or off their defaults.
        writer.writeAttribute("typeface", typeface == null ? "" : typeface);
        if (panose != null)
            writer.writeAttribute("panose", panose);
        if (pitchFamily != 0)
            writer.writeAttribute("pitchFamily", XmlConvert.toString((int) pitchFamily));
        if (charset != 1)
            writer.writeAttribute("charset", XmlConvert.toString((int) charset));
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
}
