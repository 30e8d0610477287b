/*
 * Wraps an array of text segments as one styled run. The constructor unites every segment's box
 * into one rectangle, kept in style, and joins the segments' texts, kept in fontName. Size,
 * colour, font resource, boldness and names are read on demand from the first segment. The naming
 * methods chain normalizeName and splitCamelCase to turn a raw base-font or metrics name into
 * space-separated words. The fragments array is stored by reference as passed in.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.formulas.TextSegment;
import com.aspose.slides.internal.regex.RegexMatch;
import com.aspose.slides.internal.regex.RegexUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class FontDescriptor
{
    /**
     * Bounding rectangle of all segments, set once by the constructor; getStyle hands out a clone
     * of it.
     */
    private RectangleF style = new RectangleF();

    private boolean italic;


    /**
     * Holds the texts of all segments joined in array order.
     */
    private String fontName;

    private boolean underline;

    private final TextSegment[] fragments;

    public FontDescriptor(TextSegment[] fragments)
    {
        this.fragments = fragments;

        TextBuilder text = new TextBuilder();

        // Starts as Empty so the loop can tell the first segment apart: its box is taken as is,
        // and only later boxes are united with the running box.
        RectangleF rectangles = RectangleF.Empty.clone();

        for (TextSegment f : fragments)
        {
            RectangleF fr = new RectangleF(f.getX(), f.getY(), f.getWidth(), f.getHeight());



            if (RectangleF.isEqual(rectangles, RectangleF.Empty) == false)
            {
                fr = RectangleF.union(rectangles.clone(), fr.clone());
            }

            // Writes the result into the running rectangle in place; e.g. boxes (0,0,10,5) and
            // (10,0,4,5) end as (0,0,14,5).
            fr.copyTo(rectangles);
            text.append(f.getText());
        }

        // With an empty array the style stays Empty.
        setStyle(rectangles.clone());
        setFontName(text.toString());
    }

    private void setStyle(RectangleF value)
    {
        style = value.clone();
    }

    private void setFontName(String value)
    {
        fontName = value;
    }


    // Splits the name into words at capitals; "MT" and a capital run before "Bold" are words of their own.
    private static String splitCamelCase(String str)
    {
        if (str == null)

        {
            return null;
        }

        String res = StringExtensions.Empty;


        // Alternatives are tried left to right at each position: "MT" alone, then a capital run
        // that the lookahead ends right before "Bold", then capitals followed by lowercase.
        // Anything else (digits, spaces, leading lowercase) is skipped, so "ArialMT" gives "Arial
        // MT" and "ABCBold" gives "ABC Bold".
        Iterator<RegexMatch> iter = RegexUtil.matches(str, "(MT)|([A-Z]+(?=Bold))|([A-Z]+[a-z]*)").iterator();
        try
        {
            while (iter.hasNext())
            {
                RegexMatch match = iter.next();
                res = StringExtensions.concat(res, StringExtensions.concatObjects(match.getValue(), " "));
            }
        }
        finally
        {
            // Disposes the iterator if it is disposable, even when matching throws.
            if (TypeChecker.isAssignable(iter, IDisposable.class))
            {
                ((IDisposable)iter).dispose();
            }
        }

        // Strips the space appended after the last word; with no matches the empty result is
        // returned unchanged.
        return (res.length() > 0) ? StringExtensions.remove(res, res.length() - 1, 1) : res;
    }

    private static String normalizeName(String fontName)
    {
        String res;
        // A "+" marks a prefix, and only the part after the first "+" is kept. E.g.
        // "ABCDEF+Arial-BoldMT" becomes "Arial-BoldMT", then "Arial BoldMT", then after splitting
        // "Arial Bold MT".
        boolean found = StringExtensions.contains(fontName, "+");
        res = (found) ? StringExtensions.split(fontName,  '+')[1] : fontName;

        res = StringExtensions.replace(res, "-", " ");
        res = splitCamelCase(res);
        return res;
    }


    public final boolean isBold()
    {
        FontMetrics metr = getFontInfo().getMetrics();
        // Weight above 699 counts as bold, so 700 is bold and 600 is not; no metrics means not
        // bold.
        return (metr != null) ? (metr.getWeight() > 699F) : false;
    }


    public final boolean isItalic()
    {
        return italic;
    }


    public final boolean isUnderline()
    {
        return underline;
    }


    public final String getFontName()
    {
        return fontName;
    }

    public final float getSize()
    {
        // Size, colour and font come from the first segment only; an empty array gives size 0.
        return (fragments != null && fragments.length > 0) ?
                fragments[0].getFontSize() : 0F;
    }

    public final ArgbColor getColor()
    {
        // A null or empty array yields ArgbColor.getEmpty(); otherwise a clone of the first
        // segment's colour.
        return (fragments != null) ?
			((fragments.length > 0) ?
				fragments[0].getColor() : ArgbColor.getEmpty()).clone() : ArgbColor.getEmpty();
    }



    public final RectangleF getStyle()
    {
        return style.clone();
    }



    public final ResourceEntry getFontInfo()
    {
        return (fragments != null && fragments.length > 0) ?
                fragments[0].getFont() : null;
    }



    public final String getFamilyName()
    {
        // Null when there are no segments; otherwise the first segment's base font name passed
        // through normalizeName.
        return (fragments != null && fragments.length > 0) ?
                normalizeName(fragments[0].getFont().getBaseFont()) : null;
    }


    public final String getName()
    {
        String res = StringExtensions.Empty;

        // Prefers the metrics font name split into words. Only when metrics are absent, or the
        // name is null, does it fall back to getFamilyName, which may itself return null.
        FontMetrics metr = getFontInfo().getMetrics();
        if (metr != null)
        {
            res = splitCamelCase(metr.getFontName());
            if (res != null)
            {
                return res;
            }
        }


        res = getFamilyName();
        if (res != null)
        {
            return res;
        }
        return res;
    }

    public final boolean hasWidth()
    {
        FontMetrics metr = getFontInfo().getMetrics();
        // Widths within 0.01 of zero, positive or negative, count as no width.
        return (metr != null) ? (MathUtil.abs(metr.getWidth()) > 0.01F) : false;
    }

}
