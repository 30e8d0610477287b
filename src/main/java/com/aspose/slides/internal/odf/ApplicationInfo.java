/*
 * Reads and writes an application-information element whose only data are attributes: an
 * application name, last-edited and lowest-edited values, a build string and a GUID code name.
 * readContent saves the element name, reads the attributes through readAttributes, and then skips
 * any child elements. writeContent writes back only the attributes that hold a value. Null strings
 * are left out, and the code name is left out while it equals the empty GUID. As a result,
 * attributes that were absent on read stay absent on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ApplicationInfo extends ElementBase {
    public abstract static class ApplicationInfoHandler extends Delegate
    {
        public abstract String getDelegateId();
        public abstract void handle(ApplicationInfo application);
    }

    public abstract static class ApplicationInfoFactory extends Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * The index order must match the case labels in readAttributes. For example, "rupBuild" is at
     * index 3 and so lands in m_rupBuild, and "codeName" is at index 4 and is parsed as a Guid.
     */
    private static final FormatNameTable applicationKeys = new FormatNameTable("appName",
            "lastEdited", "lowestEdited", "rupBuild",  "codeName");

    private String m_appName;
    private String m_lastEdited;
    private String m_lowestEdited;
    private String m_rupBuild;
    private Guid m_codeName = new Guid();
    public static final Guid defaultCodeName = Guid.EMPTY.cloneValue();

    public ApplicationInfo() {
        initialize();
    }
    public ApplicationInfo(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Visits every attribute of the current element and passes over namespace declarations. A name
     * that does not match the table directly is tried again in the form returned by
     * getQualifiedName, and names that match neither way are ignored. The final moveToElement puts
     * the reader back on the element, so the caller's isEmptyElement and read calls act on the
     * element and not on its last attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (applicationKeys.indexOf(reader.getName())) {
                case 0: {
                    m_appName = reader.getValue();
                    break;
                }
                case 1: {
                    m_lastEdited = reader.getValue();
                    break;
                }
                case 2:{
                    m_lowestEdited = reader.getValue();
                    break;
                }
                case 3:{
                    m_rupBuild = reader.getValue();
                    break;
                }
                case 4:{
                    m_codeName = new Guid(reader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // This second switch runs only when the plain attribute name was not in the table, for
            // example when the attribute carries a prefix.
            if (!handled) {
                switch (applicationKeys.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        m_appName =reader.getValue();
                        break;
                    }
                    case 1: {
                        m_lastEdited = reader.getValue();
                        break;
                    }
                    case 2:{
                        m_lowestEdited = reader.getValue();
                        break;
                    }
                    case 3:{
                        m_rupBuild = reader.getValue();
                        break;
                    }
                    case 4:{
                        m_codeName = new Guid(reader.getValue());
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The code name starts equal to defaultCodeName, the empty GUID, which writeContent treats
        // as unset and does not write.
        defaultCodeName.copyTo(m_codeName);
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The element's local name is saved before the attributes are read, so that the loop can
        // recognise this element's own closing tag.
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

            // Child elements carry nothing this class stores, so each one is skipped together with
            // all of its descendants.
            if (reader.getNodeType() == 1) {
                applicationKeys.indexOf(reader.getLocalName());
                reader.skip();
                skipped = true;
                continue;
            }
            skipped = false;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        // The caller supplies prefix and localName, so the same object can be written under
        // whatever element name its parent chooses.
        xmlWriter.writeStartElement(prefix, localName, null);
        if (m_appName != null)
            xmlWriter.writeAttributeString("appName", m_appName);
        if (m_lastEdited != null)
            xmlWriter.writeAttributeString("lastEdited", m_lastEdited);
        if (m_lowestEdited != null)
            xmlWriter.writeAttributeString("lowestEdited", m_lowestEdited);
        if (m_rupBuild != null)
            xmlWriter.writeAttributeString("rupBuild", m_rupBuild);
        // A code name read from the file is written back as "{", then the GUID text in upper case,
        // then "}". An empty GUID writes no attribute at all.
        if (Guid.notEquals(m_codeName, defaultCodeName))
            xmlWriter.writeAttributeString("codeName", StringUtil.concat("{", StringUtil.toUpper(XmlConvert.toString(m_codeName.cloneValue())), "}"));
        xmlWriter.writeEndElement();
    }

}
