/*
 * Holds the restart time for a kiosk show as one optional unsigned 32-bit attribute that defaults
 * to 300000. Attributes are read by plain name, with a qualified-name fallback, and every child
 * element is skipped. writeContent emits restart only when it differs from the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Complex Type
 */
public class Kiosk extends ElementBase
{
	/**
	 * Restart Time
	 * <p>It has default value <b>300000</b></p>
	 */
	private long restart;//optional


	public Kiosk()
	{
		initialize();
	}

	public Kiosk(XmlReader data)
	{
		load(data);
	}

	/**
	 * A single entry, so index 0 is the restart attribute and no child element name matches.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("restart");

	private void parseAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;

			boolean localAttr;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					// Masking keeps the low 32 bits, so the value stays non-negative in the long
					// field.
					restart = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					localAttr = true;
					break;
				}

				default:
				{
					localAttr = false;
				}
			}
			if (!localAttr)
			{
				final String name = getQualifiedName(reader);
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{
						restart = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						break;
					}

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Default used when the element has no restart attribute; it is also the value
		// writeContent omits.
		restart = 300000L;
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void readContent(final XmlReader reader)
	{
		final String curElementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;

		// after a skipped child the reader may already stand on the next node
		boolean skipReadElement = false;
		// node type 15: end element
		while (((skipReadElement && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), curElementName)))
		{
			// node type 1: element
			if (reader.getNodeType() != 1)
			{
				skipReadElement = false;
				continue;
			}
			// Only a default branch: every child element is skipped, and the flag stops the next
			// loop test from reading past the node that skip left the reader on.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				default:
				{
					reader.skip();
					skipReadElement = true;
					break;
				}

			}
		}
	}

	@Override
	public void writeContent(String namespace, final XmlWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);

		// For example, restart 300000 writes nothing and restart 600000 writes restart="600000";
		// the comparison uses the low 32 bits, as the reader does.
		if ((0xffffffffL & restart) != 300000L) writer.writeAttributeString("restart", XmlConvert.toString(restart));
		writer.writeEndElement();
	}
}
