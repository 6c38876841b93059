package ci.zkjbcorporation.math_ts;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Activity that shows, for levels 5 to 8, star totals and medal counts read from the niv5stats to
 * niv8stats tables. Each base_nvN helper must be set before its counters run.
 */
public class menu_principale extends AppCompatActivity {
    //niveau 5
    TextView nb_et_l5;
    TextView niveau_l5;
    //niveau 6
    TextView nb_et_l6;
    TextView nb_or_l6;
    TextView nb_arg_l6;
    TextView nb_bz_l6;
    TextView niveau_l6;
    //niveau 7
    TextView nb_et_l7;
    TextView nb_or_l7;
    TextView nb_arg_l7;
    TextView nb_bz_l7;
    TextView niveau_l7;
    //niveau 8
    TextView nb_or_l8;
    TextView nb_arg_l8;
    TextView nb_bz_l8;
    private int nbT_etoile_5;
    private int nbT_etoile_6;
    private int nbT_etoile_7;
    private int nbT_etoile2_5;
    private int nbT_etoile2_6;
    private int nbT_etoile2_7;
    private int nbT_etoile3_5;
    private int nbT_etoile3_6;
    private int nbT_etoile3_7;
    private int nbT_etoile4_5;
    private int nbT_etoile4_6;
    private int nbT_etoile4_7;
    private int nbT_etoile5_5;
    private int nbT_etoile5_6;
    private int nbT_etoile5_7;
    private int nbT_or_6;
    private int nbT_arg_6;
    private int nbT_bz_6;
    private int nbT_or_7;
    private int nbT_arg_7;
    private int nbT_bz_7;
    private int nbT_or_8;
    private int nbT_arg_8;
    private int nbT_bz_8;
    private int sumEtoiles_5;
    private int sumEtoiles_6;
    private int sumEtoiles_7;
    /**
     * Helper for niv5stats. compteur_etoile_5 reads it.
     */
    SQLiteOpenHelper base_nv5;
    Cursor cursornb_etoile;
    Cursor cursornb_etoile2;
    Cursor cursornb_etoile3;
    Cursor cursornb_etoile4;
    Cursor cursornb_etoile5;
    SQLiteDatabase db_etoile;
    SQLiteDatabase db_etoile2;
    SQLiteDatabase db_etoile3;
    SQLiteDatabase db_etoile4;
    SQLiteDatabase db_etoile5;
    SQLiteOpenHelper base_nv6;
    Cursor cursornb_or_6;
    Cursor cursornb_arg_6;
    Cursor cursornb_bz_6;
    SQLiteDatabase db_or_6;
    SQLiteDatabase db_arg_6;
    SQLiteDatabase db_bz_6;
    SQLiteOpenHelper base_nv7;
    Cursor cursornb_or_7;
    Cursor cursornb_arg_7;
    Cursor cursornb_bz_7;
    SQLiteDatabase db_or_7;
    SQLiteDatabase db_arg_7;
    SQLiteDatabase db_bz_7;
    SQLiteOpenHelper base_nv8;
    Cursor cursornb_or_8;
    Cursor cursornb_arg_8;
    Cursor cursornb_bz_8;
    SQLiteDatabase db_or_8;
    SQLiteDatabase db_arg_8;
    SQLiteDatabase db_bz_8;

    /**
     * Computes a weighted star total for level 5, shows it, and picks a rank label and background
     * from it.
     */
    public void compteur_etoile_5(){
        // All five handles come from the same helper, so the five queries all read the same
        // niv5stats table.
        db_etoile = base_nv5.getReadableDatabase();
        db_etoile2 = base_nv5.getReadableDatabase();
        db_etoile3 = base_nv5.getReadableDatabase();
        db_etoile4 = base_nv5.getReadableDatabase();
        db_etoile5 = base_nv5.getReadableDatabase();
        // These cursor and db fields are shared with compteur_etoile_6 and compteur_etoile_7, so
        // each call replaces the references left by the previous one.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"5"});
        // A row counts as many points as its star value. For example, 3 rows at 1 star and 2 rows
        // at 5 stars give 3 + 10 = 13. A null cursor adds 0.
        if (cursornb_etoile != null){nbT_etoile_5 = 1 * cursornb_etoile.getCount();}else nbT_etoile_5 = 0;
        if (cursornb_etoile2 != null){nbT_etoile2_5 = 2 * cursornb_etoile2.getCount();}else nbT_etoile2_5 = 0;
        if (cursornb_etoile3 != null){nbT_etoile3_5 = 3 * cursornb_etoile3.getCount();}else nbT_etoile3_5 = 0;
        if (cursornb_etoile4 != null){nbT_etoile4_5 = 4 * cursornb_etoile4.getCount();}else nbT_etoile4_5 = 0;
        if (cursornb_etoile5 != null){nbT_etoile5_5 = 5 * cursornb_etoile5.getCount();}else nbT_etoile5_5 = 0;
        // The total is never negative, because it is a sum of row counts times positive weights.
        sumEtoiles_5 = nbT_etoile_5+ nbT_etoile2_5+ nbT_etoile3_5+ nbT_etoile4_5+ nbT_etoile5_5;
        // Concatenating with "" passes a String. TextView.setText(int) would treat the number as a
        // string resource id.
        nb_et_l5.setText(""+sumEtoiles_5);
        // && binds tighter than ||, so this reads as 0..19 inclusive. The ranges are 0-19
        // beginner, 20-39, 40-59, 60-99, 100-149 and 150-99999. Each branch sets the text and the
        // background together.
        if(-1 < sumEtoiles_5 && sumEtoiles_5 < 19 || sumEtoiles_5 == 19){
            niveau_l5.setText(R.string.text_niveau_debutant);
            niveau_l5.setBackgroundResource(R.drawable.bg_catg_debutant);}
        else if(19 < sumEtoiles_5 && sumEtoiles_5 < 39 || sumEtoiles_5 == 39){
            niveau_l5.setText(R.string.text_niveau_maitre);
            niveau_l5.setBackgroundResource(R.drawable.bg_catg_maitre);}
        else if(39 < sumEtoiles_5 && sumEtoiles_5 < 59 || sumEtoiles_5 == 59){
            niveau_l5.setText(R.string.text_niveau_grandmaitre);
            niveau_l5.setBackgroundResource(R.drawable.bg_catg_grandmaitre);}
        else if(59 < sumEtoiles_5 && sumEtoiles_5 < 99 || sumEtoiles_5 == 99){
            niveau_l5.setText(R.string.text_niveau_champion);
            niveau_l5.setBackgroundResource(R.drawable.bg_catg_champion);}
        else if(99 < sumEtoiles_5 && sumEtoiles_5 < 149 || sumEtoiles_5 == 149){
            niveau_l5.setText(R.string.text_niveau_expert);
            niveau_l5.setBackgroundResource(R.drawable.bg_catg_expert);}
        else if(149 < sumEtoiles_5 && sumEtoiles_5 < 100000){
            niveau_l5.setText(R.string.text_niveau_xmen);
            niveau_l5.setBackgroundResource(R.drawable.bg_catg_xmen);}
    }

    /**
     * Counts niv6stats rows whose niv1md_or column equals the literal "or". db_or_6 is not opened
     * here, so it must already hold an open database before this runs.
     */
    public void compteur_or_6(){
        cursornb_or_6 = db_or_6.rawQuery("SELECT * FROM niv6stats WHERE niv1md_or =?", new String[] {"or"});
        // On a null cursor the label shows "0", but nbT_or_6 keeps its previous value.
        if (cursornb_or_6 != null) {
            nbT_or_6 = cursornb_or_6.getCount();
            nb_or_l6.setText(""+nbT_or_6);}
        else
            nb_or_l6.setText("0");
    }
    /**
     * Same as compteur_or_6 for column niv1md_arg and value "arg", except that the database is
     * opened here from base_nv6.
     */
    public void compteur_arg_6(){
        db_arg_6 = base_nv6.getReadableDatabase();
        cursornb_arg_6 = db_arg_6.rawQuery("SELECT * FROM niv6stats WHERE niv1md_arg =?", new String[] {"arg"});
        if (cursornb_arg_6 != null){
            nbT_arg_6 = cursornb_arg_6.getCount();
            nb_arg_l6.setText(""+nbT_arg_6);}
        else
            nb_arg_l6.setText("0");
    }
    /**
     * Same pattern for column niv1md_bz and value "bz".
     */
    public void compteur_bz_6(){
        db_bz_6 = base_nv6.getReadableDatabase();
        cursornb_bz_6 = db_bz_6.rawQuery("SELECT * FROM niv6stats WHERE niv1md_bz =?", new String[] {"bz"});
        if (cursornb_bz_6 != null){
            nbT_bz_6 = cursornb_bz_6.getCount();
            nb_bz_l6.setText(""+nbT_bz_6);}
        else
            nb_bz_l6.setText("0");
    }

    /**
     * Same weighting and rank ranges as compteur_etoile_5, applied to niv6stats through base_nv6.
     * It reuses the shared cursor and db fields.
     */
    public void compteur_etoile_6(){
        db_etoile = base_nv6.getReadableDatabase();
        db_etoile2 = base_nv6.getReadableDatabase();
        db_etoile3 = base_nv6.getReadableDatabase();
        db_etoile4 = base_nv6.getReadableDatabase();
        db_etoile5 = base_nv6.getReadableDatabase();
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"5"});
        // Weight by star value. For example, 4 rows at 3 stars give 12. A null cursor counts as 0.
        if (cursornb_etoile != null){nbT_etoile_6 = 1 * cursornb_etoile.getCount();}else nbT_etoile_6 = 0;
        if (cursornb_etoile2 != null){nbT_etoile2_6 = 2 * cursornb_etoile2.getCount();}else nbT_etoile2_6 = 0;
        if (cursornb_etoile3 != null){nbT_etoile3_6 = 3 * cursornb_etoile3.getCount();}else nbT_etoile3_6 = 0;
        if (cursornb_etoile4 != null){nbT_etoile4_6 = 4 * cursornb_etoile4.getCount();}else nbT_etoile4_6 = 0;
        if (cursornb_etoile5 != null){nbT_etoile5_6 = 5 * cursornb_etoile5.getCount();}else nbT_etoile5_6 = 0;
        sumEtoiles_6 = nbT_etoile_6+ nbT_etoile2_6+ nbT_etoile3_6+ nbT_etoile4_6+ nbT_etoile5_6;
        nb_et_l6.setText(""+sumEtoiles_6);
        // The ranges are inclusive, as in compteur_etoile_5: 0-19, 20-39, 40-59, 60-99, 100-149,
        // 150-99999. Anything above leaves the label unchanged.
        if(-1 < sumEtoiles_6 && sumEtoiles_6 < 19 || sumEtoiles_6 == 19){
            niveau_l6.setText(R.string.text_niveau_debutant);
            niveau_l6.setBackgroundResource(R.drawable.bg_catg_debutant);}
        else if(19 < sumEtoiles_6 && sumEtoiles_6 < 39 || sumEtoiles_6 == 39){
            niveau_l6.setText(R.string.text_niveau_maitre);
            niveau_l6.setBackgroundResource(R.drawable.bg_catg_maitre);}
        else if(39 < sumEtoiles_6 && sumEtoiles_6 < 59 || sumEtoiles_6 == 59){
            niveau_l6.setText(R.string.text_niveau_grandmaitre);
            niveau_l6.setBackgroundResource(R.drawable.bg_catg_grandmaitre);}
        else if(59 < sumEtoiles_6 && sumEtoiles_6 < 99 || sumEtoiles_6 == 99){
            niveau_l6.setText(R.string.text_niveau_champion);
            niveau_l6.setBackgroundResource(R.drawable.bg_catg_champion);}
        else if(99 < sumEtoiles_6 && sumEtoiles_6 < 149 || sumEtoiles_6 == 149){
            niveau_l6.setText(R.string.text_niveau_expert);
            niveau_l6.setBackgroundResource(R.drawable.bg_catg_expert);}
        else if(149 < sumEtoiles_6 && sumEtoiles_6 < 100000){
            niveau_l6.setText(R.string.text_niveau_xmen);
            niveau_l6.setBackgroundResource(R.drawable.bg_catg_xmen);}
    }

    /**
     * db_or_7 is used without being opened here, so it must already be set.
     */
    public void compteur_or_7(){
        cursornb_or_7 = db_or_7.rawQuery("SELECT * FROM niv7stats WHERE niv1md_or =?", new String[] {"or"});
        // A null cursor shows "0" and leaves nbT_or_7 unchanged.
        if (cursornb_or_7 != null) {
            nbT_or_7 = cursornb_or_7.getCount();
            nb_or_l7.setText(""+nbT_or_7);}
        else
            nb_or_l7.setText("0");
    }
    /**
     * Opens its own database from base_nv7 and counts rows whose niv1md_arg column equals "arg".
     */
    public void compteur_arg_7(){
        db_arg_7 = base_nv7.getReadableDatabase();
        cursornb_arg_7 = db_arg_7.rawQuery("SELECT * FROM niv7stats WHERE niv1md_arg =?", new String[] {"arg"});
        if (cursornb_arg_7 != null){
            nbT_arg_7 = cursornb_arg_7.getCount();
            nb_arg_l7.setText(""+nbT_arg_7);}
        else
            nb_arg_l7.setText("0");
    }
    /**
     * Opens its own database from base_nv7 and counts rows whose niv1md_bz column equals "bz".
     */
    public void compteur_bz_7(){
        db_bz_7 = base_nv7.getReadableDatabase();
        cursornb_bz_7 = db_bz_7.rawQuery("SELECT * FROM niv7stats WHERE niv1md_bz =?", new String[] {"bz"});
        if (cursornb_bz_7 != null){
            nbT_bz_7 = cursornb_bz_7.getCount();
            nb_bz_l7.setText(""+nbT_bz_7);}
        else
            nb_bz_l7.setText("0");
    }

    /**
     * Star total and rank for level 7 from niv7stats. It overwrites the shared cursor and db
     * fields used by levels 5 and 6.
     */
    public void compteur_etoile_7(){
        db_etoile = base_nv7.getReadableDatabase();
        db_etoile2 = base_nv7.getReadableDatabase();
        db_etoile3 = base_nv7.getReadableDatabase();
        db_etoile4 = base_nv7.getReadableDatabase();
        db_etoile5 = base_nv7.getReadableDatabase();
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv7stats WHERE niv1_etoile =?", new String[]{"5"});
        if (cursornb_etoile != null){nbT_etoile_7 = 1 * cursornb_etoile.getCount();}else nbT_etoile_7 = 0;
        if (cursornb_etoile2 != null){nbT_etoile2_7 = 2 * cursornb_etoile2.getCount();}else nbT_etoile2_7 = 0;
        if (cursornb_etoile3 != null){nbT_etoile3_7 = 3 * cursornb_etoile3.getCount();}else nbT_etoile3_7 = 0;
        if (cursornb_etoile4 != null){nbT_etoile4_7 = 4 * cursornb_etoile4.getCount();}else nbT_etoile4_7 = 0;
        if (cursornb_etoile5 != null){nbT_etoile5_7 = 5 * cursornb_etoile5.getCount();}else nbT_etoile5_7 = 0;
        sumEtoiles_7 = nbT_etoile_7+ nbT_etoile2_7+ nbT_etoile3_7+ nbT_etoile4_7+ nbT_etoile5_7;
        nb_et_l7.setText(""+sumEtoiles_7);
        // The same inclusive ranges as the other levels. A total of 100000 or more matches no
        // branch.
        if(-1 < sumEtoiles_7 && sumEtoiles_7 < 19 || sumEtoiles_7 == 19){
            niveau_l7.setText(R.string.text_niveau_debutant);
            niveau_l7.setBackgroundResource(R.drawable.bg_catg_debutant);}
        else if(19 < sumEtoiles_7 && sumEtoiles_7 < 39 || sumEtoiles_7 == 39){
            niveau_l7.setText(R.string.text_niveau_maitre);
            niveau_l7.setBackgroundResource(R.drawable.bg_catg_maitre);}
        else if(39 < sumEtoiles_7 && sumEtoiles_7 < 59 || sumEtoiles_7 == 59){
            niveau_l7.setText(R.string.text_niveau_grandmaitre);
            niveau_l7.setBackgroundResource(R.drawable.bg_catg_grandmaitre);}
        else if(59 < sumEtoiles_7 && sumEtoiles_7 < 99 || sumEtoiles_7 == 99){
            niveau_l7.setText(R.string.text_niveau_champion);
            niveau_l7.setBackgroundResource(R.drawable.bg_catg_champion);}
        else if(99 < sumEtoiles_7 && sumEtoiles_7 < 149 || sumEtoiles_7 == 149){
            niveau_l7.setText(R.string.text_niveau_expert);
            niveau_l7.setBackgroundResource(R.drawable.bg_catg_expert);}
        else if(149 < sumEtoiles_7 && sumEtoiles_7 < 100000){
            niveau_l7.setText(R.string.text_niveau_xmen);
            niveau_l7.setBackgroundResource(R.drawable.bg_catg_xmen);}
    }

    /**
     * Level 8 has only medal counters. db_or_8 must already hold an open database when this is
     * called.
     */
    public void compteur_or_8(){
        cursornb_or_8 = db_or_8.rawQuery("SELECT * FROM niv8stats WHERE niv1md_or =?", new String[] {"or"});
        // A null cursor shows "0" and leaves nbT_or_8 unchanged.
        if (cursornb_or_8 != null) {
            nbT_or_8 = cursornb_or_8.getCount();
            nb_or_l8.setText(""+nbT_or_8);}
        else
            nb_or_l8.setText("0");
    }
    /**
     * Opens its own database from base_nv8 and counts rows whose niv1md_arg column equals "arg".
     */
    public void compteur_arg_8(){
        db_arg_8 = base_nv8.getReadableDatabase();
        cursornb_arg_8 = db_arg_8.rawQuery("SELECT * FROM niv8stats WHERE niv1md_arg =?", new String[] {"arg"});
        if (cursornb_arg_8 != null){
            nbT_arg_8 = cursornb_arg_8.getCount();
            nb_arg_l8.setText(""+nbT_arg_8);}
        else
            nb_arg_l8.setText("0");
    }

    /**
     * Opens its own database from base_nv8 and counts rows whose niv1md_bz column equals "bz".
     */
    public void compteur_bz_8(){
        db_bz_8 = base_nv8.getReadableDatabase();
        cursornb_bz_8 = db_bz_8.rawQuery("SELECT * FROM niv8stats WHERE niv1md_bz =?", new String[] {"bz"});
        if (cursornb_bz_8 != null){
            nbT_bz_8 = cursornb_bz_8.getCount();
            nb_bz_l8.setText(""+nbT_bz_8);}
        else
            nb_bz_l8.setText("0");
    }

}
