/*
 * Holds one media timing element's settings (volume, mute, the numSld slide count and
 * showWhenStopped) plus its cTn and tgtEl children, and moves them between XML and fields.
 * readContent reads the attributes through readAttributes, then walks the child elements until the
 * matching end tag. Along the way it builds a CommonTimeNode or TimeTarget and skips any other
 * child. writeContent does the reverse: it leaves out each attribute that still holds its reset
 * default, then writes both children, so both must be non-null before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommonMediaNode extends ElementBase 
{
	/**
	 * One table serves both the child elements (indexes 0 and 1) and the attributes (2 to 5);
	 * readContent acts only on 0 and 1 and readAttributes only on 2 to 5, so an attribute named
	 * cTn is ignored.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("cTn", "tgtEl", "vol", "mute", "numSld", "showWhenStopped");
	private float volume;
	private long numSlides;
	private boolean mute;
	private boolean showWhenStopped;
	private CommonTimeNode commonTimeNode;
	private TimeTarget targetElement;
	public CommonMediaNode()
	{
		initialize();
	}
	public CommonMediaNode(XmlReader reader)
	{
		this.load(reader);
	}
	public final boolean isShowWhenStopped()
	{
		return showWhenStopped;
	}
	public final CommonTimeNode getCommonTimeNode()
	{
		return commonTimeNode;
	}
	public final TimeTarget getTargetElement()
	{
		return targetElement;
	}
	/** The cTn child, as getCommonTimeNode; callers use both names. */
	public final CommonTimeNode getTimeNode()
	{
		return commonTimeNode;
	}
	/** The tgtEl child, as getTargetElement; callers use both names. */
	public final TimeTarget getTarget()
	{
		return targetElement;
	}
	/** The cTn child, as getCommonTimeNode (the name the animation converter uses). */
	public final CommonTimeNode getNodeAttributes()
	{
		return commonTimeNode;
	}
	/** The tgtEl child, as getTargetElement (the name the animation converter uses). */
	public final TimeTarget getSoundAttributes()
	{
		return targetElement;
	}
	@Override
	protected void reset()
	{
		// These are exactly the values writeContent leaves out, so a node that still holds them
		// writes no attributes at all.
		volume = 50f;
		mute = false;
		numSlides = 1;
		showWhenStopped = true;
	}
	public final void setVolume(float value)
	{
		volume = value;
	}
	public final void setSlideCount(long value)
	{
		numSlides = value;
	}
	/** Sets numSld, as setSlideCount; callers use both names. */
	public final void setNumberOfSlides(long value)
	{
		numSlides = value;
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		// The opening element's local name marks where the child loop stops: at the first end
		// element (node type 15) with that same name.
		String parentName = reader.getLocalName();
		// Attributes are read before the empty check because an empty element can still carry
		// them.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipDataRead = false;
		// read() returns false at end of input, so a truncated element ends the loop instead of
		// spinning.
		while (((skipDataRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), parentName)))
		{
			skipDataRead = false;
			// Only element nodes (type 1) are dispatched; text, comments and whitespace just move
			// the loop on to the next read.
			if (reader.getNodeType() == 1)
			{
				switch(attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// The child constructor consumes the whole cTn subtree itself; a second
						// cTn replaces the first.
						commonTimeNode = new CommonTimeNode(reader);
						break;
					case 1:
						targetElement = new TimeTarget(reader);
						break;
					default:
						reader.skip();
						skipDataRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are skipped; for every other attribute the raw name is tried
		// first, and if it is not in the table the name from getQualifiedName is tried against the
		// same cases.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean recognized = true;
			switch(attributeNames.indexOf(reader.getName()))
			{
				// Worked example: "80%" loses its sign and parses to 80.0, while "80000" is read
				// as an integer and divided by 1000, giving the same 80.0; an empty value makes
				// charAt throw.
				case 2:
					// a trailing '%' marks a percentage, otherwise the value is in thousandths
					volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
							: XmlConvert.toInt32(reader.getValue()) / 1000.0F;
					break;
				case 3:
					mute = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					// Masking with 0xFFFFFFFFL reads the 32-bit value as unsigned, so "-1" is
					// stored as 4294967295 rather than as a negative count.
					numSlides = XmlConvert.toInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 5:
					showWhenStopped = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					recognized = false;
					break;
			}
			if (!recognized)
			{
				switch(attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 2:
						volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
								? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
								: XmlConvert.toInt32(reader.getValue()) / 1000.0F;
						break;
					case 3:
						mute = XmlConvert.toBoolean(reader.getValue());
						break;
					case 4:
						numSlides = XmlConvert.toInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 5:
						showWhenStopped = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Returning to the element node lets readContent test isEmptyElement and then read the
		// children from the right position.
		reader.moveToElement();
	}
	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// vol goes out in the writer's chosen form: a percent string when usePercentage is set,
		// otherwise volume times 1000 rounded, so 80.5 becomes 80500, the inverse of the parse in
		// readAttributes.
		if (volume != 50f)
		{
			writer.writeAttribute("vol", writer.usePercentage
					? (StringExtensions.concat(XmlConvert.formatFloat(volume), "%")) :
					(XmlConvert.formatValue(TypeChecker.convert(Double.valueOf(MathUtil.round(volume * 1000)), 14))));
		}
		if (mute)
		{
			writer.writeAttribute("mute", mute ? "1" : "0");
		}
		// Only the low 32 bits are compared, matching the unsigned value that readAttributes
		// stores.
		if ((0xFFFFFFFFL & numSlides) != 1)
		{
			writer.writeAttribute("numSld", XmlConvert.formatLong(numSlides));
		}
		if (!showWhenStopped)
		{
			writer.writeAttribute("showWhenStopped", !showWhenStopped ? "0" : "1");
		}
		// Both children are written unconditionally; they come from createChildren or from cTn and
		// tgtEl in the input, and must be non-null at this point.
		commonTimeNode.writeContent("p", writer, "cTn");
		targetElement.writeContent("p", writer, "tgtEl");
		writer.writeEndElement();
	}
	public final void setMute(boolean value)
	{
		mute = value;
	}
	@Override
	protected void createChildren()
	{
		// Fresh empty children give a newly built node something for writeContent to emit.
		commonTimeNode = new CommonTimeNode();
		targetElement = new TimeTarget();
	}
	@Override
	protected void initDelegates()
	{
	}
	public final void setShowWhenStopped(boolean value)
	{
		showWhenStopped = value;
	}
	public final float getVolume()
	{
		return volume;
	}
	public final boolean isMute()
	{
		return mute;
	}
	public final long getSlideCount()
	{
		return numSlides;
	}

	/**
	 * Sets numSld, as setSlideCount: the value the media writers set when the media plays across
	 * slides (999), which they also name the media node's duration.
	 */
	public final void setDuration(long value)
	{
		numSlides = value;
	}
}
