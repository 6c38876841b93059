/*
 * Plays the ten quiz activities under Robolectric by clicking choices and the confirm/next button.
 * It checks the score texts, the countdown, the row each finished run writes to its level table,
 * the summary dialog, the exits, and the state kept across a recreation. The private fields
 * currentQuestion, questionsList, questionCounter and timeLeftInMillis are read by reflection, so
 * renaming them in the quiz classes breaks these tests. Level tables are seeded and opened through
 * Hote. repondre idles the main looper for 500 ms between confirming and going on, because the
 * solution shows only after that delay.
 */
package ci.zkjbcorporation.math_ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by numeroReponse - 1.
     */
    private static final int[] CHOIX = {R.id.choix_1, R.id.choix_2, R.id.choix_3, R.id.choix_4};
    private Context context;

    @Before
    public void setUp() {
        Hote.sons();
        context = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> quiz(int n) throws Exception {
        // Level 1 is quiz1 and the others are quiz_n, for example quiz_7 for level 7.
        return (Class<? extends Activity>) Class.forName("ci.zkjbcorporation.math_ts.quiz" + (n == 1 ? "1" : "_" + n));
    }

    private static String texte(Activity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** The question's countdown started from millis, less the second that the first tick takes at most. */
    private static void assertCountdown(String message, long millis, Activity quiz) {
        // For 60000 this accepts 59001 to 60000, which allows at most one elapsed tick.
        long left = ReflectionHelpers.getField(quiz, "timeLeftInMillis");
        assertTrue(message + ": " + left, millis - 1000 < left && left <= millis);
    }

    /** quiz1 shows question q as the image maths_ts_m1_N behind champ_question. */
    private static void assertQuestionImage(Questions q, Activity quiz) throws Exception {
        // getField throws NoSuchFieldException when no drawable named maths_ts_m1_ plus the
        // question text exists.
        assertEquals(R.drawable.class.getField("maths_ts_m1_" + q.getQuestion()).getInt(null),
                shadowOf(quiz.findViewById(R.id.champ_question).getBackground()).getCreatedFromResId());
    }

    /** Picks the right (or a wrong) choice, confirms, waits for the solution and presses next. */
    private static void repondre(Activity quiz, boolean juste) {
        int bon = ReflectionHelpers.<Questions>getField(quiz, "currentQuestion").getNumeroReponse();
        // bon % 4 + 1 always picks another option: 1 becomes 2, 2 becomes 3, 3 becomes 4 and 4
        // becomes 1.
        quiz.findViewById(CHOIX[(juste ? bon : bon % 4 + 1) - 1]).performClick();
        // The first tap confirms the choice. After 500 ms the solution has shown, and the second
        // tap moves on to the next question.
        quiz.findViewById(R.id.valider_suivant).performClick();
        Hote.attendre(500);
        quiz.findViewById(R.id.valider_suivant).performClick();
    }

    /** The rows of level n's table: medal or, arg, bz, stars, points, right, wrong. */
    private ArrayList<String> lignes(int n) throws Exception {
        ArrayList<String> rows = new ArrayList<>();
        // Column 0 is the ID, so reading columns 1 to 7 gives the seven saved values.
        Cursor c = Hote.niveau(context, n).getReadableDatabase().rawQuery("SELECT * FROM niv" + n + "stats", null);
        while (c.moveToNext()) {
            rows.add(c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4)
                    + "|" + c.getString(5) + "|" + c.getString(6) + "|" + c.getString(7));
        }
        c.close();
        return rows;
    }

    @Test
    public void levelOneRunScoresSavesOneRowAndShowsTheSilverSummary() throws Exception {
        quiz1 quiz = Robolectric.buildActivity(quiz1.class).setup().get();
        Questions first = ReflectionHelpers.getField(quiz, "currentQuestion");
        assertEquals("Degre1", first.getDifficulte());
        assertQuestionImage(first, quiz);
        assertEquals("1 0", texte(quiz, R.id.nbquestion) + " " + texte(quiz, R.id.nbscore));
        assertCountdown("level 1", 60000, quiz);

        // With no choice selected, confirming shows a toast and stays on question 1.
        quiz.findViewById(R.id.valider_suivant).performClick();
        assertEquals("Selectionnez une reponse", ShadowToast.getTextOfLatestToast());
        assertEquals("1", texte(quiz, R.id.nbquestion));

        repondre(quiz, true);
        // A right answer adds 1 and a wrong one takes 1 away: from 0 to 1, then back to 0.
        assertEquals("1", texte(quiz, R.id.nbscore));
        repondre(quiz, false);
        assertEquals("0", texte(quiz, R.id.nbscore));
        SoundPool pool = ReflectionHelpers.getStaticField(Sonorisation.class, "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.validerson));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.refusersons));
        // Questions 3 to 10 are all right, so the run ends at 9 right and 1 wrong.
        for (int i = 3; i <= 10; i++) {
            assertEquals("" + i, texte(quiz, R.id.nbquestion));
            repondre(quiz, true);
        }

        // 9 right minus 1 wrong gives 8 points, a silver medal and 2 stars. The or and bz columns
        // must be empty strings: a NULL would read back as null and print as "null".
        assertEquals("[|arg||2|8|9|1]", lignes(1).toString());
        Dialog bilan = ShadowDialog.getLatestDialog();
        assertTrue(bilan.isShowing());
        assertEquals("8 Points", ((TextView) bilan.findViewById(R.id.messagePointF)).getText().toString());
        // The silver summary shows the mar medal with the second star visible and the third gone.
        assertEquals(R.drawable.mar, shadowOf(((ImageView) bilan.findViewById(R.id.medalle_img)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, bilan.findViewById(R.id.image_etoile2).getVisibility());
        assertEquals(View.GONE, bilan.findViewById(R.id.image_etoile3).getVisibility());
    }

    @Test
    public void runsBelowSixSaveNoMedalAndTheNegativeSummaryRestartsTheLevel() throws Exception {
        quiz1 quiz = Robolectric.buildActivity(quiz1.class).setup().get();
        for (int i = 1; i <= 10; i++) {
            // 7 right and 3 wrong give 7 - 3 = 4 points. That is below 6, so the medal and star
            // columns stay empty and the negative summary shows.
            repondre(quiz, i <= 7);
        }
        assertEquals("[||||4|7|3]", lignes(1).toString());
        Dialog bilan = ShadowDialog.getLatestDialog();
        assertNotNull(bilan.findViewById(R.id.messagePointD));
        bilan.findViewById(R.id.btn_reprendre_niveau).performClick();
        // Restarting launches quiz1 again and finishes the current instance.
        assertEquals(quiz1.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void eachQuizShowsItsMedalsAndRankAndItsCountdownFollowsTheRankUntilATimeoutCountsAsAFault() throws Exception {
        for (int n = 1; n <= 10; n++) {
            String level = "level " + n;
            // 50 gold rows of 3 stars each make 150 stars, which is the X-Men rank. At that rank
            // the countdown is 10 s, against the 60 s of level 1 and the 35 s of levels 2 to 10
            // when they have no rows.
            Hote.lignes(context, n, 50, "or", "", "", "3", "10");
            Activity quiz = Robolectric.buildActivity(quiz(n)).setup().get();
            assertEquals(level, "50", texte(quiz, R.id.nbor));
            assertEquals(level, "150", texte(quiz, R.id.nbet));
            assertEquals(level, "X-Men", texte(quiz, R.id.nbmatire));
            assertCountdown(level, 10000, quiz);

            // Letting the full 10 s pass counts as a fault: the score drops from 0 to -1 and the
            // timer shows zero.
            Hote.attendre(10000);
            assertEquals(level, "-1", texte(quiz, R.id.nbscore));
            assertEquals(level, " 0: 0", texte(quiz, R.id.minuteur));
        }
    }

    @Test
    public void levelsTwoToTenShowTextQuestionsAndSaveExactlyOneRowPerRun() throws Exception {
        for (int n = 2; n <= 10; n++) {
            Activity quiz = Robolectric.buildActivity(quiz(n)).setup().get();
            String level = "level " + n;
            Questions first = ReflectionHelpers.getField(quiz, "currentQuestion");
            assertEquals(level, first.getQuestion(), texte(quiz, R.id.champ_question));
            assertCountdown(level, 35000, quiz);
            for (int i = 1; i <= 10; i++) {
                // Only the fourth answer is wrong, which gives the same 8-point silver row as in
                // the level 1 test. Each level gets its own table, so the list holding one row
                // shows that the run wrote exactly one.
                repondre(quiz, i != 4);
            }
            assertEquals(level, "[|arg||2|8|9|1]", lignes(n).toString());
            assertEquals(level, "8 Points", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messagePointF)).getText().toString());
        }
    }

    @Test
    public void homeQuitAndDoubleBackLeaveEveryQuiz() throws Exception {
        for (int n = 1; n <= 10; n++) {
            String level = "level " + n;
            Activity quiz = Robolectric.buildActivity(quiz(n)).setup().get();
            // Non closes the home dialog. Oui opens menu_principale after 600 ms and finishes the
            // quiz.
            quiz.findViewById(R.id.homez).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(R.id.btnMenuNon).performClick();
            assertFalse(level, menu.isShowing());
            quiz.findViewById(R.id.homez).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnMenuOui).performClick();
            Hote.attendre(600);
            assertEquals(level, menu_principale.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
            assertTrue(level, quiz.isFinishing());

            quiz = Robolectric.buildActivity(quiz(n)).setup().get();
            // Confirming the quit dialog finishes the quiz after the 600 ms delay.
            quiz.findViewById(R.id.quitter).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnRetryOui).performClick();
            Hote.attendre(600);
            assertTrue(level, quiz.isFinishing());

            quiz = Robolectric.buildActivity(quiz(n)).setup().get();
            repondre(quiz, true);
            // After one right answer, the first back shows the retry dialog. The second back
            // finishes the quiz with RESULT_OK and extraScore set to 1, the score at that moment.
            quiz.onBackPressed();
            assertNotNull(level, ShadowDialog.getLatestDialog().findViewById(R.id.btnRetryOui));
            assertFalse(level, quiz.isFinishing());
            quiz.onBackPressed();
            assertTrue(level, quiz.isFinishing());
            assertEquals(level, Activity.RESULT_OK, shadowOf(quiz).getResultCode());
            assertEquals(level, 1, shadowOf(quiz).getResultIntent().getIntExtra("extraScore", 0));
        }
    }

    @Test
    public void aRecreatedQuizGoesOnWithTheSameQuestionsScoreAndNumber() throws Exception {
        for (int n = 1; n <= 10; n++) {
            String level = "level " + n;
            // Starting in portrait makes the later "+land" a real change of orientation. The "+"
            // adds the qualifier to the current ones.
            RuntimeEnvironment.setQualifiers("+port");
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(quiz(n)).setup();
            Activity quiz = controller.get();
            repondre(quiz, true);
            ArrayList<Questions> questions = ReflectionHelpers.getField(quiz, "questionsList");

            // As when the device turns, through a Parcel as when the process is rebuilt.
            Bundle saved = new Bundle();
            // The Bundle goes through a Parcel, so each Questions passes through writeToParcel and
            // CREATOR instead of staying a live object. The class loader must be set before
            // reading, so the Bundle can find Questions' CREATOR.
            controller.saveInstanceState(saved);
            Parcel parcel = Parcel.obtain();
            saved.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
            restored.setClassLoader(Questions.class.getClassLoader());
            RuntimeEnvironment.setQualifiers("+land");
            ActivityController<? extends Activity> turnedController = Robolectric.buildActivity(quiz(n)).setup(restored);
            Activity turned = turnedController.get();

            ArrayList<Questions> kept = ReflectionHelpers.getField(turned, "questionsList");
            assertEquals(level, questions.size(), kept.size());
            // The fields are joined in one fixed order, so any field lost or swapped in the Parcel
            // shows as a mismatch.
            for (int i = 0; i < questions.size(); i++) {
                Questions a = questions.get(i), b = kept.get(i);
                assertEquals(level, a.getQuestion() + a.getOption1() + a.getOption2() + a.getOption3() + a.getOption4()
                        + a.getNumeroReponse() + a.getDifficulte(),
                        b.getQuestion() + b.getOption1() + b.getOption2() + b.getOption3() + b.getOption4()
                        + b.getNumeroReponse() + b.getDifficulte());
            }
            // After one answer the counter is 2, and the current question is questionsList[1].
            assertEquals(level, 2, (int) ReflectionHelpers.<Integer>getField(turned, "questionCounter"));
            Questions shown = questions.get(1);
            assertEquals(level, shown.getQuestion(), ReflectionHelpers.<Questions>getField(turned, "currentQuestion").getQuestion());

            // The turned screen shows the same question, choices, number and score.
            if (n == 1) {
                assertQuestionImage(shown, turned);
            } else {
                assertEquals(level, shown.getQuestion(), texte(turned, R.id.champ_question));
            }
            assertEquals(level, shown.getOption1() + "|" + shown.getOption2() + "|" + shown.getOption3() + "|" + shown.getOption4(),
                    texte(turned, CHOIX[0]) + "|" + texte(turned, CHOIX[1]) + "|" + texte(turned, CHOIX[2]) + "|" + texte(turned, CHOIX[3]));
            // "2 1" means question 2 with one right answer kept from before the turn.
            assertEquals(level, "2 1", texte(turned, R.id.nbquestion) + " " + texte(turned, R.id.nbscore));
            // In landscape the screen scrolls down to the button.
            View suivant = turned.findViewById(R.id.valider_suivant);
            // true asks for an immediate scroll. A visible rectangle of full height then means the
            // button is not clipped in landscape.
            suivant.requestRectangleOnScreen(new Rect(0, 0, suivant.getWidth(), suivant.getHeight()), true);
            Rect visible = new Rect();
            assertTrue(level, suivant.getGlobalVisibleRect(visible) && visible.height() == suivant.getHeight());

            turned.findViewById(R.id.choix_1).performClick();
            suivant.performClick();
            int bon = shown.getNumeroReponse();
            // Choosing option 1 makes the score 2 if it is right, and 1 - 1 = 0 if not.
            assertEquals(level, bon == 1 ? "2" : "0", texte(turned, R.id.nbscore));

            // The run goes on to its tenth answer and the device turns again: one row holds every answer.
            Hote.attendre(500);
            suivant.performClick();
            for (int i = 3; i < 10; i++) {
                repondre(turned, true);
            }
            // The tenth answer is confirmed right without going on. The state is then saved and a
            // new activity is built from it, and that rebuild must not write a second row.
            turned.findViewById(CHOIX[ReflectionHelpers.<Questions>getField(turned, "currentQuestion").getNumeroReponse() - 1]).performClick();
            suivant.performClick();
            Hote.attendre(500);
            Bundle fin = new Bundle();
            turnedController.saveInstanceState(fin);
            Robolectric.buildActivity(quiz(n)).setup(fin);
            // When option 1 was right: 10 right and 0 wrong give 10 points, gold and 3 stars.
            // Otherwise 9 right and 1 wrong give 8 points, silver and 2 stars.
            assertEquals(level, bon == 1 ? "[or|||3|10|10|0]" : "[|arg||2|8|9|1]", lignes(n).toString());
        }
    }

    @Test
    public void nextTappedBeforeTheSolutionShowsKeepsTheNextAnswerHidden() throws Exception {
        for (int n = 1; n <= 10; n++) {
            String level = "level " + n;
            Activity quiz = Robolectric.buildActivity(quiz(n)).setup().get();
            quiz.findViewById(R.id.choix_1).performClick();
            quiz.findViewById(R.id.valider_suivant).performClick();
            // The second tap comes before the 500 ms solution delay, so it moves on while the
            // first question's solution is still pending.
            quiz.findViewById(R.id.valider_suivant).performClick();
            Hote.attendre(500);
            assertEquals(level, "2", texte(quiz, R.id.nbquestion));
            int bon = ReflectionHelpers.<Questions>getField(quiz, "currentQuestion").getNumeroReponse();
            // The solution that the first confirmation scheduled must not put the animated
            // background on question 2's right choice.
            assertFalse(level, quiz.findViewById(CHOIX[bon - 1]).getBackground() instanceof AnimationDrawable);
        }
    }
}
