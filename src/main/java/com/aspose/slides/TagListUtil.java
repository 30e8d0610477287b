package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.regex.RegexUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textmaster.ChildRecord;
import com.aspose.slides.internal.textmaster.TagListRecord;
import com.aspose.slides.internal.textmaster.TagRecord;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class TagListUtil
{


    static void importTags(ITagCollection tagNodeList, TagListRecord tags)
    {
        if (tags == null)
            return;

        for (TagRecord tag : tags.getTagRecords())
        {
            String name = "";
            String value = "";

            if (tag.getNameRecord() != null && tag.getValueRecord() != null)
            {
                name = tag.getNameRecord().getText();
                boolean valEmpty = StringUtil.isNullOrEmpty(tag.getValueRecord().getText());
                value = tag.getValueRecord().getText();
                // Strip control characters that are not allowed in XML.
                if (!valEmpty)
                    value = RegexUtil.replace(value, "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
            }

            if (name.length() > 0)
                tagNodeList.add(StringUtil.toUpper(name), value);
        }
    }

    static void exportTags(ITagCollection tagNodeList, TagListRecord tags)
    {
        if (tagNodeList == null)
            return;

        Iterator iterator = tagNodeList.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair tag = (KeyValuePair) iterator.next();
                TagRecord t = new TagRecord();
                tags.getChildren().addItem(t);
                t.getChildren().addItem(new ChildRecord((String) tag.getKey(), (short)0));
                t.getChildren().addItem(new ChildRecord((String) tag.getValue(), (short)1));
            }
        }
        finally
        {
            if (TypeChecker.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
