/*
 * Reads and writes one image level of an ODF list style. readContent takes the attributes, turning
 * the three xlink values into ints through their codecs. It then reads any list-level-properties
 * child and skips every other child. That child can also be created once through the factory built
 * in initDelegates. writeContent always emits the level, emits the other attributes only when set
 * (mapping the ints back to text with the same codecs), and then writes the child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An image level of a list style (text:list-level-style-image): its level, the image linked
 * with xlink:href (and its xlink type, show and actuate values) and its list level properties.
 */
public class ListLevelStyleImageElement extends ElementBase {
    /**
     * The index order must match the switch cases in readAttributes: text:level is 0 and
     * xlink:actuate is 4.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("text:level", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
    private static final FormatNameTable childNames = new FormatNameTable("list-level-properties");

    private long level;
    private String href;
    /**
     * Here 0 stands for an absent value, as it does for show and actuate, and writeContent omits
     * any of the three that is 0.
     */
    private int type;
    private int show;
    private int actuate;

    private OdfListLevelProperties listLevelProperties;
    private OdfListLevelProperties.ListLevelPropertiesFactory listLevelPropertiesFactory;

    public ListLevelStyleImageElement() {
        initialize();
    }

    public ListLevelStyleImageElement(XmlReader reader) {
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
        listLevelPropertiesFactory = new OdfListLevelProperties.ListLevelPropertiesFactory() {
            @Override
            public OdfListLevelProperties create() {
                return addListLevelProperties();
            }

            @Override
            public String getDelegateId() {
                return "ListLevelStyleImageElement.addListLevelProperties()";
            }
        };
    }

    /** Throws when the level already has list level properties. */
    private OdfListLevelProperties addListLevelProperties() {
        // A child read by readContent also counts, so after loading an element that already had
        // list level properties, the factory throws.
        if (listLevelProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
        listLevelProperties = new OdfListLevelProperties();
        return listLevelProperties;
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
                    href = value;
                    break;
                case 2:
                    // Each xlink value is turned into a number by its own codec, and writeContent
                    // formats it back with the same codec.
                    type = XlinkTypeCodec.parse(value);
                    break;
                case 3:
                    show = ShowMapper.parse(value);
                    break;
                case 4:
                    actuate = ActuateAttribute.parse(value);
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
        // text:level is written even at its default value, while href is written only when
        // non-null.
        writer.writeAttribute("text:level", XmlConvert.toString(level));
        if (href != null) {
            writer.writeAttribute("xlink:href", href);
        }
        // A value stored as 0 is not written, so any read value that a codec maps to 0 is lost
        // when the element is written back.
        if (type != 0) {
            writer.writeAttribute("xlink:type", XlinkTypeCodec.format(type));
        }
        if (show != 0) {
            writer.writeAttribute("xlink:show", ShowMapper.format(show));
        }
        if (actuate != 0) {
            writer.writeAttribute("xlink:actuate", ActuateAttribute.format(actuate));
        }
        // The child comes after all attributes and uses the style prefix whatever prefix this
        // element was given.
        if (listLevelProperties != null) {
            listLevelProperties.writeContent("style", writer, "list-level-properties");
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

    public final String getHref() {
        return href;
    }

    public final void setHref(String value) {
        href = value;
    }

    /** The xlink:type, numbered as XlinkTypeCodec does; 0 when absent. */
    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    /** The xlink:show, numbered as ShowMapper does; 0 when absent. */
    public final int getShow() {
        return show;
    }

    public final void setShow(int value) {
        show = value;
    }

    /** The xlink:actuate, numbered as ActuateAttribute does; 0 when absent. */
    public final int getActuate() {
        return actuate;
    }

    public final void setActuate(int value) {
        actuate = value;
    }
}
