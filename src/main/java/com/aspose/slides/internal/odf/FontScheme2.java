/*
 * Represents a font scheme element made of a name attribute, a major and a minor FontCollection,
 * and an optional extension list. createChildren supplies empty collections, so writeContent can
 * always emit both. readContent replaces them with collections read from the majorFont and
 * minorFont children. Output order is fixed as the name attribute, majorFont, minorFont, then
 * extLst when it is set. An extension list can also be attached through the delegates built in
 * initDelegates, which forward to addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class FontScheme2 extends ElementBase {
    /**
     * Abstract delegate types for producing or assigning a FontScheme2; they carry no behavior of
     * their own here.
     */
    public abstract static class Factory extends DelegateBase {
        public abstract FontScheme2 create();
    }

    public abstract static class Setter extends DelegateBase {
    }

    /**
     * One table serves both the child elements (indexes 0 to 2) and the name attribute (index 3);
     * readContent and readAttributes each act only on their own indexes, so a child element called
     * name is skipped.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("majorFont", "minorFont", "extLst", "name");
    private ExtLstHolder.ExtLstFactory addExtLstFactory;
    private ExtLstHolder.ExtLstSetter setExtLstHandler;
    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    private FontCollection majorFont;

    public final FontCollection getMajorFont() {
        return majorFont;
    }

    private FontCollection minorFont;

    public final FontCollection getMinorFont() {
        return minorFont;
    }

    private ExtLst extLst;

    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    public final ExtLstHolder.ExtLstSetter getSetExtLstHandler() {
        return setExtLstHandler;
    }

    public FontScheme2() {
        initialize();
    }

    /**
     * Throws if a list is already present, whether it came from this method, from setExtLst or
     * from readContent.
     */
    private ExtLstHolder addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtLst();
        return this.extLst;
    }

    /**
     * value must be an ExtLst or null, otherwise the cast fails; any existing list is replaced.
     */
    private void setExtLst(ExtLstHolder value) {
        this.extLst = (ExtLst)value;
    }

    public FontScheme2(XmlReader xmlReader) {
        load(xmlReader);
    }

    @Override
    protected void createChildren() {
        this.majorFont = new FontCollection();
        this.minorFont = new FontCollection();
    }

    @Override
    protected void initDelegates() {
        this.addExtLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return FontScheme2.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstHandler = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                FontScheme2.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read()) {
            skip = false;
            int t = xmlReader.getNodeType();
            // 15: end element, 1: element
            if (t == 15 && StringUtil.areEqual(xmlReader.getLocalName(), name)) {
                break;
            } else if (t != 1) {
                continue;
            }

            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
            case 0:
                // A repeated majorFont or minorFont child replaces the previous collection, so the
                // last one read is kept.
                this.majorFont = new FontCollection(xmlReader);
                break;
            case 1:
                this.minorFont = new FontCollection(xmlReader);
                break;
            case 2:
                this.extLst = new ExtLst(xmlReader);
                break;
            default:
                skip = true;
                xmlReader.skip();
                break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (true) {
            // Attributes with the xmlns prefix are namespace declarations and are ignored; others
            // are matched by plain name first and then by qualified name.
            while (xmlReader.moveToNextAttribute()) {
                if ("xmlns".equals(xmlReader.getPrefix())) {
                    continue;
                }
                boolean attributeParsed = true;
                switch (attributeNames.indexOf(xmlReader.getName())) {
                default:
                    attributeParsed = false;
                    break;
                case 3:
                    this.name = xmlReader.getValue();
                    break;
                }
                if (!attributeParsed) {
                    switch (attributeNames.indexOf(getQualifiedName(xmlReader))) {
                    case 3:
                        this.name = xmlReader.getValue();
                        break;
                    }
                }
            }
            // Leaves the reader on the element again, which the isEmptyElement check in
            // readContent needs.
            xmlReader.moveToElement();
            return;
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // The name attribute is written on every call with whatever name holds, including a value
        // that was never read or set.
        writer.writeAttribute("name", this.name);
        this.majorFont.writeContent("a", writer, "majorFont");
        this.minorFont.writeContent("a", writer, "minorFont");
        if (this.extLst != null) {
            this.extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
