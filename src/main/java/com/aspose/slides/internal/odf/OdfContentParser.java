/*
 * Reads a container element whose children are text blocks, tables, indexes, drawing shapes and
 * change marks, keeps them in document order, and writes them back. ELEMENT_NAMES gives each local
 * name an index, and that index picks the child type in createElement and readContent and the
 * output prefix in writeContent. A change-info child is held apart in officeParser and is written
 * first. Every other known child goes into elements as a NamedValue that pairs its name with its
 * parser. Unknown children are skipped on read, and createElement throws for them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OdfContentParser extends ElementBase2
{
	/**
	 * Starts as an empty ChangeInfo from createChildren and is replaced by each change-info child
	 * read, so with two such children only the last survives; writeContent uses it without a null
	 * check.
	 */
	private ChangeInfo officeParser;
	
	/**
	 * Set in initDelegates to forward to createElement, letting a caller add an empty child by
	 * name.
	 */
	private NamedValue.CreateNamedValueDelegate elementFactory;
	
	/**
	 * Holds the children other than change-info, in the order they were read or created; reset
	 * gives a fresh empty list.
	 */
	private List<NamedValue> elements;
	
	/**
	 * Order matters: index 0 is change-info and 1 to 35 are the case labels in all three switches
	 * below, so inserting a name shifts every later case. For example, "p" is index 2; it is read
	 * by OdfTextElementParser and written under the text alias.
	 */
	private final static com.aspose.slides.internal.util.FormatNameTable ELEMENT_NAMES = new com.aspose.slides.internal.util.FormatNameTable("change-info", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");

    public OdfContentParser()
	{
		initialize();
	}

    public OdfContentParser(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Builds an empty parser for a local name with its no-argument constructor, appends it to
	 * elements and returns it. change-info and names absent from the table have no case and throw,
	 * so this path never replaces officeParser.
	 */
	private NamedValue createElement(String name)
	{
		NamedValue element;
		switch (ELEMENT_NAMES.indexOf(name))
		{
		
		case 1:
		    element = new NamedValue("h", new OdfTextParser());
		    break;
		    
		case 2:
		    element = new NamedValue("p", new OdfTextElementParser());
		    break;
		    
		case 3:
		    element = new NamedValue("list", new ListElement());
		    break;
		    
		case 4:
		    element = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
		    break;
		    
		case 5:
		    element = new NamedValue("table", new TableElement());
		    break;
		    
		// "a" is stored with a FrameElement parser and is written under the draw alias.
		case 6:
		    element = new NamedValue("a", new FrameElement());
		    break;
		    
		case 7:
		    element = new NamedValue("section", new OdfSection());
		    break;
		    
		case 8:
		    element = new NamedValue("soft-page-break", new SoftPageBreakElement());
		    break;
		    
		case 9:
		    element = new NamedValue("table-of-content", new TableOfContentElement());
		    break;
		    
		case 10:
		    element = new NamedValue("illustration-index", new IllustrationIndexElement());
		    break;
		    
		case 11:
		    element = new NamedValue("table-index", new TableIndexElement());
		    break;
		    
		case 12:
		    element = new NamedValue("object-index", new ObjectIndexElement());
		    break;
		    
		case 13:
		    element = new NamedValue("user-index", new UserIndex());
		    break;
		    
		case 14:
		    element = new NamedValue("alphabetical-index", new AlphabeticalIndexElement());
		    break;
		    
		case 15:
		    // bibliography is stored with a SectionElement parser; the NamedValue keeps the name,
		    // so it is written back as bibliography.
		    element = new NamedValue("bibliography", new SectionElement());
		    break;
		    
		case 16:
		    element = new NamedValue("rect", new RectElement());
		    break;
		    
		case 17:
		    element = new NamedValue("line", new OdfLineElement());
		    break;
		    
		case 18:
		    element = new NamedValue("polyline", new PolylineElement());
		    break;
		    
		case 19:
		    element = new NamedValue("polygon", new PolygonElement());
		    break;
		    
		case 20:
		    element = new NamedValue("regular-polygon", new RegularPolygonElement());
		    break;
		    
		case 21:
		    element = new NamedValue("path", new PathElement());
		    break;
		    
		case 22:
		    element = new NamedValue("circle", new CircleElement());
		    break;
		    
		case 23:
		    element = new NamedValue("ellipse", new OdfEllipse());
		    break;
		    
		case 24:
		    element = new NamedValue("g", new GroupShape2());
		    break;
		    
		case 25:
		    element = new NamedValue("page-thumbnail", new PageThumbnailElement());
		    break;
		    
		case 26:
		    element = new NamedValue("frame", new OdfDrawFrameElement());
		    break;
		    
		case 27:
		    element = new NamedValue("measure", new MeasureElement2());
		    break;
		    
		case 28:
		    element = new NamedValue("caption", new CaptionElement());
		    break;
		    
		case 29:
		    element = new NamedValue("connector", new ConnectorElement2());
		    break;
		    
		case 30:
		    element = new NamedValue("control", new ControlElement2());
		    break;
		    
		case 31:
		    element = new NamedValue("scene", new SceneElement());
		    break;
		    
		case 32:
		    element = new NamedValue("custom-shape", new DrawCustomShapeData());
		    break;
		    
		case 33:
		    // The three change names share ChangeIdentifier, and only the NamedValue name tells
		    // them apart on write.
		    element = new NamedValue("change", new ChangeIdentifier());
		    break;
		    
		case 34:
		    element = new NamedValue("change-start", new ChangeIdentifier());
		    break;
		    
		case 35:
		    element = new NamedValue("change-end", new ChangeIdentifier());
		    break;

		default:
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		// The element is added before it is returned, so the caller fills the same instance that
		// writeContent later emits.
		elements.addItem(element);
		return element;
	}

	/**
	 * Reads nothing, so the reader stays on the element and the isEmptyElement test in readContent
	 * still refers to it.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{

	}

	@Override
	protected void reset()
	{
		// Only the list is renewed here; officeParser keeps whatever it held.
		elements = new List<NamedValue>();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	    // Saved so the loop can recognise the node that closes this element.
	    String name = reader.getLocalName();
	    boolean recursionValue = false;
	    readAttributes(reader);
	    // An empty element has no closing node to wait for, so reading stops here with no children
	    // added.
	    if (reader.isEmptyElement())
	        return;
	    // after skip() the reader already stands on the next node, so no read is needed
	    while (
	    		(recursionValue && !reader.isEof()) || reader.read()
				)
	    {
	        // With the double negation removed, a type-15 node whose local name equals the saved
	        // name ends the loop.
	        if (!(!((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), name))))
	            break;
	        recursionValue = false;
	        
	        // Nodes of other types, such as text between children, are passed over without being
	        // stored.
	        if (reader.getNodeType() == 1)
	        {
	            // Matching uses the local name only, so a child's prefix does not affect which
	            // parser is chosen. Each known child is built from the reader, and recursionValue
	            // stays false, so the next pass calls read(). This relies on the child leaving the
	            // reader on its own last node.
	            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
	            {
	                case 0:
	                    // A later change-info replaces an earlier one.
	                    officeParser = new ChangeInfo(reader);
	                    break;

	                case 1:
	                    elements.addItem(new NamedValue("h", new OdfTextParser(reader)));
	                    break;

	                case 2:
	                    elements.addItem(new NamedValue("p", new OdfTextElementParser(reader)));
	                    break;

	                case 3:
	                    elements.addItem(new NamedValue("list", new ListElement(reader)));
	                    break;

	                case 4:
	                    elements.addItem(new NamedValue("numbered-paragraph", new NumberedParagraphElement(reader)));
	                    break;

	                case 5:
	                    elements.addItem(new NamedValue("table", new TableElement(reader)));
	                    break;

	                case 6:
	                    elements.addItem(new NamedValue("a", new FrameElement(reader)));
	                    break;

	                case 7:
	                    elements.addItem(new NamedValue("section", new OdfSection(reader)));
	                    break;

	                case 8:
	                    elements.addItem(new NamedValue("soft-page-break", new SoftPageBreakElement(reader)));
	                    break;

	                case 9:
	                    elements.addItem(new NamedValue("table-of-content", new TableOfContentElement(reader)));
	                    break;

	                case 10:
	                    elements.addItem(new NamedValue("illustration-index", new IllustrationIndexElement(reader)));
	                    break;

	                case 11:
	                    elements.addItem(new NamedValue("table-index", new TableIndexElement(reader)));
	                    break;

	                case 12:
	                    elements.addItem(new NamedValue("object-index", new ObjectIndexElement(reader)));
	                    break;

	                case 13:
	                    elements.addItem(new NamedValue("user-index", new UserIndex(reader)));
	                    break;

	                case 14:
	                    elements.addItem(new NamedValue("alphabetical-index", new AlphabeticalIndexElement(reader)));
	                    break;

	                case 15:
	                    elements.addItem(new NamedValue("bibliography", new SectionElement(reader)));
	                    break;

	                case 16:
	                    elements.addItem(new NamedValue("rect", new RectElement(reader)));
	                    break;

	                case 17:
	                    elements.addItem(new NamedValue("line", new OdfLineElement(reader)));
	                    break;

	                case 18:
	                    elements.addItem(new NamedValue("polyline", new PolylineElement(reader)));
	                    break;

	                case 19:
	                    elements.addItem(new NamedValue("polygon", new PolygonElement(reader)));
	                    break;

	                case 20:
	                    elements.addItem(new NamedValue("regular-polygon", new RegularPolygonElement(reader)));
	                    break;

	                case 21:
	                    elements.addItem(new NamedValue("path", new PathElement(reader)));
	                    break;

	                case 22:
	                    elements.addItem(new NamedValue("circle", new CircleElement(reader)));
	                    break;

	                case 23:
	                    elements.addItem(new NamedValue("ellipse", new OdfEllipse(reader)));
	                    break;

	                case 24:
	                    elements.addItem(new NamedValue("g", new GroupShape2(reader)));
	                    break;

	                case 25:
	                    elements.addItem(new NamedValue("page-thumbnail", new PageThumbnailElement(reader)));
	                    break;

	                case 26:
	                    elements.addItem(new NamedValue("frame", new OdfDrawFrameElement(reader)));
	                    break;

	                case 27:
	                    elements.addItem(new NamedValue("measure", new MeasureElement2(reader)));
	                    break;

	                case 28:
	                    elements.addItem(new NamedValue("caption", new CaptionElement(reader)));
	                    break;

	                case 29:
	                    elements.addItem(new NamedValue("connector", new ConnectorElement2(reader)));
	                    break;

	                case 30:
	                    elements.addItem(new NamedValue("control", new ControlElement2(reader)));
	                    break;

	                case 31:
	                    elements.addItem(new NamedValue("scene", new SceneElement(reader)));
	                    break;

	                case 32:
	                    elements.addItem(new NamedValue("custom-shape", new DrawCustomShapeData(reader)));
	                    break;

	                case 33:
	                    elements.addItem(new NamedValue("change", new ChangeIdentifier(reader)));
	                    break;

	                case 34:
	                    elements.addItem(new NamedValue("change-start", new ChangeIdentifier(reader)));
	                    break;

	                case 35:
	                    elements.addItem(new NamedValue("change-end", new ChangeIdentifier(reader)));
	                    break;

	                default:
	                    // Unknown children are skipped whole, and recursionValue then stops the
	                    // loop from reading again, because skip() has already moved to the
	                    // following node. Example: for children p, foo, rect, foo is skipped and
	                    // elements ends as p then rect.
	                    reader.skip();
	                    recursionValue = true;
	                    break;
	            }
	        }
	    }
	}
	
	@Override
	public void writeContent(String alias, XmlWriter writer, String name)
	{
		// Output order is fixed: change-info comes first, then the children in list order,
		// wherever change-info appeared in the input.
		writer.writeStartElement(alias, name, null);
		
		// Needs a non-null officeParser, which createChildren or a parsed change-info provides.
		officeParser.writeContent("office", writer, "change-info");
		
		// The walk follows list order, so children come out in the order they were read or added
		// through createElement.
		Iterator iterator = elements.iterator();
		try
		{
		    while (iterator.hasNext())
		    {
		        NamedValue content = (NamedValue) iterator.next();
		        
		        // Each case casts to the parser type stored for that index and passes the prefix
		        // for its vocabulary: text for text blocks, indexes and change marks; table for
		        // tables; draw for shapes, frames and "a"; dr3d for scene. A name with no case is
		        // not written at all.
		        switch (ELEMENT_NAMES.indexOf(content.getName()))
		        {
		        
				case 1:
				    ((OdfTextParser)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 2:
				    ((OdfTextElementParser)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 3:
				    ((ListElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 4:
				    ((NumberedParagraphElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 5:
				    ((TableElement)content.getValue()).writeContent("table", writer, content.getName());
				    break;
				    
				case 6:
				    ((FrameElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 7:
				    ((OdfSection)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 8:
				    ((SoftPageBreakElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 9:
				    ((TableOfContentElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 10:
				    ((IllustrationIndexElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 11:
				    ((TableIndexElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 12:
				    ((ObjectIndexElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 13:
				    ((UserIndex)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 14:
				    ((AlphabeticalIndexElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 15:
				    ((SectionElement)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 16:
				    ((RectElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 17:
				    ((OdfLineElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 18:
				    ((PolylineElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 19:
				    ((PolygonElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 20:
				    ((RegularPolygonElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 21:
				    ((PathElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 22:
				    ((CircleElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 23:
				    ((OdfEllipse)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 24:
				    ((GroupShape2)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 25:
				    ((PageThumbnailElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 26:
				    ((OdfDrawFrameElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 27:
				    ((MeasureElement2)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 28:
				    ((CaptionElement)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 29:
				    ((ConnectorElement2)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 30:
				    ((ControlElement2)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				// scene is the only child written under the dr3d alias.
				case 31:
				    ((SceneElement)content.getValue()).writeContent("dr3d", writer, content.getName());
				    break;
				    
				case 32:
				    ((DrawCustomShapeData)content.getValue()).writeContent("draw", writer, content.getName());
				    break;
				    
				case 33:
				    ((ChangeIdentifier)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 34:
				    ((ChangeIdentifier)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				    
				case 35:
				    ((ChangeIdentifier)content.getValue()).writeContent("text", writer, content.getName());
				    break;
				}
		    }
		}
		finally
		{
		    // The iterator is disposed if it implements IDisposable, even when a child's write
		    // throws.
		    if (com.aspose.slides.internal.util.TypeUtil.isInstance(iterator, IDisposable.class))
		    {
		        ((IDisposable) iterator).dispose();
		    }
		}
		// This end element is reached only if every child wrote without throwing.
		writer.writeEndElement();
	}
	
	@Override
	protected void createChildren()
	{
		// Gives officeParser a default, so writeContent has a change-info to emit even when none
		// was read.
		officeParser = new ChangeInfo();
	}
	
	@Override
	protected void initDelegates()
	{
		// The factory forwards to createElement, so invoking it adds an empty child to elements
		// and throws for unknown names; getDelegateId returns a fixed identifier string.
		elementFactory = new NamedValue.CreateNamedValueDelegate() { @Override public NamedValue invoke(String name) { return OdfContentParser.this.createElement(name); }
		@Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DeletionElementData.AddContentElementsInternal(System.String)"; } };
	}
}
