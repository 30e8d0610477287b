/*
 * Holds one 32-bit integer read from a val attribute with XmlConvertOps.readInt32 and written back
 * with numberText. reset does not touch value, so there is no default to omit, and writeContent
 * always emits val. Child elements are all stepped over unread.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class IntValueElement3 extends ElementBase
{
	/**
	 * Only "val" is listed, so case 0 in readAttributes is the one match.
	 */
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	private int value;
	public IntValueElement3()
	{
		initialize();
	}

	public IntValueElement3(XmlReader reader)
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
		// Saved before the attribute walk so the loop ends at this element's own end tag rather
		// than a child's.
		String endName = reader.currentLocalName();
		readAttributes(reader);

		// Self-closing means no children and no end tag, so the loop is not entered.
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

			// Having no case, the switch sends every child element to skipSubtree.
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
			// Stays true only when the local name matched; otherwise the qualified name gets a
			// second lookup.
			boolean skipRead = true;

			// Lookup is by attrLocalName() first, then by getQualifiedName(reader) when that misses. A
			// repeated val keeps the last value.
			switch (valueMap.indexOf(reader.attrLocalName()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = XmlConvertOps.readInt32(reader.attrValue());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = XmlConvertOps.readInt32(reader.attrValue());
						break;
				}
			}
		}
		// Moves the reader back onto the element so readContent's isSelfClosing test and child
		// loop start from it.
		reader.returnToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Unconditional: even a value of 0 is written out.
		writer.writeAttribute("val", XmlConvertOps.numberText(this.value));
		writer.writeEndElement();
	}

	public abstract static class IntValueFactory extends SimpleDelegate
	{
		public abstract IntValueElement3 create();
	}

	public abstract static class AxIdAppender extends SimpleDelegate
	{
	}

	/**
	 * Any int is accepted without checks.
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
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}
}
