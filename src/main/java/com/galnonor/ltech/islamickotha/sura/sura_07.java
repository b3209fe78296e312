/*
 * Points sura_page at sura 106, the "106" key of suras.json.
 */
package com.galnonor.ltech.islamickotha.sura;

public class sura_07 extends sura_page {
	@Override
	protected int number() {
		return 106;
	}
}
