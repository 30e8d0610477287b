package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Sound element. ElementBase class implementation.
/// </summary>
public class SoundElement extends ElementBase
{
    /**
     * One table serves both attributes and child elements: index 1 (loop) is read only as an
     * attribute, index 0 (snd) only as a child element.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("snd", "loop");

    /// <summary>
    /// If the sound should play in a loop, then the value true should be assigned to this attribute.
    /// </summary>
    private boolean loop;

    /// <summary>
    /// Sound file.
    /// </summary>
    private EmbedReference soundFile;

    /// <summary>
    /// Ctor. 
    /// </summary>
    public SoundElement()
    {
        initialize();
    }

    /// <summary>
    /// Ctor. 
    /// </summary>
    /// <param name="reader">Reade element contents.</param>
    public SoundElement(XmlReader reader)
    {
        load(reader);
    }

    /// <summary>
    /// Read attributes.
    /// </summary>
    /// <param name="reader">Reader</param>
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed = false;

            switch (elementNames.indexOf(reader.getName()))
            {
                case 1:
                    // Parsed as an XML Schema boolean, so true, false, 1 and 0 are the accepted
                    // forms.
                    loop = XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
                default:
                    break;
            }

            if (!parsed)
            {
                switch (elementNames.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                    {
                        loop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Returns to the element so isEmptyElement below reports on it.
        reader.moveToElement();
    }

    /// <summary>
    /// Reset object data.
    /// </summary>
    @Override
    protected void reset()
    {
        loop = false;

    }

    /// <summary>
    /// Read element contents.
    /// </summary>
    /// <param name="reader">Reader.</param>
    @Override
    protected void readContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already moves the reader to the next node
        boolean readed = false;

        while ((readed && !reader.isEof()) || reader.read())
        {
            readed = false;

            // read next node
            if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
                break;
            if (reader.getNodeType() != 1)
                continue;

            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // A later snd child replaces an earlier one; only the last is kept.
                    soundFile = new EmbedReference(reader);

                    break;
                }

                default:
                    reader.skip();
                    readed = true;
                    break;
            }
        }
    }

    /// <summary>
    /// Write element contents.
    /// </summary>
    /// <param name="writer">Writes output XML data.</param>
    /// <param name="name">Element name.</param>
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // loop is written only when true, as "1"; false is expressed by leaving the attribute out.
        if (loop)
        {
            writer.writeAttribute("loop", loop ? "1" : "0");
        }

        // The snd child is always written, even when loop is the only data set.
        soundFile.writeContent("p", writer, "snd");

        writer.writeEndElement();
    }

    /// <summary>
    /// Set loop.
    /// </summary>
    public final void setLoop(boolean value)
    {
        loop = value;
    }

    @Override
    protected void createChildren()
    {
        // Starts soundFile as an empty EmbedReference, which writeElement dereferences without a
        // null check.
        soundFile = new EmbedReference();
    }

    /// <summary>
    /// Create children factories. 
    /// </summary>
    @Override
    protected void initDelegates()
    {

    }

    public final boolean getLoop() {
        return loop;
    }

    public final EmbedReference getSoundFile() {
        return soundFile;
    }
}
