package ci.zkjbcorporation.math_ts;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class menu_principale extends AppCompatActivity
{
    SQLiteOpenHelper base_nv7;

    SQLiteDatabase db_reussites0_7,db_reussites1_7,db_reussites2_7,db_reussites3_7,db_reussites4_7,db_reussites5_7;
    SQLiteDatabase db_reussites6_7,db_reussites7_7,db_reussites8_7,db_reussites9_7,db_reussites10_7;

    Cursor cursorreuss0_7, cursorreuss1_7, cursorreuss2_7, cursorreuss3_7, cursorreuss4_7, cursorreuss5_7;
    Cursor cursorreuss6_7, cursorreuss7_7, cursorreuss8_7, cursorreuss9_7, cursorreuss10_7;

    TextView apprec_7,moy_7;

    private double nbNote_7,nbEval_7;
    private double nbT_re0_7,nbTn_re0_7;
    private double nbT_re1_7,nbTn_re1_7;
    private double nbT_re2_7,nbTn_re2_7;
    private double nbT_re3_7,nbTn_re3_7;
    private double nbT_re4_7,nbTn_re4_7;
    private double nbT_re5_7,nbTn_re5_7;
    private double nbT_re6_7,nbTn_re6_7;
    private double nbT_re7_7,nbTn_re7_7;
    private double nbT_re8_7,nbTn_re8_7;
    private double nbT_re9_7,nbTn_re9_7;
    private double nbT_re10_7,nbTn_re10_7;
    private double moyen_7;

//niveau 7
    public void Statl_7()
    {
        // Counts level 7 results by score from niv7stats, then shows the mean on a 0 to 20 scale
        // and a matching appreciation.
        db_reussites0_7 = base_nv7.getReadableDatabase();
        db_reussites1_7 = base_nv7.getReadableDatabase();
        db_reussites2_7 = base_nv7.getReadableDatabase();
        db_reussites3_7 = base_nv7.getReadableDatabase();
        db_reussites4_7 = base_nv7.getReadableDatabase();
        db_reussites5_7 = base_nv7.getReadableDatabase();
        db_reussites6_7 = base_nv7.getReadableDatabase();
        db_reussites7_7 = base_nv7.getReadableDatabase();
        db_reussites8_7 = base_nv7.getReadableDatabase();
        db_reussites9_7 = base_nv7.getReadableDatabase();
        db_reussites10_7 = base_nv7.getReadableDatabase();

        // Each query selects the rows whose niv1_points equals one value from -10 to 10 in steps
        // of 2. Rows holding any other value fall into no count.
        cursorreuss0_7 = db_reussites0_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"-10"});
        cursorreuss1_7 = db_reussites1_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"-8"});
        cursorreuss2_7 = db_reussites2_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"-6"});
        cursorreuss3_7 = db_reussites3_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"-4"});
        cursorreuss4_7 = db_reussites4_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"-2"});
        cursorreuss5_7 = db_reussites5_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"0"});
        cursorreuss6_7 = db_reussites6_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"2"});
        cursorreuss7_7 = db_reussites7_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"4"});
        cursorreuss8_7 = db_reussites8_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"6"});
        cursorreuss9_7 = db_reussites9_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"8"});
        cursorreuss10_7 = db_reussites10_7.rawQuery("SELECT * FROM niv7stats WHERE niv1_points =?", new String[]{"10"});

        // Scores of 0 or below add nothing to the points total but still count as evaluations, so
        // they pull the mean down.
        if(cursorreuss0_7 !=null)
        {
            nbTn_re0_7 = cursorreuss0_7.getCount();
            nbT_re0_7 = 0 * nbTn_re0_7;
        }else
        {
            nbTn_re0_7 = 0;
            nbT_re0_7  = 0;
        }
        if(cursorreuss1_7 !=null)
        {
            nbTn_re1_7 = cursorreuss1_7.getCount();
            nbT_re1_7 = 0 * nbTn_re1_7;
        }else
        {
            nbTn_re1_7 = 0;
            nbT_re1_7  = 0;
        }
        if(cursorreuss2_7 !=null)
        {
            nbTn_re2_7 = cursorreuss2_7.getCount();
            nbT_re2_7 = 0 * nbTn_re2_7;
        }else
        {
            nbTn_re2_7 = 0;
            nbT_re2_7  = 0;
        }
        if(cursorreuss3_7 !=null)
        {
            nbTn_re3_7 = cursorreuss3_7.getCount();
            nbT_re3_7 = 0 * nbTn_re3_7;
        }else
        {
            nbTn_re3_7 = 0;
            nbT_re3_7  = 0;
        }
        if(cursorreuss4_7 !=null)
        {
            nbTn_re4_7 = cursorreuss4_7.getCount();
            nbT_re4_7 = 0 * nbTn_re4_7;
        }else
        {
            nbTn_re4_7 = 0;
            nbT_re4_7  = 0;
        }
        if(cursorreuss5_7 !=null)
        {
            nbTn_re5_7 = cursorreuss5_7.getCount();
            nbT_re5_7 = 0 * nbTn_re5_7;
        }else
        {
            nbTn_re5_7 = 0;
            nbT_re5_7  = 0;
        }
        if(cursorreuss6_7 !=null)
        {
            nbTn_re6_7 = cursorreuss6_7.getCount();
            // A positive score is weighted by its own value, so each row adds that many points.
            nbT_re6_7 = 2 * nbTn_re6_7;
        }else
        {
            nbTn_re6_7 = 0;
            nbT_re6_7  = 0;
        }
        if(cursorreuss7_7 !=null)
        {
            nbTn_re7_7 = cursorreuss7_7.getCount();
            nbT_re7_7 = 4 * nbTn_re7_7;
        }else
        {
            nbTn_re7_7 = 0;
            nbT_re7_7  = 0;
        }
        if(cursorreuss8_7 !=null)
        {
            nbTn_re8_7 = cursorreuss8_7.getCount();
            nbT_re8_7 = 6 * nbTn_re8_7;
        }else
        {
            nbTn_re8_7 = 0;
            nbT_re8_7  = 0;
        }
        if(cursorreuss9_7 !=null)
        {
            nbTn_re9_7 = cursorreuss9_7.getCount();
            nbT_re9_7 = 8 * nbTn_re9_7;
        }else
        {
            nbTn_re9_7 = 0;
            nbT_re9_7  = 0;
        }
        if(cursorreuss10_7 !=null)
        {
            nbTn_re10_7 = cursorreuss10_7.getCount();
            nbT_re10_7 = 10 * nbTn_re10_7;
        }else
        {
            nbTn_re10_7 = 0;
            nbT_re10_7  = 0;
        }

        // The total of all matched rows is the divisor for the mean.
        nbEval_7 = nbTn_re0_7 + nbTn_re1_7 + nbTn_re2_7 + nbTn_re3_7 + nbTn_re4_7 + nbTn_re5_7;
        nbEval_7 += nbTn_re6_7 + nbTn_re7_7 + nbTn_re8_7 + nbTn_re9_7 + nbTn_re10_7;

        nbNote_7 = nbT_re0_7 + nbT_re1_7 + nbT_re2_7 + nbT_re3_7 + nbT_re4_7 + nbT_re5_7;
        nbNote_7 += nbT_re6_7 + nbT_re7_7 + nbT_re8_7 + nbT_re9_7 + nbT_re10_7;

        if(nbEval_7!=0)
        {
            // The mean per evaluation lies between 0 and 10, and doubling maps it onto 0 to 20.
            // For example, one row at 10 and one at -4 give 10 / 2 = 5, shown as 10.0.
            moyen_7 = nbNote_7/nbEval_7;
            moyen_7 = (moyen_7*2);
            moy_7.setText(moyen_7+"");
        }else
        {
            // With no rows, moyen_7 keeps whatever value it already held, which is 0 on the first
            // call. The appreciation below is still chosen from that value.
            moy_7.setText( "0");
        }

        // Each band is two points wide and includes its lower bound only, so 2 falls under
        // appr_mauvais, not appr_null. The last band also includes 20.
        if((0<moyen_7&&moyen_7<2) || moyen_7 == 0)
        {
            apprec_7.setText(R.string.appr_null);
        }
        else if ((2<moyen_7&&moyen_7<4) || moyen_7 == 2)
        {
            apprec_7.setText(R.string.appr_mauvais);
        }
        else if ((4<moyen_7&&moyen_7<6) || moyen_7 == 4)
        {
            apprec_7.setText(R.string.appr_mal);
        }
        else if ((6<moyen_7&&moyen_7<8) || moyen_7 == 6)
        {
            apprec_7.setText(R.string.appr_mediocre);
        }
        else if ((8<moyen_7&&moyen_7<10) || moyen_7 == 8)
        {
            apprec_7.setText(R.string.appr_insuffisant);
        }
        else if ((10<moyen_7&&moyen_7<12) || moyen_7 == 10)
        {
            apprec_7.setText(R.string.appr_passable);
        }
        else if ((12<moyen_7&&moyen_7<14) || moyen_7 == 12)
        {
            apprec_7.setText(R.string.appr_assezbien);
        }
        else if ((14<moyen_7&&moyen_7<16) || moyen_7 == 14)
        {
            apprec_7.setText(R.string.appr_bien);
        }
        else if ((16<moyen_7&&moyen_7<18) || moyen_7 == 16)
        {
            apprec_7.setText(R.string.appr_tresbien);
        }
        else if ((18<moyen_7&&moyen_7<20) || moyen_7 == 18 || moyen_7 == 20)
        {
            apprec_7.setText(R.string.appr_excellent);
        }else
        {
            // This is reached only for a value outside 0 to 20.
            apprec_7.setText("");
        }

    }

}
