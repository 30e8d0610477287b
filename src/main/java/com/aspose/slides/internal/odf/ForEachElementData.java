/*
 * Holds one diagram forEach element: eight attributes kept as raw strings and an ordered list of
 * child elements, each wrapped in a NamedValue together with its element name. readContent reads
 * the attributes, then walks the child nodes, building each known child from the same reader and
 * skipping unknown ones. writeContent emits the element again, leaving out attributes equal to the
 * defaults set in reset and writing children in list order. ELEMENT_NAMES is shared by every
 * switch here, so child element names and attribute names are both looked up by their position in
 * that one table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeOperations;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class ForEachElementData extends ElementBase2
{
	/**
	 * Positions 0 to 8 are child element names and 9 to 16 are attribute names. Every switch in
	 * the class depends on this order, so inserting a name shifts all later cases; for example
	 * "cnt" is index 15, which readAttributes maps to count.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("alg", "shape", "presOf", "constrLst",
		"ruleLst", "forEach", "layoutNode", "choose", "extLst", "name", "ref", "axis", "ptType", "hideLastTrans", "st",
		"cnt", "step");

	public ForEachElementData()
	{
		initialize();
	}

	public ForEachElementData(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Raw text of the cnt attribute, never parsed, so "00" is kept and written back because it
	 * does not equal the default "0".
	 */
	private String count;
	private String step;
	/**
	 * Children in document order; the name in each NamedValue picks the cast used in writeContent.
	 */
	private List<NamedValue> children;
	private String name;
	/**
	 * Set in initDelegates to a delegate that forwards to createChild.
	 */
	private NamedValue.CreateNamedValueDelegate childFactory;
	private String axis;
	private String ref;
	private String ptType;
	private String hideLastTrans;
	private String st;

	/**
	 * Builds an empty child for a known element name, appends it to children and returns that same
	 * wrapper. Only indices 0 to 8 are accepted; an attribute name such as "name" (index 9) or an
	 * unknown name throws, with the name in the message.
	 */
	private NamedValue createChild(String elementName)
	{
		NamedValue element;

		switch (ELEMENT_NAMES.getIndex(elementName))
		{
			case 0:
				element = new NamedValue("alg", new AlgorithmElement());
				break;
			case 1:
				element = new NamedValue("shape", new ShapeElement3());
				break;
			case 2:
				element = new NamedValue("presOf", new PresOfElement());
				break;
			case 3:
				element = new NamedValue("constrLst", new ConstrList());
				break;
			case 4:
				element = new NamedValue("ruleLst", new RuleList());
				break;
			case 5:
				element = new NamedValue("forEach", new ForEachElementData());
				break;
			case 6:
				element = new NamedValue("layoutNode", new LayoutNodeElementData());
				break;
			case 7:
				element = new NamedValue("choose", new ChooseElementData());
				break;
			case 8:
				element = new NamedValue("extLst", new ExtensionList());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
		}

		children.addItem(element);

		return element;
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute of the current element; a name found by neither lookup leaves all
		// fields unchanged.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no forEach data.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;

			switch (ELEMENT_NAMES.getIndex(reader.getLocalName()))
			{
				case 9:
					name = reader.getValue();
					break;

				case 10:
					ref = reader.getValue();
					break;

				case 11:
					axis = reader.getValue();
					break;

				case 12:
					ptType = reader.getValue();
					break;

				case 13:
					hideLastTrans = reader.getValue();
					break;

				case 14:
					st = reader.getValue();
					break;

				case 15:
					count = reader.getValue();
					break;

				case 16:
					step = reader.getValue();
					break;

				default:
					parsed = false;
					break;
			}

			// Retry with the alternate attribute name when the local name is unknown
			if (!parsed)
			{
				// Uses the same index-to-field mapping as the local-name switch above, so both
				// switches must be changed together.
				switch (ELEMENT_NAMES.getIndex(getQualifiedName(reader)))
				{
					case 9:
						name = reader.getValue();
						break;
					case 10:
						ref = reader.getValue();
						break;
					case 11:
						axis = reader.getValue();
						break;
					case 12:
						ptType = reader.getValue();
						break;
					case 13:
						hideLastTrans = reader.getValue();
						break;
					case 14:
						st = reader.getValue();
						break;
					case 15:
						count = reader.getValue();
						break;
					case 16:
						step = reader.getValue();
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader to the element itself so readContent can test isEmptyElement and read
		// the children from there.
		reader.moveToElement();
	}

	public final String getCnt()
	{
		return count;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getAxis()
	{
		return this.axis;
	}

	public final String getRef()
	{
		return this.ref;
	}

	public final String getPtType()
	{
		return this.ptType;
	}

	public final String getHideLastTrans()
	{
		return this.hideLastTrans;
	}

	public final String getSt()
	{
		return this.st;
	}

	public final String getStep()
	{
		return this.step;
	}

	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}

	/**
	 * Nothing is pre-built here; children are only added by readContent or createChild.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
		this.name = "";
		this.ref = "";
		this.axis = "none";
		this.ptType = "all";
		this.hideLastTrans = "true";
		this.st = "1";
		this.count = "0";
		this.step = "1";
		children = new List<NamedValue>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Captured before readAttributes moves through the attributes, and used to recognise this
		// element's own end tag.
		String elementName = reader.getName();

		readAttributes(reader);
		// A self-closing element has no child nodes, so no child is read.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed unless at the end
		boolean wasChildParsed = false;
		childIteration:
		while ((wasChildParsed && !reader.isEof()) || (reader.read()))
		{
			wasChildParsed = false;

			// node type 15: end element
			if ((reader.getNodeType() == 15) &&
					(StringExtensions.equals(reader.getName(), elementName)))
			{
				break;
			}

			// node type 1: element
			if (reader.getNodeType() != 1)
				continue childIteration;

			// Children are matched by local name, so a prefixed name such as dgm:alg still reaches
			// index 0.
			switch (ELEMENT_NAMES.getIndex(reader.getLocalName()))
			{
				case 0:
					children.addItem(new NamedValue("alg", new AlgorithmElement(reader)));
					break;
				case 1:
					children.addItem(new NamedValue("shape", new ShapeElement3(reader)));
					break;
				case 2:
					children.addItem(new NamedValue("presOf", new PresOfElement(reader)));
					break;
				case 3:
					children.addItem(new NamedValue("constrLst", new ConstrList(reader)));
					break;
				case 4:
					children.addItem(new NamedValue("ruleLst", new RuleList(reader)));
					break;
				case 5:
					children.addItem(new NamedValue("forEach", new ForEachElementData(reader)));
					break;
				case 6:
					children.addItem(new NamedValue("layoutNode", new LayoutNodeElementData(reader)));
					break;
				case 7:
					children.addItem(new NamedValue("choose", new ChooseElementData(reader)));
					break;
				case 8:
					children.addItem(new NamedValue("extLst", new ExtensionList(reader)));
					break;
				default:
					// Unknown children are not stored, so they are not written back.
					reader.skip();
					wasChildParsed = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(final String namespace, final XmlWriter writer, String elementName)
	{
		// The element is opened with the caller's namespace and name, so the same object can be
		// written under another tag.
		writer.writeStartElement(namespace, elementName, null);

		// Each attribute is written only when it differs from its reset default; for example axis
		// "none" and step "1" produce no attribute.
		if (!"".equals(name))
			writer.writeAttributeString("name", name);

		if (!"".equals(ref))
			writer.writeAttributeString("ref", ref);

		if (!"none".equals(axis))
			writer.writeAttributeString("axis", axis);

		if (!"all".equals(ptType))
			writer.writeAttributeString("ptType", ptType);

		if (!"true".equals(hideLastTrans))
			writer.writeAttributeString("hideLastTrans", hideLastTrans);

		if (!"1".equals(st))
			writer.writeAttributeString("st", st);

		if (!"0".equals(count))
			writer.writeAttributeString("cnt", count);

		if (!"1".equals(step))
			writer.writeAttributeString("step", step);

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue childWrapper = (NamedValue)iterator.next();
				// There is no default case, so a child whose name is not at indices 0 to 8 writes
				// nothing. Children get the namespace "dgm" whatever namespace this element was
				// given.
				switch (ELEMENT_NAMES.getIndex(childWrapper.getName()))
				{
					case 0:
						((AlgorithmElement)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 1:
						((ShapeElement3)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 2:
						((PresOfElement)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 3:
						((ConstrList)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 4:
						((RuleList)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 5:
						((ForEachElementData)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 6:
						((LayoutNodeElementData)childWrapper.getValue()).writeContent("dgm", writer,
							childWrapper.getName());
						break;
					case 7:
						((ChooseElementData)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 8:
						((ExtensionList)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even if a child write throws, so a disposable iterator is released in every
			// case.
			if (TypeOperations.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChild so a child can be added by element name through a
		// CreateNamedValueDelegate; getDelegateId returns a fixed identifier string.
		this.childFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String elementName)
			{
				return createChild(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ForEachElementData.AddChildNodeInternal(System.String)";
			}
		};
	}
}
