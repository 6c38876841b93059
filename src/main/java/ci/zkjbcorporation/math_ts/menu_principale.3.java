package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Main menu activity: dialogs for quitting, About and statistics, and the computation of the
 * level 1 statistics from the database.
 */
public class menu_principale extends AppCompatActivity {

    /**
     * Must be set before StatsDialog or Statl_1 runs, because Statl_1 dereferences it without a
     * check.
     */
    SQLiteOpenHelper base_nv1;

    SQLiteDatabase db_reussites0_1, db_reussites1_1, db_reussites2_1, db_reussites3_1, db_reussites4_1, db_reussites5_1,
            db_reussites6_1, db_reussites7_1, db_reussites8_1, db_reussites9_1, db_reussites10_1;

    Cursor cursorreuss0_1, cursorreuss1_1, cursorreuss2_1, cursorreuss3_1, cursorreuss4_1, cursorreuss5_1,  cursorreuss6_1,
            cursorreuss7_1, cursorreuss8_1, cursorreuss9_1, cursorreuss10_1;

    /**
     * Must be created before any dialog method runs. sono is used the same way by every button
     * handler.
     */
    Dialog epicDialog;
    MediaPlayer son_accueil;
    private Sonorisation sono;
    Button btnQuitterNon, btnQuitterOui, btn_apropos, btn_statst;
    TextView apprec_1, apprec_2, apprec_3, apprec_4, apprec_5, apprec_6, apprec_7, apprec_8, apprec_9, apprec_10,
             moy_1, moy_2, moy_3, moy_4, moy_5, moy_6, moy_7, moy_8, moy_9, moy_10;

    private double nbEval_1, nbNote_1, nbTn_re0_1, nbTn_re1_1, nbTn_re2_1, nbTn_re3_1, nbTn_re4_1, nbTn_re5_1, nbTn_re6_1,
            nbTn_re7_1, nbTn_re8_1, nbTn_re9_1, nbTn_re10_1, nbT_re0_1, nbT_re1_1, nbT_re2_1, nbT_re3_1, nbT_re4_1, nbT_re5_1,
            nbT_re6_1, nbT_re7_1, nbT_re8_1, nbT_re9_1, nbT_re10_1, moyen_1;


    /**
     * epicDialog is shared by all three dialogs. setContentView replaces its content, so
     * findViewById must run after it and only finds this layout's buttons.
     */
    public void QuitterDialog(){
        epicDialog.setContentView(R.layout.dialog_quitter);

        btnQuitterNon = (Button)epicDialog.findViewById(R.id.btnQuitterNon);
        btnQuitterOui = (Button)epicDialog.findViewById(R.id.btnQuitterOui);

        //retour menu_pricipale
        btnQuitterNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });
        //quitter menu_principale
        btnQuitterOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                // The 600 ms delay gives the click sound time to play before the music stops and
                // the activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // son_accueil may never have been created, so stop() is only called when
                        // it exists.
                        if (son_accueil != null) {
                            son_accueil.stop();
                        }
                        finish();
                    }
                }, 600);
            }
        });

        // Makes the window background transparent so only the layout's own background is visible.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    public void AproposDialog(){
        epicDialog.setContentView(R.layout.dialog_apropos);

        btn_apropos = (Button)epicDialog.findViewById(R.id.btnApropos);

        //retour menu_pricipale
        btn_apropos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * The text views must be looked up before the Statl_* calls, because those calls write into
     * them.
     */
    public void StatsDialog(){
        epicDialog.setContentView(R.layout.dialog_statist);

        btn_statst = (Button)epicDialog.findViewById(R.id.btnStats);

        moy_2 = (TextView) epicDialog.findViewById(R.id.moy_l2);
        moy_3 = (TextView) epicDialog.findViewById(R.id.moy_l3);
        moy_1 = (TextView) epicDialog.findViewById(R.id.moy_l1);
        moy_4 = (TextView) epicDialog.findViewById(R.id.moy_l4);
        moy_5 = (TextView) epicDialog.findViewById(R.id.moy_l5);
        moy_6 = (TextView) epicDialog.findViewById(R.id.moy_l6);
        moy_7 = (TextView) epicDialog.findViewById(R.id.moy_l7);
        moy_8 = (TextView) epicDialog.findViewById(R.id.moy_l8);
        moy_9 = (TextView) epicDialog.findViewById(R.id.moy_l9);
        moy_10 = (TextView) epicDialog.findViewById(R.id.moy_l10);

        apprec_1 = (TextView) epicDialog.findViewById(R.id.apprec_l1);
        apprec_2 = (TextView) epicDialog.findViewById(R.id.apprec_l2);
        apprec_3 = (TextView) epicDialog.findViewById(R.id.apprec_l3);
        apprec_4 = (TextView) epicDialog.findViewById(R.id.apprec_l4);
        apprec_5 = (TextView) epicDialog.findViewById(R.id.apprec_l5);
        apprec_6 = (TextView) epicDialog.findViewById(R.id.apprec_l6);
        apprec_7 = (TextView) epicDialog.findViewById(R.id.apprec_l7);
        apprec_8 = (TextView) epicDialog.findViewById(R.id.apprec_l8);
        apprec_9 = (TextView) epicDialog.findViewById(R.id.apprec_l9);
        apprec_10 = (TextView) epicDialog.findViewById(R.id.apprec_l10);

        // Runs synchronously on the calling thread before the dialog is shown, so the figures are
        // in place when it appears.
        Statl_1();
        Statl_2();
        Statl_3();
        Statl_4();
        Statl_5();
        Statl_6();
        Statl_7();
        Statl_8();
        Statl_9();
        Statl_10();

        //retour menu_pricipale
        btn_statst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Computes the level 1 average on a 0..20 scale from niv1stats and writes it and its
     * appreciation into moy_1 and apprec_1. moy_1 and apprec_1 must already be bound to the stats
     * dialog, and base_nv1 must be set.
     */
    public void Statl_1(){

        db_reussites0_1= base_nv1 .getReadableDatabase();
        db_reussites1_1= base_nv1 .getReadableDatabase();
        db_reussites2_1= base_nv1 .getReadableDatabase();
        db_reussites3_1= base_nv1 .getReadableDatabase();
        db_reussites4_1= base_nv1 .getReadableDatabase();
        db_reussites5_1= base_nv1 .getReadableDatabase();
        db_reussites6_1= base_nv1 .getReadableDatabase();
        db_reussites7_1= base_nv1 .getReadableDatabase();
        db_reussites8_1= base_nv1 .getReadableDatabase();
        db_reussites9_1= base_nv1 .getReadableDatabase();
        db_reussites10_1= base_nv1 .getReadableDatabase();

        // One query per possible niv1_points value, from -10 to 10 in steps of 2. Rows with any
        // other value are counted in no bucket and do not affect the average.
        cursorreuss0_1= db_reussites0_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-10"});
        cursorreuss1_1= db_reussites1_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-8"});
        cursorreuss2_1= db_reussites2_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-6"});
        cursorreuss3_1= db_reussites3_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-4"});
        cursorreuss4_1= db_reussites4_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-2"});
        cursorreuss5_1= db_reussites5_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"0"});
        cursorreuss6_1= db_reussites6_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"2"});
        cursorreuss7_1= db_reussites7_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"4"});
        cursorreuss8_1= db_reussites8_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"6"});
        cursorreuss9_1= db_reussites9_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"8"});
        cursorreuss10_1= db_reussites10_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"10"});

        if(cursorreuss0_1 != null ){

            nbTn_re0_1 = cursorreuss0_1.getCount();
            // Zero and negative results all weigh 0 points. They still count as evaluations in
            // nbEval_1, so they pull the average down.
            nbT_re0_1 = 0 * nbTn_re0_1;

        } else {
            nbT_re0_1 = 0;
            nbTn_re0_1 = 0;
        }

        if(cursorreuss1_1 != null ){

            nbTn_re1_1 = cursorreuss1_1.getCount();
            nbT_re1_1 = 0 * nbTn_re1_1;

        } else {
            nbT_re1_1 = 0;
            nbTn_re1_1 = 0;
        }

        if(cursorreuss2_1 != null ){

            nbTn_re2_1 = cursorreuss2_1.getCount();
            nbT_re2_1 = 0 * nbTn_re2_1;

        } else {
            nbT_re2_1 = 0;
            nbTn_re2_1 = 0;
        }

        if(cursorreuss3_1 != null ){

            nbTn_re3_1 = cursorreuss3_1.getCount();
            nbT_re3_1 = 0 * nbTn_re3_1;

        } else {
            nbT_re3_1 = 0;
            nbTn_re3_1 = 0;
        }

        if(cursorreuss4_1 != null ){

            nbTn_re4_1 = cursorreuss4_1.getCount();
            nbT_re4_1 = 0 * nbTn_re4_1;

        } else {
            nbT_re4_1 = 0;
            nbTn_re4_1 = 0;
        }

        if(cursorreuss5_1 != null ){

            nbTn_re5_1 = cursorreuss5_1.getCount();
            nbT_re5_1 = 0 * nbTn_re5_1;

        } else {
            nbT_re5_1 = 0;
            nbTn_re5_1 = 0;
        }

        if(cursorreuss6_1 != null ){

            nbTn_re6_1 = cursorreuss6_1.getCount();
            // From here the weight equals the points value, so a result of 6 adds 6 to nbNote_1.
            nbT_re6_1 = 2 * nbTn_re6_1;

        } else {
            nbT_re6_1 = 0;
            nbTn_re6_1 = 0;
        }

        if(cursorreuss7_1 != null ){

            nbTn_re7_1 = cursorreuss7_1.getCount();
            nbT_re7_1 = 4 * nbTn_re7_1;

        } else {
            nbT_re7_1 = 0;
            nbTn_re7_1 = 0;
        }

        if(cursorreuss8_1 != null ){

            nbTn_re8_1 = cursorreuss8_1.getCount();
            nbT_re8_1 = 6 * nbTn_re8_1;

        } else {
            nbT_re8_1 = 0;
            nbTn_re8_1 = 0;
        }

        if(cursorreuss9_1 != null ){

            nbTn_re9_1 = cursorreuss9_1.getCount();
            nbT_re9_1 = 8 * nbTn_re9_1;

        } else {
            nbT_re9_1 = 0;
            nbTn_re9_1 = 0;
        }

        if(cursorreuss10_1 != null ){

            nbTn_re10_1 = cursorreuss10_1.getCount();
            nbT_re10_1 = 10 * nbTn_re10_1;

        } else {
            nbT_re10_1 = 0;
            nbTn_re10_1 = 0;
        }

        // nbEval_1 is the number of rows found. nbNote_1 is the sum of their positive points.
        nbEval_1 = nbTn_re0_1 + nbTn_re1_1 + nbTn_re2_1 + nbTn_re3_1 + nbTn_re4_1 + nbTn_re5_1 + nbTn_re6_1 + nbTn_re7_1
                + nbTn_re8_1 + nbTn_re9_1 + nbTn_re10_1;

        nbNote_1 = nbT_re0_1  + nbT_re1_1 + nbT_re2_1 + nbT_re3_1 + nbT_re4_1 + nbT_re5_1 + nbT_re6_1 + nbT_re7_1
                + nbT_re8_1 + nbT_re9_1 + nbT_re10_1;

        // Guards the division. With no rows moyen_1 is not assigned, so the appreciation below
        // uses the value left from an earlier call (0.0 on the first).
        if(nbEval_1 !=0){

            // Doubling turns the per-evaluation mean (at most 10) into a mark out of 20. For
            // example, results 10, 6 and -4 give (10 + 6 + 0) / 3 * 2 = 10.67.
            moyen_1 = nbNote_1 / nbEval_1 * 2;
            // Shows the raw double with all its digits, e.g. 10.666666666666666, not a rounded
            // mark.
            moy_1.setText(""+moyen_1);

        } else{
            moy_1.setText("0");
        }

        // Each band covers [2k, 2k+2): the strict range test handles the interior and the equality
        // test the lower bound. 20 alone maps to excellent. Any value outside 0..20 falls to the
        // final branch and clears the text.
        if(0 < moyen_1 && moyen_1 < 2){
            apprec_1.setText(R.string.appr_null);
        }
        else if(moyen_1 == 0){
            apprec_1.setText(R.string.appr_null);
        }
        else if(2 < moyen_1 && moyen_1 < 4){
            apprec_1.setText(R.string.appr_mauvais);
        }
        else if(moyen_1 == 2){
            apprec_1.setText(R.string.appr_mauvais);
        }
        else if(4 < moyen_1 && moyen_1 < 6){
            apprec_1.setText(R.string.appr_mal);
        }
        else if(moyen_1 == 4){
            apprec_1.setText(R.string.appr_mal);
        }
        else if(6 < moyen_1 && moyen_1 < 8){
            apprec_1.setText(R.string.appr_mediocre);
        }
        else if(moyen_1 == 6){
            apprec_1.setText(R.string.appr_mediocre);
        }
        else if(8 < moyen_1 && moyen_1 < 10){
            apprec_1.setText(R.string.appr_insuffisant);
        }
        else if(moyen_1 == 8){
            apprec_1.setText(R.string.appr_insuffisant);
        }
        else if(10 < moyen_1 && moyen_1 < 12){
            apprec_1.setText(R.string.appr_passable);
        }
        else if(moyen_1 == 10){
            apprec_1.setText(R.string.appr_passable);
        }
        else if(12 < moyen_1 && moyen_1 < 14){
            apprec_1.setText(R.string.appr_assezbien);
        }
        else if(moyen_1 == 12){
            apprec_1.setText(R.string.appr_assezbien);
        }
        else if(14 < moyen_1 && moyen_1 < 16){
            apprec_1.setText(R.string.appr_bien);
        }
        else if(moyen_1 == 14){
            apprec_1.setText(R.string.appr_bien);
        }
        else if(16 < moyen_1 && moyen_1 < 18){
            apprec_1.setText(R.string.appr_tresbien);
        }
        else if(moyen_1 == 16){
            apprec_1.setText(R.string.appr_tresbien);
        }
        else if(18 < moyen_1 && moyen_1 < 20){
            apprec_1.setText(R.string.appr_excellent);
        }
        else if(moyen_1 == 18){
            apprec_1.setText(R.string.appr_excellent);
        }
        else if(moyen_1 == 20){
            apprec_1.setText(R.string.appr_excellent);
        }
        else{
            apprec_1.setText("");
        }


    }

}
