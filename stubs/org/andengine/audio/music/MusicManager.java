// Stand-in for AndEngine's MusicManager: no sound is played here, so it has nothing to manage.
package org.andengine.audio.music;

public class MusicManager {
}
