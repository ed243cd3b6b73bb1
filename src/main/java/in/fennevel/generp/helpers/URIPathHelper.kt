/*
 * Turns an image Uri into a file path. File Uris give their path directly; any other Uri is looked
 * up in the media store's data column.
 */
package `in`.fennevel.generp.helpers

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Resolves a picked picture's Uri to a file path. */
class URIPathHelper {
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // use closes the cursor; a null cursor or an empty result falls through to null.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
        }
        return null
    }
}
