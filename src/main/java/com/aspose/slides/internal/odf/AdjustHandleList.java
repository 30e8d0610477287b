/*
 * Holds an ordered list of adjust handles, each a ColorChoice that pairs the tag name ahXY or
 * ahPolar with an XYAdjustHandlePath or a PolarAdjustHandlePath. Handles come in two ways.
 * readContent walks the child elements of the root and builds one entry per known tag. The
 * delegate created in initDelegates routes to addAdjustHandleInternal. writeContent emits the
 * entries in list order inside one root element, and the stored name serves both as the output tag
 * and as the key that picks the cast.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.common.TypeOperators;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AdjustHandleList extends ElementBase
{
	/**
	 * The position of a name in this table is the switch case used throughout: 0 for ahXY, 1 for
	 * ahPolar.
	 */
	private static final FormatNameTable adjustHandleNames =
		new FormatNameTable("ahXY", "ahPolar");

	public AdjustHandleList()
	{
		initialize();
	}

	public AdjustHandleList(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Builds an empty handle for the given tag name and appends it, so repeated calls add more
	 * entries rather than replacing one. Any other name, such as ahFoo, throws before the list is
	 * touched.
	 */
	private ColorChoice addAdjustHandleInternal(String value)
	{
		ColorChoice element;
		switch (adjustHandleNames.indexOf(value))
		{
			case 0:
				element = new ColorChoice("ahXY", new XYAdjustHandlePath());
				break;
			case 1:
				element = new ColorChoice("ahPolar", new PolarAdjustHandlePath());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", value));
		}
		adjustHandles.addItem(element);
		return element;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
		adjustHandles = new List<ColorChoice>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String root = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the next node, so it is not read again
			boolean skipped = false;
			while ((skipped && !reader.isEOF()) || reader.read())
			{
				// A node of type 15 whose name equals the root ends reading. A node other than
				// type 1 restarts the outer loop, which clears skipped and reads on.
				if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), root))
				{
					return;
				}
				if (reader.getNodeType() != 1)
				{
					continue nextNode;
				}
				switch (adjustHandleNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// The child constructor consumes the handle's subtree from the reader, and
						// the outer loop then reads the next node.
						adjustHandles.addItem(new ColorChoice("ahXY", new XYAdjustHandlePath(reader)));
						continue nextNode;
					case 1:
						adjustHandles.addItem(new ColorChoice("ahPolar", new PolarAdjustHandlePath(reader)));
						continue nextNode;
					default:
						// Unknown child elements are dropped with their whole subtree, so they are
						// not kept for writing.
						reader.skip();
						break;
				}
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String rootName)
	{
		writer.writeStartElement(prefix, rootName, null);
		Iterator iterator = adjustHandles.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice adjustHandle = (ColorChoice)iterator.next();
				// An entry whose name is neither table name matches no case and is left out of the
				// output without error.
				switch (adjustHandleNames.indexOf(adjustHandle.getName()))
				{
					case 0:
					((XYAdjustHandlePath)adjustHandle.getValue()).writeContent("a", writer, adjustHandle.getName());
					break;
					case 1:
					((PolarAdjustHandlePath)adjustHandle.getValue()).writeContent("a", writer, adjustHandle.getName());
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally, so this happens even if writing a handle
			// throws.
			if (TypeOperators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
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
		addAdjustHandleDelegate = new ColorChoiceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AdjustHandleListElementData.AddAdjustHandleInternal(System.String)";
			}

			@Override
			public ColorChoice invoke(String type)
			{
				return AdjustHandleList.this.addAdjustHandleInternal(type);
			}
		};
	}

	private ColorChoiceFactory addAdjustHandleDelegate;
	public final ColorChoiceFactory getAddAdjustHandleDelegate()
	{
		return addAdjustHandleDelegate;
	}

	private List<ColorChoice> adjustHandles;
	public final ColorChoice[] getAdjustHandles()
	{
		return adjustHandles.toArray(new ColorChoice[] { });
	}

	public abstract static class AdjustHandleSetter extends Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class AdjustHandleAdder extends Delegate
	{
		public abstract String getDelegateId();
		public abstract AdjustHandleList createAdjustHandle();
	}

	/** Makes the list of its owner (a custom geometry); there is room for one only. */
	public abstract static class Factory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract AdjustHandleList create();
	}
}
