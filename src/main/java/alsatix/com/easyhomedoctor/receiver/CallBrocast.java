/*
 * Plays or stops a looping ring sound when a broadcast arrives: an "open" extra of 0, or none,
 * starts it, and any other value stops it. The Ringtone sits in a static field so a later
 * broadcast can stop a tone that an earlier one started, even on another receiver instance. Each
 * start rebuilds the tone from a file on external storage and then turns on looping through
 * reflection.
 */
package alsatix.com.easyhomedoctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 广播接收者，intent的extra中open为0（或未传）时播放铃声，其它值则停止播放
 */

public class CallBrocast extends BroadcastReceiver {
    /**
     * Static so that it outlives any single receiver instance. It is replaced on every start
     * broadcast.
     */
    private static Ringtone ringtone;
    private String ring_path="calling_ring_1.mp3";
    @Override
    public void onReceive(final Context context, final Intent intent) {
        int code = intent.getIntExtra("open",0);
        // Any tone that is already playing is stopped first, so two start broadcasts never leave
        // two tones sounding at once.
        if(ringtone!=null) {
            ringtone.stop();
        }
        if(code==0){
            initRing(context);
            ringtone.play();
        }else if(ringtone!=null) {
            ringtone.stop();
        }

    }

    private void initRing(Context context) {
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
        // For a package named p, this gives <external storage>/p.cache/ring/calling_ring_1.mp3. It
        // is a plain path with no scheme.
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+context.getPackageName()+".cache"+File.separator+"ring"+File.separator+ring_path);
        ringtone = RingtoneManager.getRingtone(context, uri);
        setRingtoneRepeat(ringtone);
     }
    /**
     * 设置铃声重复播放
     * @param tone 需要设置的铃声对象
     */
    private void setRingtoneRepeat(Ringtone tone){
        Class<Ringtone> ringtoneClass = Ringtone.class;
        //利用反射得到mLocalPlayer对象,这个对象是MediaPlayer类型的
        Field field = null;
        try {
            // Ringtone has no public looping switch, so the private player is read by name. If any
            // listed exception is caught, it is only printed, and the tone plays once instead of
            // looping.
            field = ringtoneClass.getDeclaredField("mLocalPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(tone);
            mediaPlayer.setLooping(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
