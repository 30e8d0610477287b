/*
 * Reads and writes a shading element's nine attributes. The pattern, theme color and theme fill
 * are parsed to ints by PatternTypeAttribute and ThemeColorAttribute; color, fill and the tint and
 * shade values are kept as the raw strings read. Child elements are skipped. writeContent writes
 * w:val on every call. Theme color and theme fill are omitted when zero, and each string attribute
 * is omitted when null. The three delegate types only declare getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;

public class ShdElement extends ElementBase
{
	/**
	 * Delegate types whose only member returns an identifier string.
	 */
	public static abstract class ShdAdder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class ShdAppender extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class ShdSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * The index of an entry here is its case number in both attribute switches, for example
	 * "w_Fill" is 5 and sets fill.
	 */
	private static final FormatNameTable names = new FormatNameTable(new String[]{"w_Val", "w_Color", "w_ThemeColor", "w_ThemeTint", "w_ThemeShade", "w_Fill", "w_ThemeFill", "w_ThemeFillTint", "w_ThemeFillShade"});
	private int themeFill;
	private String themeFillTint;
	private String themeFillShade;
	private int pattern;
	private int themeColor;
	private String color;
	private String themeTint;
	private String themeShade;
	/**
	 * String attributes are stored exactly as read, with no parsing or checking of their format.
	 */
	private String fill;

	public ShdElement()
	{
		initialize();
	}

	public ShdElement(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		load(__reader);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		while (__reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(__reader.getPrefix()))
			{
				boolean isSolved = true;
				// The raw attribute name is tried first; on a miss, isSolved falls to false and
				// the name from getQualifiedName is tried against the same table.
				switch (names.indexOf(__reader.getName()))
				{
				case 0: {
					pattern = PatternTypeAttribute.parse(__reader.getValue());
					break;
				}
				case 1: {
					color = __reader.getValue();
					break;
				}
				case 2: {
					themeColor = ThemeColorAttribute.parse(__reader.getValue());
					break;
				}
				case 3: {
					themeTint = __reader.getValue();
					break;
				}
				case 4: {
					themeShade = __reader.getValue();
					break;
				}
				case 5: {
					fill = __reader.getValue();
					break;
				}
				case 6: {
					themeFill = ThemeColorAttribute.parse(__reader.getValue());
					break;
				}
				case 7: {
					themeFillTint = __reader.getValue();
					break;
				}
				case 8: {
					themeFillShade = __reader.getValue();
					break;
				}

				default:
					isSolved = false;
					break;
				}
				// The fallback switch has no default case, so an attribute unknown under both
				// names is ignored.
				if (!isSolved)
				{
					switch (names.indexOf(getQualifiedName(__reader)))
					{
					case 0: {
						pattern = PatternTypeAttribute.parse(__reader.getValue());
						break;
					}
					case 1: {
						color = __reader.getValue();
						break;
					}
					case 2: {
						themeColor = ThemeColorAttribute.parse(__reader.getValue());
						break;
					}
					case 3: {
						themeTint = __reader.getValue();
						break;
					}
					case 4: {
						themeShade = __reader.getValue();
						break;
					}
					case 5: {
						fill = __reader.getValue();
						break;
					}
					case 6: {
						themeFill = ThemeColorAttribute.parse(__reader.getValue());
						break;
					}
					case 7: {
						themeFillTint = __reader.getValue();
						break;
					}
					case 8: {
						themeFillShade = __reader.getValue();
						break;
					}

					}
				}
			}
		}
		// Returns the reader from the attribute list to the element node before isEmptyElement is
		// checked.
		__reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Only the three int fields are cleared; the string fields keep their values and start as
		// null on a new instance.
		pattern = 0;
		themeColor = 0;
		themeFill = 0;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		boolean skipped;
		int index;
		String __localName = __reader.getLocalName();
		parseAttributes(__reader);
		// A self-closing element has no children or end tag to consume.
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
				// Every child is skipped, and skipped stops the loop from reading past the node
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
		// w:val is written even when pattern is still zero after reset, so the output always
		// carries a pattern value.
		__w.writeAttributeString("w:val", PatternTypeAttribute.format(pattern));
		if (color != null)
			__w.writeAttributeString("w:color", color);
		// Zero marks an unset theme color, so the attribute is left out; themeFill follows the
		// same rule.
		if (themeColor != 0)
			__w.writeAttributeString("w:themeColor", ThemeColorAttribute.format(themeColor));
		if (themeTint != null)
			__w.writeAttributeString("w:themeTint", themeTint);
		if (themeShade != null)
			__w.writeAttributeString("w:themeShade", themeShade);
		if (fill != null)
			__w.writeAttributeString("w:fill", fill);
		if (themeFill != 0)
			__w.writeAttributeString("w:themeFill", ThemeColorAttribute.format(themeFill));
		if (themeFillTint != null)
			__w.writeAttributeString("w:themeFillTint", themeFillTint);
		if (themeFillShade != null)
			__w.writeAttributeString("w:themeFillShade", themeFillShade);
		__w.writeEndElement();
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	protected void initDelegates()
	{
	}
}
