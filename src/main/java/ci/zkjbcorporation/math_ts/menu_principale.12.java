package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Main menu screen that reads results from SQLite through the helpers below and shows them: medal
 * counts for levels 1 and 2, a weighted star total and category for level 1, and an average out of
 * 20 with an appreciation for level 10. Every method here assumes its helper, database and
 * TextView fields are already assigned; a null one throws.
 */
public class menu_principale extends AppCompatActivity {
    private Sonorisation sono;

    SQLiteOpenHelper base_nv1;
    SQLiteOpenHelper base_nv2;
    SQLiteOpenHelper base_nv10;
    SQLiteDatabase db_or,db_arg,db_bz, db_etoile,db_etoile2,db_etoile3,db_etoile4,db_etoile5;
    SQLiteDatabase db_or_2,db_arg_2,db_bz_2;
    SQLiteDatabase db_reussites0_10, db_reussites1_10, db_reussites2_10, db_reussites3_10,
            db_reussites4_10,db_reussites5_10, db_reussites6_10, db_reussites7_10, db_reussites8_10,
            db_reussites9_10, db_reussites10_10;

    Cursor cursornb_arg, cursornb_bz, cursornb_or, cursornb_etoile, cursornb_etoile2, cursornb_etoile3,
            cursornb_etoile4, cursornb_etoile5;
    Cursor cursornb_arg_2, cursornb_bz_2, cursornb_or_2;
    Cursor cursorreuss0_10, cursorreuss1_10, cursorreuss2_10, cursorreuss3_10, cursorreuss4_10, cursorreuss5_10,
            cursorreuss6_10, cursorreuss7_10, cursorreuss8_10, cursorreuss9_10, cursorreuss10_10;

    Button btn_aidez;
    private int nbT_etoile_1;
    private int nbT_etoile2_1;
    private int nbT_etoile3_1;
    private int nbT_etoile4_1;
    private int nbT_etoile5_1;

    private int sumEtoiles_1;
    /**
     * Points each score bucket adds to the level 10 total. A bucket holds the rows whose
     * niv1_points equals its value, from -10 up to 10 in steps of 2.
     */
    private double nbT_re0_10;
    private double nbT_re1_10;
    private double nbT_re2_10;
    private double nbT_re3_10;
    private double nbT_re4_10;
    private double nbT_re5_10;
    private double nbT_re6_10;
    private double nbT_re7_10;
    private double nbT_re8_10;
    private double nbT_re9_10;
    private double nbT_re10_10;

    /**
     * Number of rows in each score bucket. Every bucket counts toward the number of evaluations,
     * negative ones included.
     */
    private double nbTn_re0_10;
    private double nbTn_re1_10;
    private double nbTn_re2_10;
    private double nbTn_re3_10;
    private double nbTn_re4_10;
    private double nbTn_re5_10;
    private double nbTn_re6_10;
    private double nbTn_re7_10;
    private double nbTn_re8_10;
    private double nbTn_re9_10;
    private double nbTn_re10_10;

    private double nbNote_10;
    private double nbEval_10;
    private double moyen_10;
    public void Statl_10(){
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

        // Rows with any niv1_points value other than these eleven are left out of both the count
        // and the total.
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

        if(cursorreuss0_10 != null){

            //cursorreuss0 = n fois la note 0
            nbTn_re0_10 = cursorreuss0_10.getCount();
            // Buckets at zero or below count as an evaluation but add no points, so negative
            // scores never lower the total below 0.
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
            // A bucket's contribution is its row count times its score, for example 3 rows at 2
            // points add 6.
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
            nbT_re10_10 =nbTn_re10_10*10.0;
        }else {
            nbTn_re10_10 = 0 ;
            nbT_re10_10 =0 ;
        }

        nbEval_10 = nbTn_re0_10+nbTn_re1_10+nbTn_re2_10+nbTn_re3_10+nbTn_re4_10+nbTn_re5_10+nbTn_re6_10
                +nbTn_re7_10+nbTn_re8_10+nbTn_re9_10+nbTn_re10_10;

        nbNote_10 = nbT_re0_10+nbT_re1_10+nbT_re2_10+nbT_re3_10+nbT_re4_10+nbT_re5_10+nbT_re6_10
                +nbT_re7_10+nbT_re8_10+nbT_re9_10+nbT_re10_10;

        // Guards the division. With no evaluations the label shows 0, and moyen_10 is not
        // recomputed in this call.
        if(nbEval_10 != 0){
            moyen_10 = nbNote_10/nbEval_10;
            // A mean of 10 points per evaluation becomes 20. For example, scores 10, 6 and -4 give
            // 16 / 3 = 5.33, then 10.67, which is passable.
            moyen_10 = moyen_10*2;//pour rammener la note sur 20
            moy_10.setText(""+moyen_10);
        }else {
            moy_10.setText("0");
        }

        // This ladder reads moyen_10 as it stands, even when no evaluations were found above. Each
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

    }
    private int nbT_or_1;
    private int nbT_arg_1;
    private int nbT_bz_1;
    private int nbT_or_2;
    private int nbT_arg_2;
    private int nbT_bz_2;

    /**
     * epicDialog must already be built before this is called. The layout is set again on each
     * call, so the button and its listener are looked up fresh every time.
     */
    public void AideDialog(){


        epicDialog.setContentView(R.layout.dialog_aide);
        btn_aidez = epicDialog.findViewById(R.id.btnAide);
        btn_aidez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sound plays before the dismiss, so a tap is always heard even though
                // the dialog closes.
                sono.playClickSound();
                epicDialog.dismiss();
            }
        });

        // With a transparent window background only the layout's own drawables are visible around
        // the content.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }

    //Méthode pour récupérer le nombre de médailles d'or du niveau 1
    public void compteur_or(){

        // db_or is not opened here, unlike the other counters. It must already hold a readable
        // database from base_nv1 before this runs.
        cursornb_or = db_or.rawQuery("SELECT * FROM niv1stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or != null){
            nbT_or_1 = cursornb_or.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_or_l1.setText(""+nbT_or_1);
        }else {nb_or_l1.setText("0");

        }
    }
    public void compteur_arg(){
        db_arg = base_nv1.getReadableDatabase();
        cursornb_arg = db_arg.rawQuery("SELECT * FROM niv1stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg != null){
            nbT_arg_1 = cursornb_arg.getCount();
            nb_arg_l1.setText(""+nbT_arg_1);
        }else {nb_arg_l1.setText("0");
        }
    }
    public void compteur_bz(){
        db_bz = base_nv1.getReadableDatabase();
        cursornb_bz = db_bz.rawQuery("SELECT * FROM niv1stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz != null){
            nbT_bz_1 = cursornb_bz.getCount();
            nb_bz_l1.setText(""+nbT_bz_1);
        }else {nb_bz_l1.setText("0");
        }
    }

    //Methode pour compter les étoiles afin de donner l'apréciation de l'utilisatteur
    public void compteur_etoile(){
        // The same helper is asked five times. SQLiteOpenHelper keeps one open database and
        // returns it, so all five fields share it.
        db_etoile = base_nv1.getReadableDatabase();
        db_etoile2 = base_nv1.getReadableDatabase();
        db_etoile3 = base_nv1.getReadableDatabase();
        db_etoile4 = base_nv1.getReadableDatabase();
        db_etoile5 = base_nv1.getReadableDatabase();

        cursornb_etoile = db_etoile.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"1"});
        cursornb_etoile2 = db_etoile2.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"2"});
        cursornb_etoile3 = db_etoile3.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"3"});
        cursornb_etoile4 = db_etoile4.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"4"});
        cursornb_etoile5 = db_etoile5.rawQuery("SELECT * FROM niv1stats WHERE niv1_etoile =?", new String[]{"5"});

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

        sumEtoiles_1 = nbT_etoile_1+nbT_etoile2_1+nbT_etoile3_1+nbT_etoile4_1+nbT_etoile5_1;
        nb_et_l1.setText(""+sumEtoiles_1);
        //catégorie d'appreciation des utilisatteur en fonction du nombre d'étoiles cummulé
        if((-1 < sumEtoiles_1) && (sumEtoiles_1 < 19)){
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
            niveau_l1.setText(R.string.text_niveau_xmen);
            niveau_l1.setBackgroundResource(R.drawable.bg_catg_xmen);
        }

    }

    //Monter or argent et bronze du niveau2
    public void compteur_or_2(){
        // db_or_2 must already be opened from base_nv2. Level 2 rows live in niv2stats but are
        // filtered on the same niv1md_* column names as level 1.
        cursornb_or_2 = db_or_2.rawQuery("SELECT * FROM niv2stats WHERE niv1md_or =?", new String[]{"or"});

        if(cursornb_or_2 != null){
            nbT_or_2 = cursornb_or_2.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_or_l2.setText(""+nbT_or_2);
        }else {nb_or_l2.setText("0");
        }
    }
    public void compteur_arg_2(){
        db_arg_2 = base_nv2.getReadableDatabase();
        cursornb_arg_2 = db_arg_2.rawQuery("SELECT * FROM niv2stats WHERE niv1md_arg =?", new String[]{"arg"});

        if(cursornb_arg_2 != null){
            nbT_arg_2 = cursornb_arg_2.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_arg_l2.setText(""+nbT_arg_2);
        }else {nb_arg_l2.setText("0");
        }
    }
    public void compteur_bz_2(){
        db_bz_2 = base_nv2.getReadableDatabase();
        cursornb_bz_2 = db_bz_2.rawQuery("SELECT * FROM niv2stats WHERE niv1md_bz =?", new String[]{"bz"});

        if(cursornb_bz_2 != null){
            nbT_bz_2 = cursornb_bz_2.getCount();
            //afficher la valeur de l'effectif sur le texteView
            nb_bz_l2.setText(""+nbT_bz_2);
        }else {nb_bz_l2.setText("0");
        }
    }

    Dialog epicDialog;

    TextView nb_or_l1,nb_arg_l1,nb_bz_l1,nb_et_l1,niveau_l1;
    TextView nb_or_l2,nb_arg_l2,nb_bz_l2;
    TextView moy_10,apprec_10;
}
