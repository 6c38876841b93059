/*
 * Runs one ten-question multiple-choice round on the questions that QuizBdhelpe returns for
 * "Degre1", shuffled. Each question has a countdown whose length depends on the stars already
 * recorded in the niv6stats table through bdnv6. The confirm button drives the loop:
 * showNextQuestion loads a question and starts the timer, checkAnswer scores the pick or the
 * timeout and shows the solution half a second later, and the next tap moves on. After the tenth
 * solution, showSolution writes one row with medal, stars, points, successes and faults, and
 * bilanPassage opens a result dialog chosen by the final score. questionCounter, score, answered
 * and timeLeftInMillis are shared by all these steps and survive rotation through
 * onSaveInstanceState and the restore branch of onCreate.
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
 * One instance plays one round; retrying the level from ReprendreDialog launches a fresh instance
 * rather than resetting these fields.
 */
public class quiz_6 extends AppCompatActivity {

    Button btnRetryNon;
    Button btnRetryOui;
    Button btnMenuNon;
    Button btnMenuOui;
    Button btn_niveau_suivant;
    Button btn_reprendre_niveau;
    TextView messagePointF;
    TextView messageReussitesF;
    TextView messageFautesF;
    TextView messagePointD;
    TextView messageReussitesD;
    TextView messageFautesD;
    /**
     * Single Dialog reused by the menu, quit and result screens; each setContentView call replaces
     * its layout, so only one of them shows at a time.
     */
    Dialog epicDialog;
    ImageView medalle_img;
    ImageView image_etoile1;
    ImageView image_etoile2;
    ImageView image_etoile3;
    ImageView image_etoile4;
    ImageView image_etoile5;
    ImageView homez;
    ImageView quitter;
    ImageView bilanp;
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
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;
    /**
     * Hold the frame animation started on whichever radio button carries the correct answer; each
     * solution sets only the one matching getNumeroReponse.
     */
    AnimationDrawable animPlanChoix;
    AnimationDrawable animPlanChoix2;
    AnimationDrawable animPlanChoix3;
    AnimationDrawable animPlanChoix4;
    /**
     * Replaced by each startCountDown; checkAnswer and onDestroy cancel it so that a finished
     * countdown does not call checkAnswer again.
     */
    private CountDownTimer countDownTimer;
    private TextView textViewnb_or;
    private TextView textViewnb_arg;
    private TextView textViewnb_bz;
    private TextView textViewnb_etoile;
    private TextView textViewnbmatire;
    /**
     * Remaining time of the running question, updated each tick; it is saved on rotation so the
     * restored timer resumes from it rather than from the full duration.
     */
    private long timeLeftInMillis;
    /**
     * Shuffled once in onCreate and saved in that order, so index questionCounter - 1 keeps
     * pointing at the same question after a restore.
     */
    private ArrayList<Questions> questionsList;
    /**
     * Per-question time limits in milliseconds, one per star tier chosen in showNextQuestion: 35 s
     * for the lowest tier down to 10 s for the highest.
     */
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN= 10000;
    private static final long COUNTDOWN_IN_MILLIS = 35000;
    /**
     * questionCounter is the number of questions shown so far, so it is 1 while the first question
     * is on screen; score gains 1 per success and loses 1 per fault, so over a round it ranges
     * from -10 to 10.
     */
    private int questionCounter, score, reussites, fautes;
    /**
     * Fixed at 10 in both branches of onCreate whatever the size of questionsList;
     * showNextQuestion reads indexes 0 to 9, so the list needs at least ten entries.
     */
    private int questionCountTotal;
    private Questions currentQuestion;
    /**
     * False while the timer runs and the player may pick; true from checkAnswer on, which switches
     * the confirm button from validating to moving on.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Time of the previous back press, used by onBackPressed to detect a second press within 2
     * seconds.
     */
    private long backPressedTime;
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";
    /**
     * Helper for the level's stats database; every counter and the final insert go through it, and
     * dbnv1 is opened writable only at the end of a round in showSolution.
     */
    SQLiteOpenHelper base_nv1;
    SQLiteDatabase dbnv1;
    SQLiteDatabase db_bz;
    SQLiteDatabase db_arg;
    SQLiteDatabase db_etoile;
    SQLiteDatabase db_etoile2;
    SQLiteDatabase db_etoile3;
    SQLiteDatabase db_etoile4;
    SQLiteDatabase db_etoile5;
    SQLiteDatabase db_or;
    Cursor cursornb_bz;
    Cursor cursornb_arg;
    Cursor cursornb_etoile;
    Cursor cursornb_etoile2;
    Cursor cursornb_etoile3;
    Cursor cursornb_etoile4;
    Cursor cursornb_etoile5;
    Cursor cursornb_or;
    /**
     * Row counts per medal tag; for the star fields each count is multiplied by its star value so
     * that their sum gives the total stars.
     */
    private int nbT_bz;
    private int nbT_arg;
    private int nbT_etoile;
    private int nbT_etoile2;
    private int nbT_etoile3;
    private int nbT_etoile4;
    private int nbT_etoile5;
    private int nbT_or;
    /**
     * Gate read by effetsSpec; startCountDown sets it to 1 just before calling it, and checkAnswer
     * resets it to 0.
     */
    private int effetNr;
    private Sonorisation sono;
    /**
     * Entry animations replayed on the four choices and the confirm button for each new question;
     * smtobigs plays on the button when the solution appears.
     */
    Animation smtobig,smtobig2,smtobig3,smtobig4,smtobigv, smtobigs;
    /**
     * Total stars over all recorded rounds, computed once in compteur_etoile; it picks both the
     * rank label and the per-question time, so it must be set before showNextQuestion runs.
     */
    private int sumEtoiles;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_2);

        sono = new Sonorisation(quiz_6.this);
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
        smtobig = AnimationUtils.loadAnimation(quiz_6.this,R.anim.smtobig);
        smtobig2 = AnimationUtils.loadAnimation(quiz_6.this,R.anim.smtobig2);
        smtobig3 = AnimationUtils.loadAnimation(quiz_6.this,R.anim.smtobig3);
        smtobig4 = AnimationUtils.loadAnimation(quiz_6.this,R.anim.smtobig4);
        smtobigv = AnimationUtils.loadAnimation(quiz_6.this,R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(quiz_6.this,R.anim.fromtobottoms);
        // The counters must run before the question branch below: they set sumEtoiles, which
        // showNextQuestion reads to pick the time limit.
        base_nv1 = new bdnv6(this);
        db_or = base_nv1.getReadableDatabase();
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        // The views looked up here on the activity layout are looked up again inside the dialog by
        // the dialog methods, which replace these references.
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

        // The home and quit icons open confirmation dialogs rather than leaving at once.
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
        // Default colours are captured before any change, so showNextQuestion and
        // updateCountDownText can restore the theme's own colours after red or other changes.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();
        // A fresh start loads and shuffles the questions and shows the first one; otherwise the
        // round resumes from the saved bundle.
        if (savedInstanceState == null) {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            questionsList = dbHelper.getQuestions("Degre1");
            questionCountTotal = 10 ;
            Collections.shuffle(questionsList);
            showNextQuestion();
        } else {
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10 ;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionCounter was already incremented when this question was shown, so the
            // question on screen sits at index questionCounter - 1; a saved count of 3 means index
            // 2.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);
            // An unanswered question resumes its countdown from the saved remaining time; an
            // answered one shows its solution again without a timer.
            if (!answered) {
                startCountDown();
            } else {
                updateCountDownText();
                // Only the tenth answer writes a row, so a restore on any earlier answer leaves
                // the flag false.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }

        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button validates while answered is false and moves on once it is true;
                // a tap with no choice only shows a hint and leaves the timer running.
                if (!answered) {
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_6.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // After the tenth answer questionCounter equals questionCountTotal, so the tap
                    // opens the result dialog instead of loading a question.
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
     * Asks whether to leave for the main menu; "yes" plays the click sound, opens menu_principale
     * 600 ms later and finishes this activity, and "no" just closes the dialog.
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
                final Handler handler0 = new Handler();
                handler0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(quiz_6.this,menu_principale.class);
                        startActivity(intent);
                        finish();
                    }
                }, 600);
            }
        });
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Asks whether to quit; "yes" finishes this activity 600 ms after the click, which returns to
     * the previous screen in the back stack, and "no" just closes the dialog.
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
                final Handler handler0 = new Handler();
                handler0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 600);

            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Stores one round as a row of text values in niv6stats: a medal column holds its tag only for
     * the medal won and an empty string otherwise, and the star column holds "1" to "3" or is
     * empty. The compteur methods count rows by these exact strings, so a tag changed here must be
     * changed there too.
     */
    public void niv1Insertion(String niv1md_or, String niv1md_arg, String niv1md_bz, String niv1_etoile, String niv1_points, String reussites, String fautes) {
        ContentValues values = new ContentValues();
        values.put("niv1md_or", niv1md_or);
        values.put("niv1md_arg", niv1md_arg);
        values.put("niv1md_bz", niv1md_bz);
        values.put("niv1_etoile", niv1_etoile);
        values.put("niv1_points", niv1_points);
        values.put("reussites", reussites);
        values.put("fautes", fautes);
        if (!ligneEnregistree) dbnv1.insert("niv6stats", null, values);
    }

    /**
     * Counts the rows tagged "or" and shows the count; the matching rows are loaded only to read
     * getCount.
     */
    public void compteur_or() {
        cursornb_or = db_or.rawQuery("SELECT * FROM niv6stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or != null) {
            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText(nbT_or + "");
        } else {
            textViewnb_or.setText("0");
        }
        cursornb_or.close();
    }

    public void compteur_arg() {
        db_arg = base_nv1.getReadableDatabase();
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv6stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg != null) {
            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText(nbT_arg + "");
        } else {
            textViewnb_arg.setText("0");
        }
        cursornb_arg.close();
    }

    public void compteur_bz() {
        db_bz = base_nv1.getReadableDatabase();
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv6stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz != null) {
            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText(nbT_bz + "");
        } else {
            textViewnb_bz.setText("0");
        }
        cursornb_bz.close();
    }

    /**
     * Weights each star value by its row count: 3 rows with "1", 2 with "2" and 4 with "3" give 3
     * + 4 + 12 = 19 stars. Rows with an empty star column match no query and add nothing.
     */
    public void compteur_etoile() {
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"5"});
        if (cursornb_etoile != null) {
            nbT_etoile = (cursornb_etoile.getCount() * 1);
        } else {
            nbT_etoile = 0;
        }
        if (cursornb_etoile2 != null) {
            nbT_etoile2 = (cursornb_etoile2.getCount() * 2);
        } else {
            nbT_etoile2 = 0;
        }
        if (cursornb_etoile3 != null) {
            nbT_etoile3 = (cursornb_etoile3.getCount() * 3);
        } else {
            nbT_etoile3 = 0;
        }
        if (cursornb_etoile4 != null) {
            nbT_etoile4 = (cursornb_etoile4.getCount() * 4);
        } else {
            nbT_etoile4 = 0;
        }
        if (cursornb_etoile5 != null) {
            nbT_etoile5 = (cursornb_etoile5.getCount() * 5);
        } else {
            nbT_etoile5 = 0;
        }

        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;
        textViewnb_etoile.setText(sumEtoiles+"");
        // Branches are tested in order, so each boundary value (19, 39, 59, 99, 149) falls in the
        // lower tier; the effective tiers are 0-19, 20-39, 40-59, 60-99, 100-149 and 150-99999,
        // and the 19 stars of the example above still count as the first tier.
        if ((-1 < sumEtoiles && sumEtoiles < 19) || sumEtoiles == 19) {
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        } else if (sumEtoiles==19 || (19 < sumEtoiles && sumEtoiles < 39) || sumEtoiles==39) {
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        } else if (sumEtoiles==39 || (39 < sumEtoiles && sumEtoiles < 59) || sumEtoiles==59) {
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
        } else if (sumEtoiles==59 || (59 < sumEtoiles && sumEtoiles < 99) || sumEtoiles==99) {
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        } else if (sumEtoiles==99 || (99 < sumEtoiles && sumEtoiles < 149) || sumEtoiles==149) {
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
     * Resets the four choices (text colour, background, selection) and replays the entry
     * animations. It then either loads question questionCounter and starts its timer, or, when all
     * ten have been shown, opens the result dialog.
     */
    private void showNextQuestion() {
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);
        reinArPlanDefaut();
        // Clearing the selection keeps a pick from the previous question from counting;
        // getCheckedRadioButtonId then returns -1 until the player taps a choice.
        rbGroup.clearCheck();

        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);

        if (questionCounter < questionCountTotal) {
            // Reads before incrementing, so question n on screen lives at index n - 1.
            currentQuestion = questionsList.get(questionCounter);
            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());
            questionCounter++;
            textViewQuestionCount.setText(questionCounter + "");
            answered = false;
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);
            // Same ranges as the rank label in compteur_etoile; 22 stars falls in the second tier
            // and gives 30 seconds per question.
            if ((-1 < sumEtoiles && sumEtoiles < 19) || sumEtoiles==19) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS;
            } else if (sumEtoiles==19 || (19 < sumEtoiles && sumEtoiles < 39) || sumEtoiles==39) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;
            } else if (sumEtoiles==39 || (39 < sumEtoiles && sumEtoiles < 59) || sumEtoiles==59) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE;;
            } else if (sumEtoiles==59 || (59 < sumEtoiles && sumEtoiles < 99) || sumEtoiles==99) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;
            } else if (sumEtoiles==99 || (99 < sumEtoiles && sumEtoiles < 149) || sumEtoiles==149) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT;
            } else if (149 < sumEtoiles && sumEtoiles < 100000) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_XMEN;
            }

            startCountDown();

        } else {
            bilanPassage();

        }

    }

    /**
     * Starts a timer for timeLeftInMillis that ticks every second; on expiry it calls checkAnswer
     * as if the player had validated, with whatever is checked at that moment. It also re-arms the
     * choice highlight listeners through effetsSpec.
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
                timeLeftInMillis = 0;
                updateCountDownText();
                checkAnswer();
            }
        }.start();
        effetNr = 1;
        effetsSpec();
    }

    /**
     * Formats the remaining time as space-padded minutes and seconds and turns it red under 10
     * seconds: 35000 ms gives " 0:35" in the default colour, and 9000 ms gives " 0: 9" in red.
     */
    private void updateCountDownText() {
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;
        String timeFormatted = String.format(Locale.getDefault(),"%2d:%2d",
                minutes, seconds);
        textViewCountDown.setText(timeFormatted);
        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }


    }

    /**
     * Scores the current pick once per question: it marks the question answered, stops the timer,
     * adds or removes a point, then shows the solution half a second later.
     */
    private void checkAnswer() {
        answered = true;
        // Cancelling matters when the player validates first; when called from onFinish the timer
        // has already ended.
        countDownTimer.cancel();
        effetNr=0;
        // With nothing checked, as when the timer runs out, the id is -1, findViewById gives null,
        // indexOfChild gives -1 and answerNr comes out as 0.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // Radio buttons are numbered by their position in rbGroup, counting from 1. This numbering
        // must match getNumeroReponse.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;
        // The two tests are complementary, so each answer moves score by exactly one point; after
        // ten answers score equals 2 x reussites - 10, so 8 successes and 2 faults give 6.
        if (answerNr == currentQuestion.getNumeroReponse()) {
            score++;
            reussites++;
            textViewScore.setText("" + score);
            sono.playHitSound();
        }

        if (answerNr!=currentQuestion.getNumeroReponse()) {
            score--;
            fautes++;
            textViewScore.setText("" + score);
            sono.playOverSound();
        }

        final Handler handler1 = new Handler();
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionCounter == question) showSolution();
            }
        }, 500);

    }

    /**
     * Marks the player's pick with the choice background, then puts the running frame animation on
     * the correct choice; because the correct one is set second, a right pick shows only the
     * animation.
     */
    private void showSolution() {
        if (rb1.isChecked()) {
            rb1.setBackgroundResource(R.drawable.bgchoix);
        }
        if (rb2.isChecked()) {
            rb2.setBackgroundResource(R.drawable.bgchoix);
        }
        if (rb3.isChecked()) {
            rb3.setBackgroundResource(R.drawable.bgchoix);
        }
        if (rb4.isChecked()) {
            rb4.setBackgroundResource(R.drawable.bgchoix);
        }

        // The cast requires R.drawable.animation to inflate as an AnimationDrawable; a number
        // outside 1 to 4 highlights no choice.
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

        // Before the tenth question the button shows the next icon; at the tenth the round is
        // saved and the button shows the finished icon.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        } else {

            // Opened here, just before niv1Insertion, so dbnv1 is set before the insert uses it.
            dbnv1 = base_nv1.getWritableDatabase();
            // The score after ten answers is always even, so 6, 8 and 10 (8, 9 and 10 successes)
            // are the only medal scores; any other score saves a row with no medal and no stars.
            if (score == 6) {
                niv1Insertion("", "", "bz", "1", score + "", reussites + "", fautes + "");
            } else if (score == 8) {
                niv1Insertion("", "arg", "", "2", score + "", reussites + "", fautes + "");
            } else if (score == 10) {
                niv1Insertion("or", "", "", "3", score + "", reussites + "", fautes + "");
            } else {
                niv1Insertion("", "", "", "", score + "", reussites + "", fautes + "");
            }

            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);
        }
    }

    /**
     * Installs click listeners on the four choices that play a sound and highlight the tapped one;
     * setOnClickListener replaces any earlier listener, so repeated calls do not stack.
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
     * Each of these four methods puts exactly one choice on the chosen background and the other
     * three on the standard one.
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
     * Maps the final score to a result dialog the same way showSolution maps it to a row: 6, 8 and
     * 10 get one, two and three stars, and every other score gets the retry dialog.
     */
    private void bilanPassage(){
        if (score==6){
            Bilan_1_etoiles();

        } else if (score==8){
            Bilan_2_etoiles();

        }else if (score==10){
            Bilan_3_etoiles();

        } else {
            ReprendreDialog();
        }
    }

    /**
     * Shows the round's points, successes and faults with a singular noun for 0 and 1 and a plural
     * otherwise, so -2 reads "-2 Points". Its button starts a new quiz_6 and finishes this one, so
     * the retry gets a fresh shuffle and zeroed counters.
     */
    public void ReprendreDialog() {
        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        if (score==1 || score==0) {
            messagePointD.setText(score + " Point");
        } else {
            messagePointD.setText(score + " Points");
        }
        if (reussites==1 || reussites==0) {
            messageReussitesD.setText(reussites + " Réussite");
        } else {
            messageReussitesD.setText(reussites + " Réussites");
        }
        if (fautes==1 || fautes==0) {
            messageFautesD.setText(fautes + " Faute");
        } else {
            messageFautesD.setText(fautes + " Fautes");
        }

        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_6.this,quiz_6.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Shows the mbz medal image with one star, plus the same point, success and fault texts as the
     * other result dialogs; its button opens menu_principale and finishes this activity.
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
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        if (score==1 || score==0) {
            messagePointF.setText(score + " Point");
        } else {
            messagePointF.setText(score + " Points");
        }
        if (reussites==1 || reussites==0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else {
            messageReussitesF.setText(reussites + " Réussites");
        }
        if (fautes==1 || fautes==0) {
            messageFautesF.setText(fautes + " Faute");
        } else {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_6.this,menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Same as Bilan_1_etoiles, but with the mar image and two stars visible.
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


        if (score==1 || score==0) {
            messagePointF.setText(score + " Point");
        } else {
            messagePointF.setText(score + " Points");
        }
        if (reussites==1 || reussites==0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else {
            messageReussitesF.setText(reussites + " Réussites");
        }
        if (fautes==1 || fautes==0) {
            messageFautesF.setText(fautes + " Faute");
        } else {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_6.this,menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Same as Bilan_1_etoiles, but with the mor image and three stars visible.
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


        if (score==1 || score==0) {
            messagePointF.setText(score + " Point");
        } else {
            messagePointF.setText(score + " Points");
        }
        if (reussites==1 || reussites==0) {
            messageReussitesF.setText(reussites + " Réussite");
        } else {
            messageReussitesF.setText(reussites + " Réussites");
        }
        if (fautes==1 || fautes==0) {
            messageFautesF.setText(fautes + " Faute");
        } else {
            messageFautesF.setText(fautes + " Fautes");
        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_6.this,menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Puts all four choices back on the standard background, clearing both the pick highlight and
     * the solution animation; it runs before each new question.
     */
    private void reinArPlanDefaut() {
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    /**
     * A second back press within 2000 ms of the previous one returns the current score in
     * EXTRA_SCORE with RESULT_OK and finishes; a first press opens the quit dialog and a toast
     * instead.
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

        // Recorded on every press, so the 2-second window always counts from the latest one.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a running timer from calling checkAnswer after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Saves every value the restore branch of onCreate reads; the list must hold Parcelable
     * questions, and saving it keeps the shuffled order so the restored index still matches.
     */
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
