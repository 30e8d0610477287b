/*
 * Reads and writes four on/off recovery flags held in attributes: automatic recovery, crash save,
 * data-extract load and repair load. reset sets the defaults, with automatic recovery on and the
 * other three off. readAttributes then overwrites those defaults from XML boolean text, and
 * readContent skips every child element. writeContent emits a flag only when it differs from its
 * default, so a default object writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RecoveryProperties extends ElementBase {
    /**
     * The index order must match the case labels: 0 is autoRecover, 1 crashSave, 2 dataExtractLoad
     * and 3 repairLoad.
     */
    private static final FormatNameTable recoveryKeys = new FormatNameTable("autoRecover",
            "crashSave", "dataExtractLoad", "repairLoad");

    private boolean m_autoRecoverEnabled;
    private boolean m_crashSaveEnabled;
    private boolean m_dataExtractLoadEnabled;
    private boolean m_repairLoadEnabled;

    public abstract static class RecoveryHandler extends Delegate
    {
        public abstract String getDelegateId();
        public abstract void handle(RecoveryProperties recovery);
    }

    public abstract static class RecoveryFactory extends Delegate
    {
        public abstract String getDelegateId();
    }

    public RecoveryProperties() {
        initialize();
    }
    public RecoveryProperties(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Visits every attribute except namespace declarations. Values are converted with
     * XmlConvert.toBoolean, which accepts the XML Schema forms "true", "false", "1" and "0".
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (recoveryKeys.indexOf(reader.getName())) {
                case 0: {
                    m_autoRecoverEnabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 1: {
                    m_crashSaveEnabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 2: {
                    m_dataExtractLoadEnabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 3:{
                    m_repairLoadEnabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // A name that is not in the table is tried again in the form returned by
            // getQualifiedName. Attributes that match neither way leave the flags unchanged.
            if (!handled) {
                switch (recoveryKeys.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        m_autoRecoverEnabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 1: {
                        m_crashSaveEnabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 2: {
                        m_dataExtractLoadEnabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 3:{
                        m_repairLoadEnabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element, so the caller's isEmptyElement and read apply to
        // the element and not to the last attribute.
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
        // These defaults are exactly the values that writeContent leaves out.
        m_autoRecoverEnabled = true;
        m_crashSaveEnabled = false;
        m_dataExtractLoadEnabled = false;
        m_repairLoadEnabled = false;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The local name is saved before the attributes are read, so the loop can stop at this
        // element's own end tag.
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

            // Child elements carry no data for this class and are skipped with their descendants.
            if (reader.getNodeType() == 1) {
                recoveryKeys.indexOf(reader.getLocalName());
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
        // autoRecover is written only when it is false, and then as "0"; true is the default and
        // is left out. For example, reading autoRecover="0" crashSave="1" writes both attributes
        // back, but autoRecover="1" disappears on write.
        if (!m_autoRecoverEnabled)
            xmlWriter.writeAttributeString("autoRecover", m_autoRecoverEnabled? "1" : "0");
        // Each of the other three flags is written as "1" only when it is on, because off is their
        // default.
        if (m_crashSaveEnabled)
            xmlWriter.writeAttributeString("crashSave", m_crashSaveEnabled? "1" : "0");
        if (m_dataExtractLoadEnabled)
            xmlWriter.writeAttributeString("dataExtractLoad", m_dataExtractLoadEnabled? "1" : "0");
        if (m_repairLoadEnabled)
            xmlWriter.writeAttributeString("repairLoad", m_repairLoadEnabled? "1" : "0");
        xmlWriter.writeEndElement();
    }
}
