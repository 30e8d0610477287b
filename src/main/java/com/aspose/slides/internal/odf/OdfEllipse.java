/*
 * Holds the attributes and children of an ODF drawing ellipse element, reading them from an
 * XmlReader and writing them back through an XmlWriter. readContent first copies recognised
 * attributes into fields through parseAttributes, then walks the child elements. It stores title
 * and desc text, a single event-listeners element, glue points in order, and paragraph or list
 * text elements in one list that createTextElement also appends to. reset gives the numeric fields
 * their unset sentinels and allocates both lists, and writeContent relies on those sentinels to
 * decide which attributes to emit before writing the children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OdfEllipse extends ElementBase
{
	/**
	 * Kind value parsed from "full" once at class load; reset assigns it, and writeContent omits
	 * draw:kind while kind still equals it, so an explicit draw:kind="full" is not written back.
	 */
	public static final int defaultKind = DrawKindConverter.parse("full");
	/**
	 * One lookup table serves both child element local names (indices 0 to 5) and qualified
	 * attribute names (6 to 33); the case labels in createTextElement, parseAttributes,
	 * readContent and writeContent depend on these positions, so inserting or reordering an entry
	 * shifts every switch.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
		"title", 							//0
		"desc", 							//1
		"event-listeners",					//2
		"glue-point", 						//3
		"p", 								//4
		"list", 							//5
		"svg:cx", 							//6
		"svg:cy", 							//7
		"draw:kind", 						//8
		"draw:start-angle", 				//9
		"draw:end-angle", 					//10
		"svg:rx",							//11
		"svg:ry", 							//12
		"svg:x", 							//13
		"svg:y", 							//14
		"svg:width", 						//15
		"svg:height", 						//16
		"draw:z-index", 					//17
		"draw:id", 							//18
		"draw:layer",						//19
		"draw:style-name", 					//20
		"draw:class-names", 				//21
		"presentation:style-name", 			//22
		"presentation:class-names", 		//23
		"draw:transform", 					//24
		"draw:name", 						//25
		"table:end-cell-address",			//26
		"table:end-x",						//27
		"table:end-y", 						//28
		"table:table-background", 			//29
		"text:anchor-type", 				//30
		"text:anchor-page-number", 			//31
		"draw:text-style-name", 			//32
		"draw:caption-id");					//33
	
	public OdfEllipse()
	{
		initialize();
	}

	public OdfEllipse(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * These four delegates override only getDelegateId, returning fixed identifier strings;
	 * nothing else in this class reads them after initDelegates sets them.
	 */
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.EventListenersSetter setEventListenersDelegate;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
	private NamedValue.CreateNamedValueDelegate textElementFactory;
	
	@Override
	protected void initDelegates()
	{
		this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		// Unlike the other delegates, this one also implements invoke, forwarding to
		// createTextElement so outside code can add a p or list child that lands in textElements.
		this.textElementFactory = new NamedValue.CreateNamedValueDelegate() {
			@Override
			public NamedValue invoke(String name) {
				return OdfEllipse.this.createTextElement(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	/**
	 * Holds a value only after initDelegates has run; callers use it to create and register text
	 * elements in one step.
	 */
	public final NamedValue.CreateNamedValueDelegate getTextElementFactory()
	{
		return this.textElementFactory;
	}
	
	private String name;

	private String presentationStyleName;

	public final String getPresentationStyleName()
	{
		return this.presentationStyleName;
	}

	private String classNames;

	private String drawClassNames;

	private EventListenersElement eventListeners;
	
	/**
	 * Both angles stay NaN after reset until draw:start-angle or draw:end-angle is parsed, and
	 * writeContent emits them only when they are not NaN.
	 */
	private double startAngle;

	private double endAngle;

	private String svgX;

	public final String getSvgX()
	{
		return this.svgX;
	}

	public final void setSvgX(String value)
	{
		this.svgX = value;
	}

	private String svgY;

	public final String getSvgY()
	{
		return this.svgY;
	}

	public final void setSvgY(String value)
	{
		this.svgY = value;
	}

	private String svgWidth;

	public final String getSvgWidth()
	{
		return this.svgWidth;
	}

	public final void setSvgWidth(String value)
	{
		this.svgWidth = value;
	}

	private String svgHeight;

	public final String getSvgHeight()
	{
		return this.svgHeight;
	}

	public final void setSvgHeight(String value)
	{
		this.svgHeight = value;
	}

	/**
	 * Unsigned 32-bit value kept in a long; 4294967295, the all-ones value that reset assigns,
	 * marks it as unset.
	 */
	private long zIndex;

	private String styleName;

	public final String getStyleName()
	{
		return this.styleName;
	}

	public final void setStyleName(String value)
	{
		this.styleName = value;
	}

	/**
	 * Paragraph and list children in document order, each wrapped in a NamedValue whose name, "p"
	 * or "list", selects how writeContent casts and serializes the value.
	 */
	private List<NamedValue> textElements;
    /**
     * Depends on reset having allocated textElements; before that the list is null and this call
     * fails.
     */
    public final NamedValue[] getTextElements(){return textElements.toArray(new NamedValue[0]);}

	private String textStyleName;

	public final String getTextStyleName()
	{
		return this.textStyleName;
	}

	private String transform;

	public final String getTransform()
	{
		return this.transform;
	}

	public final void setTransform(String value)
	{
		this.transform = value;
	}

	private String id;

	public final String getId()
	{
		return this.id;
	}

	private String layer;

	public final String getLayer()
	{
		return this.layer;
	}

	/**
	 * 0 means no anchor type; writeContent skips text:anchor-type in that case.
	 */
	private int anchorType;

	/**
	 * Uses the same all-ones 32-bit unset sentinel as zIndex.
	 */
	private long anchorPageNumber;

	private String title;
	private String desc;

	private List<GluePoint> gluePoints;
	
	private String svgRx;

	private String svgRy;

	private String svgCx;

	private String svgCy;

	private int kind;

	/**
	 * Tri-state flag from parseTriState: -1 means unset, 1 is written as "true", and any other
	 * value is written as "false".
	 */
	private byte tableBackground;

	/**
	 * Only "p" (index 4) and "list" (index 5) build an element; any other name, including
	 * attribute names such as "svg:cx", throws. The new element is appended to textElements before
	 * it is returned, so the caller fills the same instance that writeContent later serializes.
	 */
	private NamedValue createTextElement(String elementName)
	{
		NamedValue createdElement;
		switch (attributeNames.indexOf(elementName))
		{
			case 4/*p*/:
				createdElement = new NamedValue("p", new OdfTextElementParser());
				break;

			case 5/*list*/:
				createdElement = new NamedValue("list", new ListElement());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
		}
		textElements.addItem(createdElement);
		return createdElement;
	}

	private String endCellAddress;

	private String endX;

	private String endY;

	private String captionId;

	/**
	 * Visits each attribute of the current element, ignoring namespace declarations, and assigns
	 * the matching field; unrecognised attributes are dropped. It ends by moving the reader back
	 * to the element node, which readContent needs before it tests isEmptyElement and reads
	 * children.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// The first lookup uses the name as written in the document; when it misses, the
			// second switch retries with getQualifiedName(reader) and assigns the same fields the
			// same way.
			boolean anyFound = false;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 6/*svg:cx*/:
					svgCx = reader.getValue();
					anyFound = true;
					break;

				case 7/*svg:cy*/:
					svgCy = reader.getValue();
					anyFound = true;
					break;

				case 8/*draw:kind*/:
					// The parsed int is compared against defaultKind when writing, so this value
					// decides whether draw:kind is emitted.
					kind = DrawKindConverter.parse(reader.getValue());
					anyFound = true;
					break;

				case 9/*draw:start-angle*/:
					startAngle = parseDouble(reader.getValue());
					anyFound = true;
					break;

				case 10/*draw:end-angle*/:
					endAngle = parseDouble(reader.getValue());
					anyFound = true;
					break;

				case 11/*svg:rx*/:
					svgRx = reader.getValue();
					anyFound = true;
					break;

				case 12/*svg:ry*/:
					svgRy = reader.getValue();
					anyFound = true;
					break;

				case 13/*svg:x*/:
					svgX = reader.getValue();
					anyFound = true;
					break;

				case 14/*svg:y*/:
					svgY = reader.getValue();
					anyFound = true;
					break;

				case 15/*svg:width*/:
					svgWidth = reader.getValue();
					anyFound = true;
					break;

				case 16/*svg:height*/:
					svgHeight = reader.getValue();
					anyFound = true;
					break;

				case 17/*draw:z-index*/:
					// The mask keeps only the low 32 bits, giving a long in 0..4294967295; a
					// parsed 4294967295 equals the unset sentinel, so it is not written back.
					zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					anyFound = true;
					break;

				case 18/*draw:id*/:
					id = reader.getValue();
					anyFound = true;
					break;

				case 19/*draw:layer*/:
					layer = reader.getValue();
					anyFound = true;
					break;

				case 20/*draw:style-name*/:
					styleName = reader.getValue();
					anyFound = true;
					break;

				case 21/*draw:class-names*/:
					drawClassNames = reader.getValue();
					anyFound = true;
					break;

				case 22/*presentation:style-name*/:
					presentationStyleName = reader.getValue();
					anyFound = true;
					break;

				case 23/*presentation:class-names*/:
					classNames = reader.getValue();
					anyFound = true;
					break;

				case 24/*draw:transform*/:
					transform = reader.getValue();
					anyFound = true;
					break;

				case 25/*draw:name*/:
					name = reader.getValue();
					anyFound = true;
					break;

				case 26/*table:end-cell-address*/:
					endCellAddress = reader.getValue();
					anyFound = true;
					break;

				case 27/*table:end-x*/:
					endX = reader.getValue();
					anyFound = true;
					break;

				case 28/*table:end-y*/:
					endY = reader.getValue();
					anyFound = true;
					break;

				case 29/*table:table-background*/:
					tableBackground = parseTriState(reader.getValue());
					anyFound = true;
					break;

				case 30/*text:anchor-type*/:
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					anyFound = true;
					break;

				case 31/*text:anchor-page-number*/:
					anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					anyFound = true;
					break;

				case 32/*draw:text-style-name*/:
					textStyleName = reader.getValue();
					anyFound = true;
					break;

				case 33/*draw:caption-id*/:
					captionId = reader.getValue();
					anyFound = true;
					break;
			}
			// Table entries 0 to 5 are element names, so an attribute with such a name matches no
			// case in either switch and is ignored.
			if (!anyFound)
			{
				switch (attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 6/*svg:cx*/:
						svgCx = reader.getValue();
						break;

					case 7/*svg:cy*/:
						svgCy = reader.getValue();
						break;

					case 8/*draw:kind*/:
						kind = DrawKindConverter.parse(reader.getValue());
						break;

					case 9/*draw:start-angle*/:
						startAngle = parseDouble(reader.getValue());
						break;

					case 10/*draw:end-angle*/:
						endAngle = parseDouble(reader.getValue());
						break;

					case 11/*svg:rx*/:
						svgRx = reader.getValue();
						break;

					case 12/*svg:ry*/:
						svgRy = reader.getValue();
						break;

					case 13/*svg:x*/:
						svgX = reader.getValue();
						break;

					case 14/*svg:y*/:
						svgY = reader.getValue();
						break;

					case 15/*svg:width*/:
						svgWidth = reader.getValue();
						break;

					case 16/*svg:height*/:
						svgHeight = reader.getValue();
						break;

					case 17/*draw:z-index*/:
						zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 18/*draw:id*/:
						id = reader.getValue();
						break;

					case 19/*draw:layer*/:
						layer = reader.getValue();
						break;

					case 20/*draw:style-name*/:
						styleName = reader.getValue();
						break;

					case 21/*draw:class-names*/:
						drawClassNames = reader.getValue();
						break;

					case 22/*presentation:style-name*/:
						presentationStyleName = reader.getValue();
						break;

					case 23/*presentation:class-names*/:
						classNames = reader.getValue();
						break;

					case 24/*draw:transform*/:
						transform = reader.getValue();
						break;

					case 25/*draw:name*/:
						name = reader.getValue();
						break;

					case 26/*table:end-cell-address*/:
						endCellAddress = reader.getValue();
						break;

					case 27/*table:end-x*/:
						endX = reader.getValue();
						break;

					case 28/*table:end-y*/:
						endY = reader.getValue();
						break;

					case 29/*table:table-background*/:
						tableBackground = parseTriState(reader.getValue());
						break;

					case 30/*text:anchor-type*/:
						anchorType = AnchorTypeConverter.parse(reader.getValue());
						break;

					case 31/*text:anchor-page-number*/:
						anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 32/*draw:text-style-name*/:
						textStyleName = reader.getValue();
						break;

					case 33/*draw:caption-id*/:
						captionId = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Puts the numeric and kind fields into their unset state and allocates fresh, empty lists,
	 * dropping any glue points or text elements held before; string fields are not changed here.
	 */
	@Override
	protected void reset()
	{
		kind = defaultKind;
		startAngle = Double.NaN;
		endAngle = Double.NaN;
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		gluePoints = new List<GluePoint>();
		textElements = new List<NamedValue>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// The local name is captured first because the loop below ends only at an end element
		// carrying that same local name.
		String elementName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children, and reading on would move past it into the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15/*EndElement*/ || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			skipped = false;
			// Text, whitespace and end tags of children are passed over; only element nodes reach
			// the switch.
			if (reader.getNodeType() != 1/*Element*/)
			{
				continue;
			}
			String curName = reader.getLocalName();
			// Children are matched by local name alone, so the prefix they carry does not affect
			// which case runs.
			switch (attributeNames.indexOf(curName))
			{
				case 0/*title*/:
					// If readString does not leave the reader on an end element, the loop keeps
					// reading and appending further readString results until it does, so the
					// stored title is the concatenation.
					title = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != 15/*EndElement*/)
					{
						reader.read();
						title = com.aspose.slides.ms.System.StringUtil.append(title, reader.readString());
					}
					break;
				case 1/*desc*/:
					desc = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != 15/*EndElement*/)
					{
						reader.read();
						desc = com.aspose.slides.ms.System.StringUtil.append(desc, reader.readString());
					}
					break;
				// A second event-listeners child replaces the first.
				case 2/*event-listeners*/:
					eventListeners = new EventListenersElement(reader);
					break;
				// Glue points accumulate in document order and are written back in that order.
				case 3/*glue-point*/:
					GluePoint curGluePoint = new GluePoint(reader);
					gluePoints.addItem(curGluePoint);
					break;
				case 4/*p*/:
					OdfTextElementParser textElement = new OdfTextElementParser(reader);
					textElements.addItem(new NamedValue("p", textElement));
					break;
				case 5/*list*/:
					ListElement listElement = new ListElement(reader);
					textElements.addItem(new NamedValue("list", listElement));
					break;
				// Unknown children are skipped whole; skip leaves the reader on the following
				// node, which is why the skipped flag suppresses the next read.
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Each attribute is emitted only when it differs from its unset value: null strings, NaN
	 * angles, the all-ones 32-bit sentinel, -1 for the tri-state, 0 for the anchor type, or the
	 * default kind. Attributes follow table order, then title, desc, event listeners, glue points
	 * and text elements.
	 */
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (this.svgCx != null)
		{
			writer.writeAttributeString("svg:cx", this.svgCx);
		}
		if (this.svgCy != null)
		{
			writer.writeAttributeString("svg:cy", this.svgCy);
		}
		if (this.kind != defaultKind)
		{
			writer.writeAttributeString("draw:kind", DrawKindConverter.format(this.kind));
		}
		if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.startAngle))
		{
			writer.writeAttributeString("draw:start-angle", com.aspose.slides.ms.System.Xml.XmlValueConverter.formatDouble(this.startAngle));
		}
		if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.endAngle))
		{
			writer.writeAttributeString("draw:end-angle", com.aspose.slides.ms.System.Xml.XmlValueConverter.formatDouble(this.endAngle));
		}
		if (this.svgRx != null)
		{
			writer.writeAttributeString("svg:rx", this.svgRx);
		}
		if (this.svgRy != null)
		{
			writer.writeAttributeString("svg:ry", this.svgRy);
		}
		if (this.svgX != null)
		{
			writer.writeAttributeString("svg:x", this.svgX);
		}
		if (this.svgY != null)
		{
			writer.writeAttributeString("svg:y", this.svgY);
		}
		if (this.svgWidth != null)
		{
			writer.writeAttributeString("svg:width", this.svgWidth);
		}
		if (this.svgHeight != null)
		{
			writer.writeAttributeString("svg:height", this.svgHeight);
		}
		// Masking before the comparison checks only the low 32 bits, matching how parseAttributes
		// stored the value.
		if ((this.zIndex & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeAttributeString("draw:z-index", com.aspose.slides.ms.System.Xml.XmlValueConverter.formatUInt32(this.zIndex));
		}
		if (this.id != null)
        {
            writer.writeAttributeString("draw:id", this.id);
        }
		if (this.layer != null)
		{
			writer.writeAttributeString("draw:layer", this.layer);
		}
		if (this.styleName != null)
		{
			writer.writeAttributeString("draw:style-name", this.styleName);
		}
		if (this.drawClassNames != null)
		{
			writer.writeAttributeString("draw:class-names", this.drawClassNames);
		}
		if (this.presentationStyleName != null)
		{
			writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
		}
		if (this.classNames != null)
		{
			writer.writeAttributeString("presentation:class-names", this.classNames);
		}
		if (this.transform != null)
		{
			writer.writeAttributeString("draw:transform", this.transform);
		}
		if (this.name != null)
		{
			writer.writeAttributeString("draw:name", this.name);
		}
		if (this.endCellAddress != null)
		{
			writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
		}
		if (this.endX != null)
		{
			writer.writeAttributeString("table:end-x", this.endX);
		}
		if (this.endY != null)
		{
			writer.writeAttributeString("table:end-y", this.endY);
		}
		if (this.tableBackground != -1)
		{
			writer.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
		}
		if (this.anchorType != 0)
        {
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
        }
		if ((this.anchorPageNumber & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttributeString("text:anchor-page-number",
                com.aspose.slides.ms.System.Xml.XmlValueConverter.formatUInt32(this.anchorPageNumber));
        }
		if (this.textStyleName != null)
		{
			writer.writeAttributeString("draw:text-style-name", this.textStyleName);
		}
		if (this.captionId != null)
		{
			writer.writeAttributeString("draw:caption-id", this.captionId);
		}
		// title and desc are written with the svg prefix and event listeners with office, whatever
		// prefix they were read with.
		if (title != null)
			writeTextElement("svg", writer, "title", title, false);
		if (desc != null)
			writeTextElement("svg", writer, "desc", desc, false);
		if (eventListeners != null)
			eventListeners.writeContent("office", writer, "event-listeners");
		Iterator gluePointIterator = gluePoints.iterator();
		try
		{
			while (gluePointIterator.hasNext())
			{
				((GluePoint) gluePointIterator.next()).writeContent("draw", writer, "glue-point");
			}
		}
		finally
		{
			// Each iterator is disposed in finally only when it implements IDisposable, so an
			// exception from a child writer still releases it.
			if (com.aspose.slides.internal.util.TypeCheck.isInstanceOf(gluePointIterator, IDisposable.class))
			{
				((IDisposable) gluePointIterator).dispose();
			}
		}
		Iterator textElementIterator = textElements.iterator();
		try
		{
			while (textElementIterator.hasNext())
			{
				NamedValue textElement = (NamedValue) textElementIterator.next();
				// The entry name picks the cast; a name other than p or list matches no case and
				// is not written.
				switch (attributeNames.indexOf(textElement.getName()))
				{
					case 4/*p*/:
						{
							OdfTextElementParser textParser = (OdfTextElementParser)textElement.getValue();
							textParser.writeContent("text", writer, textElement.getName());
							break;
						}
					case 5/*list*/:
						{
							ListElement listElement = (ListElement)textElement.getValue();
							listElement.writeContent("text", writer, textElement.getName());
							break;
						}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.util.TypeCheck.isInstanceOf(textElementIterator, IDisposable.class))
			{
				((IDisposable) textElementIterator).dispose();
			}
		}
		// Closes the element opened at the start, after all attributes and children.
		writer.writeEndElement();
	}

}
