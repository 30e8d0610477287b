package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/**
 * Element with one val attribute parsed by XmlConvertOps.readInteger. reset leaves value unchanged, so there is
 * no default to fall back on.
 */
public class EnumValueElement extends ElementBase
{
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	private int value;
	public EnumValueElement()
	{
		initialize();
	}

	public EnumValueElement(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String endName = reader.currentLocalName();
		readAttributes(reader);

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

			// No child element is recognised. Every child is skipped whole.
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
			// Namespace declarations hold no value and are skipped.
			if ("xmlns".equals(reader.attrPrefix()))
			{
				continue;
			}
			boolean skipRead = true;

			// attrLocalName() names are matched first, with getAttributeName(reader) as the fallback. A
			// repeated val keeps the last one read.
			switch (valueMap.indexOf(reader.attrLocalName()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = XmlConvertOps.readInteger(reader.attrValue());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = XmlConvertOps.readInteger(reader.attrValue());
						break;
				}
			}
		}
		reader.returnToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// val is written unconditionally, whatever value holds.
		writer.writeAttribute("val", XmlConvertOps.int64Text(this.value));
		writer.writeEndElement();
	}

	public abstract static class EnumValueFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract EnumValueElement create();
	}

	public abstract static class SkipSetter extends SimpleDelegate
	{
		public abstract String getDelegateId();
	}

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
