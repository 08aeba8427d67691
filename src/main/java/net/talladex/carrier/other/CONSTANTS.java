/*
 * Shared constants: a feedback URL template, a list of plate letters, a network page size, and a
 * fixed list of provinces built as SearchCity values. The class is abstract and has only static
 * members, so it is used without creating an instance.
 */
package net.talladex.carrier.other;

import java.util.List;

import kotlin.collections.ArraysKt;

import net.talladex.carrier.domain.model.SearchCity;

public abstract class CONSTANTS {

    /**
     * Holds one %s placeholder that a caller must fill, for example with String.format, before the
     * URL can be used.
     */
    public static final String POSRLINE_FEEDBACK_URL = "https://feedback.example/s/survey?phone=%s";


    /**
     * Sixteen single-letter strings in a fixed order. The list wraps its array, so it cannot grow
     * or shrink.
     */
    public static final List<String> PLATE_LETTERS_LIST = ArraysKt.asList(new String[]{"ب", "ج", "د", "س", "ص", "ط", "ع", "ق", "ک", "ل", "م", "ن", "و", "ه", "ی", "ژ"});
    /**
     * Number of items per network page.
     */
    public static final int NETWORK_PAGE_SIZE = 30;

    /**
     * Thirty-one entries, one per province, each with a numeric code, the same text given twice,
     * and the flag true. Every code is distinct. The list is not sorted by code, so an entry's
     * position says nothing about its code, and a lookup has to compare codes. Like the letter
     * list, it wraps a fixed array and cannot grow or shrink.
     */
    public static final List<SearchCity> PROVINCES = ArraysKt.asList(new SearchCity[]{new SearchCity(26000000L, "استان آذربایجان شرقی", "استان آذربایجان شرقی", true), new SearchCity(57000000L, "استان آذربایجان غربی", "استان آذربایجان غربی", true), new SearchCity(91000000L, "استان اردبیل", "استان اردبیل", true), new SearchCity(21000000L, "استان اصفهان", "استان اصفهان", true), new SearchCity(83000000L, "استان ایلام", "استان ایلام", true), new SearchCity(18000000L, "استان البرز", "استان البرز", true), new SearchCity(95000000L, "استان بوشهر", "استان بوشهر", true), new SearchCity(11000000L, "استان تهران", "استان تهران", true), new SearchCity(77000000L, "استان چهارمحال وبختیاری", "استان چهارمحال وبختیاری", true), new SearchCity(33000000L, "استان خراسان جنوبی", "استان خراسان جنوبی", true), new SearchCity(31000000L, "استان خراسان رضوی", "استان خراسان رضوی", true), new SearchCity(32000000L, "استان خراسان شمالی", "استان خراسان شمالی", true), new SearchCity(36000000L, "استان خوزستان", "استان خوزستان", true), new SearchCity(67000000L, "استان زنجان", "استان زنجان", true), new SearchCity(61000000L, "استان سیستان وبلوچستان", "استان سیستان وبلوچستان", true), new SearchCity(87000000L, "استان سمنان", "استان سمنان", true), new SearchCity(41000000L, "استان فارس", "استان فارس", true), new SearchCity(15000000L, "استان قزوین", "استان قزوین", true), new SearchCity(14000000L, "استان قم", "استان قم", true), new SearchCity(73000000L, "استان کردستان", "استان کردستان", true), new SearchCity(45000000L, "استان کرمان", "استان کرمان", true), new SearchCity(71000000L, "استان کرمانشاه", "استان کرمانشاه", true), new SearchCity(85000000L, "استان کهگیلویه وبویراحمد", "استان کهگیلویه وبویراحمد", true), new SearchCity(54000000L, "استان گیلان", "استان گیلان", true), new SearchCity(97000000L, "استان گلستان", "استان گلستان", true), new SearchCity(81000000L, "استان لرستان", "استان لرستان", true), new SearchCity(16000000L, "استان مازندران", "استان مازندران", true), new SearchCity(51000000L, "استان مرکزی", "استان مرکزی", true), new SearchCity(64000000L, "استان هرمزگان", "استان هرمزگان", true), new SearchCity(75000000L, "استان همدان", "استان همدان", true), new SearchCity(93000000L, "استان یزد", "استان یزد", true)});

}
