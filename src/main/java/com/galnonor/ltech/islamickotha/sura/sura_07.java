package com.galnonor.ltech.islamickotha.sura;

public class sura_07 extends sura_page {
}
