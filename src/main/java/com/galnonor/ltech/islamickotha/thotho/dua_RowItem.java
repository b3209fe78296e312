package com.galnonor.ltech.islamickotha.thotho;

/**
 * A hadith category or entry; the same row as the dua list's.
 */
public class dua_RowItem extends com.galnonor.ltech.islamickotha.duaToththo.dua_RowItem {
}
