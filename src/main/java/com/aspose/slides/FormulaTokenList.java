package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tokens of a formula, cut by lexer rules (see FormulaRuleSets): at each place the longest
 * match of any rule wins, the earlier rule on a tie; spaces between tokens are skipped. Text that
 * no rule matches stops the cutting and is reported by getErrorMessage.
 */
class FormulaTokenList
{
    /**
     * One token: the id of the rule that matched and the text it matched.
     */
    static final class Token
    {
        private final int id;
        private final String text;
        private final int position;

        Token(int id, String text, int position)
        {
            this.id = id;
            this.text = text;
            this.position = position;
        }

        final int getId()
        {
            return id;
        }

        final String getText()
        {
            return text;
        }

        /**
         * Where the token starts in the formula.
         */
        final int getPosition()
        {
            return position;
        }
    }

    private final List<Token> tokens = new List<Token>();
    private String errorMessage;

    FormulaTokenList(IGenericList<LexRule> rules, String formula)
    {
        Pattern[] patterns = new Pattern[rules.size()];
        for (int i = 0; i < patterns.length; i++)
        {
            patterns[i] = Pattern.compile(rules.get_Item(i).getPattern());
        }

        int position = 0;
        while (position < formula.length())
        {
            if (Character.isWhitespace(formula.charAt(position)))
            {
                position++;
                continue;
            }

            int bestRule = -1;
            int bestEnd = position;
            for (int i = 0; i < patterns.length; i++)
            {
                Matcher matcher = patterns[i].matcher(formula);
                matcher.region(position, formula.length());
                if (matcher.lookingAt() && matcher.end() > bestEnd)
                {
                    bestRule = i;
                    bestEnd = matcher.end();
                }
            }

            if (bestRule < 0)
            {
                errorMessage = "Unexpected character '" + formula.charAt(position) + "' at position " + position + ".";
                return;
            }

            tokens.addItem(new Token(rules.get_Item(bestRule).getId(), formula.substring(position, bestEnd), position));
            position = bestEnd;
        }
    }

    final int size()
    {
        return tokens.size();
    }

    final Token get_Item(int index)
    {
        return tokens.get_Item(index);
    }

    /**
     * Why the formula could not be cut into tokens; null when it could.
     */
    final String getErrorMessage()
    {
        return errorMessage;
    }
}
