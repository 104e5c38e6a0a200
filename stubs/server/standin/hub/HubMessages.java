// Stand-in for the app's SignalR hubs, which can't be had: payloads the hubs push to the app.
package standin.hub;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Targets and payload builders for server-to-client messages, with the field names of the app's
 * SessionEvent classes (teacher = app.model.Teacher, options = Question.QuestionResponse,
 * navigationConfiguration = app.model.NavigationModel).
 */
public final class HubMessages {
    public static final String START_USER_QUESTION = "StartUserQuestion";
    public static final String END_OF_THE_USER_QUESTION = "EndOfTheUserQuestion";
    public static final String RECEIVE_ANSWER_OF_THE_USER_QUESTION = "ReceiveAnswerOfTheUserQuestion";
    public static final String SHOW_NEW_LIVE_QUESTION = "ShowNewLiveQuestion";
    public static final String LIVE_QUESTION_TIME_UP = "LiveQuestionTimeUp";
    public static final String SESSION_ENDED = "SessionEnded";
    public static final String RECEIVE_NOTIFICATION = "ReceiveNotification";

    private HubMessages() {
    }

    public static Map<String, Object> teacher(String shortId, String name, String avatar) {
        return map("shortId", shortId, "name", name, "avatar", avatar);
    }

    /** StartUserQuestion: SessionEvent.QuestionTimeStarted. */
    public static Map<String, Object> startUserQuestion(Map<String, Object> teacher) {
        return map("teacher", teacher);
    }

    /** EndOfTheUserQuestion: SessionEvent.QuestionTimeIsUp. */
    public static Map<String, Object> endOfTheUserQuestion(Map<String, Object> teacher) {
        return map("teacher", teacher);
    }

    /** ReceiveAnswerOfTheUserQuestion: SessionEvent.StudentQuestionAnswer. */
    public static Map<String, Object> receiveAnswerOfTheUserQuestion(String questionId, Map<String, Object> teacher,
            String answer) {
        return map("questionId", questionId, "teacher", teacher, "answer", answer);
    }

    public static Map<String, Object> option(String id, String text, int order) {
        return map("id", id, "text", text, "order", order);
    }

    /** ShowNewLiveQuestion: SessionEvent.LiveQuestion; time is a plain string in the app's model. */
    @SafeVarargs
    public static Map<String, Object> showNewLiveQuestion(String questionId, String title, String text, String sessionId,
            String time, Map<String, Object> teacher, Map<String, Object>... options) {
        List<Map<String, Object>> list = Arrays.asList(options);
        return map("questionId", questionId, "title", title, "text", text, "sessionId", sessionId, "time", time,
                "teacher", teacher, "options", list);
    }

    /** LiveQuestionTimeUp: SessionEvent.LiveQuestionAnswer. */
    public static Map<String, Object> liveQuestionTimeUp(String questionId, String correctAnswer) {
        return map("questionId", questionId, "correctAnswer", correctAnswer);
    }

    /** SessionEnded: SessionEvent.SessionEnded. */
    public static Map<String, Object> sessionEnded(String message) {
        return map("message", message);
    }

    /**
     * NavigationModel; navigationType as read by MainViewModel.handleNotification: course,
     * liveCourseSession, package, tvChannel, externalUrl.
     */
    public static Map<String, Object> navigation(String navigationType, String referenceId, String resourceUrl,
            String buttonTitle) {
        return map("navigationButton", map("title", buttonTitle), "referenceId", referenceId,
                "navigationType", navigationType, "resourceUrl", resourceUrl);
    }

    /** ReceiveNotification on the general hub: SessionEvent.Notification (its "action" is never sent). */
    public static Map<String, Object> notification(String title, String description, String type,
            Map<String, Object> navigation) {
        return map("navigationConfiguration", navigation, "title", title, "description", description, "type", type);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
