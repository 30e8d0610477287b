/*
 * Holds one text item as a NamedValue, either a "strRef" wrapping a StrRefElement or a "v" holding
 * a string. readContent fills it from whichever of those children appears and skips all others.
 * The textFactory built in initDelegates creates it on demand through createText, which refuses a
 * second one. writeContent emits the held child, if any, under the "c" prefix inside the outer
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class SeriesText extends ElementBase
{
	/**
	 * Index 0 is "strRef" and 1 is "v"; createText, readContent and writeContent all branch on
	 * these indexes.
	 */
	private static final FormatNameTable typeMap = new FormatNameTable("strRef", "v");
	private NamedValue text;
	private NamedValue.CreateNamedValueDelegate textFactory;
	@Override
	protected void initDelegates()
	{
		// An anonymous delegate forwarding to createText, so text built through getTextFactory
		// follows the same single-assignment rule.
		textFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String type)
			{
				return createText(type);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData.AddTextInternal(System.String)";
			}
		};
	}

	private NamedValue createText(String type)
	{
		// Only one text per element: a second call through the factory throws instead of replacing
		// the first.
		if (this.text != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Text already is initialized.");
		}

		NamedValue text;
		switch (typeMap.indexOf(type))
		{
			case 0:
				text = new NamedValue("strRef", new StrRefElement());
				break;
			case 1:
				text = new NamedValue("v", StringOps.EMPTY_TEXT);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringOps.concatText("Wrong element: ", type));
		}

		this.text = text;
		return this.text;
	}

	public SeriesText()
	{
		initialize();
	}

	public SeriesText(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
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

			switch (typeMap.indexOf(reader.currentLocalName()))
			{
				// Assigned directly, unlike in createText, so a later strRef or v child replaces
				// an earlier one without error.
				case 0:
					this.text = new NamedValue("strRef", new StrRefElement(reader));
					break;
				case 1:
					// When reader.isSelfClosing() holds, v is stored as an empty string. Otherwise the
					// reader moves once before the value is read.
					if (reader.isSelfClosing())
					{
						this.text = new NamedValue("v", "");
					}
					else
					{
						reader.nextNode();
						this.text = new NamedValue("v", reader.attrValue());
					}
					break;
				default:
					// Unknown children are passed over whole; skipRead keeps the next loop test
					// from calling nextNode again.
					reader.skipSubtree();
					skipRead = true;
					break;
			}
		}
	}

	/**
	 * Does nothing, so any attributes on this element are ignored on read.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// With no text, an empty element is written; a NamedValue of any other name adds nothing
		// either, since the switch has no default.
		if (this.text != null)
		{
			switch (typeMap.indexOf(this.text.getName()))
			{
				// Children always use the "c" prefix, whatever prefix the outer element was given.
				case 0:
					((StrRefElement) this.text.getValue()).writeContent("c", writer, this.text.getName());
					break;

				case 1:
					writeTextElement("c", writer, "v", (String) this.text.getValue(), false);
					break;
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	public abstract static class SeriesTextFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract SeriesText create();
	}

	public abstract static class TextSetter extends SimpleDelegate
	{
		public abstract String getDelegateId();
	}

	public final NamedValue.CreateNamedValueDelegate getTextFactory()
	{
		return textFactory;
	}

	/**
	 * Bypasses createText's check: any NamedValue, or null to clear it, is stored as is.
	 */
	public final void setText(NamedValue value)
	{
		text = value;
	}

	public final NamedValue getText()
	{
		return text;
	}
}
