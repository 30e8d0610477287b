/*
 * Holds the spreadsheet behind a chart's data: it loads a ZIP workbook package, serves cells and
 * ranges to the chart, and writes the package back. Loading goes either through PackageReader into
 * worksheets, shared strings, number and cell formats and defined names, or through
 * SpreadsheetLoader. Range strings such as "Sheet1!$A$1:$B$3" are split by parseReference and
 * parseCellReference into zero-based CellRange2 values, and defined names are resolved through the
 * definedNames list. References too short for their point count are replaced by a generated
 * column. Saving through writePackage renumbers sheet parts, rebuilds styles, shared strings and
 * the sheets list, collects the parts reachable from the root relationships, writes
 * [Content_Types].xml and each part, then releases the XML parts. The static flag
 * SpreadsheetLoader.usePackageReader picks the path for loading and for saving.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.gzip.EntryStream;
import com.aspose.slides.internal.archive.PackageArchive;
import com.aspose.slides.internal.images.ImageStreamException;
import com.aspose.slides.internal.images.KeyComparator;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.spreadsheet.WorkbookCryptoKey;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.StrRefElement;
import com.aspose.slides.internal.resource.ResourceLoader;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.collections.StringIndexTable;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.IntUtil;
import com.aspose.slides.ms.System.LongUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlStreamWriter;

public class ChartDataWorkbook implements IChartDataWorkbook, IChartElement {

	/**
	 * Workbook format code: getExtension maps 1 to ".xlsm", 4 to ".xlsb" and any other value to
	 * ".xlsx", and the SpreadsheetWriter save path receives it.
	 */
	private int format;
	/**
	 * Number formats read from the styles part's numFmts on load; on package save the numFmts
	 * element is rebuilt from this table.
	 */
	NumberFormatTable numberFormats;
	/**
	 * Cell formats read from the styles part's cellXfs on load; on package save the cellXfs
	 * element is rebuilt from this table.
	 */
	CellFormatTable cellFormats;
	/**
	 * True only while calculateFormulas runs; it is reset in a finally block, so a failing formula
	 * does not leave it set.
	 */
	private boolean calculating;
	/**
	 * The package read by loadFromPackage; writePackage takes its parts, relationships and
	 * partsByName from it, so it must be set before that save path runs.
	 */
	PackageReader opcPackage;
	private ChartDataWorkbookAdapter context;
	ChartXmlPart workbookDocument;
	private boolean dirty;
	SpreadsheetDocumentContext workbookPart;
	SharedStringsPart sharedStringsPart;
	SpreadsheetStylesheetElement stylesPart;
	private Chart chart;
	/**
	 * String table handed to each ChartDataWorksheet built in loadFromPackage; writePackage resets
	 * it before the sheets are written and copies it into the shared strings part afterwards.
	 */
	SharedStringTable sharedStrings;
	private ChartDataWorksheetCollection worksheets;
	private final WarningNotifier numFormatTable = new WarningNotifier();
	/**
	 * Name/value pairs in insertion order; duplicates are kept and findDefinedName returns the
	 * first match, so a later pair for a name that is already present is never used.
	 */
	private final List<KeyValuePair<String, String>> definedNames = new List<KeyValuePair<String, String>>();
	private final XlsxWorkbookParts contentTypes = new XlsxWorkbookParts();
	private ChartData chartData;
	private static char columnLetter = 'A';
	/**
	 * One-entry table used by writeRelationshipId: indexOf gives 0 only for the VML drawing
	 * content type.
	 */
	private static final StringIndexTable vmlDrawingContentType =
			new StringIndexTable(new String[] {"application/vnd.openxmlformats-officedocument.vmlDrawing"});

	/**
	 * Builds a workbook from the bundled template.xlsx resource, with no crypto key and no
	 * interruption. The resource stream is disposed in the finally block whether loading succeeds
	 * or not, and a missing resource raises PptxException.
	 */
	ChartDataWorkbook(IChartData chartData) {
		this.chartData = (ChartData) chartData;
		setContext(new ChartDataWorkbookAdapter(this));
		ImageStream file = ResourceLoader.loadResource("template.xlsx");
		try {
			if (file == null) {
				throw new PptxException("Aspose.Slides.dll is broken.");
			}
			loadWorkbook(file, WorkbookCryptoKey.NONE, InterruptionToken.getNone());
		} finally {
			if (file != null) {
				file.dispose();
			}
		}
	}

	/**
	 * Loads the given workbook stream with the given key and interruption token. An
	 * ImageStreamException while reading becomes a PptxReadException with the original exception
	 * as its cause. The stream is not disposed here.
	 */
	ChartDataWorkbook(IChartData chartData, ImageStream workbookStream, WorkbookCryptoKey loadOptions, InterruptionToken token) {
		this.chartData = (ChartData) chartData;
		setContext(new ChartDataWorkbookAdapter(this));
		try {
			loadWorkbook(workbookStream, loadOptions, token);
		} catch (ImageStreamException ex) {
			throw new PptxReadException("Workbook reading aborted.", ex);
		}
	}

	/**
	 * Grows the bounding box held in the four one-element arrays so that it includes the cell; a
	 * null cell leaves them unchanged. Callers start the minima at Integer.MAX_VALUE and the
	 * maxima at Integer.MIN_VALUE, so the first cell sets all four.
	 */
	private static void expandBounds(
			IChartDataCell cell,
			int[] minCol,
			int[] minRow,
			int[] maxCol,
			int[] maxRow) {
		if (cell == null) {
			return;
		}

		if (cell.getColumn() < minCol[0]) {
			minCol[0] = cell.getColumn();
		}
		if (cell.getRow() < minRow[0]) {
			minRow[0] = cell.getRow();
		}
		if (cell.getColumn() > maxCol[0]) {
			maxCol[0] = cell.getColumn();
		}
		if (cell.getRow() > maxRow[0]) {
			maxRow[0] = cell.getRow();
		}
	}

	/**
	 * Enables each relationship that the part's XML refers to by id. For a VML drawing part only
	 * office-namespace attributes named relid count; for any other part every attribute in the
	 * relationships namespace counts. Relationships that are not referenced are not touched.
	 */
	static void writeRelationshipId(final XmlElementBase replacedElem) {
		if (ChartDataWorkbook.vmlDrawingContentType
				.indexOf(replacedElem.packagePart.contentType) != 0) {
			markRelationsByNamespace(
					replacedElem.getRootElement(),
					replacedElem.relationships,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		} else {
			markRelationsByNamespaceAndName(
					replacedElem.getRootElement(),
					replacedElem.relationships,
					"urn:schemas-microsoft-com:office:office",
					"relid");
		}
	}

	/**
	 * Writes the loaded package into packageContext in a fixed order: sheet part names are mapped,
	 * sheet XML is written, then styles, shared strings and the sheets list are rebuilt, reachable
	 * parts are collected, [Content_Types].xml is written, each collected part follows, and the
	 * XML parts are released last.
	 */
	final void writePackage(final PackageContext packageContext) {
		int index = 1;

		for (IChartDataWorksheet item : getWorksheets()) {
			ChartDataWorksheet worksheet = (ChartDataWorksheet) item;
			// The first sheet in collection order maps to /xl/worksheets/sheet1.xml, the second to
			// sheet2.xml, and so on.
			packageContext.writePart(worksheet.worksheetPart.packagePart.name,
					StringUtil.concat("/xl/worksheets/sheet",
							IntUtil.format(index), ".xml"));
			index++;
		}

		// The table is reset before any sheet XML is written and is read back only after all
		// sheets are done, when the shared strings part is rebuilt.
		sharedStrings.reset();

		for (IChartDataWorksheet item : getWorksheets()) {
			((ChartDataWorksheet) item).writeSheetXml(packageContext);
		}

		// The old numFmts and cellXfs elements are removed, and a new one is added only when its
		// table is not empty.
		stylesPart = opcPackage.themePart;

		if (stylesPart.getCellXfs() != null) {
			stylesPart.getRoot().removeChild(stylesPart.getCellXfs());
		}

		if (stylesPart.getNumFmts() != null) {
			stylesPart.getRoot().removeChild(stylesPart.getNumFmts());
		}

		if (numberFormats.getCount() > 0) {
			// numFmts goes in as the first child of the styles root, with count set to the table
			// size.
			ChartXmlPartBase numFmts = stylesPart.getRoot().insertFirstChild("numFmts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			numFmts.setPrefix("");
			numFmts.setIntAttribute("count", "", numberFormats.getCount());
			numberFormats.save(numFmts);
		}

		if (cellFormats.getCount() > 0) {
			// cellXfs is placed right after cellStyleXfs.
			ChartXmlPartBase cellStyleXfs = stylesPart.selectElement("cellStyleXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			ChartXmlPartBase cellXfs = new ChartXmlPartBase("", "cellXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main", stylesPart);
			stylesPart.getRoot().insertAfter(cellXfs, cellStyleXfs);
			cellXfs.setPrefix("");
			cellXfs.setIntAttribute("count", "", cellFormats.getCount());
			cellFormats.save(cellXfs);
		}

		sharedStringsPart = opcPackage.sharedStringsPart;

		// The part's children are replaced by one si/t element per string, in table order; with no
		// strings the root is left empty and its count attributes are not written.
		if (sharedStringsPart != null) {
			sharedStringsPart.getRoot().removeAll();

			for (int i = 0; i < sharedStrings.size(); i++) {
				String str = sharedStrings.get(i);
				// uniqueCount and count come from the table's counters, not from the number of si
				// elements written.
				sharedStringsPart.getRoot().setIntAttribute("uniqueCount", "", (int) sharedStrings.uniqueCount);
				sharedStringsPart.getRoot().setIntAttribute("count", "", (int) sharedStrings.totalCount);

				ChartXmlPartBase si = sharedStringsPart.getRoot()
						.addChild("si", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				si.setPrefix("");

				ChartXmlPartBase text = si.addChild("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				// xml:space="preserve" is added when the string is empty, is only whitespace, or
				// ends in a space; for example "Total " gets it and "Total" does not.
				if ("".equals(StringUtil.trim(str)) || (str.length() > 0 && str.charAt(str.length() - 1) == ' ')) {
					text.setAttribute("space", "", "preserve");
					text.getAttributes().getItem(0).setPrefix("xml");
				}
				text.setInnerText(str);
				text.setPrefix("");
			}
		}

		// The sheets list is rebuilt in collection order. r:id is the getTarget value of the
		// worksheet relationship for the sheet's part name, added if missing. sheetId runs 1, 2, 3
		// regardless of the sheetId values read on load.
		ChartXmlPartBase sheets = workbookDocument.getChild("sheets", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		sheets.removeAll();
		int relationshipIndex = 1;

		for (IChartDataWorksheet item : worksheets) {
			ChartDataWorksheet worksheet = (ChartDataWorksheet) item;
			ChartXmlPartBase sheet = sheets.addChild("sheet", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			sheet.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
					workbookPart.getRelationships().getOrAdd("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", worksheet.worksheetPart.packagePart.name).getTarget());
			sheet.setIntAttribute("sheetId", "", relationshipIndex);
			sheet.setStringAttribute("name", "", worksheet.getName(), "");
			relationshipIndex++;
		}

		// extParts serves as a visited set: it holds the root relationships part and then each
		// part reached from the root relationships.
		Dictionary<PackagePart, PackagePart> extParts = new Dictionary<PackagePart, PackagePart>();
		final PackagePart rootRels = opcPackage.findPart(PackageReader.getRelsPath("/"));
		extParts.addItem(rootRels, rootRels);
		PackageReader tempPackageReader = this.opcPackage;
		collectReachableParts(tempPackageReader, tempPackageReader.rootRelationships, extParts);

		// Copy buffer for parts backed by a stream, 65536 bytes per read.
		byte[] buffer = new byte[0x10000];
		List<KeyValuePair<String, PackagePart>> parts = new List<KeyValuePair<String, PackagePart>>(opcPackage.partsByName
				.size());

		// Each collected part is paired with the string packageContext.getContentType returns for
		// its name, and parts for which it returns null are not written at all. That string is the
		// sort key below, and it is used as the part's path in [Content_Types].xml and in the
		// archive.
		for (PackagePart extPart : extParts.getValues()) {
			String contentType = packageContext.getContentType(extPart.name);

			if (contentType == null) {
				continue;
			}

			parts.addItem(new KeyValuePair<String, PackagePart>(contentType, extPart));
		}

		// Sorting by that key gives a fixed order for the Override entries and for the archive
		// entries.
		parts.sort(KeyComparator.BY_KEY);

		String contentTypesPath = StringUtil.substring("/[Content_Types].xml", 1, 19);
		MemoryStream contentTypesStream = new MemoryStream();
		try {
			XmlStreamWriter ctw = new XmlStreamWriter(contentTypesStream, Encoding.getUtf8());
			ctw.setIndentation(packageContext.indent ? 1 : 0);
			ctw.writeStartDocument();
			ctw.writeStartElement("Types");
			ctw.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");

			// an extension whose parts all share one content type gets a Default entry,
			// every other part is listed as an Override
			Dictionary<String, String> defContentTypes = new Dictionary<String, String>();

			for (KeyValuePair<String, PackagePart> part : parts) {
				PackagePart entry = part.getValue();
				String name = part.getKey();
				int posStart = StringUtil.lastIndexOf(name, '.');

				if (posStart < 0) {
					continue;
				}

				// The extension keeps its dot and is lower-cased: "/xl/worksheets/sheet1.XML"
				// gives ".xml". If two ".xml" parts have different content types, the entry
				// becomes "", so no Default is written for it and both parts get Override entries.
				String ext = StringUtil.toLower(StringUtil.substring(name, posStart));
				String oldContentType = defContentTypes.get_Item(ext);

				if (oldContentType == null) {
					defContentTypes.set_Item(ext, entry.contentType);
				} else if (!"".equals(oldContentType)) {
					if (!StringUtil.equals(oldContentType, entry.contentType)) {
						defContentTypes.set_Item(ext, "");
					}
				}
			}

			// Default entries drop the leading dot: ".rels" becomes Extension="rels".
			for (KeyValuePair<String, String> contentType : defContentTypes) {
				String defType = contentType.getValue();

				if (!"".equals(defType)) {
					ctw.writeStartElement("Default");
					ctw.writeAttribute("Extension", StringUtil.substring(contentType.getKey(), 1));
					ctw.writeAttribute("ContentType", defType);
					ctw.writeEndElement();
				}
			}

			for (KeyValuePair<String, PackagePart> part : parts) {
				PackagePart entry = part.getValue();
				String name = part.getKey();
				int posStart = StringUtil.lastIndexOf(name, '.');

				if (posStart < 0) {
					continue;
				}

				String ext = StringUtil.toLower(StringUtil.substring(name, posStart));
				String defType = defContentTypes.get_Item(ext);

				// A part whose content type equals its extension's Default needs no Override. Keys
				// without a dot get neither entry but are still written to the archive below.
				if (StringUtil.equals(defType, entry.contentType)) {
					continue;
				}

				ctw.writeStartElement("Override");
				ctw.writeAttribute("PartName", name);
				ctw.writeAttribute("ContentType", entry.contentType);
				ctw.writeEndElement();
			}

			ctw.writeEndElement();
			ctw.flush();
			ctw.close();
			// The content types part is written before any other part.
			packageContext.getPackage().writePart(contentTypesPath, null, contentTypesStream.toArray());
		} finally {
			contentTypesStream.dispose();
		}

		for (KeyValuePair<String, PackagePart> part : parts) {
			String name = part.getKey();
			// The archive entry name is the key without its first character, so "/xl/workbook.xml"
			// gives "xl/workbook.xml".
			String suffix = StringUtil.substring(name, 1, name.length() - 1);
			PackagePart entry = part.getValue();
			MemoryStream memStream = new MemoryStream();
			try {
				// Content comes from the first source present, in this order: an XML document, a
				// relationship collection, raw bytes, then a stream. A relationship collection is
				// written relative to its folder, e.g. prefix "/xl/_rels/" for
				// "/xl/_rels/workbook.xml.rels". A part with none of these stops the save with
				// PptxException.
				if (entry.xmlPart != null) {
					writeXmlPart(packageContext, memStream, entry.xmlPart);
				} else if (entry.relationships != null) {
					int divider = StringUtil.lastIndexOf(name, '/');
					String prefix = StringUtil.substring(name, 0, divider + 1);
					entry.relationships.writeTo(packageContext, memStream, prefix);
				} else if (entry.bytes != null) {
					memStream.write(entry.bytes, 0, entry.bytes.length);
				} else if (entry.stream != null) {
					EntryStream fs = entry.stream.openRead();
					try {
						while (true) {
							// Reading stops when read returns 0.
							int readed = fs.read(buffer, 0, buffer.length);

							if (readed == 0) {
								break;
							}

							memStream.write(buffer, 0, readed);
						}
					} finally {
						if (fs != null) {
							fs.dispose();
						}
					}
				} else {
					throw new PptxException("Internal saving error.");
				}

				packageContext.getPackage().writePart(suffix, null, memStream.toArray());
			} finally {
				memStream.dispose();
			}
		}

		// XML parts are released only after every part has been written, since the relationship
		// walk and writeXmlPart above read them.
		for (PackagePart part : opcPackage.partsByName.getValues()) {
			if (part.xmlPart != null) {
				part.xmlPart.release();
			}
		}
	}

	/**
	 * Serialises partXml as UTF-8 into stream. Indentation follows packageContext.indent, but it
	 * is turned off for an XmlElementBase that preserves whitespace, so indenting adds no text to
	 * it. When the document requires buffering, the XML goes to a MemoryStream first, which is
	 * rewound, copied into stream through XmlElementBase.copyStream, and closed.
	 */
	static void writeXmlPart(final PackageContext packageContext, final ImageStream stream,
	                         final XmlDocument partXml) {
		final boolean preserveWhitespace = Operators.isInstanceOf(partXml,
				XmlElementBase.class) ? ((XmlElementBase) partXml).preserveWhitespace : false;
		final XmlElementBase partXmlEb = Operators.tryCast(partXml, XmlElementBase.class);
		ImageStream pbStream =
				partXmlEb == null || !partXmlEb.requiresBuffering
						? stream : new MemoryStream();
		final XmlStreamWriter ctw =
				new XmlStreamWriter(pbStream, Encoding.getUtf8());
		ctw.setIndentation(packageContext.indent && !preserveWhitespace ? 1 : 0);
		partXml.writeTo(ctw);
		ctw.close();
		if (partXmlEb != null && partXmlEb.requiresBuffering) {
			pbStream.seek(0L, 0);
			XmlElementBase.copyStream(pbStream, stream);
			pbStream.close();
		}
	}

	private void setContext(ChartDataWorkbookAdapter value) {
		context = value;
	}

	/**
	 * Walks the relationship graph depth-first from rels and adds each reached part to extParts; a
	 * part already there is not visited again, which also stops cycles. Relationships whose
	 * getKind is 1 are skipped, and a part is looked up by the value getContentType returns. XML
	 * parts are prepared for saving and have their relationship ids marked again; for other parts,
	 * an existing rels part gets setSkipFlags(true).
	 */
	private static void collectReachableParts(
			PackageReader packageReader,
			RelationshipCollection rels,
			Dictionary<PackagePart, PackagePart> extParts) {
		for (Object item : rels) {
			PackagePartEntry relationship = (PackagePartEntry) item;

			if (relationship.getKind() == 1) {
				continue;
			}

			PackagePart part = packageReader.findPart(relationship.getContentType());

			if (part == null || extParts.containsKey(part)) {
				continue;
			}

			extParts.addItem(part, part);
			// A part's relationships live at the path getRelsPath derives from the part name.
			String relsPath = PackageReader.getRelsPath(part.name);
			PackagePart relsPart = packageReader.findPart(relsPath);

			if (part.xmlPart != null) {
				part.xmlPart.prepareSave();
				// Looked up again after prepareSave, so the result reflects the package as
				// prepareSave leaves it.
				relsPart = packageReader.findPart(relsPath);

				if (part.xmlPart.getUpdater() != null) {
					part.xmlPart.getUpdater().apply();
					writeRelationshipId(part.xmlPart);
				}

				// A rels part is created and added to the package only when none exists and the
				// XML part's relationships include external ones.
				if (relsPart == null && part.xmlPart.relationships != null && part.xmlPart.relationships.hasExternal()) {
					relsPart = new PackagePart(relsPath);
					relsPart.contentType = "application/vnd.openxmlformats-package.relationships+xml";
					relsPart.relationships = part.xmlPart.relationships;
					packageReader.addPart(relsPart);
				}
			} else if (relsPart != null) {
				relsPart.relationships.setSkipFlags(true);
			}

			// Only rels parts whose relationships report hasExternal are added to extParts and
			// followed; the others are left out.
			if (relsPart != null && relsPart.relationships.hasExternal()) {
				extParts.addItem(relsPart, relsPart);
				collectReachableParts(packageReader, relsPart.relationships, extParts);
			}
		}
	}

	/**
	 * Brings the stream to a seekable one at position 0, checks its first byte, then fills the
	 * workbook through PackageReader or SpreadsheetLoader, as the static flag selects.
	 */
	private void loadWorkbook(ImageStream stream, WorkbookCryptoKey loadOptions, InterruptionToken token)
	{
		// A seekable stream already at position 0 is used as it is. A seekable stream at any other
		// position is rewound, and a stream that cannot seek is copied into memory.
		if (!stream.canSeek() || stream.getPosition() != 0) {
			if (!stream.canSeek()) {
				// a stream that cannot be rewound is copied into memory first
				byte[] bytes = new byte[4096];
				MemoryStream spreadsheetStream = new MemoryStream(0);
				while (true) {
					int readed = stream.read(bytes, 0, bytes.length);
					if (readed == 0) {
						break;
					}
					spreadsheetStream.write(bytes, 0, readed);
				}

				spreadsheetStream.seek(0, 0);
				stream = spreadsheetStream;
			} else {
				stream.seek(0, 0);
			}
		}

		byte first = (byte) stream.readByte();
		// Steps back one byte from the current position, so the reader gets the stream from its
		// first byte.
		stream.seek((long) -1, 1);

		// the workbook package is a ZIP archive, which starts with 'P'
		if (first != 80) {
			throw new InvalidOperationException("Unsupported workbook file format");
		}

		if (SpreadsheetLoader.usePackageReader) {
			loadFromPackage(new PackageReader(stream, false));
		} else {
			// The loader path needs the collection and the string table before load fills them;
			// loadFromPackage creates its own.
			worksheets = new ChartDataWorksheetCollection(this);
			sharedStrings = new SharedStringTable(this);
			final SpreadsheetLoader spreadsheetLoader = new SpreadsheetLoader();
			spreadsheetLoader.load(this, stream, loadOptions, token);
		}
	}

	/**
	 * Walks the child elements depth-first, then this element's attributes. Any attribute in
	 * namespace ns with a non-empty value that matches a relationship id enables that
	 * relationship, and unknown ids are ignored.
	 */
	private static void markRelationsByNamespace(final XmlElement element, RelationshipCollection rels, final String ns) {
		for (XmlNode item : (Iterable<XmlNode>) element) {
			if (Operators.isInstanceOf(item, XmlElement.class)) {
				markRelationsByNamespace((XmlElement) item, rels, ns);
			}
		}

		for (Object attrItem : element.getAttributes()) {
			XmlAttribute attr = (XmlAttribute) attrItem;
			if (StringUtil.equals(attr.getNamespaceURI(), ns) && attr.getValue().length() > 0) {
				PackagePartEntry pkgRel = rels.getById(attr.getValue());

				if (pkgRel != null) {
					pkgRel.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Same walk as markRelationsByNamespace, limited to attributes whose local name also equals
	 * name.
	 */
	private static void markRelationsByNamespaceAndName(final XmlElement element, RelationshipCollection rels, final String ns, final String name) {
		for (XmlNode item : (Iterable<XmlNode>) element) {
			if (Operators.isInstanceOf(item, XmlElement.class)) {
				markRelationsByNamespaceAndName((XmlElement) item, rels, ns, name);
			}
		}

		for (Object attrItem : element.getAttributes()) {
			XmlAttribute attr = (XmlAttribute) attrItem;
			if (StringUtil.equals(attr.getNamespaceURI(), ns) && StringUtil
					.equals(attr.getLocalName(), name) && attr.getValue().length() > 0) {
				PackagePartEntry pkgRel = rels.getById(attr.getValue());

				if (pkgRel != null) {
					pkgRel.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Clears the data of the sheet at sheetIndex; an index at or past the sheet count does
	 * nothing, and no sheet is created.
	 */
	@Override
	public final void clear(int sheetIndex) {
		if (sheetIndex < getWorksheets().size()) {
			((ChartDataWorksheet) getWorksheets().get_Item(sheetIndex))
					.getSheetDataWriter().clear();
			getContext().getTable(getWorksheets().get_Item(sheetIndex).getName());
		}
	}

	/**
	 * Finds the worksheet holding the first data point of the first series. The cell is taken from
	 * the first source that qualifies, in this order: value, X value, Y value, bubble size (each
	 * only when its data source type is 0 and its cell is not null), then the size value for stock
	 * variants and the color value for type 81. Any other case, or an empty series or point list,
	 * gives null. Series and points come from getChartData(), while the type checks use the
	 * chartData argument.
	 */
	final ChartDataWorksheet getFirstDataWorksheet(ChartData chartData) {
		if (getChartData().getSeries().size() > 0) {
			ChartDataPointCollection dataPoints = (ChartDataPointCollection) getChartData().getSeries().get_Item(0)
					.getDataPoints();

			if (dataPoints.size() > 0) {
				IDoubleChartValue value;
				IChartDataCell asCell;

				if (dataPoints.getDataSourceTypeForValues() == 0
						&& dataPoints.get_Item(0).getValue().getAsCell() != null) {
					value = dataPoints.get_Item(0).getValue();
					asCell = value.getAsCell();
				} else if (dataPoints.getDataSourceTypeForXValues() == 0
						&& dataPoints.get_Item(0).getXValue().getAsCell() != null) {
					asCell = dataPoints.get_Item(0).getXValue().getAsCell();
				} else {
					if (dataPoints.getDataSourceTypeForYValues() == 0
							&& dataPoints.get_Item(0).getYValue().getAsCell() != null) {
						value = dataPoints.get_Item(0).getYValue();
					} else if (dataPoints.getDataSourceTypeForBubbleSizes() == 0
							&& dataPoints.get_Item(0).getBubbleSize().getAsCell() != null) {
						value = dataPoints.get_Item(0).getBubbleSize();
					} else if (ChartTypeCharacterizer.isStockVariant(chartData.getSeries().get_Item(0).getType())) {
						value = dataPoints.get_Item(0).getSizeValue();
					} else {
						if (chartData.getSeries().get_Item(0).getType() != 81) {
							return null;
						}
						value = dataPoints.get_Item(0).getColorValue();
					}
					asCell = value.getAsCell();
				}

				return (ChartDataWorksheet) asCell.getChartDataWorksheet();
			}
		}

		return null;
	}

	/**
	 * Returns the first sheet whose name equals name. When there is none, a new sheet is added and
	 * given that name, so after a lookup a sheet with that name is always in the collection.
	 */
	final ChartDataWorksheet getWorksheetByName(String name) {
		ChartDataWorksheet chartWorksheet = null;

		for (IChartDataWorksheet item : getWorksheets()) {
			ChartDataWorksheet sheet = (ChartDataWorksheet) item;

			if (StringUtil.equals(sheet.getName(), name)) {
				chartWorksheet = sheet;
				break;
			}
		}

		if (chartWorksheet == null) {
			chartWorksheet = worksheets.addWorksheet();
			chartWorksheet.setName(name);
		}

		return chartWorksheet;
	}

	/**
	 * Parses reference[0] and replaces it in place with a generated reference when it holds
	 * duplicate ranges, parses to no ranges, or has fewer cells than count. Cells are counted as
	 * the longer side of each range: "Sheet1!$B$2:$B$4" counts 3, so with count 5 it is replaced.
	 * count is read as an unsigned 32-bit value. When the original had an address, that address
	 * becomes a defined name for the generated reference.
	 */
	final List<CellRange2> parseRangeList(long count, String[] reference) {
		List<CellRange2> ranges = new List<CellRange2>();
		boolean duplicateRanges = hasDuplicateRanges(reference[0]);
		ranges = parseRangeList(reference[0]);
		String[] sheetNames = {null};
		String[] addresses = {null};
		parseReference(reference[0], sheetNames, addresses);
		String origSheetName = sheetNames[0];
		String origAddress = addresses[0];
		int rangesCellCount = 0;

		for (CellRange2 range : ranges) {
			rangesCellCount += MathUtil.max(range.getHeight(), range.getWidth());
		}

		// the reference cannot hold all points: replace it with a generated one
		if (duplicateRanges || ranges.size() == 0 || rangesCellCount < (0xffffffffL & count)) {
			// columnLetter is static, so it is shared by every workbook in the process (and
			// taken under the class's lock). Each generated reference moves the next one to the
			// following column letter, after 'Z' back to 'A'.
			char letter;
			synchronized (ChartDataWorkbook.class) {
				letter = columnLetter;
				columnLetter = letter == 'Z' ? 'A' : (char) (letter + 1);
			}
			// For count 5 and letter 'A', this gives "Repared!$A$1:$A$5".
			reference[0] =
					StringUtil.concat("Repared", "!",
							StringUtil.concat("$", letter, "$1:$",
									letter, "$", LongUtil.format(count)));
			// The generated reference names a single column, so it parses to one range of count
			// rows.
			ranges = parseRangeList(reference[0]);

			if (!StringUtil.isNullOrEmpty(origAddress)) {
				addDefinedName(origAddress, reference[0]);
			}
		}

		return ranges;
	}

	/**
	 * The workbook part the workbook was read from (its relationships lead to the sheets).
	 */
	final SpreadsheetDocumentContext getPart() {
		return workbookPart;
	}

	/**
	 * Turns a numeric reference's formula into ranges using its cached point count. When parsing
	 * yields ranges, the formula is set to reference[0], which is the generated reference if one
	 * was made.
	 */
	final List<CellRange2> getRangesForLink(NumRef value) {
		List<CellRange2> ranges = new List<CellRange2>();
		long count = value.getNumCache().getPointCount().getValue();
		String[] reference = new String[] {
				value.getFormula()
		};
		ranges = parseRangeList(count, reference);
		String formula = reference[0];

		if (ranges.size() > 0) {
			value.setFormula(formula);
		}

		return ranges;
	}

	/**
	 * Same as getRangesForLink, for a string reference and its string cache's point count.
	 */
	final List<CellRange2> getRangesForTable(StrRefElement value) {

		List<CellRange2> ranges = new List<CellRange2>();
		long count = value.getStrCache().getPointCount().getValue();
		String[] reference = new String[] {
				value.getFormula()
		};
		ranges = parseRangeList(count, reference);
		String formula = reference[0];

		if (ranges.size() > 0) {
			value.setFormula(formula);
		}

		return ranges;
	}

	/**
	 * Gathers the cells of each range in reference from the sheet data writer, with rows in the
	 * outer loop and columns in the inner loop. With parseWorksheetName the sheet is found or
	 * created by getWorksheetByName; otherwise a range whose sheet is missing is skipped. A hidden
	 * cell is left out only when skipHiddenCells is true.
	 */
	final List<ChartDataCell> getCellsInRange(
			String reference,
			boolean skipHiddenCells,
			boolean parseWorksheetName) {
		List<ChartDataCell> cells = new List<ChartDataCell>();
		List<CellRange2> ranges = parseRangeList(reference);

		for (CellRange2 range : ranges) {
			ChartDataWorksheet worksheet = parseWorksheetName ?
					getWorksheetByName(range.getLabel()) :
					worksheets.findWorksheet(range.getLabel());

			if (worksheet != null) {

				for (int i = range.getStartRow(); i <= range.getEndRow(); i++) {

					for (int j = range.getStartCol(); j <= range.getEndCol(); j++) {
						ChartDataCell cell = worksheet.getSheetDataWriter().getCell(i, j);

						if (!cell.isHidden() || !skipHiddenCells) {
							cells.addItem(cell);
						}
					}
				}
			}
		}

		return cells;
	}

	final void setFormat(int value) {
		format = value;
	}

	/**
	 * The workbook's formula settings; the 1904 date system when the workbook's workbookPr says
	 * date1904 ("1" or "true").
	 */
	final ChartDataWorkbookOptions getOptions() {
		boolean date1904 = false;
		if (workbookDocument != null) {
			ChartXmlPartBase workbookPr = workbookDocument.getChild("workbookPr", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			if (workbookPr != null) {
				String value = workbookPr.getStringAttribute("date1904", "");
				date1904 = "1".equals(value) || "true".equals(value);
			}
		}
		return new ChartDataWorkbookOptions(date1904);
	}

	/**
	 * Rebuilds the workbook state from tempOpcPackage in this order: shared strings, number and
	 * cell formats, one worksheet per worksheet part, defined names, then sheet names, ids and
	 * indexes from the workbook's sheets list. Both format tables are created even when the styles
	 * part lacks them, so neither is null after loading.
	 */
	final void loadFromPackage(final PackageReader tempOpcPackage) {
		worksheets = new ChartDataWorksheetCollection(this);
		sharedStrings = new SharedStringTable(this);

		opcPackage = tempOpcPackage;
		workbookPart = tempOpcPackage.workbookPart;
		workbookDocument = workbookPart.getWorkbook();
		sharedStringsPart = tempOpcPackage.sharedStringsPart;
		stylesPart = tempOpcPackage.themePart;

		if (sharedStringsPart != null) {
			// Each si contributes one string: its own t text or, when it has none, the t text of
			// its first r run only.
			for (ChartXmlPartBase si : sharedStringsPart.getRoot().getChildren("si", "http://schemas.openxmlformats.org/spreadsheetml/2006/main")) {
				ChartXmlPartBase t = si.getChild("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

				if (t == null) {
					ChartXmlPartBase r = si.getChild("r", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

					if (r != null) {
						t = r.getChild("t",
								"http://schemas.openxmlformats.org/spreadsheetml/2006/main");
					}
				}

				sharedStrings.add(t.getInnerText());
			}
		}

		numberFormats = new NumberFormatTable(this);
		if (stylesPart != null && stylesPart.getNumFmts() != null) {
			numberFormats.load(stylesPart.getNumFmts());
		}

		cellFormats = new CellFormatTable(this);
		if (stylesPart != null && stylesPart.getCellXfs() != null) {
			cellFormats.load(stylesPart.getCellXfs());
		}

		// Each loaded sheet is put into the collection here (its constructor does not add it), in
		// part order; the workbook's sheets list below then gives it its index.
		for (WorksheetPart sheetInfo : tempOpcPackage.worksheetParts) {
			worksheets.registerWorksheet(new ChartDataWorksheet(worksheets, sheetInfo.getPart(), sharedStrings));
		}

		ChartXmlPartBase definedNames = workbookDocument.getChild("definedNames",
				workbookDocument.getNamespaceURI());

		if (definedNames != null) {
			// Defined names are stored in document order, and findDefinedName later returns the
			// first one with a given name.
			for (ChartXmlPartBase definedNameElm : definedNames.getChildren("definedName", workbookDocument.getNamespaceURI())) {
				DefinedNameElement definedNameTmp = (DefinedNameElement) definedNameElm;
				addDefinedName(definedNameTmp.getNameAttribute(), definedNameTmp
						.getInnerText());
			}
		}

		ChartXmlPartBase sheets = workbookDocument.getChild("sheets",
				workbookDocument.getNamespaceURI());

		if (sheets != null) {
			for (ChartXmlPartBase sheetElm : sheets.getChildren("sheet", workbookDocument.getNamespaceURI())) {
				// The sheet's r:id leads to a workbook relationship whose getContentType value
				// finds the part holding the loaded worksheet; a part without a worksheet is
				// skipped.
				String id = sheetElm.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
				RelationshipCollection wsPart = workbookPart.getRelationships();
				PackagePartEntry wsPartEntry = wsPart.getById(id);
				ChartDataWorksheet worksheet =
						tempOpcPackage.findPart(wsPartEntry.getContentType()).worksheet;

				if (worksheet != null) {
					// sheetId is masked to an unsigned value, and a missing attribute gives 0.
					worksheet.setVersion(sheetElm.getIntAttribute("sheetId", "", 0) & 0xff_ff_ff_ffL);
					worksheet.setName(sheetElm.getStringAttribute("name", "", ""));
					worksheet.setSheetIndex(worksheets.indexOf(worksheet));
					// the index comes after registerWorksheet, so nextIndex is moved past it here
					worksheets.nextIndex = MathUtil.max(worksheets.nextIndex, worksheet.getIndex() + 1);
				}
			}
		}
	}

	/**
	 * Builds the package in an in-memory archive through writePackage or SpreadsheetWriter (with
	 * the current format), as the static flag selects, then saves it to target. The archive is
	 * disposed even when writing fails.
	 */
	final void saveTo(final ImageStream target) {
		PackageArchive charStream = new PackageArchive();
		try {
			if (SpreadsheetLoader.usePackageReader) {
				PackageContext packageContext = new PackageContext(charStream, null);
				writePackage(packageContext);
			} else {
				new SpreadsheetWriter().write(this, charStream, getFormat());
			}

			charStream.save(target);
		} finally {
			charStream.dispose();
		}
	}

	/**
	 * Appends a copy of the pair. Null or empty names are ignored, and an existing name is not
	 * replaced.
	 */
	final void addDefinedName(final String name, final String value) {
		if (!StringUtil.isNullOrEmpty(name)) {
			KeyValuePair<String, String> kvp = new KeyValuePair<String, String>(name, value);
			definedNames.addItem(kvp
					.Clone());
		}
	}

	final void setCalculating(boolean value) {
		calculating = value;
	}

	/**
	 * Computes, in the four one-element arrays, the bounding box of the cells the chart's
	 * categories and series read. Each bound starts at an extreme so that the first cell sets it,
	 * and a bound that no cell set ends as 0, so a chart with no cells gives 0, 0, 0, 0.
	 */
	final void computeUsedRange(
			int[] minCol,
			int[] minRow,
			int[] maxCol,
			int[] maxRow) {
		minRow[0] = Integer.MAX_VALUE;
		minCol[0] = Integer.MAX_VALUE;
		maxRow[0] = Integer.MIN_VALUE;
		maxCol[0] = Integer.MIN_VALUE;
		boolean hasValidSeriesName = true;

		// a cell-based series name without cells leaves the range empty
		for (IChartSeries item : getChartData().getSeries()) {
			ChartSeries s = (ChartSeries) item;
			if (s.getName().getDataSourceType() == 0 && s.getName().getAsCells().getCount() == 0) {
				hasValidSeriesName = false;
				break;
			}
		}

		if (hasValidSeriesName) {
			collectCategoryCells(minCol, minRow, maxCol, maxRow);
			collectSeriesCells(minCol, minRow, maxCol, maxRow);
		}

		if (minCol[0] == Integer.MAX_VALUE) {
			minCol[0] = 0;
		}

		if (minRow[0] == Integer.MAX_VALUE) {
			minRow[0] = 0;
		}

		if (maxCol[0] == Integer.MIN_VALUE) {
			maxCol[0] = 0;
		}

		if (maxRow[0] == Integer.MIN_VALUE) {
			maxRow[0] = 0;
		}
	}

	final boolean isCalculating() {
		return calculating;
	}

	/**
	 * Resolves the owning chart from chartData once through ComponentResolver, into a one-element
	 * array, and caches it; a null result is resolved again on the next call.
	 */
	final Chart getChart() {
		Chart chart = this.chart;
		if (chart == null) {
			Chart[] charts = {
					chart
			};
			ComponentResolver.resolve(Chart.class, chartData, charts);
			this.chart = charts[0];
		}
		return this.chart;
	}

	final int getFormat() {
		return format;
	}

	/**
	 * Checks each comma- or semicolon-separated piece that has a sheet part. When a piece's
	 * address is a defined name, validating that name's value decides the result and ends the
	 * check; otherwise the piece's sheet must exist. Pieces with no sheet part are not checked, so
	 * "A1" alone counts as valid.
	 */
	final boolean isValidReference(String reference) {
		String[] references =
				StringUtil.split(reference, new char[] {
						',', ';'
				}, (short) 1);

		for (String item : references) {
			String[] sheetNames = {null};
			String[] addresses = {null};
			boolean validSheet = parseReference(item, sheetNames, addresses);
			String sheetName = sheetNames[0];
			String address = addresses[0];

			if (validSheet) {
				String definedNameRef = findDefinedName(address);

				if (!StringUtil.isNullOrEmpty(definedNameRef)) {
					return isValidReference(definedNameRef);
				}

				if (worksheets.findWorksheet(sheetName) == null) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 Returns {@link IChartDataCell} interface for particular worksheet.

	 @param worksheetIndex Index of worksheet
	 @param columnIndex Index of column in worksheet
	 @param rowIndex Index of row in worksheet
	 */
	@Override
	public final IChartDataCell getCell(int worksheetIndex, int columnIndex, int rowIndex) {
		// getWorksheetOrCreate runs first so that the index exists, adding sheets up to it as
		// needed.
		getWorksheetOrCreate(worksheetIndex);
		return ((ChartDataWorksheet) getWorksheets().get_Item(worksheetIndex)).getSheetDataWriter().getCell(columnIndex, rowIndex);
	}

	/**
	 Inserts value to particular worksheet.

	 @param worksheetIndex Index of worksheet
	 @param columnIndex Index of column in worksheet
	 @param rowIndex Index of row in worksheet
	 @param value object to insert
	 @return A {@link IChartDataCell} object.
	 */
	@Override
	public final IChartDataCell getCell(int worksheetIndex, int columnIndex, int rowIndex, Object value) {
		// Sheets up to the index are added if needed, and the value is stored through
		// setObjectValue before the cell is returned.
		getWorksheetOrCreate(worksheetIndex);
		ChartDataCell objCell = ((ChartDataWorksheet) getWorksheets().get_Item(worksheetIndex)).getSheetDataWriter().getCell(columnIndex, rowIndex);
		objCell.setObjectValue(value);
		return objCell;
	}

	/**
	 Returns {@link IChartDataCell} interface for particular worksheet.

	 @param worksheetIndex Index of worksheet
	 @param cellName Name of cell
	 */
	@Override
	public final IChartDataCell getCell(int worksheetIndex, String cellName) {
		// Sheets up to the index are added if needed before the named cell is fetched.
		getWorksheetOrCreate(worksheetIndex);
		return ((ChartDataWorksheet) getWorksheets().get_Item(worksheetIndex)).getSheetDataWriter().getCell(cellName);
	}

	/**
	 Inserts value to particular worksheet.

	 @param worksheetIndex Index of worksheet
	 @param cellName Name of cell
	 @param value object to insert
	 @return A {@link IChartDataCell} object.
	 */
	@Override
	public final IChartDataCell getCell(int worksheetIndex, String cellName, Object value) {
		// Sheets up to the index are added if needed, and the value is stored through
		// setObjectValue before the cell is returned.
		getWorksheetOrCreate(worksheetIndex);
		ChartDataCell objCell = ((ChartDataWorksheet) getWorksheets().get_Item(worksheetIndex)).getSheetDataWriter().getCell(cellName);
		objCell.setObjectValue(value);
		return objCell;
	}

	/**
	 Returns {@link IChartDataCell} interface for particular worksheet.

	 @param worksheetName Name of worksheet
	 @param columnIndex Index of column in worksheet
	 @param rowIndex Index of row in worksheet
	 */
	@Override
	public final IChartDataCell getCell(String worksheetName, int columnIndex, int rowIndex) {
		// A sheet with that name is created if none exists.
		return getWorksheetByName(worksheetName).getSheetDataWriter().getCell(columnIndex, rowIndex);
	}

	/**
	 Returns {@link IChartCellCollection} interface for particular worksheet.

	 @param rangeAddress Adress to create {@link IChartDataCell} collection from (e.g. "Sheet1!A3:B5")
	 @param skipHiddenCells Skip hidden cells
	 @return A {@link IChartCellCollection} object.
	 */
	@Override
	public final IChartCellCollection getCellCollection(String rangeAddress, boolean skipHiddenCells) {
		ChartCellCollection coll = new ChartCellCollection(this);
		// Passing true lets a range that names an unknown sheet create that sheet.
		List<ChartDataCell> range = getCellsInRange(rangeAddress, skipHiddenCells, true);
		coll.addRange(range);
		return coll;
	}

	/**
	 * Adds sheets until worksheetIndex is in range: with one sheet and index 3, demand is 3 - 0 =
	 * 3, giving four sheets.
	 */
	private IChartDataWorksheet getWorksheetOrCreate(int worksheetIndex) {
		if (worksheetIndex > (getWorksheets()).size() - 1) {
			int demand = worksheetIndex - ((getWorksheets()).size() - 1);
			for (int i = 0; i < demand; i++) {
				(worksheets).addWorksheet();
			}
		}
		return getWorksheets().get_Item(worksheetIndex);
	}

	@Override
	public final IChartElement getParent_Immediate() {
		return chartData;
	}

	@Override
	public final IChartDataWorksheetCollection getWorksheets() {
		return worksheets;
	}

	final ChartData getChartData() {
		return chartData;
	}

	/**
	 * Adds the cells of every grouping level of each category. Primary categories count when they
	 * use cells; secondary ones count only when they are enabled and use cells.
	 */
	private void collectCategoryCells(int[] minCol, int[] minRow, int[] maxCol, int[] maxRow) {
		IChartData chartData = getChartData();

		if (chartData.getCategories().getUseCells()) {
			for (IChartCategory item : chartData.getCategories()) {
				ChartCategory category = (ChartCategory) item;

				for (int level = 0; level < chartData.getCategories().getGroupingLevelCount(); level++) {
					expandBounds(category.getGroupingLevels().get_Item(level), minCol, minRow, maxCol, maxRow);
				}
			}
		}

		if (chartData.getUseSecondaryCategories() && chartData.getSecondaryCategories().getUseCells()) {
			for (IChartCategory item : chartData.getSecondaryCategories()) {
				ChartCategory category = (ChartCategory) item;

				for (int level = 0; level < chartData.getSecondaryCategories().getGroupingLevelCount(); level++) {
					expandBounds(category.getGroupingLevels().get_Item(level), minCol, minRow, maxCol, maxRow);
				}
			}
		}
	}

	/**
	 * Adds the cells of each series name that is cell-based (data source type 0). For every data
	 * point it also adds the value, X, Y and bubble size cells whose data source type is 0;
	 * expandBounds skips null cells.
	 */
	private void collectSeriesCells(int[] minCol, int[] minRow, int[] maxCol, int[] maxRow) {
		Dictionary<String, Boolean> singleCellSeries = new Dictionary<>();
		for (IChartSeries item : getChartData().getSeries()) {
			ChartSeries series = (ChartSeries) item;

			if (series.getName().getDataSourceType() == 0) {
				for (IChartDataCell cell : series.getName().getAsCells()) {
					expandBounds(cell, minCol, minRow, maxCol, maxRow);
				}
			}

			for (IChartDataPoint point : series.getDataPoints()) {
				if (series.getDataPoints().getDataSourceTypeForValues() == 0) {
					expandBounds(point.getValue().getAsCell(), minCol, minRow, maxCol, maxRow);
				}

				if (series.getDataPoints().getDataSourceTypeForXValues() == 0) {
					expandBounds(point.getXValue().getAsCell(), minCol, minRow, maxCol, maxRow);
				}

				if (series.getDataPoints().getDataSourceTypeForYValues() == 0) {
					expandBounds(point.getYValue().getAsCell(), minCol, minRow, maxCol, maxRow);
				}

				if (series.getDataPoints().getDataSourceTypeForBubbleSizes() == 0) {
					expandBounds(point.getBubbleSize().getAsCell(), minCol, minRow, maxCol, maxRow);
				}
			}
		}
	}

	/**
	 * Reports whether the same piece containing ':' appears twice. "Sheet1!A1:A2,Sheet1!A1:A2"
	 * gives true, while "Sheet1!A1,Sheet1!A1" gives false, since single cells are only recorded.
	 * Pieces are compared as exact strings, so "A1:A2" and "$A$1:$A$2" count as different.
	 */
	private boolean hasDuplicateRanges(String reference) {
		String[] references =
				StringUtil.split(reference, new char[] {
						',', ';'
				}, (short) 1);
		List<String> processedRanges = new List<String>();

		for (int i = 0; i < references.length; i++) {
			String item = references[i];

			if (StringUtil.indexOf(item, ":") >= 0) {
				if (processedRanges.containsItem(item)) {
					return true;
				}
			}

			processedRanges.addItem(item);
		}

		return false;
	}

	/**
	 * Throws InvalidDataException when two cell-based series share a non-empty name but read it
	 * from different addresses; the same name from the same address is allowed. Only the first
	 * series' address is kept for each name, so every later series is compared to it. Example:
	 * "Sales" from Sheet1!B1 and again from Sheet1!C1 throws.
	 */
	private void checkSeriesNameUniqueness() {
		Dictionary<String, String> usedNames = new Dictionary<String, String>();

		for (IChartSeries item : getChartData().getSeries()) {
			ChartSeries series = (ChartSeries) item;

			if (series.getName().getDataSourceType() == 0) {
				String value = series.getName().toString();
				String seriesAddress = series.getName().getCellsAddressInWorkbook();

				if (!StringUtil.isNullOrEmpty(value) && usedNames.containsKey(value)
						&& !StringUtil.equals(usedNames.get_Item(value), seriesAddress)) {
					if (!ChartTypeCharacterizer.isChartTypePie(series.getType()) || !StringUtil
							.equals(seriesAddress, usedNames.get_Item(value))) {
						throw new InvalidDataException(
								StringUtil.concat(
										"Chart series names must be unique. More than one series named as \"",
										series.getName().toString(), "\"."));
					}
				}

				if (!usedNames.containsKey(value)) {
					usedNames.addItem(value, seriesAddress);
				}
			}
		}
	}

	/**
	 * Linear search in which the first pair with that name wins; null means there is none.
	 */
	private String findDefinedName(String name) {
		for (KeyValuePair<String, String> kvp :
				definedNames) {
			if (StringUtil.equals(kvp.getKey(), name)) {
				return kvp.getValue();
			}
		}

		return null;
	}

	final String getExtension() {
		if (getFormat() == 1) {
			return ".xlsm";
		} else if (getFormat() == 4) {
			return ".xlsb";
		} else {
			return ".xlsx";
		}
	}

	/**
	 * Collects each cell with a non-empty formula from every sheet's nested row, column and cell
	 * lists. It then calls calculate(false) on all of them before it calls calculate(true) on any.
	 */
	@Override
	public final void calculateFormulas() {
		setCalculating(true);
		List<ChartDataCell> formulaCells = new List<>();

		for (IChartDataWorksheet item : getWorksheets()) {
			ChartDataWorksheet sheet = (ChartDataWorksheet) item;

			for (Object rowItem : sheet.getSheetDataWriter()) {
				KeyValuePair row = (KeyValuePair) rowItem;

				for (Object columnItem : (SortedList) row.getValue()) {
					KeyValuePair column = (KeyValuePair) columnItem;

					for (Object cellItem : (SortedList) column.getValue()) {
						KeyValuePair cell = (KeyValuePair) cellItem;

						if (!StringUtil.isNullOrEmpty(((ChartDataCell) cell.getValue()).getFormula())) {
							formulaCells.addItem((ChartDataCell) cell.getValue());
						}
					}
				}
			}
		}

		try {
			for (ChartDataCell cell : formulaCells) {
				cell.calculate(false);
			}

			for (ChartDataCell cell : formulaCells) {
				cell.calculate(true);
			}
		} finally {
			setCalculating(false);
		}
	}

	/**
	 * Hands out cells from the AUTO_DATA sheet, which is created on first use. The first call
	 * gives column 0, row 1, and each later call adds 1 to the column. Past column 65535 the row
	 * goes up by one and the column restarts at 0; a wrap when the row has already reached 255
	 * throws InvalidOperationException instead.
	 */
	final ChartDataCell nextAutoDataCell() {
		ChartDataWorksheet worksheet = worksheets.findWorksheet("AUTO_DATA");

		if (worksheet == null) {
			worksheet = worksheets.addNamedWorksheet("AUTO_DATA");
		}

		// A1 and A2 hold the position of the last handed out cell
		int column = 0;
		ChartDataCell columnCell = worksheet.getSheetDataWriter().getCell("A1");

		if (columnCell.getValue() != null) {
			column = columnCell.getIntegerValue() + 1;
		}

		int row = 1;
		ChartDataCell rowCell = worksheet.getSheetDataWriter().getCell("A2");

		if (rowCell.getValue() != null) {
			row = rowCell.getIntegerValue();
		}

		if (column > 65535) {
			if (row >= 255) {
				throw new InvalidOperationException(
						"You reached the limit of worksheet, but you are able to add data using ChartDataWorkbook" +
								".GetCell method");
			}

			row++;
			column = 0;
		}

		columnCell = worksheet.getSheetDataWriter().getCell("A1");
		columnCell.setIntValue(column);
		rowCell = worksheet.getSheetDataWriter().getCell("A2");
		rowCell.setIntValue(row);
		return worksheet.getSheetDataWriter().getCell(column, row);
	}

	/**
	 * Adds a table covering the chart's used range to the first data worksheet. Nothing is added
	 * when the chart data's source type is 1, when there is no such worksheet, when the range
	 * spans a single column or row (max - min <= 0), when the sheet's stylesheet context already
	 * has table parts, or when an existing table encloses the range. Example: a range over columns
	 * 0-2 and rows 0-4, with a table over columns 0-3 and rows 0-5, adds nothing.
	 */
	final void populateDataRange() {
		if (getChartData() != null && getChartData().getDataSourceType() == 1) {
			return;
		}

		ChartDataWorksheet worksheet = getFirstDataWorksheet(getChartData());
		int[] minCols = {0};
		int[] minRows = {0};
		int[] maxCols = {0};
		int[] maxRows = {0};
		computeUsedRange(minCols, minRows, maxCols, maxRows);
		int minCol = minCols[0];
		int minRow = minRows[0];
		int maxCol = maxCols[0];
		int maxRow = maxRows[0];

		if (worksheet == null || maxCol - minCol <= 0 || maxRow - minRow <= 0) {
			return;
		}

		if (worksheet.getStylesheetContext().getTableParts() != null) {
			return;
		}
		boolean hasTablePart = false;

		for (Object item : worksheet.getTableParts()) {
			ChartTable tp = (ChartTable) item;

			if (tp.getMinCol() <= minCol && tp.getMaxCol() >= maxCol && tp.getMinRow() <= minRow && tp
					.getMaxRow() >= maxRow) {
				hasTablePart = true;
				break;
			}
		}

		if (!hasTablePart) {
			// Series names are checked just before a table is added, and the check may throw.
			checkSeriesNameUniqueness();
			ChartTable tablePart = worksheet.getTableParts().addNew();
			tablePart.setMinCol(minCol);
			tablePart.setMaxCol(maxCol);
			tablePart.setMinRow(minRow);
			tablePart.setMaxRow(maxRow);
		}
	}

	/**
	 * Turns a list of references separated by ',' or ';' into ranges with zero-based bounds;
	 * pieces that fail to parse, or whose cells fail, are dropped. For example, "Sheet1!$A$2:$B$4"
	 * gives sheet "Sheet1", columns 0-1, rows 1-3, and "Sheet1!C5" gives a one-cell range at
	 * column 2, row 4.
	 */
	final List<CellRange2> parseRangeList(String rangeList) {
		List<CellRange2> ranges = new List<>();
		String[] rangeArray = StringUtil.split(rangeList, new char[] {
				',', ';'
		}, (short) 1);

		for (int k = 0; k < rangeArray.length; k++) {
			String range = rangeArray[k];
			String[] sheetNames = {null};
			String[] addresses = {null};
			boolean invalidReference = !parseReference(range, sheetNames, addresses);
			String sheetName = sheetNames[0];
			String address = addresses[0];

			// skip invalid references and error values enclosed in '#' and '!'
			if (invalidReference || address.length() > 0 && address.charAt(0) == '#' && address.charAt(address
					.length() - 1) == '!') {
				continue;
			}

			// When a piece's address is a defined name, the ranges of that name's value are
			// returned at once, without ranges from the other pieces.
			String definedName = findDefinedName(address);

			if (!StringUtil.isNullOrEmpty(definedName)) {
				return parseRangeList(definedName);
			}

			int startRow;
			int startCol;
			int endRow;
			int endCol;
			String[] cells = StringUtil.split(address, new char[] {
					':'
			}, (short) 1);

			// A piece with ':' gives the start and end corners; a piece without one gives a single
			// cell as both.
			if (cells.length > 1) {
				int[] startCols = {0};
				int[] startRows = {0};
				int[] endCols = {0};
				int[] endRows = {0};
				boolean invalidCell = !(parseCellReference(cells[0], startCols, startRows)
						&& parseCellReference(cells[1], endCols, endRows));
				startCol = startCols[0];
				startRow = startRows[0];
				endCol = endCols[0];
				endRow = endRows[0];

				if (invalidCell) {
					continue;
				}
			} else {
				int[] originCols = {0};
				int[] originRows = {0};
				boolean invalidCell = !parseCellReference(address, originCols, originRows);
				startCol = originCols[0];
				startRow = originRows[0];

				if (invalidCell) {
					continue;
				}

				endCol = startCol;
				endRow = startRow;
			}

			ranges.addItem(
					new CellRange2(
							sheetName,
							startCol,
							endCol,
							startRow,
							endRow));
		}

		return ranges;
	}

	final ChartDataWorkbookAdapter getContext() {
		return context;
	}

	final void setDirty(boolean value) {
		dirty = value;
	}

	final WarningNotifier getNumFormatTable() {
		return numFormatTable;
	}

	/**
	 * The same as cellFormats, under the name the style readers use.
	 */
	final CellFormatTable getCellStyleTable() {
		return cellFormats;
	}

	final XlsxWorkbookParts getContentTypes() {
		return contentTypes;
	}

	/**
	 * Splits an A1-style reference into a zero-based column and row in the one-element arrays; '$'
	 * signs are removed and case is ignored. Example "$B$12": the digit run "12" is the row and
	 * "B" is the column, giving column 1 and row 11. "AB1" gives column 26 + 2 - 1 = 27. Returns
	 * false when the letter part or the digit part is empty, though the arrays are still set.
	 */
	static boolean parseCellReference(String origReference, int[] column, int[] row) {
		String reference = StringUtil.trim(origReference);
		int referenceLength = reference.length();

		// the row number is the trailing run of digits
		int index;
		for (index = referenceLength - 1; index >= 0; --index) {
			if (!CharUtil.isDigit(reference.charAt(index))) {
				break;
			}
		}

		int numLength = index + 1;
		String vCol = StringUtil.toUpper(StringUtil
				.replace(StringUtil
								.substring(reference, 0, numLength),
						"$",
						StringUtil.EMPTY));
		String vRow = StringUtil
				.substring(reference, numLength, reference.length() - numLength);
		column[0] = 0;

		// column letters are read as a base-26 number
		for (int i = 0; i < vCol.length(); i++) {
			// Each letter counts 1 for 'A' up to 26 for 'Z', weighted by a power of 26 for its
			// place.
			int posres = vCol.charAt(i) - 64;
			column[0] += Operators.castToInt(
					MathUtil
							.pow(26.0,
									vCol.length() - i - 1.0) * (posres - 1 + 1),
					14);
		}

		column[0] -= 1;
		int rowValue = 0;

		if (vRow.length() > 0) {
			int i = vRow.charAt(0) == '-' ? 1 : 0;
			int result = 0;

			for (int j = i; j < vRow.length(); j++) {
				int rowCh = vRow.charAt(j);

				if (rowCh >= 48 && rowCh <= 57) {
					result *= 10;
					result += rowCh - 48;
				} else {
					result = 0;
					break;
				}
			}

			rowValue = (i != 0) ? (-1 * result) : result;
		}

		// Rows and columns in the reference are one-based, so one is taken off both.
		row[0] = rowValue - 1;
		return !"".equals(vCol) && !"".equals(vRow);
	}

	/**
	 * Splits a reference into sheet name and address after removing all parentheses and a
	 * bracketed workbook prefix such as "[1]". A quoted sheet name ends at the last quote and
	 * loses its quotes: "'My Sheet'!$A$1" gives "My Sheet" and "$A$1". An unquoted name ends at
	 * the first '!': "Sheet1!A1:B2" gives "Sheet1" and "A1:B2". With no sheet part, or with a lone
	 * leading quote, both outputs are empty and false is returned.
	 */
	private static boolean parseReference(final String origReference, final String[] sheetName, final String[] address) {
		String reference =
				StringUtil
						.replace(StringUtil.replace(origReference,
								")",
								StringUtil.EMPTY),
								"(",
								StringUtil.EMPTY);
		int lBracketPos = StringUtil.indexOf(reference, '[');
		int rBracketPos = StringUtil.indexOf(reference, ']');

		// drop an external workbook reference such as "[1]"
		if (lBracketPos > -1 && rBracketPos > lBracketPos) {
			reference =
					StringUtil.remove(reference, lBracketPos,
							rBracketPos - lBracketPos + 1);
		}

		reference.length();
		int index;
		if (reference.length() > 2 && reference.charAt(0) == '\'') {
			index = StringUtil.lastIndexOf(reference, '\'') + 1;

			if (index == 1) {
				sheetName[0] = address[0] = StringUtil.EMPTY;
				return false;
			}
		} else {
			index = StringUtil.indexOf(reference, '!');
		}

		if (index > 0) {
			sheetName[0] = StringUtil.substring(reference, 0, index);

			if (sheetName[0].length() > 2 && sheetName[0].charAt(0) == '\'' && sheetName[0]
					.charAt(sheetName[0].length() - 1) == '\'') {
				sheetName[0] = StringUtil
						.substring(sheetName[0], 1, sheetName[0].length() - 2);
			}

			address[0] = StringUtil
					.substring(reference, index + 1, reference.length() - index - 1);
			return true;
		} else {
			sheetName[0] = address[0] = StringUtil.EMPTY;
			return false;
		}
	}
}
