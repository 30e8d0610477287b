/*
 * Reads and writes a math paragraph and the two nested types it uses. Each readContent walks the
 * children of its element up to that element's end tag, passes known children to their own reader
 * constructors and skips the rest. JustificationData reads its m:val attribute before its
 * children. When writing, the paragraph puts its properties before its math zones, so they come
 * first even if the input had them later. Children are written under the m prefix, whatever prefix
 * the caller gives for the paragraph itself.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math paragraph (m:oMathPara): its properties (m:oMathParaPr, with the justification m:jc) and
 * the math zones (m:oMath) it holds, in document order. Other children are skipped.
 */
public class OMathParaElement extends ElementBase {
    /**
     * Index 0 selects the properties and index 1 a math zone; any other name reaches the default
     * branch of readContent.
     */
    private static final FormatNameTable childNames = new FormatNameTable("oMathParaPr", "oMath");

    private ParaProperties paraProperties;
    /**
     * Math zones in the order read or added; reset rebuilds only this list.
     */
    private List<MathElement> elements;

    public OMathParaElement() {
        initialize();
    }

    public OMathParaElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
        elements = new List<MathElement>();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        // An empty element such as <m:oMathPara/> has no end tag to wait for, so reading stops
        // here.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // When skipped is set, the loop tests the node that skip() landed on instead of reading
        // past it; at the end of input it falls back to read(), which ends the loop.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // Node type 15 is an end tag (XmlNodeType.EndElement); only the one whose name matches
            // this element ends the loop.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            // Type 1 is an element start; text, whitespace and comments are passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A second m:oMathParaPr replaces the first.
                    paraProperties = new ParaProperties(reader);
                    break;
                case 1:
                    elements.addItem(new MathElement(reader));
                    break;
                default:
                    reader.skip();
                    // Skipped children are not kept, so they are missing when the paragraph is
                    // written back.
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (paraProperties != null) {
            // Written only when present; setParaProperties(null) drops it from the output.
            paraProperties.writeContent("m", writer, "oMathParaPr");
        }
        for (int i = 0; i < elements.getCount(); i++) {
            elements.get_Item(i).writeContent("m", writer, "oMath");
        }
        writer.writeEndElement();
    }

    /** The paragraph properties, or null when the paragraph has none. */
    public final ParaProperties getParaProperties() {
        return paraProperties;
    }

    public final void setParaProperties(ParaProperties value) {
        paraProperties = value;
    }

    public final MathElement[] getElements() {
        return elements.toArray(new MathElement[0]);
    }

    /** Appends a new empty math zone and returns it. */
    public final MathElement addElement() {
        MathElement element = new MathElement();
        elements.addItem(element);
        return element;
    }

    /**
     * The properties of a math paragraph (m:oMathParaPr): its justification (m:jc), absent until
     * read or set. Other children are skipped.
     */
    public static class ParaProperties extends ElementBase {
        private static final FormatNameTable propertyNames = new FormatNameTable("jc");

        private JustificationData justificationData;

        public ParaProperties() {
            initialize();
        }

        public ParaProperties(XmlReader reader) {
            load(reader);
        }

        @Override
        protected void reset() {
        }

        @Override
        protected void createChildren() {
        }

        @Override
        protected void initDelegates() {
        }

        @Override
        protected void readContent(XmlReader reader) {
            String elementName = reader.getLocalName();
            // Same stop as in the paragraph: an empty element has no children or end tag to read.
            if (reader.isEmptyElement()) {
                return;
            }
            // after skip() the reader already stands on the next node
            boolean skipped = false;
            while ((skipped && !reader.isEof()) || reader.read()) {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }
                skipped = false;
                if (reader.getNodeType() != 1) {
                    continue;
                }
                // Only m:jc is read, and a second one replaces the first; other properties are
                // skipped and so are not written back.
                if (propertyNames.indexOf(reader.getLocalName()) == 0) {
                    justificationData = new JustificationData(reader);
                } else {
                    reader.skip();
                    skipped = true;
                }
            }
        }

        @Override
        public void writeContent(String prefix, XmlWriter writer, String localName) {
            writer.writeStartElement(prefix, localName, null);
            if (justificationData != null) {
                // jc takes the prefix this element was written with, and the paragraph passes m.
                justificationData.writeContent(prefix, writer, "jc");
            }
            writer.writeEndElement();
        }

        public final JustificationData getJustificationData() {
            return justificationData;
        }

        public final void setJustificationData(JustificationData value) {
            justificationData = value;
        }
    }

    /**
     * The justification of a math paragraph (m:jc): its m:val (left, right, center or
     * centerGroup), as written.
     */
    public static class JustificationData extends ElementBase {
        /**
         * Holds the prefixed name, so it matches when the attribute is written as m:val or when
         * getQualifiedName gives it in that form.
         */
        private static final FormatNameTable attributeNames = new FormatNameTable("m:val");

        private String value;

        public JustificationData() {
            initialize();
        }

        public JustificationData(XmlReader reader) {
            load(reader);
        }

        @Override
        protected void reset() {
        }

        @Override
        protected void createChildren() {
        }

        @Override
        protected void initDelegates() {
        }

        @Override
        protected void readContent(XmlReader reader) {
            // The name is taken before moving to the attributes, because on an attribute node
            // getLocalName gives the attribute's name.
            String elementName = reader.getLocalName();
            while (reader.moveToNextAttribute()) {
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }
                if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0) {
                    value = reader.getValue();
                }
            }
            // Back on the element node, because isEmptyElement is false while the reader stands on
            // an attribute.
            reader.moveToElement();
            if (reader.isEmptyElement()) {
                return;
            }
            // after skip() the reader already stands on the next node
            boolean skipped = false;
            while ((skipped && !reader.isEof()) || reader.read()) {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }
                skipped = false;
                // Any child of m:jc is skipped together with its subtree and is not kept.
                if (reader.getNodeType() == 1) {
                    reader.skip();
                    skipped = true;
                }
            }
        }

        @Override
        public void writeContent(String prefix, XmlWriter writer, String localName) {
            writer.writeStartElement(prefix, localName, null);
            if (value != null) {
                // Written with the name m:val as given; nothing is written when no value was read
                // or set.
                writer.writeAttribute("m:val", value);
            }
            writer.writeEndElement();
        }

        public final String getValue() {
            return value;
        }

        public final void setValue(String value) {
            this.value = value;
        }
    }
}
