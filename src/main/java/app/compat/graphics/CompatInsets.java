/*
 * Holds four immutable integer edge offsets and converts them from a Rect, from raw ints or, on
 * API 29 (Q) and later, from platform Insets, and back to platform Insets. Every factory path
 * funnels into of(int, int, int, int), which hands back the shared ZERO instance for all-zero
 * input, while max and subtract combine two instances side by side.
 */
package app.compat.graphics;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Immutable left/top/right/bottom insets, convertible to and from {@link android.graphics.Insets}.
 */
public final class CompatInsets {

    public static final CompatInsets ZERO = new CompatInsets(0, 0, 0, 0);

    public final int left, top, right, bottom;

    private CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the rect's four fields as the four insets, so a Rect(0, 0, 0, 0) yields ZERO.
     */
    public static CompatInsets of(Rect r) {
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static CompatInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new CompatInsets(left, top, right, bottom);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static CompatInsets of(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }
    /**
     * Takes the larger value per side, e.g. (2, 8, 0, 5) and (4, 3, 0, 1) give (4, 8, 0, 5).
     */
    public static CompatInsets max(CompatInsets o1, CompatInsets o2) {
        return of(
                Math.max(o1.left, o2.left),
                Math.max(o1.top, o2.top),
                Math.max(o1.right, o2.right),
                Math.max(o1.bottom, o2.bottom)
        );
    }

    /**
     * Differences are not clamped, so (10, 20, 0, 5) minus (4, 30, 0, 5) gives (6, -10, 0, 0);
     * equal inputs return ZERO.
     */
    public static CompatInsets subtract(CompatInsets o1, CompatInsets o2) {
        return of(
                o1.left - o2.left,
                o1.top - o2.top,
                o1.right - o2.right,
                o1.bottom - o2.bottom
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public android.graphics.Insets toPlatformInsets() {
        return android.graphics.Insets.of(left, top, right, bottom);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Insets{");
        sb.append("left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompatInsets insets = (CompatInsets) o;
        return bottom == insets.bottom
                && left == insets.left
                && right == insets.right
                && top == insets.top;
    }

    @Override
    public int hashCode() {
        // Folds the sides with multiplier 31 in left, top, right, bottom order; for (1, 2, 3, 4)
        // the running value goes 1, 33, 1026, then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
}
