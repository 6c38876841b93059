package ci.zkjbcorporation.math_ts;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Level-2 statistics are kept in fields, one count and one weighted total per points value.
 */
public class menu_principale extends AppCompatActivity {
    private double moyen_2;
    private double nbT_re0_2,nbT_re1_2,nbT_re2_2,nbT_re3_2,nbT_re4_2,nbT_re5_2,nbT_re6_2,nbT_re7_2,nbT_re8_2,nbT_re9_2,nbT_re10_2;
    private double nbTn_re0_2,nbTn_re1_2,nbTn_re2_2,nbTn_re3_2,nbTn_re4_2,nbTn_re5_2,nbTn_re6_2,nbTn_re7_2,nbTn_re8_2,nbTn_re9_2,nbTn_re10_2;
    private double nbEval_2,nbNote_2;
    TextView moy_2,apprec_2;
    Cursor cursorreuss0_2,cursorreuss1_2,cursorreuss2_2,cursorreuss3_2,cursorreuss4_2,cursorreuss5_2,cursorreuss6_2;
    Cursor cursorreuss7_2,cursorreuss8_2,cursorreuss9_2,cursorreuss10_2;
    SQLiteOpenHelper base_nv2;
    SQLiteDatabase db_reussites0_2,db_reussites1_2,db_reussites2_2,db_reussites3_2,db_reussites4_2,db_reussites5_2,db_reussites6_2;
    SQLiteDatabase db_reussites7_2,db_reussites8_2,db_reussites9_2,db_reussites10_2;

    /**
     * Computes the level-2 statistics from the stored results, displays the average and
     * chooses the matching appreciation text.
     */
    public void Statl_2(){
        db_reussites0_2 = base_nv2.getReadableDatabase();
        db_reussites1_2 = base_nv2.getReadableDatabase();
        db_reussites2_2 = base_nv2.getReadableDatabase();
        db_reussites3_2 = base_nv2.getReadableDatabase();
        db_reussites4_2 = base_nv2.getReadableDatabase();
        db_reussites5_2 = base_nv2.getReadableDatabase();
        db_reussites6_2 = base_nv2.getReadableDatabase();
        db_reussites7_2 = base_nv2.getReadableDatabase();
        db_reussites8_2 = base_nv2.getReadableDatabase();
        db_reussites9_2 = base_nv2.getReadableDatabase();
        db_reussites10_2 = base_nv2.getReadableDatabase();

        // One query per possible points value. Each cursor's row count becomes the number of
        // results with that value.
        cursorreuss0_2 = db_reussites0_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"-10"});
        cursorreuss1_2 = db_reussites1_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"-8"});
        cursorreuss2_2 = db_reussites2_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"-6"});
        cursorreuss3_2 = db_reussites3_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"-4"});
        cursorreuss4_2 = db_reussites4_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"-2"});
        cursorreuss5_2 = db_reussites5_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"0"});
        cursorreuss6_2 = db_reussites6_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"2"});
        cursorreuss7_2 = db_reussites7_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"4"});
        cursorreuss8_2 = db_reussites8_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"6"});
        cursorreuss9_2 = db_reussites9_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"8"});
        cursorreuss10_2 = db_reussites10_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_points =?",new String[]{"10"});


        if(cursorreuss0_2!=null){
            nbTn_re0_2 = cursorreuss0_2.getCount();
            // Buckets from -10 through 0 are weighted 0. Their rows count as evaluations and lower
            // the average, but add no points.
            nbT_re0_2 = 0 * nbTn_re0_2;
        }
        else{
            nbT_re0_2 = 0 ;
            nbTn_re0_2 = 0 ;
        }
        if(cursorreuss1_2!=null){
            nbTn_re1_2 = cursorreuss1_2.getCount();
            nbT_re1_2 = 0 * nbTn_re1_2;
        }
        else{
            nbT_re1_2 = 0 ;
            nbTn_re1_2 = 0 ;
        }
        if(cursorreuss2_2!=null){
            nbTn_re2_2 = cursorreuss2_2.getCount();
            nbT_re2_2 = 0 * nbTn_re2_2;
        }
        else{
            nbT_re2_2 = 0 ;
            nbTn_re2_2 = 0 ;
        }
        if(cursorreuss3_2!=null){
            nbTn_re3_2 = cursorreuss3_2.getCount();
            nbT_re3_2 = 0 * nbTn_re3_2;
        }
        else{
            nbT_re3_2 = 0 ;
            nbTn_re3_2 = 0 ;
        }
        if(cursorreuss4_2!=null){
            nbTn_re4_2 = cursorreuss4_2.getCount();
            nbT_re4_2 = 0 * nbTn_re4_2;
        }
        else{
            nbT_re4_2 = 0 ;
            nbTn_re4_2 = 0 ;
        }
        if(cursorreuss5_2!=null){
            nbTn_re5_2 = cursorreuss5_2.getCount();
            nbT_re5_2 = 0 * nbTn_re5_2;
        }
        else{
            nbT_re5_2 = 0 ;
            nbTn_re5_2 = 0 ;
        }
        if(cursorreuss6_2!=null){
            nbTn_re6_2 = cursorreuss6_2.getCount();
            // Positive buckets are weighted by their point value, so the row count times the value
            // gives that bucket's share of nbNote_2.
            nbT_re6_2 = 2 * nbTn_re6_2;
        }
        else{
            nbT_re6_2 = 0 ;
            nbTn_re6_2 = 0 ;
        }
        if(cursorreuss7_2!=null){
            nbTn_re7_2 = cursorreuss7_2.getCount();
            nbT_re7_2 = 4 * nbTn_re7_2;
        }
        else{
            nbT_re7_2 = 0 ;
            nbTn_re7_2 = 0 ;
        }
        if(cursorreuss8_2!=null){
            nbTn_re8_2 = cursorreuss8_2.getCount();
            nbT_re8_2 = 6 * nbTn_re8_2;
        }
        else{
            nbT_re8_2 = 0 ;
            nbTn_re8_2 = 0 ;
        }
        if(cursorreuss9_2!=null){
            nbTn_re9_2 = cursorreuss9_2.getCount();
            nbT_re9_2 = 8 * nbTn_re9_2;
        }
        else{
            nbT_re9_2 = 0 ;
            nbTn_re9_2 = 0 ;
        }
        if(cursorreuss10_2!=null){
            nbTn_re10_2 = cursorreuss10_2.getCount();
            nbT_re10_2 = 10 * nbTn_re10_2;
        }
        else{
            nbT_re10_2 = 0 ;
            nbTn_re10_2 = 0 ;
        }
        // Only rows whose niv1_points is one of the eleven even values from -10 to 10 are counted.
        // Rows with any other value are ignored in both sums.
        nbEval_2  = nbTn_re0_2 + nbTn_re1_2 + nbTn_re2_2 + nbTn_re3_2 + nbTn_re4_2 +
                nbTn_re5_2 + nbTn_re6_2 + nbTn_re7_2 + nbTn_re8_2 + nbTn_re9_2 +nbTn_re10_2;
        nbNote_2  = nbT_re0_2 + nbT_re1_2 + nbT_re2_2 + nbT_re3_2 + nbT_re4_2 +
                nbT_re5_2 + nbT_re6_2 + nbT_re7_2 + nbT_re8_2 + nbT_re9_2 +nbT_re10_2;
        // The average is the mean points per result doubled, putting it on a 0 to 20 scale. For
        // example, three rows at 10 and one at 0 give 30 / 4 = 7.5, doubled to 15, which selects
        // appr_bien. The counters are doubles, so this is not integer division. The text shows the
        // raw double, such as "15.0" or "13.333333333333334".
        if(nbEval_2 != 0){moyen_2 = (nbNote_2/nbEval_2)*2;moy_2.setText(moyen_2+"");}
        else{moy_2.setText("0");}

        //Appreciations
        if(0 < moyen_2 && moyen_2 < 2 || moyen_2 == 0){apprec_2.setText(R.string.appr_null);}
        else if(2 < moyen_2 && moyen_2 < 4 || moyen_2 == 2){apprec_2.setText(R.string.appr_mauvais);}
        else if(4 < moyen_2 && moyen_2 < 6 || moyen_2 == 4){apprec_2.setText(R.string.appr_mal);}
        else if(6 < moyen_2 && moyen_2 < 8 || moyen_2 == 6){apprec_2.setText(R.string.appr_mediocre);}
        else if(8 < moyen_2 && moyen_2 < 10 || moyen_2 == 8){apprec_2.setText(R.string.appr_insuffisant);}
        else if(10 < moyen_2 && moyen_2 < 12 || moyen_2 == 10){apprec_2.setText(R.string.appr_passable);}
        else if(12 < moyen_2 && moyen_2 < 14 || moyen_2 == 12){apprec_2.setText(R.string.appr_assezbien);}
        else if(14 < moyen_2 && moyen_2 < 16 || moyen_2 == 14){apprec_2.setText(R.string.appr_bien);}
        else if(16 < moyen_2 && moyen_2 < 18 || moyen_2 == 16){apprec_2.setText(R.string.appr_tresbien);}
        else if(18 < moyen_2 && moyen_2 < 20 || moyen_2 == 18 || moyen_2 == 20){apprec_2.setText(R.string.appr_excellent);}
        else{apprec_2.setText("");}
    }
}
