/*
 * Defines a family of response envelopes read from JSON, all of which expose a server-issued token
 * through getToken. Each of the four nested types maps its own keys, returns its newToken field
 * from getToken, and defines equals, hashCode and toString by value. Besides the token, the
 * general variant carries only an operation result. The bundles and list variants add a
 * courseNextUrl or nextUrl string, and the error variant adds a display message and a reason.
 * Callers can read getToken from any variant without knowing which one they hold.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServerResponse {
    /**
     * Every subclass here returns its own newToken field, which stays null when the JSON has no
     * newToken key.
     */
    public abstract String getToken();

    /**
     * Carries only the token and the operation result, the smallest of the four envelopes.
     */
    public static final class GeneralResponse extends ServerResponse {
        @SerializedName("newToken")
        public String newToken;

        /**
         * operationResult is kept as raw text; nothing here parses it into a status type.
         */
        @SerializedName("operationResult")
        public String operationResult;

        @Override
        public String getToken() {
            return this.newToken;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuits to true; otherwise both fields must match under
            // Intrinsics.areEqual, where two nulls count as equal.
            if (this != other) {
                boolean result;
                if (other instanceof GeneralResponse) {
                    GeneralResponse response = (GeneralResponse) other;
                    if (Intrinsics.areEqual(this.newToken, response.newToken) && Intrinsics.areEqual(this.operationResult, response.operationResult)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }

                return result;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String text = this.newToken;
            int resultHash = 0;
            int tokenHash;
            if (text != null) {
                tokenHash = text.hashCode();
            } else {
                tokenHash = 0;
            }

            text = this.operationResult;
            if (text != null) {
                resultHash = text.hashCode();
            }

            // The token hash is multiplied first, so newToken "a" with a null operationResult
            // gives 97 * 31 + 0 = 3007.
            return tokenHash * 31 + resultHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The toString label is General, not the class name GeneralResponse; the other
            // variants follow the same short-label pattern.
            builder.append("General(newToken=");
            builder.append(this.newToken);
            builder.append(", operationResult=");
            builder.append(this.operationResult);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Adds a display message and a reason to the token and operation result.
     */
    public static final class ErrorResponse extends ServerResponse {
        @SerializedName("displayMessage")
        public String displayMessage;

        @SerializedName("reason")
        public String reason;

        @SerializedName("newToken")
        public String newToken;

        @SerializedName("operationResult")
        public String operationResult;

        @Override
        public String getToken() {
            return this.newToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                boolean result;
                if (other instanceof ErrorResponse) {
                    ErrorResponse response = (ErrorResponse) other;
                    // The comparison covers displayMessage, newToken and operationResult, in that
                    // order, and stops at the first mismatch.
                    if (Intrinsics.areEqual(this.displayMessage, response.displayMessage) && Intrinsics.areEqual(this.newToken, response.newToken) && Intrinsics.areEqual(this.operationResult, response.operationResult)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }

                return result;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash folds the same three fields that equals compares, in the same order, so
            // equal objects keep equal hashes. For example, displayMessage "a" with the rest null
            // gives (97 * 31 + 0) * 31 + 0 = 93217.
            String text = this.displayMessage;
            int resultHash = 0;
            int messageHash;
            if (text != null) {
                messageHash = text.hashCode();
            } else {
                messageHash = 0;
            }

            text = this.newToken;
            int tokenHash;
            if (text != null) {
                tokenHash = text.hashCode();
            } else {
                tokenHash = 0;
            }

            text = this.operationResult;
            if (text != null) {
                resultHash = text.hashCode();
            }

            return (messageHash * 31 + tokenHash) * 31 + resultHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Error(displayMessage=");
            builder.append(this.displayMessage);
            builder.append(", newToken=");
            builder.append(this.newToken);
            builder.append(", operationResult=");
            builder.append(this.operationResult);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Adds courseNextUrl, read from the JSON key courseNextUrl, to the token and operation result.
     */
    public static final class BundlesResponse extends ServerResponse {
        @SerializedName("courseNextUrl")
        public String courseNextUrl;

        @SerializedName("newToken")
        public String newToken;

        @SerializedName("operationResult")
        public String operationResult;

        @Override
        public String getToken() {
            return this.newToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                boolean result;
                if (other instanceof BundlesResponse) {
                    BundlesResponse response = (BundlesResponse) other;
                    if (Intrinsics.areEqual(this.courseNextUrl, response.courseNextUrl) && Intrinsics.areEqual(this.newToken, response.newToken) && Intrinsics.areEqual(this.operationResult, response.operationResult)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }

                return result;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String text = this.courseNextUrl;
            int resultHash = 0;
            int urlHash;
            if (text != null) {
                urlHash = text.hashCode();
            } else {
                urlHash = 0;
            }

            text = this.newToken;
            int tokenHash;
            if (text != null) {
                tokenHash = text.hashCode();
            } else {
                tokenHash = 0;
            }

            text = this.operationResult;
            if (text != null) {
                resultHash = text.hashCode();
            }

            // courseNextUrl leads the fold. With only newToken "a" set, the result is (0 * 31 +
            // 97) * 31 + 0 = 3007, the same value a GeneralResponse with token "a" produces; this
            // does no harm because equals checks the class.
            return (urlHash * 31 + tokenHash) * 31 + resultHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The label nextUrlParams differs from the field name courseNextUrl, so log lines show
            // nextUrlParams.
            builder.append("Bundles(nextUrlParams=");
            builder.append(this.courseNextUrl);
            builder.append(", newToken=");
            builder.append(this.newToken);
            builder.append(", operationResult=");
            builder.append(this.operationResult);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Same shape as BundlesResponse, except that the link comes from the JSON key nextUrl instead
     * of courseNextUrl.
     */
    public static final class ListResponse extends ServerResponse {
        @SerializedName("nextUrl")
        public String nextUrl;

        @SerializedName("newToken")
        public String newToken;

        @SerializedName("operationResult")
        public String operationResult;

        @Override
        public String getToken() {
            return this.newToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                boolean result;
                // The instanceof check against ListResponse means a BundlesResponse with identical
                // strings never equals a ListResponse, since neither class extends the other.
                if (other instanceof ListResponse) {
                    ListResponse response = (ListResponse) other;
                    if (Intrinsics.areEqual(this.nextUrl, response.nextUrl) && Intrinsics.areEqual(this.newToken, response.newToken) && Intrinsics.areEqual(this.operationResult, response.operationResult)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }

                return result;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String text = this.nextUrl;
            int resultHash = 0;
            int urlHash;
            if (text != null) {
                urlHash = text.hashCode();
            } else {
                urlHash = 0;
            }

            text = this.newToken;
            int tokenHash;
            if (text != null) {
                tokenHash = text.hashCode();
            } else {
                tokenHash = 0;
            }

            text = this.operationResult;
            if (text != null) {
                resultHash = text.hashCode();
            }

            // This is the same fold as BundlesResponse with nextUrl in front, so identical strings
            // in both variants give identical hashes and only equals tells them apart.
            return (urlHash * 31 + tokenHash) * 31 + resultHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The log label reads List(nextUrlParams=...) while the field is nextUrl.
            builder.append("List(nextUrlParams=");
            builder.append(this.nextUrl);
            builder.append(", newToken=");
            builder.append(this.newToken);
            builder.append(", operationResult=");
            builder.append(this.operationResult);
            builder.append(")");
            return builder.toString();
        }
    }
}
