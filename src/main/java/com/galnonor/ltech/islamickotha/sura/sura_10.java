/*
 * Points sura_page at sura 109, the "109" key of suras.json.
 */
package com.galnonor.ltech.islamickotha.sura;

public class sura_10 extends sura_page {
	@Override
	protected int number() {
		return 109;
	}
}
