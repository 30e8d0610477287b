/*
 * Static helpers that store and look up an inverted solid fill colour inside a chart extension
 * list, in the entry whose root element carries a fixed `uri`. `findInvertFill` locates that entry
 * and parses the first `solidFill` element inside it into a `SolidColorFill`. `insertInvertFill`
 * finds or creates the entry, writes its full XML into memory, and loads that into the entry's
 * document, replacing what was there. Runtime failures in parsing or writing are logged, not
 * thrown.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.ExceptionLogger;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.XmlTextSource;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.XmlWriter;

public class InvertFillExtension
{
	/**
	 * Compared exactly with the `uri` attribute of each extension's root element; both lookup and
	 * insertion use it.
	 */
	private static String extensionUri = "{6F2FDCE9-48DA-4B69-8628-5D25D57E5C99}";
	/**
	 * Returns null when the holder is null or no extension carries the `uri`; only the first
	 * matching extension is parsed.
	 */
	public static SolidColorFill findInvertFill(ExtLstHolder extensions)
	{
		if (extensions != null)
		{
			for (XmlDocumentElementData element : extensions.getItems())
			{
				XmlAttribute uriAttr = element.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
				if (uriAttr != null && StringUtil.equals(uriAttr.getValue(), extensionUri))
				{
					return parseSolidFill(element.getDocument());
				}
			}
		}
		return null;
	}
	private static SolidColorFill parseSolidFill(XmlDocument extensionElement)
	{
		try
		{
			if (extensionElement != null)
			{
				XmlTextSource xmlSource = new XmlTextSource(extensionElement.getDocumentElement().getOuterXml());
				try
				{
					XmlReader reader = new XmlReader(xmlSource);
					try
					{
						reader.setIgnoreWhitespace(true);
						reader.moveToNext();
						// Trace for XML written by `insertInvertFill`: the reader passes the start
						// tags `ext`, `invertSolidFillFmt` and `spPr`, then meets `solidFill` and
						// returns. For the empty placeholder it reaches the closing `ext` tag
						// first, and the result is null.
						while (!reader.isEndOfElement())
						{
							reader.moveToNext();
							if ("solidFill".equals(reader.getLocalName()))
							{
								// The first `solidFill` found at any depth wins.
								return new SolidColorFill(reader);
							}
						}
					}
					finally
					{
						reader.dispose();
					}
				}
				finally
				{
					xmlSource.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			// A parse error is logged and turns into a null result.
			ExceptionLogger.log(e);
		}
		return null;
	}
	/**
	 * Replaces the extension's content with an `invertSolidFillFmt` that holds one `srgbClr` fill
	 * carrying `value`, a line with no fill, and an empty effect list.
	 */
	public static void insertInvertFill(ExtLstHolder extensions, String value)
	{
		XmlDocumentElementData obj = getOrCreateExtension(extensions, extensionUri);
		try
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				XmlWriter mw = new XmlWriter(stream, Encoding.getUTF8(), false);
				try
				{
					mw.writeStartElement(
						"c",
						"ext",
						"http://schemas.openxmlformats.org/drawingml/2006/chart");
					mw.writeAttributeString("uri", extensionUri);
					mw.writeStartElement(
						"c14",
						"invertSolidFillFmt",
						"http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
					mw.writeStartElement(
						"c14",
						"spPr",
						"http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
					mw.writeStartElement(
						"a",
						"solidFill",
						"http://schemas.openxmlformats.org/drawingml/2006/main");
					mw.writeStartElement(
						"a",
						"srgbClr",
						"http://schemas.openxmlformats.org/drawingml/2006/main");
					mw.writeAttributeString("val", value);
					mw.writeEndElement();//srgbClr
					mw.writeEndElement();// solidFill
					mw.writeStartElement(
						"a",
						"ln",
						"http://schemas.openxmlformats.org/drawingml/2006/main");
					mw.writeStartElement(
						"a",
						"noFill",
						"http://schemas.openxmlformats.org/drawingml/2006/main");
					mw.writeEndElement();//noFill
					mw.writeEndElement();//ln
					mw.writeStartElement(
						"a",
						"effectLst",
						"http://schemas.openxmlformats.org/drawingml/2006/main");
					mw.writeEndElement();//effectLst
					mw.writeEndElement();//spPr
					mw.writeEndElement();//invertSolidFillFmt
					mw.writeEndElement();//extension element
					// Flushing pushes buffered output into the stream, and rewinding to 0 makes
					// `load` read the document from its start instead of from the end.
					mw.flush();
					stream.setPosition(0L);
					obj.getDocument().load(stream);
				}
				finally
				{
					mw.dispose();
				}
			}
			finally
			{
				stream.dispose();
			}
		}
		catch (RuntimeException e)
		{
			// Failures are logged and not passed to the caller.
			ExceptionLogger.log(e);
		}
	}
	private static XmlDocumentElementData findExtension(ExtLstHolder extensions, String uri)
	{
		if (extensions == null)
		{
			return null;
		}
		for (XmlDocumentElementData el : extensions.getItems())
		{
			XmlAttribute uriAttr = el.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (uriAttr != null && StringUtil.equals(uriAttr.getValue(), uri))
			{
				return el;
			}
		}
		return null;
	}
	/**
	 * Reuses a matching extension. When none exists it takes a new item from the holder's factory,
	 * so the holder must be non-null on that path.
	 */
	private static XmlDocumentElementData getOrCreateExtension(ExtLstHolder extensions, String uri)
	{
		XmlDocumentElementData result = findExtension(extensions, uri);
		if (result == null)
		{
						result = extensions.getItemFactory().invoke();
			// The placeholder root carries the `uri`, so later lookups find this item, and it
			// binds the `c`, `c14` and `a` prefixes.
			result.setInnerXml(StringUtil.format(
				"<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c14=\"{2}\" xmlns:a=\"{3}\"></c:ext>",
				"http://schemas.openxmlformats.org/drawingml/2006/chart",
				uri,
				"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
				"http://schemas.openxmlformats.org/drawingml/2006/main"));
		}
		return result;
	}
}
