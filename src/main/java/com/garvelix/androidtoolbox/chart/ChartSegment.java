/*
 * Mutable slice data read by PieChartView.onDraw: value sets the sweep angle and color the paint.
 */
package com.garvelix.androidtoolbox.chart;

/**
 * One slice of a PieChartView.
 */
public class ChartSegment {
  public int value;
  public String label;
  public int color;
}
