/*
 * Gives a bound client the running MqttClientService through getService. It holds the service only
 * weakly, so the binder does not keep the service alive, and callers must handle null once the
 * service has been collected.
 */
package app.service;

import android.os.Binder;

import com.poly.lite.app.service.MqttClientService;

import strings.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * 继承自 {@link Binder}，用于在绑定服务时提供服务实例。
 * 该类持有对 {@link MqttClientService} 的弱引用。
 */
public final class ServiceBinder extends Binder {

    private final WeakReference<MqttClientService> serviceRef; // 服务实例的弱引用

    /**
     * 构造函数。
     *
     * @param service 要包装的服务实例。不能为空。
     */
    public ServiceBinder(MqttClientService service) {
        // Rejects a null service with an exception before the reference is taken.
        Intrinsics.checkNotNullParameter(service, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        this.serviceRef = new WeakReference<>(service);
    }

    /**
     * 获取服务实例。
     *
     * @return 返回服务实例，如果弱引用已被回收，则返回 null。
     */
    public final MqttClientService getService() {
        return serviceRef.get();
    }
}
