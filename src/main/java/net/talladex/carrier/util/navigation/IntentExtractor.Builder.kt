/*
 * Reads deep-link query parameters from an Intent's data URI and stores them in a Bundle under the
 * keys DeepLinkNavigator reads. Each extract method is independent: a caller invokes the ones a
 * screen needs, then takes mBundle. Structured values arrive as JSON strings, which Gson parses
 * into Nullable*Res types and whose DECODER converts them into domain objects. Plain strings are
 * stored as they are. An absent, empty or literal "null" parameter becomes a DEFAULT object for
 * origin and destination, and null for the other keys.
 */
package net.talladex.carrier.util.navigation

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes
import net.talladex.carrier.data.remote.network.model.freight.NullableBalanceChangeRes
import net.talladex.carrier.data.remote.network.model.freight.NullableDriverReportDialogInfo
import net.talladex.carrier.data.remote.network.model.freight.NullableScoreChangeRes
import net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeRes
import net.talladex.carrier.domain.model.SearchCity

import org.json.JSONObject

/**
 * Holds nothing of its own and serves only as the enclosing name for Builder.
 */
class IntentExtractor {

    class Builder(val intent: Intent) {

        /**
         * Accumulates results across extract calls; calling the same method twice overwrites its
         * key.
         */
        val mBundle: Bundle = Bundle()

        fun extractOrigin() {
            // Null when the intent has no data URI or the parameter is absent;
            // Uri.getQueryParameter returns the value already percent-decoded.
            val originString = intent.data?.getQueryParameter("origin")
            // Uses isNullOrEmpty, so a whitespace-only value is not caught here and goes on to
            // Gson, unlike extractLoader, which uses isNullOrBlank.
            if (originString.isNullOrEmpty() || originString == "null")
                mBundle.putParcelable("origin", SearchCity.DEFAULT)
            else {
                val gson = Gson()
                val type = TypeToken.get(NullableSearchCityRes::class.java)
                mBundle.putParcelable(
                    "origin",
                    NullableSearchCityRes.DECODER.decode(gson.fromJson(originString, type))
                )
            }
        }

        fun extractDestination() {
            val destinationString = intent.data?.getQueryParameter("destination")
            if (destinationString.isNullOrEmpty() || destinationString == "null")
                mBundle.putParcelable("destination", SearchCity.DEFAULT)
            else {
                val gson = Gson()
                val type = TypeToken.get(NullableSearchCityRes::class.java)
                mBundle.putParcelable(
                    "destination",
                    NullableSearchCityRes.DECODER.decode(gson.fromJson(destinationString, type))
                )
            }
        }

        fun extractDialogInfo() {
            val dialogInfoString = intent.data?.getQueryParameter("dialogInfo")
            if (dialogInfoString.isNullOrEmpty() || dialogInfoString == "null")
                // The stored null makes DeepLinkNavigator fall back to
                // DriverReportDialogInfo.DEFAULT.
                mBundle.putParcelable("dialogInfo", null)
            else {
                val gson = Gson()
                val type = TypeToken.get(NullableDriverReportDialogInfo::class.java)
                mBundle.putParcelable(
                    "dialogInfo",
                    NullableDriverReportDialogInfo.DECODER.decode(
                        gson.fromJson(dialogInfoString, type)
                    )
                )
            }
        }

        fun extractScoreChange() {
            val scoreChangeString = intent.data?.getQueryParameter("scoreChange")
            if (scoreChangeString.isNullOrEmpty() || scoreChangeString == "null")
                mBundle.putParcelable("scoreChange", null)
            else {
                val gson = Gson()
                val type = TypeToken.get(NullableScoreChangeRes::class.java)
                mBundle.putParcelable(
                    "scoreChange",
                    NullableScoreChangeRes.DECODER.decode(gson.fromJson(scoreChangeString, type))
                )
            }
        }

        fun extractBalanceChange() {
            val balanceChangeString = intent.data?.getQueryParameter("balanceChange")
            if (balanceChangeString.isNullOrEmpty() || balanceChangeString == "null")
                mBundle.putParcelable("balanceChange", null)
            else {
                val gson = Gson()
                val type = TypeToken.get(NullableBalanceChangeRes::class.java)
                mBundle.putParcelable(
                    "balanceChange",
                    NullableBalanceChangeRes.DECODER.decode(gson.fromJson(balanceChangeString, type))
                )
            }
        }

        fun extractLoader() {
            val loaderString = intent.data?.getQueryParameter("loader")
			// Blank values count as absent here, not just empty ones.
			if (loaderString.isNullOrBlank() || loaderString == "null") {
                mBundle.putParcelable("loader", null)
            }else {
                val gson = Gson()
                // The server sends the loader id under "key"; the model expects "id".
                val serverJson = JSONObject(loaderString)
                // getString throws JSONException if "key" is missing, and it turns a number into a
                // string: {"key":7} becomes {"key":7,"id":"7"}, and the original "key" entry is
                // kept.
                serverJson.put("id", serverJson.getString("key"))
                val type = TypeToken.get(NullableLoaderTypeRes::class.java)
                mBundle.putParcelable(
                    "loader",
                    NullableLoaderTypeRes.DECODER.decode(gson.fromJson(serverJson.toString(), type))
                )
            }
        }

		fun extractPlateNumber() {
			val plateNumberString = intent.data?.getQueryParameter("plateNumber")
			if (plateNumberString.isNullOrBlank() || plateNumberString == "null")
				// Stores null through putParcelable, but DeepLinkNavigator reads this key with
				// getString, which returns null either way.
				mBundle.putParcelable("plateNumber", null)
			else {
				mBundle.putString("plateNumber", plateNumberString)
			}
		}

		fun extractSmartCardNumber() {
			val smartCardNumberString = intent.data?.getQueryParameter("smartCardNumber")
			if (smartCardNumberString.isNullOrBlank() || smartCardNumberString == "null")
				// Same as plateNumber: a null entry under the key, which getString reads back as
				// null.
				mBundle.putParcelable("smartCardNumber", null)
			else {
				mBundle.putString("smartCardNumber", smartCardNumberString)
			}
		}

    }
}
