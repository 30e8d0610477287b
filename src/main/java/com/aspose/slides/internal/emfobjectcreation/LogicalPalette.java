package com.aspose.slides.internal.emfobjectcreation;

import java.util.Arrays;

/** A logical palette: colour entries (0x00BBGGRR with the flags in the high byte). */
public class LogicalPalette
{
    private int[] entries;

    public LogicalPalette(int[] entries)
    {
        this.entries = entries.clone();
    }

    public int getCount()
    {
        return entries.length;
    }

    public int getEntry(int index)
    {
        return entries[index];
    }

    /** Grows or shrinks the palette; new entries are black. */
    public void resize(int count)
    {
        entries = Arrays.copyOf(entries, Math.max(0, count));
    }

    /** Replaces entries from start on; entries past the end of the palette are dropped. */
    public void setEntries(int start, int[] values)
    {
        for (int i = 0; i < values.length && start + i < entries.length; i++)
        {
            if (start + i >= 0)
            {
                entries[start + i] = values[i];
            }
        }
    }
}
