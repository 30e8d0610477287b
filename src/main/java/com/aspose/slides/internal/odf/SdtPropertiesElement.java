/*
 * Holds an ordered list of property children, each a NamedValue that pairs a tag name with a typed
 * element object. readContent maps each known child tag, by its index in the names table, to an
 * element class built from the reader, and appends it. Unknown tags are skipped. createChild
 * builds an empty element of the class for a name and appends it; childFactory exposes it as a
 * delegate. writeContent walks the list in order and uses the stored name's index to pick the
 * cast. The name-to-class mapping in readContent, createChild and writeContent must stay the same,
 * or a cast fails on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SdtPropertiesElement extends ElementBase
{
	/**
	 * Delegate type whose only member returns an identifier string; SdtElement creates one of
	 * these.
	 */
	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * The position of a name in this table is its case number in all three switches; for example,
	 * "text" is index 17 and maps to MultiLineElement. Some classes serve several names: alias and
	 * tag use ValueElement, showingPlcHdr and temporary use DirtyAwareElement, docPartObj and
	 * docPartList use DocPartElement, and equation, picture, richText, citation, group and
	 * bibliography use StringElementData.
	 */
	private static final FormatNameTable names = new FormatNameTable(new String[]{"rPr", "alias", "lock", "placeholder", "showingPlcHdr", "dataBinding", "temporary", "id", "tag", "equation", "comboBox", "date", "docPartObj", "docPartList", "dropDownList", "picture", "richText", "text", "citation", "group", "bibliography"});
	/**
	 * Keeps children in reading or creation order and allows duplicates, so two alias children are
	 * both kept and written back in order.
	 */
	private List<NamedValue> children;
	private NamedValue.CreateNamedValueDelegate childFactory;

	public SdtPropertiesElement()
	{
		initialize();
	}

	public SdtPropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		load(__reader);
	}

	/**
	 * Builds an element with its no-argument constructor, tags it with the canonical name, appends
	 * it to children and returns that same NamedValue; for example, "date" yields a NamedValue
	 * named "date" holding a new DateElement.
	 */
	private NamedValue createChild(String name)
	{
		NamedValue e;
		switch (names.indexOf(name))
		{
		case 0: {
			e = new NamedValue("rPr", new RunPropertiesElementData());
			break;
		}
		case 1: {
			e = new NamedValue("alias", new ValueElement());
			break;
		}
		case 2: {
			e = new NamedValue("lock", new SdtLockElement());
			break;
		}
		case 3: {
			e = new NamedValue("placeholder", new PlaceholderElement());
			break;
		}
		case 4: {
			e = new NamedValue("showingPlcHdr", new DirtyAwareElement());
			break;
		}
		case 5: {
			e = new NamedValue("dataBinding", new DataBinding());
			break;
		}
		case 6: {
			e = new NamedValue("temporary", new DirtyAwareElement());
			break;
		}
		case 7: {
			e = new NamedValue("id", new DecimalNumberElementData());
			break;
		}
		case 8: {
			e = new NamedValue("tag", new ValueElement());
			break;
		}
		case 9: {
			e = new NamedValue("equation", new StringElementData());
			break;
		}
		case 10: {
			e = new NamedValue("comboBox", new SdtComboBoxData());
			break;
		}
		case 11: {
			e = new NamedValue("date", new DateElement());
			break;
		}
		case 12: {
			e = new NamedValue("docPartObj", new DocPartElement());
			break;
		}
		case 13: {
			e = new NamedValue("docPartList", new DocPartElement());
			break;
		}
		case 14: {
			e = new NamedValue("dropDownList", new DropDownListElement());
			break;
		}
		case 15: {
			e = new NamedValue("picture", new StringElementData());
			break;
		}
		case 16: {
			e = new NamedValue("richText", new StringElementData());
			break;
		}
		case 17: {
			e = new NamedValue("text", new MultiLineElement());
			break;
		}
		case 18: {
			e = new NamedValue("citation", new StringElementData());
			break;
		}
		case 19: {
			e = new NamedValue("group", new StringElementData());
			break;
		}
		case 20: {
			e = new NamedValue("bibliography", new StringElementData());
			break;
		}
		// An unknown name throws with the message "Wrong element: " followed by the name, before
		// anything is appended.
		default:
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		// Requires children to be non-null, that is, reset must already have run.
		children.addItem(e);
		return e;
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
	}

	@Override
	protected void reset()
	{
		// Replaces any existing children with an empty list.
		children = new List<NamedValue>();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		boolean skipped;
		int index;
		String __localName = __reader.getLocalName();
		parseAttributes(__reader);
		// A self-closing element leaves the list as reset made it.
		if (__reader.isEmptyElement())
		{
			return;
		}
		skipped = false;

		while (true)
		{
			// after a skip the reader already stands on the next node
			if ((skipped == false || __reader.isEof()) && !__reader.read())
			{
				return;
			}
			skipped = false;
			// node type 15 is an end element
			if (__reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), __localName))
			{
				return;
			}
			// node type 1 is an element
			if (__reader.getNodeType() == 1)
			{
				index = names.indexOf(__reader.getLocalName());
				switch (index)
				{
				// The NamedValue stores the literal tag name so writeContent can find the same
				// table index, and thus the same class, again.
				case 0 : {
					RunPropertiesElementData e = new RunPropertiesElementData(__reader);
					children.addItem(new NamedValue("rPr", e));
					break;
				}
				case 1 : {
					ValueElement e = new ValueElement(__reader);
					children.addItem(new NamedValue("alias", e));
					break;
				}
				case 2 : {
					SdtLockElement e = new SdtLockElement(__reader);
					children.addItem(new NamedValue("lock", e));
					break;
				}
				case 3 : {
					PlaceholderElement e = new PlaceholderElement(__reader);
					children.addItem(new NamedValue("placeholder", e));
					break;
				}
				case 4 : {
					DirtyAwareElement e = new DirtyAwareElement(__reader);
					children.addItem(new NamedValue("showingPlcHdr", e));
					break;
				}
				case 5 : {
					DataBinding e = new DataBinding(__reader);
					children.addItem(new NamedValue("dataBinding", e));
					break;
				}
				case 6 : {
					DirtyAwareElement e = new DirtyAwareElement(__reader);
					children.addItem(new NamedValue("temporary", e));
					break;
				}
				case 7 : {
					DecimalNumberElementData e = new DecimalNumberElementData(__reader);
					children.addItem(new NamedValue("id", e));
					break;
				}
				case 8 : {
					ValueElement e = new ValueElement(__reader);
					children.addItem(new NamedValue("tag", e));
					break;
				}
				case 9 : {
					StringElementData e = new StringElementData(__reader);
					children.addItem(new NamedValue("equation", e));
					break;
				}
				case 10 : {
					SdtComboBoxData e = new SdtComboBoxData(__reader);
					children.addItem(new NamedValue("comboBox", e));
					break;
				}
				case 11 : {
					DateElement e = new DateElement(__reader);
					children.addItem(new NamedValue("date", e));
					break;
				}
				case 12 : {
					DocPartElement e = new DocPartElement(__reader);
					children.addItem(new NamedValue("docPartObj", e));
					break;
				}
				case 13 : {
					DocPartElement e = new DocPartElement(__reader);
					children.addItem(new NamedValue("docPartList", e));
					break;
				}
				case 14 : {
					DropDownListElement e = new DropDownListElement(__reader);
					children.addItem(new NamedValue("dropDownList", e));
					break;
				}
				case 15 : {
					StringElementData e = new StringElementData(__reader);
					children.addItem(new NamedValue("picture", e));
					break;
				}
				case 16 : {
					StringElementData e = new StringElementData(__reader);
					children.addItem(new NamedValue("richText", e));
					break;
				}
				case 17 : {
					MultiLineElement e = new MultiLineElement(__reader);
					children.addItem(new NamedValue("text", e));
					break;
				}
				case 18 : {
					StringElementData e = new StringElementData(__reader);
					children.addItem(new NamedValue("citation", e));
					break;
				}
				case 19 : {
					StringElementData e = new StringElementData(__reader);
					children.addItem(new NamedValue("group", e));
					break;
				}
				case 20 : {
					StringElementData e = new StringElementData(__reader);
					children.addItem(new NamedValue("bibliography", e));
					break;
				}
				// Unknown tags are skipped, and skipped stops the loop from reading past the node
				// the skip landed on.
				default: {
					__reader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter __w, String tagName)
	{
		__w.writeStartElement(prefix, tagName, null);
		// The iterator is taken over the live list, so the list must not change during the write.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue child = (NamedValue) iterator.next();
				// A name missing from the table matches no case and writes nothing; readContent
				// and createChild only store names from the table.
				switch (names.indexOf(child.getName()))
				{
				// The cast must match the class stored for this name, or a ClassCastException ends
				// the write partway through.
				case 0: {
					((RunPropertiesElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 1: {
					((ValueElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 2: {
					((SdtLockElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 3: {
					((PlaceholderElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 4: {
					((DirtyAwareElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 5: {
					((DataBinding)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 6: {
					((DirtyAwareElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 7: {
					((DecimalNumberElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 8: {
					((ValueElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 9: {
					((StringElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 10: {
					((SdtComboBoxData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 11: {
					((DateElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 12: {
					((DocPartElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 13: {
					((DocPartElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 14: {
					((DropDownListElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 15: {
					((StringElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 16: {
					((StringElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 17: {
					((MultiLineElement)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 18: {
					((StringElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 19: {
					((StringElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				case 20: {
					((StringElementData)(child.getValue())).writeContent("w", __w, child.getName());
					break;
				}
				}
			}
		}
		finally
		{
			// Disposes the iterator, if it supports that, even when a child's write throws.
			if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// Closed only after every child is written, so the children nest inside this element.
		__w.writeEndElement();
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChild so a holder of the delegate can add a named child, with the same
		// exception for unknown names.
		childFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtPrElementData.AddPropertyInternal(System.String)";
			}
		};
	}
}
