package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.regex.RegexMatch;

/**
 * The text of one shape as read from slide XML without building the slide: where the shape's
 * markup starts and how long it is, its position and size in EMU, the placeholder it stands for
 * and the text of each of its paragraphs.
 */
class TextParagraph
{
	// A line break inside a paragraph, as the text of slides writes it.
	private static final String LINE_BREAK = "\u000B";

	private final int startIndex;
	private int length;
	private long left;
	private long top;
	private long width;
	private long height;
	// The placeholder type (e.g. "title") and index, when the shape is a placeholder.
	private String primaryText;
	private String secondaryText;
	private final List<Slot> slots = new List<Slot>();
	private final List<String> texts = new List<String>();

	TextParagraph(int startIndex)
	{
		this.startIndex = startIndex;
	}

	final int getStartIndex()
	{
		return startIndex;
	}

	final int getLength()
	{
		return length;
	}

	final void setLength(int value)
	{
		length = value;
	}

	final long getLeft()
	{
		return left;
	}

	final void setLeft(long value)
	{
		left = value;
	}

	final long getTop()
	{
		return top;
	}

	final void setTop(long value)
	{
		top = value;
	}

	final long getWidth()
	{
		return width;
	}

	final void setWidth(long value)
	{
		width = value;
	}

	final long getHeight()
	{
		return height;
	}

	final void setHeight(long value)
	{
		height = value;
	}

	final String getPrimaryText()
	{
		return primaryText;
	}

	final void setPrimaryText(String value)
	{
		primaryText = value;
	}

	final String getSecondaryText()
	{
		return secondaryText;
	}

	final void setSecondaryText(String value)
	{
		secondaryText = value;
	}

	/**
	 * Where each paragraph's markup starts and how long it is, in document order.
	 */
	final List<Slot> getSlots()
	{
		return slots;
	}

	/**
	 * The text of each paragraph, in document order.
	 */
	final List<String> getTexts()
	{
		return texts;
	}

	/**
	 * Adds the text of a matched paragraph: its text runs in order, with a line break for each
	 * break element.
	 */
	final void appendMatch(RegexMatch paragraph)
	{
		StringBuilder text = new StringBuilder();
		for (RegexMatch run = SlideXmlPatterns.textOrBreakPattern.match(paragraph.getValue()); run.isSuccess(); run = run.nextMatch())
		{
			if (run.getGroups().get(1).isSuccess())
			{
				text.append(run.getGroups().get(2).getValue());
			}
			else
			{
				text.append(LINE_BREAK);
			}
		}
		texts.addItem(text.toString());
	}
}
