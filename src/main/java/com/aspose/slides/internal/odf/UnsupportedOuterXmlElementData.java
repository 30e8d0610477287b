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

	@Override
	protected void readContent(XmlReader reader)
	{
		this.innerXml = reader.readInnerXml();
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
    }

    public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
