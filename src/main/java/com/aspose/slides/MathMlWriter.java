/*
 * Turns a math paragraph into MathML text by walking the element tree recursively and appending
 * markup to one shared StringBuilder, then encodes the whole string as UTF-8 and writes it to a
 * stream in a single call. write clears the builder first, so one writer can serve several
 * paragraphs in turn, but not two at once, since every helper appends to the same builder.
 * writeElement picks the MathML tag by the element's type and calls itself for each child; text is
 * split into number, name, space and operator tokens, and markup-special characters are escaped
 * before they reach the output.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;

import java.nio.charset.StandardCharsets;

/**
 * Writes a math paragraph as a MathML document. A paragraph of one block is written as that block;
 * several blocks become the rows of a table, one equation a row.
 */
class MathMlWriter {
    private static final String NAMESPACE = "http://www.w3.org/1998/Math/MathML";
    // The invisible operator MathML puts between a function's name and its argument.
    private static final char FUNCTION_APPLICATION = '\u2061';

    /**
     * Shared by all write helpers; holds the markup of the paragraph being written.
     */
    private final StringBuilder out = new StringBuilder();

    /**
     * Writes the document, UTF-8 encoded, at the stream's position.
     */
    final void write(MathParagraph paragraph, ImageStream stream) {
        // Clears what an earlier call left, so markup from a previous paragraph is not written
        // again.
        out.setLength(0);
        out.append("<math xmlns=\"").append(NAMESPACE).append("\" display=\"block\">");
        if (paragraph.getCount() == 1) {
            writeElement(paragraph.get_Item(0));
        } else {
            // With zero blocks the paragraph is written as an empty table.
            out.append("<mtable>");
            for (int i = 0; i < paragraph.getCount(); i++) {
                out.append("<mtr><mtd>");
                writeElement(paragraph.get_Item(i));
                out.append("</mtd></mtr>");
            }
            out.append("</mtable>");
        }
        out.append("</math>");
        // Nothing reaches the stream until the whole document is built, so the stream gets the
        // complete markup in one write.
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        stream.write(bytes, 0, bytes.length);
    }

    private void writeElement(IMathElement element) {
        // A missing child, such as an absent subscript, still takes its place as an empty row, so
        // tags with a fixed child count like mfrac keep that count.
        if (element == null) {
            out.append("<mrow/>");
        } else if (element instanceof MathematicalText) {
            writeText(((MathematicalText) element).getValue());
        } else if (element instanceof MathFraction) {
            writeFraction((MathFraction) element);
        } else if (element instanceof MathRadical) {
            MathRadical radical = (MathRadical) element;
            // A degree that is null or hidden gives a square root, so the degree element is
            // dropped from the output.
            if (radical.getDegree() == null || radical.getHideDegree()) {
                writeTag("msqrt", null, radical.getBase());
            } else {
                writeTag("mroot", null, radical.getBase(), radical.getDegree());
            }
        } else if (element instanceof MathSubscriptElement) {
            MathSubscriptElement script = (MathSubscriptElement) element;
            writeTag("msub", null, script.getBase(), script.getSubscript());
        } else if (element instanceof MathSuperscriptElement) {
            MathSuperscriptElement script = (MathSuperscriptElement) element;
            writeTag("msup", null, script.getBase(), script.getSuperscript());
        } else if (element instanceof MathRightSubSuperscriptElement) {
            MathRightSubSuperscriptElement script = (MathRightSubSuperscriptElement) element;
            writeTag("msubsup", null, script.getBase(), script.getSubscript(), script.getSuperscript());
        } else if (element instanceof MathLeftSubSuperscriptElement) {
            MathLeftSubSuperscriptElement script = (MathLeftSubSuperscriptElement) element;
            // MathML wants the base first and the left scripts after the mprescripts marker, as a
            // subscript then superscript pair.
            out.append("<mmultiscripts>");
            writeElement(script.getBase());
            out.append("<mprescripts/>");
            writeElement(script.getSubscript());
            writeElement(script.getSuperscript());
            out.append("</mmultiscripts>");
        } else if (element instanceof MathLimit) {
            MathLimit limit = (MathLimit) element;
            writeTag(limit.getUpperLimit() ? "mover" : "munder", null, limit.getBase(), limit.getLimit());
        } else if (element instanceof MathNaryOperator) {
            writeNaryOperator((MathNaryOperator) element);
        } else if (element instanceof MathDelimiter) {
            writeDelimiter((MathDelimiter) element);
        } else if (element instanceof MathFunction) {
            MathFunction function = (MathFunction) element;
            out.append("<mrow>");
            writeElement(function.getName());
            writeOperator(FUNCTION_APPLICATION, null);
            writeElement(function.getBase());
            out.append("</mrow>");
        } else if (element instanceof MathAccent) {
            MathAccent accent = (MathAccent) element;
            out.append("<mover accent=\"true\">");
            writeElement(accent.getBase());
            writeOperator(accent.getCharacter(), null);
            out.append("</mover>");
        } else if (element instanceof MathBar) {
            MathBar bar = (MathBar) element;
            // Position 1 puts a stretchy line over the base as an accent; every other position
            // value puts it under.
            boolean over = bar.getPosition() == 1;
            out.append(over ? "<mover accent=\"true\">" : "<munder accentunder=\"true\">");
            writeElement(bar.getBase());
            writeOperator(over ? '\u00AF' : '_', "stretchy=\"true\"");
            out.append(over ? "</mover>" : "</munder>");
        } else if (element instanceof MathGroupingCharacter) {
            MathGroupingCharacter group = (MathGroupingCharacter) element;
            // The same position rule as for bars, but without the accent attributes, so the
            // character is marked as a plain stretchy operator.
            boolean over = group.getPosition() == 1;
            out.append(over ? "<mover>" : "<munder>");
            writeElement(group.getBase());
            writeOperator(group.getCharacter(), "stretchy=\"true\"");
            out.append(over ? "</mover>" : "</munder>");
        } else if (element instanceof MathBorderBox) {
            writeBorderBox((MathBorderBox) element);
        } else if (element instanceof MathBox) {
            // A plain box adds no markup of its own; its base goes in an mrow.
            writeTag("mrow", null, ((MathBox) element).getBase());
        } else if (element instanceof MathArray) {
            // An array becomes a one-column table, one argument per row.
            out.append("<mtable>");
            IMathElementCollection arguments = ((MathArray) element).getArguments();
            for (int i = 0; i < arguments.getCount(); i++) {
                out.append("<mtr><mtd>");
                writeElement(arguments.get_Item(i));
                out.append("</mtd></mtr>");
            }
            out.append("</mtable>");
        } else if (element instanceof MathMatrix) {
            MathMatrix matrix = (MathMatrix) element;
            out.append("<mtable>");
            for (int r = 0; r < matrix.getRowCount(); r++) {
                out.append("<mtr>");
                for (int c = 0; c < matrix.getColumnCount(); c++) {
                    out.append("<mtd>");
                    writeElement(matrix.get_Item(r, c));
                    out.append("</mtd>");
                }
                out.append("</mtr>");
            }
            out.append("</mtable>");
        } else {
            // A block, or any other element: its children in a row.
            writeTag("mrow", null, element.getChildren());
        }
    }

    /**
     * Attributes are inserted as given, not escaped, so callers pass ready-made attribute text;
     * each child, null included, goes through writeElement in order.
     */
    private void writeTag(String tag, String attributes, IMathElement... children) {
        out.append('<').append(tag);
        if (attributes != null) {
            out.append(' ').append(attributes);
        }
        out.append('>');
        for (IMathElement child : children) {
            writeElement(child);
        }
        out.append("</").append(tag).append('>');
    }

    /**
     * Type 4 is stacked without a bar and type 3 skewed; every other type gets the bar.
     */
    private void writeFraction(MathFraction fraction) {
        String attributes = null;
        if (fraction.getFractionType() == 4) {
            attributes = "linethickness=\"0\"";
        } else if (fraction.getFractionType() == 3) {
            attributes = "bevelled=\"true\"";
        }
        writeTag("mfrac", attributes, fraction.getNumerator(), fraction.getDenominator());
    }

    /**
     * Integrals take their limits as scripts beside the sign, other operators over and under it. A
     * hidden limit is left out.
     */
    private void writeNaryOperator(MathNaryOperator nary) {
        // Nulling a hidden limit here lets the same lower and upper checks pick the tag, write the
        // scripts and close the tag.
        IMathElement lower = nary.getHideSubscript() ? null : nary.getSubscript();
        IMathElement upper = nary.getHideSuperscript() ? null : nary.getSuperscript();
        // Only characters in this inclusive range count as integrals here; every other operator
        // gets the over-and-under tags.
        boolean integral = nary.getOperator() >= '\u222B' && nary.getOperator() <= '\u2233';
        out.append("<mrow>");
        // With no limit shown no script tag is opened, and the operator's mo sits directly in the
        // mrow next to the base.
        if (lower != null && upper != null) {
            out.append(integral ? "<msubsup>" : "<munderover>");
        } else if (lower != null) {
            out.append(integral ? "<msub>" : "<munder>");
        } else if (upper != null) {
            out.append(integral ? "<msup>" : "<mover>");
        }
        writeOperator(nary.getOperator(), "largeop=\"true\"");
        if (lower != null) {
            writeElement(lower);
        }
        if (upper != null) {
            writeElement(upper);
        }
        // These checks repeat the opening ones exactly, so each opened tag is closed with its
        // matching name.
        if (lower != null && upper != null) {
            out.append(integral ? "</msubsup>" : "</munderover>");
        } else if (lower != null) {
            out.append(integral ? "</msub>" : "</munder>");
        } else if (upper != null) {
            out.append(integral ? "</msup>" : "</mover>");
        }
        // The base follows the scripted operator as a sibling inside the outer mrow, not as a
        // child of the script tag.
        writeElement(nary.getBase());
        out.append("</mrow>");
    }

    /**
     * A character 0 stands for no delimiter and writes nothing.
     */
    private void writeDelimiter(MathDelimiter delimiter) {
        // One stretchy setting applies to the opening, separator and closing characters alike.
        String stretch = delimiter.getGrowToMatchOperandHeight() ? "stretchy=\"true\"" : "stretchy=\"false\"";
        out.append("<mrow>");
        if (delimiter.getBeginningCharacter() != 0) {
            writeOperator(delimiter.getBeginningCharacter(), stretch);
        }
        IMathElementCollection arguments = delimiter.getArguments();
        for (int i = 0; i < arguments.getCount(); i++) {
            // Separators go only between arguments: three arguments with a separator character
            // give two separators, one argument gives none.
            if (i > 0 && delimiter.getSeparatorCharacter() != 0) {
                writeOperator(delimiter.getSeparatorCharacter(), stretch);
            }
            writeElement(arguments.get_Item(i));
        }
        if (delimiter.getEndingCharacter() != 0) {
            writeOperator(delimiter.getEndingCharacter(), stretch);
        }
        out.append("</mrow>");
    }

    private void writeBorderBox(MathBorderBox box) {
        StringBuilder notation = new StringBuilder();
        // With all four sides shown the single value box is used; otherwise each shown side is
        // listed, e.g. hiding only the top gives "bottom left right".
        if (!box.getHideTop() && !box.getHideBottom() && !box.getHideLeft() && !box.getHideRight()) {
            notation.append("box");
        } else {
            appendNotation(notation, !box.getHideTop(), "top");
            appendNotation(notation, !box.getHideBottom(), "bottom");
            appendNotation(notation, !box.getHideLeft(), "left");
            appendNotation(notation, !box.getHideRight(), "right");
        }
        // Strikes are added after the sides; with all sides hidden and no strike, the notation
        // attribute is written empty.
        appendNotation(notation, box.getStrikethroughHorizontal(), "horizontalstrike");
        appendNotation(notation, box.getStrikethroughVertical(), "verticalstrike");
        appendNotation(notation, box.getStrikethroughBottomLeftToTopRight(), "updiagonalstrike");
        appendNotation(notation, box.getStrikethroughTopLeftToBottomRight(), "downdiagonalstrike");
        writeTag("menclose", "notation=\"" + notation + "\"", box.getBase());
    }

    /**
     * Adds a space only when something is already there, so values end up separated by single
     * spaces with none leading.
     */
    private static void appendNotation(StringBuilder notation, boolean condition, String value) {
        if (condition) {
            if (notation.length() > 0) {
                notation.append(' ');
            }
            notation.append(value);
        }
    }

    /**
     * Splits text into numbers (digits and decimal points), names (runs of letters) and single
     * operator characters; spaces are kept as text.
     */
    private void writeText(String text) {
        // A first pass counts tokens with the same tokenEnd the second pass uses, so single-token
        // text is written without an mrow around it.
        int count = 0;
        for (int i = 0; i < text.length(); i = tokenEnd(text, i)) {
            count++;
        }
        // Empty text counts 0 tokens, so it is written as an empty mrow.
        boolean single = count == 1;
        if (!single) {
            out.append("<mrow>");
        }
        for (int i = 0; i < text.length(); ) {
            int end = tokenEnd(text, i);
            String token = text.substring(i, end);
            // Each token is classed by its first character only; for "x+1.5" the tokens are x as
            // mi, + as mo and 1.5 as mn inside one mrow.
            char first = token.charAt(0);
            if (Character.isDigit(first)) {
                out.append("<mn>").append(escape(token)).append("</mn>");
            } else if (Character.isLetter(first)) {
                out.append("<mi>").append(escape(token)).append("</mi>");
            } else if (Character.isWhitespace(first)) {
                out.append("<mtext>").append(escape(token)).append("</mtext>");
            } else {
                out.append("<mo>").append(escape(token)).append("</mo>");
            }
            i = end;
        }
        if (!single) {
            out.append("</mrow>");
        }
    }

    /**
     * The end of the token that starts at start: a number, a name, a run of spaces or one
     * character.
     */
    private static int tokenEnd(String text, int start) {
        char first = text.charAt(start);
        int end = start + 1;
        if (Character.isDigit(first)) {
            // Digits may be followed by digits or points, so "3.14" is one number; a point is
            // never first here, so ".5" gives an operator "." and a number "5".
            while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
                end++;
            }
        } else if (Character.isLetter(first)) {
            while (end < text.length() && Character.isLetter(text.charAt(end))) {
                end++;
            }
        } else if (Character.isWhitespace(first)) {
            while (end < text.length() && Character.isWhitespace(text.charAt(end))) {
                end++;
            }
        } else if (Character.isHighSurrogate(first) && end < text.length()) {
            // A high surrogate with a following character keeps both in one token; at the end of
            // the text a lone high surrogate stays a one-character token.
            end++;
        }
        // Always at least start + 1, so each loop that steps by this moves forward and ends.
        return end;
    }

    /**
     * Writes one character as an mo; attributes, if any, are inserted raw as in writeTag.
     */
    private void writeOperator(char character, String attributes) {
        out.append("<mo");
        if (attributes != null) {
            out.append(' ').append(attributes);
        }
        out.append('>').append(escape(String.valueOf(character))).append("</mo>");
    }

    /**
     * Replaces the four characters that would break the markup or a double-quoted attribute with
     * entities; other characters, apostrophes included, pass through.
     */
    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
