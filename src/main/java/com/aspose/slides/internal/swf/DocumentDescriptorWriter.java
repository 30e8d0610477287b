/*
 * Emits the document descriptor for the SWF output: writeDocumentDescriptor writes one
 * length-framed block holding a new id, a zero int and an XML document built from the writer's
 * context, pages and annotations, then writeDescriptorTag adds two more framed blocks, one with
 * the bytes from getDocumentDescriptorAbcData and the name DocumentDescriptor, one pairing the
 * same id with that name. The XML is fully built in a memory buffer and written as one byte array.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.text.Utf8Encoding;
import com.aspose.slides.internal.util.MiscUtil;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

/// SWF document descriptor output operations.
public class DocumentDescriptorWriter extends OperatorWriter {
    public DocumentDescriptorWriter(PageContentWriter writer) {
		super(writer);
	}

	private void writeConfig(XmlWriter xw) {
        // Every option becomes a param element, booleans and ints converted through XmlConvert;
        // the two logo options are written only when set, the image as Base64 with allowOverride
        // false.
        xw.writeStartElement("config");

		writeParam(xw, "showFullScreen", XmlConvert.boolToString(getWriter().getContext().getShowFullScreen()), true);
		writeParam(xw, "showPageStepper", XmlConvert.boolToString(getWriter().getContext().getShowPageStepper()), true);
		writeParam(xw, "showSearch", XmlConvert.boolToString(getWriter().getContext().getShowSearch()), true);
		writeParam(xw, "showTopPane", XmlConvert.boolToString(getWriter().getContext().getShowTopPane()), true);
		writeParam(xw, "showBottomPane", XmlConvert.boolToString(getWriter().getContext().getShowBottomPane()), true);
		writeParam(xw, "showLeftPane", XmlConvert.boolToString(getWriter().getContext().getShowLeftPane()), true);

		writeParam(xw, "startOpenLeftPane", XmlConvert.boolToString(getWriter().getContext().getStartOpenLeftPane()), true);
		writeParam(xw, "allowReadMode", XmlConvert.boolToString(getWriter().getContext().getAllowReadMode()), true);
		writeParam(xw, "enableContextMenu", XmlConvert.boolToString(getWriter().getContext().getEnableContextMenu()), true);
		writeParam(xw, "controlFlags", XmlConvert.intToString(getWriter().getContext().getControlFlags()), true);
		writeParam(xw, "leftPaneTabs", XmlConvert.intToString(getWriter().getContext().getLeftPaneTabs()), true);

		if (getWriter().getContext().getLogoImage() != null) {
			writeParam(xw, "logoImage", Convert.toBase64String(getWriter().getContext().getLogoImage()), false);
        }

        if (MiscUtil.isNotEmpty(getWriter().getContext().getLogoLink())) {
			writeParam(xw, "logoLink", getWriter().getContext().getLogoLink(), true);
        }

        xw.writeEndElement();
    }

    private static void writeBundle(XmlWriter xw, String name, Dictionary<String, String> items) {
        xw.writeStartElement("bundle");
		xw.writeAttribute("name", name);
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair item = (KeyValuePair) iterator.next();
				String id = (String) item.getKey();
				String tip = (String) item.getValue();
				// Entries with no tip text, as judged by MiscUtil.isNotEmpty, are skipped, so a
				// bundle can end up with no items.
				if (MiscUtil.isNotEmpty(tip)) {
					xw.writeStartElement("item");
					xw.writeAttribute("id", id);
					xw.writeAttribute("tip", tip);
					xw.writeEndElement();
				}
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable, and also when writing
			// an item throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		xw.writeEndElement();
	}

    /**
     * Produces a param element carrying name and allowOverride attributes, with the value as its
     * text content.
     */
    private static void writeParam(XmlWriter xw, String name, String value, boolean allowOverride) {
        xw.writeStartElement("param");
		xw.writeAttribute("name", name);
        xw.writeAttribute("allowOverride", XmlConvert.boolToString(allowOverride));
		xw.getTextWriter().writeText(value);
		xw.writeEndElement();
	}

    private void writeDescriptorTag(short documentDescriptorId) {
		LengthFieldWriter lengthWriter = new LengthFieldWriter(getWriter());

        /* Actions */
		lengthWriter.beginLengthField();

		// First block: an int 1, the zero-terminated name DocumentDescriptor and the embedded
		// bytes from SwfResources.
		getBits().writeInt(1);
		getBits().writeString("DocumentDescriptor");
		getBits().writeBytes(SwfResources.getDocumentDescriptorAbcData());

		lengthWriter.endLengthField(82);

        /* Action script symbols */
		lengthWriter.beginLengthField();

		// Second block: a count of one entry, then the descriptor id and the same name as in the
		// first block.
		getBits().writeShort(1);
		getBits().writeShort(documentDescriptorId);
		getBits().writeString("DocumentDescriptor");

		lengthWriter.endLengthField(76);
	}

    private byte[] buildDocumentDescriptorXml() {
        MemoryStream buffer = new MemoryStream();
         
        try {
            Utf8Encoding encoding = new Utf8Encoding(false);
			XmlWriter xw = new XmlWriter(buffer, encoding, false);
            // Under the root the order is locales, config, annotations, then one page element per
            // page.
            xw.writeRootElement("document");

            /* Locales */
            xw.writeStartElement("locales");

			xw.writeStartElement("locale");
            xw.writeAttribute("name", "en_US");
			// The locale's font attribute is the writer's font name with _AW appended.
			xw.writeAttribute("font", StringExtensions.concat(getWriter().getFont().getFontName(), "_AW"));

			writeBundle(xw, "topPane", getWriter().getContext().getTopPane());
			writeBundle(xw, "leftPane", getWriter().getContext().getLeftPane());
			writeBundle(xw, "bottomPane", getWriter().getContext().getBottomPane());
			writeBundle(xw, "readModePane", getWriter().getContext().getReadModePane());
			writeBundle(xw, "dialogs", getWriter().getContext().getDialogs());

			// Closes locale, then locales.
			xw.writeEndElement();
			xw.writeEndElement();

			/* Config */
			writeConfig(xw);

			/* Annotations */
			getWriter().getAnnotations().writeAnnotations(xw);

            /* Pages */
            for (int i = 0; i < getWriter().getPages().size(); i++) {
				DocumentWriter doc = getWriter().getPages().get_Item(i);
				xw.writeStartElement("page");

                xw.writeAttribute("width", XmlConvert.intToString(doc.getWidth()));
                xw.writeAttribute("height", XmlConvert.intToString(doc.getHeight()));

                /* Hyperlinks */
                Iterator iterator = doc.getLinks().iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        GlyphKey k = (GlyphKey) pair.getValue();
                        // For a local link the font face, minus any leading '#', is the key into
                        // the writer's link URLs and a local link with no matching URL is skipped;
                        // a non-local link writes its font face itself as the target text.
                        String fontLink = k.isCollection() && k.getFontFace() != null
                            ? StringExtensions.trimStart(k.getFontFace(), '#')
                            : StringExtensions.EMPTY;

                        if (k.isCollection() && !getWriter().getLinkUrls().containsKey(fontLink)) {
                            continue;
                        }
                        xw.writeStartElement("hyperlink");

                        // The pair key is the hyperlink id, cast to Short.
                        xw.writeAttribute("id", XmlConvert.shortToString((Short) pair.getKey()));
                        xw.writeAttribute("islocal", XmlConvert.boolToString(k.isCollection()));

                        xw.getTextWriter().writeText(k.isCollection()
                            ? getWriter().getLinkUrls().get_Item(fontLink).toString()
                            : k.getFontFace());

                        xw.writeEndElement();
                    }
                } finally {
                    if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                xw.writeEndElement();
            }

            // The writer is closed before the buffer is read, and the buffer is disposed even if
            // building fails.
            xw.close();

            return MiscUtil.readAll(buffer);
		} finally {
            buffer.dispose();
        }
    }

    /// Writes the document descriptor.
    public final void writeDocumentDescriptor() {
        // The id is drawn before the block is written, and the same id is passed to
        // writeDescriptorTag so both refer to one descriptor.
        short id = getWriter().nextId();
        LengthFieldWriter lengthWriter = new LengthFieldWriter(getWriter());

		lengthWriter.beginLengthField();

		getBits().writeShort(id);
		getBits().writeInt(0);
		getBits().writeBytes(buildDocumentDescriptorXml());

		lengthWriter.endLengthField(87);
		writeDescriptorTag(id);
	}
}
