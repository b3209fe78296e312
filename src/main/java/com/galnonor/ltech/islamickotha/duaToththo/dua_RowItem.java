package com.galnonor.ltech.islamickotha.duaToththo;

/**
 * One content row: its Id in Islamic_Content, title, details and the serial shown beside it.
 */
public class dua_RowItem {
	private String contentId, titel, description, newId;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getTitel() {
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNewId() {
		return newId;
	}

	public void setNewId(String newId) {
		this.newId = newId;
	}
}
