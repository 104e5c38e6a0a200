package app.viewmodel2;

import java.io.IOException;

import app.models.ErrorModel;
import w.g0;

/**
 * Builds an error model from a response code, body and request code.
 */
public interface PageFactory {

    ErrorModel createPage(int responseCode, g0 responseBody, int requestCode) throws IOException;
}
