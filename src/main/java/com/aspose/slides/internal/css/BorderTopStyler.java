/*
 * Expands a border-top shorthand value into the three border-top longhands. Each component of the
 * value is routed by its value type, and keyword components are matched by their text against the
 * keyword lookups of properties 59, 62 and 63, so one keyword can land in more than one list. A
 * list that ends up empty gets an initial keyword, and the three longhands are then applied in
 * color, style, width order.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.collections.NameLookup;
import com.aspose.slides.internal.cssengine.PropertyRegistry;
import com.aspose.slides.internal.csskeywords.Keyword;
import com.aspose.slides.internal.cssproperties.KeywordProperty;
import com.aspose.slides.internal.cssproperties.KeywordWidthProperty;
import com.aspose.slides.internal.cssproperties.PropertyHandler;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.CssValues;
import com.aspose.slides.internal.cssvalues.StyleDeclaration;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class BorderTopStyler extends PropertyHandler {
    @Override
    public int getId() {
        return 58;
    }

    @Override
    public String getPropertyName() {
        return "border-top";
    }

    /*<summary>
    Applies the value to specified style.
    </summary>*/
    @Override
    public void applyToStyle(PropertyRegistry value, StyleDeclaration style,
                             CssValue obj, boolean important) {
        // The registry must hold properties 59, 62 and 63 as these handler types, or the casts
        // fail.
        NameLookup<Keyword> originalColorStore =
                ((KeywordProperty) value.getProperty(59)).getKeywords();
        NameLookup<Keyword> originalStyleStore =
                ((KeywordProperty) value.getProperty(62)).getKeywords();
        NameLookup<Keyword> originalWidthStore =
                ((KeywordWidthProperty) value.getProperty(63)).getKeywords();

        List<CssValue> orderedColorStore = new List<CssValue>();
        List<CssValue> orderedStyleStore = new List<CssValue>();
        List<CssValue> widthStore = new List<CssValue>();
        // Sort each component into the color, style and width longhands by its value type.
        Iterator iterator = CssValues.getComponents(obj).iterator();
        try {
            while (iterator.hasNext()) {
                CssValue t = (CssValue) iterator.next();
                // Type 27 goes only to color, type 12 goes to all three lists, and types 13
                // through 23 go only to width; any other type is dropped. Example: a value whose
                // only component has type 12 yields three one-element lists holding that same
                // component.
                switch (t.getValueType()) {
                    case 27:
                        orderedColorStore.addItem(t);
                        break;
                    case 35:
                        // A keyword found in none of the three lookups is dropped; one found in
                        // several is added to each matching list.
                        String val = StringUtil.asString(t.getRawValue());
                        if (originalColorStore.find(val) != null) {
                            orderedColorStore.addItem(t);
                        }
                        if (originalStyleStore.find(val) != null) {
                            orderedStyleStore.addItem(t);
                        }
                        if (originalWidthStore.find(val) != null) {
                            widthStore.addItem(t);
                        }
                        break;
                    case 12:
                        orderedColorStore.addItem(t);
                        orderedStyleStore.addItem(t);
                        widthStore.addItem(t);
                        break;
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        widthStore.addItem(t);
                        break;
                }
            }
        } finally {
            // The iterator is disposed when it is disposable, even if a cast inside the loop
            // threw.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Example: a value with only a width component leaves color and style empty, so both lists
        // receive initial.
        if (orderedColorStore.size() == 0)
            orderedColorStore.addItem(CssValues.createKeyword(null, "initial"));

        if (orderedStyleStore.size() == 0)
            orderedStyleStore.addItem(CssValues.createKeyword(null, "initial"));

        if (widthStore.size() == 0)
            widthStore.addItem(CssValues.createKeyword(null, "initial"));

        applyLonghand(style, "border-top-color", orderedColorStore, important);
        applyLonghand(style, "border-top-style", orderedStyleStore, important);
        applyLonghand(style, "border-top-width", widthStore, important);
    }

    @Override
    public boolean isShorthand() {
        return true;
    }
}
