/*
 * Keeps a foreground notification for one lading while MQTT pushes updates about it.
 * onStartCommand registers the channels, builds the deep-link tap intent and the Close stop
 * intent, goes foreground with the caller's text, and connects an MqttManager for topic
 * "lading/<id>". Each received Freight is posted to EventBus and handed on the main thread to
 * onMessageEvent, which rebuilds the notification with the freight's state name under the same id.
 * onMessageEvent reuses contentIntent and stopIntent, so it depends on onStartCommand having run
 * first.
 */
package net.talladex.carrier.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import app.carrier.data.network.mqtt.MqttConnectListener;
import app.carrier.data.network.mqtt.MqttManager;

import net.talladex.carrier.R;
import net.talladex.carrier.data.model.Freight;
import net.talladex.carrier.ui.home.HomeActivity;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForegroundService extends Service {
    public Notification notification;
    public PendingIntent contentIntent;
    public PendingIntent stopIntent;
    public String contentText;
    public MqttManager mqttManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the whole service lifetime so Freight posts from the MQTT listener reach
        // onMessageEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // mqttManager is assigned only in onStartCommand, so teardown assumes at least one start
        // command has run.
        mqttManager.disconnect();
        // Release the MQTT client's service binding and connection
        mqttManager.client.unregisterResources();
        mqttManager.client.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through start commands.
        return null;
    }

    /**
     * MAIN mode makes EventBus deliver on the main thread whatever thread the MQTT listener posted
     * from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Freight freight) {
        m0.a.a.c.a(freight.toString(), new Object[0]);
        a0.g.a.g.d("__KEY_LADING__", freight);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.e("Foreground Service");
        builder.d("وضعیت: " + freight.getState().getName());
        builder.setSmallIcon(R.drawable.img_talladex_log);
        builder.f(3);
        builder.i = 2;
        builder.setContentIntent(contentIntent);
        builder.addAction(R.drawable.ic_close_black_24dp, "Close", stopIntent);

        notification = builder.build();

        // Using id 1, as onStartCommand does, replaces the current foreground notification instead
        // of adding another.
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Stop requests come from the notification's Close action built below; the notification
        // is removed and the service stops, and START_NOT_STICKY means the system will not
        // recreate the service for this command.
        if (intent.getAction() != null && intent.getAction().contains("ACTION_STOP_SERVICE")) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }

        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        contentText = intent.getStringExtra(
                "inputExtra");
        // Two channels are registered on API 26 and later, but both builders post to id "1", which
        // is the channel set up in the second block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "ForegroundServiceChannel";
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_HIGH
            );

            NotificationManager manager1 = getSystemService(NotificationManager.class);
            manager1.createNotificationChannel(serviceChannel);
        }

        String CHANNEL_ID = "1";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Foreground Service Channel";
            String description = "Description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Tapping the notification opens HomeActivity at ladingFragment in the app navigation
        // graph, with OPEN_FRAGMENT set to 123.
        NavDeepLinkBuilder ndb = new NavDeepLinkBuilder(this);
        Bundle bundle = new Bundle();
        bundle.putInt("OPEN_FRAGMENT", 123);
        ndb
                .setComponentName(HomeActivity.class)
                .setGraph(R.navigation.navigation_app)
                .setDestination(R.id.ladingFragment)
                .setArguments(bundle);

        contentIntent = ndb.createPendingIntent();

        // The action string matches the contains check at the top of onStartCommand, and
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        Intent stopServiceIntent = new Intent(this, ForegroundService.class);
        stopServiceIntent.setAction("ACTION_STOP_SERVICE");
        this.stopIntent = PendingIntent.getService(this, 0, stopServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.e("Foreground Service");
        builder.d(contentText);
        builder.setSmallIcon(R.drawable.img_talladex_log);
        builder.i = 1;
        builder.f(3);
        builder.setContentIntent(contentIntent);
        builder.addAction(R.drawable.ic_close_black_24dp, "Close", stopIntent);

        notification = builder.build();


        // A missing extra gives -1, so the topic becomes "lading/-1"; an id of 42 gives
        // "lading/42".
        long ladingId = intent.getLongExtra("LADING_ID", -1);
        mqttManager = new MqttManager(this);
        // Each freight the manager receives is posted to EventBus, the bridge to onMessageEvent.
        mqttManager.listener = freight -> EventBus.getDefault().post(freight);
        String topic = "lading/" + ladingId;
        MqttAndroidClient client = mqttManager.client;
        // Connection is attempted only when the client is absent or not connected;
        // MqttConnectListener is given the manager and the topic as the connect callback.
        if (client == null || !client.isConnected()) {
            MqttConnectOptions options = new MqttConnectOptions();
            options.j = true;
            options.f = true;
            try {
                System.out.println("LOG: " + "Connecting to tcp://dev-mqtt.example:1883");
                mqttManager.client.connect(options, null, new MqttConnectListener(mqttManager, topic));
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        // Called after the connect attempt so the service goes foreground whether or not connect
        // threw.
        startForeground(1, notification);

        // If the process is killed, the system will not restart the service, so a fresh start with
        // LADING_ID is needed.
        return START_NOT_STICKY;
    }
}
