/*
 * Loads five short sounds into one SoundPool and plays them on demand. The pool and the sound IDs
 * are static, so all instances share them, and each new Sonorisation replaces them for every
 * caller. Loading is asynchronous: until a sample has loaded, play returns 0 and nothing is heard.
 */
package ci.zkjbcorporation.math_ts;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Sonorisation  {
    private static SoundPool soundPool;
    private static int hitSound;
    private static int overSound;
    private static int alertSound;
    private static int clickSound;
    private static int pasdeson;

    public Sonorisation(Context context) {
        // Allows one active stream at a time on the music stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hitSound= soundPool.load(context,R.raw.validerson,1);
        overSound=soundPool.load(context,R.raw.refusersons,1);
        alertSound=soundPool.load(context,R.raw.alertesons,1);
        clickSound=soundPool.load(context,R.raw.clickson,1);
        pasdeson=soundPool.load(context,R.raw.clickson,1);


    }


    public void playHitSound() {
        // Full left and right volume, priority 1, no looping, normal playback rate.
        soundPool.play(hitSound, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playOverSound() {
        soundPool.play(overSound, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playAlertSound() {
        soundPool.play(alertSound, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playClickSound() {
        soundPool.play(clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playNoSound() {
        soundPool.play(pasdeson, 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
