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
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Main menu from which levels 2 to 10 are opened; those levels open only once a row holding the
 * fixed code and passe exists in the users table.
 */
public class menu_principale extends AppCompatActivity {
    private Sonorisation sono;
    SQLiteDatabase dbsecu, dblsecu;
    SQLiteOpenHelper openHelper;
    MediaPlayer son_accueil;
    Cursor cursorsecu;
    ImageView jouer_l2, jouer_l3, jouer_l4, jouer_l5, jouer_l6, jouer_l7, jouer_l8, jouer_l9, jouer_l10;
    private EditText code, passe;
    private Button btn_valider_code;
    Dialog epicDialog;
    private long backPressedTime;

    /**
     * Opens level 2 if the users table already holds the matching row; otherwise it shows the
     * unlock dialog and does not navigate.
     */
    public void GestionSecuri_2(){
        dblsecu = openHelper.getReadableDatabase();
        // Any number of matching rows unlocks, so duplicate rows inserted by repeated unlocks
        // change nothing here.
        cursorsecu = dblsecu.rawQuery("SELECT * FROM users WHERE code =? AND passe =?", new String[]{"00224800", "ZASPA"});
        if (cursorsecu != null) {
            // An empty result means the level is still locked, which routes to the dialog below.
            if (cursorsecu.getCount() > 0) {
                jouer_l2.setBackgroundResource(R.drawable.bgbasdroitclic);
                if (son_accueil != null) {
                    son_accueil.stop();
                }
                sono.playClickSound();
                // The 600 ms delay lets the pressed background and the click sound play before the
                // quiz screen replaces the menu.
                final Handler handler = new Handler(); // pour la duree du maintien du bouton
                handler.postDelayed(new Runnable() {  //handler gere la tache
                    @Override
                    public void run() {
                        Intent a = new Intent(menu_principale.this, quiz_2.class);
                        startActivity(a);
                        // Finishing removes the menu from the back stack, so Back from the quiz
                        // does not return here.
                        finish();
                    }
                }, 600);

            } else {
                dialogsecurite();
            }
        }
    }
    /**
     * Same check and flow as GestionSecuri_2, for level 3; each of GestionSecuri_3 to
     * GestionSecuri_10 differs only in its button and target quiz.
     */
    public void GestionSecuri_3(){
        dblsecu = openHelper.getReadableDatabase();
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
                        Intent a = new Intent(menu_principale.this, quiz_3.class);
                        startActivity(a);
                        finish();
                    }
                }, 600);

            } else {
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_4(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_5(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_6(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_7(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_8(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_9(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    public void GestionSecuri_10(){
        dblsecu = openHelper.getReadableDatabase();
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
                dialogsecurite();
            }
        }
    }
    /**
     * Shows the unlock form; a correct entry stores the code and passe so later GestionSecuri_*
     * checks pass without the dialog.
     */
    public void dialogsecurite(){
        // insertdata writes through dbsecu, so it must be opened here before the button can call
        // insertdata.
        dbsecu = openHelper.getWritableDatabase();
        epicDialog.setContentView(R.layout.dialog_serure);
        code = (EditText) epicDialog.findViewById(R.id.code);
        passe = (EditText) epicDialog.findViewById(R.id.passe);
        btn_valider_code = (Button) epicDialog.findViewById(R.id.btn_valider_code);
        btn_valider_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is checked before the passe, so a wrong code reports "Mauvais code"
                // whatever the passe holds.
                if(code.getText().toString().equals("00224800")){
                    if(passe.getText().toString().equals("ZASPA")){
                        // The untrimmed text already equals the expected values, so trimming
                        // stores those same strings and the later query matches them.
                        String codesecu = code.getText().toString().trim();
                        String passesecu = passe.getText().toString().trim();
                        // Every level button switches to the play image at once, before the stored
                        // row is ever read back.
                        jouer_l2.setImageResource(R.drawable.imgjouer);
                        jouer_l3.setImageResource(R.drawable.imgjouer);
                        jouer_l4.setImageResource(R.drawable.imgjouer);
                        jouer_l5.setImageResource(R.drawable.imgjouer);
                        jouer_l6.setImageResource(R.drawable.imgjouer);
                        jouer_l7.setImageResource(R.drawable.imgjouer);
                        jouer_l8.setImageResource(R.drawable.imgjouer);
                        jouer_l9.setImageResource(R.drawable.imgjouer);
                        jouer_l10.setImageResource(R.drawable.imgjouer);
                        // Each successful validation inserts another row; nothing here prevents
                        // duplicates.
                        insertdata(codesecu, passesecu);
                        Toast.makeText(getApplicationContext(), "Succes de l'enregistrement", Toast.LENGTH_SHORT).show();
                        sono.playClickSound();
                        // The dialog stays open after a wrong code or passe, so the user can
                        // retry.
                        epicDialog.dismiss();
                    }else{
                        Toast.makeText(getApplicationContext(), "Mauvais passe", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Mauvais code", Toast.LENGTH_SHORT).show();
                }
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    /**
     * Precondition: dbsecu must already be set by dialogsecurite, as nothing here opens the
     * database.
     */
    public void insertdata(String codesecu, String passesecu){
        ContentValues contentValues = new ContentValues();
        contentValues.put("code", codesecu);
        contentValues.put("passe", passesecu);
        dbsecu.insert("users", null, contentValues);
    }
    @Override
    public void onBackPressed() {
        // Exits only if this press comes within 2000 ms of the previous one. With a press at 10000
        // ms, a second press at 11500 exits (12000 > 11500) and one at 12500 does not.
        // backPressedTime starts at 0, so the first press never exits.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            if (son_accueil != null) {
                son_accueil.stop();
            }
            finish();
        } else {
            QuitterDialog();
            Toast.makeText(this, "Appuyez encore pour sortir", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each non-exiting press restarts the 2000 ms window.
        backPressedTime = System.currentTimeMillis();
    }

    /**
     * Pauses rather than stops the menu sound, so playback can continue from where it was when the
     * screen comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (son_accueil != null) {
            son_accueil.pause();
        }
    }

    /**
     * son_accueil may be null, so each use is checked before stopping the sound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (son_accueil != null) {
            son_accueil.stop();
        }
    }
}
