/*
 * Holds one vector child, as VectorValue does. readContent keeps the VectorData parsed from a
 * child named vector and skips all other children. writeContent wraps that data in this element's
 * tag and writes it as vt:vector. createChildren provides an empty VectorData, which getVector
 * returns.
 */
package com.aspose.slides.internal.odf;

public class VectorValueExt extends ElementBase2 {
    private static final com.aspose.slides.internal.util.FormatNameTable vectorNames = new com.aspose.slides.internal.util.FormatNameTable("vector");
    private VectorData vector;

    public VectorValueExt() {
        initialize();
    }

    public VectorValueExt(com.aspose.slides.ms.System.Xml.XmlReader reader) {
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
        label18:
        for (boolean skipped = false; skipped && !reader.isEof() || reader.read(); ) {
            skipped = false;
            if (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) {
                if (reader.getNodeType() != 1)
                    continue;
                switch (vectorNames.indexOf(reader.getLocalName())) {
                    case 0:
                        vector = new VectorData(reader);
                        continue label18;
                }
                // Unknown start tags are skipped with their subtree, and skipped prevents reading
                // one node too far on the next pass.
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
        // Requires vector to be non-null, whether from createChildren or from parsing; the vt
        // prefix is fixed regardless of the prefix given for this element.
        vector.writeContent("vt", writer, "vector");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        vector = new VectorData();
    }

    @Override
    protected void initDelegates() {
    }

    public final VectorData getVector() {
        return vector;
    }

    public static abstract class VectorExtDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Factory delegate type whose create returns a new VectorValueExt.
     */
    public static abstract class VectorExtFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract VectorValueExt create();
    }
}
