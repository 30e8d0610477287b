package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One trace group of an ink shape (InkConverter reads it from and writes it to an InkML
 * traceGroup): its name, title and description, its nested groups, its traces (ink items), its
 * trace views (shapes), its annotations (pens) and its annotation XML (brushes). The lists are
 * created once and handed out directly, so callers add to them in place.
 */
class InkGroup
{
	private String name;
	private String title;
	private String description;
	private final List<InkGroup> children = new List<InkGroup>();
	private final List<InkPathConverter> inkItems = new List<InkPathConverter>();
	private final List<InkTrace> shapes = new List<InkTrace>();
	private final List<InkStroke> pens = new List<InkStroke>();
	private final List<InkMetadata> brushes = new List<InkMetadata>();

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String value)
	{
		this.title = value;
	}

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(String value)
	{
		this.description = value;
	}

	/** The nested trace groups, in document order. */
	public final List<InkGroup> getChildren()
	{
		return children;
	}

	/** The traces of the group, in document order. */
	public final List<InkPathConverter> getInkItems()
	{
		return inkItems;
	}

	/** The trace views of the group, in document order. */
	public final List<InkTrace> getShapes()
	{
		return shapes;
	}

	/** The annotations of the group. */
	public final List<InkStroke> getPens()
	{
		return pens;
	}

	/** The annotation XML entries of the group. */
	public final List<InkMetadata> getBrushes()
	{
		return brushes;
	}
}
