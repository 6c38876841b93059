/*
 * The main menu of a ten-level quiz. onCreate builds one row per level from that level's SQLite
 * helper, showing gold, silver and bronze counts, a weighted star total and a rank label, then
 * wires each level's play image. Level 1 always opens its quiz. Levels 2 to 10 first look in the
 * users table through BaseUser for a stored code and pass row, and otherwise open an entry dialog
 * that inserts that row when the input matches. One shared Dialog, epicDialog, is refilled by
 * every dialog method, and the statistics dialog fills each level's average and appraisal through
 * Statl_1 to Statl_10. The background music in son_accueil is started once, stopped before a quiz
 * starts or the menu quits, paused in onPause and released in onDestroy.
 */
package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

// Fields for the level images, score labels, databases, cursors and stored statistics
// used by the main menu screen.
public class menu_principale extends AppCompatActivity {

    /**
     * The single Dialog every dialog method reuses. Each method replaces its content view, so
     * showing one dialog discards whichever layout it held before, and buttons looked up
     * afterwards belong to the new layout.
     */
    Dialog epicDialog;
    /**
     * These are looked up inside epicDialog each time QuitterDialog runs, not in the activity
     * layout, so they refer to the latest quit layout.
     */
    Button btnQuitterOui, btnQuitterNon, btnRetryNon;
    Button btn_statst;
    Button btn_apropos, btn_aidez;
    /**
     * Assigned first from the activity layout in onCreate, then reassigned in dialogsecurite to
     * the button inside the security dialog; only the dialog's button gets a click listener.
     */
    private Button btn_valider_code;
    /**
     * The code field of the security dialog, found again each time dialogsecurite sets the dialog
     * layout.
     */
    private EditText code;
    /**
     * One helper per level, created in onCreate as bdnv1 to bdnv10. Every counting and statistics
     * method for level N reads through base_nvN, and its queries name the table nivNstats.
     */
    SQLiteOpenHelper base_nv1, base_nv2, base_nv3, base_nv4, base_nv5,
            base_nv6, base_nv7, base_nv8,base_nv9, base_nv10;
    /**
     * Database handles kept as fields because the counting and statistics methods assign them just
     * before querying. dbsecu is the writable handle dialogsecurite opens for insertdata, and
     * dblsecu the readable one used by the lock checks.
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
     * Star cursors for one star, levels 2 to 10. compteur_etoile_2 uses its _2 cursors from these
     * groups, while compteur_etoile_3 to compteur_etoile_10 reuse the unsuffixed level 1 star
     * cursors declared further down.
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

    /**
     * Medal cursors for levels 2 to 10; each compteur_or_N, compteur_arg_N or compteur_bz_N fills
     * its own one and closes it before returning.
     */
    Cursor   cursornb_or_2,cursornb_or_3,cursornb_or_4,cursornb_or_5,
            cursornb_or_6,cursornb_or_7,cursornb_or_8,cursornb_or_9,cursornb_or_10;
    Cursor   cursornb_arg_2,cursornb_arg_3,cursornb_arg_4,cursornb_arg_5,
            cursornb_arg_6,cursornb_arg_7,cursornb_arg_8,cursornb_arg_9,cursornb_arg_10;
    Cursor   cursornb_bz_2,cursornb_bz_3,cursornb_bz_4,cursornb_bz_5,
            cursornb_bz_6,cursornb_bz_7,cursornb_bz_8,cursornb_bz_9,cursornb_bz_10;

    /**
     * Result cursors: the number after "reuss" is a bucket index K selecting the points value -10
     * + 2K, and the suffix is the level. For example reuss0 holds the -10 rows, reuss5 the 0 rows
     * and reuss10 the 10 rows.
     */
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
     * Level 1 cursors. The five star cursors here are also reused by compteur_etoile_3 to
     * compteur_etoile_10, each of which closes them before returning.
     */
    Cursor   cursornb_etoile, cursornb_etoile2, cursornb_etoile3, cursornb_etoile4,
            cursornb_etoile5, cursornb_or,cursornb_arg,cursornb_bz,
            cursorreuss0_1,cursorreuss1_1,cursorreuss2_1,cursorreuss3_1,cursorreuss4_1,
            cursorreuss5_1,cursorreuss6_1,cursorreuss7_1,cursorreuss8_1,cursorreuss9_1,cursorreuss10_1;
    /**
     * Overwritten by ControleurSecu and by every GestionSecuri_N call, each running the same users
     * query.
     */
    Cursor cursorsecu;
    ImageView aidequiz, apropos;

    /**
     * Appraisal labels inside the statistics dialog layout; StatsDialog looks them up each time,
     * and they stay null until it first runs.
     */
    TextView apprec_1, apprec_2, apprec_3, apprec_4, apprec_5;
    TextView apprec_6, apprec_7, apprec_8, apprec_9, apprec_10;
    ImageView aff_l1, aff_l2, aff_l3, aff_l4, aff_l5;
    ImageView aff_l6, aff_l7, aff_l8, aff_l9, aff_l10;
    /**
     * Play images for each level. ControleurSecu and dialogsecurite switch levels 2 to 10 between
     * the play and locked drawables, and the click handlers change their background when pressed.
     */
    ImageView jouer_l1, jouer_l2, jouer_l3, jouer_l4, jouer_l5;
    ImageView jouer_l6, jouer_l7, jouer_l8, jouer_l9, jouer_l10;
    /**
     * Average labels inside the statistics dialog, assigned by StatsDialog before Statl_N writes
     * into them.
     */
    TextView moy_1,  moy_2,  moy_3,  moy_4,  moy_5;
    TextView moy_6,  moy_7,  moy_8,  moy_9,  moy_10;
    /**
     * Per level, moyen is the mark out of 20, nbNote the weighted points total and nbEval the
     * number of counted rows. They are doubles, so the division in Statl_N keeps its fraction.
     */
    private double moyen_1, nbNote_1 ,nbEval_1;
    private double moyen_2, nbNote_2 ,nbEval_2;
    private double moyen_3, nbNote_3 ,nbEval_3;
    private double moyen_4, nbNote_4 ,nbEval_4;
    private double moyen_5, nbNote_5 ,nbEval_5;
    private double  moyen_6, nbNote_6 ,nbEval_6;
    private double nbNote_7, moyen_7, nbEval_7;
    private double nbNote_8, moyen_8, nbEval_8;
    private double nbNote_9, moyen_9, nbEval_9;
    private double nbNote_10, moyen_10, nbEval_10;
    /**
     * nbT_reK_N holds the points that bucket K adds for level N: its row count times a weight of 0
     * for K up to 5 and 2K - 10 above, so bucket 8 weighs 6.
     */
    private double nbT_re0_1,nbT_re0_2,nbT_re0_3,nbT_re0_4,nbT_re0_5,nbT_re0_6,nbT_re0_7,nbT_re0_8,nbT_re0_9,nbT_re0_10;
    private double nbT_re10_1,nbT_re10_2,nbT_re10_3,nbT_re10_4,nbT_re10_5;
    /**
     * nbT_etoileS_N is S times the number of rows with S stars for level N; the form without a
     * digit is the one star count.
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
     * Medal counts per level. When a cursor comes back null the label shows 0 but the field keeps
     * whatever it held before.
     */
    private int nbT_or_1,nbT_or_2,nbT_or_3,nbT_or_4,nbT_or_5,nbT_or_6,nbT_or_7,nbT_or_8,nbT_or_9,nbT_or_10;
    private int nbT_arg_1,nbT_arg_2,nbT_arg_3,nbT_arg_4,nbT_arg_5,nbT_arg_6,nbT_arg_7,nbT_arg_8,nbT_arg_9,nbT_arg_10;
    private int nbT_bz_1,nbT_bz_2,nbT_bz_3,nbT_bz_4,nbT_bz_5,nbT_bz_6,nbT_bz_7,nbT_bz_8,nbT_bz_9,nbT_bz_10;


    /**
     * It starts at 0, so the first back press can never fall inside the two second window and
     * always opens the quit dialog.
     */
    private long backPressedTime;   // Time of the last back press


    //Les Champs Utiliser
    private int sumEtoiles_1;
    /**
     * Weighted star total per level, shown in nb_et_lN and used by compteur_etoile_N to choose the
     * rank label; for example two 3 star rows and one 5 star row give 11.
     */
    private int sumEtoiles_2;
    private int sumEtoiles_3;
    private int sumEtoiles_4;
    private int sumEtoiles_5;
    private int sumEtoiles_6;
    private int sumEtoiles_7;
    private int sumEtoiles_8;
    private int sumEtoiles_9;
    private int sumEtoiles_10;

    /**
     * Rank labels. compteur_etoile_N sets both their text and their background drawable from the
     * same branch, so the two always match.
     */
    TextView niveau_l1;
    TextView niveau_l2;
    TextView niveau_l3;
    TextView niveau_l4;
    TextView niveau_l5;
    TextView niveau_l6;
    TextView niveau_l7;
    TextView niveau_l8;
    TextView niveau_l9;
    TextView niveau_l10;

    /**
     * Gold medal count labels for levels 1 to 10, written by compteur_or and compteur_or_2 to
     * compteur_or_10.
     */
    TextView nb_or_l1;
    TextView nb_or_l2;
    TextView nb_or_l3;
    TextView nb_or_l4;
    TextView nb_or_l5;
    TextView nb_or_l6;
    TextView nb_or_l7;
    TextView nb_or_l8;
    TextView nb_or_l9;
    TextView nb_or_l10;

    /**
     * Silver medal count labels, written by the compteur_arg methods from rows whose medal column
     * holds "arg".
     */
    TextView nb_arg_l1;
    TextView nb_arg_l2;
    TextView nb_arg_l3;
    TextView nb_arg_l4;
    TextView nb_arg_l5;
    TextView nb_arg_l6;
    TextView nb_arg_l7;
    TextView nb_arg_l8;
    TextView nb_arg_l9;
    TextView nb_arg_l10;

    /**
     * Bronze medal count labels, written by the compteur_bz methods from rows whose medal column
     * holds "bz".
     */
    TextView nb_bz_l1;
    TextView nb_bz_l2;
    TextView nb_bz_l3;
    TextView nb_bz_l4;
    TextView nb_bz_l5;
    TextView nb_bz_l6;
    TextView nb_bz_l7;
    TextView nb_bz_l8;
    TextView nb_bz_l9;
    TextView nb_bz_l10;

    /**
     * Star total labels, showing sumEtoiles_N as plain text.
     */
    TextView nb_et_l1;
    TextView nb_et_l2;
    TextView nb_et_l3;
    TextView nb_et_l4;
    TextView nb_et_l5;
    TextView nb_et_l6;
    TextView nb_et_l7;
    TextView nb_et_l8;
    TextView nb_et_l9;
    TextView nb_et_l10;
    /**
     * Bottom bar images that open the statistics and quit dialogs.
     */
    ImageView statistiq;
    ImageView quitterquiz;


    /**
     * Background music. Every use is null-checked, and onDestroy nulls it after release.
     */
    MediaPlayer son_accueil;
    /**
     * Plays the click sound for every button and image handled on this screen.
     */
    private Sonorisation sono;

    /**
     * The BaseUser helper holding the users table that the lock checks read and dialogsecurite
     * writes.
     */
    SQLiteOpenHelper openHelper;
    /**
     * Points totals for buckets 1 to 9 across all levels, declared here in mixed order; the naming
     * follows nbT_reK_N as above.
     */
    private double nbT_re1_5,nbT_re1_3,nbT_re1_9,nbT_re1_1,nbT_re1_2,nbT_re1_7,nbT_re1_4,nbT_re1_6,nbT_re1_10,nbT_re1_8;
    private double nbT_re2_5,nbT_re2_3,nbT_re2_9,nbT_re2_1,nbT_re2_2,nbT_re2_7,nbT_re2_4,nbT_re2_6,nbT_re2_10,nbT_re2_8;
    private double nbT_re3_5,nbT_re3_3,nbT_re3_9,nbT_re3_1,nbT_re3_2,nbT_re3_7,nbT_re3_4,nbT_re3_6,nbT_re3_10,nbT_re3_8;
    private double nbT_re4_5,nbT_re4_3,nbT_re4_9,nbT_re4_1,nbT_re4_2,nbT_re4_7,nbT_re4_4,nbT_re4_6,nbT_re4_10,nbT_re4_8;
    private double nbT_re5_5,nbT_re5_3,nbT_re5_9,nbT_re5_1,nbT_re5_2,nbT_re5_7,nbT_re5_4,nbT_re5_6,nbT_re5_10,nbT_re5_8;
    private double nbT_re6_5,nbT_re6_3,nbT_re6_9,nbT_re6_1,nbT_re6_2,nbT_re6_7,nbT_re6_4,nbT_re6_6,nbT_re6_10,nbT_re6_8;
    private double nbT_re7_5,nbT_re7_3,nbT_re7_9,nbT_re7_1,nbT_re7_2,nbT_re7_7,nbT_re7_4,nbT_re7_6,nbT_re7_10,nbT_re7_8;
    private double nbT_re8_5,nbT_re8_3,nbT_re8_9,nbT_re8_1,nbT_re8_2,nbT_re8_7,nbT_re8_4,nbT_re8_6,nbT_re8_10,nbT_re8_8;
    private double nbT_re9_5,nbT_re9_3,nbT_re9_9,nbT_re9_1,nbT_re9_2,nbT_re9_7,nbT_re9_4,nbT_re9_6,nbT_re9_10,nbT_re9_8;
    /**
     * The remaining bucket 10 totals for levels 6 to 9; level 10's is declared next to Statl_10.
     */
    private double nbT_re10_6,nbT_re10_9,nbT_re10_7,nbT_re10_8;
    /**
     * nbTn_reK_N is the plain row count of bucket K for level N, taken from getCount and summed
     * into nbEval_N.
     */
    private double nbTn_re0_5,nbTn_re0_3,nbTn_re0_9,nbTn_re0_1,nbTn_re0_2,nbTn_re0_7,nbTn_re0_4,nbTn_re0_6,nbTn_re0_10,nbTn_re0_8;
    private double nbTn_re10_5,nbTn_re10_3,nbTn_re10_9,nbTn_re10_1,nbTn_re10_2,nbTn_re10_7,nbTn_re10_4,nbTn_re10_6,nbTn_re10_10,nbTn_re10_8;
    private double nbTn_re9_5,nbTn_re9_3,nbTn_re9_9,nbTn_re9_1,nbTn_re9_2,nbTn_re9_7,nbTn_re9_4,nbTn_re9_6,nbTn_re9_10,nbTn_re9_8;
    private double nbTn_re8_5,nbTn_re8_3,nbTn_re8_9,nbTn_re8_1,nbTn_re8_2,nbTn_re8_7,nbTn_re8_4,nbTn_re8_6,nbTn_re8_10,nbTn_re8_8;
    private double nbTn_re7_5,nbTn_re7_3,nbTn_re7_9,nbTn_re7_1,nbTn_re7_2,nbTn_re7_7,nbTn_re7_4,nbTn_re7_6,nbTn_re7_10,nbTn_re7_8;
    private double nbTn_re6_5,nbTn_re6_3,nbTn_re6_9,nbTn_re6_1,nbTn_re6_2,nbTn_re6_7,nbTn_re6_4,nbTn_re6_6,nbTn_re6_10,nbTn_re6_8;
    private double nbTn_re5_5,nbTn_re5_3,nbTn_re5_9,nbTn_re5_1,nbTn_re5_2,nbTn_re5_7,nbTn_re5_4,nbTn_re5_6,nbTn_re5_10,nbTn_re5_8;
    private double nbTn_re4_5,nbTn_re4_3,nbTn_re4_9,nbTn_re4_1,nbTn_re4_2,nbTn_re4_7,nbTn_re4_4,nbTn_re4_6,nbTn_re4_10,nbTn_re4_8;
    private double nbTn_re3_5,nbTn_re3_3,nbTn_re3_9,nbTn_re3_1,nbTn_re3_2,nbTn_re3_7,nbTn_re3_4,nbTn_re3_6,nbTn_re3_10,nbTn_re3_8;
    private double nbTn_re2_5,nbTn_re2_3,nbTn_re2_9,nbTn_re2_1,nbTn_re2_2,nbTn_re2_7,nbTn_re2_4,nbTn_re2_6,nbTn_re2_10,nbTn_re2_8;
    private double nbTn_re1_5,nbTn_re1_3,nbTn_re1_9,nbTn_re1_1,nbTn_re1_2,nbTn_re1_7,nbTn_re1_4,nbTn_re1_6,nbTn_re1_10,nbTn_re1_8;
    /**
     * Pass field of the security dialog, looked up each time dialogsecurite sets the dialog
     * layout.
     */
    private EditText passe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principale);

        // Created before any listener is attached, since every click handler calls
        // sono.playClickSound.
        sono = new Sonorisation(this);
        // On a new instance this field is always null, so the music starts once per creation;
        // MediaPlayer.create returns a prepared player, which is why start can be called directly.
        if (son_accueil == null) {
            son_accueil = MediaPlayer.create(this, R.raw.prinpalsons);
            son_accueil.start();
        }
        // Created once and reused; each dialog method sets a fresh content view on this same
        // object before showing it.
        epicDialog = new Dialog (this);
        // The four images in the bottom bar and the logo, each wired below to one dialog.
        apropos = findViewById(R.id.logopimg);
        statistiq = findViewById(R.id.barre_bas_2_img);
        aidequiz = findViewById(R.id.barre_bas_3_img);
        quitterquiz = findViewById(R.id.barre_bas_4_img);


        // Each of these four handlers plays the click sound first and then opens its dialog in the
        // shared epicDialog.
        apropos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                AproposDialog();
            }
        });
        // Statistics are computed when the dialog opens, not here, so they reflect the tables at
        // the time of the tap.
        statistiq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                StatsDialog();
            }
        });
        aidequiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                AideDialog();
            }
        });
        // The quit image only opens the confirmation dialog; leaving happens from its yes button.
        quitterquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                QuitterDialog();
            }
        });

        // Must exist before ControleurSecu and the GestionSecuri handlers run, since they query
        // the users table through it.
        openHelper = new BaseUser(this);

        // This first lookup targets the activity layout; dialogsecurite later replaces it with the
        // dialog's own button.
        btn_valider_code = (Button) findViewById(R.id.btn_valider_code);
        // Each level block below keeps the same order: find the labels, create the helper, open
        // db_or_N, run the four counters, then attach the play listener. The counters write into
        // these labels, so they must be found first.
        nb_or_l1 = findViewById(R.id.stat_or_nb_m1);
        nb_arg_l1 = findViewById(R.id.stat_ar_nb_m1);
        nb_bz_l1 = findViewById(R.id.stat_bz_nb_m1);
        nb_et_l1 = findViewById(R.id.stat_et_nb_m1);
        niveau_l1 = findViewById(R.id.niveau_text_m1);
        jouer_l1 = findViewById(R.id.jouer_img_m1);
        aff_l1 = findViewById(R.id.linear22_affich_img_m1);

        // db_or is opened here rather than inside compteur_or, so compteur_or depends on this line
        // running first; the silver, bronze and star counters open their own handles.
        base_nv1 = new bdnv1(this);
        db_or = base_nv1.getReadableDatabase();
        // The three medal counters each count one value of their medal column, and compteur_etoile
        // then derives the star total and rank label.
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        // Level 1 gets the play image unconditionally, unlike levels 2 to 10, whose image
        // ControleurSecu chooses.
        jouer_l1.setImageResource(R.drawable.imgjouer);
        jouer_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pressed background is shown at once, while the quiz start is delayed below.
                jouer_l1.setBackgroundResource(R.drawable.bgbasdroitclic);
                // The music is stopped here because the menu finishes once the quiz starts.
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                // A Handler made on the main thread runs the Runnable 600 ms later, so the pressed
                // background and the click sound show before quiz1 replaces the menu.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(menu_principale.this, quiz1.class);
                        startActivity(intent);
                        // finish closes this menu after quiz1 is started, and onDestroy then
                        // releases the music player.
                        finish();
                    }
                }, 600);

            }
        });


        // Level 2 follows the same steps as level 1, except that its play listener goes through
        // GestionSecuri_2.
        nb_or_l2 = findViewById(R.id.stat_or_nb_m2);
        nb_arg_l2 = findViewById(R.id.stat_ar_nb_m2);
        nb_bz_l2 = findViewById(R.id.stat_bz_nb_m2);
        nb_et_l2 = findViewById(R.id.stat_et_nb_m2);
        niveau_l2 = findViewById(R.id.niveau_text_m2);
        jouer_l2 = findViewById(R.id.jouer_img_m2);
        aff_l2 = findViewById(R.id.linear22_affich_img_m2);

        // Queries through this helper name niv2stats; db_or_2 is opened here because compteur_or_2
        // uses it without opening it itself.
        base_nv2 = new bdnv2(this);
        db_or_2 = base_nv2.getReadableDatabase();
        compteur_or_2();
        compteur_arg_2();
        compteur_bz_2();
        compteur_etoile_2();

        // Each click calls GestionSecuri_2, which reads the users table again, so an unlock
        // entered in the dialog works on the next press without restarting the menu.
        jouer_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_2();
            }
        });

        // Level 3 labels. They must be found before the counters below write into them.
        nb_or_l3 = findViewById(R.id.stat_or_nb_m3);
        nb_arg_l3 = findViewById(R.id.stat_ar_nb_m3);
        nb_bz_l3 = findViewById(R.id.stat_bz_nb_m3);
        nb_et_l3 = findViewById(R.id.stat_et_nb_m3);
        niveau_l3 = findViewById(R.id.niveau_text_m3);
        jouer_l3 = findViewById(R.id.jouer_img_m3);
        aff_l3 = findViewById(R.id.linear22_affich_img_m3);

        // compteur_or_3 uses db_or_3 from here, while compteur_etoile_3 writes into the level 1
        // star database and cursor fields.
        base_nv3 = new bdnv3(this);
        db_or_3 = base_nv3.getReadableDatabase();
        compteur_or_3();
        compteur_arg_3();
        compteur_bz_3();
        compteur_etoile_3();

        // Level 3 start goes through GestionSecuri_3 and its users check.
        jouer_l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_3();
            }
        });

        // Level 4 labels, same layout id pattern with the m4 suffix.
        nb_or_l4 = findViewById(R.id.stat_or_nb_m4);
        nb_arg_l4 = findViewById(R.id.stat_ar_nb_m4);
        nb_bz_l4 = findViewById(R.id.stat_bz_nb_m4);
        nb_et_l4 = findViewById(R.id.stat_et_nb_m4);
        niveau_l4 = findViewById(R.id.niveau_text_m4);
        jouer_l4 = findViewById(R.id.jouer_img_m4);
        aff_l4 = findViewById(R.id.linear22_affich_img_m4);

        // db_or_4 must be open before compteur_or_4, which queries it directly.
        base_nv4 = new bdnv4(this);
        db_or_4 = base_nv4.getReadableDatabase();
        compteur_or_4();
        compteur_arg_4();
        compteur_bz_4();
        compteur_etoile_4();

        // Level 4 start is routed through GestionSecuri_4.
        jouer_l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_4();
            }
        });

        // Level 5 labels, found before the counters fill them.
        nb_or_l5 = findViewById(R.id.stat_or_nb_m5);
        nb_arg_l5 = findViewById(R.id.stat_ar_nb_m5);
        nb_bz_l5 = findViewById(R.id.stat_bz_nb_m5);
        nb_et_l5 = findViewById(R.id.stat_et_nb_m5);
        niveau_l5 = findViewById(R.id.niveau_text_m5);
        jouer_l5 = findViewById(R.id.jouer_img_m5);
        aff_l5 = findViewById(R.id.linear22_affich_img_m5);

        // As for the other levels, the gold counter reads the handle opened on this line.
        base_nv5 = new bdnv5(this);
        db_or_5 = base_nv5.getReadableDatabase();
        compteur_or_5();
        compteur_arg_5();
        compteur_bz_5();
        compteur_etoile_5();

        // Level 5 start is routed through GestionSecuri_5.
        jouer_l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_5();
            }
        });

        // Level 6 labels.
        nb_or_l6 = findViewById(R.id.stat_or_nb_m6);
        nb_arg_l6 = findViewById(R.id.stat_ar_nb_m6);
        nb_bz_l6 = findViewById(R.id.stat_bz_nb_m6);
        nb_et_l6 = findViewById(R.id.stat_et_nb_m6);
        niveau_l6 = findViewById(R.id.niveau_text_m6);
        jouer_l6 = findViewById(R.id.jouer_img_m6);
        aff_l6 = findViewById(R.id.linear22_affich_img_m6);

        // db_or_6 is read by compteur_or_6; the other three counters open their own handles from
        // base_nv6.
        base_nv6 = new bdnv6(this);
        db_or_6 = base_nv6.getReadableDatabase();
        compteur_or_6();
        compteur_arg_6();
        compteur_bz_6();
        compteur_etoile_6();

        // Level 6 start is routed through GestionSecuri_6.
        jouer_l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_6();
            }
        });

        // Level 7 labels.
        nb_or_l7 = findViewById(R.id.stat_or_nb_m7);
        nb_arg_l7 = findViewById(R.id.stat_ar_nb_m7);
        nb_bz_l7 = findViewById(R.id.stat_bz_nb_m7);
        nb_et_l7 = findViewById(R.id.stat_et_nb_m7);
        niveau_l7 = findViewById(R.id.niveau_text_m7);
        jouer_l7 = findViewById(R.id.jouer_img_m7);
        aff_l7 = findViewById(R.id.linear22_affich_img_m7);

        // db_or_7 is read by compteur_or_7 without being reopened.
        base_nv7 = new bdnv7(this);
        db_or_7 = base_nv7.getReadableDatabase();
        compteur_or_7();
        compteur_arg_7();
        compteur_bz_7();
        compteur_etoile_7();

        // Level 7 start is routed through GestionSecuri_7.
        jouer_l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_7();
            }
        });

        // Level 8 labels.
        nb_or_l8 = findViewById(R.id.stat_or_nb_m8);
        nb_arg_l8 = findViewById(R.id.stat_ar_nb_m8);
        nb_bz_l8 = findViewById(R.id.stat_bz_nb_m8);
        nb_et_l8 = findViewById(R.id.stat_et_nb_m8);
        niveau_l8 = findViewById(R.id.niveau_text_m8);
        jouer_l8 = findViewById(R.id.jouer_img_m8);
        aff_l8 = findViewById(R.id.linear22_affich_img_m8);

        // db_or_8 is read by compteur_or_8.
        base_nv8 = new bdnv8(this);
        db_or_8 = base_nv8.getReadableDatabase();
        compteur_or_8();
        compteur_arg_8();
        compteur_bz_8();
        compteur_etoile_8();

        // Level 8 start is routed through GestionSecuri_8.
        jouer_l8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_8();
            }
        });

        // Level 9 labels.
        nb_or_l9 = findViewById(R.id.stat_or_nb_m9);
        nb_arg_l9 = findViewById(R.id.stat_ar_nb_m9);
        nb_bz_l9 = findViewById(R.id.stat_bz_nb_m9);
        nb_et_l9 = findViewById(R.id.stat_et_nb_m9);
        niveau_l9 = findViewById(R.id.niveau_text_m9);
        jouer_l9 = findViewById(R.id.jouer_img_m9);
        aff_l9 = findViewById(R.id.linear22_affich_img_m9);

        // db_or_9 is read by compteur_or_9.
        base_nv9 = new bdnv9(this);
        db_or_9 = base_nv9.getReadableDatabase();
        compteur_or_9();
        compteur_arg_9();
        compteur_bz_9();
        compteur_etoile_9();

        // Level 9 start is routed through GestionSecuri_9.
        jouer_l9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_9();
            }
        });

        // Level 10 labels, the last block before the lock check.
        nb_or_l10 = findViewById(R.id.stat_or_nb_m10);
        nb_arg_l10 = findViewById(R.id.stat_ar_nb_m10);
        nb_bz_l10 = findViewById(R.id.stat_bz_nb_m10);
        nb_et_l10 = findViewById(R.id.stat_et_nb_m10);
        niveau_l10 = findViewById(R.id.niveau_text_m10);
        jouer_l10 = findViewById(R.id.jouer_img_m10);
        aff_l10 = findViewById(R.id.linear22_affich_img_m10);

        // db_or_10 is read by compteur_or_10.
        base_nv10 = new bdnv10(this);
        db_or_10 = base_nv10.getReadableDatabase();
        compteur_or_10();
        compteur_arg_10();
        compteur_bz_10();
        compteur_etoile_10();

        // Level 10 start is routed through GestionSecuri_10.
        jouer_l10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_10();
            }
        });

        // Runs last because it sets images on jouer_l2 to jouer_l10, which are only found above.
        // When no matching users row exists it opens the security dialog as soon as the menu
        // starts.
        ControleurSecu();

    }
    /*
     * Main menu activity: dialogs for quitting, About and statistics, and the computation of the
     * level 1 statistics from the database.
     */



    public void QuitterDialog(){
        // The quit layout replaces whatever epicDialog showed before, so its buttons must be
        // looked up after this call.
        epicDialog.setContentView(R.layout.dialog_quitter);

        // Both buttons come from the dialog's own view tree, not from the activity layout.
        btnQuitterNon = epicDialog.findViewById(R.id.btnQuitterNon);
        btnQuitterOui = epicDialog.findViewById(R.id.btnQuitterOui);

        //retour menu_pricipale
        btnQuitterNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing only hides epicDialog; the same object is reused by the next dialog
                // method.
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });
        //quitter menu_principale
        btnQuitterOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click sound plays first; the music stop and finish run inside the delayed
                // Runnable, so the music keeps playing for those 600 ms.
                sono.playClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (son_accueil != null) {
                            son_accueil.stop();
                        }
                        // Finishing the menu triggers onDestroy, which releases the player.
                        finish();
                    }
                }, 600);
            }
        });

        // A transparent window background leaves only the layout's own drawables visible around
        // the dialog content.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    public void AproposDialog(){
        // The About layout has a single button, which only closes the dialog.
        epicDialog.setContentView(R.layout.dialog_apropos);

        btn_apropos = epicDialog.findViewById(R.id.btnApropos);

        //retour menu_pricipale
        btn_apropos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        // Same transparent window setup as the other dialogs, needed each time because the content
        // view was replaced.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    public void StatsDialog(){
        // The statistics layout must be set before the lookups below, since the moy and apprec
        // labels live only inside it.
        epicDialog.setContentView(R.layout.dialog_statist);

        btn_statst = epicDialog.findViewById(R.id.btnStats);

        // All twenty labels must be assigned before Statl_1 to Statl_10 run, because each one
        // writes straight into its level's moy and apprec labels.
        moy_2 = epicDialog.findViewById(R.id.moy_l2);
        moy_3 = epicDialog.findViewById(R.id.moy_l3);
        moy_1 = epicDialog.findViewById(R.id.moy_l1);
        moy_4 = epicDialog.findViewById(R.id.moy_l4);
        moy_5 = epicDialog.findViewById(R.id.moy_l5);
        moy_6 = epicDialog.findViewById(R.id.moy_l6);
        moy_7 = epicDialog.findViewById(R.id.moy_l7);
        moy_8 = epicDialog.findViewById(R.id.moy_l8);
        moy_9 = epicDialog.findViewById(R.id.moy_l9);
        moy_10 = epicDialog.findViewById(R.id.moy_l10);

        apprec_1 = epicDialog.findViewById(R.id.apprec_l1);
        apprec_2 = epicDialog.findViewById(R.id.apprec_l2);
        apprec_3 = epicDialog.findViewById(R.id.apprec_l3);
        apprec_4 = epicDialog.findViewById(R.id.apprec_l4);
        apprec_5 = epicDialog.findViewById(R.id.apprec_l5);
        apprec_6 = epicDialog.findViewById(R.id.apprec_l6);
        apprec_7 = epicDialog.findViewById(R.id.apprec_l7);
        apprec_8 = epicDialog.findViewById(R.id.apprec_l8);
        apprec_9 = epicDialog.findViewById(R.id.apprec_l9);
        apprec_10 = epicDialog.findViewById(R.id.apprec_l10);

        // Each Statl_N queries its level's table afresh, so the dialog reflects results stored
        // since the menu opened.
        Statl_1();
        Statl_2();
        Statl_3();
        Statl_4();
        Statl_5();
        Statl_6();
        Statl_7();
        Statl_8();
        Statl_9();
        Statl_10();

        //retour menu_pricipale
        btn_statst.setOnClickListener(new View.OnClickListener() {
            // The close button only dismisses; the computed fields keep their values until the
            // next StatsDialog call overwrites them.
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    /**
     * Counts level 1 rows in niv1stats for each of the eleven points values from -10 to 10, turns
     * the weighted points into a mark out of 20 in moyen_1, and sets moy_1 and apprec_1. It needs
     * StatsDialog to have found those labels first.
     */
    public void Statl_1(){

        // All eleven names hold the handle returned by the same helper; SQLiteOpenHelper hands
        // back its one open database while it stays open, so these are a single connection.
        db_reussites0_1= base_nv1 .getReadableDatabase();
        db_reussites1_1= base_nv1 .getReadableDatabase();
        db_reussites2_1= base_nv1 .getReadableDatabase();
        db_reussites3_1= base_nv1 .getReadableDatabase();
        db_reussites4_1= base_nv1 .getReadableDatabase();
        db_reussites5_1= base_nv1 .getReadableDatabase();
        db_reussites6_1= base_nv1 .getReadableDatabase();
        db_reussites7_1= base_nv1 .getReadableDatabase();
        db_reussites8_1= base_nv1 .getReadableDatabase();
        db_reussites9_1= base_nv1 .getReadableDatabase();
        db_reussites10_1= base_nv1 .getReadableDatabase();

        // One query per possible points value, bound as a string parameter. Rows whose niv1_points
        // matches none of the eleven values are left out of both the count and the total.
        cursorreuss0_1= db_reussites0_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-10"});
        cursorreuss1_1= db_reussites1_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-8"});
        cursorreuss2_1= db_reussites2_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-6"});
        cursorreuss3_1= db_reussites3_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-4"});
        cursorreuss4_1= db_reussites4_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"-2"});
        cursorreuss5_1= db_reussites5_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"0"});
        cursorreuss6_1= db_reussites6_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"2"});
        cursorreuss7_1= db_reussites7_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"4"});
        cursorreuss8_1= db_reussites8_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"6"});
        cursorreuss9_1= db_reussites9_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"8"});
        cursorreuss10_1= db_reussites10_1.rawQuery("SELECT * FROM niv1stats WHERE niv1_points =?",new String[ ] {"10"});

        // A null cursor sets both the count and the points to 0, so the sums below stay defined.
        if(cursorreuss0_1 != null ){

            nbTn_re0_1 = cursorreuss0_1.getCount();
            // Buckets from -10 to 0 weigh 0: they raise the number of evaluations but add no
            // points, which pulls the average down.
            nbT_re0_1 = 0 * nbTn_re0_1;

        } else {
            nbT_re0_1 = 0;
            nbTn_re0_1 = 0;
        }

        if(cursorreuss1_1 != null ){

            nbTn_re1_1 = cursorreuss1_1.getCount();
            nbT_re1_1 = 0 * nbTn_re1_1;

        } else {
            nbT_re1_1 = 0;
            nbTn_re1_1 = 0;
        }

        if(cursorreuss2_1 != null ){

            nbTn_re2_1 = cursorreuss2_1.getCount();
            nbT_re2_1 = 0 * nbTn_re2_1;

        } else {
            nbT_re2_1 = 0;
            nbTn_re2_1 = 0;
        }

        if(cursorreuss3_1 != null ){

            nbTn_re3_1 = cursorreuss3_1.getCount();
            nbT_re3_1 = 0 * nbTn_re3_1;

        } else {
            nbT_re3_1 = 0;
            nbTn_re3_1 = 0;
        }

        if(cursorreuss4_1 != null ){

            nbTn_re4_1 = cursorreuss4_1.getCount();
            nbT_re4_1 = 0 * nbTn_re4_1;

        } else {
            nbT_re4_1 = 0;
            nbTn_re4_1 = 0;
        }

        if(cursorreuss5_1 != null ){

            nbTn_re5_1 = cursorreuss5_1.getCount();
            nbT_re5_1 = 0 * nbTn_re5_1;

        } else {
            nbT_re5_1 = 0;
            nbTn_re5_1 = 0;
        }

        if(cursorreuss6_1 != null ){

            nbTn_re6_1 = cursorreuss6_1.getCount();
            // From here each bucket weighs its own value; 3 rows at 2 points add 6 to the total.
            nbT_re6_1 = 2 * nbTn_re6_1;

        } else {
            nbT_re6_1 = 0;
            nbTn_re6_1 = 0;
        }

        if(cursorreuss7_1 != null ){

            nbTn_re7_1 = cursorreuss7_1.getCount();
            nbT_re7_1 = 4 * nbTn_re7_1;

        } else {
            nbT_re7_1 = 0;
            nbTn_re7_1 = 0;
        }

        if(cursorreuss8_1 != null ){

            nbTn_re8_1 = cursorreuss8_1.getCount();
            nbT_re8_1 = 6 * nbTn_re8_1;

        } else {
            nbT_re8_1 = 0;
            nbTn_re8_1 = 0;
        }

        if(cursorreuss9_1 != null ){

            nbTn_re9_1 = cursorreuss9_1.getCount();
            nbT_re9_1 = 8 * nbTn_re9_1;

        } else {
            nbT_re9_1 = 0;
            nbTn_re9_1 = 0;
        }

        if(cursorreuss10_1 != null ){

            nbTn_re10_1 = cursorreuss10_1.getCount();
            // The top bucket weighs 10, the largest weight, so no row can add more than 10 points.
            nbT_re10_1 = 10 * nbTn_re10_1;

        } else {
            nbT_re10_1 = 0;
            nbTn_re10_1 = 0;
        }

        // Total number of counted rows, used as the divisor.
        nbEval_1 = nbTn_re0_1 + nbTn_re1_1 + nbTn_re2_1 + nbTn_re3_1 + nbTn_re4_1 + nbTn_re5_1 + nbTn_re6_1 + nbTn_re7_1
                + nbTn_re8_1 + nbTn_re9_1 + nbTn_re10_1;

        // The weighted points total; since each row adds at most 10, it never exceeds ten times
        // nbEval_1.
        nbNote_1 = nbT_re0_1  + nbT_re1_1 + nbT_re2_1 + nbT_re3_1 + nbT_re4_1 + nbT_re5_1 + nbT_re6_1 + nbT_re7_1
                + nbT_re8_1 + nbT_re9_1 + nbT_re10_1;

        // The zero check avoids dividing by zero when the table holds no matching rows.
        if(nbEval_1 !=0){

            // Points per row range from 0 to 10, so doubling gives a mark from 0 to 20. For rows
            // at 10, 4 and -2: nbEval 3, nbNote 14, 14 / 3 = 4.666666666666667, times 2 =
            // 9.333333333333334.
            moyen_1 = nbNote_1 / nbEval_1 * 2;
            // String concatenation uses Java's default double formatting, so 9.333333333333334 is
            // shown in full and a whole mark shows as 10.0.
            moy_1.setText(""+moyen_1);

        } else{
            moyen_1 = 0;
            moy_1.setText("0");
        }

        // Each band pairs an open interval with an equality test on its lower bound, giving [0,2),
        // [2,4) and so on; the 9.33 example lands in the [8,10) band and gets appr_insuffisant.
        if(0 < moyen_1 && moyen_1 < 2){
            apprec_1.setText(R.string.appr_null);
        }
        else if(moyen_1 == 0){
            // The no-rows case lands here, since moyen_1 was set to 0 above.
            apprec_1.setText(R.string.appr_null);
        }
        else if(2 < moyen_1 && moyen_1 < 4){
            apprec_1.setText(R.string.appr_mauvais);
        }
        else if(moyen_1 == 2){
            apprec_1.setText(R.string.appr_mauvais);
        }
        else if(4 < moyen_1 && moyen_1 < 6){
            apprec_1.setText(R.string.appr_mal);
        }
        else if(moyen_1 == 4){
            apprec_1.setText(R.string.appr_mal);
        }
        else if(6 < moyen_1 && moyen_1 < 8){
            apprec_1.setText(R.string.appr_mediocre);
        }
        else if(moyen_1 == 6){
            apprec_1.setText(R.string.appr_mediocre);
        }
        else if(8 < moyen_1 && moyen_1 < 10){
            apprec_1.setText(R.string.appr_insuffisant);
        }
        else if(moyen_1 == 8){
            apprec_1.setText(R.string.appr_insuffisant);
        }
        else if(10 < moyen_1 && moyen_1 < 12){
            apprec_1.setText(R.string.appr_passable);
        }
        else if(moyen_1 == 10){
            apprec_1.setText(R.string.appr_passable);
        }
        else if(12 < moyen_1 && moyen_1 < 14){
            apprec_1.setText(R.string.appr_assezbien);
        }
        else if(moyen_1 == 12){
            apprec_1.setText(R.string.appr_assezbien);
        }
        else if(14 < moyen_1 && moyen_1 < 16){
            apprec_1.setText(R.string.appr_bien);
        }
        else if(moyen_1 == 14){
            apprec_1.setText(R.string.appr_bien);
        }
        else if(16 < moyen_1 && moyen_1 < 18){
            apprec_1.setText(R.string.appr_tresbien);
        }
        else if(moyen_1 == 16){
            apprec_1.setText(R.string.appr_tresbien);
        }
        else if(18 < moyen_1 && moyen_1 < 20){
            apprec_1.setText(R.string.appr_excellent);
        }
        else if(moyen_1 == 18){
            // Both 18 and 20 fall in the top band, so a perfect 20 shares the appraisal of the
            // [18,20) range.
            apprec_1.setText(R.string.appr_excellent);
        }
        else if(moyen_1 == 20){
            apprec_1.setText(R.string.appr_excellent);
        }
        else{
            // The empty text would apply only outside 0 to 20, which the 0 to 10 weights and the
            // doubling do not produce.
            apprec_1.setText("");
        }


        // The counts were already read, so closing the cursors loses nothing; the database handles
        // stay open for later queries.
        cursorreuss0_1.close();
        cursorreuss1_1.close();
        cursorreuss2_1.close();
        cursorreuss3_1.close();
        cursorreuss4_1.close();
        cursorreuss5_1.close();
        cursorreuss6_1.close();
        cursorreuss7_1.close();
        cursorreuss8_1.close();
        cursorreuss9_1.close();
        cursorreuss10_1.close();
    }


    /**
     * Computes the level-2 statistics from the stored results, displays the average and
     * chooses the matching appreciation text.
     */
    public void Statl_2(){
        // Level 2 repeats the level 1 computation through base_nv2; only the table name changes.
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

        // The points column is named niv1_points in niv2stats as well, so only the table name
        // differs from level 1.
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


        // Null cursors give zero count and zero points, as in level 1.
        if(cursorreuss0_2!=null){
            nbTn_re0_2 = cursorreuss0_2.getCount();
            nbT_re0_2 = 0 * nbTn_re0_2;
        }
        else{
            nbT_re0_2 = 0 ;
            nbTn_re0_2 = 0 ;
        }
        if(cursorreuss1_2!=null){
            nbTn_re1_2 = cursorreuss1_2.getCount();
            // Negative and zero buckets add rows but no points.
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
            // Positive buckets weigh 2, 4, 6, 8 and 10 in turn.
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
        // For rows at 10, 10, 6 and -10, nbEval_2 is 4 and nbNote_2 is 26.
        nbEval_2  = nbTn_re0_2 + nbTn_re1_2 + nbTn_re2_2 + nbTn_re3_2 + nbTn_re4_2 +
                nbTn_re5_2 + nbTn_re6_2 + nbTn_re7_2 + nbTn_re8_2 + nbTn_re9_2 +nbTn_re10_2;
        nbNote_2  = nbT_re0_2 + nbT_re1_2 + nbT_re2_2 + nbT_re3_2 + nbT_re4_2 +
                nbT_re5_2 + nbT_re6_2 + nbT_re7_2 + nbT_re8_2 + nbT_re9_2 +nbT_re10_2;
        // Continuing the example: 26 / 4 = 6.5, times 2 = 13, shown as 13.0, which falls in
        // [12,14) and gets appr_assezbien. With no rows the label shows 0 and the appraisal is
        // appr_null.
        if(nbEval_2 != 0){moyen_2 = (nbNote_2/nbEval_2)*2;moy_2.setText(moyen_2+"");}
        else{moyen_2 = 0;moy_2.setText("0");}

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
        // Closing happens after the appraisal, since the counts were already copied into the
        // fields.
        cursorreuss0_2.close();
        cursorreuss1_2.close();
        cursorreuss2_2.close();
        cursorreuss3_2.close();
        cursorreuss4_2.close();
        cursorreuss5_2.close();
        cursorreuss6_2.close();
        cursorreuss7_2.close();
        cursorreuss8_2.close();
        cursorreuss9_2.close();
        cursorreuss10_2.close();
    }

    /**
     * Loads the level 3 result counts, computes the average score and shows
     * the matching appreciation text.
     */
    public void Statl_3(){
        // Level 3 works like level 1 through base_nv3, but each bind value sits in its own named
        // array.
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

        // The eleven arrays hold the same points values, -10 to 10 in steps of 2, used for every
        // other level.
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

        // For buckets up to 0 the points are set to 0 directly rather than multiplied, which gives
        // the same result.
        if (cursorreuss0_3 != null){
            nbTn_re0_3=cursorreuss0_3.getCount();
            nbT_re0_3=0;
        }
        else {
            // The 0.0 literals match the double fields; an int 0 would be widened to the same
            // value.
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

        if (cursorreuss6_3 != null){
            nbTn_re6_3=cursorreuss6_3.getCount();
            // The count is multiplied after the fact, so 2 rows at 2 points give 4.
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

        // Sums of all counts and all weighted points for level 3.
        nbEval_3=(nbTn_re0_3)+(nbTn_re1_3)+(nbTn_re2_3)+(nbTn_re3_3)+(nbTn_re4_3)+(nbTn_re5_3)+(nbTn_re6_3)+(nbTn_re7_3)+(nbTn_re8_3)+(nbTn_re9_3)+(nbTn_re10_3);
        nbNote_3=(nbT_re0_3)+(nbT_re1_3)+(nbT_re2_3)+(nbT_re3_3)+(nbT_re4_3)+(nbT_re5_3)+(nbT_re6_3)+(nbT_re7_3)+(nbT_re8_3)+(nbT_re9_3)+(nbT_re10_3);

        // A single row at 8 gives 8 / 1 times 2 = 16, the lower bound of [16,18), so appr_tresbien
        // is chosen.
        if (nbEval_3 != 0){
            moyen_3=(nbNote_3/nbEval_3)*2;
            moy_3.setText(""+moyen_3);
        }else{
            moyen_3 = 0;
            moy_3.setText("0");
        }

        //Degré d'appréciation
        if (( 0 < moyen_3 && moyen_3 < 2) || moyen_3 == 0){
            // The first band also holds the no-rows case, where moyen_3 was set to 0.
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
            // The last band covers [18,20] including both ends.
            apprec_3.setText(R.string.appr_excellent);
        }else{apprec_3.setText("");}
        // All eleven cursors are closed after use.
        cursorreuss0_3.close();
        cursorreuss1_3.close();
        cursorreuss2_3.close();
        cursorreuss3_3.close();
        cursorreuss4_3.close();
        cursorreuss5_3.close();
        cursorreuss6_3.close();
        cursorreuss7_3.close();
        cursorreuss8_3.close();
        cursorreuss9_3.close();
        cursorreuss10_3.close();
    }
    /*
     * Main menu activity. Loads the level-4 result counts from the database,
     * works out the average score and shows the matching appraisal text.
     */


    /*START Théorie des statistiques sur les notes obtenues:*/

    //Score moyen de l'utilisateur
    //Niveau 4
    public void Statl_4() {
        //DB Connections
        db_reussites0_4 = base_nv4.getReadableDatabase();
        // The other ten handles come from the same helper and refer to the same open database.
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
        // Every query differs only in its bound points value.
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
            // The -10 bucket is counted but adds no points.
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
            // Positive buckets multiply their row count by their value.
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
            // Ten points per row in the top bucket; 3 rows here add 30.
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
            // For 2 rows at 10 and 2 at -10: nbNote 20, nbEval 4, 20 / 4 = 5, times 2 = 10.0,
            // which hits the equality test for 10 and gets appr_passable.
            moyen_4 = ((nbNote_4/nbEval_4)*2);
            //Signifier le score moyen
            moy_4.setText("" + moyen_4);
        } else {
            // With no rows the average is 0, so the appraisal below matches the mark shown.
            moyen_4 = 0;
            moy_4.setText("0");
        }

        //Niveau 4
        /*Choix de l'appréciation selon la moyenne*/
        if ((0 < moyen_4) && (moyen_4 < 2) || (moyen_4 == 0)) {
            // The bands run in ascending order, so the first match wins; no value can match two
            // bands because the open intervals do not overlap.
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
            apprec_4.setText(R.string.appr_excellent);
        } else {
            apprec_4.setText("");
        }
        // Cursors are closed once all the counts have been copied.
        cursorreuss0_4.close();
        cursorreuss1_4.close();
        cursorreuss2_4.close();
        cursorreuss3_4.close();
        cursorreuss4_4.close();
        cursorreuss5_4.close();
        cursorreuss6_4.close();
        cursorreuss7_4.close();
        cursorreuss8_4.close();
        cursorreuss9_4.close();
        cursorreuss10_4.close();
    }

    /**
     * Fills moy_5 and apprec_5 from the niv5stats table. base_nv5, moy_5 and apprec_5 must be set
     * before the call. Its eleven cursors are closed once counted.
     */
    public void Statl_5() {
        // The eleven handles are one database from base_nv5.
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

        // The eleven queries cover every even points value from -10 to 10.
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
            // Counts are kept even when the weight is 0, so these rows still enter the divisor.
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
            // Weights from here on equal the bucket value.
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

        // Row total and points total for level 5.
        nbEval_5 = nbTn_re0_5 + nbTn_re1_5 + nbTn_re2_5 + nbTn_re3_5 + nbTn_re4_5 + nbTn_re5_5 + nbTn_re6_5 + nbTn_re7_5 + nbTn_re8_5 + nbTn_re9_5 + nbTn_re10_5;
        nbNote_5 = nbT_re0_5 + nbT_re1_5 + nbT_re2_5 + nbT_re3_5 + nbT_re4_5 + nbT_re5_5 + nbT_re6_5 + nbT_re7_5 + nbT_re8_5 + nbT_re9_5 + nbT_re10_5;

        // Average scaled to a mark out of 20
        if (nbEval_5 != 0) {
            // Five rows all at 0 points give nbNote 0 and moyen_5 0.0, so the label shows "0.0",
            // while a level with no rows shows "0" from the else branch; both get appr_null.
            moyen_5 = (nbNote_5 / nbEval_5) * 2;
            moy_5.setText("" + moyen_5);
        } else {
            moyen_5 = 0;
            moy_5.setText("0");
        }

        // Without braces each band has a single setText statement, and the else chain still ends
        // in one branch.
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
        // Closed after use, as for the other levels.
        cursorreuss0_5.close();
        cursorreuss1_5.close();
        cursorreuss2_5.close();
        cursorreuss3_5.close();
        cursorreuss4_5.close();
        cursorreuss5_5.close();
        cursorreuss6_5.close();
        cursorreuss7_5.close();
        cursorreuss8_5.close();
        cursorreuss9_5.close();
        cursorreuss10_5.close();
    }

    /*
     * Reads the level 6 result counts from the database, works out the
     * average score and sets the matching appreciation text.
     */
    public void Statl_6(){
        // Level 6 handles, all one database from base_nv6.
        db_reussites0_6= base_nv6.getReadableDatabase();
        db_reussites1_6= base_nv6.getReadableDatabase();
        db_reussites2_6= base_nv6.getReadableDatabase();
        db_reussites3_6= base_nv6.getReadableDatabase();
        db_reussites4_6= base_nv6.getReadableDatabase();
        db_reussites5_6= base_nv6.getReadableDatabase();
        db_reussites6_6= base_nv6.getReadableDatabase();
        db_reussites7_6= base_nv6.getReadableDatabase();
        db_reussites8_6= base_nv6.getReadableDatabase();
        db_reussites9_6= base_nv6.getReadableDatabase();
        db_reussites10_6= base_nv6.getReadableDatabase();

        // Same eleven points values against niv6stats.
        cursorreuss0_6=db_reussites0_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-10"});
        cursorreuss1_6=db_reussites1_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-8"});
        cursorreuss2_6=db_reussites2_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-6"});
        cursorreuss3_6=db_reussites3_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-4"});
        cursorreuss4_6=db_reussites4_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"-2"});
        cursorreuss5_6=db_reussites5_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"0"});
        cursorreuss6_6=db_reussites6_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"2"});
        cursorreuss7_6=db_reussites7_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"4"});
        cursorreuss8_6=db_reussites8_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"6"});
        cursorreuss9_6=db_reussites9_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"8"});
        cursorreuss10_6=db_reussites10_6.rawQuery("SELECT * FROM niv6stats WHERE niv1_points =?",
                new String[]{"10"});

        // The multiplication by 0 keeps the pattern of the positive buckets while adding no
        // points.
        if (cursorreuss0_6!=null){
            nbTn_re0_6= cursorreuss0_6.getCount();
            nbT_re0_6= nbTn_re0_6 * 0;
        }else {
            nbT_re0_6 = 0;
            nbTn_re0_6 = 0;
        }
        if (cursorreuss1_6!=null){
            nbTn_re1_6= cursorreuss1_6.getCount();
            nbT_re1_6= nbTn_re1_6 * 0;
        }else {
            nbT_re1_6 = 0;
            nbTn_re1_6 = 0;
        }
        if (cursorreuss2_6!=null){
            nbTn_re2_6= cursorreuss2_6.getCount();
            nbT_re2_6= nbTn_re2_6 * 0;
        }else {
            nbT_re2_6 = 0;
            nbTn_re2_6 = 0;
        }
        if (cursorreuss3_6!=null){
            nbTn_re3_6= cursorreuss3_6.getCount();
            nbT_re3_6= nbTn_re3_6 * 0;
        }else {
            nbT_re3_6 = 0;
            nbTn_re3_6 = 0;
        }
        if (cursorreuss4_6!=null){
            nbTn_re4_6= cursorreuss4_6.getCount();
            nbT_re4_6= nbTn_re4_6 * 0;
        }else {
            nbT_re4_6 = 0;
            nbTn_re4_6 = 0;
        }
        if (cursorreuss5_6!=null){
            nbTn_re5_6= cursorreuss5_6.getCount();
            nbT_re5_6= nbTn_re5_6 * 0;
        }else {
            nbT_re5_6 = 0;
            nbTn_re5_6 = 0;
        }
        if (cursorreuss6_6!=null){
            nbTn_re6_6= cursorreuss6_6.getCount();
            // Bucket 2 adds 2 points per row.
            nbT_re6_6= nbTn_re6_6 * 2;
        }else {
            nbT_re6_6 = 0;
            nbTn_re6_6 = 0;
        }
        if (cursorreuss7_6!=null){
            nbTn_re7_6= cursorreuss7_6.getCount();
            nbT_re7_6= nbTn_re7_6 * 4;
        }else {
            nbT_re7_6 = 0;
            nbTn_re7_6 = 0;
        }
        if (cursorreuss8_6!=null){
            nbTn_re8_6= cursorreuss8_6.getCount();
            nbT_re8_6= nbTn_re8_6 * 6;
        }else {
            nbT_re8_6 = 0;
            nbTn_re8_6 = 0;
        }
        if (cursorreuss9_6!=null){
            nbTn_re9_6= cursorreuss9_6.getCount();
            nbT_re9_6= nbTn_re9_6 * 8;
        }else {
            nbT_re9_6 = 0;
            nbTn_re9_6 = 0;
        }
        if (cursorreuss10_6!=null){
            nbTn_re10_6= cursorreuss10_6.getCount();
            nbT_re10_6= nbTn_re10_6 * 10;
        }else {
            nbT_re10_6 = 0;
            nbTn_re10_6 = 0;
        }

        // Sum of all counted rows for level 6.
        nbEval_6=nbTn_re0_6+nbTn_re1_6+nbTn_re2_6+nbTn_re3_6+nbTn_re4_6+nbTn_re5_6+nbTn_re6_6+nbTn_re7_6+
                nbTn_re8_6+nbTn_re9_6+nbTn_re10_6;
        nbNote_6=nbT_re0_6+nbT_re1_6+nbT_re2_6+nbT_re3_6+nbT_re4_6+nbT_re5_6+nbT_re6_6+nbT_re7_6+
                nbT_re8_6+nbT_re9_6+nbT_re10_6;
        // For rows at 2, 4 and 6: nbNote 12, nbEval 3, 12 / 3 = 4, times 2 = 8, which hits the
        // equality test for 8 and gets appr_insuffisant.
        if (nbEval_6!=0){
            moyen_6= (nbNote_6/nbEval_6)*2;
            // Concatenating the double shows 8.0 rather than 8.
            moy_6.setText(moyen_6 +"" );
        }else{
            moyen_6 = 0;
            // The int 0 concatenates to "0", matching the other levels' no-rows text.
            moy_6.setText(0 +"" );
        }

        // Without inner parentheses, && binds tighter than ||, so each test reads as the open
        // interval or the lower bound.
        if (0<moyen_6&&moyen_6<2||moyen_6==0){
            apprec_6.setText(R.string.appr_null);
        }else if (2<moyen_6&&moyen_6<4||moyen_6==2){
            apprec_6.setText(R.string.appr_mauvais);
        }else if (4<moyen_6&&moyen_6<6||moyen_6==4){
            apprec_6.setText(R.string.appr_mal);
        }else if (6<moyen_6&&moyen_6<8||moyen_6==6){
            apprec_6.setText(R.string.appr_mediocre);
        }else if (8<moyen_6&&moyen_6<10||moyen_6==8){
            apprec_6.setText(R.string.appr_insuffisant);
        }else if (10<moyen_6&&moyen_6<12||moyen_6==10){
            apprec_6.setText(R.string.appr_passable);
        }else if (12<moyen_6&&moyen_6<14||moyen_6==12){
            apprec_6.setText(R.string.appr_assezbien);
        }else if (14<moyen_6&&moyen_6<16||moyen_6==14){
            apprec_6.setText(R.string.appr_bien);
        }else if (16<moyen_6&&moyen_6<18||moyen_6==16){
            apprec_6.setText(R.string.appr_tresbien);
        }else if (18<moyen_6&&moyen_6<20||moyen_6==18||moyen_6==20){
            apprec_6.setText(R.string.appr_excellent);
        }else {
            apprec_6.setText("");
        }
        // Closed once counted.
        cursorreuss0_6.close();
        cursorreuss1_6.close();
        cursorreuss2_6.close();
        cursorreuss3_6.close();
        cursorreuss4_6.close();
        cursorreuss5_6.close();
        cursorreuss6_6.close();
        cursorreuss7_6.close();
        cursorreuss8_6.close();
        cursorreuss9_6.close();
        cursorreuss10_6.close();
    }

//niveau 7
    public void Statl_7()
    {
        // Level 7: same computation through base_nv7, with the sums and the average written as
        // two-step assignments.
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

        // Eleven queries against niv7stats, one per even points value.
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

        // A null cursor leaves both fields at 0.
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
            // Bucket 2 weighs 2, and the weights rise by 2 up to 10.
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

        // The row total is built in two statements; the += adds the last five buckets to the first
        // six.
        nbEval_7 = nbTn_re0_7 + nbTn_re1_7 + nbTn_re2_7 + nbTn_re3_7 + nbTn_re4_7 + nbTn_re5_7;
        nbEval_7 += nbTn_re6_7 + nbTn_re7_7 + nbTn_re8_7 + nbTn_re9_7 + nbTn_re10_7;

        // The points total is built the same way; the first six buckets add only 0 points.
        nbNote_7 = nbT_re0_7 + nbT_re1_7 + nbT_re2_7 + nbT_re3_7 + nbT_re4_7 + nbT_re5_7;
        nbNote_7 += nbT_re6_7 + nbT_re7_7 + nbT_re8_7 + nbT_re9_7 + nbT_re10_7;

        if(nbEval_7!=0)
        {
            // Dividing first and doubling in a separate step gives the same value as the one-line
            // form. For one row at 10 and six at -2: 10 / 7 = 1.428..., times 2 = 2.857..., which
            // falls in [2,4) and gets appr_mauvais.
            moyen_7 = nbNote_7/nbEval_7;
            moyen_7 = (moyen_7*2);
            moy_7.setText(moyen_7+"");
        }else
        {
            // With no rows the average is 0, and the appreciation below is chosen from it.
            moyen_7 = 0;
            moy_7.setText( "0");
        }

        // Each band is its open interval plus its lower bound, as for the other levels.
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
            apprec_7.setText("");
        }

        // Cursors closed at the end.
        cursorreuss0_7.close();
        cursorreuss1_7.close();
        cursorreuss2_7.close();
        cursorreuss3_7.close();
        cursorreuss4_7.close();
        cursorreuss5_7.close();
        cursorreuss6_7.close();
        cursorreuss7_7.close();
        cursorreuss8_7.close();
        cursorreuss9_7.close();
        cursorreuss10_7.close();
    }



    /**
     * Level 8 statistics from niv8stats through base_nv8, written into moy_8 and apprec_8.
     */
    public void Statl_8(){
        //INTERFACE NIV8
        //----------------------------------

        //INITIALISE CURSORS TO THE niv8stats TABLE
        db_reussites0_8 = base_nv8.getReadableDatabase();
        // All eleven handles are the same database from base_nv8.
        db_reussites1_8 = base_nv8.getReadableDatabase();
        db_reussites2_8 = base_nv8.getReadableDatabase();
        db_reussites3_8 = base_nv8.getReadableDatabase();
        db_reussites4_8 = base_nv8.getReadableDatabase();
        db_reussites5_8 = base_nv8.getReadableDatabase();
        db_reussites6_8 = base_nv8.getReadableDatabase();
        db_reussites7_8 = base_nv8.getReadableDatabase();
        db_reussites8_8 = base_nv8.getReadableDatabase();
        db_reussites9_8 = base_nv8.getReadableDatabase();
        db_reussites10_8 = base_nv8.getReadableDatabase();


        // Each query is assembled from two literals; the resulting SQL is identical to the other
        // levels'.
        cursorreuss0_8 = db_reussites0_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-10"});
        cursorreuss1_8 = db_reussites1_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-8"});
        cursorreuss2_8 = db_reussites2_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-6"});
        cursorreuss3_8 = db_reussites3_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-4"});
        cursorreuss4_8 = db_reussites4_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"-2"});
        cursorreuss5_8 = db_reussites5_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"0"});
        cursorreuss6_8 = db_reussites6_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"2"});
        cursorreuss7_8 = db_reussites7_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"4"});
        cursorreuss8_8 = db_reussites8_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"6"});
        cursorreuss9_8 = db_reussites9_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"8"});
        cursorreuss10_8 = db_reussites10_8.rawQuery("SELECT * FROM niv8stats"+" WHERE niv1_points =?" ,new String[]{"10"});




        //init niveau8
        if (cursorreuss0_8 !=null) {
            // Counted rows that add no points.
            nbTn_re0_8  = cursorreuss0_8.getCount();
            nbT_re0_8 = 0;
        }
        else {
            nbT_re0_8 = 0;
            nbTn_re0_8  = 0;
        }
        if (cursorreuss1_8 !=null) {
            nbTn_re1_8  = cursorreuss1_8.getCount();
            nbT_re1_8 = 0;
        }
        else {
            nbT_re1_8 = 0;
            nbTn_re1_8  = 0;
        }
        if (cursorreuss2_8 !=null) {
            nbTn_re2_8  = cursorreuss2_8.getCount();
            nbT_re2_8 = 0;
        }
        else {
            nbT_re2_8 = 0;
            nbTn_re2_8  = 0;
        }
        if (cursorreuss3_8 !=null) {
            nbTn_re3_8  = cursorreuss3_8.getCount();
            nbT_re3_8 = 0;
        }
        else {
            nbT_re3_8 = 0;
            nbTn_re3_8  = 0;
        }
        if (cursorreuss4_8 !=null) {
            nbTn_re4_8  = cursorreuss4_8.getCount();
            nbT_re4_8 = 0;
        }
        else {
            nbT_re4_8 = 0;
            nbTn_re4_8  = 0;
        }
        if (cursorreuss5_8 !=null) {
            nbTn_re5_8  = cursorreuss5_8.getCount();
            nbT_re5_8 = 0;
        }
        else {
            nbT_re5_8 = 0;
            nbTn_re5_8  = 0;
        }
        if (cursorreuss6_8 !=null) {
            nbTn_re6_8  = cursorreuss6_8.getCount();
            // Bucket 2 adds 2 points per row.
            nbT_re6_8 = nbTn_re6_8 * 2;
        }
        else {
            nbT_re6_8 = 0;
            nbTn_re6_8  = 0;
        }
        if (cursorreuss7_8 !=null) {
            nbTn_re7_8  = cursorreuss7_8.getCount();
            nbT_re7_8 = nbTn_re7_8 * 4;
        }
        else {
            nbT_re7_8 = 0;
            nbTn_re7_8  = 0;
        }
        if (cursorreuss8_8 !=null) {
            nbTn_re8_8  = cursorreuss8_8.getCount();
            nbT_re8_8 = nbTn_re8_8 * 6;
        }
        else {
            nbT_re8_8 = 0;
            nbTn_re8_8  = 0;
        }
        if (cursorreuss9_8 !=null) {
            nbTn_re9_8  = cursorreuss9_8.getCount();
            nbT_re9_8 = nbTn_re9_8 * 8;
        }
        else {
            nbT_re9_8 = 0;
            nbTn_re9_8  = 0;
        }
        if (cursorreuss10_8 !=null) {
            nbTn_re10_8  = cursorreuss10_8.getCount();
            nbT_re10_8 = nbTn_re10_8 * 10;
        }
        else {
            nbT_re10_8 = 0;
            nbTn_re10_8  = 0;
        }

        //Calculer la moyenne
        nbEval_8 = nbTn_re0_8+nbTn_re1_8+nbTn_re2_8+nbTn_re3_8+nbTn_re4_8+nbTn_re5_8+nbTn_re6_8+nbTn_re7_8+nbTn_re8_8+nbTn_re9_8+nbTn_re10_8;
        // The weighted total for level 8.
        nbNote_8 = nbT_re0_8+nbT_re1_8+nbT_re2_8+nbT_re3_8+nbT_re4_8+nbT_re5_8+nbT_re6_8+nbT_re7_8+nbT_re8_8+nbT_re9_8+nbT_re10_8;
        if(nbEval_8 !=0){
            // For one row at 10 and one at 8: 18 / 2 = 9, times 2 = 18, which reaches the equality
            // branch for 18 and gets appr_excellent.
            moyen_8 = (nbNote_8 / nbEval_8)*2;
            moy_8.setText(moyen_8+"");
        }
        else {
            moyen_8 = 0;
            moy_8.setText("0");
        }



        //----------------------
        if( (0<moyen_8) && (moyen_8<2)){
            // Each band has an open-interval branch followed by a separate equality branch for its
            // lower bound.
            apprec_8.setText(R.string.appr_null);}
        else if(moyen_8 == 0){
            apprec_8.setText(R.string.appr_null);}


        else if((2<moyen_8) && (moyen_8<4)){
            apprec_8.setText(R.string.appr_mauvais);}
        else if(moyen_8 == 2){
            apprec_8.setText(R.string.appr_mauvais);}

        else if((4<moyen_8) && (moyen_8<6)){
            apprec_8.setText(R.string.appr_mal);}
        else if(moyen_8 == 4){
            apprec_8.setText(R.string.appr_mal);}

        else if((6<moyen_8) && (moyen_8<8)){
            apprec_8.setText(R.string.appr_mediocre);}
        else if(moyen_8 == 6){
            apprec_8.setText(R.string.appr_mediocre);}

        else if((8<moyen_8) && (moyen_8<10)){
            apprec_8.setText(R.string.appr_insuffisant);}
        else if(moyen_8 == 8){
            apprec_8.setText(R.string.appr_insuffisant);}

        else if((10<moyen_8) && (moyen_8<12)){
            apprec_8.setText(R.string.appr_passable);}
        else if(moyen_8 == 10){
            apprec_8.setText(R.string.appr_passable);}

        else if((12<moyen_8) && (moyen_8<14)){
            apprec_8.setText(R.string.appr_assezbien);}
        else if(moyen_8 == 12){
            apprec_8.setText(R.string.appr_assezbien);}

        else if((14<moyen_8) && (moyen_8<16)){
            apprec_8.setText(R.string.appr_bien);}
        else if(moyen_8 == 14){
            apprec_8.setText(R.string.appr_bien);}

        else if((16<moyen_8) && (moyen_8<18)){
            apprec_8.setText(R.string.appr_tresbien);}
        else if(moyen_8 == 16){
            apprec_8.setText(R.string.appr_tresbien);}

        else if((18<moyen_8) && (moyen_8<20)){
            apprec_8.setText(R.string.appr_excellent);}
        else if((moyen_8 == 18) || (moyen_8 == 20) ){
            // Both 18 and 20 reach this branch, so a perfect mark shares the top appraisal.
            apprec_8.setText(R.string.appr_excellent);}
        else
            apprec_8.setText("");

        // Closed after use.
        cursorreuss0_8.close();
        cursorreuss1_8.close();
        cursorreuss2_8.close();
        cursorreuss3_8.close();
        cursorreuss4_8.close();
        cursorreuss5_8.close();
        cursorreuss6_8.close();
        cursorreuss7_8.close();
        cursorreuss8_8.close();
        cursorreuss9_8.close();
        cursorreuss10_8.close();
    }


    // Charge les résultats du niveau 9, calcule la moyenne et affiche l'appréciation
    public void Statl_9(){
        // Accèdes aux resultats de la table <niv9stats>
        db_reussites0_9 = base_nv9.getReadableDatabase();
        // Level 9 handles, one database from base_nv9.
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
        // The remaining ten queries, one per even points value.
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
            // The bucket adds no points whatever its count.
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
            // From bucket 2 up, each row adds its bucket value.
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

        // Totals for level 9, summed over all eleven buckets.
        nbEval_9  = nbTn_re0_9+nbTn_re1_9+nbTn_re2_9+nbTn_re3_9+nbTn_re4_9+nbTn_re5_9+nbTn_re6_9+nbTn_re7_9+nbTn_re8_9+nbTn_re9_9+nbTn_re10_9;
        nbNote_9  = nbT_re0_9+nbT_re1_9+nbT_re2_9+nbT_re3_9+nbT_re4_9+nbT_re5_9+nbT_re6_9+nbT_re7_9+nbT_re8_9+nbT_re9_9+nbT_re10_9;

        if (nbEval_9 != 0) {
            // For 4 rows at 6: 24 / 4 = 6, times 2 = 12, the lower bound of [12,14), so
            // appr_assezbien is chosen.
            moyen_9 = ((nbNote_9 / nbEval_9) * 2);
            moy_9.setText("" + moyen_9);
        }else{
            moyen_9 = 0;
            moy_9.setText("" + 0);
        }

        // The first branch also covers the no-rows case.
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
            // The inner parentheses group the open interval before the equality tests for 18 and
            // 20.
            apprec_9.setText(R.string.appr_excellent);
        }
        else{
            apprec_9.setText("");
        }
        // Closed once the appraisal is set.
        cursorreuss0_9.close();
        cursorreuss1_9.close();
        cursorreuss2_9.close();
        cursorreuss3_9.close();
        cursorreuss4_9.close();
        cursorreuss5_9.close();
        cursorreuss6_9.close();
        cursorreuss7_9.close();
        cursorreuss8_9.close();
        cursorreuss9_9.close();
        cursorreuss10_9.close();
    }

    /**
     * Read and written only by Statl_10, declared here beside it.
     */
    private double nbT_re10_10;
    /**
     * Level 10 statistics from niv10stats through base_nv10; like the others it needs StatsDialog
     * to have found moy_10 and apprec_10.
     */
    public void Statl_10(){
        // All eleven handles are the same database from base_nv10.
        db_reussites0_10 = base_nv10.getReadableDatabase();
        db_reussites1_10 = base_nv10.getReadableDatabase();
        db_reussites2_10 = base_nv10.getReadableDatabase();
        db_reussites3_10 = base_nv10.getReadableDatabase();
        db_reussites4_10 = base_nv10.getReadableDatabase();
        db_reussites5_10 = base_nv10.getReadableDatabase();
        db_reussites6_10 = base_nv10.getReadableDatabase();
        db_reussites7_10 = base_nv10.getReadableDatabase();
        db_reussites8_10 = base_nv10.getReadableDatabase();
        db_reussites9_10 = base_nv10.getReadableDatabase();
        db_reussites10_10 = base_nv10.getReadableDatabase();

        // Same eleven points values, -10 to 10 in steps of 2.
        cursorreuss0_10 = db_reussites0_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"-10"});
        cursorreuss1_10 = db_reussites1_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"-8"});
        cursorreuss2_10 = db_reussites2_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"-6"});
        cursorreuss3_10 = db_reussites3_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"-4"});
        cursorreuss4_10 = db_reussites4_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"-2"});
        cursorreuss5_10 = db_reussites5_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"0"});
        cursorreuss6_10 = db_reussites6_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"2"});
        cursorreuss7_10 = db_reussites7_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"4"});
        cursorreuss8_10 = db_reussites8_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"6"});
        cursorreuss9_10 = db_reussites9_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"8"});
        cursorreuss10_10 = db_reussites10_10.rawQuery("SELECT * FROM niv10stats WHERE niv1_points =?", new String[]{"10"});

        // A null cursor leaves both the count and the points at 0.
        if(cursorreuss0_10 != null){

            //cursorreuss0 = n fois la note 0
            nbTn_re0_10 = cursorreuss0_10.getCount();
            nbT_re0_10 =0 ;
        }else {
            nbTn_re0_10 = 0 ;
            nbT_re0_10 =0 ;
        }
        if(cursorreuss1_10 != null){
            nbTn_re1_10 = cursorreuss1_10.getCount();
            nbT_re1_10 =0 ;
        }else {
            nbTn_re1_10 = 0 ;
            nbT_re1_10 =0 ;
        }
        if(cursorreuss2_10 != null){
            nbTn_re2_10 = cursorreuss2_10.getCount();
            nbT_re2_10 =0 ;
        }else {
            nbTn_re2_10 = 0 ;
            nbT_re2_10 =0 ;
        }
        if(cursorreuss3_10 != null){
            nbTn_re3_10 = cursorreuss3_10.getCount();
            nbT_re3_10 =0 ;
        }else {
            nbTn_re3_10 = 0 ;
            nbT_re3_10 =0 ;
        }
        if(cursorreuss4_10 != null){
            nbTn_re4_10 = cursorreuss4_10.getCount();
            nbT_re4_10 =0 ;
        }else {
            nbTn_re4_10 = 0 ;
            nbT_re4_10 =0 ;
        }
        if(cursorreuss5_10 != null){
            nbTn_re5_10 = cursorreuss5_10.getCount();
            nbT_re5_10 =0 ;
        }else {
            nbTn_re5_10 = 0 ;
            nbT_re5_10 =0 ;
        }
        if(cursorreuss6_10 != null){
            nbTn_re6_10 = cursorreuss6_10.getCount();
            // The double literals match the double fields.
            nbT_re6_10 =nbTn_re6_10*2.0 ;
        }else {
            nbTn_re6_10 = 0 ;
            nbT_re6_10 =0 ;
        }
        if(cursorreuss7_10 != null){
            nbTn_re7_10 = cursorreuss7_10.getCount();
            nbT_re7_10 =nbTn_re7_10*4.0 ;
        }else {
            nbTn_re7_10 = 0 ;
            nbT_re7_10 =0 ;
        }
        if(cursorreuss8_10 != null){
            nbTn_re8_10 = cursorreuss8_10.getCount();
            nbT_re8_10 =nbTn_re8_10*6.0 ;
        }else {
            nbTn_re8_10 = 0 ;
            nbT_re8_10 =0 ;
        }
        if(cursorreuss9_10 != null){
            nbTn_re9_10 = cursorreuss9_10.getCount();
            nbT_re9_10 =nbTn_re9_10*8.0 ;
        }else {
            nbTn_re9_10 = 0 ;
            nbT_re9_10 =0 ;
        }
        if(cursorreuss10_10 != null){
            nbTn_re10_10 = cursorreuss10_10.getCount();
            // Ten points per row in the top bucket.
            nbT_re10_10 =nbTn_re10_10*10.0;
        }else {
            nbTn_re10_10 = 0 ;
            nbT_re10_10 =0 ;
        }

        // Number of counted rows for level 10.
        nbEval_10 = nbTn_re0_10+nbTn_re1_10+nbTn_re2_10+nbTn_re3_10+nbTn_re4_10+nbTn_re5_10+nbTn_re6_10
                +nbTn_re7_10+nbTn_re8_10+nbTn_re9_10+nbTn_re10_10;

        // Weighted points total for level 10.
        nbNote_10 = nbT_re0_10+nbT_re1_10+nbT_re2_10+nbT_re3_10+nbT_re4_10+nbT_re5_10+nbT_re6_10
                +nbT_re7_10+nbT_re8_10+nbT_re9_10+nbT_re10_10;

        if(nbEval_10 != 0){
            // For 3 rows at 10 and 1 at 0: 30 / 4 = 7.5, doubled to 15, which falls in [14,16) and
            // gets appr_bien.
            moyen_10 = nbNote_10/nbEval_10;
            moyen_10 = moyen_10*2;//pour rammener la note sur 20
            moy_10.setText(""+moyen_10);
        }else {
            moyen_10 = 0;
            moy_10.setText("0");
        }

        // This ladder reads moyen_10, which is 0 when no evaluations were found above. Each
        // band is the open range between two even numbers plus the lower bound, so in effect
        // [0,2), [2,4) and so on. Both 18 and 20 map to excellent.
        if((0 < moyen_10) && (moyen_10 < 2)){
            apprec_10.setText(R.string.appr_null);
        }else if(moyen_10 == 0){
            apprec_10.setText(R.string.appr_null);
        } else if((2 < moyen_10) && (moyen_10 < 4)) {
            apprec_10.setText(R.string.appr_mauvais);
        }else if(moyen_10 == 2){
            apprec_10.setText(R.string.appr_mauvais);
        }else if((4 < moyen_10) && (moyen_10 < 6)){
            apprec_10.setText(R.string.appr_mal);
        }else if(moyen_10 == 4){
            apprec_10.setText(R.string.appr_mal);
        }else if((6 < moyen_10) && (moyen_10 < 8)){
            apprec_10.setText(R.string.appr_mediocre);
        }else if(moyen_10 == 6){
            apprec_10.setText(R.string.appr_mediocre);
        }else if((8 < moyen_10) && (moyen_10 < 10)){
            apprec_10.setText(R.string.appr_insuffisant);
        }else if(moyen_10 == 8){
            apprec_10.setText(R.string.appr_insuffisant);
        }else if((10 < moyen_10) && (moyen_10 < 12)){
            apprec_10.setText(R.string.appr_passable);
        }else if(moyen_10 == 10){
            apprec_10.setText(R.string.appr_passable);
        }else if((12 < moyen_10) && (moyen_10 < 14)){
            apprec_10.setText(R.string.appr_assezbien);
        }else if(moyen_10 == 12){
            apprec_10.setText(R.string.appr_assezbien);
        }else if((14 < moyen_10) && (moyen_10 < 16)){
            apprec_10.setText(R.string.appr_bien);
        }else if(moyen_10 == 14){
            apprec_10.setText(R.string.appr_bien);
        }else if((16 < moyen_10) && (moyen_10 < 18)){
            apprec_10.setText(R.string.appr_tresbien);
        }else if(moyen_10 == 16){
            apprec_10.setText(R.string.appr_tresbien);
        }else if((18 < moyen_10) && (moyen_10 < 20)){
            apprec_10.setText(R.string.appr_excellent);
        }else if((moyen_10 == 18) || (moyen_10 == 20)){
            apprec_10.setText(R.string.appr_excellent);
        }else {
            apprec_10.setText("");
        }

        // Closed after use.
        cursorreuss0_10.close();
        cursorreuss1_10.close();
        cursorreuss2_10.close();
        cursorreuss3_10.close();
        cursorreuss4_10.close();
        cursorreuss5_10.close();
        cursorreuss6_10.close();
        cursorreuss7_10.close();
        cursorreuss8_10.close();
        cursorreuss9_10.close();
        cursorreuss10_10.close();
    }

    /**
     * Shows the help layout in the shared dialog with one close button.
     */
    public void AideDialog(){


        // Replaces the shared dialog's content, so the help button must be looked up after this
        // call.
        epicDialog.setContentView(R.layout.dialog_aide);
        btn_aidez = epicDialog.findViewById(R.id.btnAide);
        btn_aidez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        // Same transparent window setup as the other dialogs.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }

    //Méthode pour récupérer le nombre de médailles d'or du niveau 1
    public void compteur_or(){

        // Relies on db_or opened in onCreate. Selecting whole rows and reading getCount gives the
        // number of level 1 rows whose gold column holds "or".
        cursornb_or = db_or.rawQuery("SELECT * FROM niv1stats WHERE niv1md_or =?", new String[]{"or"});

        // When the cursor is null the label shows 0, but nbT_or_1 keeps any earlier value.
        if(cursornb_or != null){
            nbT_or_1 = cursornb_or.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_or_l1.setText(""+nbT_or_1);
        }else {nb_or_l1.setText("0");

        }
        // Closed right after counting.
        cursornb_or.close();
    }
    /**
     * Opens its own handle from base_nv1 instead of reusing db_or.
     */
    public void compteur_arg(){
        db_arg = base_nv1.getReadableDatabase();
        // Counts rows whose silver column holds "arg".
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv1stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg != null){
            nbT_arg_1 = cursornb_arg.getCount();
            nb_arg_l1.setText(""+nbT_arg_1);
        }else {nb_arg_l1.setText("0");
        }
        cursornb_arg.close();
    }
    /**
     * Counts rows whose bronze column holds "bz", with its own handle from base_nv1.
     */
    public void compteur_bz(){
        db_bz = base_nv1.getReadableDatabase();
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv1stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz != null){
            nbT_bz_1 = cursornb_bz.getCount();
            nb_bz_l1.setText(""+nbT_bz_1);
        }else {nb_bz_l1.setText("0");
        }
        cursornb_bz.close();
    }

    //Methode pour compter les étoiles afin de donner l'apréciation de l'utilisatteur
    public void compteur_etoile(){
        // Five names for the same database from base_nv1, one per star value.
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();

        // One query per star value from 1 to 5; rows with any other value in niv1_etoile are not
        // counted.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"5"});

        // Each count is multiplied by its star value, so the total counts stars, not rows.
        if(cursornb_etoile != null){
            //cursornb_etoile = n fois la note 1
            nbT_etoile_1 = 1* cursornb_etoile.getCount();
        }else {
            nbT_etoile_1 = 0 ;
        }
        if(cursornb_etoile2 != null){
            //cursornb_etoile2 = n fois la note 2
            nbT_etoile2_1 = 2* cursornb_etoile2.getCount();
        }else {
            nbT_etoile2_1 = 0 ;
        }
        if(cursornb_etoile3 != null){
            //cursornb_etoile3 = n fois la note 3
            nbT_etoile3_1 = 3* cursornb_etoile3.getCount();
        }else {
            nbT_etoile3_1 = 0 ;
        }
        if(cursornb_etoile4 != null){
            //cursornb_etoile4 = n fois la note 4
            nbT_etoile4_1 = 4* cursornb_etoile4.getCount();
        }else {
            nbT_etoile4_1 = 0 ;
        }
        if(cursornb_etoile5 != null){
            //cursornb_etoile5 = n fois la note 5
            nbT_etoile5_1 = 5* cursornb_etoile5.getCount();
        }else {
            nbT_etoile5_1=0 ;
        }

        // For 4 rows with 3 stars and 2 with 5: 12 + 10 = 22, shown in nb_et_l1.
        sumEtoiles_1 = nbT_etoile_1+nbT_etoile2_1+nbT_etoile3_1+nbT_etoile4_1+nbT_etoile5_1;
        nb_et_l1.setText(""+sumEtoiles_1);
        //catégorie d'appreciation des utilisatteur en fonction du nombre d'étoiles cummulé
        if((-1 < sumEtoiles_1) && (sumEtoiles_1 < 19)){
            // The ranks are inclusive ranges: 0 to 19, 20 to 39, 40 to 59, 60 to 99, 100 to 149
            // and 150 up to 99999; the 22 example falls in the second and gets the maitre text and
            // background.
            niveau_l1.setText(R.string.text_niveau_debutant);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_debutant);
        }else if(sumEtoiles_1 == 19){
            niveau_l1.setText(R.string.text_niveau_debutant);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_debutant);
        }else if((19 < sumEtoiles_1) && (sumEtoiles_1 < 39)){
            niveau_l1.setText(R.string.text_niveau_maitre);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_maitre);
        }else if(sumEtoiles_1 == 39){
            niveau_l1.setText(R.string.text_niveau_maitre);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_maitre);
        }else if((39 < sumEtoiles_1) && (sumEtoiles_1 < 59)){
            niveau_l1.setText(R.string.text_niveau_grandmaitre);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_grandmaitre);
        }else if(sumEtoiles_1 == 59){
            niveau_l1.setText(R.string.text_niveau_grandmaitre);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_grandmaitre);
        }else if((59 < sumEtoiles_1) && (sumEtoiles_1 < 99)){
            niveau_l1.setText(R.string.text_niveau_champion);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_champion);
        }else if(sumEtoiles_1 == 99){
            niveau_l1.setText(R.string.text_niveau_champion);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_champion);
        }else if((99 < sumEtoiles_1) && (sumEtoiles_1 < 149)){
            niveau_l1.setText(R.string.text_niveau_expert);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_expert);
        }else if(sumEtoiles_1 == 149){
            niveau_l1.setText(R.string.text_niveau_expert);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_expert);
        }else if((149 < sumEtoiles_1) && (sumEtoiles_1 < 100000)){
            // A total of 100000 or more matches no branch, so the label keeps its earlier text and
            // background.
            niveau_l1.setText(R.string.text_niveau_xmen);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_xmen);
        }

        // All five star cursors are closed before returning, which leaves the shared fields free
        // for compteur_etoile_3 and later.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    //Monter or argent et bronze du niveau2
    public void compteur_or_2(){
        // Relies on db_or_2 opened in onCreate before this call.
        cursornb_or_2 = db_or_2.rawQuery("SELECT * FROM niv2stats WHERE niv1md_or =?", new String[]{"or"});

        // A null cursor shows 0 and leaves nbT_or_2 unchanged.
        if(cursornb_or_2 != null){
            nbT_or_2 = cursornb_or_2.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_or_l2.setText(""+nbT_or_2);
        }else {nb_or_l2.setText("0");
        }
        cursornb_or_2.close();
    }
    public void compteur_arg_2(){
        // Opens its own handle from base_nv2.
        db_arg_2 = base_nv2.getReadableDatabase();
        cursornb_arg_2 = db_arg_2.rawQuery("SELECT * FROM niv2stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg_2 != null){
            nbT_arg_2 = cursornb_arg_2.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_arg_l2.setText(""+nbT_arg_2);
        }else {nb_arg_l2.setText("0");
        }
        cursornb_arg_2.close();
    }
    public void compteur_bz_2(){
        // Same pattern for bronze on level 2.
        db_bz_2 = base_nv2.getReadableDatabase();
        cursornb_bz_2 = db_bz_2.rawQuery("SELECT * FROM niv2stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz_2 != null){
            nbT_bz_2 = cursornb_bz_2.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_bz_l2.setText(""+nbT_bz_2);
        }else {nb_bz_l2.setText("0");
        }
        cursornb_bz_2.close();
    }



    //METHODE DE RECUPERATION DU NOMBRE D'ETOILES


    public void compteur_etoile_2() {
        // Level 2 uses its own _2 database and cursor fields, unlike levels 3 to 10.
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
        // Count times star value, or 0 when the cursor is null.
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
        // For 20 rows with 1 star: total 20, the first value above 19, so the label turns to
        // maitre; 19 would still be debutant.
        sumEtoiles_2 = nbT_etoile_2 + nbT_etoile2_2 + nbT_etoile3_2 + nbT_etoile4_2 + nbT_etoile5_2;
        nb_et_l2.setText(sumEtoiles_2 + "");
        // Each test joins the open interval with its upper bound, giving the same inclusive ranges
        // as level 1.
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
        // Closed before returning.
        cursornb_etoile_2.close();
        cursornb_etoile2_2.close();
        cursornb_etoile3_2.close();
        cursornb_etoile4_2.close();
        cursornb_etoile5_2.close();
    }

    public void compteur_or_3() {
        // Uses db_or_3 from onCreate; the label shows 0 when the cursor is null.
        cursornb_or_3 = db_or_3.rawQuery("SELECT * FROM niv3stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or_3 != null) {
            nbT_or_3 = cursornb_or_3.getCount();
            nb_or_l3.setText(nbT_or_3 + "");
        } else nb_or_l3.setText("0");

        cursornb_or_3.close();
    }
    public void compteur_arg_3() {
        // Own handle from base_nv3 for the silver count.
        db_arg_3 = base_nv3.getReadableDatabase();
        cursornb_arg_3 = db_arg_3.rawQuery("SELECT * FROM niv3stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg_3 != null) {
            nbT_arg_3 = cursornb_arg_3.getCount();
            nb_arg_l3.setText(nbT_arg_3 + "");
        } else nb_arg_l3.setText("0");
        cursornb_arg_3.close();
    }
    public void compteur_bz_3() {
        // Own handle from base_nv3 for the bronze count.
        db_bz_3 = base_nv3.getReadableDatabase();
        cursornb_bz_3 = db_bz_3.rawQuery("SELECT * FROM niv3stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz_3 != null) {
            nbT_bz_3 = cursornb_bz_3.getCount();
            nb_bz_l3.setText(nbT_bz_3+"");
        } else nb_bz_l3.setText("0");

        cursornb_bz_3.close();
    }

    public void compteur_etoile_3() {
        // Writes into the level 1 db_etoile fields, replacing what compteur_etoile left there; all
        // of them are the same database from base_nv3.
        db_etoile = base_nv3.getReadableDatabase();
        db_etoile2 = base_nv3.getReadableDatabase();
        db_etoile3 = base_nv3.getReadableDatabase();
        db_etoile4 = base_nv3.getReadableDatabase();
        db_etoile5 = base_nv3.getReadableDatabase();

        // Reuses the level 1 cursor fields; compteur_etoile closed its cursors before returning,
        // so nothing open is overwritten.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv3stats WHERE niv1_etoile =?", new String[]{"5"});
        // Weighted count per star value for level 3.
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
        // For 10 rows with 4 stars and 1 with 5: 40 + 5 = 45, which falls in 40 to 59 and gets
        // grandmaitre.
        sumEtoiles_3 = nbT_etoile_3 + nbT_etoile2_3 + nbT_etoile3_3 + nbT_etoile4_3 + nbT_etoile5_3;
        nb_et_l3.setText(sumEtoiles_3 + "");
        // Inclusive ranges ending at 19, 39, 59, 99 and 149.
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
        // Closing here lets compteur_etoile_4 reuse the same fields.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    public void compteur_or_4() {
        // Uses db_or_4 from onCreate.
        cursornb_or_4 = db_or_4.rawQuery("SELECT * FROM niv4stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or_4 != null) {
            nbT_or_4 = cursornb_or_4.getCount();
            nb_or_l4.setText(nbT_or_4 + "");
        } else nb_or_l4.setText("0");

        cursornb_or_4.close();
    }
    public void compteur_arg_4() {
        // Own handle from base_nv4.
        db_arg_4 = base_nv4.getReadableDatabase();
        cursornb_arg_4 = db_arg_4.rawQuery("SELECT * FROM niv4stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg_4 != null) {
            nbT_arg_4 = cursornb_arg_4.getCount();
            nb_arg_l4.setText(nbT_arg_4 + "");
        } else nb_arg_l4.setText("0");
        cursornb_arg_4.close();
    }
    public void compteur_bz_4() {
        // Own handle from base_nv4.
        db_bz_4 = base_nv4.getReadableDatabase();
        cursornb_bz_4 = db_bz_4.rawQuery("SELECT * FROM niv4stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz_4 != null) {
            nbT_bz_4 = cursornb_bz_4.getCount();
            nb_bz_l4.setText(nbT_bz_4 + "");
        } else nb_bz_l4.setText("0");

        cursornb_bz_4.close();
    }

    public void compteur_etoile_4() {
        // Same shared star fields, now pointing at base_nv4's database.
        db_etoile = base_nv4.getReadableDatabase();
        db_etoile2 = base_nv4.getReadableDatabase();
        db_etoile3 = base_nv4.getReadableDatabase();
        db_etoile4 = base_nv4.getReadableDatabase();
        db_etoile5 = base_nv4.getReadableDatabase();

        // Star value queries against niv4stats.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv4stats WHERE niv1_etoile =?", new String[]{"5"});
        // Each star value weighs its own number.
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
        // For 20 rows with 5 stars: 100, just above 99, so the rank is expert.
        sumEtoiles_4 = nbT_etoile_4 + nbT_etoile2_4 + nbT_etoile3_4 + nbT_etoile4_4 + nbT_etoile5_4;
        nb_et_l4.setText(sumEtoiles_4 + "");
        // Inclusive ranges as for level 1.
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
        // Closed before the next level's counter reuses the fields.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    public void compteur_or_5() {
        // Uses db_or_5 from onCreate.
        cursornb_or_5 = db_or_5.rawQuery("SELECT * FROM niv5stats WHERE niv1md_or =?", new String[]{"or"});
        if (cursornb_or_5 != null) {
            nbT_or_5 = cursornb_or_5.getCount();
            nb_or_l5.setText(nbT_or_5 + "");
        } else nb_or_l5.setText("0");

        cursornb_or_5.close();
    }
    public void compteur_arg_5() {
        // Own handle from base_nv5.
        db_arg_5 = base_nv5.getReadableDatabase();
        cursornb_arg_5 = db_arg_5.rawQuery("SELECT * FROM niv5stats WHERE niv1md_arg =?", new String[]{"arg"});
        if (cursornb_arg_5 != null) {
            nbT_arg_5 = cursornb_arg_5.getCount();
            nb_arg_l5.setText(nbT_arg_5 + "");
        } else nb_arg_l5.setText("0");
        cursornb_arg_5.close();
    }
    public void compteur_bz_5() {
        // Own handle from base_nv5.
        db_bz_5 = base_nv5.getReadableDatabase();
        cursornb_bz_5 = db_bz_5.rawQuery("SELECT * FROM niv5stats WHERE niv1md_bz =?", new String[]{"bz"});
        if (cursornb_bz_5 != null) {
            nbT_bz_5 = cursornb_bz_5.getCount();
            nb_bz_l5.setText(nbT_bz_5 + "");
        } else nb_bz_l5.setText("0");

        cursornb_bz_5.close();
    }


    public void compteur_etoile_5(){
        // Shared star fields, now on base_nv5's database.
        db_etoile = base_nv5.getReadableDatabase();
        db_etoile2 = base_nv5.getReadableDatabase();
        db_etoile3 = base_nv5.getReadableDatabase();
        db_etoile4 = base_nv5.getReadableDatabase();
        db_etoile5 = base_nv5.getReadableDatabase();
        // Five star value queries against niv5stats.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv5stats WHERE niv1_etoile =?", new String[]{"5"});
        // Braced if with an unbraced else; both assign the same field.
        if (cursornb_etoile != null){nbT_etoile_5 = 1 * cursornb_etoile.getCount();}else nbT_etoile_5 = 0;
        if (cursornb_etoile2 != null){nbT_etoile2_5 = 2 * cursornb_etoile2.getCount();}else nbT_etoile2_5 = 0;
        if (cursornb_etoile3 != null){nbT_etoile3_5 = 3 * cursornb_etoile3.getCount();}else nbT_etoile3_5 = 0;
        if (cursornb_etoile4 != null){nbT_etoile4_5 = 4 * cursornb_etoile4.getCount();}else nbT_etoile4_5 = 0;
        if (cursornb_etoile5 != null){nbT_etoile5_5 = 5 * cursornb_etoile5.getCount();}else nbT_etoile5_5 = 0;
        // For 30 rows with 5 stars: 150, the first total in the top rank, xmen.
        sumEtoiles_5 = nbT_etoile_5+ nbT_etoile2_5+ nbT_etoile3_5+ nbT_etoile4_5+ nbT_etoile5_5;
        nb_et_l5.setText(""+sumEtoiles_5);
        // && binds tighter than ||, so each test is the open interval or its upper bound.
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
        // Closed for reuse by level 6.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    public void compteur_or_6(){
        // Uses db_or_6 from onCreate.
        cursornb_or_6 = db_or_6.rawQuery("SELECT * FROM niv6stats WHERE niv1md_or =?", new String[] {"or"});
        if (cursornb_or_6 != null) {
            nbT_or_6 = cursornb_or_6.getCount();
            nb_or_l6.setText(""+nbT_or_6);}
        else
            nb_or_l6.setText("0");
        cursornb_or_6.close();
    }
    public void compteur_arg_6(){
        // Own handle from base_nv6.
        db_arg_6 = base_nv6.getReadableDatabase();
        cursornb_arg_6 = db_arg_6.rawQuery("SELECT * FROM niv6stats WHERE niv1md_arg =?", new String[] {"arg"});
        if (cursornb_arg_6 != null){
            nbT_arg_6 = cursornb_arg_6.getCount();
            nb_arg_l6.setText(""+nbT_arg_6);}
        else
            nb_arg_l6.setText("0");
        cursornb_arg_6.close();
    }
    public void compteur_bz_6(){
        // Own handle from base_nv6.
        db_bz_6 = base_nv6.getReadableDatabase();
        cursornb_bz_6 = db_bz_6.rawQuery("SELECT * FROM niv6stats WHERE niv1md_bz =?", new String[] {"bz"});
        if (cursornb_bz_6 != null){
            nbT_bz_6 = cursornb_bz_6.getCount();
            nb_bz_l6.setText(""+nbT_bz_6);}
        else
            nb_bz_l6.setText("0");
        cursornb_bz_6.close();
    }

    public void compteur_etoile_6(){
        // Shared star fields, now on base_nv6's database.
        db_etoile = base_nv6.getReadableDatabase();
        db_etoile2 = base_nv6.getReadableDatabase();
        db_etoile3 = base_nv6.getReadableDatabase();
        db_etoile4 = base_nv6.getReadableDatabase();
        db_etoile5 = base_nv6.getReadableDatabase();
        // Five star value queries against niv6stats.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv6stats WHERE niv1_etoile =?", new String[]{"5"});
        if (cursornb_etoile != null){nbT_etoile_6 = 1 * cursornb_etoile.getCount();}else nbT_etoile_6 = 0;
        if (cursornb_etoile2 != null){nbT_etoile2_6 = 2 * cursornb_etoile2.getCount();}else nbT_etoile2_6 = 0;
        if (cursornb_etoile3 != null){nbT_etoile3_6 = 3 * cursornb_etoile3.getCount();}else nbT_etoile3_6 = 0;
        if (cursornb_etoile4 != null){nbT_etoile4_6 = 4 * cursornb_etoile4.getCount();}else nbT_etoile4_6 = 0;
        if (cursornb_etoile5 != null){nbT_etoile5_6 = 5 * cursornb_etoile5.getCount();}else nbT_etoile5_6 = 0;
        // For 13 rows with 3 stars: 39, still in maitre because that range includes 39.
        sumEtoiles_6 = nbT_etoile_6+ nbT_etoile2_6+ nbT_etoile3_6+ nbT_etoile4_6+ nbT_etoile5_6;
        nb_et_l6.setText(""+sumEtoiles_6);
        // Same inclusive ranges.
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
        // Closed for reuse by level 7.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    public void compteur_or_7(){
        // Uses db_or_7 from onCreate.
        cursornb_or_7 = db_or_7.rawQuery("SELECT * FROM niv7stats WHERE niv1md_or =?", new String[] {"or"});
        if (cursornb_or_7 != null) {
            nbT_or_7 = cursornb_or_7.getCount();
            nb_or_l7.setText(""+nbT_or_7);}
        else
            nb_or_l7.setText("0");
        cursornb_or_7.close();
    }
    public void compteur_arg_7(){
        // Own handle from base_nv7.
        db_arg_7 = base_nv7.getReadableDatabase();
        cursornb_arg_7 = db_arg_7.rawQuery("SELECT * FROM niv7stats WHERE niv1md_arg =?", new String[] {"arg"});
        if (cursornb_arg_7 != null){
            nbT_arg_7 = cursornb_arg_7.getCount();
            nb_arg_l7.setText(""+nbT_arg_7);}
        else
            nb_arg_l7.setText("0");
        cursornb_arg_7.close();
    }
    public void compteur_bz_7(){
        // Own handle from base_nv7.
        db_bz_7 = base_nv7.getReadableDatabase();
        cursornb_bz_7 = db_bz_7.rawQuery("SELECT * FROM niv7stats WHERE niv1md_bz =?", new String[] {"bz"});
        if (cursornb_bz_7 != null){
            nbT_bz_7 = cursornb_bz_7.getCount();
            nb_bz_l7.setText(""+nbT_bz_7);}
        else
            nb_bz_l7.setText("0");
        cursornb_bz_7.close();
    }

    public void compteur_etoile_7(){
        // Shared star fields, now on base_nv7's database.
        db_etoile = base_nv7.getReadableDatabase();
        db_etoile2 = base_nv7.getReadableDatabase();
        db_etoile3 = base_nv7.getReadableDatabase();
        db_etoile4 = base_nv7.getReadableDatabase();
        db_etoile5 = base_nv7.getReadableDatabase();
        // Five star value queries against niv7stats.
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
        // For 15 rows with 4 stars: 60, the first champion total.
        sumEtoiles_7 = nbT_etoile_7+ nbT_etoile2_7+ nbT_etoile3_7+ nbT_etoile4_7+ nbT_etoile5_7;
        nb_et_l7.setText(""+sumEtoiles_7);
        // Same inclusive ranges.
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
        // Closed for reuse by level 8.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    public void compteur_or_8(){
        // Uses db_or_8 from onCreate.
        cursornb_or_8 = db_or_8.rawQuery("SELECT * FROM niv8stats WHERE niv1md_or =?", new String[] {"or"});
        if (cursornb_or_8 != null) {
            nbT_or_8 = cursornb_or_8.getCount();
            nb_or_l8.setText(""+nbT_or_8);}
        else
            nb_or_l8.setText("0");
        cursornb_or_8.close();
    }
    public void compteur_arg_8(){
        // Own handle from base_nv8.
        db_arg_8 = base_nv8.getReadableDatabase();
        cursornb_arg_8 = db_arg_8.rawQuery("SELECT * FROM niv8stats WHERE niv1md_arg =?", new String[] {"arg"});
        if (cursornb_arg_8 != null){
            nbT_arg_8 = cursornb_arg_8.getCount();
            nb_arg_l8.setText(""+nbT_arg_8);}
        else
            nb_arg_l8.setText("0");
        cursornb_arg_8.close();
    }

    public void compteur_bz_8(){
        // Own handle from base_nv8.
        db_bz_8 = base_nv8.getReadableDatabase();
        cursornb_bz_8 = db_bz_8.rawQuery("SELECT * FROM niv8stats WHERE niv1md_bz =?", new String[] {"bz"});
        if (cursornb_bz_8 != null){
            nbT_bz_8 = cursornb_bz_8.getCount();
            nb_bz_l8.setText(""+nbT_bz_8);}
        else
            nb_bz_l8.setText("0");
        cursornb_bz_8.close();
    }



    /**
     * Level 8 star count, sharing the level 1 database and cursor fields.
     */
    public void compteur_etoile_8()
    {
        // All five names point at base_nv8's database.
        db_etoile = base_nv8.getReadableDatabase();
        db_etoile2 = base_nv8.getReadableDatabase();
        db_etoile3 = base_nv8.getReadableDatabase();
        db_etoile4 = base_nv8.getReadableDatabase();
        db_etoile5 = base_nv8.getReadableDatabase();

        // Five star value queries against niv8stats.
        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv8stats WHERE niv1_etoile =?", new String[]{"5"});

        // The count comes first in the product here; same value as the other levels.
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


        // For 7 rows with 2 stars and 1 with 5: 14 + 5 = 19, still debutant.
        sumEtoiles_8 = nbT_etoile_8+nbT_etoile2_8+nbT_etoile3_8+nbT_etoile4_8+nbT_etoile5_8;
        nb_et_l8.setText(""+sumEtoiles_8);
        // Same inclusive ranges.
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
            niveau_l8.setText(R.string.text_niveau_xmen);
            niveau_l8.setBackgroundResource(R.drawable.bg_catg_xmen);
        }
        // Closed for reuse by level 9.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }


    public void compteur_or_9()
    {
        // Uses db_or_9 from onCreate.
        cursornb_or_9 = db_or_9.rawQuery("SELECT * FROM niv9stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or_9!=null)
        {
            nbT_or_9 = cursornb_or_9.getCount();
            nb_or_l9.setText(""+nbT_or_9);
        } else {
            nb_or_l9.setText("0");
        }
        cursornb_or_9.close();
    }

    public void compteur_arg_9()
    {
        // Own handle from base_nv9.
        db_arg_9 = base_nv9.getReadableDatabase();
        cursornb_arg_9 = db_arg_9.rawQuery("SELECT * FROM niv9stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg_9!=null)
        {
            nbT_arg_9 = cursornb_arg_9.getCount();
            nb_arg_l9.setText(""+nbT_arg_9);
        } else {
            nb_arg_l9.setText("0");
        }
        cursornb_arg_9.close();
    }

    public void compteur_bz_9()
    {
        // Own handle from base_nv9.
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
        cursornb_bz_9.close();
    }

    /**
     * Level 9 star count on the shared level 1 fields.
     */
    public void compteur_etoile_9() //micro-decompte des etoiles
    {
        // All five names point at base_nv9's database.
        db_etoile = base_nv9.getReadableDatabase();
        db_etoile2 = base_nv9.getReadableDatabase();
        db_etoile3 = base_nv9.getReadableDatabase();
        db_etoile4 = base_nv9.getReadableDatabase();
        db_etoile5 = base_nv9.getReadableDatabase();

        // Five star value queries against niv9stats.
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


        // For 25 rows with 4 stars: 100, the first expert total.
        sumEtoiles_9 = nbT_etoile_9+nbT_etoile2_9+nbT_etoile3_9+nbT_etoile4_9+nbT_etoile5_9;
        nb_et_l9.setText(""+sumEtoiles_9);


        // Same inclusive ranges.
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
        // Closed for reuse by level 10.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    public void compteur_or_10()
    {
        // Uses db_or_10 from onCreate.
        cursornb_or_10 = db_or_10.rawQuery("SELECT * FROM niv10stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or_10!=null)
        {
            nbT_or_10 = cursornb_or_10.getCount();
            nb_or_l10.setText(""+nbT_or_10);
        } else {
            nb_or_l10.setText("0");
        }
        cursornb_or_10.close();
    }

    public void compteur_arg_10()
    {
        // Own handle from base_nv10.
        db_arg_10 = base_nv10.getReadableDatabase();
        cursornb_arg_10 = db_arg_10.rawQuery("SELECT * FROM niv10stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg_10!=null)
        {
            nbT_arg_10 = cursornb_arg_10.getCount();
            nb_arg_l10.setText(""+nbT_arg_10);
        } else {
            nb_arg_l10.setText("0");
        }
        cursornb_arg_10.close();
    }

    public void compteur_bz_10()
    {
        // Own handle from base_nv10.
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
        cursornb_bz_10.close();
    }

    /**
     * Level 10 star count on the shared level 1 fields.
     */
    public void compteur_etoile_10() //micro-decompte des etoiles
    {
        // All five names point at base_nv10's database.
        db_etoile = base_nv10.getReadableDatabase();
        db_etoile2 = base_nv10.getReadableDatabase();
        db_etoile3 = base_nv10.getReadableDatabase();
        db_etoile4 = base_nv10.getReadableDatabase();
        db_etoile5 = base_nv10.getReadableDatabase();

        // Five star value queries against niv10stats.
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


        // For 12 rows with 5 stars: 60, which falls in 60 to 99, champion.
        sumEtoiles_10 = nbT_etoile_10+nbT_etoile2_10+nbT_etoile3_10+nbT_etoile4_10+nbT_etoile5_10;
        nb_et_l10.setText(""+sumEtoiles_10);

        // Same inclusive ranges.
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
        // Closed before returning.
        cursornb_etoile.close();
        cursornb_etoile2.close();
        cursornb_etoile3.close();
        cursornb_etoile4.close();
        cursornb_etoile5.close();
    }

    /**
     * Chooses the play or locked image for levels 2 to 10 from whether the users table holds the
     * row that dialogsecurite stores, and opens that dialog when it does not.
     */
    public void ControleurSecu()
    {
        // The readable handle from the BaseUser helper, stored in the field the GestionSecuri
        // methods also use.
        dblsecu = openHelper.getReadableDatabase();
        // Matches rows whose code and passe columns equal the fixed pair dialogsecurite checks and
        // inserts; any matching row is enough.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?",new String[] {"00224800","ZASPA"});

        // With a null cursor neither branch runs, so the images keep the layout's defaults and no
        // dialog opens.
        if (cursorsecu != null)
        {
            if(cursorsecu.getCount()>0) //si le nombre de ligne >0 on debloque sinon on bloque
            {
                // One matching row unlocks all nine levels together.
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
                // All nine levels show the locked image until a matching row is inserted.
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


    /**
     * Starts quiz_2 only when the users table holds the stored pair; otherwise it reopens the
     * entry dialog.
     */
    public void GestionSecuri_2(){
        dblsecu = openHelper.getReadableDatabase();
        // Queries again on every click, so a row inserted since onCreate is seen here.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            // Any matching row counts, however many duplicates dialogsecurite has inserted.
            if (cursorsecu.getCount() > 0) {
                // Same press sequence as level 1: background, music stop, click sound, then a 600
                // ms delay.
                jouer_l2.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        // The Intent targets this level's quiz activity, and finish then closes
                        // the menu.
                        Intent a = new Intent(menu_principale.this, quiz_2.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Locked levels never start from here; the dialog gives the only way to add the
                // row.
                dialogsecurite();
            }
        }
    }
    /**
     * Same as GestionSecuri_2 for level 3 and quiz_3.
     */
    public void GestionSecuri_3(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l3.setBackgroundResource(R.drawable.bgbasdroitclic);

                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        // Opens quiz_3 after the delay, then closes the menu.
                        Intent a = new Intent(menu_principale.this, quiz_3.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 4, leading to quiz_4.
     */
    public void GestionSecuri_4(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l4.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_4.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 5, leading to quiz_5.
     */
    public void GestionSecuri_5(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l5.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_5.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 6, leading to quiz_6.
     */
    public void GestionSecuri_6(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l6.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_6.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 7, leading to quiz_7.
     */
    public void GestionSecuri_7(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l7.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_7.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 8, leading to quiz_8.
     */
    public void GestionSecuri_8(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l8.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_8.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 9, leading to quiz_9.
     */
    public void GestionSecuri_9(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l9.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_9.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Same check for level 10, leading to quiz_10.
     */
    public void GestionSecuri_10(){
        dblsecu = openHelper.getReadableDatabase();
        // Fresh users query on each click.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            if (cursorsecu.getCount() > 0) {
                jouer_l10.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_10.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                // Still locked, so the entry dialog opens.
                dialogsecurite();
            }
        }
    }
    /**
     * Shows the code and pass entry layout in the shared dialog; a matching entry unlocks levels 2
     * to 10 on screen and stores the pair so later checks pass.
     */
    public void dialogsecurite(){
        // The writable handle is opened before the dialog is shown because insertdata writes
        // through dbsecu and does not open it itself.
        dbsecu = openHelper.getWritableDatabase();
        epicDialog.setContentView(R.layout.dialog_serure);
        // Both fields and the button are looked up in the dialog's new layout, replacing the
        // references from any earlier call.
        code = (EditText) epicDialog.findViewById(R.id.code);
        passe = (EditText) epicDialog.findViewById(R.id.passe);
        btn_valider_code = (Button) epicDialog.findViewById(R.id.btn_valider_code);
        btn_valider_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is compared with the fixed strings, code first, so the toast names
                // the field that failed.
                if(code.getText().toString().equals("00224800")){
                    if(passe.getText().toString().equals("ZASPA")){
                        // The raw text already equals the fixed strings, so trimming changes
                        // nothing and the stored row matches the lock query exactly.
                        String codesecu = code.getText().toString().trim();
                        String passesecu = passe.getText().toString().trim();
                        // The images are switched at once, so the menu looks unlocked without
                        // another query.
                        jouer_l2.setImageResource(R.drawable.imgjouer);
                        jouer_l3.setImageResource(R.drawable.imgjouer);
                        jouer_l4.setImageResource(R.drawable.imgjouer);
                        jouer_l5.setImageResource(R.drawable.imgjouer);
                        jouer_l6.setImageResource(R.drawable.imgjouer);
                        jouer_l7.setImageResource(R.drawable.imgjouer);
                        jouer_l8.setImageResource(R.drawable.imgjouer);
                        jouer_l9.setImageResource(R.drawable.imgjouer);
                        jouer_l10.setImageResource(R.drawable.imgjouer);
                        // Each successful entry inserts another row; the lock checks only need a
                        // count above 0, so duplicates do not change their result.
                        insertdata(codesecu, passesecu);
                        Toast.makeText(getApplicationContext(), "Succes de l'enregistrement", Toast.LENGTH_SHORT).show();
                        sono.playClickSound();
                        // Closed only on success, after the row is written.
                        epicDialog.dismiss();
                    }else{
                        // On a wrong pass the dialog stays open so the user can try again.
                        Toast.makeText(getApplicationContext(), "Mauvais passe", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // On a wrong code the pass field is not checked.
                    Toast.makeText(getApplicationContext(), "Mauvais code", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same transparent window setup as the other dialogs.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Writes one users row with the code and passe columns that the lock query matches; it needs
     * dbsecu opened by dialogsecurite first.
     */
    public void insertdata(String codesecu, String passesecu){
        ContentValues contentValues = new ContentValues();
        contentValues.put("code", codesecu);
        contentValues.put("passe", passesecu);
        // The null column hack argument is unused here, since both columns always have values.
        dbsecu.insert("users", null, contentValues);
    }
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the last one quits. For a press at t: a press at t +
        // 1500 gives t + 2000 > t + 1500 and quits, while one at t + 2500 reopens the quit dialog.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            if (son_accueil != null) {
                son_accueil.stop();
            }
            // Stops the music first, then finishes without going through the quit dialog.
            finish();
        } else {
            // The first press shows the same dialog as the quit image, plus a toast about pressing
            // again.
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }
        // Updated in both branches, so every press starts a new two second window.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Calls through to the superclass first, as the lifecycle requires.
        super.onPause();
        if (son_accueil != null) {
            // Pausing keeps the playback position; onDestroy still stops and releases the player.
            son_accueil.pause();
        }
    }

    /**
     * son_accueil may be null, so each use is checked before stopping the sound. The player is
     * released with the menu, and the field cleared so that no later use touches it.
     */
    @Override
    protected void onDestroy() {
        // The superclass call runs first, then the player is torn down.
        super.onDestroy();
        if (son_accueil != null) {
            // Stopped before release, then the field is cleared so the null checks elsewhere skip
            // it.
            son_accueil.stop();
            son_accueil.release();
            son_accueil = null;
        }
    }
}
