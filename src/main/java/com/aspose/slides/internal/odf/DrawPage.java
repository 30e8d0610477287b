/*
 * Models a drawing page as six page-level attributes held as strings plus an ordered list of child
 * shapes, each wrapped in a ColorChoice that pairs the element's local name with its element
 * object. readContent fills the attributes through readAttributes and builds each known shape
 * child from the reader. writeContent emits the attributes and then each shape in list order,
 * choosing the concrete type to cast to from the stored name. reset creates the children list that
 * createShape and readContent both append to, so it has to exist before either runs. The factory
 * built in initDelegates lets outside code add empty shapes through createShape.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DrawPage extends ElementBase
{
	/**
	 * One table serves two roles: indices 0 to 16 are shape element local names used by
	 * createShape, readContent and writeContent, and 17 to 22 are qualified attribute names used
	 * by readAttributes. The case numbers in all four switches depend on this order.
	 */
	private static final FormatNameTable shapeNames = new FormatNameTable("rect", "line", "polyline", "polygon",
		"regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption",
		"connector", "control", "scene", "custom-shape", "presentation:use-header-name",
		"presentation:use-footer-name", "presentation:use-date-time-name",
		"presentation:presentation-page-layout-name", "style:page-layout-name", "draw:style-name");

	/**
	 * Shapes in the order they were added; each entry's name is one of table entries 0 to 16, and
	 * writeContent uses it to decide the cast.
	 */
	private List<ColorChoice> children;
	private ColorChoice.ColorChoiceFactory shapeFactory1;
	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String layoutName;
	private String pageLayoutName;
	private String styleName;

	public DrawPage()
	{
		initialize();
	}

	public DrawPage(XmlReader reader)
	{
		this.load(reader);
	}

	/**
	 * Only indices 17 to 22 are stored, matched first by the reader's name and, on a miss, by
	 * getQualifiedName. For example "draw:style-name" gives 22 and sets styleName, while a shape
	 * name such as "rect" falls to default and is ignored here.
	 */
	private void readAttributes(XmlReader xr)
	{
		String name;
		boolean matched;
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix()))
				continue;
			name = xr.getName();
			matched = true;
			switch (shapeNames.indexOf(name))
			{
				case 17:
					this.headerName = xr.getValue();
					break;
				case 18:
					this.footerName = xr.getValue();
					break;
				case 19:
					this.dateTimeName = xr.getValue();
					break;
				case 20:
					this.layoutName = xr.getValue();
					break;
				case 21:
					this.pageLayoutName = xr.getValue();
					break;
				case 22:
					this.styleName = xr.getValue();
					break;
				default:
					matched = false;
					break;
			}
			if (!matched)
			{
				name = getQualifiedName(xr);
				switch (shapeNames.indexOf(name))
				{
					case 17:
						this.headerName = xr.getValue();
						break;
					case 18:
						this.footerName = xr.getValue();
						break;
					case 19:
						this.dateTimeName = xr.getValue();
						break;
					case 20:
						this.layoutName = xr.getValue();
						break;
					case 21:
						this.pageLayoutName = xr.getValue();
						break;
					case 22:
						this.styleName = xr.getValue();
						break;
					default:
						break;
				}
			}
		}
		// Moves back from the attributes onto the element so readContent can test isEmptyElement
		// and continue reading from there.
		xr.moveToElement();

	}

	/**
	 * Builds an empty shape of the kind its local name selects, appends it to children and returns
	 * it; for example "frame" gives index 10 and an OdfDrawFrameElement. Any name outside 0 to 16,
	 * attribute names 17 to 22 included, throws before anything is added.
	 */
	private ColorChoice createShape(String name)
	{
		ColorChoice shape;

		switch (shapeNames.indexOf(name))
		{
			case 0:
				shape = new ColorChoice("rect", new RectElement());
				break;
			case 1:
				shape = new ColorChoice("line", new OdfLineElement());
				break;
			case 2:
				shape = new ColorChoice("polyline", new PolylineElement());
				break;
			case 3:
				shape = new ColorChoice("polygon", new PolygonElement());
				break;
			case 4:
				shape = new ColorChoice("regular-polygon", new RegularPolygonElement());
				break;
			case 5:
				shape = new ColorChoice("path", new PathElement());
				break;
			case 6:
				shape = new ColorChoice("circle", new CircleElement());
				break;
			case 7:
				shape = new ColorChoice("ellipse", new OdfEllipse());
				break;
			case 8:
				shape = new ColorChoice("g", new GroupShape2());
				break;
			case 9:
				shape = new ColorChoice("page-thumbnail", new PageThumbnailElement());
				break;
			case 10:
				shape = new ColorChoice("frame", new OdfDrawFrameElement());
				break;
			case 11:
				shape = new ColorChoice("measure", new MeasureElement2());
				break;
			case 12:
				shape = new ColorChoice("caption", new CaptionElement());
				break;
			case 13:
				shape = new ColorChoice("connector", new ConnectorElement2());
				break;
			case 14:
				shape = new ColorChoice("control", new ControlElement2());
				break;
			case 15:
				shape = new ColorChoice("scene", new SceneElement());
				break;
			case 16:
				shape = new ColorChoice("custom-shape", new DrawCustomShapeData());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.addItem(shape);
		return shape;
	}

	@Override
	protected void initDelegates()
	{
		// The factory calls createShape on this page, so every shape it makes is appended to this
		// page's children list.
		shapeFactory1 = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createShape(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HandoutMasterElementData.AddShapeInternal(System.String)";
			}
		};
	}

	@Override
	protected void reset()
	{
		// Replaces the list with an empty one, so any shapes held before are discarded together
		// with the old list.
		this.children = new List<ColorChoice>();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void readContent(XmlReader xr)
	{
		String elementName = xr.getLocalName();
		readAttributes(xr);
		if (xr.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 1 is an element, 15 an end element
		while ((skipped && !xr.isEOF() || xr.read())
			&& (xr.getNodeType() != 15 || !StringUtil.areEqual(xr.getLocalName(), elementName)))
		{
			// Cleared on every pass, so only a skip made in the pass just before keeps the loop
			// condition from reading again.
			skipped = false;
			if (xr.getNodeType() == 1)
			{
				String childName = xr.getLocalName();
				// Known shape children are parsed by the element constructor that takes the
				// reader, then wrapped under the same local name the table holds, which
				// writeContent later relies on.
				switch (shapeNames.indexOf(childName))
				{
					case 0:
						children.addItem(new ColorChoice("rect", new RectElement(xr)));
						break;
					case 1:
						children.addItem(new ColorChoice("line", new OdfLineElement(xr)));
						break;
					case 2:
						children.addItem(new ColorChoice("polyline", new PolylineElement(xr)));
						break;
					case 3:
						children.addItem(new ColorChoice("polygon", new PolygonElement(xr)));
						break;
					case 4:
						children.addItem(new ColorChoice("regular-polygon", new RegularPolygonElement(xr)));
						break;
					case 5:
						children.addItem(new ColorChoice("path", new PathElement(xr)));
						break;
					case 6:
						children.addItem(new ColorChoice("circle", new CircleElement(xr)));
						break;
					case 7:
						children.addItem(new ColorChoice("ellipse", new OdfEllipse(xr)));
						break;
					case 8:
						children.addItem(new ColorChoice("g", new GroupShape2(xr)));
						break;
					case 9:
						children.addItem(new ColorChoice("page-thumbnail", new PageThumbnailElement(xr)));
						break;
					case 10:
						children.addItem(new ColorChoice("frame", new OdfDrawFrameElement(xr)));
						break;
					case 11:
						children.addItem(new ColorChoice("measure", new MeasureElement2(xr)));
						break;
					case 12:
						children.addItem(new ColorChoice("caption", new CaptionElement(xr)));
						break;
					case 13:
						children.addItem(new ColorChoice("connector", new ConnectorElement2(xr)));
						break;
					case 14:
						children.addItem(new ColorChoice("control", new ControlElement2(xr)));
						break;
					case 15:
						children.addItem(new ColorChoice("scene", new SceneElement(xr)));
						break;
					case 16:
						children.addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(xr)));
						break;
					default:
						// Unrecognised children, attribute-name entries 17 to 22 included, are
						// passed over with their subtree and are not kept.
						xr.skip();
						skipped = true;
				}
			}
		}

	}

	/**
	 * Sets the value that writeContent writes as style:page-layout-name.
	 */
	public final void setPageLayoutName(String value)
	{
		this.pageLayoutName = value;
	}

	@Override
	public void writeContent(String prefix, XmlWriter xw, String name)
	{
		xw.writeStartElement(prefix, name, null);
		if (this.headerName != null)
			xw.writeAttributeString("presentation:use-header-name", this.headerName);
		if (this.footerName != null)
			xw.writeAttributeString("presentation:use-footer-name", this.footerName);
		if (this.dateTimeName != null)
			xw.writeAttributeString("presentation:use-date-time-name", this.dateTimeName);
		if (this.layoutName != null)
			xw.writeAttributeString("presentation:presentation-page-layout-name", this.layoutName);
		// Unlike the other page attributes, this one is written without a null check.
		xw.writeAttributeString("style:page-layout-name", pageLayoutName);
		if (this.styleName != null)
			xw.writeAttributeString("draw:style-name", this.styleName);
		// The iterator is released in the finally block whether or not writing a shape throws.
		Iterator iterator = this.children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice shape = (ColorChoice) iterator.next();
				String shapeName = shape.getName();
				// The stored name picks both the cast and the element name passed on; a name
				// outside 0 to 16 writes nothing for that entry.
				switch (shapeNames.indexOf(shapeName))
				{
					case 0:
						((RectElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 1:
						((OdfLineElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 2:
						((PolylineElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 3:
						((PolygonElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 4:
						((RegularPolygonElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 5:
						((PathElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 6:
						((CircleElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 7:
						((OdfEllipse) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 8:
						((GroupShape2) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 9:
						((PageThumbnailElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 10:
						((OdfDrawFrameElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 11:
						((MeasureElement2) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 12:
						((CaptionElement) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 13:
						((ConnectorElement2) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					case 14:
						((ControlElement2) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					// Scene is the only shape written with the dr3d prefix; every other kind uses
					// draw.
					case 15:
						((SceneElement) shape.getValue()).writeContent("dr3d", xw, shapeName);
						break;
					case 16:
						((DrawCustomShapeData) shape.getValue()).writeContent("draw", xw, shapeName);
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable; otherwise it is left as
			// it is.
			if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xw.writeEndElement();
	}

	public final void setStyleName(String value)
	{
		this.styleName = value;
	}

	/**
	 * Returns the factory built in initDelegates; the field stays null if that method has not run.
	 */
	public final ColorChoice.ColorChoiceFactory getShapeFactory()
	{
		return shapeFactory1;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final ColorChoice[] getShapes()
	{
		// Returns the children as an array in list order.
		return children.toArray(new ColorChoice[0]);
	}
}
