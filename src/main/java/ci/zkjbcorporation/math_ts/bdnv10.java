/*
 * Gives its own file, bdniv10.db, a niv10stats table with the same column names as bdnv1; only the
 * file and table names differ. onCreate builds the table on first open, and onUpgrade rebuilds it.
 */
package ci.zkjbcorporation.math_ts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class bdnv10 extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "bdniv10.db" ;
    public static final  String TABLE_NAME = "niv10stats" ;
    public static final String COL_1 = "ID" ;
    public static final String COL_2 = "niv1md_or" ;
    public static final String COL_3 = "niv1md_arg" ;
    public static final String COL_4 = "niv1md_bz" ;
    public static final String COL_5 = "niv1_etoile" ;
    public static final String COL_6 = "niv1_points" ;
    public static final String COL_7 = "reussites" ;
    public static final String COL_8 = "fautes" ;


    public bdnv10(Context context) {
        super(context, DATABASE_NAME, null, 1);

    }
    @Override
    public void onCreate(SQLiteDatabase db) {

        // All columns except ID are TEXT, so a stored 10 compares as less than a stored 9.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" TEXT,"+COL_3+" TEXT,"+COL_4+" TEXT,"+COL_5+" TEXT,"+COL_6+" TEXT,"+COL_7+" TEXT,"+COL_8+" TEXT )" ) ;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The drop must come first, because CREATE TABLE fails while niv10stats still exists.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME ) ;
        onCreate(db);

    }


}
