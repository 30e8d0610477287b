/*
 * Keeps one integer read from a val attribute via AutoValueConverter, defaulting to AUTO through
 * reset. Attributes are read first and then all child elements are skipped unread. writeContent
 * writes an empty element and adds val only when value is not AUTO, so the default round-trips as
 * an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class AutoValueElement extends ElementBase
{
	/**
	 * Only "val" is in the table, so case 0 is the single match readAttributes can hit.
	 */
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	/**
	 * Used as the reset default and as the value that writeContent omits.
	 */
	public static final int AUTO = AutoValueConverter.parse("auto");
	private int value;
	public AutoValueElement()
	{
		initialize();
	}

	public AutoValueElement(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
		this.value = AutoValueElement.AUTO;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Saved ahead of the attribute walk, which moves the reader, so the loop ends at this
		// element's own closing tag.
		String endName = reader.currentLocalName();
		readAttributes(reader);

		// Self-closing means no children and no end tag to find, so the method stops here.
		if (reader.isSelfClosing())
		{
			return;
		}
		boolean skipRead = false;
		// after a skipped element the reader already stands on the next node
		while (skipRead && !reader.hasReachedEnd() || reader.nextNode())
		{
			skipRead = false;
			// node type 15 is an end element
			if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && StringOps.textEquals(reader.currentLocalName(), endName))
			{
				break;
			}

			// node type 1 is an element
			if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
			{
				continue;
			}

			// With no case in the switch, every child element goes to skipSubtree.
			switch (valueMap.indexOf(reader.currentLocalName()))
			{
				default:
					reader.skipSubtree();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.nextAttribute())
		{
			if ("xmlns".equals(reader.attrPrefix()))
			{
				continue;
			}
			// True marks a local-name match; a miss clears it so the qualified name is looked up
			// as well.
			boolean skipRead = true;

			// The name from attrLocalName() is tried before getAttributeName(reader). When val appears
			// twice, the later one wins.
			switch (valueMap.indexOf(reader.attrLocalName()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = AutoValueConverter.parse(reader.attrValue());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = AutoValueConverter.parse(reader.attrValue());
						break;
				}
			}
		}
		// Returns the reader to the element after the attribute walk, which readContent's
		// isSelfClosing check depends on.
		reader.returnToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// A value still equal to AUTO writes no val, giving a bare element.
		if (this.value != AutoValueElement.AUTO)
		{
			writer.writeAttribute("val", AutoValueConverter.format(this.value));
		}
		writer.writeEndElement();
	}

	public abstract static class AutoValueFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract AutoValueElement create();
	}

	public abstract static class AutoValueSetter extends SimpleDelegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Accepts any int without checks; AutoValueConverter.format handles it on write if it is not
	 * AUTO.
	 */
	public final void setValue(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return value;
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
