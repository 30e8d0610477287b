/*
 * Holds a start and end offset; the comment converter keeps a text context's length and hash in
 * them.
 */
package com.aspose.slides;

class TextSpan extends AxisFormatBase  
{
	private long startOffset;

	public final long getStartOffset()
	{
		return startOffset;
	}

	public final void setStartOffset(long value)
	{
		startOffset = value;
	}

	private long endOffset;

	public final long getEndOffset()
	{
		return endOffset;
	}

	public final void setEndOffset(long value)
	{
		endOffset = value;
	}
}
