/*
 * Checks menu_principale under Robolectric: the medal, star and rank texts it reads from the ten
 * level databases, the delayed start of quiz1, the locked levels and their unlock dialog, the
 * about, help, stats and quit dialogs, and the exit on back. Tests seed rows through Hote.lignes
 * before building the menu, because the menu reads them during setup. With no unlock stored, the
 * menu shows a dialog at startup. Most tests dismiss it first, so that
 * ShadowDialog.getLatestDialog returns the dialog their own click opens.
 */
package ci.zkjbcorporation.math_ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The play images of levels 2 to 10. All of them are expected to show the locked drawable
     * while no unlock is stored.
     */
    private static final int[] JOUER_2_10 = {R.id.jouer_img_m2, R.id.jouer_img_m3, R.id.jouer_img_m4,
            R.id.jouer_img_m5, R.id.jouer_img_m6, R.id.jouer_img_m7, R.id.jouer_img_m8, R.id.jouer_img_m9, R.id.jouer_img_m10};
    private Context context;

    @Before
    public void setUp() {
        // Must precede every menu build, because the menu's music is a MediaPlayer created during
        // setup.
        Hote.sons();
        context = RuntimeEnvironment.getApplication();
    }

    private menu_principale menu() {
        return Robolectric.buildActivity(menu_principale.class).setup().get();
    }

    private static int image(menu_principale menu, int id) {
        return shadowOf(((ImageView) menu.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int fond(View view) {
        // The drawable resource the background was inflated from, used to tell the rank
        // backgrounds apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachLevelShowsItsMedalsStarsAndRankAndMusicPlays() throws Exception {
        // Star totals on each rank boundary; level n also holds n gold, n % 3 silver and 1 bronze row.
        int[] etoiles = {19, 20, 39, 40, 59, 60, 99, 100, 149, 150};
        String[] rangs = {"Débutant", "Maître", "Maître", "Grand maître", "Grand maître",
                "Champion", "Champion", "Expert", "Expert", "X-Men"};
        int[] fonds = {R.drawable.bg_catg_debutant, R.drawable.bg_catg_maitre, R.drawable.bg_catg_maitre,
                R.drawable.bg_catg_grandmaitre, R.drawable.bg_catg_grandmaitre, R.drawable.bg_catg_champion,
                R.drawable.bg_catg_champion, R.drawable.bg_catg_expert, R.drawable.bg_catg_expert, R.drawable.bg_catg_xmen};
        for (int n = 1; n <= 10; n++) {
            Hote.lignes(context, n, n, "or", "", "", "", "");
            // n % 3 is 0 for levels 3, 6 and 9, so those silver counters must show "0".
            Hote.lignes(context, n, n % 3, "", "arg", "", "", "");
            Hote.lignes(context, n, 1, "", "", "bz", "", "");
            // The star total is split into rows of 5, 2 and 1 stars. For 149: 29 rows of 5 give
            // 145, 4 / 2 gives 2 rows of 2, and 0 rows of 1 remain. The medal rows carry an empty
            // star string, so the expected totals need those rows to add nothing.
            Hote.lignes(context, n, etoiles[n - 1] / 5, "", "", "", "5", "");
            Hote.lignes(context, n, etoiles[n - 1] % 5 / 2, "", "", "", "2", "");
            Hote.lignes(context, n, etoiles[n - 1] % 5 % 2, "", "", "", "1", "");
        }

        menu_principale menu = menu();

        for (int n = 1; n <= 10; n++) {
            String level = "level " + n;
            assertEquals(level, "" + n, Hote.texte(menu, "stat_or_nb_m" + n));
            assertEquals(level, "" + n % 3, Hote.texte(menu, "stat_ar_nb_m" + n));
            assertEquals(level, "1", Hote.texte(menu, "stat_bz_nb_m" + n));
            assertEquals(level, "" + etoiles[n - 1], Hote.texte(menu, "stat_et_nb_m" + n));
            assertEquals(level, rangs[n - 1], Hote.texte(menu, "niveau_text_m" + n));
            assertEquals(level, fonds[n - 1], fond(menu.findViewById(Hote.id(menu, "niveau_text_m" + n))));
        }
        // Setup alone starts the menu music.
        assertTrue(menu.son_accueil.isPlaying());
    }

    @Test
    public void levelOnePlayImageOpensQuizAfterDelayAndStopsMusic() {
        menu_principale menu = menu();
        assertEquals(R.drawable.imgjouer, image(menu, R.id.jouer_img_m1));

        menu.findViewById(R.id.jouer_img_m1).performClick();
        // The click alone starts nothing. Only after 600 ms on the main looper has quiz1 started,
        // the music stopped and the menu begun finishing.
        assertNull(shadowOf(menu).getNextStartedActivity());
        Hote.attendre(600);

        assertEquals(quiz1.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.son_accueil.isPlaying());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void withoutUnlockLevelsTwoToTenAreLockedAndWrongCodeIsRefused() {
        menu_principale menu = menu();
        for (int id : JOUER_2_10) {
            assertEquals(R.drawable.bloquerniv, image(menu, id));
        }
        // With no unlock stored, the dialog showing after setup is the unlock dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.code)).setText("0000");
        ((EditText) dialog.findViewById(R.id.passe)).setText("0000");
        // A code and password of "0000" are refused with a toast. The dialog stays open and level
        // 2 stays locked.
        dialog.findViewById(R.id.btn_valider_code).performClick();

        assertEquals("Mauvais code", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.bloquerniv, image(menu, R.id.jouer_img_m2));
    }

    @Test
    public void lockedLevelPlayImagesOpenTheUnlockDialogInsteadOfTheQuiz() {
        menu_principale menu = menu();
        for (int id : JOUER_2_10) {
            // Dismissing first means that a dialog still showing from the previous loop cannot
            // satisfy the check. On the first pass this dismisses the startup dialog.
            ShadowDialog.getLatestDialog().dismiss();
            menu.findViewById(id).performClick();
            Hote.attendre(600);

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.btn_valider_code));
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void aboutAndHelpDialogsOpenAndTheirButtonClosesThem() {
        menu_principale menu = menu();
        ShadowDialog.getLatestDialog().dismiss();

        menu.findViewById(R.id.logopimg).performClick();
        Dialog apropos = ShadowDialog.getLatestDialog();
        assertTrue(apropos.isShowing());
        apropos.findViewById(R.id.btnApropos).performClick();
        assertFalse(apropos.isShowing());

        menu.findViewById(R.id.barre_bas_3_img).performClick();
        Dialog aide = ShadowDialog.getLatestDialog();
        assertTrue(aide.isShowing());
        aide.findViewById(R.id.btnAide).performClick();
        assertFalse(aide.isShowing());

        // Sonorisation loaded the click from R.raw and each tap played it.
        SoundPool pool = ReflectionHelpers.getStaticField(Sonorisation.class, "soundPool");
        // soundPool is read by its private static name, so renaming the field in Sonorisation
        // breaks this check.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.clickson));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statsDialogShowsEachLevelsAverageOutOfTwentyAndItsAppreciation() throws Exception {
        // Level n holds one run of points[n - 1] and one run of 0: the average is points[n - 1]
        // (out of 20: twice the mean of the positive points). Level 1 also holds a run of 6.
        String[] points = {"10", "8", "6", "4", "2", "-4", "10", "8", "6", "4"};
        // Level 1: (10 + 0 + 6) / 3 × 2 = 10.666666666666666, printed as the double's full string,
        // which shows that the 0 run counts in the mean. Level 6 expects 0.0, not the -4.0 that a
        // plain doubled mean of -4 and 0 would give.
        String[] moyennes = {"10.666666666666666", "8.0", "6.0", "4.0", "2.0", "0.0", "10.0", "8.0", "6.0", "4.0"};
        // Each average maps to one band. 10 and 10.67 give Passable, 8 Insuffisant, 6 Médiocre, 4
        // Mal, 2 Mauvais and 0 Nul.
        String[] appreciations = {"Passable", "Insuffisant", "Médiocre", "Mal", "Mauvais", "Nul",
                "Passable", "Insuffisant", "Médiocre", "Mal"};
        for (int n = 1; n <= 10; n++) {
            Hote.lignes(context, n, 1, "", "", "", "", points[n - 1]);
            Hote.lignes(context, n, 1, "", "", "", "", "0");
        }
        Hote.lignes(context, 1, 1, "", "", "", "", "6");
        menu_principale menu = menu();
        ShadowDialog.getLatestDialog().dismiss();

        menu.findViewById(R.id.barre_bas_2_img).performClick();
        Dialog stats = ShadowDialog.getLatestDialog();
        assertTrue(stats.isShowing());
        for (int n = 1; n <= 10; n++) {
            // The ids are resolved through the activity's resources, but the views are searched in
            // the dialog's own tree.
            int moy = Hote.id(menu, "moy_l" + n);
            int apprec = Hote.id(menu, "apprec_l" + n);
            assertEquals("level " + n, moyennes[n - 1], ((TextView) stats.findViewById(moy)).getText().toString());
            assertEquals("level " + n, appreciations[n - 1], ((TextView) stats.findViewById(apprec)).getText().toString());
        }
        // The counters and the averages leave no cursor open (the unlock check's is its own).
        for (Field champ : menu_principale.class.getDeclaredFields()) {
            // Every Cursor-typed field of menu_principale is checked except cursorsecu, so any new
            // cursor field added to the menu falls under this rule.
            if (champ.getType() == Cursor.class && !champ.getName().equals("cursorsecu")) {
                champ.setAccessible(true);
                Cursor cursor = (Cursor) champ.get(menu);
                assertTrue(champ.getName(), cursor == null || cursor.isClosed());
            }
        }
        // The whole average shows, on one line.
        Hote.attendre(100);
        TextView moyenne = stats.findViewById(R.id.moy_l1);
        // getLayout is null until a layout pass has run, which is what the 100 ms idle allows.
        // Level 1 holds the longest average, 10.666666666666666, so one line with no ellipsis
        // means every average fits.
        assertEquals(1, moyenne.getLineCount());
        assertEquals(0, moyenne.getLayout().getEllipsisCount(0));
        stats.findViewById(R.id.btnStats).performClick();
        assertFalse(stats.isShowing());
    }

    @Test
    public void quitDialogNonClosesOuiFinishesAfterDelay() {
        menu_principale menu = menu();
        ShadowDialog.getLatestDialog().dismiss();

        menu.findViewById(R.id.barre_bas_4_img).performClick();
        Dialog quitter = ShadowDialog.getLatestDialog();
        // Non only closes the dialog, and the menu keeps running.
        quitter.findViewById(R.id.btnQuitterNon).performClick();
        assertFalse(quitter.isShowing());
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.barre_bas_4_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnQuitterOui).performClick();
        // Oui does not finish the menu at once. It finishes only after 600 ms on the main looper.
        assertFalse(menu.isFinishing());
        Hote.attendre(600);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backOpensQuitDialogWithToastAndASecondBackWithinTwoSecondsFinishes() {
        ActivityController<menu_principale> controller = Robolectric.buildActivity(menu_principale.class).setup();
        menu_principale menu = controller.get();
        ShadowDialog.getLatestDialog().dismiss();

        // No time passes between the two back presses, so the second falls inside the two-second
        // window.
        menu.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnQuitterOui));
        assertEquals("Appuyez encore pour sortir", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // The reference is kept before the activity is destroyed. END is the state a MediaPlayer
        // enters once it is released, so destroying the menu must release its music.
        MediaPlayer musique = menu.son_accueil;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(musique).getState());
    }
}
