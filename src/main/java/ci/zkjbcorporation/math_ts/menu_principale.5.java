package ci.zkjbcorporation.math_ts;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class menu_principale extends AppCompatActivity {
    Cursor cursorreuss0_3, cursorreuss1_3, cursorreuss2_3, cursorreuss3_3, cursorreuss4_3, cursorreuss5_3,
            cursorreuss6_3, cursorreuss7_3, cursorreuss8_3, cursorreuss9_3, cursorreuss10_3;

    SQLiteOpenHelper base_nv3;
    SQLiteDatabase db_reussites0_3, db_reussites1_3, db_reussites2_3, db_reussites3_3, db_reussites4_3, db_reussites5_3,
            db_reussites6_3, db_reussites7_3, db_reussites8_3, db_reussites9_3, db_reussites10_3;

    private double nbTn_re0_3,nbTn_re1_3,nbTn_re2_3,nbTn_re3_3,nbTn_re4_3,nbTn_re5_3,nbTn_re6_3,nbTn_re7_3,nbTn_re8_3,nbTn_re9_3,nbTn_re10_3;

    private double nbT_re0_3;
    private double nbT_re1_3;
    private double nbT_re2_3;
    private double nbT_re3_3;
    private double nbT_re4_3;
    private double nbT_re5_3;
    private double nbT_re6_3;
    private double nbT_re7_3;
    private double nbT_re8_3;
    private double nbT_re9_3;
    private double nbT_re10_3;

    private double nbEval_3;
    private double nbNote_3;

    TextView moy_3;
    TextView apprec_3;

    private double moyen_3;

    /**
     * Loads the level 3 result counts, computes the average score and shows
     * the matching appreciation text.
     */
    public void Statl_3(){
        db_reussites0_3 = base_nv3.getReadableDatabase();
        db_reussites1_3= base_nv3.getReadableDatabase();
        db_reussites2_3 = base_nv3.getReadableDatabase();
        db_reussites3_3 = base_nv3.getReadableDatabase();
        db_reussites4_3 = base_nv3.getReadableDatabase();
        db_reussites5_3 = base_nv3.getReadableDatabase();
        db_reussites6_3 = base_nv3.getReadableDatabase();
        db_reussites7_3 = base_nv3.getReadableDatabase();
        db_reussites8_3 = base_nv3.getReadableDatabase();
        db_reussites9_3 = base_nv3.getReadableDatabase();
        db_reussites10_3 = base_nv3.getReadableDatabase();

        // One query per allowed point value, from -10 to 10 in steps of 2; each cursor's row count
        // is the number of level 3 results that scored exactly that value.
        String[] param0 = {"-10"};
        cursorreuss0_3 = db_reussites0_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param0);

        String[] param1 = {"-8"};
        cursorreuss1_3 = db_reussites1_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param1);

        String[] param2 = {"-6"};
        cursorreuss2_3 = db_reussites2_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param2);

        String[] param3 = {"-4"};
        cursorreuss3_3 = db_reussites3_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param3);

        String[] param4 = {"-2"};
        cursorreuss4_3 = db_reussites4_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param4);

        String[] param5 = {"0"};
        cursorreuss5_3 = db_reussites5_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param5);

        String[] param6 = {"2"};
        cursorreuss6_3 = db_reussites6_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param6);

        String[] param7 = {"4"};
        cursorreuss7_3 = db_reussites7_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param7);

        String[] param8 = {"6"};
        cursorreuss8_3 = db_reussites8_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param8);

        String[] param9 = {"8"};
        cursorreuss9_3 = db_reussites9_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param9);

        String[] param10 = {"10"};
        cursorreuss10_3 = db_reussites10_3.rawQuery("SELECT * FROM niv3stats WHERE niv1_points =?", param10);

        // Results with zero or negative points still count as evaluations in nbEval_3 but add
        // nothing to nbNote_3, so they pull the average down as if they were 0.
        if (cursorreuss0_3 != null){
            nbTn_re0_3=cursorreuss0_3.getCount();
            nbT_re0_3=0;
        }
        else {
            nbTn_re0_3 = 0.0;
            nbT_re0_3 = 0.0;
        }

        if (cursorreuss1_3 != null){
            nbTn_re1_3=cursorreuss1_3.getCount();
            nbT_re1_3=0;
        }
        else {
            nbTn_re1_3 = 0.0;
            nbT_re1_3 = 0.0;
        }

        if (cursorreuss2_3 != null){
            nbTn_re2_3=cursorreuss2_3.getCount();
            nbT_re2_3=0;
        }
        else {
            nbTn_re2_3 = 0.0;
            nbT_re2_3 = 0.0;
        }

        if (cursorreuss3_3 != null){
            nbTn_re3_3=cursorreuss3_3.getCount();
            nbT_re3_3=0;
        }
        else {
            nbTn_re3_3 = 0.0;
            nbT_re3_3 = 0.0;
        }

        if (cursorreuss4_3 != null){
            nbTn_re4_3=cursorreuss4_3.getCount();
            nbT_re4_3=0;
        }
        else {
            nbTn_re4_3 = 0.0;
            nbT_re4_3 = 0.0;
        }

        if (cursorreuss5_3 != null){
            nbTn_re5_3=cursorreuss5_3.getCount();
            nbT_re5_3=0;
        }
        else {
            nbTn_re5_3 = 0.0;
            nbT_re5_3 = 0.0;
        }

        // From here on, each positive value adds its row count times the point value, e.g. 3 rows
        // at 4 points add 12 to nbNote_3.
        if (cursorreuss6_3 != null){
            nbTn_re6_3=cursorreuss6_3.getCount();
            nbT_re6_3=nbTn_re6_3*2;
        }
        else {
            nbTn_re6_3 = 0.0;
            nbT_re6_3 = 0.0;
        }

        if (cursorreuss7_3 != null){
            nbTn_re7_3=cursorreuss7_3.getCount();
            nbT_re7_3=nbTn_re7_3*4;
        }
        else {
            nbTn_re7_3 = 0.0;
            nbT_re7_3 = 0.0;
        }

        if (cursorreuss8_3 != null){
            nbTn_re8_3=cursorreuss8_3.getCount();
            nbT_re8_3=nbTn_re8_3*6;
        }
        else {
            nbTn_re8_3 = 0.0;
            nbT_re8_3 = 0.0;
        }

        if (cursorreuss9_3 != null){
            nbTn_re9_3=cursorreuss9_3.getCount();
            nbT_re9_3=nbTn_re9_3*8;
        }
        else {
            nbTn_re9_3 = 0.0;
            nbT_re9_3 = 0.0;
        }

        if (cursorreuss10_3 != null){
            nbTn_re10_3=cursorreuss10_3.getCount();
            nbT_re10_3=nbTn_re10_3*10;
        }
        else {
            nbTn_re10_3 = 0.0;
            nbT_re10_3 = 0.0;
        }

        // Total number of scored results, whatever their points.
        nbEval_3=(nbTn_re0_3)+(nbTn_re1_3)+(nbTn_re2_3)+(nbTn_re3_3)+(nbTn_re4_3)+(nbTn_re5_3)+(nbTn_re6_3)+(nbTn_re7_3)+(nbTn_re8_3)+(nbTn_re9_3)+(nbTn_re10_3);
        // Sum of points with negatives floored at 0; it ranges from 0 to 10 per result.
        nbNote_3=(nbT_re0_3)+(nbT_re1_3)+(nbT_re2_3)+(nbT_re3_3)+(nbT_re4_3)+(nbT_re5_3)+(nbT_re6_3)+(nbT_re7_3)+(nbT_re8_3)+(nbT_re9_3)+(nbT_re10_3);

        // Guards the division; with no results the text shows "0" and moyen_3 keeps its previous
        // value, 0.0 before any computation.
        if (nbEval_3 != 0){
            // Doubling turns a mean out of 10 into a mark out of 20. Example: results of 10, 4 and
            // -6 give 14 / 3 * 2 ≈ 9.33, which falls in the 8 to 10 band.
            moyen_3=(nbNote_3/nbEval_3)*2;
            // The raw double is shown unrounded, e.g. 9.333333333333334.
            moy_3.setText(""+moyen_3);
        }else{
            moy_3.setText("0");
        }

        //Degré d'appréciation
        if (( 0 < moyen_3 && moyen_3 < 2) || moyen_3 == 0){
            // Each branch covers a band that includes its lower bound and excludes its upper one,
            // so 2.0 is in the second band and not the first.
            apprec_3.setText(R.string.appr_null);
        }else if((2 < moyen_3 && moyen_3 < 4) || moyen_3 == 2){
            apprec_3.setText(R.string.appr_mauvais);
        }else if((4 < moyen_3 && moyen_3 < 6) || moyen_3 == 4){
            apprec_3.setText(R.string.appr_mal);
        }else if((6 < moyen_3 && moyen_3 < 8) || moyen_3 == 6){
            apprec_3.setText(R.string.appr_mediocre);
        }else if((8 < moyen_3 && moyen_3 < 10) || moyen_3 == 8){
            apprec_3.setText(R.string.appr_insuffisant);
        }else if((10 < moyen_3 && moyen_3 < 12) || moyen_3 == 10){
            apprec_3.setText(R.string.appr_passable);
        }else if((12 < moyen_3 && moyen_3 < 14) || moyen_3 == 12){
            apprec_3.setText(R.string.appr_assezbien);
        }else if((14 < moyen_3 && moyen_3 < 16) || moyen_3 == 14){
            apprec_3.setText(R.string.appr_bien);
        }else if((16 < moyen_3 && moyen_3 < 18) || moyen_3 == 16){
            apprec_3.setText(R.string.appr_tresbien);
        }else if((18 < moyen_3 && moyen_3 < 20) || moyen_3 == 18 || moyen_3 == 20){
            // The top band also includes 20, the highest possible mark, reached only when every
            // result scores 10.
            apprec_3.setText(R.string.appr_excellent);
        }else{apprec_3.setText("");}
    }

}
