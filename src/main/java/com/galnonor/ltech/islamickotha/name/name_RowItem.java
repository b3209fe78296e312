package com.galnonor.ltech.islamickotha.name;

/**
 * One of the names: Arabic, its Bangla reading and its meaning.
 */
public class name_RowItem {
	private String arbi, bangla, onubad;

	public String getArbi() {
		return arbi;
	}

	public void setArbi(String arbi) {
		this.arbi = arbi;
	}

	public String getBangla() {
		return bangla;
	}

	public void setBangla(String bangla) {
		this.bangla = bangla;
	}

	public String getOnubad() {
		return onubad;
	}

	public void setOnubad(String onubad) {
		this.onubad = onubad;
	}
}
