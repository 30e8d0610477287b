package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Copies of masters and layouts: the copy gets the source's name, settings and copies of its
 * shapes, and joins the target's collection at the end.
 */
final class LayoutSlideCloner
{
    private LayoutSlideCloner()
    {
    }

    /**
     * Copies the layout under the target master.
     */
    static LayoutSlide cloneLayout(IMasterSlide targetMaster, LayoutSlide source)
    {
        MasterSlide master = (MasterSlide) targetMaster;
        LayoutSlide copy = new LayoutSlide(master, source.getLayoutType());
        copy.setName(source.getName());
        copy.setShowMasterShapes(source.getShowMasterShapes());
        copyShapes(source, copy);
        master.layoutSlideList.addSlide(copy);
        return copy;
    }

    /**
     * Copies the master into the presentation's masters, with copies of its layouts when
     * cloneLayouts is set.
     */
    static IMasterSlide cloneSlide(Presentation presentation, MasterSlide source, boolean cloneLayouts)
    {
        MasterSlide copy = (MasterSlide) ((MasterSlideCollection) presentation.getMasters()).createMasterSlide();
        copy.setName(source.getName());
        copy.setPreserve(source.getPreserve());
        ((TextStyle) copy.getTitleStyle()).appendStyle((TextStyle) source.getTitleStyle());
        ((TextStyle) copy.getBodyStyle()).appendStyle((TextStyle) source.getBodyStyle());
        ((TextStyle) copy.getOtherStyle()).appendStyle((TextStyle) source.getOtherStyle());
        copyShapes(source, copy);
        if (cloneLayouts)
        {
            for (int i = 0; i < source.layoutSlideList.size(); i++)
                cloneLayout(copy, (LayoutSlide) source.layoutSlideList.get_Item(i));
        }
        return copy;
    }

    private static void copyShapes(BaseSlide source, BaseSlide target)
    {
        Iterator iterator = source.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
                target.getShapes().addClone((IShape) iterator.next());
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
