// Stand-in for the PersianDigits library (com.github.selmetec:ppn), which no registry here serves:
// spells a whole number out in Persian words, the one member the wallet calls.
package com.github.selmetec.ppn

object PersianDigits {
    private val ones = listOf("", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه")
    private val teens = listOf("ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده")
    private val tens = listOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
    private val hundreds = listOf("", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد")
    private val scales = listOf("", "هزار", "میلیون", "میلیارد", "تریلیون")

    /** The number's words, e.g. "1500" gives "یک هزار و پانصد"; text that is not a number throws NumberFormatException. */
    fun spellToPersian(number: String): String {
        var rest = number.toLong()
        if (rest == 0L) return "صفر"
        val negative = rest < 0
        if (negative) rest = -rest
        val groups = mutableListOf<String>()
        var scale = 0
        while (rest > 0) {
            val group = (rest % 1000).toInt()
            if (group > 0) groups.add(0, (spellGroup(group) + " " + scales[scale]).trim())
            rest /= 1000
            scale++
        }
        return (if (negative) "منفی " else "") + groups.joinToString(" و ")
    }

    private fun spellGroup(n: Int): String = listOf(
        hundreds[n / 100],
        if (n % 100 in 10..19) teens[n % 10] else tens[n % 100 / 10],
        if (n % 100 in 10..19) "" else ones[n % 10]
    ).filter { it.isNotEmpty() }.joinToString(" و ")
}
