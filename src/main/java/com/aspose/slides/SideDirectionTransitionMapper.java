package com.aspose.slides;

import com.aspose.slides.internal.odf.Direction;

/**
 Implements a code to apply side direction parameters
*/
class SideDirectionTransitionMapper {
/**
 Applies the side direction of the transition element to the transition.
 
 @param pptxSideDirectionTransition transition to configure
 @param sideDirection side direction element; nothing is applied when it is null
*/
public static void loadDirection(ISideDirectionTransition pptxSideDirectionTransition, Direction sideDirection) {
if (sideDirection == null) 
return;


// Only the direction is copied, and any other settings on the transition are left as they are.
pptxSideDirectionTransition.setDirection(sideDirection.getDir());
}

/**
 Writes the side direction of the transition to the transition element.
 
 @param ptx transition to read the direction from
 @param shape side direction element to fill
*/
public static void storeDirection(ISideDirectionTransition ptx, Direction shape) {
// There is no null check, unlike the apply method, so shape must be non-null.
shape.setDir(ptx.getDirection());
}
}
