/*
 * Prints the library version and then makes one of each ILogger call through a client that reaches
 * a CallLogger only through RemoteBinder. Each call is therefore marshalled by the Proxy and
 * unmarshalled by the service's onTransact before the service prints it. The last line shows the
 * same-process shortcut, where no marshalling happens.
 */
package com.elvoro.bort.example;

import android.os.RemoteException;

import com.elvoro.bort.internal.ILogger;
import com.elvoro.structuredlogd.aidl.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's two callers: a structured-log service that prints each call it receives, and a
 * client that reaches it through the Proxy and the service's onTransact, as from another process.
 * Run it with {@code mvn -B test -Dtest=LoggerExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerExample {
    @Test
    public void run() throws RemoteException {
        System.out.println("ILogger " + BuildConfig.APP_VERSION_NAME);
        CallLogger service = new CallLogger(call -> System.out.println("service received " + call));

        // Because RemoteBinder's queryLocalInterface answers null, asInterface wraps the binder in
        // a Proxy rather than returning the service itself.
        ILogger client = ILogger.Stub.asInterface(RemoteBinder.of(service));
        client.log(System.currentTimeMillis(), "boot", "{\"reason\":\"cold\"}");
        // A report is sent as a start, any number of values and a finish, in that order.
        client.startReport("{\"name\":\"battery\"}");
        client.addValue("{\"level\":87}");
        client.addValue("{\"charging\":true}");
        client.finishReport("{\"name\":\"battery\"}");
        client.triggerDump();
        client.reloadConfig("{\"rate_limit\":10}");

        System.out.println("asInterface in the service's own process hands back the service: "
                + (ILogger.Stub.asInterface(service) == service));
    }
}
