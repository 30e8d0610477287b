/*
 * Represents an animation behavior element whose meaning lies entirely in its attributes. These
 * cover the target and attribute name, the value spec (values, formula, to, from, by), timing,
 * restart and fill modes, acceleration and auto-reverse. readContent captures them through
 * readAttributes and then skips every child element. Enumerated attributes are stored as integer
 * codes from their converters and turned back into text by the same converters in writeContent.
 * reset gives each code and number a baseline, and writeContent leaves out most optional
 * attributes while they still hold that baseline.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class AnimationBehavior extends ElementBase
{
	/**
	 * Code that RestartConverter returns for "default"; it is both the reset value of restart and
	 * the value that suppresses smil:restart on write.
	 */
	public static final int DEFAULT_RESTART = RestartConverter.parse("default");
	/**
	 * Same role for restartDefault, using the code for "inherit".
	 */
	public static final int INHERIT_RESTART_DEFAULT = RestartDefaultConverter.parse("inherit");
	/**
	 * Entries carry their prefix, and each entry's position is the case number used in both
	 * switches of readAttributes, so reordering this list requires renumbering those cases.
	 */
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "svg:type", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse");

	/**
	 * Code from AccumulateConverter; it is 0 after reset, and a 0 code is never written out.
	 * additive, fill and fillDefault follow the same rule.
	 */
	private int accumulate;

	private int additive;

	/**
	 * Code from SvgTypeConverter; unlike the other codes, it is written even when 0.
	 */
	private int svgType;

	private int restart;

	private int restartDefault;

	private int fill;

	private int fillDefault;

	/**
	 * Parsed with the base class's parseDouble; it is 0 after reset and is omitted on write while
	 * still 0, as is decelerate.
	 */
	private double accelerate;

	private double decelerate;

	/**
	 * Only a true value is ever written.
	 */
	private boolean autoReverse;

	/**
	 * Text attributes are kept as read, and each is written back only when not null, except
	 * attributeName, which writeContent writes with no null check.
	 */
	private String targetElement;

	private String subItem;

	private String attributeName;

	private String values;

	private String formula;

	private String to;

	private String from;

	private String by;

	private String begin;

	private String end;

	private String dur;

	private String repeatDur;

	private String repeatCount;

	public AnimationBehavior()
	{
		this.initialize();
	}

	public AnimationBehavior(XmlReader rdr)
	{
		this.load(rdr);
	}

	private void readAttributes(XmlReader r)
	{
		// A later attribute that maps to the same index overwrites the value stored from an
		// earlier one.
		while (r.nextAttribute())
		{
			// Entries whose attrPrefix() value is "xmlns" are skipped before either lookup.
			if ("xmlns".equals(r.attrPrefix()))
			{
				continue;
			}
			// found stays true only when the local name alone matched an entry.
			boolean found = true;
			switch (this.ATTRIBUTE_NAMES.indexOf(r.attrLocalName()))
			{
				case 0:
					this.targetElement = r.attrValue();
					break;
				case 1:
					this.subItem = r.attrValue();
					break;
				case 2:
					this.attributeName = r.attrValue();
					break;
				case 3:
					// Enumerated values go through their converters and are stored as integer
					// codes, not text.
					this.accumulate = AccumulateConverter.parse(r.attrValue());
					break;
				case 4:
					this.additive = AdditiveConverter.parse(r.attrValue());
					break;
				case 5:
					this.values = r.attrValue();
					break;
				case 6:
					this.formula = r.attrValue();
					break;
				case 7:
					this.to = r.attrValue();
					break;
				case 8:
					this.from = r.attrValue();
					break;
				case 9:
					this.by = r.attrValue();
					break;
				case 10:
					this.svgType = SvgTypeConverter.parse(r.attrValue());
					break;
				case 11:
					this.begin = r.attrValue();
					break;
				case 12:
					this.end = r.attrValue();
					break;
				case 13:
					this.dur = r.attrValue();
					break;
				case 14:
					this.repeatDur = r.attrValue();
					break;
				case 15:
					this.repeatCount = r.attrValue();
					break;
				case 16:
					this.restart = RestartConverter.parse(r.attrValue());
					break;
				case 17:
					this.restartDefault = RestartDefaultConverter.parse(r.attrValue());
					break;
				case 18:
					this.fill = FillConverter.parse(r.attrValue());
					break;
				case 19:
					this.fillDefault = FillDefaultConverter.parse(r.attrValue());
					break;
				case 20:
					this.accelerate = this.parseDouble(r.attrValue());
					break;
				case 21:
					this.decelerate = this.parseDouble(r.attrValue());
					break;
				case 22:
					this.autoReverse = XmlConvertOps.readBoolean(r.attrValue());
					break;
				default:
					// Not matched by attrLocalName(); falls through to the second lookup below.
					found = false;
					break;
			}
			if (found)
			{
				continue;
			}
			// second lookup by the name resolved through the base class
			switch (this.ATTRIBUTE_NAMES.indexOf(this.getQualifiedName(r)))
			{
				// These cases repeat the first switch exactly; a name found by neither lookup
				// leaves every field unchanged.
				case 0:
					this.targetElement = r.attrValue();
					break;
				case 1:
					this.subItem = r.attrValue();
					break;
				case 2:
					this.attributeName = r.attrValue();
					break;
				case 3:
					this.accumulate = AccumulateConverter.parse(r.attrValue());
					break;
				case 4:
					this.additive = AdditiveConverter.parse(r.attrValue());
					break;
				case 5:
					this.values = r.attrValue();
					break;
				case 6:
					this.formula = r.attrValue();
					break;
				case 7:
					this.to = r.attrValue();
					break;
				case 8:
					this.from = r.attrValue();
					break;
				case 9:
					this.by = r.attrValue();
					break;
				case 10:
					this.svgType = SvgTypeConverter.parse(r.attrValue());
					break;
				case 11:
					this.begin = r.attrValue();
					break;
				case 12:
					this.end = r.attrValue();
					break;
				case 13:
					this.dur = r.attrValue();
					break;
				case 14:
					this.repeatDur = r.attrValue();
					break;
				case 15:
					this.repeatCount = r.attrValue();
					break;
				case 16:
					this.restart = RestartConverter.parse(r.attrValue());
					break;
				case 17:
					this.restartDefault = RestartDefaultConverter.parse(r.attrValue());
					break;
				case 18:
					this.fill = FillConverter.parse(r.attrValue());
					break;
				case 19:
					this.fillDefault = FillDefaultConverter.parse(r.attrValue());
					break;
				case 20:
					this.accelerate = this.parseDouble(r.attrValue());
					break;
				case 21:
					this.decelerate = this.parseDouble(r.attrValue());
					break;
				case 22:
					this.autoReverse = XmlConvertOps.readBoolean(r.attrValue());
					break;
			}
		}

		// Returns the reader to the element node, so readContent's isSelfClosing check and child
		// loop start from the element.
		r.returnToElement();
	}

	@Override
	protected void reset()
	{
		// Only codes, numbers and the flag are reset here; the string fields are left as they are.
		this.accumulate = 0;
		this.additive = 0;
		this.svgType = 0;
		// The two restart fields start at the converter codes for "default" and "inherit" rather
		// than 0, matching the comparisons in writeContent.
		this.restart = AnimationBehavior.DEFAULT_RESTART;
		this.restartDefault = AnimationBehavior.INHERIT_RESTART_DEFAULT;
		this.fill = 0;
		this.fillDefault = 0;
		this.accelerate = 0.0f;
		this.decelerate = 0.0f;
		this.autoReverse = false;
	}

	@Override
	protected void readContent(XmlReader r)
	{
		// Saved so the loop ends at this element's own end tag.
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
						// The switch has only a default branch, so every child element is skipped
						// whole and nothing below this element is kept.
						switch (this.ATTRIBUTE_NAMES.indexOf(r.currentLocalName()))
						{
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

	@Override
	public void writeContent(String prefix, XmlWriter w, String name)
	{
		// Attributes are emitted in this fixed order, regardless of the order they had in the
		// input.
		w.writeStartElement(prefix, name, null);
		if (this.targetElement != null)
		{
			w.writeAttribute("smil:targetElement", this.targetElement);
		}
		if (this.subItem != null)
		{
			w.writeAttribute("anim:sub-item", this.subItem);
		}
		// Written with no null check, as is svg:type further down.
		w.writeAttribute("smil:attributeName", this.attributeName);
		if (this.accumulate != 0)
		{
			w.writeAttribute("smil:accumulate", AccumulateConverter.format(this.accumulate));
		}
		if (this.additive != 0)
		{
			w.writeAttribute("smil:additive", AdditiveConverter.format(this.additive));
		}
		if (this.values != null)
		{
			w.writeAttribute("smil:values", this.values);
		}
		if (this.formula != null)
		{
			w.writeAttribute("anim:formula", this.formula);
		}
		if (this.to != null)
		{
			w.writeAttribute("smil:to", this.to);
		}
		if (this.from != null)
		{
			w.writeAttribute("smil:from", this.from);
		}
		if (this.by != null)
		{
			w.writeAttribute("smil:by", this.by);
		}
		w.writeAttribute("svg:type", SvgTypeConverter.format(this.svgType));
		if (this.begin != null)
		{
			w.writeAttribute("smil:begin", this.begin);
		}
		if (this.end != null)
		{
			w.writeAttribute("smil:end", this.end);
		}
		if (this.dur != null)
		{
			w.writeAttribute("smil:dur", this.dur);
		}
		if (this.repeatDur != null)
		{
			w.writeAttribute("smil:repeatDur", this.repeatDur);
		}
		if (this.repeatCount != null)
		{
			w.writeAttribute("smil:repeatCount", this.repeatCount);
		}
		// Compared with the reset codes; e.g. restart read as "default" equals DEFAULT_RESTART and
		// is left out.
		if (this.restart != AnimationBehavior.DEFAULT_RESTART)
		{
			w.writeAttribute("smil:restart", RestartConverter.format(this.restart));
		}
		if (this.restartDefault != AnimationBehavior.INHERIT_RESTART_DEFAULT)
		{
			w.writeAttribute("smil:restartDefault", RestartDefaultConverter.format(this.restartDefault));
		}
		if (this.fill != 0)
		{
			w.writeAttribute("smil:fill", FillConverter.format(this.fill));
		}
		if (this.fillDefault != 0)
		{
			w.writeAttribute("smil:fillDefault", FillDefaultConverter.format(this.fillDefault));
		}
		// A double compares equal to 0.0f only when it is zero, so only nonzero values are
		// written, as text from XmlConvertOps.doubleText.
		if (this.accelerate != 0.0f)
		{
			w.writeAttribute("smil:accelerate", XmlConvertOps.doubleText(this.accelerate));
		}
		if (this.decelerate != 0.0f)
		{
			w.writeAttribute("smil:decelerate", XmlConvertOps.doubleText(this.decelerate));
		}
		// The branch runs only when autoReverse is true, so the conditional always yields "true";
		// false is expressed by leaving the attribute out.
		if (this.autoReverse)
		{
			w.writeAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
		}
		w.writeEndElement();
	}

	/**
	 * This element keeps no children, so there is nothing to create, and initDelegates likewise
	 * sets up no delegates.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
