/*
 * Keeps an ordered list of style definitions, each a ColorChoice built from an element name and
 * the object that reads and writes that element. readContent walks the children, builds a typed
 * object from the reader for each recognised name and appends it; unrecognised children are
 * skipped. createEntry is reached through the factory that initDelegates installs, and it appends
 * a new empty object of the type that a name selects. writeContent writes the list back in order
 * and chooses a namespace prefix for each type. All three switches key on positions in
 * ELEMENT_NAMES, and entries is assigned only in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/** 
 Holds the style definitions of an ODF styles element and reads and writes them. 
*/
public class StylesElement extends ElementBase
{
    public abstract static class StylesElementHandler extends SimpleDelegate
    {
        public abstract String getDelegateId();
    }
    
    public abstract static class StylesElementFactory extends SimpleDelegate
    {
        public abstract String getDelegateId();
        public abstract StylesElement create();
    }

    /**
     * Each position in this table is the case number in createEntry, readContent and writeContent.
     * For example, "hatch" is position 17, which all three map to ShadowStyle, with the draw
     * prefix on output. Reordering or inserting names without renumbering every case would
     * mismatch element types.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable(
	    "style", 
        "list-style", 
        "number-style", 
        "currency-style", 
        "percentage-style", 
        "date-style", 
        "time-style", 
        "boolean-style", 
        "text-style", 
        "default-style", 
        "outline-style", 
        "notes-configuration", 
        "bibliography-configuration", 
        "linenumbering-configuration", 
        "gradient", 
        "linearGradient", 
        "radialGradient", 
        "hatch", 
        "fill-image", 
        "marker", 
        "stroke-dash", 
        "opacity", 
        "presentation-page-layout", 
        "table-template");
	
    /**
     * Holds entries in the order they were read or created, which is the order writeContent emits
     * them; duplicate names are kept as separate entries. The field is assigned only in reset, so
     * createEntry, writeContent and getEntries need reset to have run first.
     */
    private List<ColorChoice> entries;	
    
    /** 
     Initializes new instance of this class. 
    */
    public StylesElement()
    {
        initialize();
    }

    /** 
     Initializes new instance of this class. 
    */
    public StylesElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Builds an empty object with its no-reader constructor for a known element name, wraps it
     * with that name, appends it to entries and returns the same wrapper, so the caller can fill
     * in the object it holds. Example: "date-style" is position 5 and yields a new DateStyle named
     * "date-style".
     */
    private ColorChoice createEntry(String name)
    {
        ColorChoice choice;
        switch (ELEMENT_NAMES.indexOf(name))
        {			
            case 0:
            {
                // Each case stores the same string it matched on, so writeContent's lookup of
                // entry.getName() lands on the same case number.
                choice = new ColorChoice("style", new StyleElement());
                break;
            }			
            case 1:
            {
                choice = new ColorChoice("list-style", new OdfListStyle());
                break;
            }			
            case 2:
            {
                choice = new ColorChoice("number-style", new NumberStyleElementData());
                break;
            }			
            case 3:
            {
                choice = new ColorChoice("currency-style", new CurrencyStyle());
                break;
            }			
            case 4:
            {
                choice = new ColorChoice("percentage-style", new PercentageStyle());
                break;
            }			
            case 5:
            {
                choice = new ColorChoice("date-style", new DateStyle());
                break;
            }			
            case 6:
            {
                choice = new ColorChoice("time-style", new TimeStyleElement());
                break;
            }			
            case 7:
            {
                choice = new ColorChoice("boolean-style", new BooleanStyle());
                break;
            }			
            case 8:
            {
                choice = new ColorChoice("text-style", new TextStyleElement());
                break;
            }			
            case 9:
            {
                choice = new ColorChoice("default-style", new DefaultStyleElement());
                break;
            }			
            case 10:
            {
                choice = new ColorChoice("outline-style", new OutlineStyleElement());
                break;
            }			
            case 11:
            {
                choice = new ColorChoice("notes-configuration", new NoteConfigurationElement());
                break;
            }			
            case 12:
            {
                choice = new ColorChoice("bibliography-configuration", new BibliographyConfigElement());
                break;
            }			
            case 13:
            {
                choice = new ColorChoice("linenumbering-configuration", new LineNumberingConfigurationElement());
                break;
            }			
            case 14:
            {
                choice = new ColorChoice("gradient", new DrawGradientStyle());
                break;
            }			
            case 15:
            {
                choice = new ColorChoice("linearGradient", new LinearGradient());
                break;
            }			
            case 16:
            {
                choice = new ColorChoice("radialGradient", new RadialGradient());
                break;
            }			
            case 17:
            {
                choice = new ColorChoice("hatch", new ShadowStyle());
                break;
            }			
            case 18:
            {
                choice = new ColorChoice("fill-image", new FillImageElement());
                break;
            }			
            case 19:
            {
                choice = new ColorChoice("marker", new OdfPathElement());
                break;
            }			
            case 20:
            {
                choice = new ColorChoice("stroke-dash", new DashStyleElement());
                break;
            }			
            case 21:
            {
                choice = new ColorChoice("opacity", new OpacityElement());
                break;
            }			
            case 22:
            {
                choice = new ColorChoice("presentation-page-layout", new PresentationPageLayout());
                break;
            }			
            case 23:
            {
                choice = new ColorChoice("table-template", new TableTemplateElement());
                break;
            }			
            // Unlike readContent, which skips unknown children, an unrecognised name here is an
            // error: the exception message is "Wrong element: " followed by the name.
            default:			

                throw new com.aspose.slides.exceptions.Exception(StringOps.concatText("Wrong element: ", name));

        }				 				 			 		

        // The append happens only after a case has produced a wrapper, so a throw leaves entries
        // unchanged.
        ColorChoice entry = choice;
        entries.addItem(entry);
        return entry;

    }

    /**
     * Attributes of this element are not kept, so there is nothing to read from them.
     */
    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        // A fresh list discards any earlier entries; readContent then appends to it.
        entries = new List<ColorChoice>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Name taken before the attributes are handled; the loop below compares closing nodes
        // against it with StringOps.textEquals.
        String name = reader.currentLocalName();

	skipAttributes(reader);

        // When isSelfClosing() is true the method returns before the loop and adds no entries.
        if (reader.isSelfClosing())
        {
            return;
        }

        // main loop; after a skipped element the reader is already on the next node
        boolean skipReading = false;			
        // && binds tighter than ||. Right after a skip, nextNode() is not called while hasReachedEnd() is
        // false, so the node the skip ended on is examined and not passed over. Otherwise nextNode()
        // alone decides whether the loop runs.
        while (skipReading && !reader.hasReachedEnd() || reader.nextNode())
        {

            // Relies on each child, whether read or skipped, being consumed up to its own end tag,
            // so an end tag here with this element's local name closes this element; if nextNode()
            // runs out first, the loop simply ends.
            if ((reader.currentNodeType() == XmlReaderCore.END_ELEMENT)
                && StringOps.textEquals(reader.currentLocalName(), name))
            {
                break;
            }		
		
            // Cleared so the next iteration advances with nextNode() unless another skip happens.
            skipReading = false;

            // These locals shadow the field only for this iteration; every case sets entries to
            // this.entries, so the addItem below always appends to the element's own list.
            List<ColorChoice> entries;	
            ColorChoice choice;		

            // Any node that is not a start element, including end tags with other names, is
            // ignored.
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT)
            {
                // elementId picks the case below; a name not in the table reaches the default
                // branch.
                int elementId = ELEMENT_NAMES.indexOf(reader.currentLocalName());

                // There is one typed local per table position; each case builds its object
                // directly from the reader while it is positioned on the child's start tag.
                StyleElement styleElement; 
                OdfListStyle listStyle; 
                NumberStyleElementData numberStyle; 
                CurrencyStyle currencyStyle; 
                PercentageStyle percentageStyle; 
                DateStyle dateStyle; 
                TimeStyleElement timeStyle; 
                BooleanStyle booleanStyle;
                TextStyleElement textStyle;
                DefaultStyleElement defaultStyle;
                OutlineStyleElement outlineStyle; 
                NoteConfigurationElement notesConfiguration; 
                BibliographyConfigElement bibliographyConfiguration;
                LineNumberingConfigurationElement lineNumberingConfiguration;
                DrawGradientStyle gradient; 
                LinearGradient linearGradient;
                RadialGradient radialGradient;
                ShadowStyle hatch;
                FillImageElement fillImage;
                OdfPathElement marker;
                DashStyleElement strokeDash; 
                OpacityElement opacity;
                PresentationPageLayout pageLayout;
                TableTemplateElement tableTemplate;
                
                // After a typed child is built, skipReading stays false, so the next nextNode()
                // moves past wherever the child's reading stopped. For element classes like
                // NumberStyleElement in this document, that is the child's own end tag.
                switch (elementId)
                {			
                    case 0:
                    {
                        styleElement = new StyleElement(reader);							
                        entries = this.entries;
                        // The ColorChoice is named with the table string, which writeContent looks
                        // up again to choose the cast and prefix; a style child is stored under
                        // "style" and written back with the style prefix.
                        choice = new ColorChoice("style", styleElement);
                        break;
                    }			
                    case 1:
                    {
                        listStyle = new OdfListStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("list-style", listStyle);
                        break;
                    }			
                    case 2:
                    {
                        numberStyle = new NumberStyleElementData(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("number-style", numberStyle);
                        break;
                    }			
                    case 3:
                    {
                        currencyStyle = new CurrencyStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("currency-style", currencyStyle);
                        break;
                    }			
                    case 4:
                    {
                        percentageStyle = new PercentageStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("percentage-style", percentageStyle);
                        break;
                    }			
                    case 5:
                    {
                        dateStyle = new DateStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("date-style", dateStyle);
                        break;
                    }			
                    case 6:
                    {
                        timeStyle = new TimeStyleElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("time-style", timeStyle);
                        break;
                    }			
                    case 7:
                    {
                        booleanStyle = new BooleanStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("boolean-style", booleanStyle);
                        break;
                    }			
                    case 8:
                    {
                        textStyle = new TextStyleElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("text-style", textStyle);
                        break;
                    }			
                    case 9:
                    {
                        defaultStyle = new DefaultStyleElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("default-style", defaultStyle);
                        break;
                    }			
                    case 10:
                    {
                        outlineStyle = new OutlineStyleElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("outline-style", outlineStyle);
                        break;
                    }			
                    case 11:
                    {
                        notesConfiguration = new NoteConfigurationElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("notes-configuration", notesConfiguration);
                        break;
                    }			
                    case 12:
                    {
                        bibliographyConfiguration = new BibliographyConfigElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("bibliography-configuration", bibliographyConfiguration);
                        break;
                    }			
                    case 13:
                    {
                        lineNumberingConfiguration = new LineNumberingConfigurationElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("linenumbering-configuration", lineNumberingConfiguration);
                        break;
                    }			
                    case 14:
                    {
                        gradient = new DrawGradientStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("gradient", gradient);
                        break;
                    }			
                    case 15:
                    {
                        linearGradient = new LinearGradient(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("linearGradient", linearGradient);
                        break;
                    }			
                    case 16:
                    {
                        radialGradient = new RadialGradient(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("radialGradient", radialGradient);
                        break;
                    }			
                    case 17:
                    {
                        hatch = new ShadowStyle(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("hatch", hatch);
                        break;
                    }			
                    case 18:
                    {
                        fillImage = new FillImageElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("fill-image", fillImage);
                        break;
                    }			
                    case 19:
                    {
                        marker = new OdfPathElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("marker", marker);
                        break;
                    }			
                    case 20:
                    {
                        strokeDash = new DashStyleElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("stroke-dash", strokeDash);
                        break;
                    }			
                    case 21:
                    {
                        opacity = new OpacityElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("opacity", opacity);
                        break;
                    }			
                    case 22:
                    {
                        pageLayout = new PresentationPageLayout(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("presentation-page-layout", pageLayout);
                        break;
                    }			
                    case 23:
                    {
                        tableTemplate = new TableTemplateElement(reader);							
                        entries = this.entries;
                        choice = new ColorChoice("table-template", tableTemplate);
                        break;
                    }			
                    // Unrecognised children are skipped whole and produce no entry, because
                    // continue bypasses the addItem below.
                    default:		
			
                        reader.skipSubtree();
                        skipReading = true;

                        continue;

                }				 				 			 		

                // Entries are appended in document order, so a later definition with the same name
                // does not replace an earlier one.
                entries.addItem(choice);			
            }
        }
    }

    /** 
     Writes XML data using specified writer. 
    */
    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.xml.XmlWriter writer, String nsUri)
    {			
        // The start tag comes from the caller's nsPrefix and nsUri. Each entry then writes itself
        // as a child element, with its stored name in the nsUri position and a prefix fixed by its
        // type.
        writer.writeStartElement(nsPrefix, nsUri, null);
        // Iteration follows list order; an empty list writes just the start and end tags of this
        // element.
        Iterator iterator = entries.iterator();
        try
        {					
            while (iterator.hasNext())
            {
                ColorChoice entry = (ColorChoice) iterator.next();
                // Prefix by type: style for style, default-style and presentation-page-layout;
                // text for list-style and the outline, notes, bibliography and line-numbering
                // entries; number for the number, currency, percentage, date, time, boolean and
                // text styles; draw for gradient, hatch, fill-image, marker, stroke-dash and
                // opacity; svg for linearGradient and radialGradient; table for table-template.
                switch (ELEMENT_NAMES.indexOf(entry.getName()))
                {
                    // There is no default branch, so a name outside the table would write nothing;
                    // every entry this class creates uses a table name.
                    case 0: 
                        // The cast matches the type that createEntry and readContent store under
                        // this name, so entries built by this class match it.
                        StyleElement styleElement = (StyleElement) entry.getValue(); 
                        styleElement.writeContent("style", writer, entry.getName());
                        break;
                    case 1: 
                        OdfListStyle listStyle = (OdfListStyle) entry.getValue(); 
                        listStyle.writeContent("text", writer, entry.getName());
                        break;
                    case 2: 
                        NumberStyleElementData numberStyle = (NumberStyleElementData) entry.getValue(); 
                        numberStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 3: 
                        CurrencyStyle currencyStyle = (CurrencyStyle) entry.getValue(); 
                        currencyStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 4: 
                        PercentageStyle percentageStyle = (PercentageStyle) entry.getValue(); 
                        percentageStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 5: 
                        DateStyle dateStyle = (DateStyle) entry.getValue(); 
                        dateStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 6: 
                        TimeStyleElement timeStyle = (TimeStyleElement) entry.getValue(); 
                        timeStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 7: 
                        BooleanStyle booleanStyle = (BooleanStyle) entry.getValue(); 
                        booleanStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 8: 
                        TextStyleElement textStyle = (TextStyleElement) entry.getValue(); 
                        // text-style is written with the number prefix, not the text prefix.
                        textStyle.writeContent("number", writer, entry.getName());
                        break;
                    case 9: 
                        DefaultStyleElement defaultStyle = (DefaultStyleElement) entry.getValue(); 
                        defaultStyle.writeContent("style", writer, entry.getName());
                        break;
                    case 10: 
                        OutlineStyleElement outlineStyle = (OutlineStyleElement) entry.getValue(); 
                        outlineStyle.writeContent("text", writer, entry.getName());
                        break;
                    case 11: 
                        NoteConfigurationElement notesConfiguration = (NoteConfigurationElement) entry.getValue(); 
                        notesConfiguration.writeContent("text", writer, entry.getName());
                        break;
                    case 12: 
                        BibliographyConfigElement bibliographyConfiguration = (BibliographyConfigElement) entry.getValue(); 
                        bibliographyConfiguration.writeContent("text", writer, entry.getName());
                        break;
                    case 13: 
                        LineNumberingConfigurationElement lineNumberingConfiguration = (LineNumberingConfigurationElement) entry.getValue(); 
                        lineNumberingConfiguration.writeContent("text", writer, entry.getName());
                        break;
                    case 14: 
                        DrawGradientStyle gradient = (DrawGradientStyle) entry.getValue(); 
                        gradient.writeContent("draw", writer, entry.getName());
                        break;
                    case 15: 
                        LinearGradient linearGradient = (LinearGradient) entry.getValue(); 
                        // Both linearGradient and radialGradient keep their mixed-case names as
                        // the element name, under the svg prefix.
                        linearGradient.writeContent("svg", writer, entry.getName());
                        break;
                    case 16: 
                        RadialGradient radialGradient = (RadialGradient) entry.getValue(); 
                        radialGradient.writeContent("svg", writer, entry.getName());
                        break;
                    case 17: 
                        ShadowStyle hatch = (ShadowStyle) entry.getValue(); 
                        hatch.writeContent("draw", writer, entry.getName());
                        break;
                    case 18: 
                        FillImageElement fillImage = (FillImageElement) entry.getValue(); 
                        fillImage.writeContent("draw", writer, entry.getName());
                        break;
                    case 19: 
                        OdfPathElement marker = (OdfPathElement) entry.getValue(); 
                        marker.writeContent("draw", writer, entry.getName());
                        break;
                    case 20: 
                        DashStyleElement strokeDash = (DashStyleElement) entry.getValue(); 
                        strokeDash.writeContent("draw", writer, entry.getName());
                        break;
                    case 21: 
                        OpacityElement opacity = (OpacityElement) entry.getValue(); 
                        opacity.writeContent("draw", writer, entry.getName());
                        break;
                    case 22: 
                        PresentationPageLayout pageLayout = (PresentationPageLayout) entry.getValue(); 
                        pageLayout.writeContent("style", writer, entry.getName());
                        break;
                    case 23: 
                        TableTemplateElement tableTemplate = (TableTemplateElement) entry.getValue(); 
                        tableTemplate.writeContent("table", writer, entry.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and this runs even when
            // a child's writeContent throws; in that case writeEndElement below is not reached.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Children are held in entries rather than created here, so this hook is empty.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory is created here, so getEntryFactory() returns null until initDelegates() has run.
        entryFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String name)
            {
                // Forwards to createEntry, so each ColorChoice made through the factory is also
                // appended to this element's entries, and an unknown name throws.
                return StylesElement.this.createEntry(name);
            }

            @Override
            public String getDelegateId()
            {
                // Returns a fixed id string; invoke does not depend on it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData.AddItemsInternal(System.String)";
            }
        };
    }

    /**
     * Set only by initDelegates; through its invoke it refers back to this instance.
     */
    private ColorChoice.ColorChoiceFactory entryFactory;	
	
    /**
     * Returns null until initDelegates() has run.
     */
    public final ColorChoice.ColorChoiceFactory getEntryFactory()
    {
        return entryFactory;
    }

    public final ColorChoice[] getEntries()
    {		
        // Built from entries, so reset must have run; the array follows the same order
        // writeContent uses.
        return entries.toArray(new ColorChoice[0]);		
    }
}
