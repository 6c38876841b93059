package ci.zkjbcorporation.math_ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Level 9 statistics screen. The nbTn fields hold row counts per score and the nbT fields hold
 * points per score. They are doubles so the average is not cut by integer division.
 */
public class menu_principale extends AppCompatActivity {

    TextView apprec_9;

    TextView moy_9;

    private double nbT_re0_9;

    private double nbT_re1_9;

    private double nbT_re10_9;

    private double nbT_re2_9;

    private double nbT_re3_9;

    private double nbT_re4_9;

    private double nbT_re5_9;

    private double nbT_re6_9;

    private double nbT_re7_9;

    private double nbT_re8_9;

    private double nbT_re9_9;

    private double nbTn_re0_9;

    private double nbTn_re10_9;

    private double nbTn_re1_9;

    private double nbTn_re2_9;

    private double nbTn_re3_9;

    private double nbTn_re4_9;

    private double nbTn_re5_9;

    private double nbTn_re6_9;

    private double nbTn_re7_9;

    private double nbTn_re8_9;

    private double nbTn_re9_9;

    private double nbEval_9;

    private double nbNote_9;

    private double moyen_9;

    SQLiteOpenHelper base_nv9;

    SQLiteDatabase db_reussites0_9, db_reussites1_9, db_reussites2_9, db_reussites3_9, db_reussites4_9, db_reussites5_9, db_reussites6_9, db_reussites7_9, db_reussites8_9, db_reussites9_9, db_reussites10_9;

    Cursor cursorreuss0_9, cursorreuss1_9, cursorreuss2_9, cursorreuss3_9, cursorreuss4_9, cursorreuss5_9, cursorreuss6_9, cursorreuss7_9, cursorreuss8_9, cursorreuss9_9, cursorreuss10_9;

    // Charge les résultats du niveau 9, calcule la moyenne et affiche l'appréciation
    public void Statl_9(){
        // Accèdes aux resultats de la table <niv9stats>
        db_reussites0_9 = base_nv9.getReadableDatabase();
        db_reussites1_9 = base_nv9.getReadableDatabase();
        db_reussites2_9 = base_nv9.getReadableDatabase();
        db_reussites3_9 = base_nv9.getReadableDatabase();
        db_reussites4_9 = base_nv9.getReadableDatabase();
        db_reussites5_9 = base_nv9.getReadableDatabase();
        db_reussites6_9 = base_nv9.getReadableDatabase();
        db_reussites7_9 = base_nv9.getReadableDatabase();
        db_reussites8_9 = base_nv9.getReadableDatabase();
        db_reussites9_9 = base_nv9.getReadableDatabase();
        db_reussites10_9 = base_nv9.getReadableDatabase();
        //Recherche du nombre de tentatives pour chaque score
        cursorreuss0_9 = db_reussites0_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"-10"});
        // Each query counts rows whose niv1_points equals one even score from -10 to 10. A row
        // with any other value matches no query, so it is left out of both sums.
        cursorreuss1_9 = db_reussites1_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"-8"});
        cursorreuss2_9 = db_reussites2_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"-6"});
        cursorreuss3_9 = db_reussites3_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"-4"});
        cursorreuss4_9 = db_reussites4_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"-2"});
        cursorreuss5_9 = db_reussites5_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"0"});
        cursorreuss6_9 = db_reussites6_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"2"});
        cursorreuss7_9 = db_reussites7_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"4"});
        cursorreuss8_9 = db_reussites8_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"6"});
        cursorreuss9_9 = db_reussites9_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"8"});
        cursorreuss10_9 = db_reussites10_9.rawQuery("SELECT * FROM niv9stats WHERE niv1_points =?", new String[]{"10"});

        if (cursorreuss0_9 !=null) {
            nbTn_re0_9 = cursorreuss0_9.getCount(); //toutes les rechershces raté
            // Scores of zero or below add no points, but they still count as attempts in nbEval,
            // so they only lower the average.
            nbT_re0_9 = 0;
        }else{nbT_re0_9 = 0;nbTn_re0_9 = 0;}

        if (cursorreuss1_9 !=null) {
            nbTn_re1_9 = cursorreuss1_9.getCount(); //toutes les rechershces  Pas Bien
            nbT_re1_9 = 0;
        }else{nbT_re1_9 = 0;nbTn_re1_9 = 0;}

        if (cursorreuss2_9 !=null) {
            nbTn_re2_9 = cursorreuss2_9.getCount(); //toutes les rechershces Mediocre
            nbT_re2_9 = 0;
        }else {nbT_re2_9 = 0;nbTn_re2_9 = 0;}

        if (cursorreuss3_9 !=null) {
            nbTn_re3_9 = cursorreuss3_9.getCount(); //toutes les rechershces Assez Bien
            nbT_re3_9 = 0;
        }else{nbT_re3_9 = 0;nbTn_re3_9 = 0;}

        if (cursorreuss4_9 !=null) {
            nbTn_re4_9 = cursorreuss4_9.getCount(); //toutes les recherches Oui
            nbT_re4_9 = 0;
        }else{nbT_re4_9 = 0;nbTn_re4_9 = 0;}

        if (cursorreuss5_9 !=null) {
            nbTn_re5_9 = cursorreuss5_9.getCount(); //toutes les rechershces Bien
            nbT_re5_9 = 0; }else {nbT_re5_9 = 0;nbTn_re5_9 = 0;}

        if (cursorreuss6_9 !=null) {
            nbTn_re6_9 = cursorreuss6_9.getCount(); //toutes les rechershces Tres Bien
            // Positive buckets weight the row count by the score, e.g. 3 rows at 6 give 18 points.
            nbT_re6_9 = nbTn_re6_9*2; }else{nbT_re6_9 = 0;nbTn_re6_9 = 0;}

        if (cursorreuss7_9 !=null) {
            nbTn_re7_9 = cursorreuss7_9.getCount(); //toutes les rechershces Excellent
            nbT_re7_9 = nbTn_re7_9*4; }else{nbT_re7_9 = 0;nbTn_re7_9 = 0;}

        if (cursorreuss8_9 !=null) {
            nbTn_re8_9 = cursorreuss8_9.getCount(); //toutes les rechershces Brillant
            nbT_re8_9 = nbTn_re8_9*6; }else{nbT_re8_9 = 0;nbTn_re8_9 = 0;}

        if (cursorreuss9_9 !=null) {
            nbTn_re9_9 = cursorreuss9_9.getCount(); //toutes les rechershces Bon à marcher
            nbT_re9_9 = nbTn_re9_9*8; }else{nbT_re9_9 = 0;nbTn_re9_9 = 0;}

        if (cursorreuss10_9 !=null) {
            nbTn_re10_9 = cursorreuss10_9.getCount(); //toutes les rechershces à 10 points
            nbT_re10_9 = nbTn_re10_9 * 10; }else{nbT_re10_9 = 0;nbTn_re10_9 = 0;}

        nbEval_9  = nbTn_re0_9+nbTn_re1_9+nbTn_re2_9+nbTn_re3_9+nbTn_re4_9+nbTn_re5_9+nbTn_re6_9+nbTn_re7_9+nbTn_re8_9+nbTn_re9_9+nbTn_re10_9;
        nbNote_9  = nbT_re0_9+nbT_re1_9+nbT_re2_9+nbT_re3_9+nbT_re4_9+nbT_re5_9+nbT_re6_9+nbT_re7_9+nbT_re8_9+nbT_re9_9+nbT_re10_9;

        // This guard keeps an empty result from dividing by zero.
        if (nbEval_9 != 0) {
            // Points per attempt range from 0 to 10, and doubling puts the average on a 0 to 20
            // scale. Example: three rows at 10 and one at -4 give 30 / 4 = 7.5, shown as 15.0.
            moyen_9 = ((nbNote_9 / nbEval_9) * 2);
            moy_9.setText("" + moyen_9);
        }else{
            moy_9.setText("" + 0);
        }

        // Each band includes its lower bound and excludes its upper one, written as a strict range
        // plus an equality. So 15.0 lands in the 14 to 16 band.
        if ((0 < moyen_9) && (moyen_9 < 2) ||(moyen_9 == 0) ){
            apprec_9.setText(R.string.appr_null);
        }
        else
        if ((2 < moyen_9) && (moyen_9 < 4) ||(moyen_9 == 2) ){
            apprec_9.setText(R.string.appr_mauvais);
        }
        else
        if ((4 < moyen_9) && (moyen_9 < 6) ||(moyen_9 == 4) ){
            apprec_9.setText(R.string.appr_mal);
        }
        else
        if ((6 < moyen_9) && (moyen_9 < 8) ||(moyen_9 == 6) ){
            apprec_9.setText(R.string.appr_mediocre);
        }
        else
        if ((8 < moyen_9) && (moyen_9 < 10) ||(moyen_9 == 8) ){
            apprec_9.setText(R.string.appr_insuffisant);
        }
        else
        if ((10 < moyen_9) && (moyen_9 < 12) ||(moyen_9 == 10) ){
            apprec_9.setText(R.string.appr_passable);
        }
        else
        if ((12 < moyen_9) && (moyen_9 < 14) ||(moyen_9 == 12) ){
            apprec_9.setText(R.string.appr_assezbien);
        }else
        if ((14 < moyen_9) && (moyen_9 < 16) ||(moyen_9 == 14) ){
            apprec_9.setText(R.string.appr_bien);
        }else
        if ((16 < moyen_9) && (moyen_9 < 18) ||(moyen_9 == 16) ){
            apprec_9.setText(R.string.appr_tresbien);
        }else
        if (((18 < moyen_9) && (moyen_9 < 20)) ||(moyen_9 == 18) ||(moyen_9 == 20) ){
            // Only the top band also takes its upper bound, so a perfect 20 is graded here.
            apprec_9.setText(R.string.appr_excellent);
        }
        else{
            // A value outside 0 to 20 leaves the appreciation empty.
            apprec_9.setText("");
        }
    }
}
