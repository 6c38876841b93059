/*
 * Runs a timed ten-question multiple-choice round and records its outcome in a local SQLite table,
 * whose counts then set the time limit of later rounds. onCreate first counts the medal and star
 * rows in niv3stats. The weighted star total picks a rank label and the per-question countdown,
 * and then one category of questions is loaded and shuffled. Each question goes showNextQuestion,
 * startCountDown, checkAnswer (from the confirm button or a timeout), then showSolution, and the
 * same button advances. After the tenth answer showSolution inserts one stats row, and
 * bilanPassage shows a medal or retry dialog chosen by the final score. score, questionCounter,
 * answered and the remaining time are shared by these steps and survive recreation through
 * onSaveInstanceState.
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

public class quiz_3 extends AppCompatActivity{

    /**
     * Key under which onBackPressed returns the current score in the result intent.
     */
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Per-question time limits in milliseconds, from 35 s down to 10 s in 5 s steps.
     * showNextQuestion picks one by the band sumEtoiles falls in, so more stars mean less time.
     */
    private static final long COUNTDOWN_IN_MILLIS = 35000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;
    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate. A key changed
     * on one side only loses that value when the activity is recreated.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";
    private TextView textViewQuestion;
    private TextView textViewScore;
    private TextView textViewQuestionCount;
    private TextView textViewCountDown;
    /**
     * First looked up in the activity layout, then rebound to the dialog's own views each time a
     * dialog method sets its content view.
     */
    Button btnMenuOui, btnMenuNon, btnRetryOui, btnRetryNon, btn_niveau_suivant, btn_reprendre_niveau;
    ImageView medalle_img, image_etoile1, image_etoile2, image_etoile3, image_etoile4, image_etoile5, bilanp, homez, quitter;
    Animation smtobig4, smtobig3, smtobig2, smtobig, smtobigs, smtobigv;
    AnimationDrawable animPlanChoix, animPlanChoix2, animPlanChoix3, animPlanChoix4;
    private RadioGroup rbGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    /**
     * One dialog reused for the menu, quit and result screens; each use replaces its content view.
     */
    Dialog epicDialog;
    /**
     * Separate handles for each count query. dbnv1 is the writable one, opened in showSolution
     * just before niv1Insertion uses it.
     */
    SQLiteDatabase db_or;
    SQLiteDatabase db_arg;
    SQLiteDatabase db_bz;
    SQLiteDatabase db_etoile;
    SQLiteDatabase db_etoile2;
    SQLiteDatabase db_etoile3;
    SQLiteDatabase db_etoile4;
    SQLiteDatabase db_etoile5;
    SQLiteDatabase dbnv1;
    /**
     * Captured in onCreate before anything recolours the views, so showNextQuestion and
     * updateCountDownText can return to the defaults.
     */
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;
    private CountDownTimer countDownTimer;
    private Button buttonConfirmNext;
    /**
     * Shuffled once per fresh round; only the first questionCountTotal entries are asked, in list
     * order.
     */
    private ArrayList<Questions> questionsList;
    /**
     * The 1-based number of the question on screen. showNextQuestion fetches index questionCounter
     * and then increments, so currentQuestion is questionsList.get(questionCounter - 1).
     */
    private int questionCounter;
    TextView textViewnb_or, textViewnb_arg, textViewnb_bz, textViewnb_etoile, textViewnbmatire, messagePointF, messageReussitesF, messageFautesF, messagePointD, messageReussitesD, messageFautesD;
    private int nbT_or;
    private int nbT_arg;
    private int nbT_bz;
    private int nbT_etoile;
    /**
     * Row counts already multiplied by their star value; for example, three rows with "2" give
     * nbT_etoile2 = 6.
     */
    private int nbT_etoile2;
    private int nbT_etoile3;
    private int nbT_etoile4;
    private int nbT_etoile5;
    /**
     * Goes up by one per right answer and down by one per wrong one. After ten answers it equals
     * reussites - fautes and is even: 8 right gives 6, 9 right gives 8, 10 right gives 10.
     */
    private int score;
    private int reussites;
    private int fautes;
    SQLiteOpenHelper base_nv1;
    Cursor cursornb_or, cursornb_bz, cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4, cursornb_etoile5, cursornb_arg;
    private int questionCountTotal;
    private Questions currentQuestion;
    /**
     * Set to the level's limit when a question opens, then overwritten on each tick. This is the
     * value onSaveInstanceState stores, so a restored question resumes from it.
     */
    private long timeLeftInMillis;
    /**
     * False while a question is open; it decides whether the confirm button checks the answer or
     * moves on.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * effetNr at 1 lets effetsSpec install the choice listeners. sumEtoiles is the weighted star
     * total from compteur_etoile, which sets both the rank label and the time limit.
     */
    private int effetNr,sumEtoiles;
    private Sonorisation sono;
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press never exits
     * directly.
     */
    private long backPressedTime;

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

        // bdnv3 is the helper for the database holding niv3stats; every count query and the insert
        // go through it.
        base_nv1 = new bdnv3(this);

        db_or = base_nv1.getReadableDatabase();

        // These must run before showNextQuestion below, because compteur_etoile sets sumEtoiles,
        // which picks the first question's time limit.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        epicDialog = new Dialog(this);

        //menuX
        btnMenuNon = findViewById(R.id.btnMenuNon);
        btnMenuOui = findViewById(R.id.btnMenuOui);
        //retryX
        btnRetryNon = findViewById(R.id.btnRetryNon);
        btnRetryOui = findViewById(R.id.btnRetryOui);
        //btnBilanX
        btn_niveau_suivant = findViewById(R.id.btn_niveau_suivant);
        btn_reprendre_niveau = findViewById(R.id.btn_reprendre_niveau);
        //dialog bilan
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
        //Fin du Bilan

        homez = findViewById(R.id.homez);
        quitter = findViewById(R.id.quitter);

        //Debut MenuX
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

        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();

        // A fresh round uses ten questions of the Degre1 category in random order.
        // questionCountTotal is fixed at 10, so the list must hold at least ten entries or
        // showNextQuestion's get throws.
        if (savedInstanceState == null) {
            questionsList = new QuizBdhelpe(this).getQuestions("Degre1");
            questionCountTotal = 10;
            Collections.shuffle(questionsList);

            showNextQuestion();
        } else {
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionCounter was already incremented when this question was shown, hence the -1.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);

            // An open question resumes its countdown from the saved remaining time rather than the
            // full limit.
            if (!answered) {
                startCountDown();
            } else {
                // An answered question only redisplays the frozen time and the solution. No timer
                // is created, so countDownTimer stays null here until the next question opens.
                updateCountDownText();
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }
        // The same button first confirms the selection; once the question is answered, it
        // advances, or after the tenth question it opens the result dialog.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    // Confirming with nothing selected only shows a toast while the timer keeps
                    // running; a timeout calls checkAnswer directly instead.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_3.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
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
     * Asks whether to leave for the main menu. Yes opens menu_principale 600 ms after the click
     * sound and finishes this activity, writing no stats row; no only closes the dialog.
     */
    public void MenuDialog() {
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
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(quiz_3.this, menu_principale.class);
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
     * Same yes/no pattern as MenuDialog with the rejouer layout. Yes finishes the activity after
     * 600 ms without starting another screen or writing a stats row.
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
                new Handler().postDelayed(
                        new Runnable() {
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

    /**
     * Writes one niv3stats row with every value as a string. The medal columns hold "or", "arg" or
     * "bz" and niv1_etoile holds "1" to "3", the exact values the compteur methods count, with an
     * empty string where nothing was earned. dbnv1 must already be open for writing, which
     * showSolution does first.
     */
    public void niv1Insertion(String valueOr, String valueArg, String valueBz, String valueEtoile, String valuePoints, String valueReussites, String valueFautes) {
        ContentValues values = new ContentValues();

        values.put("niv1md_or", valueOr);
        values.put("niv1md_arg", valueArg);
        values.put("niv1md_bz", valueBz);
        values.put("niv1_etoile", valueEtoile);
        values.put("niv1_points", valuePoints);
        values.put("reussites", valueReussites);
        values.put("fautes", valueFautes);

        if (!ligneEnregistree) dbnv1.insert("niv3stats", null, values);
    }

    /**
     * Counts the rows whose niv1md_or column is "or", which showSolution writes for a score of 10,
     * and shows the number.
     */
    public void compteur_or() {
        cursornb_or = db_or.rawQuery("SELECT * FROM niv3stats WHERE niv1md_or =?", new String[]{"or"});

        if (cursornb_or != null) {
            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText(nbT_or + "");
        } else {
            textViewnb_or.setText("0");
        }
        cursornb_or.close();
    }

    /**
     * Same as compteur_or, for rows tagged "arg", which are written for a score of 8.
     */
    public void compteur_arg() {
        db_arg = base_nv1.getReadableDatabase();

        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv3stats WHERE niv1md_arg =?", new String[]{"arg"});

        if (cursornb_arg != null) {
            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText(nbT_arg + "");
        } else {
            textViewnb_arg.setText("0");
        }
        cursornb_arg.close();
    }

    /**
     * Same as compteur_or, for rows tagged "bz", which are written for a score of 6.
     */
    public void compteur_bz() {
        db_bz = base_nv1.getReadableDatabase();

        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv3stats WHERE niv1md_bz =?", new String[]{"bz"});

        if (cursornb_bz != null) {
            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText(nbT_bz + "");
        } else {
            textViewnb_bz.setText("0");
        }
        cursornb_bz.close();
    }

    @SuppressLint("SetTextI18n")
    public void compteur_etoile() {
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"5"});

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

        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;

        textViewnb_etoile.setText(sumEtoiles + "");

        // Bands are 0–19 debutant, 20–39 maitre, 40–59 grandmaitre, 60–99 champion, 100–149 expert
        // and 150–99999 xmen; each upper boundary falls in the lower band through its own ==
        // branch, so 39 gives maitre and 40 gives grandmaitre. At 100000 or above no branch
        // matches and the label is left as it was. These bands must stay equal to the timing bands
        // in showNextQuestion.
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

    /**
     * Resets the four choices and their animations. It then either shows the question at index
     * questionCounter with a fresh countdown or, once all ten were shown, opens the result dialog.
     */
    private void showNextQuestion() {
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

        if (questionCounter < questionCountTotal) {
            currentQuestion = questionsList.get(questionCounter);

            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            // Incremented after the fetch, so the number shown runs from 1 to 10.
            questionCounter++;
            textViewQuestionCount.setText(questionCounter + "");
            answered = false;
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // out of every range the previous time is kept
            long time = timeLeftInMillis;

            // Same bands as the rank label in compteur_etoile; for example, sumEtoiles 45 gives
            // 25000 ms and 150 gives 10000 ms.
            if (-1 < sumEtoiles && sumEtoiles < 19) {
                time = COUNTDOWN_IN_MILLIS;
            } else if (sumEtoiles == 19) {
                time = COUNTDOWN_IN_MILLIS;
            } else if (19 < sumEtoiles && sumEtoiles < 39) {
                time = COUNTDOWN_IN_MILLIS_MAITRE;
            } else if (sumEtoiles == 39) {
                time = COUNTDOWN_IN_MILLIS_MAITRE;
            } else if (39 < sumEtoiles && sumEtoiles < 59) {
                time = COUNTDOWN_IN_MILLIS_GRANDMAITRE;
            } else if (sumEtoiles == 59) {
                time = COUNTDOWN_IN_MILLIS_GRANDMAITRE;
            } else if (59 < sumEtoiles && sumEtoiles < 99) {
                time = COUNTDOWN_IN_MILLIS_CHAMPIONS;
            } else if (sumEtoiles == 99) {
                time = COUNTDOWN_IN_MILLIS_CHAMPIONS;
            } else if (99 < sumEtoiles && sumEtoiles < 149) {
                time = COUNTDOWN_IN_MILLIS_EXPERT;
            } else if (sumEtoiles == 149) {
                time = COUNTDOWN_IN_MILLIS_EXPERT;
            } else if (149 <  sumEtoiles && sumEtoiles < 100000) {
                time = COUNTDOWN_IN_MILLIS_XMEN;
            }

            timeLeftInMillis = time;
            startCountDown();

        } else {
            // Reached only when called with all ten questions shown; the confirm button itself
            // calls bilanPassage directly in that case.
            bilanPassage();
        }
    }

    private void startCountDown() {
        // Counts down from timeLeftInMillis rather than the level limit, which is how a restored
        // question resumes; each tick stores the remaining time and refreshes the display.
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
                // A timeout counts as an answer. With nothing selected, findViewById(-1) yields
                // null, indexOfChild(null) gives -1 and answerNr becomes 0, which counts as a
                // fault unless getNumeroReponse returns 0.
                checkAnswer();
            }
        }.start();
        // effetsSpec acts only while effetNr is 1, and the listeners it sets stay attached until
        // its next call replaces them.
        effetNr = 1;
        effetsSpec();
    }

    @SuppressLint("SetTextI18n")
    private void updateCountDownText() {
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(), "%2d:%2d", minutes, seconds);

        textViewCountDown.setText(timeFormatted);

        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }

    @SuppressLint("SetTextI18n")
    private void checkAnswer() {
        // Marks the question answered and stops the timer first, so a pending onFinish cannot call
        // checkAnswer again for the same question.
        answered = true;

        countDownTimer.cancel();

        effetNr = 0;

        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // answerNr runs 1 to 4 only while the four choices are the group's only children, in
        // layout order choix_1 to choix_4. getNumeroReponse is compared on that same scale.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        // The two checks are exact complements, so each answer moves score by exactly one and adds
        // one to either reussites or fautes.
        if ((answerNr == currentQuestion.getNumeroReponse())) {
            score++;
            reussites++;
            textViewScore.setText(score + "");
            sono.playHitSound();
        }
        if ((answerNr != currentQuestion.getNumeroReponse())) {
            score--;
            fautes++;
            textViewScore.setText(score + "");
            sono.playOverSound();
        }

        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        // On the tenth question the next tap opens the result dialog without changing
        // questionCounter, so the solution and the stats write in showSolution still run.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (questionCounter == question) showSolution();
                    }
                }, 500);

    }

    /**
     * Marks the selected choice with bgchoix, then gives the right choice an animation background
     * and starts it. If the two are the same choice, the animation replaces the mark. A
     * getNumeroReponse outside 1–4 highlights no right choice.
     */
    private void showSolution() {

        if (rb1.isChecked())
            rb1.setBackgroundResource(R.drawable.bgchoix);
        if (rb2.isChecked())
            rb2.setBackgroundResource(R.drawable.bgchoix);
        if (rb3.isChecked())
            rb3.setBackgroundResource(R.drawable.bgchoix);
        if (rb4.isChecked())
            rb4.setBackgroundResource(R.drawable.bgchoix);

        switch (currentQuestion.getNumeroReponse()) {
            case 1:
                rb1.setBackgroundResource(R.drawable.animation);
                // The cast requires R.drawable.animation to inflate to an AnimationDrawable; any
                // other drawable type throws ClassCastException here.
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
            default:
                break;
        }
        buttonConfirmNext.startAnimation(smtobigs);

        // Before the last question only the button icon changes; after it, the round's row is
        // written.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        } else {
            dbnv1 = base_nv1.getWritableDatabase();


            // Score maps to the row as follows: 6 gives "bz" and "1", 8 gives "arg" and "2", 10
            // gives "or" and "3", and any other score gives empty medal and star values.
            // bilanPassage uses the same three scores, so the two must change together.
            if (score == 6) {
                niv1Insertion("", "", "bz", "1", score + "", reussites + "", fautes + "");
            }
            else if (score == 8) {
                niv1Insertion("", "arg", "", "2", score + "", reussites + "", fautes + "");
            }
            else if (score == 10) {
                niv1Insertion("or", "", "", "3", score + "", reussites + "", fautes + "");
            } else {
                niv1Insertion("", "", "", "", score + "", reussites + "", fautes + "");
            }
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);

        }
    }

    /**
     * When clicked, each choice plays the click sound and takes bgchoix while the other three take
     * bgstandard; the RadioGroup still keeps track of the checked state itself.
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
     * effetb1 to effetb4 differ only in which choice receives bgchoix.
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
     * Picks the result dialog from the final score. Since the score after ten answers is even, 9
     * right answers give 8 and two stars, and 7 or fewer right answers give 4 or less and the
     * retry dialog.
     */
    private void bilanPassage() {
        if (score == 6) {
            Bilan_1_etoiles();
        } else if (score == 8) {
            Bilan_2_etoiles();
        } else if (score == 10) {
            Bilan_3_etoiles();
        } else
            ReprendreDialog();
    }


    @SuppressLint("SetTextI18n")
    public void ReprendreDialog() {

        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        // Singular for 0 and 1, plural otherwise, including negative scores such as "-4 Points".
        if (score == 1 || score == 0) {
            messagePointD.setText(score + " Point");
        } else
            messagePointD.setText(score + " Points");

        if (reussites == 1 || reussites == 0) {
            messageReussitesD.setText(reussites + " Réussite");
        } else
            messageReussitesD.setText(reussites + " Réussites");

        if (fautes == 1 || fautes == 0) {
            messageFautesD.setText(fautes + " Faute");
        } else
            messageFautesD.setText(fautes + " Fautes");

        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_3.this, quiz_3.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    @SuppressLint("SetTextI18n")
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
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if (score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        } else
            messagePointF.setText(score + " Points");

        if (reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else
            messageReussitesF.setText(reussites + " Réussites");

        if (fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        } else
            messageFautesF.setText(fautes + " Fautes");


        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_3.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    @SuppressLint("SetTextI18n")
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

        if (score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        } else
            messagePointF.setText(score + " Points");

        if (reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else
            messageReussitesF.setText(reussites + " Réussites");

        if (fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        } else
            messageFautesF.setText(fautes + " Fautes");


        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_3.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    @SuppressLint("SetTextI18n")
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

        if (score == 1 || score == 0) {
            messagePointF.setText(score + " Point");
        } else
            messagePointF.setText(score + " Points");

        if (reussites == 1 || reussites == 0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else
            messageReussitesF.setText(reussites + " Réussites");

        if (fautes == 1 || fautes == 0) {
            messageFautesF.setText(fautes + " Faute");
        } else
            messageFautesF.setText(fautes + " Fautes");


        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_3.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Replacing every background also removes the animated solution background from the previous
     * question.
     */
    private void reinArPlanDefaut() {
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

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
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
