/*
 * Mutable holder that pairs a numeric id with a video URL, title and hint text. The strings start
 * as null and the id starts at 0, and the setters store values as given without any checks.
 */
package com.norradex.guessthesongth2016;

public class PJYoutube {

    private long y_id;
    private String y_youtube_url;
    private String y_title, y_hint1;

    public long getY_id() {
        return y_id;
    }

    public void setY_id(long y_id) {
        this.y_id = y_id;
    }

    public String getY_youtube_url() {
        return y_youtube_url;
    }

    public void setY_youtube_url(String y_youtube_url) {
        this.y_youtube_url = y_youtube_url;
    }

    public String getY_title() {
        return y_title;
    }

    public void setY_title(String y_title) {
        this.y_title = y_title;
    }

    public String getY_hint1() {
        return y_hint1;
    }

    public void setY_hint1(String y_hint1) {
        this.y_hint1 = y_hint1;
    }


}
