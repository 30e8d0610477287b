/*
 * Holds an element whose only data is a val attribute, stored as an int converted with
 * ValueStringConverter. readContent reads that attribute and skips every child node; writeContent
 * writes an empty element that carries val only when it differs from DEFAULT_VAL.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class ValElement2 extends ElementBase2
{
	/**
	 * Parsed from "std"; reset uses it, and writeContent drops val while it is unchanged.
	 */
	public static final int DEFAULT_VAL = ValueStringConverter.parse("std");

	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("val");

	public ValElement2()
	{
		initialize();
	}

	public ValElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);

	}

	private int val;

	/**
	 * Namespace declarations are skipped, and any attribute other than val is ignored after both
	 * lookups.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;

			switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName()))
			{
				case 0:
					this.val = ValueStringConverter.parse(reader.getValue());
					break;
				default:
					parsed = false;
					break;
			}

			// Retry with the alternate attribute name when the local name is unknown
			if (!parsed)
			{
				switch (ATTRIBUTE_NAMES.getIndex(getQualifiedName(reader)))
				{
					case 0:
						this.val = ValueStringConverter.parse(reader.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Back on the element so readContent's isEmptyElement test applies to the element itself.
		reader.moveToElement();
	}

	public final int getVal()
	{
		return val;
	}

	public final void setVal(int value)
	{
		this.val = value;
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
		this.val = DEFAULT_VAL;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed unless at the end
		boolean wasChildParsed = false;
		childIteration:
		while ((wasChildParsed && !reader.isEof()) || (reader.read()))
		{
			wasChildParsed = false;

			// node type 15: end element
			if ((reader.getNodeType() == 15) &&
					(StringExtensions.equals(reader.getName(), elementName)))
			{
				break;
			}

			// node type 1: element
			if (reader.getNodeType() != 1)
				continue childIteration;

			// The switch has only a default, so every child element is skipped and none is kept.
			switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
			{
				default:
					reader.skip();
					wasChildParsed = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(final String namespace, final com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);

		// A val equal to the default leaves the element with no attributes; for example, a parsed
		// "std" is written as a bare element.
		if (this.val != DEFAULT_VAL)
		{
			writer.writeAttributeString("val", ValueStringConverter.format(this.val));
		}

		writer.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * Abstract delegate types: ValueFactory produces a ValElement2 through invoke, and ValueHolder
	 * only exposes a delegate id.
	 */
	public static abstract class ValueFactory extends DelegateBase
	{
		public abstract String getDelegateId();
		public abstract ValElement2 invoke();
	}

	public static abstract class ValueHolder extends DelegateBase
	{
		public abstract String getDelegateId();
	}
}
