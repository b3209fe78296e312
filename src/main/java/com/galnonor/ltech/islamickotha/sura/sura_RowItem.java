/*
 * Holds a row's arbi string, which is set through the three-argument constructor or setArbi and
 * read by getArbi.
 */
package com.galnonor.ltech.islamickotha.sura;

public class sura_RowItem {
	
	private String arbi, bangla, onubad;

	public sura_RowItem() { 
	}

	public sura_RowItem(String arbi, String bangla, String onubad) {
		this.arbi = arbi;


	}
	public String getArbi() {
		return arbi;
	}

	public void setArbi(String arbi) {
		this.arbi = arbi;
	}

}
