/*
 * Points sura_page at sura 111, the "111" key of suras.json.
 */
package com.galnonor.ltech.islamickotha.sura;

public class sura_12 extends sura_page {
	@Override
	protected int number() {
		return 111;
	}
}
