/*
 * Runs one timed quiz round of ten questions. Questions are loaded, shuffled and shown one at a
 * time with a countdown, scored when the player confirms or time runs out, and summed up in a
 * result dialog. On creation the activity reads its stats table to count past rows for each medal
 * column and to total the stars, and that star total sets both the tier label and the time allowed
 * per question. Control moves from showNextQuestion to startCountDown, then checkAnswer, then a
 * delayed showSolution, with answered and questionCounter deciding what the confirm button does
 * next. After the tenth answer showSolution writes one stats row, bilanPassage picks the dialog
 * from the final score, and onSaveInstanceState with the restore branch of onCreate carries the
 * round across recreation.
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

public class quiz_7 extends AppCompatActivity {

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
     * Default text colours are captured in onCreate before anything recolours them, so
     * showNextQuestion and updateCountDownText can put them back.
     */
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;

    /**
     * The shuffled round. Only indexes 0 to 9 are read, because questionCountTotal is fixed at 10.
     */
    private ArrayList<Questions> questionsList;
    /**
     * Number of questions shown so far. showNextQuestion reads index questionCounter and then
     * increments it, so while a question is on screen it is questionList.get(questionCounter - 1),
     * and the restore branch relies on that.
     */
    private int questionCounter;
    private int questionCountTotal;
    private Questions currentQuestion;

    /**
     * Net score: plus one for each right answer and minus one for each wrong or timed-out one.
     * With every question counted once it equals reussites minus fautes, so after ten questions it
     * is 2 * reussites - 10, an even number from -10 to 10.
     */
    private int score;
    private int nbT_or;
    private int nbT_arg;
    private int nbT_bz;
    private int nbT_etoile;
    /**
     * False while a question waits for an answer. checkAnswer sets it to true, and it decides
     * whether the confirm button validates an answer or moves on to the next question.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;

    /**
     * Time of the previous back press, compared in onBackPressed against a 2000 ms window.
     */
    private long backPressedTime;

    /**
     * Time limits per star tier, from 35 s for the lowest tier down to 10 s for the highest.
     * showNextQuestion picks one from sumEtoiles.
     */
    private static final long COUNTDOWN_IN_MILLIS = 35000; //35s
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;

    private CountDownTimer countDownTimer;
    /**
     * Time left on the current question. onTick updates it every second, it is saved in the
     * bundle, and a restored unanswered question resumes from it.
     */
    private long timeLeftInMillis;
    private int reussites;
    private int fautes;

    /**
     * Bundle keys that onSaveInstanceState writes and the restore branch of onCreate reads back;
     * both sides must use the same constant.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";

    /**
     * Key of the score extra put in the result intent when two back presses close the activity.
     */
    public static final String EXTRA_SCORE = "extraScore" ;


    private TextView nbmatire;
    private TextView nb_or, nb_arg, nb_bz, nb_etoile;

    /**
     * Cursors are opened by the compteur methods and closed before each method returns.
     */
    Cursor cursornb_or, cursornb_arg, cursornb_bz, cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4, cursornb_etoile5;
    SQLiteOpenHelper base_nv1;
    SQLiteDatabase db_or, dbnv1, db_arg, db_bz, db_etoile, db_etoile2, db_etoile3, db_etoile4, db_etoile5;
    /**
     * Weighted star counts: a row stored with k stars adds k. sumEtoiles totals them once in
     * compteur_etoile, and showNextQuestion then reuses that total for the time limit.
     */
    private int nbT_etoile2, nbT_etoile3, nbT_etoile4, nbT_etoile5 , sumEtoiles;

    private Sonorisation sono;

    /**
     * Flag that effetsSpec checks: 1 installs the option click listeners.
     */
    private int effetNr;
    AnimationDrawable animPlanChoix;
    AnimationDrawable animPlanChoix2;
    AnimationDrawable animPlanChoix3;
    AnimationDrawable animPlanChoix4;

    //popUp
    Button btnMenuOui, btnMenuNon, btnRetryNon, btnRetryOui, btn_niveau_suivant, btn_reprendre_niveau;
    Dialog epicDialog;

    TextView messagePointF, messageReussitesF, messageFautesF, messagePointD, messageReussitesD, messageFautesD;
    ImageView medalle_img, image_etoile1, image_etoile2, image_etoile3, image_etoile4, image_etoile5, homez, quitter;

    /**
     * Entry animations: the four options, the confirm button when a question appears, and the
     * confirm button again when the solution is shown.
     */
    Animation smtobig, smtobig2, smtobig3, smtobig4, smtobigv, smtobigs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is shared by name; every view id below must exist in it.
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

        nb_or = findViewById(R.id.nbor);
        nb_arg = findViewById(R.id.nbar);
        nb_bz = findViewById(R.id.nbbz);
        nb_etoile = findViewById(R.id.nbet);
        nbmatire = findViewById(R.id.nbmatire);


        smtobig = AnimationUtils.loadAnimation(this, R.anim.smtobig);
        smtobig2 = AnimationUtils.loadAnimation(this, R.anim.smtobig2);
        smtobig3 = AnimationUtils.loadAnimation(this, R.anim.smtobig3);
        smtobig4 = AnimationUtils.loadAnimation(this, R.anim.smtobig4);
        smtobigv = AnimationUtils.loadAnimation(this, R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(this, R.anim.fromtobottoms);

        // Every counter and the row insert go through this one helper on the niv7stats table.
        base_nv1 = new bdnv7(this);
        db_or = base_nv1.getReadableDatabase();

        // The counters need the nb_ text views found above. compteur_etoile must also run before
        // showNextQuestion, because sumEtoiles set there chooses the first question's time limit.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();


        // One Dialog is reused for every popup; each popup method swaps its content view before
        // showing it.
        epicDialog = new Dialog(this);
        // These lookups run on the activity layout. Each dialog method looks the same ids up again
        // inside epicDialog after setContentView and uses those views.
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

        // Read before any question recolours the views, so these are the layout's own colours.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();


        // A null bundle means a fresh start. Otherwise the activity is being recreated and the
        // round state comes back from onSaveInstanceState.
        if (savedInstanceState == null) {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            // The question source must return at least ten entries, or showNextQuestion fails when
            // it reaches an index past the end of the list.
            questionsList = dbHelper.getQuestions("Degre1");
            questionCountTotal = 10;
            // Shuffling gives each round a different order. The restored branch skips this and
            // keeps the saved order, so questionCounter still indexes the same questions.
            Collections.shuffle(questionsList);
            showNextQuestion();
        } else {
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionCounter was already incremented for the question on screen, so that question
            // sits at questionCounter - 1.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);
            // An unanswered question restarts its timer from the saved remaining time. An answered
            // one shows the frozen time and its solution again, without running checkAnswer a
            // second time.
            if (!answered) {
                startCountDown();
            } else {
                updateCountDownText();
                // Must be set before showSolution, because the insert that showSolution triggers
                // on the last question reads this flag.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }


        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // One listener does both jobs: before an answer it validates, after an answer it
                // advances.
                if (!answered) {
                    // Without a selection the question stays open and the timer keeps running;
                    // only a timeout can score an empty answer.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_7.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // After the tenth answer questionCounter equals 10, so this tap opens the
                    // round result instead of another question.
                    if (questionCounter < questionCountTotal) {

                        // Clears the solution backgrounds left by showSolution before the next
                        // question is drawn.
                        reinArPlanDefaut();
                        showNextQuestion();
                    } else {

                        bilanPassage();
                    }
                }
            }
        });
    }

    //dialogue simple(MENU->JOUER)
    public void MenuDialog() {
        // Setting the content replaces whatever popup was shown before in the shared dialog.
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
                // Leaves 600 ms after the click sound before opening the main menu and closing
                // this round. The timer is not cancelled here; onDestroy does that when the
                // activity goes away.
                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(quiz_7.this, menu_principale.class);
                        startActivity(intent);
                        finish();
                    }
                }, 600);


            }
        });


        // A transparent window background keeps only the shape drawn by the dialog layout visible.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    //dialogue simple(rejouer->oui)
    public void QuitterDialog() {
        // Same dialog object as MenuDialog, given the replay layout; onBackPressed also opens it.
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
                // After 600 ms the activity only finishes, returning to whatever screen started
                // it, with no result set.
                final android.os.Handler handler = new android.os.Handler();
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


    //inserer les medaples de cette partie dans la BDD
    public void niv1Insertion(String or, String arg, String bz, String etoile, String points, String reussies, String fautes) {
        // Columns are filled with whatever strings the caller passes, including empty strings for
        // medals not won. The counters later match rows by exact value.
        ContentValues values = new ContentValues();
        values.put("niv1md_or", or);
        values.put("niv1md_arg", arg);
        values.put("niv1md_bz", bz);
        values.put("niv1_etoile", etoile);
        values.put("niv1_points", points);
        values.put("reussites", reussies);
        values.put("fautes", fautes);
        // dbnv1 is only assigned in showSolution just before the calls to this method, so calling
        // it from elsewhere first would find it null.
        if (!ligneEnregistree) dbnv1.insert("niv7stats", null, values);
    }


    //compteur de medailles a chaque niveau
    public void compteur_or() {
        // Counts past rounds whose gold column holds "or". getCount is the number of matching
        // rows, shown next to the medal icon.
        cursornb_or = db_or.rawQuery("SELECT * FROM niv7stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or != null) {
            nbT_or = cursornb_or.getCount();
            nb_or.setText("" + nbT_or);
        } else {
            nb_or.setText("0");
        }
        cursornb_or.close();
    }

    public void compteur_arg() {
        // Opens the database through the shared helper and counts rows whose column holds "arg".
        db_arg = base_nv1.getReadableDatabase();
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv7stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg != null) {
            nbT_arg = cursornb_arg.getCount();
            nb_arg.setText("" + nbT_arg);
        } else {
            nb_arg.setText("0");
        }
        cursornb_arg.close();
    }

    public void compteur_bz() {
        // Same pattern as compteur_arg, counting rows whose column holds "bz".
        db_bz = base_nv1.getReadableDatabase();
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv7stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz != null) {
            nbT_bz = cursornb_bz.getCount();
            nb_bz.setText("" + nbT_bz);
        } else {
            nb_bz.setText("0");
        }
        cursornb_bz.close();
    }

    // compte les parties par nombre d'etoiles (1 a 5) et additionne les etoiles

    public void compteur_etoile() {

        // One query per star value from 1 to 5; each row's star string must match exactly to be
        // counted.
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"5"});
        if (cursornb_etoile != null) {
            // Each row count is multiplied by its star value. For example, 2 rows at "1" and 1 row
            // at "3" give 2 + 0 + 3 + 0 + 0 = 5 stars. Rows stored with an empty star string match
            // no query and add nothing.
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

        // The total is kept in a field because showNextQuestion uses the same value for each
        // question's time limit.
        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;
        nb_etoile.setText("" + sumEtoiles);


// Changer le niveau en fonction du nombre d'etoiles
        if (-1 < sumEtoiles && sumEtoiles < 19 || sumEtoiles == 19) {
            // Tiers by star total: 0–19, 20–39, 40–59, 60–99, 100–149 and 150–99999, each boundary
            // value going to the lower tier. A total of 5 shows the first tier. At 100000 or more
            // no branch runs and the label keeps its layout text.
            nbmatire.setText(R.string.text_niveau_debutant);
            nbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);


        } else if (19 < sumEtoiles && sumEtoiles < 39 || sumEtoiles == 39) {


            nbmatire.setText(R.string.text_niveau_maitre);
            nbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);


        } else if (39 < sumEtoiles && sumEtoiles < 59 || sumEtoiles == 59) {


            nbmatire.setText(R.string.text_niveau_grandmaitre);
            nbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);


        } else if (59 < sumEtoiles && sumEtoiles < 99 || sumEtoiles == 99) {


            nbmatire.setText(R.string.text_niveau_champion);
            nbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);


        } else if (99 < sumEtoiles && sumEtoiles < 149 || sumEtoiles == 149) {


            nbmatire.setText(R.string.text_niveau_expert);
            nbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);


        } else if (149 < sumEtoiles && sumEtoiles < 100000) {


            nbmatire.setText(R.string.text_niveau_xmen);
            nbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen);

        }


        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }




    //commandes pour passer a la question suivante
    private void showNextQuestion() {

        // Resets text colours, backgrounds and selection so nothing from the previous question's
        // solution carries over.
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);
        reinArPlanDefaut();

        // Clearing the check means a timeout with no new tap counts as no answer instead of
        // reusing the last choice.
        rbGroup.clearCheck();

        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);


        if (questionCounter < questionCountTotal) {
            // questionCounter is used as the index before it is incremented, so the first call
            // shows index 0 and the display then reads 1.
            currentQuestion = questionsList.get(questionCounter);

            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            questionCounter++;
            textViewQuestionCount.setText("" + questionCounter);
            // Reopens the question for the confirm button and checkAnswer; the send icon marks the
            // validate step.
            answered = false;
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);


            // Uses the same tier bounds as compteur_etoile. A total of 25 stars gives 30000 ms.
            // Above 99999 no branch runs and timeLeftInMillis keeps its previous value.
            if (-1 < sumEtoiles && sumEtoiles < 19 || sumEtoiles == 19) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS;


            } else if (19 < sumEtoiles && sumEtoiles < 39 || sumEtoiles == 39) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;


            } else if (39 < sumEtoiles && sumEtoiles < 59 || sumEtoiles == 59) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE;


            } else if (59 < sumEtoiles && sumEtoiles < 99 || sumEtoiles == 99) {
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;


            } else if (99 < sumEtoiles && sumEtoiles < 149 || sumEtoiles == 149) {

                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT;


            } else if (149 < sumEtoiles && sumEtoiles < 100000) {

                timeLeftInMillis = COUNTDOWN_IN_MILLIS_XMEN;
            }

            startCountDown();
        } else {

            // Only reached if the method is called when all ten questions have been shown.
            bilanPassage();

        }

    }


    private void startCountDown() {
        // Starts from timeLeftInMillis rather than a constant, which lets a restored question
        // continue with the time it had left. Ticks arrive every 1000 ms.
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Forces the display to zero, in red, and scores the current selection; with
                // nothing selected the answer counts as wrong.
                timeLeftInMillis = 0;
                updateCountDownText();
                checkAnswer();
            }
        }.start();
        // Reinstalls the option click listeners each time a question's timer starts.
        effetNr = 1;
        effetsSpec();

    }

    private void updateCountDownText() {
        // For example, 23500 ms gives 23 whole seconds, so minutes 0 and seconds 23, shown as "
        // 0:23" because %2d pads with a space.
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;
        String timeFormatted = String.format(Locale.getDefault(), "%2d:%2d", minutes, seconds);
        textViewCountDown.setText(timeFormatted);


        // Under 10 s left the timer turns red; otherwise the colour captured in onCreate is
        // restored.
        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }


    //recuperer la reponse choisie
    private void checkAnswer() {
        answered = true;

        // Stops the timer so onFinish cannot call this method a second time for the same question.
        countDownTimer.cancel();
        // Only affects later effetsSpec calls; the listeners already installed on the options stay
        // in place.
        effetNr = 0;
        // With no selection getCheckedRadioButtonId is -1, the lookup gives null, and indexOfChild
        // returns -1, so answerNr becomes 0 and matches no option.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // The position in rbGroup plus one must line up with getNumeroReponse, so the group's
        // children have to be the four options in order.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        //cas reponse correcte
        if (answerNr == currentQuestion.getNumeroReponse()) {
            // Score and reussites rise together; the two tests are exclusive, so exactly one
            // branch runs per answer.
            score++;
            reussites++;

            textViewScore.setText("" + score);
            sono.playHitSound();
        }

        // cas reponse incorrecte
        if (answerNr != currentQuestion.getNumeroReponse()) {
            // A wrong answer costs a point, which can push the score below zero.
            score--;
            fautes++;

            textViewScore.setText("" + score);
            sono.playOverSound();
        }


        // The solution is revealed 500 ms after scoring, leaving a short pause after the hit or
        // miss sound.
        final android.os.Handler handler = new android.os.Handler();
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionCounter == question) showSolution();
            }

        }, 500);

    }

    // charger les animations propres a chaque cas (input correcte, vide,...)
    private void showSolution() {

        // The chosen option keeps the selection background; the correct option is then overwritten
        // by the animation, so a right answer shows only the animation.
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


        // The correct option's background becomes an animation drawable that is started here. The
        // cast requires R.drawable.animation to be an animation list. An answer number outside 1–4
        // highlights nothing.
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


        // Before the tenth question the button shows the next-question icon; after it the round is
        // recorded and the button shows the finished icon.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);

        } else {

            // Opened here because niv1Insertion writes through dbnv1.
            dbnv1 = base_nv1.getWritableDatabase();
            //----------------MEDAILLES
            //Medaille Bronze : score = 6 pts
            if (score == 6) {
                niv1Insertion("", "", "bz", "1", "" + score, "" + reussites, "" + fautes);
            }

            //Medaille Argent : score = 8 Pts
            else if (score == 8) {
                niv1Insertion("", "arg", "", "2", "" + score, "" + reussites, "" + fautes);
            }

            //Medaille Or : score = 10 Pts
            else if (score == 10) {
                niv1Insertion("or", "", "", "3", "" + score, "" + reussites, "" + fautes);
            }
            //-----------------------
            else  niv1Insertion("", "", "", "" , ""+score, ""+reussites, ""+fautes);

            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);


        }

    }


    // effets sur les choix de reponse

    private void effetsSpec() {
        // Any other value leaves the current listeners unchanged.
        if (effetNr == 1) {

            // These listeners only change backgrounds and play a sound; selection itself is
            // handled by the RadioGroup.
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

    private void effetb1() {

        // Highlights option 1 and resets the other three, so only one option shows the selection
        // background at a time.
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgchoix);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    /**
     * Same as effetb1, highlighting option 2.
     */
    private void effetb2() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgchoix);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    /**
     * Same as effetb1, highlighting option 3.
     */
    private void effetb3() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgchoix);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    /**
     * Same as effetb1, highlighting option 4.
     */
    private void effetb4() {
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgchoix);
    }

    private void bilanPassage() {

        // Uses the same exact scores as the row insert in showSolution. Odd scores cannot occur
        // after ten questions, and every score of 4 or below opens the retry dialog.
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

    // popup si aucune etoile gagnee
    public void ReprendreDialog() {
        // Views are taken from the inflated dialog layout, because the matching fields found in
        // onCreate come from the activity layout.
        epicDialog.setContentView(R.layout.dialog_bilan_negative);

        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);

//bilan
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);




        // 0 and 1 take the singular word and any other value takes the plural, so -2 shows "-2
        // Points".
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
            public void onClick(View v) {
                // Starting a fresh instance without a saved bundle reloads and reshuffles the
                // questions and resets all counters to zero.
                Intent intent = new Intent(quiz_7.this, quiz_7.class);
                startActivity(intent);
                finish();

            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }


    // popup si 1 etoile gagnee
    public void Bilan_1_etoiles() {
        // The three result dialogs share one layout; they differ only in the medal image and how
        // many star images are visible.
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
//bilan
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);

        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);


        // One star visible and the rest removed from the layout with GONE, so they take no space.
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


        // Leaving for the main menu closes this round; a later round re-reads the stats table,
        // including the row just written.
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(quiz_7.this, menu_principale.class);
                startActivity(intent);
                finish();

            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }




    // popup si 2 etoiles gagnees
    public void Bilan_2_etoiles() {
        // Two stars visible, with this medal image; the rest matches Bilan_1_etoiles.
        epicDialog.setContentView(R.layout.dialog_bilan_positive);

        btn_niveau_suivant = epicDialog.findViewById(R.id.btn_niveau_suivant);
//bilan
        messagePointF = epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF = epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF = epicDialog.findViewById(R.id.messageFautesF);
        medalle_img = epicDialog.findViewById(R.id.medalle_img);
        image_etoile1 = epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2 = epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3 = epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4 = epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5 = epicDialog.findViewById(R.id.image_etoile5);


        // Medal image for a score of 8.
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


        // Same exit to the main menu as in the other result dialogs.
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(quiz_7.this, menu_principale.class);
                startActivity(intent);
                finish();

            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }




    // popup si 3 etoiles gagnees
    public void Bilan_3_etoiles() {
        // Three stars visible with this medal image, for a perfect score of 10.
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

        // Medal image for a score of 10.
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


        // Same exit to the main menu as in the other result dialogs.
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(quiz_7.this, menu_principale.class);
                startActivity(intent);
                finish();

            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }


    // retour a la case de depart
    private void reinArPlanDefaut() {
        // Sets the plain background on all four options, removing both the selection background
        // and any solution animation background.
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    @Override
    public void onBackPressed() {

        // A second press within 2000 ms of the previous one returns the score to the caller and
        // closes the activity. A slower press opens the replay dialog and shows the hint.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }

        // Updated on every press, so a press that closes the dialog also starts a new 2-second
        // window.
        backPressedTime = System.currentTimeMillis();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling prevents a running timer from ticking or calling checkAnswer after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    //sauvegarde des infos
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putLong(KEY_MILLIS_LEFT, timeLeftInMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        outState.putInt(KEY_REUSSITES, reussites);
        outState.putInt(KEY_FAUTES, fautes);
        // The list is saved in its shuffled order so that questionCounter indexes the same
        // questions after recreation. This requires Questions to be Parcelable.
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionsList);
    }
}
