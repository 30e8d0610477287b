/*
 * Reads and writes write-protection attributes: a read-only-recommended flag, a user name and a
 * 16-bit reservation password held as hexadecimal text. reset turns the flag off and sets the
 * password to 0xffff, which writeContent treats as no password. readContent reads the attributes
 * and skips all child elements. Attributes are matched first by plain name and then by qualified
 * name. Writing emits only values that differ from these defaults or are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.NumberParser;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WriteProtectionProperties extends ElementBase {
    public abstract static class WriteProtectionHandler extends Delegate
    {
        public abstract String getDelegateId();
        public abstract void handle(WriteProtectionProperties writeProtection);
    }

    public abstract static class WriteProtectionFactory extends Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * The index order matches the case labels: 0 is the boolean flag, 1 the user name and 2 the
     * hexadecimal password.
     */
    private static final FormatNameTable byteParseKeys = new FormatNameTable("readOnlyRecommended",
            "userName", "reservationPassword");

    private boolean m_readOnlyRecommended;
    private String m_userName;
    /**
     * Only the low 16 bits are used when writing, and 0xffff marks that no password is set.
     */
    private int m_reservationPassword;

    public WriteProtectionProperties() {
        initialize();
    }
    public WriteProtectionProperties(XmlReader xmlReader) {
        load(xmlReader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (byteParseKeys.indexOf(reader.getName())) {
                case 0: {
                    m_readOnlyRecommended = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 1: {
                    m_userName = reader.getValue();
                    break;
                }
                // The password value is hexadecimal text, so reservationPassword="CC4B" stores
                // 0xCC4B.
                case 2:{
                    // 0x203: hexadecimal number style
                    m_reservationPassword = (int) NumberParser.parse(reader.getValue(), 0x203);
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                switch (byteParseKeys.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        m_readOnlyRecommended = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 1: {
                        m_userName = reader.getValue();
                        break;
                    }
                    case 2:{
                        // Same hexadecimal parsing as above, used when the attribute matched only
                        // by qualified name.
                        m_reservationPassword = (int) NumberParser.parse(reader.getValue(), 0x203);
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void reset() {
        // m_userName is not touched here. It stays null unless an attribute sets it, and a null
        // name is not written.
        m_readOnlyRecommended = false;
        m_reservationPassword = 0xffff;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // skip() already advances the reader, so read() is not called right after it
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), name))
                break;

            // Child elements are not stored; each one is skipped whole, and skipped is set so that
            // the next pass does not call read() again.
            if (reader.getNodeType() == 1) {
                byteParseKeys.indexOf(reader.getLocalName());
                reader.skip();
                skipped = true;
                continue;
            }
            skipped = false;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The flag is written only when true, and then as "1"; false is the default and is left
        // out.
        if (m_readOnlyRecommended)
            xmlWriter.writeAttributeString("readOnlyRecommended", m_readOnlyRecommended? "1" : "0");
        if (m_userName != null)
            xmlWriter.writeAttributeString("userName", m_userName);
        // A stored 0xCC4B writes "CC4B", and 0x1A writes "001A" because X4 pads to four upper-case
        // hexadecimal digits. 0xffff writes nothing.
        if ((m_reservationPassword & 0xffff) != 0xffff)
            xmlWriter.writeAttributeString("reservationPassword", NumberFormatter.format((m_reservationPassword & 0xffff) & 0xFFFF, "X4"));
        xmlWriter.writeEndElement();
    }
}
