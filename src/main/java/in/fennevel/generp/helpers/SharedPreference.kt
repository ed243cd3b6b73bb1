/*
 * Wraps one private preferences file named "GenERP", holding string and int values by key; writes
 * use apply, so they are saved in the background.
 */
package `in`.fennevel.generp.helpers

import android.content.Context
import android.content.SharedPreferences

class SharedPreference(context: Context) {
    private val prefsName = "GenERP"
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun save(keyName: String, text: String?) {
        sharedPref.edit().putString(keyName, text).apply()
    }

    fun save(keyName: String, value: Int) {
        sharedPref.edit().putInt(keyName, value).apply()
    }

    fun getValueString(keyName: String): String? {
        // Null when the key was never saved or after clearSharedPreference.
        return sharedPref.getString(keyName, null)
    }

    fun getValueInt(keyName: String): Int {
        // Returns 0 when the key is missing, so a stored 0 and an absent key look the same.
        return sharedPref.getInt(keyName, 0)
    }

    fun clearSharedPreference() {
        sharedPref.edit().clear().apply()
    }
}
