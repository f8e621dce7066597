package com.norradex.guessthesongth2016;

/**
 * Holds one song question. No field is checked or tied to another: every String starts as null,
 * and s_id, s_level and s_word_num start as 0 until set.
 */
public class PJSong {

    private long s_id, s_level, s_word_num;
    /**
     * s_ch1 to s_ch18 are eighteen separate fields with their own getter and setter, not an array.
     * Code that handles all of them must name each one, and adding one more means adding a field,
     * getter and setter.
     */
    private String s_ch1, s_ch2, s_ch3, s_ch4, s_ch5, s_ch6, s_ch7, s_ch8, s_ch9, s_ch10, s_ch11, s_ch12;
    private String s_ch13, s_ch14, s_ch15, s_ch16, s_ch17, s_ch18;
    /**
     * s_answer_url and s_youtube_url are plain strings; no URL format is checked here.
     */
    private String s_hint1, s_hint2, s_show, s_answer_url;
    private String s_lyric, s_youtube_url;
    private String s_lang, s_title;

    /**
     * @return the s_id
     */
    public long getS_id() {
        return s_id;
    }

    /**
     * @param s_id the s_id to set
     */
    public void setS_id(long s_id) {
        this.s_id = s_id;
    }

    /**
     * @return the s_level
     */
    public long getS_level() {
        return s_level;
    }

    /**
     * @param s_level the s_level to set
     */
    public void setS_level(long s_level) {
        this.s_level = s_level;
    }

    /**
     * @return the s_word_num
     */
    public long getS_word_num() {
        return s_word_num;
    }

    /**
     * @param s_word_num the s_word_num to set
     */
    public void setS_word_num(long s_word_num) {
        this.s_word_num = s_word_num;
    }

    /**
     * @return the s_ch1
     */
    public String getS_ch1() {
        return s_ch1;
    }

    /**
     * @param s_ch1 the s_ch1 to set
     */
    public void setS_ch1(String s_ch1) {
        this.s_ch1 = s_ch1;
    }

    /**
     * @return the s_ch2
     */
    public String getS_ch2() {
        return s_ch2;
    }

    /**
     * @param s_ch2 the s_ch2 to set
     */
    public void setS_ch2(String s_ch2) {
        this.s_ch2 = s_ch2;
    }

    /**
     * @return the s_ch3
     */
    public String getS_ch3() {
        return s_ch3;
    }

    /**
     * @param s_ch3 the s_ch3 to set
     */
    public void setS_ch3(String s_ch3) {
        this.s_ch3 = s_ch3;
    }

    /**
     * @return the s_ch4
     */
    public String getS_ch4() {
        return s_ch4;
    }

    /**
     * @param s_ch4 the s_ch4 to set
     */
    public void setS_ch4(String s_ch4) {
        this.s_ch4 = s_ch4;
    }

    /**
     * @return the s_ch5
     */
    public String getS_ch5() {
        return s_ch5;
    }

    /**
     * @param s_ch5 the s_ch5 to set
     */
    public void setS_ch5(String s_ch5) {
        this.s_ch5 = s_ch5;
    }

    /**
     * @return the s_ch6
     */
    public String getS_ch6() {
        return s_ch6;
    }

    /**
     * @param s_ch6 the s_ch6 to set
     */
    public void setS_ch6(String s_ch6) {
        this.s_ch6 = s_ch6;
    }

    /**
     * @return the s_ch7
     */
    public String getS_ch7() {
        return s_ch7;
    }

    /**
     * @param s_ch7 the s_ch7 to set
     */
    public void setS_ch7(String s_ch7) {
        this.s_ch7 = s_ch7;
    }

    /**
     * @return the s_ch8
     */
    public String getS_ch8() {
        return s_ch8;
    }

    /**
     * @param s_ch8 the s_ch8 to set
     */
    public void setS_ch8(String s_ch8) {
        this.s_ch8 = s_ch8;
    }

    /**
     * @return the s_ch9
     */
    public String getS_ch9() {
        return s_ch9;
    }

    /**
     * @param s_ch9 the s_ch9 to set
     */
    public void setS_ch9(String s_ch9) {
        this.s_ch9 = s_ch9;
    }

    /**
     * @return the s_ch10
     */
    public String getS_ch10() {
        return s_ch10;
    }

    /**
     * @param s_ch10 the s_ch10 to set
     */
    public void setS_ch10(String s_ch10) {
        this.s_ch10 = s_ch10;
    }

    /**
     * @return the s_ch11
     */
    public String getS_ch11() {
        return s_ch11;
    }

    /**
     * @param s_ch11 the s_ch11 to set
     */
    public void setS_ch11(String s_ch11) {
        this.s_ch11 = s_ch11;
    }

    /**
     * @return the s_ch12
     */
    public String getS_ch12() {
        return s_ch12;
    }

    /**
     * @param s_ch12 the s_ch12 to set
     */
    public void setS_ch12(String s_ch12) {
        this.s_ch12 = s_ch12;
    }

    /**
     * @return the s_ch13
     */
    public String getS_ch13() {
        return s_ch13;
    }

    /**
     * @param s_ch13 the s_ch13 to set
     */
    public void setS_ch13(String s_ch13) {
        this.s_ch13 = s_ch13;
    }

    /**
     * @return the s_ch14
     */
    public String getS_ch14() {
        return s_ch14;
    }

    /**
     * @param s_ch14 the s_ch14 to set
     */
    public void setS_ch14(String s_ch14) {
        this.s_ch14 = s_ch14;
    }

    /**
     * @return the s_ch15
     */
    public String getS_ch15() {
        return s_ch15;
    }

    /**
     * @param s_ch15 the s_ch15 to set
     */
    public void setS_ch15(String s_ch15) {
        this.s_ch15 = s_ch15;
    }

    /**
     * @return the s_ch16
     */
    public String getS_ch16() {
        return s_ch16;
    }

    /**
     * @param s_ch16 the s_ch16 to set
     */
    public void setS_ch16(String s_ch16) {
        this.s_ch16 = s_ch16;
    }

    /**
     * @return the s_ch17
     */
    public String getS_ch17() {
        return s_ch17;
    }

    /**
     * @param s_ch17 the s_ch17 to set
     */
    public void setS_ch17(String s_ch17) {
        this.s_ch17 = s_ch17;
    }

    /**
     * @return the s_ch18
     */
    public String getS_ch18() {
        return s_ch18;
    }

    /**
     * @param s_ch18 the s_ch18 to set
     */
    public void setS_ch18(String s_ch18) {
        this.s_ch18 = s_ch18;
    }

    /**
     * @return the s_hint1
     */
    public String getS_hint1() {
        return s_hint1;
    }

    /**
     * @param s_hint1 the s_hint1 to set
     */
    public void setS_hint1(String s_hint1) {
        this.s_hint1 = s_hint1;
    }

    /**
     * @return the s_hint2
     */
    public String getS_hint2() {
        return s_hint2;
    }

    /**
     * @param s_hint2 the s_hint2 to set
     */
    public void setS_hint2(String s_hint2) {
        this.s_hint2 = s_hint2;
    }

    /**
     * @return the s_show
     */
    public String getS_show() {
        return s_show;
    }

    /**
     * @param s_show the s_show to set
     */
    public void setS_show(String s_show) {
        this.s_show = s_show;
    }

    /**
     * @return the s_answer_url
     */
    public String getS_answer_url() {
        return s_answer_url;
    }

    /**
     * @param s_answer_url the s_answer_url to set
     */
    public void setS_answer_url(String s_answer_url) {
        this.s_answer_url = s_answer_url;
    }

    /**
     * @return the s_lyric
     */
    public String getS_lyric() {
        return s_lyric;
    }

    /**
     * @param s_lyric the s_lyric to set
     */
    public void setS_lyric(String s_lyric) {
        this.s_lyric = s_lyric;
    }

    /**
     * @return the s_youtube_url
     */
    public String getS_youtube_url() {
        return s_youtube_url;
    }

    /**
     * @param s_youtube_url the s_youtube_url to set
     */
    public void setS_youtube_url(String s_youtube_url) {
        this.s_youtube_url = s_youtube_url;
    }

    /**
     * @return the s_lang
     */
    public String getS_lang() {
        return s_lang;
    }

    /**
     * @param s_lang the s_lang to set
     */
    public void setS_lang(String s_lang) {
        this.s_lang = s_lang;
    }

    /**
     * Unlike the accessors above, s_title has no doc comment, but it behaves the same way: it
     * returns null until set.
     */
    public String getS_title() {
        return s_title;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }
}
