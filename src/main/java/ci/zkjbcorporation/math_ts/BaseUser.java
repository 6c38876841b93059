/*
 * Opens registre.db and, on first use, creates its users table: an auto-increment ID plus TEXT
 * columns code and passe.
 */
package ci.zkjbcorporation.math_ts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseUser extends SQLiteOpenHelper {
     public static final String DATABASE_NAME = "registre.db" ;
    public static final  String TABLE_NAME = "users" ;
    public static final String COL_1 = "ID" ;
    public static final String COL_2 = "code" ;
    public static final String COL_3 = "passe" ;
    public BaseUser(Context context) {
        // Version 1; raising it makes Android run onUpgrade on the next open.
        super(context, DATABASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(" CREATE TABLE "+TABLE_NAME+"("+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT, "+COL_2+" TEXT, "+COL_3+" TEXT)" ) ;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrading drops the table with every stored row, then rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME ) ;
        onCreate(db);

    }
}
