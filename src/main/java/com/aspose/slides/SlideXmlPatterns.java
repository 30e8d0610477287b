/*
 * Builds, once in a static initializer, regular expressions that pick text runs, paragraph starts,
 * chart values, offsets, shape blocks, placeholders and line breaks out of raw slide XML text;
 * callers read the public fields. The inner text groups are lazy (.*?), so each match stops at the
 * nearest closing tag.
 */
package com.aspose.slides;

//
// This class contains all necessary regex patterns for parsing main parts of the presentation XML.
//
class SlideXmlPatterns
{

	static
	{
		// An alternation of a shape start or a placeholder start, reused inside textRunPattern.
		shapeOrPlaceholderPattern = com.aspose.slides.ms.System.StringUtil.format("({0}|{1})",
			"<p:sp>", "<p:ph");
		// Matches either a shape or placeholder start, or an <a:t> run whose inner text is
		// captured, e.g. "<a:t>Hi</a:t>" captures "Hi".
		textRunPattern = new com.aspose.slides.internal.regex.Regex(com.aspose.slides.ms.System.StringUtil.format(
			"(({0})|({1}({2}){3}))", SlideXmlPatterns.shapeOrPlaceholderPattern,
			"<a:t>", "(.*?)", "</a:t>"), 0);
		paragraphTextPattern = new com.aspose.slides.internal.regex.Regex(
			com.aspose.slides.ms.System.StringUtil.format("(({0})|({1}({2}){3}))",
				"<a:p>", "<a:t>", "(.*?)",
				"</a:t>"),
			0);
		chartValuePattern = new com.aspose.slides.internal.regex.Regex(com.aspose.slides.ms.System.StringUtil.format("{0}{1}{2}",
			"<c:v>", "(.*?)", "</c:v>"), 0);
		// Captures four digit strings: the x and y of <a:off>, then those of the next <a:chOff>.
		shapeOffsetPattern = new com.aspose.slides.internal.regex.Regex(
			"(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:chOff\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\")",
			4);
		groupShapePattern = new com.aspose.slides.internal.regex.Regex(
			"((<p:grpSp>(.*?)</p:grpSp>)|(<p:sp>(.*?)</p:sp>)|(<p:graphicFrame>(.*?)</p:graphicFrame>))",
			4);
		// Has three alternatives: a whole paragraph, an offset followed by its extent, or a
		// placeholder given with type and idx, with type only, or with idx only.
		shapePlaceholderPattern = new com.aspose.slides.internal.regex.Regex(
			com.aspose.slides.ms.System.StringUtil.format("{0}|{1}|{2}", "(<a:p>.*?</a:p>)",
				"(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:ext\\scx=\"([0-9]+)\"\\scy=\"([0-9]+)\")",
				"((<p:ph\\s*?type=\"([a-zA-Z0-9]+)\".*?idx=\"([0-9]+)\")|(<p:ph\\s*?type=\""
					+ "([a-zA-Z0-9]+))|(<p:ph.*?idx=\"([0-9]+)))"),
			4);
		textOrBreakPattern = new com.aspose.slides.internal.regex.Regex("(<a:t>(.*?)</a:t>)|(<a:br>.*?</a:br>)",
			4);
	}

	private static final String shapeOrPlaceholderPattern;

	public static final com.aspose.slides.internal.regex.Regex textRunPattern;

	public static final com.aspose.slides.internal.regex.Regex paragraphTextPattern;

	public static final com.aspose.slides.internal.regex.Regex chartValuePattern;

	public static final com.aspose.slides.internal.regex.Regex shapeOffsetPattern;

	public static final com.aspose.slides.internal.regex.Regex groupShapePattern;

	public static final com.aspose.slides.internal.regex.Regex shapePlaceholderPattern;

	public static final com.aspose.slides.internal.regex.Regex textOrBreakPattern;

	// calling this triggers the static initialization of the patterns
	public static void initialize()
	{
		// no-op
	}
}
