package ci.zkjbcorporation.math_ts;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class menu_principale extends AppCompatActivity {

    TextView moy_5, apprec_5;
    private double nbEval_5, nbNote_5, moyen_5;
    private double nbTn_re0_5, nbTn_re1_5, nbTn_re2_5, nbTn_re3_5, nbTn_re4_5,
            nbTn_re5_5, nbTn_re6_5, nbTn_re7_5, nbTn_re8_5, nbTn_re9_5, nbTn_re10_5;
    private double nbT_re0_5, nbT_re1_5, nbT_re2_5, nbT_re3_5, nbT_re4_5,
            nbT_re5_5, nbT_re6_5, nbT_re7_5, nbT_re8_5, nbT_re9_5, nbT_re10_5;
    SQLiteOpenHelper base_nv5;
    SQLiteDatabase db_reussites0_5, db_reussites1_5, db_reussites2_5, db_reussites3_5, db_reussites4_5, db_reussites5_5,
            db_reussites6_5, db_reussites7_5, db_reussites8_5, db_reussites9_5, db_reussites10_5;
    Cursor cursorreuss0_5, cursorreuss1_5, cursorreuss2_5, cursorreuss3_5, cursorreuss4_5, cursorreuss5_5,
            cursorreuss6_5, cursorreuss7_5, cursorreuss8_5, cursorreuss9_5, cursorreuss10_5;

    /**
     * Fills moy_5 and apprec_5 from the niv5stats table. base_nv5, moy_5 and apprec_5 must be set
     * before the call. The eleven cursors stay open in their fields afterwards.
     */
    public void Statl_5() {
        db_reussites0_5 = base_nv5.getReadableDatabase();
        db_reussites1_5 = base_nv5.getReadableDatabase();
        db_reussites2_5 = base_nv5.getReadableDatabase();
        db_reussites3_5 = base_nv5.getReadableDatabase();
        db_reussites4_5 = base_nv5.getReadableDatabase();
        db_reussites5_5 = base_nv5.getReadableDatabase();
        db_reussites6_5 = base_nv5.getReadableDatabase();
        db_reussites7_5 = base_nv5.getReadableDatabase();
        db_reussites8_5 = base_nv5.getReadableDatabase();
        db_reussites9_5 = base_nv5.getReadableDatabase();
        db_reussites10_5 = base_nv5.getReadableDatabase();

        // Each query matches one exact niv1_points value, from -10 to 10 in steps of 2. Rows
        // holding any other value are counted neither as results nor as points.
        cursorreuss0_5 = db_reussites0_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"-10"});
        cursorreuss1_5 = db_reussites1_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"-8"});
        cursorreuss2_5 = db_reussites2_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"-6"});
        cursorreuss3_5 = db_reussites3_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"-4"});
        cursorreuss4_5 = db_reussites4_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"-2"});
        cursorreuss5_5 = db_reussites5_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"0"});
        cursorreuss6_5 = db_reussites6_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"2"});
        cursorreuss7_5 = db_reussites7_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"4"});
        cursorreuss8_5 = db_reussites8_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"6"});
        cursorreuss9_5 = db_reussites9_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"8"});
        cursorreuss10_5 = db_reussites10_5.rawQuery("SELECT * FROM niv5stats WHERE niv1_points =?",
                new String[]{"10"});

        // Negative and zero scores count as 0 points in the total
        if (cursorreuss0_5 != null) {
            // getCount gives the number of rows at this score, which is 0 when nothing matches.
            nbTn_re0_5 = cursorreuss0_5.getCount();
            nbT_re0_5 = 0 * nbTn_re0_5;
        }
        else {
            nbTn_re0_5 = 0;
            nbT_re0_5 = 0;
        }
        if (cursorreuss1_5 != null) {
            nbTn_re1_5 = cursorreuss1_5.getCount();
            nbT_re1_5 = 0 * nbTn_re1_5;
        }
        else {
            nbTn_re1_5 = 0;
            nbT_re1_5 = 0;
        }
        if (cursorreuss2_5 != null) {
            nbTn_re2_5 = cursorreuss2_5.getCount();
            nbT_re2_5 = 0 * nbTn_re2_5;
        }
        else {
            nbTn_re2_5 = 0;
            nbT_re2_5 = 0;
        }
        if (cursorreuss3_5 != null) {
            nbTn_re3_5 = cursorreuss3_5.getCount();
            nbT_re3_5 = 0 * nbTn_re3_5;
        }
        else {
            nbTn_re3_5 = 0;
            nbT_re3_5 = 0;
        }
        if (cursorreuss4_5 != null) {
            nbTn_re4_5 = cursorreuss4_5.getCount();
            nbT_re4_5 = 0 * nbTn_re4_5;
        }
        else {
            nbTn_re4_5 = 0;
            nbT_re4_5 = 0;
        }
        if (cursorreuss5_5 != null) {
            nbTn_re5_5 = cursorreuss5_5.getCount();
            nbT_re5_5 = 0 * nbTn_re5_5;
        }
        else {
            nbTn_re5_5 = 0;
            nbT_re5_5 = 0;
        }
        if (cursorreuss6_5 != null) {
            nbTn_re6_5 = cursorreuss6_5.getCount();
            // From here on the weight equals the score, so a row at 8 adds 8 points.
            nbT_re6_5 = 2 * nbTn_re6_5;
        }
        else {
            nbTn_re6_5 = 0;
            nbT_re6_5 = 0;
        }
        if (cursorreuss7_5 != null) {
            nbTn_re7_5 = cursorreuss7_5.getCount();
            nbT_re7_5 = 4 * nbTn_re7_5;
        }
        else {
            nbTn_re7_5 = 0;
            nbT_re7_5 = 0;
        }
        if (cursorreuss8_5 != null) {
            nbTn_re8_5 = cursorreuss8_5.getCount();
            nbT_re8_5 = 6 * nbTn_re8_5;
        }
        else {
            nbTn_re8_5 = 0;
            nbT_re8_5 = 0;
        }
        if (cursorreuss9_5 != null) {
            nbTn_re9_5 = cursorreuss9_5.getCount();
            nbT_re9_5 = 8 * nbTn_re9_5;
        }
        else {
            nbTn_re9_5 = 0;
            nbT_re9_5 = 0;
        }
        if (cursorreuss10_5 != null) {
            nbTn_re10_5 = cursorreuss10_5.getCount();
            nbT_re10_5 = 10 * nbTn_re10_5;
        }
        else {
            nbTn_re10_5 = 0;
            nbT_re10_5 = 0;
        }

        // Negative and zero scores count as results here, so they pull the average down even
        // though they add no points.
        nbEval_5 = nbTn_re0_5 + nbTn_re1_5 + nbTn_re2_5 + nbTn_re3_5 + nbTn_re4_5 + nbTn_re5_5 + nbTn_re6_5 + nbTn_re7_5 + nbTn_re8_5 + nbTn_re9_5 + nbTn_re10_5;
        nbNote_5 = nbT_re0_5 + nbT_re1_5 + nbT_re2_5 + nbT_re3_5 + nbT_re4_5 + nbT_re5_5 + nbT_re6_5 + nbT_re7_5 + nbT_re8_5 + nbT_re9_5 + nbT_re10_5;

        // Average scaled to a mark out of 20
        if (nbEval_5 != 0) {
            // Rows scoring 2 to 10 add their score and the rest add nothing, but every row counts
            // as one result. Example: scores 10, 6 and -4 give 16 / 3 * 2 ≈ 10.67.
            moyen_5 = (nbNote_5 / nbEval_5) * 2;
            // Concatenation prints the full double, for example 10.666666666666666, with no
            // rounding.
            moy_5.setText("" + moyen_5);
        } else
            moy_5.setText("0");

        // Each band takes its lower bound and stops before the upper, so exactly 12 is in the
        // fourth-best band. Only 20 itself is added to the top band. Since no row weighs more than
        // 10, the mark never goes above 20.
        if ((0 < moyen_5) && (moyen_5 < 2) || (moyen_5 == 0))
            apprec_5.setText(R.string.appr_null);
        else if ((2 < moyen_5) && (moyen_5 < 4) || (moyen_5 == 2))
            apprec_5.setText(R.string.appr_mauvais);
        else if ((4 < moyen_5) && (moyen_5 < 6) || (moyen_5 == 4))
            apprec_5.setText(R.string.appr_mal);
        else if ((6 < moyen_5) && (moyen_5 < 8) || (moyen_5 == 6))
            apprec_5.setText(R.string.appr_mediocre);
        else if ((8 < moyen_5) && (moyen_5 < 10) || (moyen_5 == 8))
            apprec_5.setText(R.string.appr_insuffisant);
        else if ((10 < moyen_5) && (moyen_5 < 12) || (moyen_5 == 10))
            apprec_5.setText(R.string.appr_passable);
        else if ((12 < moyen_5) && (moyen_5 < 14) || (moyen_5 == 12))
            apprec_5.setText(R.string.appr_assezbien);
        else if ((14 < moyen_5) && (moyen_5 < 16) || (moyen_5 == 14))
            apprec_5.setText(R.string.appr_bien);
        else if ((16 < moyen_5) && (moyen_5 < 18) || (moyen_5 == 16))
            apprec_5.setText(R.string.appr_tresbien);
        else if ((18 < moyen_5) && (moyen_5 < 20) || (moyen_5 == 18) || (moyen_5 == 20))
            apprec_5.setText(R.string.appr_excellent);
        else
            apprec_5.setText("");
    }

}
