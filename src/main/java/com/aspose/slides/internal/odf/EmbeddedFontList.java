/*
 * Keeps an ordered list of embedded font entries and reads and writes them as embeddedFont
 * children. readContent builds one EmbeddedFontEntry for each embeddedFont child in document order
 * and skips anything else. writeContent emits the entries in list order under prefix p inside the
 * caller's element. entryCreator lets a caller append a new empty entry, and getEntries returns
 * the list as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EmbeddedFontList extends ElementBase
{
	/** 
	 The Delegate to create an embedded font list.
	*/
	public abstract static class EntryCreator extends DelegateBase
	{
		/**
		 * Implementations return a fixed string that identifies the operation.
		 */
		public abstract String getDelegateId();
		/** 
		 Create an embedded font list.
		 
		 @return EmbeddedFontList 
		*/
		public abstract EmbeddedFontList create();
	}


	public abstract static class EntryAppender extends DelegateBase {
		public abstract String getDelegateId();
	}


	/**
	 * Only embeddedFont is recognised, at index 0. readContent skips every other child.
	 */
	private static final FormatNameTable embeddedFontTag = new FormatNameTable("embeddedFont");
	public EmbeddedFontList()
	{
		initialize();
	}
	public EmbeddedFontList(XmlReader xmlReader)
	{
		load(xmlReader);
	}


	private void readHeader(XmlReader xmlReader)
	{
	}
	/**
	 * Set to a new empty list by reset. Entries keep document order on read and call order through
	 * addEntry, and writeContent preserves that order.
	 */
	private List<EmbeddedFontEntry> entries;


	@Override
	public void writeContent(String str, XmlWriter xmlWriter, String str2)
	{
		xmlWriter.startElement(str, str2, null);

		// The finally block disposes the iterator if it implements IDisposable, even when writing
		// an entry throws.
		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((EmbeddedFontEntry) iterator.next()).writeContent("p", xmlWriter, "embeddedFont");
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xmlWriter.endElement();
	}

	/** 
	 Gets a collection of the <c>embeddedFont</c> elements.
	*/
	public final EmbeddedFontEntry[] getEntries()
	{
		return entries.toArray(new EmbeddedFontEntry[0]);
	}

	/** 
	 Add <c>embeddedFont</c> to current element.
	 
	 @return EmbeddedFontEntry
	*/
	private EmbeddedFontEntry addEntry()
	{
		// Unlike the style adders in EmbeddedFontEntry, there is no limit: each call appends
		// another entry.
		EmbeddedFontEntry fontEntry = new EmbeddedFontEntry();
		entries.addItem(fontEntry);

		return fontEntry;
	}

	private EmbeddedFontEntry.DataCreator entryCreator;
	/** 
	 Gets a callback to create <c>embeddedFont</c> child element.
	*/
	public final EmbeddedFontEntry.DataCreator getEntryCreator()
	{
		return entryCreator;
	}

	private EmbeddedFontEntry.DataSetter entryAppender;

	@Override
	protected void reset()
	{
		entries = new List<EmbeddedFontEntry>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readHeader(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean flag = false;
		// Node type 15 is an end element and 1 an element, as in XmlNodeType. Only this element's
		// own end tag stops the loop.
		while (flag && !reader.isEOF() || reader.read())
		{
			if (reader.getNodeType() == 15)
			{
				if (StringExtensions.isEqual(reader.getLocalName(), name))
				{
					break;
				}
			}

			// only a skipped element leaves the reader already on the next node
			flag = false;

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			switch (embeddedFontTag.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// The entry parses its own subtree from the reader. Duplicate embeddedFont
					// children are all kept, in order.
					EmbeddedFontEntry fontEntry = new EmbeddedFontEntry(reader);
					entries.addItem(fontEntry);
					break;
				}
				default:
				{
					flag = true;
					reader.skip();
					break;
				}
			}
		}
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// create appends through addEntry and returns the new empty entry for the caller to fill.
		entryCreator = new EmbeddedFontEntry.DataCreator()
		{
			@Override
			public EmbeddedFontEntry create()
			{
				return addEntry();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AddEmbeddedFontInternal()";
			}
		};
		entryAppender = new EmbeddedFontEntry.DataSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AppendEmbeddedFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData)";
			}
		};
	}
}
