/*
 * Represents a parameter element with two attributes: a type, stored as an int code, and a string
 * value. The type is converted through DiagramAttributeNames in both directions, from name to code
 * when reading and back to name when writing. Child elements are not kept; readContent passes over
 * any it meets.
 */
package com.aspose.slides.internal.odf;

public class ParamElement extends ElementBase {
    /**
     * Index 0 is "type" and index 1 is "val"; the switches in readAttributes depend on this order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("type", "val");

    public ParamElement() {
        initialize();
    }

    public ParamElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is matched first by its plain name and then, if that fails, by its qualified
     * name; namespace declarations are passed over.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributeNames.getIndex(reader.getName())) {
                case 0:
                    // The attribute text is stored as a code, and writeContent turns it back into
                    // a name with getAttributeName.
                    type = DiagramAttributeNames.getAttributeIndex(reader.getValue());
                    handled = true;
                    break;

                case 1:
                    value = reader.getValue();
                    handled = true;
                    break;

                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeNames.getIndex(getQualifiedName(reader))) {
                    case 0:
                        type = DiagramAttributeNames.getAttributeIndex(reader.getValue());
                        break;

                    case 1:
                        value = reader.getValue();
                        break;

                }
            }
        }
        // Moves the reader back to the element so readContent can test isEmptyElement on it.
        reader.moveToElement();
    }

    /**
     * Holds 0 after reset until a "type" attribute is read.
     */
    private int type;

    @Override
    protected void reset() {
        type = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String end = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has nothing more to read, so returning here keeps read() from
        // consuming the next sibling.
        if (reader.isEmptyElement()) return;
        // read() is called only when no element was skipped just before
        nextNode:
        while (true) {
            for (boolean skip = false;
                 (skip && !reader.isEof() || reader.read())
                         && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), end));
                 skip = true) {
                // Nodes of any type other than 1 restart the outer loop, which fetches the next
                // node with read().
                if (reader.getNodeType() != 1) continue nextNode;
                attributeNames.getIndex(reader.getLocalName());
                // Every child element is passed over together with its subtree; the for update
                // then sets skip so the node that skip() already moved to is not read past.
                reader.skip();
            }
            return;
        }
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Both attributes are written on every call, with no check against a default value.
        writer.writeAttributeString("type", DiagramAttributeNames.getAttributeName(type));
        writer.writeAttributeString("val", value);
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    private String value;

    public final int getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    public static abstract class ElementFactory extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public static abstract class ElementHandler extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }
}
