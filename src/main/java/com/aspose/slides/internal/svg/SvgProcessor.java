package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.svgdoc.DocumentParser;
import com.aspose.slides.internal.svgdoc.ResourceUrl;
import com.aspose.slides.internal.svgdom.SvgElement;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The passes an SVG document goes through after parsing and before drawing: style sheets, id
 * registration, inheritance of presentation attributes and conditional processing.
 */
public final class SvgProcessor extends Object
{
	/** The presentation attributes that SVG 1.1 marks as inherited. */
	private static final String[] INHERITED = {
		"clip-rule", "color", "cursor", "direction", "fill", "fill-opacity", "fill-rule", "font-family",
		"font-size", "font-size-adjust", "font-stretch", "font-style", "font-variant", "font-weight",
		"letter-spacing", "stroke", "stroke-dasharray", "stroke-dashoffset", "stroke-linecap",
		"stroke-linejoin", "stroke-miterlimit", "stroke-opacity", "stroke-width", "text-anchor",
		"visibility", "word-spacing", "writing-mode"
	};

	/** Elements that are never drawn where they stand; they are used through references. */
	private static final String[] NOT_RENDERED = {
		"defs", "clipPath", "mask", "marker", "pattern", "linearGradient", "radialGradient", "symbol",
		"style", "title", "desc", "metadata", "script", "filter", "font", "font-face", "cursor", "stop"
	};

	private SvgProcessor()
	{
	}

	/** The id in "url(#id)", "url('#id')" or "#id"; other text is returned trimmed. */
	public static String extractUrlId(String reference)
	{
		if (reference == null)
		{
			return "";
		}
		String s = reference.trim();
		if (s.startsWith("url(") && s.endsWith(")"))
		{
			s = s.substring(4, s.length() - 1).trim();
		}
		if (s.length() > 1 && (s.charAt(0) == '\'' || s.charAt(0) == '"') && s.charAt(s.length() - 1) == s.charAt(0))
		{
			s = s.substring(1, s.length() - 1).trim();
		}
		return s.startsWith("#") ? s.substring(1) : s;
	}

	/**
	 * Reads the rules of every style element and applies ".class" rules to the elements whose
	 * class attribute names them. A property the element already has is replaced only when
	 * overwrite is set; the element's own style attribute is never overridden.
	 */
	public static void collectStyles(SvgElement root, boolean overwrite)
	{
		CssStyleSheet sheet = new CssStyleSheet();
		for (SvgElement e : descendants(root))
		{
			if ("style".equals(e.tagName))
			{
				String css = textOf(e);
				if (css.length() > 0)
				{
					sheet.parseRules(css);
				}
			}
		}
		applyClassRules(root, sheet, overwrite);
	}

	/**
	 * Registers every element that has an id. A use element whose href names another file has the
	 * element it points at loaded through loader and registered under that id.
	 */
	public static void collectReferences(SvgElement root, ExtLstHolder elementsById, ResourceLoader loader)
	{
		for (SvgElement e : descendants(root))
		{
			elementsById.register(e);
		}
		for (SvgElement e : descendants(root))
		{
			if (!"use".equals(e.tagName))
			{
				continue;
			}
			String href = e.attributes.getAttribute("xlink:href");
			if (href == null)
			{
				continue;
			}
			ResourceUrl url = new ResourceUrl(href);
			if (url.getLocation().length() == 0 || url.isDataUri() || url.getFragment().length() == 0)
			{
				continue;
			}
			if (elementsById.findById(url.getFragment()) != null)
			{
				// the element is already registered under this id
				e.attributes.setAttribute("xlink:href", "#" + url.getFragment());
				continue;
			}
			String text = loader.load(root, url).getText();
			if (text.length() == 0)
			{
				continue;
			}
			SvgElement external = DocumentParser.parse(text).root;
			for (SvgElement x : descendants(external))
			{
				if (url.getFragment().equals(x.getId()))
				{
					elementsById.getElements().addItem(url.getFragment(), x);
					// the href now names the element registered here
					e.attributes.setAttribute("xlink:href", "#" + url.getFragment());
					break;
				}
			}
		}
	}

	/**
	 * Gives each element the inherited presentation attributes it lacks from its parent, top
	 * down. With fromParent set the element itself first inherits from its parent; otherwise it
	 * is taken as the top. The properties each element with an id ends up with are recorded in
	 * definitions under its id.
	 */
	public static void resolveInheritedAttributes(SvgElement element, boolean fromParent,
		Dictionary<String, IGenericDictionary<String, String>> definitions)
	{
		if (fromParent && element.parent != null)
		{
			inherit(element.parent, element);
		}
		String id = element.getId();
		if (id != null && id.length() > 0)
		{
			Dictionary<String, String> props = new Dictionary<String, String>();
			for (String name : INHERITED)
			{
				String value = element.attributes.getAttribute(name);
				if (value != null)
				{
					props.set_Item(name, value);
				}
			}
			definitions.set_Item(id, props);
		}
		for (SvgElement child : element.getChildren())
		{
			inherit(element, child);
			resolveInheritedAttributes(child, false, definitions);
		}
	}

	private static void inherit(SvgElement parent, SvgElement child)
	{
		parent.resolveStyles();
		for (String name : INHERITED)
		{
			if (child.attributes.hasAttribute(name) && !"inherit".equals(child.attributes.getAttribute(name)))
			{
				continue;
			}
			String value = parent.styles.containsKey(name) ? parent.styles.get_Item(name) : parent.attributes.getAttribute(name);
			if (value != null)
			{
				child.attributes.setAttribute(name, value);
			}
		}
	}

	/**
	 * Loads the style sheets the document links to (link elements with rel="stylesheet" and style
	 * elements with an href) into the context's sheet and applies its class rules where the
	 * elements have no value of their own.
	 */
	public static void embedStylesheets(SvgElement root, ResourceLoader loader, RenderContext context)
	{
		boolean loaded = false;
		for (SvgElement e : descendants(root))
		{
			String href = e.attributes.getAttribute("href");
			if (href == null)
			{
				href = e.attributes.getAttribute("xlink:href");
			}
			boolean sheet = ("link".equals(e.tagName) && "stylesheet".equalsIgnoreCase(e.attributes.getAttribute("rel")))
				|| "style".equals(e.tagName);
			if (sheet && href != null)
			{
				String css = loader.load(root, new ResourceUrl(href)).getText();
				if (css.length() > 0)
				{
					context.getStyleSheet().parseRules(css);
					loaded = true;
				}
			}
		}
		if (loaded)
		{
			applyClassRules(root, context.getStyleSheet(), false);
		}
	}

	/**
	 * Sets size[0] to the svg element's width and height. Percentages refer to the viewport; a
	 * missing width or height takes the view box size, else the viewport's.
	 */
	public static void adjustSize(SvgElement element, LengthConverter lengths, SizeF[] size, SizeF viewport)
	{
		float[] viewBox = parseViewBox(element.attributes.getAttribute("viewBox"));
		float vw = viewport == null ? 0f : viewport.getWidth();
		float vh = viewport == null ? 0f : viewport.getHeight();
		String w = element.attributes.getAttribute("width");
		String h = element.attributes.getAttribute("height");
		float width = w != null ? lengths.resolveLength(w, "width", element, new SizeF(vw, vh)) : viewBox != null ? viewBox[2] : vw;
		float height = h != null ? lengths.resolveLength(h, "height", element, new SizeF(vw, vh)) : viewBox != null ? viewBox[3] : vh;
		size[0] = new SizeF(width, height);
	}

	/** False for elements that are only drawn through references (defs, gradients, symbol ...). */
	public static boolean isRenderable(SvgElement element)
	{
		if (element == null || element.tagName == null)
		{
			return false;
		}
		for (String name : NOT_RENDERED)
		{
			if (name.equals(element.tagName))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * SVG conditional processing: an element with a non-empty requiredExtensions, or a
	 * systemLanguage list that does not name the default locale's language, is not drawn.
	 */
	public static boolean isMediaAllowed(SvgElement element)
	{
		String extensions = element.attributes.getAttribute("requiredExtensions");
		if (extensions != null && extensions.trim().length() > 0)
		{
			return false;
		}
		String languages = element.attributes.getAttribute("systemLanguage");
		if (languages == null)
		{
			return true;
		}
		String mine = Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT);
		for (String lang : languages.split(","))
		{
			String l = lang.trim().toLowerCase(Locale.ROOT);
			int dash = l.indexOf('-');
			if ((dash < 0 ? l : l.substring(0, dash)).equals(mine))
			{
				return true;
			}
		}
		return false;
	}

	private static float[] parseViewBox(String text)
	{
		if (text == null)
		{
			return null;
		}
		String[] parts = text.trim().split("[\\s,]+");
		if (parts.length != 4)
		{
			return null;
		}
		try
		{
			return new float[] { Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
				Float.parseFloat(parts[2]), Float.parseFloat(parts[3]) };
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	private static void applyClassRules(SvgElement root, CssStyleSheet sheet, boolean overwrite)
	{
		if (sheet.getEntries().size() == 0)
		{
			return;
		}
		for (SvgElement e : descendants(root))
		{
			String classes = e.attributes.getAttribute("class");
			if (classes == null)
			{
				continue;
			}
			e.resolveStyles();
			for (String cls : classes.trim().split("\\s+"))
			{
				String body = sheet.lookupClassStyle(cls);
				for (String declaration : body.split(";"))
				{
					int colon = declaration.indexOf(':');
					if (colon <= 0)
					{
						continue;
					}
					String name = declaration.substring(0, colon).trim();
					String value = declaration.substring(colon + 1).trim();
					if (value.length() == 0 || e.styles.containsKey(name))
					{
						continue;
					}
					if (overwrite || !e.attributes.hasAttribute(name))
					{
						e.attributes.setAttribute(name, value);
					}
				}
			}
		}
	}

	/** The element and all its descendants in document order. */
	private static ArrayList<SvgElement> descendants(SvgElement root)
	{
		ArrayList<SvgElement> result = new ArrayList<SvgElement>();
		ArrayList<SvgElement> stack = new ArrayList<SvgElement>();
		stack.add(root);
		while (!stack.isEmpty())
		{
			SvgElement e = stack.remove(stack.size() - 1);
			result.add(e);
			for (int i = e.getChildren().count() - 1; i >= 0; i--)
			{
				stack.add(e.getChildren().get(i));
			}
		}
		return result;
	}

	/** The concatenated text of the element's text children. */
	private static String textOf(SvgElement element)
	{
		StringBuilder sb = new StringBuilder();
		for (SvgElement child : element.getChildren())
		{
			if (child instanceof com.aspose.slides.internal.svgtext.TextNode)
			{
				String t = ((com.aspose.slides.internal.svgtext.TextNode) child).getText();
				if (t != null)
				{
					sb.append(t);
				}
			}
		}
		return sb.toString().trim();
	}
}
