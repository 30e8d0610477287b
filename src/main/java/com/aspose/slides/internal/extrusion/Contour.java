/*
 * Holds one outline of a Figure as an ordered vertex list, along with its axis-aligned bounding
 * box, nesting depth, closed and reversed flags, and a list of child contours. Vertices are
 * appended with addVertex, then translate, removeDuplicates and subdivide reshape the list;
 * translate and removeDuplicates rebuild the bounding box that contains compares. orient relies on
 * depth having been set and reverses the vertex order for depth 1 or 2 when the winding sign does
 * not suit that depth. buildMesh writes this contour and then its children, recursively, into one
 * LineGeometry, one figure each.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

public final class Contour implements IGenericEnumerable<Vertex> {
    /**
     * Bounding box corners; computeBounds resets them to +infinity and -infinity before widening,
     * and the accessors pass values through copy() on the way in and out.
     */
    private Vector2 min = new Vector2();
    private Vector2 max = new Vector2();

    /**
     * Nesting level read by orient, where only 1 and 2 can trigger a reversal; the constructor
     * starts it at 0.
     */
    private int depth;

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    /**
     * Set by orient when it reverses the vertices; nothing in this class sets it back to false.
     */
    private boolean reversed;

    public final boolean isReversed() {
        return reversed;
    }

    private void setReversed(boolean value) {
        reversed = value;
    }

    /**
     * Chooses closeFigure over endFigure in emit and makes removeDuplicates repeat the first
     * vertex at the end.
     */
    private boolean closed;

    public final boolean isClosed() {
        return closed;
    }

    private void setClosed(boolean value) {
        closed = value;
    }

    public final void markClosed() {
        setClosed(true);
    }

    public final Vector2 getMin() {
        return min.copy();
    }

    private void setMin(Vector2 value) {
        min = value.copy();
    }

    public final Vector2 getMax() {
        return max.copy();
    }

    private void setMax(Vector2 value) {
        max = value.copy();
    }

    private List<Vertex> vertices = new List<Vertex>();

    /**
     * Nested contours; emit writes them after this contour, each followed by its own children.
     */
    private List<Contour> children = new List<Contour>();
    private Figure owner;

    public Contour(Figure owner) {
        this.owner = owner;
        setDepth(0);
        setClosed(false);
        setReversed(false);
    }

    /**
     * True only when this box lies strictly inside obj's box on both axes, so a shared edge gives
     * false; for example this (1,1)-(4,4) against obj (0,0)-(5,5) gives true, and the reverse call
     * gives false.
     */
    public final boolean contains(Contour obj) {
        return ((getMin().getX() > obj.getMin().getX()) && (getMin().getY() > obj.getMin().getY())
                && (getMax().getX() < obj.getMax().getX()) && (getMax().getY() < obj.getMax().getY()));
    }

    private void computeBounds() {
        setMin(new Vector2(Float.POSITIVE_INFINITY));
        setMax(new Vector2(Float.NEGATIVE_INFINITY));
        // With no vertices, min stays at +infinity and max at -infinity.
        if (vertices.size() == 0) {
            return;
        }

        Iterator<Vertex> iterator = vertices.iterator();
        try {
            while (iterator.hasNext()) {
                Vertex v = iterator.next();
                setMin(new Vector2(MathUtil.min(getMin().getX(), v.getX()), MathUtil.min(getMin().getY(), v.getY())));
                setMax(new Vector2(MathUtil.max(getMax().getX(), v.getX()), MathUtil.max(getMax().getY(), v.getY())));
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable; the other enumerator
            // loops in this class do the same.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final void orient() {
        // Only consecutive pairs are summed, so the edge back to the start counts only when the
        // last vertex repeats the first, as removeDuplicates arranges for closed contours; for
        // example (0,0),(1,0),(1,1),(0,1),(0,0) sums to -2, all from the (1,1)-(0,1) term
        // (0-1)*(1+1).
        float area = 0;

        // the sign of this shoelace sum gives the winding direction
        for (int i = 0; i < vertices.size() - 1; i++) {
            Vector2 pi = vertices.get_Item(i).getPosition().copy();
            Vector2 pj = vertices.get_Item(i + 1).getPosition().copy();
            area += ((pj.getX() - pi.getX()) * (pj.getY() + pi.getY()));
        }

        // Depth 1 keeps a negative sum and depth 2 a positive one, so the example square is left
        // as is at depth 1 and reversed at depth 2; any other depth is never reversed.
        if (
                ((getDepth() == 1) && (area > 0.0f))
                        || ((getDepth() == 2) && (area < 0.0f))
        ) {
            vertices.reverse();
            setReversed(true);
        }
    }

    public final void addVertex(Vertex vertex) {
        vertices.addItem(vertex);
    }

    public final void translate(Vector2 shift) {
        Iterator<Vertex> iterator = vertices.iterator();
        try {
            while (iterator.hasNext()) {
                Vertex v = iterator.next();
                // X is shifted while Y is mirrored around shift.y, so shift (10,20) takes (15,5)
                // to (5,15).
                v.setPosition(new Vector2(v.getPosition().getX() - shift.getX(), shift.getY() - v.getPosition().getY()));
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        computeBounds();
    }

    public final void removeDuplicates() {
        // A vertex closer than 1 unit to the one kept before it is dropped, and i steps back so
        // the next vertex is compared with that same kept vertex; for example (0,0),(0.5,0),(2,0)
        // becomes (0,0),(2,0).
        for (int i = 1; i < vertices.size(); i++) {
            if (
                    Vector2.subtract(
                            vertices.get_Item(i).getPosition(),
                            vertices.get_Item(i - 1).getPosition()
                    ).length() < 1.0f
            ) {
                vertices.removeAt(i);
                i = i - 1;
            }
        }

        // A closed contour must still hold at least one vertex here, because index 0 is read; the
        // closing copy is appended only when the last position differs from the first.
        if (isClosed()) {
            Vector2 pi = vertices.get_Item(0).getPosition().copy();
            Vector2 pj = vertices.get_Item(vertices.size() - 1).getPosition().copy();
            if (!(Geometry.pointsEqual(pi, pj))) {
                vertices.addItem(new Vertex(vertices.get_Item(0).getPosition().copy(), 1));
            }
        }

        computeBounds();
    }

    // where the segments before and after a vertex pair intersect,
    // the intersection replaces that pair
    public final void subdivide() {
        int count = 0;
        int vertexCount = 0;

        // The list must not be empty, since the first and last positions are read; a last vertex
        // equal to the first is left out of vertexCount, so the modulo wrap skips that duplicate.
        Vector2 pi = vertices.get_Item(0).getPosition().copy();
        Vector2 pj = vertices.get_Item(vertices.size() - 1).getPosition().copy();
        if (!(Geometry.pointsEqual(pi, pj))) {
            vertexCount = vertices.size();
        } else {
            vertexCount = vertices.size() - 1;
        }
        // Fewer than four distinct vertices cannot supply two segments separated by a third one,
        // so nothing is tested.
        if (vertexCount < 4) {
            return;
        }


        while (count < vertexCount) {
            Vector2 result = new Vector2();

            int index1 = count % vertexCount;
            int index2 = (count + 1) % vertexCount;
            int index3 = (count + 2) % vertexCount;

            // findIntersection gets this one-slot array as an out parameter, and the next
            // statement copies whatever slot 0 then holds into result.
            Vector2[] intr = new Vector2[]{result};
            boolean intersect = Geometry.findIntersection(
                    vertices.get_Item(index1).getPosition().copy(),
                    vertices.get_Item(index2).getPosition().copy(),
                    vertices.get_Item(index3).getPosition().copy(),
                    vertices.get_Item((count + 3) % vertexCount).getPosition().copy(),
                    intr);
            intr[0].copyTo(result);

            // On a crossing, the second vertex moves to the crossing point, the third is removed
            // and the loop bound shrinks; count still advances, so the next test starts one vertex
            // later.
            if (intersect) {
                vertices.get_Item(index2).setPosition(result.copy());
                vertices.removeAt(index3);
                vertexCount--;
            }

            count++;
        }
    }

    /**
     * Returns the live list, so callers that add to it change what emit writes.
     */
    public final List<Contour> getChildren() {
        return children;
    }

    public final Vertex getVertex(int index) {
        return vertices.get_Item(index);
    }

    public final void addChild(Contour overlap) {
        children.addItem(overlap);
    }

    private void emit(LineGeometry mesh) {
        // Adds one line per consecutive vertex pair; a single-vertex contour adds no lines but
        // still ends or closes a figure.
        for (int i = 0; i < vertices.size() - 1; i++) {
            mesh.addLine(
                    vertices.get_Item(i).getX(),
                    vertices.get_Item(i).getY(),
                    vertices.get_Item(i + 1).getX(),
                    vertices.get_Item(i + 1).getY()
            );
        }

        if (isClosed()) {
            mesh.closeFigure();
        } else {
            mesh.endFigure();
        }

        Iterator<Contour> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                Contour childOverlap = iterator.next();
                // Recursion places each child's figure after its parent's figure in the same
                // geometry.
                childOverlap.emit(mesh);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final LineGeometry buildMesh() {
        LineGeometry mesh = new LineGeometry();
        emit(mesh);
        return mesh;
    }

    public final Figure getOwner() {
        return owner;
    }

    public final int getVertexCount() {
        return vertices.size();
    }

    /**
     * Hands out the vertex list's own enumerator, so iteration follows the current order,
     * including any reversal made by orient.
     */
    @Override
    public final IGenericEnumerator<Vertex> iterator() {
        return vertices.iterator();
    }
}
