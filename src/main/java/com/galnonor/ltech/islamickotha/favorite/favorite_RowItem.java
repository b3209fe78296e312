package com.galnonor.ltech.islamickotha.favorite;

import com.galnonor.ltech.islamickotha.duaToththo.dua_RowItem;

/**
 * A favourite content row; the same row as the dua list's.
 */
public class favorite_RowItem extends dua_RowItem {
}
