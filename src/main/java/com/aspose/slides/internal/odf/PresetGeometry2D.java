/*
 * Models a preset-geometry element: an integer preset read from and written as the "prst"
 * attribute, plus an optional "avLst" child held as a GeometryGuideList. readContent reads the
 * attributes, builds the list from an avLst child and skips any other child. writeContent always
 * writes "prst" and writes "avLst" only when one is present. A factory delegate can also create
 * the list, but only if none exists yet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetGeometry2D extends ElementBase2 {
	/**
	 * Index 0, "avLst", is matched against child elements and index 1, "prst", against attributes.
	 */
	private static final FormatNameTable attrNames = new FormatNameTable("avLst", "prst");
	private int preset;
	private GeometryGuideList.GeometryGuideListFactory avLstFactory;
	private GeometryGuideList avLst;
	private GeometryGuideList.GeometryGuideListSetter avLstSetter;

	public PresetGeometry2D() {
		initialize();
	}

	public PresetGeometry2D(XmlReader xmlReader) {
		load(xmlReader);
	}

	/**
	 * Refuses to run a second time: if a list already exists, it throws instead of replacing it.
	 */
	private GeometryGuideList createAvLst() {
		if (avLst != null) {
			throw new Exception("Only one <avLst> element can be added.");
		}
		avLst = new GeometryGuideList();
		return avLst;
	}

	/**
	 * Matches "prst" by local name, then by qualified name, skipping xmlns declarations.
	 */
	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributePrefix())) {
				continue;
			}
			boolean flag2 = false;
			if (1 == attrNames.indexOf(xmlReader.getLocalName())) {
				preset = PresetConverter2.parse(xmlReader.getAttributeValue());
				flag2 = true;
			}
			if (flag2 || 1 != attrNames.indexOf(getQualifiedName(xmlReader))) {
				continue;
			}
			preset = PresetConverter2.parse(xmlReader.getAttributeValue());
		}
		xmlReader.moveToElement();
	}

	@Override
	protected void reset() {
	}

	public final void setPreset(int value) {
		preset = value;
	}

	@Override
	protected void readContent(XmlReader xmlReader) {
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean flag = false;
		do {
			if ((flag && !xmlReader.isAtEnd()) || xmlReader.readNext()) {
				// only a skipped node leaves the reader already on the next node
				flag = false;
				if (xmlReader.getNodeType() != 15 || !StringUtil.isEqual(xmlReader.getName(), name)) {
					if (xmlReader.getNodeType() != 1)
						continue;
					// Each avLst child is parsed straight into avLst without passing through
					// createAvLst. Any other child is skipped, and flag marks that the reader has
					// already advanced.
					if (0 == attrNames.indexOf(xmlReader.getLocalName())) {
						avLst = new GeometryGuideList(xmlReader);
					} else {
						xmlReader.skipNode();
						flag = true;
					}
					continue;
				}
			}
			break;
		} while (true);
	}

	@Override
	public void writeContent(String namespaceUri, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
		// Passes a null namespace when the writer already maps prefix "a" to the DrawingML main
		// namespace; otherwise it passes that namespace explicitly.
		writer.writeStartElement(namespaceUri, name,
				"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null
						: "http://schemas.openxmlformats.org/drawingml/2006/main");
		// Written unconditionally, so an element whose preset was never set writes the int default
		// of 0 through PresetConverter2.format.
		writer.writeAttribute("prst", PresetConverter2.format(preset));
		// The child is written with prefix "a" and the name "avLst", so it nests inside the
		// element whose start tag was written above.
		if (avLst != null) {
			avLst.writeContent("a", writer, "avLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		avLstFactory = new GeometryGuideList.GeometryGuideListFactory() {
			@Override
			public GeometryGuideList create() {
				return createAvLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.AddAvLstInternal()";
			}
		};
		// Provides only an identifier; this setter does not touch avLst.
		avLstSetter = new GeometryGuideList.GeometryGuideListSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
			}
		};
	}

	public final GeometryGuideList.GeometryGuideListFactory getAvLstFactory() {
		return avLstFactory;
	}

	public final int getPreset() {
		return preset;
	}

	public final GeometryGuideList getAvLst() {
		return avLst;
	}
}
