/*
 * Breaks a range of paragraph text into lines that fit a width, adding one LineSpan per finished
 * line to a list supplied by the caller and attaching the tab stops found on that line. The
 * constructor works out the usable width from the frame's wrap setting and right margins, with
 * changes for table cells and charts. layoutLines then moves a cursor segment by segment (a tab, a
 * hidden vertical run, an unbreakable unit or a word) and measures each segment through the
 * measurer. Widths build up in pendingWidth until a word is committed to currentX or the line
 * overflows. On overflow, findBreakPoint splits a word that is too long on its own; otherwise the
 * cursor goes back to spaceEnd. addTabStop places the text that follows each tab.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.delegates.CharParamDelegate;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.unicode.CharClassifier;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class LineLayouter
{

	/**
	 * Copy of the end position. Skipping whitespace stops here, and reaching it counts as reaching
	 * the end of the text when deciding whether a line must end.
	 */
	private final TextPosition spaceMarker = new TextPosition();

	/**
	 * Set after a line is emitted because of wrapping rather than a newline; it lets leading
	 * whitespace on the next line be dropped and currentX restart at the left margin.
	 */
	private boolean indentNext = false;

	/**
	 * True when the segment just measured stopped on a line feed or vertical tab; the next pass
	 * steps over that character and resets the word and line markers.
	 */
	private boolean afterNewline = false;

	/**
	 * Passed to each LineSpan, then set from whether that line ended on a line feed, so only the
	 * line after a paragraph break is flagged.
	 */
	private boolean atParagraphStart = true;

	/**
	 * Union of the committed word boxes on the current line; its height, ascent and descent go
	 * into the emitted LineSpan.
	 */
	private LayoutMetrics3 lineBox = LayoutMetrics3.EMPTY.copy();

	/**
	 * Width of the current word that is not yet added to currentX; it is dropped to zero whenever
	 * a word is committed, split or moved to the next line.
	 */
	private float pendingWidth = 0.0f;

	private LayoutMetrics3 wordBox = LayoutMetrics3.EMPTY.copy();

	/**
	 * Start of the current line; it becomes the start of the LineSpan and moves only when a line
	 * is emitted or leading whitespace is skipped.
	 */
	private TextPosition wordStart = new TextPosition();

	/**
	 * End of the last committed word. When it equals wordStart, nothing is committed on the line
	 * yet, so an overflowing word must be split instead of moved.
	 */
	private TextPosition lineEnd = new TextPosition();

	/**
	 * Position after the whitespace that follows the last committed word. The cursor goes back
	 * here when the next word does not fit.
	 */
	private TextPosition spaceEnd = new TextPosition();

	/**
	 * Tab kind returned by getTabAdvance for the active tab; 0 means addTabStop does nothing.
	 */
	private int tabIndex = 0;

	/**
	 * Position just after the active tab character; stored in the TabStop that addTabStop creates.
	 */
	private TextPosition tabPosition = new TextPosition();

	/**
	 * End of the text a pending tab controls, which is the first character after the number for
	 * kind 3; while tabPending is set, the loop bound is clamped to it.
	 */
	private TextPosition nextTabPosition = new TextPosition();

	/**
	 * X where the text under a pending kind 3 tab ended; case 3 of addTabStop aligns that point
	 * rather than the current x.
	 */
	private float tabOffset = 0.0f;

	private boolean tabPending = false;

	private final TextFrameLayout textContext;

	private final TextLayouter lineMeasurer;

	private final ParagraphInfo paragraph;

	private final List<TabStop> tabStops;

	private final List<LineSpan> lines;

	/**
	 * Committed line width without trailing whitespace; it becomes the LineSpan width.
	 */
	private float offsetX;

	/**
	 * X where the next word starts, including trailing whitespace already measured.
	 */
	private float currentX;

	/**
	 * X where the active tab character was reached; addTabStop subtracts it from the current x to
	 * get the width of the text after the tab.
	 */
	private float lineOriginX;

	/**
	 * Target x of the active tab, that is the x at the tab plus the advance from getTabAdvance.
	 */
	private float tabOriginX;

	private float availableWidth;

	private boolean latinLineBreak;

	private boolean hangingPunctuation;

	public LineLayouter(TextFrameLayout textContext, TextLayouter lineMeasurer, ParagraphInfo paragraph,
		TextPosition start, TextPosition end, List<TabStop> tabStops, List<LineSpan> lines, float offsetX)
	{
		this.textContext = textContext;
		this.lineMeasurer = lineMeasurer;
		this.paragraph = paragraph;

		end.copyTo(this.spaceMarker);
		this.tabStops = tabStops;
		this.lines = lines;

		start.copyTo(this.wordStart);
		start.copyTo(this.lineEnd);
		start.copyTo(this.spaceEnd);

		this.offsetX = this.currentX = this.lineOriginX = this.tabOriginX = offsetX;

		this.tabIndex = 0;
		start.copyTo(this.tabPosition);
		end.copyTo(this.nextTabPosition);
		this.tabOffset = 0.0f;
		this.tabPending = false;

		// Without wrapping, a fixed large width replaces the column width, so text breaks only on
		// newlines or when it goes past that width.
		this.availableWidth = textContext.isWrapText() ? textContext.columnWidth : 160.0f * 72.0f;
		IParagraphFormatEffectiveData paraEff = paragraph.format;
		this.availableWidth -= paraEff.getMarginRight();
		this.latinLineBreak = paraEff.getLatinLineBreak();
		this.hangingPunctuation = paraEff.getHangingPunctuation();
		// tryCast returns the cast object through a one-element array; cell is only used when the
		// cast succeeds.
		Cell[] cellOut = new Cell[]{ null };
		boolean isCell = ComponentResolver.tryCast(Cell.class, textContext.textFrame, cellOut);
		Cell cell = cellOut[0];
		if (isCell)
		{
			this.hangingPunctuation = false;
			// Table cell margins are divided by a constant before being taken off the width, and
			// hanging punctuation is turned off inside cells.
			this.availableWidth -= ((float)(cell.getMarginLeft() + cell.getMarginRight()) / (1.5f * 100.0f));
		}
		Chart[] chartOut = new Chart[]{ null };
		if (ComponentResolver.tryCast(Chart.class, textContext.textFrame, chartOut))
		{
			// Chart text always allows Latin words to break and gets a small fixed extra width.
			this.latinLineBreak = true;
			this.availableWidth += (1.5f * 0.4f * 1.0f);
		}
	}

	/**
	 * Measures the run from start to end and returns only its width. The metrics written to the
	 * out array are copied into a local that is then thrown away.
	 */
	private float measureRun(TextPosition start, TextPosition end, FontCandidate font, TextParam param)
	{
		LayoutMetrics3 metrics;

		metrics = new LayoutMetrics3();

		LayoutMetrics3[] metricsOut = new LayoutMetrics3[]{ metrics };
		// The minimum int is passed as the index argument. The delegate builds a character
		// parameter for each position the measurer asks about.
		float width = this.lineMeasurer.measureRunSequence(start.copy(), end.copy(), font, param,
			(int)0x80000000, this.textContext.isVertical(), new CharParamDelegate()
			{
				public TextParam createParam(TextPosition position)
				{
					return LineLayouter.this.textContext.createCharParam(position);
				}

				@Override
				public String getDelegateId()
				{
					// The id joins the identity hash of the text context with a fixed name, so
					// delegates are told apart by the context they read from.
					return System.identityHashCode(LineLayouter.this.textContext)
						+ "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.CharIterator_PPT)";
				}

				@Override
				public Object invoke(Object o)
				{
					return createParam((TextPosition)o);
				}
			}, metricsOut);
		metricsOut[0].copyTo(metrics);
		return width;
	}

	/**
	 * Same measurement as measureRun, but the caller gets the metrics through metricsOut.
	 */
	private float measureSegment(TextPosition start, TextPosition end, FontCandidate font, TextParam param,
		LayoutMetrics3[] metricsOut)
	{
		return this.lineMeasurer.measureRunSequence(start.copy(), end.copy(), font, param, (int)0x80000000,
			this.textContext.isVertical(), new CharParamDelegate()
			{
				public TextParam createParam(TextPosition position)
				{
					return LineLayouter.this.textContext.createCharParam(position);
				}

				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(LineLayouter.this.textContext)
						+ "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.CharIterator_PPT)";
				}

				@Override
				public Object invoke(Object o)
				{
					return createParam((TextPosition)o);
				}
			}, metricsOut);
	}

	/**
	 * Finds where an oversized word must break. currentWidth is the space left on the line and
	 * availableWidth is the full line width, so the word is split only when the line has
	 * essentially nothing on it; otherwise cursor is returned unchanged and the caller steps one
	 * character. Example: remaining 30 with characters 12 wide gives 12, 24, 36, so it returns the
	 * third character's position and two characters stay on the line.
	 */
	private TextPosition findBreakPoint(TextPosition cursor, TextPosition limit, byte charClass,
								   float currentWidth, float availableWidth)
	{

		// Space left on the line is short of a full line, so no split is attempted and the cursor
		// comes back unchanged.
		if (currentWidth + 0.01 < availableWidth)
		{
			return cursor;
		}

		PortionContext portion = cursor.currentSegment();

		boolean hanging = cursor.source.format.getHangingPunctuation();

		boolean eastAsian = cursor.source.format.getEastAsianLineBreak();

		TextPosition start = cursor.copy();
		TextPosition end = start.copy();

		// A leading tab is stepped over so that only the text after it is measured.
		if (TextPosition.isBefore(start, limit) && start.currentChar() == 0x0009)
		{
			start.copyTo(end);
			start.moveNext();
		}

		byte[] classOut = new byte[]{ 0 };
		TextParam textParam = this.textContext.createCharTextParam(start.copy(), classOut);
		byte textClass = classOut[0];

		FontCandidate font = textParam.getFontCandidate();
		boolean fontBold = textParam.isBold();
		float previousWords = 0, previousWidth = 0, words = 0;

		boolean lastHanging = false;

		while (TextPosition.isBefore(start, limit))
		{
			// On a bold change, the parameter and font are rebuilt and measuring restarts from
			// here. previousWidth keeps the width measured so far so that words stays cumulative;
			// the loop continues without advancing.
			if (fontBold != start.currentSegment().format.getFontBold())
			{
				fontBold = start.currentSegment().format.getFontBold();

				classOut[0] = textClass;
				textParam = this.textContext.createCharTextParam(start.copy(), classOut);
				textClass = classOut[0];
				font = textParam.getFontCandidate();
				start.copyTo(cursor);
				previousWidth = words;
				continue;
			}

			String text = StringUtil.repeat(start.currentChar(), 1);

			// When the cap type is 2, the character is upper-cased before its width is measured.
			if (portion.format.getTextCapType() == 2)
			{
				text = StringUtil.toUpper(text);
			}

			float charWidth = this.lineMeasurer.measureTextWidth(text, textParam).getWidth();
			LayoutMetrics3 charBox = new LayoutMetrics3();

			TextPosition next = start.copy();
			next.moveNext();

			LayoutMetrics3[] measureOut = new LayoutMetrics3[]{ charBox };
			// words is the cumulative width from cursor through this character, measured as one
			// run so kerning between the characters is included.
			words = previousWidth + measureSegment(cursor.copy(), next.copy(), font, textParam,
				measureOut);
			measureOut[0].copyTo(charBox);

			boolean isWord = hanging &&
				CharClassifier.isHangingPunctuation(start.currentChar());

			// The text has gone past the space left. An ordinary character breaks before itself.
			// Hanging punctuation breaks before itself, at end, only after other hanging
			// punctuation, or when charClass is 1, it and the previous character together
			// overflow, it fits the column and East Asian breaking is off; otherwise it is allowed
			// to overhang.
			if (currentWidth - words < 0)
			{
				if (!isWord)
				{
					return start;
				}
				else if (lastHanging || (charClass == 1 && previousWords + charWidth > currentWidth) &&
					charWidth <= this.textContext.columnWidth && !eastAsian)
				{
					return end;
				}
			}

			start.copyTo(end);
			start.moveNext();

			lastHanging = isWord;
			previousWords = charWidth;
		}
		return start;
	}

	/**
	 * Works out how far the text after a tab is shifted and records it as a TabStop. right is the
	 * x at the tab, left is the tab target, and free[0] is the current x, which is updated in
	 * place. Example: right 100, left 200 and free 140 (text 40 wide) give offset 160 for case 2
	 * and 180 for case 1; free becomes 200 or 220.
	 */
	private static void addTabStop(List<TabStop> tabStops, int tabIndex, TextPosition tabPosition, float left, float right,
								   float tabOffset, float width, float[] free)
	{
		if (tabIndex == 0)
		{
			return;
		}

		float offset;

		switch (tabIndex)
		{
			case 2:
				// The text ends at the tab target.
				offset = left - (free[0] - right);
				break;

			case 1:
				// The text is centred on the target and then pulled back so that its end does not
				// pass width.
				offset = left - (free[0] - right) / 2.0f;

				if (free[0] - right + offset > width)
				{
					offset = width - (free[0] - right);
				}

				break;

			case 3:
				// Aligns the x recorded in tabOffset, where the number ended, instead of the
				// current x.
				offset = left - (tabOffset - right);

				if (free[0] - right + offset > width)
				{
					offset = width - (free[0] - right);
				}

				break;

			case 0:
			default:
				offset = right;
				break;
		}

		// Text never moves left of the point where the tab was reached.
		if (offset < right)
		{
			offset = right;
		}

		tabStops.addItem(new TabStop(tabPosition.copy(), offset));
		free[0] += offset - right;
	}

	/**
	 * Lays out lines from cursor[0] to the end of its text. On return cursor[0] holds the end
	 * position, and broken[0] is set to true if a word had to be split. Each pass measures one
	 * segment and then decides whether to commit the word, break the line or emit a line.
	 */
	public final void layoutLines(TextPosition[] cursor, boolean[] broken)
	{
		TextParam textParam;
		byte charClass = 0;

		// start is the loop bound. It is pulled back while a kind 3 tab is pending and reset when
		// a word is moved to the next line.
		TextPosition start = cursor[0].withFullLength().copy();
		boolean fontBold = cursor[0].currentSegment().format.getFontBold();
		byte[] classOut = new byte[]{ 0 };
		textParam = this.textContext.createCharTextParam(cursor[0].copy(), classOut);
		charClass = classOut[0];
		FontCandidate font = textParam.getFontCandidate();

		boolean allowEndLine = false;
		boolean invisible = false;

		do
		{
			float tail;
			boolean breakWord;
			LayoutMetrics3 words = new LayoutMetrics3();

			// Steps over the newline found in the previous pass so the new line starts after it.
			if (this.afterNewline)
			{
				cursor[0].moveNext();
				cursor[0].copyTo(this.spaceEnd);
				cursor[0].copyTo(this.lineEnd);
				cursor[0].copyTo(this.wordStart);
			}

			// The character parameter and font are rebuilt only when the character class, the bold
			// setting or the line changes.
			if (charClass != cursor[0].getCharClass() || this.afterNewline ||
				fontBold != cursor[0].currentSegment().format.getFontBold())
			{
				classOut[0] = charClass;
				textParam = this.textContext.createCharTextParam(cursor[0].copy(), classOut);
				charClass = classOut[0];
				{
					font = textParam.getFontCandidate();
					fontBold = cursor[0].currentSegment().format.getFontBold();
				}
			}

			TextPosition segmentStart = cursor[0].copy();

			// While a tab is pending, the loop bound is clamped to the end of its number; it is
			// restored once the cursor reaches that point.
			if (this.tabPending && TextPosition.isAfter(start, this.nextTabPosition))
			{
				this.nextTabPosition.copyTo(start);
			}

			if (TextPosition.isBefore(cursor[0], start) && cursor[0].currentChar() == 0x0009)
			{
				float[] offsetOut = new float[]{ this.currentX };

				// Places the text since the previous tab before starting a new tab region at the
				// current x.
				addTabStop(this.tabStops, this.tabIndex, this.tabPosition.copy(), this.tabOriginX,
					this.lineOriginX, this.tabOffset, this.availableWidth, offsetOut);
				this.currentX = offsetOut[0];

				this.lineOriginX = this.currentX;

				int[] tabOut = new int[]{ this.tabIndex };
				tail = TextLayouter.getTabAdvance(cursor[0].source.format, this.currentX,
					tabOut);
				this.tabIndex = tabOut[0];

				this.textContext.createRunMeasure(cursor[0].currentSegment()).copyTo(words);
				this.tabOriginX = this.currentX + tail;

				// For a tab that has a kind, the tab adds no width now, because addTabStop decides
				// where the following text goes.
				if (this.tabIndex != 0)
				{
					tail = 0;
				}

				cursor[0].moveNext();
				cursor[0].copyTo(this.tabPosition);
				cursor[0].lastOf().copyTo(this.nextTabPosition);

				// Decimal tab: find where the number after the tab ends
				if (this.tabIndex == 3)
				{
					cursor[0].copyTo(this.nextTabPosition);

					while (TextPosition.isBefore(this.nextTabPosition, cursor[0].lastOf()) &&
						nextTabPosition.currentChar() != 0x0009 &&
						(nextTabPosition.currentChar() < 0x0030 || nextTabPosition.currentChar() > 0x0039))
					{
						// positionTemp is the same object as nextTabPosition, so moveNext advances
						// nextTabPosition itself. This first loop skips to the first digit,
						// stopping at a tab.
						TextPosition positionTemp = this.nextTabPosition;
						positionTemp.moveNext();
					}

					// Steps over digits and whitespace, plus a comma that is directly followed by
					// a digit. Example: for "12.50" the scan stops on '.', and the tab stays
					// pending until the cursor gets there.
					while (TextPosition.isBefore(this.nextTabPosition, cursor[0].lastOf()) &&
						((nextTabPosition.currentChar() >= 0x0030 &&
							nextTabPosition.currentChar() <= 0x0039) ||
							CharClassifier.isWhitespace(nextTabPosition.currentChar())))
					{
						TextPosition positionTemp = this.nextTabPosition;
						positionTemp.moveNext();

						if (this.nextTabPosition.currentChar() == ',' && TextPosition.isBefore(this.nextTabPosition,
							cursor[0].lastOf()))
						{
							TextPosition positionTemp1;
							positionTemp1 = this.nextTabPosition.peekNext();
							if (CharUtil.isDigit(positionTemp1.copy().currentChar()))
							{
								positionTemp = this.nextTabPosition;
								positionTemp.moveNext();
							}
						}
					}

					// With no text after the number, the tab is handled as kind 2, which aligns
					// the end of the text.
					if (TextPosition.isAtEnd(this.nextTabPosition, cursor[0].lastOf()) ||
						nextTabPosition.currentChar() == 0x0009)
					{
						this.tabIndex = 2;
					}
					else
					{
						this.tabPending = true;
					}
				}
				breakWord = false;
			}
			else if (!invisible && this.textContext.isVertical() && cursor[0].currentSegment().format.isHidden() &&
				cursor[0].currentSegment().text.length() > 0)
			{
				float words1 = this.currentX;
				float charHeight = 0;

				for (int characters1 = 0; characters1 < cursor[0].currentSegment().text.length(); characters1++)
				{
					char character = cursor[0].currentSegment().text.charAt(characters1);
					float[] widthOut = new float[]{ 0 };

					charHeight = this.lineMeasurer.measureTextWithMetrics(StringUtil.repeat(character, 1), font,
						textParam, widthOut).getHeight();

					words1 += widthOut[0] + charHeight;
				}

				float limit = MathUtil.min(charHeight * 0.063f, 3.0f);

				if (words1 > this.availableWidth + limit)
				{
					allowEndLine = true;
				}
				LayoutMetrics3.EMPTY.copyTo(words);
				breakWord = false;
				tail = 0;
				invisible = true;
			}
			else
			{
				boolean eastAsian = "th-TH".equals(cursor[0].currentSegment().format.getLanguageId());

				TextPosition wordEnd = segmentStart.copy();

				boolean ideographic;
				float extra;

				// A single character forms a break unit when it is East Asian with Latin breaking
				// off, marks a break after itself, is Thai, or the text is vertical, unless it
				// forbids a break after itself.
				if ((CharClassifier.isEastAsian(cursor[0].currentChar()) && !this.latinLineBreak ||
					cursor[0].isBreakAfter() || eastAsian || this.textContext.isVertical()) &&
					!CharClassifier.isNoBreakAfter(cursor[0].currentChar()))
				{
					short word = (short)cursor[0].currentChar();

					cursor[0].moveNext();

					String languageId = cursor[0].currentSegment().format.getLanguageId();
					Fonts.LanguageInfo[] fcOut = new Fonts.LanguageInfo[]{ null };
					int flags;

					if (!StringUtil.isNullOrEmpty(languageId) &&
						Fonts.languageInfos.tryGetValue(languageId, fcOut))
					{
						Fonts.LanguageInfo ff = fcOut[0];
						flags = ff.lineBreakType;
					}
					else
					{
						flags = 0;
					}

					// Ideographic handling applies when the next character's break class is 1 or
					// the language's line-break type is 1. A character that forms a cluster with
					// the previous one, and then a trailing mark it accepts, are added to the same
					// unit.
					ideographic = CharClassifier.getBreakClass(cursor[0].currentChar()) == 1 ||
						flags == 1;

					if (ideographic)
					{
						if (CharClassifier.formsCluster(word, (short)cursor[0].currentChar()))
						{
							word = (short)cursor[0].currentChar();

							cursor[0].moveNext();
						}

						if (CharClassifier.isTrailingMark(cursor[0].currentChar()) &&
							CharClassifier.acceptsTrailingMark((char)word))
						{
							cursor[0].moveNext();
						}
					}

					breakWord = true;
					extra = 0;
				}
				else if (CharClassifier.isEmoji(cursor[0].currentCodePoint()))
				{
					// Keeps an emoji sequence together: surrogate pairs, zero-width joiners and
					// modifiers are consumed as one unit.
					do
					{
						if (CharClassifier.isHighSurrogate(cursor[0].currentChar()))
						{
							cursor[0].moveNext();
						}

						cursor[0].moveNext();
					}
					while (CharClassifier.isEmoji(cursor[0].currentCodePoint()) ||
						cursor[0].currentChar() == 0x200D ||
						CharClassifier.isEmojiModifier(cursor[0].currentChar()));

					breakWord = true;
					ideographic = false;
					extra = 0;
				}
				else if (!CharClassifier.isHighSurrogate(cursor[0].currentChar()))
				{
					IPortionFormatEffectiveData fontData = cursor[0].currentSegment().format;

					float fontHeight = fontData.getFontHeight();
					float escapement = fontData.getEscapement();
					float spacing = fontData.getSpacing();
					extra = 0;

					// Builds a Latin word up to whitespace, a newline, a tab, the end of text or
					// an East Asian character. Characters that forbid a break after themselves,
					// and word-continuation characters, extend the word even past those stops.
					while (cursor[0].currentChar() != 0 && !CharClassifier.isWhitespace(cursor[0].currentChar()) &&
						cursor[0].currentChar() != 0x000A && cursor[0].currentChar() != 0x000B &&
						cursor[0].currentChar() != 0x0009 &&
						(!CharClassifier.isEastAsian(cursor[0].currentChar()) || this.latinLineBreak) ||
						CharClassifier.isNoBreakAfter(cursor[0].currentChar()) ||
						CharClassifier.isWordContinuation(cursor[0].currentChar()))
					{
						if (cursor[0].isBreakAfter())
						{
							cursor[0].moveNext();

							break;
						}

						cursor[0].moveNext();

						IPortionFormatEffectiveData newFontData = cursor[0].currentSegment().format;

						// The word also ends at the end of a pending tab's number or when the font
						// height, escapement or spacing changes, so each measured run has a single
						// size.
						if (this.tabPending && TextPosition.isAtEnd(cursor[0], this.nextTabPosition) ||
							fontHeight != newFontData.getFontHeight() ||
							escapement != newFontData.getEscapement() ||
							spacing != newFontData.getSpacing())
						{
							break;
						}

						// When bold changes inside a word, the part so far is measured with the
						// old font and added to extra, and measuring goes on from wordEnd with the
						// new parameter.
						if (fontBold != newFontData.getFontBold() && cursor[0].currentChar() != 0)
						{
							LayoutMetrics3[] measureOut = new LayoutMetrics3[]{ words };
							extra += this.lineMeasurer.measureRunSequence(wordEnd.copy(), cursor[0].copy(), font,
								textParam, wordEnd.getIndex(), this.textContext.isVertical(),
								new CharParamDelegate()
								{
									public TextParam createParam(TextPosition position)
									{
										return LineLayouter.this.textContext.createCharParam(position);
									}

									@Override
									public String getDelegateId()
									{
										return System.identityHashCode(LineLayouter.this.textContext)
											+ "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.CharIterator_PPT)";
									}

									@Override
									public Object invoke(Object o)
									{
										return createParam((TextPosition)o);
									}
								}, measureOut);
							measureOut[0].copyTo(words);
							cursor[0].copyTo(wordEnd);
							fontBold = newFontData.getFontBold();

							classOut[0] = charClass;
							textParam = this.textContext.createCharTextParam(cursor[0].copy(), classOut);
							charClass = classOut[0];
							font = textParam.getFontCandidate();
						}

						// An emoji ends the word so the emoji branch can take it as its own unit
						// on the next pass.
						if (CharClassifier.isEmoji(cursor[0].currentCodePoint()))
						{
							break;
						}
					}

					breakWord = false;
					ideographic = false;
				}
				else
				{
					// A high surrogate outside the cases above is consumed together with its low
					// surrogate as one break unit.
					cursor[0].moveNext();
					cursor[0].moveNext();
					breakWord = true;
					ideographic = false;
					extra = 0;
				}

				LayoutMetrics3[] measureOut1 = new LayoutMetrics3[]{ words };
				// tail is the width of the segment, that is extra plus the part from wordEnd to
				// the cursor. Vertical text uses the height instead, and rotated ideographic
				// glyphs use the character height plus the ascent.
				tail = extra + this.lineMeasurer.measureRunSequence(wordEnd.copy(), cursor[0].copy(),
					font, textParam, this.wordStart.getIndex(), this.textContext.isVertical(),
					new CharParamDelegate()
					{
						public TextParam createParam(TextPosition position)
						{
							return LineLayouter.this.textContext.createCharParam(position);
						}

						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(LineLayouter.this.textContext)
								+ "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.CharIterator_PPT)";
						}

						@Override
						public Object invoke(Object o)
						{
							return createParam((TextPosition)o);
						}
					}, measureOut1);
				measureOut1[0].copyTo(words);

				if (this.textContext.isVertical())
				{
					tail = words.height;
				}

				if (ideographic && this.textContext.hasRotatedGlyphs() && this.textContext.rotation != 270.0f)
				{
					tail = this.textContext.measureChar(segmentStart.copy(), segmentStart.currentSegment())
						.getHeight() + words.ascent;
				}
			}

			TextPosition segmentEnd = cursor[0].copy();

			LayoutMetrics3.union(this.wordBox.copy(), words.copy()).copyTo(this.wordBox);
			this.pendingWidth += tail;

			// A line feed or vertical tab ends the line, but only a line feed makes the next line
			// a paragraph start.
			this.afterNewline = cursor[0].currentChar() == 0x000A || cursor[0].currentChar() == 0x000B;

			final boolean followingNewline = cursor[0].currentChar() == 0x000A;

			boolean endEndLine = TextPosition.isAtEnd(cursor[0], this.spaceMarker) || this.afterNewline;
			boolean endOfWord = breakWord || endEndLine || CharClassifier.isWhitespace(cursor[0].currentChar()) ||
				cursor[0].currentChar() == 0x0009 || CharClassifier.isEastAsian(cursor[0].currentChar()) ||
				cursor[0].peekPrevious().isBreakAfter();

			// Trailing whitespace is skipped but not added to pendingWidth; it is measured when
			// the word is committed, so it counts in currentX but not in offsetX.
			while (TextPosition.isBefore(cursor[0], this.spaceMarker) &&
				CharClassifier.isWhitespace(cursor[0].currentChar()))
			{
				cursor[0].moveNext();
			}

			if (TextPosition.isAtEnd(cursor[0], this.spaceMarker))
			{
				endEndLine = true;
			}

			invisible &= cursor[0].currentSegment().format.isHidden();

			if (this.tabPending && TextPosition.isAtEnd(cursor[0], this.nextTabPosition))
			{
				// The pending tab's number has ended; record its right edge for case 3 of
				// addTabStop and restore the loop bound.
				this.tabOffset = this.currentX + this.pendingWidth;
				cursor[0].withFullLength().copyTo(start);
				this.tabPending = false;
			}

			// Allowance by which the last character may overhang the available width
			float delta;

			if (this.pendingWidth > 0 && (this.currentX + this.pendingWidth) > this.availableWidth)
			{
				// Reads the last character of the segment and the one before it; the position is
				// then restored.
				segmentEnd.movePrevious();
				char tempEndLine = segmentEnd.currentChar();
				segmentEnd.movePrevious();
				TextPosition next = segmentEnd.copy();
				segmentEnd.moveNext();
				segmentEnd.moveNext();

				float boxWidth = this.lineMeasurer.measureTextWithFont(StringUtil.repeat(tempEndLine, 1), font,
					textParam).getWidth();

				// If the last character has no width, the one before it is used to size the
				// allowance.
				if (boxWidth == 0)
				{
					boxWidth = this.lineMeasurer.measureTextWithFont(StringUtil.repeat(next.currentChar(), 1), font,
						textParam).getWidth();
				}

				boolean lineEnd = CharClassifier.getBreakClass(tempEndLine) == 1;
				boolean lineStart = CharClassifier.getBreakClass(tempEndLine) == 2;

				// Neither break class 1 nor 2, and not a style 2 parameter with near-zero skew:
				// only a period with hanging punctuation gets an allowance, a third of its width
				// capped at 3.
				if (!lineEnd && !lineStart &&
					(textParam.getStyle() != 2 || !(MathUtil.abs(textParam.getSkew()) < 0.005)))
				{
					delta = tempEndLine == '.' && this.hangingPunctuation ? MathUtil.min(boxWidth / 3.0f, 3.0f) : 0.0f;

					if (atParagraphStart && ParagraphInfo.hasBullet(segmentEnd.source) &&
						segmentEnd.source.format.getBullet().getType() == 3 && this.textContext.indentNext)
					{
						delta = 0;
					}
				}
				else
				{
					// -78 is the Arabic charset (178) as a signed byte
					if (lineStart && font.getCharset() != -78)
					{
						delta = 0.3f * boxWidth;

						if (delta > 4.5f)
						{
							delta = MathUtil.min((delta - 3.0f) / 2.0f + 1.5f, 4.5f);
						}

						if (CharUtil.getUnicodeCategory(tempEndLine) == 6)
						{
							delta = boxWidth;
						}
					}
					else if (!lineEnd)
					{
						// Always true when reached, except for a break class 2 character in the
						// listed charset, which gets no allowance.
						if (!lineStart && !lineEnd)
						{
							// The allowance scales with the word height (height 20 gives 1.96,
							// capped at 3), multiplied by the frame's right margin (at least 1)
							// except at the end of the text, where the multiplier is 1.
							float marginRight = endEndLine
								? 1.0f
								: (float)MathUtil.max(((TextFrameFormat)this.textContext.textFrame.getTextFrameFormat())
								.getEffective().getMarginRight(), 1.0);

							delta = MathUtil.min(this.wordBox.height * 0.098f, 3.0f) * marginRight;

							boolean adjacent = segmentEnd.getIndex() - segmentStart.getIndex() <= 1;

							// A period ending a segment longer than one position that still
							// overflows may hang its full width.
							if (tempEndLine == '.' && !adjacent &&
								this.currentX + this.pendingWidth > this.availableWidth + delta)
							{
								delta += boxWidth;
							}
						}
						else
						{
							delta = 0;
						}
					}
					else
					{
						// Break class 1: an overflow smaller than 1% of the word width is forgiven
						// exactly when the last character is punctuation.
						float avail = this.currentX + this.pendingWidth - this.availableWidth;

						if (avail < this.pendingWidth / 100.0f && CharUtil.isPunctuation(tempEndLine))
						{
							delta = this.currentX + this.pendingWidth - this.availableWidth + 0.01f;
						}
						else
						{
							delta = 0;
						}

						// Trailing punctuation before a class 1 character may overhang by its
						// width, times 1.4 after a newline or at the loop bound, when the word is
						// under half the line width, or when the space left is more than 20% of
						// currentX.
						if (this.pendingWidth < this.availableWidth &&
							CharClassifier.isTrailingPunctuation(tempEndLine) && next.getCharClass() == 1)
						{
							if (!(this.availableWidth > this.pendingWidth * 2.0f))
							{
								if ((this.availableWidth - this.currentX) / this.currentX > 0.2f)
								{
									boxWidth *= !this.afterNewline && !TextPosition.isAtEnd(cursor[0], start) ? 1.0f : 1.4f;
									delta = boxWidth;
								}
							}
							else
							{
								boxWidth *= !this.afterNewline && !TextPosition.isAtEnd(cursor[0], start) ? 1.0f : 1.4f;
								delta = boxWidth;
							}
						}
					}

					// On the first line of a paragraph with a type 1 bullet and indentNext set on
					// the context, a share of the bullet character's width is added to the
					// allowance.
					if (atParagraphStart && ParagraphInfo.hasBullet(segmentEnd.source) &&
						segmentEnd.source.format.getBullet().getType() == 1 && this.textContext.indentNext)
					{
						char bullet = segmentEnd.source.format.getBullet().getChar();
						TextParam textParamBullet = this.textContext.createRegularTextParam(segmentEnd.source,
							segmentEnd.currentSegment());

						delta = lineMeasurer.measureTextWrapped(StringUtil.repeat(bullet, 1), textParamBullet,
							false).getWidth() * 0.063f + delta;
					}
				}
			}
			else
			{
				delta = 0;
			}

			// The segment does not fit even with the allowance.
			if ((this.currentX + this.pendingWidth) > (this.availableWidth + delta + 0.0001))
			{
				this.afterNewline = false;
				// Nothing is committed on this line yet, so the word cannot move down and is split
				// in place.
				if (TextPosition.isAtEnd(this.wordStart, this.lineEnd))
				{
					TextPosition segmentStartCopy1 = segmentStart.copy();
					TextPosition segmentEndCopy = segmentEnd.copy();

					TextPosition lineEnd = findBreakPoint(segmentStartCopy1, segmentEndCopy,
						charClass, this.availableWidth - this.currentX - (this.pendingWidth - tail),
						this.availableWidth - this.offsetX - this.tabOriginX).copy();

					// A break at the line start would make no progress, so at least one character
					// stays on the line.
					if (TextPosition.isAtEnd(this.wordStart, lineEnd))
					{
						lineEnd.moveNext();
					}

					lineEnd.copyTo(cursor[0]);
					lineEnd.copyTo(this.spaceEnd);
					lineEnd.copyTo(this.lineEnd);

					// offsetX gains the earlier parts of the word plus the width of the prefix
					// that fits.
					this.offsetX += this.pendingWidth - tail + measureRun(segmentStart.copy(), lineEnd.copy(), font,
						textParam);

					LayoutMetrics3.union(this.lineBox.copy(), this.wordBox.copy()).copyTo(this.lineBox);
					LayoutMetrics3.EMPTY.copyTo(this.wordBox);
					this.pendingWidth = 0;

					broken[0] = true;
					endOfWord = false;
					allowEndLine = true;
				}
				else
				{
					boolean temp = false;

					// Hanging punctuation may stay on the line when it directly follows the last
					// committed whitespace and the line would fit without it. In that case the
					// word is kept and committed.
					if (this.hangingPunctuation)
					{
						TextPosition lineEnd = cursor[0].peekPrevious().copy();

						while (CharClassifier.isWhitespace(lineEnd.currentChar()) && !lineEnd.isAtStart())
						{
							lineEnd.movePrevious();
						}

						if (CharClassifier.isHangingPunctuation(lineEnd.currentChar()) && !lineEnd.isAtStart() &&
							TextPosition.isAtEnd(lineEnd, this.spaceEnd))
						{
							lineEnd.movePrevious();

							if (lineEnd.currentChar() > ' ' &&
								!CharClassifier.isHangingPunctuation(lineEnd.currentChar()))
							{
								lineEnd.moveNext();

								float boxWidth = measureRun(lineEnd.copy(), lineEnd.peekNext().copy(),
									font, textParam);
								temp = this.currentX + this.pendingWidth - boxWidth <=
									this.availableWidth && TextPosition.isAfter(lineEnd, this.wordStart.peekNext());
								endOfWord = true;
							}
						}
					}

					if (!temp)
					{
						TextPosition lineEnd = cursor[0].peekPrevious().peekPrevious().copy();

						// Characters that forbid a break after themselves move down together with
						// the overflowing word, but only if something stays on the line.
						if (CharClassifier.isNoBreakAfter(lineEnd.currentChar()))
						{
							while (CharClassifier.isNoBreakAfter(lineEnd.currentChar()))
							{
								lineEnd.movePrevious();
							}

							lineEnd.moveNext();

							if (TextPosition.isAfter(lineEnd, this.wordStart))
							{
								lineEnd.copyTo(this.spaceEnd);
							}
						}
						else if (cursor[0].currentChar() == 0x000B &&
							TextPosition.isAtEnd(cursor[0], this.spaceEnd))
						{
							this.afterNewline = true;
						}

						// The overflowing word is dropped from this line and measured again on the
						// next one.
						this.spaceEnd.copyTo(cursor[0]);
						cursor[0].withFullLength().copyTo(start);
						this.pendingWidth = 0;

						endOfWord = false;
						allowEndLine = true;
					}
				}
			}

			if (endOfWord)
			{
				LayoutMetrics3.union(this.lineBox.copy(), this.wordBox.copy()).copyTo(this.lineBox);
				LayoutMetrics3.EMPTY.copyTo(this.wordBox);

				byte[] fillClass = new byte[]{ 0 };
				TextParam fillParam = this.textContext.createCharTextParam(segmentEnd.copy(), fillClass);

				// width covers the word plus the trailing whitespace skipped above.
				float width = this.pendingWidth + measureRun(segmentEnd.copy(), cursor[0].copy(), font, fillParam);
				float marginLeft;

				// After a wrap, a line that has only whitespace so far drops it: the line start
				// moves past it and x returns to the left margin.
				if (this.indentNext && TextPosition.isAtEnd(this.wordStart, this.lineEnd) &&
					TextPosition.isAtEnd(segmentStart, segmentEnd))
				{
					cursor[0].copyTo(this.wordStart);
					LayoutMetrics3.EMPTY.copyTo(this.lineBox);
					marginLeft = this.paragraph.format.getMarginLeft();
				}
				else
				{
					// offsetX leaves out trailing whitespace, so the line width ignores it; a
					// segment with no characters leaves it unchanged.
					if (TextPosition.isBefore(segmentStart, segmentEnd))
					{
						this.offsetX = this.currentX + this.pendingWidth;
					}

					String languageId = cursor[0].currentSegment().format.getLanguageId();
					Fonts.LanguageInfo[] fcOut2 = new Fonts.LanguageInfo[]{ null };
					int flags;

					if (!StringUtil.isNullOrEmpty(languageId) &&
						Fonts.languageInfos.tryGetValue(languageId, fcOut2))
					{
						Fonts.LanguageInfo ff = fcOut2[0];
						flags = ff.lineBreakType;
					}
					else
					{
						flags = 0;
					}

					float x;

					// Vertical text without an ideographic language line-break type advances by
					// the line box height plus the ascent instead of the measured width.
					if (this.textContext.isVertical() && flags != 1)
					{
						x = this.currentX;
						width = this.lineBox.height + words.ascent;
					}
					else
					{
						x = this.currentX;
					}
					marginLeft = x + width;
				}
				this.currentX = marginLeft;
				cursor[0].copyTo(this.spaceEnd);
				this.pendingWidth = 0;
				segmentEnd.copyTo(this.lineEnd);

				if (endEndLine)
				{
					allowEndLine = true;
				}
			}

			if (allowEndLine)
			{
				// Places the text after the last tab on the line before the line is closed.
				float[] widthOut = new float[]{ this.offsetX };

				addTabStop(this.tabStops, this.tabIndex, this.tabPosition.copy(), this.tabOriginX,
					this.lineOriginX, this.tabOffset, this.availableWidth, widthOut);

				this.offsetX = widthOut[0];

				float width = this.offsetX;

				// Without wrapping, the line is at least as wide as currentX, trailing whitespace
				// included.
				if (!this.textContext.isWrapText())
				{
					width = MathUtil.larger(width, this.currentX);
				}

				TextPosition previous;
				float trailingWidth;

				// A hanging punctuation mark at the end of the line is left out of the first size
				// dimension but stays in the width argument.
				if (this.hangingPunctuation &&
					CharClassifier.isHangingPunctuation((previous = cursor[0].peekPrevious().copy()).currentChar()))
				{
					trailingWidth = measureRun(previous.copy(), cursor[0].copy(), font, textParam);
				}
				else
				{
					trailingWidth = 0;
				}

				// The collected tab stops go to this line and the shared list is cleared for the
				// next one.
				TabStop[] lineTabStops = null;

				if (this.tabStops.size() > 0)
				{
					lineTabStops = this.tabStops.toArray(new TabStop[0]);
					this.tabStops.clear();
				}

				LineSpan tempEndLine = new LineSpan(this.paragraph, this.wordStart.copy(), cursor[0].copy(),
					new PointF(width - trailingWidth, this.lineBox.height), width, this.lineBox.ascent,
					this.lineBox.descent, lineTabStops, this.atParagraphStart);

				this.atParagraphStart = followingNewline;

				this.lines.addItem(tempEndLine);

				LayoutMetrics3.EMPTY.copyTo(this.lineBox);

				cursor[0].copyTo(this.lineEnd);
				cursor[0].copyTo(this.wordStart);
				this.pendingWidth = 0;
				// The next line starts at the paragraph left margin with no active tab.
				this.offsetX = this.currentX = this.paragraph.format.getMarginLeft();

				// indentNext is set only when the line wrapped, so leading whitespace is kept
				// after an explicit newline.
				this.indentNext = this.textContext.isWrapText() && !this.afterNewline;

				this.tabIndex = 0;
				this.wordStart.copyTo(this.tabPosition);
				this.tabOriginX = 0.0f;

				allowEndLine = false;
			}
		}
		while (TextPosition.isBefore(cursor[0], start));
	}
}
