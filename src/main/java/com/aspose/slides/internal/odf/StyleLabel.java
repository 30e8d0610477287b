/*
 * Holds one style label element of a diagram style definition: its name attribute plus optional
 * scene3d, sp3d, txPr, style and extLst children. Reading starts at the reader constructor and
 * reaches readContent, which takes the attributes through readAttributes and then builds one child
 * object per recognized child element from the same reader. Writing goes through writeContent,
 * which emits the element, its name and then each present child in a fixed order. The private add
 * and set methods are called only from the delegate objects built in initDelegates.
 */
package com.aspose.slides.internal.odf;

public class StyleLabel extends ElementBase
{

	/**
	 * Value of the name attribute; it stays null unless readAttributes finds it, and writeContent
	 * writes it whatever its value.
	 */
	private String name;

	public final String getName()
	{
		return name;
	}

	private ShapeStyle style;

	public final ShapeStyle getStyle()
	{
		return style;
	}

	/**
	 * Optional children; each stays null when absent, and writeContent then omits it.
	 */
	private Scene3d scene3d;

	private Shape3DEffect sp3d;

	private TextProps txPr;

	public static abstract class StyleLabelFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class StyleLabelSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Lookup table shared by element and attribute parsing: indices 0 to 4 are the child element
	 * names matched in readContent, and index 5 is the name attribute matched in readAttributes,
	 * so reordering entries changes both switch statements.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable childNames =
		new com.aspose.slides.internal.util.FormatNameTable(new String[]{
			"scene3d",
			"sp3d",
			"txPr",
			"style",
			"extLst",
			"name",
		});

	/**
	 * Builds an empty label through the inherited initialize.
	 */
	public StyleLabel()
	{
		initialize();
	}

	/**
	 * Builds a label from the element the reader stands on, through the inherited load.
	 */
	public StyleLabel(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Creates the style child on demand; a second call throws instead of replacing it, unlike
	 * readContent, which overwrites on a repeated element.
	 */
	private ShapeStyle addStyle()
	{
		if (this.style != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		}

		this.style = new ShapeStyle();
		return this.style;
	}

	private Scene3d addScene3d()
	{
		if (this.scene3d != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <scene3d> element can be added.");
		}

		this.scene3d = new Scene3d();
		return this.scene3d;
	}

	private void setScene3d(Scene3d value)
	{
		this.scene3d = value;
	}

	private ExtLst extLst;

	private ExtLstHolder.ExtLstFactory extLstFactory;

	private ExtLstHolder.ExtLstSetter extLstSetter;

	private Shape3DEffect.Setter sp3dSetter;

	private Scene3d.Scene3DSetter scene3dSetter;

	private Shape3DEffect.Factory sp3dFactory;

	private TextProps.TextPropsFactory txPrFactory;

	private TextProps.TextPropsSetter txPrSetter;

	private ShapeStyle.Setter styleSetter;

	private ShapeStyle.Factory styleFactory;

	private Scene3d.Scene3DFactory scene3dFactory;

	private Shape3DEffect addSp3d()
	{
		if (this.sp3d != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <sp3d> element can be added.");
		}

		this.sp3d = new Shape3DEffect();
		return this.sp3d;
	}

	private void setSp3d(Shape3DEffect value)
	{
		this.sp3d = value;
	}

	private ExtLstHolder addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtLst();
		return this.extLst;
	}

	/**
	 * The cast requires the holder passed in to be an ExtLst; any other ExtLstHolder fails with
	 * ClassCastException.
	 */
	private void setExtLst(ExtLstHolder value)
	{
		this.extLst = (ExtLst) value;
	}

	/**
	 * Walks every attribute of the current element, ignoring xmlns declarations, and keeps only
	 * the name attribute; moveToElement at the end returns the reader to the element so
	 * readContent can test isEmptyElement and read the children.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Skip name space definitions.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// First lookup uses the name the reader reports; for name="node0" it yields 5 and the
			// value is stored.
			switch (childNames.indexOf(reader.getName()))
			{
				case 5:
					this.name = reader.getValue();
					break;

				default:
					handled = false;
					break;
			}

			// Retry with the attribute key when the name was not recognized.
			if (!handled)
			{
				// Second lookup uses the key from the inherited getQualifiedName; attributes that
				// match neither lookup are ignored without error.
				switch (childNames.indexOf(getQualifiedName(reader)))
				{
					case 5:
						this.name = reader.getValue();
						break;
				}
			}
		}

		reader.moveToElement();
	}

	/**
	 * Binds each factory and setter to this instance's private add and set methods; each
	 * getDelegateId returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates()
	{
		scene3dFactory = new Scene3d.Scene3DFactory(){@Override public Scene3d create(){return addScene3d();}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddScene3dInternal()";}
};

		scene3dSetter = new Scene3d.Scene3DSetter(){@Override public void set(Scene3d value){setScene3d(value);}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";}
};

		sp3dFactory = new Shape3DEffect.Factory(){@Override public Shape3DEffect create(){return addSp3d();}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddSp3dInternal()";}
};

		sp3dSetter = new Shape3DEffect.Setter(){@Override public void set(Shape3DEffect value){setSp3d(value);}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";}
};

		txPrFactory = new TextProps.TextPropsFactory(){@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddTxPrInternal()";}
};

		txPrSetter = new TextProps.TextPropsSetter(){@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData)";}
};

		styleFactory = new ShapeStyle.Factory(){@Override public ShapeStyle create(){return addStyle();}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddStyleInternal()";}
};

		styleSetter = new ShapeStyle.Setter(){@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";}
};

		extLstFactory = new ExtLstHolder.ExtLstFactory(){@Override public ExtLstHolder create(){return addExtLst();}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddExtLstInternal()";}
};

		extLstSetter = new ExtLstHolder.ExtLstSetter(){@Override public void assign(ExtLstHolder value){setExtLst(value);}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
};
	}

	/**
	 * Nothing to restore: this element has no attribute defaults, so its fields stay null until
	 * read or added.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Remembers the element's local name to recognize its own end tag, takes the attributes,
	 * returns at once for a self-closing element, and otherwise dispatches each child element by
	 * local name until that end tag.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endElement = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node.
		boolean skipped = false;
		// When skipped is true the reader already stands on an unread node, so read() must not run
		// again or that node would be lost; for an unknown <foo/> followed by <sp3d>, skip leaves
		// the reader on sp3d and the next pass handles sp3d directly.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			// 15: end element
			if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), endElement))
			{
				break;
			}

			skipped = false;

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// Indices 0 to 4 map to scene3d, sp3d, txPr, style and extLst, each built from the
			// same reader; a repeated child replaces the earlier one.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case (1 - 1):
					this.scene3d = new Scene3d(reader);
					break;

				case (2 - 1):
					this.sp3d = new Shape3DEffect(reader);
					break;

				case (3 - 1):
					this.txPr = new TextProps(reader);
					break;

				case (4 - 1):
					this.style = new ShapeStyle(reader);
					break;

				case (5 - 1):
					this.extLst = new ExtLst(reader);
					break;

				// Unknown elements are skipped together with their subtree, including an element
				// called name, since index 5 has no case here.
				default:
					reader.skip();
					skipped = true;
					break;
			}

		}
	}

	/**
	 * Writes the start tag from prefix and ns, the name attribute, then each present child under
	 * the dgm prefix in the order scene3d, sp3d, txPr, style, extLst, and closes the element; this
	 * order, not the order in which children were read, decides the output.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		writer.writeAttributeString("name", name);

		if (this.scene3d != null)
		{
			this.scene3d.writeContent("dgm", writer, "scene3d");
		}
		if (this.sp3d != null)
		{
			this.sp3d.writeContent("dgm", writer, "sp3d");
		}
		if (this.txPr != null)
		{
			this.txPr.writeContent("dgm", writer, "txPr");
		}
		if (this.style != null)
		{
			this.style.writeContent("dgm", writer, "style");
		}
		if (this.extLst != null)
		{
			this.extLst.writeContent("dgm", writer, "extLst");
		}

		writer.writeEndElement();
	}

}
