/*
 * Holds an ordered list of AdjElement entries, built from the adj child elements of an XML element
 * and written back with one dgm:adj child per entry. readContent creates each AdjElement from the
 * same reader while it sits on the child, and skips any other child. The list is created in reset,
 * and getAdjs exposes it as an array. initDelegates only builds two delegate objects, each
 * reporting a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class AdjListElement extends ElementBase 
{
	public AdjListElement()
	{
		super();
		initialize();
	}
	
	public AdjListElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		load(reader);
	}
	
	/**
	 * A single name, so index 0 identifies an adj child.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable(
		    "adj");
	
	private AdjElement.AdderDelegate addAdjDelegate;
	
	private List<AdjElement> adjs;
	
	private AdjElement.SetterDelegate appendAdjDelegate;
	
	/**
	 * The list element takes no attributes, so the reader is left on the element node for the
	 * isEmptyElement test.
	 */
	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	
	@Override
	protected void reset()
	{
		
		// Replaces the list with a new empty one, dropping any entries held before.
		adjs = new List<com.aspose.slides.internal.odf.AdjElement>();
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		String elementQName = reader.getName();
		
		parseChildren(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element leaves the reader on the following node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementQName))
			{
				return;
			}
			skipped = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			// Matching is by local name, so an adj child is accepted under any prefix. The new
			// AdjElement reads from the same reader; the loop does not set skipped and continues
			// with read() from wherever that leaves it.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					adjs.addItem(new AdjElement(reader));
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String ofsPrefix, XmlWriter writer, String elementName)
	{
		
		writer.writeStartElement(ofsPrefix, elementName, null);
		Iterator<com.aspose.slides.internal.odf.AdjElement> enumerator = adjs.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Entries are written in list order, each with the fixed prefix dgm and name adj,
				// whatever ofsPrefix the list itself was given.
				enumerator.next().writeContent("dgm", writer, "adj");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does this even when writing an entry throws.
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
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
		
		addAdjDelegate = new AdjElement.AdderDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AddAdjInternal()";}
		};
		appendAdjDelegate = new AdjElement.SetterDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AppendAdjInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjElementData)";}
		};
	}
	
	public final AdjElement[] getAdjs()
	{
		// Returns the entries as an array in list order; an empty list gives an empty array.
		return adjs.toArray(new AdjElement[] {});
	}
	
	public static abstract class SetterDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
	public static abstract class AdderDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
}
