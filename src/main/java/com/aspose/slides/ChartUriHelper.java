/*
 * Two static helpers for chart elements. findAncestor walks the parent chain to the nearest
 * element of a given type, and normalizeUri rewrites a URI string by adding a default scheme or a
 * file prefix.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.ExceptionHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;

import java.net.URI;
import java.net.URISyntaxException;

class ChartUriHelper {
    /**
     * Returns the element itself when it matches. Running past the top of the chain yields
     * TypeChecker's default for the type.
     */
    static <T> T findAncestor(Class<T> type, IParentComponent currentElement) {
        T result;
        if (currentElement == null)
            result = TypeChecker.getDefault(type);
        else if (TypeChecker.isInstanceOf(currentElement, type))
            result = (T) currentElement;
        else
            result = findAncestor(type, currentElement.getParent_Immediate());
        return result;
    }

    static String normalizeUri(String uriString) {
        Uri[] uris = {null};
        // Strings that do not parse are returned unchanged.
        boolean created = Uri.tryCreate(uriString, 1, uris);
        Uri uri = uris[0];
        if (created) {
            // A URI without a scheme gets the default scheme.
            if (StringExtensions.isNullOrEmpty(uri.getScheme())) {
                try {
                    return Uri.fromJavaUri(new URI(Uri.DEFAULT_SCHEME,
                            Uri.toJavaUri(uri).getSchemeSpecificPart(), Uri.toJavaUri(uri).getFragment())).toUriString();
                } catch (URISyntaxException e) {
                    // If rebuilding fails, the exception goes to ExceptionHelper and the parsed
                    // URI's own text is returned.
                    ExceptionHelper.handleException(e);
                }

                return uri.toUriString();
            }
            if (StringExtensions.areEqual("file", uri.getScheme())) {
                if (!StringExtensions.startsWith(uriString, "file"))
                    return StringExtensions.concat("file:///", StringExtensions.replace(uriString, "%20", " "));
                else
                    uriString = StringExtensions.replace(uriString, "%20", " ");
            }
        }
        return uriString;
    }
}
