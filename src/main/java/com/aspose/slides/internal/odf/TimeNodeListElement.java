/*
 * Keeps an ordered list of timing-tree children and reads and writes them as XML. Each child is a
 * ColorChoice that pairs an element name with a node object. readContent walks this element's
 * child nodes, turns each known local name into the matching node built from the reader, and
 * appends it. Unknown names are skipped. writeContent replays the list in order and picks each
 * node's writer from its stored name. Children can also be added by name through the factory made
 * in initDelegates, or directly with addChild; both need reset to have created the list first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>
/// Time node list element. ElementBase class implementation.
/// </summary>
public class TimeNodeListElement extends ElementBase
{
	/**
	 * Position in this table is the shared key: createChild, readContent and writeContent all
	 * switch on these indexes. For example, "animClr" is case 4 in all three, so inserting or
	 * reordering a name shifts every case.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("par", "seq", "excl", "anim",
		"animClr", "animEffect", "animMotion", "animRot", "animScale", "cmd", "set", "audio", "video");

	/**
	 * Callback type that receives a TimeNodeListElement; set simply forwards its argument to
	 * apply.
	 */
	public static abstract class ChildHandler extends Delegate
    {
		public abstract String getDelegateId();
		/// <summary>
		/// Handle the element.
		/// </summary>
		/// <param name="sender">Handled element.</param>
		public abstract void apply(TimeNodeListElement sender);

		/** As apply (the name callers use). */
		public final void set(TimeNodeListElement value)
		{
			apply(value);
		}
	}

	/**
	 * Factory type whose create returns a TimeNodeListElement.
	 */
	public static abstract class ChildFactory extends Delegate
    {
		public abstract String getDelegateId();
		public abstract TimeNodeListElement create();
	}

	/// <summary>
	/// List of child elements.
	/// </summary>
	private List<ColorChoice> children;

	/// <summary>
	/// Child elements factory.
	/// </summary>
	private ColorChoice.ColorChoiceFactory childFactory;

	/// <summary>
	/// Ctor. 
	/// </summary>
	public TimeNodeListElement()
	{
		initialize();
	}

	/// <summary>
	/// Ctor. 
	/// </summary>
	/// <param name="reader">Read element contents.</param>
	public TimeNodeListElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Create and add child elements.
	/// </summary>
	/// <param name="name">Element Name.</param>
	private ColorChoice createChild(String name)
	{

		// Maps a name to an empty node wrapped under that same name, appends it, and returns the
		// wrapper so the caller can fill it. For example, "seq" yields a TimeNodeSequence named
		// "seq".
		ColorChoice element;

		switch (elementNames.indexOf(name))
		{
			case 0:
				element = new ColorChoice("par", new TimeNodeContainer());
				break;
			case 1:
				element = new ColorChoice("seq", new TimeNodeSequence());
				break;
			case 2:
				element = new ColorChoice("excl", new ExclusiveTimeNode());
				break;
			case 3:
				element = new ColorChoice("anim", new AnimationNode());
				break;
			case 4:
				element = new ColorChoice("animClr", new AnimateColorNode());
				break;
			case 5:
				element = new ColorChoice("animEffect", new AnimateEffectNode());
				break;
			case 6:
				element = new ColorChoice("animMotion", new AnimateMotionNode());
				break;
			case 7:
				element = new ColorChoice("animRot", new AnimateRotationNode());
				break;
			case 8:
				element = new ColorChoice("animScale", new AnimateScaleNode());
				break;
			case 9:
				element = new ColorChoice("cmd", new CommandNode());
				break;
			case 10:
				element = new ColorChoice("set", new SetBehaviorData());
				break;
			case 11:
				element = new ColorChoice("audio", new MediaNode());
				break;
			case 12:
				element = new ColorChoice("video", new MediaNodeData());
				break;
			// Unlike readContent, which skips unknown elements, an unlisted name here throws.
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		// Appending keeps creation order, and writeContent writes in that same order.
		children.addItem(element);

		return element;
	}

	/// <summary>
	/// Read attributes.
	/// </summary>
	/// <param name="reader">Reader</param>
	private void readAttributes(XmlReader reader)
	{
	}

	/// <summary>
	/// Reset object data.
	/// </summary>
	@Override
	protected void reset()
	{
		// Each reset installs a fresh empty list, which drops any children added earlier.
		children = new List<ColorChoice>();
	}

	/// <summary>
	/// Add child element.
	/// </summary>
	/// <param name="element">Child element.</param>
	public final void addChild(ColorChoice element)
	{
		// The name is not checked here. writeContent has no default case, so a child whose name is
		// not in elementNames is written as nothing.
		children.addItem(element);
	}

	/// <summary>
	/// Read element contents.
	/// </summary>
	/// <param name="reader">Reader.</param>
	@Override
	protected void readContent(XmlReader reader)
	{
		// The local name is taken before the attributes are read so that the loop can recognise
		// this element's own end tag.
		String localName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children, so the list stays as reset left it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// set after skip(), which already moves the reader to the next node
		boolean readed = false;

		// After skip() the reader already sits on the next node, so read() is not called that
		// round; otherwise a sibling right after a skipped element would be passed over. The isEof
		// check stops the loop if the skip reached the end of input.
		while ((readed && !reader.isEof()) || reader.read())
		{
			readed = false;

			// read next node
			if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
				break;
			// Type 15 is an end tag and ends the loop only when its local name matches this
			// element; type 1 is an element start. Everything else, such as text or comments, is
			// ignored.
			if (reader.getNodeType() != 1)//XmlNodeType.Element)
				continue;

			ColorChoice element;

			// Matching uses the local name only, so any prefix is ignored. Each known child is
			// built by handing the reader to its node's constructor and is then appended in
			// document order. The wrapper gets the literal name for that index so writeContent
			// later lands on the same case.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					element = new ColorChoice("par", new TimeNodeContainer(reader));
					children.addItem(element);
					break;
				case 1:
					element = new ColorChoice("seq", new TimeNodeSequence(reader));
					children.addItem(element);
					break;
				case 2:
					element = new ColorChoice("excl", new ExclusiveTimeNode(reader));
					children.addItem(element);
					break;
				case 3:
					element = new ColorChoice("anim", new AnimationNode(reader));
					children.addItem(element);
					break;
				case 4:
					element = new ColorChoice("animClr", new AnimateColorNode(reader));
					children.addItem(element);
					break;
				case 5:
					element = new ColorChoice("animEffect", new AnimateEffectNode(reader));
					children.addItem(element);
					break;
				case 6:
					element = new ColorChoice("animMotion", new AnimateMotionNode(reader));
					children.addItem(element);
					break;
				case 7:
					element = new ColorChoice("animRot", new AnimateRotationNode(reader));
					children.addItem(element);
					break;
				case 8:
					element = new ColorChoice("animScale", new AnimateScaleNode(reader));
					children.addItem(element);
					break;
				case 9:
					element = new ColorChoice("cmd", new CommandNode(reader));
					children.addItem(element);
					break;
				case 10:
					element = new ColorChoice("set", new SetBehaviorData(reader));
					children.addItem(element);
					break;
				case 11:
					element = new ColorChoice("audio", new MediaNode(reader));
					children.addItem(element);
					break;
				case 12:
					element = new ColorChoice("video", new MediaNodeData(reader));
					children.addItem(element);
					break;
				default:
					// Elements with an unlisted local name are skipped whole and leave no trace in
					// the list.
					reader.skip();
					readed = true;
					break;
			}

		}
	}

	/// <summary>
	/// Write element contents.
	/// </summary>
	/// <param name="writer">Writes output XML data.</param>
	/// <param name="name">Element name.</param>
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		// All children are written inside a single start/end pair that uses the caller's prefix
		// and name.
		writer.writeStartElement(prefix, name, null);

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice element = (ColorChoice) iterator.next();
				// Children are always written with prefix "p", whatever prefix this element itself
				// used, and each under its own stored name.
				switch (elementNames.indexOf(element.getName()))
				{
					case 0:
						((TimeNodeContainer) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 1:
						((TimeNodeSequence) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 2:
						((CommonTimeNode2) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 3:
						((AnimationNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 4:
						((AnimateColorNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 5:
						((AnimateEffectNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 6:
						((AnimateMotionNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 7:
						((AnimateRotationNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 8:
						((AnimateScaleNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 9:
						((CommandNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 10:
						((SetBehaviorData) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 11:
						((MediaNode) element.getValue()).writeContent("p", writer, element.getName());

						break;
					case 12:
						((MediaNodeData) element.getValue()).writeContent("p", writer, element.getName());

						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable. The finally block also
			// runs when writing a child throws, but writeEndElement is then not reached.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/// <summary>
	/// Create element children. Create non-primmitive member objects.
	/// </summary>
	@Override
	protected void createChildren()
	{

	}

	/// <summary>
	/// Create children factories.
	/// </summary>
	@Override
	protected void initDelegates()
	{
		// The factory captures this instance, so invoking it with a name appends a new child to
		// this element's list through createChild. getDelegateId returns a fixed identifier
		// string.
		childFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String p1)
            {
                return createChild(p1);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNodeInternal(System.String)";
            }
        };
	}

	/// <summary>
	/// Get child elements factory.
	/// </summary>
	public final ColorChoice.ColorChoiceFactory getItemFactory()
	{
		return childFactory;
	}

	/// <summary>
	/// Get child elements array.
	/// </summary>
	public final ColorChoice[] getItems()
	{
		// Children come back in list order, which after reading is document order.
		return children.toArray(new ColorChoice[0]);
	}

	/** Adds a time node by name, as getItemFactory (the name callers use). */
	public final ColorChoice.ColorChoiceFactory getChildFactory() {
		// Alias of getItemFactory; it returns the same factory object.
		return getItemFactory();
	}

	/** Adds a time node by name, as getItemFactory (one of the names callers use). */
	public final ColorChoice.ColorChoiceFactory getChildren() {
		// Despite its name, this returns the factory from getItemFactory, not the list of
		// children; use getItems for those.
		return getItemFactory();
	}
}
