// Stand-in for AndEngine's EaseBounceInOut: a bounce in over the first half, a bounce out over the second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if (p < 0.5f) {
			return 0.5f * (1 - EaseBounceOut.getValue(1 - 2 * p));
		}
		return 0.5f * EaseBounceOut.getValue(2 * p - 1) + 0.5f;
	}
}
