package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite file: the translation history and the word list. AppDatabase opens the
 * same file through the SQLite support library and creates the same schema.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "dictionary.db";
    public static final int DATABASE_VERSION = 1;

    static final String[] TABLES = {
        "CREATE TABLE tb_history (id INTEGER PRIMARY KEY AUTOINCREMENT, input TEXT, input_code TEXT, out TEXT, out_code TEXT, baca TEXT)",
        "CREATE TABLE tb_words (id INTEGER PRIMARY KEY AUTOINCREMENT, korean TEXT, reading TEXT, meaning TEXT)"
    };
    static final String INSERT_WORD = "INSERT INTO tb_words (korean, reading, meaning) VALUES (?, ?, ?)";

    // Korean, its reading, its Indonesian meaning.
    static final String[][] SAMPLE_WORDS = {
        {"안녕하세요", "annyeonghaseyo", "halo"},
        {"감사합니다", "gamsahamnida", "terima kasih"},
        {"사랑", "sarang", "cinta"},
        {"친구", "chingu", "teman"},
        {"물", "mul", "air"}
    };

    public DatabaseHelper(final Context context) {
        this(context, DATABASE_NAME);
    }

    public DatabaseHelper(final Context context, final String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        for (final String table : TABLES) {
            db.execSQL(table);
        }
        for (final String[] word : SAMPLE_WORDS) {
            db.execSQL(INSERT_WORD, word);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Version 1 is the only schema so far: nothing to migrate.
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }
}
