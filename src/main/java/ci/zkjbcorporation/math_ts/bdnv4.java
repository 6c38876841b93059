package ci.zkjbcorporation.math_ts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Level stats kept in bdniv4.db at version 1. All columns except the auto-increment ID are TEXT.
 */
public class bdnv4 extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "bdniv4.db" ;
    public static final  String TABLE_NAME = "niv4stats" ;
    public static final String COL_1 = "ID" ;
    public static final String COL_2 = "niv1md_or" ;
    public static final String COL_3 = "niv1md_arg" ;
    public static final String COL_4 = "niv1md_bz" ;
    public static final String COL_5 = "niv1_etoile" ;
    public static final String COL_6 = "niv1_points" ;
    public static final String COL_7 = "reussites" ;
    public static final String COL_8 = "fautes" ;
    public bdnv4(Context context) {
        super(context, DATABASE_NAME, null, 1);

    }
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" TEXT,"+COL_3+" TEXT,"+COL_4+" TEXT,"+COL_5+" TEXT,"+COL_6+" TEXT,"+COL_7+" TEXT,"+COL_8+" TEXT )" ) ;

    }

    /**
     * A version bump drops niv4stats and recreates it empty, losing all saved stats for this
     * level.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME ) ;
        onCreate(db);

    }
}
