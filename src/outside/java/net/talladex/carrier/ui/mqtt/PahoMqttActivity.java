/*
 * Connects to a fixed broker address when the screen opens and lets the user subscribe to the
 * topic "driver/" plus the typed phone number. Every status line from the connection callbacks,
 * the subscribe listeners and arriving messages goes through showMessage into logMessage, which
 * prints it, shows a Snackbar and appends it to the list adapter. That adapter must exist before
 * the connect attempt, because the attempt logs a line first.
 */
package net.talladex.carrier.ui.mqtt;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import k0.b.a.a.a.e;
import k0.b.a.b.a.c;
import k0.b.a.b.a.f;
import k0.b.a.b.a.g;
import k0.b.a.b.a.k;
import k0.b.a.b.a.m;
import k0.b.a.b.a.o;

import app.core.common.base.adapter.RecyclerAdapter;
import app.core.common.ui.mqtt.MqttConnectListener;
import app.core.common.ui.mqtt.MqttMessageAdapter;
import app.core.common.ui.mqtt.MqttMessageViewHolder;

import net.talladex.carrier.R;

import org.eclipse.paho.client.mqttv3.MqttException;

import z.b.k.h;

public class PahoMqttActivity extends h {

    public e mqttClient;
    /**
     * onCreate appends the current time in milliseconds, so a time of 123456 gives
     * "ExampleAndroidClient1123456" and separate launches get different ids.
     */
    public String clientId = "ExampleAndroidClient1";
    public ArrayList<String> messages = new ArrayList<>();
    public MqttMessageAdapter messageAdapter;
    public EditText phoneEditText;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paho_mqtt);

        phoneEditText = findViewById(R.id.etPhone);


        // This must run before the client is built below, because clientId is read there.
        clientId += System.currentTimeMillis();
        Button button = findViewById(R.id.button);
        button.setOnClickListener(view -> {
            // An empty or whitespace-only field stops here with a toast, and nothing is
            // subscribed.
            if (phoneEditText.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please Specify your phone number", Toast.LENGTH_LONG).show();
                return;
            }

            subscribe("driver/" + phoneEditText.getText().toString());
        });

        new RecyclerAdapter<>(R.layout.item_mqtt_message, messages, MqttMessageViewHolder.class).build();

        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled only by logMessage, so it must be set before the
        // first logMessage call.
        messageAdapter = new MqttMessageAdapter(new ArrayList<>());
        recyclerView.setAdapter(messageAdapter);

        mqttClient = new e(getApplicationContext(), "tcp://mqtt.broker.example:1883", clientId);


        // The callback object is set before the connect call so connect events reach it, and each
        // method turns its event into a logged line.
        mqttClient.l = new k() {
            @Override
            public void a(String topic, o message) {
                PahoMqttActivity.showMessage(PahoMqttActivity.this, "Incoming message: " + new String(message.i));
            }

            @Override
            public void b(final Throwable cause) {
                PahoMqttActivity.showMessage(PahoMqttActivity.this, "The Connection was lost.");
            }

            @Override
            public void c(k0.b.a.b.a.e token) {
                PahoMqttActivity.showMessage(PahoMqttActivity.this, "The Message Delivery Completed.");
            }

            @Override
            public void d(final boolean reconnect, final String serverURI) {
                // Only a reconnect subscribes again, using whatever the phone field holds at that
                // moment.
                if (reconnect) {
                    PahoMqttActivity.showMessage(PahoMqttActivity.this, "Reconnected to : " + serverURI);
                    // Re-subscribe to the same topic after reconnecting
                    subscribe("driver/" + phoneEditText.getText().toString());
                } else {
                    PahoMqttActivity.showMessage(PahoMqttActivity.this, "Connected to: " + serverURI);
                }
            }
        };


        m connectOptions = new m();
        connectOptions.j = true;
        connectOptions.f = true;


        try {
            logMessage("Connecting to tcp://mqtt.broker.example:1883");
            // If the connection cannot be started, the error is only printed and the screen stays
            // without a connection.
            mqttClient.c(connectOptions, null, new MqttConnectListener(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * This touches views and the adapter, so callers must be on the UI thread.
     */
    public final void logMessage(final String message) {
        System.out.println("LOG: " + message);

        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).setAction("Action", null).show();

        // The whole list is refreshed after each append, and entries are never removed.
        messageAdapter.items.add(message);
        messageAdapter.notifyDataSetChanged();
    }


    public static void showMessage(PahoMqttActivity pahoMqttActivity, String s) {
        pahoMqttActivity.logMessage(s);
    }

    /**
     * The argument is the topic built by the callers, not the clientId field, which it shadows
     * here.
     */
    public void subscribe(String clientId) {
        c iMqttActionListener = new c() {
            @Override
            public void a(g token, Throwable cause) {
                showMessage(PahoMqttActivity.this, "Failed to subscribe");
            }

            @Override
            public void b(g token) {
                showMessage(PahoMqttActivity.this, "Subscribed!");
            }
        };

        f iMqttMessageListener = new f() {

            @Override
            public void a(final String topic, final o message) {
                // called when a message arrives from the server that matches any subscription made by the client
                System.out.println("Message: " + topic + " : " + new String(message.i));
                // Posting through runOnUiThread lets logMessage update views whatever thread
                // delivers the message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(PahoMqttActivity.this, "Message: " + topic + " : " + new String(message.i));
                    }
                });
            }
        };

        try {

            mqttClient.i(clientId, 2, null, iMqttActionListener, iMqttMessageListener);


        } catch (MqttException e) {
            // A failed subscribe call is only reported on standard error, and nothing retries it.
            System.err.println("Exception whilst subscribing");
            e.printStackTrace();
        }
    }
}
