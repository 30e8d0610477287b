/*
 * Holds a line sketch type as one choice among four named children, each backed by a
 * LineSketchProps and told apart only by its stored name. readContent takes the choice from the
 * children, and writeContent writes the chosen child back under that name. The factory from
 * initDelegates lets a caller create the choice by name, once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;

public class LineSketchTypeProps extends ElementBase
{


	public abstract static class Handler extends DelegateBase
	{
		public abstract String getDelegateId();
	}

	public abstract static class Factory extends DelegateBase
	{
		public abstract LineSketchTypeProps create();
		public abstract String getDelegateId();
	}

	/**
	 * Positions 0 to 3 are the four choices; readContent, createLineSketch and writeContent all
	 * map names through this table.
	 */
	private static final FormatNameTable typeNames = new FormatNameTable("lineSketchNone",
		"lineSketchCurved",
		"lineSketchFreehand",
		"lineSketchScribble");
	private ColorChoice lineSketch;
	private ColorChoiceFactory geometryFactory;

	/**
	 * Example: createLineSketch("lineSketchCurved") stores a choice named lineSketchCurved holding
	 * an empty LineSketchProps; a second call throws, and so does any name outside the table.
	 */
	private ColorChoice createLineSketch(String name)
	{
		if (this.lineSketch != null)
		{
			throw new Exception("LineSketchType already is initialized.");
		}
		switch (typeNames.indexOf(name))
		{
			case 0:
			{
				this.lineSketch = new ColorChoice("lineSketchNone", new LineSketchProps());
				break;
			}
			case 1:
			{
				this.lineSketch = new ColorChoice("lineSketchCurved", new LineSketchProps());
				break;
			}
			case 2:
			{
				this.lineSketch = new ColorChoice("lineSketchFreehand", new LineSketchProps());
				break;
			}
			case 3:
			{
				this.lineSketch = new ColorChoice("lineSketchScribble", new LineSketchProps());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return this.lineSketch;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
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
			// While reading, a repeated choice element replaces the earlier one, and unknown
			// children are skipped.
			switch (typeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					this.lineSketch = new ColorChoice("lineSketchNone", new LineSketchProps(reader));
					break;
				}
				case 1:
				{
					this.lineSketch = new ColorChoice("lineSketchCurved", new LineSketchProps(reader));
					break;
				}
				case 2:
				{
					this.lineSketch = new ColorChoice("lineSketchFreehand", new LineSketchProps(reader));
					break;
				}
				case 3:
				{
					this.lineSketch = new ColorChoice("lineSketchScribble", new LineSketchProps(reader));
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
		// Opens the element with the given prefix and no namespace, while the chosen child is
		// always written with the "ask" prefix.
		writer.writeStartElement(prefix, elementName, null);
		if (this.lineSketch != null)
		{
			// All four names share one branch because each value is a LineSketchProps; the name
			// alone decides the child element's tag.
			switch (typeNames.indexOf(this.lineSketch.getName()))
			{
				case 0:
				case 1:
				case 2:
				case 3:
				{
					((LineSketchProps)this.lineSketch.getValue()).writeContent("ask", writer, this.lineSketch.getName());
					break;
				}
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
		// Forwards to createLineSketch, so it fills the same lineSketch field that getLineSketch
		// returns.
		this.geometryFactory = new ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createLineSketch(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchTypePropertiesElementData.AddLineSketchTypeInternal(System.String)";
			}
		};
	}

	public final ColorChoiceFactory getGeometryFactory()
	{
		return geometryFactory;
	}

	public final ColorChoice getLineSketch()
	{
		return lineSketch;
	}

	public LineSketchTypeProps()
	{
		initialize();
	}

	public LineSketchTypeProps(XmlReader reader)
	{
		load(reader);
	}
}
