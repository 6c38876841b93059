package ci.zkjbcorporation.math_ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class menu_principale extends AppCompatActivity {

    /* NIVEAU 6 */
    SQLiteOpenHelper base_nv6;
    SQLiteDatabase db_reussites0_6, db_reussites1_6, db_reussites2_6, db_reussites3_6, db_reussites4_6,
            db_reussites5_6, db_reussites6_6, db_reussites7_6, db_reussites8_6, db_reussites9_6, db_reussites10_6;
    Cursor cursorreuss0_6, cursorreuss1_6, cursorreuss2_6, cursorreuss3_6, cursorreuss4_6, cursorreuss5_6,
            cursorreuss6_6, cursorreuss7_6, cursorreuss8_6, cursorreuss9_6, cursorreuss10_6;
    /**
     * nbT_re*_6 holds the weighted points for each score bucket, and nbTn_re*_6 holds the row
     * count for the same bucket.
     */
    private double nbT_re0_6, nbT_re1_6, nbT_re2_6, nbT_re3_6, nbT_re4_6, nbT_re5_6, nbT_re6_6, nbT_re7_6, nbT_re8_6,
            nbT_re9_6, nbT_re10_6;
    private double nbTn_re0_6, nbTn_re1_6, nbTn_re2_6, nbTn_re3_6, nbTn_re4_6, nbTn_re5_6, nbTn_re6_6, nbTn_re7_6, nbTn_re8_6,
            nbTn_re9_6, nbTn_re10_6;
    /**
     * nbNote_6 is the sum of the weighted points and nbEval_6 is the total number of results. Both
     * are rebuilt on every call to Statl_6.
     */
    private double nbNote_6;
    private double nbEval_6;

    TextView apprec_6;
    TextView moy_6;
    private double moyen_6;

    /*
     * Reads the level 6 result counts from the database, works out the
     * average score and sets the matching appreciation text.
     */
    public void Statl_6(){
        db_reussites0_6= base_nv6.getReadableDatabase();
        db_reussites1_6= base_nv6.getReadableDatabase();
        db_reussites2_6= base_nv6.getReadableDatabase();
        db_reussites3_6= base_nv6.getReadableDatabase();
        db_reussites4_6= base_nv6.getReadableDatabase();
        db_reussites5_6= base_nv6.getReadableDatabase();
        db_reussites6_6= base_nv6.getReadableDatabase();
        db_reussites7_6= base_nv6.getReadableDatabase();
        db_reussites8_6= base_nv6.getReadableDatabase();
        db_reussites9_6= base_nv6.getReadableDatabase();
        db_reussites10_6= base_nv6.getReadableDatabase();

        // One query per possible point value, -10 to 10 in steps of 2. Each cursor's row count is
        // the number of level 6 results with that score.
        cursorreuss0_6=db_reussites0_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-10"});
        cursorreuss1_6=db_reussites1_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-8"});
        cursorreuss2_6=db_reussites2_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-6"});
        cursorreuss3_6=db_reussites3_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-4"});
        cursorreuss4_6=db_reussites4_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-2"});
        cursorreuss5_6=db_reussites5_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"0"});
        cursorreuss6_6=db_reussites6_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"2"});
        cursorreuss7_6=db_reussites7_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"4"});
        cursorreuss8_6=db_reussites8_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"6"});
        cursorreuss9_6=db_reussites9_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"8"});
        cursorreuss10_6=db_reussites10_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"10"});

        // A null cursor counts as no rows for its bucket.
        if (cursorreuss0_6!=null){
            nbTn_re0_6= cursorreuss0_6.getCount();
            // Rows scoring -10 through 0 are weighted 0. They add to the result count but add
            // nothing to the points, so negative scores never lower the total below zero.
            nbT_re0_6= nbTn_re0_6 * 0;
        }else {
            nbT_re0_6 = 0;
            nbTn_re0_6 = 0;
        }
        if (cursorreuss1_6!=null){
            nbTn_re1_6= cursorreuss1_6.getCount();
            nbT_re1_6= nbTn_re1_6 * 0;
        }else {
            nbT_re1_6 = 0;
            nbTn_re1_6 = 0;
        }
        if (cursorreuss2_6!=null){
            nbTn_re2_6= cursorreuss2_6.getCount();
            nbT_re2_6= nbTn_re2_6 * 0;
        }else {
            nbT_re2_6 = 0;
            nbTn_re2_6 = 0;
        }
        if (cursorreuss3_6!=null){
            nbTn_re3_6= cursorreuss3_6.getCount();
            nbT_re3_6= nbTn_re3_6 * 0;
        }else {
            nbT_re3_6 = 0;
            nbTn_re3_6 = 0;
        }
        if (cursorreuss4_6!=null){
            nbTn_re4_6= cursorreuss4_6.getCount();
            nbT_re4_6= nbTn_re4_6 * 0;
        }else {
            nbT_re4_6 = 0;
            nbTn_re4_6 = 0;
        }
        if (cursorreuss5_6!=null){
            nbTn_re5_6= cursorreuss5_6.getCount();
            nbT_re5_6= nbTn_re5_6 * 0;
        }else {
            nbT_re5_6 = 0;
            nbTn_re5_6 = 0;
        }
        if (cursorreuss6_6!=null){
            nbTn_re6_6= cursorreuss6_6.getCount();
            // From here on each bucket is weighted by its own point value.
            nbT_re6_6= nbTn_re6_6 * 2;
        }else {
            nbT_re6_6 = 0;
            nbTn_re6_6 = 0;
        }
        if (cursorreuss7_6!=null){
            nbTn_re7_6= cursorreuss7_6.getCount();
            nbT_re7_6= nbTn_re7_6 * 4;
        }else {
            nbT_re7_6 = 0;
            nbTn_re7_6 = 0;
        }
        if (cursorreuss8_6!=null){
            nbTn_re8_6= cursorreuss8_6.getCount();
            nbT_re8_6= nbTn_re8_6 * 6;
        }else {
            nbT_re8_6 = 0;
            nbTn_re8_6 = 0;
        }
        if (cursorreuss9_6!=null){
            nbTn_re9_6= cursorreuss9_6.getCount();
            nbT_re9_6= nbTn_re9_6 * 8;
        }else {
            nbT_re9_6 = 0;
            nbTn_re9_6 = 0;
        }
        if (cursorreuss10_6!=null){
            nbTn_re10_6= cursorreuss10_6.getCount();
            nbT_re10_6= nbTn_re10_6 * 10;
        }else {
            nbT_re10_6 = 0;
            nbTn_re10_6 = 0;
        }

        // Every bucket is counted, including the zero-weight ones, so they pull the average down.
        nbEval_6=nbTn_re0_6+nbTn_re1_6+nbTn_re2_6+nbTn_re3_6+nbTn_re4_6+nbTn_re5_6+nbTn_re6_6+nbTn_re7_6+
                nbTn_re8_6+nbTn_re9_6+nbTn_re10_6;
        nbNote_6=nbT_re0_6+nbT_re1_6+nbT_re2_6+nbT_re3_6+nbT_re4_6+nbT_re5_6+nbT_re6_6+nbT_re7_6+
                nbT_re8_6+nbT_re9_6+nbT_re10_6;
        if (nbEval_6!=0){
            // The mean per result lies on a 0 to 10 scale, and doubling it gives a mark out of 20.
            // For example, three results at 10 and one at -4 give 30 / 4 = 7.5, and 7.5 * 2 = 15.
            moyen_6= (nbNote_6/nbEval_6)*2;
            // The double is shown as is, for example "15.0".
            moy_6.setText(moyen_6 +"" );
        }else{
            moy_6.setText(0 +"" );
        }

        // Each band covers its lower bound up to, but not including, the next even mark. The
        // result stays between 0 and 20.
        if (0<moyen_6&&moyen_6<2||moyen_6==0){
            apprec_6.setText(R.string.appr_null);
        }else if (2<moyen_6&&moyen_6<4||moyen_6==2){
            apprec_6.setText(R.string.appr_mauvais);
        }else if (4<moyen_6&&moyen_6<6||moyen_6==4){
            apprec_6.setText(R.string.appr_mal);
        }else if (6<moyen_6&&moyen_6<8||moyen_6==6){
            apprec_6.setText(R.string.appr_mediocre);
        }else if (8<moyen_6&&moyen_6<10||moyen_6==8){
            apprec_6.setText(R.string.appr_insuffisant);
        }else if (10<moyen_6&&moyen_6<12||moyen_6==10){
            apprec_6.setText(R.string.appr_passable);
        }else if (12<moyen_6&&moyen_6<14||moyen_6==12){
            apprec_6.setText(R.string.appr_assezbien);
        }else if (14<moyen_6&&moyen_6<16||moyen_6==14){
            apprec_6.setText(R.string.appr_bien);
        }else if (16<moyen_6&&moyen_6<18||moyen_6==16){
            apprec_6.setText(R.string.appr_tresbien);
        }else if (18<moyen_6&&moyen_6<20||moyen_6==18||moyen_6==20){
            apprec_6.setText(R.string.appr_excellent);
        }else {
            apprec_6.setText("");
        }
    }
}
