package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.geometry.AngleUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class AffineMatrix {
    /**
     * Indexed by state, gives the class after a quarter turn. The translation bit is kept, 0 and 2
     * become 4, 4 becomes 2, and 6 and 7 stay general. Example: state 3 maps to 5.
     */
    private static final int[] stateTransitions = {4, 5, 4, 5, 2, 3, 6, 7};
    /**
     * Bit set read by every transform switch: 1 means m02/m12 hold a translation, 4 means m01 or
     * m10 is non-zero, and 2 means the diagonal is not 1,1 (or, with 4 set, not 0,0). States 4 and
     * 5 therefore have a zero diagonal. Some paths leave a general state on a simpler matrix,
     * which the full formulas still handle; a state must never claim less than is present.
     */
    private int state;
    /**
     * Either -1 or a copy of a translation-only state (0 or 1). translate() adjusts it only when
     * it isn't -1.
     */
    private int cachedFlags;
    private float m11;
    private float m00;
    private float m10;
    private float m01;
    private float m02;
    private float m12;

    /**
     * state and cachedFlags stay 0, which matches identity.
     */
    public AffineMatrix() {
        m00 = m11 = 1.0f;
    }

    /**
     * Elements come in column order: (m00, m10) is the image of the x axis, and (m02, m12) is the
     * translation.
     */
    public AffineMatrix(float m00, float m10, float m01, float m11, float m02, float m12) {
        this.m00 = m00;
        this.m10 = m10;
        this.m01 = m01;
        this.m11 = m11;
        this.m02 = m02;
        this.m12 = m12;
        updateState();
    }

    private void preRotate270() {
        float flt = m00;
        m00 = m10;
        m10 = -flt;
        flt = m01;
        m01 = m11;
        m11 = -flt;
        flt = m02;
        m02 = m12;
        m12 = -flt;
        updateState();
    }

    /**
     * Reclassifies from the elements alone. Only states 0 and 1 get a matching cachedFlags value.
     */
    private void updateState() {
        if (m01 == 0.0f && m10 == 0.0f) {
            if (m00 == 1.0f && m11 == 1.0f) {
                state = (m02 != 0.0f || m12 != 0.0f) ? 1 : 0;
                cachedFlags = state;
            } else {
                state = (m02 != 0.0f || m12 != 0.0f) ? 3 : 2;
                cachedFlags = -1;
            }
        } else {
            state = (m00 != 0.0f || m11 != 0.0f) ? ((m02 != 0.0f || m12 != 0.0f) ? 7 : 6) : ((m02 != 0.0f || m12 != 0.0f) ? 5 : 4);
            cachedFlags = -1;
        }
    }

    private static void throwInvalidState() {
        throw new com.aspose.slides.exceptions.Exception("missing case in transform state switch");
    }

    /**
     * Only the six elements are compared, not state. Being float ==, an element holding NaN never
     * matches.
     */
    public static boolean matrixEquals(AffineMatrix a, AffineMatrix b) {
        if (ObjectComparer.referenceEquals(a, b)) {
            return true;
        }
        if (ObjectComparer.referenceEquals(null, a)) {
            return false;
        }
        if (ObjectComparer.referenceEquals(null, b)) {
            return false;
        }
        return (a.m00 == b.m00
                && a.m10 == b.m10
                && a.m01 == b.m01
                && a.m11 == b.m11
                && a.m02 == b.m02
                && a.m12 == b.m12);
    }

    private void rotate90() {
        float flt = m00;
        m00 = m01;
        m01 = -flt;
        flt = m10;
        m10 = m11;
        m11 = -flt;
        // A quarter turn of a shear-only matrix can land exactly on a 1,1 diagonal, and the scale
        // bit is then dropped. Example: m01 = 1, m10 = -1 (state 4) becomes identity, state 0.
        int state = stateTransitions[this.state];
        if ((state & 6) == 2 && m00 == 1.0f && m11 == 1.0f)
            state -= 2;
        this.state = state;
        cachedFlags = -1;
    }

    private void rotate180() {
        m00 = -m00;
        m11 = -m11;
        int state = this.state;
        // With a shear present, the off-diagonal flips too and the state stays. Otherwise only the
        // diagonal exists, and its bit is recomputed: -1,-1 flips to 1,1 and clears it.
        if ((state & 4) != 0) {
            m01 = -m01;
            m10 = -m10;
        } else {
            this.state = (m00 == 1.0f && m11 == 1.0f)
                    ? (state & ~2)
                    : (state | 2);
        }
        cachedFlags = -1;
    }

    private void rotate270() {
        float flt = m00;
        m00 = -m01;
        m01 = flt;
        flt = m10;
        m10 = -m11;
        m11 = flt;
        int state = stateTransitions[this.state];
        if ((state & 6) == 2 && m00 == 1.0f && m11 == 1.0f)
            state -= 2;
        this.state = state;
        cachedFlags = -1;
    }

    /**
     * Left-multiplies by a quarter turn: the output rows, translation included, swap with one
     * negated. The state is then recomputed.
     */
    private void preRotate90() {
        float flt = m00;
        m00 = -m10;
        m10 = flt;
        flt = m01;
        m01 = -m11;
        m11 = flt;
        flt = m02;
        m02 = -m12;
        m12 = flt;
        updateState();
    }

    private void preRotate180() {
        m00 = -m00;
        m01 = -m01;
        m10 = -m10;
        m11 = -m11;
        m02 = -m02;
        m12 = -m12;
        updateState();
    }

    /** A copy of this matrix, taken to save the current state. */
    public final AffineMatrix getElements2() {
        return copy();
    }

    /**
     * Rotates by angle degrees about the given point. Order 0 applies the rotation before the
     * existing transform, any other order after it.
     */
    public final void rotateAt(float angle, PointF2 center, int order) {
        if (order == 0) {
            translatePrepend(center.getX(), center.getY(), 0);
            rotatePrepend(angle, 0);
            translatePrepend(-center.getX(), -center.getY(), 0);
        } else {
            translatePrepend(-center.getX(), -center.getY(), order);
            rotatePrepend(angle, order);
            translatePrepend(center.getX(), center.getY(), order);
        }
    }

    public final float[] getElements() {
        return new float[]{m00, m10, m01, m11, m02, m12};
    }

    public final float getM00() {
        return m00;
    }

    public final float getM10() {
        return m10;
    }

    public final float getM01() {
        return m01;
    }

    public final float getM11() {
        return m11;
    }

    public final float getM02() {
        return m02;
    }

    public final float getM12() {
        return m12;
    }

    /**
     * Returns a new point, and state picks the shortest formula. Example: m00=2, m11=3, m02=5,
     * m12=7 (state 3) maps (1,1) to (7,10).
     */
    public final PointF2 transformPoint(PointF2 pt) {
        PointF2 result = new PointF2(pt.getX(), pt.getY());
        int state = this.state;
        float x = result.getX(), y = result.getY();
        switch (state) {
            case 0:
                break;
            case 1:
                result = new PointF2(x + m02, y + m12);
                break;
            case 2:
                result = new PointF2(x * m00, y * m11);
                break;
            case 3:
                result = new PointF2(x * m00 + m02, y * m11 + m12);
                break;
            case 4:
                result = new PointF2(y * m01, x * m10);
                break;
            case 5:
                result = new PointF2(y * m01 + m02, x * m10 + m12);
                break;
            case 6:
                result = new PointF2(x * m00 + y * m01, x * m10 + y * m11);
                break;
            case 7:
                result = new PointF2(x * m00 + y * m01 + m02, x * m10 + y * m11 + m12);
                break;
            default:
                throwInvalidState();
                break;
        }
        return result;
    }

    /**
     * Only two opposite corners are mapped, and the result spans them. Example: scale(-1,1) on
     * (1,2,3,4) maps the corners to (-1,2) and (-4,6), giving (-4,2,3,4).
     */
    public final RectangleF transformRect(RectangleF rect) {
        PointF2 point1 = transformPoint(new PointF2(rect.getX(), rect.getY())).toPointF2();
        PointF2 point2 = transformPoint(new PointF2(rect.getRight(), rect.getBottom())).toPointF2();
        float x = MathUtil.min(point1.getX(), point2.getX());
        float y = MathUtil.min(point1.getY(), point2.getY());
        return new RectangleF(x, y, MathUtil.max(point1.getX(), point2.getX()) - x,
                MathUtil.max(point1.getY(), point2.getY()) - y);
    }

    /**
     * The smallest rectangle holding all four corners of rect after this transform, so a rotated
     * rectangle is fully covered. Example: rotating (0,0,2,1) by 90 degrees gives (-1,0,1,2).
     */
    public final RectangleF forBounds(RectangleF rect) {
        PointF2[] corners = new PointF2[] {
            new PointF2(rect.getX(), rect.getY()), new PointF2(rect.getRight(), rect.getY()),
            new PointF2(rect.getRight(), rect.getBottom()), new PointF2(rect.getX(), rect.getBottom())
        };
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (PointF2 corner : corners) {
            PointF2 p = transformPoint(corner).toPointF2();
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }

    /** Same as {@link #transformRect(RectangleF)}. */
    public final RectangleF transform(RectangleF rect) {
        return transformRect(rect);
    }

    public final void rotate(float angle) {
        if (angle == 0.0f) {
            return;
        }
        // Exact quarter and half turns only permute and negate entries, so no rounding enters. Any
        // other value, 360 and 450 included, takes the sine/cosine path.
        if ((angle == 90.0f) || (angle == -270.0f)) {
            rotate90();
        } else {
            if ((angle == -90.0f) || (angle == 270.0f)) {
                rotate270();
            } else {
                if ((angle == 180.0f) || (angle == -180.0f)) {
                    rotate180();
                } else {
                    double radians = AngleUtil.toRadians(angle);
                    double sine = MathUtil.sin(radians);
                    double cosine = MathUtil.cos(radians);
                    // A cosine of exactly 1.0 counts as no rotation and leaves the state
                    // untouched.
                    if (cosine != 1.0) {
                        float flt1 = m00;
                        float flt2 = m01;
                        // Post-multiplies, so points are rotated before the existing transform.
                        m00 = (float) (cosine * flt1 + sine * flt2);
                        m01 = (float) (-sine * flt1 + cosine * flt2);
                        flt1 = m10;
                        flt2 = m11;
                        m10 = (float) (cosine * flt1 + sine * flt2);
                        m11 = (float) (-sine * flt1 + cosine * flt2);
                        updateState();
                    }
                }
            }
        }
    }

    /**
     * Scales the input coordinates, so points are scaled before the existing transform: x' =
     * (x*sx)*m00 + (y*sy)*m01 + m02.
     */
    public final void scale(float x, float y) {
        // the diagonal is only scaled in place when a scale component is already present
        if ((state & 2) != 0) {
            m00 *= x;
            m11 *= y;
        }
        switch (state) {
            case 0:
            case 1:
                // The diagonal was 1,1 in these states, so assigning equals multiplying.
                m00 = x;
                m11 = y;
                if (x == 1.0f && y == 1.0f)
                    break;
                state = state | 2;
                cachedFlags = -1;
                break;
            case 2:
            case 3:
                if (m00 == 1.0f && m11 == 1.0f) {
                    state = (state & 1);
                    cachedFlags = (state == 0) ? 0 : 1;
                } else {
                    cachedFlags = -1;
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                // Only the off-diagonal still needs scaling here. Zero factors can wipe the shear,
                // and the state then drops. Example: state 5 with x = y = 0 and a 0,0 diagonal
                // becomes state 3.
                m01 *= y;
                m10 *= x;
                if (m01 == 0.0f && m10 == 0.0f) {
                    int state = this.state & 1;
                    if (m00 == 1.0f && m11 == 1.0f) {
                        cachedFlags = (state == 0) ? 0 : 1;
                    } else {
                        cachedFlags = -1;
                        state |= 2;
                    }
                    this.state = state;
                }
                break;
            default:
                throwInvalidState();
                break;
        }
    }

    /**
     * Any order other than 0 scales after the existing transform, multiplying whole output rows,
     * translation included.
     */
    public final void scalePrepend(float x, float y, int order) {
        if (order == 0) {
            scale(x, y);
            return;
        }
        // These states have a 1,1 diagonal, so they gain the scale bit before being scaled.
        if ((state == 1) || (state == 0)) {
            state |= 2;
        }
        // Shear-only states have a zero diagonal, which is left alone.
        if ((state & 4) != 0) {
            m01 *= x;
            m10 *= y;
            if ((state & 2) != 0) {
                m00 *= x;
                m11 *= y;
            }
        } else {
            m00 *= x;
            m11 *= y;
        }
        if ((state & 1) != 0) {
            m02 *= x;
            m12 *= y;
        }
        cachedFlags = -1;
    }

    /** Order 0 scales before the existing transform, any other order after it. */
    public final void scale(float x, float y, int order) {
        scalePrepend(x, y, order);
    }

    /** Order 0 applies var before the existing transform, any other order after it. */
    public final void multiply(AffineMatrix var, int order) {
        multiplyPrepend(var, order);
    }

    public final void rotatePrepend(float angle, int order) {
        if (angle == 0.0f) {
            return;
        }
        if (order == 0) {
            rotate(angle);
            return;
        }

        if ((angle == 90.0f) || (angle == -270.0f)) {
            preRotate90();
        } else {
            if ((angle == -90.0f) || (angle == 270.0f)) {
                preRotate270();
            } else {
                if ((angle == 180.0f) || (angle == -180.0f)) {
                    preRotate180();
                } else {
                    double radians = AngleUtil.toRadians(angle);
                    double sine = MathUtil.sin(radians);
                    double cosine = MathUtil.cos(radians);
                    if (cosine != 1.0) {
                        float flt1 = m00;
                        float flt2 = m10;
                        // Left-multiplies, so the translation is rotated too.
                        m00 = (float) (cosine * flt1 - sine * flt2);
                        m10 = (float) (sine * flt1 + cosine * flt2);
                        flt1 = m01;
                        flt2 = m11;
                        m01 = (float) (cosine * flt1 - sine * flt2);
                        m11 = (float) (sine * flt1 + cosine * flt2);
                        flt1 = m02;
                        flt2 = m12;
                        m02 = (float) (cosine * flt1 - sine * flt2);
                        m12 = (float) (sine * flt1 + cosine * flt2);
                        updateState();
                    }
                }
            }
        }
    }

    /**
     * Each call acts on the input side, so points move by -center, rotate, then move back.
     * Reordering the calls rotates about a different point.
     */
    public final void rotateAround(float angle, PointF2 center) {
        translate(center.getX(), center.getY());
        rotate(angle);
        translate(-center.getX(), -center.getY());
    }

    public final void rotateAroundPrepend(float angle, PointF2 center, int order) {
        if (order == 0) {
            rotateAround(angle, center.toPointF2());
            return;
        }
        // Prepended steps apply after the existing transform in call order, hence the negated
        // center comes first.
        float x0 = -center.getX(), y0 = -center.getY();
        translatePrepend(x0, y0, 1);
        rotatePrepend(angle, 1);
        translatePrepend(-x0, -y0, 1);
    }

    /**
     * Computes this × var, so var acts on points first and the old matrix second. That is why a
     * translation-only var can go through translate().
     */
    public final void multiply(AffineMatrix var) {
        int stateThis = state;
        int stateOther = var.state;
        if (stateThis == 0) {
            if ((stateOther & 6) != 0) {
                m00 = var.m00;
                m11 = var.m11;
            }
            if ((stateOther & 4) != 0) {
                m10 = var.m10;
                m01 = var.m01;
            }
            if ((stateOther & 1) != 0) {
                m02 = var.m02;
                m12 = var.m12;
            }
            state = stateOther;
            cachedFlags = var.cachedFlags;
            return;
        }
        if (stateOther == 0)
            return;

        if (stateOther == 1) {
            translate(var.m02, var.m12);
            return;
        } else if (stateOther == 2) {
            scale(var.m00, var.m11);
            return;
        } else if (stateOther == 4) {
            switch (stateThis) {
                case 1: {
                    m00 = 0.0f;
                    m01 = var.m01;
                    m10 = var.m10;
                    m11 = 0.0f;
                    state = 5;
                    cachedFlags = -1;
                    return;
                }
                case 2:
                case 3: {
                    m01 = m00 * var.m01;
                    m00 = 0.0f;
                    m10 = m11 * var.m10;
                    m11 = 0.0f;
                    state = stateThis ^ 6;
                    cachedFlags = -1;
                    return;
                }
                case 4:
                case 5: {
                    m00 = m01 * var.m10;
                    m01 = 0.0f;
                    m11 = m10 * var.m01;
                    m10 = 0.0f;
                    state = stateThis ^ 6;
                    cachedFlags = -1;
                    return;
                }
                case 6:
                case 7: {
                    float flt = var.m10, f = var.m01;
                    float g = m00;
                    m00 = m01 * flt;
                    m01 = g * f;
                    g = m10;
                    m10 = m11 * flt;
                    m11 = g * f;
                    cachedFlags = -1;
                    return;
                }
                default:
                    break;
            }
        }

        // Reached only for var in state 3, 5, 6 or 7. Cases 2 to 5 fall through to updateState;
        // cases 1, 6 and 7 set the state themselves.
        float f00 = var.m00, f01 = var.m01, f02 = var.m02;
        float f10 = var.m10, f11 = var.m11, f12 = var.m12;
        switch (stateThis) {
            case 1: {
                m00 = f00;
                m01 = f01;
                m02 += f02;
                m10 = f10;
                m11 = f11;
                m12 += f12;
                state = stateOther | 1;
                cachedFlags = -1;
                return;
            }
            case 2:
            case 3: {
                float flt = m00;
                m00 = f00 * flt;
                m01 = f01 * flt;
                m02 += f02 * flt;
                flt = m11;
                m10 = f10 * flt;
                m11 = f11 * flt;
                m12 += f12 * flt;
                break;
            }
            case 4:
            case 5: {
                float flt = m01;
                m00 = f10 * flt;
                m01 = f11 * flt;
                m02 += f12 * flt;
                flt = m10;
                m10 = f00 * flt;
                m11 = f01 * flt;
                m12 += f02 * flt;
                break;
            }
            case 6:
            case 7: {
                // State 7 already covers everything, and state 6 only needs var's translation bit.
                // The general state is kept even if the product is simpler.
                if (stateThis == 6) {
                    state = stateThis | stateOther;
                }
                float flt = m00, g = m01;
                m00 = f00 * flt + f10 * g;
                m01 = f01 * flt + f11 * g;
                m02 = m02 + flt * f02 + g * f12;
                flt = m10;
                g = m11;
                m10 = f00 * flt + f10 * g;
                m11 = f01 * flt + f11 * g;
                m12 = m12 + f02 * flt + f12 * g;
                cachedFlags = -1;
                return;
            }
            default:
                throwInvalidState();
                break;
        }
        updateState();
    }

    /**
     * A non-zero order computes var × this: the existing transform runs first, then var.
     */
    public final void multiplyPrepend(AffineMatrix var, int order) {
        if (order == 0) {
            multiply(var);
            return;
        }
        int stateThis = state;
        int stateOther = var.state;
        if (stateOther == 0) {
            return;
        }

        // Even states hold a zero translation, so assigning equals adding.
        if (stateOther == 1) {
            switch (stateThis) {
                case 0:
                case 2:
                case 4:
                case 6:
                    m02 = var.m02;
                    m12 = var.m12;
                    state = stateThis | 1;
                    cachedFlags |= 1;
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                    m02 += var.m02;
                    m12 += var.m12;
                    break;
            }
            return;
        } else if (stateOther == 2) {
            if ((stateThis == 1) || (stateThis == 0)) {
                state = stateThis | 2;
            }
            float x = var.m00, y = var.m11;
            if ((stateThis & 4) != 0) {
                m01 *= x;
                m10 *= y;
                if ((stateThis & 2) != 0) {
                    m00 *= x;
                    m11 *= y;
                }
            } else {
                m00 *= x;
                m11 *= y;
            }
            if ((stateThis & 1) != 0) {
                m02 *= x;
                m12 *= y;
            }
            cachedFlags = -1;
            return;
        } else if (stateOther == 4) {
            // A shear-only var swaps the output rows and scales them. States 4/5 end as 2/3,
            // states 0 to 3 gain the shear bit (3→7), and 6/7 keep theirs.
            if ((stateThis == 5) || (stateThis == 4)) {
                stateThis |= 2;
                state = stateThis ^ 4;
            }
            if ((stateThis == 1) || (stateThis == 0)
                    || (stateThis == 3) || (stateThis == 2)) {
                state = stateThis ^ 4;
            }

            float y = var.m01, x = var.m10;
            float g = m00;
            m00 = m10 * y;
            m10 = g * x;
            g = m01;
            m01 = m11 * y;
            m11 = g * x;
            g = m02;
            m02 = m12 * y;
            m12 = g * x;
            cachedFlags = -1;
            return;
        }


        float f00 = var.m00, f01 = var.m01, f02 = var.m02;
        float f10 = var.m10, f11 = var.m11, f12 = var.m12;

        // var's linear part also acts on this matrix's translation, and then var's own is added.
        // Example: this translates by (2,0), and var scales x by 3 and moves by (1,0), giving m02
        // = 1 + 2*3 = 7.
        if ((stateThis & 1) != 0) {
            float flt = m02;
            float g = m12;
            f02 = f02 + flt * f00 + g * f01;
            f12 = f12 + flt * f10 + g * f11;
        }
        switch (stateThis) {
            case 0:
            case 1:
                m02 = f02;
                m12 = f12;
                m00 = f00;
                m10 = f10;
                m01 = f01;
                m11 = f11;
                state = stateThis | stateOther;
                cachedFlags = -1;
                break;
            case 2:
            case 3: {
                m02 = f02;
                m12 = f12;
                float flt = m00;
                m00 = f00 * flt;
                m10 = flt * f10;
                flt = m11;
                m01 = f01 * flt;
                m11 = flt * f11;
                updateState();
                break;
            }
            case 4:
            case 5: {
                m02 = f02;
                m12 = f12;
                float flt = m10;
                m00 = f01 * flt;
                m10 = f11 * flt;
                flt = m01;
                m01 = f00 * flt;
                m11 = f10 * flt;
                updateState();
                break;
            }
            case 6:
            case 7: {
                m02 = f02;
                m12 = f12;
                float flt = m00;
                float g = m10;
                m00 = flt * f00 + g * f01;
                m10 = flt * f10 + g * f11;
                flt = m01;
                g = m11;
                m01 = f00 * flt + f01 * g;
                m11 = flt * f10 + g * f11;
                updateState();
                break;
            }
            default:
                throwInvalidState();
                updateState();
                break;
        }
    }

    public final void transformPoints(PointF2[] pts) {
        transformPointsRange(pts, 0, pts.length);
    }

    /**
     * Entries are replaced with new points, and the state is read once. The loop stops at the
     * array end, so an oversized count is clipped, while a negative first fails on the array
     * access.
     */
    public final void transformPointsRange(PointF2[] pts, int first, int count) {
        int state = this.state;
        for (int i = first, limit = first + count; i < limit && i < pts.length; ++i) {
            float x = pts[i].getX(), y = pts[i].getY();
            switch (state) {
                case 0:
                    break;
                case 1:
                    pts[i] = new PointF2(x + m02, y + m12);
                    break;
                case 2:
                    pts[i] = new PointF2(x * m00, y * m11);
                    break;
                case 3:
                    pts[i] = new PointF2(x * m00 + m02, y * m11 + m12);
                    break;
                case 4:
                    pts[i] = new PointF2(y * m01, x * m10);
                    break;
                case 5:
                    pts[i] = new PointF2(y * m01 + m02, x * m10 + m12);
                    break;
                case 6:
                    pts[i] = new PointF2(x * m00 + y * m01, x * m10 + y * m11);
                    break;
                case 7:
                    pts[i] = new PointF2(x * m00 + y * m01 + m02, x * m10 + y * m11 + m12);
                    break;
                default:
                    throwInvalidState();
                    break;
            }
        }
    }

    /**
     * Checks the elements rather than state, so a state that overstates its content doesn't
     * matter.
     */
    public final boolean isIdentity() {
        return (m00 == 1.0f && m10 == 0.0f
                && m01 == 0.0f && m11 == 1.0f
                && m02 == 0.0f && m12 == 0.0f);
    }

    @Override
    public boolean equals(Object obj) {
        AffineMatrix mtx = TypeChecker.tryCast(obj, AffineMatrix.class);
        if (mtx == null) {
            return false;
        }
        return matrixEquals(this, mtx);
    }

    public final AffineMatrix deepClone() {
        return copy();
    }

    /** Takes over the six elements of value. */
    public final void setMatrix(AffineMatrix value) {
        m00 = value.m00;
        m10 = value.m10;
        m01 = value.m01;
        m11 = value.m11;
        m02 = value.m02;
        m12 = value.m12;
        updateState();
    }

    /** The x scale (the first diagonal element). */
    public final float getScaleX() {
        return m00;
    }

    /** The y scale (the second diagonal element). */
    public final float getScaleY() {
        return m11;
    }

    /** Replaces the matrix with its inverse; a singular matrix throws. */
    public final void invert() {
        double det = (double) m00 * m11 - (double) m01 * m10;
        if (det == 0 || Double.isNaN(det) || Double.isInfinite(det)) {
            throw new com.aspose.slides.exceptions.ArgumentException("The matrix is not invertible.");
        }
        double a = m11 / det;
        double b = -m10 / det;
        double c = -m01 / det;
        double d = m00 / det;
        double e = -(a * m02 + c * m12);
        double f = -(b * m02 + d * m12);
        m00 = (float) a;
        m10 = (float) b;
        m01 = (float) c;
        m11 = (float) d;
        m02 = (float) e;
        m12 = (float) f;
        updateState();
    }

    /**
     * State and cachedFlags are copied rather than recomputed, so the copy takes the same
     * branches.
     */
    public final AffineMatrix copy() {
        AffineMatrix m = new AffineMatrix();
        m.m00 = m00;
        m.m10 = m10;
        m.m01 = m01;
        m.m11 = m11;
        m.m02 = m02;
        m.m12 = m12;
        m.state = state;
        m.cachedFlags = cachedFlags;
        return m;
    }

    @Override
    public int hashCode() {
        long result = 0;
        result = 31L * result + FloatChecks.hash(m00);
        result = 31L * result + FloatChecks.hash(m01);
        result = 31L * result + FloatChecks.hash(m02);
        result = 31L * result + FloatChecks.hash(m10);
        result = 31L * result + FloatChecks.hash(m11);
        result = 31L * result + FloatChecks.hash(m12);
        // Folds the 64-bit accumulator into 32 bits by XOR of its halves.
        return (int) result ^ (int) (result >> 32);
    }

    /**
     * Moves points before the existing transform, so the offset passes through the linear part.
     * Example: a diagonal of 2,3 with offsets 1,1 adds (2,3) to the translation.
     */
    public final void translate(float offsetX, float offsetY) {
        switch (state) {
            case 0:
                m02 = offsetX;
                m12 = offsetY;
                if (offsetX != 0.0f || offsetY != 0.0f) {
                    state = 1;
                    cachedFlags = 1;
                }
                break;
            case 1:
                m02 += offsetX;
                m12 += offsetY;
                if (m02 == 0.0f && m12 == 0.0f) {
                    state = 0;
                    cachedFlags = 0;
                }
                break;
            case 2:
                m02 = offsetX * m00;
                m12 = offsetY * m11;
                if (m02 != 0.0f || m12 != 0.0f) {
                    state = 3;
                    cachedFlags |= 1;
                }
                break;
            case 3:
                m02 = offsetX * m00 + m02;
                m12 = offsetY * m11 + m12;
                if (m02 == 0.0f && m12 == 0.0f) {
                    state = 2;
                    // A translation that cancels to exactly zero drops the bit. -1 is left as is;
                    // any other value loses its translation bit.
                    if (cachedFlags != -1)
                        --cachedFlags;
                }
                break;
            case 4:
                // In shear-only states x' depends on y only, so offsetY feeds m02 and offsetX
                // feeds m12.
                m02 = offsetY * m01;
                m12 = offsetX * m10;
                if (m02 != 0.0f || m12 != 0.0f) {
                    state = 5;
                    cachedFlags |= 1;
                }
                break;
            case 5:
                m02 = offsetY * m01 + m02;
                m12 = offsetX * m10 + m12;
                if (m02 == 0.0f && m12 == 0.0f) {
                    state = 4;
                    if (cachedFlags != -1)
                        --cachedFlags;
                }
                break;
            case 6:
                m02 = m00 * offsetX + m01 * offsetY;
                m12 = offsetX * m10 + offsetY * m11;
                if (m02 != 0.0f || m12 != 0.0f) {
                    state = 7;
                    cachedFlags |= 1;
                }
                break;
            case 7:
                m02 = (m00 * offsetX) + (m01 * offsetY) + m02;
                m12 = (offsetX * m10) + (offsetY * m11) + m12;
                if (m02 == 0.0f && m12 == 0.0f) {
                    state = 6;
                    if (cachedFlags != -1)
                        --cachedFlags;
                }
                break;
            default:
                throwInvalidState();
                break;
        }
    }

    /**
     * A non-zero order adds the offset after the existing transform, bypassing the linear part.
     */
    public final void translatePrepend(float offsetX, float offsetY, int order) {
        if (order == 0) {
            translate(offsetX, offsetY);
            return;
        }
        switch (state) {
            case 0:
            case 2:
            case 4:
            case 6:
                // Even states hold a zero translation, so assigning equals adding.
                m02 = offsetX;
                m12 = offsetY;
                state = state | 1;
                cachedFlags |= 1;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                m02 += offsetX;
                m12 += offsetY;
                break;
        }
    }

    @Override
    public String toString() {
        return StringUtil.format("{0}, {1}, {2}, {3}, {4}, {5}",
                m00, m10, m01, m11, m02, m12);
    }

    /** Order 0 moves points before the existing transform, any other order after it. */
    public final void translate(float offsetX, float offsetY, int order) {
        translatePrepend(offsetX, offsetY, order);
    }

    /** The same transform as a new drawing matrix (the images of the x and y axes, then the offset). */
    public final com.aspose.slides.internal.drawing2d.Matrix cloneMatrix() {
        return new com.aspose.slides.internal.drawing2d.Matrix(m00, m10, m01, m11, m02, m12);
    }
}
