/*
 * Holds a single direction attribute, read from and written to an XML element whose children are
 * all skipped. readContent parses dir through DirectionType.fromXml, trying the plain name first
 * and then the qualified name. writeContent emits dir only when it differs from the value for "l",
 * so an element with the default direction is written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Complex Type
 */
public class Direction extends ElementBase
{
	/**
	 * Direction attribute.
	 * <p>It has default value <b>l</b></p>
	 */
	private int dir;

	public final int getDir()
	{
		return dir;
	}

	public final void setDir(int value)
	{
		dir = value;
	}

	/**
	 * Value for "l"; reset assigns it and writeContent compares against it.
	 */
	public static final int defaultDir = DirectionType.fromXml("l");


	public Direction()
	{
		initialize();
	}

	public Direction(XmlReader data)
	{
		load(data);
	}

	/**
	 * Only index 0 exists, and it names an attribute, so readContent finds no child in the table
	 * and skips every child.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("dir");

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
					dir = DirectionType.fromXml(reader.getValue());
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
				// Retries with the qualified name when the plain name is not dir.
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{
						dir = DirectionType.fromXml(reader.getValue());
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
		dir = defaultDir;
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
		// A self-closing element has no children to consume.
		if (reader.isEmptyElement()) return;

		// after a skipped child the reader may already stand on the next node
		boolean skipReadElement = false;
		// node type 15: end element
		while (((skipReadElement && !reader.isEOF()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), curElementName)))
		{
			// node type 1: element
			if (reader.getNodeType() != 1)
			{
				skipReadElement = false;
				continue;
			}
			// The switch has only a default branch, so each child element is skipped whole and the
			// flag stops the next loop test from reading past the node that skip landed on.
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

		// When dir equals the default, nothing is written and the element comes out empty.
		if (dir != defaultDir) writer.writeAttributeString("dir", DirectionType.toXml(dir));
		writer.writeEndElement();
	}
}
