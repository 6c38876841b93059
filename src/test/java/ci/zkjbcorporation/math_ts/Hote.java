package ci.zkjbcorporation.math_ts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for tests and the start: the media Robolectric plays, level rows, the clock. */
final class Hote {
    private Hote() {
    }

    /** Lets MediaPlayer.create find every R.raw sound, as a device would. */
    static void sons() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The stats helper of level n (bdnv1 .. bdnv10), as menu_principale and quiz_n create it. */
    static SQLiteOpenHelper niveau(Context context, int n) throws Exception {
        return (SQLiteOpenHelper) Class.forName("ci.zkjbcorporation.math_ts.bdnv" + n)
                .getConstructor(Context.class).newInstance(context);
    }

    /** Adds count rows to level n's table, as a finished round writes them. */
    static void lignes(Context context, int n, int count, String or, String arg, String bz, String etoile, String points) throws Exception {
        SQLiteOpenHelper helper = niveau(context, n);
        for (int i = 0; i < count; i++) {
            ContentValues row = new ContentValues();
            row.put("niv1md_or", or);
            row.put("niv1md_arg", arg);
            row.put("niv1md_bz", bz);
            row.put("niv1_etoile", etoile);
            row.put("niv1_points", points);
            helper.getWritableDatabase().insert("niv" + n + "stats", null, row);
        }
        helper.close();
    }

    /** The view id named nom (such as "stat_or_nb_m3"), for the views that come ten to a screen. */
    static int id(Activity activity, String nom) {
        return activity.getResources().getIdentifier(nom, "id", activity.getPackageName());
    }

    static String texte(Activity activity, String nom) {
        return ((TextView) activity.findViewById(id(activity, nom))).getText().toString();
    }

    static void attendre(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
