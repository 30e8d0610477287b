/*
 * Holds a theme's style set: four style lists for fill, line, effect and background fill, plus a
 * name attribute that defaults to empty. createChildren supplies empty lists, and loading replaces
 * each list whose child element appears in the input. writeContent puts name out only when it is
 * non-empty, then always writes all four lists in a fixed order, so every list field must be set.
 * The nested Setter and Factory are abstract delegate types that carry an id, and Factory also
 * produces a ThemeStyles.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlPullReader;

public class ThemeStyles extends ElementBase {
    /**
     * Indices 0 to 3 are child element names read in readContent; index 4 is the name attribute
     * read in readElements.
     */
    private static final FormatNameTable childElementNames =
            new FormatNameTable(
                    "fillStyleLst",
                    "lnStyleLst",
                    "effectStyleLst",
                    "bgFillStyleLst",
                    "name"
            );
    private String themeName;
    private LineStyleList lineStyles;
    private FillStyleList fillStyles;
    private EffectStyleList effectStyles;
    private BackgroundFillStyleListElementData bgFillStyles;

    public ThemeStyles() {
        initialize();
    }

    public ThemeStyles(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readElements(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Only the name attribute is read, by plain name first and then by the name
        // getQualifiedName builds; xmlns-prefixed declarations are skipped.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean match = true;
            switch (childElementNames.indexOf(reader.getName())) {
                case 4:
                    this.themeName = reader.getValue();
                    break;
                default:
                    match = false;
                    break;
            }
            if (!match && childElementNames.indexOf(getQualifiedName(reader)) == 4) {
                this.themeName = reader.getValue();
            }
        }
        // Puts the reader back on the element for the isEmptyElement check in readContent.
        reader.moveToElement();
    }

    public final EffectStyleList getEffectStyles() {
        return effectStyles;
    }

    public final BackgroundFillStyleListElementData getBgFillStyles() {
        return bgFillStyles;
    }

    @Override
    protected void reset() {
        // The empty name is the value writeContent treats as absent; the style lists are left to
        // createChildren.
        this.themeName = "";
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String nss = reader.getLocalName();
        boolean skipRead = false;
        readElements(reader);
        // A self-closing element has no lists to read; the fields keep whatever they held.
        if (reader.isEmptyElement()) return;
        while (true) {
            // after skip() the reader already stands on the next node, so no read is needed
            if (!(skipRead && !reader.isEof() || reader.read()) ||
                    reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), nss)) break;
            switch (reader.getNodeType()) {
                case 1:
                    skipRead = false;
                    switch (childElementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each known child replaces its field, so a repeated child keeps the
                            // last copy, and input order does not matter.
                            this.fillStyles = new FillStyleList(reader);
                            break;
                        case 1:
                            this.lineStyles = new LineStyleList(reader);
                            break;
                        case 2:
                            this.effectStyles = new EffectStyleList(reader);
                            break;
                        case 3:
                            this.bgFillStyles = new BackgroundFillStyleListElementData(reader);
                            break;
                        default:
                            // Other children are skipped with their content, including one named
                            // name, which index 4 does not handle here.
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                default:
                    skipRead = false;
                    break;
            }
        }
    }

    public final void setName(String value) {
        this.themeName = value;
    }

    @Override
    public void writeContent(String nsa, XmlWriter writer, String elementName) {

        writer.writeStartElement(nsa, elementName, null);

        String defaultValue = "";
        if (!defaultValue.equals(this.themeName)) {
            writer.writeAttribute("name", this.themeName);
        }
        // All four lists are written in this order, fill, line, effect, background, whatever order
        // they were read in.
        this.fillStyles.writeContent("a", writer, "fillStyleLst");
        this.lineStyles.writeContent("a", writer, "lnStyleLst");
        this.effectStyles.writeContent("a", writer, "effectStyleLst");
        this.bgFillStyles.writeContent("a", writer, "bgFillStyleLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // Gives each field an empty list, so an instance built this way has all four lists that
        // writeContent dereferences.
        this.fillStyles = new FillStyleList();
        this.lineStyles = new LineStyleList();
        this.effectStyles = new EffectStyleList();
        this.bgFillStyles = new BackgroundFillStyleListElementData();
    }

    @Override
    protected void initDelegates() {
    }

    public final String getName() {
        return themeName;
    }

    public final FillStyleList getFillStyles() {
        return fillStyles;
    }

    public final LineStyleList getLineStyles() {
        return lineStyles;
    }

    /**
     * Abstract delegate that holds only an id; no assign method is declared here.
     */
    public abstract static class Setter extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class Factory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract ThemeStyles create();
    }

}
