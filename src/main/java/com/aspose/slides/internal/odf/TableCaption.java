/*
 * Reads and writes a table caption element: its table:title and table:display attributes plus an
 * ordered list of paragraph children, each parsed by OdfTextElementParser. readContent first takes
 * the attributes, then walks the children until the caption's own end tag, keeping each p element
 * and skipping any other. writeContent emits each attribute only when it is set, then writes every
 * kept paragraph as text:p in read order. The two delegate fields only carry identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableCaption extends ElementBase {
    /**
     * The positions matter: 0 is the p child, and 1 and 2 are the title and display attributes.
     * readAttributes and readContent switch on these indexes, so reordering the names breaks both.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable childAndAttributeNames = new com.aspose.slides.internal.util.FormatNameTable("p", "table:title", "table:display");
    private String titleField;
    private com.aspose.slides.Collections.Generic.List<OdfTextElementParser> pField;
    /**
     * False after reset; writeContent emits table:display only when this is true.
     */
    private boolean displayField;
    private OdfTextElementParser.ElementFactory pAdderField;
    private OdfTextElementParser.ContentHandler pAppenderField;

    public TableCaption() {
        initialize();
    }

    public TableCaption(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is matched first by the name the reader reports and, failing that, by the
     * name getQualifiedName returns. Attributes with the xmlns prefix are namespace declarations
     * and are skipped, and unknown ones are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int num = childAndAttributeNames.indexOf(reader.getName());
            boolean attributeProcessed;
            switch (num) {
                case 1:
                    titleField = reader.getValue();
                    attributeProcessed = true;
                    break;
                case 2:
                    displayField = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    attributeProcessed = true;
                    break;
                default:
                    attributeProcessed = false;
                    break;
            }
            if (attributeProcessed) {
                continue;
            }
            switch (childAndAttributeNames.indexOf(getQualifiedName(reader))) {
                case 1:
                    titleField = reader.getValue();
                    break;
                case 2:
                    displayField = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so readContent can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        displayField = false;
        pField = new com.aspose.slides.Collections.Generic.List<OdfTextElementParser>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before readAttributes moves the reader, so the loop below can recognise this
        // caption's own end tag.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the following node
        boolean skipped = false;
        for (;;) {
            // When the last step was a skip, the current node has not been examined yet, so read
            // is not called again; otherwise the node right after a skipped element would be
            // passed over.
            if (!(skipped && !reader.isEof() || reader.read())) {
                return;
            }

            skipped = false;

            // node type 15: end element, 1: element
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
                return;
            }
            switch (reader.getNodeType()) {
                case 1:
                    switch (childAndAttributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // The parser is built straight from the reader, and pField keeps the
                            // paragraphs in document order.
                            OdfTextElementParser newElem40 = new OdfTextElementParser(reader);

                            pField.addItem(newElem40);
                            break;
                        default:
                            // Any other child is passed over together with all its content.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String localNamespaceAlias, final com.aspose.slides.internal.xml.XmlWriter writer, final String elementName) {
        writer.startElement(localNamespaceAlias, elementName, null);
        // table:title is written only when a title was read.
        String titleLocal = titleField;
        if (titleLocal != null) {
            writer.writeAttribute("table:title", titleLocal);
        }

        boolean displayLocal = displayField;
        if (displayLocal) {
            // Reached only when displayLocal is true, so the value written is always "true".
            writer.writeAttribute("table:display", displayLocal ? "true" : "false");
        }

        // Paragraphs go out as text:p in the order they were read.
        Iterator iterator = pField.iterator();
        try {
            while (iterator.hasNext()) {
                ((OdfTextElementParser) iterator.next()).writeContent("text", writer, "p");
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if writing a paragraph
            // throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    @Override
    @SuppressWarnings("all")
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates only report an identifier string; nothing in this class invokes them.
        pAdderField = new OdfTextElementParser.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AddPInternal()";
            }
        };

        pAppenderField = new OdfTextElementParser.ContentHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class Adder extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class ChildAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ChildAppender extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
