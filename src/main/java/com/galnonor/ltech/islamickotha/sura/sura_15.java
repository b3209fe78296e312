package com.galnonor.ltech.islamickotha.sura;

public class sura_15 extends sura_page {
}
