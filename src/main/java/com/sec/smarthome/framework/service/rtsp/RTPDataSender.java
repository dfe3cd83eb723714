package com.sec.smarthome.framework.service.rtsp;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Sends the RTP packets that RTPDataReceiver queues to the media player's RTP port on this device,
 * and gives each buffer back to the pool. Runs until its thread is interrupted.
 */
public class RTPDataSender implements Runnable
{
    private static final String TAG = "RTPDataSender";

    private final ArrayBlockingQueue<BufferPool.Buffer> mQueue;
    private final BufferPool mBufferPool;
    private final int mDestPort;

    public RTPDataSender(ArrayBlockingQueue<BufferPool.Buffer> queue, BufferPool bufferPool, int destPort)
    {
        mQueue = queue;
        mBufferPool = bufferPool;
        mDestPort = destPort;
    }

    @Override
    public void run()
    {
        DatagramSocket socket = null;
        try
        {
            socket = new DatagramSocket();
            InetAddress player = InetAddress.getLoopbackAddress();
            // The interrupt flag is only checked between packets; an interrupt while waiting in
            // take ends the loop through InterruptedException.
            while (!Thread.currentThread().isInterrupted())
            {
                BufferPool.Buffer buffer = mQueue.take();
                try
                {
                    socket.send(new DatagramPacket(buffer.getData(), buffer.getDataLen(), player, mDestPort));
                }
                finally
                {
                    // The buffer goes back to the pool even when send fails, so the pool does not
                    // run dry; it must not be touched after this.
                    mBufferPool.returnFreeBuffer(buffer);
                }
            }
        }
        catch (InterruptedException e)
        {
            // stopped by the receiver
        }
        catch (Exception e)
        {
            // Any other failure ends the thread after this log line; the send is not retried.
            Log.e(TAG, "RTP send failed: " + e);
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
    }
}
