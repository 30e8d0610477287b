/*
 * Reads and writes one bullet level of an ODF list style. readContent takes the attributes first,
 * then hands each list-level-properties or text-properties child to that child class's own reader
 * constructor and skips any other child. Each of those two children can also be created once
 * through the factories that initDelegates builds. writeContent always emits the level, emits
 * every other attribute only when it is set, and then writes the children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bullet level of a list style (text:list-level-style-bullet): its level, text style, bullet
 * character, the text before and after the bullet, its size relative to the text, and its list
 * level and text properties.
 */
public class ListLevelStyleBulletElement extends ElementBase {
    /**
     * The index order must match the switch cases in readAttributes: text:level is 0 and
     * text:bullet-relative-size is 5.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("text:level", "text:style-name", "text:bullet-char", "style:num-prefix", "style:num-suffix", "text:bullet-relative-size");
    /**
     * Children are matched by local name only, so they are recognised whatever prefix they carry.
     */
    private static final FormatNameTable childNames = new FormatNameTable("list-level-properties", "text-properties");

    private long level;
    private String styleName;
    /**
     * Zero means the level has no bullet character, and writeContent then leaves text:bullet-char
     * out.
     */
    private char bulletChar;
    private String numPrefix;
    private String numSuffix;
    private String bulletRelativeSize;

    private OdfListLevelProperties listLevelProperties;
    private OdfListLevelProperties.ListLevelPropertiesFactory listLevelPropertiesFactory;
    private TextProperties textProperties;
    private TextProperties.TextPropertiesFactory textPropertiesFactory;

    public ListLevelStyleBulletElement() {
        initialize();
    }

    public ListLevelStyleBulletElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
        // Level 1 is the default, and writeContent always emits text:level, so an element whose
        // level was never set is written with text:level 1.
        level = 1L;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The factories wrap the private add methods so outside callers can create each child, and
        // they are kept in fields so the getters always hand out the same instance.
        listLevelPropertiesFactory = new OdfListLevelProperties.ListLevelPropertiesFactory() {
            @Override
            public OdfListLevelProperties create() {
                return addListLevelProperties();
            }

            @Override
            public String getDelegateId() {
                return "ListLevelStyleBulletElement.addListLevelProperties()";
            }
        };
        textPropertiesFactory = new TextProperties.TextPropertiesFactory() {
            @Override
            public TextProperties create() {
                return addTextProperties();
            }

            @Override
            public String getDelegateId() {
                return "ListLevelStyleBulletElement.addTextProperties()";
            }
        };
    }

    /** Throws when the level already has list level properties. */
    private OdfListLevelProperties addListLevelProperties() {
        // A child read by readContent also counts, so after loading an element that already had
        // this child, the factory throws.
        if (listLevelProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
        listLevelProperties = new OdfListLevelProperties();
        return listLevelProperties;
    }

    /** Throws when the level already has text properties. */
    private TextProperties addTextProperties() {
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Each attribute is matched by its written name, then by its name under the standard prefix.
     * Namespace declarations and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0) {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            String value = reader.getValue();
            switch (index) {
                case 0:
                    // Masking to the low 32 bits keeps the level as an unsigned value in a long: a
                    // 32-bit result of -1 becomes 4294967295.
                    level = XmlConvert.toUInt32(value) & 0xFFFFFFFFL;
                    break;
                case 1:
                    styleName = value;
                    break;
                case 2:
                    // Only the first character is kept, so "ab" stores 'a'. An empty value stores
                    // 0, which writeContent treats as no bullet and drops.
                    bulletChar = value.length() > 0 ? value.charAt(0) : 0;
                    break;
                case 3:
                    numPrefix = value;
                    break;
                case 4:
                    numSuffix = value;
                    break;
                case 5:
                    bulletRelativeSize = value;
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Reads the attributes and the property children (a repeated child replaces the first); other
     * children are skipped with their subtrees.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // If a skip reached the end of input, read() is called, returns false, and the loop ends.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // Node type 15 is an end element and 1 is an element, as in XmlNodeType. The loop
            // stops at the end tag that matches the element it started in.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    listLevelProperties = new OdfListLevelProperties(reader);
                    break;
                case 1:
                    textProperties = new TextProperties(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // text:level is written even at its default value. The other attributes appear only when
        // they are non-null or, for the bullet, non-zero.
        writer.writeAttribute("text:level", XmlConvert.toString(level));
        if (styleName != null) {
            writer.writeAttribute("text:style-name", styleName);
        }
        if (bulletChar != 0) {
            writer.writeAttribute("text:bullet-char", String.valueOf(bulletChar));
        }
        if (numPrefix != null) {
            writer.writeAttribute("style:num-prefix", numPrefix);
        }
        if (numSuffix != null) {
            writer.writeAttribute("style:num-suffix", numSuffix);
        }
        if (bulletRelativeSize != null) {
            writer.writeAttribute("text:bullet-relative-size", bulletRelativeSize);
        }
        // The children come after all attributes, with list level properties first, and they use
        // the style prefix whatever prefix this element was given.
        if (listLevelProperties != null) {
            listLevelProperties.writeContent("style", writer, "list-level-properties");
        }
        if (textProperties != null) {
            textProperties.writeContent("style", writer, "text-properties");
        }
        writer.writeEndElement();
    }

    /** The level, from 1. */
    public final long getLevel() {
        return level;
    }

    public final void setLevel(long value) {
        level = value;
    }

    public final OdfListLevelProperties getListLevelProperties() {
        return listLevelProperties;
    }

    public final OdfListLevelProperties.ListLevelPropertiesFactory getListLevelPropertiesFactory() {
        return listLevelPropertiesFactory;
    }

    public final TextProperties getTextProperties() {
        return textProperties;
    }

    public final TextProperties.TextPropertiesFactory getTextPropertiesFactory() {
        return textPropertiesFactory;
    }

    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    /** The bullet character; 0 when the level has none. */
    public final char getBulletChar() {
        return bulletChar;
    }

    public final void setBulletChar(char value) {
        bulletChar = value;
    }

    public final String getNumPrefix() {
        return numPrefix;
    }

    public final String getNumSuffix() {
        return numSuffix;
    }

    public final String getBulletRelativeSize() {
        return bulletRelativeSize;
    }
}
