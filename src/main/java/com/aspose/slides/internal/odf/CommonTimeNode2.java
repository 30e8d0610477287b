/*
 * Wraps a single cTn child. readContent keeps the CommonTimeNode parsed from that child and skips
 * every other child. writeContent writes the node back as p:cTn inside this element's own tag.
 * createChildren supplies an empty node, which getNode exposes.
 */
package com.aspose.slides.internal.odf;

public class CommonTimeNode2 extends ElementBase2 {
    private static final com.aspose.slides.internal.util.FormatNameTable nodeNames = new com.aspose.slides.internal.util.FormatNameTable("cTn");
    private CommonTimeNode node;

    public CommonTimeNode2() {
        initialize();
    }

    public CommonTimeNode2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        label20:
        for (boolean skipped = false; skipped && !reader.isEof() || reader.read(); ) {
            skipped = false;
            if (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) {
                if (reader.getNodeType() != 1)
                    continue;
                switch (nodeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        node = new CommonTimeNode(reader);
                        continue label20;
                }
                // Any other start tag is skipped with its subtree; setting skipped stops the next
                // pass from reading once more.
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
        // Requires node to be set, either by createChildren or by a cTn child read above.
        node.writeContent("p", writer, "cTn");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        node = new CommonTimeNode();
    }

    @Override
    protected void initDelegates() {
    }

    public final CommonTimeNode getNode() {
        return node;
    }
}
