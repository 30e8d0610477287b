/*
 * Classifies one text token for line breaking. The constructor copies the token, then derives four
 * flags in a fixed order, and each later flag reads the earlier ones together with the layout's
 * state, the wrap type and the caller's wrap setting. The flags never change after construction:
 * the getters return them, and isLastInLine and isLineEndBoundary combine them.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

final class TextBoundary {
  private final ValidatedString token = new ValidatedString();
  private final TextFrameLineLayout layout;
  private final xf line;
  private final boolean startBoundary;
  private final boolean breakable;
  private final boolean breakChar;
  private final boolean wrapFlag;

  public TextBoundary(TextFrameLineLayout textLayout, xf line, ValidatedString linePortion, byte textWrapType, boolean textWrap) {
    if (textLayout == null) {
      throw new ArgumentNullException("textLayout");
    }

    if (line == null) {
      throw new ArgumentNullException("line");
    }

    if (linePortion == null) {
      throw new ArgumentNullException("linePortion");
    }

    this.layout = textLayout;
    this.line = line;
    // Copies the four field values into this object's own token, so reassigning linePortion's
    // fields later leaves this boundary unchanged.
    linePortion.copyTo(this.token);
    this.startBoundary = textWrapType == 1 && (this.layout.for__6() || this.layout.int__5() == 1);
    // Falls back to textWrap, except in one case that forces false: the token is one original
    // character, its validated text is non-empty, the character passes the case_ checks (float__2
    // and int__4 at a start boundary, only int__4 otherwise) and its validated first character
    // fails break__2. The length and emptiness tests come first, so each charAt(0) here has a
    // character to read.
    boolean textWrapFlag = this.token.originalString.length() == 1 && !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(this.token.validatedString) && (this.startBoundary
      ? com.aspose.slides.internal.ml.case_.float__2(this.token.originalString.charAt(0)) && com.aspose.slides.internal.ml.case_.int__4(this.token.originalString.charAt(0))
      : com.aspose.slides.internal.ml.case_.int__4(this.token.originalString.charAt(0))) && !com.aspose.slides.internal.ml.case_.break__2(this.token.validatedString.charAt(0)) ? false : textWrap;
    this.breakable = (textWrapType == 1 && this.layout.for__6() || this.layout.void__2()) && textWrapFlag;
    // breakChar can be true only when breakable is true.
    this.breakChar = this.breakable && com.aspose.slides.internal.ml.case_.break__2(this.token.validatedString.charAt(0));
    // Any breakable token also needs a wrap, whatever the line's own state.
    this.wrapFlag = this.breakable || this.layout.for__6() && this.line.do__4.do__12((byte)1);
  }

  public final boolean isStartBoundary() {
    return this.startBoundary;
  }

  public final boolean isBreakChar() {
    return this.breakChar;
  }

  public final boolean isBreakable() {
    return this.breakable;
  }

  public final boolean needsWrap() {
    return this.wrapFlag;
  }

  public final boolean isLastInLine() {
    return this.isBreakable() && !this.isBreakChar();
  }

  public final boolean isLineEndBoundary() {
    return this.layout.void__2() && !this.isBreakChar();
  }
}
