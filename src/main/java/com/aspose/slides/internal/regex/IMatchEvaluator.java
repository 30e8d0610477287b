package com.aspose.slides.internal.regex;

/** Gives the replacement text for each match in Regex.replace. */
public interface IMatchEvaluator {
    String evaluate(Match match);
}
