/*
 * Models one subtotal rule, made of the number of the field to group by plus an ordered list of
 * SubtotalField children. readContent reads the group-by attribute, builds a SubtotalField from
 * each subtotal-field child and appends it, and skips any other child. writeContent emits the
 * attribute and then each stored field in list order, so the output order matches the read order.
 * Child parsing is handed entirely to SubtotalField's reader constructor, which works on the same
 * reader position.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;

public class SubtotalRule extends ElementBase {

    /**
     * One table serves both lookups: index 0 is the child element's local name and index 1 the
     * attribute, so the attribute switches test only 1 and the child switch tests only 0.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("subtotal-field",
            "table:group-by-field-number");

    public SubtotalRule() {
        initialize();
    }

    public SubtotalRule(XmlReader reader) {
        load(reader);
    }

    /**
     * Children in document order; reset creates the list empty so readContent and writeContent can
     * use it without a null check.
     */
    private List<SubtotalField> subtotalFields;

    /**
     * Unsigned 32-bit group-by field number, masked into a long on read.
     */
    private long groupByFieldNumber;

    @Override
    protected void reset() {
        subtotalFields = new List<>();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean parsed = false;
            int id = attributeNames.indexOf(reader.getName());
            switch (id) {
                case 1:
                    // The mask keeps the low 32 bits, so the stored value always lies between 0
                    // and 4294967295.
                    groupByFieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    parsed = true;
                    break;
            }
            if (parsed) {
                continue;
            }
            String sameNSAttrName = getQualifiedName(reader);
            id = attributeNames.indexOf(sameNSAttrName);
            switch (id) {
                case 1:
                    groupByFieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean processed = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        SubtotalField subtotalField = null;
        // after skip() the reader already stands on the next node
        while ((processed && !reader.isEOF()) || reader.read()) {
            processed = false;
            switch (reader.getNodeType()) {
                case 1: {
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // The child reads itself from the current position; continue leaves
                            // processed false, so the next pass calls read to move past where the
                            // child stopped.
                            subtotalField = new SubtotalField(reader);
                            subtotalFields.addItem(subtotalField);
                            continue;
                    }
                    // Unknown child elements are skipped along with their whole subtree.
                    reader.skip();
                    processed = true;
                    break;
                }
                // Only local names are compared, so the prefix of the closing tag is not checked.
                case 15: {
                    if (StringOps.textEquals(reader.getLocalName(), startName))
                        return;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // group-by-field-number is always written, 0 included.
        writer.writeAttribute("table:group-by-field-number", XmlConvert.toString(groupByFieldNumber));
        // Each child is written under the table prefix with the fixed name subtotal-field,
        // whatever prefix it was read with.
        Iterator iterator = subtotalFields.iterator();
        try {
            while (iterator.hasNext()) {
                ((SubtotalField) iterator.next()).writeContent("table", writer, "subtotal-field");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and this runs even if
            // writing a child throws.
            if (TypeChecks.is(iterator, IDisposable.class)) {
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
        // Both delegates are anonymous subclasses of SubtotalField's delegate types and supply
        // only an identifier string.
        addSubtotalFieldDelegate = new SubtotalField.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AddSubtotalFieldInternal()";
            }
        };

        appendSubtotalFieldDelegate = new SubtotalField.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AppendSubtotalFieldInternal(Aspose.Slides."
                        + "PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalFieldElementData)";
            }
        };
    }

    private SubtotalField.AddDelegate addSubtotalFieldDelegate;

    private SubtotalField.AppendDelegate appendSubtotalFieldDelegate;

    public abstract static class AppendDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }

    public abstract static class AddDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }
}
