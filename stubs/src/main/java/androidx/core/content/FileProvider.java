// Stand-in for androidx.core's FileProvider (androidx.core is not served here): only the call the app makes,
// getUriForFile, answering a content URI of the given authority for the file.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

	public static Uri getUriForFile(Context context, String authority, File file) {
		return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
	}
}
