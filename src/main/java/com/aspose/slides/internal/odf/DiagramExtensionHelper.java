/*
 * Keeps diagram-related extension parts in an ExtLstHolder. Each part is an XML document whose
 * root is an a:ext element, and that element's uri attribute identifies the part. findExtPart
 * locates a part by that uri, and getOrCreateExtPart builds a new one from the list's item factory
 * when no part matches. writeDrawingExtension serializes a CNvPrElement, with its hyperlinks and
 * sound, into the EXT_ID_DIAGRAM part, and readCNvPr parses it back from that part's first child
 * element. addDataModelExt appends a dsp:dataModelExt element carrying a relationship id to the
 * part keyed by DGM_URI, which is the part getDataModelPart returns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.ExceptionHandler;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlTextReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.internal.xml.XmlWriter;

public class DiagramExtensionHelper {
	/**
	 * Uri of the extension that holds the non-visual drawing properties
	 */
	private static final String EXT_ID_DIAGRAM = "{E40237B7-FDA0-4F09-8148-C483321AD2D9}";	
	/**
	 * Serves both as the namespace of the dsp:dataModelExt element and as the uri value that keys
	 * the data model part.
	 */
	private static final String DGM_URI = "http://schemas.microsoft.com/office/drawing/2008/diagram";
	private static final String A_URI = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/**
	 * Returns data model part in the list.
	 * 
	 * @param extList
	 *            Extension list
	 * @return Data model part if any. Otherwise null.
	 */

	public static XmlDocumentElementData getDataModelPart(ExtLstHolder extList) {
		// Looks the part up by DGM_URI, so it finds only parts whose root uri equals that
		// namespace string, such as the ones addDataModelExt creates.
		return findExtPart(extList, DGM_URI);
	}

	public static void writeDrawingExtension(ExtLstHolder extList, final CNvPrElement cNvPr) {
		// This is either an existing part keyed by EXT_ID_DIAGRAM or a fresh one with an empty
		// a:ext root; the load below replaces its document either way.
		final XmlDocumentElementData part = getOrCreateExtPart(extList, EXT_ID_DIAGRAM);
		try {
			final MemoryStream stream = new MemoryStream();
			try {
				final XmlTextWriter xmlWriter = new XmlTextWriter(stream, Encoding.getDefault());
				try {
					xmlWriter.writeStartElement("a", "ext", A_URI);
					xmlWriter.writeAttributeString("uri", EXT_ID_DIAGRAM);
					writeCNvPr(xmlWriter, cNvPr);
					xmlWriter.writeEndElement();
					// Flushing pushes the writer's buffered output into the stream, and rewinding
					// to 0 then lets load read the element from its first byte.
					xmlWriter.flush();
					stream.setPosition(0);
					// The part's document becomes the freshly written a:ext element, which holds
					// the uri attribute and the dgm14:cNvPr child.
					part.getDocument().load(stream);
				} finally {
					xmlWriter.dispose();
				}
			} finally {
				stream.dispose();
			}
		} catch (RuntimeException ex) {
			// Any RuntimeException from writing or loading goes to ExceptionHandler.handle, after
			// the finally blocks have disposed the writer and the stream.
			ExceptionHandler.handle(ex);
		}
	}

	public static void addDataModelExt(ExtLstHolder extList, String relId) {
		final XmlDocumentElementData part = getOrCreateExtPart(extList, DGM_URI);
		// The new element is appended after any existing children, so two calls add two
		// dataModelExt entries.
		XmlElement xmlNode = part.getDocument().createElement("dsp", "dataModelExt", DGM_URI);
		xmlNode.setAttribute("relId", relId);
		xmlNode.setAttribute("minVer", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		part.getDocument().getDocumentElement().appendChild(xmlNode);
	}

	private static void writeCNvPr(XmlWriter xmlWriter, CNvPrElement cNvPr) {
		xmlWriter.writeStartElement("dgm14", "cNvPr", "http://schemas.microsoft.com/office/drawing/2010/diagram");
		// The id is written as an unsigned 32-bit decimal, and name is written unconditionally.
		xmlWriter.writeAttributeString("id", XmlConvert.formatUInt32(cNvPr.getId()));
		xmlWriter.writeAttributeString("name", cNvPr.getName());
		// Optional attributes appear only when they differ from their defaults: descr when it is
		// not the empty string, title when it is not null, and hidden only when true, so hidden is
		// always written as 1.
		if (!"".equals(cNvPr.getDescription())) {
			xmlWriter.writeAttributeString("descr", cNvPr.getDescription());
		}
		if (cNvPr.getTitle() != null) {
			xmlWriter.writeAttributeString("title", cNvPr.getTitle());
		}
		if (cNvPr.isHidden()) {
			xmlWriter.writeAttributeString("hidden", cNvPr.isHidden() ? "1" : "0");
		}
		if (cNvPr.getHyperlinkClick() != null) {
			writeHyperlink(xmlWriter, "hlinkClick", cNvPr.getHyperlinkClick());
		}
		if (cNvPr.getHyperlinkHover() != null) {
			writeHyperlink(xmlWriter, "hlinkHover", cNvPr.getHyperlinkHover());
		}
		xmlWriter.writeEndElement();
	}

	private static void writeHyperlink(XmlWriter xmlWriter, String name, HyperlinkElementData val) {
		xmlWriter.writeStartElement("a", name, null);
		// Declares the r prefix on the hyperlink element itself so that the r:id and r:embed
		// attributes below resolve to the relationships namespace.
		xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (val.getRelationshipId() != null) {
			xmlWriter.writeAttributeString("r", "id", null, val.getRelationshipId());
		}
		if (!"".equals(val.getInvalidUrl())) {
			xmlWriter.writeAttributeString("invalidUrl", val.getInvalidUrl());
		}
		if (!"".equals(val.getAction())) {
			xmlWriter.writeAttributeString("action", val.getAction());
		}
		if (!"".equals(val.getTargetFrame())) {
			xmlWriter.writeAttributeString("tgtFrame", val.getTargetFrame());
		}
		if (!"".equals(val.getTooltip())) {
			xmlWriter.writeAttributeString("tooltip", val.getTooltip());
		}
		// history is emitted only when false, so it always reads 0; highlightClick and endSnd are
		// emitted only when true, so they always read 1.
		if (!val.isHistory()) {
			xmlWriter.writeAttributeString("history", val.isHistory() ? "1" : "0");
		}
		if (val.isHighlightClick()) {
			xmlWriter.writeAttributeString("highlightClick", val.isHighlightClick() ? "1" : "0");
		}
		if (val.isEndSnd()) {
			xmlWriter.writeAttributeString("endSnd", val.isEndSnd() ? "1" : "0");
		}
		if (val.getSound() != null) {
			// An attached sound becomes an a:snd child carrying its embed relationship id, plus
			// name when non-empty and builtIn when true.
			xmlWriter.writeStartElement("a", "snd", null);
			xmlWriter.writeAttributeString("r", "embed", null, val.getSound().getEmbedId());
			if (!"".equals(val.getSound().getName())) {
				xmlWriter.writeAttributeString("name", val.getSound().getName());
			}
			if (val.getSound().isBuiltIn()) {
				xmlWriter.writeAttributeString("builtIn", val.getSound().isBuiltIn() ? "1" : "0");
			}
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Returns the extension part with specified uri from the list.
	 * 
	 * @param extList
	 *            Extension list
	 * @param id
	 *            Extension id
	 * @return Extension part if there is such extension, null otherwise.
	 */

	private static XmlDocumentElementData findExtPart(ExtLstHolder extList, String id) {
		// A missing list yields null, which getDataModelPart and readCNvPr pass on to their
		// callers.
		if (extList == null) {
			return null;
		}

		// The first item whose root "uri" matches exactly wins.
		for (XmlDocumentElementData data : extList.getItems()) {
			// Items whose root element has no uri attribute are passed over.
			XmlAttribute attr = data.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (attr != null && StringUtil.areEqual(attr.getValue(), id)) {
				return data;
			}

		}
		return null;
	}

	/**
	 * Returns extension part from extension list with given id. If extension
	 * with specified id not found, new extension part is added to the list and
	 * returned.
	 * 
	 * @param extList
	 *            Extension list
	 * @param id
	 *            Extension id
	 * @return Existing extension part or new one if it was not found.
	 */

	public static XmlDocumentElementData getOrCreateExtPart(ExtLstHolder extList, String id) {
		XmlDocumentElementData part = findExtPart(extList, id);
		if (part == null) {
			// The factory supplies the new item, whose root becomes an a:ext element with uri set
			// to id and the a prefix bound to A_URI.
			part = extList.getItemFactory().invoke();

			String xml = StringUtil.format("<a:ext uri=\"{0}\" xmlns:a=\"{1}\"></a:ext>", id, A_URI);
			part.setInnerXml(xml);
		}
		return part;
	}

	public static CNvPrElement readCNvPr(ExtLstHolder extList) {
		XmlDocumentElementData part = findExtPart(extList, EXT_ID_DIAGRAM);
		if (part == null) {
			return null;
		}
		try {
			// The root's outer XML is re-parsed with its own text reader, so CNvPrElement can
			// consume the child element through its reader constructor.
			StringReader readerInput = new StringReader(part.getDocument().getDocumentElement().getOuterXml());
			try {
				XmlTextReader xmlReader = new XmlTextReader(readerInput);
				try {
					// The first read lands on the a:ext wrapper; the properties are its first child element.
					xmlReader.read();
					while (!xmlReader.isEof()) {
						xmlReader.read();
						// Node type 1 is an element; the first element after the wrapper is taken
						// as cNvPr, and any whitespace or other nodes before it are passed over.
						if (xmlReader.getNodeType() == 1) {
							return new CNvPrElement(xmlReader);
						}
					}
				} finally {
					xmlReader.dispose();
				}
			} finally {
				readerInput.dispose();
			}
		} catch (RuntimeException ex) {
			ExceptionHandler.handle(ex);
		}
		// Reached when the wrapper has no child element or a failure was handled, so the caller
		// gets null.
		return null;
	}
}
