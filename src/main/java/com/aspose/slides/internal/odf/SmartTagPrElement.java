/*
 * Reads and writes an element whose only kept children are attr elements, each parsed into an
 * XmlAttributeData and stored in document order; any other child is skipped and the element's own
 * attributes are not read. Writing emits the start tag, each stored item as w:attr, then the end
 * tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SmartTagPrElement extends ElementBase {
    public SmartTagPrElement() {
        this.initialize();
    }

    public SmartTagPrElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    /**
     * Reads nothing, so every attribute on this element is dropped on load.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
        this.attrs = new List();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.readName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the following node
        boolean skipped = false;
        // The skipped flag keeps the node that skip() moved to, and the end tag (type 15) whose
        // name equals the recorded one stops reading.
        while (skipped || reader.read()) {
            skipped = false;

            if (reader.getNodeType() == 15
                    && com.aspose.slides.ms.System.StringUtil.equals(reader.readName(), name)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // Index 0 in attrIndex is attr, the only child kind that is kept.
            if (SmartTagPrElement.attrIndex.indexOf(reader.getLocalName()) == 0) {
                XmlAttributeData item = new XmlAttributeData(reader);
                this.attrs.addItem(item);
                continue;
            }

            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        Iterator iterator = this.attrs.iterator();
        try {
            // Every item is written as w:attr; since only attr children are stored, the element
            // name matches what was read.
            while (iterator.hasNext()) {
                ((XmlAttributeData) iterator.next()).writeContent("w", writer, "attr");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        this.addAttrDelegate = new XmlAttributeData.ValueRef() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagPrElementData.AddAttrInternal()";
            }
        };
        this.appendAttrDelegate = new XmlAttributeData.NameRef() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagPrElementData.AppendAttrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_AttrElementData)";
            }
        };
    }

    private List<XmlAttributeData> attrs;
    private XmlAttributeData.ValueRef addAttrDelegate;
    private XmlAttributeData.NameRef appendAttrDelegate;
    /**
     * Single-entry table in which index 0 is attr.
     */
    private static final FormatNameTable attrIndex = new FormatNameTable("attr");

    /**
     * Each of the four nested abstract delegate types only requires a subclass to supply its
     * delegate id.
     */
    public static abstract class SetSmartTagPrDelegate
            extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public static abstract class AddSmartTagPrDelegate
            extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class AttrAddHandler extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class AttrAppendHandler extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
