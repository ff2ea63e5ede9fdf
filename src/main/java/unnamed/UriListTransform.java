/*
 * Maps a String id over the stored URI list and returns a new list in the same order. A URI
 * matching UriHelper's host and path patterns gets a "nas" query parameter carrying the id, and
 * every other URI is kept as is. A null or empty id leaves all URIs unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Adds the "nas" query parameter to the matching URIs of a list. */
public final class UriListTransform implements ValueTransform {

  public final List uris;

  /**
   * The helper argument is unused, because matching goes through UriHelper's static methods and
   * patterns.
   */
  public UriListTransform(UriHelper uriHelper, List list) {
    uris = list;
  }

  @Override
  public Object apply(Object value) {
    // Any value other than a String or null throws ClassCastException here.
    String streamViewId = (String) value;

    List transformedUriList = new ArrayList();

    for (Uri uri : (List<Uri>) uris) {
      if (UriHelper.matches(uri, UriHelper.hostPatterns, UriHelper.pathPatterns)
          && !TextUtils.isEmpty(streamViewId)) {
        transformedUriList.add(UriHelper.withQueryParameter(uri, "nas", streamViewId));
      } else {
        transformedUriList.add(uri);
      }
    }

    return transformedUriList;
  }
}
