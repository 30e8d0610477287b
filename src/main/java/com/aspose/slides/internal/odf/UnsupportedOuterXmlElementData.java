package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Keeps an element's content as raw XML text and writes it back unchanged, except for namespace
 * declarations the writer already has in scope.
 */
public class UnsupportedOuterXmlElementData extends ElementBase
{
	private String innerXml;
	private String[] namespaceUris;

	UnsupportedOuterXmlElementData()
	{
		this.namespaceUris =
				new String[] {
					"http://schemas.openxmlformats.org/presentationml/2006/main",
					"http://schemas.openxmlformats.org/drawingml/2006/main",
					"http://schemas.openxmlformats.org/drawingml/2006/chart",
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships"
				};
		initialize();
	}

	UnsupportedOuterXmlElementData(XmlReader reader)
	{
		this.namespaceUris =
				new String[] {
					"http://schemas.openxmlformats.org/presentationml/2006/main",
					"http://schemas.openxmlformats.org/drawingml/2006/main",
					"http://schemas.openxmlformats.org/drawingml/2006/chart",
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships"
				};
		load(reader);
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Keeps the element whole, as its outer XML: the start tag as read, the content, the end tag
	 * (the name says so, and the users read it so: an extension entry's document element is the
	 * ext element with its uri, a wall's picture options document has pictureOptions as its root).
	 * Reading only the content dropped the element's own tag and attributes. A prefix the text uses
	 * but does not declare gets the declaration in scope on the start tag, so the text parses on
	 * its own; writeContent drops those the writer already has. The reader is left on the node
	 * after the element.
	 */
	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getName();
		boolean empty = reader.isEmptyElement();
		String defaultNamespace = reader.lookupNamespace("");
		StringBuilder startTag = new StringBuilder("<").append(name);
		while (reader.moveToNextAttribute())
		{
			startTag.append(' ').append(reader.getName()).append("=\"")
					.append(escapeAttribute(reader.getValue())).append('"');
		}
		reader.moveToElement();
		String content = reader.readInnerXml();
		String rest = empty ? "/>" : StringExtensions.concat(">", content, "</", name, ">");

		String text = startTag.toString() + rest;
		StringBuilder declarations = new StringBuilder();
		if (name.indexOf(':') < 0 && defaultNamespace != null && defaultNamespace.length() > 0
				&& startTag.indexOf(" xmlns=") < 0)
		{
			declarations.append(" xmlns=\"").append(escapeAttribute(defaultNamespace)).append('"');
		}
		java.util.HashSet<String> seen = new java.util.HashSet<String>();
		java.util.regex.Matcher m = USED_PREFIX.matcher(text);
		while (m.find())
		{
			String prefix = m.group(1);
			if ("xmlns".equals(prefix) || "xml".equals(prefix) || !seen.add(prefix)
					|| text.contains(StringExtensions.concat("xmlns:", prefix, "=")))
			{
				continue;
			}
			String uri = reader.lookupNamespace(prefix);
			if (uri != null && uri.length() > 0)
			{
				declarations.append(" xmlns:").append(prefix).append("=\"").append(escapeAttribute(uri)).append('"');
			}
		}
		this.innerXml = startTag.append(declarations).append(rest).toString();
	}

	/** A prefix before an element name (after < or </) or an attribute name (after white space). */
	private static final java.util.regex.Pattern USED_PREFIX =
			java.util.regex.Pattern.compile("(?:</?|\\s)([A-Za-z_][\\w.\\-]*):[A-Za-z_][\\w.\\-]*");

	private static String escapeAttribute(String value)
	{
		return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	public void setInnerXml(String innerXml)
	{
		this.innerXml = innerXml;
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		// A declaration is removed only on an exact text match. For example, if the writer binds
		// "p" to the presentationml namespace, only ` xmlns:p="…/presentationml/2006/main"` is
		// dropped. Other prefixes, quoting or spacing are kept.
		String outerXml = getInnerXml();
		for (String namespaceUri : namespaceUris)
		{
			String nsPrefix = writer.getPrefixOfNamespace(namespaceUri);
			if (nsPrefix != null)
			{
				// drop declarations of namespaces the writer already has in scope
				outerXml = StringExtensions.replace(outerXml,
						StringExtensions.concat(" xmlns:", nsPrefix, "=\"", namespaceUri, "\""),
						StringExtensions.EMPTY);
			}
		}

		// Prefix and element name are not used here; the stored text is written as is, without
		// escaping.
		writer.writeRaw(outerXml);
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}


	public String getInnerXml()
	{
		return innerXml;
	}


	abstract public static class AddUnsupportedOuterXmlDelegate extends Delegate
	{
		public abstract String getDelegateId();
	}

	abstract public static class SetUnsupportedOuterXmlDelegate extends Delegate
	{
		public abstract String getDelegateId();
		abstract public void invoke(UnsupportedOuterXmlElementData val);
	}

    public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract void invoke(UnsupportedOuterXmlElementData element);
        public abstract String getDelegateId();

        /** As invoke (the name callers use). */
        public final void getOrCreate(UnsupportedOuterXmlElementData element)
        {
            invoke(element);
        }
    }

    public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
