/*
 * Holds a control's name and text with getters and setters, plus a storage stream and a compound
 * storage that can only be set here.
 */
package com.aspose.slides;

import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;

class ControlPayload extends TableStyleFormat
{
	private StorageStream binary;
	private String name;
	private String text;
	private CompoundStorage storage;

	public final String getText()
	{
		return text;
	}

	public final void setBinary(StorageStream value)
	{
		binary = value;
	}

	public final void setStorage(CompoundStorage value)
	{
		storage = value;
	}

	public final void setText(String value)
	{
		text = value;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}
}
