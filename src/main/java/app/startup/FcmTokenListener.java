package app.startup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.network.AppApi;
import ir.belvivia.clive.ui.MainActivity;

import clive.network.body.SendFcmToken;

public final class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {

    public final MainActivity activity;

    /**
     * Sends the FCM token to the server once it is available.
     *
     * @param activity the activity whose view model sends the request
     */
    public FcmTokenListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        // Failed or cancelled token lookups are dropped without retry.
        if (task.isSuccessful()) {
            InstanceIdResult result = task.getResult();
            String fcmToken = result != null ? result.getToken() : null;
            if (fcmToken != null) {
                // Registering the FCM token for use in Firebase Notification feature.
                ElsazoViewModel elsazoViewModel = this.activity.getViewModel();
                // 207 is the request id passed to sendRequest alongside the call.
                elsazoViewModel.sendRequest(AppApi.getApi().registerDeviceToken(new SendFcmToken(fcmToken)), 207);
            }
        }
    }
}
