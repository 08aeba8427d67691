/*
 * Connects an MQTT 3 client to a fixed broker and lists message strings in a RecyclerView.
 * onCreate builds the list and starts an asynchronous connect, whose completion goes to
 * MqttConnectCallback. onMessageReceived appends incoming text, and onDestroy disconnects and
 * drops the client.
 */
package net.talladex.carrier.ui.mqtt

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import net.talladex.carrier.R
import net.talladex.carrier.base.ListItemAdapter
import net.talladex.carrier.databinding.ActivityMqttBinding

class MqttActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMqttBinding
    private lateinit var adapter: ListItemAdapter<String, MqttMessageViewHolder>
    private val messages = ArrayList<String>()
    /**
     * Null until onCreate builds the client, and again after onDestroy, which is the only place
     * that reads it.
     */
    private var mqttClient: Mqtt3AsyncClient? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mqtt)
        adapter = ListItemAdapter.ListItemAdapterBuilder(
                R.layout.item_mqtt_message,
                messages,
                MqttMessageViewHolder::class.java
        ).build()
        binding.rcv.adapter = adapter
        binding.rcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val client: Mqtt3AsyncClient = MqttClient.builder()
                .useMqttVersion3()
                .identifier("my-mqtt-client-id")
                .serverHost("mqtt-broker.example")
                .serverPort(1883)
                .buildAsync()
        mqttClient = client
        // connect() returns at once; whenComplete runs the callback when the attempt finishes,
        // whether it succeeded or failed.
        client.connect(
        ).whenComplete(
                MqttConnectCallback(this, client)
        )
        // Four identical entries fill the list before any message arrives.
        messages.add("123123123")
        messages.add("123123123")
        messages.add("123123123")
        messages.add("123123123")

        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        mqttClient?.disconnect()
        mqttClient = null
        super.onDestroy()
    }

    // Connection errors are not handled.
    fun onConnectionError(throwable: Throwable) {
    }

    fun onMessageReceived(message: String) {
        // Handler() binds to the looper of the thread that calls this method, so the add and the
        // refresh run later as one queued task on that thread.
        Handler().post {
            messages.add(message)
            adapter.notifyDataSetChanged()
        }
    }
}
