// Stand-in for AndEngine's Music: plays no sound, but keeps whether it plays and loops.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		// This stays true until pause. AndEngine's turns false once non-looping music ends.
		return mPlaying;
	}

	/** No sound plays here, so where it would play from changes nothing. */
	public void seekTo(int pMilliseconds) {
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	/** No sound plays here, so how loud it would be changes nothing. */
	public void setVolume(float pVolume) {
	}
}
