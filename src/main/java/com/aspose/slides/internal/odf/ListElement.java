package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list of a text (text:list): its list style (text:style-name), how its numbering continues
 * (text:continue-numbering, text:continue-list), its xml:id, an optional header (text:list-header)
 * and its items (text:list-item) in document order.
 */
public class ListElement extends ElementBase {
    private static final FormatNameTable attributeNames = new FormatNameTable("text:style-name",
            "text:continue-numbering", "text:continue-list", "xml:id");
    private static final FormatNameTable childNames = new FormatNameTable("list-header", "list-item");

    private String styleName;
    private String continueNumbering;
    private String continueList;
    private String id;
    private ListItemContent listHeader;
    private List<ListItemElement> listItems;
    private ListItemContent.ListItemContentProvider headerFactory;
    private ListItemElement.ListItemFactory itemFactory;

    public ListElement() {
        initialize();
    }

    public ListElement(XmlReader reader) {
        load(reader);
    }

    /** Gives the list a new empty header, replacing any header it had, and returns it. */
    private ListItemContent addListHeader() {
        listHeader = new ListItemContent();
        return listHeader;
    }

    /** Appends a new empty item and returns it. */
    private ListItemElement addListItem() {
        ListItemElement item = new ListItemElement();
        listItems.addItem(item);
        return item;
    }

    @Override
    protected void reset() {
        listItems = new List<ListItemElement>();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        headerFactory = new ListItemContent.ListItemContentProvider() {
            @Override
            public ListItemContent create() {
                return addListHeader();
            }
        };
        itemFactory = new ListItemElement.ListItemFactory() {
            @Override
            public ListItemElement create() {
                return addListItem();
            }

            @Override
            public String getDelegateId() {
                return "ListElement.addListItem()";
            }
        };
    }

    /**
     * Each attribute is matched by its written name, then by its name under the standard prefix.
     * Namespace declarations and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0) {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            switch (index) {
                case 0:
                    styleName = reader.getValue();
                    break;
                case 1:
                    continueNumbering = reader.getValue();
                    break;
                case 2:
                    continueList = reader.getValue();
                    break;
                case 3:
                    id = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Reads the attributes, the header (a second header replaces the first) and the items; other
     * child elements are skipped with their subtrees.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    listHeader = new ListItemContent(reader);
                    break;
                case 1:
                    listItems.addItem(new ListItemElement(reader));
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /** Writes the attributes that are set, the header when there is one, then the items in order. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (styleName != null) {
            writer.writeAttribute("text:style-name", styleName);
        }
        if (continueNumbering != null) {
            writer.writeAttribute("text:continue-numbering", continueNumbering);
        }
        if (continueList != null) {
            writer.writeAttribute("text:continue-list", continueList);
        }
        if (id != null) {
            writer.writeAttribute("xml:id", id);
        }
        if (listHeader != null) {
            listHeader.writeContent("text", writer, "list-header");
        }
        for (int i = 0; i < listItems.getCount(); i++) {
            listItems.get_Item(i).writeContent("text", writer, "list-item");
        }
        writer.writeEndElement();
    }

    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    public final String getContinueNumbering() {
        return continueNumbering;
    }

    public final void setContinueNumbering(String value) {
        continueNumbering = value;
    }

    /** The header, or null when the list has none. */
    public final ListItemContent getListHeader() {
        return listHeader;
    }

    public final ListItemElement[] getListItems() {
        return listItems.toArray(new ListItemElement[0]);
    }

    /** Adds a header to the list (replacing any it had) and returns it. */
    public final ListItemContent.ListItemContentProvider getElementFactory() {
        return headerFactory;
    }

    /** Appends an item to the list and returns it. */
    public final ListItemElement.ListItemFactory getItemFactory() {
        return itemFactory;
    }

    /** The list items in order, as getListItems (the name callers use). */
    public final ListItemElement[] getItems() {
        return getListItems();
    }

    /** Sets the style name of the list (text:style-name), as setStyleName does (the name the bullet writer uses). */
    public final void addItem(String styleName) {
        setStyleName(styleName);
    }

    /** The header of the list, which holds its bullet paragraphs, as getListHeader (the name callers use); null when the list has none. */
    public final ListItemContent getBullet() {
        return getListHeader();
    }
}
