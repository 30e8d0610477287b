package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StructValue;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.HashMap;

/**
 * Base of the document elements of this package. A new element is set up by initialize: attribute
 * defaults (reset), default children (createChildren), then the delegates that hand out its
 * factories and setters (initDelegates). An element read from XML does the same and then reads its
 * attributes and children from the reader standing on its start tag (readContent). writeContent
 * writes the element back under the prefix and local name the caller gives.
 */
public abstract class ElementBase2 implements IOdfElement
{
    /**
     * The prefix each known namespace is looked up under, so that attributes written with another
     * prefix for the same namespace still match the name tables ("table:name" and the like).
     */
    private static final HashMap<String, String> standardPrefixes = new HashMap<String, String>();

    static
    {
        String[] pairs = {
                "a", "http://schemas.openxmlformats.org/drawingml/2006/main",
                "a14", "http://schemas.microsoft.com/office/drawing/2010/main",
                "c", "http://schemas.openxmlformats.org/drawingml/2006/chart",
                "cdr", "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing",
                "dgm", "http://schemas.openxmlformats.org/drawingml/2006/diagram",
                "pic", "http://schemas.openxmlformats.org/drawingml/2006/picture",
                "m", "http://schemas.openxmlformats.org/officeDocument/2006/math",
                "mc", "http://schemas.openxmlformats.org/markup-compatibility/2006",
                "p", "http://schemas.openxmlformats.org/presentationml/2006/main",
                "r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                "w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "wp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
                "v", "urn:schemas-microsoft-com:vml",
                "o", "urn:schemas-microsoft-com:office:office",
                "x", "urn:schemas-microsoft-com:office:excel",
                "ppt", "urn:schemas-microsoft-com:office:powerpoint",
                "wvml", "urn:schemas-microsoft-com:office:word",
                "anim", "urn:oasis:names:tc:opendocument:xmlns:animation:1.0",
                "chart", "urn:oasis:names:tc:opendocument:xmlns:chart:1.0",
                "config", "urn:oasis:names:tc:opendocument:xmlns:config:1.0",
                "dr3d", "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0",
                "draw", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0",
                "fo", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
                "form", "urn:oasis:names:tc:opendocument:xmlns:form:1.0",
                "meta", "urn:oasis:names:tc:opendocument:xmlns:meta:1.0",
                "number", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0",
                "office", "urn:oasis:names:tc:opendocument:xmlns:office:1.0",
                "presentation", "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0",
                "script", "urn:oasis:names:tc:opendocument:xmlns:script:1.0",
                "smil", "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0",
                "style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0",
                "svg", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0",
                "table", "urn:oasis:names:tc:opendocument:xmlns:table:1.0",
                "text", "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
                "dc", "http://purl.org/dc/elements/1.1/",
                "ooo", "http://openoffice.org/2004/office",
                "officeooo", "http://openoffice.org/2009/office",
                "drawooo", "http://openoffice.org/2010/draw",
                "xforms", "http://www.w3.org/2002/xforms",
                "xlink", "http://www.w3.org/1999/xlink",
                "xs", "http://www.w3.org/2001/XMLSchema",
                "xml", "http://www.w3.org/XML/1998/namespace",
        };
        for (int i = 0; i < pairs.length; i += 2)
            standardPrefixes.put(pairs[i + 1], pairs[i]);
    }

    protected ElementBase2()
    {
    }

    /** Sets up a new, empty element. */
    protected final void initialize()
    {
        reset();
        createChildren();
        initDelegates();
    }

    /**
     * Sets up the element and reads it from the reader, which stands on the element's start tag.
     * The default children are made first, so a child read from the XML replaces its default.
     */
    protected final void load(XmlReader reader)
    {
        initialize();
        readContent(reader);
    }

    /** Gives the attributes their defaults. */
    protected abstract void reset();

    /** Reads the attributes and the children of the element the reader stands on. */
    protected abstract void readContent(XmlReader reader);

    /** Writes the element under the given namespace prefix and local name. */
    public abstract void writeContent(String prefix, XmlWriter writer, String localName);

    /** Writes the element, as writeContent does (the name the part writers use). */
    public final void write(String prefix, XmlWriter writer, String localName)
    {
        writeContent(prefix, writer, localName);
    }

    /** Writes the element, as writeContent does (the name the part writers use). */
    public final void writeTo(String prefix, XmlWriter writer, String localName)
    {
        writeContent(prefix, writer, localName);
    }

    /** Makes the children that exist before anything is read. */
    protected abstract void createChildren();

    /** Makes the delegates the element hands out. */
    protected abstract void initDelegates();

    /**
     * The name of the attribute the reader stands on, under the standard prefix of its namespace
     * ("table:name" whatever prefix the document used); the local name alone when the attribute
     * has no namespace or one without a standard prefix.
     */
    protected final String getQualifiedName(XmlReader reader)
    {
        String namespaceUri = reader.getNamespaceURI();
        String prefix = (namespaceUri == null || namespaceUri.length() == 0) ? null : standardPrefixes.get(namespaceUri);
        return (prefix == null) ? reader.getLocalName() : prefix + ":" + reader.getLocalName();
    }

    /**
     * Declares on the element being written each standard prefix (see getQualifiedName) that is not
     * in scope yet, so that names kept under those prefixes read back whatever the document
     * declared them on. The xml prefix is bound already.
     */
    protected static void writeStandardPrefixes(XmlWriter writer)
    {
        for (java.util.Map.Entry<String, String> entry : standardPrefixes.entrySet())
        {
            if (!"xml".equals(entry.getValue()) && writer.lookupNamespace(entry.getValue()) == null)
                writer.writeAttributeString("xmlns:" + entry.getValue(), entry.getKey());
        }
    }

    /**
     * Passes over the content of the element the reader stands on (after its attributes were read
     * and the reader moved back to the element): every child is skipped whole, and the reader ends
     * on the element's end tag, or stays on the element when it is empty.
     */
    protected static void skipContent(XmlReader reader)
    {
        if (reader.isEmptyElement())
            return;
        String elementName = reader.getLocalName();
        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again.
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && elementName.equals(reader.getLocalName()))
                return;
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** An xs:boolean value as 1 (true) or 0 (false); -1 stays for "not given" in the fields. */
    protected static byte parseTriState(String value)
    {
        return XmlConvert.toBoolean(value) ? (byte) 1 : (byte) 0;
    }

    /** An xs:double value (INF, -INF and NaN included). */
    protected static double parseDouble(String value)
    {
        return XmlConvert.toDouble(value);
    }

    /**
     * Writes a child element holding only the given text. With raw set the text is written as it
     * is, else it is escaped.
     */
    protected static void writeTextElement(String prefix, XmlWriter writer, String localName, String value, boolean raw)
    {
        writer.writeStartElement(prefix, localName, null);
        if (raw)
            writer.writeRaw(value);
        else
            writer.writeString(value);
        writer.writeEndElement();
    }

    /** An xs:duration value (PnYnMnDTnHnMnS, a year counted as 365 days and a month as 30). */
    protected static TimeSpan parseDuration(String value)
    {
        StructValue[] result = new StructValue[1];
        RuntimeException error = XmlConvert.tryToStructValue(value, result);
        if (error != null)
            throw error;
        return result[0];
    }

    /**
     * The xs:duration text of a time span in days, hours, minutes and seconds, with the fraction of
     * a second to seven digits: 1 day 2.5 hours gives "P1DT2H30M", zero gives "PT0S".
     */
    protected static String formatDuration(TimeSpan value)
    {
        long ticks = value.getTicks();
        StringBuilder text = new StringBuilder();
        if (ticks < 0)
        {
            text.append('-');
            ticks = -ticks;
        }
        text.append('P');
        long days = ticks / TimeSpan.TICKS_PER_DAY;
        long hours = ticks % TimeSpan.TICKS_PER_DAY / TimeSpan.TICKS_PER_HOUR;
        long minutes = ticks % TimeSpan.TICKS_PER_HOUR / TimeSpan.TICKS_PER_MINUTE;
        long seconds = ticks % TimeSpan.TICKS_PER_MINUTE / TimeSpan.TICKS_PER_SECOND;
        long fraction = ticks % TimeSpan.TICKS_PER_SECOND;
        if (days != 0)
            text.append(days).append('D');
        if (hours != 0 || minutes != 0 || seconds != 0 || fraction != 0 || days == 0)
        {
            text.append('T');
            if (hours != 0)
                text.append(hours).append('H');
            if (minutes != 0)
                text.append(minutes).append('M');
            if (seconds != 0 || fraction != 0 || (hours == 0 && minutes == 0))
            {
                text.append(seconds);
                if (fraction != 0)
                {
                    String digits = String.valueOf(TimeSpan.TICKS_PER_SECOND + fraction).substring(1);
                    int end = digits.length();
                    while (digits.charAt(end - 1) == '0')
                        end--;
                    text.append('.').append(digits, 0, end);
                }
                text.append('S');
            }
        }
        return text.toString();
    }
}
