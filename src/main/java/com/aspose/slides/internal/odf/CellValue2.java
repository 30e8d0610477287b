/*
 * Holds a cell-value element. readAttributes maps ten known attributes into typed fields, and
 * readContent gathers the element's character data into text while skipping whole child elements.
 * writeContent writes the element back with only the attributes whose fields differ from the unset
 * markers that reset puts in place. A field still at its marker after reading is left out of the
 * output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellValue2 extends ElementBase2
{
	/**
	 * Unset marker for dateValue; writeContent emits office:date-value only when dateValue differs
	 * from it, and the same test against defaultTimeSpan gates office:time-value.
	 */
	public static final DateTime defaultDateTime;
	public static final TimeSpan defaultTimeSpan;

	static
	{
		defaultDateTime = DateTime.EMPTY.copy();
		defaultTimeSpan = TimeSpan.EMPTY.cloneValue();
	}

	/**
	 * Lookup table whose positions are the case numbers in readAttributes, e.g. "office:value" is
	 * index 2 and "text:display" is index 8.
	 */
	private static final FormatNameTable attributeNames;
	/**
	 * Tri-state: -1 means absent and is not written, 1 writes "true", and any other value writes
	 * "false".
	 */
	private byte booleanValue;
	private String stringValue;
	private String formula;
	private int display;
	private int valueType;
	private String dataStyleName;
	private double numberValue;
	private String text;
	private String currency;
	/**
	 * Parsed values are copied into this instance with copyTo instead of replacing it, so it has
	 * to exist from construction.
	 */
	private DateTime dateValue = new DateTime();
	private TimeSpan timeValue = new TimeSpan();

	static
	{
		attributeNames = new FormatNameTable(
				"text:formula",
				"office:value-type",
				"office:value",
				"office:currency",
				"office:date-value",
				"office:time-value",
				"office:boolean-value",
				"office:string-value",
				"text:display",
				"style:data-style-name"
		);
	}

	public CellValue2()
	{
		initialize();
	}

	public CellValue2(XmlReader parent)
	{
		load(parent);
	}

	/**
	 * Walks the attributes once, matching each by its name as written and, on a miss, by
	 * getQualifiedName; unmatched attributes are ignored and a repeated attribute overwrites the
	 * earlier value.
	 */
	private void readAttributes(XmlReader parser)
	{
		while (parser.moveToNextAttribute())
		{
			// Namespace declarations carry no cell data, so they are passed over.
			if ("xmlns".equals(parser.getPrefix())) continue;
			String attribute = parser.getName();
			switch (attributeNames.indexOf(attribute))
			{
				case 0:
					formula = parser.getValue();
					break;

				case 1:
					valueType = ValueTypeConverter.parse(parser.getValue());
					break;

				case 2:
					numberValue = parseDouble(parser.getValue());
					break;

				case 3:
					currency = parser.getValue();
					break;

				case 4:
					DateTime.parse(parser.getValue(), StringUtils.getFormatProvider(), 16).copyTo(dateValue);
					break;

				case 5:
					parseDuration(parser.getValue()).copyTo(timeValue);
					break;

				case 6:
					booleanValue = parseTriState(parser.getValue());
					break;

				case 7:
					stringValue = parser.getValue();
					break;

				case 8:
					display = DisplayConverter.parse(parser.getValue());
					break;

				case 9:
					dataStyleName = parser.getValue();
					break;

				default:
					switch (attributeNames.indexOf(getQualifiedName(parser)))
					{
						case 0:
							formula = parser.getValue();
							break;

						case 1:
							valueType = ValueTypeConverter.parse(parser.getValue());
							break;

						case 2:
							numberValue = parseDouble(parser.getValue());
							break;

						case 3:
							currency = parser.getValue();
							break;

						case 4:
							DateTime.parse(parser.getValue(), StringUtils.getFormatProvider(), 16).copyTo(dateValue);
							break;

						case 5:
							parseDuration(parser.getValue()).copyTo(timeValue);
							break;

						case 6:
							booleanValue = parseTriState(parser.getValue());
							break;

						case 7:
							stringValue = parser.getValue();
							break;

						case 8:
							display = DisplayConverter.parse(parser.getValue());
							break;

						case 9:
							dataStyleName = parser.getValue();
							break;
					}

					break;
			}
		}

		// Puts the reader back on the element node so readContent can test isEmptyElement and read
		// the children.
		parser.moveToElement();
	}

	@Override
	protected void reset()
	{
		valueType = 0;
		// NaN marks "no number"; writeContent tests isNaN, so a real 0.0 is still written as
		// office:value.
		numberValue = Double.NaN;
		defaultDateTime.copyTo(dateValue);

		defaultTimeSpan.copyTo(timeValue);

		booleanValue = -1;
		display = 0;
	}

	@Override
	protected void readContent(XmlReader parser)
	{
		// The start tag's local name is kept because the loop stops at the end element with this
		// same name.
		String name = parser.getLocalName();
		readAttributes(parser);
		if (parser.isEmptyElement())
			return;

		// node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
		boolean skipElement = false;
		while ((skipElement && !parser.isEof() || parser.read())
				&& (parser.getNodeType() != 15 || !Strings.areEqual(parser.getLocalName(), name)))
		{
			if (parser.getNodeType() == 1)
			{
				attributeNames.indexOf(parser.getLocalName());
				parser.skip();
				skipElement = true;
				continue;
			}

			skipElement = false;
			// Text, whitespace and significant whitespace are appended in document order, so nodes
			// "a", " ", "b" give "a b".
			if (parser.getNodeType() == 3
					|| parser.getNodeType() == 13
					|| parser.getNodeType() == 14)
				text = Strings.concat(text, parser.getValue());
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		// Attributes are written in a fixed order, each only when its field is off its unset
		// value, and the collected text follows as character content.
		writer.writeStartElement(prefix, name, null);
		if (this.formula != null)
			writer.writeAttributeString("text:formula", this.formula);
		if (this.valueType != 0)
			writer.writeAttributeString("office:value-type", ValueTypeConverter.format(valueType));
		if (!FloatingPointChecks.isNaN(this.numberValue))
			writer.writeAttributeString("office:value", XmlConvert.formatDouble(this.numberValue));
		if (this.currency != null)
			writer.writeAttributeString("office:currency", this.currency);
		if (DateTime.notEquals(dateValue, defaultDateTime))
			writer.writeAttributeString("office:date-value", XmlConvert.formatDateTime(dateValue.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (TimeSpan.notEquals(timeValue, defaultTimeSpan))
			writer.writeAttributeString("office:time-value", formatDuration(timeValue.cloneValue()));
		if (this.booleanValue != -1)
		{
			String str = ((this.booleanValue == 1) ? "true" : "false");
			writer.writeAttributeString("office:boolean-value", str);
		}
		if (this.stringValue != null)
			writer.writeAttributeString("office:string-value", this.stringValue);
		if (this.display != 0)
			writer.writeAttributeString("text:display", DisplayConverter.format(this.display));
		if (this.dataStyleName != null)
			writer.writeAttributeString("style:data-style-name", this.dataStyleName);
		if (this.text != null)
			writer.writeString(this.text);
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
