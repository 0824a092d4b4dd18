/*
 * Checks the proxy that McsSdkService.McsSdkServiceStub.asInterface returns by putting a local
 * Binder behind it, one that decodes each transaction as the receiving service would. The test
 * sends a Bundle, then null, and then makes the service reply with an exception. This checks the
 * parcel layout and that the exception reaches the caller.
 */
package ipc.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class McsSdkServiceTest {

    /** The service on the other side: reads the token, the presence flag and the Bundle as the proxy wrote them. */
    private static class RemoteService extends Binder {
        /**
         * Each decoded Bundle in call order, or null when the presence int was 0.
         */
        final List<Bundle> received = new ArrayList<>();
        boolean refuse;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only transaction code 1 is decoded; any other code goes to Binder's default
            // handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface reads the interface token the proxy wrote first and throws if it
            // differs, so the token must lead the parcel.
            data.enforceInterface("com.mcs.aidl.IMcsSdkService");
            received.add(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            if (refuse) {
                // writeException stores the exception in the reply, and the proxy's readException
                // rethrows it on the calling side.
                reply.writeException(new IllegalStateException("busy"));
            } else {
                reply.writeNoException();
            }
            return true;
        }
    }

    @Test
    public void sendBundleReachesTheServiceOnTheOtherSide() throws Exception {
        // A null binder gives null rather than a proxy.
        assertNull(McsSdkService.McsSdkServiceStub.asInterface(null));
        RemoteService remote = new RemoteService();
        McsSdkService service = McsSdkService.McsSdkServiceStub.asInterface(remote);
        // asBinder hands back the same Binder, so each sendBundle goes straight into onTransact
        // above.
        assertSame(remote, service.asBinder());

        Bundle bundle = new Bundle();
        bundle.putString("oaid", "abc");
        bundle.putInt("step", 3);
        service.sendBundle(bundle);
        service.sendBundle(null);

        assertEquals(2, remote.received.size());
        assertEquals("abc", remote.received.get(0).getString("oaid"));
        assertEquals(3, remote.received.get(0).getInt("step"));
        assertNull(remote.received.get(1));

        remote.refuse = true;
        try {
            service.sendBundle(bundle);
            fail("the service's exception reaches the caller");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("busy"));
        }
    }
}
