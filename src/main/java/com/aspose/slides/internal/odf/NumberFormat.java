/*
 * Holds a number format as two attributes, formatCode and a three-state sourceLinked flag, with no
 * child content. readAttributes parses both from the element, and readContent skips any children.
 * writeContent writes both back, but leaves sourceLinked out while it holds the unset value -1
 * that reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class NumberFormat extends ElementBase
{
	private static final com.aspose.slides.internal.util.FormatNameTable elementKeys = new com.aspose.slides.internal.util.FormatNameTable
			(
					"formatCode", "sourceLinked"
			);

	private String formatCode;
	private byte sourceLinked;

	public NumberFormat()
	{
		initialize();
	}

	public NumberFormat(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Namespace declarations are ignored. Other attributes are matched first by
		// reader.getName() and, failing that, by the name getQualifiedName returns, so either
		// spelling sets the same field.
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean handled = false;

				switch (elementKeys.indexOf(reader.getName()))
				{
					case 0:
						formatCode = reader.getValue();
						handled = true;
						break;

					case 1:
						sourceLinked = parseTriState(reader.getValue());
						handled = true;
						break;
				}

				if (!handled)
				{
					switch (elementKeys.indexOf(getQualifiedName(reader)))
					{
						case 0:
							formatCode = reader.getValue();
							break;

						case 1:
							sourceLinked = parseTriState(reader.getValue());
							break;

						default:
							break;
					}
				}
			}
		}

		// Moves the reader back from the attributes to the element so readContent can test
		// isEmptyElement and walk the children.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		sourceLinked = -1;
	}

	/**
	 * Any byte is accepted; writeContent treats -1 as absent, 1 as true and every other value as
	 * false.
	 */
	public final void setSourceLinked(byte value)
	{
		sourceLinked = value;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getLocalName();
		boolean isUnknownChild = false;

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skipping a child the reader already stands on the next node.
		while ((isUnknownChild && !reader.isEof()) || reader.read())
		{
			isUnknownChild = false;

			// Node type 15 is an end element, 1 is an element.
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				// No child elements are known here, so every child is skipped.
				elementKeys.indexOf(reader.getLocalName());
				reader.skip();
				isUnknownChild = true;
			}
		}
	}

	public final void setFormatCode(String value)
	{
		formatCode = value;
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// formatCode is written unconditionally, even if it was never read or set.
		writer.writeAttributeString("formatCode", formatCode);

		// Three outcomes: -1 omits the attribute, 1 writes "1", and 0 or any other value writes
		// "0".
		if (sourceLinked != -1)
		{
			writer.writeAttributeString("sourceLinked",	(sourceLinked == 1) ? "1" : "0");
		}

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

	public final String getFormatCode()
	{
		return formatCode;
	}

	public final byte getSourceLinked()
	{
		return sourceLinked;
	}

	public static abstract class NumberFormatSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void assign(NumberFormat value);
	}

	public static abstract class NumberFormatGetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NumberFormat get();
	}
}
