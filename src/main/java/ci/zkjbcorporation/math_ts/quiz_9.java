/*
 * Runs a timed ten-question multiple-choice round and records its outcome as one row in the
 * niv9stats table. onCreate first reads past rows to count medals and a weighted star total, which
 * chooses the tier label and the seconds allowed per question. It then loads and shuffles
 * questions, or restores a round from the saved Bundle. Each question passes through
 * showNextQuestion, startCountDown, checkAnswer (on a tap or a timeout) and showSolution, and the
 * answered flag decides what the confirm button does next. After the tenth answer showSolution
 * inserts the result row, and bilanPassage opens a star dialog for scores 6, 8 or 10 or a retry
 * dialog otherwise.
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

public class quiz_9 extends AppCompatActivity {

    /**
     * Key under which onBackPressed hands the current score back to the calling activity after a
     * double back press.
     */
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Per-question time limits by tier, chosen in showNextQuestion from sumEtoiles: 35 s below 20
     * stars, then 30, 25, 20 and 15 s, and 10 s for the highest tier.
     */
    private static final long COUNTDOWN_IN_MILLIS = 35000;
    private static final long COUNTDOWN_IN_MILLIS_MAITRE = 30000;
    private static final long COUNTDOWN_IN_MILLIS_GRANDMAITRE = 25000;
    private static final long COUNTDOWN_IN_MILLIS_CHAMPIONS = 20000;
    private static final long COUNTDOWN_IN_MILLIS_EXPERT = 15000;
    private static final long COUNTDOWN_IN_MILLIS_XMEN = 10000;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; each read must use the
     * same key as its matching write.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionLeft";
    private static final String KEY_REUSSITES = "keyReussites";
    private static final String KEY_FAUTES = "keyFautes";

    private TextView textViewQuestion, //questions
            textViewScore, //score
            textViewQuestionCount, //numero de la question
            textViewCountDown,//minuteur
            textViewnb_or,textViewnb_arg,textViewnb_bz,textViewnb_etoile,textViewnbmatire;
    private RadioGroup rbGroup; // ens des boutons
    private RadioButton rb1,rb2,rb3,rb4;
    private Button buttonConfirmNext; // checker suivant
    Button btnMenuNon,
            btnMenuOui,
            btnRetryNon,
            btnRetryOui,
            btn_niveau_suivant,
            btn_reprendre_niveau;
    private ColorStateList textColorDefaultRb, // le texte des choix
            textColorDefaultCd;//le minuteur

    private CountDownTimer countDownTimer; // minuteur

    /**
     * Remaining milliseconds for the current question; it is updated on every tick, saved on
     * rotation and used to restart the timer from where it stopped.
     */
    private long timeLeftInMillis; // chnagemts en presnec du minuteur

    /**
     * Number of questions shown so far. showNextQuestion reads questionsList at the old value and
     * then increments it, so while a question is open the counter is one more than that question's
     * index.
     */
    private int questionCounter; // compteur
    /**
     * Fixed at 10 in both branches of onCreate, so the list must hold at least this many
     * questions.
     */
    private int questionCountTotal; //on ne dieipassera pas le total de question
    private Questions currentQuestion; //question actuelle
    /**
     * Starts at 0 and moves by +1 for each right answer and -1 for each wrong one, so after ten
     * answers it equals 2 × reussites − 10 and is even; for example 8 right and 2 wrong give 6.
     */
    private int score; // enregistre le score
    private int reussites;
    private int fautes;
    /**
     * Row counts filled by compteur_or, compteur_arg and compteur_bz.
     */
    private int nbT_or;
    private int nbT_arg;
    private int nbT_bz;
    /**
     * Each holds the number of rows with that star value multiplied by the value; their total is
     * sumEtoiles.
     */
    private int nbT_etoile;
    private int nbT_etoile2;
    private int nbT_etoile3;
    private int nbT_etoile4;
    private int nbT_etoile5;
    /**
     * Computed once in onCreate, so a row inserted during this round changes the tier and time
     * limit only when the activity is created again.
     */
    private int sumEtoiles;
    private boolean answered; //quand repondu passer a la question suivante et declencher 1 evenement
    // Set when the activity comes back after the tenth answer: that round's row was written before.
    private boolean ligneEnregistree;
    /**
     * Set to 1 in startCountDown and to 0 in checkAnswer; effetsSpec installs the radio-button
     * listeners only while it is 1.
     */
    private int effetNr;
    /**
     * Time of the last back press; because it starts at 0, the first press falls into the branch
     * that shows the exit dialog.
     */
    private long backPressedTime;// deux appuis rapproches pour sortir

    /**
     * Helper created as bdnv9 in onCreate; every count query and the result insert go through it.
     */
    SQLiteOpenHelper base_nv1;
    SQLiteDatabase db_or,db_arg,db_bz,db_etoile,db_etoile2,db_etoile3,db_etoile4,db_etoile5,dbnv1;

    Cursor cursornb_or,cursornb_arg,cursornb_bz,cursornb_etoile,cursornb_etoile2,cursornb_etoile3,cursornb_etoile4,cursornb_etoile5;

    TextView messagePointF,
            messageReussitesF,
            messageFautesF,
            messagePointD,
            messageReussitesD,
            messageFautesD;

    /**
     * One dialog reused by the menu, exit, retry and result screens. Each show method replaces its
     * content view before binding buttons, so the button and text-view fields are looked up again
     * from the dialog every time.
     */
    Dialog epicDialog;


    AnimationDrawable animPlanChoix,animPlanChoix2,animPlanChoix3,animPlanChoix4;

    ImageView bilanp,
            medalle_img,
            image_etoile1,
            image_etoile2,
            image_etoile3,
            image_etoile4,
            image_etoile5,
            homez,
            quitter;

    private Sonorisation sono;

    Animation smtobig,smtobig2,smtobig3,smtobig4,smtobigv,smtobigs;

    /**
     * Shuffled questions for this round, stored in the Bundle so a recreated activity keeps the
     * same order.
     */
    private ArrayList<Questions> questionsList; // liste de question

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_2);

        sono=new Sonorisation(this);


        textViewQuestion=findViewById(R.id.champ_question);
        textViewScore=findViewById(R.id.nbscore);
        textViewQuestionCount=findViewById(R.id.nbquestion);
        textViewCountDown=findViewById(R.id.minuteur);

        rbGroup=findViewById(R.id.groupe_reponse);

        rb1=findViewById(R.id.choix_1);
        rb2=findViewById(R.id.choix_2);
        rb3=findViewById(R.id.choix_3);
        rb4=findViewById(R.id.choix_4);

        textViewnb_or=findViewById(R.id.nbor);
        textViewnb_arg=findViewById(R.id.nbar);
        textViewnb_bz=findViewById(R.id.nbbz);
        textViewnb_etoile=findViewById(R.id.nbet);
        textViewnbmatire=findViewById(R.id.nbmatire);

        // Entry animations for the four choices and the confirm button, replayed by
        // showNextQuestion; smtobigs is played on the button by showSolution.
        smtobig=AnimationUtils.loadAnimation(this,R.anim.smtobig);
        smtobig2=AnimationUtils.loadAnimation(this,R.anim.smtobig2);
        smtobig3=AnimationUtils.loadAnimation(this,R.anim.smtobig3);
        smtobig4=AnimationUtils.loadAnimation(this,R.anim.smtobig4);
        smtobigv=AnimationUtils.loadAnimation(this,R.anim.smtobigv);


        smtobigs=AnimationUtils.loadAnimation(this,R.anim.fromtobottoms);

        // compteur_or queries through db_or, which is opened here, while the other counters open
        // their own readable handles.
        base_nv1 = new bdnv9(this);

        db_or=base_nv1.getReadableDatabase();
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        epicDialog= new Dialog(this);

        btnMenuNon=findViewById(R.id.btnMenuNon);
        btnMenuOui=findViewById(R.id.btnMenuOui);

        btnRetryNon=findViewById(R.id.btnRetryNon);
        btnRetryOui=findViewById(R.id.btnRetryOui);

        btn_niveau_suivant=findViewById(R.id.btn_niveau_suivant);
        btn_reprendre_niveau=findViewById(R.id.btn_reprendre_niveau);


        messagePointF=findViewById(R.id.messagePointF);
        messageReussitesF=findViewById(R.id.messageReussitesF);
        messageFautesF=findViewById(R.id.messageFautesF);


        messagePointD=findViewById(R.id.messagePointD);
        messageReussitesD=findViewById(R.id.messageReussitesD);
        messageFautesD=findViewById(R.id.messageFautesD);



        medalle_img=findViewById(R.id.medalle_img);
        image_etoile1=findViewById(R.id.image_etoile1);
        image_etoile2=findViewById(R.id.image_etoile2);
        image_etoile3=findViewById(R.id.image_etoile3);
        image_etoile4=findViewById(R.id.image_etoile4);
        image_etoile5=findViewById(R.id.image_etoile5);


        homez=findViewById(R.id.homez);
        quitter=findViewById(R.id.quitter);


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


        buttonConfirmNext= findViewById(R.id.valider_suivant);

        textColorDefaultRb=rb1.getTextColors();//pour restaurer la couleur par defaut des choix
        textColorDefaultCd=textViewCountDown.getTextColors();// pour restaurer la couleur du minuteur apres passage au rouge

        // A null Bundle means a fresh start; otherwise the activity is being recreated and takes
        // up the saved round.
        if (savedInstanceState == null) {
            QuizBdhelpe dbHelper = new QuizBdhelpe(this);

            // showNextQuestion reads indexes 0 to 9 of this list, so this category must return at
            // least ten questions.
            questionsList=dbHelper.getQuestions("Degre1");

            questionCountTotal=10;

            Collections.shuffle(questionsList); // melange de quest

            showNextQuestion();
        } else {
            questionsList= savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);

            questionCountTotal=10;

            questionCounter=savedInstanceState.getInt(KEY_QUESTION_COUNT);

            // The counter was already incremented when this question was shown, so its index is
            // questionCounter − 1; a saved counter of 4 restores the question at index 3.
            currentQuestion = questionsList.get(questionCounter-1);

            score=savedInstanceState.getInt(KEY_SCORE);

            timeLeftInMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);

            answered=savedInstanceState.getBoolean(KEY_ANSWERED);
            reussites = savedInstanceState.getInt(KEY_REUSSITES);
            fautes = savedInstanceState.getInt(KEY_FAUTES);


            // An unanswered question resumes its timer from the saved remaining time instead of
            // the full limit. An answered one only redraws the stopped time and shows the solution
            // again.
            if(!answered){
                startCountDown();
            }else{
                updateCountDownText();
                // showSolution reaches niv1Insertion after the tenth answer, and this flag makes
                // that call skip the insert.
                ligneEnregistree = questionCounter == questionCountTotal;
                showSolution();
            }
        }
        // The answered flag splits each tap. Before answering, the tap needs a selected choice;
        // after answering, it moves to the next question or, once ten have been shown, opens the
        // result dialog.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!answered){
                    // A tap with nothing selected only shows a toast, and the timer keeps running.
                    if(rb1.isChecked() || rb2.isChecked() ||rb3.isChecked() || rb4.isChecked()){
                        checkAnswer();
                    }else{
                        Toast.makeText(quiz_9.this,"Selectionnez une reponse",Toast.LENGTH_SHORT ).show();
                    }
                }else{
                    if(questionCounter<questionCountTotal){
                        reinArPlanDefaut();
                        showNextQuestion();
                    }else{
                        bilanPassage();

                    }
                }

            }
        });

    }
//---------------------------------------------Dialog Menu

    public void MenuDialog(){
        // Replaces the shared dialog's content with the menu layout and rebinds its two buttons.
        // "Oui" opens the main menu 600 ms after the tap and finishes this activity, so the round
        // ends without writing a row.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i =new Intent(quiz_9.this, menu_principale.class);
                        startActivity(i);
                        finish();
                    }
                }, 600);

            }
        });
        // The transparent window background leaves only the layout's own drawable visible around
        // the dialog content.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }

    //---------------------------------------------Dialog Menu-------------------------

//---------------------------------------------Dialog quitter

    public void QuitterDialog(){
        // Same pattern with the retry layout; "Oui" finishes after 600 ms without calling
        // setResult, so the caller receives RESULT_CANCELED.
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

    //---------------------------------------------Dialog quitter-------------------------

    public void niv1Insertion(String Md_or, String Md_arg, String Md_bz, String niv1_Etoile, String niv1_Points,String reussites,String fautes){
        ContentValues val3=new ContentValues();
        val3.put("niv1md_or", Md_or);
        val3.put("niv1md_arg", Md_arg);
        val3.put("niv1md_bz", Md_bz);
        val3.put("niv1_etoile", niv1_Etoile);
        val3.put("niv1_points", niv1_Points);
        val3.put("reussites", reussites);
        val3.put("fautes", fautes);

        if (!ligneEnregistree) dbnv1.insert("niv9stats", null, val3);
    }

    //-----------------------------------------------compteur
    public void compteur_or(){

        // Counts rows whose niv1md_or column holds "or"; getCount gives the number of matching
        // rows without reading them.
        cursornb_or = db_or.rawQuery("SELECT * FROM niv9stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or!=null){

            nbT_or = cursornb_or.getCount();
            textViewnb_or.setText(""+nbT_or);

        }else{
            textViewnb_or.setText("0");
        }


        cursornb_or.close();
    }

    /**
     * Same count for "arg" in niv1md_arg, on its own readable handle.
     */
    public void compteur_arg(){
        db_arg=base_nv1.getReadableDatabase();

        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv9stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg!=null){

            nbT_arg = cursornb_arg.getCount();
            textViewnb_arg.setText(""+nbT_arg);
        }else{

            textViewnb_arg.setText("0");
        }


        cursornb_arg.close();
    }

    /**
     * Same count for "bz" in niv1md_bz.
     */
    public void compteur_bz(){

        db_bz=base_nv1.getReadableDatabase();

        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv9stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz!=null){

            nbT_bz = cursornb_bz.getCount();
            textViewnb_bz.setText(""+nbT_bz);

        }else{
            textViewnb_bz.setText("0");
        }

        cursornb_bz.close();
    }

    /**
     * Five queries count the rows for star values "1" to "5", and each count is weighted by its
     * value before summing. Example: 7 rows at "3" and 2 rows at "2" give 21 + 4 = 25.
     */
    public void compteur_etoile(){
        db_etoile=base_nv1.getReadableDatabase();
        db_etoile2=base_nv1.getReadableDatabase();
        db_etoile3=base_nv1.getReadableDatabase();
        db_etoile4=base_nv1.getReadableDatabase();
        db_etoile5=base_nv1.getReadableDatabase();


        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"5"});


        if(cursornb_etoile!=null){

            nbT_etoile = cursornb_etoile.getCount()*1;


        }else{
            nbT_etoile=0;

        }
        if(cursornb_etoile2!=null){

            nbT_etoile2 = cursornb_etoile2.getCount()*2;


        }else{
            nbT_etoile2=0;

        }
        if(cursornb_etoile3!=null){

            nbT_etoile3 = cursornb_etoile3.getCount()*3;


        }else{
            nbT_etoile3=0;

        }
        if(cursornb_etoile4!=null){

            nbT_etoile4 = cursornb_etoile4.getCount()*4;


        }else{
            nbT_etoile4=0;

        }
        if(cursornb_etoile5!=null){

            nbT_etoile5 = cursornb_etoile5.getCount()*5;


        }else{
            nbT_etoile5=0;

        }
        sumEtoiles=nbT_etoile+nbT_etoile2+nbT_etoile3+nbT_etoile4+nbT_etoile5;
        textViewnb_etoile.setText(""+sumEtoiles);

        // Tier bounds on sumEtoiles are 0–19, 20–39, 40–59, 60–99, 100–149 and 150–99999, and each
        // branch sets a label and a background; 25 from the example falls in the second tier.
        // showNextQuestion repeats these bounds to pick the time limit, so a change to one set of
        // bounds must be made to the other as well.
        if(-1<sumEtoiles && sumEtoiles<19 || sumEtoiles==19 ){
            textViewnbmatire.setText(R.string.text_niveau_debutant);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_debutant);
        }else if(19<sumEtoiles && sumEtoiles<39 || sumEtoiles==39  ){
            textViewnbmatire.setText(R.string.text_niveau_maitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_maitre);
        }else if(39<sumEtoiles && sumEtoiles<59 || sumEtoiles==59 ){
            textViewnbmatire.setText(R.string.text_niveau_grandmaitre);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_grandmaitre);
        }else if(59<sumEtoiles && sumEtoiles<99 || sumEtoiles==99 ){
            textViewnbmatire.setText(R.string.text_niveau_champion);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_champion);
        }else if(99<sumEtoiles && sumEtoiles<149 || sumEtoiles==149  ){
            textViewnbmatire.setText(R.string.text_niveau_expert);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_expert);
        }else if(149<sumEtoiles && sumEtoiles<100000 ){
            textViewnbmatire.setText(R.string.text_niveau_xmen);
            textViewnbmatire.setBackgroundResource(R.drawable.bg_niveau_xmen);
        }

        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }
//-----------------------------------------------------------
    private void showNextQuestion() {
        rb1.setTextColor(textColorDefaultRb);// remet la couleur de texte par defaut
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

        if(questionCounter<questionCountTotal){
            currentQuestion=questionsList.get(questionCounter);


            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            // Incremented after the read, so the number shown runs from 1 to 10.
            questionCounter++;
            textViewQuestionCount.setText(""+questionCounter);
            answered = false;

            // The button shows ic_send_ while a question is open, ic_play after a non-final answer
            // and ic_verified after the last one.
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_send_);

            // With sumEtoiles at 25 this picks COUNTDOWN_IN_MILLIS_MAITRE, 30000 ms.
            if (-1<sumEtoiles && sumEtoiles<19 || sumEtoiles==19 ){
                timeLeftInMillis=COUNTDOWN_IN_MILLIS;
            }else if(19<sumEtoiles && sumEtoiles<39 || sumEtoiles==39  ){
                timeLeftInMillis=COUNTDOWN_IN_MILLIS_MAITRE;
            }else if(39<sumEtoiles && sumEtoiles<59 || sumEtoiles==59 ){
                timeLeftInMillis=COUNTDOWN_IN_MILLIS_GRANDMAITRE;
            }else if(59<sumEtoiles && sumEtoiles<99 || sumEtoiles==99 ){
                timeLeftInMillis=COUNTDOWN_IN_MILLIS_CHAMPIONS;
            }else if(99<sumEtoiles && sumEtoiles<149 || sumEtoiles==149  ){
                timeLeftInMillis=COUNTDOWN_IN_MILLIS_EXPERT;
            }else if(149<sumEtoiles && sumEtoiles<100000 ){
                timeLeftInMillis=COUNTDOWN_IN_MILLIS_XMEN;
            }

            startCountDown();


        }else{//affiche score final +bilan

            bilanPassage();//affiche score/etoiles... et le retour au menu principale

        }



    }
    /**
     * Starts a timer with one-second ticks from timeLeftInMillis, which holds either the fresh
     * limit or the time saved on rotation, then enables the selection effects. On expiry it runs
     * checkAnswer with whatever is checked at that moment.
     */
    private void startCountDown(){

        countDownTimer = new CountDownTimer(timeLeftInMillis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                timeLeftInMillis=0;
                updateCountDownText();
                checkAnswer();

            }
        }.start();
        effetNr=1;
        effetsSpec();
    }

    /**
     * Converts to whole minutes and seconds. %2d pads with a space, so 35000 ms shows " 0:35" and
     * 9000 ms shows " 0: 9", the latter in red because it is under 10 s.
     */
    private void updateCountDownText(){
        int minuteMin = (int) (timeLeftInMillis/1000) / 60;
        int secondSec = (int) (timeLeftInMillis/1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(),"%2d:%2d",minuteMin,secondSec);
        textViewCountDown.setText(timeFormatted);

        if(timeLeftInMillis < 10000 ){
            textViewCountDown.setTextColor(Color.RED);
        }else{
            textViewCountDown.setTextColor(textColorDefaultCd);
        }
    }
    /**
     * Marks the question answered and cancels the timer first, so onFinish cannot call checkAnswer
     * a second time, then scores the selection.
     */
    private void checkAnswer(){
        answered=true;

        countDownTimer.cancel();

        effetNr=0;

        // The answer number is the checked button's position in the group plus one, matching the
        // cases 1 to 4 in showSolution. With nothing checked, as after a timeout, the id lookup
        // finds no view, indexOfChild returns −1 and answerNr is 0.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        int answerNr = rbGroup.indexOfChild(rbSelected)+1;


        if(answerNr==currentQuestion.getNumeroReponse()){
            score++;
            reussites++;
            textViewScore.setText(""+score);

            sono.playHitSound();
        }
        // Covers every case the first test does not, so a timeout with no choice costs a point and
        // counts as a fault.
        if(answerNr!=currentQuestion.getNumeroReponse()){
            score--;
            fautes++;
            textViewScore.setText(""+score);
            sono.playOverSound();
        }

        // The solution appears half a second after the hit or miss sound.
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
     * Marks the checked choice with bgchoix, then gives the correct choice the animated
     * background; when both are the same button, the animation replaces the mark.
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

        switch(currentQuestion.getNumeroReponse()){
            case 1:

                rb1.setBackgroundResource(R.drawable.animation);
                // getBackground is cast to AnimationDrawable, so R.drawable.animation has to be an
                // animation list or this line throws.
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
        // Before the tenth question the button only changes its icon; after it, the round's result
        // row is written.
        if(questionCounter<questionCountTotal){
            buttonConfirmNext.setBackgroundResource(R.drawable.ic_play);
        }else{

             // Opened only at the end of the round, right before niv1Insertion uses it.
             dbnv1=base_nv1.getWritableDatabase();

            // Score-to-row mapping: 6 (8 right) writes "bz" and star "1", 8 (9 right) writes "arg"
            // and "2", 10 (all right) writes "or" and "3". Any other score writes only the points
            // and counts, with empty medal and star fields.
            if (score==6){
                niv1Insertion("","","bz","1",""+score,""+reussites,""+fautes);
            }
            else if (score==8){
                niv1Insertion("","arg","","2",""+score,""+reussites,""+fautes);
            }
            else if (score==10){
                niv1Insertion("or","","","3",""+score,""+reussites,""+fautes);
            }else{
                niv1Insertion("","","","",""+score,""+reussites,""+fautes);
            }



            buttonConfirmNext.setBackgroundResource(R.drawable.ic_verified);
        }


    }

    /**
     * While effetNr is 1, replaces each radio button's click listener with its highlight effect.
     */
    private void effetsSpec(){
        if(effetNr==1){
            rb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    effetb1();
                }
            });
            rb2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    effetb2();
                }
            });
            rb3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    effetb3();
                }
            });
            rb4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    effetb4();
                }
            });


        }

    }

    /**
     * Plays the click sound and gives only the first choice bgchoix; effetb2 to effetb4 do the
     * same for their own button.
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

    /**
     * Uses the same score values as showSolution, so the dialog matches the row just written: 6, 8
     * and 10 open the one-, two- and three-star results, and any other score opens the retry
     * dialog.
     */
    private void bilanPassage(){

        if (score==6){

            Bilan_1_etoiles();

        }else if (score==8){

            Bilan_2_etoiles();

        }else if (score==10){

            Bilan_3_etoiles();

        }else{

            ReprendreDialog();

        }
    }

    /**
     * Shows points, successes and faults, with singular wording for 0 and 1, e.g. "1 Point" but "4
     * Points". The button restarts this activity with a new Intent, so the new instance has no
     * saved Bundle and begins a freshly shuffled round.
     */
    public void ReprendreDialog(){
        epicDialog.setContentView(R.layout.dialog_bilan_negative);
        btn_reprendre_niveau= epicDialog.findViewById(R.id.btn_reprendre_niveau);

        messagePointD= epicDialog.findViewById(R.id.messagePointD);
        messageReussitesD= epicDialog.findViewById(R.id.messageReussitesD);
        messageFautesD= epicDialog.findViewById(R.id.messageFautesD);



        if(score==1 || score==0 ){

            messagePointD.setText(score + " Point");
        }else {
            messagePointD.setText(score + " Points");
        }

        if(reussites==1 || reussites==0){

            messageReussitesD.setText(reussites + " Réussite");
        }else {
            messageReussitesD.setText(reussites + " Réussites");
        }

        if(fautes==1 || fautes==0){

            messageFautesD.setText(fautes + " Faute");
        }else {
            messageFautesD.setText(fautes + " Fautes");
        }


        btn_reprendre_niveau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(quiz_9.this, quiz_9.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }

    /**
     * Positive result with the mbz image and only the first star visible; the button opens the
     * main menu and finishes this activity.
     */
    public void Bilan_1_etoiles(){
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant= epicDialog.findViewById(R.id.btn_niveau_suivant);

        messagePointF= epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF= epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF= epicDialog.findViewById(R.id.messageFautesF);

        medalle_img= epicDialog.findViewById(R.id.medalle_img);
        image_etoile1= epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2= epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3= epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4= epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5= epicDialog.findViewById(R.id.image_etoile5);

        medalle_img.setImageResource(R.drawable.mbz);
        medalle_img.setVisibility(View.VISIBLE);

        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.GONE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);


        if(score==1 || score==0 ){

            messagePointF.setText(score + " Point");
        }else {
            messagePointF.setText(score + " Points");
        }

        if(reussites==1 || reussites==0){

            messageReussitesF.setText(reussites + " Réussite");
        }else {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if(fautes==1 || fautes==0){

            messageFautesF.setText(fautes + " Faute");
        }else {
            messageFautesF.setText(fautes + " Fautes");
        }


        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(quiz_9.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Same as Bilan_1_etoiles but with the mar image and two stars visible.
     */
    public void Bilan_2_etoiles(){
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant= epicDialog.findViewById(R.id.btn_niveau_suivant);

        messagePointF= epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF= epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF= epicDialog.findViewById(R.id.messageFautesF);

        medalle_img= epicDialog.findViewById(R.id.medalle_img);
        image_etoile1= epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2= epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3= epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4= epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5= epicDialog.findViewById(R.id.image_etoile5);


        medalle_img.setImageResource(R.drawable.mar);
        medalle_img.setVisibility(View.VISIBLE);

        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.VISIBLE);
        image_etoile3.setVisibility(View.GONE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);


        if(score==1 || score==0 ){

            messagePointF.setText(score+" Point");
        }else {
            messagePointF.setText(score + " Points");
        }

        if(reussites==1 || reussites==0){

            messageReussitesF.setText(reussites + " Réussite");
        }else {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if(fautes==1 || fautes==0){

            messageFautesF.setText(fautes + " Faute");
        }else {
            messageFautesF.setText(fautes + " Fautes");
        }


        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(quiz_9.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }
    /**
     * Same again with the mor image and three stars visible.
     */
    public void Bilan_3_etoiles(){
        epicDialog.setContentView(R.layout.dialog_bilan_positive);
        btn_niveau_suivant= epicDialog.findViewById(R.id.btn_niveau_suivant);

        messagePointF= epicDialog.findViewById(R.id.messagePointF);
        messageReussitesF= epicDialog.findViewById(R.id.messageReussitesF);
        messageFautesF= epicDialog.findViewById(R.id.messageFautesF);

        medalle_img= epicDialog.findViewById(R.id.medalle_img);
        image_etoile1= epicDialog.findViewById(R.id.image_etoile1);
        image_etoile2= epicDialog.findViewById(R.id.image_etoile2);
        image_etoile3= epicDialog.findViewById(R.id.image_etoile3);
        image_etoile4= epicDialog.findViewById(R.id.image_etoile4);
        image_etoile5= epicDialog.findViewById(R.id.image_etoile5);


        medalle_img.setImageResource(R.drawable.mor);
        medalle_img.setVisibility(View.VISIBLE);

        image_etoile1.setVisibility(View.VISIBLE);
        image_etoile2.setVisibility(View.VISIBLE);
        image_etoile3.setVisibility(View.VISIBLE);
        image_etoile4.setVisibility(View.GONE);
        image_etoile5.setVisibility(View.GONE);


        if(score==1 || score==0 ){

            messagePointF.setText(score + " Point");
        }else {
            messagePointF.setText(score + " Points");
        }

        if(reussites==1 || reussites==0){

            messageReussitesF.setText(reussites + " Réussite");
        }else {
            messageReussitesF.setText(reussites + " Réussites");
        }

        if(fautes==1 || fautes==0){

            messageFautesF.setText(fautes + " Faute");
        }else {
            messageFautesF.setText(fautes + " Fautes");
        }


        btn_niveau_suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(quiz_9.this, menu_principale.class);
                startActivity(intent);
                finish();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }

    /**
     * Restores bgstandard on all four choices, removing the choice mark and any answer animation.
     */
    private void reinArPlanDefaut(){
        rb1.setBackgroundResource(R.drawable.bgstandard);
        rb2.setBackgroundResource(R.drawable.bgstandard);
        rb3.setBackgroundResource(R.drawable.bgstandard);
        rb4.setBackgroundResource(R.drawable.bgstandard);
    }

    @Override
    public void onBackPressed() {

        // A second press within 2000 ms of the previous one returns the score with RESULT_OK and
        // finishes; otherwise the exit dialog and a toast appear. The press time is recorded after
        // either branch.
        if(backPressedTime + 2000 > System.currentTimeMillis()){
            Intent intent=new Intent();
            intent.putExtra(EXTRA_SCORE, score);
            setResult(RESULT_OK,intent);
            finish();

        }else{
            QuitterDialog();

            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }
        backPressedTime = System.currentTimeMillis();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from calling checkAnswer after the activity is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves everything onCreate needs to resume the round: score, counters, remaining time,
        // the answered flag and the shuffled list. currentQuestion is not saved; it is rebuilt
        // from the list and the counter.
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
