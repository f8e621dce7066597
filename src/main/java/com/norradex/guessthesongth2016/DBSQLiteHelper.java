/*
 * Creates and versions the app's local SQLite database of songs, player profiles, load entries and
 * info rows, and seeds the song data from a bundled raw SQL resource. Android calls onCreate when
 * no database exists and onUpgrade when the stored version is below DATABASE_VERSION. onUpgrade
 * drops the song and info tables and then runs onCreate again. The context given to the
 * constructor is kept so onCreate can read the seed resource later.
 */
package com.norradex.guessthesongth2016;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The table and column names are public constants so other classes can build queries and content
 * values with the same spelling as the CREATE statements here.
 */
public class DBSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Used only in onCreate to open the raw seed resource, so it must be a context whose resources
     * include R.raw.s_song15.
     */
    Context context;

    public static final String TABLE_SONG = "gs_song";
    public static final String S_ID = "s_id";
    public static final String S_LEVEL = "s_level";
    public static final String S_WORD_NUM = "s_word_num";
    public static final String S_CH1 = "s_ch1";
    public static final String S_CH2 = "s_ch2";
    public static final String S_CH3 = "s_ch3";
    public static final String S_CH4 = "s_ch4";
    public static final String S_CH5 = "s_ch5";
    public static final String S_CH6 = "s_ch6";
    public static final String S_CH7 = "s_ch7";
    public static final String S_CH8 = "s_ch8";
    public static final String S_CH9 = "s_ch9";
    public static final String S_CH10 = "s_ch10";
    public static final String S_CH11 = "s_ch11";
    public static final String S_CH12 = "s_ch12";
    public static final String S_CH13 = "s_ch13";
    public static final String S_CH14 = "s_ch14";
    public static final String S_CH15 = "s_ch15";
    public static final String S_CH16 = "s_ch16";
    public static final String S_CH17 = "s_ch17";
    public static final String S_CH18 = "s_ch18";
    public static final String S_HINT1 = "s_hint1";
    public static final String S_HINT2 = "s_hint2";
    public static final String S_SHOW = "s_show";
    public static final String S_ANSWER_URL = "s_answer_url";
    public static final String S_LYRIC = "s_lyric";
    public static final String S_YOUTUBE_URL = "s_youtube_url";
    public static final String S_LANG = "s_lang";
    public static final String S_TITLE = "s_title";

    public static final String TABLE_IN = "tb_info";
    public static final String IN_ID = "in_id";
    public static final String IN_VERSION = "in_version";
    public static final String IN_LANG = "in_lang";

    public static final String TABLE_PROFILE = "gs_profile";
    public static final String P_ID = "p_id";
    public static final String P_NAME = "p_name";
    public static final String P_PROVINCE = "p_province";
    public static final String P_MAX = "p_max";
    public static final String P_LANG = "p_lang";

    public static final String TABLE_LOAD = "gs_load";
    public static final String LO_LANG = "lo_lang";
    public static final String LO_ID = "lo_id";
    public static final String LO_S_ID = "lo_s_id";

    /**
     * Raising this number makes Android call onUpgrade on an installed database the next time it
     * is opened, which reloads the song seed data.
     */
    private static final int DATABASE_VERSION = 17; // database version
    private static final String DATABASE_NAME = "gs2016.db"; // database name

    /**
     * Set only inside onCreate, just before the resource is opened, so its starting value of 0 is
     * never used to open anything.
     */
    private int file_resource_id = 0;

    // Database creation sql statement
    private static final String CREATE_TABLE_PROFILE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_PROFILE + " ("
            + P_ID + " TEXT PRIMARY KEY,"
            + P_NAME + " TEXT,"
            + P_PROVINCE + " INTEGER DEFAULT 0,"
            + P_MAX + " INTEGER DEFAULT 0,"
            + P_LANG + " TEXT);";

    /**
     * The eighteen s_chN text columns are plain fields with no constraints; a seed row that leaves
     * s_show out gets the declared default.
     */
    private static final String CREATE_TABLE_SONG = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SONG + " ("
            + S_ID + " INTEGER PRIMARY KEY,"
            + S_LEVEL + " INTEGER,"
            + S_WORD_NUM + " INTEGER,"
            + S_CH1 + " TEXT,"
            + S_CH2 + " TEXT,"
            + S_CH3 + " TEXT,"
            + S_CH4 + " TEXT,"
            + S_CH5 + " TEXT,"
            + S_CH6 + " TEXT,"
            + S_CH7 + " TEXT,"
            + S_CH8 + " TEXT,"
            + S_CH9 + " TEXT,"
            + S_CH10 + " TEXT,"
            + S_CH11 + " TEXT,"
            + S_CH12 + " TEXT,"
            + S_CH13 + " TEXT,"
            + S_CH14 + " TEXT,"
            + S_CH15 + " TEXT,"
            + S_CH16 + " TEXT,"
            + S_CH17 + " TEXT,"
            + S_CH18 + " TEXT,"
            + S_HINT1 + " TEXT,"
            + S_HINT2 + " TEXT,"
            + S_SHOW + " TEXT DEFAULT \"Y\","
            + S_ANSWER_URL + " TEXT,"
            + S_LYRIC + " TEXT,"
            + S_YOUTUBE_URL + " TEXT,"
            + S_LANG + " TEXT,"
            + S_TITLE + " TEXT)";

    /**
     * The composite key allows one row per pair of language and lo_id, so an insert that repeats a
     * pair fails with a constraint error.
     */
    private static final String CREATE_TABLE_LOAD = "CREATE TABLE IF NOT EXISTS "
            + TABLE_LOAD + " ("
            + LO_LANG + " TEXT,"
            + LO_ID + " INTEGER,"
            + LO_S_ID + " INTEGER,"
            + " PRIMARY KEY (" + LO_LANG + "," + LO_ID + "));";

    /**
     * AUTOINCREMENT gives each new info row a fresh id, so rows need not supply in_id.
     */
    private static final String CREATE_TABLE_IN = "CREATE TABLE IF NOT EXISTS "
            + TABLE_IN + " ("
            + IN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + IN_VERSION + " TEXT,"
            + IN_LANG + " TEXT);";

    /**
     * Opening or creating the database file is deferred until the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DBSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        // Every statement uses IF NOT EXISTS, so when onUpgrade calls this method, the profile and
        // load tables it did not drop keep their rows.
        database.execSQL(CREATE_TABLE_PROFILE);

        database.execSQL(CREATE_TABLE_SONG);

        database.execSQL(CREATE_TABLE_LOAD);

        database.execSQL(CREATE_TABLE_IN);

        file_resource_id = R.raw.s_song15;

        BufferedReader insertReader;

        // Seed the database from the raw resource, one SQL statement per line
        InputStream file_in = context.getResources().openRawResource(file_resource_id);
        InputStreamReader inputStreamReader = new InputStreamReader(file_in);
        insertReader = new BufferedReader(inputStreamReader);
        String insertStmt;

        try {
            // The table creation above runs before this transaction starts; only the seed inserts
            // are grouped inside it.
            database.beginTransaction();
            // Each line must be one complete SQL statement, because a statement that spans lines
            // is split across separate execSQL calls.
            while ((insertStmt = insertReader.readLine()) != null) {
                database.execSQL(insertStmt);
            }
            // The transaction is marked successful only after every line has run, so a read error
            // or a failing statement leaves it unmarked and endTransaction rolls back all the seed
            // rows.
            database.setTransactionSuccessful();
        } catch (IOException ioe) {
            ioe.toString();
        }  finally {
            // This sits in finally so the transaction and the seed file are closed on every path,
            // including an uncaught SQLException.
            database.endTransaction();
            try {
                insertReader.close();
            } catch (IOException ioe) {
                ioe.toString();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only these two tables are dropped, so a version bump clears the songs and info rows
        // while the profiles and load entries remain.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SONG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IN);
        onCreate(db);
    }

}
