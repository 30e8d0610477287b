package com.aspose.slides.internal.operators;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.DeviceStateRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.emfclip.IntersectClipRectRecord;
import com.aspose.slides.internal.emfclip.SelectClipPathRecord;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Runs the operators that have a case below. Every case except 28 ends by appending a node through
 * appendShadingSegment. Case 28 only calls SetMetaRgnRecord on the context and passes it no reader.
 */
public class OperatorDispatcher
{
    public static void dispatch(EmfPlayRecord reader, EmfDeviceState context)
    {
        // When this check fails, the operator is never read and nothing here changes. A caller
        // going through tryDispatch still gets true.
        if (!DeviceStateRecord.canPlay(reader, context))
            return;

        int operator = (int)reader.getRecordType();
        switch (operator)
        {
            case 30:
                processPush(reader, context);
                break;
            case 26:
                processStore(reader, context);
                break;
            case 29:
                processCondition(reader, context);
                break;
            case 67:
                processTry(reader, context);
                break;
            case 75:
                processGroup(reader, context);
                break;
            case 28:
                com.aspose.slides.internal.emfclip.SetMetaRgnRecord.play(context);
                break;
            default:
                // Any code without a case fails here. Through tryDispatch this can only happen if
                // the value read here differs from the one tryDispatch switched on.
                throw new ArgumentException();
        }
    }

    /**
     * Builds a node from the parent's path and the context state, attaches it to a segment, then
     * registers it with the context. context.getCurrentSegment() must return a Segment, or the cast throws
     * ClassCastException.
     */
    private static void appendShadingSegment(LineGeometry parent, EmfDeviceState context)
    {
        Segment segment = (Segment)context.getCurrentSegment();
        // A linked segment attaches the new node to its parent instead
        Segment target = segment.getClip() != null
            ? (Segment)segment.getParent()
            : segment;
        Matrix state = context.getBaseTransform();
        // invert runs on the state before the path takes it, so the path sees the result.
        state.invert();
        LineGeometry path = parent.deepClone();
        path.transform(state);
        Segment tracked = new Segment();
        tracked.setClip(PathFactory.pathOfShape(path, true));
        target.addChild(tracked);
        // The context receives the node only after it is attached to target.
        context.setCurrentSegment(tracked);
    }

    /**
     * getClipRegionPath is read after the parse step, so the parent reflects any change that step made
     * to context. The same order holds in the three handlers below.
     */
    private static void processGroup(EmfPlayRecord reader, EmfDeviceState context)
    {
        com.aspose.slides.internal.emfclip.ExtSelectClipRgnRecord.play(reader, context);
        appendShadingSegment(context.getClipRegionPath(), context);
    }

    private static void processCondition(EmfPlayRecord reader, EmfDeviceState context)
    {
        com.aspose.slides.internal.emfcomment.ExcludeClipRectRecord.play(reader, context);
        appendShadingSegment(context.getClipRegionPath(), context);
    }

    private static void processPush(EmfPlayRecord reader, EmfDeviceState context)
    {
        IntersectClipRectRecord.play(reader, context);
        appendShadingSegment(context.getClipRegionPath(), context);
    }

    private static void processStore(EmfPlayRecord reader, EmfDeviceState context)
    {
        com.aspose.slides.internal.emfclip.OffsetClipRgnRecord.play(reader, context);
        appendShadingSegment(context.getClipRegionPath(), context);
    }

    private static void processTry(EmfPlayRecord reader, EmfDeviceState context)
    {
        SelectClipPathRecord.play(reader, context);
        // This is the only handler that can skip the append: nothing is added when getSelectedClipPath yields
        // null after the parse step.
        if (context.getSelectedClipPath() == null)
            return;

        appendShadingSegment(context.getClipRegionPath(), context);
    }
}
