/*
 * Holds the ODF drawing attributes name, protected flag and display mode, plus optional title and
 * description text. It reads them from an element and writes them back. One name table serves two
 * lookups: readAttributes matches entries 2 to 4 against attribute names, and readContent matches
 * entries 0 and 1 against child element local names. On output, a field is written only when it
 * differs from its default, so a default instance produces a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawAttributes extends ElementBase {
    /**
     * The default display mode; reset assigns it, and writeContent leaves out draw:display
     * whenever the value still equals it.
     */
    public static final int DISPLAY_ALWAYS = DisplayMode.parse("always");

    public static abstract class AddLayerDelegate extends Delegate {
        public abstract String getDelegateId();
    }

    public static abstract class AppendLayerDelegate extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * The index is what counts: 0 and 1 are child element names read as title and description, and
     * 2 to 4 are attribute names. Reordering the entries would break both switch statements.
     */
    private static final FormatNameTable attributeNames
            = new FormatNameTable("title", "desc", "draw:name", "draw:protected", "draw:display");

    private String name;
    private boolean isProtected;
    /**
     * Holds a DisplayMode code rather than text; DisplayMode.toName converts it back when writing.
     */
    private int display;
    private String title;
    private String description;

    public DrawAttributes() {
        initialize();
    }

    public DrawAttributes(XmlReader reader) {
        load(reader);
    }


    public final String getName() {
        return name;
    }

    public final int getDisplay() {
        return display;
    }

    /**
     * Each attribute is matched first by the name as the reader reports it, then by the name
     * getQualifiedName builds. An attribute called "title" or "desc" hits entries 0 or 1, which
     * neither switch handles, so it is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processed = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    isProtected = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    display = DisplayMode.parse(reader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }

            // Retry with the prefixed form of the attribute name.
            if (!processed)
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        isProtected = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        display = DisplayMode.parse(reader.getValue());
                        break;
                }
        }

        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement and read calls act on the element itself.
        reader.moveToElement();
    }

    /**
     * Only the protected flag and display mode get defaults here; name, title and description keep
     * whatever values they already hold.
     */
    @Override
    protected void reset() {
        isProtected = false;
        display = DISPLAY_ALWAYS;
    }

    /**
     * Reads attributes, then walks the children until it reaches the end tag whose local name
     * matches the element's own. Title and description are collected, and any other child subtree
     * is skipped whole.
     */
    @Override
    protected void readContent(XmlReader reader) {
        final String nodeName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so reading stops
        // here.
        if (reader.isEmptyElement()) return;

        // After a skipped child the reader already stands on the next node, so no read is needed.
        for (boolean skipChild = false; (skipChild && !reader.isEOF()) || reader.read();) {
            switch (reader.getNodeType()) {
                case 1: // element
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // readString returns the leading text and stops at the first markup.
                            // If that markup is not the end tag, the loop below reads past it and
                            // appends the text that follows, until an end element is reached.
                            title = reader.readString();
                            if (reader.isEmptyElement()) {
                                skipChild = false;
                                break;
                            }

                            while (reader.getNodeType() != 15) {
                                reader.read();
                                title = StringUtil.append(title, reader.readString());
                            }

                            skipChild = false;
                            break;
                        case 1:
                            description = reader.readString();
                            if (reader.isEmptyElement()) {
                                skipChild = false;
                                break;
                            }

                            while (reader.getNodeType() != 15) {
                                reader.read();
                                description = StringUtil.append(description, reader.readString());
                            }

                            skipChild = false;
                            break;
                        default:
                            reader.skip();
                            skipChild = true;
                            break;
                    }
                    break;
                case 15: // end element
                    // Only the element's own end tag ends parsing. Other end tags fall through to
                    // the default case and the loop keeps reading.
                    if (StringUtil.areEqual(reader.getLocalName(), nodeName)) return;
                default:
                    skipChild = false;
                    break;
            }
        }
    }


    /**
     * A title or description is written as an svg-prefixed child element. Reading matches only the
     * local name, so "title" and "desc" round-trip whatever their prefix.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);

        if (name != null) writer.writeAttributeString("draw:name", name);
        // false is the reset default, so only a true value is written.
        if (isProtected) writer.writeAttributeString("draw:protected", isProtected ? "true" : "false");
        if (display != DISPLAY_ALWAYS) writer.writeAttributeString("draw:display", DisplayMode.toName(display));
        if (title != null) writeTextElement("svg", writer, "title", title, false);
        if (description != null) writeTextElement("svg", writer, "desc", description, false);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
