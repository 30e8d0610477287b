package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element of a namespace the document model does not know. Only read and written back, it is
 * kept as read (see {@link VerbatimElement}), and it is written under the name it was read under;
 * one made new is written under the name its container gives.
 */
public class AnyElement extends VerbatimElement
{
    /** The prefix and local name the element was read under; null for one made new. */
    private String ownPrefix;
    private String ownLocalName;

    public AnyElement()
    {
    }

    public AnyElement(XmlReader reader)
    {
        super(reader);
        // Reading leaves the reader on the element's end tag, or on the element itself when empty.
        ownPrefix = reader.getPrefix();
        ownLocalName = reader.getLocalName();
    }

    /** The text inside the element. */
    public final String getText()
    {
        return getContentText();
    }

    /** Replaces the content of the element with the given text. */
    public final void setText(String value)
    {
        setContentText(value);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        if (ownLocalName != null)
            super.writeContent(ownPrefix, writer, ownLocalName);
        else
            super.writeContent(prefix, writer, localName);
    }

    public static abstract class AnyElementAppender extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void append(AnyElement value);
    }
}
