/*
 * Copies direction and orientation both ways between an ISplitTransition and an OrientDirElement;
 * applySettings returns without change when the element is null, while extractSettings has no such
 * check.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.OrientDirElement;

class SplitTransitionMapper
{
    public static void applySettings(ISplitTransition transition, OrientDirElement item)
    {
        if(item == null) return;
        transition.setDirection(item.getDir());
        transition.setOrientation(item.getOrient());
    }

    public static void extractSettings(ISplitTransition transition, OrientDirElement item)
    {
        item.setDir(transition.getDirection());
        item.setOrient(transition.getOrientation());
    }

}
