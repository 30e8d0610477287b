/*
 * Lays out the blocks of a math paragraph one below another inside a given width and shifts each
 * one sideways by the paragraph's justification. The constructor builds one layout node per block
 * through the MathBlockLayouter. Layout then positions those nodes, stores the resulting bounds
 * and returns a copy. RenderAt places the state's first node and lays the stored nodes out as its
 * children. Until layout runs, getResult returns a default MathBounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

class MathParagraphLayouter {
	/**
	 * Filled from the constructor's cursor; only its fontSize is read, to scale the block spacing.
	 */
	private final MathLayoutCursor renderContext = new MathLayoutCursor();
	private MathBounds result = new MathBounds();

	public final MathParagraph paragraph;

	public final MathBlockLayouter blockLayouter;

	private final MathLayoutNode[] blocks;

	MathParagraphLayouter(MathParagraph paragraph, MathBlockLayouter mathBlockLayouter, MathLayoutCursor docSize) {
		this.paragraph = paragraph;
		this.blockLayouter = mathBlockLayouter;
		docSize.copyTo(renderContext);

		// Sized from getCount before iterating, so the count must equal the number of blocks the
		// iterator yields.
		this.blocks = new MathLayoutNode[this.paragraph.getCount()];
		Iterator iterator = this.paragraph.iterator();
		int lIdx = 0;
		try {
			while (iterator.hasNext()) {
				MathBlock mathBlock = (MathBlock) iterator.next();
				// Each node gets its own copy of the cursor.
				this.blocks[lIdx] = blockLayouter.createLayout(mathBlock, null, docSize.copy());
				lIdx++;
			}
		} finally {
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Codes 3 and 4 center, 2 pushes to the far edge, and 1 or any other code stays at 0; for
	 * width 100 and a block 40 wide, the allowance is 60, giving offsets 30, 60 or 0.
	 */
	private static float getJustifiedOffset(int justification, float allowance, float centerOffset) {
		switch (justification) {
		case 3:
		case 4:
			return centerOffset;

		case 1:
			return 0;
		case 2:
			return allowance;

		default:
			return 0;
		}
	}

	/**
	 * Lengths scale by fontSize/96, so 90 and 14 become 180 and 28 at font size 192. The returned position is
	 * never less than the block's own extent position plus the scaled 14.
	 */
	private LayoutSegment computeBlockPosition(MathLayoutNode node) {
		float ppx = renderContext.fontSize / 96.0f;
		LayoutSegment segmenter = new LayoutSegment(90f * ppx, 0);
		LayoutSegment extent = node.getBounds().copy().extent.copy();
		LayoutSegment.merge(segmenter.copy(), extent.copy()).copyTo(segmenter);
		float segPos = extent.position + 14f * ppx;
		segmenter.position = MathUtil.max(segmenter.position, segPos);
		return segmenter;
	}

	private void setResult(MathBounds value) {
		result = value.copy();
	}

	private MathBounds layoutBlocks(SizeF size) {
		MathLayoutNode[] nodes = this.blocks;
		for (MathLayoutNode node : nodes) {
			// The position is cleared before propagating so a placement from an earlier pass is
			// not kept.
			node.setPosition(new Nullable<>());
			node.propagate(size.copy());
		}

		// With no blocks, the bounds hold only the width in their height field and the extent
		// stays at its default.
		if (nodes.length == 0) {
			MathBounds bounds = new MathBounds();
			bounds.height = size.getWidth();

			return bounds;
		}

		if (nodes.length == 1) {
			MathLayoutNode node = nodes[0];
			MathBounds bounds = node.getBounds().copy();
			LayoutSegment segment = computeBlockPosition(node).copy();
			float lAllowance = size.getWidth() - bounds.height;
			float lCentering = lAllowance / 2.0f;
			// Subtracting the extent position puts the block's extent start at the computed
			// segment position.
			node.setPositionXY(getJustifiedOffset(paragraph.getJustification(), lAllowance, lCentering),
					segment.position - bounds.extent.position);

			MathBounds hull = new MathBounds();
			segment.copyTo(hull.extent);
			hull.height = size.getWidth();

			return hull;
		} else {
			float lBlockOffset = 0.f;
			float lJustOffset = 0.f;
			int lJust = paragraph.getJustification();

			// Blocks are aligned as a group around the widest one
			if (lJust == 4) {
				float lRawHeight = 0.0f;
				for (int lNodeIdx = 0; lNodeIdx < nodes.length; lNodeIdx++)
					lRawHeight = MathUtil.max(lRawHeight, nodes[lNodeIdx].getBounds().height);

				float lAllowance = size.getWidth() - lRawHeight;
				float lCentering = lAllowance / 2.0f;

				// The group offset comes from the largest height value, and switching to code 1
				// makes every per-block offset 0; with width 100 and a largest value of 60, every
				// block starts at x 20, left-aligned with that block.
				lJustOffset = getJustifiedOffset(3, lAllowance, lCentering);
				lJust = 1;
			}

			for (int lNodeIdx = 0; lNodeIdx < nodes.length; lNodeIdx++) {
				MathLayoutNode lNode = nodes[lNodeIdx];
				MathBounds lBounds = lNode.getBounds().copy();
				LayoutSegment lSeg = computeBlockPosition(lNode).copy();
				float lAllowance = size.getWidth() - lBounds.height;
				float lCentering = lAllowance / 2.0f;
				lNode.setPositionXY(getJustifiedOffset(lJust, lAllowance, lCentering) + lJustOffset,
						(lSeg.position - lBounds.extent.position) + lBlockOffset);
				// Each block's segment end is added, so the next block starts below it and the
				// final offset becomes the total extent length.
				lBlockOffset += lSeg.getEnd();
			}

			MathBounds hull = new MathBounds();
			hull.height = size.getWidth();
			hull.extent = new LayoutSegment(lBlockOffset, 0);

			return hull;
		}
	}

	public final MathBounds getResult() {
		return result.copy();
	}

	public final MathBounds layout(SizeF size) {
		MathBounds docSize = layoutBlocks(size.copy());
		setResult(docSize.copy());
		return getResult();
	}

	public final void renderAt(LayoutState state, float x, float y) {
		// The scope is disposed in finally even when child layout throws.
		IDisposable lScope = new MathLayoutScope(state.first);
		try {
			state.first.setPositionXY(x, y);
			MathLayoutNode.layoutChildren(state.copy(), ArrayUtil.toList(this.blocks));
		} finally {
			lScope.dispose();
		}
	}
}
