/*
 * Defines a Binder contract through which a client process sends log entries, dump and config
 * requests, and report start, value and finish messages, each as a string or JSON text. On the
 * client side, asInterface either returns the object itself when it lives in the same process or
 * wraps the remote binder in Proxy. Proxy writes the interface token and the arguments into a
 * Parcel and sends them as a one-way transaction. Stub.onTransact reads them back in the same
 * order and calls the matching abstract method on the service. Default does nothing on every call.
 */
package com.elvoro.bort.internal;

/**
 * Binder interface for logging events and reporting values.
 */
public interface ILogger extends android.os.IInterface {
    /**
     * Both sides must use this exact token: each proxy call writes it first, onTransact checks it,
     * and it is the reply to an interface query.
     */
    public static final String DESCRIPTOR = "com.elvoro.bort.internal.ILogger";

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements ILogger {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering the object under DESCRIPTOR lets queryLocalInterface find it, so
            // same-process callers get this object instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ILogger interface,
         * generating a proxy if needed.
         */
        public static ILogger asInterface(android.os.IBinder obj) {
            // A null binder yields a null interface, so callers must check before use.
            if ((obj == null)) {
                return null;
            }
            // A local hit means calls go straight to the Java object on the caller's thread, with
            // no parceling and no one-way behaviour.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILogger))) {
                return ((ILogger) iin);
            }
            // A remote binder gets a new Proxy on each call; the proxies hold no state beyond the
            // binder.
            return new ILogger.Stub.Proxy(obj);
        }

        @Override public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Stub and Proxy share these codes, so they form the wire protocol; for example addValue
         * travels as FIRST_CALL_TRANSACTION + 5, and renumbering breaks peers built with the old
         * values.
         */
        static final int TRANSACTION_log = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_logInternal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_triggerDump = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_reloadConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_finishReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_addValue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_startReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);

        @SuppressWarnings("UnsafeTransactionCall")
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes in the user range carry a token; system codes such as
            // INTERFACE_TRANSACTION skip the check, and a mismatched token makes enforceInterface
            // throw SecurityException.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
                    && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Answers a query for the interface name by writing the descriptor into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_log: {
                    // The reads must follow the proxy's write order, one long and then two
                    // strings; reading them in another order would misparse the data.
                    final long _arg0 = data.readLong();
                    final String _arg1 = data.readString();
                    final String _arg2 = data.readString();
                    this.log(_arg0, _arg1, _arg2);
                    // Nothing is written to reply because every proxy call is sent one-way and
                    // gets no reply.
                    return true;
                }
                case TRANSACTION_logInternal: {
                    final long _arg0 = data.readLong();
                    final String _arg1 = data.readString();
                    final String _arg2 = data.readString();
                    this.logInternal(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_triggerDump: {
                    this.triggerDump();
                    return true;
                }
                case TRANSACTION_reloadConfig: {
                    final String _arg0 = data.readString();
                    this.reloadConfig(_arg0);
                    return true;
                }
                case TRANSACTION_finishReport: {
                    final String _arg0 = data.readString();
                    this.finishReport(_arg0);
                    return true;
                }
                case TRANSACTION_addValue: {
                    final String _arg0 = data.readString();
                    this.addValue(_arg0);
                    return true;
                }
                case TRANSACTION_startReport: {
                    final String _arg0 = data.readString();
                    this.startReport(_arg0);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which covers the other system
                    // transactions and returns false for anything it does not recognise.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Marshals each interface call into a Parcel for the remote binder; it keeps no state
         * except that binder.
         */
        private static class Proxy implements ILogger {
            /**
             * The remote binder every transaction goes to; asBinder returns it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Writes the token, then the timestamp, tag and JSON in the order onTransact reads
             * them, and sends the transaction.
             */
            @Override public void log(long timestampMs, String tag, String jsonData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestampMs);
                    _data.writeString(tag);
                    _data.writeString(jsonData);
                    // FLAG_ONEWAY with a null reply returns without waiting for the service, so
                    // failures inside the service never reach the caller.
                    mRemote.transact(TRANSACTION_log, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws RemoteException.
                    _data.recycle();
                }
            }

            /**
             * Sends the same fields as log but under its own code, so the service tells the two
             * apart only by that code.
             */
            @Override public void logInternal(long timestampMs, String tag, String jsonData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestampMs);
                    _data.writeString(tag);
                    _data.writeString(jsonData);
                    mRemote.transact(TRANSACTION_logInternal, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            /**
             * Sends only the interface token, since the call has no arguments.
             */
            @Override public void triggerDump() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_triggerDump, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            /**
             * Carries a single string argument; finishReport, addValue and startReport below
             * follow the same pattern with their own codes.
             */
            @Override public void reloadConfig(String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_reloadConfig, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void finishReport(String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_finishReport, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void addValue(String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_addValue, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void startReport(String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(TRANSACTION_startReport, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Log an event.
     */
    @Deprecated
    public void log(long timestampMs, java.lang.String tag, java.lang.String jsonData) throws android.os.RemoteException;

    /**
     * Same arguments as log; the service dispatches it separately.
     */
    @Deprecated
    public abstract void logInternal(long timestampMs, java.lang.String tag, java.lang.String jsonData) throws android.os.RemoteException;

    /**
     * Trigger a dump.
     */
    @Deprecated
    public void triggerDump() throws android.os.RemoteException;

    /**
     * Takes configuration as one JSON string.
     */
    @Deprecated
    public void reloadConfig(String json) throws android.os.RemoteException;

    /**
     * Finish out an in-progress report.
     */
    void finishReport(String json) throws android.os.RemoteException;

    /**
     * Add value to an in-progress report.
     */
    void addValue(String json) throws android.os.RemoteException;

    /**
     * Start a report
     */
    void startReport(String json) throws android.os.RemoteException;


    /** Default implementation for ILogger. */
    public static class Default implements ILogger {
        /**
         * Every method here returns without doing anything, which gives a placeholder that
         * silently drops calls.
         */
        @Override public void log(long timestampMs, String tag, String jsonData) throws android.os.RemoteException {

        }

        @Override public void logInternal(long timestampMs, String tag, String jsonData) throws android.os.RemoteException {

        }

        @Override public void triggerDump() throws android.os.RemoteException {

        }

        @Override public void reloadConfig(String json) throws android.os.RemoteException {

        }

        @Override public void finishReport(String json) throws android.os.RemoteException {

        }

        @Override public void addValue(String json) throws android.os.RemoteException {

        }

        @Override public void startReport(String json) throws android.os.RemoteException {

        }

        /**
         * No binder stands behind Default, so asBinder returns null.
         */
        @Override public android.os.IBinder asBinder() {
            return null;
        }
    }
}
