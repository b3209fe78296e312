/*
 * Points sura_page at sura 113, the "113" key of suras.json.
 */
package com.galnonor.ltech.islamickotha.sura;

public class sura_14 extends sura_page {
	@Override
	protected int number() {
		return 113;
	}
}
