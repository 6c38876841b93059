/*
 * Runs one ten-question multiple-choice round with a countdown per question, then writes the
 * round's result to the niv10stats table and shows a pass or fail dialog. onCreate first reads
 * niv10stats through compteur_or, compteur_arg, compteur_bz and compteur_etoile to show past medal
 * counts and a weighted star total. That total (sumEtoiles) picks both the rank label and the
 * countdown length that showNextQuestion uses. Each question then runs through showNextQuestion,
 * startCountDown, checkAnswer (called by the confirm button or when the timer runs out) and
 * showSolution, and the answered flag decides whether the confirm button submits or moves on.
 * After the tenth answer, showSolution inserts the result row and the next tap calls bilanPassage,
 * which picks its dialog from the same score; onSaveInstanceState and onCreate carry the round
 * across a recreation.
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

public class quiz_10 extends AppCompatActivity {
    private TextView textViewQuestion;
    private TextView textViewScore;
    private TextView textViewQuestionCount;
    private TextView textViewCountDown;
    private TextView textViewnb_or;
    private TextView textViewnb_arg;
    private TextView textViewnb_bz;
    private TextView textViewnb_etoile;
    private TextView textViewnbmatire;

    private RadioGroup rbGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    Animation smtobig, smtobig2, smtobig3, smtobig4,smtobigv, smtobigs;
    AnimationDrawable animPlanChoix, animPlanChoix2, animPlanChoix3, animPlanChoix4;

    private Button buttonConfirmNext;
    /**
     * Per-medal row counts read from niv10stats; the nbT_etoile fields hold row counts already
     * multiplied by their star number, not raw counts.
     */
    private int nbT_or, nbT_arg, nbT_bz, nbT_etoile, nbT_etoile2, nbT_etoile3, nbT_etoile4, nbT_etoile5;
    /**
     * Weighted star total from compteur_etoile; it must be set before the first showNextQuestion
     * because it chooses the countdown length as well as the rank label.
     */
    private int sumEtoiles;
    /**
     * Set to 1 by startCountDown so that effetsSpec attaches the click effects, and set back to 0
     * by checkAnswer.
     */
    private int effetNr;
    /**
     * Correct and wrong answers in this round; they are shown in the result dialogs and stored as
     * strings in the result row.
     */
    private int reussites;
    private int fautes;

    /**
     * Each cursor is closed at the end of the compteur method that opened it; it is only used for
     * its row count.
     */
    Cursor cursornb_or, cursornb_arg, cursornb_bz, cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4, cursornb_etoile5;

    /**
     * Captured in onCreate before any colour change so that showNextQuestion and
     * updateCountDownText can restore the original text colours.
     */
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;

    private ArrayList<Questions> questionsList;
    /**
     * Number of questions shown so far, which is also the 1-based position of the current
     * question: showNextQuestion reads index questionCounter and then increments, so the current
     * question sits at questionCounter - 1.
     */
    private int questionCounter;
    /**
     * Fixed at 10 in both branches of onCreate; the shuffled list must hold at least this many
     * questions or showNextQuestion's get fails.
     */
    private int questionCountTotal;
    private Questions currentQuestion;

    /**
     * Goes up by one for each right answer and down by one for each wrong one, so it can be
     * negative; after ten answers it equals reussites minus fautes.
     */
    private int score;
    /**
     * False while a question is open and true once checkAnswer has run; the confirm button uses it
     * to choose between submitting and going to the next question.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;

    /**
     * Time of the previous back press, compared with the current time in onBackPressed to detect a
     * second press within 2000 ms.
     */
    private long backPressedTime;
    /**
     * Remaining time of the current question; onTick keeps it current so that it can be saved and
     * the timer resumed from it after a recreation.
     */
    private long timeLeftInMillis;
    /**
     * Countdown per question for each rank band of sumEtoiles, from 35 s for the lowest band down
     * to 10 s for the highest.
     */
    private static final long COUNTDOWN_IN_MILLIS = 35000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;
    /**
     * Bundle keys used by onSaveInstanceState and read back in the restore branch of onCreate.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";

    /**
     * Key under which onBackPressed returns the score in the result intent.
     */
    public static final String EXTRA_SCORE = "extraScore";

    private Sonorisation sono;
    private CountDownTimer countDownTimer;

    /**
     * Helper for the niv10stats database; every db_ field is obtained from it, and dbnv1 is the
     * writable handle opened by showSolution just before the insert.
     */
    SQLiteOpenHelper base_nv1;
    SQLiteDatabase db_or, db_arg, db_bz, db_etoile, db_etoile2, db_etoile3, db_etoile4, db_etoile5, dbnv1;

    /**
     * A single dialog reused by every popup; each dialog method replaces its content view and then
     * looks up its buttons and text fields inside it.
     */
    Dialog epicDialog;
    /**
     * These are first looked up in the activity layout in onCreate and are looked up again inside
     * epicDialog by each dialog method, because only those later lookups match the dialog's
     * current content.
     */
    Button btnMenuNon, btnMenuOui, btnRetryOui, btnRetryNon, btn_niveau_suivant, btn_reprendre_niveau;
    TextView messagePointF, messageReussitesF, messageFautesF, messagePointD, messageReussitesD, messageFautesD;
    ImageView medalle_img, image_etoile1, image_etoile2, image_etoile3, image_etoile4, image_etoile5, homez, quitter,  bilanp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this layout being set first.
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

        smtobig = AnimationUtils.loadAnimation(this, R.anim.smtobig);
        smtobig2 = AnimationUtils.loadAnimation(this, R.anim.smtobig2);
        smtobig3 = AnimationUtils.loadAnimation(this, R.anim.smtobig3);
        smtobig4 = AnimationUtils.loadAnimation(this, R.anim.smtobig4);
        smtobigv = AnimationUtils.loadAnimation(this,R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(this,R.anim.fromtobottoms);

        // db_or is opened here because compteur_or, unlike the other counters, does not open its
        // own handle; all four counters run before the questions so that sumEtoiles is ready for
        // the timer.
        base_nv1 = new bdnv10(this);
        db_or = base_nv1.getReadableDatabase();
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();


        //Pour les autres dialogues
        epicDialog = new Dialog(this);
        btnMenuNon = findViewById(R.id.btnMenuNon);
        btnMenuOui = findViewById(R.id.btnMenuOui);
        btnRetryNon = findViewById(R.id.btnRetryNon);
        btnRetryOui = findViewById(R.id.btnRetryOui);
        btn_niveau_suivant = findViewById(R.id.btn_niveau_suivant);
        btn_reprendre_niveau = findViewById(R.id.btn_reprendre_niveau);

        //Déclaration des champs dialogue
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

        // Ajout des fonctionnalités à "Home" et "Quitter"
        homez = findViewById(R.id.homez);
        quitter = findViewById(R.id.quitter);

        // Home and Quitter only open confirmation dialogs; the timer keeps running behind them.
        homez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog();
            }
        });
        quitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuitterDialog();
            }
        });

        buttonConfirmNext = findViewById(R.id.valider_suivant);

        // Read before any question changes colours, so these are the layout's original colours.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();

        // A null bundle means a fresh round; otherwise the activity is being recreated and the
        // saved round is rebuilt.
        if (savedInstanceState == null) {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            // All questions of the "Degre1" set are loaded and shuffled, and only the first ten in
            // the shuffled order are asked, so each round gets a random selection.
            questionsList = dbHelper.getQuestions("Degre1");

            questionCountTotal = 10;

            Collections.shuffle(questionsList);

            showNextQuestion();
        } else {
            // The list comes back in its saved shuffled order, so questionCounter still points to
            // the same questions.
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionCounter was already incremented when the current question was shown, so the
            // current question is at index questionCounter - 1; for example, a counter of 3
            // restores index 2.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);

            // An open question resumes its timer from the saved remaining time rather than from
            // the full duration for the rank.
            if (!answered) {
                startCountDown();
            } else {
                updateCountDownText();
                // On the last question showSolution reaches the insert branch again, so this flag
                // must be set before the call; otherwise the round's row would be written twice.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }

        // Two-phase button: the first tap submits the checked choice, and after the answer the
        // next tap goes on to the next question or, after the tenth, to the results.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    // A tap with nothing checked only shows a toast; the question stays open and
                    // the timer keeps running.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_10.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With counters 1 to 9 the next question is shown; at 10 the round is over and
                    // bilanPassage picks the dialog.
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

    // Fonction bouton home
    public void MenuDialog() {
        // The layout has to be set before the lookups, because the buttons are searched for inside
        // the dialog's current content.
        epicDialog.setContentView(R.layout.dialog_menu);
        btnMenuNon = epicDialog.findViewById(R.id.btnMenuNon);
        btnMenuOui = epicDialog.findViewById(R.id.btnMenuOui);
        btnMenuNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });
        btnMenuOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                // Leaving waits 600 ms after the click sound starts; the new menu activity is
                // started and this one finished, and onDestroy then cancels the timer.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(quiz_10.this, menu_principale.class);
                        startActivity(intent);
                        finish();

                    }
                }, 600);
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    // Fonction bouton Quitter
    public void QuitterDialog() {
        // Same lookup order as MenuDialog: set the layout first, then bind the buttons inside it.
        epicDialog.setContentView(R.layout.dialog_rejouer);
        btnRetryNon = epicDialog.findViewById(R.id.btnRetryNon);
        btnRetryOui = epicDialog.findViewById(R.id.btnRetryOui);
        btnRetryNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });
        btnRetryOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                Handler handler = new Handler();
                // After 600 ms the activity only finishes, with no result set, unlike a double
                // back press.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 600);
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    // Enregistrement du bilan à la fin du niveau
    public void niv1Insertion(String niv1md_or, String niv1md_arg, String niv1md_bz, String niv1_etoile, String niv1_points, String reussites, String fautes) {
        // All values, including the score and counts, are stored as strings; an empty string means
        // no medal or no star. The compteur methods later count rows by exact matches on "or",
        // "arg", "bz" and "1" to "5".
        ContentValues cv = new ContentValues();
        cv.put("niv1md_or", niv1md_or);
        cv.put("niv1md_arg", niv1md_arg);
        cv.put("niv1md_bz", niv1md_bz);
        cv.put("niv1_etoile", niv1_etoile);
        cv.put("niv1_points", niv1_points);
        cv.put("reussites", reussites);
        cv.put("fautes", fautes);
        // dbnv1 must already be open, and showSolution opens it just before calling this. The flag
        // blocks a second insert of the same round after a recreation.
        if (!ligneEnregistree) dbnv1.insert("niv10stats", null, cv);
    }

    public void compteur_or() {
        // Counts the rows from earlier rounds whose niv1md_or column holds "or"; only the row
        // count is used.
        cursornb_or = db_or.rawQuery("SELECT * FROM niv10stats WHERE niv1md_or =?", new String[]{"" + "or"});
        if (cursornb_or != null) {
            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText("" + nbT_or + "");
        } else {
            textViewnb_or.setText("0");
        }
        cursornb_or.close();
    }

    public void compteur_arg() {
        db_arg = base_nv1.getReadableDatabase();
        // Same as compteur_or for the "arg" column, but it opens its own readable handle first.
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv10stats WHERE niv1md_arg =?", new String[]{"" + "arg"});
        if (cursornb_arg != null) {
            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText("" + nbT_arg + "");
        } else {
            textViewnb_arg.setText("0");
        }
        cursornb_arg.close();
    }

    public void compteur_bz() {
        db_bz = base_nv1.getReadableDatabase();
        // Same count for rows marked "bz".
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv10stats WHERE niv1md_bz =?", new String[]{"" + "bz"});
        if (cursornb_bz != null) {
            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText("" + nbT_bz + "");
        } else {
            textViewnb_bz.setText("0");
        }
        cursornb_bz.close();
    }

    public void compteur_etoile() {
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();
        // Five queries, one per star value; rows stored with an empty star value match none of
        // them and add nothing.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"" + "1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"" + "2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"" + "3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"" + "4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"" + "5"});

        // Chaque partie compte pour son nombre d'étoiles
        if (cursornb_etoile != null) {
            nbT_etoile = cursornb_etoile.getCount() * 1;
        } else {
            nbT_etoile = 0;
        }
        if (cursornb_etoile2 != null) {
            nbT_etoile2 = cursornb_etoile2.getCount() * 2;
        } else {
            nbT_etoile2 = 0;
        }
        if (cursornb_etoile3 != null) {
            nbT_etoile3 = cursornb_etoile3.getCount() * 3;
        } else {
            nbT_etoile3 = 0;
        }
        if (cursornb_etoile4 != null) {
            nbT_etoile4 = cursornb_etoile4.getCount() * 4;
        } else {
            nbT_etoile4 = 0;
        }
        if (cursornb_etoile5 != null) {
            nbT_etoile5 = cursornb_etoile5.getCount() * 5;
        } else {
            nbT_etoile5 = 0;
        }

        // For example, two one-star rows and one three-star row give 2 + 3 = 5, which falls in the
        // lowest band.
        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;
        textViewnb_etoile.setText("" + sumEtoiles + "");

        // Each band is paired with an equality test on its upper bound, so in effect the bands are
        // 0 to 19, 20 to 39, 40 to 59, 60 to 99, 100 to 149 and 150 to 99999. For example, a total
        // of 45 shows the grand maître label and gives 25 s per question. Outside these values the
        // label is left unchanged.
        if (-1 < sumEtoiles && sumEtoiles < 19) {
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        } else if (sumEtoiles == 19) {
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        } else if (19 < sumEtoiles && sumEtoiles < 39) {
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        } else if (sumEtoiles == 39) {
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        } else if (39 < sumEtoiles && sumEtoiles < 59) {
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
        } else if (sumEtoiles == 59) {
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
        } else if (59 < sumEtoiles && sumEtoiles < 99) {
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        } else if (sumEtoiles == 99) {
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        } else if (99 < sumEtoiles && sumEtoiles < 149) {
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
        } else if (sumEtoiles == 149) {
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
        } else if (149 < sumEtoiles && sumEtoiles < 100000) {
            textViewnbmatire.setText(R.string.text_niveau_xmen);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen);
        }
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    private void showNextQuestion() {
        // Undoes the colour and background changes left by the previous question's showSolution
        // before new text is shown.
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);

        reinArPlanDefaut();
        // Clearing the check means a timeout with no new tap is scored as having no choice, rather
        // than reusing the previous question's selection.
        rbGroup.clearCheck();

        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);

        if (questionCounter < questionCountTotal) {
            // The question is read at index questionCounter before the increment, so the displayed
            // number runs from 1 to 10.
            currentQuestion = questionsList.get(questionCounter);

            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            questionCounter++;
            textViewQuestionCount.setText("" + questionCounter);
            answered = false;

            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // Uses the same bands as the rank label in compteur_etoile, so each higher rank gets a
            // shorter countdown per question.
            if (-1 < sumEtoiles && sumEtoiles < 19) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS;

            } else if (sumEtoiles == 19) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS;
            } else if (19 < sumEtoiles && sumEtoiles < 39) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;
            } else if (sumEtoiles == 39) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;
            } else if (39 < sumEtoiles && sumEtoiles < 59) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE;
            } else if (sumEtoiles == 59) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE;
            } else if (59 < sumEtoiles && sumEtoiles < 99) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;
            } else if (sumEtoiles == 99) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;
            } else if (99 < sumEtoiles && sumEtoiles < 149) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT;
            } else if (sumEtoiles == 149) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT;
            } else if (149 < sumEtoiles && sumEtoiles < 100000) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_XMEN;
            }

            startCountDown();
        } else {
            // Reached only if this method is called after the tenth question; the confirm button
            // itself calls bilanPassage in that case.
            bilanPassage();
        }
    }

    private void startCountDown() {
        // Ticks once per second, and onTick is also called right at the start, so the display
        // updates immediately.
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                timeLeftInMillis = 0;
                updateCountDownText();
                // When time runs out, the current selection, or no selection, is scored exactly as
                // if the confirm button had been tapped.
                checkAnswer();
            }
        }.start();
        // The click effects are attached for every new question.
        effetNr = 1;
        effetsSpec();
    }

    private void updateCountDownText() {
        // For example, 35000 ms gives 0 minutes and 35 seconds, and 5400 ms gives 0 and 5.
        int minutes = (int) ((timeLeftInMillis / 1000) / 60);
        int sec = (int) ((timeLeftInMillis / 1000) % 60);
        // %2d pads with a space, not a zero, so 5 seconds shows as " 0: 5".
        String timeFormatted = String.format(Locale.getDefault(), "%2d:%2d", minutes, sec);

        textViewCountDown.setText(timeFormatted);

        // Below 10 s the countdown turns red; for example, 9999 ms is red and 10000 ms keeps the
        // default colour.
        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }

    private void checkAnswer() {
        answered = true;

        // Cancelling stops onFinish from calling checkAnswer a second time for a question that has
        // already been answered by a tap.
        countDownTimer.cancel();
        effetNr = 0;

        // With nothing checked, getCheckedRadioButtonId returns -1, no view is found, indexOfChild
        // gives -1 and answerNr becomes 0, which matches none of the four choices.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // This relies on rb1 to rb4 being the first four children of rbGroup, in that order. Child
        // index 0 then maps to answer number 1, and so on, which is the numbering
        // getNumeroReponse() is compared against.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        // The two tests are exact opposites, so each answer runs exactly one branch: plus one and
        // a hit sound, or minus one and a miss sound.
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

        // The solution is revealed 500 ms after the hit or miss sound starts.
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionCounter == question) showSolution();
            }
        }, 500);

    }

    private void showSolution() {

        // The player's choice is marked first, so that when it is also the correct answer the
        // animated background set below replaces this mark.
        if (rb1.isChecked()) { rb1.setBackgroundResource(R.drawable.bgchoix); }
        if (rb2.isChecked()) { rb2.setBackgroundResource(R.drawable.bgchoix); }
        if (rb3.isChecked()) { rb3.setBackgroundResource(R.drawable.bgchoix); }
        if (rb4.isChecked()) { rb4.setBackgroundResource(R.drawable.bgchoix); }

        // The cast needs R.drawable.animation to be an animation drawable; the correct choice
        // blinks whether the player picked it or not.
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

        // Before the last question the button switches to the play icon, meaning that the next tap
        // moves on.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        } else {

            // After the tenth answer the result row is written here, while the dialog only appears
            // on the next tap through bilanPassage.
            dbnv1 = base_nv1.getWritableDatabase();
            // Uses the same score mapping as bilanPassage, so the stored row matches the dialog
            // shown; for example, 8 right and 2 wrong give 6, which is stored as "bz" with star
            // "1".
            if (score == 6) {
                niv1Insertion("", "", "bz", "1", "" + score, "" + reussites, "" + fautes);
            } else if (score == 8) {
                niv1Insertion("", "arg", "", "2", "" + score, "" + reussites, "" + fautes);
            } else if (score == 10) {
                niv1Insertion("or", "", "", "3", "" + score, "" + reussites, "" + fautes);
            } else {
                // Any other score still writes a row with its points and counts but with no medal
                // or star, so it adds nothing to the counters or to sumEtoiles.
                niv1Insertion("", "", "", "", "" + score, "" + reussites, "" + fautes);
            }
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);
        }
    }

    private void effetsSpec() {
        // Each call replaces the four listeners; they only change backgrounds and play a sound,
        // and the radio group handles the selection itself.
        if (effetNr ==1) {

            rb1.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           effetb1();
                                       }
                                   }
            );
            rb2.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           effetb2();
                                       }
                                   }
            );
            rb3.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           effetb3();
                                       }
                                   }
            );
            rb4.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           effetb4();
                                       }
                                   }
            );
        }
    }

    /**
     * Highlights the first choice and resets the other three, so only one highlighted choice shows
     * at a time; effetb2 to effetb4 do the same for their own button.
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

    private void bilanPassage() {
        // Only 6, 8 and 10 pass. After ten answers the score is even, because reussites + fautes =
        // 10; for example, 9 right and 1 wrong give 8 and two stars, and 7 right give 4, which
        // fails.
        if (score == 6) {
            Bilan_1_etoiles();
        } else if (score == 8) {
            Bilan_2_etoiles();
        } else if (score == 10) {
            Bilan_3_etoiles();
        } else {
            ReprendreDialog();
        }
    }

    // Apres chaque niveau
    //ECHEC!!!
    //Fail Dialog
    public void ReprendreDialog() {
        // The fail dialog shows points, successes and faults, using singular words only for 0 and
        // 1, so a score of -2 reads "-2 Points".
        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);

        //Déclaration des champs dialogue
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        if (score == 1 || score == 0) {
            messagePointD.setText(score + " Point");
        } else {
            messagePointD.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0) {
            messageReussitesD.setText(reussites + " Réussite");
        } else {
            messageReussitesD.setText(reussites + " Réussites");
        }
        if (fautes == 1 || fautes == 0) {
            messageFautesD.setText(fautes + " Faute");
        } else {
            messageFautesD.setText(fautes + " Fautes");
        }

        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying starts a new instance of this activity with no saved state, so it loads
                // and shuffles a fresh set of questions, and this instance is finished.
                Intent intent = new Intent(quiz_10.this, quiz_10.class);
                startActivity(intent);
                finish();
                }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    //Min dialog ------------------------
    //Passed Dialog
    public void Bilan_1_etoiles() {
        // Pass dialog for a score of 6: the medal image mbz and one of the five star views are
        // shown, and the other four are removed from the layout.
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);

        //Déclaration des champs dialogue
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

        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if (score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        } else {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else {
            messageReussitesF.setText(reussites + " Réussites");
        }
        if (fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        } else {
            messageFautesF.setText(fautes + " Fautes");
        }

        // Every pass dialog goes back to menu_principale and finishes this activity.
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_10.this, menu_principale.class);
                startActivity(intent);
                finish(); }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    //Moyen dialog ------------------------
    //Passed Dialog
    public void Bilan_2_etoiles() {
        // Pass dialog for a score of 8: medal image mar and two visible stars; otherwise identical
        // to Bilan_1_etoiles.
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);

        //Déclaration des champs dialogue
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

        if (score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        } else {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else {
            messageReussitesF.setText(reussites + " Réussites");
        }
        if (fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        } else {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_10.this, menu_principale.class);
                startActivity(intent);
                finish();
                }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    //Maxi dialog
    //Passed Dialog
    public void Bilan_3_etoiles() {
        // Pass dialog for a perfect score of 10: medal image mor and three visible stars.
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);

        //Déclaration des champs dialogue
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

        if (score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        } else {
            messagePointF.setText(score + " Points");
        }
        if (reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else {
            messageReussitesF.setText(reussites + " Réussites");
        }
        if (fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        } else {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_10.this, menu_principale.class);
                startActivity(intent);
                finish();
                }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Resets all four choices to the plain background; it is called both from the confirm handler
     * and from showNextQuestion.
     */
    private void reinArPlanDefaut() {
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the previous one returns the score as RESULT_OK and
        // finishes. For example, presses at 1000 ms and 2500 ms leave, but a press at 3100 ms only
        // reopens the quit dialog.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each press starts a new 2000 ms window.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer can still be pending here, and cancelling it stops onFinish from running
        // checkAnswer after the activity is gone; the null check covers an activity destroyed
        // before any timer was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // ligneEnregistree is not saved, because onCreate rebuilds it from questionCounter; the
        // question list can be stored because Questions is Parcelable.
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putLong(KEY_MILLIS_LEFT, timeLeftInMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        outState.putInt(KEY_REUSSITES, reussites);
        outState.putInt(KEY_FAUTES, fautes);
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionsList);
    }

}
