/*
 * Holds one string taken from an element's w:val attribute. On load it reads that attribute and
 * discards any child elements, and on write it emits the element with only that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class ValElement extends ElementBase2 {
    /**
     * Single entry at index 0, so both attribute lookups compare against the text "w:val" and no
     * child name can ever match.
     */
    private static final FormatNameTable valNames = new FormatNameTable("w:val");
    /**
     * Stays null until a matching attribute is read; writeContent asserts that it is set.
     */
    private String value;

    public ValElement() {
        initialize();
    }

    public ValElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Scans every attribute except namespace declarations and keeps the value of the one that
     * matches the table. Other attributes are ignored, and the reader ends back on the element
     * node.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix()))
                continue;
            boolean handled = true;
            // The first lookup uses attrLocalName, and attributeKey is tried only when that lookup
            // fails. A later w:val overwrites an earlier one.
            switch (valNames.indexOf(reader.attrLocalName())) {
                case 0:
                    value = reader.attrValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            // Fall back to the normalized attribute key
            if (!handled)
                switch (valNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        value = reader.attrValue();
                        break;
                }
        }

        reader.returnToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before readAttributes, so the loop can recognise the matching end tag.
        String name = reader.currentLocalName();
        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        partloop:
        for (; ; ) {
            boolean gotChild = false;
            // After a skipped element the reader already stands on the next node
            while ((gotChild && !reader.hasReachedEnd() || reader.nextNode())
                    && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !StringOps.textEquals(reader.currentLocalName(), name))) {
                if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                    continue partloop;
                // The table holds no child names, so every child element goes through skipSubtree
                // and nothing is kept.
                switch (valNames.indexOf(reader.currentLocalName())) {
                    default:
                        reader.skipSubtree();
                        gotChild = true;
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The check runs before the attribute is written; value is null only if no matching
        // attribute was loaded.
        Debug.assertTrue(value != null, "Required property \"W_Val\" is uninitialized.");
        writer.writeAttribute("w:val", value);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Abstract delegate bases that leave only getDelegateId for subclasses to supply.
     */
    public static abstract class ValueListBase extends SimpleDelegate {
        public abstract String getDelegateId();
    }

    public static abstract class ValueTypeBase extends SimpleDelegate {
        public abstract String getDelegateId();
    }
}
