/*
 * Runs one ten-question multiple-choice round: it loads the questions for "Degre1", shuffles them,
 * shows each one as a drawable with four radio-button options and a countdown, scores each answer,
 * and at the end writes one row to niv1stats and shows a result dialog. Before the first question,
 * onCreate reads past niv1stats rows to fill the counters and compute sumEtoiles. That sum sets
 * each question's time limit, so those reads must come before the first showNextQuestion. Each
 * question goes through showNextQuestion, startCountDown, checkAnswer (from the confirm button or
 * the timer) and showSolution, then the confirm button again. questionCounter, answered, score,
 * reussites and fautes are the state these steps share, and onSaveInstanceState with the else
 * branch of onCreate carries that state across activity recreation.
 */
package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * La classe principale servant de controller pour le quiz de niveau 1
 */
public class quiz1 extends AppCompatActivity
{
    /**
     * Views bound once in onCreate from activity_quiz1; rb1 to rb4 hold the four options of the
     * current question inside rbGroup.
     */
    private TextView textViewQuestion;
    private TextView textViewScore;
    private TextView textViewQuestionCount;
    private TextView textViewCountDown;
    private RadioGroup rbGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private Button buttonConfirmNext;

    /**
     * Text colours read from the views before any change, so each option's colour and the
     * countdown colour can be put back after they are altered.
     */
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;

    /**
     * Shuffled list for this round; only its first questionCountTotal entries are shown, in list
     * order.
     */
    private ArrayList<Questions> questionsList;
    /**
     * Number of questions shown so far. showNextQuestion increments it after reading questionsList
     * at the old value, so while a question is on screen it equals that question's 1-based
     * position, and its index in questionsList is questionCounter - 1.
     */
    private int questionCounter;
    /**
     * Set to 10 on both the fresh and the restored path; it ends the round and decides when
     * showSolution writes the stats row.
     */
    private int questionCountTotal;
    /**
     * The question on screen, read by checkAnswer and showSolution to compare with and highlight
     * the expected option.
     */
    private Questions currentQuestion;

    /**
     * Starts at 0, goes up by one per right answer and down by one per wrong one, so after ten
     * questions it ranges from -10 to 10.
     */
    private int score;
    /**
     * False while the countdown runs and the player may still pick; true after checkAnswer. The
     * confirm button reads it to choose between scoring and moving on.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * Plays the click, hit and over sounds used throughout the activity.
     */
    private Sonorisation sono;
    /**
     * Set to 1 by startCountDown and to 0 by checkAnswer; effetsSpec installs the option click
     * listeners only when it is 1.
     */
    private int effetNr;
    /**
     * Cleared in onPause and set again in onResume; checkAnswer plays the hit or over sound only
     * while it is true.
     */
    private boolean soundAllowed = true;

    /**
     * Time of the last back press, compared in onBackPressed to detect a second press within 2000
     * ms.
     */
    private long backPressedTime;

    /**
     * Per-question time limits in milliseconds, picked in showNextQuestion from the sumEtoiles
     * band: 60 s up to 19, 45 s up to 39, 30 s up to 59, 20 s up to 99, 15 s up to 149, 10 s
     * above.
     */
    private static final long COUNTDOWN_IN_MILLIS = 60000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 45000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;

    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate; a key must match on
     * both sides or the restored value falls back to the Bundle default.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    /**
     * The key string differs from the constant's name, but only its value matters, and it is used
     * the same way on save and restore.
     */
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";

    /**
     * Remaining time for the current question. showNextQuestion sets it, each tick updates it, and
     * it is saved so that a restored activity can resume the countdown from the same point.
     */
    private long timeLeftInMillis;
    /**
     * Timer for the current question. It stays null on a restore where the question was already
     * answered, hence the null check in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private TextView textViewnbmatire;

    /**
     * Intent extra under which onBackPressed returns the score to the calling activity.
     */
    public static final String EXTRA_SCORE = "extraScore";

    /**
     * Frame animations started on the background of the correct option in showSolution; a cast
     * fails unless R.drawable.animation is an animation-list.
     */
    AnimationDrawable animPlanChoix;
    AnimationDrawable animPlanChoix2;
    AnimationDrawable animPlanChoix3;
    AnimationDrawable animPlanChoix4;

    private TextView textViewnb_arg;
    private TextView textViewnb_bz;
    private TextView textViewnb_or;
    private TextView textViewnb_etoile;


    /**
     * Entry animations: the first five play on the options and the confirm button in
     * showNextQuestion, and smtobigs plays on the button in showSolution.
     */
    Animation smtobig;
    Animation smtobig2;
    Animation smtobig3;
    Animation smtobig4;
    Animation smtobigv;
    Animation smtobigs;

    /**
     * One helper supplies every database handle below; the readable ones feed the counters, and
     * dbnv1 is opened writable in showSolution just before niv1Insertion uses it.
     */
    SQLiteOpenHelper base_nv1;
    SQLiteDatabase db_or;
    SQLiteDatabase db_etoile;
    SQLiteDatabase db_etoile2;
    SQLiteDatabase db_etoile3;
    SQLiteDatabase db_etoile4;
    SQLiteDatabase db_etoile5;
    SQLiteDatabase db_bz;
    SQLiteDatabase dbnv1;
    SQLiteDatabase db_arg;

    Cursor cursornb_or;

    Cursor cursornb_arg;

    Cursor cursornb_bz;

    Cursor cursornb_etoile;
    Cursor cursornb_etoile2;
    Cursor cursornb_etoile3;
    Cursor cursornb_etoile4;
    Cursor cursornb_etoile5;

    private int nbT_arg;
    /**
     * Weighted star total over all stored rows: each row counts its niv1_etoile value, from 1 to
     * 5. It picks both the displayed level and the per-question time limit.
     */
    private int sumEtoiles;

    private int nbT_or;
    private int nbT_bz;
    private int nbT_etoile;
    private int nbT_etoile2;
    private int nbT_etoile3;
    private int nbT_etoile4;
    private int nbT_etoile5;

    /**
     * Counts of right and wrong answers in this round; each scored question increments exactly one
     * of them.
     */
    private int reussites;
    private int fautes;

    Button btn_niveau_suivant;
    Button btn_reprendre_niveau;
    Button btnRetryOui;
    Button btnRetryNon;
    Button btnMenuNon;
    Button btnMenuOui;
    /**
     * A single Dialog reused by every menu, quit and result dialog; each method replaces its
     * content view and looks up its buttons again.
     */
    Dialog epicDialog;

    TextView messagePointF;
    TextView messageReussitesF;
    TextView messageFautesF;

    TextView messagePointD;
    TextView messageReussitesD;
    TextView messageFautesD;

    ImageView bilanp;
    ImageView medalle_img;
    ImageView image_etoile1;
    ImageView image_etoile2;
    ImageView image_etoile3;
    ImageView image_etoile4;
    ImageView image_etoile5;

    ImageView  homez;
    ImageView quitter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz1);

        // The sound player must exist before any listener below runs, as every click plays through
        // it.
        sono = new Sonorisation(this);
        textViewQuestion = findViewById(R.id.champ_question);
        textViewScore = findViewById(R.id.nbscore);
        textViewQuestionCount = findViewById(R.id.nbquestion);
        textViewCountDown = findViewById(R.id.minuteur);
        rbGroup = findViewById(R.id.groupe_reponse);
        rb1 = findViewById(R.id.choix_1);
        rb2 = findViewById(R.id.choix_2);
        rb3 = findViewById(R.id.choix_3);
        rb4 = findViewById(R.id.choix_4);

        textViewnb_or = findViewById(R.id.nbor);
        textViewnb_arg = findViewById(R.id.nbar);
        textViewnb_bz = findViewById(R.id.nbbz);
        textViewnb_etoile = findViewById(R.id.nbet);
        textViewnbmatire = findViewById(R.id.nbmatire);


        // The animations are loaded before the first showNextQuestion call, which starts four of
        // them right away.
        smtobig = AnimationUtils.loadAnimation(quiz1.this, R.anim.smtobig);
        smtobig2 = AnimationUtils.loadAnimation(quiz1.this, R.anim.smtobig2);
        smtobig3 = AnimationUtils.loadAnimation(this, R.anim.smtobig3);
        smtobig4 = AnimationUtils.loadAnimation(this, R.anim.smtobig4);
        smtobigv = AnimationUtils.loadAnimation(this, R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(this, R.anim.fromtobottoms);
        base_nv1 = new bdnv1(this);
        db_or = base_nv1.getReadableDatabase();

        // These reads fill the on-screen counters and set sumEtoiles. compteur_etoile must finish
        // before showNextQuestion so the first timer gets the right limit. On a fresh table every
        // count is 0, so sumEtoiles is 0 and the 60 s limit applies.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        // Created once and shared; showing one dialog replaces what the previous one displayed.
        epicDialog = new Dialog(this);

        btnMenuNon = findViewById(R.id.btnMenuNon);
        btnMenuOui = findViewById(R.id.btnMenuOui);
        btnRetryNon = findViewById(R.id.btnRetryNon);
        btnRetryOui = findViewById(R.id.btnRetryOui);
        btn_niveau_suivant = findViewById(R.id.btn_niveau_suivant);
        btn_reprendre_niveau = findViewById(R.id.btn_reprendre_niveau);

        messagePointF = findViewById(R.id.messagePointF);
        messageReussitesF = findViewById(R.id.messageReussitesF);
        messageFautesF = findViewById(R.id.messageFautesF);

        messagePointD = findViewById(R.id.messagePointD);
        messageReussitesD = findViewById(R.id.messageReussitesD);
        messageFautesD = findViewById(R.id.messageFautesD);

        medalle_img = findViewById(R.id.medalle_img);
        image_etoile1 = findViewById(R.id.image_etoile1);
        image_etoile2 = findViewById(R.id.image_etoile2);
        image_etoile3 = findViewById(R.id.image_etoile3);
        image_etoile4 = findViewById(R.id.image_etoile4);
        image_etoile5 = findViewById(R.id.image_etoile5);

        homez = findViewById(R.id.homez);
        quitter = findViewById(R.id.quitter);

        // The home icon opens a confirmation dialog instead of leaving at once.
        homez.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MenuDialog();
                sono.playClickSound();
            }
        });

        quitter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                QuitterDialog();
            }
        });


        // One button serves to confirm an answer, go to the next question and open the final
        // result, depending on answered and questionCounter.
        buttonConfirmNext = findViewById(R.id.valider_suivant);

        // Captured before any question changes the colours, so these are the layout's original
        // colours.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();

        // A null Bundle means a new round; otherwise the round in progress is rebuilt from the
        // saved state.
        if (savedInstanceState == null)
        {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            questionsList = dbHelper.getQuestions("Degre1");
            // The round length is fixed at 10, not taken from the list size, so the list must hold
            // at least ten questions.
            questionCountTotal = 10;
            // The shuffle makes each round a random selection of ten from the returned set.
            Collections.shuffle(questionsList);

            showNextQuestion();
        }
        else
        {
            // The saved list keeps its shuffled order, so questionCounter still points to the same
            // questions.
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionCounter was already incremented for the question on screen, so the question
            // is at index questionCounter - 1; for example, a saved count of 3 gives index 2.
            currentQuestion = questionsList.get(questionCounter  - 1);
            // The drawable name is built from the question string, giving the same images as the
            // if chain in showNextQuestion, e.g. "12" resolves to maths_ts_m1_12.
            textViewQuestion.setBackgroundResource(getResources().getIdentifier("maths_ts_m1_" + currentQuestion.getQuestion(), "drawable", getPackageName()));

            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);

            // An unanswered question resumes its countdown from the saved remaining time instead
            // of a fresh limit.
            if (!answered)
            {
                startCountDown();
            }
            else
            {
                // An answered question shows its frozen time and its solution again, and no timer
                // is started.
                updateCountDownText();
                // On the tenth question the row was already inserted before recreation, so the
                // flag makes showSolution skip a second insert.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }

        // Confirm button: with no answer yet it scores the checked option, or shows a toast if
        // none is checked. Once answered, it moves to the next question or, after the tenth, opens
        // the result.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                if (!answered)
                {
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked())
                    {
                        checkAnswer();
                    }
                    else
                    {
                        Toast.makeText(quiz1.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // After question 10 questionCounter equals questionCountTotal, so the same tap
                    // opens the result dialog instead of a new question.
                    if (questionCounter < questionCountTotal)
                    {
                        reinArPlanDefaut();
                        showNextQuestion();
                    }
                    else
                    {
                        bilanPassage();
                    }
                }
            }
        });
    }

    public void MenuDialog()
    {
        // The dialog's content is replaced, so the buttons must be looked up on the dialog, not on
        // the activity layout.
        epicDialog.setContentView(R.layout.dialog_menu);

        btnMenuNon = epicDialog.findViewById(R.id.btnMenuNon);
        btnMenuOui = epicDialog.findViewById(R.id.btnMenuOui);

        btnMenuNon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        // Waits 600 ms before opening menu_principale and finishing this activity; the round is
        // left without saving a stats row.
        btnMenuOui.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        Intent intent = new Intent(quiz1.this, menu_principale.class);
                        startActivity(intent);
                        finish();
                    }
                }, 600);
            }
        });

        // A transparent window background leaves only the layout's own drawing visible.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    public void QuitterDialog()
    {
        // The same reuse as MenuDialog, with the dialog_rejouer layout.
        epicDialog.setContentView(R.layout.dialog_rejouer);

        btnRetryNon = epicDialog.findViewById(R.id.btnRetryNon);
        btnRetryOui = epicDialog.findViewById(R.id.btnRetryOui);

        btnRetryNon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        // Finishes after 600 ms, with no result intent set, unlike the double back press in
        // onBackPressed.
        btnRetryOui.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        finish();
                    }
                }, 600);
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Inserts one niv1stats row. All values are strings, and empty strings mark medals not earned.
     * The compteur methods count rows by exact match on these same column values, so the strings
     * must stay in step with them. dbnv1 must already be open for writing, which showSolution does
     * right before it calls this method.
     */
    public void niv1Insertion(String or, String arg, String bz, String etoiles, String point, String reussites, String fautes)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("niv1md_or", or);
        contentValues.put("niv1md_arg", arg);
        contentValues.put("niv1md_bz", bz);
        contentValues.put("niv1_etoile", etoiles);
        contentValues.put("niv1_points", point);
        contentValues.put("reussites", reussites);
        contentValues.put("fautes", fautes);

        // Skipped when the row for this round was saved before the activity was recreated, so a
        // round adds at most one row.
        if (!ligneEnregistree) dbnv1.insert("niv1stats", null, contentValues);
    }

    /**
     * Counts the rows whose niv1md_or column equals "or" and shows that count; the query's rows
     * are counted, not read.
     */
    public void compteur_or()
    {
        String[] stat = new String[1];
        stat[0] = "or";
        cursornb_or = db_or.rawQuery("SELECT * FROM niv1stats WHERE niv1md_or =?", stat);
        // Only a non-null cursor is counted; 0 is shown otherwise.
        if(cursornb_or != null)
        {
            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText(nbT_or + "");
        }
        else
        {
            textViewnb_or.setText("0");
        }
        cursornb_or.close();
    }

    /**
     * Counts the rows whose niv1md_arg column equals "arg", the same way as compteur_or.
     */
    public void compteur_arg()
    {
        db_arg = base_nv1.getReadableDatabase();
        String[] stat = new String[1];
        stat[0] = "arg";
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv1stats WHERE niv1md_arg =?", stat);
        if(cursornb_arg != null)
        {
            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText(nbT_arg + "");
        }
        else
        {
            textViewnb_arg.setText("0");
        }
        cursornb_arg.close();
    }

    /**
     * Counts the rows whose niv1md_bz column equals "bz", the same way as compteur_or.
     */
    public void compteur_bz()
    {
        db_bz = base_nv1.getReadableDatabase();
        String[] stat = new String[1];
        stat[0] = "bz";
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv1stats WHERE niv1md_bz =?", stat);
        if(cursornb_bz != null)
        {
            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText(nbT_bz  + "");
        }
        else
        {
            textViewnb_bz.setText("0");
        }
        cursornb_bz.close();
    }

    /**
     * Sums the stars over all past rows, weighting each row by its niv1_etoile value. For example,
     * 3 rows with "1" and 2 rows with "3" give 3 + 6 = 9. The result sets the displayed level and,
     * through showNextQuestion, the time limit. Rows with an empty niv1_etoile match none of the
     * five queries and add nothing.
     */
    public void compteur_etoile()
    {
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();
        String[] stat = new String[1];
        // The single argument array is reused: each rawQuery call takes the value current at that
        // moment, so the five queries match "1" to "5" in turn.
        stat[0] = "1";
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", stat);
        stat[0] = "2";
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", stat);
        stat[0] = "3";
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", stat);
        stat[0] = "4";
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", stat);
        stat[0] = "5";
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", stat);

        if(cursornb_etoile != null)
        {
            nbT_etoile = cursornb_etoile.getCount() * 1;
        }
        else
        {
            nbT_etoile = 0;
        }
        if(cursornb_etoile2 != null)
        {
            nbT_etoile2 = cursornb_etoile2.getCount() * 2;
        }
        else
        {
            nbT_etoile2 = 0;
        }
        if(cursornb_etoile3 != null)
        {
            nbT_etoile3 = cursornb_etoile3.getCount() * 3;
        }
        else
        {
            nbT_etoile3 = 0;
        }
        if(cursornb_etoile4 != null)
        {
            nbT_etoile4 = cursornb_etoile4.getCount() * 4;
        }
        else
        {
            nbT_etoile4 = 0;
        }
        if(cursornb_etoile5 != null)
        {
            nbT_etoile5 = cursornb_etoile5.getCount() * 5;
        }
        else
        {
            nbT_etoile5 = 0;
        }

        // Sum of count times stars across the five values, e.g. 2 one-star rows and 1 three-star
        // row give 2 + 3 = 5.
        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;
        textViewnb_etoile.setText(sumEtoiles  + "");

        // Level bands are inclusive at the top: 0 to 19, 20 to 39, 40 to 59, 60 to 99, 100 to 149,
        // and 150 to 99999. For example, 39 stays in the second band and 40 moves to the third.
        // showNextQuestion uses the same bands for the timer, so both must change together.
        if(-1 < sumEtoiles && sumEtoiles < 19 || sumEtoiles == 19)
          {
              textViewnbmatire.setText(R.string.text_niveau_debutant);
              textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
          }
          else if(19 < sumEtoiles && sumEtoiles < 39 || sumEtoiles == 39)
          {
              textViewnbmatire.setText(R.string.text_niveau_maitre);
              textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
          }
          else if( 39 < sumEtoiles && sumEtoiles < 59 || sumEtoiles == 59)
          {
              textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
              textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
          }
          else if(59 < sumEtoiles && sumEtoiles < 99 || sumEtoiles == 99)
          {
              textViewnbmatire.setText(R.string.text_niveau_champion);
              textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
          }
          else if(99 < sumEtoiles && sumEtoiles < 149 || sumEtoiles == 149)
          {
              textViewnbmatire.setText(R.string.text_niveau_expert);
              textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
          }
          else if(149 < sumEtoiles && sumEtoiles < 100000)
          {
              textViewnbmatire.setText(R.string.text_niveau_xmen);
              textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen);
          }
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    /**
     * Resets the option colours, backgrounds and selection, loads questionsList[questionCounter],
     * advances questionCounter, picks the time limit from sumEtoiles and starts the countdown. If
     * every question has been shown, it opens the result instead.
     */
    private void showNextQuestion()
    {
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);
        reinArPlanDefaut();
        // The previous check is cleared so the next checkAnswer sees only a choice made for this
        // question.
        rbGroup.clearCheck();

        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);

        // This guard moves to the result instead of reading past questionCountTotal.
        if (questionCounter < questionCountTotal)
        {
            currentQuestion = questionsList.get(questionCounter);

            // The question text is an image: each string "1" to "76" maps to its maths_ts_m1_
            // drawable, and the text is emptied so only the image shows. Any other string leaves
            // the previous background in place.
            if (currentQuestion.getQuestion().equals("1"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_1);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("2"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_2);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("3"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_3);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("4"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_4);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("5"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_5);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("6"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_6);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("7"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_7);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("8"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_8);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("9"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_9);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("10"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_10);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("11"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_11);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("12"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_12);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("13"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_13);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("14"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_14);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("15"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_15);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("16"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_16);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("17"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_17);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("18"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_18);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("19"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_19);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("20"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_20);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("21"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_21);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("22"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_22);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("23"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_23);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("24"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_24);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("25"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_25);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("26"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_26);
                textViewQuestion.setText("");
            }
            else if (currentQuestion.getQuestion().equals("27"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_27);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("28"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_28);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("29"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_29);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("30"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_30);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("31"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_31);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("32"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_32);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("33"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_33);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("34"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_34);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("35"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_35);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("36"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_36);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("37"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_37);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("38"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_38);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("39"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_39);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("40"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_40);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("41"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_41);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("42"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_42);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("43"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_43);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("44"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_44);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("45"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_45);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("46"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_46);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("47"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_47);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("48"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_48);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("49"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_49);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("50"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_50);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("51"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_51);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("52"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_52);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("53"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_53);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("54"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_54);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("55"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_55);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("56"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_56);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("57"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_57);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("58"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_58);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("59"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_59);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("60"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_60);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("61"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_61);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("62"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_62);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("63"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_63);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("64"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_64);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("65"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_65);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("66"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_66);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("67"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_67);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("68"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_68);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("69"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_69);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("70"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_70);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("71"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_71);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("72"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_72);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("73"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_73);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("74"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_74);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("75"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_75);
                textViewQuestion.setText("");
            }

            else if (currentQuestion.getQuestion().equals("76"))
            {
                textViewQuestion.setBackgroundResource(R.drawable.maths_ts_m1_76);
                textViewQuestion.setText("");
            }

            // The option order here defines positions 1 to 4, which checkAnswer compares with
            // getNumeroReponse.
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());
            // Incremented after reading index questionCounter, so the displayed count is 1-based:
            // index 0 shows as 1.
            questionCounter ++;
            textViewQuestionCount.setText(questionCounter  + "");
            // Reset before the timer starts, so a tap on the confirm button now scores the answer.
            answered = false;
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // The same bands as compteur_etoile; e.g. sumEtoiles 45 falls in 40 to 59 and gives 30
            // s. Values outside 0 to 99999 match no band and keep the previous timeLeftInMillis.
            if(-1 < sumEtoiles && sumEtoiles < 19 || sumEtoiles == 19)
            {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS;
            }
            else if(19 < sumEtoiles && sumEtoiles < 39 || sumEtoiles == 39)
            {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;
            }
            else if( 39 < sumEtoiles && sumEtoiles < 59 || sumEtoiles == 59)
            {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE;
            }
            else if(59 < sumEtoiles && sumEtoiles < 99 || sumEtoiles == 99)
            {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;
            }
            else if(99 < sumEtoiles && sumEtoiles < 149 || sumEtoiles == 149)
            {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT;
            }
            else if(149 < sumEtoiles && sumEtoiles < 100000)
            {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_XMEN;
            }

            startCountDown();
        }
        else
        {
            // Reached only if showNextQuestion is called after all questionCountTotal questions
            // have been shown.
            bilanPassage();
        }
    }

    /**
     * Starts a timer that ticks every second from timeLeftInMillis. When it reaches zero it scores
     * whatever is checked, so a question with nothing picked counts as wrong.
     */
    private void startCountDown()
    {
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Kept current on every tick so that onSaveInstanceState saves the true remaining
                // time.
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();

            }
            @Override
            public void onFinish()
            {
                timeLeftInMillis = 0;
                updateCountDownText();
                checkAnswer();
            }
        }.start();

        // The option click listeners are installed right after the timer starts, because
        // effetsSpec acts only when effetNr is 1.
        effetNr = 1;
        effetsSpec();
    }

    /**
     * Splits the remaining time into whole minutes and seconds, e.g. 45000 ms gives 45 s, so 0
     * minutes and 45 seconds, or 75000 ms gives 1 minute 15 seconds. The text turns red below
     * 10000 ms.
     */
    private void updateCountDownText()
    {
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(),"%2d:%2d", minutes, seconds);

        textViewCountDown.setText(timeFormatted);
        if (timeLeftInMillis < 10000)
        {
            textViewCountDown.setTextColor(Color.RED);
        }
        else
        {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }

    /**
     * Marks the question answered, stops the timer, scores the checked option against
     * getNumeroReponse and, after a delay, shows the solution. The confirm button or the timer's
     * onFinish calls it, each only while the question is unanswered.
     */
    private void checkAnswer()
    {
        answered = true;
        // Cancelling keeps onFinish from calling checkAnswer a second time for a question already
        // scored by the button.
        countDownTimer.cancel();

        effetNr = 0;

        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // answerNr is the 1-based position of the checked button in rbGroup. rb1 to rb4 must
        // therefore stay the group's first four children, in that order, to line up with
        // getNumeroReponse(). When nothing is checked, getCheckedRadioButtonId() returns -1, no
        // view is found, and indexOfChild gives -1. answerNr is then 0, which matches no answer,
        // so an unanswered timeout counts as a fault.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        // A right answer adds one point. The next block takes one away for any other value,
        // including 0 for no choice, so each question changes the score by exactly one.
        if (answerNr == currentQuestion.getNumeroReponse())
        {
            score ++;
            reussites ++;
            textViewScore.setText(score + "");
            if (soundAllowed)
            {
                sono.playHitSound();
            }
        }

        if(answerNr != currentQuestion.getNumeroReponse())
        {
            score --;
            fautes ++;
            textViewScore.setText(score + "");
            if (soundAllowed)
            {
                sono.playOverSound();
            }
        }

        Handler handler = new Handler();
        // The solution is highlighted 500 ms after scoring.
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        handler.postDelayed(new Runnable() {
            public void run()
            {
                if (questionCounter == question) showSolution();
            }
        }, 500);
    }

    /**
     * Marks the player's checked option with bgchoix, then replaces the background of the correct
     * option with an animation, which covers the choice mark when they are the same button. On the
     * last question it also saves the round's stats.
     */
    private void showSolution()
    {
        if(rb1.isChecked()) {
            rb1.setBackgroundResource(R.drawable.bgchoix);
        }
        if(rb2.isChecked()) {
            rb2.setBackgroundResource(R.drawable.bgchoix);
        }
        if(rb3.isChecked()) {
            rb3.setBackgroundResource(R.drawable.bgchoix);
        }
        if(rb4.isChecked()) {
            rb4.setBackgroundResource(R.drawable.bgchoix);
        }
        // Only the values 1 to 4 highlight an option; any other answer number leaves all four
        // unmarked.
        switch (currentQuestion.getNumeroReponse())
        {
            case 1:
                rb1.setBackgroundResource(R.drawable.animation);
                animPlanChoix = (AnimationDrawable) rb1.getBackground();
                animPlanChoix.start();
                break;
            case 2:
                rb2.setBackgroundResource(R.drawable.animation);
                animPlanChoix2 = (AnimationDrawable) rb2.getBackground();
                animPlanChoix2.start();
                break;
            case 3:
                rb3.setBackgroundResource(R.drawable.animation);
                animPlanChoix3 = (AnimationDrawable) rb3.getBackground();
                animPlanChoix3.start();
                break;
            case 4:
                rb4.setBackgroundResource(R.drawable.animation);
                animPlanChoix4 = (AnimationDrawable) rb4.getBackground();
                animPlanChoix4.start();
                break;
        }
        buttonConfirmNext.startAnimation(smtobigs);
        // Before the last question the button shows a play icon for the next question; after it
        // the round is saved and a verified icon shows.
        if (questionCounter < questionCountTotal)
        {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        }
        else
        {
            // The writable database must be open before niv1Insertion, which inserts through
            // dbnv1.
            dbnv1 = base_nv1.getWritableDatabase();

            // Over ten scored questions, score = reussites - fautes and reussites + fautes = 10,
            // so score = 2 × reussites - 10. 6 means 8 right and 2 wrong, 8 means 9 right, 10
            // means all right. These three cases store 1, 2 or 3 stars, and every other score
            // stores a row with no medal or star.
            if (score == 6)
            {
                niv1Insertion("","", "bz", "1", "" + score, "" + reussites, "" + fautes);
            }
            else if (score == 8)
            {
                niv1Insertion("", "arg", "", "2", "" +  score, "" + reussites, "" + fautes);
            }
            else if (score == 10)
            {
                niv1Insertion("or","", "", "3", "" +  score, "" + reussites, "" + fautes);
            }
            else
            {
                niv1Insertion("","", "", "", "" +  score, "" + reussites, "" + fautes);
            }
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);
        }
    }

    /**
     * Installs click listeners on the four options so a tap highlights the tapped one; it does
     * nothing unless effetNr is 1.
     */
    private void effetsSpec()
    {
        if (effetNr == 1)
        {
            rb1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    effetb1();
                }
            });
            rb2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    effetb2();
                }
            });
            rb3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    effetb3();
                }
            });
            rb4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    effetb4();
                }
            });
        }
    }

    /**
     * The four effetb methods each give the tapped option the bgchoix background and every other
     * option bgstandard, so at most one option stays highlighted.
     */
    private void effetb1()
    {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgchoix);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    private void effetb2()
    {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgchoix);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    private void effetb3()
    {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgchoix);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    private void effetb4()
    {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgchoix);
    }

    /**
     * Uses the same score thresholds as showSolution: 6, 8 and 10 open the one-, two- and
     * three-star result dialogs, and any other score opens the retry dialog.
     */
    private void bilanPassage()
    {
        if (score == 6)
        {
            Bilan_1_etoiles();
        }
        else if (score == 8)
        {
            Bilan_2_etoiles();
        }
        else if (score == 10)
        {
            Bilan_3_etoiles();
        }
        else
        {
            ReprendreDialog();
        }
    }

    /**
     * Shows the dialog for a failed round with the score, successes and faults; the button
     * restarts the level.
     */
    public void ReprendreDialog()
    {
        epicDialog.setContentView(R.layout.dialog_bilan_negative);

        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        // Singular for 0 or 1, plural otherwise; a negative score such as -4 takes the plural.
        if (score == 1 || score == 0)
        {
            messagePointD.setText(score + " Point");
        }
        else
        {
            messagePointD.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0)
        {
            messageReussitesD.setText(reussites + " Réussite");
        }
        else
        {
            messageReussitesD.setText(reussites + " Réussites");
        }
        if (fautes == 1 || fautes == 0)
        {
            messageFautesD.setText(fautes + " Faute");
        }
        else
        {
            messageFautesD.setText(fautes + " Fautes");
        }

        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                // Starts a new quiz1 and finishes this one, so the new instance gets a null Bundle
                // and a freshly shuffled round.
                Intent intent = new Intent(quiz1.this, quiz1.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Shows the result dialog with the mbz medal image and one star image visible out of five,
     * then returns to menu_principale.
     */
    public void Bilan_1_etoiles()
    {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);

        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);

        // The star images all live in the one shared layout, so each result method sets the
        // visibility of all five instead of relying on earlier state.
        medalle_img.setImageResource(R.drawable.mbz);
        medalle_img.setVisibility(View.VISIBLE);
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if (score == 1 || score == 0)
        {
            messagePointF.setText(score + " Point");
        }
        else
        {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0)
        {
            messageReussitesF.setText(reussites + " Réussite");
        }
        else
        {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if (fautes == 1 || fautes == 0)
        {
            messageFautesF.setText(fautes + " Faute");
        }
        else
        {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                Intent intent = new Intent(quiz1.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * The same as Bilan_1_etoiles with the mar image and two star images visible.
     */
    public void Bilan_2_etoiles()
    {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);

        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);

        medalle_img.setImageResource(R.drawable.mar);
        medalle_img.setVisibility(View.VISIBLE);
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.VISIBLE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if (score == 1 || score == 0)
        {
            messagePointF.setText(score + " Point");
        }
        else
        {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0)
        {
            messageReussitesF.setText(reussites + " Réussite");
        }
        else
        {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if (fautes == 1 || fautes == 0)
        {
            messageFautesF.setText(fautes + " Faute");
        }
        else
        {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                Intent intent = new Intent(quiz1.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * The same as Bilan_1_etoiles with the mor image and three star images visible.
     */
    public void Bilan_3_etoiles()
    {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);

        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);

        medalle_img.setImageResource(R.drawable.mor);
        medalle_img.setVisibility(View.VISIBLE);
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.VISIBLE);
        image_etoile3.setVisibility(View.VISIBLE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if (score == 1 || score == 0)
        {
            messagePointF.setText(score + " Point");
        }
        else
        {
            messagePointF.setText(score + " Points");
        }

        if (reussites == 1 || reussites == 0)
        {
            messageReussitesF.setText(reussites + " Réussite");
        }
        else
        {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if (fautes == 1 || fautes == 0)
        {
            messageFautesF.setText(fautes + " Faute");
        }
        else
        {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sono.playClickSound();
                Intent intent = new Intent(quiz1.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    public void Bilan_4_etoiles()
    {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);

        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);

        medalle_img.setImageResource(R.drawable.mar);
        medalle_img.setVisibility(View.VISIBLE);
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.VISIBLE);
        image_etoile3.setVisibility(View.VISIBLE);
        image_etoile4.setVisibility(View.VISIBLE);
        image_etoile5.setVisibility(View.GONE);

        if (score == 1 || score == 0)
        {
            messagePointF.setText(score + " Point");
        }
        else
        {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0)
        {
            messageReussitesF.setText(reussites + " Réussite");
        }
        else
        {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if (fautes == 1 || fautes == 0)
        {
            messageFautesF.setText(fautes + " Faute");
        }
        else
        {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(quiz1.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    public void Bilan_5_etoiles()
    {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);

        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);

        medalle_img.setImageResource(R.drawable.mor);
        medalle_img.setVisibility(View.VISIBLE);
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.VISIBLE);
        image_etoile3.setVisibility(View.VISIBLE);
        image_etoile4.setVisibility(View.VISIBLE);
        image_etoile5.setVisibility(View.VISIBLE);

        if (score == 1 || score == 0)
        {
            messagePointF.setText(score + " Point");
        }
        else
        {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0)
        {
            messageReussitesF.setText(reussites + " Réussite");
        }
        else
        {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if (fautes == 1 || fautes == 0)
        {
            messageFautesF.setText(fautes + " Faute");
        }
        else
        {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(quiz1.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Gives all four options the standard background. This clears both the bgchoix mark and the
     * solution animation before the next question.
     */
    private void reinArPlanDefaut()
    {
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    @Override
    public void onBackPressed() {
        // A first press shows the quit dialog and a toast. A second press within 2000 ms returns
        // the score as the result and finishes. For example, presses at t = 0 and t = 1500 ms
        // finish, since 0 + 2000 > 1500.
        if (backPressedTime + 2000 > System.currentTimeMillis())
        {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK, intent);
            finish();
        }
        else
        {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each press opens a new 2000 ms window.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown keeps running while paused, so a timeout then can still score the
        // question; this flag only keeps the hit and over sounds from playing.
        soundAllowed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundAllowed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its onFinish cannot score a question on a destroyed activity;
        // it is null when a restore started no countdown.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves every value that onCreate reads back. ligneEnregistree is not saved, because
        // onCreate derives it from answered and questionCounter.
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putLong(KEY_MILLIS_LEFT, timeLeftInMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        outState.putInt(KEY_REUSSITES, reussites);
        outState.putInt(KEY_FAUTES, fautes);
        // The list keeps its shuffled order so the restored questionCounter still points to the
        // same questions; putParcelableArrayList requires Questions to be Parcelable.
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionsList);
    }

}
