/*
 * Keeps one FontEntry per trimmed font name, so that rules naming the same font share a single
 * entry. resolveRule and resolveRules pass a rule's font list to resolveFonts, which swaps each
 * unresolved entry for the registered entry with the same name or registers it. getOrAddFont looks
 * up or creates an entry by name, and getFontsMatching orders the registered entries by their
 * metrics.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Represents a collection of the fonts found in a substitution rule.
 */
class FontRegistry
{
    private Dictionary<String, FontEntry> fonts = null;

    FontRegistry()
    {
        fonts = new Dictionary<String, FontEntry>();
    }

    /**
     * Each unresolved entry is marked resolved before the lookup; if its name is registered, the
     * list slot is replaced by the registered entry, otherwise the entry itself is registered. A
     * name that occurs twice in one list is therefore registered once and its second slot is
     * replaced.
     */
    private void resolveFonts(List<FontEntry> rule)
    {
        final int rule_count = rule.size();

        for (int i = 0; i < rule_count; i++)
        {
            FontEntry entry = rule.get_Item(i);

            if (!entry.isResolved()) {
                final FontEntry[] resolved = new FontEntry[] { null };
                entry.setResolved(true);
                boolean contains = fonts.tryGetValue(entry.getName(), resolved);
                FontEntry registry_entry = resolved[0];

                if (contains) {
                    rule.set_Item(i, registry_entry);
                    continue;
                }

                addFont(entry);
            }
        }
    }

    private void addFont(FontEntry entry)
    {
        fonts.addItem(entry.getName(), entry);
    }

    /**
     * Entries whose metrics do not match and are not empty are left out; for example, iterating A
     * (match), B (empty), C (match), D (no match) gives A, C, B.
     */
    final List<FontEntry> getFontsMatching(AppearanceMetrics metrics, String prefName)
    {
        List<FontEntry> result = new List<FontEntry>();
        Iterator<KeyValuePair<String, FontEntry>> iterator = fonts.iterator();

        try {
            // matching fonts go to the front, fonts with empty metrics to the end
            for (int i = 0; iterator.hasNext(); )
                {
                    FontEntry entry = iterator.next().getValue();
                    AppearanceMetrics solution = entry.getMetrics();

                    if (solution.isEmpty()) {
                        result.addItem(entry);
                        continue;
                    }

                    if (metrics.matches(solution)) {
                        result.insertItem(i++, entry);
                    }
                }
        } finally {
            // The iterator is disposed only when it implements IDisposable, including when
            // iteration throws.
            if (TypeChecker.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Blank names return null instead of an entry; lookup uses the trimmed name, so " Arial" and
     * "Arial" give the same entry.
     */
    final FontEntry getOrAddFont(String name)
    {
        name = StringUtil.trim(name);
        if (StringUtil.isNullOrEmpty(name)) {
            return null;
        }

        final FontEntry[] outVal = new FontEntry[] { null };
        if (fonts.tryGetValue(name, outVal)) {
            return outVal[0];
        }

        FontEntry fontEntry = new FontEntry(StringUtil.trim(name));
        fonts.addItem(name, fontEntry);

        return fontEntry;
    }

    final void resolveRule(FontFallBackRule rule)
    {
        resolveFonts(rule.getFontList());
    }

    final void resolveRules(FontRuleTable table)
    {
        resolveFonts(table.getFontList());
    }
}
