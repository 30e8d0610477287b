package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An item of a list (text:list-item): the content of a list item (see {@link ListItemContent})
 * with the number the item restarts at (text:start-value), the list style that overrides the
 * list's (text:style-override) and its xml:id.
 */
public class ListItemElement extends ListItemContent {
    private static final FormatNameTable attributeNames = new FormatNameTable("text:start-value", "text:style-override", "xml:id");

    private String startValue;
    private String styleOverride;
    private String id;

    public ListItemElement() {
    }

    public ListItemElement(XmlReader reader) {
        super(reader);
    }

    /**
     * Each attribute is matched by its written name, then by its name under the standard prefix.
     * Namespace declarations and unknown attributes are ignored.
     */
    @Override
    protected void readAttributes(XmlReader reader) {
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
                    startValue = reader.getValue();
                    break;
                case 1:
                    styleOverride = reader.getValue();
                    break;
                case 2:
                    id = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void writeAttributes(XmlWriter writer) {
        if (startValue != null) {
            writer.writeAttribute("text:start-value", startValue);
        }
        if (styleOverride != null) {
            writer.writeAttribute("text:style-override", styleOverride);
        }
        if (id != null) {
            writer.writeAttribute("xml:id", id);
        }
    }

    public final String getStartValue() {
        return startValue;
    }

    public final void setStartValue(String value) {
        startValue = value;
    }

    public final String getStyleOverride() {
        return styleOverride;
    }

    public final void setStyleOverride(String value) {
        styleOverride = value;
    }

    /** Adds a new item to a list and returns it. */
    public abstract static class ListItemFactory extends DelegateBase {
        public abstract ListItemElement create();

        public abstract String getDelegateId();
    }
}
