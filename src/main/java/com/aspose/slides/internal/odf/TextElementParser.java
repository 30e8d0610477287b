/*
 * Reads and writes one ODF text-content element holding optional declaration and table-setting
 * blocks, an ordered run of paragraph, list, table, index, shape and change-mark children, and two
 * boolean attributes. readContent stores each single-instance block in its own field, appends
 * every other known child as a NamedValue to a list, and skips unknown children. writeContent
 * emits the attributes, then the leading blocks, then the list in order, then the trailing table
 * blocks. All three dispatch on a name's index in the shared ELEMENT_NAMES table, and
 * initDelegates wires a factory that builds empty children through addChild.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.IXmlReader;
import com.aspose.slides.ms.System.Xml.XmlConverter;

import java.util.Iterator;

/**
 * The two constructors hand off to the inherited initialize and load methods rather than calling
 * any of the overrides below directly.
 */
public class TextElementParser extends ElementBase
{
    /**
     * Shared name table whose positions drive every switch in this class: 0–9 are leading
     * single-instance blocks, 10–45 are list children, 46–50 are trailing single-instance table
     * blocks, and 51–52 are the two prefixed attribute names. Inserting or reordering an entry
     * shifts the indices used in addChild, readAttributes, readContent and writeContent, so all
     * four switches must change together. For example, 'p' sits at 12; adding a name before it
     * would move 'p' to 13 and send it to the case that builds a ListElement.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("forms", "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges", "page-sequence", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "named-expressions", "database-ranges", "data-pilot-tables", "consolidation", "dde-links", "text:global", "text:use-soft-page-breaks");
    /**
     * Ordered children for table indices 10–45, each a NamedValue pairing the element's local name
     * with its parsed object; document order and duplicates are kept. The list is created only in
     * reset, so reset must have run before addChild or readContent append to it.
     */
    private List<NamedValue> children;
    /**
     Value of the text:global attribute.
    */
    private boolean textGlobal;
    /**
     Value of the text:use-soft-page-breaks attribute.
    */
    private boolean textUseSoftPageBreaks;
    /**
     * Single-instance blocks for table indices 0–9; each stays null until read, and a repeated
     * element in the input replaces the earlier object, so only the last one is kept and written.
     */
    private FormsElement formsElement;
    private TrackedChangesElement trackedChangesElement;
    private VariableDeclsElement variableDeclsElement;
    private SequenceDeclsElement sequenceDeclsElement;
    private UserFieldDeclsElement userFieldDeclsElement;
    private DdeConnectionDeclsElement ddeConnectionDeclsElement;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFileElement;
    private CalculationSettingsElement calculationSettingsElement;
    private ContentValidationsElement contentValidationsElement;
    private LabelRangesElement labelRangesElement;
    /**
     * Single-instance table blocks for indices 46–50, with the same last-one-wins rule;
     * writeContent emits them after every list child.
     */
    private NamedExpressions namedExpressionsElement;
    private DatabaseRangesElement databaseRangesElement;
    private DataPilotTablesElementData dataPilotTablesElement;
    private ConsolidationElement consolidationElement;
    private DdeLinksElement ddeLinksElement;

    /**
     * Builds an empty element through the inherited initialize method.
     */
    public TextElementParser()
    {
        initialize();
    }

    /**
     * Builds the element from an XML reader through the inherited load method.
     */
    public TextElementParser(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty child for a list name (table indices 10–45), appends it to children and
     * returns the same NamedValue so the caller can fill it in; it is reached through the
     * contentElementsGetter delegate. Names of single-instance blocks and attributes throw as
     * well: addChild("forms") resolves to index 0, which has no case here.
     */
    private NamedValue addChild(String name)
    {
        NamedValue child;

        // Each stored name is a literal equal to its table entry, so writeContent, which looks the
        // stored name up again, reaches the matching case and casts back to the type created here.
        switch (ELEMENT_NAMES.indexOf(name))
        {
            // Each case must create the same type that readContent builds and writeContent casts
            // to for that index; a mismatch would surface as a ClassCastException while writing.
            case 10:
                child = new NamedValue("page-sequence", new PageSequenceElement());
                break;
            case 11:
                child = new NamedValue("h", new OdfTextParser());
                break;
            // A 'p' created here starts empty and is filled by the caller through the returned
            // NamedValue, whereas readContent builds its 'p' children straight from the reader.
            case 12:
                child = new NamedValue("p", new OdfTextElementParser());
                break;
            case 13:
                child = new NamedValue("list", new ListElement());
                break;
            case 14:
                child = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 15:
                child = new NamedValue("table", new TableElement());
                break;
            // The 'a' name is paired with FrameElement here, in readContent and in writeContent's
            // cast, so the three stay in step.
            case 16:
                child = new NamedValue("a", new FrameElement());
                break;
            case 17:
                child = new NamedValue("section", new OdfSection());
                break;
            case 18:
                child = new NamedValue("soft-page-break", new SoftPageBreakElement());
                break;
            case 19:
                child = new NamedValue("table-of-content", new TableOfContentElement());
                break;
            case 20:
                child = new NamedValue("illustration-index", new IllustrationIndexElement());
                break;
            case 21:
                child = new NamedValue("table-index", new TableIndexElement());
                break;
            case 22:
                child = new NamedValue("object-index", new ObjectIndexElement());
                break;
            case 23:
                child = new NamedValue("user-index", new UserIndex());
                break;
            case 24:
                child = new NamedValue("alphabetical-index", new AlphabeticalIndexElement());
                break;
            // 'bibliography' holds a SectionElement in all three switches.
            case 25:
                child = new NamedValue("bibliography", new SectionElement());
                break;
            case 26:
                child = new NamedValue("rect", new RectElement());
                break;
            case 27:
                child = new NamedValue("line", new OdfLineElement());
                break;
            case 28:
                child = new NamedValue("polyline", new PolylineElement());
                break;
            case 29:
                child = new NamedValue("polygon", new PolygonElement());
                break;
            case 30:
                child = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 31:
                child = new NamedValue("path", new PathElement());
                break;
            case 32:
                child = new NamedValue("circle", new CircleElement());
                break;
            case 33:
                child = new NamedValue("ellipse", new OdfEllipse());
                break;
            case 34:
                child = new NamedValue("g", new GroupShape2());
                break;
            case 35:
                child = new NamedValue("page-thumbnail", new PageThumbnailElement());
                break;
            case 36:
                child = new NamedValue("frame", new OdfDrawFrameElement());
                break;
            case 37:
                child = new NamedValue("measure", new MeasureElement2());
                break;
            case 38:
                child = new NamedValue("caption", new CaptionElement());
                break;
            case 39:
                child = new NamedValue("connector", new ConnectorElement2());
                break;
            case 40:
                child = new NamedValue("control", new ControlElement2());
                break;
            case 41:
                child = new NamedValue("scene", new SceneElement());
                break;
            case 42:
                child = new NamedValue("custom-shape", new DrawCustomShapeData());
                break;
            // The three change marks share ChangeIdentifier; only the stored name tells them
            // apart, and writeContent writes that name as the element name.
            case 43:
                child = new NamedValue("change", new ChangeIdentifier());
                break;
            case 44:
                child = new NamedValue("change-start", new ChangeIdentifier());
                break;
            case 45:
                child = new NamedValue("change-end", new ChangeIdentifier());
                break;
            // Any name without a case here, including unknown names and table indices 0–9 and
            // 46–52, raises an exception whose message is "Wrong element: " followed by the name,
            // and nothing is added to children.
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
            }
        }

        // Appended at the end, so a child created through the delegate is written after every
        // child already in the list.
        children.addItem(child);
        return child;
    }

    /**
     * Walks every attribute of the current element, setting the two boolean flags from text:global
     * and text:use-soft-page-breaks and passing over all others. A name is first matched by
     * reader.getName(), and only when that fails is it matched again through getQualifiedName. It
     * finishes back on the element node.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // moveToNextAttribute returns false once no attributes are left, so an element without
        // attributes leaves both flags at their current values.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carrying the xmlns prefix are passed over before any name
            // lookup and set nothing.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Stays true only when the first lookup hits index 51 or 52; the default case clears
            // it so the attribute gets the second lookup.
            boolean processed = true;

            // getName gives the name as written, so an attribute written as text:global matches
            // index 51 directly; any other index, element names included, falls to default.
            switch (ELEMENT_NAMES.indexOf(reader.getName()))
            {
                // XmlConverter.toBoolean converts the attribute text; if the attribute appears
                // more than once, the last value seen wins.
                case 51:
                {
                    textGlobal = XmlConverter.toBoolean(reader.getValue());
                    break;
                }
                case 52:
                {
                    textUseSoftPageBreaks = XmlConverter.toBoolean(reader.getValue());
                    break;
                }
                default:
                {
                    processed = false;
                    break;
                }
            }

            if (processed)
            {
                // A hit on the first lookup skips the qualified-name retry below.
                continue;
            }

            // Second try, using getQualifiedName(reader), for attributes the qualified name did not
            // match. An attribute that matches neither is dropped and is not written back.
            switch (ELEMENT_NAMES.indexOf(getQualifiedName(reader)))
            {
                case 51:
                {
                    textGlobal = XmlConverter.toBoolean(reader.getValue());
                    break;
                }
                case 52:
                {
                    textUseSoftPageBreaks = XmlConverter.toBoolean(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement check and its first read() start from the element and not from an
        // attribute.
        reader.moveToElement();
    }

    /**
     * Restores the defaults: both flags false and a new empty children list. The single-instance
     * block fields are not touched here.
     */
    @Override
    protected void reset()
    {
        textGlobal = false;
        textUseSoftPageBreaks = false;
        children = new List<NamedValue>();
    }

    /**
     * Reads the current element: its attributes first, then each child node until the matching end
     * tag or the end of input. Known children are parsed by handing the reader to their
     * constructors; single-instance blocks go to fields and the rest are appended to children in
     * document order. Unknown children are skipped with reader.skip().
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before readAttributes moves through the attributes; this local name is what
        // ends the loop once an end-element node with the same local name is reached.
        String name = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no child nodes and no end tag, so reading on would consume sibling
        // nodes that belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }

        // true when skip() has already moved the reader to the next node
        boolean read = false;

        // Each pass advances to the next node, stops on the closing tag and dispatches element
        // nodes; text, whitespace and other node types pass through without any action.
        do
        {
            // When skip() has just moved the reader (read is true) and input has not ended, the
            // reader already sits on the next node, so read() is not called; otherwise read()
            // advances, and a false result ends the loop. Example: after an unknown child is
            // skipped, read is true and isEof is false, so the left test is false and read() is
            // short-circuited away.
            if (!(read && !reader.isEof()) && !reader.read())
            {
                break;
            }

            // Cleared at once so that only the default case, which skips, can leave the next pass
            // without its own read() call.
            read = false;
            // 15: end element node
            if (reader.getNodeType() == 15 &&
                StringExtensions.equals(reader.getLocalName(), name))
            {
                // Only the local name is compared, so the prefix of the closing tag is not
                // checked.
                break;
            }

            // 1: element node
            if (reader.getNodeType() == 1)
            {
                // Child elements are matched by local name only, whatever their namespace prefix.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    // Indices 0–9: each block is parsed by its reader constructor into its field;
                    // a second occurrence builds a fresh object and replaces the first.
                    case 0:
                    {
                        formsElement = new FormsElement(reader);
                        break;
                    }
                    case 1:
                    {
                        trackedChangesElement = new TrackedChangesElement(reader);
                        break;
                    }
                    case 2:
                    {
                        variableDeclsElement = new VariableDeclsElement(reader);
                        break;
                    }
                    case 3:
                    {
                        sequenceDeclsElement = new SequenceDeclsElement(reader);
                        break;
                    }
                    case 4:
                    {
                        userFieldDeclsElement = new UserFieldDeclsElement(reader);
                        break;
                    }
                    case 5:
                    {
                        ddeConnectionDeclsElement = new DdeConnectionDeclsElement(reader);
                        break;
                    }
                    case 6:
                    {
                        alphabeticalIndexAutoMarkFileElement = new AlphabeticalIndexAutoMarkFileElement(reader);
                        break;
                    }
                    case 7:
                    {
                        calculationSettingsElement = new CalculationSettingsElement(reader);
                        break;
                    }
                    case 8:
                    {
                        contentValidationsElement = new ContentValidationsElement(reader);
                        break;
                    }
                    case 9:
                    {
                        labelRangesElement = new LabelRangesElement(reader);
                        break;
                    }
                    // Indices 10–45: each child is parsed by its reader constructor and appended
                    // under its literal name, keeping document order and duplicates. The name must
                    // equal the table entry, since writeContent looks it up again to pick the cast
                    // and the prefix.
                    case 10:
                    {
                        PageSequenceElement pageSequenceElement = new PageSequenceElement(reader);
                        children.addItem(new NamedValue("page-sequence", pageSequenceElement));
                        break;
                    }
                    case 11:
                    {
                        OdfTextParser h = new OdfTextParser(reader);
                        children.addItem(new NamedValue("h", h));
                        break;
                    }
                    case 12:
                    {
                        OdfTextElementParser p = new OdfTextElementParser(reader);
                        children.addItem(new NamedValue("p", p));
                        break;
                    }
                    case 13:
                    {
                        ListElement list = new ListElement(reader);
                        children.addItem(new NamedValue("list", list));
                        break;
                    }
                    case 14:
                    {
                        NumberedParagraphElement numberedParagraph = new NumberedParagraphElement(reader);
                        children.addItem(new NamedValue("numbered-paragraph", numberedParagraph));
                        break;
                    }
                    case 15:
                    {
                        TableElement table = new TableElement(reader);
                        children.addItem(new NamedValue("table", table));
                        break;
                    }
                    case 16:
                    {
                        FrameElement a = new FrameElement(reader);
                        children.addItem(new NamedValue("a", a));
                        break;
                    }
                    case 17:
                    {
                        OdfSection section = new OdfSection(reader);
                        children.addItem(new NamedValue("section", section));
                        break;
                    }
                    case 18:
                    {
                        SoftPageBreakElement softPageBreak = new SoftPageBreakElement(reader);
                        children.addItem(new NamedValue("soft-page-break", softPageBreak));
                        break;
                    }
                    case 19:
                    {
                        TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                        children.addItem(new NamedValue("table-of-content", tableOfContent));
                        break;
                    }
                    case 20:
                    {
                        IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                        children.addItem(new NamedValue("illustration-index", illustrationIndex));
                        break;
                    }
                    case 21:
                    {
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        children.addItem(new NamedValue("table-index", tableIndex));
                        break;
                    }
                    case 22:
                    {
                        ObjectIndexElement objectIndex = new ObjectIndexElement(reader);
                        children.addItem(new NamedValue("object-index", objectIndex));
                        break;
                    }
                    case 23:
                    {
                        UserIndex userIndex = new UserIndex(reader);
                        children.addItem(new NamedValue("user-index", userIndex));
                        break;
                    }
                    case 24:
                    {
                        AlphabeticalIndexElement alphabeticalIndex = new AlphabeticalIndexElement(reader);
                        children.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
                        break;
                    }
                    case 25:
                    {
                        SectionElement bibliography = new SectionElement(reader);
                        children.addItem(new NamedValue("bibliography", bibliography));
                        break;
                    }
                    case 26:
                    {
                        RectElement rect = new RectElement(reader);
                        children.addItem(new NamedValue("rect", rect));
                        break;
                    }
                    case 27:
                    {
                        OdfLineElement line = new OdfLineElement(reader);
                        children.addItem(new NamedValue("line", line));
                        break;
                    }
                    case 28:
                    {
                        PolylineElement polyline = new PolylineElement(reader);
                        children.addItem(new NamedValue("polyline", polyline));
                        break;
                    }
                    case 29:
                    {
                        PolygonElement polygon = new PolygonElement(reader);
                        children.addItem(new NamedValue("polygon", polygon));
                        break;
                    }
                    case 30:
                    {
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        children.addItem(new NamedValue("regular-polygon", regularPolygon));
                        break;
                    }
                    case 31:
                    {
                        PathElement path = new PathElement(reader);
                        children.addItem(new NamedValue("path", path));
                        break;
                    }
                    case 32:
                    {
                        CircleElement circle = new CircleElement(reader);
                        children.addItem(new NamedValue("circle", circle));
                        break;
                    }
                    case 33:
                    {
                        OdfEllipse ellipse = new OdfEllipse(reader);
                        children.addItem(new NamedValue("ellipse", ellipse));
                        break;
                    }
                    case 34:
                    {
                        GroupShape2 g = new GroupShape2(reader);
                        children.addItem(new NamedValue("g", g));
                        break;
                    }
                    case 35:
                    {
                        PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader);
                        children.addItem(new NamedValue("page-thumbnail", pageThumbnail));
                        break;
                    }
                    case 36:
                    {
                        OdfDrawFrameElement frame = new OdfDrawFrameElement(reader);
                        children.addItem(new NamedValue("frame", frame));
                        break;
                    }
                    case 37:
                    {
                        MeasureElement2 measure = new MeasureElement2(reader);
                        children.addItem(new NamedValue("measure", measure));
                        break;
                    }
                    case 38:
                    {
                        CaptionElement caption = new CaptionElement(reader);
                        children.addItem(new NamedValue("caption", caption));
                        break;
                    }
                    case 39:
                    {
                        ConnectorElement2 connector = new ConnectorElement2(reader);
                        children.addItem(new NamedValue("connector", connector));
                        break;
                    }
                    case 40:
                    {
                        ControlElement2 control = new ControlElement2(reader);
                        children.addItem(new NamedValue("control", control));
                        break;
                    }
                    case 41:
                    {
                        SceneElement scene = new SceneElement(reader);
                        children.addItem(new NamedValue("scene", scene));
                        break;
                    }
                    case 42:
                    {
                        DrawCustomShapeData customShape = new DrawCustomShapeData(reader);
                        children.addItem(new NamedValue("custom-shape", customShape));
                        break;
                    }
                    case 43:
                    {
                        ChangeIdentifier change = new ChangeIdentifier(reader);
                        children.addItem(new NamedValue("change", change));
                        break;
                    }
                    case 44:
                    {
                        // change-start and change-end are parsed by the same constructor as
                        // change; only the literal name stored with them differs.
                        ChangeIdentifier changeStart = new ChangeIdentifier(reader);
                        children.addItem(new NamedValue("change-start", changeStart));
                        break;
                    }
                    case 45:
                    {
                        ChangeIdentifier changeEnd = new ChangeIdentifier(reader);
                        children.addItem(new NamedValue("change-end", changeEnd));
                        break;
                    }
                    // Indices 46–50 are table blocks kept in fields like 0–9, but writeContent
                    // writes them after the children list. A new single-instance block is read and
                    // written only if it has a table entry, a case here and a step in
                    // writeContent.
                    case 46:
                    {
                        namedExpressionsElement = new NamedExpressions(reader);
                        break;
                    }
                    case 47:
                    {
                        databaseRangesElement = new DatabaseRangesElement(reader);
                        break;
                    }
                    case 48:
                    {
                        dataPilotTablesElement = new DataPilotTablesElementData(reader);
                        break;
                    }
                    case 49:
                    {
                        consolidationElement = new ConsolidationElement(reader);
                        break;
                    }
                    case 50:
                    {
                        ddeLinksElement = new DdeLinksElement(reader);
                        break;
                    }
                    // Unknown children, and any table index without a case, are skipped whole;
                    // read is set so the next pass does not call read() again and step past the
                    // node that skip() landed on.
                    default:
                    {
                        reader.skip();
                        read = true;
                        break;
                    }
                }
            }
        }
        while (true);
    }

    /**
     * Writes the element under the caller's prefix and name: start tag, the two flags if true,
     * blocks 0–9 in table order, every list child in list order, blocks 46–50 in table order, then
     * the end tag. Output order is fixed here and not by the input: children read as p,
     * named-expressions, forms are written as forms, p, named-expressions.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        // The element name and prefix come from the caller and not from what was read, so the same
        // object can be written under any element name.
        writer.writeStartElement(prefix, name, null);
        // Only a true flag is written; a false one, whether it was defaulted or read explicitly,
        // emits no attribute, so inside this test the conditional always yields "true".
        if (textGlobal)
        {
            writer.writeAttributeString("text:global", textGlobal ? "true" : "false");
        }

        if (textUseSoftPageBreaks)
        {
            writer.writeAttributeString("text:use-soft-page-breaks", textUseSoftPageBreaks ? "true" : "false");
        }

        // Leading blocks are written in table order 0–9, each skipped while null, with 'office'
        // for forms and 'text' for the tracked-changes and declaration blocks.
        if (formsElement != null)
        {
            formsElement.writeContent("office", writer, "forms");
        }

        if (trackedChangesElement != null)
        {
            trackedChangesElement.writeContent("text", writer, "tracked-changes");
        }

        if (variableDeclsElement != null)
        {
            variableDeclsElement.writeContent("text", writer, "variable-decls");
        }

        if (sequenceDeclsElement != null)
        {
            sequenceDeclsElement.writeContent("text", writer, "sequence-decls");
        }

        if (userFieldDeclsElement != null)
        {
            userFieldDeclsElement.writeContent("text", writer, "user-field-decls");
        }

        if (ddeConnectionDeclsElement != null)
        {
            ddeConnectionDeclsElement.writeContent("text", writer, "dde-connection-decls");
        }

        if (alphabeticalIndexAutoMarkFileElement != null)
        {
            alphabeticalIndexAutoMarkFileElement.writeContent("text", writer,
                "alphabetical-index-auto-mark-file");
        }

        // Indices 7–9 are written with the 'table' prefix.
        if (calculationSettingsElement != null)
        {
            calculationSettingsElement.writeContent("table", writer, "calculation-settings");
        }

        if (contentValidationsElement != null)
        {
            contentValidationsElement.writeContent("table", writer, "content-validations");
        }

        if (labelRangesElement != null)
        {
            labelRangesElement.writeContent("table", writer, "label-ranges");
        }

        // Children are written in list order: document order for content that was read, followed
        // by any children added later through addChild.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedValue = (NamedValue)iterator.next();
                // The stored name selects both the cast and the prefix, and the same name is then
                // passed on as the element name to write. A name outside 10–45 matches no case and
                // writes nothing.
                switch (ELEMENT_NAMES.indexOf(namedValue.getName()))
                {
                    // Page-sequence, heading, paragraph, list, section and index children use the
                    // 'text' prefix.
                    case 10:
                    {
                        ((PageSequenceElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 11:
                    {
                        ((OdfTextParser)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 12:
                    {
                        ((OdfTextElementParser)namedValue.getValue()).writeContent("text", writer,
                            namedValue.getName());
                        break;
                    }
                    case 13:
                    {
                        ((ListElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 14:
                    {
                        ((NumberedParagraphElement)namedValue.getValue()).writeContent("text", writer,
                            namedValue.getName());
                        break;
                    }
                    // Tables are written with the 'table' prefix.
                    case 15:
                    {
                        ((TableElement)namedValue.getValue()).writeContent("table", writer, namedValue.getName());
                        break;
                    }
                    case 16:
                    {
                        ((FrameElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 17:
                    {
                        ((OdfSection)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 18:
                    {
                        ((SoftPageBreakElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 19:
                    {
                        ((TableOfContentElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 20:
                    {
                        ((IllustrationIndexElement)namedValue.getValue()).writeContent("text", writer,
                            namedValue.getName());
                        break;
                    }
                    case 21:
                    {
                        ((TableIndexElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 22:
                    {
                        ((ObjectIndexElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 23:
                    {
                        ((UserIndex)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 24:
                    {
                        ((AlphabeticalIndexElement)namedValue.getValue()).writeContent("text", writer,
                            namedValue.getName());
                        break;
                    }
                    case 25:
                    {
                        ((SectionElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    // Indices 26–40 and 42 are drawing shapes written with the 'draw' prefix; the
                    // scene at 41 is the exception.
                    case 26:
                    {
                        ((RectElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 27:
                    {
                        ((OdfLineElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 28:
                    {
                        ((PolylineElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 29:
                    {
                        ((PolygonElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 30:
                    {
                        ((RegularPolygonElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 31:
                    {
                        ((PathElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 32:
                    {
                        ((CircleElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 33:
                    {
                        ((OdfEllipse)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 34:
                    {
                        ((GroupShape2)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 35:
                    {
                        ((PageThumbnailElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 36:
                    {
                        ((OdfDrawFrameElement)namedValue.getValue()).writeContent("draw", writer,
                            namedValue.getName());
                        break;
                    }
                    case 37:
                    {
                        ((MeasureElement2)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 38:
                    {
                        ((CaptionElement)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 39:
                    {
                        ((ConnectorElement2)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    case 40:
                    {
                        ((ControlElement2)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    // The scene child alone is written with the 'dr3d' prefix.
                    case 41:
                    {
                        ((SceneElement)namedValue.getValue()).writeContent("dr3d", writer, namedValue.getName());
                        break;
                    }
                    case 42:
                    {
                        ((DrawCustomShapeData)namedValue.getValue()).writeContent("draw", writer, namedValue.getName());
                        break;
                    }
                    // All three change marks cast to ChangeIdentifier; the stored name ('change',
                    // 'change-start' or 'change-end') becomes the written element name, which
                    // keeps them distinct.
                    case 43:
                    {
                        ((ChangeIdentifier)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 44:
                    {
                        ((ChangeIdentifier)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 45:
                    {
                        ((ChangeIdentifier)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            // Runs even if a child's write throws; when the TypeChecker check passes, the iterator
            // is cast to IDisposable and disposed, otherwise nothing is done.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // Trailing table blocks 46–50 follow every list child and are written in table order, each
        // skipped while null.
        if (namedExpressionsElement != null)
        {
            namedExpressionsElement.writeContent("table", writer, "named-expressions");
        }

        if (databaseRangesElement != null)
        {
            databaseRangesElement.writeContent("table", writer, "database-ranges");
        }

        if (dataPilotTablesElement != null)
        {
            dataPilotTablesElement.writeContent("table", writer, "data-pilot-tables");
        }

        if (consolidationElement != null)
        {
            consolidationElement.writeContent("table", writer, "consolidation");
        }

        if (ddeLinksElement != null)
        {
            ddeLinksElement.writeContent("table", writer, "dde-links");
        }

        // Closes the start element opened at the top of this method, after all attributes and
        // children.
        writer.writeEndElement();
    }

    /**
     * Empty: children are created during readContent or through addChild, not here.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddFormsInternal()
    */
    private FormsElement.FormsFactory formsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetFormsInternal(PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)
    */
    private FormsElement.FormsHandler formsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddTrackedChangesInternal()
    */
    private TrackedChangesElement.TrackedChangesAdder trackedChangesGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetTrackedChangesInternal(PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)
    */
    private TrackedChangesElement.TrackedChangesSetter trackedChangesSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddVariableDeclsInternal()
    */
    private VariableDeclsElement.VariableDeclsAdder variableDeclsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetVariableDeclsInternal(PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)
    */
    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddSequenceDeclsInternal()
    */
    private SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetSequenceDeclsInternal(PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)
    */
    private SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddUserFieldDeclsInternal()
    */
    private UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetUserFieldDeclsInternal(PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)
    */
    private UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDdeConnectionDeclsInternal()
    */
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDdeConnectionDeclsInternal(PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)
    */
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddAlphabeticalIndexAutoMarkFileInternal()
    */
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAutoMarkFileGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetAlphabeticalIndexAutoMarkFileInternal(PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)
    */
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddCalculationSettingsInternal()
    */
    private CalculationSettingsElement.CalculationSettingsAdder calculationSettingsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetCalculationSettingsInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)
    */
    private CalculationSettingsElement.CalculationSettingsSetter calculationSettingsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddContentValidationsInternal()
    */
    private ContentValidationsElement.ContentValidationsAdder contentValidationsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetContentValidationsInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)
    */
    private ContentValidationsElement.ContentValidationsAppender contentValidationsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddLabelRangesInternal()
    */
    private LabelRangesElement.LabelRangesAdder labelRangesGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetLabelRangesInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)
    */
    private LabelRangesElement.LabelRangesSetter labelRangesSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddContentElementsInternal(System.String)
    */
    private NamedValue.CreateNamedValueDelegate contentElementsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddNamedExpressionsInternal()
    */
    private NamedExpressions.ExpressionAdder namedExpressionsGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetNamedExpressionsInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)
    */
    private NamedExpressions.ExpressionHandler namedExpressionsSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDatabaseRangesInternal()
    */
    private DatabaseRangesElement.DatabaseRangesAdder databaseRangesGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDatabaseRangesInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)
    */
    private DatabaseRangesElement.DatabaseRangesSetter databaseRangesSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDataPilotTablesInternal()
    */
    private DataPilotTablesElementData.DataPilotTablesAdder dataPilotTablesGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDataPilotTablesInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)
    */
    private DataPilotTablesElementData.DataPilotTablesAppender dataPilotTablesSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddConsolidationInternal()
    */
    private ConsolidationElement.ConsolidationAdder consolidationGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetConsolidationInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)
    */
    private ConsolidationElement.ConsolidationSetter consolidationSetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDdeLinksInternal()
    */
    private DdeLinksElement.DdeLinksAdder ddeLinksGetter;

    /**
     Delegate for PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDdeLinksInternal(PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)
    */
    private DdeLinksElement.DdeLinksSetter ddeLinksSetter;

    /**
     * Assigns the delegate fields, each an anonymous object whose getDelegateId returns a fixed
     * identifier string. Only contentElementsGetter also overrides invoke, which routes to
     * addChild; the others add no behavior of their own in this class.
     */
    @Override
    protected void initDelegates()
    {
        // The forms pair, like each Adder/Setter pair below it, carries only its identifier
        // string.
        formsGetter = new FormsElement.FormsFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddFormsInternal()";
            }


        };

        formsSetter = new FormsElement.FormsHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }


        };

        trackedChangesGetter = new TrackedChangesElement.TrackedChangesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddTrackedChangesInternal()";
            }


        };

        trackedChangesSetter = new TrackedChangesElement.TrackedChangesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }


        };

        variableDeclsGetter = new VariableDeclsElement.VariableDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddVariableDeclsInternal()";
            }


        };

        variableDeclsSetter = new VariableDeclsElement.VariableDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }


        };

        sequenceDeclsGetter = new SequenceDeclsElement.SequenceDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddSequenceDeclsInternal()";
            }


        };

        sequenceDeclsSetter = new SequenceDeclsElement.SequenceDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }


        };

        userFieldDeclsGetter = new UserFieldDeclsElement.UserFieldDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddUserFieldDeclsInternal()";
            }


        };

        userFieldDeclsSetter = new UserFieldDeclsElement.UserFieldDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }


        };

        ddeConnectionDeclsGetter = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDdeConnectionDeclsInternal()";
            }


        };

        ddeConnectionDeclsSetter = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }


        };

        alphabeticalIndexAutoMarkFileGetter = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }


        };

        alphabeticalIndexAutoMarkFileSetter = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }


        };

        calculationSettingsGetter = new CalculationSettingsElement.CalculationSettingsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddCalculationSettingsInternal()";
            }


        };

        calculationSettingsSetter = new CalculationSettingsElement.CalculationSettingsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }


        };

        contentValidationsGetter = new ContentValidationsElement.ContentValidationsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddContentValidationsInternal()";
            }


        };

        contentValidationsSetter = new ContentValidationsElement.ContentValidationsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }


        };

        labelRangesGetter = new LabelRangesElement.LabelRangesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddLabelRangesInternal()";
            }


        };

        labelRangesSetter = new LabelRangesElement.LabelRangesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }


        };

        // Factory for list children: given an element name, it returns a new empty NamedValue that
        // is already appended to children.
        contentElementsGetter = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String name)
            {
                // TextElementParser.this reaches the enclosing instance from the anonymous class;
                // for a name without a case, addChild's exception propagates to the caller of
                // invoke.
                return TextElementParser.this.addChild(name);
            }


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddContentElementsInternal(System.String)";
            }


        };

        // Delegates for the trailing table blocks follow the same pattern as the leading ones, an
        // identifier string only.
        namedExpressionsGetter = new NamedExpressions.ExpressionAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddNamedExpressionsInternal()";
            }


        };

        namedExpressionsSetter = new NamedExpressions.ExpressionHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }


        };

        databaseRangesGetter = new DatabaseRangesElement.DatabaseRangesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDatabaseRangesInternal()";
            }


        };

        databaseRangesSetter = new DatabaseRangesElement.DatabaseRangesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }


        };

        dataPilotTablesGetter = new DataPilotTablesElementData.DataPilotTablesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDataPilotTablesInternal()";
            }


        };

        dataPilotTablesSetter = new DataPilotTablesElementData.DataPilotTablesAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }


        };

        consolidationGetter = new ConsolidationElement.ConsolidationAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddConsolidationInternal()";
            }


        };

        consolidationSetter = new ConsolidationElement.ConsolidationSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }


        };

        ddeLinksGetter = new DdeLinksElement.DdeLinksAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDdeLinksInternal()";
            }


        };

        ddeLinksSetter = new DdeLinksElement.DdeLinksSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }


        };
    }
}
