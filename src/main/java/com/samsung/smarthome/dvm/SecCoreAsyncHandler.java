/*
 * Restarts the core through NetworkTraversal (terminateCore, then initializeScs) on one background
 * thread that all instances share, so the caller's thread does not block. secCoreStart packs its
 * arguments into a WorkerArgs and queues it with the caller's token as the message what. The
 * worker runs the calls and sends the same WorkerArgs back to this handler with result filled in.
 * handleMessage then calls onSecCoreStartComplete on the thread whose looper this handler was
 * created on. The no-argument Handler constructor ties each instance to the current thread's
 * looper.
 */
package com.samsung.smarthome.dvm;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.common.debug.DebugLog;
import com.sec.smarthome.framework.ra.NetworkTraversal;

/*
 * Restarts the SEC core on a shared worker thread and reports the result
 * back on the handler's own thread through onSecCoreStartComplete.
 */

@SuppressLint("HandlerLeak")
public abstract class SecCoreAsyncHandler extends Handler {

    private final static boolean ENABLE_LOG = false;

    private static final int EVENT_START_SEC_CORE = 1;

    private final static String TAG = SecCoreAsyncHandler.class.getSimpleName();

    /**
     * Set by the first constructor and never cleared, so the worker thread lives for the rest of
     * the process.
     */
    private static Looper sLooper = null;

    private Handler mWorkerThreadHandler;

    public SecCoreAsyncHandler() {

        DebugLog.debugMessage(TAG, "SecCoreAsyncHandler");

        // Class-level lock stops two constructors running at once from starting two worker
        // threads.
        synchronized (SecCoreAsyncHandler.class) {

            if (sLooper == null) {

                HandlerThread thread = new HandlerThread(
                        "SecCoreAsyncHandlerWorker");

                thread.start();

                // getLooper waits until the started thread has prepared its looper.
                sLooper = thread.getLooper();
            }

        }

        // Because createHandler is called from the constructor, a subclass override runs before
        // that subclass's own fields are initialized.
        mWorkerThreadHandler = createHandler(sLooper);
    }

    /**
     * Drops only this instance's requests that are still queued with that token; a request already
     * running on the worker still finishes and reports.
     */
    public final void cancelSecCoreStart(int token) {

        DebugLog.debugMessage(TAG, "cancelSecCoreStart(" + token + ")");

        mWorkerThreadHandler.removeMessages(token);
    }

    public Handler createHandler(Looper looper) {

        return new WorkerHandler(looper);

    }

    @Override
    public void handleMessage(Message msg) {

        WorkerArgs args = (WorkerArgs) msg.obj;

        int token = msg.what;

        switch (msg.arg1) {
            case EVENT_START_SEC_CORE:

                // The cookie is the value from initializeScs, or 9999 when that call threw.
                onSecCoreStartComplete(token, args.result);

                // Clears the result after the callback, once the shared WorkerArgs has been
                // delivered.
                args.result = 0;

                break;

            default:

                break;
        }
    }

    public void onSecCoreStartComplete(int token, int cookie) {

    }

    public void secCoreStart(int token, String groupId, String guid,
                             String peerId, int servicePort, String token_key,
                             String tokenSecret, int authType, int networkType,
                             String appId, String instanceId, String email, String cc,
                             int fwkTarget, int serverType) {

        DebugLog.debugMessage(TAG, "secCoreStart(" + token + ")");

        // obtainMessage(token) sets what to the token, which lets cancelSecCoreStart find queued
        // requests with that token.
        Message msg = mWorkerThreadHandler.obtainMessage(token);

        msg.arg1 = EVENT_START_SEC_CORE;

        WorkerArgs args = new WorkerArgs();

        args.handler = this;
        args.groupId = groupId;
        args.guid = guid;
        args.peerId = peerId;
        args.servicePort = servicePort;
        args.token = token_key;
        args.tokenSecret = tokenSecret;
        args.authType = authType;
        args.networkType = networkType;
        args.appId = appId;
        args.instanceId = instanceId;
        args.email = email;
        args.cc = cc;
        args.fwkTarget = fwkTarget;
        args.serverType = serverType;

        msg.obj = args;

        mWorkerThreadHandler.sendMessage(msg);
    }

    protected static final class WorkerArgs {

        /**
         * The handler that receives the reply, which is the SecCoreAsyncHandler that queued the
         * request.
         */
        private Handler handler;

        private String groupId;

        private String guid;

        private String peerId;

        private int servicePort;

        private String token;

        private String tokenSecret;

        private int authType;

        private int networkType;

        private String appId;

        private String instanceId;

        private int result;

        private String email;

        private String cc;

        private int fwkTarget;

        private int serverType;

        public WorkerArgs() {
        }

    }

    protected static class WorkerHandler extends Handler {

        /**
         * Result kept when initializeScs throws, so the callback still runs with a distinct value.
         */
        private static final int SEC_CORE_99999 = 9999;

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            WorkerArgs args = (WorkerArgs) msg.obj;

            // A message without WorkerArgs is dropped, and no reply is sent.
            if (args == null) {
                return;
            }

            int token = msg.what;

            switch (msg.arg1) {
                case EVENT_START_SEC_CORE:

                    DebugLog.debugMessage(TAG,
                            "\n=============================================\n");
                    DebugLog.debugMessage(TAG,
                            "\n** Terminate Core ! , Stop HomeGateWayService **\n");
                    DebugLog.debugMessage(TAG,
                            "\n==============================================\n");

                    // The core is terminated before reinitialization, even if initializeScs then
                    // fails.
                    NetworkTraversal.getInstance().terminateCore();

                    int cookie = SEC_CORE_99999;
                    try {
                        cookie = NetworkTraversal.getInstance()
                                .initializeScs(args.groupId, args.guid,
                                        args.peerId, args.servicePort,
                                        args.token, args.tokenSecret,
                                        args.authType, args.networkType,
                                        args.appId, args.instanceId, args.email,
                                        args.cc, args.fwkTarget, args.serverType);

                    } catch (Exception e) {
                        DebugLog.errorMessage(TAG, "exception" + e);
                    }

                    args.result = cookie;

                    break;

                default:
                    break;
            }

            // The reply reuses the request's token and arg1; for an unknown arg1 the outer
            // handleMessage ignores it.
            Message result = args.handler.obtainMessage(token);

            result.obj = args;

            result.arg1 = msg.arg1;

            result.sendToTarget();
        }
    }
}
