package ci.zkjbcorporation.math_ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class menu_principale extends AppCompatActivity {
    SQLiteDatabase db_reussites0_8,db_reussites1_8,db_reussites2_8,db_reussites3_8,db_reussites4_8,db_reussites5_8,db_reussites6_8,db_reussites7_8,db_reussites8_8,db_reussites9_8,db_reussites10_8;
    SQLiteOpenHelper base_nv8;
    Cursor cursorreuss0_8,cursorreuss1_8,cursorreuss2_8,cursorreuss3_8,cursorreuss4_8,cursorreuss5_8,cursorreuss6_8,cursorreuss7_8,cursorreuss8_8,cursorreuss9_8,cursorreuss10_8;
    private double nbT_re1_8,nbT_re2_8,nbT_re3_8,nbT_re4_8,nbT_re5_8,nbT_re6_8,nbT_re7_8,nbT_re8_8,nbT_re9_8,nbT_re10_8,nbT_re0_8;
    private double nbTn_re1_8,nbTn_re2_8,nbTn_re3_8,nbTn_re4_8,nbTn_re5_8,nbTn_re6_8,nbTn_re7_8,nbTn_re8_8,nbTn_re9_8,nbTn_re10_8,nbTn_re0_8;
    private double nbNote_8,moyen_8,nbEval_8;

    TextView apprec_8,moy_8;



    /**
     * Reads the level-8 results from niv8stats and shows the average on a 0-20 scale in moy_8,
     * plus a grade label in apprec_8. Each row is one evaluation, and its niv1_points value is an
     * even number from -10 to 10.
     */
    public void Statl_8(){
        //INTERFACE NIV8
        //----------------------------------

        //INITIALISE CURSORS TO THE niv8stats TABLE
        db_reussites0_8 = base_nv8.getReadableDatabase();
        db_reussites1_8 = base_nv8.getReadableDatabase();
        db_reussites2_8 = base_nv8.getReadableDatabase();
        db_reussites3_8 = base_nv8.getReadableDatabase();
        db_reussites4_8 = base_nv8.getReadableDatabase();
        db_reussites5_8 = base_nv8.getReadableDatabase();
        db_reussites6_8 = base_nv8.getReadableDatabase();
        db_reussites7_8 = base_nv8.getReadableDatabase();
        db_reussites8_8 = base_nv8.getReadableDatabase();
        db_reussites9_8 = base_nv8.getReadableDatabase();
        db_reussites10_8 = base_nv8.getReadableDatabase();


        // There is one query per possible score value, so getCount() below gives the number of
        // evaluations at that score. A row with any other niv1_points value is never counted.
        cursorreuss0_8 = db_reussites0_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-10"});
        cursorreuss1_8 = db_reussites1_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-8"});
        cursorreuss2_8 = db_reussites2_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-6"});
        cursorreuss3_8 = db_reussites3_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-4"});
        cursorreuss4_8 = db_reussites4_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-2"});
        cursorreuss5_8 = db_reussites5_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"0"});
        cursorreuss6_8 = db_reussites6_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"2"});
        cursorreuss7_8 = db_reussites7_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"4"});
        cursorreuss8_8 = db_reussites8_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"6"});
        cursorreuss9_8 = db_reussites9_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"8"});
        cursorreuss10_8 = db_reussites10_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"10"});




        //init niveau8
        if (cursorreuss0_8 !=null) {
            nbTn_re0_8  = cursorreuss0_8.getCount();
            // Scores of zero or below still count as evaluations in nbTn, but they add nothing to
            // the point total. This pulls the average down without making it negative.
            nbT_re0_8 = 0;
        }
        else {
            nbT_re0_8 = 0;
            nbTn_re0_8  = 0;
        }
        if (cursorreuss1_8 !=null) {
            nbTn_re1_8  = cursorreuss1_8.getCount();
            nbT_re1_8 = 0;
        }
        else {
            nbT_re1_8 = 0;
            nbTn_re1_8  = 0;
        }
        if (cursorreuss2_8 !=null) {
            nbTn_re2_8  = cursorreuss2_8.getCount();
            nbT_re2_8 = 0;
        }
        else {
            nbT_re2_8 = 0;
            nbTn_re2_8  = 0;
        }
        if (cursorreuss3_8 !=null) {
            nbTn_re3_8  = cursorreuss3_8.getCount();
            nbT_re3_8 = 0;
        }
        else {
            nbT_re3_8 = 0;
            nbTn_re3_8  = 0;
        }
        if (cursorreuss4_8 !=null) {
            nbTn_re4_8  = cursorreuss4_8.getCount();
            nbT_re4_8 = 0;
        }
        else {
            nbT_re4_8 = 0;
            nbTn_re4_8  = 0;
        }
        if (cursorreuss5_8 !=null) {
            nbTn_re5_8  = cursorreuss5_8.getCount();
            nbT_re5_8 = 0;
        }
        else {
            nbT_re5_8 = 0;
            nbTn_re5_8  = 0;
        }
        if (cursorreuss6_8 !=null) {
            nbTn_re6_8  = cursorreuss6_8.getCount();
            // The points total for a bucket is its count times its score, for example 3 rows at 6
            // gives 18.
            nbT_re6_8 = nbTn_re6_8 * 2;
        }
        else {
            nbT_re6_8 = 0;
            nbTn_re6_8  = 0;
        }
        if (cursorreuss7_8 !=null) {
            nbTn_re7_8  = cursorreuss7_8.getCount();
            nbT_re7_8 = nbTn_re7_8 * 4;
        }
        else {
            nbT_re7_8 = 0;
            nbTn_re7_8  = 0;
        }
        if (cursorreuss8_8 !=null) {
            nbTn_re8_8  = cursorreuss8_8.getCount();
            nbT_re8_8 = nbTn_re8_8 * 6;
        }
        else {
            nbT_re8_8 = 0;
            nbTn_re8_8  = 0;
        }
        if (cursorreuss9_8 !=null) {
            nbTn_re9_8  = cursorreuss9_8.getCount();
            nbT_re9_8 = nbTn_re9_8 * 8;
        }
        else {
            nbT_re9_8 = 0;
            nbTn_re9_8  = 0;
        }
        if (cursorreuss10_8 !=null) {
            nbTn_re10_8  = cursorreuss10_8.getCount();
            nbT_re10_8 = nbTn_re10_8 * 10;
        }
        else {
            nbT_re10_8 = 0;
            nbTn_re10_8  = 0;
        }

        //Calculer la moyenne
        nbEval_8 = nbTn_re0_8+nbTn_re1_8+nbTn_re2_8+nbTn_re3_8+nbTn_re4_8+nbTn_re5_8+nbTn_re6_8+nbTn_re7_8+nbTn_re8_8+nbTn_re9_8+nbTn_re10_8;
        // Only the positive buckets contribute here, so nbNote_8 is never negative.
        nbNote_8 = nbT_re0_8+nbT_re1_8+nbT_re2_8+nbT_re3_8+nbT_re4_8+nbT_re5_8+nbT_re6_8+nbT_re7_8+nbT_re8_8+nbT_re9_8+nbT_re10_8;
        // moyen_8 is only assigned inside this branch. With no rows, the label shows "0", but the
        // grade below uses the previous value of moyen_8, which is 0 on the first call.
        if(nbEval_8 !=0){
            // Doubling turns the 0-10 point average into a 0-20 mark. For example, three rows at
            // 10 and one at -4 give 30 / 4 * 2 = 15.0. The text shows the raw double, such as
            // "15.0".
            moyen_8 = (nbNote_8 / nbEval_8)*2;
            moy_8.setText(moyen_8+"");
        }
        else
            moy_8.setText("0");



        //----------------------
        if( (0<moyen_8) && (moyen_8<2)){
            apprec_8.setText(R.string.appr_null);}
        else if(moyen_8 == 0){
            apprec_8.setText(R.string.appr_null);}


        else if((2<moyen_8) && (moyen_8<4)){
            apprec_8.setText(R.string.appr_mauvais);}
        else if(moyen_8 == 2){
            apprec_8.setText(R.string.appr_mauvais);}

        else if((4<moyen_8) && (moyen_8<6)){
            apprec_8.setText(R.string.appr_mal);}
        else if(moyen_8 == 4){
            apprec_8.setText(R.string.appr_mal);}

        else if((6<moyen_8) && (moyen_8<8)){
            apprec_8.setText(R.string.appr_mediocre);}
        else if(moyen_8 == 6){
            apprec_8.setText(R.string.appr_mediocre);}

        else if((8<moyen_8) && (moyen_8<10)){
            apprec_8.setText(R.string.appr_insuffisant);}
        else if(moyen_8 == 8){
            apprec_8.setText(R.string.appr_insuffisant);}

        else if((10<moyen_8) && (moyen_8<12)){
            apprec_8.setText(R.string.appr_passable);}
        else if(moyen_8 == 10){
            apprec_8.setText(R.string.appr_passable);}

        else if((12<moyen_8) && (moyen_8<14)){
            apprec_8.setText(R.string.appr_assezbien);}
        else if(moyen_8 == 12){
            apprec_8.setText(R.string.appr_assezbien);}

        else if((14<moyen_8) && (moyen_8<16)){
            apprec_8.setText(R.string.appr_bien);}
        else if(moyen_8 == 14){
            apprec_8.setText(R.string.appr_bien);}

        else if((16<moyen_8) && (moyen_8<18)){
            apprec_8.setText(R.string.appr_tresbien);}
        else if(moyen_8 == 16){
            apprec_8.setText(R.string.appr_tresbien);}

        else if((18<moyen_8) && (moyen_8<20)){
            apprec_8.setText(R.string.appr_excellent);}
        else if((moyen_8 == 18) || (moyen_8 == 20) ){
            apprec_8.setText(R.string.appr_excellent);}
        else
            apprec_8.setText("");

    }
}
