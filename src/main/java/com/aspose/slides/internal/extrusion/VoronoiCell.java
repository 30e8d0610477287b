/*
 * Groups edges, keyed and sorted by edge key, whose end points it moves together as one shared
 * point. relax pulls that point to the mean of the current ends and may push it outward along the
 * mean direction, while assignTarget sets it directly. Edge.setCell calls addEdge and removeEdge
 * to keep membership in step with each edge's cell.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;

class VoronoiCell {

    private Vector2 centroid;

    public final Vector2 getCentroid() {
        return centroid.deepClone();
    }

    public final void setCentroid(Vector2 value) {
        centroid = value.deepClone();
    }

    private Vector3 position;

    public final Vector3 getPosition() {
        return position.deepClone();
    }

    public final void setPosition(Vector3 value) {
        position = value.deepClone();
    }

    private Vector2 target;

    public final Vector2 getTarget() {
        return target.deepClone();
    }

    public final void setTarget(Vector2 value) {
        target = value.deepClone();
    }

    private boolean changed;

    public final boolean isChanged() {
        return changed;
    }

    public final void setChanged(boolean value) {
        changed = value;
    }

    private SortedList<Long, Edge> edges;

    public VoronoiCell() {
        centroid = new Vector2();
        position = new Vector3();
        target = new Vector2();

        edges = new SortedList<Long, Edge>();
    }

    public final void relax() {
        // With zero or one edge there is nothing to average against, so the ends are left
        // unchanged.
        if (edges.size() < 2) {
            return;
        }
        Vector2 vector = new Vector2();
        for (KeyValuePair<Long, Edge> kv1 : edges) {
            Edge a = kv1.getValue();
            Vector2.add(vector, a.getEnd()).copyTo(vector);
        }
        // vector now holds the mean end point; for example, ends (1,0) and (1,1) give (1,0.5).
        Vector2.divide(vector, (float) edges.size()).copyTo(vector);
        // the shared end point is only pushed out when no two edges point in opposite directions
        boolean flag = true;
        for (KeyValuePair<Long, Edge> kv : edges) {
            Edge a = kv.getValue();
            for (KeyValuePair<Long, Edge> kv2 : edges) {
                Edge b = kv2.getValue();
                if (a != b && (Vector2.dot(a.getDirection().deepClone(), b.getDirection().deepClone()) < 0.0)) {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                break;
            }
        }
        if (flag) {
            // num averages how much each edge's length exceeds the distance from its start to the
            // mean point. Edges (0,0)→(1,0) and (0,1)→(1,1) give mean (1,0.5), distances of about
            // 1.118 and lengths of 1, so num is about −0.118 and no push happens.
            float num = 0f;
            for (KeyValuePair<Long, Edge> kv : edges) {
                Edge b = kv.getValue();
                num = num + ((b.length() - Vector2.subtract(vector, b.getStart()).length()));
            }
            num /= (float) edges.size();
            if (num > 0.0) {
                Vector2 zero = new Vector2();
                for (KeyValuePair<Long, Edge> kv : edges) {
                    Edge b = kv.getValue();
                    Vector2.add(zero, b.getDirection()).copyTo(zero);
                }
                zero.normalize().copyTo(zero);
                // Moves the mean point by num along the normalized sum of the edge directions.
                Vector2.add(vector, Vector2.scale(zero, num)).copyTo(vector);
            }
        }
        // Every edge, pushed or not, ends at the same point afterwards.
        for (KeyValuePair<Long, Edge> kv : edges) {
            Edge a = kv.getValue();
            a.setEnd(vector.deepClone());
        }
    }

    public final void assignTarget(Vector2 t) {
        for (KeyValuePair<Long, Edge> kv : edges) {
            Edge a = kv.getValue();
            a.setEnd(t.deepClone());
        }
    }

    public final void addEdge(Edge edge) {
        // set_Item replaces any edge already stored under the same key.
        edges.set_Item(edge.getKey(), edge);
    }

    public final void adoptEdgesFrom(VoronoiCell neighbour) {
        // Iterates over a copy because each setCell removes the edge from the neighbour's list
        // during the loop.
        for (KeyValuePair<Long, Edge> kv : new SortedList<Long, Edge>(neighbour.edges)) {
            Edge a = kv.getValue();
            a.setCell(this);
        }
    }

    public final boolean hasEdges() {
        return (edges.size() > 0);
    }

    public final Edge medianEdge() {
        if (edges.size() == 0) {
            return null;
        }
        // Values are ordered by key, so four edges give index 2, the third-smallest key, and a
        // single edge gives index 0.
        return edges.getValues().get_Item(edges.size() / 2);
    }

    public final void removeEdge(Edge edge) {
        edges.removeItemByKey(edge.getKey());
    }

}
