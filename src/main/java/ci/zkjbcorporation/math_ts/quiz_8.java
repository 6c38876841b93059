/*
 * Runs one timed round of ten multiple-choice questions and records its result as a row in the
 * niv8stats table. At start it counts earlier rows to show gold, silver and bronze totals and a
 * star-weighted rank, and that same star sum sets how long each question may take. Each question
 * goes through showNextQuestion, startCountDown and then checkAnswer, reached on confirm or on
 * timeout, which scores plus or minus one and after a short delay calls showSolution to reveal the
 * right choice. After the tenth answer showSolution writes the round's row, and the next confirm
 * tap opens a result dialog through bilanPassage. Score, counters, remaining time and the shuffled
 * list survive recreation through the saved-instance bundle.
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
 * All round state lives in fields shared by the listeners, timers and dialogs below, so methods
 * read and write these fields in place rather than passing values to each other.
 */
public class quiz_8 extends AppCompatActivity {
    /**
     * Key of the extra that carries the score in the result intent built by onBackPressed.
     */
    public static final String EXTRA_SCORE = "extraScore";
    private static final long COUNTDOWN_IN_MILLIS = 35000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;
    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate; each value must use
     * the same key on both sides or it is restored as 0 or false.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";
    private TextView textViewnbmatire;
    private TextView textViewQuestion;
    private TextView textViewScore;
    private TextView textViewQuestionCount;
    private TextView textViewCountDown;
    private TextView textViewnb_or,textViewnb_arg,textViewnb_etoile,textViewnb_bz;
    private RadioGroup rbGroup;
    private RadioButton rb1,rb2,rb3,rb4;
    private Button buttonConfirmNext;
    /**
     * First looked up in the activity layout in onCreate, then reassigned to the views inside
     * epicDialog each time a dialog method sets its layout.
     */
    Button btnRetryNon, btn_reprendre_niveau,btnRetryOui, btnMenuNon, btnMenuOui,btn_niveau_suivant;
    TextView messagePointD,messagePointF,messageReussitesD,messageReussitesF,messageFautesD,messageFautesF;
    ImageView homez,quitter,image_etoile1,image_etoile2,image_etoile3,image_etoile4,image_etoile5,medalle_img,bilanp;
    /**
     * Helper over the database that holds niv8stats; every counter reads through
     * getReadableDatabase, and the round's row is written through dbnv1.
     */
    SQLiteOpenHelper base_nv1;
    /**
     * Each counter method opens its cursor, uses only getCount, and closes it before returning.
     */
    Cursor cursornb_or, cursornb_arg, cursornb_bz, cursornb_etoile, cursornb_etoile2,  cursornb_etoile3,  cursornb_etoile4,  cursornb_etoile5;
    SQLiteDatabase db_or, db_arg, db_bz, db_etoile, db_etoile2, db_etoile3, db_etoile4, db_etoile5 ;
    /**
     * Captured in onCreate before any recoloring, so the choices and the timer can be given back
     * their default text colors.
     */
    private ColorStateList textColorDefaultRb;
    private ColorStateList textColorDefaultCd;
    private ArrayList<Questions> questionsList;
    /**
     * Number of questions shown so far. showNextQuestion increments it after fetching, so during a
     * question it is that question's 1-based position and questionCounter - 1 is its index in
     * questionsList.
     */
    private int questionCounter;
    /**
     * Set to 10 in both branches of onCreate; the question list must hold at least this many
     * entries or the get call in showNextQuestion fails.
     */
    private int questionCountTotal;
    private Questions currentQuestion;
    /**
     * Rises by one per right answer and falls by one per wrong or timed-out answer. After all ten
     * it equals reussites minus fautes and is always even, from -10 to 10.
     */
    private int score;
    private int reussites;
    private int fautes;
    /**
     * True from checkAnswer until showNextQuestion loads the next question; decides whether the
     * confirm button submits or moves on.
     */
    private boolean answered;
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * Time of the previous back press, compared in onBackPressed to detect a second press within 2
     * seconds.
     */
    private long backPressedTime;
    /**
     * Remaining time of the current question. It is set from the rank in showNextQuestion, updated
     * on each tick, and saved and restored so that a recreated activity resumes the countdown
     * instead of restarting it.
     */
    private long timeLeftInMillis;
    private CountDownTimer countDownTimer;
    private Sonorisation sono;
    /**
     * Read by effetsSpec: startCountDown sets it to 1 so the highlight listeners are attached, and
     * checkAnswer sets it back to 0.
     */
    private int effetNr;
    /**
     * Row counts per star value, each already multiplied by that value, so their sum in
     * compteur_etoile is a star total rather than a row count.
     */
    private int nbT_etoile, nbT_etoile2, nbT_etoile3, nbT_etoile4, nbT_etoile5;
    private int nbT_or, nbT_arg, nbT_bz;
    /**
     * Writable database obtained in showSolution just before niv1Insertion, which uses it without
     * opening it itself.
     */
    SQLiteDatabase dbnv1;
    Animation smtobig,smtobigs,smtobigv,smtobig2,smtobig3,smtobig4;
    /**
     * One dialog reused for the menu, quit and result screens; each setContentView replaces
     * whatever layout it showed before.
     */
    Dialog epicDialog;
    AnimationDrawable animPlanChoix, animPlanChoix2,animPlanChoix3,animPlanChoix4;
    /**
     * Weighted star total of earlier rounds. It sets both the rank label and the per-question time
     * limit, and is computed once per activity instance, in onCreate.
     */
    private int sumEtoiles;


    //cree de l'activité:-------------------------------------

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_2);

        sono=new Sonorisation(this);
        // Views are looked up once here; every method below assumes these fields are already set.
        textViewQuestion= findViewById(R.id.champ_question);
        textViewScore= findViewById(R.id.nbscore);
        textViewQuestionCount= findViewById(R.id.nbquestion);
        textViewCountDown = findViewById(R.id.minuteur);
        rbGroup = findViewById(R.id.groupe_reponse);
        rb1 = findViewById(R.id.choix_1);
        rb2 = findViewById(R.id.choix_2);
        rb3 = findViewById(R.id.choix_3);
        rb4 = findViewById(R.id.choix_4);
        textViewnb_or = findViewById(R.id.nbor);
        textViewnb_arg= findViewById(R.id.nbar);
        textViewnb_bz= findViewById(R.id.nbbz);
        textViewnb_etoile= findViewById(R.id.nbet);
        textViewnbmatire=findViewById(R.id.nbmatire);
        smtobig=AnimationUtils.loadAnimation(this,R.anim.smtobig);
        smtobig2=AnimationUtils.loadAnimation(this,R.anim.smtobig2);
        smtobig3=AnimationUtils.loadAnimation(this,R.anim.smtobig3);
        smtobig4=AnimationUtils.loadAnimation(this,R.anim.smtobig4);
        smtobigv=AnimationUtils.loadAnimation(this,R.anim.smtobigv);
        smtobigs=AnimationUtils.loadAnimation(this,R.anim.fromtobottoms);
        // The helper supplies the niv8stats table that the counters below query.
        base_nv1= new bdnv8(this);
        // db_or is opened here because compteur_or, unlike the other counters, does not open a
        // database itself.
        db_or=base_nv1.getReadableDatabase();
        // The counters fill the medal and star views found above. compteur_etoile must run before
        // showNextQuestion because it sets sumEtoiles, which picks the time limit; with sumEtoiles
        // still 0 every question would get 35 seconds.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();
        // Created empty here and filled later by whichever dialog method runs.
        epicDialog= new Dialog(this);
        btnMenuNon=findViewById(R.id.btnMenuNon);
        btnMenuOui=findViewById(R.id.btnMenuOui);
        btnRetryNon=findViewById(R.id.btnRetryNon);
        btnRetryOui=findViewById(R.id.btnRetryOui);
        btn_niveau_suivant=findViewById(R.id.btn_niveau_suivant);
        btn_reprendre_niveau=findViewById(R.id.btn_reprendre_niveau);
        messagePointF =  findViewById(R.id.messagePointF);
        messageReussitesF =  findViewById(R.id.messageReussitesF);
        messageFautesF= findViewById(R.id.messageFautesF);
        messagePointD = findViewById(R.id.messagePointD);
        messageReussitesD = findViewById(R.id.messageReussitesD);
        messageFautesD = findViewById(R.id.messageFautesD);
        medalle_img= findViewById(R.id.medalle_img);
        image_etoile1= findViewById(R.id.image_etoile1);
        image_etoile2=findViewById(R.id.image_etoile2);
        image_etoile3= findViewById(R.id.image_etoile3);
        image_etoile4=findViewById(R.id.image_etoile4);
        image_etoile5= findViewById(R.id.image_etoile5);
        homez=findViewById(R.id.homez);
        quitter=findViewById(R.id.quitter);
        // homez opens the return-to-menu dialog and quitter opens the quit dialog; both share
        // epicDialog.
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

        // A null bundle means a fresh round; otherwise the activity is being recreated and resumes
        // from the saved state.
        if (savedInstanceState == null) {
            // niveau degre 1:-------------------------------------
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);
            // The category string selects which questions the helper returns; shuffling then makes
            // the first ten a random draw from them.
            questionsList = dbHelper.getQuestions("Degre1");
            // fin niveau degre 1
            questionCountTotal = 10;
            Collections.shuffle(questionsList);

            // Loads question 1 and starts its timer.
            showNextQuestion();
        } else {
            // The list comes back in its saved shuffled order, so the restored counter still
            // points at the same questions; putParcelableArrayList and this call require Questions
            // to be Parcelable.
            questionsList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            questionCountTotal = 10;
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // The counter was already incremented when the question was shown, so the current
            // question sits one index lower: a counter of 3 gives index 2.
            currentQuestion = questionsList.get(questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);

            // An unanswered question restarts its timer from the saved remaining milliseconds, not
            // from its full limit.
            if (!answered) {
                startCountDown();
            } else {
                updateCountDownText();
                // Marks the row as already written when the tenth question was answered before
                // recreation, so the showSolution call below redraws the solution without
                // inserting a second row.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }

        // One button does two jobs, chosen by answered: it submits the checked choice, or it
        // advances to the next question or, after the tenth, to the result dialog.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    // Tapping with nothing checked only shows a toast; the timer keeps running and
                    // submits on its own at zero.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();
                    } else {
                        Toast.makeText(quiz_8.this, "Selectionnez une reponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // questionCounter reaches questionCountTotal only once the tenth question has
                    // been shown, which is when bilanPassage opens the result dialog instead.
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

    //methode dialog Menu -----------------------------
    public void MenuDialog()
    {
        // Puts the menu layout into the shared dialog and finds its buttons inside it, since the
        // fields may still point at views from another layout.
        epicDialog.setContentView(R.layout.dialog_menu);
        btnMenuNon=epicDialog.findViewById(R.id.btnMenuNon);
        btnMenuOui=epicDialog.findViewById(R.id.btnMenuOui);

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
                // The 600 ms delay lets the click sound start before the main menu opens and this
                // activity finishes. No row is written on this path unless showSolution already
                // wrote one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent menu_principale = new Intent(quiz_8.this, menu_principale.class);
                        startActivity(menu_principale);
                        finish();
                    }
                }, 600);
            }
        });
        // The transparent window background replaces the dialog's default frame, so only the
        // layout's own drawing shows.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    //-----methode Quitter----------------------
    public void QuitterDialog()
    {
        // Same pattern as MenuDialog with the replay layout. Confirming only calls finish, without
        // setResult, so a caller that started this activity for a result receives RESULT_CANCELED.
        epicDialog.setContentView(R.layout.dialog_rejouer);
        btnRetryNon=epicDialog.findViewById(R.id.btnRetryNon);
        btnRetryOui=epicDialog.findViewById(R.id.btnRetryOui);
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

    // to insert database:
    public void niv1Insertion(String or,String arg,String bz,String etoile,String points,String reussites,String fautes)
    {
        // Each argument goes to its own column. Medals not won are passed as empty strings, so the
        // counter queries, which match "or", "arg", "bz" or a star digit, do not count them.
        ContentValues valueord= new ContentValues();
        valueord.put("niv1md_or",or);
        valueord.put("niv1md_arg",arg);
        valueord.put("niv1md_bz",bz);
        valueord.put("niv1_etoile",etoile);
        valueord.put("niv1_points",points);
        valueord.put("reussites",reussites);
        valueord.put("fautes",fautes);
        // dbnv1 must already be open for writing, which showSolution does just before calling
        // this. The insert is skipped when ligneEnregistree shows the row was written before
        // recreation.
        if (!ligneEnregistree) dbnv1.insert("niv8stats",null,valueord);


    }

    /**
     * Counts earlier rounds that won gold: the query selects rows whose gold column equals "or",
     * and only the number of rows is used, shown in the gold counter view.
     */
    public void compteur_or()
    {
        String[] Argumentor={"or"};
        cursornb_or=db_or.rawQuery("SELECT * FROM niv8stats WHERE niv1md_or =?",Argumentor);
        if(cursornb_or !=null)
        {
            nbT_or=cursornb_or.getCount();
            textViewnb_or.setText(""+nbT_or);
        }
        else
        {
            textViewnb_or.setText("0");
        }
        cursornb_or.close();
    }

    /**
     * Same as compteur_or for silver, matching "arg", but it opens its own readable database
     * first.
     */
    public void compteur_arg()
    {
        db_arg=base_nv1.getReadableDatabase();
        String[] Argumentarg={"arg"};
        cursornb_arg=db_arg.rawQuery("SELECT * FROM niv8stats WHERE niv1md_arg =?",Argumentarg);
        if(cursornb_arg !=null)
        {
            nbT_arg=cursornb_arg.getCount();
            textViewnb_arg.setText(""+nbT_arg);
        }
        else
        {
            textViewnb_arg.setText("0");
        }
        cursornb_arg.close();
    }

    /**
     * Same as compteur_or for bronze, matching "bz" in the bronze column.
     */
    public void compteur_bz()
    {
        db_bz=base_nv1.getReadableDatabase();
        String[] Argumentbz={"bz"};
        cursornb_bz=db_bz.rawQuery("SELECT * FROM niv8stats WHERE niv1md_bz =?",Argumentbz);
        if(cursornb_bz !=null)
        {
            nbT_bz=cursornb_bz.getCount();
            textViewnb_bz.setText(""+nbT_bz);
        }
        else
        {
            textViewnb_bz.setText("0");
        }
        cursornb_bz.close();
    }

    /**
     * Turns earlier rounds into a star total and a rank. It runs one query per star value from 1
     * to 5, multiplies each row count by that value and adds the five results.
     */
    public void compteur_etoile()
    {
        db_etoile=base_nv1.getReadableDatabase();
        db_etoile2=base_nv1.getReadableDatabase();
        db_etoile3=base_nv1.getReadableDatabase();
        db_etoile4=base_nv1.getReadableDatabase();
        db_etoile5=base_nv1.getReadableDatabase();
        String[] Argumentetoile={"1"};
        String[] Argumentetoile2={"2"};
        String[] Argumentetoile3={"3"};
        String[] Argumentetoile4={"4"};
        String[] Argumentetoile5={"5"};
        cursornb_etoile=db_etoile.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?",Argumentetoile);
        cursornb_etoile2 =db_etoile2.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?",Argumentetoile2);
        cursornb_etoile3=db_etoile3.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?",Argumentetoile3);
        cursornb_etoile4=db_etoile4.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?",Argumentetoile4);
        cursornb_etoile5=db_etoile5.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?",Argumentetoile5);

        // For example, 4 one-star rows and 2 three-star rows give 4*1 + 2*3 = 10 stars.
        if(cursornb_etoile !=null)
        {
            nbT_etoile=cursornb_etoile.getCount()*1;
        }
        else
        {
            nbT_etoile=0;
        }
        if(cursornb_etoile2 !=null)
        {
            nbT_etoile2=cursornb_etoile2.getCount()*2;
        }
        else
        {
            nbT_etoile2=0;
        }
        if(cursornb_etoile3 !=null)
        {
            nbT_etoile3=cursornb_etoile3.getCount()*3;
        }
        else
        {
            nbT_etoile3=0;
        }
        if(cursornb_etoile4!=null)
        {
            nbT_etoile4=cursornb_etoile4.getCount()*4;
        }
        else
        {
            nbT_etoile4=0;
        }
        if(cursornb_etoile5 !=null)
        {
            nbT_etoile5=cursornb_etoile5.getCount()*5;
        }
        else
        {
            nbT_etoile5=0;
        }
        sumEtoiles = nbT_etoile + nbT_etoile2 + nbT_etoile3 + nbT_etoile4 + nbT_etoile5;
        textViewnb_etoile.setText(""+sumEtoiles);
        // Ranks by closed bands of the sum: 0 to 19, 20 to 39, 40 to 59, 60 to 99, 100 to 149, and
        // 150 to 99999 for the top rank, so a total of 10 falls in the first band. A sum outside
        // every band leaves the label as the layout set it.
        if( (-1 < sumEtoiles && sumEtoiles <19)|| sumEtoiles==19)
        {
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        }
        else if( (19< sumEtoiles && sumEtoiles <39)|| sumEtoiles==39)
        {
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        }
        else if( (39< sumEtoiles && sumEtoiles <59)|| sumEtoiles==59)
        {
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
        }
        else if( (59< sumEtoiles && sumEtoiles <99)|| sumEtoiles==99)
        {
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        }
        else if( (99 < sumEtoiles && sumEtoiles <149)|| sumEtoiles==149)
        {
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
        }
        else if( (149< sumEtoiles && sumEtoiles <100000))
        {
            textViewnbmatire.setText(R.string.text_niveau_xmen);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen);
        }

        // The cursors are closed only after all five counts have been read.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    // methode challenge realtime-------------------------------------------
    private void showNextQuestion() {
        // Resets the four choices before loading: default text color, standard background, no
        // checked choice, and the entry animations restarted.
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);


        reinArPlanDefaut();
        // The check must be cleared because checkAnswer reads the checked button, and a leftover
        // check would be submitted for the new question.
        rbGroup.clearCheck();
        rb1.startAnimation(smtobig);
        rb2.startAnimation(smtobig2);
        rb3.startAnimation(smtobig3);
        rb4.startAnimation(smtobig4);
        buttonConfirmNext.startAnimation(smtobigv);

        // Fetches at the current counter and then increments it, so the first call shows index 0
        // and displays 1.
        if (questionCounter < questionCountTotal) {
            currentQuestion = questionsList.get(questionCounter);

            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            questionCounter++;
            textViewQuestionCount.setText(""+questionCounter);
            answered = false;


            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // The time limit follows the same sumEtoiles bands as the rank label, from 35 s for 0
            // to 19 stars down to 10 s above 149. A total of 45 stars, for instance, gives 25
            // seconds.
            if( (-1 < sumEtoiles && sumEtoiles <19)|| sumEtoiles ==19)
            { //milisecondes=35s
                timeLeftInMillis = 35000;
            }
            else if( (19 < sumEtoiles && sumEtoiles <39)|| sumEtoiles ==39)
            { //milisecondes=30s
                timeLeftInMillis = 30000;
            }
            else if( (39 < sumEtoiles && sumEtoiles <59)|| sumEtoiles==59)
            { //milisecondes=25s
                timeLeftInMillis = 25000;
            }
            else if( (59 < sumEtoiles && sumEtoiles <99)|| sumEtoiles==99)
            { //milisecondes=20s
                timeLeftInMillis = 20000;
            }
            else if( (99 < sumEtoiles && sumEtoiles <149)|| sumEtoiles==149)
            { //milisecondes=15s
                timeLeftInMillis = 15000;
            }
            else if( (149< sumEtoiles && sumEtoiles <100000))
            { //milisecondes=10s
                timeLeftInMillis = 10000;
            }

            startCountDown();

        } else {

            // Reached only if this is called when all ten questions have already been shown.
            bilanPassage();

        }
    }

    //decompte du temps:---------------------------------------------
    private void startCountDown() {
        // Ticks every second from timeLeftInMillis, and each tick stores the remaining time so
        // onSaveInstanceState can save it. Reaching zero calls checkAnswer, which submits whatever
        // is checked at that moment.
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
        // Attaches the click listeners that highlight the tapped choice during this question.
        effetNr=1;
        effetsSpec();
    }

    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds, so 35000 ms gives 0 and 35. The %2d
        // fields pad with a space rather than a zero, so 5 seconds shows as " 0: 5".
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(),
                "%2d:%2d", minutes, seconds);

        textViewCountDown.setText(timeFormatted);

        // Turns red below 10 seconds. At exactly 10000 ms, the start of the shortest limit, it
        // keeps the default color until the next tick.
        if (timeLeftInMillis < 10000) {
            textViewCountDown.setTextColor(Color.RED);
        } else {
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }

    private void checkAnswer() {
        // answered is set and the timer is cancelled first, so the timeout cannot submit the same
        // question a second time after a tap.
        answered = true;

        countDownTimer.cancel();
        effetNr=0;

        // getCheckedRadioButtonId returns -1 when nothing is checked, as on a timeout. No view is
        // found then, indexOfChild returns -1 and answerNr becomes 0, which falls into the
        // wrong-answer branch when the stored answer is 1 to 4.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // The +1 turns the child index into the 1-based numbering of getNumeroReponse, so the
        // first choice is 1. This relies on the four buttons being the group's only children, in
        // order.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;

        if (answerNr == currentQuestion.getNumeroReponse()) {
            score++;
            reussites++;
            textViewScore.setText(""+ score);
            sono.playHitSound();
        }
         // The two tests are exclusive, so each answer changes the score by exactly one and
         // increments exactly one of reussites and fautes.
         if (answerNr != currentQuestion.getNumeroReponse()) {
            score--;
            fautes++;
            textViewScore.setText(""+ score);
            sono.playOverSound();
        }

        // A 500 ms pause lets the hit or miss sound start before the correct choice is revealed.
        // A next tap within these 500 ms has already shown another question, whose answer stays hidden.
        final int question = questionCounter;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionCounter == question) showSolution();
            }
        }, 500) ;

    }

    /**
     * Marks the checked choice, then animates the right one. When they are the same choice, the
     * animation replaces the selection background; when nothing was checked, only the right choice
     * changes.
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

        // An answer number outside 1 to 4 matches no case, and no choice gets the animation.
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

        // Before the last question the button shows the next icon. After the tenth answer the
        // round's row is written and the button shows the finished icon, and the next tap goes to
        // bilanPassage.
        buttonConfirmNext.startAnimation(smtobigs);
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        } else {
            //insertion Valeurs avec gestion des étoiles ---------------------------------------------------
            dbnv1=base_nv1.getWritableDatabase();
            // Only even scores occur after ten answers, so 6, 8 and 10 mean 8, 9 and 10 right
            // answers: 9 right and 1 wrong give 9 - 1 = 8, a silver row with 2 stars. Every other
            // score stores a row with empty medal and star columns, which no counter includes.
            if(score==6)
            {
                //6/10===> 1etoiles sur 5 en bronze
                niv1Insertion("","","bz","1",""+score,""+reussites,""+fautes);
            }
            else if(score==8)
            {
                //8/10===> 2etoiles sur 5 en argent
                niv1Insertion("","arg","","2",""+score,""+reussites,""+fautes);
            }
            else if(score==10)
            {
                //10/10===> 3etoiles sur 5 en or
                niv1Insertion("or","","","3",""+score,""+reussites,""+fautes);
            }
            else
            {
                niv1Insertion("","","","",""+score,""+reussites,""+fautes);
            }
            //fin Insertion valeur
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);

        }
    }

    //methode effet speciaux
    private void effetsSpec()
    {
        // Installs one click listener per choice, replacing any set by an earlier call. Each
        // listener plays the click sound, gives the tapped choice the selected background and
        // resets the other three.
        if(effetNr==1)
        {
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
     * effetb1 to effetb4 differ only in which choice gets bgchoix. They change backgrounds only,
     * and the RadioGroup itself still handles which button is checked.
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

    //Bilan fin quiz------------------------------------------------
    private void bilanPassage(){
        // Picks the result dialog from the same score values that showSolution used for the stored
        // row, so the dialog shown matches the medal saved: 6 gives bronze, 8 silver, 10 gold, and
        // any other score the retry dialog.
        if(score ==6)
        {
            Bilan_1_etoiles();

        }
        else if(score ==8)
        {
            Bilan_2_etoiles();

        }
        else if (score==10)
        {
            Bilan_3_etoiles();

        }
        else {
            ReprendreDialog();

        }


    }
    public void ReprendreDialog()
    {
        // Result dialog for a round without a medal. It finds its text views and button inside the
        // dialog layout before filling them.
        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau = epicDialog.findViewById(R.id.btn_reprendre_niveau);
        messagePointD = epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD = epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD = epicDialog.findViewById(R.id.messageFautesD);

        // Uses the singular unit for 0 and 1 and the plural otherwise, the French rule, so a score
        // of -4 shows "-4 Points". The leading + on score is unary plus and leaves the value
        // unchanged.
        if(score!=1 ) {
            if(score==0)
            {
                messagePointD.setText( +score + " Point");
            }
            else {
                messagePointD.setText(score + " Points");

            }


        }
        else {
            messagePointD.setText( +score + " Point");

        }
        if(reussites!=1) {
            if(reussites==0)
            {
                messageReussitesD.setText(reussites + " Réussite");
            }
            else
            {
                messageReussitesD.setText(reussites + " Réussites");
            }


        }
        else {
            messageReussitesD.setText(reussites + " Réussite");

        }
        if(fautes!=1) {
            if(fautes==0)
            {
                messageFautesD.setText(fautes + " Faute");
            }
            else
            {
                messageFautesD.setText(fautes + " Fautes");
            }

        }
        else {
            messageFautesD.setText(fautes + " Faute");

        }
        // Retrying starts a new instance of this activity and finishes this one, so onCreate runs
        // again with no saved state: a new shuffle, fresh counters, and medal and star totals
        // counted again.
        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent quiz = new Intent(quiz_8.this, quiz_8.class);

                startActivity(quiz);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Result dialog for a score of 6: bronze medal with the first of five star images visible and
     * the others GONE, so they take no space in the layout.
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

        medalle_img.setImageResource(R.drawable.mbz);
        medalle_img.setVisibility(View.VISIBLE);
        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);

        // When bilanPassage calls this the score is 6, so only the plural branch applies here; the
        // réussites and fautes lines, 8 and 2 for that score, still go through the singular/plural
        // checks.
        if(score!=1 ) {
            if(score==0)
            {
                messagePointF.setText( +score + " Point");
            }
            else {
                messagePointF.setText(score + " Points");

            }


        }
        else {
            messagePointF.setText( +score + " Point");

        }

        if(reussites!=1) {
            if(reussites==0)
            {
                messageReussitesF.setText(reussites + " Réussite");
            }
            else {
                messageReussitesF.setText(reussites + " Réussites");
            }


        }
        else {
            messageReussitesF.setText(reussites + " Réussite");

        }
        if(fautes!=1) {
            if(fautes==0)
            {
                messageFautesF.setText(fautes + " Faute");
            }
            else {
                messageFautesF.setText(fautes + " Fautes");
            }


        }
        else {
            messageFautesF.setText(fautes + " Faute");

        }


        // initialise button of dialog:
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next-level button returns to the main menu and finishes this activity.
                Intent menu_principale = new Intent(quiz_8.this, menu_principale.class);

                startActivity(menu_principale);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Same as Bilan_1_etoiles for a score of 8: silver medal and two stars. That score means 9
     * réussites and 1 faute, so the faute line uses the singular.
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


        if(score!=1 ) {
            if(score==0)
            {
                messagePointF.setText( +score + " Point");
            }
            else {
                messagePointF.setText(score + " Points");

            }

        }
        else {
            messagePointF.setText( +score + " Point");

        }

        if(reussites!=1) {
            if(reussites==0)
            {
                messageReussitesF.setText(reussites + " Réussite");
            }
            else {
                messageReussitesF.setText(reussites + " Réussites");
            }

        }
        else {
            messageReussitesF.setText(reussites + " Réussite");

        }
        if(fautes!=1) {
            if(fautes==0)
            {
                messageFautesF.setText(fautes + " Faute");
            }
            else {
                messageFautesF.setText(fautes + " Fautes");
            }

        }
        else {
            messageFautesF.setText(fautes + " Faute");

        }

        // initialise button of dialog:
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menu_principale = new Intent(quiz_8.this, menu_principale.class);

                startActivity(menu_principale);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Same as Bilan_1_etoiles for a score of 10: gold medal and three stars, with 10 réussites and
     * 0 faute.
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


        if(score!=1 ) {
            if(score==0)
            {
                messagePointF.setText( +score + " Point");
            }
            else {
                messagePointF.setText(score + " Points");

            }

        }
        else {
            messagePointF.setText( +score + " Point");

        }

        if(reussites!=1) {
            if(reussites==0)
            {
                messageReussitesF.setText(reussites + " Réussite");
            }
            else {
                messageReussitesF.setText(reussites + " Réussites");
            }
        }
        else {
            messageReussitesF.setText(reussites + " Réussite");

        }
        if(fautes!=1) {
            if(fautes==0)
            {
                messageFautesF.setText(fautes + " Faute");
            }
            else {
                messageFautesF.setText(fautes + " Fautes");
            }

        }
        else {
            messageFautesF.setText(fautes + " Faute");

        }

        // initialise button of dialog:
        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menu_principale = new Intent(quiz_8.this, menu_principale.class);

                startActivity(menu_principale);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    //-------------fin bilan quiz
    private void reinArPlanDefaut() {
        // Puts every choice back on the standard background, which clears both the selection
        // highlight and the solution animation of the previous question.
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    @Override
    public void onBackPressed() {

        // A second press within 2000 ms finishes with the current score as the result. Presses at
        // t and at t + 1500 ms exit; a press at t + 2500 ms only reopens the quit dialog.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so the 2-second window always counts from the latest press.
        backPressedTime = System.currentTimeMillis();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps a pending onFinish from calling checkAnswer after the activity is gone;
        // the timer is null if no question was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These are the values onCreate restores. currentQuestion and ligneEnregistree are not
        // saved but rebuilt there from the list, the counter and the answered flag.
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putLong(KEY_MILLIS_LEFT, timeLeftInMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        outState.putInt(KEY_REUSSITES, reussites);
        outState.putInt(KEY_FAUTES, fautes);
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionsList);
    }


}
