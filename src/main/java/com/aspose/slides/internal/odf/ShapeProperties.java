/*
 * Reads and writes a shape-properties element made of an optional bwMode attribute and up to nine
 * kinds of child. Each child is stored by its position in elementNames. Three choice groups
 * (geometry, fill and effects) are kept as NamedValue pairs, and writeContent uses the stored name
 * to pick the cast. readContent fills the fields straight from the reader, and writeContent emits
 * them in table order. initDelegates wraps the private add and set methods in delegates that
 * callers obtain through the getters: the add methods create a part once, and the set methods
 * replace it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeProperties extends ElementBase
{
	public static abstract class Factory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract ShapeProperties create();

		/** As create (the name callers use). */
		public final ShapeProperties getOrCreate()
		{
			return create();
		}
	}
	
	public static abstract class Setter extends Delegate
	{
		public abstract String getDelegateId();
		public abstract void set(ShapeProperties shape);
	}
	
	/**
	 * Indices drive every switch in this class: 0 is xfrm, 1–2 are geometries, 3–8 are fills, 9 is
	 * ln, 10–11 are effect containers, 12 is scene3d, 13 is sp3d and 14 is extLst. Index 15,
	 * bwMode, is matched only as an attribute. Reordering this list changes every case label's
	 * meaning.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable(
		"xfrm", "custGeom", "prstGeom", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "ln", "effectLst", "effectDag", "scene3d", "sp3d", "extLst",
		"bwMode");
	private Transform2D2 xfrm;
	/**
	 * Holds either custGeom or prstGeom; the NamedValue name decides which cast writeContent
	 * applies.
	 */
	private NamedValue geometry;
	/**
	 * Holds one of the six fill kinds at indices 3–8, tagged with its element name.
	 */
	private NamedValue fillProperties;
	private LineProperties ln;
	/**
	 * Holds either effectLst or effectDag, tagged with its element name.
	 */
	private NamedValue effectProperties;
	private Scene3d scene3d;
	private Shape3DEffect sp3d;
	private ExtensionList extLst;
	/**
	 * (byte)-1 after reset means the attribute is absent, and writeContent then leaves it out.
	 */
	private byte bwMode;
	/**
	 * Factory delegates call the add methods, which throw if the part already exists; setter
	 * delegates call the set methods, which overwrite without any check.
	 */
	private Transform2D2.CreateTransform2DDelegate xfrmFactory;
	private Transform2D2.SetTransform2DDelegate xfrmSetter;
	private NamedValue.CreateNamedValueDelegate geometryFactory;
	private NamedValue.CreateNamedValueDelegate effectPropertiesFactory;
	private Scene3d.Scene3DFactory scene3dFactory;
	private Scene3d.Scene3DSetter scene3dSetter;
	private Shape3DEffect.Factory sp3dFactory;
	private Shape3DEffect.Setter sp3dSetter;
	private ExtensionListData.ExtensionListSetter extLstSetter;
	private ExtensionListData.ExtensionListFactory extLstFactory;
	private NamedValue.CreateNamedValueDelegate fillFactory;
	private LineProperties.Factory lnFactory;
	private LineProperties.LineSetter lnSetter;

	/**
	 * Creates the effect part named by elName. For example, "effectDag" maps to index 11 and gives
	 * an EffectContainer. Any name outside indices 10–11 throws, and so does any call made while
	 * effectProperties is already set.
	 */
	private NamedValue addEffectProperties(String elName)
	{
		NamedValue retval;
		if (effectProperties != null)
		{
			throw new Exception("EffectProperties already is initialized.");
		}

		switch (elementNames.indexOf(elName))
		{
			case 10:
				retval = new NamedValue("effectLst", new EffectListParser());
				break;
			case 11:
				retval = new NamedValue("effectDag", new EffectContainer());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", elName));
		}

		effectProperties = retval;
		return effectProperties;
	}

	private void setLn(LineProperties value)
	{
		ln = value;
	}

	private void setSp3d(Shape3DEffect value)
	{
		sp3d = value;
	}

	/**
	 * The cast throws ClassCastException if value is an ExtensionListData that is not an
	 * ExtensionList.
	 */
	private void setExtLst(ExtensionListData value)
	{
		extLst = (ExtensionList)value;
	}

	private void setScene3d(Scene3d value)
	{
		scene3d = value;
	}

	private void setXfrm(Transform2D2 value)
	{
		xfrm = value;
	}

	/**
	 * Like addLn, addScene3d, addSp3d and addXfrm, this creates its part only when the field is
	 * null and throws otherwise. Clearing the field through the matching setter lets a later add
	 * succeed.
	 */
	private ExtensionListData addExtLst()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList();
		return extLst;
	}

	private LineProperties addLn()
	{
		if (ln != null)
		{
			throw new Exception("Only one <ln> element can be added.");
		}

		ln = new LineProperties();
		return ln;
	}

	/**
	 * Picks the fill class from the name's table index. For example, "gradFill" is index 5 and
	 * yields a GradientFill, while "prstGeom" is index 2, outside 3–8, and throws "Wrong element".
	 */
	private NamedValue addFillProperties(String elName)
	{
		NamedValue retval;
		if (fillProperties != null)
		{
			throw new Exception("FillProperties already is initialized.");
		}

		switch (elementNames.indexOf(elName))
		{
			case 3:
				retval = new NamedValue("noFill", new NoFill());
				break;
			case 4:
				retval = new NamedValue("solidFill", new SolidColorFill());
				break;
			case 5:
				retval = new NamedValue("gradFill", new GradientFill());
				break;
			case 6:
				retval = new NamedValue("blipFill", new BlipFillProperties());
				break;
			case 7:
				retval = new NamedValue("pattFill", new PatternFill());
				break;
			case 8:
				retval = new NamedValue("grpFill", new ColorEmptyElement());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", elName));
		}

		fillProperties = retval;
		return fillProperties;
	}

	private Scene3d addScene3d()
	{
		if (scene3d != null)
		{
			throw new Exception("Only one <scene3d> element can be added.");
		}

		scene3d = new Scene3d();
		return scene3d;
	}

	private Shape3DEffect addSp3d()
	{
		if (sp3d != null)
		{
			throw new Exception("Only one <sp3d> element can be added.");
		}

		sp3d = new Shape3DEffect();
		return sp3d;
	}

	/**
	 * Only "custGeom" (index 1) and "prstGeom" (index 2) are accepted; any other name throws, as
	 * does a call made while geometry is already set.
	 */
	private NamedValue addGeometry(String elName)
	{
		NamedValue retval;
		if (geometry != null)
		{
			throw new Exception("Geometry already is initialized.");
		}

		switch (elementNames.indexOf(elName))
		{
			case 1:
				retval = new NamedValue("custGeom", new CustomGeometry());
				break;
			case 2:
				retval = new NamedValue("prstGeom", new PresetGeometry2D());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", elName));
		}

		geometry = retval;
		return geometry;
	}

	private Transform2D2 addXfrm()
	{
		if (xfrm != null)
		{
			throw new Exception("Only one <xfrm> element can be added.");
		}

		xfrm = new Transform2D2();
		return xfrm;
	}
	
	/**
	 * Looks for index 15 ("bwMode") by plain name, then by qualified name, and converts the value
	 * with BlackWhiteMode.parse. Attributes with the xmlns prefix are ignored, and moveToElement
	 * returns the reader to the element.
	 */
	private void readAttributes(XmlReader r)
	{
		String name;
		boolean nameMatched;
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}

			name = r.getName();
			nameMatched = false;
			if (elementNames.indexOf(name) == 15)
			{
				bwMode = BlackWhiteMode.parse(r.getValue());
				nameMatched = true;
			}

			if (!nameMatched)
			{
				name = getQualifiedName(r);
				if (elementNames.indexOf(name) == 15)
				{
					bwMode = BlackWhiteMode.parse(r.getValue());
				}
			}
		}

		r.moveToElement();
	}

	public ShapeProperties()
	{
		initialize();
	}

	public ShapeProperties(XmlReader r)
	{
		load(r);
	}

	public final LineProperties getLn()
	{
		return ln;
	}

	public final LineProperties.Factory getLnFactory()
	{
		return lnFactory;
	}

	public final LineProperties.LineSetter getLnSetter()
	{
		return lnSetter;
	}

	public final ExtensionListData getExtLst()
	{
		return extLst;
	}

	public final ExtensionListData.ExtensionListSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	public final Shape3DEffect getSp3d()
	{
		return sp3d;
	}

	public final Shape3DEffect.Factory getSp3dFactory()
	{
		return sp3dFactory;
	}

	public final Shape3DEffect.Setter getSp3dSetter()
	{
		return sp3dSetter;
	}

	public final Scene3d getScene3d()
	{
		return scene3d;
	}

	public final Scene3d.Scene3DSetter getScene3dSetter()
	{
		return scene3dSetter;
	}

	public final Scene3d.Scene3DFactory getScene3dFactory()
	{
		return scene3dFactory;
	}

	public final NamedValue getEffectProperties()
	{
		return effectProperties;
	}

	public final NamedValue.CreateNamedValueDelegate getEffectPropertiesFactory()
	{
		return effectPropertiesFactory;
	}

	public final NamedValue getFillProperties()
	{
		return fillProperties;
	}

	public final NamedValue.CreateNamedValueDelegate getFillFactory()
	{
		return fillFactory;
	}

	public final NamedValue getGeometry()
	{
		return geometry;
	}

	public final NamedValue.CreateNamedValueDelegate getGeometryFactory()
	{
		return geometryFactory;
	}

	public final byte getBwMode()
	{
		return bwMode;
	}

	public final Transform2D2.CreateTransform2DDelegate getXfrmFactory()
	{
		return xfrmFactory;
	}

	public final Transform2D2 getXfrm()
	{
		return xfrm;
	}

	/**
	 * No check is made: a value whose name is neither custGeom nor prstGeom matches no case in
	 * writeContent, so no geometry is written.
	 */
	public final void setGeometry(NamedValue value)
	{
		geometry = value;
	}

	public final void setFillProperties(NamedValue value)
	{
		fillProperties = value;
	}

	public final void setEffectProperties(NamedValue value)
	{
		effectProperties = value;
	}

	/**
	 * Passing (byte)-1 makes writeContent leave out the bwMode attribute.
	 */
	public final void setBwMode(byte value)
	{
		bwMode = value;
	}

	@Override
	protected void readContent(XmlReader r)
	{
		// The local name is captured before the attributes are read, so the loop can recognise
		// this element's own end tag.
		String startName = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement())
		{
			return;
		}

		String name;
		// read is true only after skip(); any other path sets it false so that the next pass calls
		// r.read().
		boolean read = false;
		// after skip() the reader already stands on the next node
		while ((read && !r.isEof()) || r.read())
		{
			if (r.getNodeType() != 15 || !StringUtil.equalName(r.getLocalName(), startName))
			{
				if (r.getNodeType() == 1)
				{
					name = r.getLocalName();
					// Each recognised child is built by its own reader constructor and simply
					// replaces any earlier value. The add methods' duplicate check does not apply
					// here, so if two xfrm children appear, the last one is kept.
					switch (elementNames.indexOf(name))
					{
						case 0:
						{
							xfrm = new Transform2D2(r);
							break;
						}
						case 1:
						{
							geometry = new NamedValue("custGeom", new CustomGeometry(r));
							break;
						}
						case 2:
						{
							geometry = new NamedValue("prstGeom", new PresetGeometry2D(r));
							break;
						}
						case 3:
						{
							fillProperties = new NamedValue("noFill", new NoFill(r));
							break;
						}
						case 4:
						{
							fillProperties = new NamedValue("solidFill", new SolidColorFill(r));
							break;
						}
						case 5:
						{
							fillProperties = new NamedValue("gradFill", new GradientFill(r));
							break;
						}
						case 6:
						{
							fillProperties = new NamedValue("blipFill", new BlipFillProperties(r));
							break;
						}
						case 7:
						{
							fillProperties = new NamedValue("pattFill", new PatternFill(r));
							break;
						}
						case 8:
						{
							fillProperties = new NamedValue("grpFill", new ColorEmptyElement(r));
							break;
						}
						case 9:
						{
							ln = new LineProperties(r);
							break;
						}
						case 10:
						{
							effectProperties = new NamedValue("effectLst", new EffectListParser(r));
							break;
						}
						case 11:
						{
							effectProperties = new NamedValue("effectDag", new EffectContainer(r));
							break;
						}
						case 12:
						{
							scene3d = new Scene3d(r);
							break;
						}
						case 13:
						{
							sp3d = new Shape3DEffect(r);
							break;
						}
						case 14:
						{
							extLst = new ExtensionList(r);
							break;
						}
						// Unknown children are skipped whole, and read stays true so the loop does
						// not call r.read() again.
						default:
						{
							r.skip();
							read = true;
							continue;
						}
					}
					read = false;
					continue;
				}

				read = false;
				continue;
			}

			// Reached only on the end tag (type 15) whose local name matches startName.
			return;
		}
	}

	@Override
	protected void reset()
	{
		// -1 is the "no bwMode" marker that writeContent tests for.
		bwMode = (byte)-1;
	}

	/**
	 * Creates the anonymous delegates returned by the getters. Each delegate's invoke or set calls
	 * the add or set method of this instance, and getDelegateId returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates()
	{
		xfrmFactory = new Transform2D2.CreateTransform2DDelegate()
		{
			@Override
			public Transform2D2 invoke()
			{
				return addXfrm();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddXfrmInternal()";
			}
		};
		xfrmSetter = new Transform2D2.SetTransform2DDelegate()
		{
			@Override
			public void invoke(Transform2D2 value)
			{
				setXfrm(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
			}
		};
		geometryFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String value)
			{
				return addGeometry(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddGeometryInternal(System.String)";
			}
		};
		fillFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String value)
			{
				return addFillProperties(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
			}
		};
		lnFactory = new LineProperties.Factory()
		{
			@Override
			public LineProperties create()
			{
				return addLn();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLnInternal()";
			}
		};
		lnSetter = new LineProperties.LineSetter()
		{
			@Override
			public void set(LineProperties value)
			{
				setLn(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
			}
		};
		effectPropertiesFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String value)
			{
				return addEffectProperties(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
			}
		};
		scene3dFactory = new Scene3d.Scene3DFactory()
		{
			@Override
			public Scene3d create()
			{
				return addScene3d();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3dInternal()";
			}
		};
		scene3dSetter = new Scene3d.Scene3DSetter()
		{
			@Override
			public void set(Scene3d value)
			{
				setScene3d(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}
		};
		sp3dFactory = new Shape3DEffect.Factory()
		{
			@Override
			public Shape3DEffect create()
			{
				return addSp3d();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3dInternal()";
			}
		};
		sp3dSetter = new Shape3DEffect.Setter()
		{
			@Override
			public void set(Shape3DEffect value)
			{
				setSp3d(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
			}
		};
		extLstFactory = new ExtensionListData.ExtensionListFactory()
		{
			@Override
			public ExtensionListData create()
			{
				return addExtLst();
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionListData.ExtensionListSetter()
		{
			@Override
			public void assign(ExtensionListData value)
			{
				setExtLst(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String wrapperPrefix, XmlWriter w, String wrapperName)
	{
		w.writeStartElement(wrapperPrefix, wrapperName, null);
		// bwMode is written as an attribute before any child, because attributes must precede
		// child content.
		if (bwMode != (byte)-1)
		{
			w.writeAttribute("bwMode", BlackWhiteMode.format(bwMode));
		}

		// Children are written in elementNames order: xfrm, geometry, fill, ln, effects, scene3d,
		// sp3d, extLst. Each is written under prefix "a" and only when its field is non-null.
		if (xfrm != null)
		{
			xfrm.writeContent("a", w, "xfrm");
		}

		if (geometry != null)
		{
			// The stored name both selects the cast and becomes the element name; for example,
			// "prstGeom" is index 2, so the value is cast to PresetGeometry2D and written as
			// prstGeom.
			switch (elementNames.indexOf(geometry.getName()))
			{
				case 1:
					((CustomGeometry)geometry.getValue()).writeContent("a", w, geometry.getName());
					break;
				case 2:
					((PresetGeometry2D)geometry.getValue()).writeContent("a", w, geometry.getName());
					break;
			}
		}

		if (fillProperties != null)
		{
			// A fill name outside indices 3–8 matches no case, and that fill is silently not
			// written.
			switch (elementNames.indexOf(fillProperties.getName()))
			{
				case 3:
					((NoFill)fillProperties.getValue()).writeContent("a", w, fillProperties.getName());
					break;
				case 4:
					((SolidColorFill)fillProperties.getValue()).writeContent("a", w, fillProperties.getName());
					break;
				case 5:
					((GradientFill)fillProperties.getValue()).writeContent("a", w, fillProperties.getName());
					break;
				case 6:
					((BlipFillProperties)fillProperties.getValue()).writeContent("a", w, fillProperties.getName());
					break;
				case 7:
					((PatternFill)fillProperties.getValue()).writeContent("a", w, fillProperties.getName());
					break;
				case 8:
					((ColorEmptyElement)fillProperties.getValue()).writeContent("a", w, fillProperties.getName());
					break;
			}
		}

		if (ln != null)
		{
			ln.writeContent("a", w, "ln");
		}

		if (effectProperties != null)
		{
			// Only effectLst (index 10) and effectDag (index 11) are written; any other stored
			// name writes nothing.
			switch (elementNames.indexOf(effectProperties.getName()))
			{
				case 10:
					((EffectListParser)effectProperties.getValue()).writeContent("a", w, effectProperties.getName());
					break;
				case 11:
					((EffectContainer)effectProperties.getValue()).writeContent("a", w, effectProperties.getName());
					break;
			}
		}

		if (scene3d != null)
		{
			scene3d.writeContent("a", w, "scene3d");
		}

		if (sp3d != null)
		{
			sp3d.writeContent("a", w, "sp3d");
		}

		if (extLst != null)
		{
			extLst.writeContent("a", w, "extLst");
		}

		w.writeEndElement();
	}

    /**
     * Delegate type whose getOrCreate just returns invoke().
     */
    public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract ShapeProperties invoke();
        public abstract String getDelegateId();

        /** Adds the element and returns it, as invoke does (the name callers use). */
        public final ShapeProperties getOrCreate()
        {
            return invoke();
        }
    }

	/** Adds the fill by name, as getFillFactory (the name callers use). */
	public final NamedValue.CreateNamedValueDelegate getFillPropertiesFactory()
	{
		return getFillFactory();
	}
}
