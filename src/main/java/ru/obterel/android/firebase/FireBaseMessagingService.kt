/*
 * Turns Firebase push traffic into server calls and system notifications, using a cache, an API
 * and a sync repository that are injected in onCreate. Every incoming intent that carries
 * message_id and user_id is acknowledged to the server before the base class handles it. Data
 * messages become notifications whose tap intent opens MainActivity with navigation extras. A new
 * push token is stored in the cache and, once cache.token is set, resent every minute by a Timer
 * until the server answers. The disposables and the timer are shared by these paths and released
 * in onDestroy.
 */
package ru.obterel.android.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.disposables.CompositeDisposable

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ThreadLocalRandom
import javax.inject.Inject

import ru.goulash.pushkasushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.MainActivity
import ru.obterel.android.MainActivity.NavigationAction
import ru.obterel.android.data.cache.AppCache

import api.ApiService
import app.api.SyncApi
import app.di.DaggerAppServiceComponent
import app.di.FirebaseMessagingInjector
import app.di.modules.ServiceModule

class FireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Injection runs before super.onCreate so the injected fields are set before any callback can
     * use them.
     */
    override fun onCreate() {
        injectDependencies()
        serviceComponent.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        // onDestroy disposes the shared composite once; sendToken swaps in a fresh composite if it
        // finds this one disposed.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        tokenTimer?.cancel()
        tokenTimer = null
        super.onDestroy()
    }

    /**
     * The acknowledgement only starts when both extras are present, and the base class then
     * handles the intent as usual.
     */
    override fun handleIntent(intent: Intent?) {
        val messageId = intent?.extras?.getString("message_id")
        val userId = intent?.extras?.getString("user_id")
        if (messageId != null && userId != null) {
            disposables.add(
                    api.sendReceivedPushNotification(messageId, userId)
                            .subscribe()
            )
        }
        super.handleIntent(intent)
    }

    @Inject
    lateinit var cache: AppCache

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var messagesRepository: SyncApi

    /**
     * Latest token from onNewToken, read by the timer task on the timer thread.
     */
    private var token: String? = null
    /**
     * Holds the server's boolean answer; while true, sendToken does nothing until onNewToken
     * resets it.
     */
    private var tokenSent = false
    private var disposables = CompositeDisposable()
    private var tokenTimer: Timer? = null

    /**
     * Called from the timer thread about once a minute. Any success answer stops the timer,
     * whatever the boolean. An error leaves tokenSent false, so the next tick tries again.
     */
    private fun sendToken(token: String?) {
        if (tokenSent || cache.token == null) return

        if (disposables.isDisposed) {
            disposables.clear()
            disposables = CompositeDisposable()
        }

        disposables.add(
            api.sendPushToken(token!!, cache.isNotificationEnabled, "")
                .subscribe(
                    { tokenSent = it; tokenTimer!!.cancel(); tokenTimer = null },
                    { tokenSent = false }
                )
        )
    }

    // A TimerTask can be scheduled only once, so every timer gets a fresh one.
    private fun createSendTokenTask(): TimerTask = object : TimerTask() {
        // token is set in onNewToken before the timer is scheduled, so it is non-null here.
        override fun run() {
            Log.e("SEND_TOKEN", token!!)
            sendToken(token)
        }
    }

    /**
     * A notification is built from the data map whether or not the message has a notification
     * payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val tag = "MsgService"
        Log.d(tag, remoteMessage.from!!)

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(tag, "Notification Message TITLE: " + remoteMessage.notification!!.title)
            Log.d(tag, "Notification Message BODY: " + remoteMessage.notification!!.body)
        }

        Log.d(tag, "Notification Message DATA: " + remoteMessage.data)
        val data = remoteMessage.data
        showNotification(data)
    }

    /**
     * The token is cached before the cache.token check, so it is kept even when nothing is sent
     * yet.
     */
    override fun onNewToken(token: String) {
        this.token = token
        Log.e("NEW_TOKEN", "" + token)
        cache.setPushToken(token)
        if (cache.token == null) return

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        tokenSent = false
        // Any earlier timer is cancelled so that only one retry loop runs per token.
        tokenTimer?.cancel()
        tokenTimer = null
        tokenTimer = Timer()
        // 1000 × 60 = 60000 ms, so retries run one minute apart, with the first try after no
        // delay.
        val period: Long = 1000L * 60L
        tokenTimer!!.schedule(createSendTokenTask(), 0, period)

        super.onNewToken(token)
    }

    /**
     * Requires the application to be ObterelApplication, because the service component is built on
     * that application's component.
     */
    private fun injectDependencies() {
        val application = application as ObterelApplication
        serviceComponent = DaggerAppServiceComponent.builder()
            .applicationComponent(application.appComponent)
            .serviceModule(createModule())
            .build()
        serviceComponent.inject(this)
    }

    private lateinit var serviceComponent: FirebaseMessagingInjector

    private fun createModule(): ServiceModule = ServiceModule(this)

    /**
     * Show a notification for a message
     */
    private fun showNotification(data: Map<String, String>) {
        // A missing or unknown action falls back to APP_LAUNCH.
        for (key in data.keys) {
            Log.d("PUSH   ", key + ":" + data[key])
        }

        val action = NavigationAction.fromPushAction(data["action"]) ?: NavigationAction.APP_LAUNCH
        val notificationIdString = data["message_id"]
        // Hashing message_id gives a repeated push the same id, so it replaces the earlier
        // notification under the same tag.
        val notificationId = notificationIdString?.hashCode()

        // With no message_id, the id is random in [0, Int.MAX_VALUE).
        val nid = notificationId ?: ThreadLocalRandom.current().nextInt(0, Int.MAX_VALUE)

        // A null intent means a required id was missing, and then no notification is shown.
        val pendingIntent = createContentIntent(data, nid) ?: return

        val title = data["title"]
        val message = data["message"]

        val notification = buildNotification(title, message, pendingIntent)

        // Only chat pushes raise the unread count and store the id-to-notification mapping in the
        // cache.
        if (action == NavigationAction.SHOW_CHAT) {
            messagesRepository.incrementUnreadMessageCount()
                .subscribe()

            cache.putPushValue(data["id"], nid)
        }

        val localNotificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        localNotificationManager.notify("ru.obterel.android.push.TAG", nid, notification)
    }

    private fun createContentIntent(data: Map<String, String>, requestCode: Int): PendingIntent? {
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front instead of
        // stacking a new one.
        val actionIntent = Intent(applicationContext, MainActivity::class.java).apply {
            flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP

            val action = NavigationAction.fromPushAction(data["action"]) ?: NavigationAction.APP_LAUNCH

            putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.ACTION", action.pushAction)

            when (action) {

                NavigationAction.SCORE_ORDER, NavigationAction.SHOW_ORDER -> {
                    // return null leaves createContentIntent itself, since apply is inline. A
                    // non-numeric id makes toInt throw NumberFormatException.
                    val orderId = data["order_id"] ?: return null
                    putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.ORDER_ID", orderId.toInt())
                }

                NavigationAction.SHOW_CATEGORY -> {
                    val categoryId = data["category_id"] ?: return null
                    putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.CATEGORY_ID", categoryId.toInt())
                }

                NavigationAction.SHOW_PRODUCT -> {
                    val categoryId = data["category_id"] ?: return null
                    val productId = data["product_id"] ?: return null
                    putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.CATEGORY_ID", categoryId.toInt())
                    putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.PRODUCT_ID", productId.toInt())
                }

                else -> {
                }
            }
        }

        // FLAG_IMMUTABLE exists from API 23, so older devices get only FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The notification's own id as the request code keeps each notification's PendingIntent
        // apart; FLAG_UPDATE_CURRENT only refreshes a repeated push's own.
        return PendingIntent.getActivity(
            this,
            requestCode,
            actionIntent,
            flags
        )
    }

    /**
     * The channel id comes from resources, and auto-cancel removes the notification when it is
     * tapped.
     */
    private fun buildNotification(title: String?, message: String?, pendingIntent: PendingIntent): Notification {
        val builder = NotificationCompat.Builder(
            this,
            getString(R.string.channel_id)
        )
            .setSmallIcon(R.drawable.ic_notification_small)
            .setColor(ContextCompat.getColor(this, R.color.main_color))
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(message)
            .setGroup("ru.obterel.android.push.group.MESSAGE")
            .setContentIntent(pendingIntent)

        // A null message counts as length 0. A 41-character message gets BigTextStyle so it can
        // expand, while 40 characters stay on a single line.
        if (message?.length ?: 0 > 40) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
        }

        return builder.build()
    }

    companion object
}
