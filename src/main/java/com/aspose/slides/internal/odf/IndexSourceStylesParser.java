package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Holds a text:outline-level attribute and the list of index-source-style children, which are
 * written back in the order they were read.
 */
public class IndexSourceStylesParser extends ElementBase {
    /**
     * One table serves both purposes: index 0 is a child element name and index 1 an attribute
     * name. The attribute switches react only to 1, and the element switch only to 0.
     */
    private final static com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("index-source-style", "text:outline-level");
    public IndexSourceStylesParser() {
        initialize();
    }

    public IndexSourceStylesParser(XmlReader reader) {
        load(reader);
    }

    private com.aspose.slides.Collections.Generic.List<IndexSourceStyleParser> indexSourceStyles;

    private long outlineLevel;

    private IndexSourceStyleParser.IndexSourceStyleAdder indexSourceStyleAdder;

    private IndexSourceStyleParser.IndexSourceStyleAppender indexSourceStyleAppender;

    private void readAttributes(XmlReader reader) {
        while (reader.aG_()) {
            if ("xmlns".equals(reader.void__2())) continue;
            boolean processed = false;
            switch (attributeNames.getIndex(reader.goto__2())) {
                case 1:
                    processed = true;
                    // Only the low 32 bits are kept, as an unsigned value, so a parsed -1 becomes
                    // 4294967295.
                    this.outlineLevel = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(reader.catch__2()) & 0xFFFFFFFFL;
                    break;
            }
            if (!processed) {
                switch (attributeNames.getIndex(getQualifiedName(reader))) {
                    case 1:
                        this.outlineLevel = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(reader.catch__2()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.aH_();
        return;
    }

    @Override
    protected void reset() {
        // The list is created here, and both parseContent and writeContent depend on it being
        // non-null.
        this.indexSourceStyles = new com.aspose.slides.Collections.Generic.List<IndexSourceStyleParser>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elemName = reader.long__2();

        readAttributes(reader);
        if (reader.float__2())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.while__2() || reader.aI_())
                && (reader.else__2() != 15 || !com.aspose.slides.ms.System.StringOps.new__5(reader.long__2(), elemName))) {
            skipped = false;
            switch (reader.else__2()) {
                case 1:
                    switch (attributeNames.getIndex(reader.long__2())) {
                        case 0:
                            // Each child is parsed by its own parser, which consumes it, and it is
                            // appended in document order.
                            com.aspose.slides.internal.odf.IndexSourceStyleParser indexSourceStyle = new com.aspose.slides.internal.odf.IndexSourceStyleParser(reader);
                            this.indexSourceStyles.addItem(indexSourceStyle);
                            break;
                        default:
                            reader.import__2();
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

        // The outline level is always written, as 0 if the attribute was never read.
        writer.writeAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlConvertOps.if__15(outlineLevel));

        Iterator iterator = indexSourceStyles.iterator();
        try {
            while (iterator.hasNext()) {
                ((IndexSourceStyleParser) iterator.next()).writeContent("text", writer, "index-source-style");
            }
        } finally {
            // Runs in finally so disposal happens even if a child write throws, and only when the
            // iterator implements IDisposable.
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
               // These delegate objects carry only an id and override nothing else.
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

    /**
     * Empty delegate base with no members of its own.
     */
    public static abstract class IndexSourceStylesAppender extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    /**
     * Empty delegate base with no members of its own.
     */
    public static abstract class IndexSourceStylesAdder extends com.aspose.slides.ms.System.SimpleDelegate {
    }
}
