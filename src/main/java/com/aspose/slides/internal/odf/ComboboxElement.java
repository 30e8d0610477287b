/*
 * Holds the attributes and children of a combobox form control, reading them from an XmlReader and
 * writing them back through an XmlWriter. Reading starts in readContent, which first hands the
 * element's attributes to readAttributes. It then walks the child nodes, building a
 * PropertiesElement, an EventListenersElement or an ItemElement for each known child and skipping
 * the rest, until it reaches the end tag whose local name matches the start tag. reset sets the
 * defaults that writeContent later compares against, so an attribute left at its default is
 * omitted on output. Attribute lookups and child lookups share one name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class ComboboxElement extends ElementBase {
    /**
     * Child element names sit at indexes 0 to 2 and prefixed attribute names at 3 to 22. The
     * switches in readAttributes and readContent depend on these positions, so inserting or
     * reordering an entry shifts every case number after it.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable(
        "properties", "event-listeners", "item", "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:current-value", "form:disabled", "form:dropdown", "form:max-length", "form:printable",
            "form:readonly", "form:size", "form:tab-index", "form:tab-stop", "form:title", "form:value",
            "form:convert-empty-to-null", "form:data-field", "form:list-source", "form:list-source-type",
            "form:auto-complete");

    private String value;
    private boolean dropdown;
    /**
     * Held as a long so that an unsigned 32-bit value fits; 0xFFFFFFFF, set by reset, marks it as
     * not given and keeps it out of the output.
     */
    private long maxLength;
    private boolean convertEmptyToNull;
    private boolean printable;
    private String dataField;
    private String listSource;
    private String name;
    private PropertiesElement properties;
    private boolean readonly;
    /**
     * Set to 0 by reset and omitted on output when 0; other values come from ListSourceTypes.parse
     * and go back out through ListSourceTypes.format.
     */
    private int listSourceType;
    /**
     * Tri-state: -1 after reset means absent, 1 is written as true, and any other value is written
     * as false.
     */
    private byte autoComplete;

    private String controlId;
    /**
     * Uses the same not-given marker 0xFFFFFFFF as maxLength.
     */
    private long size;
    private String controlImplementation;
    private EventListenersElement eventListeners;
    private String xformsBind;
    /**
     * Set to 0 by reset, and a value of 0 is never written.
     */
    private long tabIndex;
    private String currentValue;
    /**
     * Created in reset and appended to in document order; writeContent emits the items in that
     * same order.
     */
    private List<ItemElement> items;
    private boolean disabled;
    private String title;
    private PropertiesElement.PropertiesAdder propertiesAdder;
    private PropertiesElement.PropertiesSetter propertiesSetter;
    private EventListenersElement.AddEventListenersDelegate eventListenersAdder;
    private EventListenersElement.EventListenersSetter eventListenersSetter;
    private ItemElement.ItemAdder itemAdder;
    private ItemElement.ItemAppender itemAppender;
    private boolean tabStop;

    public ComboboxElement() {
        initialize();
    }

    public ComboboxElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Walks every attribute of the current element and assigns the matching field. Each attribute
     * is tried first by attrLocalName and, only if that finds no case, by getQualifiedName, so
     * either spelling reaches the same field. An attribute matched by neither lookup is ignored,
     * and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader notXmlReader) {
        while (notXmlReader.nextAttribute()) {
            // Namespace declarations carry no control data and are passed over before any lookup.
            if ("xmlns".equals(notXmlReader.attrPrefix()))
                continue;

            // Cleared by the default branch to trigger the second lookup; indexes 0 to 2 also land
            // there, since those are child names.
            boolean resolved = true;
            switch (elementNames.indexOf(notXmlReader.attrLocalName())) {
                case 3:
                    name = notXmlReader.attrValue();
                    break;

                case 4:
                    controlImplementation = notXmlReader.attrValue();
                    break;

                case 5:
                    controlId = notXmlReader.attrValue();
                    break;

                case 6:
                    xformsBind = notXmlReader.attrValue();
                    break;

                case 7:
                    currentValue = notXmlReader.attrValue();
                    break;

                case 8:
                    disabled = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                    break;

                case 9:
                    dropdown = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                    break;

                case 10:
                    // The mask widens the parsed 32-bit pattern to an unsigned long, so the result
                    // lies in 0 to 4294967295. A pattern of all ones, for instance, becomes
                    // 4294967295, which equals the not-given marker and is therefore not written
                    // back.
                    maxLength = XmlConvertOps.readUInt32Bits(notXmlReader.attrValue()) & 0xFFFFFFFFL;
                    break;

                case 11:
                    printable = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                    break;

                case 12:
                    readonly = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                    break;

                case 13:
                    size = XmlConvertOps.readUInt32Bits(notXmlReader.attrValue()) & 0xFFFFFFFFL;
                    break;

                case 14:
                    tabIndex = XmlConvertOps.readUInt32Bits(notXmlReader.attrValue()) & 0xFFFFFFFFL;
                    break;

                case 15:
                    tabStop = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                    break;

                case 16:
                    title = notXmlReader.attrValue();
                    break;

                case 17:
                    value = notXmlReader.attrValue();
                    break;

                case 18:
                    convertEmptyToNull = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                    break;

                case 19:
                    dataField = notXmlReader.attrValue();
                    break;

                case 20:
                    listSource = notXmlReader.attrValue();
                    break;

                case 21:
                    listSourceType = ListSourceTypes.parse(notXmlReader.attrValue());
                    break;

                case 22:
                    autoComplete = parseTriState(notXmlReader.attrValue());
                    break;

                default:
                    resolved = false;
                    break;
            }

            if (!resolved) {
                // Same assignments as the first switch, reached this time through the prefixed
                // name.
                switch (elementNames.indexOf(getQualifiedName(notXmlReader))) {
                    case 3:
                        name = notXmlReader.attrValue();
                        break;

                    case 4:
                        controlImplementation = notXmlReader.attrValue();
                        break;

                    case 5:
                        controlId = notXmlReader.attrValue();
                        break;

                    case 6:
                        xformsBind = notXmlReader.attrValue();
                        break;

                    case 7:
                        currentValue = notXmlReader.attrValue();
                        break;

                    case 8:
                        disabled = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                        break;

                    case 9:
                        dropdown = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                        break;

                    case 10:
                        maxLength = XmlConvertOps.readUInt32Bits(notXmlReader.attrValue()) & 0xFFFFFFFFL;
                        break;

                    case 11:
                        printable = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                        break;

                    case 12:
                        readonly = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                        break;

                    case 13:
                        size = XmlConvertOps.readUInt32Bits(notXmlReader.attrValue()) & 0xFFFFFFFFL;
                        break;

                    case 14:
                        tabIndex = XmlConvertOps.readUInt32Bits(notXmlReader.attrValue()) & 0xFFFFFFFFL;
                        break;

                    case 15:
                        tabStop = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                        break;

                    case 16:
                        title = notXmlReader.attrValue();
                        break;

                    case 17:
                        value = notXmlReader.attrValue();
                        break;

                    case 18:
                        convertEmptyToNull = XmlConvertOps.readBoolean(notXmlReader.attrValue());
                        break;

                    case 19:
                        dataField = notXmlReader.attrValue();
                        break;

                    case 20:
                        listSource = notXmlReader.attrValue();
                        break;

                    case 21:
                        listSourceType = ListSourceTypes.parse(notXmlReader.attrValue());
                        break;

                    case 22:
                        autoComplete = parseTriState(notXmlReader.attrValue());
                        break;

                    default:
                        break;
                }
            }
        }

        // Moves the reader off the last attribute and back onto the element, so readContent can
        // then ask isSelfClosing and read children from the right place.
        notXmlReader.returnToElement();
    }

    @Override
    protected void reset() {
        disabled = false;
        dropdown = false;
        maxLength = 0xFFFFFFFFL;
        printable = true;
        readonly = false;
        size = 0xFFFFFFFFL;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
        listSourceType = 0;
        autoComplete = -1;

        items = new List<ItemElement>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before the reader moves, because the loop stops at the first end tag bearing
        // this name. A self-closing element has no children, so the method returns right after its
        // attributes.
        final String tagName = reader.currentLocalName();

        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        boolean inSkip = false;

        // After a skip the loop condition avoids calling nextNode but still stops once the input
        // has run out; otherwise it advances one node per pass.
        tryAgain:
        while ((inSkip && !reader.hasReachedEnd()) || reader.nextNode()) {
            // after a skip the reader already stands on the next node
            inSkip = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT: // element
                    // This local shadows the name field, which is set only from the form:name
                    // attribute.
                    final String name = reader.currentLocalName();
                    switch (elementNames.indexOf(name)) {
                        case 0:
                            // A repeated properties or event-listeners child replaces the earlier
                            // one, so the last one wins.
                            properties = new PropertiesElement(reader);
                            break;

                        case 1:
                            eventListeners = new EventListenersElement(reader);
                            break;

                        case 2:
                            ItemElement itemElement = new ItemElement(reader);
                            // Items accumulate in the order they appear in the source.
                            items.addItem(itemElement);
                            break;

                        default:
                            // Unknown children, including any whose name matches an attribute
                            // entry at index 3 or above, are skipped together with their subtree.
                            reader.skipSubtree();
                            inSkip = true;
                            continue tryAgain;
                    }
                    continue tryAgain;

                case XmlReaderCore.END_ELEMENT: // end element
                    // End tags with another local name are passed over; only the matching one ends
                    // the read, and the reader is left standing on it.
                    if (StringOps.textEquals(reader.currentLocalName(), tagName))
                        return;
                    continue tryAgain;

                // Every other node type is ignored.
                default:
                    continue tryAgain;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // Optional string attributes are written only when non-null; form:id, form:current-value
        // and form:value are written on every call.
        if (name != null)
            writer.writeAttribute("form:name", name);

        if (controlImplementation != null)
            writer.writeAttribute("form:control-implementation", controlImplementation);

        writer.writeAttribute("form:id", controlId);

        if (xformsBind != null)
            writer.writeAttribute("xforms:bind", xformsBind);

        writer.writeAttribute("form:current-value", currentValue);

        // Each flag is written only when it differs from its reset default, so the conditional
        // text always yields the non-default value, which here is true.
        if (disabled)
            writer.writeAttribute("form:disabled", disabled ? "true" : "false");

        if (dropdown)
            writer.writeAttribute("form:dropdown", dropdown ? "true" : "false");

        // The not-given marker is left out. For example, a maxLength of 20 writes form:max-length
        // as 20, while the reset value writes nothing.
        if ((maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttribute("form:max-length", XmlConvertOps.longText(maxLength));

        // printable and tabStop default to true, so each is written only as false.
        if (!printable)
            writer.writeAttribute("form:printable", printable ? "true" : "false");

        if (readonly)
            writer.writeAttribute("form:readonly", readonly ? "true" : "false");

        if ((size & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttribute("form:size", XmlConvertOps.longText(size));

        // A tab index of 0, the reset value, is omitted.
        if ((tabIndex & 0xFFFFFFFFL) != 0L)
            writer.writeAttribute("form:tab-index", XmlConvertOps.longText(tabIndex));

        if (!tabStop)
            writer.writeAttribute("form:tab-stop", tabStop ? "true" : "false");

        if (title != null)
            writer.writeAttribute("form:title", title);

        writer.writeAttribute("form:value", value);

        if (convertEmptyToNull)
            writer.writeAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");

        if (dataField != null)
            writer.writeAttribute("form:data-field", dataField);

        if (listSource != null)
            writer.writeAttribute("form:list-source", listSource);

        if (listSourceType != 0)
            writer.writeAttribute("form:list-source-type", ListSourceTypes.format(listSourceType));

        // autoComplete 1 writes true, 0 writes false, and -1 writes nothing.
        if (autoComplete != -1)
            writer.writeAttribute("form:auto-complete", autoComplete == 1 ? "true" : "false");

        // The properties child is written with prefix form and the event listeners with prefix
        // office, each under a fixed tag name.
        if (properties != null)
            properties.writeContent("form", writer, "properties");

        if (eventListeners != null)
            eventListeners.writeContent("office", writer, "event-listeners");

        // The iterator is disposed in the finally block when it implements IDisposable, so
        // disposal still happens if writing an item throws.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext())
                ((ItemElement) iterator.next()).writeContent("form", writer, "item");
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Closes the element opened by the first writeStartElement; every attribute and child has
        // to be written before this call.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {}

    @Override
    protected void initDelegates() {
        propertiesAdder = new PropertiesElement.PropertiesAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddPropertiesInternal()";
            }
        };
        propertiesSetter = new PropertiesElement.PropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        eventListenersAdder = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddEventListenersInternal()";
            }
        };
        eventListenersSetter = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        itemAdder = new ItemElement.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddItemInternal()";
            }
        };
        itemAppender = new ItemElement.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AppendItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ItemElementData)";
            }
        };
    }
}
