/*
 * Keeps at most one fill entry ("fill" properties or a "fillRef" reference) and at most one effect
 * entry ("effect" properties or an "effectRef" reference), reads them from child elements and
 * writes them back. readContent assigns the fields as children appear, so a repeated child
 * replaces the earlier one, and unknown children are skipped. createFillStyle and
 * createEffectStyle, reached through the delegates from initDelegates, create an empty entry by
 * name and throw if that slot is already filled. writeContent always writes the fill entry before
 * the effect entry, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class StyleReferenceData extends ElementBase2
{
	/**
	 * Null until a fill or fillRef child is read or createFillStyle is called.
	 */
	private NamedValue fillStyle;
	private CreateNamedValueDelegate fillFactory;
	/**
	 * Null until an effect or effectRef child is read or createEffectStyle is called.
	 */
	private NamedValue effectStyle;
	private CreateNamedValueDelegate effectFactory;

	/**
	 * Indices 0 and 1 name fill children and 2 and 3 name effect children; the switches below rely
	 * on this order.
	 */
	private static final FormatNameTable referenceNames = new FormatNameTable
	(
		new String[]
			{
				"fill",
				"fillRef",
				"effect",
				"effectRef",
			}
	);

	public StyleReferenceData()
	{
		initialize();
	}

	public StyleReferenceData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Refuses a second effect entry, then accepts only "effect" or "effectRef"; fill names and
	 * unknown names throw "Wrong element: " plus the name.
	 */
	private NamedValue createEffectStyle(String lN)
	{
		if (effectStyle != null)
		{
			throw new Exception("ThemeableEffectStyle already is initialized.");
		}
		NamedValue result;
		int switcher0 = referenceNames.indexOf(lN);
		switch (switcher0)
		{
			case 2:
			{
				result = new NamedValue("effect", new EffectPropertiesParser());
				break;
			}
			case 3:
			{
				result = new NamedValue("effectRef", new ColorReference());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", lN));
			}

		}
		// Stored before returning, so any later call fails the already-initialized check.
		effectStyle = result;
		return effectStyle;
	}

	/**
	 * Refuses a second fill entry, then accepts only "fill" or "fillRef"; other names throw "Wrong
	 * element: " plus the name.
	 */
	private NamedValue createFillStyle(String lN)
	{
		if (fillStyle != null)
		{
			throw new Exception("ThemeableFillStyle already is initialized.");
		}
		NamedValue result;
		int switcher0 = referenceNames.indexOf(lN);
		switch (switcher0)
		{
			case 0:
			{
				result = new NamedValue("fill", new FillPropertiesElement());
				break;
			}
			case 1:
			{
				result = new NamedValue("fillRef", new ColorReference());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", lN));
			}

		}
		fillStyle = result;
		return fillStyle;
	}

	/**
	 * Reads nothing, so attributes on this element are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}

	public final NamedValue getEffectStyle()
	{
		return effectStyle;
	}

	/**
	 * Clears nothing, so fillStyle and effectStyle keep their values.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String ns = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement())
		{
			return;
		}
		// Set after skip(), so the next loop test does not call read() again.
		boolean go = false;
		// after skip() the reader already stands on the next node, so it is not read again
		while ((go && !r.isEof()) || r.read())
		{
			go = false;
			l1:
			switch (r.getNodeType())
			{
				case 15: // end element
				{
					if (StringExtensions.areEqual(r.getLocalName(), ns))
					{
						return;
					}
					break l1;
				}
				case 1: // element
				{
					int switcher0 = referenceNames.indexOf(r.getLocalName());
					switch (switcher0)
					{
						case 0:
						{
							FillPropertiesElement value = new FillPropertiesElement(r);
							// A repeated fill child replaces the earlier entry without the check
							// that createFillStyle makes.
							fillStyle = new NamedValue("fill", value);
							break l1;
						}
						case 1:
						{
							ColorReference value = new ColorReference(r);
							fillStyle = new NamedValue("fillRef", value);
							break l1;
						}
						case 2:
						{
							EffectPropertiesParser value = new EffectPropertiesParser(r);
							effectStyle = new NamedValue("effect", value);
							break l1;
						}
						case 3:
						{
							ColorReference value = new ColorReference(r);
							effectStyle = new NamedValue("effectRef", value);
							break l1;
						}
						default:
						{
							// Unknown children are skipped with their subtree.
							r.skip();
							go = true;
							break;
						}
					
					}
					break l1;
				}
				default:
				{
					break;
				}
			
			}
		}
	}

	/**
	 * Null entries are left out, so an element with neither entry is written empty; children are
	 * written with the prefix "a".
	 */
	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String lN)
	{
		writer.writeStartElement(ns, lN, null);
		if (fillStyle != null)
		{
			int switcher0 = referenceNames.indexOf(fillStyle.getName());
			switch (switcher0)
			{
				case 0:
				{
					((FillPropertiesElement)fillStyle.getValue()).writeContent("a", writer, fillStyle.getName());
					break;
				}
				case 1:
				{
					((ColorReference)fillStyle.getValue()).writeContent("a", writer, fillStyle.getName());
					break;
				}
				default:
				{
					break;
				}
			
			}
		}
		if (effectStyle != null)
		{
			int switcher1 = referenceNames.indexOf(effectStyle.getName());
			switch (switcher1)
			{
				case 2:
				{
					((EffectPropertiesParser)effectStyle.getValue()).writeContent("a", writer, effectStyle.getName());
					break;
				}
				case 3:
				{
					((ColorReference)effectStyle.getValue()).writeContent("a", writer, effectStyle.getName());
					break;
				}
				default:
				{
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
		// Both delegates call back into this instance, so entries they create are stored in its
		// fields; each getDelegateId returns a fixed identifier string.
		fillFactory =
			new CreateNamedValueDelegate()
			{
				@Override
				public NamedValue invoke(String p)
				{
					return StyleReferenceData.this.createFillStyle(p);
				}
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData.AddThemeableFillStyleInternal(System.String)";
				}
			};
		effectFactory =
			new CreateNamedValueDelegate()
			{
				@Override
				public NamedValue invoke(String p)
				{
					return StyleReferenceData.this.createEffectStyle(p);
				}
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData.AddThemeableEffectStyleInternal(System.String)";
				}
			};
	}

	public final CreateNamedValueDelegate getEffectFactory()
	{
		return effectFactory;
	}

	public final CreateNamedValueDelegate getFillFactory()
	{
		return fillFactory;
	}

	public final NamedValue getFillStyle()
	{
		return fillStyle;
	}

	public static abstract class ThemeableFillBase extends DelegateBase
	{
		public abstract String getDelegateId();
	}

	/**
	 * Abstract delegate whose invoke builds a StyleReferenceData without arguments.
	 */
	public static abstract class StyleFactory extends DelegateBase
	{
		public abstract String getDelegateId();
		public abstract StyleReferenceData invoke();
	}

}
