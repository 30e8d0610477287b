package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElement;
import com.aspose.slides.internal.odf.ParamElement;

/** Parameters of a radial layout algorithm. */
class LayoutSettings extends LayoutStyle {
    public LayoutSettings(AlgorithmElement definition) {
        setDimension(2);
        setOrientation(2);

        // A later parameter of the same type overwrites an earlier one.
        for (ParamElement param : definition.getParams()) {
            if (param.getType() == 37)
                alongPath = "alongPath".equals(param.getValue());

            if (param.getType() == 45)
                startAngle = parseAngle(param.getValue(), 0.0) % 360;
            if (param.getType() == 43)
                sweepAngle = parseAngle(param.getValue(), 0.0);

            if (param.getType() == 47)
                transposed = "trans".equals(param.getValue());
            if (param.getType() == 12)
                fromNode = "fNode".equals(param.getValue());
            if (param.getType() == 54)
                setOrientation(parseOrientation(param.getValue()));

            if (param.getType() == 21)
                setDimension(parseDimension(param.getValue()));
        }
    }

    /** Flag indicating whether siblings should follow along the path geometry. */
    private boolean alongPath;

    /** Whether the "trans" value was given. */
    private boolean transposed;

    /** start angle of layout formation */
    private double startAngle;

    /** Delta angle of layout formation */
    private double sweepAngle = 360.0;

    /** Whether the first node is placed at the centre instead of on the arc. */
    private boolean fromNode;

    public boolean isAlongPath() {
        return alongPath;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    public boolean isFromNode() {
        return fromNode;
    }
}
