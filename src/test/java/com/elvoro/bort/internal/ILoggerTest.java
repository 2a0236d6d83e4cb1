/*
 * Checks ILogger's binder glue by sending calls from a Proxy client through RemoteBinder to a
 * CallLogger, then comparing the lines the service recorded with what was sent. JUnit creates a
 * new instance for each test, so calls always starts empty and each test sees only its own
 * traffic. Further tests cover the same-process shortcut, the descriptor query, the no-op Default,
 * and how onTransact handles a foreign interface token and an unknown code.
 */
package com.elvoro.bort.internal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import com.elvoro.bort.example.CallLogger;
import com.elvoro.bort.example.RemoteBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ILoggerTest {
    private final List<String> calls = new ArrayList<>();
    private final CallLogger service = new CallLogger(calls::add);
    /** The client as another process gets it: a Proxy over a binder with no local interface. */
    private final ILogger client = ILogger.Stub.asInterface(RemoteBinder.of(service));

    @Test
    public void logEventsReachTheirOwnMethodsIntact() throws Exception {
        // If the client were the service itself, the calls would skip marshalling and this test
        // would prove nothing about it.
        assertNotSame(service, client);
        // A timestamp above the int range checks that the full long survives the parcel. The null
        // tag checks that a null string arrives as null.
        client.log(1700000000123L, "boot", "{\"reason\":\"cold\"}");
        client.logInternal(42L, null, "{}");
        assertEquals(asList("log(1700000000123, \"boot\", \"{\"reason\":\"cold\"}\")",
                "logInternal(42, null, \"{}\")"), calls);
    }

    @Test
    public void reportCallsArriveInOrder() throws Exception {
        client.startReport("{\"name\":\"r\"}");
        client.addValue("{\"a\":1}");
        client.addValue("{\"b\":2}");
        client.finishReport("{\"name\":\"r\",\"end\":true}");
        assertEquals(asList("startReport(\"{\"name\":\"r\"}\")", "addValue(\"{\"a\":1}\")",
                "addValue(\"{\"b\":2}\")", "finishReport(\"{\"name\":\"r\",\"end\":true}\")"), calls);
    }

    @Test
    public void dumpAndConfigReloadReachTheirOwnMethods() throws Exception {
        client.triggerDump();
        client.reloadConfig("{\"rate\":5}");
        assertEquals(asList("triggerDump()", "reloadConfig(\"{\"rate\":5}\")"), calls);
    }

    @Test
    public void sameProcessBindingHandsBackTheService() throws Exception {
        ILogger local = ILogger.Stub.asInterface(service);
        assertSame(service, local);
        local.addValue("{}");
        assertEquals(asList("addValue(\"{}\")"), calls);
        // A null binder gives a null interface, not a Proxy.
        assertNull(ILogger.Stub.asInterface(null));
    }

    @Test
    public void descriptorQueryAnswersDescriptor() throws Exception {
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered by writing the descriptor into the reply, and no
        // ILogger method runs.
        assertTrue(client.asBinder().transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(ILogger.DESCRIPTOR, reply.readString());
    }

    @Test
    public void defaultTakesEveryCallQuietly() throws Exception {
        ILogger none = new ILogger.Default();
        none.log(1L, "t", "{}");
        none.logInternal(1L, "t", "{}");
        none.triggerDump();
        none.reloadConfig("{}");
        none.startReport("{}");
        none.addValue("{}");
        none.finishReport("{}");
        // Default has no binder behind it, so asBinder is null.
        assertNull(none.asBinder());
    }

    @Test
    public void callWithForeignTokenIsRefusedBeforeTheMethodRuns() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.example.IOther");
        data.writeString("{}");
        // Rewinds the parcel so that onTransact reads the token from the start.
        data.setDataPosition(0);
        // The token check fails before the string argument is read, so addValue never runs and
        // calls stays empty.
        assertThrows(SecurityException.class,
                () -> service.onTransact(ILogger.Stub.TRANSACTION_addValue, data, Parcel.obtain(), 0));
        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void unknownCodeIsNotHandled() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ILogger.DESCRIPTOR);
        data.setDataPosition(0);
        // The test treats this code as one no method uses. onTransact returns false for it and
        // records nothing.
        assertFalse(service.onTransact(ILogger.Stub.TRANSACTION_startReport + 1, data, Parcel.obtain(), 0));
        assertEquals(Collections.emptyList(), calls);
    }
}
