// Stand-in for MPAndroidChart's PieChart: a plain View that draws its data set's slices and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private Description description;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (data != null) {
            List<PieEntry> entries = data.getDataSet().getEntries();
            int[] colors = data.getDataSet().getColors();
            float total = 0;
            for (PieEntry e : entries) total += e.getValue();
            float size = Math.min(getWidth(), getHeight()) - 32 * density;
            if (total > 0 && size > 0) {
                float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
                RectF box = new RectF(left, top, left + size, top + size);
                float start = -90;
                for (int i = 0; i < entries.size(); i++) {
                    float sweep = 360 * entries.get(i).getValue() / total;
                    paint.setColor(colors[i % colors.length]);
                    // Slices are drawn as full wedges with no centre hole, slice labels or legend,
                    // while MPAndroidChart's PieChart draws a hole and a legend by default.
                    canvas.drawArc(box, start, sweep, true, paint);
                    start += sweep;
                }
            }
        }
        if (description != null && description.getText() != null) {
            paint.setColor(0xFF616161);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
    }
}
