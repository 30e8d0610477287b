/*
 * Holds the parsed content of a data-labels range element: formula text from f, an optional
 * dlblRangeCache child and an optional extLst. readContent fills these fields from an XmlReader
 * and writeContent writes them back. The no-argument constructor calls initialize, while the
 * reader constructor calls load instead. initDelegates builds factory and setter objects that
 * reach the private add and set methods. Only the formula and the range cache have public getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataLabelsRangeData extends ElementBase {
	/**
	 * Index order matters: the readContent switch uses 0 for f, 1 for dlblRangeCache and 2 for
	 * extLst, so inserting a name here shifts every case.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("f", "dlblRangeCache", "extLst");

	private ExtLstHolder.ExtLstSetter extLstSetter;
	private String formula;
	private ExtLst extLst;
	private DlblRangeCacheData dlblRangeCache;
	private DlblRangeCacheData.DlblRangeCacheFactory dlblRangeCacheFactory;
	private DlblRangeCacheData.DlblRangeCacheSetter dlblRangeCacheSetter;
	private ExtLstHolder.ExtLstFactory extLstFactory;

	public DataLabelsRangeData() {
		initialize();
	}

	public DataLabelsRangeData(XmlReader reader) {
		load(reader);
	}

	private void setExtLst(ExtLstHolder value) {
		extLst = (ExtLst)value;
	}

	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Backs the extLst factory, so a second create call throws because extLst is already set;
	 * setExtLst and readContent overwrite the field without this check.
	 */
	private ExtLstHolder addExtLst() {
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");

		extLst = new ExtLst();
		return extLst;
	}

	@Override
	protected void reset() {
	}


	@Override
	protected void readContent(XmlReader reader) {		
		// The local name is captured before any child is read so the loop stops at this element's
		// own end tag; end tags with any other name are passed over.
		String elementName = reader.getLocalName();
		
		readAttributes(reader);

		// A self-closing element has no children, so the loop is not entered and every field stays
		// as it was.
		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node.
		boolean unknownIsFound = false;
		while ((unknownIsFound && !reader.isEof()) || reader.read())
		{
			unknownIsFound = false;

			// Node type 15 is an end element, 1 a start element.
			if (reader.getNodeType() == 15)
			{
				if (StringUtil.equals(reader.getLocalName(), elementName))
					break;

				continue;
			}

			if (reader.getNodeType() != 1)
				continue;

			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// The formula starts with the text reported on the start node. For a non-empty
					// f, the inner loop reads node by node and appends each node's text until an
					// end element is reached, so text split across several nodes is joined.
					formula = reader.getText();
					if (reader.isEmptyElement())
						continue;

					while (reader.getNodeType() != 15)
					{
						reader.read();
						formula = StringUtil.concat(formula, reader.getText());
					}
					break;
				}
				case 1:
				{
					dlblRangeCache = new DlblRangeCacheData(reader);
					break;
				}
				case 2:
				{
					extLst = new ExtLst(reader);
					break;
				}
				default:
				{
					reader.skip();
					unknownIsFound = true;

					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// Children are written in a fixed order, f then dlblRangeCache then extLst, whatever order
		// they were read in; f and the range cache use the c15 prefix and extLst uses c.
		writeTextElement("c15", writer, "f", formula, false);

		if (dlblRangeCache != null)
			dlblRangeCache.writeContent("c15", writer, "dlblRangeCache");

		if (extLst != null)
			extLst.writeContent("c", writer, "extLst");

		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}


	@Override
	protected void initDelegates() {
		dlblRangeCacheFactory = new DlblRangeCacheData.DlblRangeCacheFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData" +
					".AddDlblRangeCacheInternal()";
			}
		};
		dlblRangeCacheSetter = new DlblRangeCacheData.DlblRangeCacheSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData" +
					".SetDlblRangeCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".cht_CT_DlblRangeElementData)";
			}
		};

		extLstFactory = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return DataLabelsRangeData.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData" +
					".AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				DataLabelsRangeData.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData" +
					".SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final String getFormula()
	{
		return formula;
	}

	public final DlblRangeCacheData getDlblRangeCache()
	{
		return dlblRangeCache;
	}
}
