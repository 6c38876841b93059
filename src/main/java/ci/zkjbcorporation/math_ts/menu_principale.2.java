package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Main menu for ten levels. Each level N has its own TextViews, play and display images,
 * SQLiteOpenHelper and open database. Level 1 starts quiz1 directly, while the play buttons of
 * levels 2 to 10 call GestionSecuri_N instead.
 */
public class menu_principale extends AppCompatActivity {

    //Les Champs Utiliser
    private int sumEtoiles_1;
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
     * Fields ending in lN belong to level N and are bound in onCreate to views whose ids end in
     * mN.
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

    ImageView jouer_l1;
    ImageView jouer_l2;
    ImageView jouer_l3;
    ImageView jouer_l4;
    ImageView jouer_l5;
    ImageView jouer_l6;
    ImageView jouer_l7;
    ImageView jouer_l8;
    ImageView jouer_l9;
    ImageView jouer_l10;

    ImageView aff_l1;
    ImageView aff_l2;
    ImageView aff_l3;
    ImageView aff_l4;
    ImageView aff_l5;
    ImageView aff_l6;
    ImageView aff_l7;
    ImageView aff_l8;
    ImageView aff_l9;
    ImageView aff_l10;

    ImageView apropos;
    ImageView statistiq;
    ImageView aidequiz;
    ImageView quitterquiz;


    MediaPlayer son_accueil;
    private Sonorisation sono;

    SQLiteOpenHelper openHelper;

    SQLiteOpenHelper base_nv1;
    SQLiteOpenHelper base_nv2;
    SQLiteOpenHelper base_nv3;
    SQLiteOpenHelper base_nv4;
    SQLiteOpenHelper base_nv5;
    SQLiteOpenHelper base_nv6;
    SQLiteOpenHelper base_nv7;
    SQLiteOpenHelper base_nv8;
    SQLiteOpenHelper base_nv9;
    SQLiteOpenHelper base_nv10;

    /**
     * db_or belongs to level 1 and db_or_N to level N. Each is taken from
     * base_nvN.getReadableDatabase() in onCreate.
     */
    SQLiteDatabase db_or;
    SQLiteDatabase db_or_2;
    SQLiteDatabase db_or_3;
    SQLiteDatabase db_or_4;
    SQLiteDatabase db_or_5;
    SQLiteDatabase db_or_6;
    SQLiteDatabase db_or_7;
    SQLiteDatabase db_or_8;
    SQLiteDatabase db_or_9;
    SQLiteDatabase db_or_10;

    Dialog epicDialog;
    private double nbT_re1_5,nbT_re1_3,nbT_re1_9,nbT_re1_1,nbT_re1_2,nbT_re1_7,nbT_re1_4,nbT_re1_6,nbT_re1_10,nbT_re1_8;
    private double nbT_re2_5,nbT_re2_3,nbT_re2_9,nbT_re2_1,nbT_re2_2,nbT_re2_7,nbT_re2_4,nbT_re2_6,nbT_re2_10,nbT_re2_8;
    private double nbT_re3_5,nbT_re3_3,nbT_re3_9,nbT_re3_1,nbT_re3_2,nbT_re3_7,nbT_re3_4,nbT_re3_6,nbT_re3_10,nbT_re3_8;
    private double nbT_re4_5,nbT_re4_3,nbT_re4_9,nbT_re4_1,nbT_re4_2,nbT_re4_7,nbT_re4_4,nbT_re4_6,nbT_re4_10,nbT_re4_8;
    private double nbT_re5_5,nbT_re5_3,nbT_re5_9,nbT_re5_1,nbT_re5_2,nbT_re5_7,nbT_re5_4,nbT_re5_6,nbT_re5_10,nbT_re5_8;
    private double nbT_re6_5,nbT_re6_3,nbT_re6_9,nbT_re6_1,nbT_re6_2,nbT_re6_7,nbT_re6_4,nbT_re6_6,nbT_re6_10,nbT_re6_8;
    private double nbT_re7_5,nbT_re7_3,nbT_re7_9,nbT_re7_1,nbT_re7_2,nbT_re7_7,nbT_re7_4,nbT_re7_6,nbT_re7_10,nbT_re7_8;
    private double nbT_re8_5,nbT_re8_3,nbT_re8_9,nbT_re8_1,nbT_re8_2,nbT_re8_7,nbT_re8_4,nbT_re8_6,nbT_re8_10,nbT_re8_8;
    private double nbT_re9_5,nbT_re9_3,nbT_re9_9,nbT_re9_1,nbT_re9_2,nbT_re9_7,nbT_re9_4,nbT_re9_6,nbT_re9_10,nbT_re9_8;
    private double nbT_re10_6,nbT_re10_9,nbT_re10_7,nbT_re10_8;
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
    private EditText passe;
    private Button btn_valider_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set up as one pass per level, in the same order each time: look up the views, open the
        // level's database, run its four compteur_ calls, then attach the play listener.
        // ControleurSecu runs only after all ten levels are in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principale);

        sono = new Sonorisation(this);
        // On a new activity instance this field is still null, so the menu music starts every time
        // the menu is created.
        if (son_accueil == null) {
            son_accueil = MediaPlayer.create(this, R.raw.prinpalsons);
            son_accueil.start();
        }
        // Assigned before any click listener is attached, so a handler that uses epicDialog finds
        // it non-null.
        epicDialog = new Dialog (this);
        apropos = (ImageView) findViewById(R.id.logopimg);
        statistiq = (ImageView) findViewById(R.id.barre_bas_2_img);
        aidequiz = (ImageView) findViewById(R.id.barre_bas_3_img);
        quitterquiz = (ImageView) findViewById(R.id.barre_bas_4_img);


        // Each bottom-bar icon plays the click sound before opening its dialog.
        apropos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                AproposDialog();
            }
        });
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
        quitterquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                QuitterDialog();
            }
        });

        openHelper = new BaseUser(this);

        btn_valider_code = (Button) findViewById(R.id.btn_valider_code);
        nb_or_l1 = (TextView) findViewById(R.id.stat_or_nb_m1);
        nb_arg_l1 = (TextView) findViewById(R.id.stat_ar_nb_m1);
        nb_bz_l1 = (TextView) findViewById(R.id.stat_bz_nb_m1);
        nb_et_l1 = (TextView) findViewById(R.id.stat_et_nb_m1);
        niveau_l1 = (TextView) findViewById(R.id.niveau_text_m1);
        jouer_l1 = (ImageView) findViewById(R.id.jouer_img_m1);
        aff_l1 = (ImageView) findViewById(R.id.linear22_affich_img_m1);

        // The level-1 views and db_or are assigned before the four compteur_ calls, so those calls
        // can use them. Keep this order when adding a level.
        base_nv1 = new bdnv1(this);
        // getReadableDatabase opens the level's database, creating or upgrading it through bdnv1
        // first if needed. This runs on the UI thread during onCreate, as it does for all ten
        // levels.
        db_or = base_nv1.getReadableDatabase();
        compteur_or();
        compteur_arg();
        compteur_bz();
        compteur_etoile();

        // Only level 1's play image is set here; the other levels' jouer images are left as the
        // layout defines them.
        jouer_l1.setImageResource(R.drawable.imgjouer);
        jouer_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the pressed background right away, since the quiz only opens after the
                // delay below.
                jouer_l1.setBackgroundResource(R.drawable.bgbasdroitclic);
                // The menu music is stopped before leaving, so it does not keep playing over the
                // quiz.
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                // The 600 ms delay lets the click sound and pressed background be seen before the
                // screen changes. The no-argument Handler posts to the UI thread's looper, because
                // onClick runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(menu_principale.this, quiz1.class);
                        startActivity(intent);
                        // finish() takes the menu off the back stack, so Back from quiz1 does not
                        // return to this instance. A later menu is a new instance and starts its
                        // music again.
                        finish();
                    }
                }, 600);

            }
        });


        nb_or_l2 = (TextView) findViewById(R.id.stat_or_nb_m2);
        nb_arg_l2 = (TextView) findViewById(R.id.stat_ar_nb_m2);
        nb_bz_l2 = (TextView) findViewById(R.id.stat_bz_nb_m2);
        nb_et_l2 = (TextView) findViewById(R.id.stat_et_nb_m2);
        niveau_l2 = (TextView) findViewById(R.id.niveau_text_m2);
        jouer_l2 = (ImageView) findViewById(R.id.jouer_img_m2);
        aff_l2 = (ImageView) findViewById(R.id.linear22_affich_img_m2);

        base_nv2 = new bdnv2(this);
        db_or_2 = base_nv2.getReadableDatabase();
        compteur_or_2();
        compteur_arg_2();
        compteur_bz_2();
        compteur_etoile_2();

        // Unlike level 1, this listener plays no click sound and does not stop the music; any such
        // handling is left to GestionSecuri_2. The same holds for levels 3 to 10.
        jouer_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_2();
            }
        });

        nb_or_l3 = (TextView) findViewById(R.id.stat_or_nb_m3);
        nb_arg_l3 = (TextView) findViewById(R.id.stat_ar_nb_m3);
        nb_bz_l3 = (TextView) findViewById(R.id.stat_bz_nb_m3);
        nb_et_l3 = (TextView) findViewById(R.id.stat_et_nb_m3);
        niveau_l3 = (TextView) findViewById(R.id.niveau_text_m3);
        jouer_l3 = (ImageView) findViewById(R.id.jouer_img_m3);
        aff_l3 = (ImageView) findViewById(R.id.linear22_affich_img_m3);

        base_nv3 = new bdnv3(this);
        db_or_3 = base_nv3.getReadableDatabase();
        compteur_or_3();
        compteur_arg_3();
        compteur_bz_3();
        compteur_etoile_3();

        jouer_l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_3();
            }
        });

        nb_or_l4 = (TextView) findViewById(R.id.stat_or_nb_m4);
        nb_arg_l4 = (TextView) findViewById(R.id.stat_ar_nb_m4);
        nb_bz_l4 = (TextView) findViewById(R.id.stat_bz_nb_m4);
        nb_et_l4 = (TextView) findViewById(R.id.stat_et_nb_m4);
        niveau_l4 = (TextView) findViewById(R.id.niveau_text_m4);
        jouer_l4 = (ImageView) findViewById(R.id.jouer_img_m4);
        aff_l4 = (ImageView) findViewById(R.id.linear22_affich_img_m4);

        base_nv4 = new bdnv4(this);
        db_or_4 = base_nv4.getReadableDatabase();
        compteur_or_4();
        compteur_arg_4();
        compteur_bz_4();
        compteur_etoile_4();

        jouer_l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_4();
            }
        });

        nb_or_l5 = (TextView) findViewById(R.id.stat_or_nb_m5);
        nb_arg_l5 = (TextView) findViewById(R.id.stat_ar_nb_m5);
        nb_bz_l5 = (TextView) findViewById(R.id.stat_bz_nb_m5);
        nb_et_l5 = (TextView) findViewById(R.id.stat_et_nb_m5);
        niveau_l5 = (TextView) findViewById(R.id.niveau_text_m5);
        jouer_l5 = (ImageView) findViewById(R.id.jouer_img_m5);
        aff_l5 = (ImageView) findViewById(R.id.linear22_affich_img_m5);

        base_nv5 = new bdnv5(this);
        db_or_5 = base_nv5.getReadableDatabase();
        compteur_or_5();
        compteur_arg_5();
        compteur_bz_5();
        compteur_etoile_5();

        jouer_l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_5();
            }
        });

        nb_or_l6 = (TextView) findViewById(R.id.stat_or_nb_m6);
        nb_arg_l6 = (TextView) findViewById(R.id.stat_ar_nb_m6);
        nb_bz_l6 = (TextView) findViewById(R.id.stat_bz_nb_m6);
        nb_et_l6 = (TextView) findViewById(R.id.stat_et_nb_m6);
        niveau_l6 = (TextView) findViewById(R.id.niveau_text_m6);
        jouer_l6 = (ImageView) findViewById(R.id.jouer_img_m6);
        aff_l6 = (ImageView) findViewById(R.id.linear22_affich_img_m6);

        base_nv6 = new bdnv6(this);
        db_or_6 = base_nv6.getReadableDatabase();
        compteur_or_6();
        compteur_arg_6();
        compteur_bz_6();
        compteur_etoile_6();

        jouer_l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_6();
            }
        });

        nb_or_l7 = (TextView) findViewById(R.id.stat_or_nb_m7);
        nb_arg_l7 = (TextView) findViewById(R.id.stat_ar_nb_m7);
        nb_bz_l7 = (TextView) findViewById(R.id.stat_bz_nb_m7);
        nb_et_l7 = (TextView) findViewById(R.id.stat_et_nb_m7);
        niveau_l7 = (TextView) findViewById(R.id.niveau_text_m7);
        jouer_l7 = (ImageView) findViewById(R.id.jouer_img_m7);
        aff_l7 = (ImageView) findViewById(R.id.linear22_affich_img_m7);

        base_nv7 = new bdnv7(this);
        db_or_7 = base_nv7.getReadableDatabase();
        compteur_or_7();
        compteur_arg_7();
        compteur_bz_7();
        compteur_etoile_7();

        jouer_l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_7();
            }
        });

        nb_or_l8 = (TextView) findViewById(R.id.stat_or_nb_m8);
        nb_arg_l8 = (TextView) findViewById(R.id.stat_ar_nb_m8);
        nb_bz_l8 = (TextView) findViewById(R.id.stat_bz_nb_m8);
        nb_et_l8 = (TextView) findViewById(R.id.stat_et_nb_m8);
        niveau_l8 = (TextView) findViewById(R.id.niveau_text_m8);
        jouer_l8 = (ImageView) findViewById(R.id.jouer_img_m8);
        aff_l8 = (ImageView) findViewById(R.id.linear22_affich_img_m8);

        base_nv8 = new bdnv8(this);
        db_or_8 = base_nv8.getReadableDatabase();
        compteur_or_8();
        compteur_arg_8();
        compteur_bz_8();
        compteur_etoile_8();

        jouer_l8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_8();
            }
        });

        nb_or_l9 = (TextView) findViewById(R.id.stat_or_nb_m9);
        nb_arg_l9 = (TextView) findViewById(R.id.stat_ar_nb_m9);
        nb_bz_l9 = (TextView) findViewById(R.id.stat_bz_nb_m9);
        nb_et_l9 = (TextView) findViewById(R.id.stat_et_nb_m9);
        niveau_l9 = (TextView) findViewById(R.id.niveau_text_m9);
        jouer_l9 = (ImageView) findViewById(R.id.jouer_img_m9);
        aff_l9 = (ImageView) findViewById(R.id.linear22_affich_img_m9);

        base_nv9 = new bdnv9(this);
        db_or_9 = base_nv9.getReadableDatabase();
        compteur_or_9();
        compteur_arg_9();
        compteur_bz_9();
        compteur_etoile_9();

        jouer_l9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_9();
            }
        });

        nb_or_l10 = (TextView) findViewById(R.id.stat_or_nb_m10);
        nb_arg_l10 = (TextView) findViewById(R.id.stat_ar_nb_m10);
        nb_bz_l10 = (TextView) findViewById(R.id.stat_bz_nb_m10);
        nb_et_l10 = (TextView) findViewById(R.id.stat_et_nb_m10);
        niveau_l10 = (TextView) findViewById(R.id.niveau_text_m10);
        jouer_l10 = (ImageView) findViewById(R.id.jouer_img_m10);
        aff_l10 = (ImageView) findViewById(R.id.linear22_affich_img_m10);

        base_nv10 = new bdnv10(this);
        db_or_10 = base_nv10.getReadableDatabase();
        compteur_or_10();
        compteur_arg_10();
        compteur_bz_10();
        compteur_etoile_10();

        jouer_l10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestionSecuri_10();
            }
        });

        // Runs last, after every level's views, databases and listeners exist.
        ControleurSecu();

    }

}
