/*
 * Checks the song database helper against its seeded contents: the counts kept per language, the
 * load order that loadLogo builds, the video list cut off at a running number, the profile stored
 * per language, and the province name lookup. Each test starts from TestSupport.db(). Tests that
 * need a load order call loadLogo(0, "th", 0) first and then read songs by their 1-based position
 * in that order.
 */
package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DSThaiLogoQuizTest {

    @Test
    public void databaseIsSeededFromRawFileWithEmptyInfo() {
        DSThaiLogoQuiz db = TestSupport.db();
        // Only "th" has seeded songs, so "en" reads zero. Before anything is loaded or any info is
        // counted, both the load count and the info count are 0.
        assertEquals(36, db.getCountLogo("th"));
        assertEquals(0, db.getCountLogo("en"));
        assertEquals(0, db.getInfoCount("th"));
        assertEquals(0, db.getCountLoad("th"));
        // setInfoCount counts per language: one call raises "th" to 1 and leaves "en" at 0.
        db.setInfoCount("th");
        assertEquals(1, db.getInfoCount("th"));
        assertEquals(0, db.getInfoCount("en"));
    }

    @Test
    public void loadOrderKeepsLevelsAscendingAndEachSongOnce() {
        DSThaiLogoQuiz db = TestSupport.db();
        db.loadLogo(0, "th", 0);
        assertEquals(36, db.getCountLoad("th"));
        Set<Long> ids = new HashSet<>();
        long level = 0;
        // Positions in the load order run from 1 to 36, matching the count asserted above.
        for (int i = 1; i <= 36; i++) {
            PJSong song = db.getSong(i, "th");
            // The level must never fall from one position to the next, so the order groups songs
            // by ascending level.
            assertTrue(song.getS_level() >= level);
            level = song.getS_level();
            ids.add(song.getS_id());
            // the seed: s_ch1..s_chN spell the title, and the lyric and video id are set
            assertTrue(song.getS_word_num() >= 3 && song.getS_word_num() <= 18);
            assertTrue(song.getS_title().startsWith(song.getS_ch1() + song.getS_ch2() + song.getS_ch3()));
            assertTrue(song.getS_title().matches("[\\u0E00-\\u0E7F]+")); // read as UTF-8, as Android does
            assertEquals(11, song.getS_youtube_url().length());
        }
        // 36 distinct ids over 36 positions proves that no song was placed twice.
        assertEquals(36, ids.size());
        assertEquals(36, db.getMaxIdNextLoad("th"));
        // A position past the end still returns a song object, and its id is 0, so the caller can
        // read it without a null check.
        assertEquals(0, db.getSong(37, "th").getS_id());
    }

    @Test
    public void reloadStartsAgainAndTopUpContinuesNumbering() {
        DSThaiLogoQuiz db = TestSupport.db();
        db.loadLogo(0, "th", 0);
        // After isDeletedLoadLogo the count is 0, so the next loadLogo builds the order from
        // scratch.
        assertTrue(db.isDeletedLoadLogo("th"));
        assertEquals(0, db.getCountLoad("th"));
        // Hiding songs above id 33 makes this load stop at 33 positions. After they are shown
        // again, loading from getMaxIdNextLoad with the current count as the start appends only
        // the three newer songs, at positions 34 to 36.
        TestSupport.sql("UPDATE gs_song SET s_show='N' WHERE s_id>33");
        db.loadLogo(0, "th", 0);
        TestSupport.sql("UPDATE gs_song SET s_show='Y'");
        db.loadLogo(db.getMaxIdNextLoad("th"), "th", db.getCountLoad("th"));
        assertEquals(36, db.getCountLoad("th"));
        // Position 34 is filled by the top-up, so it holds one of the songs that were hidden
        // during the first load.
        assertTrue(db.getSong(34, "th").getS_id() > 33);
    }

    @Test
    public void youtubeListIsBoundByRunningNumber() {
        DSThaiLogoQuiz db = TestSupport.db();
        db.loadLogo(0, "th", 0);
        // With running number 4, only the first four loaded songs are returned. Each entry's y_id
        // is a load position whose song carries the same video id. A running number of 0 gives an
        // empty list.
        List<PJYoutube> list = db.getYoutubeList("th", 4);
        assertEquals(4, list.size());
        for (PJYoutube y : list) {
            assertEquals(db.getSong((int) y.getY_id(), "th").getS_youtube_url(), y.getY_youtube_url());
        }
        assertEquals(0, db.getYoutubeList("th", 0).size());
    }

    @Test
    public void profileIsStoredPerLanguageWithMaxStage() {
        DSThaiLogoQuiz db = TestSupport.db();
        // A fresh database has no profile for any language until addNewUserProfile writes one.
        assertFalse(db.isHasProfileRecord("th"));
        db.addNewUserProfile("id-9", "นก", 42, "th");
        assertTrue(db.isHasProfileRecord("th"));
        assertFalse(db.isHasProfileRecord("en"));
        // setMaxStage writes pf_max of the "th" profile and leaves its id, name and province as
        // they were.
        db.setMaxStage(12, "th");
        PJProfile p = db.getProfile("th");
        assertEquals("id-9", p.getPf_id());
        assertEquals("นก", p.getPf_name());
        assertEquals(42, p.getPf_province());
        assertEquals(12, p.getPf_max());
    }

    @Test
    public void provinceNamesFollowTheSpinnerList() {
        DSThaiLogoQuiz db = TestSupport.db();
        String[] names = org.robolectric.RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.country_arrays);
        // The spinner array has one more entry than there are provinces. Index 0 is the unselected
        // entry, and indexes 1 to 77 line up with getCountryName ids.
        assertEquals(78, names.length);
        for (int i = 1; i <= 77; i++) {
            assertEquals(names[i], db.getCountryName(i));
        }
        // Id 0 has no name of its own and falls back to the name of province 1.
        assertEquals(db.getCountryName(1), db.getCountryName(0));
    }
}
