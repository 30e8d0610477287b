package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.ArrayList;

/**
 * Parses an ODF draw:transform, a list of operations such as "rotate (0.5236) translate (2cm 1cm)",
 * from the tokens of a SignatureTokenizer (kinds: 0 end, 1 number or word, 2 rotate, 3 scale,
 * 4 skewX, 5 skewY, 6 translate, 7 '(', 8 ')', 9 ',', 10 any other character). The tokenizer splits
 * some values ("-5cm" gives "-5", "c" and "m"), so tokens that follow each other without a gap are
 * joined again into one argument; white space and commas separate the arguments. For each
 * operation the handler is told its kind and name and reads the arguments from the parser; once
 * the list is read the handler applies the whole transform.
 */
class ScriptParser
{
    private final SignatureTokenizer tokenizer;
    private final ArrayList<String> arguments = new ArrayList<String>();
    private ScriptHandler handler;
    private ParseNode pending;

    ScriptParser(SignatureTokenizer tokenizer)
    {
        if (tokenizer == null)
            throw new ArgumentNullException("tokenizer");

        this.tokenizer = tokenizer;
    }

    final void setHandler(ScriptHandler handler)
    {
        this.handler = handler;
    }

    /** The number of arguments of the operation being handled. */
    final int getArgumentCount()
    {
        return arguments.size();
    }

    /** The argument at the index, as written ("2cm", "-0.5"). */
    final String getArgument(int index)
    {
        return arguments.get(index);
    }

    /**
     * Reads the operations to the end of the text. An operation without its parenthesised
     * arguments ends the list: what follows cannot be read as operations.
     */
    final void parse()
    {
        if (handler == null)
            throw new ArgumentNullException("handler");

        while (true)
        {
            ParseNode token = next();
            if (token.endIndex == 0)
                break;

            if (token.endIndex == 9)
                continue;

            String name = readWord(token);
            ParseNode open = next();
            if (open.endIndex != 7 || !readArguments())
                break;

            handler.onOperation(token.endIndex, name);
        }

        handler.onEnd();
    }

    /** The name of an operation: a keyword token, or adjoining tokens forming a word ("matrix"). */
    private String readWord(ParseNode first)
    {
        StringBuilder word = new StringBuilder(first.text);
        ParseNode last = first;
        if (first.endIndex == 1 || first.endIndex == 10)
        {
            ParseNode token = next();
            while ((token.endIndex == 1 || token.endIndex == 10) && adjoins(last, token))
            {
                word.append(token.text);
                last = token;
                token = next();
            }

            pending = token;
        }

        return word.toString();
    }

    /** Reads the arguments up to the closing ')'; false when the text ends first. */
    private boolean readArguments()
    {
        arguments.clear();
        StringBuilder argument = null;
        ParseNode last = null;
        while (true)
        {
            ParseNode token = next();
            if (token.endIndex == 0)
                return false;

            if (token.endIndex == 8 || token.endIndex == 9 || token.endIndex == 7)
            {
                if (argument != null)
                    arguments.add(argument.toString());
                argument = null;
                if (token.endIndex == 8)
                    return true;
                continue;
            }

            if (argument != null && adjoins(last, token))
            {
                argument.append(token.text);
            }
            else
            {
                if (argument != null)
                    arguments.add(argument.toString());
                argument = new StringBuilder(token.text);
            }

            last = token;
        }
    }

    /** Whether the token starts right where the previous one ends, with no space between. */
    private static boolean adjoins(ParseNode previous, ParseNode token)
    {
        return previous.startIndex + previous.text.length() == token.startIndex;
    }

    private ParseNode next()
    {
        if (pending != null)
        {
            ParseNode token = pending;
            pending = null;
            return token;
        }

        return tokenizer.nextToken();
    }
}
