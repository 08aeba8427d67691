/*
 * Rebuilds objects from an android.os.Parcel through one Parcelable.Creator that serves many
 * types, chosen by the integer classId given at construction. createFromParcel branches on
 * classId. Most branches read a length-bounded record of tagged fields through UnsignedKt helpers
 * into locals seeded with defaults, then pass those locals to the target constructor. The
 * remaining branches read a fixed sequence of values whose order must match the writer exactly.
 * newArray switches on the same ids, and in both methods any id outside 0 to 27, negative ones
 * included, falls through to ContactType. classId is a val and nothing else is stored, so one
 * instance gives the same result for the same parcel on every call.
 */
package com.willy.ratingbar

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.text.format.DateUtils

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.zav
import com.google.android.gms.internal.location.zze
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.zzal
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.measurement.internal.zzon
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
import com.google.firebase.perf.util.Timer

import kotlin.UnsignedKt

import net.talladex.carrier.domain.ContactType

/**
 * Shared Parcelable creator; [classId] selects which type is read from the parcel
 * and which array type is created.
 */
@Suppress("UNCHECKED_CAST")
class SavedStateCreator(val classId: Int) : Parcelable.Creator<Any> {
    /**
     * Reads one value from the parcel's current position and advances past it. In the
     * tagged-record branches, validateObjectHeader yields an end position. Each loop turn reads an
     * int header, keeps its low 16 bits as the field number (Int.toChar discards the rest) and
     * passes the whole header to the reader it picks. Fields may arrive in any order, and a
     * repeated field number overwrites the earlier value. A field never written keeps its default.
     * The fixed-sequence branches have no headers, so moving one read there shifts every later
     * value.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Ids 0 to 27 have their own branches. Every other value reaches the final else, which
        // reads a string and calls ContactType.valueOf. That throws NullPointerException through
        // !! if the string is null, and IllegalArgumentException if no constant has that name.
        when(classId) {
            0 -> {
                // The SavedState parcel constructor consumes its own data first. The rating float
                // is stored after it, so it must be read second, in the same order it was written.
                val r = SavedState(parcel)
                return r.apply { rating = parcel.readFloat() }
            }
            1 -> {
                // The returned value is used only as the loop's end bound and as the argument to
                // ensureAtEnd. Every tagged branch below has this same shape.
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // These locals are what the constructor receives for any field missing from the
                // parcel. workSource starts as an empty WorkSource rather than null, and zzeVar
                // stays null. Fields 4 and 14 have no branch, so they go to skipUnknownField even
                // when present.
                var workSource: WorkSource? = WorkSource()
                var zzeVar: zze? = null
                var j: Long = -1
                var j2: Long = Long.MAX_VALUE
                var j3: Long = Long.MAX_VALUE
                var j4: Long = 0
                var j5 = 600000L
                var j6 = DateUtils.HOUR_IN_MILLIS
                // i2 starts at 102, j6 at DateUtils.HOUR_IN_MILLIS (3,600,000) and j5 at 600000.
                // j2, j3 and i3 start at their type's maximum value, and j at -1. Each default
                // survives only while its field is absent.
                var i2 = 102
                var i3 = Integer.MAX_VALUE
                var f = 0.0f
                var z = false
                var i4 = 0
                var i5 = 0
                var z2 = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> i2 = UnsignedKt.readInt(parcel, readInt)
                        '\u0002' -> j6 = UnsignedKt.readLong(parcel, readInt)
                        '\u0003' -> j5 = UnsignedKt.readLong(parcel, readInt)
                        '\u0005' -> j3 = UnsignedKt.readLong(parcel, readInt)
                        '\u0006' -> i3 = UnsignedKt.readInt(parcel, readInt)
                        '\u0007' -> {
                            // Field 7 is read inline rather than through a single helper. zzb
                            // receives the header and 4, the byte count of the float that
                            // readFloat takes next.
                            UnsignedKt.zzb(parcel, readInt, 4)
                            f = parcel.readFloat()
                        }
                        '\b' -> j4 = UnsignedKt.readLong(parcel, readInt)
                        '\t' -> z2 = UnsignedKt.readBoolean(parcel, readInt)
                        '\n' -> j2 = UnsignedKt.readLong(parcel, readInt)
                        '\u000b' -> j = UnsignedKt.readLong(parcel, readInt)
                        '\u000c' -> i4 = UnsignedKt.readInt(parcel, readInt)
                        '\r' -> i5 = UnsignedKt.readInt(parcel, readInt)
                        '\u000f' -> z = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0010' -> workSource = UnsignedKt.createParcelable<WorkSource>(
                            parcel,
                            readInt,
                            WorkSource.CREATOR
                        )
                        '\u0011' -> zzeVar =
                            UnsignedKt.createParcelable(parcel, readInt, zze.CREATOR)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                // ensureAtEnd receives the same bound once the loop has stopped. Each tagged
                // branch makes this call before building its result.
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Arguments follow the constructor's order, not field number. Field 1 (i2) goes
                // first, then field 2 (j6), field 3 (j5), field 8 (j4), field 5 (j3), field 10
                // (j2) and field 6 (i3). A new field must be placed by the parameter list, not by
                // its number.
                return LocationRequest(
                    i2,
                    j6,
                    j5,
                    j4,
                    j3,
                    j2,
                    i3,
                    f,
                    z2,
                    j,
                    i4,
                    i5,
                    z,
                    workSource,
                    zzeVar
                )
            }
            2 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // If field 1 never appears, the result is built from LocationResult.zza as it
                // stands.
                var list = LocationResult.zza
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> list = UnsignedKt.createTypedList(
                            parcel,
                            readInt,
                            Location.CREATOR
                        )
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return LocationResult(list)
            }
            3 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // A missing field 1 leaves the list null, and missing fields 2 and 3 leave both
                // flags false.
                var arrayList: ArrayList<LocationRequest>? = null
                var z: Boolean = false
                var z2: Boolean = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> arrayList = UnsignedKt.createTypedList(
                            parcel,
                            readInt,
                            LocationRequest.CREATOR
                        )
                        '\u0002' -> z = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0003' -> z2 = UnsignedKt.readBoolean(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return LocationSettingsRequest(arrayList, z, z2)
            }
            4 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // Status is field 1 and the states object is field 2. Either stays null if its
                // field is absent, and both go to the constructor in that order.
                var status: Status? = null
                var locationSettingsStates: LocationSettingsStates? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> status =
                            UnsignedKt.createParcelable(parcel, readInt, Status.CREATOR)
                        '\u0002' -> locationSettingsStates = UnsignedKt.createParcelable(
                            parcel,
                            readInt,
                            LocationSettingsStates.CREATOR
                        )
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return LocationSettingsResult(status, locationSettingsStates)
            }
            5 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // Six flags, fields 1 through 6, are passed in field order, with z6 holding field
                // 1 as the first argument. Any flag not written is false.
                var z6 = false
                var z = false
                var z2 = false
                var z3: Boolean = false
                var z4: Boolean = false
                var z5: Boolean = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> z6 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0002' -> z = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0003' -> z2 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0004' -> z3 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0005' -> z4 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0006' -> z5 = UnsignedKt.readBoolean(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return LocationSettingsStates(z6, z, z2, z3, z4, z5)
            }
            6 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // Both ints default to 1 and both longs to -1 when their fields are missing. They
                // are passed as fields 1, 2, 3, 4.
                var i: Int = 1
                var i2: Int = 1
                var j: Long = -1
                var j2: Long = -1
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> i = UnsignedKt.readInt(parcel, readInt)
                        '\u0002' -> i2 = UnsignedKt.readInt(parcel, readInt)
                        '\u0003' -> j = UnsignedKt.readLong(parcel, readInt)
                        '\u0004' -> j2 = UnsignedKt.readLong(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return zzal(i, i2, j, j2)
            }
            7 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // Uses the same workSource and zzeVar defaults as id 1, but here zzeVar is field 9
                // and field 8 has no branch.
                var workSource: WorkSource? = WorkSource()
                var zzeVar: zze? = null
                var j3: Long = Long.MAX_VALUE
                var j2: Long = Long.MAX_VALUE
                var j: Int = 0
                var i2: Int = 102
                var z: Boolean = false
                var i: Int = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> j3 = UnsignedKt.readLong(parcel, readInt)
                        '\u0002' -> j = UnsignedKt.readInt(parcel, readInt)
                        '\u0003' -> i2 = UnsignedKt.readInt(parcel, readInt)
                        '\u0004' -> j2 = UnsignedKt.readLong(parcel, readInt)
                        '\u0005' -> z = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0006' -> workSource = UnsignedKt.createParcelable<WorkSource>(
                            parcel,
                            readInt,
                            WorkSource.CREATOR
                        )
                        '\u0007' -> i = UnsignedKt.readInt(parcel, readInt)
                        '\t' -> zzeVar =
                            UnsignedKt.createParcelable(parcel, readInt, zze.CREATOR)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Argument order puts field 7 (i) ahead of field 6 (workSource). j is an Int read
                // from field 2 despite its letter, and field 1 (j3) comes first.
                return CurrentLocationRequest(j3, j, i2, j2, z, i, workSource, zzeVar)
            }
            8 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                // Field 1 has no branch here, so numbering starts at 2. Strings and the three zzbf
                // values stay null and the longs stay 0 when missing.
                var str: String? = null
                var str2: String? = null
                var zzonVar: zzon? = null
                var str3: String? = null
                var zzbfVar: zzbf? = null
                var zzbfVar2: zzbf? = null
                var zzbfVar3: zzbf? = null
                var j: Long = 0
                var j2: Long = 0
                var j3: Long = 0
                var z = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> {
                            str = UnsignedKt.createString(parcel, readInt)
                        }
                        '\u0003' -> {
                            str2 = UnsignedKt.createString(parcel, readInt)
                        }
                        '\u0004' -> {
                            zzonVar = UnsignedKt.createParcelable(parcel, readInt, zzon.CREATOR)
                        }
                        '\u0005' -> {
                            j = UnsignedKt.readLong(parcel, readInt)
                        }
                        '\u0006' -> {
                            z = UnsignedKt.readBoolean(parcel, readInt)
                        }
                        '\u0007' -> {
                            str3 = UnsignedKt.createString(parcel, readInt)
                        }
                        '\b' -> {
                            zzbfVar = UnsignedKt.createParcelable(parcel, readInt, zzbf.CREATOR)
                        }
                        '\t' -> {
                            j2 = UnsignedKt.readLong(parcel, readInt)
                        }
                        '\n' -> {
                            zzbfVar2 = UnsignedKt.createParcelable(parcel, readInt, zzbf.CREATOR)
                        }
                        '\u000b' -> {
                            j3 = UnsignedKt.readLong(parcel, readInt)
                        }
                        '\u000c' -> {
                            zzbfVar3 = UnsignedKt.createParcelable(parcel, readInt, zzbf.CREATOR)
                        }
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Arguments run in field order 2 through 12. zzonVar (field 4) is third, and the
                // three zzbf values alternate with the longs j2 and j3.
                return zzae(
                    str,
                    str2,
                    zzonVar,
                    j,
                    z,
                    str3,
                    zzbfVar,
                    j2,
                    zzbfVar2,
                    j3,
                    zzbfVar3
                )
            }
            9 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    // Only field 1 carries data here, and every other field is skipped.
                    when (readInt.toChar()) {
                        '\u0001' -> bundle = UnsignedKt.createBundle(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return zzaj(bundle)
            }
            10 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    // Unlike id 9, the bundle is field 2. A bundle written as field 1 would be
                    // skipped, and the result built with null.
                    when (readInt.toChar()) {
                        '\u0002' -> bundle = UnsignedKt.createBundle(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                return zzbe(bundle)
            }
            11 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var zzbeVar: zzbe? = null
                var j: Long = 0
                var str: String? = null
                var str2: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> str2 = UnsignedKt.createString(parcel, readInt)
                        '\u0003' -> zzbeVar =
                            UnsignedKt.createParcelable(parcel, readInt, zzbe.CREATOR)
                        '\u0004' -> str = UnsignedKt.createString(parcel, readInt)
                        '\u0005' -> j = UnsignedKt.readLong(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // The variable names are crossed. str2 holds field 2 and goes first, while str
                // holds field 4 and goes third, so the arguments still follow field order 2, 3, 4,
                // 5.
                return zzbf(str2, zzbeVar, str, j)
            }
            12 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var str: String? = null
                var i: Int = 0
                var j: Long = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> str = UnsignedKt.createString(parcel, readInt)
                        '\u0002' -> j = UnsignedKt.readLong(parcel, readInt)
                        '\u0003' -> i = UnsignedKt.readInt(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // The constructor takes field 1 (the string), then field 3 (the int), then field 2
                // (the long).
                return zzno(str, i, j)
            }
            13 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var i: Int = 0
                var j: Long = 0
                var valueOf: Long? = null
                var valueOf2: Float? = null
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                var valueOf3: Double? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> {
                            i = UnsignedKt.readInt(parcel, readInt)
                        }
                        '\u0002' -> {
                            str = UnsignedKt.createString(parcel, readInt)
                        }
                        '\u0003' -> {
                            j = UnsignedKt.readLong(parcel, readInt)
                        }
                        '\u0004' -> {
                            // Nullable number fields carry their own size. A size of 0 yields
                            // null. Otherwise zza receives the size and 8, the byte width of the
                            // long read next. Fields 5 and 8 use the same pattern, with 4 for a
                            // float and 8 for a double.
                            val readSize: Int = UnsignedKt.readSize(parcel, readInt)
                            if (readSize == 0) {
                                valueOf = null
                            } else {
                                UnsignedKt.zza(parcel, readSize, 8)
                                valueOf = parcel.readLong()
                            }
                        }
                        '\u0005' -> {
                            val readSize: Int = UnsignedKt.readSize(parcel, readInt)
                            if (readSize == 0) {
                                valueOf2 = null
                            } else {
                                UnsignedKt.zza(parcel, readSize, 4)
                                valueOf2 = parcel.readFloat()
                            }
                        }
                        '\u0006' -> {
                            str2 = UnsignedKt.createString(parcel, readInt)
                        }
                        '\u0007' -> {
                            str3 = UnsignedKt.createString(parcel, readInt)
                        }
                        '\b' -> {
                            val readSize: Int = UnsignedKt.readSize(parcel, readInt)
                            if (readSize == 0) {
                                valueOf3 = null
                            } else {
                                UnsignedKt.zza(parcel, readSize, 8)
                                valueOf3 = parcel.readDouble()
                            }
                        }
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Arguments follow field order 1 through 8. The Long, Float and Double arguments
                // stay null unless their field appears with a nonzero size.
                return zzon(
                    i,
                    str,
                    j,
                    valueOf,
                    valueOf2,
                    str2,
                    str3,
                    valueOf3
                )
            }
            14 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                var str4: String? = null
                var str5: String? = null
                var str6: String? = null
                var str7: String? = null
                var boolValue: Boolean? = null
                // Missing fields leave most strings, the nullable Boolean and the locale list
                // null. The longs default to 0, except j5 below.
                var localeList: ArrayList<String>? = null
                var str8: String? = null
                var str11: String? = null
                var str13: String? = null
                var j3: Long = 0
                var j4: Long = 0
                var j6: Long = 0
                var j7: Long = 0
                var j8: Long = 0
                var j9: Long = 0
                var j11 = 0L
                // -2147483648L is Int.MIN_VALUE widened to Long, kept when field 11 is missing.
                // Likewise i4 keeps 100 when field 30 is missing, and z and z2 start true.
                var j5: Long = -2147483648L
                // Fields 25, 26, 31 and 36 default to an empty string, while the other string
                // fields default to null.
                var str9: String? = ""
                var str10: String? = ""
                var str12: String? = ""
                var str14: String? = ""
                var z = true
                var z3 = false
                var i: Int = 0
                var z2 = true
                var z4 = false
                var z12 = false
                var i4: Int = 100
                var i5: Int = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    // Fields 1, 17, 20 and 33 have no branch and are skipped. By character code, '
                    // ' is field 32, '"' is 34, '#' is 35 and '$' is 36.
                    when (readInt.toChar()) {
                        '\u0002' -> str = UnsignedKt.createString(parcel, readInt)
                        '\u0003' -> str2 = UnsignedKt.createString(parcel, readInt)
                        '\u0004' -> str3 = UnsignedKt.createString(parcel, readInt)
                        '\u0005' -> str4 = UnsignedKt.createString(parcel, readInt)
                        '\u0006' -> j3 = UnsignedKt.readLong(parcel, readInt)
                        '\u0007' -> j4 = UnsignedKt.readLong(parcel, readInt)
                        '\b' -> str5 = UnsignedKt.createString(parcel, readInt)
                        '\t' -> z = UnsignedKt.readBoolean(parcel, readInt)
                        '\n' -> z3 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u000b' -> j5 = UnsignedKt.readLong(parcel, readInt)
                        '\u000c' -> str6 = UnsignedKt.createString(parcel, readInt)
                        '\r' -> j6 = UnsignedKt.readLong(parcel, readInt)
                        '\u000e' -> j7 = UnsignedKt.readLong(parcel, readInt)
                        '\u000f' -> i = UnsignedKt.readInt(parcel, readInt)
                        '\u0010' -> z2 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0012' -> z4 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u0013' -> str7 = UnsignedKt.createString(parcel, readInt)
                        '\u0015' -> {
                            // Read as a nullable Boolean. A size of 0 yields null. Otherwise zza
                            // is given the size and 4, and the int read becomes true for any
                            // nonzero value, so a stored 2 also gives true.
                            val readSize: Int = UnsignedKt.readSize(parcel, readInt)
                            if (readSize == 0) {
                                boolValue = null
                            } else {
                                UnsignedKt.zza(parcel, readSize, 4)
                                boolValue = parcel.readInt() != 0
                            }
                        }
                        '\u0016' -> j8 = UnsignedKt.readLong(parcel, readInt)
                        '\u0017' -> {
                            // The start position is saved before reading. After
                            // createStringArrayList, the position is set to start plus the
                            // declared size, which skips any bytes the list did not consume. With
                            // size 0 nothing is read, and the position stays where readSize left
                            // it.
                            val readSize: Int = UnsignedKt.readSize(parcel, readInt)
                            val dataPosition: Int = parcel.dataPosition()
                            if (readSize == 0) {
                                localeList = null
                            } else {
                                localeList = parcel.createStringArrayList()
                                parcel.setDataPosition(dataPosition + readSize)
                            }
                        }
                        '\u0018' -> str8 = UnsignedKt.createString(parcel, readInt)
                        '\u0019' -> str9 = UnsignedKt.createString(parcel, readInt)
                        '\u001a' -> str10 = UnsignedKt.createString(parcel, readInt)
                        '\u001b' -> str11 = UnsignedKt.createString(parcel, readInt)
                        '\u001c' -> z12 = UnsignedKt.readBoolean(parcel, readInt)
                        '\u001d' -> j9 = UnsignedKt.readLong(parcel, readInt)
                        '\u001e' -> i4 = UnsignedKt.readInt(parcel, readInt)
                        '\u001f' -> str12 = UnsignedKt.createString(parcel, readInt)
                        ' ' -> i5 = UnsignedKt.readInt(parcel, readInt)
                        '"' -> j11 = UnsignedKt.readLong(parcel, readInt)
                        '#' -> str13 = UnsignedKt.createString(parcel, readInt)
                        '$' -> str14 = UnsignedKt.createString(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Thirty-two arguments in ascending field order, from 2 to 36 with the skipped
                // numbers left out. A new field must be inserted at the matching point in both the
                // locals and this call.
                return zzo(
                    str,
                    str2,
                    str3,
                    str4,
                    j3,
                    j4,
                    str5,
                    z,
                    z3,
                    j5,
                    str6,
                    j6,
                    j7,
                    i,
                    z2,
                    z4,
                    str7,
                    boolValue,
                    j8,
                    localeList,
                    str8,
                    str9,
                    str10,
                    str11,
                    z12,
                    j9,
                    i4,
                    str12,
                    i5,
                    j11,
                    str13,
                    str14
                )
            }
            15 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var intent: Intent? = null
                var i: Int = 0
                var i2: Int = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> i = UnsignedKt.readInt(parcel, readInt)
                        '\u0002' -> i2 = UnsignedKt.readInt(parcel, readInt)
                        '\u0003' -> intent = UnsignedKt.createParcelable(parcel, readInt, Intent.CREATOR)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Both ints default to 0 and the intent to null. They are passed in field order 1,
                // 2, 3.
                return zaa(i, i2, intent)
            }
            16 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var arrayList: ArrayList<String>? = null
                var str: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> {
                            // Same save-position, read, then jump pattern as field 23 of id 14, so
                            // a list that uses fewer bytes than its size still leaves the cursor
                            // at the next header.
                            val readSize: Int = UnsignedKt.readSize(parcel, readInt)
                            val dataPosition: Int = parcel.dataPosition()
                            if (readSize == 0) {
                                arrayList = null
                            } else {
                                arrayList = parcel.createStringArrayList()
                                parcel.setDataPosition(dataPosition + readSize)
                            }
                        }
                        '\u0002' -> str = UnsignedKt.createString(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // The constructor takes field 2 (str) first and field 1 (the list) second.
                return zag(str, arrayList)
            }
            17 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var connectionResult: ConnectionResult? = null
                var zavVar: zav? = null
                var i: Int = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> {
                            i = UnsignedKt.readInt(parcel, readInt)
                        }
                        '\u0002' -> {
                            connectionResult = UnsignedKt.createParcelable(parcel, readInt, ConnectionResult.CREATOR)
                        }
                        '\u0003' -> {
                            zavVar = UnsignedKt.createParcelable(parcel, readInt, zav.CREATOR)
                        }
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // Passed in field order 1 to 3. Missing parcelables stay null and the int stays 0.
                return zak(i, connectionResult, zavVar)
            }
            18 -> {
                // The checked state is read with readValue after the base state. The cast to Int
                // throws if the stored value is null or not an Int.
                val r = MaterialCheckBox.SavedState(parcel)
                return r.apply { checkedState = parcel.readValue(MaterialCheckBox.SavedState::class.java.classLoader) as Int }
            }
            19 -> {
                // Four nested parcelables are read in write order: start, end, openAt, validator,
                // each with its own class's loader. The first-day int follows. Swapping two reads
                // would hand one Month's bytes to another.
                val parcelableStart = Month::class.java.classLoader.run {
                    parcel.readParcelable<Month?>(this)
                }
                val parcelableEnd = Month::class.java.classLoader.run {
                    parcel.readParcelable<Month?>(this)
                }
                val parcelableOpenAt = Month::class.java.classLoader.run {
                    parcel.readParcelable<Month?>(this)
                }
                val parcelableValidator = DateValidatorPointForward::class.java.classLoader.run {
                    parcel.readParcelable<DateValidatorPointForward?>(this)
                }
                val firstDayOfWeek = parcel.readInt()
                // Constructor order differs from read order: the validator goes third and openAt
                // fourth. The !! on start, end and validator throws NullPointerException if any
                // was written as null, so only openAt may be null.
                return CalendarConstraints(
                    parcelableStart!!,
                    parcelableEnd!!,
                    parcelableValidator!!,
                    parcelableOpenAt,
                    firstDayOfWeek
                )
            }
            20 -> {
                return DateValidatorPointForward(parcel.readLong())
            }
            // Kotlin evaluates arguments left to right, so the first int read becomes
            // Month.create's first argument and the second int its second.
            21 -> return Month.create(parcel.readInt(), parcel.readInt())
            // The PendingIntent is read first, using ReviewInfo's class loader. Then an int is
            // read, and any nonzero value gives true.
            22 -> return zza(
                parcel.readParcelable<PendingIntent>(ReviewInfo::class.java.classLoader),
                parcel.readInt() != 0
            )
            23 -> {
                val validateObjectHeader: Int = UnsignedKt.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readInt: Int = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> bundle = UnsignedKt.createBundle(parcel, readInt)
                        else -> UnsignedKt.skipUnknownField(parcel, readInt)
                    }
                }
                UnsignedKt.ensureAtEnd(parcel, validateObjectHeader)
                // As with id 10, the bundle is field 2 and field 1 is skipped.
                return RemoteMessage(bundle)
            }
            24 -> {
                // Ids 24, 25 and 26 forward the parcel to a constructor that reads the rest
                // itself. Trace is also given false.
                return Counter(parcel)
            }
            25 -> {
                return Trace(parcel, false)
            }
            26 -> {
                return PerfSession(parcel)
            }
            27 -> {
                // Two longs are read in order, and the first read becomes the first parameter.
                return Timer(parcel.readLong(), parcel.readLong())
            }
            else -> return ContactType.valueOf(parcel.readString()!!)
        }

    }

    /**
     * Builds a null-filled array of the requested length. arrayOfNulls creates a JVM array of the
     * named element type, and the unchecked cast to Array<Any?> changes only the static type.
     * Storing an element of another type later throws ArrayStoreException, and a negative size
     * throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> {
        // The ids mirror createFromParcel: each of 0 to 27 names one element type, and every other
        // id gives a ContactType array.
        when(classId) {
            0 -> return arrayOfNulls<SavedState>(size) as Array<Any?>
            1 -> return arrayOfNulls<LocationRequest>(size) as Array<Any?>
            2 -> return arrayOfNulls<LocationResult>(size) as Array<Any?>
            3 -> return arrayOfNulls<LocationSettingsRequest>(size) as Array<Any?>
            4 -> return arrayOfNulls<LocationSettingsResult>(size) as Array<Any?>
            5 -> return arrayOfNulls<LocationSettingsStates>(size) as Array<Any?>
            6 -> return arrayOfNulls<zzal>(size) as Array<Any?>
            7 -> return arrayOfNulls<CurrentLocationRequest>(size) as Array<Any?>
            8 -> return arrayOfNulls<zzae>(size) as Array<Any?>
            9 -> return arrayOfNulls<zzaj>(size) as Array<Any?>
            10 -> return arrayOfNulls<zzbe>(size) as Array<Any?>
            11 -> return arrayOfNulls<zzbf>(size) as Array<Any?>
            12 -> return arrayOfNulls<zzno>(size) as Array<Any?>
            13 -> return arrayOfNulls<zzon>(size) as Array<Any?>
            14 -> return arrayOfNulls<zzo>(size) as Array<Any?>
            15 -> return arrayOfNulls<zaa>(size) as Array<Any?>
            16 -> return arrayOfNulls<zag>(size) as Array<Any?>
            17 -> return arrayOfNulls<zak>(size) as Array<Any?>
            18 -> return arrayOfNulls<MaterialCheckBox.SavedState>(size) as Array<Any?>
            19 -> return arrayOfNulls<CalendarConstraints>(size) as Array<Any?>
            20 -> return arrayOfNulls<DateValidatorPointForward>(size) as Array<Any?>
            21 -> return arrayOfNulls<Month>(size) as Array<Any?>
            22 -> return arrayOfNulls<ReviewInfo>(size) as Array<Any?>
            23 -> return arrayOfNulls<RemoteMessage>(size) as Array<Any?>
            24 -> return arrayOfNulls<Counter>(size) as Array<Any?>
            25 -> return arrayOfNulls<Trace>(size) as Array<Any?>
            26 -> return arrayOfNulls<PerfSession>(size) as Array<Any?>
            27 -> return arrayOfNulls<Timer>(size) as Array<Any?>
            else -> return arrayOfNulls<ContactType>(size) as Array<Any?>
        }
    }
}
