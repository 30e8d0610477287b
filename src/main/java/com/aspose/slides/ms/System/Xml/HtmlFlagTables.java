/*
 * Two static tables pair lower-case HTML element and attribute names with bit flags, in the Entry
 * form that FlagLookup takes. Flags combine by bitwise OR, so one entry can carry several
 * meanings; for example, area is 2|1|8|64 = 75.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.Xml.FlagLookup.Entry;

/**
 * HTML 4 element and attribute flags for {@link HtmlWriter}. Element flags: 1 may hold URI
 * attributes, 2 boolean attributes, 4 name attributes, 8 empty (no end tag), 16 text unescaped,
 * 32 head (gets the content-type META), 64 block (indented). Attribute flags: 1 URI, 2 boolean,
 * 4 name.
 */
public final class HtmlFlagTables
{
	/**
	 * Both tables share the values 1, 2 and 4, so those bits mean URI, boolean and name in each
	 * table. The higher bits appear only in the element table.
	 */
	private static final int URI = 1, BOOL = 2, NAME = 4, EMPTY = 8, RAW = 16, HEAD = 32, BLOCK = 64;

	/**
	 * For example, script is RAW|BOOL|URI = 16+2+1 = 19, and br is EMPTY alone = 8. Names must
	 * stay distinct after lower-casing, since FlagLookup keeps only the last entry for a
	 * duplicate.
	 */
	public static final Entry[] elementEntries = {
		e("a", URI | NAME), e("address", BLOCK), e("applet", BLOCK), e("area", BOOL | URI | EMPTY | BLOCK),
		e("base", URI | EMPTY | BLOCK), e("basefont", EMPTY | BLOCK), e("blockquote", URI | BLOCK),
		e("body", BLOCK), e("br", EMPTY), e("button", BOOL), e("caption", BLOCK), e("center", BLOCK),
		e("col", EMPTY | BLOCK), e("colgroup", BLOCK), e("dd", BLOCK), e("del", URI | BLOCK),
		e("dir", BOOL | BLOCK), e("div", BLOCK), e("dl", BOOL | BLOCK), e("dt", BLOCK), e("fieldset", BLOCK),
		e("font", BLOCK), e("form", URI | BLOCK), e("frame", BOOL | EMPTY | BLOCK), e("frameset", BLOCK),
		e("h1", BLOCK), e("h2", BLOCK), e("h3", BLOCK), e("h4", BLOCK), e("h5", BLOCK), e("h6", BLOCK),
		e("head", URI | HEAD | BLOCK), e("hr", BOOL | EMPTY | BLOCK), e("html", BLOCK), e("iframe", BLOCK),
		e("img", BOOL | URI | EMPTY), e("input", BOOL | URI | EMPTY), e("ins", URI | BLOCK),
		e("isindex", EMPTY | BLOCK), e("legend", BLOCK), e("li", BLOCK), e("link", URI | EMPTY | BLOCK),
		e("map", BLOCK), e("menu", BOOL | BLOCK), e("meta", EMPTY | BLOCK), e("noframes", BLOCK),
		e("noscript", BLOCK), e("object", BOOL | URI), e("ol", BOOL | BLOCK), e("optgroup", BOOL | BLOCK),
		e("option", BOOL | BLOCK), e("p", BLOCK), e("param", EMPTY | BLOCK), e("pre", BLOCK), e("q", URI),
		e("s", BLOCK), e("script", RAW | BOOL | URI), e("select", BOOL), e("strike", BLOCK),
		e("style", RAW | BLOCK), e("table", BLOCK), e("tbody", BLOCK), e("td", BOOL | BLOCK),
		e("textarea", BOOL), e("tfoot", BLOCK), e("th", BOOL | BLOCK), e("thead", BLOCK), e("title", BLOCK),
		e("tr", BLOCK), e("ul", BOOL | BLOCK), e("xmp", BLOCK),
	};

	/**
	 * The name attribute carries both URI and NAME, 1|4 = 5; every other entry here carries a
	 * single bit.
	 */
	public static final Entry[] attributeEntries = {
		e("action", URI), e("checked", BOOL), e("cite", URI), e("classid", URI), e("codebase", URI),
		e("compact", BOOL), e("data", URI), e("datasrc", URI), e("declare", BOOL), e("defer", BOOL),
		e("disabled", BOOL), e("for", URI), e("href", URI), e("ismap", BOOL), e("longdesc", URI),
		e("multiple", BOOL), e("name", URI | NAME), e("nohref", BOOL), e("noresize", BOOL),
		e("noshade", BOOL), e("nowrap", BOOL), e("profile", URI), e("readonly", BOOL), e("selected", BOOL),
		e("src", URI), e("usemap", URI),
	};

	private HtmlFlagTables()
	{
	}

	private static Entry e(String name, int flags)
	{
		return new Entry(name, flags);
	}
}
