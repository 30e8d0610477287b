/*
 * Gives page label entries consecutive integer keys starting at 0 and writes them as one PDF
 * dictionary whose /Nums array pairs each key with the entry's value. addLabel stores a plain
 * named entry. addNumberLabel also creates a PageLabelNode, stores its reference as the value and
 * keeps the node so writeTo can emit it as well. getEntryStyle and getEntryPrefix forward to that
 * node.
 */
package com.aspose.slides.internal.pagelabels;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PageLabelTree extends ContentWriter
{
    private Dictionary<Integer, PageLabelEntry> entries = new Dictionary<Integer, PageLabelEntry>();
    /**
     * The next key to hand out. Both add methods use it and then increment it, so keys follow call
     * order with no gaps.
     */
    private int nextKey;

    public PageLabelTree(WriterContext context)
    {
        super(context);
        setNextKey(0);
    }

    private void setNextKey(int value)
    {
        nextKey = value;
    }

    /**
     * Both this method and getEntryPrefix need a key returned by addNumberLabel. Entries from
     * addLabel have a null node, so calling either method with their key throws
     * NullPointerException.
     */
    public final int getEntryStyle(int index)
    {
        return entries.get_Item(index).getNode().getNextKey();
    }

    public final int getEntryPrefix(int index, String label)
    {
        return entries.get_Item(index).getNode().addLabel(label);
    }

    @Override
    public void writeTo(PdfObjectWriter writer)
    {
        writer.beginObject(this);
        writer.beginDictionary();
        writer.write("/Nums");
        writer.write("[");
        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Example: addLabel followed by addNumberLabel gives /Nums [0 v0 1 v1 ], where v1
                // is the node's reference. Each key and each value is followed by a space.
                KeyValuePair entry = (KeyValuePair) iterator.next();
                writer.writeInt(((Integer) entry.getKey()).intValue());
                writer.writeSpace();
                writer.write(((PageLabelEntry) entry.getValue()).getValue());
                writer.writeSpace();
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.write("]");
        writer.endDictionary();
        writer.endObject();
        // Nested label nodes are written after the tree itself
        Iterator valueIterator = entries.getValues().iterator();
        try
        {
            while (valueIterator.hasNext())
            {
                PageLabelEntry obj = (PageLabelEntry) valueIterator.next();
                if (obj.getNode() != null)
                    obj.getNode().writeTo(writer);
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(valueIterator, IDisposable.class))
                ((IDisposable) valueIterator).dispose();
        }
    }

    public final int getNextKey()
    {
        return nextKey;
    }

    public final int addLabel(String name)
    {
        entries.addItem(getNextKey(), new PageLabelEntry(name, null));
        // The key is read before the increment, so the first call returns 0 and leaves nextKey at
        // 1.
        int _nextKey = getNextKey();
        setNextKey(_nextKey + 1);
        return _nextKey;
    }

    public final int addNumberLabel()
    {
        PageLabelNode dict = new PageLabelNode(getWriterContext());
        entries.addItem(getNextKey(), new PageLabelEntry(dict.getReference(), dict));
        int _nextKey = getNextKey();
        setNextKey(_nextKey + 1);
        return _nextKey;
    }
}
