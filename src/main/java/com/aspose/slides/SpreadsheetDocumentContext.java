package com.aspose.slides;

class SpreadsheetDocumentContext extends XmlElementBase
{
	public SpreadsheetDocumentContext(PackageReader reader) {
		super(reader);
	}

	/**
	 * Maps SpreadsheetML element names to factories. "workbook" and "definedName" get their own
	 * factories, and all other names use the default factory.
	 */
	static XmlNamespace spreadsheetNamespace = new XmlNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main",	ChartXmlPartBase.getDefaultFactory());
	static {
		spreadsheetNamespace.addHandler("workbook", ChartXmlPart.createFactory());
		spreadsheetNamespace.addHandler("definedName", DefinedNameElement.getFactory());
	}

	final ChartXmlPart getWorkbook() {
		// the workbook element is the part's root
		return (ChartXmlPart) getRoot();
	}

	protected XmlNamespace getNamespaceMap() {
		return spreadsheetNamespace;
	}

	/**
	 * Elements of the spreadsheetml namespace are made by the factory getNamespaceMap gives their
	 * name; other elements as XmlElementBase makes them.
	 */
	@Override
	public com.aspose.slides.ms.System.Xml.XmlElement createElement(String prefix, String localName, String namespaceUri) {
		final ElementFactory factory = getNamespaceMap().getFactory(namespaceUri, localName);
		if (factory != null) {
			return factory.create(prefix, localName, namespaceUri, this);
		}
		return super.createElement(prefix, localName, namespaceUri);
	}

}
