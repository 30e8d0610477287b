/*
 * Reads and writes an annotation element. Its attributes go into typed fields, its creator, date
 * and date-string children into strings, and its p and list children into an ordered list of named
 * ColorChoice wrappers. One name table serves every lookup: positions 0 to 2 name the text
 * children, 3 and 4 the nested children, and 5 to 28 the attributes. readContent calls
 * parseAttributes and then walks the child nodes until the element's own end tag. writeContent
 * emits the set attributes, then the text children, then the nested children in stored order.
 * Unset values are null strings or the markers createChildren assigns, and writeContent leaves
 * every such value out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class AnnotationElement2 extends ElementBase {
	public AnnotationElement2() {
		initialize();
	}

	public AnnotationElement2(XmlReader reader) {
		load(reader);
	}

	/**
	 * Position in this table is the case label used by every switch below, so inserting or
	 * reordering a name shifts all of them; for example draw:z-index sits at 13 and
	 * text:anchor-page-number at 27.
	 */
	private static final FormatNameTable attributeKeys = new FormatNameTable(new String[] {
		"creator",
		"date",
		"date-string",
		"p",
		"list",
		"office:display",
		"draw:caption-point-x",
		"draw:caption-point-y",
		"draw:corner-radius",
		"svg:x",
		"svg:y",
		"svg:width",
		"svg:height",
		"draw:z-index",
		"draw:id",
		"draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:transform",
		"draw:name",
		"table:end-cell-address",
		"table:end-x",
		"table:end-y",
		"table:table-background",
		"text:anchor-type",
		"text:anchor-page-number",
		"draw:text-style-name"
	});
	/**
	 * Tri-state display flag: -1 means absent, 1 is written as true and any other value as false.
	 */
	private byte visible;
	private String captionPointX;
	private String captionPointY;
	private String cornerRadius;
	private String svgX;
	private String svgY;
	private String svgWidth;
	private String svgHeight;
	/**
	 * Unsigned 32-bit value held in a long, with 4294967295 meaning absent, so an input of exactly
	 * that number is left out on write.
	 */
	private long zIndex;
	private String drawId;
	private String drawLayer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String drawName;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Same tri-state convention as visible: -1 absent, 1 true, anything else false.
	 */
	private byte tableBackground;
	/**
	 * 0 means no anchor type and is not written.
	 */
	private int anchorType;
	/**
	 * Uses the same 4294967295 absent marker as zIndex.
	 */
	private long anchorPageNumber;
	private String textStyleName;
	private String creator;
	private String date;
	private String dateString;
	/**
	 * Nested p and list children in document order, each tagged with the name that writeContent
	 * dispatches on.
	 */
	private List<ColorChoice> children;

	@Override
	protected void initDelegates() {
		this.elementParser = new ColorChoice.ColorChoiceFactory() {
			@Override
			public ColorChoice invoke(String name) {
				return AnnotationElement2.this.addChildElement(name);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	private ColorChoice.ColorChoiceFactory elementParser;

	public static abstract class ElementParser extends DelegateBase {
		public abstract String getDelegateId();
	}

	public static abstract class ElementWriter extends DelegateBase {
		public abstract String getDelegateId();
	}

	/**
	 * Only p and list (table positions 3 and 4) are accepted, and any other name, including a
	 * text-child or attribute key, throws. The new child starts empty and is appended, so children
	 * must already have been created by createChildren.
	 */
	private com.aspose.slides.internal.odf.ColorChoice addChildElement(String name) {
		ColorChoice child;
		switch (attributeKeys.indexOf(name)) {
			case 3:
				child = new ColorChoice("p", new OdfTextElementParser());
				break;
			case 4:
				child = new ColorChoice("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatAll("Wrong element: ", name));
		}
		children.addItem(child);
		return child;
	}

	/**
	 * Walks every attribute, skipping those with the xmlns prefix, and stores each recognised one
	 * in its field. A repeated attribute overwrites the earlier value and unknown names are
	 * ignored. Positions 0 to 4 have no case here, so text-child or child names used as attributes
	 * are dropped.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean attrParsed = false;
			switch (attributeKeys.indexOf(reader.getName())) {
				case 5:
					visible = parseTriState(reader.getValue());
					attrParsed = true;
					break;
				case 6:
					captionPointX = reader.getValue();
					attrParsed = true;
					break;
				case 7:
					captionPointY = reader.getValue();
					attrParsed = true;
					break;
				case 8:
					cornerRadius = reader.getValue();
					attrParsed = true;
					break;
				case 9:
					svgX = reader.getValue();
					attrParsed = true;
					break;
				case 10:
					svgY = reader.getValue();
					attrParsed = true;
					break;
				case 11:
					svgWidth = reader.getValue();
					attrParsed = true;
					break;
				case 12:
					svgHeight = reader.getValue();
					attrParsed = true;
					break;
				case 13:
					// The mask keeps only the low 32 bits as a non-negative long; for example a
					// parsed 32-bit -1 becomes 4294967295, which equals the absent marker.
					zIndex = XmlValueConverter.parseUInt32(reader.getValue()) & 0xffffffffL;
					attrParsed = true;
					break;
				case 14:
					drawId = reader.getValue();
					attrParsed = true;
					break;
				case 15:
					drawLayer = reader.getValue();
					attrParsed = true;
					break;
				case 16:
					styleName = reader.getValue();
					attrParsed = true;
					break;
				case 17:
					classNames = reader.getValue();
					attrParsed = true;
					break;
				case 18:
					presentationStyleName = reader.getValue();
					attrParsed = true;
					break;
				case 19:
					presentationClassNames = reader.getValue();
					attrParsed = true;
					break;
				case 20:
					transform = reader.getValue();
					attrParsed = true;
					break;
				case 21:
					drawName = reader.getValue();
					attrParsed = true;
					break;
				case 22:
					endCellAddress = reader.getValue();
					attrParsed = true;
					break;
				case 23:
					endX = reader.getValue();
					attrParsed = true;
					break;
				case 24:
					endY = reader.getValue();
					attrParsed = true;
					break;
				case 25:
					tableBackground = parseTriState(reader.getValue());
					attrParsed = true;
					break;
				case 26:
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					attrParsed = true;
					break;
				case 27:
					anchorPageNumber = XmlValueConverter.parseUInt32(reader.getValue()) & 0xffffffffL;
					attrParsed = true;
					break;
				case 28:
					textStyleName = reader.getValue();
					attrParsed = true;
					break;
			}
			// When the name as written matched no key, the lookup is retried with the name
			// getQualifiedName builds. Both switches assign the same fields, so a change to one
			// must be mirrored in the other.
			if (!attrParsed) {
				switch (attributeKeys.indexOf(getQualifiedName(reader))) {
					case 5:
						visible = parseTriState(reader.getValue());
						break;
					case 6:
						captionPointX = reader.getValue();
						break;
					case 7:
						captionPointY = reader.getValue();
						break;
					case 8:
						cornerRadius = reader.getValue();
						break;
					case 9:
						svgX = reader.getValue();
						break;
					case 10:
						svgY = reader.getValue();
						break;
					case 11:
						svgWidth = reader.getValue();
						break;
					case 12:
						svgHeight = reader.getValue();
						break;
					case 13:
						zIndex = XmlValueConverter.parseUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 14:
						drawId = reader.getValue();
						break;
					case 15:
						drawLayer = reader.getValue();
						break;
					case 16:
						styleName = reader.getValue();
						break;
					case 17:
						classNames = reader.getValue();
						break;
					case 18:
						presentationStyleName = reader.getValue();
						break;
					case 19:
						presentationClassNames = reader.getValue();
						break;
					case 20:
						transform = reader.getValue();
						break;
					case 21:
						drawName = reader.getValue();
						break;
					case 22:
						endCellAddress = reader.getValue();
						break;
					case 23:
						endX = reader.getValue();
						break;
					case 24:
						endY = reader.getValue();
						break;
					case 25:
						tableBackground = parseTriState(reader.getValue());
						break;
					case 26:
						anchorType = AnchorTypeConverter.parse(reader.getValue());
						break;
					case 27:
						anchorPageNumber = XmlValueConverter.parseUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 28:
						textStyleName = reader.getValue();
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element itself, which readContent
		// needs before it tests isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void createChildren() {
		visible = -1;
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		children = new List<ColorChoice>();
	}

	@Override
	protected void readContent(XmlReader reader) {
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		// set after a skipped child, which already moved the reader on
		boolean skipped = false;
		while (true) {
			// After a skip the reader already sits on the next node, so read is not called again.
			// At end of input read is still called; it returns false and ends the loop.
			if (!skipped || reader.isEof()) {
				if (!reader.read()) break;
			}
			skipped = false;
			// node type 15 is an end element, 1 an element
			if ((reader.getNodeType() == 15) && StringUtil.areEqual(reader.getLocalName(), name)) break;
			if (reader.getNodeType() != 1) continue;
			// Children are matched by local name only, so the namespace prefix of creator, date, p
			// and the others is not checked.
			switch (attributeKeys.indexOf(reader.getLocalName())) {
				case 0:
					creator = reader.readString();
					if (reader.isEmptyElement()) break;
					// Keeps reading and appending readString's result until the reader is on an
					// end element, so the stored value joins every piece of text returned along
					// the way.
					while (reader.getNodeType() != 15) {
						reader.read();
						creator = StringUtil.concat(creator, reader.readString());
					}
					break;
				case 1:
					date = reader.readString();
					if (reader.isEmptyElement()) break;
					while (reader.getNodeType() != 15) {
						reader.read();
						date = StringUtil.concat(date, reader.readString());
					}
					break;
				case 2:
					dateString = reader.readString();
					if (reader.isEmptyElement()) break;
					while (reader.getNodeType() != 15) {
						reader.read();
						dateString = StringUtil.concat(dateString, reader.readString());
					}
					break;
				case 3:
					OdfTextElementParser paragraph;
					// The child's reader constructor takes the reader positioned on its own
					// element; the wrapper name p is what writeContent later dispatches on.
					paragraph = new OdfTextElementParser(reader);
					children.addItem(new ColorChoice("p", paragraph));
					break;
				case 4:
					ListElement list;
					list = new ListElement(reader);
					children.addItem(new ColorChoice("list", list));
					break;
				default:
					// Unrecognised children are skipped whole and not kept, so they do not appear
					// on write.
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespace, XmlWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
		byte displayValue = visible;
		if (displayValue != -1) writer.writeAttribute("office:display", displayValue == 1 ? "true" : "false");
		String captionPointXValue = captionPointX;
		if (captionPointXValue != null) writer.writeAttribute("draw:caption-point-x", captionPointXValue);
		String captionPointYValue = captionPointY;
		if (captionPointYValue != null) writer.writeAttribute("draw:caption-point-y", captionPointYValue);
		String cornerRadiusValue = cornerRadius;
		if (cornerRadiusValue != null) writer.writeAttribute("draw:corner-radius", cornerRadiusValue);
		String svgXValue = svgX;
		if (svgXValue != null) writer.writeAttribute("svg:x", svgXValue);
		String svgYValue = svgY;
		if (svgYValue != null) writer.writeAttribute("svg:y", svgYValue);
		String svgWidthValue = svgWidth;
		if (svgWidthValue != null) writer.writeAttribute("svg:width", svgWidthValue);
		String svgHeightValue = svgHeight;
		if (svgHeightValue != null) writer.writeAttribute("svg:height", svgHeightValue);
		long zIndexValue = zIndex;
		if ((zIndexValue & 4294967295L) != 4294967295L) writer.writeAttribute("draw:z-index", XmlValueConverter.formatUInt32(zIndexValue));
		String drawIdValue = drawId;
		if (drawIdValue != null) writer.writeAttribute("draw:id", drawIdValue);
		String drawLayerValue = drawLayer;
		if (drawLayerValue != null) writer.writeAttribute("draw:layer", drawLayerValue);
		String styleNameValue = styleName;
		if (styleNameValue != null) writer.writeAttribute("draw:style-name", styleNameValue);
		String classNamesValue = classNames;
		if (classNamesValue != null) writer.writeAttribute("draw:class-names", classNamesValue);
		String presentationStyleNameValue = presentationStyleName;
		if (presentationStyleNameValue != null) writer.writeAttribute("presentation:style-name", presentationStyleNameValue);
		String presentationClassNamesValue = presentationClassNames;
		if (presentationClassNamesValue != null) writer.writeAttribute("presentation:class-names", presentationClassNamesValue);
		String transformValue = transform;
		if (transformValue != null) writer.writeAttribute("draw:transform", transformValue);
		String drawNameValue = drawName;
		if (drawNameValue != null) writer.writeAttribute("draw:name", drawNameValue);
		String endCellAddressValue = endCellAddress;
		if (endCellAddressValue != null) writer.writeAttribute("table:end-cell-address", endCellAddressValue);
		String endXValue = endX;
		if (endXValue != null) writer.writeAttribute("table:end-x", endXValue);
		String endYValue = endY;
		if (endYValue != null) writer.writeAttribute("table:end-y", endYValue);
		byte tableBackgroundValue = tableBackground;
		if (tableBackgroundValue != -1) writer.writeAttribute("table:table-background", tableBackgroundValue == 1 ? "true" : "false");
		int anchorTypeValue = anchorType;
		if (anchorTypeValue != 0) writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorTypeValue));
		long anchorPageNumberValue = anchorPageNumber;
		if ((anchorPageNumberValue & 4294967295L) != 4294967295L) writer.writeAttribute("text:anchor-page-number", XmlValueConverter.formatUInt32(anchorPageNumberValue));
		String textStyleNameValue = textStyleName;
		if (textStyleNameValue != null) writer.writeAttribute("draw:text-style-name", textStyleNameValue);
		String creatorValue = creator;
		// The text children follow in the fixed order creator, date, date-string under the dc and
		// meta prefixes, whatever order they had in the input.
		if (creatorValue != null) writeTextElement("dc", writer, "creator", creatorValue, false);
		String dateValue = date;
		if (dateValue != null) writeTextElement("dc", writer, "date", dateValue, false);
		String dateStringValue = dateString;
		if (dateStringValue != null) writeTextElement("meta", writer, "date-string", dateStringValue, false);
		{
			Iterator<ColorChoice> iterator = children.iterator();
			try {
				while (iterator.hasNext()) {
					ColorChoice item = iterator.next();
					// Each stored child is written under the text prefix with its stored name; a
					// name other than p or list is passed over without output.
					switch (attributeKeys.indexOf(item.getName())) {
						case 3:
							OdfTextElementParser paragraph;
							paragraph = (OdfTextElementParser) item.getValue();
							paragraph.writeContent("text", writer, item.getName());
							break;
						case 4:
							ListElement list;
							list = (ListElement) item.getValue();
							list.writeContent("text", writer, item.getName());
							break;
					}
				}
			} finally {
				// The iterator is disposed only if it implements IDisposable, and this also
				// happens when writing a child throws.
				if (TypeChecker.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

}
