/*
 * Holds a font element with an optional persistence attribute, an optional relationship id and an
 * ordered list of ocxPr children. reset sets persistence to -1, meaning absent, and creates the
 * list that addOcxPr and readContent append to. readContent fills the list in document order.
 * writeContent writes the attributes first and then each entry in list order, so the order
 * survives a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class OcxFont extends ElementBase
{
	/**
	 * Index 0 names the child element, and 1 and 2 name the attributes; the attribute entries
	 * carry their prefixes.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("ocxPr",
		"ax:persistence",
		"r:id");
	private int persistence;
	private List<OcxPr> ocxPrs;
	private String relId;
	private OcxPr.Factory ocxPrFactory;
	private OcxPr.Delegate ocxPrAppender;

	/**
	 * Appends a new empty OcxPr and returns it so the caller can fill it in place; each call adds
	 * one more entry.
	 */
	private OcxPr addOcxPr()
	{
		OcxPr ocxPr = new OcxPr();
		this.ocxPrs.addItem(ocxPr);
		return ocxPr;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}
			boolean handled = false;
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
				{
					handled = true;
					this.persistence = PersistenceConverter.parse(reader.getAttributeValue());
					break;
				}
				case 2:
				{
					handled = true;
					this.relId = reader.getAttributeValue();
					break;
				}
				default:
					break;
			}
			if (handled)
			{
				continue;
			}
			// Compares the qualified name from getQualifiedName with the table, which is how
			// prefixed entries such as ax:persistence and r:id can match.
			switch (attributeNames.indexOf(getQualifiedName(reader)))
			{
				case 1:
				{
					this.persistence = PersistenceConverter.parse(reader.getAttributeValue());
					break;
				}
				case 2:
				{
					this.relId = reader.getAttributeValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		this.persistence = -1;
		this.ocxPrs = new List<OcxPr>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skipped element the reader may already stand on the next node
		boolean skipNextRead = false;
		while (true)
		{
			if ((skipNextRead && !reader.isEmptyNode()) || reader.hasNext())
			{
				skipNextRead = false;
			}
			else
				break;
			if (reader.getNodeType() == 15) // end element
				if (StringExtensions.equals(reader.getName(), name))
					break;
			if (reader.getNodeType() != 1) // element
				continue;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Each ocxPr child is appended, so repeated children are all kept, in document
					// order.
					OcxPr ocxPr = new OcxPr(reader);
					this.ocxPrs.addItem(ocxPr);
					break;
				}
				default:
				{
					reader.skipElement();
					skipNextRead = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// A value of -1 means absent, so the attribute is written only after a read or an
		// assignment has given it a value.
		if (this.persistence != -1)
			writer.writeAttribute("ax:persistence", PersistenceConverter.format(this.persistence));
		if (this.relId != null)
		{
			// Declares the "r" prefix on this element only when the writer has no prefix in scope
			// for that namespace.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeAttribute("r:id", this.relId);
		}
		// Iterates explicitly so that the iterator can be disposed in the finally block when it
		// implements IDisposable, even if writing an entry throws.
		Iterator<OcxPr> iterator = this.ocxPrs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				OcxPr item = iterator.next();
				item.writeContent("ax", writer, "ocxPr");
			}
		}
		finally
		{
			if (TypeChecker.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Creating through this factory appends to ocxPrs by way of addOcxPr.
		this.ocxPrFactory = new OcxPr.Factory()
		{
			@Override
			public OcxPr create()
			{
				return addOcxPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AddOcxPrInternal()";
			}
		};
		this.ocxPrAppender = new OcxPr.Delegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AppendOcxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData)";
			}
		};
	}

	public OcxFont()
	{
		initialize();
	}

	public OcxFont(XmlReader reader)
	{
		load(reader);
	}
}
