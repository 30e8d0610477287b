/*
 * Holds a header-columns element whose only kept children are table-column elements. readContent
 * parses each into a TableColumn and appends it in document order, skipping any other child, and
 * writeContent writes the start tag followed by every stored column. No attributes are read or
 * written, since readAttributes has an empty body.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableHeaderColumns extends ElementBase
{
	/**
	 * Single-name lookup: only table-column, at index 0, is recognised, and every other child name
	 * falls to the default case and is skipped.
	 */
	private static final FormatNameTable columnElementName = new FormatNameTable("table-column");

	private List<TableColumn> columns;
	private TableColumn.AppendDelegate appendColumnDelegate;
	private TableColumn.AddDelegate addColumnDelegate;

	@Override
	protected void createChildren()
	{
		columns = new List<TableColumn>();
	}

	@Override
	protected void initDelegates()
	{
		// Both delegates only supply an identifier string; neither adds to columns in the code
		// here.
		addColumnDelegate = new TableColumn.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AddTableColumnInternal()";
			}
		};

		appendColumnDelegate = new TableColumn.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
			}
		};
	}

	public TableHeaderColumns()
	{
		initialize();
	}

	public TableHeaderColumns(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Reads children until a read fails or a node of type 15 carries this element's own local
	 * name. Each table-column child is parsed by its TableColumn constructor and appended, so
	 * columns keeps document order.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
		}
		else
		{
			// After skip() the reader already stands on the next node, so it is not read again.
			boolean skipped = false;
			do
			{
				if (!(skipped && !reader.isEof() || reader.read()) || reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
				{
					return;
				}
				skipped = false;
				if (reader.getNodeType() != 1)
				{
				}
				else
				{
					switch (columnElementName.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							TableColumn tablecolumn = new TableColumn(reader);
							columns.addItem(tablecolumn);
							break;
						}
						default:
						{
							reader.skip();
							skipped = true;
							break;
						}
					}
				}
			}
			while (true);
		}
	}

	/**
	 * localName names only the outer element; each child is always written as table-column under
	 * the table prefix, whatever name it had in the source.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		Iterator<TableColumn> i = columns.iterator();
		try
		{
			while (i.hasNext())
			{
				TableColumn column = i.next();
				column.writeContent("table", writer, "table-column");
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(i, IDisposable.class))
			{
				((IDisposable)i).dispose();
			}
		}

		writer.writeEndElement();
	}
}
