/*
 * Carries four style-name attributes for a table style element, two in the table namespace and two
 * in the text namespace. readContent stores the attributes it recognises and then skips every
 * child element. writeContent writes all four attributes in a fixed order, and each must be set
 * beforehand, because a debug assertion checks it before the write.
 */
package com.aspose.slides.internal.odf;


public class TableStyleProperties extends ElementBase {
    /**
     * Each index matches one field: 0 tableStyleName, 1 tableParagraphStyleName, 2 textStyleName,
     * 3 textParagraphStyleName.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable styleAttributeNames = new com.aspose.slides.internal.util.FormatNameTable("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;

    public TableStyleProperties() {
        initialize();
    }

    public TableStyleProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Attributes are matched by the name the reader reports and then by getQualifiedName. xmlns
     * declarations are skipped, and unrecognised attributes leave no trace.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int num = styleAttributeNames.indexOf(reader.getName());
            boolean attributeProcessed;
            switch (num) {
                case 0:
                    tableStyleName = reader.getValue();
                    attributeProcessed = true;
                    break;
                case 1:
                    tableParagraphStyleName = reader.getValue();
                    attributeProcessed = true;
                    break;
                case 2:
                    textStyleName = reader.getValue();
                    attributeProcessed = true;
                    break;
                case 3:
                    textParagraphStyleName = reader.getValue();
                    attributeProcessed = true;
                    break;
                default:
                    attributeProcessed = false;
                    break;
            }
            if (attributeProcessed) {
                continue;
            }
            switch (styleAttributeNames.indexOf(getQualifiedName(reader))) {
                case 0:
                    tableStyleName = reader.getValue();
                    break;
                case 1:
                    tableParagraphStyleName = reader.getValue();
                    break;
                case 2:
                    textStyleName = reader.getValue();
                    break;
                case 3:
                    textParagraphStyleName = reader.getValue();
                    break;
            }
        }
        // Returns the reader to the element so readContent can check for emptiness and walk the
        // children.
        reader.moveToElement();
    }

    @Override
    @SuppressWarnings("all")
    protected void reset() {
    }

    @Override
    @SuppressWarnings("all")
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before the attributes move the reader, so the loop ends at this element's own
        // end tag.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the following node
        boolean skipped = false;
        for (;;) {
            // read runs only when nothing was just skipped, since skip already leaves the reader
            // on an unprocessed node.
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
                    // Every child element, whatever its name, is consumed whole and ignored, so
                    // this element carries data only in its attributes.
                    styleAttributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String localNamespaceAlias, final com.aspose.slides.internal.xml.XmlWriter writer, final String elementName) {
        writer.startElement(localNamespaceAlias, elementName, null);
        // All four names are required: each is asserted non-null before it is written, and within
        // this class only readAttributes sets them.
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
        writer.writeAttribute("table:style-name", tableStyleName);
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        writer.writeAttribute("table:paragraph-style-name", tableParagraphStyleName);
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
        writer.writeAttribute("text:style-name", textStyleName);
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        writer.writeAttribute("text:paragraph-style-name", textParagraphStyleName);
        writer.endElement();
    }

    @Override
    @SuppressWarnings("all")
    protected void createChildren() {
    }

    @Override
    @SuppressWarnings("all")
    protected void initDelegates() {
    }

    public final String getTableStyleName() {
        return this.tableStyleName;
    }

    public final String getTextStyleName() {
        return this.textStyleName;
    }

    public abstract static class AttributeSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class AttributeAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
