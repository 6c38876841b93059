/*
 * Drives the app from its launcher activity to the level menu under Robolectric, and writes each
 * screen as text lines in ecrans.txt and as a PNG. demarrer launches the splash from the package's
 * launch intent, clicks btnSplash, and builds whatever activity the splash started. It then prints
 * the stat texts and play image of ten levels and captures the latest dialog if one is showing.
 * decrire prints to the field out, so demarrer opens out before anything is described.
 */
package ci.zkjbcorporation.math_ts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric is the host. It launches the manifest's launcher activity as Android
 * does, taps btnSplash as a user would, and on each screen it reaches writes what it shows to
 * target/ecrans/ecrans.txt and saves a PNG beside it. Run by the README's start command, not by
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Demarrage {
    private final File ecrans = new File("target/ecrans");
    private PrintStream out;

    @Test
    public void demarrer() throws Exception {
        // Runs before any activity is built, so media that the activities create during setup
        // finds the shadow's media info.
        Hote.sons();
        ecrans.mkdirs();
        out = new PrintStream(new File(ecrans, "ecrans.txt"), "UTF-8");
        Context context = RuntimeEnvironment.getApplication();
        Intent lanceur = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = lancer(lanceur);
        out.println("== " + splash.getClass().getSimpleName());
        decrire(splash.getWindow().getDecorView(), "  ");
        photo(splash.getWindow().getDecorView(), "1-splash");

        splash.findViewById(R.id.btnSplash).performClick();
        // Robolectric only records the intent that the click started. lancer has to build that
        // activity itself.
        Activity menu = lancer(shadowOf(splash).getNextStartedActivity());
        out.println("== " + menu.getClass().getSimpleName());
        // The ids for levels 1 to 10 are built by name with the suffix n, such as stat_or_nb_m3
        // for level 3.
        for (int n = 1; n <= 10; n++) {
            out.println("  Niveau " + n + ": or " + Hote.texte(menu, "stat_or_nb_m" + n)
                    + ", arg " + Hote.texte(menu, "stat_ar_nb_m" + n) + ", bz " + Hote.texte(menu, "stat_bz_nb_m" + n)
                    + ", étoiles " + Hote.texte(menu, "stat_et_nb_m" + n) + ", rang " + Hote.texte(menu, "niveau_text_m" + n)
                    + ", jouer " + image((ImageView) menu.findViewById(Hote.id(menu, "jouer_img_m" + n))));
        }
        photo(menu.getWindow().getDecorView(), "2-menu");
        // Holds the dialog the menu opened during setup, if there is one. It is null when no
        // dialog was ever created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("== dialogue ouvert sur le menu");
            decrire(dialog.getWindow().getDecorView(), "  ");
            photo(dialog.getWindow().getDecorView(), "3-dialogue");
        }
        out.println("Écrans enregistrés dans " + ecrans.getAbsolutePath());
        out.close();
    }

    /**
     * The intent must name its component, because the class is loaded from that name. setup runs
     * the activity through create, start and resume. The 1000 ms idle then lets posted and delayed
     * work on the main looper run before the screen is read.
     */
    private static Activity lancer(Intent intent) throws Exception {
        Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(classe, intent).setup().get();
        Hote.attendre(1000);
        return activity;
    }

    private static String image(ImageView view) {
        // getCreatedFromResId gives 0 for a drawable not inflated from a resource, so both that
        // case and a missing drawable print "(aucune image)".
        int res = view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
        return res == 0 ? "(aucune image)" : view.getResources().getResourceEntryName(res);
    }

    /** Prints the visible texts, fields and images of a view tree, in layout order. */
    private void decrire(View view, String marge) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is a TextView subclass. In the other
        // order, fields would print as plain text without their hint.
        if (view instanceof EditText) {
            out.println(marge + "[champ " + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(marge + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            out.println(marge + "[image " + image((ImageView) view) + "]");
        } else if (view instanceof ViewGroup) {
            // Only a ViewGroup is searched. The margin is passed on unchanged, so the output stays
            // flat rather than indented by depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                decrire(((ViewGroup) view).getChildAt(i), marge);
            }
        }
    }

    private void photo(View view, String nom) throws Exception {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        // NATIVE graphics mode is what makes draw put real pixels in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // This local out hides the text stream field. It is closed here, while the field stays
        // open for the next screen.
        try (FileOutputStream out = new FileOutputStream(new File(ecrans, nom + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
