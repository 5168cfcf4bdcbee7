/*
 * Adds spacing around RecyclerView items and strokes an outline around each one. getItemOffsets
 * reserves offset pixels on the left, top and right of every item and none below, so consecutive
 * items sit offset pixels apart.
 */
package evdalin.millionaire.view.dialog.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int offset = 15;
    private Paint paintCustom;

    public MyItemDecoration() {
        paintCustom = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCustom.setColor(Color.TRANSPARENT);
        paintCustom.setStyle(Paint.Style.STROKE);
        paintCustom.setStrokeWidth(1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(offset, offset, offset, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int x1 = layoutManager.getDecoratedLeft(view);
            int x2 = layoutManager.getDecoratedRight(view);
            int y1 = layoutManager.getDecoratedTop(view);
            int y2 = layoutManager.getDecoratedBottom(view);
            // Decorated bounds include the offsets, so adding offset on three sides gets back the
            // item's own rectangle. The bottom needs no inset because its offset is 0. Example:
            // decorated left 0 and right 300 give x from 15 to 285.
            c.drawRect(x1 + offset, y1 + offset, x2 - offset, y2, paintCustom);
        }
    }
}
