/*
 * Wraps a service binder in a dynamic java.lang.reflect.Proxy whose handler forwards every IBinder
 * method to that binder, except queryLocalInterface. The class cannot be instantiated; of is the
 * only way to use it.
 */
package com.elvoro.bort.example;

import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the kernel's Binder driver between a client process and a service process. The
 * binder it gives the client hides the service's local interface (queryLocalInterface answers
 * null, as it does for a binder from another process) and hands every other call, each
 * transaction included, to the service's binder.
 */
public final class RemoteBinder {
    private RemoteBinder() {
    }

    public static IBinder of(IBinder service) {
        return (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("queryLocalInterface")) {
                        // A null answer is what makes asInterface treat the binder as foreign, so
                        // every call goes through transact.
                        return null;
                    }
                    try {
                        return method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the service's own exception, such as SecurityException, rather
                        // than the reflection wrapper around it.
                        throw e.getCause();
                    }
                });
    }
}
