/*
 * A mutable holder for an ink metadata entry: a label, type and value string plus a list of tag
 * strings.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class InkMetadata
{
	private String label;
	private String type;
	private String value;
	/**
	 * Created once and never replaced. getTags returns this live list, so callers add tags to it
	 * directly.
	 */
	private List<String> tags = new List<String>();

	public final String getLabel()
	{
		return label;
	}

	public final void setLabel(String value)
	{
		this.label = value;
	}
	public final String getType()
	{
		return type;
	}
	public final void setType(String value)
	{
		this.type = value;
	}
	public final String getValue()
	{
		return value;
	}
	public final void setValue(String value)
	{
		this.value = value;
	}
	public final List<String> getTags()
	{
		return tags;
	}
}
