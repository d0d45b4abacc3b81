/*
 * Stores geometry and data through setters and draws everything in onDraw. setGeometry and setData
 * must both run before the view is first drawn, since onDraw iterates segments and divides by max
 * directly. Each segment is a filled wedge that continues where the previous one ended.
 */
package com.garvelix.androidtoolbox.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * Pie of ChartSegment slices, drawn clockwise from the top inside the geometry less the gaps.
 */
public class PieChartView extends View {
  private int width, height, gapLeft, gapTop, gapRight, gapBottom;
  private List segments;
  private int max;

  public PieChartView(Context context) {
    super(context);
  }

  public void setGeometry(int width, int height, int gapLeft, int gapTop, int gapRight, int gapBottom) {
    this.width = width;
    this.height = height;
    this.gapLeft = gapLeft;
    this.gapTop = gapTop;
    this.gapRight = gapRight;
    this.gapBottom = gapBottom;
  }

  /** segments holds ChartSegment values; each takes value / max of the circle. */
  public void setData(List segments, int max) {
    this.segments = segments;
    this.max = max;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // For example, a 200 by 200 geometry with all gaps 10 gives an oval from (10, 10) to (190,
    // 190), a 180-pixel circle.
    RectF oval = new RectF(gapLeft, gapTop, width - gapRight, height - gapBottom);
    // drawArc measures angles clockwise from 3 o'clock, so -90 starts the first wedge at 12
    // o'clock.
    float start = -90;
    for (int i = 0; i < segments.size(); i++) {
      ChartSegment segment = (ChartSegment) segments.get(i);
      // Value 25 with max 100 sweeps 90 degrees; segments summing below max leave the rest of the
      // circle undrawn.
      float sweep = segment.value * 360f / max;
      paint.setColor(segment.color);
      // useCenter true closes each arc back to the center, so wedges are filled pie slices rather
      // than rings.
      canvas.drawArc(oval, start, sweep, true, paint);
      start += sweep;
    }
  }
}
