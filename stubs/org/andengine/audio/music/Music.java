// Stand-in for AndEngine's Music: plays no sound, but keeps the state that the game sets and tells whether it plays.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPositionMillis;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
		mPositionMillis = pMilliseconds;
	}

	public int getPosition() {
		return mPositionMillis;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public float getVolume() {
		return mVolume;
	}
}
