package com.aspose.slides;

import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListItemElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.TextBoxContent;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.ArrayList;

/**
 * Some documents write the text of an outline frame one list level too deep: each list of the
 * frame holds items that hold nothing but another list, so every paragraph sits at least at the
 * second level. Such lists are normalized: each wrapping list is replaced by the lists its items
 * hold, which then stand at the second level (the level the caller passes on is 2 instead of 1).
 */
class ListResolver
{
    /** Presentation class 2: the outline, the frame of a slide's body text. */
    private static final int OUTLINE_CLASS = 2;

    /**
     * Whether the frame's text is to be normalized: the frame is an outline and every list of its
     * text wraps another list in all its items. The application that wrote the document does not
     * change the test: the wrapping shows in the text itself, whatever wrote it.
     */
    static boolean shouldNormalize(OdfDrawFrameElement shape, TextBoxContent content, String nameOfApplication)
    {
        if (shape == null || content == null || shape.getPresentationClass() != OUTLINE_CLASS)
            return false;

        boolean hasList = false;
        for (NamedValue child : content.getChildren())
        {
            ListElement list = TypeChecker.tryCast(child.getValueAsParsableElement(), ListElement.class);
            if (list == null)
                continue;

            if (!isWrapping(list))
                return false;

            hasList = true;
        }

        return hasList;
    }

    /**
     * A copy of the children where each wrapping list is replaced by the lists its items hold; a
     * held list without a style of its own takes the style of the list that wrapped it.
     */
    static NamedValue[] normalize(NamedValue[] children)
    {
        ArrayList<NamedValue> result = new ArrayList<NamedValue>();
        for (NamedValue child : children)
        {
            ListElement list = TypeChecker.tryCast(child.getValueAsParsableElement(), ListElement.class);
            if (list == null || !isWrapping(list))
            {
                result.add(child);
                continue;
            }

            for (ListItemElement item : list.getListItems())
            {
                for (NamedValue inner : item.getItems())
                {
                    ListElement innerList = (ListElement) inner.getValueAsParsableElement();
                    if (!OdpHelpers.hasValue(innerList.getStyleName()))
                    {
                        innerList.setStyleName(list.getStyleName());
                    }

                    result.add(inner);
                }
            }
        }

        return result.toArray(new NamedValue[0]);
    }

    /** A list without a header whose items each hold one or more lists and nothing else. */
    private static boolean isWrapping(ListElement list)
    {
        if (list.getListHeader() != null || list.getListItems().length == 0)
            return false;

        for (ListItemElement item : list.getListItems())
        {
            NamedValue[] items = item.getItems();
            if (items.length == 0)
                return false;

            for (NamedValue inner : items)
            {
                if (!"list".equals(inner.getName())
                        || !(inner.getValueAsParsableElement() instanceof ListElement))
                    return false;
            }
        }

        return true;
    }
}
