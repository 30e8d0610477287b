/*
 * Lays out the text of one legend entry, which it reaches through its parent element; that parent
 * must be a LegendEntryBase. layoutText measures the full text against the available size. When
 * the text comes out too tall, fitText shortens it and the text is measured again. The font comes
 * from the chart's text font for the entry's text format and is cached on first use, so later
 * changes to that format are not picked up. The colour follows the chart style, and the text is
 * never rotated.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.TextStyle;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.RoundingMath;

import java.util.Iterator;

class LegendEntrySampleLayout extends TitleLayoutBase {
	private String text;
	private String originalText;
	private FontInfo cachedTextFormat;
	private SizeF sampleResult = new SizeF();
	private LegendEntryProperties getLegendEntry() {
		return ((LegendEntryBase) getParentElement()).getEntryProperties();
	}

	public LegendEntrySampleLayout(String text) {
		this.text = text;
		this.originalText = text;
	}

	public final SizeF getSampleImage() {
		// The sample size stays empty until it is first measured here; an empty result is measured
		// again on the next call.
		if (this.sampleResult.isEmpty()) {
			this.measureText("Sample", 10000f, 10000f).copyTo(this.sampleResult);
		}
		return this.sampleResult;
	}

	public final FontInfo getTextFormat2() {
		return this.getCachedTextFormat();
	}


	@Override
	protected void formatShape(AutoShape shape) {
		this.applyTextFormat(((Chart) getLegendEntry().getChart()).getLegend().getTextFormat());
		Iterator iterator = shape.getOwnTextFrame().getParagraphs().iterator();
		try {
			while (iterator.hasNext()) {
				((IParagraph) iterator.next()).getParagraphFormat().setAlignment(0);
			}
		} finally {
			if (TypeChecker.isAssignableTo(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	protected FontInfo getCachedTextFormat() {
		if (this.cachedTextFormat == null) {
			this.cachedTextFormat = ((Chart) getLegendEntry().getChart()).getTextFont(getLegendEntry().getTextFormat());
		}
		return cachedTextFormat;
	}

	/**
	 * The entry's font (getCachedTextFormat) as the text style the text is measured and drawn with.
	 */
	@Override
	protected TextStyle getTextFormat() {
		FontInfo font = this.getCachedTextFormat();
		return new TextStyle(font.getFamily(), font.getSize(), font.getStyle());
	}


	@Override
	protected void layoutText(LayoutPoint freezePoint) {
		// Starts from the original text on every layout, so text shortened by an earlier, smaller
		// layout can grow back.
		this.text = this.originalText;
		SizeF preciseRes = this.measureText(this.text, freezePoint.getX(), freezePoint.getY()).copy();
		this.setWidth(preciseRes.getWidth());
		this.setHeight(preciseRes.getHeight());
		// Only the height decides whether to shorten; text wider than freezePoint's X is kept as
		// measured.
		if (this.getHeight() > freezePoint.getY()) {
			this.text = this.fitText(freezePoint.getX(), freezePoint.getY());
			this.measureText(this.text, freezePoint.getX(), freezePoint.getY()).copyTo(preciseRes);
			this.setWidth(RoundingMath.maxOf(0, preciseRes.getWidth()));
			this.setHeight(preciseRes.getHeight());
		}
	}


	@Override
	protected ArgbColor getTextColor() {
		Chart chart = (Chart) getLegendEntry().getChart();
		// Styles up to 39 take style text colour 0 and later styles take 1: style 39 gives 39 + 1
		// = 40, which is not above 40, so it takes 0.
		ArgbColor cc = chart.getStyleTextColor((byte) (chart.getStyle() + 1 <= 40 ? 0 : 1)).copy();
		return chart.getTextColor(getLegendEntry().getTextFormat(), cc.copy());
	}


	@Override
	protected float calculateRotation() {
		return 0;
	}
}
