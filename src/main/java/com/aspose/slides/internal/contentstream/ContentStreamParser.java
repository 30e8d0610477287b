/*
 * Interprets a page content stream: the tokenizer yields operands and operator names, operands are
 * buffered until an operator arrives, and the handler registered for that name runs against them.
 * Handlers are built once in the constructor and share this parser's state objects: a state stack,
 * the render state, a path sink and a text-run sink built over that render state, a line builder
 * and a stack of resource scopes. parseOperator resets all of them, runs the stream with the
 * reader's resources pushed, and gathers paths, runs and lines into a ParseResult. Several
 * handlers receive the parser itself, through which they can reach processStream, the page height
 * and alpha.
 */
package com.aspose.slides.internal.contentstream;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.ResourceItem;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cosparser.ContentTokenizer;
import com.aspose.slides.internal.formulas.ArrayTextOperator;
import com.aspose.slides.internal.formulas.CharSpacingOperator;
import com.aspose.slides.internal.formulas.ClearClipOperator;
import com.aspose.slides.internal.formulas.ClosePathOperator;
import com.aspose.slides.internal.formulas.ColorOperation;
import com.aspose.slides.internal.formulas.ConcatMatrixOperator;
import com.aspose.slides.internal.formulas.CurveToOperator;
import com.aspose.slides.internal.formulas.DashOperator;
import com.aspose.slides.internal.formulas.DiscardPathOperator;
import com.aspose.slides.internal.formulas.EndPathOperator;
import com.aspose.slides.internal.formulas.EvenOddEndPathOperator;
import com.aspose.slides.internal.formulas.FontNameOperator;
import com.aspose.slides.internal.formulas.FontOperation;
import com.aspose.slides.internal.formulas.FontOperator;
import com.aspose.slides.internal.formulas.GrayColorOperator;
import com.aspose.slides.internal.formulas.GrayColorOperator2;
import com.aspose.slides.internal.formulas.KerningOperator;
import com.aspose.slides.internal.formulas.NextLineOperator;
import com.aspose.slides.internal.formulas.Operator;
import com.aspose.slides.internal.formulas.OperatorHandler;
import com.aspose.slides.internal.formulas.OperatorHandler2;
import com.aspose.slides.internal.formulas.PaintOperator;
import com.aspose.slides.internal.formulas.PaintResourceOperator;
import com.aspose.slides.internal.formulas.PositionOperator;
import com.aspose.slides.internal.formulas.QuoteOperator;
import com.aspose.slides.internal.formulas.RectangleOperator;
import com.aspose.slides.internal.formulas.RectangleOperator2;
import com.aspose.slides.internal.formulas.ResetTransformOperator;
import com.aspose.slides.internal.formulas.RestoreStateOperator;
import com.aspose.slides.internal.formulas.RgbColorOperator;
import com.aspose.slides.internal.formulas.RgbFillColorOperator;
import com.aspose.slides.internal.formulas.RotatedTextOperator;
import com.aspose.slides.internal.formulas.SaveStateOperator;
import com.aspose.slides.internal.formulas.SetCharSpacingOperator;
import com.aspose.slides.internal.formulas.SetCmykColorOperator;
import com.aspose.slides.internal.formulas.SetFlatnessOperator;
import com.aspose.slides.internal.formulas.SetFontNameOperator;
import com.aspose.slides.internal.formulas.SetLineWidthOperator;
import com.aspose.slides.internal.formulas.SetTextOperator;
import com.aspose.slides.internal.formulas.SetTextRiseOperator;
import com.aspose.slides.internal.formulas.SizeOperation;
import com.aspose.slides.internal.formulas.SpacedTextOperator;
import com.aspose.slides.internal.formulas.TextMatrixOperator;
import com.aspose.slides.internal.formulas.TextMoveOperator;
import com.aspose.slides.internal.formulas.TextOperation;
import com.aspose.slides.internal.formulas.TextRenderer;
import com.aspose.slides.internal.formulas.TextScaleOperator;
import com.aspose.slides.internal.formulas.TextShowOperator;
import com.aspose.slides.internal.formulas.WordSpacingOperator;
import com.aspose.slides.internal.formulas.XObjectOperator;
import com.aspose.slides.internal.rendering.DefaultRenderState;
import com.aspose.slides.internal.extraction.PathRecorder;
import com.aspose.slides.internal.extraction.PathSink;
import com.aspose.slides.internal.contentstream.RenderState;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;
import com.aspose.slides.internal.extraction.TextLineBuilder;
import com.aspose.slides.internal.extraction.TextRunCollector;
import com.aspose.slides.internal.extraction.TextRunSink;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Nullable;

/**
 * Serves as both the context and the processor handed to handlers; one instance holds all parse
 * state in fields, so two parses cannot run on it at the same time without mixing their results.
 */
public class ContentStreamParser implements ContentStreamContext, ContentStreamProcessor {

    /**
     * Registration reads the state fields declared below; Java runs field initializers before the
     * constructor body, so they are already built here despite being declared after it.
     */
    public ContentStreamParser() {
        registerOperators();
    }

    /**
     * Holds the current and saved states that most handlers read and change.
     */
    private final StateStack pageContext = new DefaultStateStack();
    private final RenderState graphicsState = new DefaultRenderState();
    /**
     * Both sinks wrap the same graphicsState object, so they see whatever that render state holds
     * when a path or run is recorded; all of them are reset together in initStates.
     */
    private final PathSink shapeState = new PathRecorder(graphicsState);
    private final TextRunSink textState = new TextRunCollector(graphicsState);

    /**
     * Set by parseOperator and kept after it returns, so getAlpha reflects the last reader passed
     * in.
     */
    private ResourceItem reader;

    /**
     * Collects the lines returned as ParseResult segments; the BT, ET, Tj, TJ, Tm and Td handlers
     * share this one instance.
     */
    private final TextLayoutBuilder imageState = new TextLineBuilder();

    /**
     * Resource scopes with the innermost on top; executeInScope pushes and pops it, and the
     * handlers given this stack see the scope pushed for the stream being run.
     */
    private final Stack<ResourceCache> graphicsStack = new Stack<ResourceCache>();
    /**
     * Maps each operator name to one handler instance; names not present here are skipped during
     * parsing.
     */
    private final Dictionary<String, OperatorHandler> operators = new Dictionary<String, OperatorHandler>();

    private void registerOperators() {
        TextRunSink tState = this.textState;
        // The Do handler is given the parser in two argument positions, along with both sinks and
        // the resource stack.
        operators.addItem("Do", new RotatedTextOperator(this.pageContext, this.graphicsStack, this, tState, this.shapeState, this));

        operators.addItem("gs", new OperatorHandler2(this.pageContext, this.graphicsStack));

        operators.addItem("w", new SetFlatnessOperator(this.pageContext));
        operators.addItem("J", new FontNameOperator(this.pageContext));
        operators.addItem("j", new SetFontNameOperator(this.pageContext));
        operators.addItem("d", new DashOperator(this.pageContext));
        operators.addItem("M", new SetLineWidthOperator(this.pageContext));

        operators.addItem("cm", new ConcatMatrixOperator(this.pageContext));
        operators.addItem("q", new SaveStateOperator(this.pageContext));
        operators.addItem("Q", new RestoreStateOperator(this.pageContext));

        operators.addItem("BT", new ResetTransformOperator(this.imageState));
        operators.addItem("ET", new ClearClipOperator(this.imageState));
        operators.addItem("Tc", new SetCharSpacingOperator(this.pageContext));
        operators.addItem("Tw", new WordSpacingOperator(this.pageContext));
        operators.addItem("Ts", new CharSpacingOperator(this.pageContext));
        operators.addItem("Tz", new TextScaleOperator(this.pageContext));
        operators.addItem("Tf", new FontOperation(this.pageContext, this.graphicsStack));
        operators.addItem("Tj", new TextRenderer(this.pageContext, this, this.imageState));
        operators.addItem("TJ", new ArrayTextOperator(this.pageContext, this, this.imageState));
        operators.addItem("Tm", new TextMatrixOperator(this.imageState));
        operators.addItem("Td", new TextMoveOperator(this.imageState));
        // T*, TD, ' and " get the operator table itself; it is the same dictionary still being
        // filled, so entries registered after them are visible to them as well.
        operators.addItem("T*", new NextLineOperator(this.operators, this.pageContext));
        operators.addItem("TL", new SizeOperation(this.pageContext));
        operators.addItem("TD", new QuoteOperator(this.operators));
        operators.addItem("Tr", new FontOperator(this.pageContext));
        operators.addItem("'", new TextShowOperator(this.operators));
        operators.addItem("\"", new SpacedTextOperator(this.operators));
        operators.addItem("CS", new SetTextOperator(this.pageContext));
        operators.addItem("i", new SetTextRiseOperator(this.pageContext));
        operators.addItem("cs", new TextOperation(this.pageContext));
        // SC and SCN, and likewise sc and scn, each get their own instance of the same handler
        // class with identical arguments.
        operators.addItem("SC", new XObjectOperator(this.pageContext, this.graphicsStack));
        operators.addItem("SCN", new XObjectOperator(this.pageContext, this.graphicsStack));
        operators.addItem("sc", new PaintResourceOperator(this.pageContext, this.graphicsStack, this));
        operators.addItem("scn", new PaintResourceOperator(this.pageContext, this.graphicsStack, this));
        operators.addItem("rg", new RgbColorOperator(this.pageContext));
        operators.addItem("RG", new RgbFillColorOperator(this.pageContext));
        operators.addItem("g", new GrayColorOperator(this.pageContext));
        operators.addItem("G", new GrayColorOperator2(this.pageContext));
        operators.addItem("K", new ColorOperation(this.pageContext));
        operators.addItem("k", new SetCmykColorOperator(this.pageContext));

        // Path-building handlers write into shapeState and also receive the parser.
        operators.addItem("m", new PositionOperator(this.pageContext, this.shapeState, this));
        operators.addItem("l", new KerningOperator(this.pageContext, this.shapeState, this));
        operators.addItem("re", new RectangleOperator2(this.pageContext, this.shapeState, this));
        operators.addItem("c", new CurveToOperator(this.pageContext, this.shapeState, this));
        operators.addItem("y", new RectangleOperator(this.pageContext, this.shapeState, this));
        operators.addItem("h", new ClosePathOperator(this.shapeState));

        operators.addItem("n", new DiscardPathOperator(this.shapeState));
        // The paint entries differ only in their three trailing arguments; f and F are registered
        // identically, and S and s pass null for the integer instead of a value.
        operators.addItem("f*", new PaintOperator(this.pageContext, this.shapeState, false, new Nullable<Integer>(0), true));
        operators.addItem("f", new PaintOperator(this.pageContext, this.shapeState, false, new Nullable<Integer>(1), true));
        operators.addItem("F", new PaintOperator(this.pageContext, this.shapeState, false, new Nullable<Integer>(1), true));

        operators.addItem("S", new PaintOperator(this.pageContext, this.shapeState, true, null, false));
        operators.addItem("s", new PaintOperator(this.pageContext, this.shapeState, true, null, true));

        operators.addItem("B*", new PaintOperator(this.pageContext, this.shapeState, true, new Nullable<Integer>(0), false));
        operators.addItem("B", new PaintOperator(this.pageContext, this.shapeState, true, new Nullable<Integer>(1), false));
        operators.addItem("b", new PaintOperator(this.pageContext, this.shapeState, true, new Nullable<Integer>(1), true));
        operators.addItem("b*", new PaintOperator(this.pageContext, this.shapeState, true, new Nullable<Integer>(0), true));

        operators.addItem("W", new EndPathOperator(this.shapeState));
        operators.addItem("W*", new EvenOddEndPathOperator(this.shapeState));
    }

    @Override
    public final float getAlpha() {
        // Before any parse has set a reader the result is 0.
        return this.reader != null ? this.reader.getState().getAlpha() : 0f;
    }

    /**
     * An unknown name yields null, which processBlock treats as an operator to ignore.
     */
    private OperatorHandler getOperator(String opcode) {
        if (this.operators.containsKey(opcode)) {
            return this.operators.get_Item(opcode);
        }
        return null;
    }

    /**
     * Operands belong to a single operator; when no handler exists they are dropped, because
     * processOperations starts a new list after every operator either way.
     */
    private void processBlock(Operator op, List<CosObject> operands) {
        OperatorHandler operator = getOperator(op.getName());
        if (operator != null) {
            operator.execute(op, operands);
        }
    }

    /**
     * The finally pop keeps the stack balanced when processing throws, so a failed parse leaves no
     * scope behind for the next one; with null resources nothing is pushed and handlers see only
     * what is already on the stack.
     */
    private void executeInScope(ResourceCache resources, CosStream stream) {
        if (resources != null) {
            graphicsStack.push(resources);
            try {
                processOperations(stream);
            } finally {
                graphicsStack.pop();
            }
        } else {
            processOperations(stream);
        }
    }

    /**
     * Resets every state object the handlers share, so each parse starts from their reset state
     * rather than from where the previous page left off.
     */
    private void initStates() {
        this.shapeState.reset();
        this.graphicsState.reset();
        this.pageContext.flush();
        this.textState.reset();
        this.imageState.reset();
    }

    /**
     * reader must be non-null, while its resources may be null. A reader without content, or whose
     * content has no stream, gets an empty result without any reset, but it is still stored, so
     * getAlpha refers to it afterwards. States are reset before the stream runs, and results are
     * read from the sinks only once it has finished.
     */
    public final ParseResult parseOperator(ResourceItem reader) {
        this.reader = reader;
        ResourceCache resources = reader.getResources();
        CosStream stream = null;
        if (reader.getContent() != null) {
            stream = reader.getContent().getStream();
        }
        if (stream == null) {
            return new ParseResult();
        }
        initStates();
        executeInScope(resources, stream);

        ParseResult parseResult = new ParseResult();
        // Paths become commands, text runs become operands and lines become segments.
        parseResult.setCommands(this.shapeState.getPaths());
        parseResult.setOperands(this.textState.getRuns());
        parseResult.setSegments(this.imageState.getLines());
        return parseResult;
    }

    /**
     * Operand tokens accumulate in order, and each operator receives everything collected since
     * the previous operator. Example: the tokens 1 0 0 1 50 50 cm q give the cm handler six
     * numbers and the q handler an empty list. Operands after the last operator are dropped when
     * the stream ends. Each call has its own list, so a nested call through processStream does not
     * touch the caller's pending operands.
     */
    @Override
    public final void processOperations(CosStream stream) {
        Object item;
        List<CosObject> operands = new List<CosObject>();
        IGenericEnumerator<Object> enumerator = new ContentTokenizer(stream).getEnumerator();
        while (enumerator.hasNext()) {
            item = enumerator.next();
            if (TypeChecker.isInstanceOf(item, CosObject.class)) {
                item = TypeChecker.castTo(item, CosObject.class);
            } else if (TypeChecker.isInstanceOf(item, Operator.class)) {
                processBlock(TypeChecker.castTo(item, Operator.class), operands);
                // A new list rather than clearing the old one, so the list a handler received is
                // never changed by the parser afterwards.
                operands = new List<CosObject>();
                continue;
            }
            operands.addItem((CosObject) item);
        }
    }

    /**
     * Zero until setPageHeight is called; parseOperator does not reset it, so a value carries over
     * to later parses unless it is set again.
     */
    private float pageHeight;

    /** Sets the height of the page the stream belongs to; y coordinates are flipped against it. */
    public final void setPageHeight(float value) {
        this.pageHeight = value;
    }

    /**
     * getHeight, getPageHeight and getId all return this same page height.
     */
    @Override
    public final float getHeight() {
        return pageHeight;
    }

    @Override
    public final float getPageHeight() {
        return pageHeight;
    }

    /** The page height, from which pattern resources build their vertical flip. */
    @Override
    public final float getId() {
        return pageHeight;
    }

    /** Runs a nested stream (a form XObject) in the current state and resource scope. */
    @Override
    public final void processStream(CosStream stream) {
        // Paths, runs and lines from the nested stream go into the same sinks, so they appear in
        // the outer parse's ParseResult.
        processOperations(stream);
    }
}
