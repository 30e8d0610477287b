/*
 * Reads and writes one password form control element: its attributes become typed fields, and its
 * optional properties and event-listeners children become nested element objects. The reader
 * constructor hands the reader to load, and the readContent override first pulls attributes
 * through readAttributes, then walks the children until the matching end tag. createChildren sets
 * the defaults that writeContent compares against, so an attribute equal to its default is dropped
 * on output. writeContent emits the attributes first, then the nested properties and event
 * listeners, then closes the element.
 */
package com.aspose.slides.internal.odf;

public class PasswordElement extends ElementBase
{
	/**
	 * One table serves both lookups. Indices 0 and 1 are child element local names used by
	 * readContent, and indices 2 to 14 are attribute names used by readAttributes, so the case
	 * numbers in both switches depend on this order.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
		new com.aspose.slides.internal.util.FormatNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id",
		"xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:tab-index", "form:tab-stop",
		"form:title", "form:value", "form:convert-empty-to-null", "form:echo-char");
	private EventListenersElement eventListeners;
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	/**
	 * Holds an unsigned 32-bit value in a long. The default 4294967295 is left out by
	 * writeContent.
	 */
	private long maxLength;
	private boolean printable;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private boolean convertEmptyToNull;
	private char echoChar;
	private PropertiesElement properties;

	public PasswordElement()
	{
		initialize();
	}

	public PasswordElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Visits every attribute of the current element. Unknown names match no case and are
		// ignored without error.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not form attributes, so they
			// are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean doublePropertyIsSet = true;
			switch (attributeNames.indexOf((reader.getName())))
			{
				case 2:
					name = reader.getValue();
					break;
				case 3:
					controlImplementation = reader.getValue();
					break;
				case 4:
					id = reader.getValue();
					break;
				case 5:
					bind = reader.getValue();
					break;
				case 6:
					disabled = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					// The mask keeps only the low 32 bits, so the stored value always lies in
					// 0..4294967295 and is never negative.
					maxLength = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 8:
					printable = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				case 9:
					tabIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 10:
					tabStop = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				case 11:
					title = reader.getValue();
					break;
				case 12:
					value = reader.getValue();
					break;
				case 13:
					convertEmptyToNull = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				case 14:
					echoChar = com.aspose.slides.ms.System.Xml.XmlConvert.toChar(reader.getValue());
					break;
				default:
					doublePropertyIsSet = false;
					break;
			}
			// Not matched by its plain name: retry with the namespace-prefixed name
			if (!doublePropertyIsSet)
				switch (attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 2:
						name = reader.getValue();
						break;
					case 3:
						controlImplementation = reader.getValue();
						break;
					case 4:
						id = reader.getValue();
						break;
					case 5:
						bind = reader.getValue();
						break;
					case 6:
						disabled = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					case 7:
						maxLength = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 8:
						printable = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					case 9:
						tabIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 10:
						tabStop = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					case 11:
						title = reader.getValue();
						break;
					case 12:
						value = reader.getValue();
						break;
					case 13:
						convertEmptyToNull = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					case 14:
						echoChar = com.aspose.slides.ms.System.Xml.XmlConvert.toChar(reader.getValue());
						break;
				}
		}
		// Returns the reader from the last attribute to the element node, so readContent can test
		// isEmptyElement and read on from the element.
		reader.moveToElement();
	}

	@Override
	protected void createChildren()
	{
		// These defaults mirror the omission checks in writeContent. Loading form:tab-stop="true"
		// stores true, and writing it back leaves the attribute out.
		disabled = false;
		maxLength = 4294967295L;
		printable = true;
		tabIndex = 0;
		tabStop = true;
		convertEmptyToNull = false;
		echoChar = '*';
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured before attributes are read, so the loop can recognise this
		// element's own end tag by its local name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// sibling nodes.
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so no read is needed
		boolean stubMode = false;
		do
		{
			// Reads the next node unless the previous step was a skip. At end of input, read
			// returns false and the loop stops.
			if ((!stubMode || reader.isEof()) && !reader.read())
				break;
			stubMode = false;
			// Node type 15 is an end element. A matching local name stops the walk at this
			// element's closing tag.
			if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual((reader.getLocalName()), (elementName)))
				break;

			// Only element nodes (type 1) are dispatched; text, whitespace and comments are passed
			// over.
			if (reader.getNodeType() != 1)
				continue;
			switch ((attributeNames.indexOf(reader.getLocalName())))
			{
				case 0:
					// A repeated properties or event-listeners child replaces the earlier one, so
					// only the last one is kept.
					properties = new PropertiesElement(reader);
					break;
				case 1:
					eventListeners = new EventListenersElement(reader);
					break;
				default:
					// Unrecognised children are skipped whole, with their subtrees. This includes
					// a name that happens to match an attribute entry.
					reader.skip();
					stubMode = true;
					continue;
			}
		} while (true);
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		// All attributes have to be written before any child element, which is why the nested
		// properties and event listeners come last.
		writer.writeStartElement(prefix, name, null);
		if (this.name != null)
			writer.writeAttribute("form:name", this.name);
		if (controlImplementation != null)
			writer.writeAttribute("form:control-implementation", controlImplementation);
		writer.writeAttribute("form:id", id);
		if (bind != null)
			writer.writeAttribute("xforms:bind", bind);
		// Booleans are written only when they differ from their defaults, so each ternary inside
		// these branches always yields the non-default text.
		if (disabled)
			writer.writeAttribute("form:disabled", (disabled ? "true" : "false"));
		// Both sides are masked to 32 bits. A stored 4294967295, the default, writes nothing,
		// while 20 writes form:max-length with the value 20.
		if ((maxLength & 0xffffffFFL) != (4294967295L & 0xffffffFFL))
			writer.writeAttribute("form:max-length", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(maxLength));
		if (!printable)
			writer.writeAttribute("form:printable", (printable ? "true" : "false"));
		if ((tabIndex & 0xffffffFFL) != ((long) 0 & 0xffffffFFL))
			writer.writeAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(tabIndex));
		if (!tabStop)
			writer.writeAttribute("form:tab-stop", (tabStop ? "true" : "false"));
		if (title != null)
			writer.writeAttribute("form:title", title);
		writer.writeAttribute("form:value", value);
		if (convertEmptyToNull)
			writer.writeAttribute("form:convert-empty-to-null", (convertEmptyToNull ? "true" : "false"));
		// The echo character is written only when it is not the default '*'.
		if (echoChar != '*')
			writer.writeAttribute("form:echo-char", com.aspose.slides.ms.System.Xml.XmlConvert.formatChar(echoChar));

		// Properties go out under the form prefix and event listeners under the office prefix,
		// each as a nested element with the name given here.
		if (properties != null)
			properties.writeContent("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeContent("office", writer, "event-listeners");

		writer.writeEndElement();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * The four delegate fields are filled by initDelegates. Each object only reports a fixed
	 * identifier string through getDelegateId.
	 */
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;

	private EventListenersElement.EventListenersSetter setEventListenersDelegate;

	private PropertiesElement.AddPropertiesDelegate addPropertiesDelegate;

	@Override
	protected void initDelegates()
	{
		addPropertiesDelegate = new PropertiesElement.AddPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddPropertiesInternal()";
			}
		};

		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};

		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersElement.EventListenersSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}
}
