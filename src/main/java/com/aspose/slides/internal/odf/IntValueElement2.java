package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/// <summary>
/// Integer value element with val attribute. ElementBase class implementation.
/// </summary>
public class IntValueElement2 extends ElementBase
{
	/**
	 * Single-entry name table, so the val attribute is index 0 and any other name gets a different
	 * index and is ignored.
	 */
	private static final FormatNameTable valueNames = new FormatNameTable("val");
	/// <summary>
	/// Element value.
	/// </summary>
	private int value;

	/// <summary>
	/// Ctor. 
	/// </summary>
	public IntValueElement2()
	{
		initialize();
	}

	/// <summary>
	/// Ctor. 
	/// </summary>
	/// <param name="reader">Reade element contents.</param>
	public IntValueElement2(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Read attributes.
	/// </summary>
	/// <param name="reader">Reader</param>
	private void readAttributes(XmlReader reader)
	{
		// Each attribute is matched first by its plain name and only on a miss by its
		// getQualifiedName form, so one attribute never sets value twice.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = false;

			// Name = val
			switch (valueNames.indexOf(reader.getName()))
			{
				case 0:
				{
					value = XmlConvert.toInt32(reader.getValue());
					parsed = true;
					break;
				}
				default:
					break;
			}

			if (!parsed)
			{
				switch (valueNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
					{
						value = XmlConvert.toInt32(reader.getValue());
						break;
					}
					default:
						break;
				}

			}
		}
		// Moves the reader from the last attribute back to the element, so isEmptyElement in
		// readContent tests the element itself.
		reader.moveToElement();
	}

	/// <summary>
	/// Reset object data.
	/// </summary>
	@Override
	protected void reset()
	{
		/// Reset value.
		value = -1;

	}

	/// <summary>
	/// Set value attribute.
	/// </summary>
	public final void setValue(int value)
	{
		this.value = value;
	}

	/// <summary>
	/// Read element contents.
	/// </summary>
	/// <param name="reader">Reader.</param>
	@Override
	protected void readContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// set after skip(), which already moves the reader to the next node
		boolean readed = false;

		while ((readed && !reader.isEof()) || reader.read())
		{
			readed = false;

			// read next node
			if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
				break;
			if (reader.getNodeType() != 1)//XmlNodeType.Element)
				continue;

			// No child name is handled, so every child element is skipped with its whole subtree.
			switch (valueNames.indexOf(reader.getLocalName()))
			{
				default:
					reader.skip();
					readed = true;
					break;
			}
		}
	}

	/// <summary>
	/// Write element contents.
	/// </summary>
	/// <param name="writer">Writes output XML data.</param>
	/// <param name="name">Element name.</param>
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// value is written as is, including the -1 that reset assigns.
		writer.writeAttribute("val", XmlConvert.toString(value));

		writer.writeEndElement();
	}

	/// <summary>
	/// Create element children. Create non-primmitive member objects.
	/// </summary>
	@Override
	protected void createChildren()
	{

	}

	/// <summary>
	/// Create children factories. 
	/// </summary>
	@Override
	protected void initDelegates()
	{

	}

	/// <summary>
	/// Get value attribute.
	/// </summary>
	public final int getValue()
	{
		return value;

	}
}
