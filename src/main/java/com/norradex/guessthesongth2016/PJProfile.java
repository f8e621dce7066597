/*
 * Mutable holder for one profile record, with an id, name, province number, max value and
 * language. Each field has a plain getter and setter that perform no checks, so every value,
 * including null strings and zero numbers, is stored as given.
 */
package com.norradex.guessthesongth2016;

public class PJProfile {

    private String pf_id;
    private String pf_name;
    private long pf_province;
    private long pf_max;
    private String pf_lang;

    public String getPf_id() {
        return pf_id;
    }

    public void setPf_id(String pf_id) {
        this.pf_id = pf_id;
    }

    public String getPf_name() {
        return pf_name;
    }

    public void setPf_name(String pf_name) {
        this.pf_name = pf_name;
    }

    public long getPf_province() {
        return pf_province;
    }

    public void setPf_province(long pf_province) {
        this.pf_province = pf_province;
    }

    public long getPf_max() {
        return pf_max;
    }

    public void setPf_max(long pf_max) {
        this.pf_max = pf_max;
    }

    public String getPf_lang() {
        return pf_lang;
    }

    public void setPf_lang(String pf_lang) {
        this.pf_lang = pf_lang;
    }


}
