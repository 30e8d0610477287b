package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.svgdom.SvgElement;

/**
 * The elements of an SVG document that carry an id, by id, so that url(#id) and xlink:href
 * references can be resolved. The first element registered under an id wins.
 */
public class ExtLstHolder extends Object
{
	private final Dictionary<String, SvgElement> elements = new Dictionary<String, SvgElement>();

	public final Dictionary<String, SvgElement> getElements()
	{
		return elements;
	}

	/** Registers element under its id; elements without an id or with an id already taken are skipped. */
	public final void register(SvgElement element)
	{
		String id = element.getId();
		if (id != null && id.length() > 0 && !elements.containsKey(id))
		{
			elements.addItem(id, element);
		}
	}

	/** The element with the given id; a leading '#' is ignored. Null when none is registered. */
	public final SvgElement findById(String id)
	{
		if (id == null)
		{
			return null;
		}
		if (id.startsWith("#"))
		{
			id = id.substring(1);
		}
		return elements.containsKey(id) ? elements.get_Item(id) : null;
	}
}
