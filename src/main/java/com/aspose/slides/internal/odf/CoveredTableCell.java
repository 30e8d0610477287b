/*
 * Reads, holds and writes one covered table cell element. Its attributes become typed fields, and
 * its cell-range-source, annotation and detective children become single objects. Every other
 * recognised child is wrapped with its element name in an ordered content list. elementNames is
 * the one lookup shared by reading, creating and writing. reset gives each field a default that
 * writeContent treats as absent, so a field still at its default is left out of the output.
 * readContent calls readAttributes first, then walks the children up to the cell's end tag;
 * writeContent emits the attributes, the three single children and then the content list in stored
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CoveredTableCell extends ElementBase2
{
		
		/**
		 * Sentinels meaning "no date" and "no time": reset copies them into dateValue and
		 * timeValue, and writeContent omits office:date-value or office:time-value while the field
		 * equals them. A parsed value equal to either sentinel is therefore also dropped on
		 * output.
		 */
		public static final com.aspose.slides.ms.System.ConvertTarget zeroDateTime = com.aspose.slides.ms.System.ConvertTarget.minValue.copy();
		public static final com.aspose.slides.ms.System.Duration zeroTimeSpan = com.aspose.slides.ms.System.Duration.zero.copy();
		
		/**
		 * Delegate objects filled in by initDelegates; each reports a fixed identifier string
		 * through getDelegateId.
		 */
		private CellRangeSourceElement.AddCellRangeSourceDelegate addCellRangeSourceDelegate;
		private CellRangeSourceElement.SetCellRangeSourceDelegate setCellRangeSourceDelegate;
		private AnnotationElement2.ElementParser addAnnotationDelegate;
		private AnnotationElement2.ElementWriter setAnnotationDelegate;
		private DetectiveElement.AddHighlightedRangeDelegate addDetectiveDelegate;
		private DetectiveElement.AppendHighlightedRangeDelegate setDetectiveDelegate;
		private ColorChoice.ColorChoiceFactory contentDelegate;
		
		/**
		 * A single name table searched by indexOf in every switch of the class. The numeric case
		 * labels depend on each string's position, so inserting or reordering an entry shifts
		 * every case after it. Entries 0–37 are matched against element local names and entries
		 * 38–49 against qualified attribute names.
		 */
		private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable
		(
			"cell-range-source", //0
			"annotation", //1
			"detective", //2
			"h", //3
			"p", //4
			"list", //5
			"numbered-paragraph", //6
			"table", //7
			"a", //8
			"section", //9
			"soft-page-break", //10
			"table-of-content", //11
			"illustration-index", //12
			"table-index", //13
			"object-index", //14
			"user-index", //15
			"alphabetical-index", //16
			"bibliography", //17
			"rect", //18
			"line", //19
			"polyline", //20
			"polygon", //21
			"regular-polygon", //22
			"path", //23
			"circle", //24
			"ellipse", //25
			"g", //26
			"page-thumbnail", //27
			"frame", //28
			"measure", //29
			"caption", //30
			"connector", //31
			"control", //32
			"scene", //33
			"custom-shape", //34
			"change", //35
			"change-start", //36
			"change-end", //37
			"table:number-columns-repeated", //38
			"table:style-name", //39
			"table:content-validation-name", //40
			"table:formula", //41
			"office:value-type", //42
			"office:value", //43
			"office:currency", //44
			"office:date-value", //45
			"office:time-value", //46
			"office:boolean-value", //47
			"office:string-value", //48
			"table:protect" //49
		);

		private CellRangeSourceElement cellRangeSource;
		/**
		 * 0 means no value type: reset sets 0, and writeContent writes office:value-type only for
		 * a non-zero value, using ValueTypeConverter in both directions.
		 */
		private int valueType;
		/**
		 * NaN marks a missing office:value; writeContent tests isNaN rather than comparing,
		 * because NaN is equal to nothing.
		 */
		private double numberValue;
		private AnnotationElement2 annotation;
		private String currency;
		private DetectiveElement detective;
		/**
		 * Ordered child content, where each entry pairs the element's local name with its parsed
		 * object. When writing, that name selects both the cast and the namespace prefix. reset
		 * creates a new list.
		 */
		private List<ColorChoice> contentElements;
		/**
		 * An unsigned 32-bit count held in a long; the reset default of 1 is never written.
		 */
		private long columnsRepeated;
		private String styleName;
		/**
		 * Tri-state value: -1 is unset (the reset default, not written), 1 writes "true", and any
		 * other value writes "false".
		 */
		private byte booleanValue;
		private String contentValidationName;
		private String stringValue;
		private String formula;
		/**
		 * Written only when true.
		 */
		private boolean protect;
		private com.aspose.slides.ms.System.ConvertTarget dateValue = new com.aspose.slides.ms.System.ConvertTarget();
		private com.aspose.slides.ms.System.Duration timeValue = new com.aspose.slides.ms.System.Duration();

		
		
		public final String getStyleName()
		{
			return styleName;
		}
		
		/**
		 * Returns a new array of the current entries in list order; it needs contentElements to
		 * exist already, which reset provides.
		 */
		public final ColorChoice[] getContentElements()
		{
			return contentElements.toArray(new ColorChoice[0]);
		}
		
		
		public CoveredTableCell()
		{
			initialize();
		}
		
		public CoveredTableCell( com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
		{
			load(xmlReader);
		}
		
		
		/**
		 * Creates an empty content object for a child element name, appends it to contentElements
		 * and returns it; contentDelegate.invoke forwards here. Only names at indices 3–37 are
		 * accepted. Any other name, including cell-range-source, annotation, detective, the
		 * attribute names or an unknown name, throws "Wrong element: " followed by the name. For
		 * example, "detective" finds index 2 and throws.
		 */
		private ColorChoice createContentElement(String name)
		{
			ColorChoice result;
			switch (elementNames.indexOf(name))
			{
				case 3: result = new ColorChoice("h", new OdfTextParser()); break;
				case 4: result = new ColorChoice("p", new OdfTextElementParser()); break;
				case 5: result = new ColorChoice("list", new ListElement()); break;
				case 6: result = new ColorChoice("numbered-paragraph", new NumberedParagraphElement()); break;
				case 7: result = new ColorChoice("table", new TableElement()); break;
				case 8: result = new ColorChoice("a", new FrameElement()); break;
				case 9: result = new ColorChoice("section", new SectionElement()); break;
				case 10: result = new ColorChoice("soft-page-break", new SoftPageBreakElement()); break;
				case 11: result = new ColorChoice("table-of-content", new TableOfContentElement()); break;
				case 12: result = new ColorChoice("illustration-index", new IllustrationIndexElement()); break;
				case 13: result = new ColorChoice("table-index", new TableIndexElement()); break;
				case 14: result = new ColorChoice("object-index", new ObjectIndexElement()); break;
				case 15: result = new ColorChoice("user-index", new UserIndex()); break;
				case 16: result = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement()); break;
				case 17: result = new ColorChoice("bibliography", new BibliographyElement()); break;
				case 18: result = new ColorChoice("rect", new RectElement()); break;
				case 19: result = new ColorChoice("line", new OdfLineElement()); break;
				case 20: result = new ColorChoice("polyline", new PolylineElement()); break;
				case 21: result = new ColorChoice("polygon", new PolygonElement()); break;
				case 22: result = new ColorChoice("regular-polygon", new RegularPolygonElement()); break;
				case 23: result = new ColorChoice("path", new PathElement()); break;
				case 24: result = new ColorChoice("circle", new CircleElement()); break;
				case 25: result = new ColorChoice("ellipse", new OdfEllipse()); break;
				case 26: result = new ColorChoice("g", new GroupShape2()); break;
				case 27: result = new ColorChoice("page-thumbnail", new PageThumbnailElement()); break;
				case 28: result = new ColorChoice("frame", new OdfDrawFrameElement()); break;
				case 29: result = new ColorChoice("measure", new MeasureElement2()); break;
				case 30: result = new ColorChoice("caption", new CaptionElement()); break;
				case 31: result = new ColorChoice("connector", new ConnectorElement2()); break;
				case 32: result = new ColorChoice("control", new ControlElement2()); break;
				case 33: result = new ColorChoice("scene", new SceneElement()); break;
				case 34: result = new ColorChoice("custom-shape", new DrawCustomShapeData()); break;
				case 35: result = new ColorChoice("change", new ChangeIdentifier()); break;
				case 36: result = new ColorChoice("change-start", new ChangeIdentifier()); break;
				case 37: result = new ColorChoice("change-end", new ChangeIdentifier()); break;
				default: 
					throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
			}
			
			// Appending means the new entry is written after every entry already in the list.
			contentElements.addItem(result);
			return result;
		}

		/**
		 * Copies each recognised attribute of the current element into its field. An attribute
		 * that matches neither lookup is ignored and leaves its field unchanged.
		 */
		private void readAttributes( com.aspose.slides.ms.System.Xml.XmlReader reader)
		{
			// Attributes with the xmlns prefix are namespace declarations and are passed over
			// without a lookup.
			while ( reader.moveToNextAttribute()) if("xmlns".equals(reader.getPrefix())){}else{
				boolean handled = true;
				switch (elementNames.indexOf(reader.getName()))
				{
					// Masking with 0xFFFFFFFFL keeps only the low 32 bits as a non-negative long;
					// for example, an int result of -1 becomes 4294967295, so the whole unsigned
					// range survives.
					case 38: columnsRepeated = (com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL); break;
					case 39: styleName = reader.getValue(); break;
					case 40: contentValidationName = reader.getValue(); break;
					case 41: formula = reader.getValue(); break;
					case 42: valueType = ValueTypeConverter.parse(reader.getValue()); break;
					case 43: numberValue = parseDouble(reader.getValue()); break;
					case 44: currency = reader.getValue(); break;
					case 45: com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), com.aspose.slides.internal.globalization.StringUtils.getFormatProvider(), 16).copyTo(dateValue); break;
					case 46: parseDuration(reader.getValue()).copyTo(timeValue); break;
					// parseTriState's result is stored directly in the tri-state byte that
					// writeContent tests against -1 and 1.
					case 47: booleanValue = parseTriState(reader.getValue()); break;
					case 48: stringValue = reader.getValue(); break;
					case 49: protect = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue()); break;
					default: handled = false; break;
				}
				// unknown attribute name: retry with the resolved name
				if (!handled)
				{
					// This switch repeats the first one case by case, so an attribute added to one
					// must be added to the other. It has no default, so a name that misses both
					// lookups is silently dropped.
					switch (elementNames.indexOf(getQualifiedName(reader)))
					{
						case 38: columnsRepeated = (com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL); break;
						case 39: styleName = reader.getValue(); break;
						case 40: contentValidationName = reader.getValue(); break;
						case 41: formula = reader.getValue(); break;
						case 42: valueType = ValueTypeConverter.parse(reader.getValue()); break;
						case 43: numberValue = parseDouble(reader.getValue()); break;
						case 44: currency = reader.getValue(); break;
						case 45: com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), com.aspose.slides.internal.globalization.StringUtils.getFormatProvider(), 16).copyTo(dateValue); break;
						case 46: parseDuration(reader.getValue()).copyTo(timeValue); break;
						case 47: booleanValue = parseTriState(reader.getValue()); break;
						case 48: stringValue = reader.getValue(); break;
						case 49: protect = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue()); break;
					}
				}
			}
			
			// Moves the reader from the last attribute back to the element node, so readContent's
			// isEmptyElement test and its following read() start from the element itself.
			reader.moveToElement();
		}

		/**
		 * Restores the defaults that writeContent treats as absent: one column, no value type, a
		 * NaN number, the zero date and time, -1 for the boolean and no protection. It also starts
		 * a new empty content list. The string fields and the three single children are not
		 * touched here.
		 */
		@Override
		protected void reset()
		{
			columnsRepeated = 1;
			valueType = 0;
			numberValue = Double.NaN;
			zeroDateTime.copyTo(dateValue);
			zeroTimeSpan.copyTo(timeValue);
			booleanValue = -1;
			protect = false;
			contentElements = new List<ColorChoice>();
		}

		/**
		 * Parses the current element. It records the element's local name to recognise its end
		 * tag, reads the attributes, then dispatches each child element by local name. An empty
		 * element has no children and no end tag, so the method returns right after the
		 * attributes.
		 */
		@Override
		protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
		{
			boolean skipped = false;
			String name = reader.getLocalName();

			readAttributes(reader);
			if (reader.isEmptyElement()) return;

			// after a skip the reader already stands on the next node
			while ((skipped && !reader.isEof()) || reader.read())
			{
				// The isEof test ends the loop when a skip has consumed the last node; otherwise
				// read() advances and ends the loop at end of input. Clearing the flag here makes
				// the next pass call read() again.
				skipped = false;

				// In the XmlNodeType numbering, 15 is an end tag and 1 a start tag. The loop stops
				// at the end tag with this cell's name and passes over text, whitespace, comments
				// and other node kinds.
				if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name)) break;
				else if (reader.getNodeType() != 1) continue;

				// Each recognised child is handed to its type's reader constructor. Indices 0–2
				// overwrite their field, so a repeated cell-range-source, annotation or detective
				// keeps only the last one. Indices 3–37 append, which keeps duplicates in document
				// order.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0: cellRangeSource = new CellRangeSourceElement(reader); break;
					case 1: annotation = new AnnotationElement2(reader); break;
					case 2: detective = new DetectiveElement(reader); break;
					case 3: contentElements.addItem(new ColorChoice("h", new OdfTextParser(reader))); break;
					case 4: contentElements.addItem(new ColorChoice("p", new OdfTextElementParser(reader))); break;
					case 5: contentElements.addItem(new ColorChoice("list", new ListElement(reader))); break;
					case 6: contentElements.addItem(new ColorChoice("numbered-paragraph", new NumberedParagraphElement(reader))); break;
					case 7: contentElements.addItem(new ColorChoice("table", new TableElement(reader))); break;
					case 8: contentElements.addItem(new ColorChoice("a", new FrameElement(reader))); break;
					case 9: contentElements.addItem(new ColorChoice("section", new SectionElement(reader))); break;
					case 10: contentElements.addItem(new ColorChoice("soft-page-break", new SoftPageBreakElement(reader))); break;
					case 11: contentElements.addItem(new ColorChoice("table-of-content", new TableOfContentElement(reader))); break;
					case 12: contentElements.addItem(new ColorChoice("illustration-index", new IllustrationIndexElement(reader))); break;
					case 13: contentElements.addItem(new ColorChoice("table-index", new TableIndexElement(reader))); break;
					case 14: contentElements.addItem(new ColorChoice("object-index", new ObjectIndexElement(reader))); break;
					case 15: contentElements.addItem(new ColorChoice("user-index", new UserIndex(reader))); break;
					case 16: contentElements.addItem(new ColorChoice("alphabetical-index", new AlphabeticalIndexElement(reader))); break;
					case 17: contentElements.addItem(new ColorChoice("bibliography", new BibliographyElement(reader))); break;
					case 18: contentElements.addItem(new ColorChoice("rect", new RectElement(reader))); break;
					case 19: contentElements.addItem(new ColorChoice("line", new OdfLineElement(reader))); break;
					case 20: contentElements.addItem(new ColorChoice("polyline", new PolylineElement(reader))); break;
					case 21: contentElements.addItem(new ColorChoice("polygon", new PolygonElement(reader))); break;
					case 22: contentElements.addItem(new ColorChoice("regular-polygon", new RegularPolygonElement(reader))); break;
					case 23: contentElements.addItem(new ColorChoice("path", new PathElement(reader))); break;
					case 24: contentElements.addItem(new ColorChoice("circle", new CircleElement(reader))); break;
					case 25: contentElements.addItem(new ColorChoice("ellipse", new OdfEllipse(reader))); break;
					case 26: contentElements.addItem(new ColorChoice("g", new GroupShape2(reader))); break;
					case 27: contentElements.addItem(new ColorChoice("page-thumbnail", new PageThumbnailElement(reader))); break;
					case 28: contentElements.addItem(new ColorChoice("frame", new OdfDrawFrameElement(reader))); break;
					case 29: contentElements.addItem(new ColorChoice("measure", new MeasureElement2(reader))); break;
					case 30: contentElements.addItem(new ColorChoice("caption", new CaptionElement(reader))); break;
					case 31: contentElements.addItem(new ColorChoice("connector", new ConnectorElement2(reader))); break;
					case 32: contentElements.addItem(new ColorChoice("control", new ControlElement2(reader))); break;
					case 33: contentElements.addItem(new ColorChoice("scene", new SceneElement(reader))); break;
					case 34: contentElements.addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(reader))); break;
					case 35: contentElements.addItem(new ColorChoice("change", new ChangeIdentifier(reader))); break;
					case 36: contentElements.addItem(new ColorChoice("change-start", new ChangeIdentifier(reader))); break;
					case 37: contentElements.addItem(new ColorChoice("change-end", new ChangeIdentifier(reader))); break;
					// An unrecognised child is skipped together with its whole subtree. The flag
					// stops the next pass from reading past the node where skip landed.
					default: reader.skip(); skipped = true; break;
				}
			}
		}

		/**
		 * Builds the seven delegate objects. Only the content delegate's invoke does work: it
		 * creates and stores an empty entry through createContentElement for the name it receives.
		 */
		@Override
		protected void initDelegates()
		{
			addCellRangeSourceDelegate = new CellRangeSourceElement.AddCellRangeSourceDelegate()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddCellRangeSourceInternal()";
				}
			};
			
			setCellRangeSourceDelegate = new CellRangeSourceElement.SetCellRangeSourceDelegate()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
				}
			};
			
			addAnnotationDelegate = new AnnotationElement2.ElementParser ()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddAnnotationInternal()";
				}
			};
			
			setAnnotationDelegate = new AnnotationElement2.ElementWriter()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
				}
			};
			
			addDetectiveDelegate = new DetectiveElement.AddHighlightedRangeDelegate()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddDetectiveInternal()";
				}
			};
			
			setDetectiveDelegate = new DetectiveElement.AppendHighlightedRangeDelegate()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
				}
			};
			
			contentDelegate = new ColorChoice.ColorChoiceFactory()
			{
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddContentElementsInternal(System.String)";
				}

				@Override
				public ColorChoice invoke(String name)
				{
					return createContentElement(name);
				}
			};
		}

		/**
		 * Writes the element with the given prefix and local name, passing a null namespace. It
		 * then writes each attribute only when its field is non-null or differs from its reset
		 * default, then the children, then the end tag.
		 */
		@Override
		public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
		{
			writer.writeStartElement(prefix, name, null);

			long columnsRepeated = this.columnsRepeated;
			// Uses the same low-32-bit mask as reading. The count is written only when it is not
			// 1; for example, 3 writes table:number-columns-repeated="3".
			if ((columnsRepeated & 0xFFFFFFFFL) != 1)
				writer.writeAttribute("table:number-columns-repeated", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(columnsRepeated));

			String styleName = this.styleName;
			if (styleName != null)
				writer.writeAttribute("table:style-name", styleName);

			String contentValidationName = this.contentValidationName;
			if (contentValidationName != null)
				writer.writeAttribute("table:content-validation-name", contentValidationName);

			String formula = this.formula;
			if (formula != null)
				writer.writeAttribute("table:formula", formula);

			int valueType = this.valueType;
			if (valueType != 0)
				writer.writeAttribute("office:value-type", ValueTypeConverter.format(valueType));

			if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(numberValue))
				writer.writeAttribute("office:value", com.aspose.slides.ms.System.Xml.XmlConvert.formatDouble(numberValue));

			String currency = this.currency;
			if (currency != null)
				writer.writeAttribute("office:currency", currency);

			if (com.aspose.slides.ms.System.ConvertTarget.notEquals(dateValue, zeroDateTime))
				writer.writeAttribute("office:date-value", com.aspose.slides.ms.System.Xml.XmlConvert.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

			if (com.aspose.slides.ms.System.Duration.notEquals(timeValue, zeroTimeSpan))
				writer.writeAttribute("office:time-value", formatDuration(timeValue.copy()));

			if (booleanValue != -1)
				writer.writeAttribute("office:boolean-value", (booleanValue == 1) ? "true" : "false");

			String stringValue = this.stringValue;
			if (stringValue != null)
				writer.writeAttribute("office:string-value", stringValue);

			if (protect)
				writer.writeAttribute("table:protect", protect ? "true" : "false");

			// The three single children are written before any content entry, whatever order they
			// were read in, each with its fixed prefix and local name.
			if (cellRangeSource != null)
				cellRangeSource.writeContent("table", writer, "cell-range-source");

			if (annotation != null)
				annotation.writeContent("office", writer, "annotation");

			if (detective != null)
				detective.writeContent("table", writer, "detective");

			// Entries are written in list order, and each stored name picks both the cast and the
			// prefix: text, table, draw or dr3d. A name outside indices 3–37 matches no case and
			// produces no output.
			Iterator iterator = contentElements.iterator();
			try
			{
				while (iterator.hasNext())
				{
					ColorChoice elem = (ColorChoice) iterator.next();
					switch (elementNames.indexOf(elem.getName()))
					{
						case 3: ((OdfTextParser)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 4: ((OdfTextElementParser)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 5: ((ListElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 6: ((NumberedParagraphElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 7: ((TableElement)elem.getValue()).writeContent("table", writer, elem.getName()); break;
						case 8: ((FrameElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 9: ((SectionElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 10: ((SoftPageBreakElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 11: ((TableOfContentElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 12: ((IllustrationIndexElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 13: ((TableIndexElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 14: ((ObjectIndexElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 15: ((UserIndex)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 16: ((AlphabeticalIndexElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 17: ((BibliographyElement)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 18: ((RectElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 19: ((OdfLineElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 20: ((PolylineElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 21: ((PolygonElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 22: ((RegularPolygonElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 23: ((PathElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 24: ((CircleElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 25: ((OdfEllipse)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 26: ((GroupShape2)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 27: ((PageThumbnailElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 28: ((OdfDrawFrameElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 29: ((MeasureElement2)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 30: ((CaptionElement)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 31: ((ConnectorElement2)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 32: ((ControlElement2)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 33: ((SceneElement)elem.getValue()).writeContent("dr3d", writer, elem.getName()); break;
						case 34: ((DrawCustomShapeData)elem.getValue()).writeContent("draw", writer, elem.getName()); break;
						case 35: ((ChangeIdentifier)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 36: ((ChangeIdentifier)elem.getValue()).writeContent("text", writer, elem.getName()); break;
						case 37: ((ChangeIdentifier)elem.getValue()).writeContent("text", writer, elem.getName()); break;
					}
				}
			}
			finally
			{
				// The iterator is disposed only if it implements IDisposable, and the finally
				// block disposes it even when a child's writeContent throws.
				if (com.aspose.slides.internal.util.TypeChecks.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}

			// Closes the cell element after all of its attributes and children.
			writer.writeEndElement();
		}

		/**
		 * Left empty: in this class, children are added only by readContent and
		 * createContentElement.
		 */
		@Override
		protected void createChildren()
		{
		}
	
}
