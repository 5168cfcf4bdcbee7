// Stand-in for the filter menu library (not served by any registry here): the app only declares a
// field of this type.
package com.linroid.filtermenu.library;

import android.content.Context;
import android.widget.FrameLayout;

public class FilterMenuLayout extends FrameLayout {
    public FilterMenuLayout(Context context) {
        super(context);
    }
}
