/*
 * Reads and writes a chart-drawing anchor that has a start point (`from`), an extent (`ext`) and
 * at most one shape of five possible kinds. Loading walks the child elements and picks a handler
 * through the token table, skipping unknown children. The shape is stored in a `ColorChoice` that
 * pairs the element name with the parsed object. On write that name picks the concrete type to
 * cast to. `createShape`, reached through the `shapeAdder` delegate, adds the shape to an instance
 * built empty in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AbsSizeAnchor extends ElementBase
{
	/**
	 * The token order drives every switch below: indices 0 and 1 are the position children, and 2
	 * through 6 are the five shape kinds.
	 */
	private static final FormatNameTable tokens = new FormatNameTable("from", "ext", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");
	private Point2D from;
	/**
	 * Holds the single shape with its element name, and stays null until a shape child is read or
	 * created.
	 */
	private ColorChoice shape;
	private ExtentElement ext;
	private ColorChoiceFactory shapeAdder;
	public AbsSizeAnchor()
	{
		initialize();
	}
	public AbsSizeAnchor(XmlReader reader)
	{
		load(reader);
	}
	/**
	 * Builds an empty shape of the named kind. Only names at indices 2 to 6 succeed:
	 * `createShape("pic")` yields a `Picture`, while `createShape("from")` hits index 0, falls to
	 * default and throws.
	 */
	private ColorChoice createShape(String choiceName)
	{
		// A second shape is refused instead of replacing the first.
		if (shape != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Shape already is initialized.");
		}
		ColorChoice result;
		switch (tokens.indexOf(choiceName))
		{
			case 2:
			{
				result = new ColorChoice("sp", new ShapeParser());
				break;
			}
			case 3:
			{
				result = new ColorChoice("grpSp", new GroupShape());
				break;
			}
			case 4:
			{
				result = new ColorChoice("graphicFrame", new GraphicFrame());
				break;
			}
			case 5:
			{
				result = new ColorChoice("cxnSp", new ConnectorShape());
				break;
			}
			case 6:
			{
				result = new ColorChoice("pic", new Picture());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatValues("Wrong element: ", choiceName));
			}
		}
		shape = result;
		return shape;
	}
	private void readPrefix(XmlReader reader)
	{
	}
	@Override
	protected void reset()
	{
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readPrefix(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextRead = false;
		// After `skip` the reader already stands on the next node, so `nextRead` makes the loop
		// examine that node instead of advancing again, unless it is an end tag.
		while ((nextRead && !reader.isEndOfElement()) || reader.moveToNext())
		{
			nextRead = false;
			// node type 15 is an end element, 1 an element
			if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elemName))
			{
				break;
			}
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			switch (tokens.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					from = new Point2D(reader);
					break;
				}
				case 1:
				{
					ext = new ExtentElement(reader);
					break;
				}
				case 2:
				{
					// Unlike `createShape`, a later shape child here silently replaces an earlier
					// one.
					shape = new ColorChoice("sp", new ShapeParser(reader));
					break;
				}
				case 3:
				{
					shape = new ColorChoice("grpSp", new GroupShape(reader));
					break;
				}
				case 4:
				{
					shape = new ColorChoice("graphicFrame", new GraphicFrame(reader));
					break;
				}
				case 5:
				{
					shape = new ColorChoice("cxnSp", new ConnectorShape(reader));
					break;
				}
				case 6:
				{
					shape = new ColorChoice("pic", new Picture(reader));
					break;
				}
				default:
				{
					reader.skip();
					nextRead = true;
					break;
				}
			}
		}
	}
	@Override
	public void writeContent(String renderNs, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(renderNs, elementName, null);
		// `from` and `ext` are always written with the `cdr` prefix whatever `renderNs` is, so
		// both must be set; `createChildren` supplies empty ones.
		from.writeContent("cdr", writer, "from");
		ext.writeContent("cdr", writer, "ext");
		if (shape != null)
		{
			// The name stored beside the shape selects the concrete class to cast to before
			// writing.
			switch (tokens.indexOf(shape.getName()))
			{
				case 2:
				{
					((ShapeParser)shape.getValue()).writeContent("cdr", writer, shape.getName());
					break;
				}
				case 3:
				{
					((GroupShape)shape.getValue()).writeContent("cdr", writer, shape.getName());
					break;
				}
				case 4:
				{
					((GraphicFrame)shape.getValue()).writeContent("cdr", writer, shape.getName());
					break;
				}
				case 5:
				{
					((ConnectorShape)shape.getValue()).writeContent("cdr", writer, shape.getName());
					break;
				}
				case 6:
				{
					((Picture)shape.getValue()).writeContent("cdr", writer, shape.getName());
					break;
				}
			}
		}
		writer.writeEndElement();
	}
	@Override
	protected void createChildren()
	{
		from = new Point2D();
		ext = new ExtentElement();
	}
	@Override
	protected void initDelegates()
	{
		shapeAdder = new ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String choiceName)
			{
				return createShape(choiceName);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_AbsSizeAnchorElementData.AddShapeInternal(System.String)";
			}
		};
	}
	public final ColorChoice getShape()
	{
		return shape;
	}
}
