/*
 * Turns incoming FCM data messages into system notifications and handles token refresh. A data map
 * is turned into JSON and read as an AppNotificationModel. The navigation type then picks the tap
 * target and the channel: a splash deep link with no arguments, an external URL, or a splash deep
 * link that carries a content id. Expired messages are skipped, and so are URLs that no activity
 * can open. On a new token, topic subscriptions are reset and the token is sent on a background
 * coroutine, but only once registration is complete.
 */
package ir.belvivia.clive.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import app.clive.ui.SessionStore
import app.model.AppNotificationModel
import clive.network.body.SendFcmToken
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.FcmUtils
import ir.belvivia.clive.utils.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessagingService : FirebaseMessagingService() {

    /**
     * Token uploads run as children of this job on the IO dispatcher, off the main thread.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * A message with an empty data map is ignored. Any exception while parsing or building the
     * notification is caught and drops the message without a trace.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage?.data?.isNotEmpty() == true) {
            try {
                // The data map is put in a JSON object, a value that is itself JSON as an object,
                // so Gson can fill the model from it.
                val something = GsonUtils.gson.fromJson(dataToJson(remoteMessage.data), AppNotificationModel::class.java)
                // Validate time
                if (something.expirationDate?.before(Date()) != true) {
                    // If pi stays null, no notification is posted; this only happens for an
                    // external URL that no activity resolves.
                    var pi: PendingIntent? = null
                    var channelId = "General"
                    var channelName = getString(R.string.fcm_general_channel)
                    // A null navigation or navigation type opens the app at the splash screen on
                    // the General channel.
                    when (something.navigation?.navigationType) {
                        null -> {
                            pi = NavDeepLinkBuilder(applicationContext)
                                .setGraph(R.navigation.nav_graph_main)
                                .setDestination(R.id.splashFragment)
                                .createPendingIntent()
                        }
                        "externalUrl" -> {
                            val appContext = applicationContext
                            // Only keep the intent when an activity can handle it
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(something.navigation!!.resourceUrl))
                                .takeIf { it.resolveActivity(appContext.packageManager) != null }
                            if (intent != null) {
                                // Request code 0 is used for every URL notification.
                                pi = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)
                            }
                        }
                        else -> {
                            // Every navigation type other than externalUrl, including unknown
                            // ones, uses the Content channel.
                            channelId = "Content"
                            channelName = getString(R.string.fcm_content_channel)
                            val deepArgs = Bundle()
                            // Only these three types put referenceId under a key. tvChannel and
                            // any unknown type send an empty bundle to the splash destination.
                            when (something.navigation!!.navigationType) {
                                "liveCourseSession" -> deepArgs.putString("sessionId", something.navigation!!.referenceId)
                                "course" -> deepArgs.putString("courseId", something.navigation!!.referenceId)
                                "package" -> deepArgs.putString("packageId", something.navigation!!.referenceId)
                                "tvChannel" -> {
                                }
                            }
                            pi = NavDeepLinkBuilder(applicationContext)
                                .setGraph(R.navigation.nav_graph_main)
                                .setDestination(R.id.splashFragment)
                                .setArguments(deepArgs)
                                .createPendingIntent()
                        }
                    }
                    // Reached for a null type, for any content type, and for an external URL only
                    // when an activity handles it.
                    if (pi != null) {
                        val builder = NotificationCompat.Builder(this, channelId)
                        builder.setAutoCancel(true)
                        builder.setStyle(NotificationCompat.BigTextStyle().bigText(something.message))
                        builder.setContentText(something.message)
                        builder.setContentTitle(something.title)
                        builder.setWhen(System.currentTimeMillis())
                        // The accent color tints the notification and drives the LED, which is on
                        // for 1000 ms and off for 300 ms.
                        builder.setColor(ContextCompat.getColor(baseContext, R.color.accent))
                        builder.setLights(ContextCompat.getColor(baseContext, R.color.accent), 1000, 300)
                        builder.setContentIntent(pi)
                        builder.setSmallIcon(R.drawable.ic_stat_clive)
                        builder.setLargeIcon(BitmapFactory.decodeResource(baseContext.resources, R.mipmap.ic_launcher_round))
                        builder.setTicker(something.title)
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager?.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))
                            builder.setChannelId(channelId)
                        }
                        // Each notification gets the next id stored in preferences
                        notificationManager?.notify(FcmUtils.run { prefs.getInt("something_spu_noid", -1) + 1 }.also { val p = FcmUtils; p.prefs.edit().putInt("something_spu_noid", it).apply() }, builder.build())
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Resets the topic subscriptions and, when registration is complete, sends the latest token to the server.
     *
     * @param token The new token.
     */
    override fun onNewToken(token: String) {
        // Remove all topic subscriptions
        FcmUtils.disableAllTopics()
        // Each known topic is also set to disabled, on top of the bulk reset above.
        FcmUtils.topics.forEach { topic -> FcmUtils.setTopicEnabled(topic, false) }
        // Before registration is complete, the token is not sent and notifications are not
        // re-enabled here.
        if (SessionStore.INSTANCE.isRegistrationComplete()) {
            // Send token to server
            scope.launch {
                val tokenRequest = AppApi.getRetrofitService().registerDeviceToken(SendFcmToken(token))
                try {
                    // await suspends on the IO dispatcher; a network failure is caught and leaves
                    // the notification setting unchanged.
                    val tokenResponse = tokenRequest.await()
                    try {
                        // Only a successful HTTP response turns notifications on; an error status
                        // leaves them as they were.
                        if (tokenResponse.isSuccessful) {
                            FcmUtils.setNotificationsEnabled(true)
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The message data as a JSON object; data values are strings, so a value that is itself a
     * JSON object (navigation) is put in as that object.
     */
    private fun dataToJson(data: Map<String, String>): JsonElement = JsonObject().apply {
        // A value such as {"navigationType":"course"} becomes a nested object, while "Hello" stays
        // a string primitive. A value that starts with { but is not valid JSON throws here, and
        // onMessageReceived catches the exception and drops the message.
        data.forEach { (key, value) ->
            add(key, if (value.trimStart().startsWith("{")) JsonParser.parseString(value) else JsonPrimitive(value))
        }
    }
}
