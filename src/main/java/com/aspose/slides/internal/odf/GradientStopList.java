/*
 * Keeps an ordered list of GradientStop2 entries for a gradient stop list element. readContent
 * appends one stop for each gs child in document order. createGradientStop, reached through the
 * factory from initDelegates, appends an empty stop for the caller to fill. writeContent writes
 * the stops back as a:gs children in list order. The list is assigned only in reset, so reset must
 * run before any of these.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GradientStopList extends ElementBase {
	/**
	 * Only gs is recognised; every other child is skipped.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable gsNames = new com.aspose.slides.internal.util.FormatNameTable(
		"gs");		
	
	private com.aspose.slides.Collections.Generic.List<GradientStop2> gradientStops;
	private GradientStop2.GradientStopSetter gsSetter;
	private GradientStop2.GradientStopFactory gsFactory;
	public GradientStopList()
	{
		initialize();
	}


	public GradientStopList(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		load(r);
	}

	
	/**
	 * The element carries no attributes here, so the reader stays on the element for readContent.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		/* no attributes */
	}

	/**
	 * Appends before returning, so the stop is already in the list while still empty; repeated
	 * calls keep adding stops, with no limit.
	 */
	private GradientStop2 createGradientStop()
	{
		GradientStop2 gradientStop = new GradientStop2();

		gradientStops.addItem(gradientStop);

		return gradientStop;
	}

	@Override
	protected void reset()
	{
		// Replaces the list with a new empty one, so any stops held before are dropped.
		gradientStops = new com.aspose.slides.Collections.Generic.List<GradientStop2>();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		/*
		Reading attributes
		*/
		String elementName = reader.getLocalName();
		
		readAttributes(reader);
		
		
		if (reader.isEmptyElement())
		{
			return;
		}
		
		/*
		Read sub elements
		*/
		boolean skipNode= false;
		boolean readed;
		
		// after a skip the reader already stands on the next node
		while ((skipNode && !reader.isEof()) || reader.read())
		{
			skipNode = false;
			readed = false;
			
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				break;
			}
			
			/*
			Elements
			*/
			if (!readed && reader.getNodeType() == 1)
			{
				// Stops are appended in the order their gs children appear, with no sorting by
				// position and no removal of duplicates.
				switch (gsNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						GradientStop2 elemnt = new GradientStop2(reader);
						gradientStops.addItem(elemnt);
						
						readed = true;
						break;
					}
					
				}
				if (!readed)
				{
					// Unrecognised children are skipped with their subtree, and skipNode makes the
					// loop inspect the node the skip left current.
					reader.skip();
					skipNode = true;
				}
			}
		}
	}
		
	
	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		
		/*gradient stops*/
		Iterator iterator = this.gradientStops.iterator();
		// Every stop is written with prefix a and name gs, whatever prefix the list itself uses.
		try
		{
			while (iterator.hasNext())
			{
				((GradientStop2) iterator.next()).writeContent("a", writer, "gs");
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, and does so even if a
			// write throws.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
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

		// CT_GradientStop
		gsFactory = new GradientStop2.GradientStopFactory()
		{
			
			@Override
			public GradientStop2 create()
			{
				return createGradientStop();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AddGsInternal()";
			}
		};
		// This setter only supplies a delegate id.
		gsSetter = new GradientStop2.GradientStopSetter()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AppendGsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData)";
			}
		};

	}

	public final GradientStop2.GradientStopFactory getGradientStopFactory()
	{
		return gsFactory;
	}

	/**
	 * Returns the stops as an array in list order.
	 */
	public final GradientStop2[] getGradientStops()
	{
		return this.gradientStops.toArray(new GradientStop2[0]);
	}

	public static abstract class GradientStopListSetter
		extends
			com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class GradientStopListFactory
		extends
			com.aspose.slides.ms.System.Delegate
	{
		
		public abstract GradientStopList create();

		public abstract String getDelegateId();
	}
}
