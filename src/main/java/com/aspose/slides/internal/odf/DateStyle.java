/*
 * Reads and writes a date-style element: readContent takes its attributes and then walks its
 * children, turning each day, month, year, era, day-of-week, week-of-year, quarter, hours, am-pm,
 * minutes, seconds and text child into a NamedValue kept in document order, plus one
 * text-properties object and a list of style:map entries. writeContent emits the non-default
 * attributes, then text-properties, the named values in stored order and the maps. The lists that
 * readContent and addDateTimeAndText append to are created in reset. The delegate objects built in
 * initDelegates route a text-properties factory to addTextProperties and a named-value factory to
 * addDateTimeAndText.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * ELEMENT_NAMES indexes drive every switch below: 0 is text-properties, 1 to 12 are the date, time
 * and text children, 13 is map, and 14 to 24 are the attributes.
 */
public class DateStyle extends ElementBase
{
	/// <summary>
	/// Default value for TransliterationStyle property.
	/// </summary>
	public static final int DEFAULT_TRANSLITERATION_STYLE = StyleValueConverter.parse("short");
	/// <summary>
	/// Default value for FormatSource property.
	/// </summary>
	public static final int DEFAULT_FORMAT_SOURCE = FormatSourceStyles.parse("fixed");

	/// <summary>
	/// Names of the child elements and attributes.
	/// </summary>
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable(
		"text-properties",
		"day", "month", "year", "era", "day-of-week", "week-of-year", "quarter",
		"hours", "am-pm", "minutes", "seconds", "text",
		"map",
		"style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format",
		"number:transliteration-language", "number:transliteration-country", "number:transliteration-style", "number:automatic-order", "number:format-source");

	/// <summary>
	/// style:text-properties element
	/// </summary>
	private TextProperties textProperties;
	/// <summary>
	/// style:map elements.
	/// </summary>
	private List<StyleConditionParser> mapElements;
	/// <summary>
	/// Date, time and text child elements with their names.
	/// </summary>
	private List<NamedValue> namedValues;
	/// <summary>
	/// style:name attribute value.
	/// </summary>
	private String styleName;
	/// <summary>
	/// number:language attribute value
	/// </summary>
	private String language;
	/// <summary>
	/// number:country attribute value
	/// </summary>
	private String country;
	/// <summary>
	/// number:title attribute value
	/// </summary>
	private String title;
	/// <summary>
	/// style:volatile attribute value
	/// </summary>
	private byte styleVolatile;
	/// <summary>
	/// number:transliteration-format attribute value
	/// </summary>
	private String transliterationFormat;
	/// <summary>
	/// number:transliteration-language attribute value
	/// </summary>
	private String transliterationLanguage;
	/// <summary>
	/// number:transliteration-country attribute value
	/// </summary>
	private String transliterationCountry;
	/// <summary>
	/// number:transliteration-style attribute value
	/// </summary>
	private int numericTransliterationStyle;

	/// <summary>
	/// number:automatic-order attribute value
	/// </summary>
	private boolean automaticOrder;
	/// <summary>
	/// number:format-source attribute value
	/// </summary>
	private int numericFormatSource;

	/// <summary>
	/// Creates an empty element.
	/// </summary>
	public DateStyle()
	{
		initialize();
	}

	/// <summary>
	/// Constructor used for parsing.
	/// </summary>
	public DateStyle(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Delegate objects filled by initDelegates; only the text-properties factory and the
	 * named-value factory call back into this class, the other three just report an id.
	 */
	private TextProperties.TextPropertiesFactory textPropertiesFactory;
	private TextProperties.TextPropertiesSetter textPropertiesSetter;
	private NamedValue.CreateNamedValueDelegate namedValueFactory;
	private StyleConditionParser.AdderDelegate mapAdder;
	private StyleConditionParser.SetterDelegate mapSetter;

	/**
	 * Builds an empty child for a name resolved through ELEMENT_NAMES and appends it to
	 * namedValues, so namedValues must already exist (reset creates it). Any name outside indexes
	 * 1 to 12, including text-properties and map, throws.
	 */
	private NamedValue addDateTimeAndText(String htmlName)
	{
		NamedValue value;
		switch (ELEMENT_NAMES.lookup(htmlName))
		{
			case 1:
				value = new NamedValue("day", new DayElement());
				break;
			case 2:
				value = new NamedValue("month", new MonthElement());
				break;
			case 3:
				value = new NamedValue("year", new NumberStyleElement2());
				break;
			case 4:
				value = new NamedValue("era", new EraElement());
				break;
			case 5:
				value = new NamedValue("day-of-week", new DayOfWeekElement());
				break;
			case 6:
				value = new NamedValue("week-of-year", new CalendarElement());
				break;
			case 7:
				value = new NamedValue("quarter", new QuarterElement());
				break;
			case 8:
				value = new NamedValue("hours", new HoursElement());
				break;
			case 9:
				value = new NamedValue("am-pm", new AmPmElement());
				break;
			case 10:
				value = new NamedValue("minutes", new MinutesElement());
				break;
			case 11:
				value = new NamedValue("seconds", new NumberStyleElement());
				break;
			case 12:
				// A text child is stored as a plain String rather than an element object, which
				// writeContent relies on when it casts the value.
				value = new NamedValue("text", StringUtil.EMPTY);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", htmlName));
		}
		namedValues.addItem(value);
		return value;
	}
	/**
	 * Allows a single text-properties child: a second call throws instead of replacing the first.
	 */
	private TextProperties addTextProperties()
	{
		if (textProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
		}
		textProperties = new TextProperties();
		return textProperties;
	}
	/// <summary>
	/// Reads the attributes of the current element.
	/// </summary>
	private void readAttributes(XmlReader reader)
	{
		// Each attribute is matched first by its name as read and, failing that, by the form
		// getQualifiedName returns. Namespace declarations (prefix xmlns) are skipped so they
		// never land in a field.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean done = false;
			switch (ELEMENT_NAMES.lookup(reader.getName()))
			{
				case 14:
					styleName = reader.getValue();
					done = true;
					break;
				case 15:
					language = reader.getValue();
					done = true;
					break;
				case 16:
					country = reader.getValue();
					done = true;
					break;
				case 17:
					title = reader.getValue();
					done = true;
					break;
				case 18:
					// style:volatile goes through parseTriState into a byte; reset uses -1 for
					// unset, and writeContent writes "true" only for 1.
					styleVolatile = parseTriState(reader.getValue());
					done = true;
					break;
				case 19:
					transliterationFormat = reader.getValue();
					done = true;
					break;
				case 20:
					transliterationLanguage = reader.getValue();
					done = true;
					break;
				case 21:
					transliterationCountry = reader.getValue();
					done = true;
					break;
				case 22:
					numericTransliterationStyle = StyleValueConverter.parse(reader.getValue());
					done = true;
					break;
				case 23:
					automaticOrder = XmlConvert.toBoolean(reader.getValue());
					done = true;
					break;
				case 24:
					numericFormatSource = FormatSourceStyles.parse(reader.getValue());
					done = true;
					break;
			}
			if (done)
			{
				continue;
			}

			// Second lookup for attributes whose raw name did not match any table entry; it sets
			// the same fields as the first switch.
			switch (ELEMENT_NAMES.lookup(getQualifiedName(reader)))
			{
				case 14:
					styleName = reader.getValue();
					break;
				case 15:
					language = reader.getValue();
					break;
				case 16:
					country = reader.getValue();
					break;
				case 17:
					title = reader.getValue();
					break;
				case 18:
					styleVolatile = parseTriState(reader.getValue());
					break;
				case 19:
					transliterationFormat = reader.getValue();
					break;
				case 20:
					transliterationLanguage = reader.getValue();
					break;
				case 21:
					transliterationCountry = reader.getValue();
					break;
				case 22:
					numericTransliterationStyle = StyleValueConverter.parse(reader.getValue());
					break;
				case 23:
					automaticOrder = XmlConvert.toBoolean(reader.getValue());
					break;

				case 24:
					numericFormatSource = FormatSourceStyles.parse(reader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element itself, so readContent's
		// isEmptyElement check sees the element.
		reader.moveToElement();
	}
	/// <summary>
	/// Resets attributes to the default value.
	/// </summary>
	@Override
	protected void reset()
	{
		// These defaults mirror writeContent's tests: a field still equal to its default here is
		// not written out.
		styleVolatile = -1;
		transliterationFormat = "1";
		numericTransliterationStyle = DEFAULT_TRANSLITERATION_STYLE;
		automaticOrder = false;
		numericFormatSource = DEFAULT_FORMAT_SOURCE;
		// The two lists are created here rather than at declaration, so appending to them needs
		// reset to have run first.
		namedValues = new List<NamedValue>();

		mapElements = new List<StyleConditionParser>();
	}

	/// <summary>
	/// Parses the content of the element.
	/// </summary>
	@Override
	protected void readContent(XmlReader reader)
	{
		// The local name is saved before reading attributes so the loop can recognise this
		// element's own end tag, node type 15, and stop there.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skipped child the reader already stands on the next node
		boolean skipped = false;
		// When the last pass skipped a child, reader.skip() has already moved to the following
		// node, so another read() would lose it; the loop then only checks for end of input.
		while ((skipped && !reader.getEOF()) || reader.read())
		{
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), name))
			{
				break;
			}

			// Cleared on every pass so that only the default branch, which has just called skip(),
			// stops the next read.
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
					NamedValue value;
					switch (ELEMENT_NAMES.lookup(reader.getLocalName()))
					{
						// The child constructors each take the reader and parse their own subtree.
						// Example: year, a text child holding "-", then month yields namedValues
						// of year, text "-" and month in that order, and writeContent emits them
						// in the same order.
						case 0:
							// Unlike addTextProperties, a second parsed text-properties child
							// replaces the first without an error.
							textProperties = new TextProperties(reader);
							// continue leaves the child out of namedValues, since the addItem
							// after the switch is only reached through break.
							continue;
						case 1:
							value = new NamedValue("day", new DayElement(reader));
							break;
						case 2:
							value = new NamedValue("month", new MonthElement(reader));
							break;
						case 3:
							value = new NamedValue("year", new NumberStyleElement2(reader));
							break;
						case 4:
							value = new NamedValue("era", new EraElement(reader));
							break;
						case 5:
							value = new NamedValue("day-of-week", new DayOfWeekElement(reader));
							break;
						case 11:
							value = new NamedValue("seconds", new NumberStyleElement(reader));
							break;
						case 6:
							value = new NamedValue("week-of-year", new CalendarElement(reader));
							break;
						case 7:
							value = new NamedValue("quarter", new QuarterElement(reader));
							break;
						case 8:
							value = new NamedValue("hours", new HoursElement(reader));
							break;
						case 9:
							value = new NamedValue("am-pm", new AmPmElement(reader));
							break;
						case 10:
							value = new NamedValue("minutes", new MinutesElement(reader));
							break;
						case 12:
							// An empty text child gets an empty string; otherwise one read() moves
							// onto the inner node and its value becomes the text.
							if (reader.isEmptyElement())
							{
								value = new NamedValue("text", StringUtil.EMPTY);
								break;
							}
							reader.read();
							value = new NamedValue("text", reader.getValue());
							break;
						case 13:
							// Map children go to mapElements rather than namedValues, so on
							// writing they always follow every date and time part.
							StyleConditionParser styleItem = new StyleConditionParser(reader);
							mapElements.addItem(styleItem);
							continue;
						default:
							// Unknown children are skipped with their whole subtree; text and
							// whitespace nodes directly inside this element are ignored.
							reader.skip();
							skipped = true;
							continue;
					}
					namedValues.addItem(value);
					break;
			}
		}
	}

	/// <summary>
	/// Writes the element.
	/// </summary>
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// style:name is the only attribute written unconditionally; all the others are omitted
		// when null or at their reset default.
		writer.writeAttribute("style:name", styleName);

		if (language != null)
		{
			// If no prefix is bound yet to the text namespace URI, it is declared here as odftext
			// before the attribute is written; the same check repeats before each of these
			// attributes.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:language", language);
		}
		if (country != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:country", country);
		}
		if (title != null)
		{
			if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
			{
				writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
			}
			writer.writeAttribute("number:title", title);
		}
		if (styleVolatile != -1)
		{
			writer.writeAttribute("style:volatile", styleVolatile == 1 ? "true" : "false");
		}
		// transliterationFormat defaults to "1" in reset, so only another value is written.
		if (!"1".equals(transliterationFormat))
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:transliteration-format", transliterationFormat);
		}
		if (transliterationLanguage != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:transliteration-language", transliterationLanguage);
		}
		if (transliterationCountry != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:transliteration-country", transliterationCountry);
		}
		if (numericTransliterationStyle != DEFAULT_TRANSLITERATION_STYLE)
		{
			writer.writeAttribute("number:transliteration-style", StyleValueConverter.format(numericTransliterationStyle));
		}
		// The attribute appears only when automaticOrder is true, so false, the default, is never
		// written.
		if (automaticOrder)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:automatic-order", !automaticOrder ? "false" : "true");
		}
		if (numericFormatSource != DEFAULT_FORMAT_SOURCE)
		{
			writer.writeAttribute("number:format-source", FormatSourceStyles.format(numericFormatSource));
		}
		if (textProperties != null)
		{
			textProperties.writeContent("style", writer, "text-properties");
		}
		// Names stored in each NamedValue are the same strings as ELEMENT_NAMES entries, so
		// looking them up again picks the branch whose cast matches the object created in
		// addDateTimeAndText or readContent.
		Iterator<NamedValue> namedIterator = namedValues.iterator();
		try
		{
			while (namedIterator.hasNext())
			{
				NamedValue named = namedIterator.next();
				switch (ELEMENT_NAMES.lookup(named.getName()))
				{
					case 12:
						// Index 12 holds a String, which is written as a number:text element
						// instead of being cast to an element type.
						writeTextElement("number", writer, "text", (String)named.getValue(), false);
						break;
					case 7:
						((QuarterElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 6:
						((CalendarElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 5:
						((DayOfWeekElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 4:
						((EraElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 3:
						((NumberStyleElement2)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 2:
						((MonthElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 1:
						((DayElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 11:
						((NumberStyleElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 10:
						((MinutesElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 9:
						((AmPmElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
					case 8:
						((HoursElement)named.getValue()).writeContent("number", writer, named.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable; the finally block runs
			// even if writing a child throws.
			if (TypeHelper.isInstanceOf(namedIterator, IDisposable.class))
			{
				((IDisposable)namedIterator).dispose();
			}
		}
		Iterator<StyleConditionParser> mapIterator = mapElements.iterator();
		try
		{
			while (mapIterator.hasNext())
			{
				// Each map is written under the style prefix, after every date and time part.
				mapIterator.next().writeContent("style", writer, "map");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(mapIterator, IDisposable.class))
			{
				((IDisposable)mapIterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	/// <summary>
	/// Creates the delegates for adding child elements.
	/// </summary>
	@Override
	protected void initDelegates()
	{
		// The factory hands out the single text-properties object through addTextProperties, so it
		// throws if one already exists, parsed or added.
		textPropertiesFactory = new TextProperties.TextPropertiesFactory()
		{
			@Override
			public TextProperties create()
			{
				return addTextProperties();
			}
			@Override
			public String getDelegateId()
			{
				// The returned string only identifies the delegate; the same applies to each
				// getDelegateId below.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddTextPropertiesInternal()";
			}
		};
		textPropertiesSetter = new TextProperties.TextPropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
		namedValueFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				// Forwards to addDateTimeAndText, so a name outside the date, time and text
				// entries throws and a valid one is appended to namedValues.
				return addDateTimeAndText(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddDateTimeAndTextInternal(System.String)";
			}
		};
		mapAdder = new StyleConditionParser.AdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddMapInternal()";
			}
		};
		mapSetter = new StyleConditionParser.SetterDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}
}
