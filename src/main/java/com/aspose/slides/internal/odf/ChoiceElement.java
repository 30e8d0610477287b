/*
 * Models one Choice inside alternate content: a Requires condition, optional Ignorable,
 * MustUnderstand and ProcessContent values, and an ordered list of child shapes. Each child is
 * stored as a ColorChoice that pairs the name sp or graphicFrame with a ShapeElement2 or a
 * GraphicFrameElement. Children come either from readContent, which parses them from the reader,
 * or from the child factory delegate, which creates empty ones by name. writeContent asserts that
 * Requires is set, writes it, and emits each child under the p prefix using its stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class ChoiceElement extends ElementBase
{
	/**
	 * Indices 0 and 1 name the child elements and 2 to 5 name the attributes, so readAttributes,
	 * readContent, createChild and writeContent all depend on this order.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("sp", "graphicFrame", "Ignorable", "MustUnderstand", "ProcessContent", "Requires");

	private String ignorable;

	private String mustUnderstand;

	private String processContent;

	private String requires;

	private List<ColorChoice> children;

	private ColorChoice.ColorChoiceFactory childFactory;

	/**
	 * Delegate type carrying only an identifier; AlternateContentElement creates one without
	 * further behavior.
	 */
	public abstract static class ChoiceAppender extends SimpleDelegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Delegate type that AlternateContentElement implements to create and register a new choice.
	 */
	public abstract static class ChoiceFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract ChoiceElement createChoice();
	}

	public ChoiceElement()
	{
		this.initialize();
	}

	public ChoiceElement(XmlReader rdr)
	{
		this.load(rdr);
	}

	/**
	 * Creates an empty child for the name and appends it; e.g. "graphicFrame" finds index 1 and
	 * yields a new GraphicFrameElement, while any name outside indices 0 and 1, such as "pic",
	 * throws "Wrong element: pic" and adds nothing.
	 */
	private ColorChoice createChild(String name)
	{
		ColorChoice res;
		switch (this.ELEMENT_NAMES.indexOf(name))
		{
			case 0:
				res = new ColorChoice("sp", new ShapeElement2());
				break;
			case 1:
				res = new ColorChoice("graphicFrame", new GraphicFrameElement());
				break;
			default:
				throw new Exception(StringOps.concatText("Wrong element: ", name));
		}
		this.children.addItem(res);
		return res;
	}

	private void readAttributes(XmlReader r)
	{
		while (r.nextAttribute())
		{
			if ("xmlns".equals(r.attrPrefix()))
			{
				continue;
			}
			boolean found = true;
			// The local name is tried first; on a miss, the qualified name from the base class is
			// tried against indices 2 to 5.
			switch (this.ELEMENT_NAMES.indexOf(r.attrLocalName()))
			{
				case 2:
					this.ignorable = r.attrValue();
					break;
				case 3:
					this.mustUnderstand = r.attrValue();
					break;
				case 4:
					this.processContent = r.attrValue();
					break;
				case 5:
					this.requires = r.attrValue();
					break;
				default:
					found = false;
					break;
			}
			if (found)
			{
				continue;
			}
			// second lookup by the name resolved through the base class
			switch (this.ELEMENT_NAMES.indexOf(this.getQualifiedName(r)))
			{
				case 2:
					this.ignorable = r.attrValue();
					break;
				case 3:
					this.mustUnderstand = r.attrValue();
					break;
				case 4:
					this.processContent = r.attrValue();
					break;
				case 5:
					this.requires = r.attrValue();
					break;
			}
		}

		// Back to the element node before readContent checks isSelfClosing.
		r.returnToElement();
	}

	@Override
	protected void reset()
	{
		this.children = new List<ColorChoice>();
	}

	@Override
	protected void readContent(XmlReader r)
	{
		// Saved so the loop stops at the end tag carrying this element's own local name.
		String name = r.currentLocalName();
		this.readAttributes(r);
		if (r.isSelfClosing())
		{
			return;
		}
		// reads child nodes until the matching end element; after a skip no further read is done
		boolean next = false;
		while (next && !r.hasReachedEnd() || r.nextNode())
		{
			next = false;
			if (r.currentNodeType() != XmlReaderCore.END_ELEMENT || !StringOps.textEquals(r.currentLocalName(), name))
			{
				switch (r.currentNodeType())
				{
					case XmlReaderCore.ELEMENT:
						switch (this.ELEMENT_NAMES.indexOf(r.currentLocalName()))
						{
							// Recognised children are parsed by their reader constructors and
							// stored under the same names createChild uses, so writeContent treats
							// both sources alike.
							case 0:
								ShapeElement2 shape = new ShapeElement2(r);
								this.children.addItem(new ColorChoice("sp", shape));
								break;
							case 1:
								GraphicFrameElement graphicFrame = new GraphicFrameElement(r);
								this.children.addItem(new ColorChoice("graphicFrame", graphicFrame));
								break;
							default:
								r.skipSubtree();
								next = true;
								break;
						}
						continue;
					default:
						continue;
				}
			}
			break;
		}
	}

	/**
	 * Sets the condition that writeContent needs non-null before it writes anything else.
	 */
	public final void setRequires(String value)
	{
		this.requires = value;
	}

	@Override
	public void writeContent(String prefix, XmlWriter w, String name)
	{
		w.writeStartElement(prefix, name, null);
		if (this.ignorable != null)
		{
			w.writeAttribute("mc:Ignorable", this.ignorable);
		}
		if (this.mustUnderstand != null)
		{
			w.writeAttribute("mc:MustUnderstand", this.mustUnderstand);
		}
		if (this.processContent != null)
		{
			w.writeAttribute("mc:ProcessContent", this.processContent);
		}
		// Requires is written without a prefix, unlike the mc: attributes above.
		Debug.assertTrue(this.requires != null, "Required property \"Requires\" is uninitialized.");
		w.writeAttribute("Requires", this.requires);
		Iterator iterator = this.children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice item = (ColorChoice) iterator.next();
				// Both createChild and readContent store only sp or graphicFrame, so each child
				// hits one of these cases and is cast back to its element type.
				switch (this.ELEMENT_NAMES.indexOf(item.getName()))
				{
					case 0:
						((ShapeElement2) item.getValue()).writeContent("p", w, item.getName());
						break;
					case 1:
						((GraphicFrameElement) item.getValue()).writeContent("p", w, item.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		w.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChild, so callers can add children by name through the delegate.
		this.childFactory = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_ChoiceElementData.AddChoiceInternal(System.String)";
			}

			@Override
			public ColorChoice invoke(String name)
			{
				return ChoiceElement.this.createChild(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	public final ColorChoice.ColorChoiceFactory getChildFactory()
	{
		return this.childFactory;
	}

	/**
	 * Returns the current children as an array.
	 */
	public final ColorChoice[] getChildren()
	{
		return this.children.toArray(new ColorChoice[]{});
	}
}
