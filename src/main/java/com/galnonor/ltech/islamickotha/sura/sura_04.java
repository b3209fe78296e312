/*
 * Points sura_page at sura 103, the "103" key of suras.json.
 */
package com.galnonor.ltech.islamickotha.sura;

public class sura_04 extends sura_page {
	@Override
	protected int number() {
		return 103;
	}
}
