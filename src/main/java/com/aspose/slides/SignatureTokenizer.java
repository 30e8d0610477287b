/*
 * Splits a text into tokens, one ParseNode per nextToken call, each carrying its text, a kind
 * number in endIndex and the line, column, character index and reader position where it began. The
 * text is read through CharReader, or through a UTF-8 reader after a leading EF BB BF, and
 * advance() moves the current character and its counters. readNextToken skips blanks and ';'
 * comments, then uses charActions to pick a scanning method by the first character. Those methods
 * append characters through appendChar until one of them sets the kind.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class SignatureTokenizer
{
    // Maps the first character of a token to the scanning state that reads the rest of it
    private final static Dictionary<Integer, Integer> charActions = new Dictionary<Integer, Integer>(128);
    private final static com.aspose.slides.internal.util.FormatNameTable emptyText;

    private int lineNumber;
    /**
     * Newlines that advance() returns as 10 before reading anything more; skipToLineEnd sets it so
     * the line break ending a comment is handed back without counting the line again.
     */
    private int pendingNewlines;
    /**
     * Reader position taken just before the current character was read; each token records it so
     * syncReader can seek back to the token's first character.
     */
    private int tokenStart;
    private int charIndex;
    /**
     * nextToken follows this node's parent link to decide whether to hand out a queued node or
     * scan new text.
     */
    private ParseNode firstToken;
    private int currentChar;
    private ParseNode currentToken;
    private ParseNode lastToken;
    private int tokenLength;
    private int columnOffset;
    /**
     * Doubled by appendChar when full, so tokens are not limited to 128 characters.
     */
    private char[] tokenBuffer = new char[128];
    CharReader reader;

    static
    {
        // Digits '0' to '9' get action 5, and the '-' loop covers the single value 45. 'r', 's'
        // and 't' start the keyword scanners (7, 31, 19), and '(', ')', ',' map through 28, 29, 30
        // to kinds 7, 8 and 9. 65536, one above the largest char value, maps to -1; any other
        // character has no entry and gets action 0.
        int i = 48;
        for(int j = 57; i <= j; i++)
        {
            charActions.set_Item(i, 5);
        }

        i = 45;
        for(int j = 45; i <= j; i++)
        {
            charActions.set_Item(i, 2);
        }

        charActions.set_Item(114, 7);
        charActions.set_Item(115, 31);
        charActions.set_Item(116, 19);
        charActions.set_Item(40, 28);
        charActions.set_Item(41, 29);
        charActions.set_Item(44, 30);
        charActions.set_Item(65536, - 1);
        emptyText = new com.aspose.slides.internal.util.FormatNameTable("");
    }


    public SignatureTokenizer(String text)
    {
        // The string goes through the default encoding into a byte stream, so reader positions,
        // and with them tokenStart and the seeks in syncReader, refer to that stream.
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(com.aspose.slides.internal.textencoding.Encoding.getDefault().getBytes(text));
        reader = new CharReader(stream, false);
        initReader();
    }

    private void initReader()
    {
        tokenStart = - 1;
        lineNumber = 1;
        columnOffset = 0;
        charIndex = - 1;
        pendingNewlines = 0;
        advance();
        // A leading EF BB BF byte order mark switches the reader to UTF-8
        if (currentChar == 239)
        {
            // The next two values are read with the plain reader; anything other than 187 then 191
            // stops construction.
            advance();
            int x = currentChar;
            advance();
            int y = currentChar;
            if (x != 187 || y != 191)
            {
                // The two values appear in hex, e.g. "EF 41 42" when the text starts with 239, 65,
                // 66.
                throw new com.aspose.slides.internal.errors.InvalidFormatException(com.aspose.slides.ms.System.StringUtil.format("illegal byte order mark: EF {0,2:X} {1,2:X}", x, y));
            }

            // Wrapping the current reader switches decoding to UTF-8; column and index are reset
            // so the mark is not counted, and advance() loads the first real character.
            reader = new Utf8CharReader(reader);
            columnOffset = 0;
            charIndex = - 1;
            advance();
        }

        firstToken = new ParseNode();
        currentToken = firstToken;
    }

    private void advance()
    {
        // A pending newline is returned as 10 without reading and without touching the line,
        // column, index or tokenStart.
        if (pendingNewlines > 0)
        {
            currentChar = 10;
            pendingNewlines--;
        }
        else
        {
            tokenStart = reader.getPosition();
            currentChar = reader.read();
            columnOffset++;
            charIndex++;
            if (currentChar == 13)
            {
                if (reader.peek() != 10)
                    currentChar = 10;
            }

            // Dropping to 0 makes the next character read column 1 of the new line.
            if (currentChar == 10)
            {
                lineNumber++;
                columnOffset = 0;
            }
        }
    }


    /**
     * When firstToken has a parent, that node is returned and becomes firstToken, so a chain
     * linked through parent is handed out in order before more text is scanned; readNextToken does
     * not set parent on the nodes it makes.
     */
    public final ParseNode nextToken()
    {
        if (firstToken.parent == null)
            return readNextToken();
        currentToken = firstToken = firstToken.parent;
        return firstToken;
    }

    private void appendChar()
    {
        // Example: the 129th character of a token moves the buffer from 128 to 256 slots, with the
        // old contents copied first.
        if (tokenLength >= tokenBuffer.length)
        {
            char[] buffer = new char[2 * tokenBuffer.length];
            com.aspose.slides.ms.System.ArrayUtil.copy(com.aspose.slides.ms.System.ArrayUtil.wrap(tokenBuffer), 0, com.aspose.slides.ms.System.ArrayUtil.wrap(buffer), 0, tokenBuffer.length);
            tokenBuffer = buffer;
        }
        // 65536 is neither stored nor advanced past, so a scanner that reaches it keeps seeing it,
        // its next test fails and the token ends there.
        if (currentChar != 65536)
        {
            tokenBuffer[tokenLength++] = (char)currentChar;
            advance();
        }
    }

    private ParseNode readNextToken()
    {
        do
        {
            // Space, tab (9), line feed (10) and carriage return (13) are passed over by the
            // advance() at the bottom of the loop.
            if (currentChar != 32 && (currentChar < 9 || currentChar > 10) && currentChar != 13)
            {
                // ';' starts a comment running to the end of the line
                if (currentChar != 59 || !skipToLineEnd())
                {
                    // Start data is taken before appendChar moves on: length gets the reader
                    // position, depth the column, position the line and startIndex the index of
                    // the token's first character, which syncReader restores from.
                    int tokenStartPoint = tokenStart;
                    lastToken = new ParseNode();
                    lastToken.length = tokenStart;
                    lastToken.depth = columnOffset;
                    lastToken.position = lineNumber;
                    lastToken.startIndex = charIndex;
                    // The action is chosen from the first character before it is appended;
                    // characters absent from charActions get 0.
                    int action = charActions.containsKey(currentChar) ? charActions.get_Item(currentChar) : 0;
                    tokenLength = 0;
                    // The first character is appended before dispatch, so each scanning method
                    // starts with currentChar on the token's second character.
                    appendChar();
                    switch (action)
                    {
                        default:
                        {
                            break;
                        }
                        // A character with no table entry, such as 'a' or '+', becomes a
                        // one-character token of kind 10, so "ab" yields two tokens.
                        case 0:
                        {
                            emitToken(10, tokenStartPoint, lastToken);
                            break;
                        }
                        // Reached only for 65536: nothing was appended, so the text is empty and
                        // the kind is 0. The current character stays 65536, so every later call
                        // returns another such token.
                        case - 1:
                        {
                            lastToken.endIndex = 0;
                            break;
                        }
                        case 1:
                        {
                            readWordEnd(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 2:
                        {
                            readSignedNumber(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 3:
                        {
                            readDigits(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 4:
                        {
                            readAfterDot(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 5:
                        {
                            // A leading digit goes to readWordOrDot, every path of which ends in
                            // kind 1.
                            readWordOrDot(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 6:
                        {
                            readWord(10, tokenStartPoint, lastToken);
                            break;
                        }
                        // 'r' starts the chain matchCase, matchChar, matchElse, matchGoto,
                        // matchLong, which checks o, t, a, t, e in turn and ends in emitThis with
                        // kind 2 for "rotate". The first mismatch ends it as kind 10 holding the
                        // letters matched so far, e.g. "ro" for "rox".
                        case 7:
                        {
                            matchCase(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 8:
                        {
                            matchChar(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 9:
                        {
                            matchElse(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 10:
                        {
                            matchGoto(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 11:
                        {
                            matchLong(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 12:
                        {
                            emitThis(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 13:
                        {
                            matchVoid(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 14:
                        {
                            matchBreak(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 15:
                        {
                            matchCatch(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 16:
                        {
                            emitClass(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 17:
                        {
                            emitConst(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 18:
                        {
                            emitFinal(10, tokenStartPoint, lastToken);
                            break;
                        }
                        // 't' starts the chain from matchFloat to matchNative, which checks r, a,
                        // n, s, l, a, t, e and ends in emitPublic with kind 6 for "translate".
                        case 19:
                        {
                            matchFloat(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 20:
                        {
                            matchShort(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 21:
                        {
                            matchSuper(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 22:
                        {
                            matchThrow(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 23:
                        {
                            matchWhile(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 24:
                        {
                            matchDouble(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 25:
                        {
                            matchImport(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 26:
                        {
                            matchNative(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 27:
                        {
                            emitPublic(10, tokenStartPoint, lastToken);
                            break;
                        }
                        // '(', ')' and ',' need no further characters: actions 28, 29 and 30 set
                        // kinds 7, 8 and 9 directly.
                        case 28:
                        {
                            emitReturn(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 29:
                        {
                            emitStatic(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 30:
                        {
                            emitSwitch(10, tokenStartPoint, lastToken);
                            break;
                        }
                        // 's' goes to matchThrows, which branches on the second letter toward
                        // "scale" or the skew words.
                        case 31:
                        {
                            matchThrows(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 32:
                        {
                            matchBoolean(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 33:
                        {
                            matchDefault(10, tokenStartPoint, lastToken);
                            break;
                        }
                        case 34:
                        {
                            matchExtends(10, tokenStartPoint, lastToken);
                            break;
                        }
                    }
                    // Only appended characters form the text, so the blank or other character that
                    // stopped the scan is not part of it.
                    lastToken.text = com.aspose.slides.ms.System.StringUtil.newString(tokenBuffer, 0, tokenLength);
                    return lastToken;
                }
            }

            // Reached for blanks and after a skipped comment; the loop then tries again with the
            // next character.
            advance();
        }
        while (true);
    }

    // Ends a keyword scan that did not match; unless the tag is 10, the reader is rewound to the token start
    private void emitToken(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (tag != 10)
        {
            tokenLength = tokenStartPoint - carrier.length;
            syncReader();
        }

        // readNextToken and the number scanners pass 10 here, so such a token ends as kind 10
        // holding the characters appended so far.
        carrier.endIndex = tag;
    }

    /**
     * Final state of "scale". Like every emit method it sets a fixed kind without looking at the
     * next character, so "scaled" gives "scale" (kind 3) followed by "d" (kind 10).
     */
    private void emitClass(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 3;
    }

    private void emitConst(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 4;
    }

    private void emitFinal(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 5;
    }

    private void emitPublic(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 6;
    }

    private void emitReturn(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 7;
    }

    private void emitStatic(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 8;
    }

    private void emitSwitch(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 9;
    }

    private void emitThis(int unused, int unused2, ParseNode carrier)
    {
        carrier.endIndex = 2;
    }

    /**
     * In the skew branch, expects 'e' after "sk".
     */
    private void matchBoolean(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 101)
        {
            appendChar();
            matchDefault(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchDefault(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 119)
        {
            appendChar();
            matchExtends(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    /**
     * The last letter must be an upper-case 'X' (kind 4) or 'Y' (kind 5); "skewx" ends as kind 10
     * with text "skew".
     */
    private void matchExtends(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 88)
        {
            appendChar();
            emitConst(tag, tokenStartPoint, carrier);
        }
        else
        {
            if (currentChar == 89)
            {
                appendChar();
                emitFinal(tag, tokenStartPoint, carrier);
            }
            else
            {
                emitToken(tag, tokenStartPoint, carrier);
            }
        }
    }

    private void matchFloat(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 114)
        {
            appendChar();
            matchShort(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchSuper(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 110)
        {
            appendChar();
            matchThrow(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchThrow(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 115)
        {
            appendChar();
            matchWhile(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    /**
     * For the second letter after 's': 'c' leads through matchVoid, matchBreak and matchCatch to
     * "scale", and 'k' through matchBoolean, matchDefault and matchExtends to "skewX" or "skewY";
     * anything else ends "s" as kind 10.
     */
    private void matchThrows(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 99)
        {
            appendChar();
            matchVoid(tag, tokenStartPoint, carrier);
        }
        else
        {
            if (currentChar == 107)
            {
                appendChar();
                matchBoolean(tag, tokenStartPoint, carrier);
            }
            else
            {
                emitToken(tag, tokenStartPoint, carrier);
            }
        }
    }

    private void matchWhile(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 108)
        {
            appendChar();
            matchDouble(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchDouble(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 97)
        {
            appendChar();
            matchImport(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchImport(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 116)
        {
            appendChar();
            matchNative(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchNative(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 101)
        {
            appendChar();
            emitPublic(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchVoid(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 97)
        {
            appendChar();
            matchBreak(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchBreak(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 108)
        {
            appendChar();
            matchCatch(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchCatch(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 101)
        {
            appendChar();
            emitClass(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchShort(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 97)
        {
            appendChar();
            matchSuper(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchCase(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 111)
        {
            appendChar();
            matchChar(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchChar(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 116)
        {
            appendChar();
            matchElse(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchElse(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 97)
        {
            appendChar();
            matchGoto(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchGoto(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 116)
        {
            appendChar();
            matchLong(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    private void matchLong(int tag, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar == 101)
        {
            appendChar();
            emitThis(tag, tokenStartPoint, carrier);
        }
        else
        {
            emitToken(tag, tokenStartPoint, carrier);
        }
    }

    /**
     * Entered from readAfterDot once a digit follows the '.': digits stay here, a letter moves to
     * readWordEnd, and anything else ends the token as kind 1. Each further character costs one
     * nested call.
     */
    private void readWord(int offset, int tokenStartPoint, ParseNode carrier)
    {
        int baseOffset = tokenStart;
        if ((currentChar >= 65) && (currentChar <= 90) || (currentChar >= 97) && (currentChar <= 122))
        {
            appendChar();
            readWordEnd(1, baseOffset, carrier);
        }
        else
        {
            if (currentChar >= 48 && currentChar <= 57)
            {
                appendChar();
                readWord(1, baseOffset, carrier);
            }
            else
            {
                carrier.endIndex = 1;
            }
        }
    }

    /**
     * Entered after a leading digit. For "12.5", '2' stays here, '.' moves to readAfterDot, '5' to
     * readWord, and the space ends it as kind 1 "12.5". "1.2.3" stops at the second '.', giving
     * "1.2", then a kind-10 ".", then "3".
     */
    private void readWordOrDot(int offset, int tokenStartPoint, ParseNode carrier)
    {
        int baseOffset = tokenStart;
        if ((currentChar >= 65) && (currentChar <= 90) || (currentChar >= 97) && (currentChar <= 122))
        {
            appendChar();
            readWordEnd(1, baseOffset, carrier);
        }
        else
        {
            if ((currentChar >= 48) && (currentChar <= 57))
            {
                appendChar();
                readWordOrDot(1, baseOffset, carrier);
            }
            else
            {
                if (currentChar == 46)
                {
                    appendChar();
                    readAfterDot(1, baseOffset, carrier);
                }
                else
                {
                    carrier.endIndex = 1;
                }
            }
        }
    }

    /**
     * Once a letter has been seen, letters, digits and '-' all continue the token, so "1e-5" and
     * "3px" are single kind-1 tokens. A '-' right after digits with no letter yet is not taken:
     * "10-20" gives "10" and then "-20".
     */
    private void readWordEnd(int offset, int tokenStartPoint, ParseNode carrier)
    {
        int baseOffset = tokenStart;
        if ((currentChar >= 48) && (currentChar <= 57) || (currentChar >= 65) && (currentChar <= 90) || (currentChar >= 97) && (currentChar <= 122) || (currentChar == 45))
        {
            appendChar();
            readWordEnd(1, baseOffset, carrier);
        }
        else
        {
            carrier.endIndex = 1;
        }
    }

    /**
     * After a leading '-', more '-' characters are taken too ("--3"), and a digit moves to
     * readDigits; anything else ends the token as kind 10, e.g. a lone "-".
     */
    private void readSignedNumber(int offset, int tokenStartPoint, ParseNode carrier)
    {
        if (currentChar >= 48 && currentChar <= 57)
        {
            appendChar();
            readDigits(offset, tokenStartPoint, carrier);
        }
        else
        {
            if (currentChar == 45)
            {
                appendChar();
                readSignedNumber(offset, tokenStartPoint, carrier);
            }
            else
            {
                emitToken(offset, tokenStartPoint, carrier);
            }
        }
    }

    /**
     * Digits stay here. A '.' hands over to readAfterDot, which ends in kind 1, while any other
     * character ends the run as kind 10; so "-12" is kind 10 and "-1.5" kind 1.
     */
    private void readDigits(int offset, int tokenStartPoint, ParseNode carrier)
    {
        if ((currentChar >= 48) && (currentChar <= 57))
        {
            appendChar();
            readDigits(offset, tokenStartPoint, carrier);
        }
        else
        {
            if (currentChar == 46)
            {
                appendChar();
                readAfterDot(offset, tokenStartPoint, carrier);
            }
            else
            {
                emitToken(offset, tokenStartPoint, carrier);
            }
        }
    }

    /**
     * Entered just after a '.': a letter goes to readWordEnd, a digit to readWord, and anything
     * else ends the token as kind 1 with the '.' last, e.g. "5.".
     */
    private void readAfterDot(int offset, int tokenStartPoint, ParseNode carrier)
    {
        int baseOffset = tokenStart;
        if ((currentChar >= 65) && (currentChar <= 90) || (currentChar >= 97) && (currentChar <= 122))
        {
            appendChar();
            readWordEnd(1, baseOffset, carrier);
        }
        else
        {
            if ((currentChar >= 48) && (currentChar <= 57))
            {
                appendChar();
                readWord(1, baseOffset, carrier);
            }
            else
            {
                carrier.endIndex = 1;
            }
        }
    }

    /**
     * Reads from the ';' up to the first line feed and returns true with that line feed handed
     * back once more as a pending 10, which the caller's advance() then steps past. On 65536 it
     * returns false with that value current, so the caller emits a kind-0 token.
     */
    private boolean skipToLineEnd()
    {
        int baseTokenPosition = tokenStart;
        int baseLine = lineNumber;
        int baseColumn = columnOffset;
        int baseCharIndex = charIndex;

        do
        {
            advance();
            if (currentChar == 65536)
                break;
            if (currentChar == 10)
            {
                // Lines passed since the ';'; advance() has already added them to lineNumber, so
                // they come back as plain 10s that are not counted again.
                pendingNewlines = lineNumber - baseLine;
                advance();
                return true;
            }
        }
        while (true);
        return false;
    }

    // Rewinds the reader to the start of the last token and re-reads tokenLength characters
    private void syncReader()
    {
        // The restore of line, column and index must follow this first advance(), whose increments
        // it overwrites with the token's recorded values; the loop's advances then count on from
        // there.
        reader.seek(lastToken.length);
        advance();
        lineNumber = lastToken.position;
        columnOffset = lastToken.depth;
        charIndex = lastToken.startIndex;
        for(int i = 0; i < tokenLength; i++)
        {
            advance();
        }
    }
}
