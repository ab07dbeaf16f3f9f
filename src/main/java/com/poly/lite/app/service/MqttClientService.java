/*
 * An Android bound service that keeps one MQTT client connected to a fixed server URI and sends
 * anchor state updates to a single listener. Binding builds the client, registers the callback
 * handler and starts a connect on a worker pool; if the connect fails it is retried after a random
 * delay until it succeeds. Topic subscriptions and disconnects also run on that pool, so blocking
 * client calls stay off the main thread. Incoming messages are parsed into AnchorStateMsg objects
 * and posted to the main looper, where the listener is read. Unbinding or destroying the service
 * clears the callback and the listener and queues a disconnect.
 */
package com.poly.lite.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.poly.lite.data.model.anchor.AnchorStateMsg;

import strings.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

import kotlin.text.StringsKt;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

import app.service.ServiceBinder;

import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import kotlin.text.Charsets;

import org.eclipse.paho.client.mqttv3.MqttException;

public final class MqttClientService extends Service {
    /**
     * Receiver for parsed anchor updates and connection events; both methods are called on the
     * main thread through mainHandler.
     */
    public interface AnchorStateListener {
        void onAnchorState(AnchorStateMsg state);
        void onConnectionLost();
    }

    @Deprecated
    private static final String serverUri = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static final AccessTag ACCESS_TAG = new AccessTag(null);

    private static final class AccessTag {
        private AccessTag() {
        }
        public AccessTag(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Set by the bound caller, cleared on unbind and destroy; it is read only inside main-thread
     * runnables, so a listener cleared before a post runs is not called.
     */
    private AnchorStateListener listener;
    /**
     * Created in onBind and set to null only after a disconnect that does not throw; every worker
     * method checks it for null before use.
     */
    private MqttClient client;

    /**
     * Runs every blocking client call: connect, subscribe, disconnect and the delayed reconnect,
     * with up to three running at once.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        try {
            // A fresh client id on each bind makes each binding a separate session, and the
            // in-memory persistence keeps in-flight message state only for the life of the
            // process.
            String generateClientId = MqttClient.generateClientId();
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            MqttClient blockUserDao_Impl = new MqttClient(serverUri, generateClientId, new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            client = blockUserDao_Impl;
            // The callback is registered before connecting so that connectComplete and early
            // messages reach the handler.
            blockUserDao_Impl.setCallback(new MqttCallbackHandler());
            // Connecting is queued, not awaited, so the binder is returned before the link is up;
            // a subscribe that runs before then can throw and is only logged.
            doConnect();
            return new ServiceBinder(this);
        } catch (Throwable thrown) {
            // A failure while building the client is rethrown unchecked, so the bind fails instead
            // of returning a binder with no client.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        MqttClient blockUserDao_Impl = client;
        if (blockUserDao_Impl != null) {
            // The callback is detached before disconnecting so teardown delivers no more messages
            // or connect events.
            blockUserDao_Impl.setCallback(null);
        }
        listener = null;
        disconnect();
        // Drops any listener notifications still queued on the main looper so none run after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        MqttClient blockUserDao_Impl = client;
        if (blockUserDao_Impl != null) {
            blockUserDao_Impl.setCallback(null);
        }
        listener = null;
        // Both onUnbind and onDestroy queue a disconnect; if the first one has already cleared
        // client, the second finds null and only logs.
        disconnect();
        return super.onUnbind(intent);
    }

    /**
     * Queues the same subscribe work as subscribe(topic), using anchorId as the topic.
     */
    public final void publish(String anchorId) {
        Intrinsics.checkNotNullParameter(anchorId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.executor.execute(new Runnable() { 
            @Override
            public final void run() {
                MqttClientService.doPublish(MqttClientService.this, anchorId);
            }
        });
    }

    /**
     * Subscribes at QoS 2, MQTT's exactly-once level; failures are logged with the client's reason
     * code and not rethrown, and the success log is written even when client is null.
     */
    private static final void doPublish(final MqttClientService service, final String topic) {
        try {
            MqttClient blockUserDao_Impl = service.client;
            if (blockUserDao_Impl != null) {
                blockUserDao_Impl.subscribe(topic, 2);
            }
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + topic);
        } catch (MqttException ex) {
            Logger.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex.getReasonCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + topic);
        }
    }

    private final void doConnect() {
        // Each call builds new options: 15 second connect timeout and 30 second keep-alive.
        final MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("");
        options.setPassword("".toCharArray());
        options.setConnectionTimeout(15);
        options.setKeepAliveInterval(30);
        // Automatic reconnect covers drops after a successful connect; a failed first connect is
        // handled by the scheduled retry in doSubscribe instead.
        options.setAutomaticReconnect(true);
        this.executor.execute(new Runnable() { 
            @Override
            public final void run() {
                MqttClientService.doSubscribe(MqttClientService.this, options);
            }
        });
    }

    /**
     * Performs the blocking connect on a pool thread. On failure it schedules reconnect, which
     * calls doConnect again, so for example a refusal leads to a new attempt about 4 seconds later
     * and this repeats until a connect succeeds.
     */
    private static final void doSubscribe(final MqttClientService service, final MqttConnectOptions options) {
        try {
            MqttClient blockUserDao_Impl = service.client;
            if (blockUserDao_Impl != null) {
                blockUserDao_Impl.connect(options);
            }
        } catch (MqttException ex) {
            // Retry after a random delay of 3 to 6 seconds.
            service.executor.schedule(new Runnable() {
                @Override
                public final void run() {
                    MqttClientService.reconnect(service);
                }
            }, RangesKt.random(new LongRange(3000L, 6000L), Random.Default), TimeUnit.MILLISECONDS);
            Logger.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex.getReasonCode() + ")");
        }
    }

    /**
     * Queued on the same pool as connect and subscribe, so it does not block the calling lifecycle
     * method.
     */
    private final void disconnect() {
        this.executor.execute(new Runnable() { 
            @Override
            public final void run() {
                MqttClientService.doDisconnect(MqttClientService.this);
            }
        });
    }

    /**
     * Runs on the client's own thread; everything that touches the listener is moved to the main
     * looper.
     */
    public final class MqttCallbackHandler implements MqttCallbackExtended {
        @Override
        public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
            // Null topics or messages and empty payloads are ignored before any decoding.
            if (topic != null && message != null && message.getPayload().length != 0) {
                try {
                    String payload = new String(message.getPayload(), Charsets.UTF_8);
                    // The topic must start with a fixed prefix, compared case-sensitively; other
                    // topics are ignored.
                    if (!topic.isEmpty() && StringsKt.startsWith(topic, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                        List<String> parts = StringsKt.split(topic, new String[]{}, false, 0);
                        // The third topic segment holds the union code.
                        String unionCode = parts.size() >= 3 ? parts.get(2) : null;
                        // The payload is decoded as UTF-8 JSON; a parse error lands in the catch
                        // below and the message is dropped.
                        final AnchorStateMsg msg = (AnchorStateMsg) JSON.parseObject(payload, AnchorStateMsg.class);
                        if (msg != null) {
                            if (msg.anchorId != null) {
                                // Will messages are dropped and never reach the listener.
                                if (msg.willMsg) {
                                    return;
                                }
                                // The union code from the topic is stored on the message before it
                                // is handed to the listener.
                                msg.unionCode = unionCode;
                                MqttClientService.getMainHandler(MqttClientService.this).post(new Runnable() { 
                                    @Override
                                    public final void run() {
                                        MqttClientService.MqttCallbackHandler.notifyAnchorState(MqttClientService.this, msg);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void connectionLost(Throwable throwable) {
            // Only logs; the listener is not told here.
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : null));
        }

        @Override
        public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        /**
         * Called after the first connect and after each automatic reconnect, with reconnect true
         * in the latter case.
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reconnect);
            // On every completed connect the listener's onConnectionLost is posted to the main
            // thread.
            MqttClientService.getMainHandler(MqttClientService.this).post(new Runnable() { 
                @Override
                public final void run() {
                    MqttClientService.MqttCallbackHandler.notifyConnectionLost(MqttClientService.this);
                }
            });
        }

        /**
         * Runs on the main thread and does nothing when no listener is set.
         */
        private static final void notifyConnectionLost(MqttClientService service) {
            Intrinsics.checkNotNullParameter(service, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            AnchorStateListener qrcodeShareListener = service.getListener();
            if (qrcodeShareListener != null) {
                qrcodeShareListener.onConnectionLost();
            }
        }

        /**
         * Reads the listener at run time, so a listener cleared after the post is skipped.
         */
        private static final void notifyAnchorState(MqttClientService service, AnchorStateMsg state) {
            Intrinsics.checkNotNullParameter(service, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            AnchorStateListener qrcodeShareListener = service.getListener();
            if (qrcodeShareListener != null) {
                Intrinsics.checkNotNullExpressionValue(state, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                qrcodeShareListener.onAnchorState(state);
            }
        }
    }

    /**
     * Queues a QoS 2 subscription on the worker pool; the call returns at once and any failure is
     * only logged.
     */
    public final void subscribe(String topic) {
        Intrinsics.checkNotNullParameter(topic, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.executor.execute(new Runnable() { 
            @Override
            public final void run() {
                MqttClientService.doPublish(MqttClientService.this, topic);
            }
        });
    }

    /**
     * Gives the callback handler access to the private main-thread handler.
     */
    public static final Handler getMainHandler(MqttClientService service) {
        return service.mainHandler;
    }

    public final AnchorStateListener getListener() {
        return this.listener;
    }

    public final void setListener(AnchorStateListener anchorStateListener) {
        this.listener = anchorStateListener;
    }

    /**
     * Runs on a pool thread after the random delay and starts a new connect with new options.
     */
    private static final void reconnect(final MqttClientService service) {
        Intrinsics.checkNotNullParameter(service, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        service.doConnect();
    }

    /**
     * client is cleared only when disconnect does not throw; on failure the old client stays set
     * and the reason code is logged.
     */
    private static final void doDisconnect(final MqttClientService service) {
        Intrinsics.checkNotNullParameter(service, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            MqttClient blockUserDao_Impl = service.client;
            if (blockUserDao_Impl != null) {
                blockUserDao_Impl.disconnect();
            }
            service.client = null;
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (MqttException ex) {
            Logger.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex.getReasonCode() + ")");
        }
    }

    private static final void doUnsubscribe(final MqttClientService service, final String topic) {
        Intrinsics.checkNotNullParameter(service, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(topic, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            MqttClient blockUserDao_Impl = service.client;
            if (blockUserDao_Impl != null) {
                blockUserDao_Impl.unsubscribe(topic);
            }
            Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + topic);
        } catch (MqttException ex) {
            Logger.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex.getReasonCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + topic);
        }
    }

    // Rethrows the client's checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
