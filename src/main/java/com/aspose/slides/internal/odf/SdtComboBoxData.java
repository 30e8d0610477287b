/*
 * Holds a combo-box element's optional lastValue attribute and its ordered listItem children,
 * reading them from an XmlReader and writing them back with an XmlWriter. readContent first takes
 * the attributes through readAttributes, then turns each listItem child into a ListItem appended
 * to listItems and skips every other child. writeContent emits the element, the attribute when
 * present, and each item in list order. listItems is created by reset, so reset must have run
 * before reading or writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SdtComboBoxData extends ElementBase {
    /**
     * Index 0 is matched against child element names and index 1 against attribute names, so the
     * case numbers below depend on this order.
     */
    private static final FormatNameTable names = new FormatNameTable("listItem", "lastValue");

    private String lastValue;

    private ListItem.AddItemDelegate addItemDelegate;

    private List<ListItem> listItems;

    private ListItem.AppendItemDelegate appendItemDelegate;

    public SdtComboBoxData() {
        initialize();
    }

    public SdtComboBoxData(XmlReader reader) {
        load(reader);
    }

    /**
     * Ignores namespace declarations and stores lastValue when the local name matches, falling
     * back to the qualified name; other attributes are dropped. moveToElement puts the reader back
     * on the element so readContent can test isEmptyElement and read on.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean processed = false;
            switch (names.indexOf(reader.getLocalName())) {
                case 1:
                    lastValue = reader.getValue();
                    processed = true;
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed) {
                continue;
            }

            switch (names.indexOf(getQualifiedName(reader))) {
                case 1:
                    lastValue = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Replaces the list with an empty one, discarding any items read earlier.
        listItems = new List<ListItem>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !reader.canRead() || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), name))) {
            skipped = false;

            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (names.indexOf(reader.getLocalName())) {
                case 0: {
                    // A child whose local name is listItem becomes a ListItem built from the
                    // reader, and items are kept in document order.
                    ListItem value = new ListItem(reader);
                    listItems.addItem(value);
                    break;
                }
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }

    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // An absent attribute stays null and is not written, so a missing value stays missing on
        // output.
        if (lastValue != null) {
            writer.writeAttribute("w:lastValue", lastValue);
        }

        Iterator<ListItem> iter = listItems.iterator();
        try {
            while (iter.hasNext()) {
                ListItem item = iter.next();
                // Items are always written with the w prefix and the name listItem, whatever ns
                // was passed for the outer element.
                item.writeContent("w", writer, "listItem");

            }
        } finally {
            // This runs even when writing an item throws, and it disposes the iterator only if it
            // implements IDisposable.
            if (TypeChecker.isInstanceOf(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addItemDelegate = new ListItem.AddItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtComboBoxElementData.AddListItemInternal()";
            }
        };
        appendItemDelegate = new ListItem.AppendItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtComboBoxElementData.AppendListItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtListItemElementData)";
            }
        };
    }
}
