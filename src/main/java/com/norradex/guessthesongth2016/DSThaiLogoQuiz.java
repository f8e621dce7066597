/*
 * Wraps the quiz's SQLite database, keyed by language: a profile row in gs_profile, the song
 * catalogue in gs_song, and gs_load, which numbers songs in play order. open() must be called
 * before any other method, because every query uses the database it obtains. loadLogo fills
 * gs_load from shown songs, shuffled within each level. getSong then turns a play number back into
 * its song, and getYoutubeList lists the songs up to a reached play number. Rows in tb_info act as
 * a per-language counter through setInfoCount and getInfoCount.
 */
package com.norradex.guessthesongth2016;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DSThaiLogoQuiz {

	private SQLiteDatabase db;
	private DBSQLiteHelper dbHelper;
	Context context;

	/**
	 * Column order matters because methods address these by index: 0 is the profile id and 4 the
	 * language, and getProfile reads its result columns in this same order.
	 */
	private String[] sProfile_Records = { "p_id",
			"p_name", "p_province", "p_max", "p_lang" };

	/**
	 * Columns selected by loadLogo; only index 0, the song id, is read from the cursor.
	 */
	private String[] allRandomLId = { "s_id", "s_level" };
	
    /**
     * The database field stays null until open() is called.
     */
    public DSThaiLogoQuiz(Context context) {
		dbHelper = new DBSQLiteHelper(context);
		this.context = context;
	}

	public void open() throws SQLException {
		db = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	// profile

    public boolean isHasProfileRecord(String lang){
        boolean vReturn=false;
        // Any profile row for the language makes the result true.
        String selectQuery = "SELECT DISTINCT "+
                sProfile_Records[0]+
                " FROM gs_profile WHERE "+
                sProfile_Records[4]+"=\""+lang+"\";";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor.getCount()>0){
            vReturn=true;
        }
        cursor.close();
        return vReturn;
    }
	
	/**
	 * p_max is not written here, so a new profile takes that column's default.
	 */
	public void addNewUserProfile(String puid, String name, int province, String lang) {

			String insertQuery = "INSERT INTO " + "gs_profile" + " ("
					+ sProfile_Records[0] + ", " 
					+sProfile_Records[1] + ", " 	
					+sProfile_Records[2] + ", " 
					+sProfile_Records[4] + ") VALUES (?, ?, ?, ?)";
			db.execSQL(insertQuery, new Object[] { puid, name, province, lang });

	}

	public void setMaxStage(int max,String lang) {

		// Updates every profile row of the given language, not one chosen by id.
		String updateQuery = "UPDATE gs_profile SET p_max="+max+" WHERE "+sProfile_Records[4]+"=\""+lang+"\"";
		db.execSQL(updateQuery);

	}

	/**
	 * Requires a profile row for lang, as isHasProfileRecord reports, because the first row is
	 * read without a count check.
	 */
	public PJProfile getProfile(String lang){
		PJProfile p = new PJProfile();
		Cursor cursor = db.query("gs_profile",
				sProfile_Records, sProfile_Records[4]+"=\""+lang+"\"", null, null, null, null);

		cursor.moveToFirst();

		p.setPf_id(cursor.getString(0));
		p.setPf_name(cursor.getString(1));
		p.setPf_province(cursor.getLong(2));
		p.setPf_max(cursor.getLong(3));
		p.setPf_lang(cursor.getString(4));

	    cursor.close();
		return p;
		
	}
	
	// table load
	
	public boolean isDeletedLoadLogo(String lang){
	
		// Clears the play order for one language, then checks that none remains; true means
		// gs_load holds no rows for lang.
		String deleteQuery = "DELETE FROM gs_load WHERE lo_lang=\""+lang+"\";" ;

		db.execSQL(deleteQuery);

		boolean vReturn=false;

	    String selectQuery = "SELECT * FROM gs_load WHERE lo_lang=\""+lang+"\";" ;

	    Cursor cursor = db.rawQuery(selectQuery, null);

	    if(cursor.getCount()==0){

	    	vReturn = true;
	    }
	    cursor.close();

	    return vReturn;
	}
	
	/**
	 * Appends songs to gs_load in play order. maxLoadId is the highest song id already loaded and
	 * iLoadMaxNo the last play number used. For example, maxLoadId 40 with iLoadMaxNo 30 adds
	 * shown songs with s_id above 40 as play numbers 31, 32 and so on. maxLoadId 0 ignores
	 * iLoadMaxNo and numbers all shown songs from 1.
	 */
	public void loadLogo(int maxLoadId, String lang, int iLoadMaxNo){
	
			
		String sp = "";
		int iLastId = iLoadMaxNo;

		// continue after the already loaded songs, or start numbering from scratch
		if(maxLoadId>0){
			sp=" s_id>"+maxLoadId+" AND ";
		}else{
			iLastId=0;
		}
		
		// Lower levels come first, and songs within one level are shuffled by RANDOM().
		Cursor cursor = db.query("gs_song",
			allRandomLId, sp+"s_show=\"Y\" AND s_lang=\""+lang+"\"", null, null, null, " s_level ASC, RANDOM()");

	    cursor.moveToFirst();

	    // All inserts share one transaction, which is committed only after the loop has read every
	    // row.
	    db.beginTransaction();

		while (!cursor.isAfterLast()) {
			
			int iLastKey = 0;

			iLastId++;
			iLastKey = (int) cursor.getLong(0);
		    
			String insertQuery = "INSERT INTO gs_load (lo_lang,"
				+"lo_id, lo_s_id) VALUES (\""+lang+"\","+iLastId+","+iLastKey+");";
			
			db.execSQL(insertQuery);

			cursor.moveToNext();
		}

		cursor.close();

	    db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	/**
	 * Resolves a play number to its song through the gs_load subquery. If that number is absent,
	 * or the song is no longer shown, the returned PJSong is left unfilled.
	 */
	public PJSong getSong(int loadId, String lang){
		PJSong o = new PJSong();

		// The getters below depend on this column order, from index 0 (s_id) to 27 (s_title).
		String selectQuery = "SELECT s_id, s_level, s_word_num, s_ch1, s_ch2, s_ch3, s_ch4, s_ch5, s_ch6, s_ch7, s_ch8, s_ch9, s_ch10, s_ch11, s_ch12, s_ch13, s_ch14, s_ch15, s_ch16, s_ch17, s_ch18, s_hint1,s_hint2,s_answer_url,s_lyric,s_youtube_url,s_lang,s_title FROM gs_song WHERE s_id = (SELECT lo_s_id FROM gs_load WHERE lo_id="+loadId+" AND lo_lang=\""+lang+"\")  AND s_show=\"Y\"";			

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount() > 0) {

	      cursor.moveToFirst();

	      o.setS_id(cursor.getLong(0));
	      o.setS_level(cursor.getLong(1));
	      o.setS_word_num(cursor.getLong(2));
	      o.setS_ch1(cursor.getString(3));
	      o.setS_ch2(cursor.getString(4));
	      o.setS_ch3(cursor.getString(5));
	      o.setS_ch4(cursor.getString(6));
	      o.setS_ch5(cursor.getString(7));
	      o.setS_ch6(cursor.getString(8));
	      o.setS_ch7(cursor.getString(9));
	      o.setS_ch8(cursor.getString(10));
	      o.setS_ch9(cursor.getString(11));
	      o.setS_ch10(cursor.getString(12));
	      o.setS_ch11(cursor.getString(13));
	      o.setS_ch12(cursor.getString(14));
	      o.setS_ch13(cursor.getString(15));
	      o.setS_ch14(cursor.getString(16));
	      o.setS_ch15(cursor.getString(17));
	      o.setS_ch16(cursor.getString(18));
	      o.setS_ch17(cursor.getString(19));
	      o.setS_ch18(cursor.getString(20));
	      o.setS_hint1(cursor.getString(21));
	      o.setS_hint2(cursor.getString(22));
	      o.setS_answer_url(cursor.getString(23));
	      o.setS_lyric(cursor.getString(24));
	      o.setS_youtube_url(cursor.getString(25));
	      o.setS_lang(cursor.getString(26));
	      o.setS_title(cursor.getString(27));

		    }

		cursor.close();

		return o;
	}
	
	/**
	 * Counts every song of the language, shown or not, since s_show is not filtered.
	 */
	public int getCountLogo(String lang){

		int iReturn = 0;
		
		String selectQuery = "SELECT COUNT(*) FROM gs_song WHERE s_lang=\""+lang+"\"";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount() > 0) {

	      cursor.moveToFirst();
	     
	    	iReturn = (int) cursor.getLong(0);

		}

		cursor.close();

		return iReturn;

	}
	
	/**
	 * One row exists per loaded song, so this is the number of play positions for the language.
	 */
	public int getCountLoad(String lang){

		int iReturn = 0;
		
		String selectQuery = "SELECT COUNT(*) FROM gs_load WHERE lo_lang=\""+lang+"\"";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount() > 0) {

	      cursor.moveToFirst();
	     
	    	iReturn = (int) cursor.getLong(0);

		}

		cursor.close();

		return iReturn;

	}

	/**
	 * Returns the highest song id in the play order, not the highest play number; loadLogo takes
	 * it as maxLoadId to append only songs with larger ids.
	 */
	public int getMaxIdNextLoad(String lang){

		int iReturn = 0;
		
		String selectQuery = "SELECT MAX(lo_s_id) FROM gs_load WHERE lo_lang=\""+lang+"\"";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount() > 0) {

	      cursor.moveToFirst();
	     
	    	iReturn = (int) cursor.getLong(0);

		}

		cursor.close();

		return iReturn;

	}
	
	/**
	 * Joins the play order to the songs and keeps positions up to maxLoadId, which here is
	 * compared with play numbers (lo_id), unlike in loadLogo. No ORDER BY is given, so row order
	 * is whatever SQLite returns.
	 */
	public List<PJYoutube> getYoutubeList(String lang, int maxLoadId){
		List<PJYoutube> oList = new ArrayList<PJYoutube>();

		String selectQuery = "SELECT lo_id, s_youtube_url,s_title, s_hint1 FROM gs_load, gs_song WHERE lo_lang='"+lang+"' AND lo_id <="+maxLoadId+" AND lo_s_id=s_id;";			
		Cursor cursor = db.rawQuery(selectQuery, null);

		cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      PJYoutube o = cursorToYoutube(cursor);
	      oList.add(o);
	      cursor.moveToNext();
	    }

	    cursor.close();

		return oList;
	}
	
	/**
	 * Reads columns by position, so it fits only the four-column select in getYoutubeList.
	 */
	private PJYoutube cursorToYoutube(Cursor cursor) {
		PJYoutube o = new PJYoutube();
	      o.setY_id(cursor.getLong(0));
	      o.setY_youtube_url(cursor.getString(1));
	      o.setY_title(cursor.getString(2));
	      o.setY_hint1(cursor.getString(3));
	    
	    return o;
	}
	
	/**
	 * Maps the province codes 1 to 77 to fixed Thai names; any other code, including 0 or a
	 * negative one, gets the same name as code 1.
	 */
	public String getCountryName(int iProvince){

		String aP = "";

		if(iProvince==1){aP="กรุงเทพฯ";}
		else if(iProvince==2){aP="กระบี่";}		
		else if(iProvince==3){aP="กาญจนบุรี";}		
		else if(iProvince==4){aP="กาฬสินธุ์";}
		else if(iProvince==5){aP="กำแพงเพชร";}
		else if(iProvince==6){aP="ขอนแก่น";}
		else if(iProvince==7){aP="จันทบุรี";}		
		else if(iProvince==8){aP="ฉะเชิงเทรา";}
		else if(iProvince==9){aP="ชลบุรี";}
		else if(iProvince==10){aP="ชัยนาท";}
		else if(iProvince==11){aP="ชัยภูมิ";}
		else if(iProvince==12){aP="ชุมพร";}
		else if(iProvince==13){aP="เชียงราย";}
		else if(iProvince==14){aP="เชียงใหม่";}
		else if(iProvince==15){aP="ตรัง";}
		else if(iProvince==16){aP="ตราด";}
		else if(iProvince==17){aP="ตาก";}
		else if(iProvince==18){aP="นครนายก";}
		else if(iProvince==19){aP="นครปฐม";}
		else if(iProvince==20){aP="นครพนม";}
		else if(iProvince==21){aP="นครราชสีมา";}
		else if(iProvince==22){aP="นครศรีธรรมราช";}
		else if(iProvince==23){aP="นครสวรรค์";}
		else if(iProvince==24){aP="นนทบุรี";}
		else if(iProvince==25){aP="นราธิวาส";}
		else if(iProvince==26){aP="น่าน";}
		else if(iProvince==27){aP="บึงกาฬ";}
		else if(iProvince==28){aP="บุรีรัมย์";}
		else if(iProvince==29){aP="ปทุมธานี";}
		else if(iProvince==30){aP="ประจวบคีรีขันธ์";}
		else if(iProvince==31){aP="ปราจีนบุรี";}
		else if(iProvince==32){aP="ปัตตานี";}
		else if(iProvince==33){aP="อยุธยา";}
		else if(iProvince==34){aP="พังงา";}
		else if(iProvince==35){aP="พัทลุง";}
		else if(iProvince==36){aP="พิจิตร";}
		else if(iProvince==37){aP="พิษณุโลก";}
		else if(iProvince==38){aP="เพชรบุรี";}
		else if(iProvince==39){aP="เพชรบูรณ์";}
		else if(iProvince==40){aP="แพร่";}
		else if(iProvince==41){aP="พะเยา";}
		else if(iProvince==42){aP="ภูเก็ต";}
		else if(iProvince==43){aP="มหาสารคาม";}
		else if(iProvince==44){aP="มุกดาหาร";}
		else if(iProvince==45){aP="แม่ฮ่องสอน";}
		else if(iProvince==46){aP="ยะลา";}
		else if(iProvince==47){aP="ยโสธร";}
		else if(iProvince==48){aP="ร้อยเอ็ด";}
		else if(iProvince==49){aP="ระนอง";}
		else if(iProvince==50){aP="ระยอง";}
		else if(iProvince==51){aP="ราชบุรี";}
		else if(iProvince==52){aP="ลพบุรี";}
		else if(iProvince==53){aP="ลำปาง";}
		else if(iProvince==54){aP="ลำพูน";}
		else if(iProvince==55){aP="เลย";}
		else if(iProvince==56){aP="ศรีสะเกษ";}
		else if(iProvince==57){aP="สกลนคร";}
		else if(iProvince==58){aP="สงขลา";}
		else if(iProvince==59){aP="สตูล";}
		else if(iProvince==60){aP="สมุทรปราการ";}
		else if(iProvince==61){aP="สมุทรสงคราม";}
		else if(iProvince==62){aP="สมุทรสาคร";}
		else if(iProvince==63){aP="สระแก้ว";}
		else if(iProvince==64){aP="สระบุรี";}
		else if(iProvince==65){aP="สิงห์บุรี";}
		else if(iProvince==66){aP="สุโขทัย";}
		else if(iProvince==67){aP="สุพรรณบุรี";}
		else if(iProvince==68){aP="สุราษฎร์ธานี";}
		else if(iProvince==69){aP="สุรินทร์";}
		else if(iProvince==70){aP="หนองคาย";}
		else if(iProvince==71){aP="หนองบัวลำภู";}
		else if(iProvince==72){aP="อ่างทอง";}
		else if(iProvince==73){aP="อุดรธานี";}
		else if(iProvince==74){aP="อุทัยธานี";}
		else if(iProvince==75){aP="อุตรดิตถ์";}
		else if(iProvince==76){aP="อุบลราชธานี";}
		else if(iProvince==77){aP="อำนาจเจริญ";}
		else{aP="กรุงเทพฯ";}

		return aP;

	}
	
	/**
	 * Each setInfoCount call adds one row, so this count of rows with in_id above 0 tracks how
	 * many times it was called for the language.
	 */
	public int getInfoCount(String lang){

		String selectQuery = "select * from tb_info where in_id>0 and in_lang=\""+lang+"\"";

		Cursor cursor = db.rawQuery(selectQuery, null);

		cursor.moveToFirst();
		int iCount = cursor.getCount();
		cursor.close();

		return iCount;

	}
	
	public void setInfoCount(String lang){

		// Only in_lang is given, so the other columns take their defaults.
		String insertQuery = "INSERT INTO tb_info (in_lang) VALUES (\""+lang+"\");";

		db.execSQL(insertQuery);

	}
	
}
