/*
 * Records a topic as enabled in FcmUtils once a Task completes successfully. A failed or cancelled
 * task changes nothing.
 */
package app.startup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ir.belvivia.clive.ui.MainActivity;
import ir.belvivia.clive.utils.FcmUtils;

public final class FcmFlagListener implements OnCompleteListener<Void> {
    public final MainActivity activity;
    public final FcmUtils.Topic topicKey;

    /**
     * Marks the FCM topic as enabled once the task succeeds.
     */
    public FcmFlagListener(MainActivity activity, FcmUtils.Topic topicKey) {
        this.activity = activity;
        this.topicKey = topicKey;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Only success sets the flag, and nothing in this class sets it back to false.
        if (task.isSuccessful()) {
            FcmUtils.INSTANCE.setTopicEnabled(topicKey, true);
        }
    }
}
