/*
 * Reads and writes table row style properties: seven attributes for row height, minimum height, an
 * optimal-height flag, background color and three break or keep settings, plus an optional
 * background-image child, with any other children kept as opaque elements. readContent fills the
 * fields from the attributes and sorts each child into backgroundImage or anyElements.
 * writeContent writes back only the values that were set, then the image, then the kept children
 * in read order. reset defines the unset markers that writeContent tests.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableRowStyleProperties extends ElementBase
{
	/**
	 * Index 0 is the only child element name; indices 1 to 7 are attribute names, and
	 * readAttributes and writeContent follow these positions.
	 */
	private final static com.aspose.slides.internal.util.FormatNameTable rowPropertyNames = new com.aspose.slides.internal.util.FormatNameTable(
		"background-image", "style:row-height", "style:min-row-height", 
		"style:use-optimal-row-height", "fo:background-color",
		"fo:break-before", "fo:break-after", "fo:keep-together");

	private String rowHeight;
	private String minRowHeight;
	/**
	 * -1 means absent; it is written as true for 1 and false otherwise.
	 */
	private byte useOptimalRowHeight;
	private String backgroundColor;
	/**
	 * 0 is treated as unset: it is the reset value, and writeContent omits the attribute for it,
	 * so a converter result of 0 is never written.
	 */
	private int breakBefore;
	private int breakAfter;
	private int keepTogether;
	private BackgroundImageElement backgroundImage;
	/**
	 * Children other than background-image, in document order, written back through AnyElement.
	 */
	private List<AnyElement> anyElements;
	private BackgroundImageElement.BackgroundImageAdder backgroundImageAdder;
	private BackgroundImageElement.BackgroundImageSetter backgroundImageSetter;
	private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate anyElementAdder;
	private AnyElement.AnyElementAppender anyElementAppender;

	public TableRowStyleProperties()
	{
		initialize();
	}

	public TableRowStyleProperties(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Appends to anyElements; reached through anyElementAppender.
	 */
	private void addAnyElement(AnyElement element)
	{
		anyElements.addItem(element);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean needSkip;

		while (reader.moveToNextAttribute())
		{
			// Skip namespaces here
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			needSkip = true;

			// Index 0 is absent from both switches, so an attribute named background-image is
			// ignored; the qualified-name lookup runs only when the local name misses.
			switch (rowPropertyNames.indexOf(reader.getLocalName()))
			{
				case 1:
					rowHeight = reader.getValue();
					break;
				case 2:
					minRowHeight = reader.getValue();
					break;
				case 3:
					useOptimalRowHeight = parseTriState(reader.getValue());
					break;
				case 4:
					backgroundColor = reader.getValue();
					break;
				case 5:
					breakBefore = BreakBeforeConverter.parse(reader.getValue());
					break;
				case 6:
					breakAfter = BreakAfterConverter.parse(reader.getValue());
					break;
				case 7:
					keepTogether = KeepTogetherConverter.parse(reader.getValue());
					break;
				default:
					needSkip = false;
					break;
			}

			if (!needSkip)
			{
				needSkip = true;
				switch (rowPropertyNames.indexOf(getQualifiedName(reader)))
				{
					case 1:
						rowHeight = reader.getValue();
						break;
					case 2:
						minRowHeight = reader.getValue();
						break;
					case 3:
						useOptimalRowHeight = parseTriState(reader.getValue());
						break;
					case 4:
						backgroundColor = reader.getValue();
						break;
					case 5:
						breakBefore = BreakBeforeConverter.parse(reader.getValue());
						break;
					case 6:
						breakAfter = BreakAfterConverter.parse(reader.getValue());
						break;
					case 7:
						keepTogether = KeepTogetherConverter.parse(reader.getValue());
						break;
					default:
						needSkip = false;
						break;
				}
			}
		}
		// Moves back from the attributes to the element so that isEmptyElement and the read loop
		// see the element node.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// These values are the unset markers compared in writeContent; anyElements gets a fresh
		// list so that readContent and addAnyElement can append to it.
		useOptimalRowHeight = -1;
		breakBefore = 0;
		breakAfter = 0;
		keepTogether = 0;
		anyElements = new List<AnyElement>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// No skip handling is needed because no child is skipped; every element node is passed to
		// a constructor that reads from the reader.
		while (reader.read())
		{
			// Check if we are at the end of our element (node type 15)
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				return;

			// only element nodes (node type 1) are handled
			if (reader.getNodeType() != 1)
				continue;

			// A background-image child replaces any earlier one, so only the last is kept;
			// everything else is appended, so children x, background-image, y give anyElements [x,
			// y].
			if (rowPropertyNames.indexOf(reader.getLocalName()) != 0)
				anyElements.addItem(new AnyElement(reader));
			else
				backgroundImage = new BackgroundImageElement(reader);
		}
	}

	public final void setRowHeight(String value)
	{
		rowHeight = value;
	}

	@Override
	public void writeContent(String prefixF, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefixF, elementName, null);

		if (rowHeight != null)
			writer.writeAttribute("style:row-height", rowHeight);
		if (minRowHeight != null)
			writer.writeAttribute("style:min-row-height", minRowHeight);
		if (useOptimalRowHeight != -1)
			writer.writeAttribute("style:use-optimal-row-height", useOptimalRowHeight == 1 ? "true" : "false");
		if (backgroundColor != null)
			writer.writeAttribute("fo:background-color", backgroundColor);
		// Each setting is converted back to text only when non-zero, matching the 0 default from
		// reset.
		if (breakBefore != 0)
			writer.writeAttribute("fo:break-before", BreakBeforeConverter.format(breakBefore));
		if (breakAfter != 0)
			writer.writeAttribute("fo:break-after", BreakAfterConverter.format(breakAfter));
		if (keepTogether != 0)
			writer.writeAttribute("fo:keep-together", KeepTogetherConverter.format(keepTogether));

		// write content
		if (backgroundImage != null)
			backgroundImage.writeContent("style", writer, "background-image");
		Iterator iterator = anyElements.iterator();
		try
		{
			while (iterator.hasNext())
				((AnyElement) iterator.next()).writeContent("", writer, "");
		}
		finally
		{
			// Disposes the iterator even when a write throws, and only when it implements
			// IDisposable.
			if (TypeChecker.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
		// Do nothing
	}

	@Override
	protected void initDelegates()
	{
		// The first three delegates only supply fixed identifier strings; anyElementAppender also
		// forwards to addAnyElement.
		backgroundImageAdder = new BackgroundImageElement.BackgroundImageAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddBackgroundImageInternal()";
			}
		};

		backgroundImageSetter = new BackgroundImageElement.BackgroundImageSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
			}
		};

		anyElementAdder = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddAnyElementInternal()";
			}
		};

		anyElementAppender = new AnyElement.AnyElementAppender()
		{
			@Override
			public void append(AnyElement element)
			{
				addAnyElement(element);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

	public final String getRowHeight()
	{
		return rowHeight;
	}

	/**
	 * style:row-height, as getRowHeight: the table builder reads the row height under this name.
	 */
	public final String getStyleName()
	{
		return getRowHeight();
	}
}
