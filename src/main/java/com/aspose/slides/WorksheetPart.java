package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * The XML document of a worksheet part of a chart workbook package. Its root is the worksheet
 * element; the sheet's columns (col) and cells (c) are read into their own element classes, so
 * ChartDataWorksheet and ChartDataCell find their typed attributes on them.
 */
class WorksheetPart extends XmlElementBase
{
	private static final String SPREADSHEET_NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

	/**
	 * Element factories of the spreadsheetml namespace by local name; every other element is made
	 * as XmlElementBase makes it.
	 */
	private static final java.util.Map<String, ElementFactory> elementFactories = new java.util.HashMap<String, ElementFactory>();

	static
	{
		elementFactories.put("worksheet", SpreadsheetChildElement.getFactory());
		elementFactories.put("col", ColumnXmlElement.getFactory());
		elementFactories.put("row", RowXmlElement.getFactory());
		elementFactories.put("c", CellValueElement.createFactory());
	}

	WorksheetPart(PackageReader container)
	{
		super(container);
	}

	@Override
	public XmlElement createElement(String prefix, String localName, String namespaceUri)
	{
		if (SPREADSHEET_NAMESPACE.equals(namespaceUri))
		{
			final ElementFactory factory = elementFactories.get(localName);
			if (factory != null)
			{
				return factory.create(prefix, localName, namespaceUri, this);
			}
		}
		return super.createElement(prefix, localName, namespaceUri);
	}

	/**
	 * The worksheet element, the part's root.
	 */
	final ChartXmlPartBase getWorksheetElement()
	{
		return getRoot();
	}

	/**
	 * The worksheet element as the sheet loads it (ChartDataWorksheet.load).
	 */
	final SpreadsheetChildElement getPart()
	{
		return (SpreadsheetChildElement) getRoot();
	}
}
