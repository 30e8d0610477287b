/*
 * Holds the children of an ODF presentation element and reads them from, and writes them to, XML.
 * Most kinds of child are kept in single fields. Header, footer and date-time declarations go in a
 * list as ColorChoice pairs of element name and element object, and draw pages go in a second
 * list. readContent walks the child elements and picks a branch by each name's index in
 * elementNames. writeContent emits the children in a fixed order: text declarations, table
 * declarations, presentation declarations, pages, settings, then table ranges and links.
 * initDelegates builds the factory objects; presentationDeclAdder and pageAdder append to the
 * lists through addPresentationDecl and addPage. Indexes 8 to 10 appear in three switches, so
 * elementNames and those cases must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class PresentationElement
    extends ElementBase
{


    public PresentationElement()
    {
        initialize();
    }


    /**
     * Builds the element from the reader through the inherited load, which ends up in the
     * readContent override below.
     */
    public PresentationElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }
    /**
     * Creates an empty page, appends it to pages and returns it so the caller can fill it in
     * place. pageAdder uses it, and it needs createChildren to have made the list first.
     */
    private DrawPage2 addPage()
    {
        DrawPage2 page;
        page = new DrawPage2();
        pages.addItem(page);
        return page;
    }

    /**
     * Accepts only the names whose index is 8, 9 or 10: header-decl, footer-decl and
     * date-time-decl. Each becomes an empty element wrapped with its name in a ColorChoice and
     * appended, and date-time-decl is backed by PresentationElement2. Any other name throws, for
     * example "page" (index 11) gives "Wrong element: page", and the list is left unchanged.
     */
    private ColorChoice addPresentationDecl(String name)
    {
        ColorChoice decl;
        switch (elementNames.getIndex(name))
        {
            case 8:
                decl = new ColorChoice("header-decl", new HeaderDeclElement());
                break;

            case 9:
                decl = new ColorChoice("footer-decl", new FooterDeclElement());
                break;

            case 10:
                decl = new ColorChoice("date-time-decl", new PresentationElement2());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ",name));
        }
        presentationDecls.addItem(decl);
        return decl;
    }

    /**
     * Reads nothing, so no attribute of this element is kept, and writeContent writes none either.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * Replaces both lists with new empty ones. addPage, addPresentationDecl, readContent and
     * writeContent all dereference these lists, so this must have run before any of them.
     */
    @Override
    protected void createChildren()
    {
        presentationDecls = new List();
        pages = new List();
    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is kept so the loop can stop at this element's own end tag rather than at the
        // end tag of a nested child.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, and reading on would walk into the nodes of its
        // siblings.
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // node type 15 is an end element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !Strings.areEqual(reader.getLocalName(),localName)))
        {
            // The flag is cleared on every pass, so only the pass right after reader.skip() avoids
            // read(). If that skip left the reader at end of input, the condition falls through to
            // reader.read(), whose result then decides whether the loop goes on.
            skipped = false;
            // node type 1 is an element
            if (reader.getNodeType() != 1)
            {
                // Text, whitespace and other non-element nodes are passed over without being read.
                continue;
            }
            // Each child constructor is handed the reader while it stands on the child's start
            // tag, so the child consumes its own subtree. For example, "footer-decl" maps to 9 and
            // "page" maps to 11.
            switch (elementNames.getIndex(reader.getLocalName()))
            {
                // Cases 0 to 7 and 12 to 17 fill single fields, so if the same element appears
                // twice, the later one replaces the earlier one.
                case 0:
                    variableDecls = new VariableDeclsElement(reader);
                    break;

                case 1:
                    sequenceDecls = new SequenceDeclsElement(reader);
                    break;

                case 2:
                    userFieldDecls = new UserFieldDeclsElement(reader);
                    break;

                case 3:
                    ddeConnectionDecls = new DdeConnectionDeclsElement(reader);
                    break;

                case 4:
                    alphabeticalIndex = new AlphabeticalIndexAutoMarkFileElement(reader);
                    break;

                case 5:
                    calculationSettings = new CalculationSettingsElement(reader);
                    break;

                case 6:
                    contentValidations = new ContentValidationsElement(reader);
                    break;

                case 7:
                    labelRanges = new LabelRangesElement(reader);
                    break;

                // Cases 8 to 10 append instead of replace, so the declarations keep document
                // order. The name stored with each one is what writeContent later uses to pick the
                // cast.
                case 8:
                    HeaderDeclElement headerDecl = new HeaderDeclElement(reader);
                    presentationDecls.addItem(new ColorChoice("header-decl", headerDecl));
                    break;

                case 9:
                    FooterDeclElement footerDecl = new FooterDeclElement(reader);
                    presentationDecls.addItem(new ColorChoice("footer-decl", footerDecl));
                    break;

                case 10:
                    PresentationElement2 presentationDecl = new PresentationElement2(reader);
                    presentationDecls.addItem(new ColorChoice("date-time-decl", presentationDecl));
                    break;

                // Pages pile up in document order, and writeContent writes them back in that
                // order.
                case 11:
                    DrawPage2 page = new DrawPage2(reader);
                    pages.addItem(page);
                    break;

                case 12:
                    settings = new SettingsElement(reader);
                    break;

                case 13:
                    namedExpressions = new NamedExpressions(reader);
                    break;

                case 14:
                    databaseRanges = new DatabaseRangesElement(reader);
                    break;

                case 15:
                    dataPilotTables = new DataPilotTablesElementData(reader);
                    break;

                case 16:
                    consolidation = new ConsolidationElement(reader);
                    break;

                case 17:
                    ddeLinks = new DdeLinksElement(reader);
                    break;

                // An unrecognised child is passed over with reader.skip(), and the flag stops the
                // next loop test from calling read() again.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes the start tag with the caller's prefix and local name and no namespace, then each
     * child that is present. The order is fixed here and does not depend on the order the children
     * were read in. Null fields are left out.
     */
    @Override
    public void writeContent(final String prefix, final com.aspose.slides.internal.xml.XmlWriter writer, final String localName)
    {
        writer.writeStartElement(prefix,localName,null);
        // The first five blocks are written under the "text" prefix.
        if (variableDecls != null)
        {
            variableDecls.writeContent("text", writer, "variable-decls");
        }
        if (sequenceDecls != null)
        {
            sequenceDecls.writeContent("text", writer, "sequence-decls");
        }
        if (userFieldDecls != null)
        {
            userFieldDecls.writeContent("text", writer, "user-field-decls");
        }
        if (ddeConnectionDecls != null)
        {
            ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");
        }
        if (alphabeticalIndex != null)
        {
            alphabeticalIndex.writeContent("text", writer, "alphabetical-index-auto-mark-file");
        }
        // The three blocks after the text ones are written under the "table" prefix, ahead of the
        // presentation declarations.
        if (calculationSettings != null)
        {
            calculationSettings.writeContent("table", writer, "calculation-settings");
        }
        if (contentValidations != null)
        {
            contentValidations.writeContent("table", writer, "content-validations");
        }
        if (labelRanges != null)
        {
            labelRanges.writeContent("table", writer, "label-ranges");
        }
        // Declarations are written in list order under the "presentation" prefix, using the stored
        // name as both the element name and the selector for the cast.
        Iterator enumerator = presentationDecls.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                ColorChoice child = (ColorChoice)enumerator.next();
                // An entry whose name does not map to 8, 9 or 10 matches no case and writes
                // nothing. addPresentationDecl and readContent only ever store those three names.
                switch (elementNames.getIndex(child.getName()))
                {
                    case 8:
                        ((HeaderDeclElement)child.getValue()).writeContent("presentation", writer, child.getName());
                        break;

                    case 9:
                        ((FooterDeclElement)child.getValue()).writeContent("presentation", writer, child.getName());
                        break;

                    case 10:
                        ((PresentationElement2)child.getValue()).writeContent("presentation", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally so that it is released even if a child write
            // throws. The same pattern is used for the page loop below.
            if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
            {
                ((IDisposable)enumerator).dispose();
            }
        }

        // Pages always come out as draw:page, after every declaration and before settings.
        enumerator = pages.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                DrawPage2 drawPage = (DrawPage2)enumerator.next();
                
                drawPage.writeContent("draw", writer, "page");
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
            {
                ((IDisposable)enumerator).dispose();
            }
        }

        
        // Settings sit between the pages and the remaining "table" blocks.
        if (settings != null)
        {
            settings.writeContent("presentation", writer, "settings");
        }
        
        if (namedExpressions != null)
        {
            namedExpressions.writeContent("table", writer, "named-expressions");
        }
        if (databaseRanges != null)
        {
            databaseRanges.writeContent("table", writer, "database-ranges");
        }
        if (dataPilotTables != null)
        {
            dataPilotTables.writeContent("table", writer, "data-pilot-tables");
        }
        if (consolidation != null)
        {
            consolidation.writeContent("table", writer, "consolidation");
        }
        if (ddeLinks != null)
        {
            ddeLinks.writeContent("table", writer, "dde-links");
        }
        // Closes the element opened at the top of this method.
        writer.writeEndElement();
    }

    /**
     * Resets nothing, so the fields and both lists keep their current contents.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * Returns the factory built in initDelegates; it is null until that has run. Each invoke
     * appends a new empty page and returns it.
     */
    public final DrawPage2.DrawPageFactory getPageAdder()
    {
        return pageAdder;
    }

    /**
     * Returns the declarations as an array in list order. Each item pairs an element name with the
     * element object.
     */
    public final ColorChoice[] getPresentationDecls()
    {
        return presentationDecls.toArray(new ColorChoice[0]);
    }

    /**
     * Returns the pages as an array in the order they were read or added.
     */
    public final DrawPage2[] getPages()
    {
        return pages.toArray(new DrawPage2[0]);
    }

    /**
     * Builds one adder and one setter or appender for each kind of child. Only
     * presentationDeclAdder and pageAdder override invoke, forwarding to addPresentationDecl and
     * addPage; every other object here supplies only getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        variableDeclsAdder = new VariableDeclsElement.VariableDeclsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDeclsElement.VariableDeclsSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        sequenceDeclsAdder = new SequenceDeclsElement.SequenceDeclsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSequenceDeclsInternal()";
            }
        };
        sequenceDeclsSetter = new SequenceDeclsElement.SequenceDeclsSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        userFieldDeclsAdder = new UserFieldDeclsElement.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddUserFieldDeclsInternal()";
            }
        };
        userFieldDeclsSetter = new UserFieldDeclsElement.UserFieldDeclsSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        ddeConnectionDeclsAdder = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        alphabeticalIndexAdder = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        alphabeticalIndexSetter = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        calculationSettingsAdder = new CalculationSettingsElement.CalculationSettingsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddCalculationSettingsInternal()";
            }
        };
        calculationSettingsSetter = new CalculationSettingsElement.CalculationSettingsSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        contentValidationsAdder = new ContentValidationsElement.ContentValidationsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddContentValidationsInternal()";
            }
        };
        contentValidationsSetter = new ContentValidationsElement.ContentValidationsAppender() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        labelRangesAdder = new LabelRangesElement.LabelRangesAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddLabelRangesInternal()";
            }
        };
        labelRangesSetter = new LabelRangesElement.LabelRangesSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // The name is passed straight through, so asking for anything other than the three
        // declaration names throws from addPresentationDecl.
        presentationDeclAdder = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name)
            {
                return addPresentationDecl(name);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPresentationDeclsInternal(System.String)";
            }
        };
        pageAdder = new DrawPage2.DrawPageFactory() {
            @Override
            public DrawPage2 invoke()
            {
                return addPage();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPageInternal()";
            }
        };
        // Unlike pageAdder, this one does not override invoke and touches no list in this class.
        pageAppender = new DrawPage2.DrawPageHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData)";
            }
        };
        settingsAdder = new SettingsElement.SettingsAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSettingsInternal()";
            }
        };
        settingsSetter = new SettingsElement.SettingsSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData)";
            }
        };
        namedExpressionsAdder = new NamedExpressions.ExpressionAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddNamedExpressionsInternal()";
            }
        };
        namedExpressionsSetter = new NamedExpressions.ExpressionHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        databaseRangesAdder = new DatabaseRangesElement.DatabaseRangesAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDatabaseRangesInternal()";
            }
        };
        databaseRangesSetter = new DatabaseRangesElement.DatabaseRangesSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        dataPilotTablesAdder = new DataPilotTablesElementData.DataPilotTablesAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDataPilotTablesInternal()";
            }
        };
        dataPilotTablesSetter = new DataPilotTablesElementData.DataPilotTablesAppender() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        consolidationAdder = new ConsolidationElement.ConsolidationAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddConsolidationInternal()";
            }
        };
        consolidationSetter = new ConsolidationElement.ConsolidationSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        ddeLinksAdder = new DdeLinksElement.DdeLinksAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeLinksInternal()";
            }
        };
        ddeLinksSetter = new DdeLinksElement.DdeLinksSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }
    /**
     * Each single-child field is null until its element is read; writeContent skips a null field.
     */
    private VariableDeclsElement variableDecls;
    private VariableDeclsElement.VariableDeclsAdder variableDeclsAdder;
    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;
    private SequenceDeclsElement sequenceDecls;
    private SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsAdder;
    private SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;
    private UserFieldDeclsElement userFieldDecls;
    private UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndex;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAdder;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexSetter;
    private CalculationSettingsElement calculationSettings;
    private CalculationSettingsElement.CalculationSettingsAdder calculationSettingsAdder;
    private CalculationSettingsElement.CalculationSettingsSetter calculationSettingsSetter;
    private ContentValidationsElement contentValidations;
    private ContentValidationsElement.ContentValidationsAdder contentValidationsAdder;
    private ContentValidationsElement.ContentValidationsAppender contentValidationsSetter;
    private LabelRangesElement labelRanges;
    private LabelRangesElement.LabelRangesAdder labelRangesAdder;
    private LabelRangesElement.LabelRangesSetter labelRangesSetter;
    /**
     * Each entry pairs an element name with its element. The name must be one of header-decl,
     * footer-decl or date-time-decl, or writeContent will drop the entry.
     */
    private List<ColorChoice> presentationDecls;
    private ColorChoice.ColorChoiceFactory presentationDeclAdder;
    private DrawPage2.DrawPageFactory pageAdder;
    private DrawPage2.DrawPageHandler pageAppender;
    /**
     * Holds the pages in document order, or in the order addPage appended them.
     */
    private List<DrawPage2> pages;
    private SettingsElement settings;
    private SettingsElement.SettingsAdder settingsAdder;
    private SettingsElement.SettingsSetter settingsSetter;
    private NamedExpressions namedExpressions;
    private NamedExpressions.ExpressionAdder namedExpressionsAdder;
    private NamedExpressions.ExpressionHandler namedExpressionsSetter;
    private DatabaseRangesElement databaseRanges;
    private DatabaseRangesElement.DatabaseRangesAdder databaseRangesAdder;
    private DatabaseRangesElement.DatabaseRangesSetter databaseRangesSetter;
    private DataPilotTablesElementData dataPilotTables;
    private DataPilotTablesElementData.DataPilotTablesAdder dataPilotTablesAdder;
    private DataPilotTablesElementData.DataPilotTablesAppender dataPilotTablesSetter;
    private ConsolidationElement consolidation;
    private ConsolidationElement.ConsolidationAdder consolidationAdder;
    private ConsolidationElement.ConsolidationSetter consolidationSetter;
    private DdeLinksElement ddeLinks;
    private DdeLinksElement.DdeLinksAdder ddeLinksAdder;
    private DdeLinksElement.DdeLinksSetter ddeLinksSetter;
    /**
     * The switch cases pair each index with the entry at that position: 0 is variable-decls, 8 to
     * 10 are the three declarations, 11 is page and 17 is dde-links. Inserting or moving a name
     * shifts every case after it.
     */
    private final static FormatNameTable elementNames = new FormatNameTable("variable-decls", 
        "sequence-decls", 
        "user-field-decls", 
        "dde-connection-decls", 
        "alphabetical-index-auto-mark-file", 
        "calculation-settings", 
        "content-validations", 
        "label-ranges", 
        "header-decl", 
        "footer-decl", 
        "date-time-decl", 
        "page", 
        "settings", 
        "named-expressions", 
        "database-ranges", 
        "data-pilot-tables", 
        "consolidation", 
        "dde-links");
}
