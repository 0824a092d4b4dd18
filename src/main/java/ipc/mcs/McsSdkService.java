/*
 * Defines a binder interface with one call, sendBundle, plus the client-side plumbing for it.
 * asInterface returns the local object when the binder lives in this process; otherwise it wraps
 * the binder in a Proxy. The Proxy writes the interface token and an optional Bundle into a Parcel
 * and sends it as transaction 1. When the remote side does not handle that transaction, a static
 * default implementation, if one is set, is called instead.
 */
package ipc.mcs;

import android.os.Binder;
import android.os.IInterface;

public interface McsSdkService extends IInterface {

    public abstract class McsSdkServiceStub extends Binder implements McsSdkService {
        public static ipc.mcs.McsSdkService asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // A non-null result of the matching type means the service is in this process, and no
            // parceling is needed.
            android.os.IInterface iin = obj.
                    queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if (((iin != null) && (iin instanceof ipc.mcs.McsSdkService))) {
                return ((ipc.mcs.McsSdkService) iin);
            }
            return new ipc.mcs.McsSdkService.McsSdkServiceStub.Proxy(obj);
        }

        private static class Proxy implements ipc.mcs.McsSdkService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * 发送消息
             */
            @Override
            public void sendBundle(android.os.Bundle bundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must match the descriptor the service side checks, or the call is
                    // rejected.
                    _data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    if ((bundle != null)) {
                        // A 1 or 0 flag is written before the bundle so the receiver knows whether
                        // a bundle follows.
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side does not handle code 1; only
                    // then is the default implementation used.
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBundle(bundle);
                        return;
                    }
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled on every path, including the early return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Null unless other code sets it; while it is null, a false transact result goes on to
             * reading the reply.
             */
            public static ipc.mcs.McsSdkService defaultImpl;
        }

        /**
         * Return the default implementation of ipc.mcs.McsSdkService.McsSdkServiceStub.Proxy.
         */
        public static ipc.mcs.McsSdkService getDefaultImpl() {
            return ipc.mcs.McsSdkService.McsSdkServiceStub.Proxy.defaultImpl;
        }
    }

    /**
     * 发送消息
     */
    public void sendBundle(android.os.Bundle bundle) throws android.os.RemoteException;
}
