/*
 * Wraps nullable text and a string callback as a no-argument function; classId picks how invoke
 * forwards the text.
 */
package net.talladex.carrier.ui.main

class CustomCardLambda0 : () -> Unit {
    val classId: Int
    val text: String?
    val onValue: (String?) -> Unit

    constructor(text: String?, onValue: (String?) -> Unit) {
        this.classId = 0
        this.text = text
        this.onValue = onValue
    }

    constructor(onValue: (String?) -> Unit, text: String?, i: Int) {
        this.classId = i
        this.onValue = onValue
        this.text = text
    }

    override fun invoke() {
        // Mode 0 needs non-null text and skips the call on empty text; mode 1 forwards text as is;
        // any other mode turns null into an empty string.
        when (classId) {
            0 -> {
                val t = text!!
                if (t.isNotEmpty()) onValue(t)
            }
            1 -> onValue(text)
            else -> onValue(text ?: "")
        }
    }
}
