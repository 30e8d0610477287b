package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.CustomXmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/** XmlParser for the ValueElement. */
public class ValueElementParser extends ElementBase {

    /** The value names. */
    private final static FormatNameTable valNames = new FormatNameTable("val");

    /** The value. */
    private long value;

    /** Instantiates new parser instance */
    public ValueElementParser() {
        initialize();
    }

    /**
     * Instantiates new parser instance and performs parsing of the current DOM element.
     * 
     * @param reader The custom Xml reader.
     */
    public ValueElementParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Parses attributes of DOM element.
     * 
     * @param reader The XmlReader instance reader is positioned on DOM element (XmlNodeType.Element node type).
     */
    private void readHeader(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean processed;
        while (reader.moveToNextAttribute()) {
            processed = false;
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // A repeated val attribute keeps the last value.
            switch (valNames.indexOf(reader.getName())) {
                case 0:
                    processed = true;
                    // The parsed result is masked to unsigned 32 bits, so a parsed -1 is kept as
                    // 4294967295.
                    value = XmlValueConverter.toInt64(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    break;
            }

            // If reader.getName() did not match "val", the name from attributeNames(reader) gets a
            // second try.
            if (!processed && (valNames.indexOf(getQualifiedName(reader)) == 0)) {
                value = XmlValueConverter.toInt64(reader.getValue()) & 0xFFFFFFFFL;
            }
        }

        // This moves back from the last attribute to the element, so the empty-element check in
        // parseContent applies to the element.
        reader.moveToElement();
    }

    /** Initializes parser instance. */
    @Override
    protected void createChildren() {
    }

    /**
     * Sets "val" value.
     * 
     * @param value The custom XML val.
     */
    public final void setValue(long value) {
        // There is no range check; any long is stored and written unchanged.
        this.value = value;
    }

    /**
     * Parses custom XML.
     * 
     * @param reader The custom Xml reader.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipCycle = false;
        while (true) {
            if (!((skipCycle && (!reader.isEof())) || reader.read())) {
                break;
            }
            if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), localName))) {
                break;
            }
            skipCycle = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            // No child element is recognised here. Every child is skipped and is not written back.
            switch (valNames.indexOf(reader.getLocalName())) {
                default:
                    // skip() already moved past the element, so the next pass must not read again
                    reader.skip();
                    skipCycle = true;
                    break;
            }
        }
    }

    /**
     * Renders ValueElement element.
     * 
     * @param prefix The prefix.
     * @param writer The XML writer.
     * @param localName The local name.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // val is always written. It is 0 when it was never read or set.
        writer.writeAttributeString("val", XmlValueConverter.toString(value));
        writer.writeEndElement();
    }

    /** Resets object state. */
    @Override
    protected void reset() {
    }

    /** Initializes delegates. */
    @Override
    protected void initDelegates() {
    }

    public abstract static class SetterDelegate extends DelegateBase {
        public abstract String getDelegateId();
        public abstract void apply(ValueElementParser element);
    }

    public abstract static class AdderDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public final long getValue() {
        return value;
    }
}
