/*
 * Runs one ten-question multiple-choice round and records its result in the niv2stats table
 * through SQLite. onCreate first reads that table to show three row counts and a weighted star
 * total. The star total sets a rank label and the time limit for each question. It then loads and
 * shuffles the questions, or restores them from a saved Bundle. Each question runs
 * showNextQuestion, then startCountDown, then checkAnswer on a button tap or a timeout, then
 * showSolution 500 ms later, and the same button then either advances or calls bilanPassage after
 * the tenth answer. showSolution writes one row when the round ends, and bilanPassage chooses the
 * closing dialog from the final score.
 */
package ci.zkjbcorporation.math_ts;

import android.annotation.SuppressLint;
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
import android.support.annotation.NonNull;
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
 * All round state lives in fields shared by the click listeners, the CountDownTimer and the
 * delayed Handler runnables. Each of these is created on the main thread and calls back there, so
 * they never run at the same time and the code uses no locking.
 */
public class quiz_2 extends AppCompatActivity {

    //VARIABLE SONORISATION
    private Sonorisation sono;

    //DECLARATION VARIABLE
    private TextView textViewQuestion;
    /**
     * Shows the running score, which can drop below zero because each wrong answer subtracts one.
     */
    private TextView textViewScore;
    /**
     * Shows the 1-based number of the current question, taken from questionCounter after
     * showNextQuestion increments it.
     */
    private TextView textViewQuestionCount;

    /**
     * updateCountDownText rewrites this every second and colours it red below 10 s.
     */
    private TextView textViewCountDown;
    /**
     * checkAnswer reads the checked child's position in this group, and showNextQuestion clears
     * its selection for each new question.
     */
    private RadioGroup rbGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    ImageView bilanp;
    /**
     * Hold the running frame animation of the choice that showSolution marks as correct; only the
     * one that matches getNumeroReponse is set and started for a question.
     */
    AnimationDrawable animPlanChoix;
    AnimationDrawable animPlanChoix2;
    AnimationDrawable animPlanChoix3;
    AnimationDrawable animPlanChoix4;

    /**
     * Six per-question durations from 35 s down to 10 s in 5 s steps, equal to the six values
     * showNextQuestion assigns to the six star tiers.
     */
    private static final long COUNTDOWN_IN_MILLIS=35000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE=30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE=25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS=20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT=15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN=10000;

    //ANIMATION STANDART SUR LES REPONSES
    Animation smtobig, smtobig2, smtobig3, smtobig4;
    /**
     * smtobigv plays on the confirm button when a question appears, and smtobigs plays on it when
     * the solution is shown.
     */
    Animation smtobigv, smtobigs;

    //DEFINITION VAR
    private ArrayList<Questions> questionsList;
    /**
     * Counts the questions shown so far, from 1 to 10 during play. showNextQuestion reads index
     * questionCounter before it increments, so the current question sits at questionCounter - 1,
     * and the restore path in onCreate depends on that.
     */
    private int questionCounter;
    /**
     * Fixed at 10 in both onCreate branches, so a round never uses more than ten questions,
     * however many the list holds.
     */
    private int questionCountTotal;
    private Questions currentQuestion;
    /**
     * Changes by +1 for each right answer and -1 for each wrong or timed-out one. After ten
     * answers it therefore equals 2 × reussites − 10, which is always even and lies between -10
     * and 10; for example, 8 right answers give 16 − 10 = 6.
     */
    private int score;
    private int reussites;
    private int fautes;
    /**
     * Decides whether the button tap checks the answer or moves on, and whether a restore restarts
     * the timer or redraws the solution.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * Time of the last back press, compared in onBackPressed against a 2 000 ms window; it starts
     * at 0.
     */
    private long backPressedTime;

    //CLES GENERALES
    private static final String KEY_SCORE = "keyScore";
    /**
     * These Bundle keys are written in onSaveInstanceState and read in onCreate. If a key is
     * renamed on only one side, the restore reads 0, false or a null list instead.
     */
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";

    //CLES DIALOGS
    Button btnMenuNon;
    Button btnMenuOui;
    Button btnRetryNon;
    Button btnRetryOui;
    Button btn_niveau_suivant, btn_reprendre_niveau;
    Dialog epicDialog;
    /**
     * onBackPressed puts the current score into the result Intent under this key when it finishes
     * with RESULT_OK.
     */
    public static final String EXTRA_SCORE = "extraScore";
    TextView messagePointF;
    TextView messageReussitesF;
    TextView messageFautesF;
    TextView messagePointD;
    TextView messageReussitesD;
    TextView messageFautesD;
    ImageView image_etoile1, image_etoile2, image_etoile3, image_etoile4, image_etoile5, medalle_img;
    ImageView homez, quitter;

    /**
     * One button both confirms and advances. Its icon is ic_send_ while a question is open,
     * ic_play once a solution is shown, and ic_verified after the last question.
     */
    private Button buttonConfirmNext;

    private TextView textViewnb_or;
    private TextView textViewnb_arg;
    private TextView textViewnb_bz;
    private TextView textViewnb_etoile;
    private TextView textViewnbmatire;

    /**
     * Captured in onCreate before anything recolours the choices, so showNextQuestion can restore
     * their text colour for each question.
     */
    private ColorStateList textColorDefaultRb;
    /**
     * Captured before the first tick, so updateCountDownText can undo the red once more than 10 s
     * remain.
     */
    private ColorStateList textColorDefaultCd;

    /**
     * A new timer is created for each question. checkAnswer cancels it, and onDestroy cancels it
     * so that its onFinish cannot call checkAnswer after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each tick overwrites this with the remaining time, so onSaveInstanceState can store it and a
     * restore can resume from it; showNextQuestion resets it from the star tier.
     */
    private long timeLeftInMillis;

    /**
     * startCountDown sets this to 1 and checkAnswer sets it to 0; effetsSpec attaches the choice
     * listeners only while it is 1.
     */
    private int effetNr;

    /**
     * All reads of niv2stats and the final write go through this one helper.
     */
    SQLiteOpenHelper base_nv1;
    /**
     * Opened writable only in showSolution at the last question; niv1Insertion uses it and needs
     * it set first.
     */
    SQLiteDatabase dbnv1;
    /**
     * Must be opened before compteur_or runs, because compteur_or does not open its own database
     * the way the other counters do.
     */
    SQLiteDatabase db_or;
    SQLiteDatabase db_arg;
    SQLiteDatabase db_bz;
    SQLiteDatabase db_etoile;
    SQLiteDatabase db_etoile2;
    SQLiteDatabase db_etoile3;
    SQLiteDatabase db_etoile4;
    SQLiteDatabase db_etoile5;

    Cursor cursornb_or, cursornb_arg, cursornb_bz, cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4, cursornb_etoile5;
    /**
     * Each nbT_etoileN holds the row count for star value N multiplied by N, and sumEtoiles is
     * their total, which drives both the rank label and the question time limit.
     */
    private int nbT_or, nbT_arg, nbT_bz, nbT_etoile, nbT_etoile2, nbT_etoile3, nbT_etoile4, nbT_etoile5, sumEtoiles;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_quiz_2);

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

        //CHARGER L'ANIMATION
        smtobig = AnimationUtils.loadAnimation(this, R.anim.smtobig);
        smtobig2 = AnimationUtils.loadAnimation(this, R.anim.smtobig2);
        smtobig3 = AnimationUtils.loadAnimation(this, R.anim.smtobig3);
        smtobig4 = AnimationUtils.loadAnimation(this, R.anim.smtobig4);
        smtobigv = AnimationUtils.loadAnimation(this, R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(this, R.anim.fromtobottoms);

        // Opened here because the counters below query niv2stats before any question is shown.
        base_nv1 = new bdnv2(this);
        db_or = base_nv1.getReadableDatabase();

        // These must run before showNextQuestion. It picks the time limit from sumEtoiles, and
        // while the total is unset, its 0 falls in the 35 s tier.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        // This one Dialog is reused by every dialog method. Each of them replaces its content
        // layout and looks up the views again before showing it.
        epicDialog = new Dialog(this);

        // The dialog methods look these views up again on epicDialog after setting its layout, and
        // their texts and listeners act on the views from that later lookup.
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

        // The home icon asks for confirmation through MenuDialog before leaving for the main menu.
        homez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog();
            }
        });

        // The quit icon asks for confirmation through QuitterDialog before finishing.
        quitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitterDialog();
            }
        });

        buttonConfirmNext = findViewById(R.id.valider_suivant);

        // Read here, before showNextQuestion or updateCountDownText change any colour, so these
        // are the layout's own defaults.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();

        // A fresh start has no saved state, so it loads a new question list and shows the first
        // question at once.
        if (savedInstanceState == null) {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            // The list must hold at least ten questions, because showNextQuestion reads indexes 0
            // to 9 in turn.
            questionsList = dbHelper.getQuestions("Degre1");
            questionCountTotal = 10;
            // The shuffled order is saved with the list in onSaveInstanceState, so after a restore
            // the counter still points at the same question.
            Collections.shuffle(questionsList);

            showNextQuestion();
        } else {
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // The counter was incremented after the current question was read, so the question
            // shown is at counter − 1; for example, a counter of 4 gives index 3.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);

            // An unanswered question resumes its timer from the saved remaining time; for example,
            // 12 400 ms left resumes at 12 s.
            if (!answered) {
                startCountDown();
            } else {
                // An answered question gets no new timer. The frozen time is shown again and
                // showSolution redraws the highlights, and at the tenth question the flag stops
                // niv1Insertion from adding the row again.
                updateCountDownText();
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }

        // Before an answer, a tap checks the choice; after an answer, it moves to the next
        // question or, after the tenth, to bilanPassage.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    // A tap with no choice checked only shows a toast, and the timer keeps
                    // running.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_2.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // After the tenth answer the counter equals 10, so the tap opens the summary
                    // instead of loading another question.
                    if (questionCounter < questionCountTotal) {
                        reinArPlanDefaut();
                        showNextQuestion();
                    } else {
                        bilanPassage();
                    }
                }
            }
        });
    }

    //DIALOG MENU
    public void MenuDialog() {

        // Replaces whatever layout the shared dialog showed last, so the buttons must be looked up
        // again from it right after.
        epicDialog.setContentView(R.layout.dialog_menu);

        btnMenuNon = epicDialog.findViewById(R.id.btnMenuNon);
        btnMenuOui = epicDialog.findViewById(R.id.btnMenuOui);

        btnMenuNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        btnMenuOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();

                // Waits 600 ms after the click sound, then opens menu_principale and finishes this
                // activity; nothing pauses the question timer meanwhile.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent menu = new Intent(quiz_2.this, menu_principale.class);
                        startActivity(menu);
                        finish();
                    }
                }, 600);
            }
        });

        // The transparent window background leaves only the layout's own drawing visible around
        // the dialog.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    //DIALOG QUITTER
    public void QuitterDialog() {

        // Works like MenuDialog, but its confirm button only finishes this activity after 600 ms,
        // which returns to the previous activity in the back stack.
        epicDialog.setContentView(R.layout.dialog_rejouer);

        btnRetryNon = epicDialog.findViewById(R.id.btnRetryNon);
        btnRetryOui = epicDialog.findViewById(R.id.btnRetryOui);

        btnRetryNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        btnRetryOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 600);
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }


    /**
     * Builds one niv2stats row from string values and writes it through dbnv1, which must already
     * be open. The first three arguments fill niv1md_or, niv1md_arg and niv1md_bz, and the rest
     * fill the star, points, reussites and fautes columns. The insert is skipped when
     * ligneEnregistree is set.
     */
    public void niv1Insertion(String or, String arg, String bz, String etoiles, String points, String reusstites, String fautes) {

        ContentValues valeurs = new ContentValues();

        valeurs.put("niv1md_or", or);
        valeurs.put("niv1md_arg", arg);
        valeurs.put("niv1md_bz", bz);
        valeurs.put("niv1_etoile", etoiles);
        valeurs.put("niv1_points", points);
        valeurs.put("reussites", reusstites);
        valeurs.put("fautes", fautes);

        if (!ligneEnregistree) dbnv1.insert("niv2stats",null,valeurs);

    }

    /**
     * Counts the rows whose niv1md_or column equals "or", the value showSolution stores for a
     * score of 10, and shows that count. It runs once in onCreate, so a row added at the end of
     * this round appears only on a later launch.
     */
    public void compteur_or() {

        String[] colone_or = { "or" };
        // The ? placeholder takes its value from the argument array, so the value is compared as a
        // string against the column.
        cursornb_or = db_or.rawQuery("SELECT * FROM niv2stats WHERE niv1md_or =?", colone_or);

        if (cursornb_or != null)
        {
            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText("" + nbT_or);

        }

        else
            {
                textViewnb_or.setText("0");
            }
        cursornb_or.close();
    }

    /**
     * Counts the rows whose niv1md_arg column equals "arg", which showSolution writes for a score
     * of 8, using its own readable database.
     */
    public void compteur_arg() {

        db_arg = base_nv1.getReadableDatabase();

        String[] colone_arg = { "arg" };
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv2stats WHERE niv1md_arg =?", colone_arg);

        if (cursornb_arg != null) {
            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText("" + nbT_arg);
        }

        else
            {
                textViewnb_arg.setText("0");
            }
        cursornb_arg.close();
    }

    /**
     * Counts the rows whose niv1md_bz column equals "bz", which showSolution writes for a score of
     * 6.
     */
    public void compteur_bz() {

        db_bz = base_nv1.getReadableDatabase();

        String[] colone_bz = { "bz" };
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv2stats WHERE niv1md_bz =?", colone_bz);

        if (cursornb_bz != null) {
            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText("" + nbT_bz);
        }

        else
            {
                textViewnb_bz.setText("0");
            }
        cursornb_bz.close();
    }

    /**
     * Weights each niv1_etoile value by its number and adds them up. For example, 3 rows with "1",
     * 2 with "2" and 1 with "3" give 3 + 4 + 3 = 10. Rows with an empty star value match none of
     * the five queries. This activity writes only "1" to "3", but the method also counts "4" and
     * "5". The total then chooses one of six rank labels and backgrounds.
     */
    @SuppressLint("DefaultLocale")
    public void compteur_etoile() {

        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();

        //1 ETOILES
        String[] colone_etoiles = { "1" };
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", colone_etoiles);
            if (cursornb_etoile != null) {
                nbT_etoile = cursornb_etoile.getCount()*1;
            }
            else
                nbT_etoile = 0;

        //2 ETOILES
        String[] colone_etoiles2 = { "2" };
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", colone_etoiles2);
            if (cursornb_etoile2 != null) {
                nbT_etoile2 = cursornb_etoile2.getCount()*2;
            }
            else
                nbT_etoile2 = 0;


        //3 ETOILES
        String[] colone_etoiles3 = { "3" };
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", colone_etoiles3);
            if (cursornb_etoile3 != null) {
                nbT_etoile3 = cursornb_etoile3.getCount()*3;
            }
            else
                nbT_etoile3 = 0;


        //4 ETOILES
        String[] colone_etoiles4 = { "4" };
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", colone_etoiles4);
            if (cursornb_etoile4 != null) {
                nbT_etoile4 = cursornb_etoile4.getCount()*4;
            }
            else
                nbT_etoile4 = 0;


        //5 ETOILES
        String[] colone_etoiles5 = { "5" };
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", colone_etoiles5);
            if (cursornb_etoile5 != null) {
                nbT_etoile5 = cursornb_etoile5.getCount()*5;
            }
            else
                nbT_etoile5 = 0;


        sumEtoiles = nbT_etoile+nbT_etoile2+nbT_etoile3+nbT_etoile4+nbT_etoile5;
        textViewnb_etoile.setText(""+sumEtoiles);

        // Each test joins a range to its upper bound with a non-short-circuit |, which gives the
        // same result as || here. The tiers are 0–19, 20–39, 40–59, 60–99, 100–149 and 150–99 999,
        // so 39 falls in the second tier and 40 in the third. A total of 100 000 or more matches
        // no branch and leaves the label as the layout set it.
        if((-1 < sumEtoiles && sumEtoiles < 19)  | sumEtoiles == 19)
        {
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        }
        else
        if ((19 < sumEtoiles && sumEtoiles < 39) | sumEtoiles == 39)
        {
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        }
        else
        if ((39 < sumEtoiles && sumEtoiles < 59) | sumEtoiles == 59)
        {
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
        }
        else
        if ((59 < sumEtoiles && sumEtoiles < 99) | sumEtoiles == 99)
        {
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        }
        else
        if ((99 < sumEtoiles && sumEtoiles < 149) |sumEtoiles == 149)
        {
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
        }
        else
        if((149 < sumEtoiles && sumEtoiles < 100000))
        {
            textViewnbmatire.setText(R.string.text_niveau_xmen);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen);
        }
        // The cursors are closed only after all five counts have been read, since each count comes
        // from its own cursor.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    /**
     * Resets the choices' colours, backgrounds and checked state and replays the entry animations.
     * It then loads the question at index questionCounter, advances the counter, clears answered
     * and starts a new timer whose length depends on sumEtoiles. Once all ten have been shown, it
     * hands over to bilanPassage instead.
     */
    private void showNextQuestion() {
       rb1.setTextColor(textColorDefaultRb);
       rb2.setTextColor(textColorDefaultRb);
       rb3.setTextColor(textColorDefaultRb);
       rb4.setTextColor(textColorDefaultRb);
        reinArPlanDefaut();

       // Clearing the check means the confirm tap needs a new selection rather than the previous
       // question's choice.
       rbGroup.clearCheck();

       //ANIMATION STANDART SUR LES RESPONSES
        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);

        if (questionCounter < questionCountTotal) {
            currentQuestion = questionsList.get(questionCounter);

            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            // Incremented after the question is read, so index 0 is shown as question 1 and the
            // counter reaches 10 on the last question.
            questionCounter++;
            textViewQuestionCount.setText("" + questionCounter);
            answered = false;

            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // The bounds match compteur_etoile: 0–19 stars gives 35 s, 20–39 gives 30 s, 40–59
            // gives 25 s, 60–99 gives 20 s, 100–149 gives 15 s and 150–99 999 gives 10 s, so a
            // total of 45 gives 25 000 ms. Because | binds tighter than &&, this first test reads
            // -1 < s && (s < 19 | s == 19), which is the same 0–19 range.
            if(-1<sumEtoiles && sumEtoiles<19 | (sumEtoiles==19))
                timeLeftInMillis=35000;

            else
                if((19<sumEtoiles && sumEtoiles<39) | (sumEtoiles==39))
                    timeLeftInMillis=30000;

                else
                    if((39<sumEtoiles && sumEtoiles<59) | (sumEtoiles==59))
                        timeLeftInMillis=25000;

                    else
                        if((59<sumEtoiles && sumEtoiles<99) | (sumEtoiles==99))
                            timeLeftInMillis=20000;

                        else
                            if((99<sumEtoiles && sumEtoiles<149) | (sumEtoiles==149))
                                timeLeftInMillis=15000;

                            else
                                if(149<sumEtoiles && sumEtoiles<100000)
                                    timeLeftInMillis=10000;

            startCountDown();

        } else {
            bilanPassage();
        }
    }

    /**
     * Starts a timer for timeLeftInMillis with 1 s ticks, and each tick writes the remaining time
     * back to the field and the display. It then sets effetNr to 1 and calls effetsSpec, so the
     * choices get their tap highlighting for this question.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // The remaining time is set to 0 explicitly, so the display and any saved state
                // end at zero rather than at the last tick's value.
                timeLeftInMillis = 0;
                updateCountDownText();
                // With nothing checked, getCheckedRadioButtonId is -1, so no view is found,
                // indexOfChild returns -1 and answerNr becomes 0. That matches no option, so a
                // timeout costs a point and counts a faute.
                checkAnswer();

            }
        }.start();

        effetNr=1;
        effetsSpec();
    }

    /**
     * Splits the remaining time into whole minutes and seconds. %2d pads with a space, not a zero,
     * so 65 400 ms shows " 1: 5" and 34 000 ms shows " 0:34". Below 10 000 ms the text turns red,
     * and otherwise it goes back to the saved default colour, so a longer new time undoes the red.
     */
    @SuppressLint("DefaultLocale")
    private void updateCountDownText() {
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(),
                "%2d:%2d", minutes, seconds);

        textViewCountDown.setText(timeFormatted);

        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }

    /**
     * Marks the question answered, stops the timer and scores the checked choice against
     * getNumeroReponse. A right answer adds one to score and reussites, and a wrong one takes one
     * from score and adds one to fautes. The two conditions are opposites, so exactly one branch
     * runs. The solution is drawn 500 ms later.
     */
    private void checkAnswer() {
        // Set first, so that the next button tap advances instead of scoring the same question
        // again.
        answered = true;

        countDownTimer.cancel();

        // Turning effetNr off here has no effect on the choice listeners effetsSpec already
        // attached.
        effetNr=0;

        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // answerNr is the choice's position in the group plus one. The four buttons must stay the
        // group's children in option order 1 to 4 for this to match getNumeroReponse.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        if (answerNr == currentQuestion.getNumeroReponse()) {
            score++;
            reussites++;
            textViewScore.setText("" + score);
            sono.playHitSound();
        }

        if (answerNr != currentQuestion.getNumeroReponse()) {
            score--;
            fautes++;
            textViewScore.setText("" + score);
            sono.playOverSound();
        }

        final Handler handler = new Handler();
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (questionCounter == question) showSolution();

            }
        }, 500);
    }

    /**
     * Gives the checked choice the bgchoix background, then gives the correct one the animation
     * drawable, so on a right answer the animation replaces the highlight. The cast needs
     * R.drawable.animation to be a frame animation (AnimationDrawable), or it throws
     * ClassCastException. At the last question it also opens the writable database and stores the
     * round's row.
     */
    private void showSolution() {

       if(rb1.isChecked()){
            rb1.setBackgroundResource(R.drawable.bgchoix);
       }

        if(rb2.isChecked()){
            rb2.setBackgroundResource(R.drawable.bgchoix);
        }

        if(rb3.isChecked()){
            rb3.setBackgroundResource(R.drawable.bgchoix);
        }

        if(rb4.isChecked()){
            rb4.setBackgroundResource(R.drawable.bgchoix);
        }

        // Only answer numbers 1 to 4 start an animation; any other value leaves every choice's
        // background as it was.
        switch (currentQuestion.getNumeroReponse()) {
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

        // Before the last question the icon invites moving on; after it, the row is written and
        // the icon changes to ic_verified.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        } else {
            // Opened just before the insert below, because niv1Insertion writes through dbnv1 and
            // nothing else opens it.
            dbnv1 = base_nv1.getWritableDatabase();

            // Only scores of exactly 6, 8 and 10 carry a medal and a star value. One branch of the
            // chain runs, so niv1Insertion adds exactly one row to niv2stats per round.
            if (score == 6)
                niv1Insertion("", "", "bz", "1", "" + score, "" + reussites, "" + fautes);

            else if(score == 8)
                niv1Insertion("", "arg", "", "2", "" + score, "" + reussites, "" + fautes);

            else if (score == 10)
                niv1Insertion("or", "", "", "3", "" + score, "" + reussites, "" + fautes);

            else
                niv1Insertion("", "", "", "", "" + score, "" + reussites, "" + fautes);


            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);
        }
    }


    /**
     * Attaches to each of the four choices a listener that plays a click sound and gives the
     * tapped choice bgchoix and the others bgstandard. setOnClickListener replaces the listener
     * left from the previous question, so they never pile up. It acts only while effetNr is 1.
     */
    private void effetsSpec() {

        if (effetNr == 1) {

            rb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effetb1();
                }
            });

            rb2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effetb2();
                }
            });

            rb3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effetb3();
                }
            });

            rb4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effetb4();
                }
            });

        }
    }

    /**
     * Together with the next three methods, this keeps exactly one choice on bgchoix, the tapped
     * one, and resets the other three to bgstandard.
     */
    private void effetb1() {
        sono.playClickSound();

        rb1.setBackgroundResource(R.drawable.bgchoix);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    private void effetb2() {
        sono.playClickSound();

        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgchoix);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    private void effetb3() {
        sono.playClickSound();

        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgchoix);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    private void effetb4() {
        sono.playClickSound();

        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgchoix);
    }

    /**
     * Maps the final score to its dialog. A score of 6 (eight right) opens Bilan_1_etoiles, 8
     * (nine right) opens Bilan_2_etoiles, and 10 (all right) opens Bilan_3_etoiles. Every other
     * score opens ReprendreDialog.
     */
    private void bilanPassage() {

        if(score==6)
            Bilan_1_etoiles();

        else
            if(score==8)
                Bilan_2_etoiles();

            else
                if(score==10)
                    Bilan_3_etoiles();

            else
                ReprendreDialog();
    }

    /**
     * Shows the negative summary with the point, réussite and faute counts. Its button starts a
     * new quiz_2 and finishes this one, and because the new instance has no saved state, it
     * reloads and reshuffles the questions.
     */
    public void ReprendreDialog() {

        epicDialog.setContentView(R.layout.dialog_bilan_negative);

        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        // The values 0 and 1 take the singular word and all others the plural, so a score of -4
        // reads "-4 Points".
        if(score==1 | score==0)
            messagePointD.setText(score + " Point");
        else
            messagePointD.setText(score + " Points");

        if(reussites==1 | reussites==0)
            messageReussitesD.setText(reussites + " Réussite");
        else
            messageReussitesD.setText(reussites + " Réussites");

        if(fautes==1 | fautes==0)
            messageFautesD.setText(fautes + " Faute");
        else
            messageFautesD.setText(fautes + " Fautes");

        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent reprendre = new Intent(quiz_2.this, quiz_2.class);
                startActivity(reprendre);
                finish();

            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Shows the positive summary with image mbz and one of the five stars visible. Its button
     * opens menu_principale and finishes this activity. Bilan_2_etoiles to Bilan_5_etoiles repeat
     * the same steps with more stars and a different image.
     */
    public void Bilan_1_etoiles() {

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

        medalle_img.setImageResource(R.drawable.mbz);
        medalle_img.setVisibility(View.VISIBLE);

        // GONE removes the unused stars from the layout, so the visible ones close up instead of
        // leaving gaps.
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if(score==1 | score==0)
            messagePointF.setText(score + " Point");
        else
            messagePointF.setText(score + " Points");

        if(reussites==1 | reussites==0)
            messageReussitesF.setText(reussites + " Réussite");
        else
            messageReussitesF.setText(reussites + " Réussites");

        if(fautes==1 | fautes==0)
            messageFautesF.setText(fautes + " Faute");
        else
            messageFautesF.setText(fautes + " Fautes");

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent niveau_suivant = new Intent(quiz_2.this, menu_principale.class);
                startActivity(niveau_suivant);
                finish();

            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Same steps as Bilan_1_etoiles, with image mar and two stars; bilanPassage opens it for a
     * score of 8.
     */
    public void Bilan_2_etoiles() {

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

        if(score==1 | score==0)
            messagePointF.setText(score + " Point");
        else
            messagePointF.setText(score + " Points");

        if(reussites==1 | reussites==0)
            messageReussitesF.setText(reussites + " Réussite");
        else
            messageReussitesF.setText(reussites + " Réussites");

        if(fautes==1 | fautes==0)
            messageFautesF.setText(fautes + " Faute");
        else
            messageFautesF.setText(fautes + " Fautes");

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent niveau_suivant = new Intent(quiz_2.this, menu_principale.class);
                startActivity(niveau_suivant);
                finish();

            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Same steps, with image mor and three stars; bilanPassage opens it for a score of 10.
     */
    public void Bilan_3_etoiles() {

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

        if(score==1 | score==0)
            messagePointF.setText(score + " Point");
        else
            messagePointF.setText(score + " Points");

        if(reussites==1 | reussites==0)
            messageReussitesF.setText(reussites + " Réussite");
        else
            messageReussitesF.setText(reussites + " Réussites");

        if(fautes==1 | fautes==0)
            messageFautesF.setText(fautes + " Faute");
        else
            messageFautesF.setText(fautes + " Fautes");

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent niveau_suivant = new Intent(quiz_2.this, menu_principale.class);
                startActivity(niveau_suivant);
                finish();

            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Same steps, with image mar and four stars.
     */
    public void Bilan_4_etoiles() {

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

        if(score==1 | score==0)
            messagePointF.setText(score + " Point");
        else
            messagePointF.setText(score + " Points");

        if(reussites==1 | reussites==0)
            messageReussitesF.setText(reussites + " Réussite");
        else
            messageReussitesF.setText(reussites + " Réussites");

        if(fautes==1 | fautes==0)
            messageFautesF.setText(fautes + " Faute");
        else
            messageFautesF.setText(fautes + " Fautes");

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent niveau_suivant = new Intent(quiz_2.this, menu_principale.class);
                startActivity(niveau_suivant);
                finish();

            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Same steps, with image mor and all five stars.
     */
    public void Bilan_5_etoiles() {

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

        if(score==1 | score==0)
            messagePointF.setText(score + " Point");
        else
            messagePointF.setText(score + " Points");

        if(reussites==1 | reussites==0)
            messageReussitesF.setText(reussites + " Réussite");
        else
            messageReussitesF.setText(reussites + " Réussites");

        if(fautes==1 | fautes==0)
            messageFautesF.setText(fautes + " Faute");
        else
            messageFautesF.setText(fautes + " Fautes");

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent niveau_suivant = new Intent(quiz_2.this, menu_principale.class);
                startActivity(niveau_suivant);
                finish();

            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Resets all four choices to bgstandard, which removes both the tap highlight and the
     * correct-answer animation background.
     */
    private void reinArPlanDefaut() {
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);

    }

    /**
     * A first press opens QuitterDialog and shows a toast. A second press within 2 000 ms returns
     * the current score under EXTRA_SCORE with RESULT_OK and finishes. Because backPressedTime
     * starts at 0, the first press always takes the dialog path. For example, presses at t and t +
     * 1 500 ms exit, while a press at t + 2 500 ms opens the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }

        // Updated on both paths, so each press opens a new 2 s window for the next one.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled here so that its onFinish cannot score an answer and touch views
        // of a destroyed activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Saves the score, counter, remaining time, answered flag, both tallies and the shuffled list.
     * The list is stored as parcelables, so Questions must implement Parcelable. ligneEnregistree
     * is not saved; onCreate works it out from the counter and the answered flag.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putLong(KEY_MILLIS_LEFT, timeLeftInMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        outState.putInt(KEY_REUSSITES, reussites);
        outState.putInt(KEY_FAUTES, fautes);
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionsList);
    }
}
