/*
 * Collects text runs in one list and gives each the next IOrderer number as it is added. addRun
 * records the rise and the clip-region and type3 flags, while drawText records the angle and
 * flips. Both build the TextRun from bounds.copy() and the path or clip they are given.
 */
package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.codepage.ExtLstHolder;
import com.aspose.slides.internal.codepage.TextRun;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

public class TextRunCollector implements TextRunSink {
    /**
     * Created once in the constructor; getRuns hands out this live list, and clear empties it in
     * place.
     */
    private List<TextRun> runs;
    private final IOrderer orderer;

    public TextRunCollector(IOrderer orderer) {
        if (orderer == null) {
            throw new ArgumentNullException("IOrderer instance can not be null.");
        } else {
            this.orderer = orderer;
            this.setRuns(new List<TextRun>());
        }
    }

    private void setRuns(List<TextRun> value) {
        runs = value;
    }

    @Override
    public final List<TextRun> getRuns() {
        return runs;
    }

    @Override
    public final void addRun(String text, RasterImage image, RectangleF bounds, float rise, ExtLstHolder path, boolean clipRegion, boolean type3) {
        // The number is taken before bounds.copy() runs, so a failing copy still uses it up; in
        // drawText, Java's left-to-right argument order runs copy() first.
        int order = orderer.nextOrder();
        TextRun run = new TextRun(text, image, bounds.copy(), order, path);
        run.setRise(rise);
        run.setClipRegion(clipRegion);
        run.setType3(type3);
        this.getRuns().addItem(run);
    }

    @Override
    public final void clear() {
        getRuns().clear();
    }

    @Override
    public final void drawText(String text, RasterImage image, RectangleF bounds, float angle, ExtLstHolder clip, boolean flipX, boolean flipY) {
        TextRun run = new TextRun(text, image, bounds.copy(), orderer.nextOrder(), clip);
        run.setAngle(angle);
        run.setFlipX(flipX);
        run.setFlipY(flipY);
        this.getRuns().addItem(run);
    }
}
