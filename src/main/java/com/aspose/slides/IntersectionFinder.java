/*
 * Positions a layout node from its constraints and stacks every child at the node's top-left
 * corner, enlarging the node to cover the widest and tallest child; applyLayout always returns
 * true.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class IntersectionFinder extends LayoutAlgorithm {
	@Override
	public boolean applyLayout(LayoutNode layout) {
		// Left starts from constraint 61 and is shifted by constraint 63 only when both are
		// present; top is built the same way from 15 and 17.
		layout.getMetrics().setLeft(layout.getConstraint(61));
		if (layout.hasConstraint(61) && layout.hasConstraint(63)) {
			layout.getMetrics().setLeft(layout.getMetrics().getLeft() + layout.getConstraint(63));
		}
		layout.getMetrics().setTop(layout.getConstraint(15));
		if (layout.hasConstraint(15) && layout.hasConstraint(17)) {
			layout.getMetrics().setTop(layout.getMetrics().getTop() + layout.getConstraint(17));
		}

		Iterator iterator = layout.getChildren().iterator();
		try {
			while (iterator.hasNext())
			{
				LayoutNode childLayout = (LayoutNode) iterator.next();
				LayoutMetrics childMetrics = childLayout.getMetrics();
				childMetrics.setLeft(layout.getMetrics().getLeft());
				childMetrics.setTop(layout.getMetrics().getTop());

				// Width and height grow independently and never shrink: a 10 by 40 node with a 30
				// by 20 child becomes 30 by 40.
				if (childLayout.getSize().getX() > layout.getSize().getX())
				{
					layout.setSize(new DoubleVector2(childLayout.getSize().getX(), layout.getSize().getY()));
				}
				if (childLayout.getSize().getY() > layout.getSize().getY())
				{
					layout.setSize(new DoubleVector2(layout.getSize().getX(), childLayout.getSize().getY()));
				}
			}
		} finally {
			if (TypeChecker.canCast(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return true;
	}

	@Override
	public boolean isFlowBased() {
		return true;
	}

	@Override
	public boolean isSymmetric() {
		return true;
	}
}
