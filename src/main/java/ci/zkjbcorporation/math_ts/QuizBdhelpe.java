/*
 * Builds and reads a SQLite quiz database with one quiz_questions table. When Android first
 * creates the file, it calls onCreate, which makes the table and then seeds 76 rows through
 * fillQuestionsTable and addQuestion. onUpgrade drops and rebuilds the table, so the seeding runs
 * again. The db field is shared: onCreate points it at the database being created so that
 * addQuestion can insert, and both query methods later replace it with getReadableDatabase.
 * Readers call getAllQuestions for every row or getQuestions for one difficulte value; each call
 * returns a new ArrayList of Questions.
 */
package ci.zkjbcorporation.math_ts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class QuizBdhelpe extends SQLiteOpenHelper{
    private  static final String  DATABASE_NAME = "Quizjesusestseigneur.db" ;
    /**
     * Raising this above the version stored on the device makes Android call onUpgrade on the next
     * open, which wipes the table and reloads the seed rows. Editing the seed data alone never
     * reaches installed copies, because onCreate runs only when the file does not exist yet.
     */
    private static final int DATABASE_VERSION = 2 ;
    /**
     * Set in onCreate for seeding and reassigned by each query method. addQuestion writes through
     * it, so it must already hold the open database.
     */
    private SQLiteDatabase  db ;
    public QuizBdhelpe(Context context) {
        super(context, DATABASE_NAME, null ,DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must come before fillQuestionsTable, because addQuestion inserts through this field
        // rather than a parameter. On first open, the getter that triggered onCreate has not yet
        // stored its result here.
        this.db = db;
        // Columns: _id as the auto-increment key, the question text, four option texts,
        // numero_reponse as the one INTEGER column, and the difficulte text that getQuestions
        // filters on.
        final String SQL_CREATE_QUESTIONS_TABLE = "CREATE TABLE " +
                "quiz_questions(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question TEXT, " +
                "option1 TEXT, " +
                "option2 TEXT, " +
                "option3 TEXT, " +
                "option4 TEXT, " +
                "numero_reponse INTEGER," +
                "difficulte TEXT" +
                " )";
        db.execSQL(SQL_CREATE_QUESTIONS_TABLE);
        // Seeding happens inside the same onCreate call, so it runs once per new file. Later opens
        // of an existing file skip it.
        fillQuestionsTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        // Dropping removes every row, including any added after seeding, and onCreate then
        // rebuilds and reseeds the table. The two version arguments are ignored, so every upgrade
        // path ends the same way.
        db.execSQL("DROP TABLE IF EXISTS quiz_questions") ;
        onCreate(db);
    }
    /**
     * Inserts 76 fixed rows. Their question strings are "1" to "76", every numero_reponse passed
     * is between 1 and 4, and every difficulte is "Degre1". On a fresh table where each insert
     * succeeds, _id runs from 1 to 76 in this order.
     */
    private void fillQuestionsTable() {
        Questions q1 = new Questions("1", "+∞", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q1);
        Questions q2 = new Questions("2", "+∞", "-∞", "0", "1", 2, "Degre1");
        addQuestion(q2);
        Questions q3 = new Questions("3", "0", "-∞", "+∞", "1", 3, "Degre1");
        addQuestion(q3);
        Questions q4 = new Questions("4", "+∞", "1", "0", "-∞", 4, "Degre1");
        addQuestion(q4);
        Questions q5 = new Questions("5", "+∞", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q5);
        Questions q6 = new Questions("6", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q6);
        Questions q7 = new Questions("7", "0", "-∞", "+∞", "1", 3, "Degre1");
        addQuestion(q7);
        Questions q8 = new Questions("8", "1", "-∞", "0", "+∞", 4, "Degre1");
        addQuestion(q8);
        Questions q9 = new Questions("9", "-∞", "+∞", "0", "1", 1, "Degre1");
        addQuestion(q9);
        Questions q10 = new Questions("10", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q10);
        Questions q11 = new Questions("11", "-∞", "0", "+∞", "1", 3, "Degre1");
        addQuestion(q11);
        Questions q12 = new Questions("12", "-∞", "1", "0", "+∞", 4, "Degre1");
        addQuestion(q12);
        Questions q13 = new Questions("13", "-∞", "+∞", "0", "1", 1, "Degre1");
        addQuestion(q13);
        Questions q14 = new Questions("14", "-∞", "0", "+∞", "1", 2, "Degre1");
        addQuestion(q14);
        Questions q15 = new Questions("15", "-∞", "+∞", "0", "1", 3, "Degre1");
        addQuestion(q15);
        Questions q16 = new Questions("16", "-∞", "+∞", "1", "0", 4, "Degre1");
        addQuestion(q16);
        Questions q17 = new Questions("17", "0", "+∞", "-∞", "1", 1, "Degre1");
        addQuestion(q17);
        Questions q18 = new Questions("18", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q18);
        Questions q19 = new Questions("19", "0", "-∞", "+∞", "1", 3, "Degre1");
        addQuestion(q19);
        Questions q20 = new Questions("20", "1", "+∞", "0", "-∞", 4, "Degre1");
        addQuestion(q20);
        Questions q21 = new Questions("21", "+∞", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q21);
        Questions q22 = new Questions("22", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q22);
        Questions q23 = new Questions("23", "-∞", "+∞", "0", "1", 3, "Degre1");
        addQuestion(q23);
        Questions q24 = new Questions("24", "-∞", "+∞", "1", "0", 4, "Degre1");
        addQuestion(q24);
        Questions q25 = new Questions("25", "+∞", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q25);
        Questions q26 = new Questions("26", "-∞", "1", "0", "+∞", 2, "Degre1");
        addQuestion(q26);
        Questions q27 = new Questions("27", "-∞", "+∞", "0", "1", 3, "Degre1");
        addQuestion(q27);
        Questions q28 = new Questions("28", "1", "-∞", "0", "+∞", 1, "Degre1");
        addQuestion(q28);
        Questions q29 = new Questions("29", "+∞", "1/3", "-∞", "1/2", 2, "Degre1");
        addQuestion(q29);
        Questions q30 = new Questions("30", "0", "-∞", "+∞", "1", 3, "Degre1");
        addQuestion(q30);
        Questions q31 = new Questions("31", "+∞", "1", "0", "-∞", 4, "Degre1");
        addQuestion(q31);
        Questions q32 = new Questions("32", "-∞", "+∞", "0", "1", 1, "Degre1");
        addQuestion(q32);
        Questions q33 = new Questions("33", "+∞", "-∞", "0", "1", 2, "Degre1");
        addQuestion(q33);
        Questions q34 = new Questions("34", "0", "-∞", "+∞", "1", 3, "Degre1");
        addQuestion(q34);
        Questions q35 = new Questions("35", "1", "+∞", "0", "-∞", 4, "Degre1");
        addQuestion(q35);

        Questions q36 = new Questions("36", "-∞", "+∞", "0", "1", 1, "Degre1");
        addQuestion(q36);
        Questions q37 = new Questions("37", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q37);
        Questions q38 = new Questions("38", "-∞", "0", "+∞", "1", 3, "Degre1");
        addQuestion(q38);
        Questions q39 = new Questions("39", "-∞", "1", "0", "+∞", 4, "Degre1");
        addQuestion(q39);
        Questions q40 = new Questions("40", "0", "+∞", "-∞", "1", 1, "Degre1");
        addQuestion(q40);
        Questions q41 = new Questions("41", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q41);
        Questions q42 = new Questions("42", "-∞", "0", "+∞", "1", 3, "Degre1");
        addQuestion(q42);
        Questions q43 = new Questions("43", "-∞", "+∞", "0", "1", 4, "Degre1");
        addQuestion(q43);
        Questions q44 = new Questions("44", "2", "0", "+∞", "1", 1, "Degre1");
        addQuestion(q44);
        Questions q45 = new Questions("45", "+∞", "2", "0", "1", 2, "Degre1");
        addQuestion(q45);
        Questions q46 = new Questions("46", "0", "+∞", "1/2", "1", 3, "Degre1");
        addQuestion(q46);
        Questions q47 = new Questions("47", "1", "+∞", "0", "1/2", 4, "Degre1");
        addQuestion(q47);
        Questions q48 = new Questions("48", "+∞", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q48);
        Questions q49 = new Questions("49", "-∞", "-1", "0", "+∞", 2, "Degre1");
        addQuestion(q49);
        Questions q50 = new Questions("50", "1", "+∞", "-1", "0", 3, "Degre1");
        addQuestion(q50);
        Questions q51 = new Questions("51", "-∞", "0", "1", "+∞", 4, "Degre1");
        addQuestion(q51);
        Questions q52 = new Questions("52", "0", "-∞", "1", "+∞", 1, "Degre1");
        addQuestion(q52);
        Questions q53 = new Questions("53", "1", "2", "0", "+∞", 2, "Degre1");
        addQuestion(q53);
        Questions q54 = new Questions("54", "-∞", "+∞", "0", "1", 3, "Degre1");
        addQuestion(q54);
        Questions q55 = new Questions("55", "+∞", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q55);
        Questions q56 = new Questions("56", "1/3", "2/3", "0", "1", 2, "Degre1");
        addQuestion(q56);
        Questions q57 = new Questions("57", "+∞", "-∞", "0", "1", 3, "Degre1");
        addQuestion(q57);
        Questions q58 = new Questions("58", "+∞", "1", "-∞", "0", 4, "Degre1");
        addQuestion(q58);
        Questions q59 = new Questions("59", "0", "-∞", "+∞", "1", 1, "Degre1");
        addQuestion(q59);
        Questions q60 = new Questions("60", "-∞", "0", "+∞", "1", 2, "Degre1");
        addQuestion(q60);
        Questions q61 = new Questions("61", "+∞", "-∞", "0", "1", 3, "Degre1");
        addQuestion(q61);
        Questions q62 = new Questions("62", "1", "-∞", "+∞", "0", 4, "Degre1");
        addQuestion(q62);

        Questions q63 = new Questions("63", "0", "+∞", "-∞", "1", 1, "Degre1");
        addQuestion(q63);
        Questions q64 = new Questions("64", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q64);
        Questions q65 = new Questions("65", "+∞", "0", "-∞", "1", 3, "Degre1");
        addQuestion(q65);
        Questions q66 = new Questions("66", "-∞", "+∞", "0", "1", 4, "Degre1");
        addQuestion(q66);
        Questions q67 = new Questions("67", "1", "+∞", "0", "-∞", 1, "Degre1");
        addQuestion(q67);
        Questions q68 = new Questions("68", "0", "-∞", "+∞", "1", 2, "Degre1");
        addQuestion(q68);
        Questions q69 = new Questions("69", "0", "+∞", "2", "1", 3, "Degre1");
        addQuestion(q69);
        Questions q70 = new Questions("70", "0", "+∞", "1", "-∞", 4, "Degre1");
        addQuestion(q70);
        Questions q71 = new Questions("71", "+∞", "0", "-∞", "1", 1, "Degre1");
        addQuestion(q71);
        Questions q72 = new Questions("72", "-∞", "0", "+∞", "1", 2, "Degre1");
        addQuestion(q72);
        Questions q73 = new Questions("73", "+∞", "-∞", "0", "1", 3, "Degre1");
        addQuestion(q73);
        Questions q74 = new Questions("74", "1", "+∞", "0", "-∞", 4, "Degre1");
        addQuestion(q74);

        Questions q75 = new Questions("75", "0.6", "-∞", "0", "1", 1, "Degre1");
        addQuestion(q75);
        Questions q76 = new Questions("76", "-∞", "+∞", "0", "1", 2, "Degre1");
        addQuestion(q76);

    }

    /**
     * Copies one Questions object into a ContentValues keyed by column name. A row that fails
     * makes insert return -1 instead of throwing, and seeding goes on with the next row.
     */
    private void addQuestion(Questions question){
        ContentValues cv = new ContentValues()  ;
        cv.put("question",question.getQuestion()) ;
        cv.put("option1", question.getOption1());
        cv.put("option2", question.getOption2());
        cv.put("option3", question.getOption3());
        cv.put("option4",question.getOption4()) ;
        cv.put("numero_reponse",question.getNumeroReponse()) ;
        cv.put("difficulte",question.getDifficulte());
        // The _id column is left out, so SQLite assigns the next key.
        db.insert("quiz_questions",null,cv );
    }
    /**
     * Returns every row in table order as new Questions objects, reading each column by name. On
     * an empty table, moveToFirst returns false and the method returns an empty list, not null.
     * The _id column is not copied into the objects.
     */
    public ArrayList<Questions> getAllQuestions(){

        ArrayList<Questions> question_list = new ArrayList<>() ;
        // On a device with no database file yet, this call creates it, running onCreate and the
        // seeding before the query.
        db = getReadableDatabase() ;
        Cursor cursor = db.rawQuery("SELECT * FROM quiz_questions",null) ;

        if (cursor.moveToFirst())
        {
            do{
                Questions question = new Questions() ;
                // getColumnIndex finds each column by name on every row, so the column order of
                // SELECT * does not matter.
                question.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                question.setOption1(cursor.getString(cursor.getColumnIndex("option1")));
                question.setOption2(cursor.getString(cursor.getColumnIndex("option2")));
                question.setOption3(cursor.getString(cursor.getColumnIndex("option3")));
                question.setOption4(cursor.getString(cursor.getColumnIndex("option4")));
                // Read with getInt because numero_reponse is the only INTEGER column.
                question.setNumeroReponse(cursor.getInt(cursor.getColumnIndex("numero_reponse")));
                question.setDifficulte(cursor.getString(cursor.getColumnIndex("difficulte")));
                question_list.add(question) ;
            }while (cursor.moveToNext()) ;

        }
        // Closing the cursor releases its rows; the database stays open in the helper for later
        // calls.
        cursor.close();
       return question_list ;
    }

    /**
     * Maps rows the same way as getAllQuestions, but only rows whose difficulte equals the
     * argument exactly. Every seeded row is Degre1, so getQuestions("Degre1") returns all 76 rows.
     * "degre1" returns an empty list, because SQLite's = compares text case-sensitively by
     * default.
     */
    public ArrayList<Questions> getQuestions(String difficulte){
        ArrayList<Questions> question_list = new ArrayList<>() ;
        db = getReadableDatabase() ;
        // The value is bound through the ? placeholder rather than concatenated into the SQL, so
        // quotes or keywords in it are matched as plain text.
        String [] selection_args = {difficulte} ;

        Cursor cursor =  db.rawQuery("SELECT * FROM quiz_questions WHERE "
                +"difficulte = ?",selection_args) ;
        if (cursor.moveToFirst())
        {
            do{
                Questions question = new  Questions() ;
                question.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                question.setOption1(cursor.getString(cursor.getColumnIndex("option1")));
                question.setOption2(cursor.getString(cursor.getColumnIndex("option2")));
                question.setOption3(cursor.getString(cursor.getColumnIndex("option3")));
                question.setOption4(cursor.getString(cursor.getColumnIndex("option4")));
                question.setNumeroReponse(cursor.getInt(cursor.getColumnIndex("numero_reponse")));
                question.setDifficulte(cursor.getString(cursor.getColumnIndex("difficulte")));
                question_list.add(question) ;
            }while (cursor.moveToNext()) ;
        }
        cursor.close();
        return question_list ;
    }
    }
