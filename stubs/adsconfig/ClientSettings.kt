// Stands in for the ads SDK's client settings: flag values kept in the app's preferences, else the flag's default.
package adsconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.internal.ads.je

class ClientSettings {
    @JvmField val flags = Flags()

    class Flags {
        private var values: SharedPreferences? = null

        fun load(context: Context) {
            values = context.applicationContext.getSharedPreferences("ads_flags", Context.MODE_PRIVATE)
        }

        fun read(flag: je): Any = values?.getBoolean(flag.key, flag.defaultValue) ?: flag.defaultValue
    }

    companion object {
        @JvmField val instance = ClientSettings()
    }
}
