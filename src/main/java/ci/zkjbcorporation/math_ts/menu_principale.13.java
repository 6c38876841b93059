package ci.zkjbcorporation.math_ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * This menu screen shows, for each level database, a weighted star total with its rank badge, plus
 * counts of or, arg and bz trophies for levels 3 to 5.
 */
public class menu_principale extends AppCompatActivity {


    //introduction des composant de la vue
    SQLiteOpenHelper base_nv2;
    SQLiteOpenHelper base_nv3;
    SQLiteOpenHelper base_nv4;
    SQLiteOpenHelper base_nv5;
    TextView niveau_l2;
    TextView niveau_l3;
    TextView niveau_l4;
    TextView nb_et_l2;
    TextView nb_et_l3;
    TextView nb_et_l4;
    TextView nb_or_l3;
    TextView nb_or_l4;
    TextView nb_or_l5;
    TextView nb_arg_l3;
    TextView nb_arg_l4;
    TextView nb_arg_l5;
    TextView nb_bz_l3;
    TextView nb_bz_l4;
    TextView nb_bz_l5;



    //declaration des variables pour la recuperation des nombre de trophé
    SQLiteDatabase db_or_3;
    SQLiteDatabase db_or_4;
    SQLiteDatabase db_or_5;
    private int nbT_or_3;
    private int nbT_or_4;
    private int nbT_or_5;
    Cursor cursornb_or_3;
    Cursor cursornb_or_4;
    Cursor cursornb_or_5;
    SQLiteDatabase db_arg_3;
    SQLiteDatabase db_arg_4;
    SQLiteDatabase db_arg_5;
    private int nbT_arg_3;
    private int nbT_arg_4;
    private int nbT_arg_5;
    Cursor cursornb_arg_3;
    Cursor cursornb_arg_4;
    Cursor cursornb_arg_5;
    SQLiteDatabase db_bz_3;
    SQLiteDatabase db_bz_4;
    SQLiteDatabase db_bz_5;
    private int nbT_bz_3;
    private int nbT_bz_4;
    private int nbT_bz_5;
    Cursor cursornb_bz_3;
    Cursor cursornb_bz_4;
    Cursor cursornb_bz_5;
    SQLiteDatabase db_etoile;
    SQLiteDatabase db_etoile2;
    SQLiteDatabase db_etoile3;
    SQLiteDatabase db_etoile4;
    SQLiteDatabase db_etoile5;
    Cursor cursornb_etoile;
    Cursor cursornb_etoile2;
    Cursor cursornb_etoile3;
    Cursor cursornb_etoile4;
    Cursor cursornb_etoile5;

    //declaration des variables pour la recuperation des nombre des étoiles
    SQLiteDatabase db_etoile_2;
    SQLiteDatabase db_etoile2_2;
    SQLiteDatabase db_etoile3_2;
    SQLiteDatabase db_etoile4_2;
    SQLiteDatabase db_etoile5_2;
    private int nbT_etoile_2;
    private int nbT_etoile2_2;
    private int nbT_etoile3_2;
    private int nbT_etoile4_2;
    private int nbT_etoile5_2;
    private int sumEtoiles_2;
    Cursor cursornb_etoile_2;
    Cursor cursornb_etoile2_2;
    Cursor cursornb_etoile3_2;
    Cursor cursornb_etoile4_2;
    Cursor cursornb_etoile5_2;
    /**
     * The level 3 and level 4 star totals are kept apart here, even though their database and
     * cursor fields are shared.
     */
    private int nbT_etoile_3;
    private int nbT_etoile2_3;
    private int nbT_etoile3_3;
    private int nbT_etoile4_3;
    private int nbT_etoile5_3;
    private int sumEtoiles_3;

    private int nbT_etoile_4;
    private int nbT_etoile2_4;
    private int nbT_etoile3_4;
    private int nbT_etoile4_4;
    private int nbT_etoile5_4;
    private int sumEtoiles_4;


    //METHODE DE RECUPERATION DU NOMBRE D'ETOILES


    public void compteur_etoile_2() {
        // Totals the stars recorded in niv2stats and shows the total and its rank on level 2. Each
        // row counts as many stars as its niv1_etoile value, from 1 to 5, and rows holding any
        // other value add nothing. All five handles come from the same helper, base_nv2.
        db_etoile_2 = base_nv2.getReadableDatabase();
        db_etoile2_2 = base_nv2.getReadableDatabase();
        db_etoile3_2 = base_nv2.getReadableDatabase();
        db_etoile4_2 = base_nv2.getReadableDatabase();
        db_etoile5_2 = base_nv2.getReadableDatabase();

        cursornb_etoile_2 = db_etoile_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2_2 = db_etoile2_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3_2 = db_etoile3_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4_2 = db_etoile4_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5_2 = db_etoile5_2.rawQuery("SELECT * FROM niv2stats WHERE niv1_etoile =?", new String[]{"5"});
        // A null cursor counts as zero rows, so that star value adds nothing to the total.
        if (cursornb_etoile_2 != null) nbT_etoile_2 = (1 * cursornb_etoile_2.getCount());
        else nbT_etoile_2 = 0;
        if (cursornb_etoile2_2 != null) nbT_etoile2_2 = (2 * cursornb_etoile2_2.getCount());
        else nbT_etoile2_2 = 0;
        if (cursornb_etoile3_2 != null) nbT_etoile3_2 = (3 * cursornb_etoile3_2.getCount());
        else nbT_etoile3_2 = 0;
        if (cursornb_etoile4_2 != null) nbT_etoile4_2 = (4 * cursornb_etoile4_2.getCount());
        else nbT_etoile4_2 = 0;
        if (cursornb_etoile5_2 != null) nbT_etoile5_2 = (5 * cursornb_etoile5_2.getCount());
        else nbT_etoile5_2 = 0;
        // This is a weighted sum. For example, 3 rows at 2 stars plus 1 row at 5 stars gives 3*2 +
        // 5 = 11, which ranks as debutant.
        sumEtoiles_2 = nbT_etoile_2 + nbT_etoile2_2 + nbT_etoile3_2 + nbT_etoile4_2 + nbT_etoile5_2;
        // The number is written before ranking, so it is shown even when no rank branch matches.
        nb_et_l2.setText(sumEtoiles_2 + "");
        // Because && binds tighter than ||, this reads (0 <= sum < 19) or sum == 19, which is 0 to
        // 19 inclusive. Each later branch works the same way: 20 to 39 is maitre, 40 to 59
        // grandmaitre, 60 to 99 champion, 100 to 149 expert, and 150 to 99999 xmen.
        if ((-1 < sumEtoiles_2) && (sumEtoiles_2 < 19)||(sumEtoiles_2 == 19)) {
            niveau_l2.setText(R.string.text_niveau_debutant);
            niveau_l2.setBackgroundResource(R.drawable.bg_catg_debutant);

        } else if ((19 < sumEtoiles_2) && (sumEtoiles_2 < 39) || (sumEtoiles_2 == 39)){
            niveau_l2.setText(R.string.text_niveau_maitre);
            niveau_l2.setBackgroundResource(R.drawable.bg_catg_maitre);

        }else if ((39 < sumEtoiles_2) && (sumEtoiles_2 < 59) || (sumEtoiles_2 == 59)){
            niveau_l2.setText(R.string.text_niveau_grandmaitre);
            niveau_l2.setBackgroundResource(R.drawable.bg_catg_grandmaitre);

        }else if ((59 < sumEtoiles_2) && (sumEtoiles_2 < 99) || (sumEtoiles_2 == 99)) {
            niveau_l2.setText(R.string.text_niveau_champion);
            niveau_l2.setBackgroundResource(R.drawable.bg_catg_champion);

        }else  if ((99 < sumEtoiles_2) && (sumEtoiles_2 < 149) || (sumEtoiles_2 == 149)) {
            niveau_l2.setText(R.string.text_niveau_expert);
            niveau_l2.setBackgroundResource(R.drawable.bg_catg_expert);

        }else if ((149 < sumEtoiles_2) && (sumEtoiles_2 < 100000)) {
            niveau_l2.setText(R.string.text_niveau_xmen);
            niveau_l2.setBackgroundResource(R.drawable.bg_catg_xmen);

        }
    }

    /**
     * Counts the rows of niv3stats whose niv1md_or is "or". db_or_3 must already hold an open
     * database before this runs, because this method does not obtain one, unlike the arg and bz
     * counters.
     */
    public void compteur_or_3() {
        cursornb_or_3 = db_or_3.rawQuery("SELECT * FROM niv3stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or_3 != null) {
            nbT_or_3 = cursornb_or_3.getCount();
            nb_or_l3.setText(nbT_or_3 + "");
        } else nb_or_l3.setText("0");

    }
    /**
     * Counts the niv3stats rows whose niv1md_arg is "arg", opening its own handle from base_nv3. A
     * null cursor shows "0".
     */
    public void compteur_arg_3() {
        db_arg_3 = base_nv3.getReadableDatabase();
        cursornb_arg_3 = db_arg_3.rawQuery("SELECT * FROM niv3stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg_3 != null) {
            nbT_arg_3 = cursornb_arg_3.getCount();
            nb_arg_l3.setText(nbT_arg_3 + "");
        } else nb_arg_l3.setText("0");
    }
    /**
     * Counts the niv3stats rows whose niv1md_bz is "bz". A null cursor shows "0".
     */
    public void compteur_bz_3() {
        db_bz_3 = base_nv3.getReadableDatabase();
        cursornb_bz_3 = db_bz_3.rawQuery("SELECT * FROM niv3stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz_3 != null) {
            nbT_bz_3 = cursornb_bz_3.getCount();
            nb_bz_l3.setText(nbT_bz_3+"");
        } else nb_bz_l3.setText("0");

    }

    /**
     * This uses the same weights and rank thresholds as compteur_etoile_2, read from niv3stats and
     * shown on nb_et_l3 and niveau_l3.
     */
    public void compteur_etoile_3() {
        // These db_etoile and cursornb_etoile fields are also written by compteur_etoile_4, so
        // after both run they refer to whichever level ran last.
        db_etoile = base_nv3.getReadableDatabase();
        db_etoile2 = base_nv3.getReadableDatabase();
        db_etoile3 = base_nv3.getReadableDatabase();
        db_etoile4 = base_nv3.getReadableDatabase();
        db_etoile5 = base_nv3.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"5"});
        if (cursornb_etoile != null) nbT_etoile_3 = (1 * cursornb_etoile.getCount());
        else nbT_etoile_3 = 0;
        if (cursornb_etoile2 != null) nbT_etoile2_3 = (2 * cursornb_etoile2.getCount());
        else nbT_etoile2_3 = 0;
        if (cursornb_etoile3 != null) nbT_etoile3_3 = (3 * cursornb_etoile3.getCount());
        else nbT_etoile3_3 = 0;
        if (cursornb_etoile4 != null) nbT_etoile4_3 = (4 * cursornb_etoile4.getCount());
        else nbT_etoile4_3 = 0;
        if (cursornb_etoile5 != null) nbT_etoile5_3 = (5 * cursornb_etoile5.getCount());
        else nbT_etoile5_3 = 0;
        sumEtoiles_3 = nbT_etoile_3 + nbT_etoile2_3 + nbT_etoile3_3 + nbT_etoile4_3 + nbT_etoile5_3;
        nb_et_l3.setText(sumEtoiles_3 + "");
        if ((-1 < sumEtoiles_3) && (sumEtoiles_3 < 19)||(sumEtoiles_3 == 19)) {
            niveau_l3.setText(R.string.text_niveau_debutant);
            niveau_l3.setBackgroundResource(R.drawable.bg_catg_debutant);

        } else if ((19 < sumEtoiles_3) && (sumEtoiles_3 < 39) || (sumEtoiles_3 == 39)){
            niveau_l3.setText(R.string.text_niveau_maitre);
            niveau_l3.setBackgroundResource(R.drawable.bg_catg_maitre);

        }else if ((39 < sumEtoiles_3) && (sumEtoiles_3 < 59) || (sumEtoiles_3 == 59)){
            niveau_l3.setText(R.string.text_niveau_grandmaitre);
            niveau_l3.setBackgroundResource(R.drawable.bg_catg_grandmaitre);

        }else if ((59 < sumEtoiles_3) && (sumEtoiles_3 < 99) || (sumEtoiles_3 == 99)) {
            niveau_l3.setText(R.string.text_niveau_champion);
            niveau_l3.setBackgroundResource(R.drawable.bg_catg_champion);

        }else  if ((99 < sumEtoiles_3) && (sumEtoiles_3 < 149) || (sumEtoiles_3 == 149)) {
            niveau_l3.setText(R.string.text_niveau_expert);
            niveau_l3.setBackgroundResource(R.drawable.bg_catg_expert);

        }else if ((149 < sumEtoiles_3) && (sumEtoiles_3 < 100000)) {
            niveau_l3.setText(R.string.text_niveau_xmen);
            niveau_l3.setBackgroundResource(R.drawable.bg_catg_xmen);

        }
    }

    /**
     * db_or_4 must already hold an open database before this runs, as this method does not obtain
     * one.
     */
    public void compteur_or_4() {
        cursornb_or_4 = db_or_4.rawQuery("SELECT * FROM niv4stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or_4 != null) {
            nbT_or_4 = cursornb_or_4.getCount();
            nb_or_l4.setText(nbT_or_4 + "");
        } else nb_or_l4.setText("0");

    }
    /**
     * This is the arg count for niv4stats, opened from base_nv4.
     */
    public void compteur_arg_4() {
        db_arg_4 = base_nv4.getReadableDatabase();
        cursornb_arg_4 = db_arg_4.rawQuery("SELECT * FROM niv4stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg_4 != null) {
            nbT_arg_4 = cursornb_arg_4.getCount();
            nb_arg_l4.setText(nbT_arg_4 + "");
        } else nb_arg_l4.setText("0");
    }
    /**
     * This is the bz count for niv4stats, opened from base_nv4.
     */
    public void compteur_bz_4() {
        db_bz_4 = base_nv4.getReadableDatabase();
        cursornb_bz_4 = db_bz_4.rawQuery("SELECT * FROM niv4stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz_4 != null) {
            nbT_bz_4 = cursornb_bz_4.getCount();
            nb_bz_l4.setText(nbT_bz_4 + "");
        } else nb_bz_l4.setText("0");

    }

    /**
     * This uses the same weights and rank thresholds, read from niv4stats and shown on nb_et_l4
     * and niveau_l4. It reuses the db_etoile and cursornb_etoile fields shared with
     * compteur_etoile_3.
     */
    public void compteur_etoile_4() {
        db_etoile = base_nv4.getReadableDatabase();
        db_etoile2 = base_nv4.getReadableDatabase();
        db_etoile3 = base_nv4.getReadableDatabase();
        db_etoile4 = base_nv4.getReadableDatabase();
        db_etoile5 = base_nv4.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"5"});
        if (cursornb_etoile != null) nbT_etoile_4 = (1 * cursornb_etoile.getCount());
        else nbT_etoile_4 = 0;
        if (cursornb_etoile2 != null) nbT_etoile2_4 = (2 * cursornb_etoile2.getCount());
        else nbT_etoile2_4 = 0;
        if (cursornb_etoile3 != null) nbT_etoile3_4 = (3 * cursornb_etoile3.getCount());
        else nbT_etoile3_4 = 0;
        if (cursornb_etoile4 != null) nbT_etoile4_4 = (4 * cursornb_etoile4.getCount());
        else nbT_etoile4_4 = 0;
        if (cursornb_etoile5 != null) nbT_etoile5_4 = (5 * cursornb_etoile5.getCount());
        else nbT_etoile5_4 = 0;
        sumEtoiles_4 = nbT_etoile_4 + nbT_etoile2_4 + nbT_etoile3_4 + nbT_etoile4_4 + nbT_etoile5_4;
        nb_et_l4.setText(sumEtoiles_4 + "");
        if ((-1 < sumEtoiles_4) && (sumEtoiles_4 < 19)||(sumEtoiles_4 == 19)) {
            niveau_l4.setText(R.string.text_niveau_debutant);
            niveau_l4.setBackgroundResource(R.drawable.bg_catg_debutant);

        } else if ((19 < sumEtoiles_4) && (sumEtoiles_4 < 39) || (sumEtoiles_4 == 39)){
            niveau_l4.setText(R.string.text_niveau_maitre);
            niveau_l4.setBackgroundResource(R.drawable.bg_catg_maitre);

        }else if ((39 < sumEtoiles_4) && (sumEtoiles_4 < 59) || (sumEtoiles_4 == 59)){
            niveau_l4.setText(R.string.text_niveau_grandmaitre);
            niveau_l4.setBackgroundResource(R.drawable.bg_catg_grandmaitre);

        }else if ((59 < sumEtoiles_4) && (sumEtoiles_4 < 99) || (sumEtoiles_4 == 99)) {
            niveau_l4.setText(R.string.text_niveau_champion);
            niveau_l4.setBackgroundResource(R.drawable.bg_catg_champion);

        }else  if ((99 < sumEtoiles_4) && (sumEtoiles_4 < 149) || (sumEtoiles_4 == 149)) {
            niveau_l4.setText(R.string.text_niveau_expert);
            niveau_l4.setBackgroundResource(R.drawable.bg_catg_expert);

        }else if ((149 < sumEtoiles_4) && (sumEtoiles_4 < 100000)) {
            niveau_l4.setText(R.string.text_niveau_xmen);
            niveau_l4.setBackgroundResource(R.drawable.bg_catg_xmen);

        }
    }

    /**
     * db_or_5 must already hold an open database before this runs, as this method does not obtain
     * one.
     */
    public void compteur_or_5() {
        cursornb_or_5 = db_or_5.rawQuery("SELECT * FROM niv5stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or_5 != null) {
            nbT_or_5 = cursornb_or_5.getCount();
            nb_or_l5.setText(nbT_or_5 + "");
        } else nb_or_l5.setText("0");

    }
    /**
     * This is the arg count for niv5stats, opened from base_nv5.
     */
    public void compteur_arg_5() {
        db_arg_5 = base_nv5.getReadableDatabase();
        cursornb_arg_5 = db_arg_5.rawQuery("SELECT * FROM niv5stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg_5 != null) {
            nbT_arg_5 = cursornb_arg_5.getCount();
            nb_arg_l5.setText(nbT_arg_5 + "");
        } else nb_arg_l5.setText("0");
    }
    /**
     * This is the bz count for niv5stats, opened from base_nv5.
     */
    public void compteur_bz_5() {
        db_bz_5 = base_nv5.getReadableDatabase();
        cursornb_bz_5 = db_bz_5.rawQuery("SELECT * FROM niv5stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz_5 != null) {
            nbT_bz_5 = cursornb_bz_5.getCount();
            nb_bz_l5.setText(nbT_bz_5 + "");
        } else nb_bz_l5.setText("0");

    }



}
