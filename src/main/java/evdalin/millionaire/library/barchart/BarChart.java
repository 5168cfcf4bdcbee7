/*
 * Callers add bars one at a time. Each addBar appends to the list and asks for a redraw, and
 * onDraw lays out the whole list again from scratch. A single Paint is reused for every bar, with
 * only its colour changing.
 */
package evdalin.millionaire.library.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the added bars side by side, each rising from the bottom as high as its value in percent
 * of the view's height, in its own colour.
 */
public class BarChart extends View {

    private final List<BarChartModel> mBars = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addBar(BarChartModel barChartModel) {
        mBars.add(barChartModel);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no bars nothing is drawn; otherwise the width split below would divide by a size of
        // zero.
        if (mBars.isEmpty()) {
            return;
        }

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float chartHeight = bottom - top;
        // The width inside the padding is shared evenly: 300 px across 3 bars gives 100 px each,
        // so bar 1 spans 100 to 200.
        float barWidth = (float) (getWidth() - getPaddingRight() - left) / mBars.size();

        for (int i = 0; i < mBars.size(); i++) {
            BarChartModel bar = mBars.get(i);
            mPaint.setColor(bar.getBarColor());
            // With a chart height of 200 px and a value of 40, the top edge sits 80 px above
            // bottom. Values are not limited here, so a value above 100 reaches past the top
            // padding.
            canvas.drawRect(left + i * barWidth, bottom - chartHeight * bar.getBarValue() / 100f,
                    left + (i + 1) * barWidth, bottom, mPaint);
        }
    }
}
