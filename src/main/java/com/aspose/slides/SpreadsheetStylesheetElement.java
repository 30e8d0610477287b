package com.aspose.slides;

/**
 * Root of a spreadsheetml stylesheet. Its child elements are built by the factories in the
 * registry that getNamespace returns.
 */
class SpreadsheetStylesheetElement extends XmlElementBase {
	static XamlHandlerRegistry spreadsheetNamespace;
	// Registers the element factories of the spreadsheetml namespace.
	static {
		spreadsheetNamespace = new XamlHandlerRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
				ChartXmlPartBase.getDefaultFactory());

		// Only "xf" and "numFmt" get dedicated factories. The "cellXfs" and "numFmts" containers
		// use the same default factory as the registry itself.
		spreadsheetNamespace.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "xf",
				XfElementFactory.getFactory());
		spreadsheetNamespace.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "numFmt",
				NumFmtElementFactory.getFactory());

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

	@Override
	protected XamlHandlerRegistry getNamespace() {
		return spreadsheetNamespace;
	}
}
