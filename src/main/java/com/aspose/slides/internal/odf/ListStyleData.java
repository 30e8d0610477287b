package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list of text styles (a:lstStyle and the like): the default paragraph properties (defPPr) and
 * those of the nine outline levels (lvl1pPr to lvl9pPr), each absent until read or created, and
 * the extension list, kept as read. The accessors of the levels are named as their callers know
 * them; their position gives the level: getLevelProperties and getSpcBefFactory are level 1,
 * getIndentProperties and getSpcAftFactory level 2, and so on to getHangingPunctProperties and
 * getMarginLeftFactory for level 9.
 */
public class ListStyleData extends ElementBase {
    private static final FormatNameTable childNames = new FormatNameTable("defPPr", "lvl1pPr", "lvl2pPr", "lvl3pPr",
            "lvl4pPr", "lvl5pPr", "lvl6pPr", "lvl7pPr", "lvl8pPr", "lvl9pPr", "extLst");

    /** defPPr at index 0, then the levels 1 to 9. */
    private TextParagraphProperties[] properties;
    private TextParagraphProperties.Factory[] factories;
    private VerbatimElement extLst;

    public ListStyleData() {
        initialize();
    }

    public ListStyleData(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
        properties = new TextParagraphProperties[10];
    }

    @Override
    protected void createChildren() {
    }

    /** One factory for defPPr and each level; it gives the slot new properties, replacing any it had. */
    @Override
    protected void initDelegates() {
        factories = new TextParagraphProperties.Factory[10];
        for (int i = 0; i < factories.length; i++) {
            final int slot = i;
            factories[i] = new TextParagraphProperties.Factory() {
                @Override
                public TextParagraphProperties create() {
                    properties[slot] = new TextParagraphProperties();
                    return properties[slot];
                }

                @Override
                public String getDelegateId() {
                    return StringUtil.concat("ListStyleData.create(", childNames.nameOf(slot), ")");
                }
            };
        }
    }

    /** Reads the properties children and the extension list; other children are skipped. */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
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
            int index = childNames.indexOf(reader.getLocalName());
            if (index >= 0 && index < properties.length) {
                properties[index] = new TextParagraphProperties(reader);
            } else if (index == properties.length) {
                extLst = new VerbatimElement(reader);
            } else {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the properties that exist, in schema order, then the extension list. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        for (int i = 0; i < properties.length; i++) {
            if (properties[i] != null) {
                properties[i].writeContent("a", writer, childNames.nameOf(i));
            }
        }
        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** The default paragraph properties (defPPr), or null. */
    public final TextParagraphProperties getDefaultFormatData() {
        return properties[0];
    }

    /** Creates the default paragraph properties (defPPr). */
    public final TextParagraphProperties.Factory getDefaultFormat() {
        return factories[0];
    }

    /** The properties of level 1 (lvl1pPr), or null. */
    public final TextParagraphProperties getLevelProperties() {
        return properties[1];
    }

    /** Creates the properties of level 1 (lvl1pPr). */
    public final TextParagraphProperties.Factory getSpcBefFactory() {
        return factories[1];
    }

    /** The properties of level 2 (lvl2pPr), or null. */
    public final TextParagraphProperties getIndentProperties() {
        return properties[2];
    }

    /** Creates the properties of level 2 (lvl2pPr). */
    public final TextParagraphProperties.Factory getSpcAftFactory() {
        return factories[2];
    }

    /** The properties of level 3 (lvl3pPr), or null. */
    public final TextParagraphProperties getAlignmentProperties() {
        return properties[3];
    }

    /** Creates the properties of level 3 (lvl3pPr). */
    public final TextParagraphProperties.Factory getTabLstFactory() {
        return factories[3];
    }

    /** The properties of level 4 (lvl4pPr), or null. */
    public final TextParagraphProperties getDefTabSzProperties() {
        return properties[4];
    }

    /** Creates the properties of level 4 (lvl4pPr). */
    public final TextParagraphProperties.Factory getDefRPrFactory() {
        return factories[4];
    }

    /** The properties of level 5 (lvl5pPr), or null. */
    public final TextParagraphProperties getRtlProperties() {
        return properties[5];
    }

    /** Creates the properties of level 5 (lvl5pPr). */
    public final TextParagraphProperties.Factory getBulletFactory() {
        return factories[5];
    }

    /** The properties of level 6 (lvl6pPr), or null. */
    public final TextParagraphProperties getEaLnBrkProperties() {
        return properties[6];
    }

    /** Creates the properties of level 6 (lvl6pPr). */
    public final TextParagraphProperties.Factory getBulletColorFactory() {
        return factories[6];
    }

    /** The properties of level 7 (lvl7pPr), or null. */
    public final TextParagraphProperties getFontAlignProperties() {
        return properties[7];
    }

    /** Creates the properties of level 7 (lvl7pPr). */
    public final TextParagraphProperties.Factory getBulletSizeFactory() {
        return factories[7];
    }

    /** The properties of level 8 (lvl8pPr), or null. */
    public final TextParagraphProperties getLatinLnBrkProperties() {
        return properties[8];
    }

    /** Creates the properties of level 8 (lvl8pPr). */
    public final TextParagraphProperties.Factory getBulletTypefaceFactory() {
        return factories[8];
    }

    /** The properties of level 9 (lvl9pPr), or null. */
    public final TextParagraphProperties getHangingPunctProperties() {
        return properties[9];
    }

    /** Creates the properties of level 9 (lvl9pPr). */
    public final TextParagraphProperties.Factory getMarginLeftFactory() {
        return factories[9];
    }

    /** Gives a list of text styles to fill. */
    public abstract static class Factory extends DelegateBase {
        public abstract ListStyleData createListStyleData();
    }

    public abstract static class ListStyleDataAdder extends DelegateBase {
        public abstract ListStyleData create();

        public abstract String getDelegateId();
    }

    public abstract static class ListStyleDataSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
