package ci.zkjbcorporation.math_ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Main menu screen. It shows weighted star totals and rank labels for levels 8 to 10 and the or,
 * arg and bz row counts for levels 9 and 10. It also locks or unlocks the play buttons of levels 2
 * to 10.
 */
public class menu_principale extends AppCompatActivity {

    //pour l'initialisation des niveaux
    ImageView jouer_l2,jouer_l3,jouer_l4,jouer_l5,jouer_l6,jouer_l7,jouer_l8,jouer_l9,jouer_l10;
    TextView niveau_l8,niveau_l9,niveau_l10;

    //pour afficher les modes de jeux
    TextView nb_et_l8;
    TextView nb_et_l9,nb_or_l9,nb_arg_l9,nb_bz_l9;
    TextView nb_et_l10,nb_or_l10,nb_arg_l10,nb_bz_l10;

    //branchement securite
    SQLiteOpenHelper openHelper;
    SQLiteDatabase dblsecu;
    Cursor cursorsecu;

    //branchements sur les differentes bases de donner
    SQLiteOpenHelper base_nv8;
    /**
     * These handles and the cursors below are shared by the three star counters; each call
     * replaces them.
     */
    SQLiteDatabase db_etoile,db_etoile2,db_etoile3,db_etoile4,db_etoile5;
    Cursor cursornb_etoile,cursornb_etoile2,cursornb_etoile3,cursornb_etoile4,cursornb_etoile5;
    /**
     * Each nbT_etoileK field holds the row count for K stars times K, and sumEtoiles is their sum.
     */
    private int sumEtoiles_8, nbT_etoile_8,nbT_etoile2_8,nbT_etoile3_8,nbT_etoile4_8,nbT_etoile5_8;

    SQLiteOpenHelper base_nv9;
    SQLiteDatabase db_or_9,db_arg_9,db_bz_9;
    Cursor cursornb_or_9,cursornb_arg_9,cursornb_bz_9;
    private int nbT_or_9,nbT_arg_9,nbT_bz_9;
    private int sumEtoiles_9, nbT_etoile_9,nbT_etoile2_9,nbT_etoile3_9,nbT_etoile4_9,nbT_etoile5_9;

    SQLiteOpenHelper base_nv10;
    SQLiteDatabase db_or_10,db_arg_10,db_bz_10;
    Cursor cursornb_or_10,cursornb_arg_10,cursornb_bz_10;
    private int nbT_or_10,nbT_arg_10,nbT_bz_10;
    private int sumEtoiles_10, nbT_etoile_10,nbT_etoile2_10,nbT_etoile3_10,nbT_etoile4_10,nbT_etoile5_10;


    /**
     * Totals the weighted level 8 stars from niv8stats, shows the total and picks the rank label
     * from it. It reuses the shared db_etoile* and cursornb_etoile* fields, so it overwrites
     * whatever the level 9 or 10 counters left there. Only the *_8 totals stay separate.
     */
    public void compteur_etoile_8()
    {
        // All five handles come from the same helper base_nv8, so the five queries read the same
        // database.
        db_etoile = base_nv8.getReadableDatabase();
        db_etoile2 = base_nv8.getReadableDatabase();
        db_etoile3 = base_nv8.getReadableDatabase();
        db_etoile4 = base_nv8.getReadableDatabase();
        db_etoile5 = base_nv8.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"5"});

        if(cursornb_etoile!=null)
        {
            nbT_etoile_8 = cursornb_etoile.getCount()*1;
        }
        else {
            nbT_etoile_8 = 0;
        }

        if(cursornb_etoile2!=null)
        {
            nbT_etoile2_8 = cursornb_etoile2.getCount()*2;
        }
        else {
            nbT_etoile2_8 = 0;
        }


        if(cursornb_etoile3!=null)
        {
            nbT_etoile3_8 = cursornb_etoile3.getCount()*3;
        }
        else {
            nbT_etoile3_8 = 0;
        }


        if(cursornb_etoile4!=null)
        {
            nbT_etoile4_8 = cursornb_etoile4.getCount()*4;
        }
        else {
            nbT_etoile4_8 = 0;
        }


        if(cursornb_etoile5!=null)
        {
            nbT_etoile5_8 = cursornb_etoile5.getCount()*5;
        }
        else {
            nbT_etoile5_8 = 0;
        }


        // Each row counts as many stars as its niv1_etoile value, so 3 rows at 2 stars and 1 row
        // at 5 stars give 3*2 + 1*5 = 11. A null cursor adds 0 for its star value.
        sumEtoiles_8 = nbT_etoile_8+nbT_etoile2_8+nbT_etoile3_8+nbT_etoile4_8+nbT_etoile5_8;
        nb_et_l8.setText(""+sumEtoiles_8);
        // Bands end inclusively at the top: 0–19 debutant, 20–39 maitre, 40–59 grandmaitre, 60–99
        // champion, 100–149 expert, 150–99999 xmen. A sum of 100000 or more matches no band and
        // leaves niveau_l8's text and background as they were.
        if((-1<sumEtoiles_8 && sumEtoiles_8<19) || (sumEtoiles_8==19))
        {
            niveau_l8.setText(R.string.text_niveau_debutant);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_debutant);
        }
        else if((19<sumEtoiles_8 && sumEtoiles_8<39)||(sumEtoiles_8==39))
        {
            niveau_l8.setText(R.string.text_niveau_maitre);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_maitre);
        }
        else if((39<sumEtoiles_8 && sumEtoiles_8<59)||(sumEtoiles_8==59))
        {
            niveau_l8.setText(R.string.text_niveau_grandmaitre);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_grandmaitre);
        }
        else if((59<sumEtoiles_8 && sumEtoiles_8<99)||(sumEtoiles_8==99))
        {
            niveau_l8.setText(R.string.text_niveau_champion);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_champion);
        }
        else if((99<sumEtoiles_8 && sumEtoiles_8<149)||(sumEtoiles_8==149))
        {
            niveau_l8.setText(R.string.text_niveau_expert);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_expert);
        }
        else if((149<sumEtoiles_8 && sumEtoiles_8<100000))
        {
            // This top band stops below 100000.
            niveau_l8.setText(R.string.text_niveau_xmen);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_xmen);
        }
    }


    /**
     * db_or_9 is not assigned here, so it must already hold a database from base_nv9 before this
     * runs, or rawQuery is called on null.
     */
    public void compteur_or_9()
    {
        cursornb_or_9 = db_or_9.rawQuery("SELECT * FROM niv9stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or_9!=null)
        {
            nbT_or_9 = cursornb_or_9.getCount();
            nb_or_l9.setText(""+nbT_or_9);
        } else {
            // On a null cursor only the label is set to "0"; nbT_or_9 keeps its earlier value.
            nb_or_l9.setText("0");
        }
    }

    /**
     * Counts niv9stats rows whose niv1md_arg equals "arg" and shows that count. A null cursor
     * shows "0" and leaves nbT_arg_9 unchanged.
     */
    public void compteur_arg_9()
    {
        db_arg_9 = base_nv9.getReadableDatabase();
        cursornb_arg_9 = db_arg_9.rawQuery("SELECT * FROM niv9stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg_9!=null)
        {
            nbT_arg_9 = cursornb_arg_9.getCount();
            nb_arg_l9.setText(""+nbT_arg_9);
        } else {
            nb_arg_l9.setText("0");
        }
    }

    /**
     * Counts niv9stats rows whose niv1md_bz equals "bz" and shows that count. A null cursor shows
     * "0" and leaves nbT_bz_9 unchanged.
     */
    public void compteur_bz_9()
    {
        db_bz_9 = base_nv9.getReadableDatabase();
        cursornb_bz_9 = db_bz_9.rawQuery("SELECT * FROM niv9stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz_9!=null)
        {
            nbT_bz_9 = cursornb_bz_9.getCount();
            nb_bz_l9.setText(""+nbT_bz_9);
        }
        else {
            nb_bz_l9.setText("0");
        }
    }

    /**
     * Uses the same star weighting and the same bands as compteur_etoile_8, applied to niv9stats,
     * nb_et_l9 and niveau_l9.
     */
    public void compteur_etoile_9() //micro-decompte des etoiles
    {
        db_etoile = base_nv9.getReadableDatabase();
        db_etoile2 = base_nv9.getReadableDatabase();
        db_etoile3 = base_nv9.getReadableDatabase();
        db_etoile4 = base_nv9.getReadableDatabase();
        db_etoile5 = base_nv9.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv9stats WHERE niv1_etoile =?", new String[]{"5"});

        if(cursornb_etoile!=null)
        {
            nbT_etoile_9 = cursornb_etoile.getCount()*1;
        }
        else {
            nbT_etoile_9 = 0;
        }

        if(cursornb_etoile2!=null)
        {
            nbT_etoile2_9 = cursornb_etoile2.getCount()*2;
        }
        else {
            nbT_etoile2_9 = 0;
        }


        if(cursornb_etoile3!=null)
        {
            nbT_etoile3_9 = cursornb_etoile3.getCount()*3;
        }
        else {
            nbT_etoile3_9 = 0;
        }


        if(cursornb_etoile4!=null)
        {
            nbT_etoile4_9 = cursornb_etoile4.getCount()*4;
        }
        else {
            nbT_etoile4_9 = 0;
        }


        if(cursornb_etoile5!=null)
        {
            nbT_etoile5_9 = cursornb_etoile5.getCount()*5;
        }
        else {
            nbT_etoile5_9 = 0;
        }


        sumEtoiles_9 = nbT_etoile_9+nbT_etoile2_9+nbT_etoile3_9+nbT_etoile4_9+nbT_etoile5_9;
        nb_et_l9.setText(""+sumEtoiles_9);


        if((-1<sumEtoiles_9 && sumEtoiles_9<19) || (sumEtoiles_9==19))
        {
            niveau_l9.setText(R.string.text_niveau_debutant);
            niveau_l9.setBackgroundResource(R.drawable.bg_catg_debutant);
        }
        else if((19<sumEtoiles_9 && sumEtoiles_9<39)||(sumEtoiles_9==39))
        {
            niveau_l9.setText(R.string.text_niveau_maitre);
            niveau_l9.setBackgroundResource(R.drawable.bg_catg_maitre);
        }
        else if((39<sumEtoiles_9 && sumEtoiles_9<59)||(sumEtoiles_9==59))
        {
            niveau_l9.setText(R.string.text_niveau_grandmaitre);
            niveau_l9.setBackgroundResource(R.drawable.bg_catg_grandmaitre);
        }
        else if((59<sumEtoiles_9 && sumEtoiles_9<99)||(sumEtoiles_9==99))
        {
            niveau_l9.setText(R.string.text_niveau_champion);
            niveau_l9.setBackgroundResource(R.drawable.bg_catg_champion);
        }
        else if((99<sumEtoiles_9 && sumEtoiles_9<149)||(sumEtoiles_9==149))
        {
            niveau_l9.setText(R.string.text_niveau_expert);
            niveau_l9.setBackgroundResource(R.drawable.bg_catg_expert);
        }
        else if((149<sumEtoiles_9 && sumEtoiles_9<100000))
        {
            niveau_l9.setText(R.string.text_niveau_xmen);
            niveau_l9.setBackgroundResource(R.drawable.bg_catg_xmen);
        }
    }

    /**
     * db_or_10 is not assigned here, so it must already hold a database from base_nv10 before this
     * runs, or rawQuery is called on null.
     */
    public void compteur_or_10()
    {
        cursornb_or_10 = db_or_10.rawQuery("SELECT * FROM niv10stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or_10!=null)
        {
            nbT_or_10 = cursornb_or_10.getCount();
            nb_or_l10.setText(""+nbT_or_10);
        } else {
            // On a null cursor only the label is set to "0"; nbT_or_10 keeps its earlier value.
            nb_or_l10.setText("0");
        }
    }

    /**
     * Counts niv10stats rows whose niv1md_arg equals "arg" and shows that count. A null cursor
     * shows "0" and leaves nbT_arg_10 unchanged.
     */
    public void compteur_arg_10()
    {
        db_arg_10 = base_nv10.getReadableDatabase();
        cursornb_arg_10 = db_arg_10.rawQuery("SELECT * FROM niv10stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg_10!=null)
        {
            nbT_arg_10 = cursornb_arg_10.getCount();
            nb_arg_l10.setText(""+nbT_arg_10);
        } else {
            nb_arg_l10.setText("0");
        }
    }

    /**
     * Counts niv10stats rows whose niv1md_bz equals "bz" and shows that count. A null cursor shows
     * "0" and leaves nbT_bz_10 unchanged.
     */
    public void compteur_bz_10()
    {
        db_bz_10 = base_nv10.getReadableDatabase();
        cursornb_bz_10 = db_bz_10.rawQuery("SELECT * FROM niv10stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz_10!=null)
        {
            nbT_bz_10 = cursornb_bz_10.getCount();
            nb_bz_l10.setText(""+nbT_bz_10);
        }
        else {
            nb_bz_l10.setText("0");
        }
    }

    /**
     * Uses the same star weighting and the same bands as compteur_etoile_8, applied to niv10stats,
     * nb_et_l10 and niveau_l10.
     */
    public void compteur_etoile_10() //micro-decompte des etoiles
    {
        db_etoile = base_nv10.getReadableDatabase();
        db_etoile2 = base_nv10.getReadableDatabase();
        db_etoile3 = base_nv10.getReadableDatabase();
        db_etoile4 = base_nv10.getReadableDatabase();
        db_etoile5 = base_nv10.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv10stats WHERE niv1_etoile =?", new String[]{"5"});

        if(cursornb_etoile!=null)
        {
            nbT_etoile_10 = cursornb_etoile.getCount()*1;
        }
        else {
            nbT_etoile_10 = 0;
        }

        if(cursornb_etoile2!=null)
        {
            nbT_etoile2_10 = cursornb_etoile2.getCount()*2;
        }
        else {
            nbT_etoile2_10 = 0;
        }


        if(cursornb_etoile3!=null)
        {
            nbT_etoile3_10 = cursornb_etoile3.getCount()*3;
        }
        else {
            nbT_etoile3_10 = 0;
        }


        if(cursornb_etoile4!=null)
        {
            nbT_etoile4_10 = cursornb_etoile4.getCount()*4;
        }
        else {
            nbT_etoile4_10 = 0;
        }


        if(cursornb_etoile5!=null)
        {
            nbT_etoile5_10 = cursornb_etoile5.getCount()*5;
        }
        else {
            nbT_etoile5_10 = 0;
        }


        sumEtoiles_10 = nbT_etoile_10+nbT_etoile2_10+nbT_etoile3_10+nbT_etoile4_10+nbT_etoile5_10;
        nb_et_l10.setText(""+sumEtoiles_10);

        if((-1<sumEtoiles_10 && sumEtoiles_10<19) || (sumEtoiles_10==19))
        {
            niveau_l10.setText(R.string.text_niveau_debutant);
            niveau_l10.setBackgroundResource(R.drawable.bg_catg_debutant);
        }
        else if((19<sumEtoiles_10 && sumEtoiles_10<39)||(sumEtoiles_10==39))
        {
            niveau_l10.setText(R.string.text_niveau_maitre);
            niveau_l10.setBackgroundResource(R.drawable.bg_catg_maitre);
        }
        else if((39<sumEtoiles_10 && sumEtoiles_10<59)||(sumEtoiles_10==59))
        {
            niveau_l10.setText(R.string.text_niveau_grandmaitre);
            niveau_l10.setBackgroundResource(R.drawable.bg_catg_grandmaitre);
        }
        else if((59<sumEtoiles_10 && sumEtoiles_10<99)||(sumEtoiles_10==99))
        {
            niveau_l10.setText(R.string.text_niveau_champion);
            niveau_l10.setBackgroundResource(R.drawable.bg_catg_champion);
        }
        else if((99<sumEtoiles_10 && sumEtoiles_10<149)||(sumEtoiles_10==149))
        {
            niveau_l10.setText(R.string.text_niveau_expert);
            niveau_l10.setBackgroundResource(R.drawable.bg_catg_expert);
        }
        else if((149<sumEtoiles_10 && sumEtoiles_10<100000))
        {
            niveau_l10.setText(R.string.text_niveau_xmen);
            niveau_l10.setBackgroundResource(R.drawable.bg_catg_xmen);
        }
    }

    /**
     * One or more matching rows in users unlock the play buttons of levels 2 to 10. No row locks
     * all nine and opens the security dialog. A null cursor leaves the buttons unchanged and shows
     * no dialog.
     */
    public void ControleurSecu()
    {
        dblsecu = openHelper.getReadableDatabase();
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?",new String[] {"00224800","ZASPA"});

        if (cursorsecu != null)
        {
            // Levels 2 to 10 switch together; no level is unlocked on its own here.
            if(cursorsecu.getCount()>0) //si le nombre de ligne >0 on debloque sinon on bloque
            {
                jouer_l2.setImageResource(R.drawable.imgjouer);
                jouer_l3.setImageResource(R.drawable.imgjouer);
                jouer_l4.setImageResource(R.drawable.imgjouer);
                jouer_l5.setImageResource(R.drawable.imgjouer);
                jouer_l6.setImageResource(R.drawable.imgjouer);

                jouer_l7.setImageResource(R.drawable.imgjouer);
                jouer_l8.setImageResource(R.drawable.imgjouer);
                jouer_l9.setImageResource(R.drawable.imgjouer);
                jouer_l10.setImageResource(R.drawable.imgjouer);
            }
            else
            {
                jouer_l2.setImageResource(R.drawable.bloquerniv);
                jouer_l3.setImageResource(R.drawable.bloquerniv);
                jouer_l4.setImageResource(R.drawable.bloquerniv);
                jouer_l5.setImageResource(R.drawable.bloquerniv);
                jouer_l6.setImageResource(R.drawable.bloquerniv);

                jouer_l7.setImageResource(R.drawable.bloquerniv);
                jouer_l8.setImageResource(R.drawable.bloquerniv);
                jouer_l9.setImageResource(R.drawable.bloquerniv);
                jouer_l10.setImageResource(R.drawable.bloquerniv);

                //pour faire afficher la boite de dialogue de securite
                dialogsecurite();
            }
        }
    }

}
