/*
 * Holds the attributes and children of an ODF drawing element with a radius, centre, kind and
 * start and end angles, reads them from an XmlReader and writes them back through an XmlWriter.
 * Reading goes through readContent, which first stores attributes via parseAttributes and then
 * walks child elements, filling the title, description, event listeners, glue points and one
 * ordered list of paragraph and list text elements. Unset values are marked by sentinels assigned
 * in reset (NaN angles, 4294967295 for unsigned numbers, -1 or 0 for enum codes, null strings),
 * and writeContent emits only values that differ from them. One name table serves both attribute
 * and child lookups by fixed index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CircleElement extends ElementBase
{
	/**
	 * The code for "full"; reset assigns it, and writeContent leaves out draw:kind whenever kind
	 * still equals it, so an explicit full kind is not written back.
	 */
	public static final int DEFAULT_KIND = DrawKindConverter.parse("full");

	/**
	 * Indices are hard-coded in every switch of this class: 0 to 5 are child element local names
	 * and 6 to 32 are attribute qualified names, so inserting or reordering an entry shifts every
	 * case label after it.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:r", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	/**
	 * Of these handlers only addTextElementsHandler does work (it forwards to createTextElement);
	 * the others, as set in initDelegates, only supply an identifier string.
	 */
	private EventListenersElement.AddEventListenersDelegate addEventListenersHandler;
	private EventListenersElement.EventListenersSetter setEventListenersHandler;
	private GluePoint.AddGluePointDelegate addGluePointHandler;
	private GluePoint.AppendGluePointDelegate appendGluePointHandler;
	private NamedValue.CreateNamedValueDelegate addTextElementsHandler;
	private String title;
	private String description;
	private EventListenersElement eventListeners;
	private List<GluePoint> gluePoints;
	private List<NamedValue> textElements;
	/**
	 * Geometry and name attributes are kept as the raw attribute strings, units included, and
	 * written back unchanged; null means absent.
	 */
	private String radius;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	/**
	 * NaN means the attribute was not given; writeContent tests for NaN before writing either
	 * angle.
	 */
	private double endAngle;
	private String transform;
	private String name;
	private String centerX;
	private String height;
	private String positionY;
	/**
	 * Holds an unsigned 32-bit value in a long; 4294967295 is the unset sentinel.
	 */
	private long zIndex;
	private String width;
	private double startAngle;
	private String layer;
	private String drawId;
	private int kind;
	private String endCellAddress;
	private String endX;
	private String endY;
	private String positionX;
	private String centerY;
	/**
	 * Tri-state code: -1 unset, 1 written as true, any other value written as false.
	 */
	private byte tableBackground;
	/**
	 * 0 means unset; writeContent only writes the anchor type when it is non-zero.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;

	/**
	 * Builds an empty element through the base class's initialize.
	 */
	public CircleElement()
	{
		initialize();
	}

	/**
	 * Builds the element from the reader's current node through the base class's load.
	 */
	public CircleElement(XmlReader xmlReader)
	{
		load(xmlReader);
	}

	/**
	 * Creates an empty text child for the given name, appends it to textElements and returns it so
	 * the caller can fill it in place. Only "p" (index 4) and "list" (index 5) are accepted; any
	 * other name, including a title or attribute name from the same table, throws with the message
	 * "Wrong element: " followed by the name.
	 */
	private NamedValue createTextElement(java.lang.String name)
	{
		NamedValue item;
		switch (attributeNames.indexOf(name))
		{
			case 4:
				item = new NamedValue("p", new OdfTextElementParser());
				break;
			case 5:
				item = new NamedValue("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatValues("Wrong element: ", name));
		}

		textElements.addItem(item);
		return item;
	}

	/**
	 * Stores each recognised attribute of the current element and leaves unknown ones untouched.
	 */
	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations are not stored as attribute values.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// The first lookup uses the name exactly as the document writes it, prefix included,
			// so it only matches when the document uses the same prefixes as the table.
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 6:
					radius = xmlReader.getValue();
					break;
				case 7:
					centerX = xmlReader.getValue();
					break;
				case 8:
					centerY = xmlReader.getValue();
					break;
				case 9:
					kind = DrawKindConverter.parse(xmlReader.getValue());
					break;
				case 10:
					startAngle = parseDouble(xmlReader.getValue());
					break;
				case 11:
					endAngle = parseDouble(xmlReader.getValue());
					break;
				case 12:
					positionX = xmlReader.getValue();
					break;
				case 13:
					positionY = xmlReader.getValue();
					break;
				case 14:
					width = xmlReader.getValue();
					break;
				case 15:
					height = xmlReader.getValue();
					break;
				case 16:
					// The mask keeps the low 32 bits as a non-negative long, so a 32-bit pattern
					// such as 0xB2D05E00 reads as 3000000000 rather than as a negative number.
					zIndex = XmlValueConverter.toUInt32(xmlReader.getValue()) & 0xffffffffl;
					break;
				case 17:
					drawId = xmlReader.getValue();
					break;
				case 18:
					layer = xmlReader.getValue();
					break;
				case 19:
					styleName = xmlReader.getValue();
					break;
				case 20:
					classNames = xmlReader.getValue();
					break;
				case 21:
					presentationStyleName = xmlReader.getValue();
					break;
				case 22:
					presentationClassNames = xmlReader.getValue();
					break;
				case 23:
					transform = xmlReader.getValue();
					break;
				case 24:
					name = xmlReader.getValue();
					break;
				case 25:
					endCellAddress = xmlReader.getValue();
					break;
				case 26:
					endX = xmlReader.getValue();
					break;
				case 27:
					endY = xmlReader.getValue();
					break;
				case 28:
					tableBackground = parseTriState(xmlReader.getValue());
					break;
				case 29:
					anchorType = AnchorTypeConverter.parse(xmlReader.getValue());
					break;
				case 30:
					anchorPageNumber = XmlValueConverter.toUInt32(xmlReader.getValue()) & 0xffffffffl;
					break;
				case 31:
					textStyleName = xmlReader.getValue();
					break;
				case 32:
					captionId = xmlReader.getValue();
					break;
				default:
					handled = false;
					break;

			}

			// Retry with the attribute name as resolved by the base class
			if (!handled)
			{
				// Names not found here either fall to the empty default and are dropped.
				switch (attributeNames.indexOf(getQualifiedName(xmlReader)))
				{
					case 6:
						radius = xmlReader.getValue();
						break;
					case 7:
						centerX = xmlReader.getValue();
						break;
					case 8:
						centerY = xmlReader.getValue();
						break;
					case 9:
						kind = DrawKindConverter.parse(xmlReader.getValue());
						break;
					case 10:
						startAngle = parseDouble(xmlReader.getValue());
						break;
					case 11:
						endAngle = parseDouble(xmlReader.getValue());
						break;
					case 12:
						positionX = xmlReader.getValue();
						break;
					case 13:
						positionY = xmlReader.getValue();
						break;
					case 14:
						width = xmlReader.getValue();
						break;
					case 15:
						height = xmlReader.getValue();
						break;
					case 16:
						zIndex = XmlValueConverter.toUInt32(xmlReader.getValue()) & 0xffffffffl;
						break;
					case 17:
						drawId = xmlReader.getValue();
						break;
					case 18:
						layer = xmlReader.getValue();
						break;
					case 19:
						styleName = xmlReader.getValue();
						break;
					case 20:
						classNames = xmlReader.getValue();
						break;
					case 21:
						presentationStyleName = xmlReader.getValue();
						break;
					case 22:
						presentationClassNames = xmlReader.getValue();
						break;
					case 23:
						transform = xmlReader.getValue();
						break;
					case 24:
						name = xmlReader.getValue();
						break;
					case 25:
						endCellAddress = xmlReader.getValue();
						break;
					case 26:
						endX = xmlReader.getValue();
						break;
					case 27:
						endY = xmlReader.getValue();
						break;
					case 28:
						tableBackground = parseTriState(xmlReader.getValue());
						break;
					case 29:
						anchorType = AnchorTypeConverter.parse(xmlReader.getValue());
						break;
					case 30:
						anchorPageNumber = XmlValueConverter.toUInt32(xmlReader.getValue()) & 0xffffffffl;
						break;
					case 31:
						textStyleName = xmlReader.getValue();
						break;
					case 32:
						captionId = xmlReader.getValue();
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, which readContent needs
		// before testing isEmptyElement and reading children.
		xmlReader.moveToElement();
	}

	public final java.lang.String getHeight()
	{
		return height;
	}

	public final java.lang.String getDrawId()
	{
		return drawId;
	}

	public final java.lang.String getLayer()
	{
		return layer;
	}

	/**
	 * Restores every sentinel that writeContent checks and gives both lists fresh instances.
	 */
	@Override
	protected void reset()
	{
		kind = DEFAULT_KIND;
		startAngle = Double.NaN;
		endAngle = Double.NaN;
		// The largest unsigned 32-bit value, compared against in writeContent to decide whether
		// draw:z-index is written.
		zIndex = 4294967295l;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295l;
		// createTextElement, readContent and writeContent use these lists with no null check, so
		// they must exist before any of those runs.
		gluePoints = new List<GluePoint>();
		textElements = new List<NamedValue>();
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		// Captured before the loop so the end tag of this element can be told apart from end tags
		// of its children.
		java.lang.String elementName = xmlReader.getLocalName();

		parseAttributes(xmlReader);

		// An empty element has no children and no end tag, so reading on would consume the
		// following sibling nodes.
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so it is only read again at the end of input
		boolean skipped = false;
		// Ends at end of input or at an end tag (node type 15) whose local name equals the
		// element's own; an end tag with another name keeps the loop going.
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != 15 || !StringUtil.areEqual(xmlReader.getLocalName(), elementName)))
		{
			skipped = false;

			// Only element nodes (node type 1) are examined; text, whitespace and comments between
			// children are passed over.
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}

			// Matches children by local name, so any prefix is accepted; only indices 0 to 5 have
			// cases here.
			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
				{
					// The text read first is extended in the loop below until the reader stands on
					// an end tag, so content split by other nodes ends up joined in one string.
					title = xmlReader.readString();
					if (xmlReader.isEmptyElement())
					{
						break;
					}

					while (xmlReader.getNodeType() != 15)
					{
						xmlReader.read();
						title = StringUtil.concat(title, xmlReader.readString());
					}

					break;
				}
				case 1:
				{
					description = xmlReader.readString();
					if (xmlReader.isEmptyElement())
					{
						break;
					}

					while (xmlReader.getNodeType() != 15)
					{
						xmlReader.read();
						description = StringUtil.concat(description, xmlReader.readString());
					}

					break;
				}
				case 2:
					// A later event-listeners child replaces an earlier one.
					eventListeners = new EventListenersElement(xmlReader);
					break;
				case 3:
				{
					GluePoint gluePoint = new GluePoint(xmlReader);
					// Glue points are kept in document order, and writeContent writes them in that
					// order.
					gluePoints.addItem(gluePoint);
					break;
				}
				case 4:
				{
					OdfTextElementParser paragraph = new OdfTextElementParser(xmlReader);
					// Paragraphs and lists share one list so their interleaved order survives a
					// round trip.
					textElements.addItem(new NamedValue("p", paragraph));
					break;
				}
				case 5:
				{
					ListElement list = new ListElement(xmlReader);
					textElements.addItem(new NamedValue("list", list));
					break;
				}
				// Unknown children are skipped whole; skip leaves the reader on the following
				// node, which the flag keeps the loop condition from reading past.
				default:
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(java.lang.String prefix, XmlWriter writer, java.lang.String elementName)
	{
		// The caller supplies prefix and local name; attributes follow in a fixed order, whatever
		// their order in the source.
		writer.writeStartElement(prefix, elementName, null);

		if (radius != null)
		{
			writer.writeAttribute("svg:r", radius);
		}

		if (centerX != null)
		{
			writer.writeAttribute("svg:cx", centerX);
		}

		if (centerY != null)
		{
			writer.writeAttribute("svg:cy", centerY);
		}

		if (kind != CircleElement.DEFAULT_KIND)
		{
			writer.writeAttribute("draw:kind", DrawKindConverter.format(kind));
		}

		if (!FloatingPointChecks.isNaN(startAngle))
		{
			writer.writeAttribute("draw:start-angle", XmlValueConverter.formatDouble(startAngle));
		}

		if (!FloatingPointChecks.isNaN(endAngle))
		{
			writer.writeAttribute("draw:end-angle", XmlValueConverter.formatDouble(endAngle));
		}

		if (positionX != null)
		{
			writer.writeAttribute("svg:x", positionX);
		}

		if (positionY != null)
		{
			writer.writeAttribute("svg:y", positionY);
		}

		if (width != null)
		{
			writer.writeAttribute("svg:width", width);
		}

		if (height != null)
		{
			writer.writeAttribute("svg:height", height);
		}

		// Same mask and sentinel as in parsing, so a z-index left at its reset value is never
		// written.
		if ((zIndex & 0xffffffffl) != 4294967295l)
		{
			writer.writeAttribute("draw:z-index", XmlValueConverter.formatUInt32(zIndex));
		}

		if (drawId != null)
		{
			writer.writeAttribute("draw:id", drawId);
		}

		if (layer != null)
		{
			writer.writeAttribute("draw:layer", layer);
		}

		if (styleName != null)
		{
			writer.writeAttribute("draw:style-name", styleName);
		}

		if (classNames != null)
		{
			writer.writeAttribute("draw:class-names", classNames);
		}

		if (presentationStyleName != null)
		{
			writer.writeAttribute("presentation:style-name", presentationStyleName);
		}

		if (presentationClassNames != null)
		{
			writer.writeAttribute("presentation:class-names", presentationClassNames);
		}

		if (transform != null)
		{
			writer.writeAttribute("draw:transform", transform);
		}

		if (name != null)
		{
			writer.writeAttribute("draw:name", name);
		}

		if (endCellAddress != null)
		{
			writer.writeAttribute("table:end-cell-address", endCellAddress);
		}

		if (endX != null)
		{
			writer.writeAttribute("table:end-x", endX);
		}

		if (endY != null)
		{
			writer.writeAttribute("table:end-y", endY);
		}

		if (tableBackground != -1)
		{
			writer.writeAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
		}

		if (anchorType != 0)
		{
			writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}

		if ((anchorPageNumber & 0xffffffffl) != 4294967295l)
		{
			writer.writeAttribute("text:anchor-page-number", XmlValueConverter.formatUInt32(anchorPageNumber));
		}

		if (textStyleName != null)
		{
			writer.writeAttribute("draw:text-style-name", textStyleName);
		}

		if (captionId != null)
		{
			writer.writeAttribute("draw:caption-id", captionId);
		}

		// Child elements come only after every attribute, because the writer cannot add attributes
		// to an element once content has been written into it.
		if (title != null)
		{
			writeTextElement("svg", writer, "title", title, false);
		}

		if (description != null)
		{
			writeTextElement("svg", writer, "desc", description, false);
		}

		if (eventListeners != null)
		{
			eventListeners.writeContent("office", writer, "event-listeners");
		}

		// Each iterator is disposed in a finally block when it implements IDisposable, even if
		// writing a child throws.
		Iterator iterator = gluePoints.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GluePoint item = (GluePoint) iterator.next();
				item.writeContent("draw", writer, "glue-point");
			}
		}
		finally
		{
			if (TypeChecker.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		Iterator textIterator = textElements.iterator();
		try
		{
			while (textIterator.hasNext())
			{
				NamedValue item = (NamedValue) textIterator.next();
				// The stored name picks the cast: 4 is a paragraph and 5 a list, and an entry with
				// any other name writes nothing.
				switch (attributeNames.indexOf(item.getName()))
				{
					case 4:
						((OdfTextElementParser) item.getValue()).writeContent("text", writer, item.getName());
						break;
					case 5:
						((ListElement) item.getValue()).writeContent("text", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstance(textIterator, IDisposable.class))
			{
				((IDisposable) textIterator).dispose();
			}
		}

		// Closes the element opened at the start of this method.
		writer.writeEndElement();
	}

	public final java.lang.String getStyleName()
	{
		return styleName;
	}

	/**
	 * No children are built here; they come from readContent or createTextElement.
	 */
	@Override
	protected void createChildren()
	{
	}

	public final java.lang.String getPresentationStyleName()
	{
		return presentationStyleName;
	}

	@Override
	protected void initDelegates()
	{
		addEventListenersHandler = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersHandler = new EventListenersElement.EventListenersSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointHandler = new GluePoint.AddGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddGluePointInternal()";
			}
		};
		appendGluePointHandler = new GluePoint.AppendGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		// The only handler with behaviour: invoke creates and registers a text child through
		// createTextElement.
		addTextElementsHandler = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return CircleElement.this.createTextElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	public final java.lang.String getPositionX()
	{
		return positionX;
	}

	public final java.lang.String getTransform()
	{
		return transform;
	}

	public final java.lang.String getPositionY()
	{
		return positionY;
	}

	public final java.lang.String getTextStyleName()
	{
		return textStyleName;
	}

	public final java.lang.String getWidth()
	{
		return width;
	}

	/**
	 * Returns the paragraph and list children in the order they were read or created, as
	 * NamedValue pairs of name "p" or "list" and the child object.
	 */
	public final NamedValue[] getTextElements()
	{
		return textElements.toArray(new NamedValue[0]);
	}

}
