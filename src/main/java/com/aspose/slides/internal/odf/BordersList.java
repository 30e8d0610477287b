/*
 * Reads and writes a borders element made of an optional unsigned count attribute and an ordered
 * list of border children. Parsing runs readContent, which calls readAttributes to pick up the
 * count. Each child element named border then becomes a BorderElement2 built from the reader, and
 * any other child is skipped whole. writeContent emits the start tag, then the count unless it
 * holds the unset marker, then every stored border in list order. The no-argument constructor goes
 * through initialize and the reader constructor through load, both inherited from ElementBase2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class BordersList extends ElementBase2 {
    /**
     * One name table serves both attributes and children; the switches below treat index 0 as
     * border and index 1 as count.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable borderNames = new com.aspose.slides.internal.util.FormatNameTable("border", "count");
    private BorderElement2.BorderElementAddDelegate addBorderDelegate;
    private BorderElement2.BorderElementAppendDelegate appendBorderDelegate;
    private List<BorderElement2> borders;
    /**
     * Kept in a long so the full unsigned 32-bit range fits; 4294967295 is the value reset gives
     * it.
     */
    private long count;

    public BordersList() {
        initialize();
    }

    public BordersList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Only the count attribute is kept. Namespace declarations are passed over, and any other
     * attribute is ignored without error. The reader is moved back to the element at the end, so
     * readContent can test isEmptyElement and go on to the children.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnownAttribute = false;
            // First tries the name as the reader reports it; for example count="3" sets count to
            // 3.
            switch (borderNames.indexOf(reader.getName())) {
                case 1:
                    isKnownAttribute = true;
                    // stored as an unsigned 32-bit value
                    count = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
            // Retries with the qualified name from ElementBase2's getQualifiedName, so a count
            // attribute reported under that form still matches.
            if (!isKnownAttribute) {
                String attrPrefix1 = getQualifiedName(reader);
                switch (borderNames.indexOf(attrPrefix1)) {
                    case 1:
                        count = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Starting state before any parse is an unset count and an empty list, so a borders
        // element read without a count attribute writes none back.
        count = 4294967295L;
        borders = new List<BorderElement2>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        label26:
        for (boolean skipped = false; skipped && !reader.isEof() || reader.read(); ) {
            skipped = false;
            if (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) {
                if (reader.getNodeType() != 1)
                    continue;
                // A border child is parsed by BorderElement2's reader constructor and appended, so
                // document order is kept; the loop then reads on from where that constructor left
                // the reader.
                switch (borderNames.indexOf(reader.getLocalName())) {
                    case 0:
                        BorderElement2 border = new BorderElement2(reader);
                        borders.addItem(border);
                        continue label26;
                }
                // Any other start tag is skipped together with its whole subtree.
                reader.skip();
                skipped = true;
                continue;
            }
            break;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementTagFullName) {
        writer.writeStartElement(prefix, elementTagFullName, null);
        long tempUInt;
        // 0xFFFFFFFF marks an unset count
        if (((tempUInt = count) & 0xFFFFFFFFL) != 4294967295L)
            writer.writeAttribute("count", com.aspose.slides.ms.System.Xml.XmlConvert.toString(tempUInt));
        // Each border writes itself as ssml:border, in list order.
        Iterator<BorderElement2> iterator = borders.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeContent("ssml", writer, "border");
        } finally {
            // The iterator is disposed in the finally block only when it implements IDisposable,
            // so disposal still happens if a border's writeContent throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate only reports an identifier string; this class keeps both in fields and
        // does not invoke them.
        addBorderDelegate = new BorderElement2.BorderElementAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AddBorderInternal()";
            }
        };
        appendBorderDelegate = new BorderElement2.BorderElementAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AppendBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
            }
        };
    }

    /**
     * Delegate types that name the border add and append operations; AppendBorderDelegate also
     * receives the owning list.
     */
    public static abstract class AddBorderDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public static abstract class AppendBorderDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract void invoke(BordersList owner);
    }
}
