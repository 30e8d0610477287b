/*
 * Reads an element that has a text:outline-level attribute and a list of index-source-style
 * children, and writes the same shape back. readAttributes fills outlineLevel and reset supplies a
 * fresh list. readContent appends one IndexSourceStyleParser per matching child in document order
 * and skips any other child. writeContent emits the level first and then each stored child under
 * the text prefix. Both readContent and writeContent use the list that reset creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class IndexSourceStylesParser extends ElementBase {
    /**
     * One table serves two lookups: index 0 is matched against child element names and index 1
     * against attribute names. The case numbers in readAttributes and readContent therefore refer
     * to different entries.
     */
    private final static com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("index-source-style", "text:outline-level");
    public IndexSourceStylesParser() {
        initialize();
    }

    public IndexSourceStylesParser(XmlReader reader) {
        load(reader);
    }

    /**
     * Kept in document order; each entry was parsed from its own child element.
     */
    private com.aspose.slides.Collections.Generic.List<IndexSourceStyleParser> indexSourceStyles;

    /**
     * Stays 0 unless the attribute is read, because only readAttributes assigns it.
     */
    private long outlineLevel;

    private IndexSourceStyleParser.IndexSourceStyleAdder indexSourceStyleAdder;

    private IndexSourceStyleParser.IndexSourceStyleAppender indexSourceStyleAppender;

    private void readAttributes(XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) continue;
            boolean processed = false;
            switch (attributeNames.getIndex(reader.attrLocalName())) {
                case 1:
                    processed = true;
                    // The mask keeps the low 32 bits and clears any sign extension, so the stored
                    // value lies in 0..4294967295. For example, a result of int -1 becomes
                    // 4294967295.
                    this.outlineLevel = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(reader.attrValue()) & 0xFFFFFFFFL;
                    break;
            }
            if (!processed) {
                switch (attributeNames.getIndex(getQualifiedName(reader))) {
                    case 1:
                        // This is the same unsigned conversion, reached when the attribute matched
                        // only by its qualified name.
                        this.outlineLevel = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(reader.attrValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.returnToElement();
        return;
    }

    @Override
    protected void reset() {
        // Replacing the list discards entries left from an earlier read, so each read starts from
        // an empty list.
        this.indexSourceStyles = new com.aspose.slides.Collections.Generic.List<IndexSourceStyleParser>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elemName = reader.currentLocalName();

        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (attributeNames.getIndex(reader.currentLocalName())) {
                        case 0:
                            com.aspose.slides.internal.odf.IndexSourceStyleParser indexSourceStyle = new com.aspose.slides.internal.odf.IndexSourceStyleParser(reader);
                            // Duplicate children are kept as separate entries, in the order they
                            // appear.
                            this.indexSourceStyles.addItem(indexSourceStyle);
                            break;
                        default:
                            reader.skipSubtree();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Written unconditionally, so an input without the attribute comes out with a level
        // written from the value 0.
        writer.writeAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlConvertOps.longText(outlineLevel));

        // Each entry is written as text:index-source-style, whatever prefix it had when it was
        // read.
        Iterator iterator = indexSourceStyles.iterator();
        try {
            while (iterator.hasNext()) {
                ((IndexSourceStyleParser) iterator.next()).writeContent("text", writer, "index-source-style");
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if a child write throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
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
               // Both delegates override only getDelegateId, and each returns a fixed identifier
               // string.
               this.indexSourceStyleAdder = new com.aspose.slides.internal.odf.IndexSourceStyleParser.IndexSourceStyleAdder() {
                   @Override
                   public String getDelegateId() {
                       return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AddIndexSourceStyleInternal()";
                   }
               };
               this.indexSourceStyleAppender = new com.aspose.slides.internal.odf.IndexSourceStyleParser.IndexSourceStyleAppender() {
                   @Override
                   public String getDelegateId() {
                       return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AppendIndexSourceStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStyleElementData)";
                   }
               };
    }

    public static abstract class IndexSourceStylesAppender extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    public static abstract class IndexSourceStylesAdder extends com.aspose.slides.ms.System.SimpleDelegate {
    }
}
