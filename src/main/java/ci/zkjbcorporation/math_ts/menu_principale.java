package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

// Fields for the level images, score labels, databases, cursors and stored statistics
// used by the main menu screen.
public class menu_principale extends AppCompatActivity {

    /**
     * Like every object field here, this is null until assigned, so any use must come after the
     * assignment.
     */
    Dialog epicDialog;
    Button btnQuitterOui, btnQuitterNon, btnRetryNon;
    Button btn_statst;
    Button btn_apropos, btn_aidez;
    private Button btn_valider_code;
    private EditText code;
    /**
     * There is one helper per level, numbered 1 to 10, the same range as the _N suffixes on the
     * other fields.
     */
    SQLiteOpenHelper base_nv1, base_nv2, base_nv3, base_nv4, base_nv5,
            base_nv6, base_nv7, base_nv8,base_nv9, base_nv10;
    /**
     * Level-1 handles for etoile, or, arg and bz carry no suffix (db_etoile, db_or), while level-1
     * reussites handles use _1. Levels 2 to 10 always use the _N suffix. A rename or loop over
     * levels has to treat level 1 separately.
     */
    SQLiteDatabase db_etoile, db_etoile2, db_etoile3, db_etoile4, db_etoile5, db_or, db_arg, db_bz,
            db_reussites0_1, db_reussites1_1, db_reussites2_1, db_reussites3_1, db_reussites4_1, db_reussites5_1,
            db_reussites6_1, db_reussites7_1, db_reussites8_1, db_reussites9_1, db_reussites10_1,
            db_etoile_2, db_etoile2_2, db_etoile3_2, db_etoile4_2, db_etoile5_2, db_or_2, db_arg_2, db_bz_2,
            db_reussites0_2, db_reussites1_2, db_reussites2_2, db_reussites3_2, db_reussites4_2, db_reussites5_2,
            db_reussites6_2, db_reussites7_2, db_reussites8_2, db_reussites9_2, db_reussites10_2,
    db_etoile_3, db_etoile2_3, db_etoile3_3, db_etoile4_3, db_etoile5_3, db_or_3, db_arg_3, db_bz_3,
            db_reussites0_3, db_reussites1_3, db_reussites2_3, db_reussites3_3, db_reussites4_3, db_reussites5_3,
            db_reussites6_3, db_reussites7_3, db_reussites8_3, db_reussites9_3, db_reussites10_3,
    db_etoile_4, db_etoile2_4, db_etoile3_4, db_etoile4_4, db_etoile5_4, db_or_4, db_arg_4, db_bz_4,
            db_reussites0_4, db_reussites1_4, db_reussites2_4, db_reussites3_4, db_reussites4_4, db_reussites5_4,
            db_reussites6_4, db_reussites7_4, db_reussites8_4, db_reussites9_4, db_reussites10_4,
    db_etoile_5, db_etoile2_5, db_etoile3_5, db_etoile4_5, db_etoile5_5, db_or_5, db_arg_5, db_bz_5,
            db_reussites0_5, db_reussites1_5, db_reussites2_5, db_reussites3_5, db_reussites4_5, db_reussites5_5,
            db_reussites6_5, db_reussites7_5, db_reussites8_5, db_reussites9_5, db_reussites10_5,
    db_etoile_6, db_etoile2_6, db_etoile3_6, db_etoile4_6, db_etoile5_6, db_or_6, db_arg_6, db_bz_6,
            db_reussites0_6, db_reussites1_6, db_reussites2_6, db_reussites3_6, db_reussites4_6, db_reussites5_6,
            db_reussites6_6, db_reussites7_6, db_reussites8_6, db_reussites9_6, db_reussites10_6,

    db_etoile_7, db_etoile2_7, db_etoile3_7, db_etoile4_7, db_etoile5_7, db_or_7, db_arg_7, db_bz_7,
            db_reussites0_7, db_reussites1_7, db_reussites2_7, db_reussites3_7, db_reussites4_7, db_reussites5_7,
            db_reussites6_7, db_reussites7_7, db_reussites8_7, db_reussites9_7, db_reussites10_7,
    db_etoile_8, db_etoile2_8, db_etoile3_8, db_etoile4_8, db_etoile5_8, db_or_8, db_arg_8, db_bz_8,
            db_reussites0_8, db_reussites1_8, db_reussites2_8, db_reussites3_8, db_reussites4_8, db_reussites5_8,
            db_reussites6_8, db_reussites7_8, db_reussites8_8, db_reussites9_8, db_reussites10_8,
    db_etoile_9, db_etoile2_9, db_etoile3_9, db_etoile4_9, db_etoile5_9, db_or_9, db_arg_9, db_bz_9,
            db_reussites0_9, db_reussites1_9, db_reussites2_9, db_reussites3_9, db_reussites4_9, db_reussites5_9,
            db_reussites6_9, db_reussites7_9, db_reussites8_9, db_reussites9_9, db_reussites10_9,
    db_etoile_10, db_etoile2_10, db_etoile3_10, db_etoile4_10, db_etoile5_10, db_or_10, db_arg_10, db_bz_10,
            db_reussites0_10, db_reussites1_10, db_reussites2_10, db_reussites3_10, db_reussites4_10, db_reussites5_10,
            db_reussites6_10, db_reussites7_10, db_reussites8_10, db_reussites9_10, db_reussites10_10,
            dbsecu, dblsecu;

    /**
     * Cursors for levels 2 to 10 are grouped by kind here. The level-1 cursors are declared
     * further down and follow the same naming mix as the database handles.
     */
    Cursor   cursornb_etoile_2,cursornb_etoile_3,cursornb_etoile_4,cursornb_etoile_5,
            cursornb_etoile_6,cursornb_etoile_7,cursornb_etoile_8,cursornb_etoile_9,cursornb_etoile_10;

    Cursor   cursornb_etoile2_2,cursornb_etoile2_3,cursornb_etoile2_4,cursornb_etoile2_5,
            cursornb_etoile2_6,cursornb_etoile2_7,cursornb_etoile2_8,cursornb_etoile2_9,cursornb_etoile2_10;

    Cursor   cursornb_etoile3_2,cursornb_etoile3_3,cursornb_etoile3_4,cursornb_etoile3_5,
            cursornb_etoile3_6,cursornb_etoile3_7,cursornb_etoile3_8,cursornb_etoile3_9,cursornb_etoile3_10;

    Cursor   cursornb_etoile4_2,cursornb_etoile4_3,cursornb_etoile4_4,cursornb_etoile4_5,
            cursornb_etoile4_6,cursornb_etoile4_7,cursornb_etoile4_8,cursornb_etoile4_9,cursornb_etoile4_10;

    Cursor   cursornb_etoile5_2,cursornb_etoile5_3,cursornb_etoile5_4,cursornb_etoile5_5,
            cursornb_etoile5_6,cursornb_etoile5_7,cursornb_etoile5_8,cursornb_etoile5_9,cursornb_etoile5_10;

    Cursor   cursornb_or_2,cursornb_or_3,cursornb_or_4,cursornb_or_5,
            cursornb_or_6,cursornb_or_7,cursornb_or_8,cursornb_or_9,cursornb_or_10;
    Cursor   cursornb_arg_2,cursornb_arg_3,cursornb_arg_4,cursornb_arg_5,
            cursornb_arg_6,cursornb_arg_7,cursornb_arg_8,cursornb_arg_9,cursornb_arg_10;
    Cursor   cursornb_bz_2,cursornb_bz_3,cursornb_bz_4,cursornb_bz_5,
            cursornb_bz_6,cursornb_bz_7,cursornb_bz_8,cursornb_bz_9,cursornb_bz_10;

    Cursor   cursorreuss0_2,cursorreuss0_3,cursorreuss0_4,cursorreuss0_5,
            cursorreuss0_6,cursorreuss0_7,cursorreuss0_8,cursorreuss0_9,cursorreuss0_10;
    Cursor   cursorreuss1_2,cursorreuss1_3,cursorreuss1_4,cursorreuss1_5,
            cursorreuss1_6,cursorreuss1_7,cursorreuss1_8,cursorreuss1_9,cursorreuss1_10;

    Cursor   cursorreuss2_2,cursorreuss2_3,cursorreuss2_4,cursorreuss2_5,
            cursorreuss2_6,cursorreuss2_7,cursorreuss2_8,cursorreuss2_9,cursorreuss2_10;

    Cursor   cursorreuss3_2,cursorreuss3_3,cursorreuss3_4,cursorreuss3_5,
            cursorreuss3_6,cursorreuss3_7,cursorreuss3_8,cursorreuss3_9,cursorreuss3_10;
    Cursor   cursorreuss4_2,cursorreuss4_3,cursorreuss4_4,cursorreuss4_5,
            cursorreuss4_6,cursorreuss4_7,cursorreuss4_8,cursorreuss4_9,cursorreuss4_10;
    Cursor   cursorreuss5_2,cursorreuss5_3,cursorreuss5_4,cursorreuss5_5,
            cursorreuss5_6,cursorreuss5_7,cursorreuss5_8,cursorreuss5_9,cursorreuss5_10;
    Cursor   cursorreuss6_2,cursorreuss6_3,cursorreuss6_4,cursorreuss6_5,
            cursorreuss6_6,cursorreuss6_7,cursorreuss6_8,cursorreuss6_9,cursorreuss6_10;
    Cursor   cursorreuss7_2,cursorreuss7_3,cursorreuss7_4,cursorreuss7_5,
            cursorreuss7_6,cursorreuss7_7,cursorreuss7_8,cursorreuss7_9,cursorreuss7_10;
    Cursor   cursorreuss8_2,cursorreuss8_3,cursorreuss8_4,cursorreuss8_5,
            cursorreuss8_6,cursorreuss8_7,cursorreuss8_8,cursorreuss8_9,cursorreuss8_10;
    Cursor   cursorreuss9_2,cursorreuss9_3,cursorreuss9_4,cursorreuss9_5,
            cursorreuss9_6,cursorreuss9_7,cursorreuss9_8,cursorreuss9_9,cursorreuss9_10;
    Cursor   cursorreuss10_2,cursorreuss10_3,cursorreuss10_4,cursorreuss10_5,
            cursorreuss10_6,cursorreuss10_7,cursorreuss10_8,cursorreuss10_9,cursorreuss10_10;
    /**
     * These are the level-1 cursors. The etoile, or, arg and bz cursors have no suffix, but the
     * reuss cursors end in _1.
     */
    Cursor   cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4,
            cursornb_etoile5, cursornb_or,cursornb_arg,cursornb_bz,
            cursorreuss0_1,cursorreuss1_1,cursorreuss2_1,cursorreuss3_1,cursorreuss4_1,
            cursorreuss5_1,cursorreuss6_1,cursorreuss7_1,cursorreuss8_1,cursorreuss9_1,cursorreuss10_1;
    /**
     * Paired with dbsecu and dblsecu, which sit at the end of the database declaration and not in
     * any per-level group.
     */
    Cursor cursorsecu;
    ImageView aidequiz, apropos;

    /**
     * The _N suffix on the views and on the statistics fields is the same level index, so
     * apprec_3, moy_3 and moyen_3 all belong to level 3.
     */
    TextView apprec_1, apprec_2, apprec_3, apprec_4, apprec_5;
    TextView apprec_6, apprec_7, apprec_8, apprec_9, apprec_10;
    ImageView aff_l1, aff_l2, aff_l3, aff_l4, aff_l5;
    ImageView aff_l6, aff_l7, aff_l8, aff_l9, aff_l10;
    ImageView jouer_l1, jouer_l2, jouer_l3, jouer_l4, jouer_l5;
    ImageView jouer_l6, jouer_l7, jouer_l8, jouer_l9, jouer_l10;
    TextView moy_1,  moy_2,  moy_3,  moy_4,  moy_5;
    TextView moy_6,  moy_7,  moy_8,  moy_9,  moy_10;
    /**
     * These are held as double, so a quotient of two of them is not truncated. For example, 7.0 /
     * 2.0 gives 3.5 where int division would give 3.
     */
    private double moyen_1, nbNote_1 ,nbEval_1;
    private double moyen_2, nbNote_2 ,nbEval_2;
    private double moyen_3, nbNote_3 ,nbEval_3;
    private double moyen_4, nbNote_4 ,nbEval_4;
    private double moyen_5, nbNote_5 ,nbEval_5;
    private double  moyen_6, nbNote_6 ,nbEval_6;
    /**
     * From here the declaration order within a line differs from the lines above. Each field is
     * independent, so the order has no effect.
     */
    private double nbNote_7, moyen_7, nbEval_7;
    private double nbNote_8, moyen_8, nbEval_8;
    private double nbNote_9, moyen_9, nbEval_9;
    private double nbNote_10, moyen_10, nbEval_10;
    /**
     * nbT_re0 exists for all ten levels.
     */
    private double nbT_re0_1,nbT_re0_2,nbT_re0_3,nbT_re0_4,nbT_re0_5,nbT_re0_6,nbT_re0_7,nbT_re0_8,nbT_re0_9,nbT_re0_10;
    /**
     * nbT_re10 is declared only for levels 1 to 5. Levels 6 to 10 have no such field.
     */
    private double nbT_re10_1,nbT_re10_2,nbT_re10_3,nbT_re10_4,nbT_re10_5;
    /**
     * Star counts are int, so each one starts at 0 until assigned.
     */
    private int    nbT_etoile5_1,nbT_etoile4_1,nbT_etoile3_1,nbT_etoile2_1,nbT_etoile_1;
    private int    nbT_etoile5_2,nbT_etoile4_2,nbT_etoile3_2,nbT_etoile2_2,nbT_etoile_2;
    private int    nbT_etoile5_3,nbT_etoile4_3,nbT_etoile3_3,nbT_etoile2_3,nbT_etoile_3;
    private int    nbT_etoile5_4,nbT_etoile4_4,nbT_etoile3_4,nbT_etoile2_4,nbT_etoile_4;
    private int    nbT_etoile5_5,nbT_etoile4_5,nbT_etoile3_5,nbT_etoile2_5,nbT_etoile_5;
    private int    nbT_etoile5_6,nbT_etoile4_6,nbT_etoile3_6,nbT_etoile2_6,nbT_etoile_6;
    private int    nbT_etoile5_7,nbT_etoile4_7,nbT_etoile3_7,nbT_etoile2_7,nbT_etoile_7;
    private int    nbT_etoile5_8,nbT_etoile4_8,nbT_etoile3_8,nbT_etoile2_8,nbT_etoile_8;
    private int    nbT_etoile5_9,nbT_etoile4_9,nbT_etoile3_9,nbT_etoile2_9,nbT_etoile_9;
    private int    nbT_etoile5_10,nbT_etoile4_10,nbT_etoile3_10,nbT_etoile2_10,nbT_etoile_10;

    /**
     * These counts are int and start at 0, like the star counts.
     */
    private int nbT_or_1,nbT_or_2,nbT_or_3,nbT_or_4,nbT_or_5,nbT_or_6,nbT_or_7,nbT_or_8,nbT_or_9,nbT_or_10;
    private int nbT_arg_1,nbT_arg_2,nbT_arg_3,nbT_arg_4,nbT_arg_5,nbT_arg_6,nbT_arg_7,nbT_arg_8,nbT_arg_9,nbT_arg_10;
    private int nbT_bz_1,nbT_bz_2,nbT_bz_3,nbT_bz_4,nbT_bz_5,nbT_bz_6,nbT_bz_7,nbT_bz_8,nbT_bz_9,nbT_bz_10;


    /**
     * This starts at 0 until the first assignment.
     */
    private long backPressedTime;   // Time of the last back press
}
