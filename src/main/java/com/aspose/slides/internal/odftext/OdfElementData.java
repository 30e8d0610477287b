package com.aspose.slides.internal.odftext;

import com.aspose.slides.ms.System.Xml.ParserXmlReader;

/**
 * Base of the ODF element data in this package. A new element gets its field defaults
 * (setDefaults), its delegates (createDelegates) and its remaining set-up (finishSetUp) through setUp(); an element read
 * from a reader gets the same set-up and then reads its attributes and children (readContent).
 * writeElement writes it back under a given prefix and local name.
 */
public abstract class OdfElementData
{
    /** Canonical prefixes of the ODF namespaces, by namespace URI. */
    private static final java.util.Map<String, String> PREFIXES = new java.util.HashMap<String, String>();

    static
    {
        String[] pairs = {
            "office", "urn:oasis:names:tc:opendocument:xmlns:office:1.0",
            "style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0",
            "text", "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
            "table", "urn:oasis:names:tc:opendocument:xmlns:table:1.0",
            "draw", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0",
            "fo", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
            "xlink", "http://www.w3.org/1999/xlink",
            "dc", "http://purl.org/dc/elements/1.1/",
            "meta", "urn:oasis:names:tc:opendocument:xmlns:meta:1.0",
            "number", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0",
            "svg", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0",
            "chart", "urn:oasis:names:tc:opendocument:xmlns:chart:1.0",
            "dr3d", "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0",
            "math", "http://www.w3.org/1998/Math/MathML",
            "form", "urn:oasis:names:tc:opendocument:xmlns:form:1.0",
            "script", "urn:oasis:names:tc:opendocument:xmlns:script:1.0",
            "presentation", "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0",
            "smil", "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0",
            "anim", "urn:oasis:names:tc:opendocument:xmlns:animation:1.0",
            "config", "urn:oasis:names:tc:opendocument:xmlns:config:1.0",
            "db", "urn:oasis:names:tc:opendocument:xmlns:database:1.0",
            "xforms", "http://www.w3.org/2002/xforms",
            "xml", "http://www.w3.org/XML/1998/namespace",
        };
        for (int i = 0; i < pairs.length; i += 2)
        {
            PREFIXES.put(pairs[i + 1], pairs[i]);
        }
    }

    protected OdfElementData()
    {
    }

    /** Sets up an empty element. */
    protected final void setUp()
    {
        setDefaults();
        createDelegates();
        finishSetUp();
    }

    /** Sets up the element and reads it from the element node the reader stands on. */
    protected final void setUpFrom(ParserXmlReader xmlR)
    {
        setUp();
        readContent(xmlR);
    }

    /** Field defaults. */
    protected abstract void setDefaults();

    /** Set-up that follows the delegates. */
    protected abstract void finishSetUp();

    /** Creates the delegates the element hands out. */
    protected abstract void createDelegates();

    /** Reads attributes and children; the reader stands on the element's start tag. */
    protected abstract void readContent(ParserXmlReader xmlR);

    /** Writes the element as prefix:localName. */
    public abstract void writeElement(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName);

    /**
     * The name of the attribute the reader stands on with the canonical prefix of its namespace
     * (so t:level read under the ODF text namespace gives text:level); the name as written when
     * the namespace is not an ODF one.
     */
    protected final String canonicalAttributeName(ParserXmlReader xmlR)
    {
        String prefix = canonicalPrefix(xmlR.getNamespaceURI());
        if (prefix == null)
        {
            return xmlR.getName();
        }
        return prefix + ":" + xmlR.getLocalName();
    }

    /** The prefix ODF documents use for a namespace, or null when it is not an ODF one. */
    protected static String canonicalPrefix(String namespaceUri)
    {
        return namespaceUri == null ? null : PREFIXES.get(namespaceUri);
    }

    /**
     * Writes a child element holding only text. With raw set the text is written as it is
     * (it is markup already); otherwise it is escaped.
     */
    protected final void writeTextElement(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName, String text, boolean raw)
    {
        xmlw.openElement(ns, localName, null);
        if (text != null)
        {
            if (raw)
            {
                xmlw.writeRaw(text);
            }
            else
            {
                xmlw.writeString(text);
            }
        }
        xmlw.closeElement();
    }
}
