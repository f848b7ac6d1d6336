// Stand-in for androidx.constraintlayout.widget.ConstraintLayout, whose AAR is not on Maven Central:
// only the three constructors that the dashboard tiles call, on a plain FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stacks children as a FrameLayout does; the real ConstraintLayout positions them by their
 * constraints.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
