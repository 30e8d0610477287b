package com.aspose.slides.internal.model;

import java.util.ArrayList;
import java.util.List;

/** A dash pattern of its own: dash and space lengths in percent of the line width, in pairs. */
public class CustomDash extends LineDash {
    private final List<double[]> stops = new ArrayList<double[]>();

    /** Appends a dash of the given length followed by a space. */
    public void addStop(double dash, double space) {
        stops.add(new double[] {dash, space});
    }

    public int getStopCount() {
        return stops.size();
    }

    public double getDash(int index) {
        return stops.get(index)[0];
    }

    public double getSpace(int index) {
        return stops.get(index)[1];
    }
}
