/*
 * Reads and writes an element that holds four child markers, matched by their local names in
 * markerNames. readContent walks the children, builds one object for each marker it recognizes and
 * skips anything else. writeContent writes all four back in a fixed order. createChildren gives
 * each field an empty object, so an instance built without a reader has all four markers ready to
 * write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomMarkupSet extends ElementBase
{

	public abstract static class Handler extends DelegateBase
	{
		public abstract String getDelegateId();
	}

	public abstract static class Factory extends DelegateBase
	{
		public abstract String getDelegateId();
		public abstract CustomMarkupSet create();

		/** As create (the name callers use). */
		public final CustomMarkupSet add()
		{
			return create();
		}
	}

	/**
	 * Table positions are the switch cases in readContent: 0 is docMk, 1 is sldMk, 2 is spMk and 3
	 * is txMk; any other name falls to the default branch and is skipped.
	 */
	private static final FormatNameTable markerNames = new FormatNameTable("docMk",
		"sldMk",
		"spMk",
		"txMk");
	private DocMarkup docMarkup;
	private CreationIdElement shapeMarkup;
	private SlideMarkup slideMarkup;
	private CharRangeElement textMarkup;

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skipped element the reader may already stand on the next node
		boolean skipNextRead = false;
		// The loop ends when the reader has no more nodes or reaches the end tag whose name equals
		// this element's name; a marker that appears twice replaces the earlier one.
		while (true)
		{
			// When skipNextRead is set and the node is not empty, hasNext is not called, so the
			// node that skipElement left the reader on is examined instead of passed over.
			if ((skipNextRead && !reader.isEmptyNode()) || reader.hasNext())
			{
				skipNextRead = false;
			}
			else
				break;
			if (reader.getNodeType() == 15) // end element
				if (StringExtensions.equals(reader.getName(), name))
					break;
			if (reader.getNodeType() != 1) // element
				continue;
			switch (markerNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					this.docMarkup = new DocMarkup(reader);
					break;
				}
				case 1:
				{
					this.slideMarkup = new SlideMarkup(reader);
					break;
				}
				case 2:
				{
					this.shapeMarkup = new CreationIdElement(reader);
					break;
				}
				case 3:
				{
					this.textMarkup = new CharRangeElement(reader);
					break;
				}
				default:
				{
					reader.skipElement();
					skipNextRead = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
	{
		// Opens the element in the "ac" namespace whatever prefix was passed, and declares "pc"
		// only when no prefix is already bound to that namespace.
		writer.writeStartElement("ac", elementName, "http://schemas.microsoft.com/office/drawing/2013/main/command");
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2013/main/command") == null)
			writer.writeAttributeString("xmlns", "pc", null, "http://schemas.microsoft.com/office/powerpoint/2013/main/command");
		// Children are written in the order docMk, sldMk, spMk, txMk, so each field has to be
		// non-null here, as createChildren leaves them, or a read that met all four markers.
		this.docMarkup.writeContent("ac", writer, "docMk");
		this.slideMarkup.writeContent("ac", writer, "sldMk");
		this.shapeMarkup.writeContent("ac", writer, "spMk");
		this.textMarkup.writeContent("ac", writer, "txMk");
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
		this.docMarkup = new DocMarkup();
		this.slideMarkup = new SlideMarkup();
		this.shapeMarkup = new CreationIdElement();
		this.textMarkup = new CharRangeElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	public CustomMarkupSet()
	{
		initialize();
	}

	public CustomMarkupSet(XmlReader reader)
	{
		load(reader);
	}

	public final SlideMarkup getSlideMoniker()
	{
		return slideMarkup;
	}

	public final CreationIdElement getCreationId()
	{
		return shapeMarkup;
	}

	public final CharRangeElement getCharRange()
	{
		return textMarkup;
	}
}
