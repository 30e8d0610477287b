package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Transition sound element. ElementBase class implementation.
/// </summary>
public class TransitionSoundElement extends ElementBase
{
	/**
	 * Index 0 is stSnd and index 1 is endSnd; writeElement and both creation paths rely on this
	 * order.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("stSnd", "endSnd");

	/// <summary>
	/// Factory that creates one of child elements based on xml node name. 
	/// </summary>
	private ColorChoice.ColorChoiceFactory actionFactory;

	/// <summary>
	/// Element child. Sound.
	/// </summary>
	private ColorChoice action;

	/// <summary>
	/// Event reader handler type.
	/// </summary>
	public static abstract class ActionHandler extends Delegate
    {
		public abstract String getDelegateId();
	}

	/// <summary>
	/// Factory type for transition sound elements.
	/// </summary>
	public static abstract class ActionFactory extends Delegate
    {
		public abstract String getDelegateId();
		public abstract TransitionSoundElement create();
	}

	/// <summary>
	/// Ctor. 
	/// </summary>
	public TransitionSoundElement()
	{
		initialize();
	}

	/// <summary>
	/// Ctor. 
	/// </summary>
	/// <param name="reader">Reade element contents.</param>
	public TransitionSoundElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Create and set child element, based on xml element name.
	/// </summary>
	/// <param name="name">Element Name.</param>
	/// <returns>Newly created child object.</returns>
	private ColorChoice createAction(String name)
	{
		// The factory path allows one action per element; a second call throws.
		if (action != null)
		{
			throw new Exception("Action already is initialized.");
		}

		ColorChoice element = null;

		switch (elementNames.indexOf(name))
		{
			case 0:
				element = new ColorChoice("stSnd", new SoundElement());
				break;
			case 1:
				element = new ColorChoice("endSnd", new IgnoredElement());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		action = element;

		return action;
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
	}

	/// <summary>
	/// Read element contents.
	/// </summary>
	/// <param name="reader">Reader.</param>
	@Override
	protected void readContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// set after skip(), which already moves the reader to the next node
		boolean readed = false;

		// skip() leaves the reader on the next node, so read() is bypassed for one pass unless at
		// end of file.
		while ((readed && !reader.isEof()) || reader.read())
		{
			readed = false;

			// read next node
			if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
				break;
			if (reader.getNodeType() != 1)//XmlNodeType.Element)
				continue;

			ColorChoice element = null;

			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					element = new ColorChoice("stSnd", new SoundElement(reader));
					// Unlike createAction, reading accepts a second action: each stSnd or endSnd
					// replaces the previous one, so the last one wins.
					action = element;

					break;
				}
				case 1:
				{
					element = new ColorChoice("endSnd", new IgnoredElement(reader));
					action = element;

					break;
				}
				default:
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
		writer.writeStartElement(prefix, name, null);

		// With no action the element is written with no children.
		if (action != null)
		{
			// Dispatch goes by the stored name and not by the value type; a name outside the table
			// writes nothing.
			switch (elementNames.indexOf(action.getName()))
			{
				case 0:
					((SoundElement) action.getValue()).writeContent("p", writer, action.getName());

					break;
				case 1:
					((IgnoredElement) action.getValue()).writeContent("p", writer, action.getName());

					break;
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
		// Each invoke goes through createAction, so it throws once an action is set.
		actionFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String p1)
            {
                return createAction(p1);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData.AddActionInternal(System.String)";
            }
        };
	}

	/// <summary>
	/// Get child elements factory.
	/// </summary>
	public final ColorChoice.ColorChoiceFactory getActionFactory()
	{
		return actionFactory;
	}

	/// <summary>
	/// Get action.
	/// </summary>
	public final ColorChoice getAction()
	{
		return action;
	}

    public abstract static class ActionSetter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
