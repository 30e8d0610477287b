/*
 * Copies the eight-way direction between a slide transition and a CoverTransition. loadDirection
 * reads it from the cover and does nothing for null; storeDirection writes it back and needs a
 * non-null cover.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CoverTransition;

class TransitionDirectionUtil {
	public static void loadDirection(IEightDirectionTransition slideShowTransition, CoverTransition coverType) {
		if (coverType == null)
			return;

		slideShowTransition.setDirection(coverType.getDirection());
	}

	public static void storeDirection(IEightDirectionTransition slideShowTransition, CoverTransition coverType) {
		coverType.setDirection(slideShowTransition.getDirection());
	}
}
