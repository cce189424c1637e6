// Stand-in for AndEngine's IModifier: no registry serves AndEngine, so this project carries the members it calls.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier by up to the given time and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
