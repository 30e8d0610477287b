/*
 * Reads and writes a chart data element: an optional externalData child, any number of data
 * children kept in dataList in document order, and an optional extLst child. readContent builds
 * each child from the reader as it meets it and skips other elements. writeContent emits them back
 * in the fixed order externalData, data, extLst, each under the "cx" prefix. initDelegates fills
 * the delegate fields: the setters store into externalData and extLst, and dataAdder appends a new
 * empty data entry through addData. dataList is created by reset, and addData, readContent and
 * writeContent use it without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChartDataElement extends ElementBase
{

	private static final FormatNameTable childKeys;


	static
	{
		childKeys = new FormatNameTable("externalData", "data", "extLst");
	}

	private ExternalData.ExternalDataAdder externalDataAdder;
	private ExternalData.ExternalDataSetter externalDataSetter;
	/**
	 * The order matters: writeContent writes the data children in list order.
	 */
	private List<DataElementDataParser> dataList;
	private DataElementDataParser.DimFactory dataAdder;
	private DataElementDataParser.PropertySetterDelegate dataAppender;
	private ExtLst2.Adder extLstAdder;
	private ExternalData externalData;
	private ExtLst2 extLst;
	private ExtLst2.ExtLstSetter extLstSetter;

	public final ExternalData.ExternalDataSetter getExternalDataSetter()
	{
		return externalDataSetter;
	}

	public ChartDataElement()
	{
		initialize();
	}

	private DataElementDataParser addData()
	{
		DataElementDataParser el = new DataElementDataParser();
		// The new entry is both kept and returned, so the caller fills in the same object that
		// will later be written.
		dataList.addItem(el);
		return el;
	}

	public final DataElementDataParser.DimFactory getDataAdder()
	{
		return dataAdder;
	}

	private void setExtLst(ExtLst2 value)
	{
		this.extLst = value;
	}

	private void setExternalData(ExternalData value)
	{
		this.externalData = value;
	}

	@Override
	protected void reset()
	{
		// A fresh list drops every data child read or added before.
		dataList = new List<DataElementDataParser>();
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		// The start element's local name marks where this element's content ends.
		String closingTag = xmlReader.getLocalName();
		readAttributes(xmlReader);
		// An empty element has no end tag, so reading on would run into the parent's content.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 15 is an end element
		while (((skipped && !xmlReader.isEof()) || xmlReader.read())
			&& (xmlReader.getNodeType() != 15
				|| !StringUtil.areEqual(xmlReader.getLocalName(), closingTag)))
		{
			skipped = false;
			// node type 1 is an element
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}
			switch (childKeys.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// Only one externalData is kept, so a repeated child replaces the earlier one.
					externalData = new ExternalData(xmlReader);
					break;
				case 1:
					DataElementDataParser el = new DataElementDataParser(xmlReader);
					// Every data child is appended and none is replaced.
					dataList.addItem(el);
					break;
				case 2:
					// As with externalData, a repeated extLst replaces the earlier one.
					extLst = new ExtLst2(xmlReader);
					break;
				default:
					// An unknown child is skipped whole, so its inner end tags never reach the
					// loop test.
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 * Reads nothing and does not move the reader, so readContent still stands on the element for
	 * its empty-element test.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
	}

	@Override
	protected void initDelegates()
	{
		externalDataAdder = new ExternalData.ExternalDataAdder()
		{
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_ChartDataElementData.AddExternalDataInternal()";
			}
		};
		externalDataSetter = new ExternalData.ExternalDataSetter()
		{
			@Override
			public void apply(ExternalData value)
			{
				setExternalData(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_ChartDataElementData.SetExternalDataInternal(" +
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExternalDataElementData)";
			}
		};
		dataAdder = new DataElementDataParser.DimFactory()
		{
			@Override
			public DataElementDataParser create()
			{
				return addData();
			}
			
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_ChartDataElementData.AddDataInternal()";
			}
		};
		dataAppender = new DataElementDataParser.PropertySetterDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_ChartDataElementData.AppendDataInternal(" +
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData)";
			}
		};
		extLstAdder = new ExtLst2.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_ChartDataElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtLst2.ExtLstSetter()
		{
			@Override
			public void apply(ExtLst2 value)
			{
				setExtLst(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_ChartDataElementData.SetExtLstInternal(" +
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (externalData != null)
		{
			// Children take the "cx" prefix whatever prefix was passed for this element.
			externalData.writeContent("cx", writer, "externalData");
		}
		// The iterator is disposed in the finally block when it implements IDisposable, even if
		// writing a child throws.
		Iterator<DataElementDataParser> enumerator = dataList.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				DataElementDataParser elem = enumerator.next();
				elem.writeContent("cx", writer, "data");
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		if (extLst != null)
		{
			// extLst closes the content, after all data children.
			extLst.writeContent("cx", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final DataElementDataParser[] getData()
	{
		// The entries come back as an array in list order, and an empty list gives an empty array.
		return dataList.toArray(new DataElementDataParser[0]);
	}


	public ChartDataElement(XmlReader reader)
	{
		load(reader);
	}

	/** The data sets (data) in document order, as the chart data sees them (see DataElement). */
	public final DataElement[] getDataElements()
	{
		return getData();
	}
}
