package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * The base of the XML documents of a spreadsheet package's parts. Before the content is read,
 * PackageReader links the document to its PackagePart and gives it the part's relationships,
 * the schema it is validated with and whether namespaces are dropped; afterLoad runs once the
 * content is in.
 */
class XmlElementBase extends XmlDocument
{
	/**
	 * Runs before a part is saved, once prepareSave is done, to bring the XML up to date with the
	 * objects it was read into.
	 */
	interface Updater
	{
		void apply();
	}

	/**
	 * The package the document belongs to; null for a document made outside a package.
	 */
	final PackageReader container;
	PackagePart packagePart;
	RelationshipCollection relationships;
	com.aspose.slides.internal.converters.SchemaSet schema;
	boolean noNamespaces;
	boolean legacyFormula;
	/**
	 * Kept in step with the document's own setting (setPreserveWhitespace); when set, the part is
	 * written without indentation.
	 */
	boolean preserveWhitespace;
	/**
	 * When set, the part is written to memory first and then copied to the target stream.
	 */
	boolean requiresBuffering;
	private Updater updater;

	private static final java.util.regex.Pattern ENCODING_ATTRIBUTE = java.util.regex.Pattern.compile("encoding\\s*=\\s*[\"']([^\"']+)[\"']");

	XmlElementBase()
	{
		this(null);
	}

	XmlElementBase(PackageReader container)
	{
		this.container = container;
	}

	final RelationshipCollection getRelationships()
	{
		return relationships;
	}

	final void setRelationships(RelationshipCollection value)
	{
		relationships = value;
	}

	/**
	 * The part's root element.
	 */
	final ChartXmlPartBase getRoot()
	{
		return (ChartXmlPartBase) getDocumentElement();
	}

	/**
	 * Same as getRoot.
	 */
	final XmlElement getRootElement()
	{
		return getRoot();
	}

	/**
	 * The elements of a spreadsheet part are made as ChartXmlPartBase, so the part's readers and
	 * writers find children and typed attributes on them. The first element of an empty document
	 * is the part's root, made as a SpreadsheetChildElement that leads back to this part.
	 */
	@Override
	public XmlElement createElement(String prefix, String localName, String namespaceUri)
	{
		if (getDocumentElement() == null)
		{
			return SpreadsheetChildElement.getFactory().create(prefix, localName, namespaceUri, this);
		}
		return ChartXmlPartBase.getDefaultFactory().create(prefix, localName, namespaceUri, this);
	}

	final Updater getUpdater()
	{
		return updater;
	}

	final void setUpdater(Updater value)
	{
		updater = value;
	}

	@Override
	public void setPreserveWhitespace(boolean value)
	{
		super.setPreserveWhitespace(value);
		preserveWhitespace = value;
	}

	/**
	 * A root element with xml:space="preserve" marks the whole part as whitespace-preserving.
	 */
	void afterLoad()
	{
		final XmlElement root = getDocumentElement();
		if (root != null && "preserve".equals(root.getAttribute("xml:space")))
		{
			setPreserveWhitespace(true);
		}
	}

	/**
	 * A part of a package that has relationships but no relationships part yet gets one, so the
	 * relationships are saved with it.
	 */
	void prepareSave()
	{
		if (container == null || packagePart == null || relationships == null || !relationships.iterator().hasNext())
		{
			return;
		}
		final String relsPath = PackageReader.getRelsPath(packagePart.name);
		if (container.findPart(relsPath) == null)
		{
			final PackagePart relsPart = new PackagePart(relsPath);
			relsPart.contentType = "application/vnd.openxmlformats-package.relationships+xml";
			relsPart.relationships = relationships;
			container.addPart(relsPart);
		}
	}

	/**
	 * Drops the document's content once the part has been written.
	 */
	void release()
	{
		removeAllChildren();
	}

	/**
	 * Copies the rest of source to target.
	 */
	static void copyStream(com.aspose.slides.internal.io.ImageStream source, com.aspose.slides.internal.io.ImageStream target)
	{
		source.copyTo(target);
	}

	/**
	 * A part written with legacy formulas: its functions carry the "_xlfn." prefix of functions
	 * newer than the format. The rest of the part comes back, as UTF-8, with the prefix dropped,
	 * as FormulaParser drops it when a formula is parsed.
	 */
	static com.aspose.slides.internal.io.ImageStream convertLegacyFormula(com.aspose.slides.internal.io.ImageStream source)
	{
		com.aspose.slides.internal.io.MemoryStream buffer = new com.aspose.slides.internal.io.MemoryStream();
		copyStream(source, buffer);
		String text = new String(buffer.toArray(), java.nio.charset.StandardCharsets.UTF_8);
		return new com.aspose.slides.internal.io.MemoryStream(
				text.replace("_xlfn.", "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/**
	 * The first pass over a part: reads the XML declaration at the start of the stream and takes
	 * the encoding it names. A part that starts with a byte order mark, has no declaration or
	 * names no encoding gives a null encoding (the reader then goes by the mark, else UTF-8).
	 * Names are kept or dropped by the reader itself, so keepNamespaces does not change what is
	 * found here.
	 */
	static XmlPartReader.Info analyze(com.aspose.slides.internal.io.ImageStream stream, boolean keepNamespaces)
	{
		final byte[] head = new byte[1024];
		int length = 0;
		int read;
		while (length < head.length && (read = stream.read(head, length, head.length - length)) != 0)
		{
			length += read;
		}
		final String text = new String(head, 0, length, java.nio.charset.StandardCharsets.ISO_8859_1);
		if (!text.startsWith("<?xml"))
		{
			return new XmlPartReader.Info(null);
		}
		final int end = text.indexOf("?>");
		final String declaration = end < 0 ? text : text.substring(0, end);
		final java.util.regex.Matcher encodingName = ENCODING_ATTRIBUTE.matcher(declaration);
		if (!encodingName.find())
		{
			return new XmlPartReader.Info(null);
		}
		return new XmlPartReader.Info(com.aspose.slides.internal.textencoding.Encoding.forName(encodingName.group(1)));
	}
}
