/*
 * Holds the sketch style of a line: an optional geometry choice (custom or preset), an optional
 * type, an unsigned seed, a sketch-detail attribute and an extension list. readContent fills these
 * from the sd attribute and the child elements, and writeContent writes them back in a fixed
 * order. The seed and sd are omitted while they still hold the 4294967295 that reset gives them.
 * initDelegates builds factory objects whose callbacks create a child and store it, throwing if
 * one is already present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory;
import com.aspose.slides.internal.odf.ExtLstHolder.ExtLstFactory;
import com.aspose.slides.internal.odf.ExtLstHolder.ExtLstSetter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class LineSketchStyleProps extends ElementBase
{


	/**
	 * One table serves elements, attributes and geometry names: 0 and 1 are the geometry choices,
	 * 2 is type, 3 is seed, 4 is extLst and 5 is the sd attribute, so each lookup site handles
	 * only its own cases.
	 */
	private static final FormatNameTable geometryNames = new FormatNameTable("custGeom",
		"prstGeom",
		"type",
		"seed",
		"extLst",
		"sd");
	/**
	 * After reset this holds 4294967295, which writeContent treats as not set and leaves out.
	 */
	private long seed;
	private ExtLst extLst;
	private long sketchDetail;
	private ColorChoice geometry;
	private LineSketchTypeProps type;
	private ColorChoiceFactory geometryFactory;
	private LineSketchTypeProps.Factory typeFactory;
	private LineSketchTypeProps.Handler typeSetter;
	private ExtLstFactory extLstFactory;
	private ExtLstSetter extLstSetter;

	/**
	 * Example: createGeometry("seed") throws "Wrong element" although "seed" is in the table,
	 * because only indexes 0 and 1 build a geometry; a second call after a successful one throws
	 * before the lookup.
	 */
	private ColorChoice createGeometry(String name)
	{
		if (this.geometry != null)
		{
			throw new Exception("Geometry already is initialized.");
		}
		switch (geometryNames.indexOf(name))
		{
			case 0:
			{
				this.geometry = new ColorChoice("custGeom", new CustomGeometry());
				break;
			}
			case 1:
			{
				this.geometry = new ColorChoice("prstGeom", new PresetGeometry2D());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return this.geometry;
	}

	private void setExtLst(ExtLstHolder value)
	{
		this.extLst = (ExtLst)value;
	}

	private ExtLstHolder createExtLst()
	{
		if (this.extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		this.extLst = new ExtLst();
		return this.extLst;
	}

	private LineSketchTypeProps createType()
	{
		if (this.type != null)
		{
			throw new Exception("Only one <type> element can be added.");
		}
		this.type = new LineSketchTypeProps();
		return this.type;
	}

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are passed over; each other attribute is looked up first by local
		// name and then by the name from getQualifiedName, so sd is taken in either form.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}
			boolean handled = false;
			switch (geometryNames.indexOf(reader.getAttributeLocalName()))
			{
				case 5:
				{
					handled = true;
					// stored as an unsigned 32-bit value
					this.sketchDetail = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;
				}
				default:
					break;
			}
			if (handled)
			{
				continue;
			}
			switch (geometryNames.indexOf(getQualifiedName(reader)))
			{
				case 5:
				{
					this.sketchDetail = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;
				}
			}
		}
		// Returns the reader from the attributes to the element node, so readContent's
		// isEmptyElement check and child loop start from the element.
		reader.moveToElement();
	}

	public final ColorChoice getGeometry()
	{
		return geometry;
	}

	public final LineSketchTypeProps getType()
	{
		return type;
	}

	@Override
	protected void reset()
	{
		this.sketchDetail = 4294967295L;
		this.seed = 4294967295L;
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
			// Children set their fields directly, so a repeated child replaces the earlier one;
			// only the factory paths throw on duplicates.
			switch (geometryNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					this.geometry = new ColorChoice("custGeom", new CustomGeometry(reader));
					break;
				}
				case 1:
				{
					this.geometry = new ColorChoice("prstGeom", new PresetGeometry2D(reader));
					break;
				}
				case 2:
				{
					this.type = new LineSketchTypeProps(reader);
					break;
				}
				case 3:
				{
					// moves on to the element's text content
					reader.hasNext();
					this.seed = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;
				}
				case 4:
				{
					this.extLst = new ExtLst(reader);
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
		// Always uses the "ask" prefix whatever prefix is passed; "a" is declared when missing
		// because geometry children are written with that prefix.
		writer.writeStartElement("ask", elementName, "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		// Example: sd="3" on read gives sketchDetail 3, which is written back as sd="3"; left at
		// 4294967295 the attribute is not written.
		if ((this.sketchDetail & 0xffffffffL) != 4294967295L)
			writer.writeAttribute("sd", XmlConvert.fromUInt32(this.sketchDetail));
		if (this.geometry != null)
		{
			// The stored choice name selects the concrete type to cast the value to; a name other
			// than custGeom or prstGeom writes nothing.
			switch (geometryNames.indexOf(this.geometry.getName()))
			{
				case 0:
				{
					((CustomGeometry)this.geometry.getValue()).writeContent("a", writer, this.geometry.getName());
					break;
				}
				case 1:
				{
					((PresetGeometry2D)this.geometry.getValue()).writeContent("a", writer, this.geometry.getName());
					break;
				}
			}
		}
		if (this.type != null)
			this.type.writeContent("ask", writer, "type");
		// Written as a text element after geometry and type and before extLst, which fixes the
		// child order in the output.
		if ((this.seed & 0xffffffffL) != 4294967295L)
			writeTextElement("ask", writer, "seed", XmlConvert.fromUInt32(this.seed), false);
		if (this.extLst != null)
			this.extLst.writeContent("ask", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Forwards to createGeometry, so it fills the same field that getGeometry returns and
		// throws on a second geometry or an unknown name.
		this.geometryFactory = new ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createGeometry(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddGeometryInternal(System.String)";
			}
		};
		this.typeFactory = new LineSketchTypeProps.Factory()
		{
			@Override
			public LineSketchTypeProps create()
			{
				return createType();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddTypeInternal()";
			}
		};
		this.typeSetter = new LineSketchTypeProps.Handler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchTypePropertiesElementData)";
			}
		};
		this.extLstFactory = new ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddExtLstInternal()";
			}
		};
		// Replaces extLst with the given holder, without the duplicate check that createExtLst
		// applies.
		this.extLstSetter = new ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final LineSketchTypeProps.Factory getTypeFactory()
	{
		return typeFactory;
	}

	public final ColorChoiceFactory getGeometryFactory()
	{
		return geometryFactory;
	}

	public LineSketchStyleProps()
	{
		initialize();
	}

	public LineSketchStyleProps(XmlReader reader)
	{
		load(reader);
	}

	public final long getSketchDetail()
	{
		return sketchDetail;
	}

	/**
	 * Stores the value as given; passing 4294967295 makes writeContent omit sd.
	 */
	public final void setSketchDetail(long value)
	{
		sketchDetail = value;
	}
}
