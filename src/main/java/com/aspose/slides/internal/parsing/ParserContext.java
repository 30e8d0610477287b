/*
 * Holds the parser setup that subclasses share: a lexer over the given image stream and a table
 * mapping operator keys to operator info. The table starts empty. Both are created once in the
 * constructor and are exposed only through getters.
 */
package com.aspose.slides.internal.parsing;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cos.CosLexer;
import com.aspose.slides.internal.cosmodel.OperatorInfo;
import com.aspose.slides.internal.cosmodel.OperatorKey;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.io.ImageStream;

public abstract class ParserContext {
    protected ParserContext(ImageStream imageStream) {
        // A null stream is caught only by this debug assertion, before the lexer is built over it.
        Debug.assertTrue(imageStream != null);
        this.setSymbols(new Dictionary<OperatorKey, OperatorInfo>());
        this.setState(new CosLexer(imageStream));
    }

    private CosLexer state;

    private void setState(CosLexer value) {
        this.state = value;
    }

    public final CosLexer getState() {
        return this.state;
    }

    private Dictionary<OperatorKey, OperatorInfo> symbols;

    private void setSymbols(Dictionary<OperatorKey, OperatorInfo> value) {
        this.symbols = value;
    }

    /**
     * The returned table is the field itself, so entries callers add to it stay in this context.
     */
    public final Dictionary<OperatorKey, OperatorInfo> getSymbols() {
        return this.symbols;
    }
}
