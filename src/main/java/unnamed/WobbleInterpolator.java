/*
 * Maps progress to 0.2*cos(12*input): it starts at 0.2, swings between -0.2 and 0.2, and never
 * reaches 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class WobbleInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float)(0.2 * Math.cos(12d * input));
    }
}
