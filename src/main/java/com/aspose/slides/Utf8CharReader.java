package com.aspose.slides;

/**
 * A {@link CharReader} that decodes UTF-8: a lead byte and its continuation bytes give one
 * character (its code point). A sequence cut short by the end of the input or by a byte that is
 * no continuation byte gives U+FFFD, and reading goes on at that byte.
 */
class Utf8CharReader extends CharReader
{
    Utf8CharReader(CharReader inner)
    {
        super(inner);
    }

    @Override
    int read()
    {
        int lead = super.read();
        if (lead == END || lead < 0x80)
        {
            return lead;
        }
        int count;
        int code;
        if ((lead & 0xE0) == 0xC0)
        {
            count = 1;
            code = lead & 0x1F;
        }
        else if ((lead & 0xF0) == 0xE0)
        {
            count = 2;
            code = lead & 0x0F;
        }
        else if ((lead & 0xF8) == 0xF0)
        {
            count = 3;
            code = lead & 0x07;
        }
        else
        {
            // A stray continuation byte or an invalid lead byte.
            return 0xFFFD;
        }
        for (int i = 0; i < count; i++)
        {
            int position = getPosition();
            int next = super.read();
            if (next == END || (next & 0xC0) != 0x80)
            {
                seek(position);
                return 0xFFFD;
            }
            code = (code << 6) | (next & 0x3F);
        }
        return code;
    }
}
