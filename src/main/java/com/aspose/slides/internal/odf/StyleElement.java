/*
 * Reads and writes a style element: a set of style:* attributes, any number of typed property
 * children such as paragraph-properties or text-properties, and any number of map children.
 * Property children are kept as ColorChoice entries that pair the element's local name with its
 * parsed object, and that name later picks the cast used to write the object back. One name table
 * drives creation, reading and writing: indices 0 to 10 are property element names, 11 is map, and
 * 12 to 22 are attribute names. Content arrives through readContent or, when built in code,
 * through the factory delegate or addStyleProperties. writeContent writes the attributes, then the
 * properties in list order, then the maps.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * <p>Style element data: style attributes, the different kinds of style
 * properties and the style maps.</p>
 */
public class StyleElement extends ElementBase {
    /**
     * Positions are meaningful: every switch in the class uses these indices, so inserting or
     * reordering an entry shifts every case label.
     */
    private static final FormatNameTable STYLE_ATTRIBUTE_NAMES = new FormatNameTable("chart-properties",
            "graphic-properties",
            "table-cell-properties",
            "paragraph-properties",
            "text-properties",
            "section-properties",
            "ruby-properties",
            "table-properties",
            "table-column-properties",
            "table-row-properties",
            "drawing-page-properties",
            "map",
            "style:name",
            "style:display-name",
            "style:parent-style-name",
            "style:next-style-name",
            "style:list-style-name",
            "style:master-page-name",
            "style:auto-update",
            "style:data-style-name",
            "style:class",
            "style:default-outline-level",
            "style:family");

    /**
     * Exposed through getAddStylePropertiesDelegate and getElementFactory; its invoke forwards to
     * createStyleProperties.
     */
    private ColorChoice.ColorChoiceFactory addStylePropertiesDelegate;
    /**
     * The two map delegates only return fixed identifier strings.
     */
    private StyleConditionParser.AdderDelegate addMapDelegate;
    private StyleConditionParser.SetterDelegate appendMapDelegate;
    private String styleName;
    private String parentStyleName;
    /**
     * Property children in reading or insertion order. Each entry's name must be one of the first
     * eleven table names, or writeContent writes nothing for it.
     */
    private List<ColorChoice> styleProperties;
    private List<StyleConditionParser> maps;
    private String displayName;
    private String nextStyleName;
    private String listStyleName;
    private String masterPageName;
    private boolean autoUpdate;
    private String dataStyleName;
    private String styleClass;
    /**
     * Held as a long so it can carry an unsigned 32-bit value; 4294967295 (2^32 − 1) stands for
     * unset.
     */
    private long defaultOutlineLevel;
    /**
     * Family code obtained from StyleFamilyMap; it is 0 after reset.
     */
    private int family;

    public StyleElement() {
        initialize();
    }

    public StyleElement(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Creates an empty property object for an element name, appends it to styleProperties and
     * returns it, so the caller fills in an object already in the list. Example: "text-properties"
     * is index 4 and yields a ColorChoice holding a new TextProperties. Any other name, including
     * "map" at index 11, throws "Wrong element".
     */
    private ColorChoice createStyleProperties(String styleNameStr) {
        ColorChoice cc;
        // Indices 0 to 10 map one to one onto the eleven property classes. The same name and class
        // pairs recur in readContent and writeContent, so adding a property kind means changing
        // all three switches.
        switch (STYLE_ATTRIBUTE_NAMES.indexOf(styleNameStr)) {
            case 0:
                cc = new ColorChoice("chart-properties", new ChartProperties());
                break;
            case 1:
                cc = new ColorChoice("graphic-properties",
                        new GraphicProperties());
                break;
            case 2:
                cc = new ColorChoice("table-cell-properties",
                        new TableCellProperties());
                break;
            case 3:
                cc = new ColorChoice("paragraph-properties",
                        new ParagraphProperties());
                break;
            case 4:
                cc = new ColorChoice("text-properties", new TextProperties());
                break;
            case 5:
                cc = new ColorChoice("section-properties",
                        new SectionStyleProperties());
                break;
            case 6:
                cc = new ColorChoice("ruby-properties",
                        new RubyStyleProperties());
                break;
            case 7:
                cc = new ColorChoice("table-properties", new TableProperties2());
                break;
            case 8:
                cc = new ColorChoice("table-column-properties",
                        new TableColumnProperties());
                break;
            case 9:
                cc = new ColorChoice("table-row-properties",
                        new TableRowStyleProperties());
                break;
            case 10:
                cc = new ColorChoice("drawing-page-properties",
                        new DrawingPageProperties());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ",
                        styleNameStr));
        }
        // Appending here means factory-made entries are written out without a separate add call.
        styleProperties.addItem(cc);
        return cc;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // ignoring namespaces
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The reported name is tried first and the getQualifiedName form second; the two
            // switches must stay in step, and attributes matching neither are ignored.
            switch (STYLE_ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                case 12:
                    styleName = xmlReader.getValue();
                    break;
                case 13:
                    displayName = xmlReader.getValue();
                    break;
                case 14:
                    parentStyleName = xmlReader.getValue();
                    break;
                case 15:
                    nextStyleName = xmlReader.getValue();
                    break;
                case 16:
                    listStyleName = xmlReader.getValue();
                    break;
                case 17:
                    masterPageName = xmlReader.getValue();
                    break;
                case 18:
                    // Parsed with XmlConvert's boolean rules; only true affects output, since
                    // writeContent leaves out false.
                    autoUpdate = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(xmlReader.getValue());
                    break;
                case 19:
                    dataStyleName = xmlReader.getValue();
                    break;
                case 20:
                    styleClass = xmlReader.getValue();
                    break;
                case 21:
                    // The mask keeps the low 32 bits, so the stored value always lies between 0
                    // and 4294967295. For instance, a parsed -1 becomes 4294967295, the unset
                    // value.
                    defaultOutlineLevel = com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                case 22:
                    // The family name becomes a code through StyleFamilyMap; writeContent maps it
                    // back through toName.
                    family = StyleFamilyMap.fromName(xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                handled = true;
                switch (STYLE_ATTRIBUTE_NAMES.indexOf(getQualifiedName(xmlReader))) {
                    case 12:
                        styleName = xmlReader.getValue();
                        break;
                    case 13:
                        displayName = xmlReader.getValue();
                        break;
                    case 14:
                        parentStyleName = xmlReader.getValue();
                        break;
                    case 15:
                        nextStyleName = xmlReader.getValue();
                        break;
                    case 16:
                        listStyleName = xmlReader.getValue();
                        break;
                    case 17:
                        masterPageName = xmlReader.getValue();
                        break;
                    case 18:
                        autoUpdate = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(xmlReader.getValue());
                        break;
                    case 19:
                        dataStyleName = xmlReader.getValue();
                        break;
                    case 20:
                        styleClass = xmlReader.getValue();
                        break;
                    case 21:
                        defaultOutlineLevel = com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 22:
                        family = StyleFamilyMap.fromName(xmlReader.getValue());
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    continue;
                }
            }
        }
        // Returns the reader from the attributes to the element node before the caller checks for
        // an empty element.
        xmlReader.moveToElement();
    }

    /**
     * <p>Specifies the style family.</p>
     */
    public final int getFamily() {
        return family;
    }

    /**
     * <p>Specifies the occurrence of different style properties.</p>
     */
    public final ColorChoice[] getStyleProperties() {
        // Gives the entries as an array in list order.
        return styleProperties.toArray(new ColorChoice[0]);
    }

    @Override
    protected void reset() {
        autoUpdate = false;
        // reset leaves auto update off, the outline level unset and the family at code 0. The
        // fresh lists drop any children held before.
        defaultOutlineLevel = 4294967295L; //invalid value without constant
        family = 0;
        styleProperties = new List<ColorChoice>();
        maps = new List<StyleConditionParser>();
    }

    /**
     * <p>Specifies the style family.</p>
     */
    public final void setFamily(int value) {
        // Stores the raw code with no check; writeContent hands it to StyleFamilyMap.toName as it
        // is.
        family = value;
    }

    /**
     * <p>Adds an entry to the style properties.</p>
     */
    public final void addStyleProperties(ColorChoice value) {
        // Appends the entry as given. Its name must match its value's class, because writeContent
        // casts by name.
        styleProperties.addItem(value);
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        // Taken before readAttributes, since on an attribute the reader reports the attribute's
        // name; the loop compares end tags against this name.
        String elName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // Lets the loop look at the node skip() left under the reader instead of reading past it;
        // at end of file read() ends the loop.
        boolean needReadNext = false;
        // after a skip the reader already stands on the next node
        while (needReadNext && !xmlReader.isEof() || xmlReader.read()) {
            // Type 15 is an end element; only the one carrying this element's local name stops the
            // loop.
            if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elName))
                break;
            needReadNext = false;
            // Only element nodes (type 1) are dispatched; other nodes are stepped over.
            if (xmlReader.getNodeType() != 1)
                continue;
            // Each known child is parsed by its own class's constructor from the reader and
            // appended, so repeated children of one kind are all kept in document order. Index 11
            // goes into maps rather than styleProperties.
            switch (STYLE_ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    styleProperties.addItem(new ColorChoice("chart-properties",
                            new ChartProperties(xmlReader)));
                    break;
                case 1:
                    styleProperties.addItem(new ColorChoice("graphic-properties",
                            new GraphicProperties(xmlReader)));
                    break;
                case 2:
                    styleProperties.addItem(new ColorChoice("table-cell-properties",
                            new TableCellProperties(xmlReader)));
                    break;
                case 3:
                    styleProperties.addItem(new ColorChoice("paragraph-properties",
                            new ParagraphProperties(xmlReader)));
                    break;
                case 4:
                    styleProperties.addItem(new ColorChoice("text-properties",
                            new TextProperties(xmlReader)));
                    break;
                case 5:
                    styleProperties.addItem(new ColorChoice("section-properties",
                            new SectionStyleProperties(xmlReader)));
                    break;
                case 6:
                    styleProperties.addItem(new ColorChoice("ruby-properties",
                            new RubyStyleProperties(xmlReader)));
                    break;
                case 7:
                    styleProperties.addItem(new ColorChoice("table-properties",
                            new TableProperties2(xmlReader)));
                    break;
                case 8:
                    styleProperties.addItem(new ColorChoice("table-column-properties",
                            new TableColumnProperties(xmlReader)));
                    break;
                case 9:
                    styleProperties.addItem(new ColorChoice("table-row-properties",
                            new TableRowStyleProperties(xmlReader)));
                    break;
                case 10:
                    styleProperties.addItem(new ColorChoice("drawing-page-properties",
                            new DrawingPageProperties(xmlReader)));
                    break;
                case 11:
                    maps.addItem(new StyleConditionParser(xmlReader));
                    break;
                default:
                    // Consumes the unknown element with all its descendants.
                    xmlReader.skip();
                    needReadNext = true;
                    break;
            }
        }
    }

    /**
     * <p>Specifies the style name.</p>
     */
    public final void setStyleName(String value) {
        styleName = value;
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter,
                                      String elName) {
        // Prefix and name come from the caller; the property and map children always use "style".
        xmlWriter.writeStartElement(prefix, elName, null);
        // The name is always written; the optional string attributes that follow are left out
        // while they are null.
        xmlWriter.writeAttribute("style:name", styleName);
        if (displayName != null)
            xmlWriter.writeAttribute("style:display-name", displayName);
        if (parentStyleName != null)
            xmlWriter.writeAttribute("style:parent-style-name", parentStyleName);
        if (nextStyleName != null)
            xmlWriter.writeAttribute("style:next-style-name", nextStyleName);
        if (listStyleName != null)
            xmlWriter.writeAttribute("style:list-style-name", listStyleName);
        if (masterPageName != null)
            xmlWriter.writeAttribute("style:master-page-name", masterPageName);
        // Only true is written out; false is the default after reset and produces no attribute.
        if (autoUpdate)
            xmlWriter.writeAttribute("style:auto-update",
                    autoUpdate ? "true" : "false");
        if (dataStyleName != null)
            xmlWriter.writeAttribute("style:data-style-name", dataStyleName);
        if (styleClass != null)
            xmlWriter.writeAttribute("style:class", styleClass);
        // The outline level is written only when it differs from the 4294967295 unset value, and
        // formatUInt32 renders it as text.
        if ((defaultOutlineLevel & 4294967295L) != 4294967295L)
            xmlWriter.writeAttribute("style:default-outline-level",
                    com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(defaultOutlineLevel));
        // The family is always written, through StyleFamilyMap.toName; a style whose family was
        // never read or set writes the name for code 0.
        xmlWriter.writeAttribute("style:family",
                StyleFamilyMap.toName(family));

        // All property children are written before any map child, in list order.
        Iterator iterator = styleProperties.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice cc = (ColorChoice) iterator.next();
                // The entry's name picks the cast. A value whose class differs from its name
                // throws ClassCastException, and a name outside indices 0 to 10 matches no case
                // and writes nothing.
                switch (STYLE_ATTRIBUTE_NAMES.indexOf(cc.getName())) {
                    case 0:
                        ((ChartProperties) (cc.getValue())).writeContent("style", xmlWriter,
                                cc.getName());
                        break;
                    case 1:
                        ((GraphicProperties) (cc.getValue())).writeContent("style", xmlWriter,
                                cc.getName());
                        break;
                    case 2:
                        ((TableCellProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                    case 3:
                        ((ParagraphProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                    case 4:
                        ((TextProperties) (cc.getValue())).writeContent("style", xmlWriter,
                                cc.getName());
                        break;
                    case 5:
                        ((SectionStyleProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                    case 6:
                        ((RubyStyleProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                    case 7:
                        ((TableProperties2) (cc.getValue())).writeContent("style", xmlWriter,
                                cc.getName());
                        break;
                    case 8:
                        ((TableColumnProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                    case 9:
                        ((TableRowStyleProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                    case 10:
                        ((DrawingPageProperties) (cc.getValue())).writeContent("style",
                                xmlWriter, cc.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a write throws, and disposes the iterator only when it implements
            // IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Map children follow the properties, each written as style:map.
        Iterator mapIterator = maps.iterator();
        try {
            while (mapIterator.hasNext()) {
                StyleConditionParser ess = (StyleConditionParser) mapIterator.next();
                ess.writeContent("style", xmlWriter, "map");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(mapIterator, IDisposable.class)) {
                ((IDisposable) mapIterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addStylePropertiesDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String arg) {
                // Forwards to createStyleProperties, so an unknown name throws and a known one is
                // already in styleProperties when returned.
                return createStyleProperties(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStylePropertiesInternal(System.String)";
            }
        };

        addMapDelegate = new StyleConditionParser.AdderDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddMapInternal()";
            }
        };

        appendMapDelegate = new StyleConditionParser.SetterDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    /**
     * <p>Delegate that creates and adds style properties for the given
     * element name.</p>
     */
    public final ColorChoice.ColorChoiceFactory getAddStylePropertiesDelegate() {
        return addStylePropertiesDelegate;
    }

    /**
     * <p>Specifies the style name.</p>
     */
    public final String getStyleName() {
        return styleName;
    }

    /**
     * <p>Specifies the style name of the parent style in the hierarchical tree
     * of styles.</p>
     */
    public final String getParentStyleName() {
        return parentStyleName;
    }

    /**
     * Abstract delegate bases declaring only getDelegateId; each subclass supplies its identifier
     * string.
     */
    public abstract static class StyleSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class StyleAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /** The style name (style:name), as getStyleName (the name callers use). */
    public final String getName() {
        return getStyleName();
    }

    /** Adds a properties child by name, as getAddStylePropertiesDelegate (the name callers use). */
    public final ColorChoice.ColorChoiceFactory getElementFactory() {
        return getAddStylePropertiesDelegate();
    }
}
