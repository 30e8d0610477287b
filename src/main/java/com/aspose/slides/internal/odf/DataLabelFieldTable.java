/*
 * Holds an ordered list of data label field table entries read from `dlblFTEntry` children and
 * writes them back. `reset` creates the list, `readContent` appends one parsed entry per matching
 * child, and other children are skipped. `writeContent` emits the element under the `c15` prefix
 * and each entry under prefix `c`, declaring that namespace when needed. `getEntries` exposes the
 * list as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataLabelFieldTable extends ElementBase2
{
	private static final FormatNameTable tokens = new FormatNameTable("dlblFTEntry");
	private List<TextFieldEntry> entries;
	private TextFieldEntry.Setter appendEntryDelegate;
	private TextFieldEntry.Adder addEntryDelegate;
	public DataLabelFieldTable()
	{
		initialize();
	}
	public DataLabelFieldTable(XmlReader reader)
	{
		load(reader);
	}
	private void readPrefix(XmlReader reader)
	{
	}
	@Override
	protected void reset()
	{
		// `readContent` appends to this list, so it must exist before reading; each `reset` starts
		// it empty.
		entries = new List<TextFieldEntry>();
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readPrefix(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextRead = false;
		while ((nextRead && !reader.isEndOfElement()) || reader.moveToNext())
		{
			nextRead = false;
			// node type 15 is an end element, 1 an element
			if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elemName))
			{
				break;
			}
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			switch (tokens.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Entries keep document order, and repeated entries are all kept.
					TextFieldEntry entry = new TextFieldEntry(reader);
					entries.addItem(entry);
					break;
				}
				default:
				{
					reader.skip();
					nextRead = true;
					break;
				}
			}
		}
	}
	@Override
	public void writeContent(String renderNs, XmlWriter writer, String elementName)
	{
		// The table element always uses `c15` with its namespace, ignoring `renderNs`.
		writer.writeStartElement("c15", elementName, "http://schemas.microsoft.com/office/drawing/2012/chart");
		// Entries are written with prefix `c`, so the chart namespace is declared here only when
		// no enclosing element has already bound it.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/chart") == null)
		{
			writer.writeAttributeNs("xmlns", "c", null, "http://schemas.openxmlformats.org/drawingml/2006/chart");
		}
		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((TextFieldEntry) iterator.next()).writeContent("c", writer, "dlblFTEntry");
			}
		}
		finally
		{
			// The iterator is disposed when it supports disposal, even if writing an entry throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	@Override
	protected void createChildren()
	{
	}
	@Override
	protected void initDelegates()
	{
		addEntryDelegate = new TextFieldEntry.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTable.AddDlblFTEntryInternal()";
			}
		};
		appendEntryDelegate = new TextFieldEntry.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTable.AppendDlblFTEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData)";
			}
		};
	}
	public final TextFieldEntry[] getEntries()
	{
		// Returns the entries as an array in stored order.
		return entries.toArray(new TextFieldEntry[0]);
	}
}
