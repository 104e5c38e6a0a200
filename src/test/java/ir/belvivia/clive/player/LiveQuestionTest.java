/*
 * Drives a live session's question and quiz features by pushing hub messages to the session's
 * group and reading what the app sends back. The setup signs in, buys the course, opens the live
 * session and waits for the app to join the group, so that every message sent after it reaches the
 * app. The teacher helper sends each message and checks that exactly one receiver got it. The
 * conversation helpers locate the child fragment and its list. The tests cover asking a question
 * and getting its answer, a too-short question, answering a quiz and time-up colouring, and rows
 * keeping their positions.
 */
package ir.belvivia.clive.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;
import standin.hub.HubMessages;
import standin.hub.HubServer;

/** Questions and quizzes in a live session, over the live-streaming hub. */
@RunWith(RobolectricTestRunner.class)
public class LiveQuestionTest {
    private static final String MSISDN = "09120000003";
    /**
     * Both the hub group the messages go to and the first argument of every call the app makes.
     */
    private static final String SESSION = "s-algebra-3";
    private static final Map<String, Object> TEACHER = HubMessages.teacher("t-rahimi", "Sara Rahimi", null);
    private Activity activity;

    @Before
    public void openLiveSession() throws Exception {
        AppHost.startStandIns();
        // Only a buyer of the course can open its live session, so the purchase comes before
        // opening.
        PlayerTests.buyCourse(MSISDN, AppHost.signIn(MSISDN, true), "c-algebra");
        activity = PlayerTests.openLiveSession("Algebra and Functions - Inequalities");
        // Messages sent before the app joins the group would reach no one, and the count check in
        // teacher would fail.
        PlayerTests.awaitCall("JoinToSessionGroup");
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    private void teacher(String target, Object payload) {
        // sendToGroup returns a count, and requiring 1 makes sure the app's connection got the
        // message.
        assertEquals(1, AppHost.hub.sendToGroup(HubServer.LIVE_STREAMING, SESSION, target, payload));
    }

    private View conversation() {
        Fragment detail = PlayerTests.shown(activity);
        // The conversation lives in a child fragment placed in R.id.extra_info of the shown detail
        // fragment.
        return detail.getChildFragmentManager().findFragmentById(R.id.extra_info).getView();
    }

    /** The card to type a question in. */
    private View questionCard() {
        return conversation().findViewById(R.id.view_card);
    }

    private void ask(String question) {
        teacher(HubMessages.START_USER_QUESTION, HubMessages.startUserQuestion(TEACHER));
        // The question card only becomes usable after the app has shown the start notification, so
        // the test waits for both.
        PlayerTests.awaitText(activity, activity.getString(R.string.title_notification_question_time_started));
        AppHost.idleUntil(() -> questionCard().isShown(), 10000);
        ((EditText) questionCard().findViewById(R.id.text_message)).setText(question);
        questionCard().findViewById(R.id.button).performClick();
    }

    @Test
    public void askedQuestionIsSentAndGetsTheTeachersAnswer() {
        ask("Why does the sign flip?");
        // The app sends the session id and the text exactly as typed.
        assertEquals(List.of(SESSION, "Why does the sign flip?"), PlayerTests.awaitCall("AddUserQuestion").args);
        PlayerTests.awaitText(activity, "Why does the sign flip?");

        teacher(HubMessages.RECEIVE_ANSWER_OF_THE_USER_QUESTION, HubMessages.receiveAnswerOfTheUserQuestion(
                "question-1", TEACHER, "Multiplying by a negative number reverses the order."));
        PlayerTests.awaitText(activity, "Multiplying by a negative number reverses the order.");

        teacher(HubMessages.END_OF_THE_USER_QUESTION, HubMessages.endOfTheUserQuestion(TEACHER));
        PlayerTests.awaitText(activity, activity.getString(R.string.title_notification_question_time_is_up));
        // The end message closes the question time, so the card hides again.
        AppHost.idleUntil(() -> !questionCard().isShown(), 10000);
    }

    @Test
    public void questionOfThreeCharactersIsNotSent() {
        ask(" why ");
        // Proving that nothing was sent needs a wait, so a fixed second passes before the hub's
        // calls are checked.
        AppHost.idleFor(1000);
        assertTrue(AppHost.hub.calls("AddUserQuestion").isEmpty());
    }

    /** The row of a quiz in the conversation list. */
    private int row(String text) {
        RecyclerView list = PlayerTests.find(conversation(), RecyclerView.class);
        // The adapter position of the item view that holds the text, so rows are compared by
        // position and not by view.
        return list.getChildAdapterPosition(list.findContainingItemView(PlayerTests.awaitText(activity, text)));
    }

    @Test
    public void timeUpKeepsTheQuizInItsRow() {
        teacher(HubMessages.SHOW_NEW_LIVE_QUESTION, HubMessages.showNewLiveQuestion("q-1", "Quiz", "Solve -2x > 4",
                SESSION, "30", TEACHER, HubMessages.option("a-1", "x > -2", 1), HubMessages.option("a-3", "x < -2", 2)));
        PlayerTests.awaitText(activity, "Solve -2x > 4");
        teacher(HubMessages.SHOW_NEW_LIVE_QUESTION, HubMessages.showNewLiveQuestion("q-2", "Quiz", "Solve 3x < 9",
                SESSION, "30", TEACHER, HubMessages.option("b-1", "x < 3", 1), HubMessages.option("b-2", "x > 3", 2)));
        PlayerTests.awaitText(activity, "Solve 3x < 9");
        // Both positions are taken after the second quiz has arrived, when the list has its final
        // order.
        int first = row("Solve -2x > 4");
        int second = row("Solve 3x < 9");

        teacher(HubMessages.LIVE_QUESTION_TIME_UP, HubMessages.liveQuestionTimeUp("q-1", "a-3"));
        int success = ContextCompat.getColor(activity, R.color.statusSuccess);
        // Time-up for q-1 names a-3 as correct, and its option "x < -2" turns statusSuccess; the
        // wait ends when that colour is applied.
        AppHost.idleUntil(() -> PlayerTests.textView(PlayerTests.root(activity), "x < -2").getCurrentTextColor() == success, 10000);
        // The update must change the first quiz's row in place, leaving both quizzes in the
        // positions they had.
        assertEquals(List.of(first, second), List.of(row("Solve -2x > 4"), row("Solve 3x < 9")));
    }

    @Test
    public void quizAnswerIsSentAndTimeUpMarksTheCorrectOption() {
        teacher(HubMessages.SHOW_NEW_LIVE_QUESTION, HubMessages.showNewLiveQuestion("q-1", "Quiz", "Solve -2x > 4",
                SESSION, "30", TEACHER, HubMessages.option("a-1", "x > -2", 1), HubMessages.option("a-2", "x > 2", 2),
                HubMessages.option("a-3", "x < -2", 3), HubMessages.option("a-4", "x < 2", 4)));
        PlayerTests.awaitText(activity, activity.getString(R.string.title_notification_new_live_question));
        PlayerTests.awaitText(activity, "Solve -2x > 4");

        PlayerTests.awaitText(activity, "x > 2").performClick();
        // Tapping an option sends the session, the question id and the chosen answer's id.
        assertEquals(List.of(SESSION, "q-1", "a-2"), PlayerTests.awaitCall("AnswerLiveQuestion").args);

        teacher(HubMessages.LIVE_QUESTION_TIME_UP, HubMessages.liveQuestionTimeUp("q-1", "a-3"));
        int success = ContextCompat.getColor(activity, R.color.statusSuccess);
        // The option view may be rebound during the update, so the check first makes sure it
        // exists and then reads its colour.
        AppHost.idleUntil(() -> PlayerTests.textView(PlayerTests.root(activity), "x < -2") != null
                && PlayerTests.textView(PlayerTests.root(activity), "x < -2").getCurrentTextColor() == success, 10000);
        // The user's chosen answer, a-2, is wrong, so it takes the statusFailed colour while the
        // correct one turns green.
        assertEquals(ContextCompat.getColor(activity, R.color.statusFailed),
                PlayerTests.textView(PlayerTests.root(activity), "x > 2").getCurrentTextColor());
    }
}
