/*
 * Builds three fixed lists of lexer rules when the class loads, each rule an id with a regular
 * expression. The lists hold general formula tokens, A1 references and R1C1 references. Callers
 * read the shared lists through the static getters, and a second static block lets the runtime
 * create blank LexRule values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.runtime.ObjectFactory;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ManagedArray;

class FormulaRuleSets
{
    private static final IGenericList <LexRule> tokenRules;

    private static final IGenericList <LexRule> r1c1Rules;

    private static final IGenericList <LexRule> a1Rules;

    static
    {
        // These rules match literals, operators, parentheses, commas and function names. Examples
        // are TRUE or false, numbers such as .5 or 1.5e-3, strings with doubled quotes such as
        // "a""b", and names ending in an opening parenthesis such as SUM( or _xlfn.CONCAT(.
        tokenRules = ManagedArray.toList(new LexRule[]{
        new LexRule(2, "[Ff][Aa][Ll][Ss][Ee]|[Tt][Rr][Uu][Ee]"),
        new LexRule(3, "\\d*\\.?\\d+([eE][-+]?\\d+)?"),
        new LexRule(4, "\"([^\"]|\"\")*\""),
        new LexRule(6, "\\+"),
        new LexRule(7, "\\-"),
        new LexRule(8, "\\*"),
        new LexRule(9, "\\/"),
        new LexRule(10, "\\^"),
        new LexRule(11, "\\%"),
        new LexRule(12, "\\:"),
        new LexRule(13, "\\="),
        new LexRule(14, "\\<\\>"),
        new LexRule(15, "\\<"),
        new LexRule(16, "\\<\\="),
        new LexRule(17, "\\>"),
        new LexRule(18, "\\>\\="),
        new LexRule(19, "\\("),
        new LexRule(20, "\\)"),
        new LexRule(21, "(_xlfn\\.)?[A-Z]+\\("),
        new LexRule(22, "\\,")
        });
        // These use the same ids 23, 24 and 25 as the A1 list, for a cell such as R[-1]C2, a row
        // such as R5 and a column such as C[3].
        r1c1Rules = ManagedArray.toList(new LexRule[]{
        new LexRule(23, "R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?"),
        new LexRule(24, "R(\\d+|\\[-?\\d*\\])?"),
        new LexRule(25, "C(\\d+|\\[-?\\d*\\])?")
        });
        a1Rules = ManagedArray.toList(new LexRule[]{
        new LexRule(23, "\\$?[a-zA-Z]+\\$?\\d+"),
        new LexRule(24, "\\$?\\d+:\\$?\\d+"),
        new LexRule(25, "\\$?[a-zA-Z]+:\\$?[a-zA-Z]+")
        });
    }

    static {
        TypeChecker.registerFactory(LexRule.class,new ObjectFactory() {
            @Override
            public Object create()
            {
                return newRule();
            }

            public LexRule newRule()
            { return new LexRule(); }
        });
    }

    public static IGenericList <LexRule> getTokenRules()
    {
        return FormulaRuleSets.tokenRules;
    }    public static IGenericList <LexRule> getA1Rules()
    {
        return FormulaRuleSets.a1Rules;
    }    public static IGenericList <LexRule> getR1C1Rules()
    {
        return FormulaRuleSets.r1c1Rules;
    }
}
