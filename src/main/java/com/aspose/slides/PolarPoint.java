package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

class PolarPoint extends StructBase {
    double radius;
    float angle;

    public PolarPoint() {}

    public PolarPoint(double rho, float theta) {
        this.radius = rho;
        this.angle = theta;
    }

    private boolean isEqualTo(PolarPoint other)
    {
        return other.radius == this.radius && other.angle == this.angle;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dest) {
        copyTo((PolarPoint) dest);
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    // <summary>
    // Returns a copy of this <see cref="PolarPoint"/> struct.
    // </summary>
    // <returns>Copy of this PolarPoint</returns>
    public PolarPoint copy()
    {
        PolarPoint result;
        result = new PolarPoint();
        this.copyTo(result);
        return result;
    }

    // <summary>
    // Copies this struct into given PolarPoint.
    // </summary>
    // <param name="destination">PolarPoint to copy to</param>
    public void copyTo(PolarPoint destination)
    {
        destination.radius = this.radius;
        destination.angle = this.angle;
    }

    @Override
    public boolean equals(Object obj)
    {
        /* note: null results in false */
        if (ObjectComparer.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof PolarPoint)) {
            return false;
        }
        return isEqualTo((PolarPoint)obj);
    }
}
