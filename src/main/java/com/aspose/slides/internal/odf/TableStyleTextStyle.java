/*
 * Models a table-style text style: bold and italic flags, one font choice (font or fontRef), one
 * color in any of six color forms and an optional extension list. readContent fills these from
 * XML, using the shared elementNames table both for child element names and, at indices 9 and 10,
 * for the "b" and "i" attributes. writeContent writes them back in a fixed order: attributes, font
 * choice, color, then extension list. The delegates made in initDelegates let builders create the
 * font choice, the color and the extension list one at a time, and each refuses a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;

public class TableStyleTextStyle extends ElementBase {


    /**
     * Both defaults come from parsing "def" with NullableBool, and writeContent compares against
     * them to decide whether to emit "b" and "i".
     */
    public static final int defaultBold = NullableBool.parse("def");
    public static final int defaultItalic = NullableBool.parse("def");
    /**
     * Positions matter: 0 and 1 are the font choices, 2 to 7 the color forms, 8 is extLst, and 9
     * and 10 are the b and i attribute names used by readAttributes.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("font", "fontRef", "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "extLst", "b",
            "i");

    private ExtensionList extLst;
    private ExtensionListData.ExtensionListFactory extLstAdder;
    private ExtensionListData.ExtensionListSetter extLstSetter;
    /**
     * Holds the color as a name plus a value; the name chooses the cast in writeContent, so it
     * must match the type of the value.
     */
    private NamedValue color;
    private NamedValue.CreateNamedValueDelegate colorAdder;

    private int bold;

    private int italic;

    /**
     * Holds either a FontCollection under "font" or a FontReference under "fontRef".
     */
    private NamedValue fontStyles;
    private NamedValue.CreateNamedValueDelegate themeableFontStylesAdder;

    public abstract static class TableStyleTextStyleSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class TableStyleTextStyleAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract TableStyleTextStyle create();
    }


    public TableStyleTextStyle() {
        initialize();
    }

    public TableStyleTextStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Factory behind colorAdder. It accepts only color names (indices 2 to 7). For example,
     * "srgbClr" is index 3 and gets a SrgbClr value, while "font" is index 0 and
     * throws. A second call throws, because only one color may be set.
     */
    private NamedValue createColor(String name) {

        if (color != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        NamedValue tmp;
        switch (elementNames.indexOf(name)) {
            case 2:

                tmp = new NamedValue("scrgbClr", new ScRgbColorElement());
                break;
            case 3:
                tmp = new NamedValue("srgbClr", new SrgbClr());
                break;
            case 4:
                tmp = new NamedValue("hslClr", new HslClr());
                break;
            case 5:
                tmp = new NamedValue("sysClr", new ColorElementData2());
                break;
            case 6:
                tmp = new NamedValue("schemeClr", new SchemeClr());
                break;
            case 7:
                tmp = new NamedValue("prstClr", new PresetColorElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        color = tmp;

        return color;
    }

    /**
     * Target of extLstSetter; the holder must be an ExtensionList, or the cast throws
     * ClassCastException. Any existing list is replaced without a check.
     */
    private void setExtLst(ExtensionListData holder) {
        extLst = ((ExtensionList) holder);
    }


    /**
     * Factory behind themeableFontStylesAdder. "font" (index 0) gets a FontCollection and
     * "fontRef" (index 1) a FontReference, while a color name such as "srgbClr" (index 3) throws.
     * A second call throws because fontStyles is already set.
     */
    private NamedValue createFontStyles(String name) {
        if (fontStyles != null) {
            throw new com.aspose.slides.exceptions.Exception("ThemeableFontStyles already is initialized.");
        }
        NamedValue tmp;
        switch (elementNames.indexOf(name)) {
            case 0:

                tmp = new NamedValue("font", new FontCollection());
                break;
            case 1:
                tmp = new NamedValue("fontRef", new FontReference());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        fontStyles = tmp;

        return fontStyles;
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {

                continue;
            }

            boolean readed = true;
            // The plain name is tried first: "b" maps to 9 and "i" to 10, and any other name is
            // retried below.
            int localIndex = elementNames.indexOf(reader.getName());
            switch (localIndex) {
                case 9:
                    this.bold = NullableBool.parse(reader.getValue());
                    break;
                case 10:
                    this.italic = NullableBool.parse(reader.getValue());
                    break;
                default:
                    readed = false;
                    break;
            }
            ;
            // retry with the resolved attribute name
            if (!readed) {
                // Attributes that match neither lookup are ignored without error.
                switch (elementNames.indexOf(this.getQualifiedName(reader))) {
                    case 9:
                        this.bold = NullableBool.parse(reader.getValue());
                        break;
                    case 10:
                        this.italic = NullableBool.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
                ;
            }
        }

        // Returns the reader to the element, so isEmptyElement in readContent reports on the
        // element rather than on an attribute.
        reader.moveToElement();
    }

    /**
     * Factory behind extLstAdder; it throws if an extension list is already present, whether
     * parsed or added earlier.
     */
    private ExtensionListData addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }


    public final int getBold() {
        return bold;
    }

    public final int getItalic() {
        return italic;
    }

    public final NamedValue getFontStyles() {
        return fontStyles;
    }


    @Override
    protected void reset() {
        // Puts both flags at the "def" values, so writeContent omits both attributes unless a
        // setter or a parsed attribute changes them.
        bold = defaultBold;
        italic = defaultItalic;
    }

    public final void setBold(int value) {
        bold = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String ownerElementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Same read loop as in the other elements: skipRead suppresses the next read after skip()
        // has already advanced the reader.
        boolean skipRead = false;
        do {
            if (!skipRead || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }

            skipRead = false;
            if ((reader.getNodeType() == 15) && (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), ownerElementName))) {
                break;
            }

            if (reader.getNodeType() == 1) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Unlike createFontStyles, parsing does not check for an earlier value, so
                        // a later font or fontRef replaces an earlier one.
                        fontStyles = new NamedValue("font", new FontCollection(reader));
                        break;
                    case 1:
                        fontStyles = new NamedValue("fontRef", new FontReference(reader));
                        break;
                    case 2:
                        // Each color form overwrites color, so when several color children are
                        // present only the last one read is kept.
                        color = new NamedValue("scrgbClr", new ScRgbColorElement(reader));
                        break;
                    case 3:
                        color = new NamedValue("srgbClr", new SrgbClr(reader));
                        break;
                    case 4:
                        color = new NamedValue("hslClr", new HslClr(reader));
                        break;
                    case 5:
                        color = new NamedValue("sysClr", new ColorElementData2(reader));
                        break;
                    case 6:
                        color = new NamedValue("schemeClr", new SchemeClr(reader));
                        break;
                    case 7:
                        color = new NamedValue("prstClr", new PresetColorElement(reader));
                        break;
                    case 8:
                        // A repeated extLst also replaces the earlier one, without the check that
                        // addExtLst makes.
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        reader.skip();
                        // skip() already moved the reader to the next node
                        skipRead = true;
                        break;
                }

            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String ns) {

        // b and i are written only when they differ from the "def" defaults; after reset with no
        // setter call, neither attribute appears.
        writer.writeStartElement(prefix, ns, null);
        //Attributes
        if (this.bold != defaultBold) {
            writer.writeAttributeString("b", NullableBool.format(this.bold));
        }

        if (this.italic != defaultItalic) {
            writer.writeAttributeString("i", NullableBool.format(this.italic));
        }

        //Elements
        if (this.fontStyles != null) {
            // The stored name chooses the cast: "font" (0) goes to FontCollection and "fontRef"
            // (1) to FontReference, and any other name writes nothing.
            switch (elementNames.indexOf(this.fontStyles.getName())) {
                case 0:
                    ((FontCollection) this.fontStyles.getValue()).writeContent("a", writer, this.fontStyles.getName());
                    break;
                case 1:
                    ((FontReference) this.fontStyles.getValue()).writeContent("a", writer, this.fontStyles.getName());
                    break;
                default:
                    break;
            }
            ;
        }

        if (this.color != null) {
            // The same dispatch for color, over indices 2 to 7; for example "schemeClr" is 6 and
            // writes a SchemeClr under that stored name.
            switch (elementNames.indexOf(this.color.getName())) {
                case 2:
                    ((ScRgbColorElement) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 3:
                    ((SrgbClr) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 4:
                    ((HslClr) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 5:
                    ((ColorElementData2) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 6:
                    ((SchemeClr) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 7:
                    ((PresetColorElement) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                default:
                    break;
            }
            ;
        }

        if (this.extLst != null) {
            // The extension list is written last, after the font choice and the color, whatever
            // order they were read in.
            this.extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final NamedValue getColor() {
        return color;
    }

    @Override
    protected void createChildren() {

    }

    public final ExtensionListData getExtLst() {
        return extLst;
    }


    @Override
    protected void initDelegates() {
        // Each delegate forwards to one private method of this instance: the font-style and color
        // adders go to createFontStyles and createColor, and the extension-list adder and setter
        // go to addExtLst and setExtLst.
        themeableFontStylesAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String parameter) {
                return TableStyleTextStyle.this.createFontStyles(parameter);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddThemeableFontStylesInternal(System.String)";
            }

        };


        colorAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String parameter) {
                return TableStyleTextStyle.this.createColor(parameter);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddColorInternal(System.String)";
            }

        };


        extLstAdder = new ExtensionListData.ExtensionListFactory() {

            @Override
            public ExtensionListData create() {
                return TableStyleTextStyle.this.addExtLst();
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddExtLstInternal()";
            }

        };


        extLstSetter = new ExtensionListData.ExtensionListSetter() {

            @Override
            public void assign(ExtensionListData value) {
                TableStyleTextStyle.this.setExtLst(value);
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

        };

    }

    public final void setItalic(int value) {
        italic = value;
    }

    /**
     * Exposes the setter so that a caller can hand over an ExtensionList it built; setExtLst
     * replaces any existing list.
     */
    public final ExtensionListData.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Calls go through createColor, so only names at indices 2 to 7 are accepted, and a second
     * color request throws.
     */
    public final NamedValue.CreateNamedValueDelegate getColorAdder() {
        return colorAdder;
    }

    /**
     * Backed by createFontStyles, so it accepts only "font" or "fontRef", and only once.
     */
    public final NamedValue.CreateNamedValueDelegate getFontStyleAdder() {
        return themeableFontStylesAdder;
    }
}
