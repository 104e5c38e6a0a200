/*
 * Builds relative paths and query strings for course, live-stream and payment requests, and wraps
 * an image file as a multipart form part. The builders are static and keep no state. Values go
 * into paths and query strings exactly as given, with no URL encoding.
 */
package app.clive.ui;

import java.io.File;
import java.util.HashMap;

import app.event.FilterModel;
import app.event.PickerOption;
import app.photo.PhotoHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * URL builders and request helpers for the course API.
 */
public final class CourseUrls extends PhotoHelper {
    public static final CourseUrls INSTANCE = new CourseUrls();

    /**
     * A null query returns null. Otherwise the query is appended after "/courses?", so an empty
     * query yields "/courses?".
     */
    public static String coursesQuery(String query) {
        String url;
        if (query != null) {
            query.length();
            url = "/courses?" + query;
        } else {
            url = null;
        }
        return url;
    }

    /**
     * Both ids are inserted as given. A null id becomes the text "null" through String.format.
     */
    public static String liveStreamUrl(String courseId, String sessionId) {
        return String.format("/courses/%s/sessions/%s/live-streaming/url", courseId, sessionId);
    }

    public static MultipartBody.Part toImagePart(File file) {
        if (file != null) {
            MediaType mediaType = MediaType.Companion.parse("image/*");
            RequestBody body = RequestBody.create(file, mediaType);
            return MultipartBody.Part.createFormData("file", file.getName(), body);
        }
        return null;
    }

    public static String paymentStatusUrl(String paymentId, String paidId) {
        return String.format("/payments/%s/pay-items/%s/status", paymentId, paidId);
    }

    /**
     * Puts only the non-empty search text and the selected grade and field into a map, then joins
     * them as "?key=value&key=value". With no filter, or nothing selected, it returns an empty
     * builder.
     */
    public static StringBuilder filterQueryString(FilterModel filterModel) {
        HashMap<String, String> params = new HashMap<>();
        if (filterModel != null) {
            String enteredText = filterModel.enteredText;
            if (enteredText != null && enteredText.length() > 0) {
                params.put("query", enteredText);
            }
            PickerOption.GradeOption selectedGrade = filterModel.selectedGrade;
            if (selectedGrade != null) {
                params.put("grade", selectedGrade.value);
            }
            PickerOption.FieldOption selectedField = filterModel.selectedField;
            if (selectedField != null) {
                params.put("field", selectedField.value);
            }
        }
        StringBuilder builder = new StringBuilder();
        // HashMap iteration decides the order of the pairs. Text "math" with grade "10" may give
        // "?query=math&grade=10" or the reverse. The first pair is preceded by "?" and each later
        // pair by "&".
        for (String key : params.keySet()) {
            if (builder.length() == 0) {
                builder.append("?");
            } else {
                builder.append("&");
            }
            builder.append(key + "=" + params.get(key));
        }
        return builder;
    }
}
