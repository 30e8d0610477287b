package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The document is the master copy. getInnerXml re-serializes it on every call, so edits made
 * through getDocument reach the output.
 */
public class XmlDocumentElementData extends UnsupportedOuterXmlElementData implements DataDisplayOptionsPart, DiagramPart
{
	private XmlDocument document;

	/**
	 * The document stays null here, so getInnerXml fails until setDocument or setInnerXml has run.
	 */
	XmlDocumentElementData()
	{
	}

	XmlDocumentElementData(XmlReader reader)
	{
		super(reader);

		this.document = new XmlDocument();

		XmlDocumentFragment df = document.createDocumentFragment();
		// This calls the base getter because the override would dereference the document, which is
		// not yet assigned.
		df.setInnerXml(super.getInnerXml());

		document.appendChild(df);
	}

	public final void setDocument(XmlDocument value)
	{
		this.document = value;

		super.setInnerXml(this.document.getOuterXml());
	}

	@Override
	public void setInnerXml(String value)
	{
		this.document = new XmlDocument();

		XmlDocumentFragment df = document.createDocumentFragment();
		df.setInnerXml(value);

		document.appendChild(df);

		super.setInnerXml(value);
	}

	@Override
	public String getInnerXml()
	{
		super.setInnerXml(document.getOuterXml());

		return super.getInnerXml();
	}

	/** Replaces the content with the given XML text (see setInnerXml). */
	public final void setContent(String value)
	{
		setInnerXml(value);
	}

	public final XmlDocument getDocument()
	{
		return this.document;
	}


	abstract public static class SetXmlDocumentDelegate extends Delegate
	{
		public abstract String getDelegateId();
		abstract public void invoke(XmlDocumentElementData document);
	}

	abstract public static class CreateXmlDocumentDelegate extends Delegate
	{
		public abstract String getDelegateId();
		abstract public XmlDocumentElementData invoke();

		/** Adds the entry, as invoke does (the name callers use). */
		public final XmlDocumentElementData create()
		{
			return invoke();
		}
	}

	/** The element as XML text: the stored text is the whole element (see UnsupportedOuterXmlElementData). */
	public final String getOuterXml()
	{
		return getInnerXml();
	}

	/** Replaces the element with the given XML text, as setInnerXml does. */
	public final void setOuterXml(String value)
	{
		setInnerXml(value);
	}
}
