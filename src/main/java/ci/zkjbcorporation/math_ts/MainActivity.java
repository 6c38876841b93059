/*
 * Shows an animated splash screen and moves to the main menu when its button is tapped. onCreate
 * inflates the layout, finds the text, button and image views, and starts the loaded animations on
 * them. The click listener then calls commencer, which starts menu_principale and closes this
 * activity.
 */
package ci.zkjbcorporation.math_ts;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity   {


    Animation fromtobottom, smtobig;
    ImageView imageView2;
    Button btnSplash;
    TextView tvSplash;
    SQLiteOpenHelper openHelper;
    SQLiteDatabase db, dbl;
    Cursor cursor;
    Dialog epicDialog;
    private EditText code, passe;
    private Button btn_valider_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
        fromtobottom = AnimationUtils.loadAnimation(this,R.anim.fromtobottom);
        smtobig = AnimationUtils.loadAnimation(this,R.anim.smtobig);
        tvSplash = findViewById(R.id.tvSplash);
        btnSplash = findViewById(R.id.btnSplash);
        imageView2 = findViewById(R.id.imageview2);
        // The text and the button share the fromtobottom animation, while the image runs smtobig.
        // The views are looked up after setContentView because findViewById returns null before a
        // layout is set.
        tvSplash.startAnimation(fromtobottom);
        btnSplash.startAnimation(fromtobottom);
        imageView2.startAnimation(smtobig);

        btnSplash.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                commencer();
            }
        });


        }
    public void commencer(){
        Intent menu= new Intent(MainActivity.this,menu_principale.class);
        startActivity(menu);
        // finish removes the splash from the back stack, so pressing Back in the menu does not
        // return here.
        finish();
    }

}
