/*
 * Buffers the text portions of one run and draws them as a group with strike-through, then resets
 * for the next run. add builds the list and tracks firstIndex and lastIndex. render places the
 * portions side by side, starting from the item at firstIndex, and then clears all state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

final class ElementRunQueue
{

	private List<TextPortion> items = new List<TextPortion>();

	/**
	 * Without reversal, items are drawn from last to first, each placed right after the previous
	 * one, starting at the x of the firstIndex item. When reversed, items are drawn from first to
	 * last, each placed left of the previous one, starting at that item's right edge. A null
	 * frame, null graphics or an empty queue returns early and leaves the queue unchanged.
	 */
	public final void render(RenderGraphics graphics, TextFrameLayout frame, boolean isReversed)
	{
		if (frame == null)
			return;
		if (graphics == null)
			return;

		RectangleF segBorder;
		TextPortion curItem;
		float ll;
		if (items.size() < 1)
			return;

		if (firstIndex < 0)
			firstIndex = 0;

		ll = items.get_Item(firstIndex).getTextState().getX();
		if (isReversed)
			ll = items.get_Item(firstIndex).getTextState().getX() + items.get_Item(firstIndex).getTextState().getWidth();

		if (!isReversed)
		{
			for (int i = items.size(); i --> 0; )
			{
				curItem = items.get_Item(i);
				segBorder = new RectangleF(new PointF2(ll, curItem.getTextState().getTop()), curItem.getTextState().getSize().getSizeF());
				frame.drawSegment(graphics, curItem.getSpacing().getStyle(), segBorder.copy(), curItem.getTextParam(), curItem.getParagraphFormat());
				frame.drawStrikeThrough(graphics, curItem, segBorder.copy(), false);

				ll += curItem.getTextState().getWidth();
			}
		}
		else
		{
			for (int i = 0; i < items.size(); i++)
			{
				curItem = items.get_Item(i);

				ll -= curItem.getTextState().getWidth();
				segBorder = new RectangleF(new PointF2(ll, curItem.getTextState().getTop()), curItem.getTextState().getSize().getSizeF());
				frame.drawSegment(graphics, curItem.getSpacing().getStyle(), segBorder.copy(), curItem.getTextParam(), curItem.getParagraphFormat());
				frame.drawStrikeThrough(graphics, curItem, segBorder.copy(), false);
			}
		}

		items.clear();
		startOfRun = false;
		lastIndex = 0;
		firstIndex = -1;
	}

	private boolean startOfRun = false;

	public final boolean getStartOfRun()
	{
		return startOfRun;
	}

	private int lastIndex;
	private int firstIndex = -1;

	public final void add(TextPortion ti)
	{
		if (ti == null)
			return;

		if (items.size() < 1)
			startOfRun = true;

		// A portion marked first, with the same owner as the item at lastIndex, goes in front of
		// that item. lastIndex then points at the new portion, so further such portions stack up
		// before it.
		if ((items.size() > 0) && (items.get_Item(lastIndex).owner == ti.owner) && ti.getFirst())
		{
			items.insertItem(lastIndex, ti);
		}
		else
		{
			// firstIndex is fixed when a second item arrives through this branch: it becomes the
			// index of the item already last in the list.
			if (items.size() > 0 && firstIndex < 0)
				firstIndex = items.size() - 1;
			items.addItem(ti);
			lastIndex = items.size() - 1;
		}
	}
}
