/*
 * Sends each playback record to the code that handles its record type and reports whether any code
 * took it. A static table from Long code to NodeRenderer is filled once during class
 * initialization. tryDispatch reads the record type and sends six codes to
 * OperatorDispatcher.dispatch; for any other code it looks the code up and calls render on the
 * stored handler with the same reader and device state. A true result means the record was passed
 * on, not that anything changed. False means the code has no handler and nothing was done with the
 * record.
 */
package com.aspose.slides.internal.operators;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.handlers.RecordHandler;
import com.aspose.slides.internal.records.RecordWriter;
import com.aspose.slides.internal.renderers.NodeRenderer;
import com.aspose.slides.internal.records.StretchBltRecord;
import com.aspose.slides.internal.records.StretchDibitsRecord;
import com.aspose.slides.internal.records.TransparentBltRecord;
import com.aspose.slides.internal.records.BitBltRecord;
import com.aspose.slides.internal.records.MaskBltRecord;
import com.aspose.slides.internal.records.PlgBltRecord;
import com.aspose.slides.internal.records.SetDibitsToDeviceRecord;
import com.aspose.slides.internal.operands.AbstractOperandHandler;
import com.aspose.slides.internal.operands.ByteOperandHandler;
import com.aspose.slides.internal.operands.OperandHandlerBase;
import com.aspose.slides.internal.operands.BooleanOperandHandler;
import com.aspose.slides.internal.operands.ModuloOperandHandler;
import com.aspose.slides.internal.operands.PaintRegionHandler;
import com.aspose.slides.internal.operands.PieHandler;
import com.aspose.slides.internal.operands.PolyBezier16Handler;
import com.aspose.slides.internal.operands.ContinueOperandHandler;
import com.aspose.slides.internal.operands.DefaultOperandHandler;
import com.aspose.slides.internal.operands.DoubleOperandHandler;
import com.aspose.slides.internal.operands.ElseOperandHandler;
import com.aspose.slides.internal.operands.DoubleValueOperandHandler;
import com.aspose.slides.internal.operands.FinalOperandHandler;
import com.aspose.slides.internal.operands.FinallyOperandHandler;
import com.aspose.slides.internal.operands.FloatOperandHandler;
import com.aspose.slides.internal.operands.FillPathHandler;
import com.aspose.slides.internal.operands.PolylineToHandler;
import com.aspose.slides.internal.operands.FillRegionHandler;
import com.aspose.slides.internal.operands.PolyPolyline16Handler;
import com.aspose.slides.internal.operands.SetPixelHandler;
import com.aspose.slides.internal.operands.SmallTextOutHandler;
import com.aspose.slides.internal.operands.PolyPolylineHandler;
import com.aspose.slides.internal.operands.PolyPolygon16Handler;
import com.aspose.slides.internal.operands.PolyDraw16Handler;
import com.aspose.slides.internal.operands.PolyPolygonHandler;
import com.aspose.slides.internal.operands.PolyDrawHandler;
import com.aspose.slides.internal.operands.PolyTextOutAHandler;
import com.aspose.slides.internal.operands.FrameRegionHandler;
import com.aspose.slides.internal.operands.Polyline16Handler;
import com.aspose.slides.internal.operands.PolyTextOutWHandler;
import com.aspose.slides.internal.operands.GradientFillHandler;
import com.aspose.slides.internal.operands.PolylineHandler;

/**
 * Maps operator codes to handlers built once, when the class loads. Six codes (the clipping
 * records) bypass the table and go to OperatorDispatcher.
 */
public class OperatorRegistry
{
    /**
     * The static block below is the only code that writes this table, and tryDispatch only reads
     * it. Each entry is one instance reused for every record of that code on every call, so any
     * state a handler keeps carries over from one record to the next.
     */
    private static final Dictionary<Long, NodeRenderer> handlers = new Dictionary<Long, NodeRenderer>();

    /**
     * Each code is listed once. None of 26, 28, 29, 30, 67 or 75 appears here, because tryDispatch
     * forwards those before it looks at the table, so an entry for one of them would never be
     * used. A code that is neither forwarded nor listed makes tryDispatch return false.
     */
    static
    {
        // One base handler goes to all 39 handlers built with it from here down to code 64's
        // entry, so they all work on the same object rather than each having its own.
        OperandHandlerBase baseHandler = new OperandHandlerBase();
        // The same sharing applies here: one RecordWriter is passed to each of the eight handlers
        // added in the next eight lines.
        RecordWriter recordWriter = new RecordWriter();
        // Keys are boxed with Long.valueOf so they have the same boxed type as the key that
        // tryDispatch builds from reader.getRecordType() for the lookup.
        handlers.addItem(Long.valueOf(114), new com.aspose.slides.internal.emfblit.AlphaBlendRecord(recordWriter));
        handlers.addItem(Long.valueOf(76), new BitBltRecord(recordWriter));
        handlers.addItem(Long.valueOf(78), new MaskBltRecord(recordWriter));
        handlers.addItem(Long.valueOf(79), new PlgBltRecord(recordWriter));
        handlers.addItem(Long.valueOf(80), new SetDibitsToDeviceRecord(recordWriter));
        handlers.addItem(Long.valueOf(77), new StretchBltRecord(recordWriter));
        handlers.addItem(Long.valueOf(81), new StretchDibitsRecord(recordWriter));
        // This is the last entry that uses recordWriter. The code 70 entry that follows takes
        // neither shared object.
        handlers.addItem(Long.valueOf(116), new TransparentBltRecord(recordWriter));
        // Code 70 gets a callback instead of a fixed value. Each call with an id looks the entry
        // up through EmfPlusHandlerRegistry at that moment.
        handlers.addItem(
            Long.valueOf(70), new com.aspose.slides.internal.emfcomment.CommentRecordRenderer(
            new com.aspose.slides.internal.emfplusrenderer.EmbeddedRecordRenderer(new com.aspose.slides.internal.commentlookup.CommentDelegates.HandlerLookup()
            {
                // The lookup is an anonymous implementation of HandlerLookup, so the embedded
                // renderer reaches EmfPlusHandlerRegistry only through this one method.
                @Override
                public RecordHandler findHandler(short id)
                {
                    // The id is passed on unchanged, and whatever the registry returns goes
                    // straight back to the caller. Deciding what to do with an unknown id is
                    // therefore left to the code that calls findHandler.
                    return com.aspose.slides.internal.emfplusregistry.EmfPlusHandlerRegistry.findHandler(id);
                }
            })));
        // From here to the end, every entry takes no constructor argument except the 39 built with
        // baseHandler, so those others share no object through this block.
        handlers.addItem(Long.valueOf(14), new com.aspose.slides.internal.emfheader.EndOfFileRecord());
        handlers.addItem(Long.valueOf(1), new com.aspose.slides.internal.emfheader.EmfHeaderRecord());
        // The drawing handlers start here, and each one is built with the shared baseHandler.
        handlers.addItem(Long.valueOf(41), new com.aspose.slides.internal.emfdrawing.AngleArcHandler(baseHandler));
        handlers.addItem(Long.valueOf(45), new com.aspose.slides.internal.emfdrawing.ArcHandler(baseHandler));
        handlers.addItem(Long.valueOf(55), new com.aspose.slides.internal.emfdrawing.ArcToHandler(baseHandler));
        handlers.addItem(Long.valueOf(46), new com.aspose.slides.internal.emfdrawing.ChordHandler(baseHandler));
        handlers.addItem(Long.valueOf(42), new ByteOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(53), new com.aspose.slides.internal.emfdrawing.ExtFloodFillHandler(baseHandler));
        handlers.addItem(Long.valueOf(83), new com.aspose.slides.internal.emfdrawing.ExtTextOutAHandler(baseHandler));
        handlers.addItem(Long.valueOf(84), new ElseOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(62), new FillPathHandler(baseHandler));
        handlers.addItem(Long.valueOf(71), new FillRegionHandler(baseHandler));
        handlers.addItem(Long.valueOf(72), new FrameRegionHandler(baseHandler));
        handlers.addItem(Long.valueOf(118), new GradientFillHandler(baseHandler));
        handlers.addItem(Long.valueOf(54), new ModuloOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(74), new PaintRegionHandler(baseHandler));
        handlers.addItem(Long.valueOf(47), new PieHandler(baseHandler));
        handlers.addItem(Long.valueOf(2), new FinalOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(85), new PolyBezier16Handler(baseHandler));
        handlers.addItem(Long.valueOf(5), new FloatOperandHandler(baseHandler));
        // This entry comes from a different package from its neighbours but is built with the same
        // shared baseHandler.
        handlers.addItem(Long.valueOf(88), new com.aspose.slides.internal.emfbezierto.PolyBezierTo16Record(baseHandler));
        handlers.addItem(Long.valueOf(56), new PolyDrawHandler(baseHandler));
        handlers.addItem(Long.valueOf(92), new PolyDraw16Handler(baseHandler));
        handlers.addItem(Long.valueOf(3), new DefaultOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(86), new BooleanOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(4), new PolylineHandler(baseHandler));
        handlers.addItem(Long.valueOf(87), new Polyline16Handler(baseHandler));
        handlers.addItem(Long.valueOf(6), new PolylineToHandler(baseHandler));
        handlers.addItem(Long.valueOf(89), new DoubleOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(8), new PolyPolygonHandler(baseHandler));
        handlers.addItem(Long.valueOf(91), new PolyPolygon16Handler(baseHandler));
        handlers.addItem(Long.valueOf(7), new PolyPolylineHandler(baseHandler));
        handlers.addItem(Long.valueOf(90), new PolyPolyline16Handler(baseHandler));
        handlers.addItem(Long.valueOf(96), new PolyTextOutAHandler(baseHandler));
        handlers.addItem(Long.valueOf(97), new PolyTextOutWHandler(baseHandler));
        handlers.addItem(Long.valueOf(43), new DoubleValueOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(44), new FinallyOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(15), new SetPixelHandler(baseHandler));
        handlers.addItem(Long.valueOf(108), new SmallTextOutHandler(baseHandler));
        handlers.addItem(Long.valueOf(63), new AbstractOperandHandler(baseHandler));
        handlers.addItem(Long.valueOf(64), new ContinueOperandHandler(baseHandler));
        // From here to the end of the block, each handler is created with no argument.
        handlers.addItem(Long.valueOf(105), new com.aspose.slides.internal.emfescapes.DrawEscapeRecord());
        handlers.addItem(Long.valueOf(106), new com.aspose.slides.internal.emfescapes.ExtEscapeRecord());
        handlers.addItem(Long.valueOf(110), new com.aspose.slides.internal.emfescapes.NamedEscapeRecord());
        handlers.addItem(Long.valueOf(39), new com.aspose.slides.internal.emfobjectcreation.CreateBrushRecord());
        handlers.addItem(Long.valueOf(99), new com.aspose.slides.internal.emfobjectcreation.CreateColorSpaceRecord());
        handlers.addItem(Long.valueOf(122), new com.aspose.slides.internal.emfobjectcreation.CreateColorSpaceWRecord());
        handlers.addItem(Long.valueOf(94), new com.aspose.slides.internal.emfobjectcreation.CreateDibPatternBrushRecord());
        handlers.addItem(Long.valueOf(93), new com.aspose.slides.internal.emfobjectcreation.CreateMonoBrushRecord());
        handlers.addItem(Long.valueOf(49), new com.aspose.slides.internal.emfobjectcreation.CreatePaletteRecord());
        handlers.addItem(Long.valueOf(38), new com.aspose.slides.internal.emfobjectcreation.CreatePenRecord());
        handlers.addItem(Long.valueOf(82), new com.aspose.slides.internal.emfobjectcreation.ExtCreateFontRecord());
        handlers.addItem(Long.valueOf(95), new com.aspose.slides.internal.emfobjectcreation.ExtCreatePenRecord());
        handlers.addItem(Long.valueOf(111), new com.aspose.slides.internal.emfobjecttable.ColorCorrectPaletteRecord());
        handlers.addItem(Long.valueOf(101), new com.aspose.slides.internal.emfobjecttable.DeleteColorSpaceRecord());
        handlers.addItem(Long.valueOf(40), new com.aspose.slides.internal.emfobjecttable.DeleteObjectRecord());
        handlers.addItem(Long.valueOf(51), new com.aspose.slides.internal.emfobjecttable.ResizePaletteRecord());
        handlers.addItem(Long.valueOf(37), new com.aspose.slides.internal.emfobjecttable.SelectObjectRecord());
        handlers.addItem(Long.valueOf(48), new com.aspose.slides.internal.emfobjecttable.SelectPaletteRecord());
        handlers.addItem(Long.valueOf(100), new com.aspose.slides.internal.emfobjecttable.SetColorSpaceRecord());
        handlers.addItem(Long.valueOf(50), new com.aspose.slides.internal.emfobjecttable.SetPaletteEntriesRecord());
        handlers.addItem(Long.valueOf(103), new com.aspose.slides.internal.emfopengl.GlsBoundedRecord());
        handlers.addItem(Long.valueOf(102), new com.aspose.slides.internal.emfopengl.GlsRecord());
        // Codes 59 to 61, 65, 66 and 68 go to handlers from the emfpathbracket package.
        handlers.addItem(Long.valueOf(68), new com.aspose.slides.internal.emfpathbracket.AbortPathRecord());
        handlers.addItem(Long.valueOf(59), new com.aspose.slides.internal.emfpathbracket.BeginPathRecord());
        handlers.addItem(Long.valueOf(61), new com.aspose.slides.internal.emfpathbracket.CloseFigureRecord());
        handlers.addItem(Long.valueOf(60), new com.aspose.slides.internal.emfpathbracket.EndPathRecord());
        handlers.addItem(Long.valueOf(65), new com.aspose.slides.internal.emfpathbracket.FlattenPathRecord());
        handlers.addItem(Long.valueOf(66), new com.aspose.slides.internal.emfpathbracket.WidenPathRecord());
        handlers.addItem(Long.valueOf(121), new com.aspose.slides.internal.emfstaterecords.ColorMatchRecord());
        handlers.addItem(Long.valueOf(109), new com.aspose.slides.internal.emfstaterecords.ForceUfiMappingRecord());
        handlers.addItem(Long.valueOf(73), new com.aspose.slides.internal.emfstaterecords.InvertRegionRecord());
        handlers.addItem(Long.valueOf(27), new com.aspose.slides.internal.emfstaterecords.MoveToRecord());
        handlers.addItem(Long.valueOf(104), new com.aspose.slides.internal.emfstaterecords.PixelFormatRecord());
        handlers.addItem(Long.valueOf(52), new com.aspose.slides.internal.emfstaterecords.RealizePaletteRecord());
        // Codes 33 and 34 are the only entries from the emfsavedstate package. They are listed
        // like every other entry and are looked up in the table, not forwarded.
        handlers.addItem(Long.valueOf(34), new com.aspose.slides.internal.emfsavedstate.RestoreDcRecord());
        handlers.addItem(Long.valueOf(33), new com.aspose.slides.internal.emfsavedstate.SaveDcRecord());
        handlers.addItem(Long.valueOf(31), new com.aspose.slides.internal.emfstaterecords.ScaleViewportExtentRecord());
        handlers.addItem(Long.valueOf(32), new com.aspose.slides.internal.emfstaterecords.ScaleWindowExtentRecord());
        handlers.addItem(Long.valueOf(57), new com.aspose.slides.internal.emfstaterecords.SetArcDirectionRecord());
        handlers.addItem(Long.valueOf(25), new com.aspose.slides.internal.emfstaterecords.SetBackgroundColorRecord());
        handlers.addItem(Long.valueOf(18), new com.aspose.slides.internal.emfstaterecords.SetBackgroundModeRecord());
        handlers.addItem(Long.valueOf(13), new com.aspose.slides.internal.emfstaterecords.SetBrushOriginRecord());
        handlers.addItem(Long.valueOf(23), new com.aspose.slides.internal.emfstaterecords.SetColorAdjustmentRecord());
        handlers.addItem(Long.valueOf(98), new com.aspose.slides.internal.emfstaterecords.SetIcmModeRecord());
        handlers.addItem(Long.valueOf(112), new com.aspose.slides.internal.emfstaterecords.SetIcmProfileAnsiRecord());
        handlers.addItem(Long.valueOf(113), new com.aspose.slides.internal.emfstaterecords.SetIcmProfileWideRecord());
        handlers.addItem(Long.valueOf(115), new com.aspose.slides.internal.emfstaterecords.SetLayoutRecord());
        handlers.addItem(Long.valueOf(119), new com.aspose.slides.internal.emfstaterecords.SetLinkedUfisRecord());
        handlers.addItem(Long.valueOf(17), new com.aspose.slides.internal.emfstaterecords.SetMapModeRecord());
        handlers.addItem(Long.valueOf(16), new com.aspose.slides.internal.emfstaterecords.SetMapperFlagsRecord());
        handlers.addItem(Long.valueOf(58), new com.aspose.slides.internal.emfstaterecords.SetMiterLimitRecord());
        handlers.addItem(Long.valueOf(19), new com.aspose.slides.internal.emfstaterecords.SetPolyFillModeRecord());
        handlers.addItem(Long.valueOf(20), new com.aspose.slides.internal.emfstaterecords.SetRop2Record());
        handlers.addItem(Long.valueOf(21), new com.aspose.slides.internal.emfstaterecords.SetStretchModeRecord());
        handlers.addItem(Long.valueOf(22), new com.aspose.slides.internal.emfstaterecords.SetTextAlignRecord());
        handlers.addItem(Long.valueOf(24), new com.aspose.slides.internal.emfstaterecords.SetTextColorRecord());
        handlers.addItem(Long.valueOf(120), new com.aspose.slides.internal.emfstaterecords.SetTextJustificationRecord());
        handlers.addItem(Long.valueOf(11), new com.aspose.slides.internal.emfstaterecords.SetViewportExtentRecord());
        handlers.addItem(Long.valueOf(12), new com.aspose.slides.internal.emfstaterecords.SetViewportOriginRecord());
        handlers.addItem(Long.valueOf(9), new com.aspose.slides.internal.emfstaterecords.SetWindowExtentRecord());
        handlers.addItem(Long.valueOf(10), new com.aspose.slides.internal.emfstaterecords.SetWindowOriginRecord());
        handlers.addItem(Long.valueOf(36), new com.aspose.slides.internal.emftransform.ModifyWorldTransformRecord());
        // Besides the six forwarded codes, 69, 107 and 117 are absent, along with 0, negative
        // values and anything above 122. Example: code 107 matches no case in the switch, so
        // tryGetValue misses and tryDispatch returns false without touching context.
        handlers.addItem(Long.valueOf(35), new com.aspose.slides.internal.emftransform.SetWorldTransformRecord());
    }

    /**
     * reader must be non-null, because getRecordType is called on it before anything else. context
     * is not read here. It is only handed on to the dispatcher or to the handler found.
     */
    public static boolean tryDispatch(EmfPlayRecord reader, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        // Only the six cases in the switch below set this flag, and every other code leaves it
        // false.
        boolean delegate = false;
        // The switch tests the record type narrowed to int, while the table lookup boxes the value
        // exactly as getRecordType returns it. Both see the same number for any code that fits in
        // an int.
        int operator = (int)reader.getRecordType();
        // These operators are handled by OperatorDispatcher instead of the table
        switch (operator)
        {
            // These six codes are exactly the cases that OperatorDispatcher.dispatch handles.
            // Because of that, the default branch in dispatch, which throws ArgumentException, is
            // never reached through this method.
            case 26:
            case 67:
            case 75:
            case 28:
            case 29:
            case 30:
                delegate = true;
                break;
            default:
                break;
        }

        if (delegate)
        {
            // dispatch can return without doing anything when DeviceStateRecord.canPlay rejects
            // the record, and this method still reports true in that case.
            OperatorDispatcher.dispatch(reader, context);
            // Here true means only that the code belongs to the dispatcher. The table is never
            // consulted for these codes, so a table entry for one of them would have no effect.
            return true;
        }

        // The one-element array works as an out parameter: tryGetValue puts the found handler into
        // holder[0].
        NodeRenderer[] holder = new NodeRenderer[1];
        // missing is true exactly when tryGetValue finds no entry for this code.
        boolean missing = !handlers.tryGetValue(Long.valueOf(reader.getRecordType()), holder);
        // This is read before the miss check. On a miss it is never used, because the method
        // returns false before reaching render.
        NodeRenderer handler = holder[0];
        // Returning false on a miss leaves context untouched, so the caller can decide what to do
        // with the record.
        if (missing)
            return false;

        // render gets the same reader and context that were passed in. Any exception it throws
        // passes out of tryDispatch and is not turned into false.
        handler.render(reader, context);
        // True is returned after any render call that returns normally, whatever the handler did.
        return true;
    }
}
