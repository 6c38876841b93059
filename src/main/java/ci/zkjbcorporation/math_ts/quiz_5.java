/*
 * Runs one ten-question quiz round drawn from the "Degre1" question set, times each question,
 * scores the answers and records the round's outcome in the niv5stats table. onCreate first counts
 * stored rows to fill the medal and star labels and to set sumEtoiles, which picks both the rank
 * label and the per-question time limit, then shows the first shuffled question. Each question
 * goes through showNextQuestion, startCountDown, checkAnswer (on a tap or at timeout) and a
 * delayed showSolution, with the confirm button switching between validating and advancing
 * according to answered. After the tenth answer showSolution writes one stats row and the next tap
 * calls bilanPassage, which opens the shared dialog with a medal summary or a retry screen. Score,
 * counters, remaining time and the shuffled list go into the instance bundle so a recreated
 * activity resumes mid-question.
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

public class quiz_5 extends AppCompatActivity {
    /**
     * Key for the score put into the result intent when a double back press leaves the activity.
     */
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Per-question time limits in milliseconds, one per rank band chosen from sumEtoiles in
     * showNextQuestion: 35 s for the lowest band down to 10 s for the highest.
     */
    private static final long COUNTDOWN_IN_MILLIS = 35000; // 35000
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; each key must be the
     * same on both sides or the restored value is missing and Bundle falls back to 0 or false.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";
    Animation smtobig, smtobig2, smtobig3, smtobig4, smtobigv, smtobigs;
    SQLiteOpenHelper base_nv1;
    SQLiteDatabase dbnv1, db_or, db_arg, db_bz, db_etoile,
            db_etoile2, db_etoile3, db_etoile4, db_etoile5;
    Cursor cursornb_or, cursornb_arg, cursornb_bz, cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4,
            cursornb_etoile5;
    Dialog epicDialog;
    AnimationDrawable animPlanChoix, animPlanChoix2, animPlanChoix3, animPlanChoix4;
    /**
     * 1 while a question's countdown runs (set in startCountDown), 0 once checkAnswer has run;
     * effetsSpec installs the radio click handlers only when it is 1.
     */
    private int effetNr;
    /**
     * Weighted star total over all stored rows (a row with star "3" adds 3); set by
     * compteur_etoile in onCreate, so a row written during this round changes the rank label and
     * time limit only once the activity is created again.
     */
    private int sumEtoiles;
    private int nbT_or, nbT_arg, nbT_bz, nbT_etoile, nbT_etoile2, nbT_etoile3, nbT_etoile4,
            nbT_etoile5;
    private TextView textViewQuestion, textViewScore, textViewQuestionCount, textViewnb_or,
            textViewnb_arg, textViewnb_bz, textViewnb_etoile, textViewCountDown, textViewnbmatire;
    private RadioGroup rbGroup;
    private RadioButton rb1, rb2, rb3, rb4;
    /**
     * Looked up in the activity layout in onCreate, then reassigned to the buttons inside
     * epicDialog each time a dialog layout is shown.
     */
    Button btnMenuNon, btnMenuOui, btnRetryNon, btnRetryOui, btn_niveau_suivant, btn_reprendre_niveau;
    private Button buttonConfirmNext;
    TextView messagePointF, messageReussitesF, messageFautesF, messagePointD, messageReussitesD, messageFautesD;
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;
    private CountDownTimer countDownTimer;
    /**
     * Remaining time of the current question; overwritten on each tick, set to 0 on timeout and
     * saved so a restored activity restarts the countdown from where it was.
     */
    private long timeLeftInMillis;
    private ArrayList<Questions> questionsList;
    /**
     * Number of questions shown so far; it is incremented when a question is displayed, so the
     * current question sits at index questionCounter - 1 and a value equal to questionCountTotal
     * means the last one is on screen.
     */
    private int questionCounter;
    private int questionCountTotal;
    private Questions currentQuestion;
    private int score, reussites, fautes;
    /**
     * False while the current question awaits validation; the confirm button reads it to choose
     * between checking the answer and moving on.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * Time of the previous back press, compared in onBackPressed against a 2000 ms window.
     */
    private long backPressedTime;
    ImageView medalle_img, image_etoile1, image_etoile2, image_etoile3, image_etoile4, image_etoile5, homez, quitter, bilanp;
    private Sonorisation sono;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        smtobigv = AnimationUtils.loadAnimation(this, R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(this, R.anim.fromtobottoms);

        // Opens the stats database through bdnv5; db_or serves the gold count, while the other
        // counters fetch their own readable handle.
        base_nv1 = new bdnv5(this);
        db_or = base_nv1.getReadableDatabase();

        // These counts must run before the first showNextQuestion, because compteur_etoile sets
        // sumEtoiles, which picks that question's time limit.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        // One Dialog is reused by every popup below; each popup swaps in its own layout with
        // setContentView and looks its buttons up again inside it.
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
        // The home icon asks before leaving for the main menu, and the exit icon asks before
        // finishing the activity.
        homez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog();
            }
        });

        quitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitterDialog();
            }
        });

        buttonConfirmNext = findViewById(R.id.valider_suivant);
        // Default colours are captured before anything changes them, so showNextQuestion and
        // updateCountDownText can restore them after a highlighted or red state.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();

        if (savedInstanceState == null) {

            // Fresh start: load the questions, shuffle them so each round has its own order, and
            // show the first one.
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            questionsList = dbHelper.getQuestions("Degre1");
            // The round length is fixed at 10 whatever the list size, so the list must hold at
            // least ten questions for showNextQuestion to index it.
            questionCountTotal = 10;
            Collections.shuffle(questionsList);

            showNextQuestion();
        } else {
            // Recreated activity: the saved shuffled list and counters are restored instead of
            // drawing a new order, so questions keep their places.
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionCounter was already incremented when the question was shown, hence the minus
            // one; a saved counter of 4 restores the question at index 3.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);

            // An unanswered question resumes its countdown from the saved remaining time; an
            // answered one only redraws the stopped time and the solution.
            if (!answered) {
                startCountDown();
            } else {
                updateCountDownText();
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }

        // While answered is false the button validates a selection; afterwards it advances to the
        // next question or, once ten have been shown, to the round summary.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    // Without a checked option nothing is scored by a tap; only the timer can then
                    // score an empty answer, which counts in fautes.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_5.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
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
    /**
     * Asks whether to return to the main menu; No only closes the dialog, Yes opens
     * menu_principale and finishes this activity, leaving the round where it stands.
     */
    public void MenuDialog() {
        epicDialog.setContentView(R.layout.dialog_menu );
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
                // The switch runs on a Handler of the main thread 600 ms after the click sound is
                // started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(quiz_5.this, menu_principale.class);
                        startActivity(intent);
                        finish();
                    }
                }, 600);

            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Asks whether to leave; No keeps the round going, Yes finishes this activity 600 ms after the
     * click sound. onBackPressed also opens it on a single press.
     */
    public void QuitterDialog() {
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
                new Handler().postDelayed(new Runnable() {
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
    // methode insertion avec la base de donnee
    public void niv1Insertion(String or, String arg, String bz, String etoil, String point, String reussite, String faute) {
        // Builds one stats row: the medal markers "or", "arg" or "bz" in their own columns (empty
        // otherwise), the star count as text and the score figures as strings. dbnv1 is set only
        // by showSolution just before it calls this, and the insert is skipped when
        // ligneEnregistree says this round's row already exists.
        ContentValues values = new ContentValues();
        values.put("niv1md_or", or);
        values.put("niv1md_arg", arg);
        values.put("niv1md_bz", bz);
        values.put("niv1_etoile", etoil);
        values.put("niv1_points", point);
        values.put("reussites", reussite);
        values.put("fautes", faute);
        if (!ligneEnregistree) dbnv1.insert("niv5stats", null, values);
    }
    // Methode compteur de medaille d'or
    public void compteur_or() {
        // Counts rows marked with a gold medal by fetching them and taking the cursor size; three
        // rows with niv1md_or = "or" show 3.
        cursornb_or = db_or.rawQuery("SELECT * FROM niv5stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or != null) {
            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText("" + nbT_or);
        } else {
            textViewnb_or.setText("0");
        }
        cursornb_or.close();
    }
    // Methode compteur de medaille d'argent
    public void compteur_arg() {
        // Same counting as compteur_or, for the silver marker "arg" written by showSolution on a
        // score of 8.
        db_arg = base_nv1.getReadableDatabase();
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv5stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg != null) {
            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText("" + nbT_arg);
        } else {
            textViewnb_arg.setText("0");
        }
        cursornb_arg.close();
    }
    // Methode compteur de medaille de bronze
    public void compteur_bz() {
        // Same counting for the bronze marker "bz", written by showSolution on a score of 6.
        db_bz = base_nv1.getReadableDatabase();
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv5stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz != null) {
            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText("" + nbT_bz);
        } else {
            textViewnb_bz.setText("0");
        }
        cursornb_bz.close();
    }
    // Methode compteur d'etoiles
    public void compteur_etoile() {
        // Runs one query per star value 1 to 5 and weights each row count by its value, so the
        // label shows total stars rather than rows; showSolution in this class writes only "1" to
        // "3" or an empty value, and empty rows match none of the queries.
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"5"});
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
        // Worked example: two rows with star "1", one with "2" and three with "3" give 2 + 2 + 9 =
        // 13.
        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;
        textViewnb_etoile.setText("" + sumEtoiles);

        // Since && binds tighter than ||, each test reads (low < s && s < high) || s == high,
        // which gives the inclusive bands 0-19, 20-39, 40-59, 60-99, 100-149 and 150-99999; 13
        // stars select the beginner label. A total outside all bands leaves the layout's label
        // unchanged.
        if(-1 < sumEtoiles && sumEtoiles < 19 || sumEtoiles == 19) {
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant); }
        else if(19 < sumEtoiles && sumEtoiles < 39 || sumEtoiles == 39) {
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre); }
        else if(39 < sumEtoiles && sumEtoiles < 59 || sumEtoiles == 59) {
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre); }
        else if(59 < sumEtoiles && sumEtoiles < 99 || sumEtoiles == 99) {
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion); }
        else if(99 < sumEtoiles && sumEtoiles < 149 || sumEtoiles == 149) {
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert); }
        else if(149 < sumEtoiles && sumEtoiles < 100000) {
            textViewnbmatire.setText(R.string.text_niveau_xmen);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen); }
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }
    // Lance la methode next question du quizz
    private void showNextQuestion() {
        // Resets the four options to the default text colour and background and clears the
        // selection before replaying the entry animations, so nothing from the previous answer
        // carries over.
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);
        reinArPlanDefaut();
        rbGroup.clearCheck();
        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);
        // methode qui affiche une nouvelle question
        if (questionCounter < questionCountTotal) {
            currentQuestion = questionsList.get(questionCounter);
            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());
            // Incremented only after reading the list, so the displayed number is 1-based: the
            // first question reads index 0 and shows 1.
            questionCounter++;
            textViewQuestionCount.setText("" + questionCounter);
            answered = false;

            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);
            // parametre le temps de compte rebourq  en fonction du type de joueur
            if(-1 < sumEtoiles && sumEtoiles < 19 || sumEtoiles == 19) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS; }
            else if(19 < sumEtoiles && sumEtoiles < 39 || sumEtoiles == 39) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;}
            else if(39 < sumEtoiles && sumEtoiles < 59 || sumEtoiles == 59) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE; }
            else if(59 < sumEtoiles && sumEtoiles < 99 || sumEtoiles == 99) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;}
            else if(99 < sumEtoiles && sumEtoiles < 149 || sumEtoiles == 149) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT; }
            else if(149 < sumEtoiles && sumEtoiles < 100000) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_XMEN; }

            startCountDown();
            // arret du quizz et affiche et lance le bilan au dernier question
        } else {
            bilanPassage();
        }
    }
    // Methode contdown
    private void startCountDown() {

        // Starts a timer over the remaining time with a tick each second; a restored activity
        // passes the saved remainder, so a question left at 12 s resumes at 12 s rather than at
        // its full limit.
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // At timeout the answer is validated with whatever is selected; with nothing
                // checked it counts as a wrong answer.
                timeLeftInMillis = 0;
                updateCountDownText();
                checkAnswer();
            }
        }.start();
        // Turns on the click-sound handlers for this question's options.
        effetNr = 1;
        effetsSpec();
    }
    // affiche le text du compte a rebours, en rouge sous 10 secondes
    private void updateCountDownText() {
        // Splits whole seconds into minutes and seconds; 35000 ms gives 0 and 35.
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;

        // %2d pads to width two with spaces, so 5000 ms shows " 0: 5".
        String timeFormatted = String.format(Locale.getDefault(), "%2d:%2d", minutes, seconds);

        textViewCountDown.setText(timeFormatted);

        // Below 10000 ms the text turns red; the default colour returns as soon as a new limit of
        // at least 10 s is displayed.
        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }
    // Lance la methode qui verifie s'il a bien repondu et ajoute le resultat au compteur de reponses
    // et du nombre de points d'erreur
    private void checkAnswer() {
        // answered is set and the timer cancelled first so that, after a tap, the timeout no
        // longer calls this method for the same question.
        answered = true;

        countDownTimer.cancel();
        effetNr = 0;
        // The checked button is found by id and its position in the group gives a 1-based answer
        // number; with no selection the id is -1, no view is found, indexOfChild returns -1 and
        // answerNr becomes 0, which matches no answer number.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        // Quand on repond avec la bonne reponse
        if (answerNr == currentQuestion.getNumeroReponse()) {
            score++;
            reussites++;
            textViewScore.setText("" + score);
            sono.playHitSound();
        }
        // Quand on repond avec la  mauvaise  reponse
        if (answerNr != currentQuestion.getNumeroReponse()) {
            score--;
            fautes++;
            textViewScore.setText("" + score);
            sono.playOverSound();
        }

        // The solution is revealed 500 ms after the hit or miss sound is started.
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionCounter == question) showSolution();
            }
        }, 500);
    }
    // affiche la solution et enregistre le resultat a la derniere question
    private void showSolution() {
        // The player's choice is highlighted first, then the correct option's background is
        // replaced by the animation, so a right choice shows only the animation and a wrong one
        // shows both.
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

        // R.drawable.animation must be an animation-list, since the background is cast to
        // AnimationDrawable before it is started.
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
        // Before the last question the button shows the play icon for advancing; on the last one
        // the round's result is stored and the button shows the verified icon.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        } else {
            // The writable handle goes into dbnv1 for niv1Insertion. Scores of 6 (8 right), 8 (9
            // right) and 10 (all right) store bronze with one star, silver with two and gold with
            // three; any other score stores a row with empty medal and star columns.
            dbnv1 = base_nv1.getWritableDatabase();
            if(score == 6) {
                niv1Insertion("", "", "bz", "1", ""+score, ""+reussites, ""+fautes);}
            else if(score == 8) {
                niv1Insertion("", "arg", "", "2", ""+score, ""+reussites, ""+fautes);}
            else if(score == 10) {
                niv1Insertion("or", "", "", "3", ""+score, ""+reussites, ""+fautes);}
            else {
                niv1Insertion("", "", "", "", ""+score, ""+reussites, ""+fautes);}
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);
        }
    }
    // definir les effets audios
    private void effetsSpec() {
        // Installs click handlers that play the click sound and move the chosen-option highlight;
        // each call replaces the handlers set for the previous question.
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
     * Each effetbN highlights option N with bgchoix and puts the other three back on the standard
     * background.
     */
    private void effetb1() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgchoix);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard); }
    private void effetb2() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgchoix);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard); }
    private void effetb3() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgchoix);
        rb4.setBackgroundResource(R.drawable.bgstandard); }
    private void effetb4() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgchoix); }
    // verifie le score pour afficher le bilan correspondant
    private void bilanPassage() {
        // Chooses the summary by exact score, with the same values used when the row was stored:
        // 6, 8 or 10 open a medal summary, anything else, such as 4 after 7 right and 3 wrong,
        // opens the retry dialog.
        if(score == 6) {
            Bilan_1_etoiles();}
        else if(score == 8) {
            Bilan_2_etoiles(); }
        else if(score == 10) {
            Bilan_3_etoiles(); }
        else {
            ReprendreDialog();
        }
    }
    // Affiche le diialog en cas d'echec
    public void ReprendreDialog() {
        // Shows the failure summary in the shared dialog. Labels use the singular for 0 and 1 and
        // the plural otherwise, so a score of -2 reads "-2 Points". Retrying launches a new quiz_5
        // and finishes this one; the new instance has no saved state and draws a fresh shuffled
        // round.
        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);
        messagePointD =  epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD =  epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        if(score == 1 || score == 0) {
            messagePointD.setText(score + " Point");
        }else{
            messagePointD.setText(score + " Points");
        }
        if(reussites == 1 || reussites == 0) {
            messageReussitesD.setText(reussites + " Réussite");
        }else{
            messageReussitesD.setText(reussites + " Réussites"); }
        if(fautes == 1 || fautes == 0) {
            messageFautesD.setText(fautes + " Faute");
        }else{
            messageFautesD.setText(fautes + " Fautes"); }
        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_5.this, quiz_5.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    // Affiche le bilan du niveau reussi avec une etoile
    public void Bilan_1_etoiles() {
        // Bronze summary: the positive layout with the bronze image and only the first star
        // visible. The next-level button returns to menu_principale; the three Bilan methods
        // differ only in the medal image and how many stars they show.
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF =  epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF =  epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF =  epicDialog.findViewById(R.id.messageFautesF);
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

        if(score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        }else{
            messagePointF.setText(score + " Points");
        }
        if(reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        }else{
            messageReussitesF.setText(reussites + " Réussites"); }
        if(fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        }else{
            messageFautesF.setText(fautes + " Fautes"); }
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_5.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Silver summary: same layout and labels as Bilan_1_etoiles, with the silver image and two
     * stars visible.
     */
    public void Bilan_2_etoiles() {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF =  epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF =  epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF =  epicDialog.findViewById(R.id.messageFautesF);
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

        if(score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        }else{
            messagePointF.setText(score + " Points");
        }
        if(reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        }else{
            messageReussitesF.setText(reussites + " Réussites"); }
        if(fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        }else{
            messageFautesF.setText(fautes + " Fautes"); }
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_5.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Gold summary: the gold image and three stars visible, while stars four and five stay hidden.
     */
    public void Bilan_3_etoiles() {
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
        messagePointF =  epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF =  epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF =  epicDialog.findViewById(R.id.messageFautesF);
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

        if(score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        }else{
            messagePointF.setText(score + " Points");
        }
        if(reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        }else{
            messageReussitesF.setText(reussites + " Réussites"); }
        if(fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        }else{
            messageFautesF.setText(fautes + " Fautes"); }
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_5.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    // Reinitialise les choix
    private void reinArPlanDefaut() {
        // Puts all four options back on the standard background; the confirm button also calls it
        // before advancing.
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    // fonction de sortie direct en appuyant deux fois
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the previous one finishes with RESULT_OK and the
        // current score; otherwise the quit dialog and a hint appear.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            Intent result = new Intent();
            result.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK, result);
            finish();
        } else {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }

        // Recorded on every press, so the 2000 ms window always counts from the latest press.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops ticks and the timeout from reaching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list is saved whole so a recreated activity keeps the same shuffled order; answered
        // and the remaining time let onCreate choose between resuming the timer and showing the
        // solution.
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putLong(KEY_MILLIS_LEFT, timeLeftInMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        outState.putInt(KEY_REUSSITES, reussites);
        outState.putInt(KEY_FAUTES, fautes);
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionsList);
    }
}
