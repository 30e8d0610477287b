/*
 * Reads and writes a table-of-contents entry template: an outline level and a style name as
 * attributes, plus an ordered list of index-entry child elements. readContent parses the
 * attributes, then builds one parser object per recognized child and stores it under its element
 * name in entries; unknown children are skipped. writeContent writes both attributes and replays
 * entries in their stored order, choosing the writer by name. createEntry, reached through the
 * entryFactory delegate built in initDelegates, adds empty entries by name to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableOfContentEntryTemplate extends ElementBase
{
	/**
	 * Shared lookup table: indices 0 to 6 are child element local names used by createEntry,
	 * readContent and writeContent, while 7 and 8 are attribute names; every switch in this class
	 * depends on these positions staying fixed.
	 */
	private final static com.aspose.slides.internal.util.FormatNameTable indexEntryTags = new com.aspose.slides.internal.util.FormatNameTable(
		"index-entry-chapter",   /* 0 */
		"index-entry-page-number",/* 1 */
		"index-entry-text",   /* 2 */
		"index-entry-span",   /* 3 */
		"index-entry-tab-stop",   /* 4 */
		"index-entry-link-start", /* 5 */
		"index-entry-link-end",   /* 6 */
		"text:outline-level", /* 7 */
		"text:style-name" /* 8 */
	);

	private long outlineLevel;
	/**
	 * Ordered children; each value's runtime type matches the index of its name, which
	 * writeContent relies on when casting.
	 */
	private List<NamedValue> entries;
	private String styleName;
	private NamedValue.CreateNamedValueDelegate entryFactory;

	public TableOfContentEntryTemplate()
	{
		initialize();
	}

	public TableOfContentEntryTemplate(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Maps a name to a new, empty parser of the matching type, appends it to entries and returns
	 * it; any name outside indices 0 to 6, the two attribute names included, throws.
	 */
	private NamedValue createEntry(String name)
	{
		NamedValue res;
		switch (indexEntryTags.indexOf(name))
		{
			case 0:
				res = new NamedValue("index-entry-chapter", new TextDisplayField());
				break;
			case 1:
				res = new NamedValue("index-entry-page-number", new StyleRefParser());
				break;
			case 2:
				res = new NamedValue("index-entry-text", new StyleNameOnlyParser());
				break;
			case 3:
				res = new NamedValue("index-entry-span", new StyleRefWithTextParser());
				break;
			case 4:
				res = new NamedValue("index-entry-tab-stop", new TabStopParser());
				break;
			case 5:
				res = new NamedValue("index-entry-link-start", new StyleNameParser());
				break;
			case 6:
				res = new NamedValue("index-entry-link-end", new StyleNameElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		entries.addItem(res);
		return res;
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

			switch (indexEntryTags.indexOf(reader.getLocalName()))
			{
				case 7:
					// The mask keeps the low 32 bits as a non-negative long, so a level of 3 stays
					// 3 and a 32-bit pattern that reads as -1 becomes 4294967295.
					outlineLevel = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 8:
					styleName = reader.getValue();
					break;
				default:
					needSkip = false;
					break;
			}

			if (!needSkip)
			{
				needSkip = true;
				switch (indexEntryTags.indexOf(getQualifiedName(reader)))
				{
					case 7:
						outlineLevel = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 8:
						styleName = reader.getValue();
						break;
					default:
						needSkip = false;
						break;
				}
			}
		}
		// Returns the reader to the element so isEmptyElement and the content loop see the
		// element, not its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		entries = new List<NamedValue>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		boolean wasSkipped;

		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		wasSkipped = false;

		// Right after a skip the reader is already on the next node, so that node is checked
		// without another read; otherwise read advances one node.
		while ((wasSkipped && !reader.isAtEndElement()) || reader.read())
		{
			// Check if we are at the end of our element (node type 15)
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				return;

			// only the node right after a skip is processed without reading on
			wasSkipped = false;

			// only element nodes (node type 1) are handled
			if (reader.getNodeType() != 1)
				continue;

			// Children are matched by local name only; each recognized one is parsed from the
			// reader at its current position and appended, so repeated children are all kept in
			// document order.
			switch (indexEntryTags.indexOf(reader.getLocalName()))
			{
				case 0:
					entries.addItem(new NamedValue("index-entry-chapter",
						new TextDisplayField(reader)));
					break;
				case 1:
					entries.addItem(new NamedValue("index-entry-page-number",
						new StyleRefParser(reader)));
					break;
				case 2:
					entries.addItem(new NamedValue("index-entry-text",
						new StyleNameOnlyParser(reader)));
					break;
				case 3:
					entries.addItem(new NamedValue("index-entry-span",
						new StyleRefWithTextParser(reader)));
					break;
				case 4:
					entries.addItem(new NamedValue("index-entry-tab-stop",
						new TabStopParser(reader)));
					break;
				case 5:
					entries.addItem(new NamedValue("index-entry-link-start",
						new StyleNameParser(reader)));
					break;
				case 6:
					entries.addItem(new NamedValue("index-entry-link-end",
						new StyleNameElement(reader)));
					break;
				// Any other child is skipped whole, and the flag makes the next iteration examine
				// the node the skip landed on.
				default:
					reader.skip();
					wasSkipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefixF, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefixF, elementName, null);

		// Both attributes are written whatever was read; outlineLevel goes through
		// XmlConvert.format, so a level of 3 is written as 3.
		writer.writeAttribute("text:outline-level", XmlConvert.format(outlineLevel));
		writer.writeAttribute("text:style-name", styleName);

		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue entry = (NamedValue) iterator.next();
				// Each child is written with the text prefix and its stored name as the element
				// name; a name outside indices 0 to 6 matches no case and writes nothing.
				switch (indexEntryTags.indexOf(entry.getName()))
				{
					case 0:
						((TextDisplayField)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
					case 1:
						((StyleRefParser)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
					case 2:
						((StyleNameOnlyParser)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
					case 3:
						((StyleRefWithTextParser)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
					case 4:
						((TabStopParser)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
					case 5:
						((StyleNameParser)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
					case 6:
						((StyleNameElement)entry.getValue()).writeContent("text", writer, entry.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposal runs even if a child write throws, and only when the iterator implements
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
		// Wraps createEntry so that a holder of the delegate alone can add entries by name;
		// getDelegateId returns a fixed identifier string.
		entryFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return createEntry(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
			}
		};
	}

	/**
	 * Abstract delegate type whose subclasses only have to supply a fixed identifier string.
	 */
	public abstract static class ParserDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}

	/**
	 * Same shape as ParserDelegate: subclasses only supply an identifier string.
	 */
	public abstract static class ChildDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
}
