/*
 * Mutable holder for one score row, with a number string, name, province, summed score and image
 * id. Both strings start as null and all three ints start at 0. The setters store values as given
 * without any checks or range limits.
 */
package com.norradex.guessthesongth2016;

public class PJScore {

    private String sc_number = null;
    private String sc_name = null;
    private int sc_province = 0;
    private int sc_sum_score = 0 ;
    private int sc_img_id;

    public String getSc_number() {
        return sc_number;
    }

    public void setSc_number(String sc_number) {
        this.sc_number = sc_number;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public int getSc_province() {
        return sc_province;
    }

    public void setSc_province(int sc_province) {
        this.sc_province = sc_province;
    }

    public int getSc_sum_score() {
        return sc_sum_score;
    }

    public void setSc_sum_score(int sc_sum_score) {
        this.sc_sum_score = sc_sum_score;
    }

    public int getSc_img_id() {
        return sc_img_id;
    }

    public void setSc_img_id(int sc_img_id) {
        this.sc_img_id = sc_img_id;
    }



}
