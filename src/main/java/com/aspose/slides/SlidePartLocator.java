/*
 * Finds the number that follows a part-path prefix such as "slideLayouts/slideLayout" in content
 * text and parses it as an int. The try methods return that number through a one-element array and
 * report whether the prefix was found. Each stored length equals its prefix's character count, so
 * parsing starts right after the prefix.
 */
package com.aspose.slides;

//
// This class extract part path and finds necessary offsets in slide content.
//
class SlidePartLocator
{
	private static final int diagramsPrefixLength = 13;
	private static final int slideLayoutPrefixLength = 24;
	private static final int slidePrefixLength = 12;
	private static final int slideMasterPrefixLength = 24;
	private static final int notesSlidePrefixLength = 22;

	private static int parseOffsetValue(String slideContent, int relationEndOffset, int relationIndexer)
	{
		int indexerWithEndOffset = relationIndexer + relationEndOffset;
		// Reads up to the next '.' after the prefix, so for "slideLayouts/slideLayout3.xml" the
		// text "3" is parsed into 3.
		int substringLength = com.aspose.slides.ms.System.StringUtil.indexOfChar(slideContent, '.', indexerWithEndOffset) - indexerWithEndOffset;
		return com.aspose.slides.ms.System.IntegerParser.parse(com.aspose.slides.ms.System.StringUtil.substring(slideContent, indexerWithEndOffset, substringLength));
	}

	private static int findOffsetAfterPrefix(String prefix, int prefixLength, String slideContent)
	{
		// Only the first occurrence of the prefix counts.
		int indexer = com.aspose.slides.ms.System.StringUtil.indexOfString(slideContent, prefix,
			(short) 4);
		if (indexer == -1)
		{
			return -1;
		}

		return parseOffsetValue(slideContent, prefixLength, indexer);
	}

	public static boolean tryGetDiagramsOffset(String slideContent, int[] offset)
	{
		// offset[0] is written even on failure, and then holds -1.
		offset[0] = findOffsetAfterPrefix("diagrams/data", diagramsPrefixLength, slideContent);
		return offset[0] != -1;
	}

	public static boolean tryGetSlideMasterOffset(String contentPart, int[] offset)
	{
		offset[0] = findOffsetAfterPrefix("slideMasters/slideMaster", slideMasterPrefixLength, contentPart);
		return offset[0] != -1;
	}

	public static boolean tryGetSlideLayoutOffset(String contentPart, int[] offset)
	{
		offset[0] = findOffsetAfterPrefix("slideLayouts/slideLayout", slideLayoutPrefixLength, contentPart);
		return offset[0] != -1;
	}

	public static boolean tryGetNotesSlideOffset(String contentPart, int[] offset)
	{
		offset[0] = findOffsetAfterPrefix("notesSlides/notesSlide", notesSlidePrefixLength, contentPart);
		return offset[0] != -1;
	}
}
