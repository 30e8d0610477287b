package com.aspose.slides;

/**
 * Root of a spreadsheetml stylesheet. Its child elements are built by the factories in the
 * registry that getNamespace returns.
 */
class SpreadsheetStylesheetElement extends XmlElementBase {
	static XmlNamespace spreadsheetNamespace;
	// Registers the element factories of the spreadsheetml namespace.
	static {
		spreadsheetNamespace = new XmlNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
				ChartXmlPartBase.getDefaultFactory());

		// "xf" and "numFmt" are plain elements: CellFormatTable and NumberFormatTable read and
		// write their attributes. The "cellXfs" and "numFmts" containers use the same default
		// factory as the registry itself.
		spreadsheetNamespace.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "xf",
				ChartXmlPartBase.getDefaultFactory());
		spreadsheetNamespace.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "numFmt",
				ChartXmlPartBase.getDefaultFactory());

		spreadsheetNamespace.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "cellXfs",
				ChartXmlPartBase.getDefaultFactory());
		spreadsheetNamespace.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "numFmts",
				ChartXmlPartBase.getDefaultFactory());
	}

	public SpreadsheetStylesheetElement() {
		super(null);
	}

	// cellXfs, numFmts and the elements selectElement finds are children of the stylesheet root.
	final ChartXmlPartBase getCellXfs() {
		return getRoot().getChildElement("cellXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
	}

	final ChartXmlPartBase getNumFmts() {
		return getRoot().getChildElement("numFmts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
	}

	/**
	 * The first child of the stylesheet root with the name and namespace, or null.
	 */
	final ChartXmlPartBase selectElement(String localName, String namespaceUri) {
		return getRoot().getChildElement(localName, namespaceUri);
	}

	protected XmlNamespace getNamespace() {
		return spreadsheetNamespace;
	}

	/**
	 * Elements of the spreadsheetml namespace are made by the factory getNamespace gives their
	 * name; other elements as XmlElementBase makes them.
	 */
	@Override
	public com.aspose.slides.ms.System.Xml.XmlElement createElement(String prefix, String localName, String namespaceUri) {
		final ElementFactory factory = getNamespace().getFactory(namespaceUri, localName);
		if (factory != null) {
			return factory.create(prefix, localName, namespaceUri, this);
		}
		return super.createElement(prefix, localName, namespaceUri);
	}
}
