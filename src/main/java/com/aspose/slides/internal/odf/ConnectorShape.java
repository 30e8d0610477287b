/*
 * Reads and writes a connector shape element: the `macro` and `fPublished` attributes, non-visual
 * properties, shape properties and an optional style. `readContent` reads attributes first, then
 * takes child elements in any order, skipping unknown ones. `writeContent` emits the attributes
 * and then the children in a fixed order. `createStyle`, exposed through `styleAdder`, lets an
 * instance built in code gain exactly one style.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorShape extends ShapeElementBase
{
	/**
	 * Indices 0 to 2 name child elements and indices 3 and 4 name attributes; each read method
	 * switches on its own range.
	 */
	private static final FormatNameTable tokens = new FormatNameTable("nvCxnSpPr", "spPr", "style", "macro", "fPublished");
	private ShapeStyle.Setter styleSetter;
	private String macro;
	private ConnectorNonVisualParser nonVisualProps;
	private boolean published;
	private ShapeProperties shapeProps;
	private ShapeStyle style;
	private ShapeStyle.Factory styleAdder;
	public ConnectorShape()
	{
		initialize();
	}
	public ConnectorShape(XmlReader reader)
	{
		load(reader);
	}
	/**
	 * A second call throws, while `readContent` simply replaces an existing style.
	 */
	private ShapeStyle createStyle()
	{
		if (style != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		}
		style = new ShapeStyle();
		return style;
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}
			boolean handled = true;
			// Matching is tried by local name first. An attribute such as `spPr` hits index 1,
			// which has no attribute case, misses again on the retry below, and is ignored.
			switch (tokens.indexOf(reader.getAttributeLocalName()))
			{
				case 3:
				{
					macro = reader.getAttributeValue();
					break;
				}
				case 4:
				{
					published = XmlConverter.toBoolean(reader.getAttributeValue());
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			if (!handled)
			{
				// retry with the attribute name resolved by the base class
				String attrName = getQualifiedName(reader);
				switch (tokens.indexOf(attrName))
				{
					case 3:
					{
						macro = reader.getAttributeValue();
						break;
					}
					case 4:
					{
						published = XmlConverter.toBoolean(reader.getAttributeValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, so the empty check and
		// the child walk start at the right node.
		reader.moveToElement();
	}
	@Override
	public ShapeStyle.Factory getStyleAdder()
	{
		return styleAdder;
	}
	@Override
	protected void reset()
	{
		// Gives `published` its default of false, which `readAttributes` overwrites only when
		// `fPublished` is present.
		published = false;
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextRead = false;
		// A skipped unknown child leaves the reader on the following node, so `nextRead` tests
		// that node instead of moving past it.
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
					nonVisualProps = new ConnectorNonVisualParser(reader);
					break;
				}
				case 1:
				{
					shapeProps = new ShapeProperties(reader);
					break;
				}
				case 2:
				{
					style = new ShapeStyle(reader);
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
		if (macro != null)
		{
			writer.writeAttributeString("macro", macro);
		}
		// The flag is written only when true, so false travels by omission and matches the default
		// from `reset`.
		if (published)
		{
			writer.writeAttributeString("fPublished", published ? "1" : "0");
		}
		// Both are always written, so nonVisualProps and shapeProps must be non-null here. The
		// children take the shape's own prefix: cdr in a chart drawing, p on a slide.
		nonVisualProps.writeContent(renderNs, writer, "nvCxnSpPr");
		shapeProps.writeContent(renderNs, writer, "spPr");
		// The optional style follows `spPr`, giving the fixed output order `nvCxnSpPr`, `spPr`,
		// `style`.
		if (style != null)
		{
			style.writeContent(renderNs, writer, "style");
		}
		writer.writeEndElement();
	}
	@Override
	protected void createChildren()
	{
		nonVisualProps = new ConnectorNonVisualParser();
		shapeProps = new ShapeProperties();
	}
	@Override
	protected void initDelegates()
	{
		styleAdder = new ShapeStyle.Factory()
		{
			@Override
			public ShapeStyle create()
			{
				return createStyle();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.AddStyleInternal()";
			}
		};
		styleSetter = new ShapeStyle.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
	}
	@Override
	public ConnectorNonVisualParser getNonVisualProps()
	{
		return nonVisualProps;
	}
	@Override
	public ShapeProperties getShapeProps()
	{
		return shapeProps;
	}
	@Override
	public ShapeStyle getStyle()
	{
		return style;
	}
}
