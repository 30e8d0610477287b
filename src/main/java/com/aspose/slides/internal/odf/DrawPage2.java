/*
 * Models one ODF draw page: it reads the page's attributes and child elements from an XmlReader
 * into fields and writes them back as XML. A single lookup table, elementNames, turns names into
 * indices: 0 is forms, 1 to 17 are shapes, 18 to 29 are animation elements, 30 is notes, 31 is
 * annotation and 32 to 40 are prefixed attribute names. readAttributes, readContent, createShape,
 * createAnimation and writeContent all switch on those same indices. reset() must create the shape
 * and annotation lists before readContent or the shape factory adds to them. writeContent always
 * emits children in a fixed order: forms, shapes, animation, notes, then annotations.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;

public class DrawPage2 extends ElementBase
{
	/**
	 * The position of each name is its meaning in every switch below, so inserting or reordering
	 * entries shifts all cases; for example "rect" is 1, "seq" is 26 and "draw:name" is 35.
	 * Entries 32 to 40 keep their prefixes because they are matched against qualified attribute
	 * names, while child elements are matched by local name only.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable
	(
		"forms","rect","line","polyline","polygon","regular-polygon","path","circle","ellipse","g","page-thumbnail","frame","measure","caption","connector","control","scene","custom-shape","animations","animate","set","animateMotion","animateColor","animateTransform","transitionFilter","par","seq","iterate","audio","command","notes","annotation","presentation:use-header-name","presentation:use-footer-name","presentation:use-date-time-name","draw:name","draw:style-name","draw:master-page-name","presentation:presentation-page-layout-name","draw:id","draw:nav-order"
	);

	/**
	 * Page attributes, each null until read or set; writeContent skips a null one, except
	 * masterPageName, which it writes without a check.
	 */
	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String drawName;
	private String styleName;
	private String pageLayoutName;
	private String masterPageName;
	private String navOrder;
	private String drawId;
	/**
	 * Holds only the last forms child read; an earlier one is replaced.
	 */
	private FormsElement formsElement;
	/**
	 * Shapes in document order; each entry's name is its table entry, which writeContent uses to
	 * pick the cast and namespace.
	 */
	private List<NamedValue> shapes;
	/**
	 * A single animation slot: readContent overwrites it on each animation child, while
	 * createAnimation refuses to fill it twice.
	 */
	private NamedValue animation;
	private PageShapes notes;
	/**
	 * Annotations in the order they were read, written back in that order.
	 */
	private List<AnnotationElement> annotations;

	/**
	 * Built in initDelegates; these two only report a delegate id string and carry no call of
	 * their own here.
	 */
	private FormsElement.FormsHandler setFormsDelegate;
	private FormsElement.FormsFactory addFormsDelegate;

	/**
	 * Returns null until initDelegates has run; it returns the same object as
	 * getShapeFactoryDelegate.
	 */
	public final NamedValue.CreateNamedValueDelegate getShapeFactory()
	{
		return shapeFactory;
	}

	/**
	 * invoke goes to createShape, so each call appends a new shape to the shapes list.
	 */
	private NamedValue.CreateNamedValueDelegate shapeFactory;
	/**
	 * invoke goes to createAnimation and so throws once the animation slot is filled.
	 */
	private NamedValue.CreateNamedValueDelegate animationFactory;
	private PageShapes.ShapeDelegate addNotesDelegate;
	private PageShapes.FormsDelegate setNotesDelegate;
	private AnnotationElement.AnnotationChildFactory addAnnotationDelegate;
	private AnnotationElement.AnnotationChildAppender appendAnnotationDelegate;

	public DrawPage2()
	{
		initialize();
	}

	public DrawPage2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.load(reader);
	}

	/**
	 * Walks every attribute, ignoring namespace declarations, and stores the nine known ones; any
	 * attribute that matches neither lookup is dropped without an error.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations such as xmlns:draw are not page data and would never match
			// the table.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Set to false when the name as written, such as a nonstandard prefix, is not in the
			// table, which triggers the second lookup.
			boolean ok = true;
			switch (elementNames.indexOf(reader.getName()))
			{
				case 32:
					headerName = reader.getValue();
					break;
				case 33:
					footerName = reader.getValue();
					break;
				case 34:
					dateTimeName = reader.getValue();
					break;
				case 35:
					drawName = reader.getValue();
					break;
				case 36:
					styleName = reader.getValue();
					break;
				case 37:
					masterPageName = reader.getValue();
					break;
				case 38:
					pageLayoutName = reader.getValue();
					break;
				case 39:
					drawId = reader.getValue();
					break;
				case 40:
					navOrder = reader.getValue();
					break;
				default:
					ok = false;
					break;
			}

			if (!ok)
			{
				// Retry with the attribute name under its standard prefix
				String attributeName = getQualifiedName(reader);
				switch (elementNames.indexOf(attributeName))
				{
					case 32:
						headerName = reader.getValue();
						break;
					case 33:
						footerName = reader.getValue();
						break;
					case 34:
						dateTimeName = reader.getValue();
						break;
					case 35:
						drawName = reader.getValue();
						break;
					case 36:
						styleName = reader.getValue();
						break;
					case 37:
						masterPageName = reader.getValue();
						break;
					case 38:
						pageLayoutName = reader.getValue();
						break;
					case 39:
						drawId = reader.getValue();
						break;
					case 40:
						navOrder = reader.getValue();
						break;
				}
			}
		}

		// Returns the cursor from the last attribute to the element itself, which readContent
		// needs for its isEmptyElement check and its read loop.
		reader.moveToElement();
	}

	/**
	 * Fills the single animation slot with a new empty element chosen by name, for example "seq"
	 * gives index 26 and a SeqElement, and returns it. A second call throws before looking at the
	 * name, and a name outside 18 to 29 throws "Wrong element".
	 */
	private NamedValue createAnimation(String elementName)
	{
		if (animation != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Animation already is initialized.");
		}

		NamedValue namedValue;
		switch (elementNames.indexOf(elementName))
		{
			case 18:
				namedValue = new NamedValue("animations", new AnimationsElement());
				break;
			case 19:
				namedValue = new NamedValue("animate", new AnimateElement());
				break;
			case 20:
				namedValue = new NamedValue("set", new SetElement());
				break;
			case 21:
				namedValue = new NamedValue("animateMotion", new AnimateMotionElement());
				break;
			case 22:
				namedValue = new NamedValue("animateColor", new AnimateColorElement());
				break;
			case 23:
				// "animateTransform" is held as an AnimationBehavior, and writeContent casts it
				// back to that same type.
				namedValue = new NamedValue("animateTransform", new AnimationBehavior());
				break;
			case 24:
				namedValue = new NamedValue("transitionFilter", new TransitionFilterElement());
				break;
			case 25:
				namedValue = new NamedValue("par", new ParAnimation());
				break;
			case 26:
				namedValue = new NamedValue("seq", new SeqElement());
				break;
			case 27:
				namedValue = new NamedValue("iterate", new IterateElement());
				break;
			case 28:
				namedValue = new NamedValue("audio", new AudioElement());
				break;
			case 29:
				namedValue = new NamedValue("command", new CommandElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementName));
		}

		return (animation = namedValue);
	}

	/**
	 * Builds an empty shape for a name at indices 1 to 17, appends it to shapes and returns it.
	 * "forms", animation names and attribute names fall into the default and throw, and shapes
	 * must already exist through reset().
	 */
	private NamedValue createShape(String elementName)
	{
		NamedValue namedValue;
		switch (elementNames.indexOf(elementName))
		{
			case 1:
				namedValue = new NamedValue("rect", new RectElement());
				break;
			case 2:
				namedValue = new NamedValue("line", new OdfLineElement());
				break;
			case 3:
				namedValue = new NamedValue("polyline", new PolylineElement());
				break;
			case 4:
				namedValue = new NamedValue("polygon", new PolygonElement());
				break;
			case 5:
				namedValue = new NamedValue("regular-polygon", new RegularPolygonElement());
				break;
			case 6:
				namedValue = new NamedValue("path", new PathElement());
				break;
			case 7:
				namedValue = new NamedValue("circle", new CircleElement());
				break;
			case 8:
				namedValue = new NamedValue("ellipse", new OdfEllipse());
				break;
			case 9:
				namedValue = new NamedValue("g", new GroupShape2());
				break;
			case 10:
				namedValue = new NamedValue("page-thumbnail", new PageThumbnailElement());
				break;
			case 11:
				namedValue = new NamedValue("frame", new OdfDrawFrameElement());
				break;
			case 12:
				namedValue = new NamedValue("measure", new MeasureElement2());
				break;
			case 13:
				namedValue = new NamedValue("caption", new CaptionElement());
				break;
			case 14:
				namedValue = new NamedValue("connector", new ConnectorElement2());
				break;
			case 15:
				namedValue = new NamedValue("control", new ControlElement2());
				break;
			case 16:
				namedValue = new NamedValue("scene", new SceneElement());
				break;
			case 17:
				namedValue = new NamedValue("custom-shape", new DrawCustomShapeData());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementName));
		}

		shapes.addItem(namedValue);
		return namedValue;
	}


	public final String getName()
	{
		return drawName;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final String getMasterPageName()
	{
		return masterPageName;
	}

	/**
	 * Replaces both lists with new empty ones; the attribute fields, forms, notes and animation
	 * are not cleared here.
	 */
	@Override
	protected void reset()
	{
		shapes = new List<NamedValue>();
		annotations = new List<AnnotationElement>();
	}

	/**
	 * Reads the page's attributes, then each child element until the end tag of the page,
	 * dispatching on the child's local name.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		// Taken before readAttributes moves the cursor, so the loop can recognise the matching end
		// tag.
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);

		// A self-closing page has no children and no end tag to wait for.
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so read() is not called then
		boolean skipped = false;
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			skipped = false;

			// Node type 15 is an end element; only the one whose local name equals the page's ends
			// the loop.
			if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.equals(xmlReader.getLocalName(), elementName))
			{
				break;
			}

			// Node type 1 is an element; text, whitespace and comments between children are passed
			// over.
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}

			Integer localNameInt = elementNames.indexOf(xmlReader.getLocalName());

			switch (localNameInt.intValue())
			{
				// Each child's constructor receives the reader and reads that child's own content
				// from it.
				case 0:
					formsElement = new FormsElement(xmlReader);
					continue;
				case 1:
					shapes.addItem(new NamedValue("rect", new RectElement(xmlReader)));
					continue;
				case 2:
					shapes.addItem(new NamedValue("line", new OdfLineElement(xmlReader)));
					continue;
				case 3:
					shapes.addItem(new NamedValue("polyline", new PolylineElement(xmlReader)));
					continue;
				case 4:
					shapes.addItem(new NamedValue("polygon", new PolygonElement(xmlReader)));
					continue;
				case 5:
					shapes.addItem(new NamedValue("regular-polygon", new RegularPolygonElement(xmlReader)));
					continue;
				case 6:
					shapes.addItem(new NamedValue("path", new PathElement(xmlReader)));
					continue;
				case 7:
					shapes.addItem(new NamedValue("circle", new CircleElement(xmlReader)));
					continue;
				case 8:
					shapes.addItem(new NamedValue("ellipse", new OdfEllipse(xmlReader)));
					continue;
				case 9:
					shapes.addItem(new NamedValue("g", new GroupShape2(xmlReader)));
					continue;
				case 10:
					shapes.addItem(new NamedValue("page-thumbnail", new PageThumbnailElement(xmlReader)));
					continue;
				case 11:
					shapes.addItem(new NamedValue("frame", new OdfDrawFrameElement(xmlReader)));
					continue;
				case 12:
					shapes.addItem(new NamedValue("measure", new MeasureElement2(xmlReader)));
					continue;
				case 13:
					shapes.addItem(new NamedValue("caption", new CaptionElement(xmlReader)));
					continue;
				case 14:
					shapes.addItem(new NamedValue("connector", new ConnectorElement2(xmlReader)));
					continue;
				case 15:
					shapes.addItem(new NamedValue("control", new ControlElement2(xmlReader)));
					continue;
				case 16:
					shapes.addItem(new NamedValue("scene", new SceneElement(xmlReader)));
					continue;
				case 17:
					shapes.addItem(new NamedValue("custom-shape", new DrawCustomShapeData(xmlReader)));
					continue;
				case 18:
					// Any animation child overwrites the slot, so with several top-level animation
					// elements only the last survives.
					animation = new NamedValue("animations", new AnimationsElement(xmlReader));
					continue;
				case 19:
					animation = new NamedValue("animate", new AnimateElement(xmlReader));
					continue;
				case 20:
					animation = new NamedValue("set", new SetElement(xmlReader));
					continue;
				case 21:
					animation = new NamedValue("animateMotion", new AnimateMotionElement(xmlReader));
					continue;
				case 22:
					animation = new NamedValue("animateColor", new AnimateColorElement(xmlReader));
					continue;
				case 23:
					animation = new NamedValue("animateTransform", new AnimationBehavior(xmlReader));
					continue;
				case 24:
					animation = new NamedValue("transitionFilter", new TransitionFilterElement(xmlReader));
					continue;
				case 25:
					animation = new NamedValue("par", new ParAnimation(xmlReader));
					continue;
				case 26:
					animation = new NamedValue("seq", new SeqElement(xmlReader));
					continue;
				case 27:
					animation = new NamedValue("iterate", new IterateElement(xmlReader));
					continue;
				case 28:
					animation = new NamedValue("audio", new AudioElement(xmlReader));
					continue;
				case 29:
					animation = new NamedValue("command", new CommandElement(xmlReader));
					continue;
				case 30:
					notes = new PageShapes(xmlReader);
					continue;
				case 31:
					annotations.addItem(new AnnotationElement(xmlReader));
					continue;
				// Unknown children, and names at indices 32 to 40, are skipped whole with their
				// subtrees, leaving the cursor on the next node, which the loop then examines
				// without another read().
				default:
					xmlReader.skip();
					skipped = true;
					continue;
			}
		}
	}

	public final void setName(String name)
	{
		drawName = name;
	}

	/**
	 * Writes the start tag, the attributes in a fixed order, then the children in the fixed order
	 * forms, shapes, animation, notes, annotations, and closes the element; the input order of
	 * children is not kept across types.
	 */
	@Override
	public void writeContent(String elementNamespace, com.aspose.slides.internal.xml.XmlWriter xmlWriter, String elementName)
	{
		xmlWriter.writeStartElement(elementNamespace, elementName, null);
		if (headerName != null)
		{
			xmlWriter.writeAttribute("presentation:use-header-name", headerName);
		}
		if (footerName != null)
		{
			xmlWriter.writeAttribute("presentation:use-footer-name", footerName);
		}
		if (dateTimeName != null)
		{
			xmlWriter.writeAttribute("presentation:use-date-time-name", dateTimeName);
		}
		if (drawName != null)
		{
			xmlWriter.writeAttribute("draw:name", drawName);
		}
		if (styleName != null)
		{
			xmlWriter.writeAttribute("draw:style-name", styleName);
		}

		xmlWriter.writeAttribute("draw:master-page-name", masterPageName);
		if (pageLayoutName != null)
		{
			xmlWriter.writeAttribute("presentation:presentation-page-layout-name", pageLayoutName);
		}
		if (drawId != null)
		{
			xmlWriter.writeAttribute("draw:id", drawId);
		}
		if (navOrder != null)
		{
			xmlWriter.writeAttribute("draw:nav-order", navOrder);
		}

		if (formsElement != null)
		{
			formsElement.writeContent("office", xmlWriter, "forms");
		}

		// Each shape is cast back to the type createShape or readContent stored for its name; a
		// name outside 1 to 17 writes nothing, because there is no default case.
		for(NamedValue namedValue : shapes)
		{
			Integer localNameInt = elementNames.indexOf(namedValue.getName());

			switch (localNameInt.intValue())
			{
				case 1:
					((RectElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 2:
					((OdfLineElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 3:
					((PolylineElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 4:
					((PolygonElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 5:
					((RegularPolygonElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 6:
					((PathElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 7:
					((CircleElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 8:
					((OdfEllipse)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 9:
					((GroupShape2)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 10:
					((PageThumbnailElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 11:
					((OdfDrawFrameElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 12:
					((MeasureElement2)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 13:
					((CaptionElement)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 14:
					((ConnectorElement2)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				case 15:
					((ControlElement2)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
				// Scenes are the one shape written under the "dr3d" prefix; every other shape uses
				// "draw".
				case 16:
					((SceneElement)namedValue.getValue()).writeContent("dr3d", xmlWriter, namedValue.getName());
					break;
				case 17:
					((DrawCustomShapeData)namedValue.getValue()).writeContent("draw", xmlWriter, namedValue.getName());
					break;
			}
		}

		if (animation != null)
		{
			Integer localNameInt = elementNames.indexOf(animation.getName());
			// The Integer is unboxed for the switch; "animations" goes under "presentation" and
			// every other animation element under "anim".
			switch (localNameInt)
			{
				case 18:
					((AnimationsElement)animation.getValue()).writeContent("presentation", xmlWriter, animation.getName());
					break;
				case 19:
					((AnimateElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 20:
					((SetElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 21:
					((AnimateMotionElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 22:
					((AnimateColorElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 23:
					((AnimationBehavior)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 24:
					((TransitionFilterElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 25:
					((ParAnimation)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 26:
					((SeqElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 27:
					((IterateElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 28:
					((AudioElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
				case 29:
					((CommandElement)animation.getValue()).writeContent("anim", xmlWriter, animation.getName());
					break;
			}
		}

		if (notes != null)
		{
			notes.writeContent("presentation", xmlWriter, "notes");
		}

		// Annotations are written under "officeooo" in list order after notes.
		for (AnnotationElement annotation : annotations)
		{
			annotation.writeContent("officeooo", xmlWriter, "annotation");
		}

		xmlWriter.writeEndElement();
	}


	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}

	/**
	 * Intentionally empty: children are built directly in readContent or through the factories.
	 */
	@Override
	protected void createChildren()
	{
	}


	public final void setMasterPageName(String value)
	{
		masterPageName = value;
	}


	/**
	 * Returns the shapes as an array in list order.
	 */
	public final NamedValue[] getShapes()
	{
		return shapes.toArray(new NamedValue[]{ });
	}

	/**
	 * Builds the delegate objects; only shapeFactory and animationFactory carry an invoke that
	 * does work, routing to createShape and createAnimation, while the rest supply only an id
	 * string.
	 */
	@Override
	protected void initDelegates()
	{
		addFormsDelegate = new FormsElement.FormsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddFormsInternal()";
			}
		};

		setFormsDelegate = new FormsElement.FormsHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};

		shapeFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String elementName)
			{
				return createShape(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddShapeInternal(System.String)";
			}
		};

		animationFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String elementName)
			{
				return createAnimation(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnimationInternal(System.String)";
			}
		};

		addNotesDelegate = new PageShapes.ShapeDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddNotesInternal()";
			}
		};

		setNotesDelegate = new PageShapes.FormsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
			}
		};

		addAnnotationDelegate = new AnnotationElement.AnnotationChildFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnnotationInternal()";
			}
		};

		appendAnnotationDelegate = new AnnotationElement.AnnotationChildAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfofficeooo_CT_AnnotationElementData)";
			}
		};
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 * Returns the same object as getShapeFactory.
	 */
	public final NamedValue.CreateNamedValueDelegate getShapeFactoryDelegate()
	{
		return shapeFactory;
	}

	public final void setDrawId(String value)
	{
		drawId = value;
	}


	public final NamedValue getAnimation()
	{
		return animation;
	}

	public final String getFooterName()
	{
		return footerName;
	}

	public final PageShapes getNotes()
	{
		return notes;
	}

	public final String getDateTimeName()
	{
		return dateTimeName;
	}

	public final AnnotationElement[] getAnnotations()
	{
		return annotations.toArray(new AnnotationElement[]{});
	}

	/**
	 * Delegate type that carries only an id string.
	 */
	public abstract static class DrawPageHandler extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Delegate type whose invoke returns a DrawPage2 and which also reports an id string.
	 */
	public abstract static class DrawPageFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		public abstract DrawPage2 invoke();
	}
}
