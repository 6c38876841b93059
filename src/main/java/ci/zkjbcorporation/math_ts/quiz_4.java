/*
 * Runs a timed ten-question multiple-choice round in one activity and records its result in the
 * niv4stats table. onCreate first counts earlier rows of that table to show the "or", "arg" and
 * "bz" tallies and a weighted star sum, and that sum then picks the per-question time limit in
 * showNextQuestion. Each question goes showNextQuestion, startCountDown, then checkAnswer (on a
 * confirm tap or on timeout), then showSolution. The shared fields questionCounter, score,
 * reussites, fautes and answered carry the round between these steps. After the tenth answer
 * showSolution writes one row through niv1Insertion, and the next confirm tap calls bilanPassage
 * to show a pass or retry dialog in the reused epicDialog. onSaveInstanceState and the restore
 * branch of onCreate keep the shuffled list and counters across recreation.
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
 * Keeps the views, database handles and round state as fields because the click listeners, the
 * timer callbacks and the dialogs all read and write them.
 */
public class quiz_4 extends AppCompatActivity {
    /**
     * Frame animations started on the correct choice in showSolution, one field per radio button.
     */
    AnimationDrawable animPlanChoix, animPlanChoix2, animPlanChoix3, animPlanChoix4;
    ImageView quitter,homez;
    Button btn_reprendre_niveau,btn_niveau_suivant;
    /**
     * These result views are looked up again inside the dialog content by ReprendreDialog and the
     * Bilan methods, which overwrite the fields before using them.
     */
    TextView messagePointF,messageReussitesF,messageFautesF,messagePointD,messageReussitesD,messageFautesD;
    ImageView medalle_img,image_etoile1,image_etoile2,image_etoile3,image_etoile4,image_etoile5;
    ImageView bilanp;
    /**
     * One dialog reused for the menu, quit and result screens; each show method replaces its
     * content with setContentView, so only the latest screen is visible.
     */
    Dialog epicDialog;
    Button btnMenuOui,btnMenuNon,btnRetryOui,btnRetryNon;
    Animation smtobig, smtobig2, smtobig3, smtobig4,smtobigv,smtobigs;
    SQLiteOpenHelper base_nv1;
    /**
     * db_or and the other read handles feed the compteur methods, while dbnv1 is opened writable
     * only in showSolution, just before niv1Insertion uses it.
     */
    SQLiteDatabase dbnv1,db_or,db_arg,db_bz,db_etoile,db_etoile2,db_etoile3,db_etoile4,db_etoile5;
    Cursor cursornb_or,cursornb_arg,cursornb_bz,cursornb_etoile, cursornb_etoile2,cursornb_etoile3,cursornb_etoile4,cursornb_etoile5;
    private Sonorisation sono;
    private TextView textViewQuestion;
    private TextView textViewScore;
    private TextView textViewQuestionCount;
    private TextView textViewCountDown, textViewnb_or, textViewnb_arg,textViewnb_bz, textViewnb_etoile,textViewnbmatire;
    private RadioGroup rbGroup;
    private RadioButton rb1, rb2, rb3, rb4;
    private Button buttonConfirmNext;
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;
    private CountDownTimer countDownTimer;
    /**
     * Remaining time of the current question: set from a tier constant for a new question, updated
     * on each tick, and saved across recreation so the countdown resumes.
     */
    private long timeLeftInMillis;
    private long backPressedTime;
    /**
     * Per-question limits in milliseconds, picked in showNextQuestion by star tier; the higher the
     * sumEtoiles tier, the shorter the limit, from 35 s down to 10 s.
     */
    private static final long COUNTDOWN_IN_MILLIS_XMEN=10000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE=25000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE=30000;
    private static final long COUNTDOWN_IN_MILLIS=35000;
    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate; both sides
     * must use the same key for each value.
     */
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";
    /**
     * Number of questions shown so far; it is incremented when a question is displayed, so the
     * current question sits at index questionCounter - 1.
     */
    private int questionCounter;
    /**
     * Set to 10 in both branches of onCreate, so a round is ten questions long whatever the size
     * of the loaded list.
     */
    private int questionCountTotal;
    /**
     * Net points, +1 per right answer and -1 per wrong or timed-out one, so after ten answers it
     * equals 2 × reussites - 10 and is always even, from -10 to 10.
     */
    private int score;
    private int reussites;
    private int fautes;
    /**
     * True from checkAnswer until the next showNextQuestion; the confirm button reads it to choose
     * between checking a choice and moving on.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * Set to 1 by startCountDown just before effetsSpec, which attaches the highlight listeners
     * only when it is 1; checkAnswer sets it back to 0.
     */
    private int effetNr;
    /**
     * Filled by the compteur methods: nbT_etoileN holds N times the number of rows with star value
     * N, and sumEtoiles is the total of the five.
     */
    private int nbT_or,nbT_arg,nbT_bz,nbT_etoile,nbT_etoile2,nbT_etoile3,nbT_etoile4,nbT_etoile5,sumEtoiles;
    private Questions currentQuestion;
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Shuffled questions for this round; the list itself goes into the bundle, so a recreated
     * activity continues in the same order.
     */
    private ArrayList<Questions> questionsList;
    /**
     * Builds the screen, computes the stored tallies, then either starts a new round or restores a
     * saved one, and finally wires the single confirm button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Vues Sonorisation
        setContentView(R.layout.activity_quiz_2);
        sono=new Sonorisation(this);
        //Vues Textes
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
        //Vues Animations
        smtobig = AnimationUtils.loadAnimation(this, R.anim.smtobig);
        smtobig2 = AnimationUtils.loadAnimation(this, R.anim.smtobig2);
        smtobig3 = AnimationUtils.loadAnimation(this, R.anim.smtobig3);
        smtobig4 = AnimationUtils.loadAnimation(this, R.anim.smtobig4);
        smtobigv = AnimationUtils.loadAnimation(this, R.anim.smtobigv);
        smtobigs = AnimationUtils.loadAnimation(this, R.anim.fromtobottoms);
        // The counters must run here, before showNextQuestion below, because showNextQuestion
        // reads sumEtoiles to choose the time limit of each question.
        base_nv1=new bdnv4(this);
        // compteur_or queries db_or without opening it, so this handle has to exist before that
        // call; the other counters open their own handles.
        db_or=base_nv1.getReadableDatabase();
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        //Dialog Ajoute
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
        homez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog();
            }
        });
        quitter = findViewById(R.id.quitter);
        quitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuitterDialog();
            }
        });
        //Vues RadioBouttons
        buttonConfirmNext = findViewById(R.id.valider_suivant);
        // Default colours captured once, so showNextQuestion and updateCountDownText can restore
        // them after answers or after a red countdown.
        textColorDefaultRb = rb1.getTextColors();
        textColorDefaultCd = textViewCountDown.getTextColors();

        // Fresh start: load the "Degre1" questions, shuffle them and show the first one, which
        // also starts its timer.
        if (savedInstanceState == null) {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            questionsList = dbHelper.getQuestions("Degre1");
            questionCountTotal = 10;
            Collections.shuffle(questionsList);
            showNextQuestion();
        } else {
            // Recreated from a bundle: the current question is the one at questionCounter - 1,
            // because the counter was already incremented when it was shown.
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);
            // An unanswered question resumes its countdown from the saved remainder; an answered
            // one only redraws the time and the solution, with no timer running.
            if (!answered) {
                startCountDown();
            } else {
                updateCountDownText();
                // showSolution calls niv1Insertion when questionCounter equals questionCountTotal;
                // this flag makes that call skip its insert, while questions 1 to 9 leave it false
                // and write nothing anyway.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }
        // Before an answer, the button checks that a choice is selected and shows a toast
        // otherwise; after an answer, it shows the next question or, once ten have been shown, the
        // result dialog.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_4.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (questionCounter < questionCountTotal) {
                        reinArPlanDefaut();
                        showNextQuestion();
                    } else  {
                        bilanPassage();
                    }
                }
            }
        });
    }
    //Dialog MENU
    public void MenuDialog() {
        // Asks whether to leave for the main menu: yes plays the click sound, waits 600 ms, opens
        // menu_principale and finishes this activity; no only dismisses.
        epicDialog.setContentView(R.layout.dialog_menu);
        btnMenuNon = epicDialog.findViewById(R.id.btnMenuNon);
        btnMenuOui = epicDialog.findViewById(R.id.btnMenuOui);
        //Non
        btnMenuNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                epicDialog.dismiss();

            }
        });
        //Oui
        btnMenuOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(quiz_4.this, menu_principale.class);
                        startActivity(intent);
                        finish();
                    }
                }, 600);
            }
        });
        // Transparent window background so only the dialog layout's own drawable shows around its
        // content.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    //Dialog Rejouer
    public void QuitterDialog() {
        // Confirms leaving the round: yes plays the click sound and finishes after 600 ms, no
        // dismisses. onBackPressed also opens this dialog on a first press.
        epicDialog.setContentView(R.layout.dialog_rejouer);
        btnRetryNon = epicDialog.findViewById(R.id.btnRetryNon);
        btnRetryOui = epicDialog.findViewById(R.id.btnRetryOui);
        //Non
        btnRetryNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                epicDialog.dismiss();

            }
        });
        //Oui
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
    //Insertion des statistiques du bilan
    public void niv1Insertion(String emblem, String emblem2, String emblem3,String etoiles,String score,String reussites,String fautes){
        ContentValues cv=new ContentValues();
        cv.put("niv1md_or",emblem);
        cv.put("niv1md_arg",emblem2);
        cv.put("niv1md_bz",emblem3);
        cv.put("niv1_etoile",etoiles);
        cv.put("niv1_points",score);
        cv.put("reussites",reussites);
        cv.put("fautes",fautes);
        // Skipped when ligneEnregistree is set, so a restored final screen does not add a second
        // row for the same round.
        if (!ligneEnregistree) dbnv1.insert("niv4stats", null, cv);

    }
    //Compteur Or
    public void compteur_or(){

        // Counts rows whose niv1md_or value is exactly "or" and shows that count; for example,
        // three earlier rounds stored with "or" display 3.
        cursornb_or=db_or.rawQuery("SELECT * FROM niv4stats WHERE niv1md_or =?" ,new String[]{"or"});
        if(cursornb_or!= null)
        {nbT_or = cursornb_or.getCount();
            textViewnb_or.setText(nbT_or+"");
        }
        else
            textViewnb_or.setText("0");

        // Only the count is kept in nbT_or, so the cursor is closed right after reading it.
        cursornb_or.close();
    }
    //Compteur Argent
    public void compteur_arg(){

        // Same counting as compteur_or for rows whose niv1md_arg value is exactly "arg".
        db_arg=base_nv1.getReadableDatabase();
        cursornb_arg=db_arg.rawQuery("SELECT * FROM niv4stats WHERE niv1md_arg =?" ,new String[]{"arg"});
        if(cursornb_arg!= null)
        {nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText(nbT_arg+"");
        }
        else
            textViewnb_arg.setText("0");

        cursornb_arg.close();
    }
    //Compteur Bronze
    public void compteur_bz(){

        // Same counting as compteur_or for rows whose niv1md_bz value is exactly "bz".
        db_bz=base_nv1.getReadableDatabase();
        cursornb_bz=db_bz.rawQuery("SELECT * FROM niv4stats WHERE niv1md_bz =?" ,new String[]{"bz"});

        if(cursornb_bz!= null)
        {nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText(nbT_bz+"");
        }
        else
            textViewnb_bz.setText("0");

        cursornb_bz.close();
    }
    //Compteur Etoiles
    public void compteur_etoile(){

        // Builds a weighted star total: each row whose niv1_etoile is "k" adds k, for k from 1 to
        // 5. For example, 4 rows with "1", 2 with "2" and 1 with "3" give 4 + 4 + 3 = 11, which
        // falls in the first tier.
        db_etoile=base_nv1.getReadableDatabase();
        db_etoile2=base_nv1.getReadableDatabase();
        db_etoile3=base_nv1.getReadableDatabase();
        db_etoile4=base_nv1.getReadableDatabase();
        db_etoile5=base_nv1.getReadableDatabase();
        cursornb_etoile=db_etoile.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?" ,new String[]{"1"});
        cursornb_etoile2=db_etoile2.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?" ,new String[]{"2"});
        cursornb_etoile3=db_etoile3.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?" ,new String[]{"3"});
        cursornb_etoile4=db_etoile4.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?" ,new String[]{"4"});
        cursornb_etoile5=db_etoile5.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?" ,new String[]{"5"});
        if(cursornb_etoile!= null)
        { nbT_etoile= 1*cursornb_etoile.getCount();
        }
        else
        { nbT_etoile= 0;
        }
        if(cursornb_etoile2!= null)
        { nbT_etoile2= 2*cursornb_etoile2.getCount();
        }
        else
        { nbT_etoile2= 0;
        }
        if(cursornb_etoile3!= null)
        { nbT_etoile3= 3*cursornb_etoile3.getCount();
        }
        else
        { nbT_etoile3= 0;
        }
        if(cursornb_etoile4!= null)
        { nbT_etoile4= 4*cursornb_etoile4.getCount();
        }
        else
        { nbT_etoile4= 0;
        }
        if(cursornb_etoile5!= null)
        { nbT_etoile5= 5*cursornb_etoile5.getCount();
        }
        else
        { nbT_etoile5= 0;
        }
        sumEtoiles = nbT_etoile+nbT_etoile2+nbT_etoile3+nbT_etoile4+nbT_etoile5;
        textViewnb_etoile.setText(sumEtoiles+"");

        // Because && binds tighter than ||, each test reads as an inclusive range: 0–19, 20–39,
        // 40–59, 60–99, 100–149, then 150–99999. showNextQuestion uses the same bounds for the
        // timer, so a change to one set must be made in both.
        if(-1<sumEtoiles&&(sumEtoiles<19)||sumEtoiles==19){
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        }
        else if((19<sumEtoiles&&sumEtoiles<39)||sumEtoiles==39){
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        }
        else if((39<sumEtoiles&&sumEtoiles<59)||sumEtoiles==59){
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);

        }
        else if((59<sumEtoiles&&sumEtoiles<99)||sumEtoiles==99){
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        }
        else if((99<sumEtoiles&&sumEtoiles<149)||sumEtoiles==149){
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
        }
        else if(149<sumEtoiles&&sumEtoiles<100000){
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
     * Resets the four choices and plays their entry animations. While fewer than ten questions
     * have been shown, it fills in the next question from the shuffled list and starts its timer;
     * otherwise it goes to the result.
     */
    private void showNextQuestion() {
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);
        reinArPlanDefaut();
        // Clearing the selection keeps checkAnswer from seeing the previous question's choice.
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
            // Incremented after reading index questionCounter, so the first question is displayed
            // as 1 and the counter equals the number shown.
            questionCounter++;
            textViewQuestionCount.setText("" + questionCounter);
            answered = false;
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // Time limit from the star tier: sumEtoiles 45 falls in 40–59 and gives 25000 ms. A
            // sum outside every range leaves timeLeftInMillis at its last value.
            if((-1<sumEtoiles&&(sumEtoiles<19))||sumEtoiles==19){
                timeLeftInMillis = COUNTDOWN_IN_MILLIS;}
            else if((19<sumEtoiles&&sumEtoiles<39)||sumEtoiles==39){
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_MAITRE;}
            else if((39<sumEtoiles&&sumEtoiles<59)||sumEtoiles==59){
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_GRANDMAITRE;}
            else if((59<sumEtoiles&&sumEtoiles<99)||sumEtoiles==99){
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_CHAMPIONS;}
            else if((99<sumEtoiles&&sumEtoiles<149)||sumEtoiles==149){
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_EXPERT;}
            else if(149<sumEtoiles&&sumEtoiles<100000){
                timeLeftInMillis = COUNTDOWN_IN_MILLIS_XMEN;}

            startCountDown();
        } else {
            // Reached when this is called after the last question; the confirm button checks the
            // count itself and calls bilanPassage directly.
            bilanPassage();
        }
    }
    /**
     * Starts a new one-second-tick timer from timeLeftInMillis, which holds the full limit for a
     * new question or the saved remainder after a restore.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing the remainder on every tick is what lets onSaveInstanceState carry it
                // across recreation.
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }
            @Override
            public void onFinish() {
                timeLeftInMillis = 0;
                updateCountDownText();
                // On timeout, whatever is selected is checked; with nothing selected, answerNr
                // ends up 0 in checkAnswer.
                checkAnswer();
            }
        }.start();
        // effetNr 1 lets effetsSpec attach the highlight listeners to the four choices for this
        // question.
        effetNr = 1;
        effetsSpec();
    }
    /**
     * Shows the remainder as minutes and seconds, each padded with spaces to width 2 rather than
     * zeros: 35000 ms gives " 0:35", and 9000 ms gives " 0: 9" in red because it is under 10000
     * ms.
     */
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

    /**
     * Marks the question answered, stops the timer and scores the selection: a match adds 1 to
     * score and reussites with the hit sound, anything else subtracts 1 and adds a fault with the
     * over sound.
     */
    private void checkAnswer() {
        answered = true;
        // Cancelling matters for taps: a running timer would otherwise reach onFinish and call
        // checkAnswer again, scoring the same question twice.
        countDownTimer.cancel();
        effetNr = 0;
        // With nothing checked, the id is -1, findViewById returns null and indexOfChild gives -1,
        // so answerNr is 0; a checked choice gives its 1-based position in the group.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        if ((answerNr == currentQuestion.getNumeroReponse())) {
            score++;
            reussites++;
            textViewScore.setText("" + score);
            sono.playHitSound();

        }
        // This test is the exact opposite of the one above, so exactly one of the two branches
        // runs per answer.
        if (answerNr!= currentQuestion.getNumeroReponse()) {
            score--;
            fautes++;
            textViewScore.setText("" + score);
            sono.playOverSound();

        }
        // Reveals the correct choice 500 ms after the hit or miss sound.
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionCounter == question) showSolution();
            }
        }, 500);

    }

    /**
     * Marks the chosen button with bgchoix and starts the frame animation on the correct one,
     * which replaces bgchoix when the choice was right, then sets the confirm icon for the next
     * step.
     */
    private void showSolution() {
        if (rb1.isChecked()){
            rb1.setBackgroundResource(R.drawable.bgchoix);}
        if (rb2.isChecked()){
            rb2.setBackgroundResource(R.drawable.bgchoix);}
        if (rb3.isChecked()){
            rb3.setBackgroundResource(R.drawable.bgchoix);}
        if (rb4.isChecked()){
            rb4.setBackgroundResource(R.drawable.bgchoix);}
        switch (currentQuestion.getNumeroReponse()) {
            case 1:
                rb1.setBackgroundResource(R.drawable.animation);
                // The cast needs R.drawable.animation to inflate to an AnimationDrawable; any
                // other drawable type would throw here.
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
                animPlanChoix3= (AnimationDrawable) rb3.getBackground();
                animPlanChoix3.start();
                break;
            case 4:
                rb4.setBackgroundResource(R.drawable.animation);
                animPlanChoix4 = (AnimationDrawable) rb4.getBackground();
                animPlanChoix4.start();
                break;
        }
        buttonConfirmNext.startAnimation(smtobigs);
        // The play icon shows while questions remain. The final branch runs when the tenth
        // question is answered and again on a restore, where ligneEnregistree blocks the insert.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        }
        else{
            // Opened writable here because niv1Insertion writes through dbnv1 and relies on this
            // call to open it.
            dbnv1=base_nv1.getWritableDatabase();
            // Only even scores occur after ten answers, so 6 (eight right), 8 (nine right) and 10
            // (all right) are the medal cases. Each stores its medal marker and star value 1, 2 or
            // 3; any other score stores empty strings, which no counter matches.
            if (score == 6 ) {
                niv1Insertion("","","bz","1",""+score,""+reussites,""+fautes);
            }
            else if (score == 8) {
                niv1Insertion("", "arg", "", "2",""+score,""+reussites,""+fautes);
            }
            else if (score == 10) {
                niv1Insertion("or", "", "", "3",""+score,""+reussites,""+fautes);
            }
            else{niv1Insertion("","","","",""+score,""+reussites,""+fautes);

            }
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);

        }
    }

    //Les Effets Speciaux
    private void effetsSpec(){
        // Attaches listeners that highlight the tapped choice and play a click sound. They stay
        // attached after effetNr returns to 0, because nothing removes them, and each
        // startCountDown call replaces them with new ones.
        if (effetNr==1){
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
     * Highlights the first choice with bgchoix and resets the other three to bgstandard; effetb2
     * to effetb4 do the same for their own button.
     */
    private void effetb1(){
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgchoix);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    private void effetb2(){
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgchoix);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    private void effetb3(){
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgchoix);

        rb4.setBackgroundResource(R.drawable.bgstandard);
    }
    private void effetb4(){
        sono.playClickSound();
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgchoix);
    }

    //Les Bilan de De passage
    private void bilanPassage(){
        // Picks the result dialog from the final score: 6, 8 and 10 give one, two or three stars,
        // while 7 right and 3 wrong give 4 and lead to the retry dialog.
        if (score == 6) {
            Bilan_1_etoiles();
        } else if (score == 8) {
            Bilan_2_etoiles();

        } else if (score == 10) {
            Bilan_3_etoiles();

        }
        else{
            ReprendreDialog();
        }
    }
    /**
     * Shows points, successes and faults, using the singular for 0 and 1 and the plural otherwise;
     * a negative score such as -4 reads "-4 Points".
     */
    public void ReprendreDialog() {

        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);

        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        if (score == 1||score == 0){
            messagePointD.setText(score + " Point");

        }
        else{
            messagePointD.setText(score + " Points");

        }
        if (reussites == 1||reussites == 0){
            messageReussitesD.setText(reussites + " Réussite");

        }
        else{
            messageReussitesD.setText(reussites + " Réussites");

        }
        if (fautes == 1||fautes == 0){
            messageFautesD.setText(fautes + " Faute");

        }
        else{
            messageFautesD.setText(fautes + " Fautes");

        }
        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new instance with no saved state, so it reloads and reshuffles the
                // questions, then finishes this one.
                Intent intent = new Intent(quiz_4.this, quiz_4.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Positive result with medal image mbz and one of the five star images visible, the same
     * singular and plural counts as the retry dialog, and a button that leads to the main menu.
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




        if (score == 1||score == 0){
            messagePointF.setText(score + " Point");

        }
        else{
            messagePointF.setText(score + " Points");

        }
        if (reussites == 1||reussites == 0){
            messageReussitesF.setText(reussites + " Réussite");

        }
        else{
            messageReussitesF.setText(reussites + " Réussites");

        }
        if (fautes == 1||fautes == 0){
            messageFautesF.setText(fautes + " Faute");

        }
        else{
            messageFautesF.setText(fautes + " Fautes");

        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_4.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Same as Bilan_1_etoiles, but with medal image mar and two visible stars.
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



        if (score == 1||score == 0){
            messagePointF.setText(score + " Point");

        }
        else{
            messagePointF.setText(score + " Points");

        }
        if (reussites == 1||reussites == 0){
            messageReussitesF.setText(reussites + " Réussite");

        }
        else{
            messageReussitesF.setText(reussites + " Réussites");

        }
        if (fautes == 1||fautes == 0){
            messageFautesF.setText(fautes + " Faute");

        }
        else{
            messageFautesF.setText(fautes + " Fautes");

        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_4.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Same as Bilan_1_etoiles, but with medal image mor and three visible stars.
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



        if (score == 1||score == 0){
            messagePointF.setText(score + " Point");

        }
        else{
            messagePointF.setText(score + " Points");

        }
        if (reussites == 1||reussites == 0){
            messageReussitesF.setText(reussites + " Réussite");

        }
        else{
            messageReussitesF.setText(reussites + " Réussites");

        }
        if (fautes == 1||fautes == 0){
            messageFautesF.setText(fautes + " Faute");

        }
        else{
            messageFautesF.setText(fautes + " Fautes");

        }

        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(quiz_4.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Resets all four choices to bgstandard, which also replaces any frame animation or bgchoix
     * highlight left by showSolution or effetsSpec.
     */
    private void reinArPlanDefaut() {
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    /**
     * A first press opens the quit dialog with a toast; a second press within 2000 ms returns the
     * score under EXTRA_SCORE with RESULT_OK and finishes. Presses at t and t + 1500 ms exit,
     * while t and t + 2500 ms only reopen the dialog.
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
        // Updated on every press, so the 2-second window always counts from the latest press.
        backPressedTime = System.currentTimeMillis();
    }

    /**
     * Cancelling the timer stops a pending onFinish from calling checkAnswer after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Saves each value the restore branch of onCreate reads; ligneEnregistree is left out because
     * onCreate derives it from answered and the counter.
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
