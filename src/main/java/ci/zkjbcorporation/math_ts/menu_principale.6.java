package ci.zkjbcorporation.math_ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Main menu activity. Loads the level-4 result counts from the database,
 * works out the average score and shows the matching appraisal text.
 */
public class menu_principale extends AppCompatActivity {

    /**
     * Kept as a field between calls, so its last value survives when no rows are found.
     */
    private double moyen_4;
    //Niveau 4
    private double nbEval_4;
    private double nbT_re0_4;
    private double nbT_re1_4;
    private double nbT_re2_4;
    private double nbT_re3_4;
    private double nbT_re4_4;
    private double nbT_re5_4;
    private double nbT_re6_4;
    private double nbT_re7_4;
    private double nbT_re8_4;
    private double nbT_re9_4;
    private double nbT_re10_4;
    private double nbTn_re0_4;
    private double nbTn_re1_4;
    private double nbTn_re2_4;
    private double nbTn_re3_4;
    private double nbTn_re4_4;
    private double nbTn_re5_4;
    private double nbTn_re6_4;
    private double nbTn_re7_4;
    private double nbTn_re8_4;
    private double nbTn_re9_4;
    private double nbTn_re10_4;
    private double nbNote_4;
    SQLiteOpenHelper base_nv4;
    SQLiteDatabase db_reussites0_4;
    SQLiteDatabase db_reussites1_4;
    SQLiteDatabase db_reussites2_4;
    SQLiteDatabase db_reussites3_4;
    SQLiteDatabase db_reussites4_4;
    SQLiteDatabase db_reussites5_4;
    SQLiteDatabase db_reussites6_4;
    SQLiteDatabase db_reussites7_4;
    SQLiteDatabase db_reussites8_4;
    SQLiteDatabase db_reussites9_4;
    SQLiteDatabase db_reussites10_4;
    //Les curseurs:
    Cursor cursorreuss0_4;
    Cursor cursorreuss1_4;
    Cursor cursorreuss2_4;
    Cursor cursorreuss3_4;
    Cursor cursorreuss4_4;
    Cursor cursorreuss5_4;
    Cursor cursorreuss6_4;
    Cursor cursorreuss7_4;
    Cursor cursorreuss8_4;
    Cursor cursorreuss9_4;
    Cursor cursorreuss10_4;
    TextView moy_4;
    TextView apprec_4;

    /*START Théorie des statistiques sur les notes obtenues:*/

    //Score moyen de l'utilisateur
    //Niveau 4
    public void Statl_4() {
        //DB Connections
        db_reussites0_4 = base_nv4.getReadableDatabase();
        db_reussites1_4 = base_nv4.getReadableDatabase();
        db_reussites2_4 = base_nv4.getReadableDatabase();
        db_reussites3_4 = base_nv4.getReadableDatabase();
        db_reussites4_4 = base_nv4.getReadableDatabase();
        db_reussites5_4 = base_nv4.getReadableDatabase();
        db_reussites6_4 = base_nv4.getReadableDatabase();
        db_reussites7_4 = base_nv4.getReadableDatabase();
        db_reussites8_4 = base_nv4.getReadableDatabase();
        db_reussites9_4 = base_nv4.getReadableDatabase();
        db_reussites10_4 = base_nv4.getReadableDatabase();
        //Sélection des notes de chaque tranche de points (de -10 à 10)
        cursorreuss0_4 = db_reussites0_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"-10"});
        cursorreuss1_4 = db_reussites1_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"-8"});
        cursorreuss2_4 = db_reussites2_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"-6"});
        cursorreuss3_4 = db_reussites3_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"-4"});
        cursorreuss4_4 = db_reussites4_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"-2"});
        cursorreuss5_4 = db_reussites5_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"0"});
        cursorreuss6_4 = db_reussites6_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"2"});
        cursorreuss7_4 = db_reussites7_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"4"});
        cursorreuss8_4 = db_reussites8_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"6"});
        cursorreuss9_4 = db_reussites9_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"8"});
        cursorreuss10_4 = db_reussites10_4.rawQuery("SELECT * FROM niv4stats WHERE niv1_points =?",
                new String[]{"10"});
        //Effectif de chaque tranche et total des points de la tranche
        //(les tranches négatives ou nulles ne rapportent aucun point)
        //Niveau 4
        if (cursorreuss0_4 != null) {
            // A row counts only when niv1_points equals one of the eleven even values queried.
            // Rows in the negative and zero tranches still add to the row count, so they pull the
            // average down while adding no points.
            nbTn_re0_4 = cursorreuss0_4.getCount();
            nbT_re0_4 = 0;
        } else {
            nbTn_re0_4 = 0;
            nbT_re0_4 = 0;
        }
        if (cursorreuss1_4 != null) {
            nbTn_re1_4 = cursorreuss1_4.getCount();
            nbT_re1_4 = 0;
        } else {
            nbTn_re1_4 = 0;
            nbT_re1_4 = 0;
        }
        if (cursorreuss2_4 != null) {
            nbTn_re2_4 = cursorreuss2_4.getCount();
            nbT_re2_4 = 0;
        } else {
            nbTn_re2_4 = 0;
            nbT_re2_4 = 0;
        }
        if (cursorreuss3_4 != null) {
            nbTn_re3_4 = cursorreuss3_4.getCount();
            nbT_re3_4 = 0;
        } else {
            nbTn_re3_4 = 0;
            nbT_re3_4 = 0;
        }
        if (cursorreuss4_4 != null) {
            nbTn_re4_4 = cursorreuss4_4.getCount();
            nbT_re4_4 = 0;
        } else {
            nbTn_re4_4 = 0;
            nbT_re4_4 = 0;
        }
        if (cursorreuss5_4 != null) {
            nbTn_re5_4 = cursorreuss5_4.getCount();
            nbT_re5_4 = 0;
        } else {
            nbTn_re5_4 = 0;
            nbT_re5_4 = 0;
        }
        if (cursorreuss6_4 != null) {
            nbTn_re6_4 = cursorreuss6_4.getCount();
            // Positive tranches add their row count times their point value. For example, 3 rows
            // at 2 points add 6.
            nbT_re6_4 = nbTn_re6_4 * 2;
        } else {
            nbTn_re6_4 = 0;
            nbT_re6_4 = 0;
        }
        if (cursorreuss7_4 != null) {
            nbTn_re7_4 = cursorreuss7_4.getCount();
            nbT_re7_4 = nbTn_re7_4 * 4;
        } else {
            nbTn_re7_4 = 0;
            nbT_re7_4 = 0;
        }
        if (cursorreuss8_4 != null) {
            nbTn_re8_4 = cursorreuss8_4.getCount();
            nbT_re8_4 = nbTn_re8_4 * 6;
        } else {
            nbTn_re8_4 = 0;
            nbT_re8_4 = 0;
        }
        if (cursorreuss9_4 != null) {
            nbTn_re9_4 = cursorreuss9_4.getCount();
            nbT_re9_4 = nbTn_re9_4 * 8;
        } else {
            nbTn_re9_4 = 0;
            nbT_re9_4 = 0;
        }
        if (cursorreuss10_4 != null) {
            nbTn_re10_4 = cursorreuss10_4.getCount();
            nbT_re10_4 = nbTn_re10_4 * 10;
        } else {
            nbTn_re10_4 = 0;
            nbT_re10_4 = 0;
        }

        //L'effectif total de l'échantillon est le nombre d'évaluations
        //Niveau 4
        nbEval_4 = nbTn_re0_4 + nbTn_re1_4 + nbTn_re2_4 + nbTn_re3_4 + nbTn_re4_4 + nbTn_re5_4 + nbTn_re6_4
                + nbTn_re7_4 + nbTn_re8_4 + nbTn_re9_4 + nbTn_re10_4;
        //La note totale de l'échantillon vaut la somme des points de toutes les tranches
        nbNote_4 = nbT_re0_4 + nbT_re1_4 + nbT_re2_4 + nbT_re3_4 + nbT_re4_4 + nbT_re5_4 + nbT_re6_4 + nbT_re7_4
                + nbT_re8_4 + nbT_re9_4 + nbT_re10_4;
        //La note moyenne vaut le quotient entre la note totale et l'effectif, multiplié par 2 (note sur 20)
        if (nbEval_4 != 0) {
            // Each row is worth at most 10 points, so doubling the per-row average gives a mark
            // out of 20. For example, three rows at 10 and one at -4 give 30 / 4 = 7.5, shown as
            // 15.0.
            moyen_4 = ((nbNote_4/nbEval_4)*2);
            //Signifier le score moyen
            moy_4.setText("" + moyen_4);
        } else {
            // moyen_4 is not assigned on this path, so the appraisal below uses whatever the field
            // already holds, which is 0 before any computed average.
            moy_4.setText("0");
        }

        //Niveau 4
        /*Choix de l'appréciation selon la moyenne*/
        if ((0 < moyen_4) && (moyen_4 < 2) || (moyen_4 == 0)) {
            // Each branch covers the band from 2k up to but not including 2k+2. The equality test
            // catches the lower bound, and the upper bound falls to the next band.
            apprec_4.setText(R.string.appr_null);
        } else if ((2 < moyen_4) && (moyen_4 < 4) || (moyen_4 == 2)) {
            apprec_4.setText(R.string.appr_mauvais);
        } else if ((4 < moyen_4) && (moyen_4 < 6) || (moyen_4 == 4)) {
            apprec_4.setText(R.string.appr_mal);
        } else if ((6 < moyen_4) && (moyen_4 < 8) || (moyen_4 == 6)) {
            apprec_4.setText(R.string.appr_mediocre);
        } else if ((8 < moyen_4) && (moyen_4 < 10) || (moyen_4 == 8)) {
            apprec_4.setText(R.string.appr_insuffisant);
        } else if ((10 < moyen_4) && (moyen_4 < 12) || (moyen_4 == 10)) {
            apprec_4.setText(R.string.appr_passable);
        } else if ((12 < moyen_4) && (moyen_4 < 14) || (moyen_4 == 12)) {
            apprec_4.setText(R.string.appr_assezbien);
        } else if ((14 < moyen_4) && (moyen_4 < 16) || (moyen_4 == 14)) {
            apprec_4.setText(R.string.appr_bien);
        } else if ((16 < moyen_4) && (moyen_4 < 18) || (moyen_4 == 16)) {
            apprec_4.setText(R.string.appr_tresbien);
        } else if ((18 < moyen_4) && (moyen_4 < 20) || (moyen_4 == 18) || (moyen_4 == 20)) {
            // 20 is included here so that a perfect average, with every row at 10 points, gets
            // this appraisal rather than the empty text.
            apprec_4.setText(R.string.appr_excellent);
        } else {
            apprec_4.setText("");
        }
    }

}
