/*
 * Holds a comment author's stored data (id, comment index, date-time value and extension list),
 * which the author list serializer fills on load and reads on save.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;

class CommentAuthorEntry extends ManagedObject
{

	public CommentAuthorEntry()
	{
		// -1 marks that no index is set; saving then gives the next index above the highest one
		// written so far.
		__commentIndex = -1;
	}

	private long __authorId;
	public long getAuthorId()
	{
		return __authorId;
	}

	/**
	 * The same id as getAuthorId.
	 */
	public long getId()
	{
		return __authorId;
	}

	private int __commentIndex;
	public int getCommentIndex()
	{
		return __commentIndex;
	}
	public void setCommentIndex(int value)
	{
		__commentIndex = value;
	}

	public void setAuthorId(long value)
	{
		__authorId = value;
	}

	private long __dateTime;
	public long getDateTime()
	{
		return __dateTime;
	}
	public void setDateTime(long value)
	{
		__dateTime = value;
	}

	private ExtensionListData __extensions;
	public ExtensionListData getExtensions()
	{
		return __extensions;
	}
	public void setExtensions(ExtensionListData value)
	{
		__extensions = value;
	}
}
