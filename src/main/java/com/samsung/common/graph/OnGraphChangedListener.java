/*
 * Callback receiving the graph and a range when dates move or the range changes.
 */
package com.samsung.common.graph;

public interface OnGraphChangedListener {
    public void onDateMoveClick(Graph graph, int range);

    public void onDateRangeChanged(Graph graph, int range);
}
