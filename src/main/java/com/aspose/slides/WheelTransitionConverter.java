/*
 * Copies the spoke count between a wheel transition and its XML element; reading ignores a null
 * element, while writing expects a non-null one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.WheelTransition;

class WheelTransitionConverter {
    public static void readSpokes(IWheelTransition transition, WheelTransition xmlTransition) {
        if (xmlTransition == null) {
            return;
        }

        transition.setSpokes(xmlTransition.getSpokes());
    }

    public static void writeSpokes(IWheelTransition transition, WheelTransition xmlTransition) {
        xmlTransition.setSpokes(transition.getSpokes());
    }
}
