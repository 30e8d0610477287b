/*
 * One entry of a data label field table: a field GUID text, a formula text and optional cached
 * string data. `readContent` gathers the text of `txfldGUID` and `f` and parses
 * `dlblFieldTableCache` into a `StringLiteral`, skipping other children. `writeContent` writes
 * GUID, formula and cache in that order with prefix `c`, and the cache only when present.
 * `createCache`, reached through `addCacheDelegate`, adds the cache to an entry built in code. The
 * nested `Setter` and `Adder` types are the delegate bases that `DataLabelFieldTable` uses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFieldEntry extends ElementBase2
{
	private static final FormatNameTable tokens = new FormatNameTable("txfldGUID", "f", "dlblFieldTableCache");
	private String guid;
	private StringLiteral cache;
	private String formula;
	private StringLiteral.Factory addCacheDelegate;
	private StringLiteral.Setter setCacheDelegate;
	public TextFieldEntry()
	{
		initialize();
	}
	public TextFieldEntry(XmlReader reader)
	{
		load(reader);
	}
	private void readPrefix(XmlReader reader)
	{
	}
	/**
	 * A second call throws, whereas `readContent` replaces an existing cache.
	 */
	private StringLiteral createCache()
	{
		if (cache != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dlblFieldTableCache> element can be added.");
		}
		cache = new StringLiteral();
		return cache;
	}
	@Override
	protected void reset()
	{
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
		// A skipped unknown child leaves the reader on the next node, so `nextRead` keeps the loop
		// from advancing past it.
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
					guid = reader.readTextContent();
					// An empty element such as `<c:txfldGUID/>` has no end tag to wait for, so the
					// gathering loop is skipped and `guid` keeps its first text.
					if (reader.isEmptyElement())
					{
						break;
					}
					// Appends each following node's text until an end element is reached, so text
					// split over several nodes joins into one string.
					while (reader.getNodeType() != 15)
					{
						reader.moveToNext();
						guid = StringUtil.concat(guid, reader.readTextContent());
					}
					break;
				}
				case 1:
				{
					formula = reader.readTextContent();
					if (reader.isEmptyElement())
					{
						break;
					}
					while (reader.getNodeType() != 15)
					{
						reader.moveToNext();
						formula = StringUtil.concat(formula, reader.readTextContent());
					}
					break;
				}
				case 2:
				{
					cache = new StringLiteral(reader);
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
		writer.writeStartElement(renderNs, elementName, null);
		// `guid` and `formula` are required children and are written with prefix `c` regardless of
		// `renderNs`.
		Debug.assertTrue(guid != null, "Required property \"TxfldGUID\" is uninitialized.");
		writeTextElement("c", writer, "txfldGUID", guid, false);
		Debug.assertTrue(formula != null, "Required property \"F\" is uninitialized.");
		writeTextElement("c", writer, "f", formula, false);
		if (cache != null)
		{
			cache.writeContent("c", writer, "dlblFieldTableCache");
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
		addCacheDelegate = new StringLiteral.Factory()
		{
			@Override
			public StringLiteral create()
			{
				return createCache();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData.AddDlblFieldTableCacheInternal()";
			}
		};
		setCacheDelegate = new StringLiteral.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData.SetDlblFieldTableCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData)";
			}
		};
	}
	public final StringLiteral getCache()
	{
		return cache;
	}
	/**
	 * A delegate type that carries only an id; `DataLabelFieldTable` holds one of these and one
	 * `Adder`.
	 */
	public static abstract class Setter extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	public static abstract class Adder extends DelegateBase
	{
		public abstract String getDelegateId();
	}
}
