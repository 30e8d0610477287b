/*
 * Holds an ordered list of line-property entries and reads and writes them as a container of ln
 * children. readContent parses each ln child into a LineProperties in document order and skips any
 * other element with its subtree. writeContent emits the container under the caller's prefix and
 * each entry as a:ln in list order. Entries can also be appended empty through the factory built
 * in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class LineStyleList extends ElementBase
{
	/**
	 * A one-name table, so index 0 is ln and every other name takes the default branch.
	 */
	private static final FormatNameTable lnName =
			new FormatNameTable("ln");

	private List<LineProperties> lines;
	private LineProperties.LinePropertiesAppender appender;
	private LineProperties.Factory factory;

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Appends a new, empty line at the end of the list and returns it for the caller to fill. Any
	 * number of lines may be added.
	 */
	private LineProperties addLn()
	{
		LineProperties ln = new LineProperties();
		lines.addItem(ln);
		return ln;
	}

	public LineStyleList()
	{
		initialize();
	}

	public LineStyleList(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
		// Starts with an empty list, so with no ln children getLines yields an empty array.
		lines = new List<LineProperties>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		boolean skipContent = false;
		// Saved before the loop so that only this element's own end tag stops it.
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		do
		{
			// after a skip the reader already stands on the next node
			if (!(skipContent && !reader.isEOF() || reader.read()))
				return;

			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), name))
				return;

			skipContent = false;

			// node type 1: element
			if (reader.getNodeType() != 1)
				continue;

			switch (lnName.indexOf(reader.getLocalName()))
			{
				case 0:
					LineProperties ln = new LineProperties(reader);
					lines.addItem(ln);
					break;
				default:
					reader.skip();
					skipContent = true;
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		Iterator iterator = lines.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((LineProperties) iterator.next()).writeContent("a", writer, "ln");
			}
		}
		finally
		{
			// The iterator is disposed in finally, and only when it implements IDisposable; this
			// also runs when writing a line throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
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
		factory = new LineProperties.Factory() {
			@Override
			public LineProperties create() {
				return addLn();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AddLnInternal()";
			}
		};

		appender = new LineProperties.LinePropertiesAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AppendLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
			}
		};

	}

	public final LineProperties.Factory getLnFactory()
	{
		return factory;
	}

	public final LineProperties[] getLines()
	{
		return lines.toArray(new LineProperties[]{});
	}

}
