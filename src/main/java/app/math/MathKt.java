/*
 * Static min, max, clamp and range helpers on MathKt. Each one passes its arguments unchanged to
 * the static method of the same name on LoadingViewBinding, which this class extends, and returns
 * that result, so MathKt keeps no state and adds no checks of its own.
 */
package app.math;

public final class MathKt extends LoadingViewBinding {
    public static float maxFloat(float a, float b) {
        // The call names the parent class because an unqualified maxFloat(a, b) here would bind to
        // this same method and recurse.
        return LoadingViewBinding.maxFloat(a, b);
    }

    public static int maxInt(int a, int b) {
        return LoadingViewBinding.maxInt(a, b);
    }

    public static long maxLong(long a, long b) {
        return LoadingViewBinding.maxLong(a, b);
    }

    public static int minInt(int a, int b) {
        return LoadingViewBinding.minInt(a, b);
    }

    public static long minLong(long a, long b) {
        return LoadingViewBinding.minLong(a, b);
    }

    public static int clampInt(int value, int min, int max) {
        return LoadingViewBinding.clampInt(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return LoadingViewBinding.clampLong(value, min, max);
    }

    public static EntityDto createRange(int start, int end) {
        return LoadingViewBinding.createRange(start, end);
    }

    public static EntityDto withStep(EntityDto range, int step) {
        return LoadingViewBinding.withStep(range, step);
    }

    public static User createSequence(int start, int end) {
        return LoadingViewBinding.createSequence(start, end);
    }
}
