package com.norradex.guessthesongth2016;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Shared set-up: stored settings, the seeded database, the game server stand-in. */
final class TestSupport {

    private static GameServer server;

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static DSThaiLogoQuiz db() {
        DSThaiLogoQuiz db = new DSThaiLogoQuiz(RuntimeEnvironment.getApplication());
        db.open();
        return db;
    }

    static void sql(String statement) {
        DBSQLiteHelper helper = new DBSQLiteHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().execSQL(statement);
        helper.close();
    }

    static String code(int coins) {
        return MainActivity.genAppCode(coins + "");
    }

    /** A profile, the loaded song order, and the given progress stored with a matching code. */
    static void game(int runningNo, int coins) {
        DSThaiLogoQuiz db = db();
        db.addNewUserProfile("player-1", "Tester", 5, "th");
        db.loadLogo(0, "th", 0);
        db.close();
        prefs().edit().putInt("RunningNoTH", runningNo).putInt("AppCoinTH", coins)
                .putString("AppCodeTH", code(coins)).commit();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts a fresh game server stand-in and points HttpRestClient at it. */
    static void server() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new GameServer(0, Paths.get("stubs/server/answers"));
        System.setProperty("guessthesong.server", "http://127.0.0.1:" + server.getPort());
    }

    /** Runs the main looper until the condition holds (HTTP callbacks arrive from other threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
