/*
 * Holds a description element: an optional text:description attribute and the text inside it, read
 * from XML and written back. readContent reads the attribute, then appends every text and
 * whitespace node directly in the body to extraText, skipping all child elements along with their
 * content. writeContent writes the attribute and then the gathered text, each only when it is
 * non-null.
 */
package com.aspose.slides.internal.odf;

public class DescriptionElement extends ElementBase2 {
    private String description;
    /**
     * Concatenation of the body's direct text nodes in document order; it stays null when the body
     * has none.
     */
    private String extraText;


    public DescriptionElement() {
        initialize();
    }

    public DescriptionElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * The only recognised attribute is text:description, matched by its written name or else by
     * the name from getQualifiedName; xmlns declarations are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean linescompleted = false;
            switch (attributeTable.indexOf(reader.getName())) {
                case 0: {
                    description = reader.getValue();
                    linescompleted = true;
                    break;
                }
            }
            if ((!linescompleted)) {
                switch (attributeTable.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        description = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves back to the element so that isEmptyElement in readContent tests the element.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before the attribute walk; the closing tag with this local name ends the loop.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean advanced = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((advanced && !reader.isEof() || reader.read())) {
            advanced = false;
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;
            else {
                if (reader.getNodeType() == 1) {
                    // The table holds only an attribute name, so every child element falls to
                    // default and is skipped with its subtree. For a body "ab<x>cd</x>ef",
                    // extraText becomes "abef".
                    switch (attributeTable.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            advanced = true;
                            break;
                        }
                    }
                } else if ((reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14))
                    extraText = com.aspose.slides.ms.System.StringHelper.append(extraText, reader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);
        // Both parts are optional: with neither set, this writes an empty element.
        if (description != null)
            writer.writeAttribute("text:description", description);
        if (extraText != null)
            writer.writeString(extraText);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    private static final com.aspose.slides.internal.util.FormatNameTable attributeTable = new com.aspose.slides.internal.util.FormatNameTable("text:description");
}
