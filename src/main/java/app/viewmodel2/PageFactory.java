package app.viewmodel2;

import java.io.IOException;

import app.models.ErrorModel;
import okhttp3.ResponseBody;

/**
 * Declares one method that builds an ErrorModel from an HTTP response code, a response body and a
 * request code, and may throw IOException.
 */
public interface PageFactory {

    ErrorModel createPage(int responseCode, ResponseBody responseBody, int requestCode) throws IOException;
}
