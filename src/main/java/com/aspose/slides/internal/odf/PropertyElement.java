/*
 * Holds one typed form property: a name, a value type and slots for number, currency, date, time,
 * boolean and string values, all read from and written back to XML attributes. createChildren
 * gives each value slot an unset marker: NaN, the empty date and time, or -1. Unread currency and
 * string slots stay null. writeContent emits a value attribute only when its field differs from
 * that marker. Child elements carry no data, and readContent skips them all.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.globalization.StringUtils;

public class PropertyElement extends ElementBase
{
	/**
	 * Shared unset markers. createChildren copies them into the instance fields and writeContent
	 * compares against them, so changing them would change which values count as unset.
	 */
	public static final com.aspose.slides.ms.System.ConvertTarget emptyDate = com.aspose.slides.ms.System.ConvertTarget.DEFAULT_VALUE.copy();
	public static final com.aspose.slides.ms.System.TimeInterval emptyTime = com.aspose.slides.ms.System.TimeInterval.DEFAULT_VALUE.copy();
	private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
		new com.aspose.slides.internal.util.FormatNameTable("form:property-name", "office:value-type", "office:value", "office:currency",
		"office:date-value", "office:time-value", "office:boolean-value", "office:string-value");
	private String propertyName;
	private int valueType;
	private double numberValue;
	private String currency;
	/**
	 * Allocated up front because values are copied into these objects with copyTo rather than
	 * assigned.
	 */
	private com.aspose.slides.ms.System.ConvertTarget dateValue = new com.aspose.slides.ms.System.ConvertTarget();
	private com.aspose.slides.ms.System.TimeInterval timeValue = new com.aspose.slides.ms.System.TimeInterval();
	/**
	 * Tri-state: -1 means absent, 1 is written as true and any other value as false.
	 */
	private byte booleanValue;
	private String stringValue;

	public PropertyElement()
	{
		initialize();
	}

	public PropertyElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Unknown attributes match no case in either switch and are ignored.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean doublePropertyIsSet = true;
			switch (attributeNames.indexOf((reader.getName())))
			{
				case 0:
					propertyName = reader.getValue();
					break;
				case 1:
					valueType = ValueTypeConverter.parse(reader.getValue());
					break;
				case 2:
					numberValue = parseDouble(reader.getValue());
					break;
				case 3:
					currency = reader.getValue();
					break;
				case 4:
					// Parses the date with the shared format provider and copies the result into
					// the existing dateValue object.
					com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(),
						com.aspose.slides.internal.globalization.StringUtils.getFormatProvider(), 16).copyTo(dateValue);
					break;
				case 5:
					parseDuration(reader.getValue()).copyTo(timeValue);
					break;
				case 6:
					booleanValue = parseTriState(reader.getValue());
					break;
				case 7:
					stringValue = reader.getValue();
					break;
				default:
					doublePropertyIsSet = false;
					break;
			}
			// Not matched by its plain name: retry with the namespace-prefixed name
			if (!doublePropertyIsSet)
				switch (attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
						propertyName = reader.getValue();
						break;
					case 1:
						valueType = ValueTypeConverter.parse(reader.getValue());
						break;
					case 2:
						numberValue = parseDouble(reader.getValue());
						break;
					case 3:
						currency = reader.getValue();
						break;
					case 4:
						com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(),
							com.aspose.slides.internal.globalization.StringUtils.getFormatProvider(), 16).copyTo(dateValue);
						break;
					case 5:
						parseDuration(reader.getValue()).copyTo(timeValue);
						break;
					case 6:
						booleanValue = parseTriState(reader.getValue());
						break;
					case 7:
						stringValue = reader.getValue();
						break;
				}
		}
		reader.moveToElement();
	}

	@Override
	protected void createChildren()
	{
		valueType = 0;
		// NaN marks that no office:value was read; writeContent checks for it before writing.
		numberValue = Double.NaN;
		emptyDate.copyTo(dateValue);
		emptyTime.copyTo(timeValue);
		booleanValue = (byte) -1;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so no read is needed
		boolean stubMode = false;
		do
		{
			if ((!stubMode || reader.isEof()) && !reader.read())
				break;
			stubMode = false;
			if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual((reader.getLocalName()), (elementName)))
				break;

			if (reader.getNodeType() != 1)
				continue;
			// Only the default case exists, so every child element is skipped and this element
			// keeps its data only in attributes.
			switch ((attributeNames.indexOf(reader.getLocalName())))
			{
				default:
					reader.skip();
					stubMode = true;
					continue;
			}
		} while (true);
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The name and the value type are always written. Each value attribute that follows is
		// optional.
		writer.writeAttribute("form:property-name", propertyName);
		writer.writeAttribute("office:value-type", ValueTypeConverter.format(valueType));
		if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(numberValue))
			writer.writeAttribute("office:value", com.aspose.slides.ms.System.Xml.XmlConvert.formatDouble(numberValue));
		if (currency != null)
			writer.writeAttribute("office:currency", currency);
		// Dates are written with seven fractional-second digits followed by the K offset
		// specifier.
		if (com.aspose.slides.ms.System.ConvertTarget.notEquals(dateValue, emptyDate))
			writer.writeAttribute("office:date-value", com.aspose.slides.ms.System.Xml.XmlConvert.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (com.aspose.slides.ms.System.TimeInterval.notEquals(timeValue, emptyTime))
			writer.writeAttribute("office:time-value", formatDuration((timeValue.copy())));
		// With booleanValue 1 this writes office:boolean-value as true, with 0 it writes false,
		// and with -1 it writes nothing.
		if (booleanValue != (byte) -1)
			writer.writeAttribute("office:boolean-value", (booleanValue == 1 ? "true" : "false"));
		if (stringValue != null)
			writer.writeAttribute("office:string-value", stringValue);

		writer.writeEndElement();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
