// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from the calls of
// ReportsDashboardFragment: the easing curves passed to a chart's animateY.
package com.github.mikephil.charting.animation;

public class Easing {

    /** A curve mapping the animation's elapsed fraction (0..1) to its drawn phase (0..1). */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    };
}
