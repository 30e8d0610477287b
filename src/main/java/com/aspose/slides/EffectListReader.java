/*
 * Builds a layout style from an algorithm element's parameters: type 21 sets the primary value and
 * type 54 the secondary, other types are skipped, and a later match overwrites an earlier one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElement;
import com.aspose.slides.internal.odf.ParamElement;

class EffectListReader extends LayoutStyle {
	public EffectListReader(AlgorithmElement algorithmElement) {

		for (ParamElement paramElement : algorithmElement.getParams()) {
			if (paramElement.getType() == 21) {
				setPrimary(parsePrimary(paramElement.getValue()));
			} else if (paramElement.getType() == 54) {
				setSecondary(parseSecondary(paramElement.getValue()));
			}
		}
	}
}
