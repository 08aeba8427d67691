/*
 * Rebuilds objects of many unrelated types from an Android Parcel through one Parcelable.Creator,
 * with the constructor's classId choosing the type in both createFromParcel and newArray. Several
 * branches read a length-delimited object: a header call returns its end position, and a loop then
 * reads one int header per field, dispatches on its low 16 bits as the field id, reads the value
 * and skips ids it has no case for. That end position goes to ensureAtEnd before the result is
 * built. The other branches read raw values in a fixed sequence that has to line up with how the
 * bytes were written.
 */
package com.google.firebase.perf.util

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.multidex.ZipUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zav
import com.google.android.gms.measurement.internal.zzr
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zak
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.Month
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zza
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.util.UiText
import net.talladex.carrier.util.UiTextArray

// Shared creator: classId selects which Parcelable type is built.
class `Timer$1`(@JvmField val classId: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes bytes from the parcel's current position and never rewinds, so a branch
     * that reads the wrong type leaves every later read misaligned. Any classId outside 0 to 17,
     * negatives included, falls to the last branch.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (classId) {

        0 -> {
            // The two longs become the two constructor arguments in read order, so swapping the
            // reads swaps the arguments.
            Timer(parcel.readLong(), parcel.readLong())
        }
        1 -> {
            // The returned value serves as this object's end position: the loop runs while the
            // cursor is before it, and it is passed to ensureAtEnd afterwards.
            val validateObjectHeader = ZipUtil.validateObjectHeader(parcel)
            // These locals keep their starting values when a field id never appears. An absent
            // 0x0b leaves j3 at -2147483648, an absent 0x1e leaves i3 at 100, and z and z3 start
            // as true.
            var str: String = ""
            var str2: String = ""
            var str3: String = ""
            var str5: String? = null
            var str6: String? = null
            var str7: String? = null
            var str8: String? = null
            var str9: String? = null
            var str10: String? = null
            var bool: Boolean? = null
            var arrayList: ArrayList<String>? = null
            var str11: String? = null
            var str12: String = ""
            var z = true
            var z2 = false
            var z3 = true
            var z4 = false
            var z5 = false
            var j: Long = 0
            var j2: Long = 0
            var j3: Long = -2147483648
            var j4: Long = 0
            var j5: Long = 0
            var j6: Long = 0
            var j7: Long = 0
            var j8: Long = 0
            var i = 0
            var i2 = 0
            var i3 = 100
            var i4 = 0
            var str13: String? = null
            // The loop stops at the object's end position rather than the parcel's end, so data
            // written after this object is left for the next reader.
            while (parcel.dataPosition() < validateObjectHeader) {
                // The full header int goes to the ZipUtil readers, while toChar keeps only its low
                // 16 bits as the id; a header of 0x00080006 dispatches as id 6 and fills j.
                val readInt: Int = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0002' -> {
                        str5 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u0003' -> {
                        str6 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u0004' -> {
                        str7 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u0005' -> {
                        str8 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u0006' -> {
                        j = ZipUtil.readLong(parcel, readInt)
                    }
                    '\u0007' -> {
                        j2 = ZipUtil.readLong(parcel, readInt)
                    }
                    '\b' -> {
                        str9 = ZipUtil.createString(parcel, readInt)
                    }
                    '\t' -> {
                        z = ZipUtil.readBoolean(parcel, readInt)
                    }
                    '\n' -> {
                        z2 = ZipUtil.readBoolean(parcel, readInt)
                    }
                    '\u000b' -> {
                        j3 = ZipUtil.readLong(parcel, readInt)
                    }
                    '\u000c' -> {
                        str10 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u000e' -> {
                        j4 = ZipUtil.readLong(parcel, readInt)
                    }
                    '\u000f' -> {
                        i = ZipUtil.readInt(parcel, readInt)
                    }
                    '\u0010' -> {
                        z3 = ZipUtil.readBoolean(parcel, readInt)
                    }
                    '\u0012' -> {
                        z4 = ZipUtil.readBoolean(parcel, readInt)
                    }
                    '\u0015' -> {
                        // A size of 0 leaves the value null, which keeps null distinct from false;
                        // otherwise one int is read and any non-zero value means true.
                        val readSize: Int = ZipUtil.readSize(parcel, readInt)
                        if (readSize == 0) {
                            bool = null
                        } else {
                            ZipUtil.zza(parcel, readSize, 4)
                            bool = parcel.readInt() != 0
                        }
                    }
                    '\u0016' -> {
                        j5 = ZipUtil.readLong(parcel, readInt)
                    }
                    '\u0017' -> {
                        val readSize2: Int = ZipUtil.readSize(parcel, readInt)
                        // The start position is saved so the cursor can be set to exactly start
                        // plus size after createStringArrayList reads however many bytes it needs.
                        // With size 40 at position 100, the next header is read at 140.
                        val dataPosition: Int = parcel.dataPosition()
                        if (readSize2 == 0) {
                            arrayList = null
                        } else {
                            arrayList = parcel.createStringArrayList()
                            parcel.setDataPosition(dataPosition + readSize2)
                        }
                    }
                    '\u0019' -> {
                        str = ZipUtil.createString(parcel, readInt)
                    }
                    '\u001a' -> {
                        str2 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u001b' -> {
                        str11 = ZipUtil.createString(parcel, readInt)
                    }
                    '\u001c' -> {
                        z5 = ZipUtil.readBoolean(parcel, readInt)
                    }
                    '\u001d' -> {
                        j6 = ZipUtil.readLong(parcel, readInt)
                    }
                    '\u001e' -> {
                        i3 = ZipUtil.readInt(parcel, readInt)
                    }
                    '\u001f' -> {
                        str12 = ZipUtil.createString(parcel, readInt)
                    }
                    ' ' -> {
                        i2 = ZipUtil.readInt(parcel, readInt)
                    }
                    '"' -> {
                        j7 = ZipUtil.readLong(parcel, readInt)
                    }
                    '#' -> {
                        str13 = ZipUtil.createString(parcel, readInt)
                    }
                    '$' -> {
                        str3 = ZipUtil.createString(parcel, readInt)
                    }
                    '%' -> {
                        j8 = ZipUtil.readLong(parcel, readInt)
                    }
                    '&' -> {
                        i4 = ZipUtil.readInt(parcel, readInt)
                    }
                    else -> {
                        // Ids with no case here, such as 1, 0x0d or 0x11, go to skipUnknownField
                        // so the loop can continue with the next header.
                        ZipUtil.skipUnknownField(parcel, readInt)
                    }
                }
            }
            ZipUtil.ensureAtEnd(parcel, validateObjectHeader)
            // Arguments are positional and follow neither read order nor id order. str and str2,
            // from ids 0x19 and 0x1a, come after arrayList, and str3 from 0x24 sits just after
            // str13, so this list has to be edited by position and not by id.
            zzr(
                str5,
                str6,
                str7,
                str8,
                j,
                j2,
                str9,
                z,
                z2,
                j3,
                str10,
                j4,
                i,
                z3,
                z4,
                bool,
                j5,
                arrayList,
                str,
                str2,
                str11,
                z5,
                j6,
                i3,
                str12,
                i2,
                j7,
                str13,
                str3,
                j8,
                i4
            )
        }
        2 -> {
            val validateObjectHeader3 = ZipUtil.validateObjectHeader(parcel)
            // Ids 1 and 2 are ints passed first and second, each 0 when absent; the Intent from id
            // 3 is built through Intent.CREATOR and passed last.
            var pendingIntent: Intent? = null
            var i8 = 0
            var i9 = 0
            while (parcel.dataPosition() < validateObjectHeader3) {
                val readInt4 = parcel.readInt()
                when (readInt4.toChar()) {
                    '\u0001' -> i8 = ZipUtil.readInt(parcel, readInt4)
                    '\u0002' -> i9 = ZipUtil.readInt(parcel, readInt4)
                    '\u0003' -> pendingIntent =
                        ZipUtil.createParcelable(parcel, readInt4, Intent.CREATOR) as Intent?
                    else -> ZipUtil.skipUnknownField(parcel, readInt4)
                }
            }
            ZipUtil.ensureAtEnd(parcel, validateObjectHeader3)
            zaa(i8, i9, pendingIntent)
        }
        3 -> {
            val validateObjectHeader4 = ZipUtil.validateObjectHeader(parcel)
            var arrayList3: ArrayList<String>? = null
            var string: String? = null
            while (parcel.dataPosition() < validateObjectHeader4) {
                val readInt5 = parcel.readInt()
                when (readInt5.toChar()) {
                    '\u0001' -> {
                        // This uses the same size-and-reposition handling as the string list
                        // above; the list from id 1 is still passed second, after the string from
                        // id 2.
                        val readSize3 = ZipUtil.readSize(parcel, readInt5)
                        val dataPosition2 = parcel.dataPosition()
                        if (readSize3 != 0) {
                            val createStringArrayList = parcel.createStringArrayList()
                            arrayList3 = createStringArrayList
                            parcel.setDataPosition(readSize3 + dataPosition2)
                        } else {
                            arrayList3 = null
                        }
                    }
                    '\u0002' -> string = ZipUtil.createString(parcel, readInt5)
                    else -> ZipUtil.skipUnknownField(parcel, readInt5)
                }
            }
            ZipUtil.ensureAtEnd(parcel, validateObjectHeader4)
            zag(string, arrayList3)
        }
        4 -> {
            // Both nested objects are built through their own CREATOR and stay null when their id
            // is absent, while the int from id 1 defaults to 0.
            val validateObjectHeader2 = ZipUtil.validateObjectHeader(parcel)
            var i6 = 0
            var connectionResult: ConnectionResult? = null
            var zavVar: zav? = null
            while (parcel.dataPosition() < validateObjectHeader2) {
                val readInt2 = parcel.readInt()
                when (readInt2.toChar()) {
                    '\u0001' -> i6 = ZipUtil.readInt(parcel, readInt2)
                    '\u0002' -> connectionResult = ZipUtil.createParcelable(
                        parcel,
                        readInt2,
                        ConnectionResult.CREATOR
                    ) as ConnectionResult?
                    '\u0003' -> zavVar = ZipUtil.createParcelable(
                        parcel,
                        readInt2,
                        zav.CREATOR
                    ) as zav?
                    else -> ZipUtil.skipUnknownField(parcel, readInt2)
                }
            }
            ZipUtil.ensureAtEnd(parcel, validateObjectHeader2)
            zak(i6, connectionResult, zavVar)
        }
        5 -> {
            // The SavedState constructor reads its own part first and checkedState is read after
            // it, so this readValue has to stay after the constructor call; it yields null when a
            // null was written.
            MaterialCheckBox.SavedState(parcel).apply {
                this.checkedState =
                    parcel.readValue(MaterialCheckBox.SavedState::class.java.classLoader) as Int?
            }
        }
        6 -> {
            // Three Months, the validator and an int are read in that sequence, but the third
            // Month is passed fourth, after the validator, so the reads and the argument positions
            // have to change together.
            val month = parcel.readParcelable<Month>(Month::class.java.classLoader) as Month?
            val month1 = parcel.readParcelable<Month>(Month::class.java.classLoader) as Month?
            val month2 = parcel.readParcelable<Month>(Month::class.java.classLoader) as Month?
            val forward = parcel.readParcelable<DateValidatorPointForward>(
                DateValidatorPointForward::class.java.classLoader
            ) as DateValidatorPointForward?
            val readInt = parcel.readInt()
            CalendarConstraints(month, month1, forward, month2, readInt)
        }
        7 -> DateValidatorPointForward(parcel.readLong())
        // Kotlin evaluates arguments left to right, so the first int read becomes the first
        // argument.
        8 -> Month.create(parcel.readInt(), parcel.readInt())
        9 -> {
            // The PendingIntent is loaded with ReviewInfo's class loader, and the following int
            // becomes a boolean that is true for any non-zero value.
            val intent = parcel.readParcelable<PendingIntent>(ReviewInfo::class.java.classLoader) as PendingIntent?
            val z = parcel.readInt() != 0
            zza(intent, z)
        }
        10 -> {
            // Only id 2 is kept, as a Bundle, and every other id is skipped; if id 2 never
            // appears, the message is built from a null bundle.
            val validateObjectHeader5 = ZipUtil.validateObjectHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < validateObjectHeader5) {
                val readInt6 = parcel.readInt()
                when (readInt6.toChar()) {
                    '\u0002' -> bundle = ZipUtil.createBundle(parcel, readInt6)
                    else -> ZipUtil.skipUnknownField(parcel, readInt6)
                }
            }
            ZipUtil.ensureAtEnd(parcel, validateObjectHeader5)
            RemoteMessage(bundle)
        }
        // These three types are handed the parcel directly and do their own reading from the
        // current position.
        11 -> Counter(parcel)
        12 -> Trace(parcel, false)
        13 -> PerfSession(parcel)
        // The !! throws NullPointerException when a null string was written, and valueOf throws
        // IllegalArgumentException when the name is not a ContactType constant.
        14 -> ContactType.valueOf(parcel.readString()!!)
        15 -> UiText.DynamicString(parcel.readString()!!)
        // The int is read before the list to match the argument order, and a null list also throws
        // through !!.
        16 -> UiText.StringResource(parcel.readInt(), parcel.createStringArrayList()!!)
        17 -> UiTextArray.DynamicStringArray(parcel.createStringArrayList()!!)
        else -> UiTextArray.StringArrayResource(parcel.readInt())
    }

    /**
     * Picks the array's element type by classId. The unchecked cast succeeds because JVM arrays
     * are covariant, but storing an element of another type into the returned array throws
     * ArrayStoreException, and a negative size throws NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (classId) {
        0 -> arrayOfNulls<Timer?>(size) as Array<Any?>
        1 -> arrayOfNulls<zzr?>(size) as Array<Any?>
        2 -> arrayOfNulls<zaa?>(size) as Array<Any?>
        3 -> arrayOfNulls<zag?>(size) as Array<Any?>
        4 -> arrayOfNulls<zak?>(size) as Array<Any?>
        5 -> arrayOfNulls<MaterialCheckBox.SavedState?>(size) as Array<Any?>
        6 -> arrayOfNulls<CalendarConstraints?>(size) as Array<Any?>
        7 -> arrayOfNulls<DateValidatorPointForward?>(size) as Array<Any?>
        8 -> arrayOfNulls<Month?>(size) as Array<Any?>
        9 -> arrayOfNulls<ReviewInfo?>(size) as Array<Any?>
        10 -> arrayOfNulls<RemoteMessage?>(size) as Array<Any?>
        11 -> arrayOfNulls<Counter?>(size) as Array<Any?>
        12 -> arrayOfNulls<Trace?>(size) as Array<Any?>
        13 -> arrayOfNulls<PerfSession?>(size) as Array<Any?>
        14 -> arrayOfNulls<ContactType?>(size) as Array<Any?>
        15 -> arrayOfNulls<UiText.DynamicString?>(size) as Array<Any?>
        16 -> arrayOfNulls<UiText.StringResource?>(size) as Array<Any?>
        17 -> arrayOfNulls<UiTextArray.DynamicStringArray?>(size) as Array<Any?>
        else -> arrayOfNulls<UiTextArray.StringArrayResource?>(size) as Array<Any?>
    }
}
