package com.aspose.slides;

import com.aspose.slides.internal.odf.ShredTransition;

/**
 * Implements a code to configure shred transition
 */
class ShredTransitionMapper {
/**
 Applies the shred settings of the transition element to the transition.
 
 @param pptxShredTransition transition to configure
 @param frontTransition shred transition element; nothing is applied when it is null
*/
public static void applyShredTransition(IShredTransition pptxShredTransition, ShredTransition frontTransition) {
if (frontTransition == null) 
return;


// Direction and pattern are copied without conversion.
pptxShredTransition.setDirection(frontTransition.getDirection());
pptxShredTransition.setPattern(frontTransition.getPattern());
}

/**
 Writes the shred settings of the transition to the transition element.
 
 @param ptx transition to read the settings from
 @param shape shred transition element to fill
*/
public static void writeShredTransition(IShredTransition ptx, ShredTransition shape) {
// Neither argument is checked for null, so both must be set.
shape.setDirection(ptx.getDirection());
shape.setPattern(ptx.getPattern());
}
}
