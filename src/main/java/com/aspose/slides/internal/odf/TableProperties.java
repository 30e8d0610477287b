/*
 * Reads and writes one element that is either a table:scenario or an a:tblPr, with no stored
 * marker of which. readContent and writeContent each decide from the element name they see or are
 * given, so an object read as tblPr must be written with the name "tblPr" to emit its DrawingML
 * fields. reset, createChildren and initDelegates run the setup of both kinds in turn. For tblPr,
 * the fill, effect and style slots are filled either directly by readTableProperties or through
 * the factory delegates made in initTableDelegates, which create an empty value from an element
 * name and refuse a second one. writeTableProperties then picks each value's cast from its stored
 * name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.StringValue;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Table properties of either kind, chosen by the element name: a table:scenario (the table
 * attributes listed in attributeKeys; child elements are skipped), or an a:tblPr (the DrawingML
 * table properties: a fill, an effect and a table style choice, an extLst and the right-to-left,
 * band and edge flags). Each kind keeps its own fields and reads and writes only those.
 */
public class TableProperties extends ElementBase
{
    public TableProperties()
    {
        initialize();
    }

    public TableProperties(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The case numbers in both switches of readAttributes follow this order, so an entry moved
     * here must be moved in both switches too.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeKeys = new com.aspose.slides.internal.util.FormatNameTable(
        "table:scenario-ranges", 
        "table:is-active", 
        "table:display-border", 
        "table:border-color", 
        "table:copy-back",
        "table:copy-styles", 
        "table:copy-formulas", 
        "table:comment", 
        "table:protected");

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is looked up first by its literal name and, if that misses, by the name
        // getQualifiedName gives; attributes unknown under both names are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean found = false;

            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    scenarioRanges = reader.getValue();
                    found = true;
                    break;

                case 1:
                    isActive = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 2:
                    displayBorder = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 3:
                    borderColor = reader.getValue();
                    found = true;
                    break;

                case 4:
                    copyBack = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 5:
                    copyStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 6:
                    copyFormulas = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 7:
                    comment = reader.getValue();
                    found = true;
                    break;

                case 8:
                    // parseTriState yields the byte kept in protection; writeContentScenario
                    // treats -1 as unset and 1 as true, and writes any other set value as "false".
                    protection = parseTriState(reader.getValue());
                    found = true;
                    break;
            }

            if (!found)
            {
                String name = getQualifiedName(reader);

                switch (attributeKeys.indexOf(name))
                {
                    case 0:
                        scenarioRanges = reader.getValue();
                        break;

                    case 1:
                        isActive = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 2:
                        displayBorder = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 3:
                        borderColor = reader.getValue();
                        break;

                    case 4:
                        copyBack = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 5:
                        copyStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 6:
                        copyFormulas = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 7:
                        comment = reader.getValue();
                        break;

                    case 8:
                        protection = parseTriState(reader.getValue());
                        break;
                }
            }
        }

        // Leaves the reader on the element again, so the isEmptyElement check and the child loop
        // in readContentScenario start from the element and not from its last attribute.
        reader.moveToElement();
    }

    private boolean copyFormulas;
    private String comment;
    /**
     * Tri-state: -1, set by resetScenario, while the attribute is absent, otherwise the
     * parseTriState result.
     */
    private byte protection;
    private String scenarioRanges;
    private boolean displayBorder;
    private boolean isActive;
    private String borderColor;

    private boolean copyBack;
    private boolean copyStyles;
    
    
    
    /**
     * displayBorder and the three copy flags default to true, which is why writeContentScenario
     * writes each of them only when false; a false value read from the file survives a round trip,
     * while a true one is left implicit and restored by this default on the next read.
     */
    private void resetScenario() {
        this.displayBorder =
            this.copyBack =
            this.copyStyles =
            this.copyFormulas = true;

        // -1 means the protection attribute is not set
        this.protection = -1;
        // scenarioRanges has no default value;
        // isActive has no default value;
        // borderColor has no default value;
        // comment has no default value;
    }

    
    private void readContentScenario(XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
    
        // Scenario children carry nothing kept here: every child element is skipped whole, and the
        // loop ends at the end tag whose local name matches the one captured before the attributes
        // were read.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // The lookup result is discarded; each child is skipped whatever its name.
                    attributeKeys.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                    break;

                case 15: // end element
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
                    {
                         return;
                    }
                    break;
            }
        }
    }

    
    private void writeContentScenario(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        writer.writeAttributeString("table:scenario-ranges", this.scenarioRanges);

        // isActive is written on every call, as "false" when it was never read. The attributes
        // after it are written only when they differ from their unset state: displayBorder and the
        // copy flags only when false, borderColor and comment only when non-null, and protection
        // only when not -1. For example, protection 1 gives table:protected="true", 0 gives
        // "false", and -1 leaves the attribute out.
        writer.writeAttributeString("table:is-active", this.isActive ? "true" : "false");

        // Optional
        if (!displayBorder)
            writer.writeAttributeString("table:display-border", this.displayBorder ? "true" : "false");

        // Optional
        if (borderColor != null)
            writer.writeAttributeString("table:border-color", (borderColor));

        // Optional
        if (!copyBack)
            writer.writeAttributeString("table:copy-back", this.copyBack ? "true" : "false");

        // Optional
        if (!copyStyles)
            writer.writeAttributeString("table:copy-styles", this.copyStyles ? "true" : "false");

        // Optional
        if (!copyFormulas)
            writer.writeAttributeString("table:copy-formulas", this.copyFormulas ? "true" : "false");

        // Optional
        if (comment != null)
            writer.writeAttributeString("table:comment", (comment));

        // Optional
        if (protection != -1) writer.writeAttributeString("table:protected", this.protection == 1 ? "true" : "false");

        writer.writeEndElement();
    }

    
    private void initDelegatesScenario() {
    }

    
    private void createChildrenScenario() {
    }

    public abstract static class ScenarioBase extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ScenarioKey extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
     * Both kinds of TableProperties element keep their defaults: each reads and writes only its own.
     */
    @Override
    protected void reset() {
        // Both setups run because the kind is not stored anywhere; it is chosen only by name in
        // readContent and writeContent.
        resetScenario();
        resetTableProperties();
    }

    @Override
    protected void createChildren() {
        createChildrenScenario();
        createTableChildren();
    }

    @Override
    protected void initDelegates() {
        initDelegatesScenario();
        initTableDelegates();
    }

    /** The element is read as tblPr when it has that name, else as a table:scenario. */
    @Override
    protected void readContent(XmlReader reader) {
        // The test is on the local name, so tblPr under any prefix takes the DrawingML path, and
        // every other name, not just table:scenario, is read as a scenario.
        if ("tblPr".equals(reader.getLocalName()))
            readTableProperties(reader);
        else
            readContentScenario(reader);
    }

    /** Written as tblPr when asked for that name, else as a table:scenario. */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        // Here the caller's name decides, compared exactly: passing "a:tblPr" or any other string
        // writes the scenario attributes instead.
        if ("tblPr".equals(localName))
            writeTableProperties(prefix, writer, localName);
        else
            writeContentScenario(prefix, writer, localName);
    }

    // ---- a:tblPr, the DrawingML table properties: fill, effects, table style and the band and edge flags ----


    public abstract static class TablePropertiesFactory extends Delegate {
        public abstract String getDelegateId();
        public abstract TableProperties create();
    }

    public abstract static class TablePropertiesSetter extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * One table serves several lookups. Indexes 0-5 are fill children, 6-7 effect children, 8-9
     * the style choice and 10 extLst, while 11-17 are the flag attributes read in
     * readTableAttributes. Every switch in the tblPr part of the class hard-codes these indexes,
     * so the order must not change.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("noFill",
            "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "tableStyle",
            "tableStyleId", "extLst", "rtl", "firstRow", "firstCol", "lastRow", "lastCol", "bandRow", "bandCol");

    /**
     * Each of these three fields holds one choice: the element name it came from plus the parsed
     * value. writeTableProperties picks the cast to apply from that name.
     */
    private ColorChoice fillProperties;
    private ColorChoice effectProperties;
    private ColorChoice tableStyle;
    private ExtLst extLst;

    /**
     * Created in initTableDelegates. Each factory wraps one create method, so through it a slot
     * can be filled only once and only with a name from its own group.
     */
    private ColorChoice.ColorChoiceFactory fillFactory;
    private ColorChoice.ColorChoiceFactory effectFactory;
    private ColorChoice.ColorChoiceFactory tableStyleFactory;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetter;

    private boolean rtl;
    private boolean firstRow;
    private boolean firstCol;
    private boolean lastRow;
    private boolean lastCol;
    private boolean bandRow;
    private boolean bandCol;

    /**
     * Example: "effectLst" is index 6 and gives an EffectListParser choice, a second call throws
     * because the slot is already set, and "solidFill" (index 1) throws "Wrong element:
     * solidFill". The new choice is stored before it is returned, so the caller fills the same
     * object this instance will write.
     */
    private ColorChoice createEffectProperties(String elementName) {
        if (this.effectProperties != null)
            throw new Exception("EffectProperties already is initialized.");

        ColorChoice choice;
        switch (elementNames.indexOf(elementName)) {
            case 6:
                choice = new ColorChoice("effectLst", new EffectListParser());
                break;
            case 7:
                choice = new ColorChoice("effectDag", new EffectContainer());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", elementName));
        }

        this.effectProperties = choice;
        return this.effectProperties;
    }

    private void setExtLst(ExtLstHolder extLst) {
        // The argument must be an ExtLst or null; any other ExtLstHolder makes this cast throw
        // ClassCastException. Unlike addExtLst, this replaces an existing list.
        this.extLst = (ExtLst) extLst;
    }

    /**
     * Creates an empty ExtLst and keeps it; a second call throws, so a list already read from the
     * file or set earlier also blocks it.
     */
    private ExtLstHolder addExtLst() {
        if (this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtLst();
        return this.extLst;
    }

    /**
     * Index 8 gives an empty TableStyle2 and index 9 an empty StringValue for the id; any other
     * name, fill and effect names included, throws "Wrong element: ".
     */
    private ColorChoice createTableStyle(String elementName) {
        if (this.tableStyle != null)
            throw new Exception("TableStyle already is initialized.");

        ColorChoice choice;
        switch (elementNames.indexOf(elementName)) {
            case 8:
                choice = new ColorChoice("tableStyle", new TableStyle2());
                break;
            case 9:
                choice = new ColorChoice("tableStyleId", new StringValue());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", elementName));
        }

        this.tableStyle = choice;
        return this.tableStyle;
    }

    /**
     * Accepts only the six fill names, indexes 0 to 5. For example, "pattFill" is index 4 and
     * yields a PatternFill, while "effectDag" throws. The slot is filled once, so a later call
     * throws even for the same name.
     */
    private ColorChoice createFillProperties(String elementName) {
        if (this.fillProperties != null)
            throw new Exception("FillProperties already is initialized.");

        ColorChoice choice;
        switch (elementNames.indexOf(elementName)) {
            case 0:
                choice = new ColorChoice("noFill", new NoFill());
                break;
            case 1:
                choice = new ColorChoice("solidFill", new SolidColorFill());
                break;
            case 2:
                choice = new ColorChoice("gradFill", new GradientFill());
                break;
            case 3:
                choice = new ColorChoice("blipFill", new BlipFillProperties());
                break;
            case 4:
                choice = new ColorChoice("pattFill", new PatternFill());
                break;
            case 5:
                choice = new ColorChoice("grpFill", new ColorEmptyElement());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", elementName));
        }

        this.fillProperties = choice;
        return this.fillProperties;
    }

    private void readTableAttributes(XmlReader reader) {
        // The first pass looks up the local name, so a prefixed flag such as x:rtl still matches
        // index 11. An attribute whose name is a child element name, such as noFill (index 0),
        // lands in the default branch and is tried again by qualified name, where it also matches
        // no flag case and is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Starts true and is cleared only in the default branch, so the qualified-name retry
            // runs only when the local name matched no flag.
            boolean parsed = true;

            switch (elementNames.indexOf(reader.getLocalName())) {
                case 11:
                    this.rtl = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    this.firstRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    this.firstCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    this.lastRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 15:
                    this.lastCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    this.bandRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    this.bandCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed)
                continue;

            // Retry with the name getQualifiedName gives; names that still match no flag index are
            // dropped without error.
            switch (elementNames.indexOf(this.getQualifiedName(reader))) {
                case 11:
                    this.rtl = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    this.firstRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    this.firstCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    this.lastRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 15:
                    this.lastCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    this.bandRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    this.bandCol = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element, which readTableProperties needs
        // before it calls isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    // PROPERTIES

    public final ColorChoice getFillProperties() {
        // Null until a fill child is read or fillFactory creates one.
        return this.fillProperties;
    }

    /**
     * The factory returned here goes through createTableStyle, so it throws once the style slot is
     * already filled, whether by reading, by setTableStyle or by an earlier call.
     */
    public final ColorChoice.ColorChoiceFactory getTableStyleFactory() {
        return this.tableStyleFactory;
    }

    public final void setBandCol(boolean value) {
        this.bandCol = value;
    }

    public final boolean isRtl() {
        return this.rtl;
    }

    public final ColorChoice getEffectProperties() {
        return this.effectProperties;
    }

    public final boolean isFirstRow() {
        return this.firstRow;
    }

    /**
     * Holds either a TableStyle2 under "tableStyle" or a StringValue under "tableStyleId"; the
     * stored name decides how writeTableProperties writes it.
     */
    public final ColorChoice getTableStyle() {
        return this.tableStyle;
    }

    public final ExtLstHolder getExtLst() {
        return this.extLst;
    }

    /**
     * Only the flags are resetTableProperties, all to false, which is also the state that writeTableProperties leaves
     * out. Fill, effect, style and extLst keep their values.
     */
    
    private void resetTableProperties() {
        this.rtl = false;
        this.firstRow = false;
        this.firstCol = false;
        this.lastRow = false;
        this.lastCol = false;
        this.bandRow = false;
        this.bandCol = false;
    }

    public final void setTableStyle(ColorChoice value) {
        // Replaces the style without the once-only check that createTableStyle makes. The value's
        // name must be "tableStyle" or "tableStyleId" for writeTableProperties to write it, and
        // any other name is left out on write; under "tableStyle" the value must be a TableStyle2,
        // or the cast there throws ClassCastException.
        this.tableStyle = value;
    }

    
    private void readTableProperties(XmlReader reader) {
        // Captured before readTableAttributes moves the reader, so the loop can recognise this
        // element's own end tag.
        String localName = reader.getName();
        this.readTableAttributes(reader);

        if (reader.isEmptyElement())
            return;

        ColorChoice choice;
        boolean englobed = false;
        // after a skipped child the reader already stands on the next node;
        // node type 15 is an end element, 1 an element
        while (englobed && !reader.isEof() || reader.read()) {
            // && binds tighter than ||, so read() is bypassed only while a skip is pending and the
            // reader is not at EOF; otherwise read() runs, and the loop ends when it returns
            // false.
            englobed = false;
            // The end tag is matched by full name, the same form captured in localName, so the
            // element's own end tag ends the loop, while a child's end tag such as
            // </a:tableStyleId> fails this test and is then passed over by the node-type test
            // below.
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), localName))
                break;

            // Text, whitespace, comments and the end tags of children are ignored here.
            if (reader.getNodeType() != 1)
                continue;

            // Unlike the create methods, these cases assign directly with no once-only check, so a
            // second fill, effect or style child replaces the first and the last one in the
            // document wins.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    choice = new ColorChoice("noFill", new NoFill(reader));
                    this.fillProperties = choice;
                    break;
                case 1:
                    choice = new ColorChoice("solidFill", new SolidColorFill(reader));
                    this.fillProperties = choice;
                    break;
                case 2:
                    choice = new ColorChoice("gradFill", new GradientFill(reader));
                    this.fillProperties = choice;
                    break;
                case 3:
                    choice = new ColorChoice("blipFill", new BlipFillProperties(reader));
                    this.fillProperties = choice;
                    break;
                case 4:
                    choice = new ColorChoice("pattFill", new PatternFill(reader));
                    this.fillProperties = choice;
                    break;
                case 5:
                    choice = new ColorChoice("grpFill", new ColorEmptyElement(reader));
                    this.fillProperties = choice;
                    break;
                case 6:
                    choice = new ColorChoice("effectLst", new EffectListParser(reader));
                    this.effectProperties = choice;
                    break;
                case 7:
                    choice = new ColorChoice("effectDag", new EffectContainer(reader));
                    this.effectProperties = choice;
                    break;
                case 8:
                    choice = new ColorChoice("tableStyle", new TableStyle2(reader));
                    this.tableStyle = choice;
                    break;
                case 9:
                    // Steps onto the text node inside tableStyleId, whose value is the id; for
                    // <a:tableStyleId>abc</a:tableStyleId> the id is "abc", and the loop's next
                    // read() lands on the </a:tableStyleId> end tag, which does not match the
                    // tblPr name.
                    reader.read();
                    choice = new ColorChoice("tableStyleId", new StringValue(reader.getValue()));
                    this.tableStyle = choice;
                    break;
                case 10:
                    // A second extLst child replaces the first, with no check like the one in
                    // addExtLst.
                    this.extLst = new ExtLst(reader);
                    break;
                default:
                    // Any child outside indexes 0 to 10 is dropped with its subtree, a flag name
                    // used as an element included (for example an rtl element, index 11).
                    reader.skip();
                    englobed = true;
                    break;
            }
        }
    }

    
    /**
     * Adds braces only when the trimmed id does not both start and end with one: "{abc}" is kept
     * as is, while "{abc" becomes "{{abc}" because it lacks the closing brace.
     */
    private static String bracedStyleId(String id) {
        String trimmed = StringExtensions.trim(id);
        if (trimmed.startsWith("{") && trimmed.endsWith("}"))
            return trimmed;
        return StringExtensions.concat("{", trimmed, "}");
    }

    private void writeTableProperties(String ns, XmlWriter writer, String localName) {
        // The start element uses the caller's prefix, but every child below is written under the
        // fixed prefix "a".
        writer.writeStartElement(ns, localName, null);

        // Inside each if the flag is true, so the written value is always "1"; the attributes come
        // in the fixed order rtl, firstRow, firstCol, lastRow, lastCol, bandRow, bandCol.
        if (this.rtl)
            writer.writeAttributeString("rtl", this.rtl ? "1" : "0");
        if (this.firstRow)
            writer.writeAttributeString("firstRow", this.firstRow ? "1" : "0");
        if (this.firstCol)
            writer.writeAttributeString("firstCol", this.firstCol ? "1" : "0");
        if (this.lastRow)
            writer.writeAttributeString("lastRow", this.lastRow ? "1" : "0");
        if (this.lastCol)
            writer.writeAttributeString("lastCol", this.lastCol ? "1" : "0");
        if (this.bandRow)
            writer.writeAttributeString("bandRow", this.bandRow ? "1" : "0");
        if (this.bandCol)
            writer.writeAttributeString("bandCol", this.bandCol ? "1" : "0");

        // Children follow in a fixed order (fill, effect, style, extLst) whatever order they were
        // read in, and each slot is written only when set.
        if (this.fillProperties != null) {
            // The stored name picks the cast. A name from another group, such as "effectLst" in
            // the fill slot, matches no case and that slot writes nothing, while a value whose
            // class differs from the one its name implies makes the cast throw ClassCastException.
            int index = elementNames.indexOf(this.fillProperties.getName());
            switch (index) {
                case 0:
                    ((NoFill) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 1:
                    ((SolidColorFill) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 2:
                    ((GradientFill) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 3:
                    ((BlipFillProperties) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 5:
                    ((ColorEmptyElement) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
            }
        }

        if (this.effectProperties != null) {
            int index = elementNames.indexOf(this.effectProperties.getName());
            switch (index) {
                case 6:
                    ((EffectListParser) this.effectProperties.getValue()).writeContent("a", writer, this.effectProperties.getName());
                    break;
                case 7:
                    ((EffectContainer) this.effectProperties.getValue()).writeContent("a", writer, this.effectProperties.getName());
                    break;
            }
        }

        if (this.tableStyle != null) {
            int index = elementNames.indexOf(this.tableStyle.getName());
            switch (index) {
                case 8:
                    ((TableStyle2) this.tableStyle.getValue()).writeContent("a", writer, this.tableStyle.getName());
                    break;
                case 9:
                    // The stored id is trimmed and wrapped in braces unless it already has them, so
                    // " abc " is written as "{abc}".
                    this.writeTextElement("a", writer, "tableStyleId", bracedStyleId(XmlConvert.toStringValue(TypeChecker.cast(this.tableStyle.getValue(), StringValue.class).getValue())), false);
                    break;
            }
        }

        // Written last and always under the name extLst, whatever prefix it was read under.
        if (this.extLst != null)
            this.extLst.writeContent("a", writer, "extLst");

        writer.writeEndElement();
    }

    // SETTERS & GETTERS

    public final void setRtl(boolean value) {
        this.rtl = value;
    }

    public final boolean isFirstCol() {
        return this.firstCol;
    }

    
    private void createTableChildren() {
    }

    public final void setFirstCol(boolean value) {
        this.firstCol = value;
    }

    public final boolean isLastRow() {
        return this.lastRow;
    }

    
    private void initTableDelegates() {
        // Each anonymous delegate calls back into this instance, so the factories handed out by
        // the getters fill this object's own slots; the strings from getDelegateId are fixed
        // identifiers that invoke does not use.
        this.fillFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String obj) {
                return TableProperties.this.createFillProperties(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
        };
        this.effectFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String obj) {
                return TableProperties.this.createEffectProperties(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
        this.tableStyleFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String obj) {
                return TableProperties.this.createTableStyle(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddTableStyleInternal(System.String)";
            }
        };

        // extLstFactory and extLstSetter differ: the factory goes through addExtLst and refuses a
        // second list, while the setter goes through setExtLst and replaces one.
        this.extLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return TableProperties.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder obj) {
                TableProperties.this.setExtLst(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final void setFirstRow(boolean value) {
        this.firstRow = value;
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    public final void setLastRow(boolean value) {
        this.lastRow = value;
    }

    public final boolean isLastCol() {
        return this.lastCol;
    }

    public final ColorChoice.ColorChoiceFactory getEffectFactory() {
        return this.effectFactory;
    }

    public final void setLastCol(boolean value) {
        this.lastCol = value;
    }

    public final boolean isBandRow() {
        return this.bandRow;
    }

    public final ColorChoice.ColorChoiceFactory getFillFactory() {
        return this.fillFactory;
    }

    public final void setBandRow(boolean value) {
        this.bandRow = value;
    }

    public final boolean isBandCol() {
        return this.bandCol;
    }
}
